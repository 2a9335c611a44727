package com.ralvanix.xfnativeclient.infrastructure.okhttp

import globals.GlobalVariables
import app.prefs.SettingsRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Request interceptor which adds common headers and the authorization token
 */
class CustomRequestInterceptor(private val settingsRepository: SettingsRepository,
                               private val globalVariablesKN: GlobalVariables) : Interceptor {

    private val TAG = CustomRequestInterceptor::class.java.simpleName

    private fun addHeadersAndParameters(original: Request): Request {
        // rebuild original url
        val urlBuilder = original.url.newBuilder()

        // The URL is rebuilt unchanged; only headers differ.
        val url = urlBuilder.build()

        // create new request with modified url
        val requestBuilder = original.newBuilder().url(url)

        // gzip compression
        requestBuilder.addHeader("Content-Encoding", "gzip")
        // addHeader appends rather than replaces, so a request that already sets Accept or
        // User-Agent sends both values.
        requestBuilder.addHeader("Accept", "application/json")
        requestBuilder.addHeader("User-Agent", globalVariablesKN.userAgent)

        // The key is read on each request, so a changed key applies to the next call without
        // rebuilding the client.
        val apiKey = settingsRepository.getLicenseKey()

        // With an empty key no Authorization header is sent and the request goes out
        // unauthenticated.
        if (apiKey.isNotEmpty()) {
            requestBuilder.addHeader("Authorization", "Bearer $apiKey")
        }

        requestBuilder.method(original.method, original.body)
        return requestBuilder.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // get original request to intercept
        val original = chain.request()

        // make changes
        val transformed = addHeadersAndParameters(original)

        // continue with request
        return chain.proceed(transformed)
    }
}
