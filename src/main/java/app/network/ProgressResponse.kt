/*
 * Wraps an outgoing HTTP body so that reading it reports progress to a listener. Whatever kind of
 * body the delegate has is turned into one read channel when the object is built, and status,
 * headers, type and length pass straight through. Each readFrom call wraps that same channel with
 * observable, and upgrade content throws during construction.
 */
package app.network

import io.ktor.http.content.OutgoingContent

import io.ktor.client.call.UnsupportedContentTypeException
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.GlobalScope

import progress.observable

class ProgressResponse(
    private val delegate: OutgoingContent,
    private val callContext: CoroutineContext,
    private val listener: suspend (Long, Long) -> Unit
) : OutgoingContent.ReadChannelContent() {

    // The delegate's body as a readable channel, whatever kind of content it is
    private val content = when (delegate) {
        is OutgoingContent.ByteArrayContent -> ByteReadChannel(delegate.bytes())
        is OutgoingContent.ReadChannelContent -> delegate.readFrom()
        is OutgoingContent.WriteChannelContent -> GlobalScope.writer(callContext, true) {
            // A writer coroutine in callContext runs the delegate's writeTo into this channel,
            // with autoFlush on.
            delegate.writeTo(channel)
        }.channel
        is OutgoingContent.NoContent -> ByteReadChannel.Empty
        is OutgoingContent.ProtocolUpgrade -> throw UnsupportedContentTypeException(delegate)
    }

    /**
     * This is also the total handed to observable, and it is null when the delegate gives no
     * length.
     */
    override val contentLength: Long?
        get() = delegate.contentLength

    override val contentType: ContentType?
        get() = delegate.contentType

    override val status: HttpStatusCode?
        get() = delegate.status

    override val headers: Headers
        get() = delegate.headers

    // Reports read progress to the listener while the body is consumed
    override fun readFrom(): ByteReadChannel =
        observable(content, callContext, contentLength, listener)
}
