/*
 * Classifies fragments of post HTML and pulls URLs, tags and ids out of them, using Jsoup for
 * parsing and android.net.Uri for URL parts. parseBlocks splits a post's bbWrapper into
 * CustomChildNodeKN pieces, and the is/has/extract methods are then called on those piece strings.
 * Most predicates go through parseFirstElement, which reparses the string on every call, so
 * nothing is cached between calls. The only state is baseUrl, which is used just to build
 * attachment URLs.
 */
package app.content

import android.net.Uri
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

class PostContentParser(private val baseUrl: String) {

    fun isTextNode(elementAsString: String): Boolean {
        return parseFirstElement(elementAsString).nodeName() == ""
    }

    /**
     * parseFirstTextNode casts the first body child to TextNode, so content that starts with an
     * element throws ClassCastException, and an empty body throws NoSuchElementException, instead
     * of returning false.
     */
    fun isLinkText(content: String): Boolean {
        val text = parseFirstTextNode(content).text()
        return text.startsWith("http://") ||
                text.startsWith("https://")
    }

    fun hasText(elementAsString: String): Boolean {
        return parseFirstElement(elementAsString).hasText()
    }

    /**
     * A new Regex is built on each call, and matches() needs the whole URL to fit the pattern, not
     * just a substring.
     */
    private fun matchesPattern(url: String): Boolean {
        return createUrlRegex().matches(url)
    }

    private fun isSmileyImage(image: Element): Boolean {
        return image.hasClass("smiley") ||
                image.hasClass("")
    }

    /**
     * Jsoup's text() drops all tags and collapses whitespace, so "<p>a</p>  <p>b</p>" gives "a b".
     */
    fun extractText(html: String): String {
        val element = Jsoup.parse(html)
        return element.text()
    }

    /**
     * Only the top-level element is checked, so an img nested inside a wrapper yields false.
     */
    fun isImage(html: String): Boolean {
        val element = parseFirstElement(html)
        return element.nodeName() == "img" &&
                !isSmileyImage(element)
    }

    /**
     * Searches the whole fragment, not just the top element, and returns the iframe's outer HTML,
     * or null when there is none.
     */
    fun extractIframeHtml(html: String): String? {
        val element = Jsoup.parse(html)
        return element.select("iframe").first()?.toString()
    }

    fun isMatchingLinkElement(elementAsString: String): Boolean {
        val link = getHref(parseFirstElement(elementAsString))
        return matchesPattern(link)
    }

    fun extractFirstLink(elementAsString: String): String {
        return Jsoup.parse(elementAsString)
            .selectFirst("")
            ?.let { getHref(it) } ?: ""
    }

    /**
     * Images with data: URIs are removed first, so the first remaining img is used; if that one is
     * a smiley the result is null and later images are not tried.
     */
    fun extractFirstImage(html: String): String? {
        val element = Jsoup.parse(html)
        val firstImage = stripDataImages(element)
            .select("img")
            .first()
        return if (firstImage != null && !isSmileyImage(firstImage)) {
            getImageSource(firstImage)
        } else {
            null
        }
    }

    /**
     * Works on a clone so the caller's document keeps its data images; the prefix test ignores
     * case, so "DATA:image/png" is removed as well.
     */
    private fun stripDataImages(doc: Document): Document {
        val cleaned = doc.clone()
        cleaned.select("img")
            .filter { it.attr("src").startsWith("data:", ignoreCase = true) }
            .forEach { it.remove() }
        return cleaned
    }

    fun isDataImage(html: String): Boolean {
        val element = parseFirstElement(html)
        return element.nodeName() == "img" &&
                element.attr("src").startsWith("data:", ignoreCase = true)
    }

    /**
     * The Facebook URL may appear anywhere in the href, so links with extra query parameters still
     * match.
     */
    fun isFacebookVideoElement(elementAsString: String): Boolean {
        val href = getHref(parseFirstElement(elementAsString))
        return isFacebookVideo(href)
    }

    private fun isFacebookVideo(url: String): Boolean {
        return url.contains("https://www.facebook.com/video.php", ignoreCase = true)
    }

    fun isImageWrapper(elementAsString: String): Boolean {
        val element = parseFirstElement(elementAsString)
        return element.nodeName() == "" &&
                element.selectFirst("img") != null
    }

    fun extractImageTag(elementAsString: String): String {
        return parseFirstElement(elementAsString)
            .selectFirst("img")?.toString() ?: ""
    }

    fun extractVideoTag(elementAsString: String): String {
        return parseFirstElement(elementAsString)
            .selectFirst("video")?.toString() ?: ""
    }

    /**
     * Only the first video element is looked at; Jsoup's Elements.attr gives the src of the first
     * source that has one, and "" when there is none.
     */
    fun extractVideoSource(html: String): String {
        return Jsoup.parse(html)
            .select("video")
            .firstOrNull()
            ?.select("source")
            ?.attr("src") ?: ""
    }

    fun isBlockquote(elementAsString: String): Boolean {
        return parseFirstElement(elementAsString).nodeName() == "blockquote"
    }

    /**
     * Only classes on the top element count; bbCode classes on descendants are ignored.
     */
    fun isBbCode(elementAsString: String): Boolean {
        val element = parseFirstElement(elementAsString)
        return element.hasClass("bbCodeInline") ||
                element.hasClass("bbCodeBlock") ||
                element.hasClass("bbCodeCode")
    }

    fun isMediaWrapper(elementAsString: String): Boolean {
        val element = parseFirstElement(elementAsString)
        return element.hasClass("bbMediaWrapper") ||
                element.hasClass("bbMediaWrapper-inner")
    }

    fun extractIframeTag(elementAsString: String): String {
        return parseFirstElement(elementAsString)
            .selectFirst("iframe").toString()
    }

    /**
     * Only direct child nodes of the first bbWrapper are kept, and whitespace-only nodes are
     * skipped. For "<div class=\"bbWrapper\">Hi <b>x</b></div>" this yields ("Hi", true) then
     * ("<b>x</b>") with the default flag.
     */
    fun parseBlocks(postContent: String): List<CustomChildNodeKN> {
        val result = mutableListOf<CustomChildNodeKN>()
        val bbWrapper = Jsoup.parse(postContent)
            .body()
            .getElementsByClass("bbWrapper")
        if (bbWrapper.isEmpty()) return result
        val children = bbWrapper.first().childNodes()
        for (node in children) {
            val content = node.toString().trim()
            if (content.isEmpty()) continue
            if (node is TextNode) {
                result.add(CustomChildNodeKN(content, true))
            } else {
                result.add(CustomChildNodeKN(content))
            }
        }
        return result
    }

    /**
     * Takes the first child element of the first body element, one level down, and throws if
     * either level has no elements; children() yields only elements, so the flag passed is false.
     */
    fun parseFirstNode(html: String): CustomChildNodeKN {
        val node: Node = Jsoup.parse(html.trim())
            .body()
            .children()
            .first()
            .children()
            .first()
        return CustomChildNodeKN(node.toString(), node is TextNode)
    }

    fun hasTable(elementAsString: String): Boolean {
        return Jsoup.parse(elementAsString).selectFirst("table") != null
    }

    fun isLightboxContainer(elementAsString: String): Boolean {
        return parseFirstElement(elementAsString).hasClass("lbContainer")
    }

    /**
     * The first img wins and is resolved through getImageSource. Without one, the href of the
     * first matched link element is returned; an empty href throws RuntimeException, and no match
     * fails on the !! operator.
     */
    fun extractFirstMediaUrl(html: String): String? {
        val element = Jsoup.parse(html)
        val mediaElement = element.selectFirst("img") ?: run {
            val link = getHref(element.selectFirst("")!!)
            if (link.isEmpty()) throw RuntimeException("Forbidden") else return link
        }
        return getImageSource(mediaElement)
    }

    /**
     * "youtube" may appear anywhere in src and case is ignored, so any host or path containing it
     * matches.
     */
    fun isYoutubeEmbed(iframeHtml: String): Boolean {
        val src = parseFirstElement(iframeHtml).attr("src")
        return src.contains("youtube", ignoreCase = true)
    }

    fun isDailymotionEmbed(iframeHtml: String): Boolean {
        val src = parseFirstElement(iframeHtml).attr("src")
        return src.contains("https://www.dailymotion.com/embed/video", ignoreCase = true)
    }

    /**
     * Looks for the first blockquote at or below the top element and returns false when there is
     * none.
     */
    fun isImgurEmbed(elementAsString: String): Boolean {
        return parseFirstElement(elementAsString)
            .selectFirst("blockquote")
            ?.hasClass("imgur-embed-pub") ?: false
    }

    /**
     * Only the first top-level element is inspected, and its text nodes do not count as nested
     * elements.
     */
    fun hasNestedElements(html: String): Boolean {
        val doc = Jsoup.parse(html)
        if (doc.body().children().isEmpty()) return false

        return doc.body().children().first().children().size > 0
    }

    private fun createUrlRegex(): Regex {
        return Regex("", RegexOption.IGNORE_CASE)
    }

    private fun getHref(element: Element): String {
        return element.attr("href")
    }

    // First non-text child of the body, or the body itself.
    private fun parseFirstElement(html: String): Element {
        val body = Jsoup.parse(html.trim()).body()
        val childNodes = body.childNodes()
        val node: Node = if (childNodes.isNotEmpty() && childNodes.first() !is TextNode) {
            childNodes.first()
        } else {
            body
        }
        if (node is TextNode) throw RuntimeException("")
        return node as Element
    }

    private fun parseFirstTextNode(html: String): TextNode {
        return Jsoup.parse(html.trim())
            .body()
            .childNodes()
            .first() as TextNode
    }

    // Prefers the absolute src; otherwise resolves attachment and proxy paths.
    fun getImageSource(firstImage: Element): String? {
        var image: String? = firstImage.absUrl("src")

        if (image.isNullOrEmpty()) {
            image = firstImage.attr("src")

            if (image.startsWith("/data/attachments")) {
                image = "$baseUrl$image"
            } else if (image.startsWith("/proxy.php")) {
                image = getQueryParameter(image, "image")
            }
        }
        return image
    }

    /**
     * For an iframe src with path "/embed/abc123" the result is "abc123"; a path with fewer than
     * two segments throws IndexOutOfBoundsException in getSecondPathSegment.
     */
    fun extractVideoId(html: String): String? {
        val firstIFrame = Jsoup.parse(html).select("iframe").first()
        return if (firstIFrame != null) {
            getSecondPathSegment(firstIFrame.attr("src"))
        } else null
    }

    fun extractIframeSrc(iframe: String): String {
        return Jsoup.parse(iframe).select("iframe").attr("src")
    }

    fun isIframe(elementAsString: String): Boolean {
        return parseFirstElement(elementAsString).nodeName() == "iframe"
    }

    fun hasIframe(elementAsString: String): Boolean {
        return parseFirstElement(elementAsString).selectFirst("iframe") != null
    }

    /**
     * Text that starts with "http" is treated as a link, not plain text; the check is
     * case-sensitive, and whitespace-only HTML gives false.
     */
    fun isPlainTextHtml(html: String): Boolean {
        val doc = Jsoup.parse(html)
        return doc.hasText() && !hasHttpText(doc)
    }

    /**
     * The extension words may appear anywhere in the string, so "png" inside a path counts; the
     * URL must also begin with "http", ignoring case.
     */
    fun isImageUrl(url: String): Boolean {
        val str = url.trim()
        val hasExt = str.contains("jpg", ignoreCase = true) ||
                str.contains("png", ignoreCase = true) ||
                str.contains("gif", ignoreCase = true) ||
                str.contains("", ignoreCase = true)
        return hasExt && str.startsWith("http", ignoreCase = true)
    }

    fun isUsername(elementAsString: String): Boolean {
        return isTextNode(elementAsString) &&
                parseFirstElement(elementAsString).hasClass("username")
    }

    fun isSpoiler(elementAsString: String): Boolean {
        return parseFirstElement(elementAsString).hasClass("bbCodeSpoiler")
    }

    /**
     * As with isImageUrl, "pdf" anywhere in the trimmed URL is enough, as long as it starts with
     * "http".
     */
    fun isPdfUrl(url: String): Boolean {
        val str = url.trim()
        return str.contains("pdf", ignoreCase = true) &&
                str.startsWith("http", ignoreCase = true)
    }

    private fun hasHttpText(doc: Document): Boolean {
        return doc.text().startsWith("http")
    }

    private fun getSecondPathSegment(url: String): String {
        return Uri.parse(url).pathSegments[1]
    }

    fun getQueryParameter(url: String, name: String): String? {
        return Uri.parse(url).getQueryParameter(name)
    }

    private fun attachmentBaseUrl(): String {
        return "$baseUrl/index.php?attachments/"
    }

    /**
     * Non-img top elements are rejected first; either attachment path substring, ignoring case,
     * then makes it true.
     */
    fun isAttachmentImage(html: String): Boolean {
        val element = parseFirstElement(html)
        if (element.nodeName() != "img") return false
        val src = element.attr("src")
        return src.contains("/index.php?attachments/", ignoreCase = true) ||
                src.contains("/attachments/", ignoreCase = true)
    }

    /**
     * Returns the first href that starts with the attachment base, ignoring case, and also passes
     * matchesPattern; "" when no link qualifies.
     */
    fun findAttachmentLink(postContent: String): String {
        val doc = Jsoup.parse(postContent)
        return doc.select("")
            .map { it.attr("href") }
            .firstOrNull { url ->
                url.startsWith(attachmentBaseUrl(), ignoreCase = true) && matchesPattern(url)
            } ?: ""
    }
}
