package com.ralvanix.xfnativeclient.infrastructure.okhttp

import globals.GlobalVariables
import app.config.ApiConfig
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Request interceptor which adds the Xdebug session parameter to site requests in debug mode
 */
class AddXDebugQueryParameterRequestInterceptor(private val globalVariablesKN: GlobalVariables) : Interceptor {

    private val TAG = AddXDebugQueryParameterRequestInterceptor::class.java.simpleName

    private fun addHeadersAndParameters(original: Request): Request {
        // get original url and add parameters
        val urlBuilder = original.url.newBuilder()

        // Plain string prefix test: only debug requests to the site URL get the parameter, and
        // requests to any other host pass through unchanged.
        if (globalVariablesKN.isDebug && original.url.toString().startsWith(ApiConfig.siteUrl)) {
            // Xdebug
            urlBuilder.addQueryParameter("XDEBUG_SESSION_START", "xdebug")
        }

        val url = urlBuilder.build()

        // create new request with modified url
        val requestBuilder = original.newBuilder().url(url)
        requestBuilder.method(original.method, original.body)
        return requestBuilder.build()
    }

    /**
     * Every request is rebuilt, even when no parameter is added.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // get original request to intercept
        val original = chain.request()

        // make changes
        val transformed = addHeadersAndParameters(original)

        // continue with request
        return chain.proceed(transformed)
    }
}
