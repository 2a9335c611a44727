/*
 * Runs ThreadPostRenderer.buildAttachmentViews on one bbWrapper div holding plain text, a
 * blockquote, an img and an anchor. It then checks the returned block list and the children added
 * to a LinearLayout, position by position. The codec, date formatter, API config, attachment
 * locator and logger passed to the renderer are working objects. The other collaborators are
 * proxies that throw on any call, so a call this path should not make fails the test.
 */
package com.ralvanix.xfnativeclient.helpers

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.LinearLayout
import android.widget.TextView
import app.prefs.SettingsRepository
import app.prefs.Translator
import app.ui.views.AttachmentImageView
import app.webview.ConversationHtmlRenderer
import callbacks.AttachmentCallback
import com.ralvanix.xfnativeclient.sharedcode.helpers.DebugLogger
import com.ralvanix.xfnativeclient.sharedcode.helpers.DefaultAttachmentLocator
import com.ralvanix.xfnativeclient.sharedcode.helpers.DtoJsonCodec
import com.ralvanix.xfnativeclient.sharedcode.helpers.ExceptionListener
import com.ralvanix.xfnativeclient.sharedcode.helpers.PrettyDateFormatter
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.IFullScreenTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO
import globals.ApiConfigBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** A post row's content views, as ThreadPostRenderer builds them from the post's HTML. */
@RunWith(RobolectricTestRunner::class)
class ThreadPostRendererTest {
    private val app = RuntimeEnvironment.getApplication()
    private val json = DtoJsonCodec()

    // Text, quote, image and link blocks never ask for a translation, a setting or the screen size.
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as T

    private val renderer = ThreadPostRenderer(app, unused<Translator>(), ConversationHtmlRenderer(json, unused()), json,
        PrettyDateFormatter(), unused<SettingsRepository>(), unused<DisplayHelper>(),
        ApiConfigBuilder().apply { configure("https://forum.test", "https://forum.test/api/", false, false, "c", "p", "a", "v") },
        DefaultAttachmentLocator(json),
        DebugLogger(false, object : ExceptionListener {
            // Both listener bodies are empty, so a logged error does not fail the test unless the
            // renderer also throws it.
            override fun onError(e: Exception) {}
            override fun onEnabledChanged(enabled: Boolean) {}
        }))

    /**
     * Clicks and full-screen requests do nothing here; the test only checks which views get built.
     */
    private val callback = object : AttachmentCallback {
        override fun onAttachmentClicked(attachment: AttachmentDTO) {}
        override fun onFullScreenRequested(transporter: IFullScreenTransporter) {}
    }

    @Test
    fun rendersTextQuoteImageAndLinkBlocksIntoThePostRow() {
        val html = "<div class=\"bbWrapper\">Hello world<blockquote>quoted words</blockquote>" +
            "<img src=\"https://forum.test/data/cat.jpg\"><a href=\"https://example.com/p\">site</a></div>"
        val container = LinearLayout(app)

        // The returned blocks and the container's children are compared index by index below, so a
        // block that added no view, or two views, would shift every later check.
        val blocks = renderer.buildAttachmentViews(html, "", container, {}, {}, {}, callback)

        // The blocks come back in document order: text 100, quote 810, image 300, and the link
        // shares type 100 with the plain text.
        assertEquals(listOf(100, 810, 300, 100), blocks.map { it.type })
        assertEquals(4, container.childCount)
        assertEquals("Hello world", (container.getChildAt(0) as TextView).text.toString())
        val quote = container.getChildAt(1) as TextView
        // Only the trimmed text is compared, so whitespace around the quoted words does not
        // matter.
        assertEquals("quoted words", quote.text.toString().trim())
        // The italic typeface is what marks a quote apart from a plain text block.
        assertEquals(Typeface.ITALIC, quote.typeface.style)
        assertTrue(container.getChildAt(2) is AttachmentImageView)
        val link = container.getChildAt(3) as TextView
        assertEquals("site", link.text.toString())
        // single() fails when the link text holds no URLSpan or more than one, so the whole anchor
        // must become exactly one span.
        val span = (link.text as Spanned).getSpans(0, link.text.length, URLSpan::class.java).single()
        assertEquals("https://example.com/p", span.url)
    }
}
