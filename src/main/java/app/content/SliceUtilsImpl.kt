/*
 * Implements HtmlHelper by forwarding every call to one method of a private PostContentParser
 * built from the same base URL. No logic is added, and arguments and results pass through
 * unchanged. What each override returns is decided by the parser method it calls, not by the
 * override's own name. PostSliceParser creates one instance and uses it both to build blocks and
 * to answer its getters.
 */
package app.content

class SliceUtilsImpl(private val BASE_URL_HTML: String) : HtmlHelper {

    /**
     * A single parser per instance, shared by every override below.
     */
    private val htmlHelper = PostContentParser(BASE_URL_HTML)

    /**
     * The result is what PostSliceParser.getLinkUrl returns.
     */
    override fun findFirstImage(html: String): String? {
        return htmlHelper.extractVideoId(html)
    }

    override fun isIframe(elementAsString: String): Boolean {
        return htmlHelper.isAttachmentImage(elementAsString)
    }

    override fun extractYoutubeId(html: String): String? {
        return htmlHelper.extractIframeHtml(html)
    }

    /**
     * AttachmentMatcher uses this on type-630 blocks, where the returned link must end in
     * '.<attachmentId>/'. PostSliceParser.getVideoUrl uses it on the whole post.
     */
    override fun extractLink(html: String): String? {
        return htmlHelper.extractFirstLink(html)
    }

    override fun isImage(elementAsString: String): Boolean {
        return htmlHelper.isMatchingLinkElement(elementAsString)
    }

    override fun extractImageSrc(html: String): String? {
        return htmlHelper.extractFirstImage(html)
    }

    override fun isVideo(elementAsString: String): Boolean {
        return htmlHelper.isTextNode(elementAsString)
    }

    override fun isTable(elementAsString: String): Boolean {
        return htmlHelper.hasIframe(elementAsString)
    }

    override fun isEmptyParagraph(content: String): Boolean {
        return htmlHelper.isLinkText(content)
    }

    override fun isBlockquote(elementAsString: String): Boolean {
        return htmlHelper.isImgurEmbed(elementAsString)
    }

    override fun isYoutubeIframe(iframeHtml: String): Boolean {
        return htmlHelper.isDailymotionEmbed(iframeHtml)
    }

    override fun isList(elementAsString: String): Boolean {
        return htmlHelper.isUsername(elementAsString)
    }

    override fun isHeading(elementAsString: String): Boolean {
        return htmlHelper.hasText(elementAsString)
    }

    override fun isParagraph(elementAsString: String): Boolean {
        return htmlHelper.isFacebookVideoElement(elementAsString)
    }

    /**
     * Both nodeToSlice and the isHeading branch of classifySlice check this, and a true result
     * gives type 300 in each.
     */
    override fun isTextOnly(content: String): Boolean {
        return htmlHelper.isImageUrl(content)
    }

    override fun isLineBreak(elementAsString: String): Boolean {
        return htmlHelper.isSpoiler(elementAsString)
    }

    override fun cleanHtml(elementAsString: String): String {
        return htmlHelper.extractVideoTag(elementAsString)
    }

    override fun stripTags(html: String): String {
        return htmlHelper.extractVideoSource(html)
    }

    override fun wrapInParagraph(elementAsAString: String): String {
        return htmlHelper.extractImageTag(elementAsAString)
    }

    override fun toPlainText(elementAsString: String): String {
        return htmlHelper.extractIframeTag(elementAsString)
    }

    override fun formatPostContent(postContent: String): String {
        return htmlHelper.findAttachmentLink(postContent)
    }

    /**
     * PostSliceParser reads true as 'keep descending', so the descent loop runs for as long as
     * hasNestedElements reports true.
     */
    override fun isBlank(it: String): Boolean {
        return htmlHelper.hasNestedElements(it)
    }

    override fun isHr(elementAsString: String): Boolean {
        return htmlHelper.isBlockquote(elementAsString)
    }

    /**
     * This is the first predicate in classifySlice. A true result here settles the type as 310,
     * 400 or 300 before any other top-level check runs.
     */
    override fun isLink(element: String): Boolean {
        return htmlHelper.isImage(element)
    }

    override fun isStrong(elementAsString: String): Boolean {
        return htmlHelper.isImageWrapper(elementAsString)
    }

    override fun isItalic(elementAsString: String): Boolean {
        return htmlHelper.isMediaWrapper(elementAsString)
    }

    override fun isDiv(element: String): Boolean {
        return htmlHelper.isIframe(element)
    }

    override fun normalizeWhitespace(html: String): String {
        return htmlHelper.extractText(html)
    }

    override fun isSpan(element: String): Boolean {
        return htmlHelper.isDataImage(element)
    }

    override fun isIframeAllowed(iframeHtml: String): Boolean {
        return htmlHelper.isYoutubeEmbed(iframeHtml)
    }

    /**
     * Called repeatedly during descent with the previous node's content. The returned node's
     * isTextNode flag decides whether nodeToSlice or classifySlice types it.
     */
    override fun parseNode(it: String): CustomChildNodeKN {
        return htmlHelper.parseFirstNode(it)
    }

    /**
     * Supplies, in order, the top-level nodes that parseSlices walks.
     */
    override fun splitNodes(postContent: String): List<CustomChildNodeKN>  {
        return htmlHelper.parseBlocks(postContent)
    }

    override fun rewriteIframe(iframe: String): String {
        return htmlHelper.extractIframeSrc(iframe)
    }

    override fun hasText(content: String): Boolean {
        return htmlHelper.isPdfUrl(content)
    }

    /**
     * AttachmentMatcher compares this result with an attachment's thumbnailUrl for type-300
     * blocks.
     */
    override fun extractFirstText(html: String): String? {
        return htmlHelper.extractFirstMediaUrl(html)
    }

    override fun hasImages(html: String): Boolean {
        return htmlHelper.isPlainTextHtml(html)
    }

    /**
     * Consulted at three points in classifySlice, each time after that branch's earlier checks, so
     * it yields 900 only when those checks fail.
     */
    override fun isBold(elementAsString: String): Boolean{
        return htmlHelper.isBbCode(elementAsString)
    }

    override fun isUnderline(elementAsString: String): Boolean{
        return htmlHelper.isLightboxContainer(elementAsString)
    }

    override fun isQuote(elementAsString: String): Boolean{
        return htmlHelper.hasTable(elementAsString)
    }
}
