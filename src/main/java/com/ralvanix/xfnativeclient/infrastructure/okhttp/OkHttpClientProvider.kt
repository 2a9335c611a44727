/*
 * Builds one OkHttpClient at construction, backed by a disk cache in the app cache directory, and
 * exposes it for reuse, for example by the Glide module. Timeouts and the interceptor chain depend
 * on the debug flag. Interceptors run in the order they are added, so each sees the request as the
 * earlier ones left it.
 */
package com.ralvanix.xfnativeclient.infrastructure.okhttp

import globals.GlobalVariables
import app.prefs.SettingsRepository
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpClientProvider(
    settingsRepository: SettingsRepository,
    globalVariablesKN: GlobalVariables,
    private val rlogKN: Logger
) {
    companion object {
        private val LOG_LEVEL = HttpLoggingInterceptor.Level.BODY
        private const val CONNECT_TIMEOUT_SECONDS = 15L
        private const val READ_TIMEOUT_SECONDS = 30L
        private const val CACHE_MEGABYTES = 200L // 200 megabytes
    }

    val okHttpClient: OkHttpClient

    init {
        // create cache for okhttp client
        val cacheDir = App.instance.cacheDir
        // 200 * 1024 * 1024 = 209,715,200 bytes maximum cache size.
        val cache = Cache(cacheDir, CACHE_MEGABYTES * 1024 * 1024)

        // create okhttp client
        val builder = OkHttpClient.Builder()

        if (globalVariablesKN.isDebug) {
            // Debug builds wait ten times longer: 150 s connect and 300 s read, against 15 s and
            // 30 s.
            builder.connectTimeout(150, TimeUnit.SECONDS)
            builder.readTimeout(300, TimeUnit.SECONDS)
        } else {
            builder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            builder.readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        }

        if (globalVariablesKN.isDebug) {
            // Added first, so it logs each request before later interceptors add the Xdebug
            // parameter and the custom headers.
            builder.addInterceptor(createLogInterceptor())
            builder.addInterceptor(
                AddXDebugQueryParameterRequestInterceptor(
                    globalVariablesKN
                )
            )
        }
        builder.addInterceptor(CustomRequestInterceptor(settingsRepository, globalVariablesKN))
        builder.addInterceptor(ForceCacheInterceptor(rlogKN))

        okHttpClient = builder.cache(cache).build()
    }

    private fun createLogInterceptor(): HttpLoggingInterceptor {
        // set up logger
        val logging = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
            rlogKN.logWithTag("OkHttp", it)
        })

        logging.level = LOG_LEVEL

        return logging
    }
}
