/*
 * Plugs a JSON serializer into a Ktor client: it adds Accept headers to every request, serializes
 * request bodies whose content type is acceptable, and deserializes matching response bodies.
 * prepare builds the feature once from a JsonConfig, and install registers one interceptor on the
 * request Transform phase and one on the response Transform phase; both consult isAcceptable,
 * where a type passes if it matches an accept type or any matcher.
 */
package app.network.json

import io.ktor.client.HttpClient
import io.ktor.client.features.HttpClientFeature
import io.ktor.client.features.json.JsonSerializer
import io.ktor.client.features.json.defaultSerializer
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.accept
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.util.AttributeKey
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining

class JsonFeature(
    val serializer: JsonSerializer,
    val acceptContentTypes: List<ContentType>,
    private val receiveContentTypeMatchers: List<ContentTypeMatcher>
) {

    fun isAcceptable(contentType: ContentType): Boolean {
        return acceptContentTypes.any { contentType.match(it) } ||
                receiveContentTypeMatchers.any { it.contains(contentType) }
    }

    class JsonConfig {

        var serializer: JsonSerializer? = null

        /**
         * Defaults accept application/json; callers add to these lists inside the config block.
         */
        val acceptContentTypes: MutableList<ContentType> = mutableListOf(ContentType.Application.Json)

        val receiveContentTypeMatchers: MutableList<ContentTypeMatcher> = mutableListOf(JsonContentTypeMatcher())
    }

    companion object : HttpClientFeature<JsonConfig, JsonFeature> {

        override val key: AttributeKey<JsonFeature> = AttributeKey("Json")

        override fun prepare(block: JsonConfig.() -> Unit): JsonFeature {
            val config = JsonConfig().apply(block)
            // Without an explicit serializer, defaultSerializer looks one up.
            val serializer = config.serializer ?: defaultSerializer()

            return JsonFeature(serializer, config.acceptContentTypes.toList(), config.receiveContentTypeMatchers)
        }

        override fun install(feature: JsonFeature, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.Transform) { payload ->
                for (acceptable in feature.acceptContentTypes) {
                    context.accept(acceptable)
                }
                // Requests with no content type set keep their body unchanged.
                val contentType = context.contentType() ?: return@intercept
                if (!feature.isAcceptable(contentType)) return@intercept

                // The serialized body carries the content type itself, so the header is dropped to
                // avoid setting it twice.
                context.headers.remove(HttpHeaders.ContentType)

                val result = when (payload) {
                    // Unit and empty bodies become EmptyContent rather than being serialized.
                    Unit, is EmptyContent -> EmptyContent

                    else -> feature.serializer.write(payload, contentType)
                }
                proceedWith(result)
            }

            scope.responsePipeline.intercept(HttpResponsePipeline.Transform) { (info, body) ->
                if (body !is ByteReadChannel) return@intercept
                val contentType = context.response.contentType() ?: return@intercept
                if (!feature.isAcceptable(contentType)) return@intercept

                val result = feature.serializer.read(info, body.readRemaining())
                proceedWith(HttpResponseContainer(info, result))
            }
        }
    }
}
