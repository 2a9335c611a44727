/*
 * Sends each request to the network and, if that throws, retries it with FORCE_CACHE so OkHttp
 * answers from its cache alone. Any response that arrives is returned as is, whatever its status
 * code.
 */
package com.ralvanix.xfnativeclient.infrastructure.okhttp

import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class ForceCacheInterceptor(private val rlogKN: Logger) : Interceptor {
    private val TAG = ForceCacheInterceptor::class.java.simpleName

    override fun intercept(chain: Interceptor.Chain): Response {
        // copy request
        val newRequest = chain.request().newBuilder()
        val forceCacheRequest = chain.request()
                .newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)

        var response: Response

        try {
            response = chain.proceed(newRequest.build())
            rlogKN.logWithTag(TAG, "Retrofit response from network")
        } catch (e: Exception) {
            // network failed, fall back to the cached response
            rlogKN.logException(TAG, e)
            // When nothing usable is cached, OkHttp answers FORCE_CACHE with a 504 response rather
            // than an exception. An exception here still reaches the caller.
            response = chain.proceed(forceCacheRequest.build())

            // FORCE_CACHE keeps the request off the network, so normally only the cache branch
            // logs.
            if (response.networkResponse != null) {
                rlogKN.logWithTag(TAG, "Retrofit response from network")
            } else if (response.cacheResponse != null) {
                rlogKN.logWithTag(TAG, "Retrofit response from cache")
            }
        }

        return response
    }
}
