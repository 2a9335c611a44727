/*
 * Declares the HTML-building operations a conversation web view needs, so callers can depend on
 * this contract instead of on one renderer.
 */
package app.webview

import forum.model.Conversation

interface HtmlRenderer {
    fun buildConversationTitle(conversation: Conversation): String
    fun buildIframeHtml(iframeUrl: String): String
    fun buildPageHtml(message: String, textDirection: String, baseUrlHtml: String): String
    fun addSpoilerIds(html: String): String
    fun rebaseDataImageUrls(html: String, baseUrlHtml: String): String
    fun buildVideoEmbed(url: String): String
}
