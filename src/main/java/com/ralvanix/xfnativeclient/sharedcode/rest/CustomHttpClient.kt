package com.ralvanix.xfnativeclient.sharedcode.rest

import app.network.json.JsonFeature
import app.prefs.SettingsRepository
import com.ralvanix.xfnativeclient.infrastructure.okhttp.AddXDebugQueryParameterRequestInterceptor
import com.ralvanix.xfnativeclient.infrastructure.okhttp.CustomRequestInterceptor
import com.ralvanix.xfnativeclient.sharedcode.helpers.JsonConverter
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.HDAuthorizationException
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.HDException
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.HDUnknownException
import globals.GlobalVariables
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.ResponseException
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logging
import io.ktor.client.statement.readText
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json

/**
 * The Ktor client (OkHttp engine) every ApiService call goes through: JSON bodies, the bearer token
 * and user agent from CustomRequestInterceptor, and error bodies turned into HDException.
 */
class CustomHttpClient(
    private val logger: Logger,
    private val jsonConverter: JsonConverter,
    globalVariables: GlobalVariables,
    settingsRepository: SettingsRepository
) {
    private val TAG = CustomHttpClient::class.java.simpleName

    val client = HttpClient(OkHttp) {
        expectSuccess = true
        engine {
            if (globalVariables.isDebug) {
                addInterceptor(AddXDebugQueryParameterRequestInterceptor(globalVariables))
            }
            addInterceptor(CustomRequestInterceptor(settingsRepository, globalVariables))
        }
        install(JsonFeature) {
            serializer = KotlinxSerializer(Json { ignoreUnknownKeys = true })
        }
        install(Logging) {
            logger = KtorLogger()
            level = if (globalVariables.isDebug) LogLevel.ALL else LogLevel.NONE
        }
    }

    /**
     * Runs a request; a non-2xx answer becomes the server's first error as an HDException. Its code
     * is a phrase key, and without a message the screens show that phrase (BaseActivity.showError).
     */
    suspend fun <T> call(request: suspend HttpClient.() -> T): T {
        try {
            return client.request()
        } catch (e: ResponseException) {
            throw toException(e)
        }
    }

    private suspend fun toException(e: ResponseException): HDException {
        val body = e.response.readText()
        logger.logWithTag(TAG, "${e.response.status}: $body")
        val error = try {
            jsonConverter.parseErrorsTransporter(body).errors.firstOrNull()
        } catch (parseError: Exception) {
            null
        }
        return when {
            error != null -> HDException(null, error.code)
            e.response.status == HttpStatusCode.Unauthorized || e.response.status == HttpStatusCode.Forbidden ->
                HDAuthorizationException(e.response.status.toString())
            else -> HDUnknownException(e.response.status.toString())
        }
    }
}
