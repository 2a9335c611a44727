package app.network.channels

import io.ktor.client.request.HttpRequestData
import io.ktor.util.rootCause
import io.ktor.utils.io.ByteChannel
import java.net.SocketTimeoutException

// Channel whose failures caused by a socket timeout are replaced by a timeout exception for the request
fun timeoutAwareChannel(request: HttpRequestData): ByteChannel =
  ByteChannel(false) { cause: Throwable? ->
    when (cause?.rootCause) {
      is SocketTimeoutException -> {
        // Swaps a failure whose root cause is a socket timeout for a timeout exception tied to
        // this request. Other causes, and a null close cause, pass through unchanged.
        val expected = io.ktor.client.features.SocketTimeoutException(request, cause)
        expected
      }
      else -> cause
    }
  }
