/*
 * Decides whether an attachment is referenced by any of a post's parsed blocks. It scans the
 * blocks in order and returns true at the first match. Only blocks of type 300 and 630 are tested,
 * and an empty list yields false.
 */
package app.content

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO

class AttachmentMatcher(
    private val BASE_URL_HTML: String,
    private val sliceUtils: HtmlHelper
) {
    fun matchesAttachment(attachment: AttachmentDTO, slices: List<ContentBlock>): Boolean {
        slices.forEach { slice ->
            when (slice.type) {
                300 -> {
                    val firstText = sliceUtils
                        .extractFirstText(slice.content)

                    val thumbnailMatches = attachment.thumbnailUrl == firstText

                    if (thumbnailMatches) {
                        return true
                    }
                }

                630 -> {
                    val link = sliceUtils.extractLink(slice.content)

                    // The dot before the id is required, so id 42 matches a link ending in
                    // 'photo.42/' while id 2 does not. A null link never matches.
                    if (link != null && link.endsWith(".${attachment.attachmentId}/")) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
