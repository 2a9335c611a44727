/*
 * Declares, without implementing, the operations used to inspect and convert post HTML. Predicates
 * take one element or fragment as a string and return a Boolean. Extractors return a nullable
 * string. Converters return rewritten markup or text. splitNodes and parseNode are the only
 * members that produce CustomChildNodeKN values.
 */
package app.content

/**
 * Inspection and conversion of post HTML.
 */
interface HtmlHelper {

    fun formatPostContent(postContent: String): String

    /**
     * Returns a list of CustomChildNodeKN, so each node's isTextNode flag tells the caller whether
     * to treat its content as text or as HTML.
     */
    fun splitNodes(postContent: String): List<CustomChildNodeKN>

    fun parseNode(it: String): CustomChildNodeKN

    fun rewriteIframe(iframe: String): String

    fun isTextOnly(content: String): Boolean

    fun extractFirstText(html: String): String?

    fun isBlockquote(elementAsString: String): Boolean

    fun isParagraph(elementAsString: String): Boolean
    fun hasImages(html: String): Boolean
    fun extractLink(html: String): String?
    fun isStrong(elementAsString: String): Boolean
    fun isBold(elementAsString: String): Boolean
    fun isUnderline(elementAsString: String): Boolean
    fun isItalic(elementAsString: String): Boolean
    fun isQuote(elementAsString: String): Boolean
    fun isLineBreak(elementAsString: String): Boolean
    fun isLink(element: String): Boolean
    fun isDiv(element: String): Boolean
    fun isSpan(element: String): Boolean
    /**
     * Like the other extract and find members, this returns String?, so every caller must handle a
     * null result.
     */
    fun extractImageSrc(html: String): String?
    fun extractYoutubeId(html: String): String?
    fun isIframe(elementAsString: String): Boolean
    fun isYoutubeIframe(iframeHtml: String): Boolean
    fun isIframeAllowed(iframeHtml: String): Boolean
    fun hasText(content: String): Boolean
    fun isHr(elementAsString: String): Boolean
    fun isImage(elementAsString: String): Boolean
    fun isVideo(elementAsString: String): Boolean
    fun isTable(elementAsString: String): Boolean
    fun isList(elementAsString: String): Boolean
    fun isHeading(elementAsString: String): Boolean
    fun isEmptyParagraph(content: String): Boolean
    fun cleanHtml(elementAsString: String): String
    fun stripTags(html: String): String
    fun wrapInParagraph(elementAsAString: String): String
    fun normalizeWhitespace(html: String): String
    fun toPlainText(elementAsString: String): String
    fun findFirstImage(html: String): String?
    fun isBlank(it: String): Boolean
}
