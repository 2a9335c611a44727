package app.network.channels

import io.ktor.client.request.HttpRequestData
import io.ktor.util.PlatformUtils
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.copyAndClose
import io.ktor.utils.io.writer
import kotlinx.coroutines.CoroutineScope

// Copies the input into a channel that reports socket timeouts together with the request
internal fun CoroutineScope.pipeThroughTimeout(input: ByteReadChannel, request: HttpRequestData): ByteReadChannel {

    // On native targets the input is returned unchanged, so timeouts are not mapped.
    if (PlatformUtils.IS_NATIVE) return input

    val output = timeoutAwareChannel(request)

    writer(channel = output) {
        try {
            input.copyAndClose(output)
        } catch (cause: Throwable) {
            // Cancelling the input with the cause keeps the source from staying open after a
            // failed copy.
            input.cancel(cause)
        }
    }

    return output
}
