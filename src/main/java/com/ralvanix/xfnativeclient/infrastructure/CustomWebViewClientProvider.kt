/*
 * Hands out a WebViewClient and a WebChromeClient; each call creates a new object that shares this
 * provider's OkHttp client and logger. The WebViewClient fetches GET requests itself, wraps
 * OkHttp's answer as a WebResourceResponse and sends every navigation to an outside activity. The
 * WebChromeClient routes page console output to the logger.
 */
package com.ralvanix.xfnativeclient.infrastructure

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralvanix.xfnativeclient.infrastructure.okhttp.OkHttpClientProvider
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import java.io.IOException
import okhttp3.Request

/**
 * Web views that show post content load their resources through the shared OkHttp client (same
 * headers and cache as the API) and open tapped links outside the app.
 */
class CustomWebViewClientProvider(
    private val okHttpClientProvider: OkHttpClientProvider,
    private val rlogKN: Logger
) {
    private val tag = CustomWebViewClientProvider::class.java.simpleName

    fun getWebViewClient(): WebViewClient = object : WebViewClient() {
        // WebView calls this off the main thread, so the blocking execute() here does not hold up
        // the UI.
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val url = request.url.toString()
            // Returning null lets the WebView load the request itself. That happens for any
            // non-GET request and any address not starting with http; the prefix check also lets
            // https through.
            if (request.method != "GET" || !url.startsWith("http")) return null
            return try {
                val builder = Request.Builder().url(url)
                request.requestHeaders.forEach { (name, value) -> builder.header(name, value) }
                val response = okHttpClientProvider.okHttpClient.newCall(builder.build()).execute()
                val body = response.body ?: return null
                val mediaType = body.contentType()
                // Repeated headers are joined into one value: two Vary lines a and b become "a,b".
                val headers = response.headers.toMultimap().mapValues { it.value.joinToString(",") }
                // The MIME type drops its parameters and the charset falls back to UTF-8. An empty
                // status message becomes OK, because WebResourceResponse rejects an empty reason
                // phrase.
                WebResourceResponse(
                    mediaType?.let { "${it.type}/${it.subtype}" } ?: "text/plain",
                    mediaType?.charset()?.name() ?: "UTF-8",
                    response.code,
                    response.message.ifEmpty { "OK" },
                    headers,
                    body.byteStream()
                )
            } catch (e: IOException) {
                // Only IOException is caught here; the WebView then loads the resource itself.
                rlogKN.logException(tag, e)
                null
            }
        }

        // Returns true after every attempt, so the web view itself never navigates. NEW_TASK lets
        // the activity start from a context that is not an activity, and with no app for the
        // address the tap is only logged.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                rlogKN.logWithTag(tag, "No activity to open ${request.url}")
            }
            return true
        }
    }

    fun getWebChromeClient(): WebChromeClient = object : WebChromeClient() {
        // Returning true marks the message as handled; it is logged as source:line followed by the
        // message.
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            rlogKN.logWithTag(tag, "${consoleMessage.sourceId()}:${consoleMessage.lineNumber()} ${consoleMessage.message()}")
            return true
        }
    }
}
