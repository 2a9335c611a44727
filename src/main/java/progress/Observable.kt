package progress

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope

// Copies the source into a new channel, reporting the bytes read so far and the total length
// (-1 when unknown) to the listener after each chunk
fun observable(
    source: ByteReadChannel,
    context: CoroutineContext,
    contentLength: Long?,
    listener: suspend (Long, Long) -> Unit
): ByteReadChannel = GlobalScope.writer(context, autoFlush = true) {
    val buffer = ByteArray(8192)
    var bytesSent = 0L
    while (true) {
        val read = source.readAvailable(buffer, 0, buffer.size)
        if (read == -1) break
        channel.writeFully(buffer, 0, read)
        bytesSent += read
        listener(bytesSent, contentLength ?: -1L)
    }
    source.closedCause?.let { throw it }
}.channel
