package okhttpsource

// Stand-in for ExoPlayer's OkHttp extension (OkHttpDataSource), which Maven Central does not serve
// at 2.19.1: a DataSource that reads a URI through the given OkHttp client with a Range request.

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.BaseDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class OkHttpSource(private val client: OkHttpClient) : BaseDataSource(true) {

    class Factory(private val client: OkHttpClient) : DataSource.Factory {
        override fun createDataSource(): DataSource = OkHttpSource(client)
    }

    private var uri: Uri? = null
    private var response: Response? = null
    private var stream: InputStream? = null
    private var bytesRemaining = C.LENGTH_UNSET.toLong()

    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        transferInitializing(dataSpec)
        val unbounded = dataSpec.length == C.LENGTH_UNSET.toLong()
        // No user agent, default request properties or cache control go on the request here,
        // unlike ExoPlayer's OkHttpDataSource, whose factory can set them.
        val builder = Request.Builder().url(dataSpec.uri.toString())
        if (dataSpec.position != 0L || !unbounded) {
            val end = if (unbounded) "" else (dataSpec.position + dataSpec.length - 1).toString()
            builder.header("Range", "bytes=${dataSpec.position}-$end")
        }
        val r = client.newCall(builder.build()).execute()
        response = r
        val body = r.body
        // This stub raises a plain IOException for an unsuccessful status, whereas
        // OkHttpDataSource raises HttpDataSource.InvalidResponseCodeException, which carries the
        // response code and headers.
        if (!r.isSuccessful || body == null) {
            r.close()
            throw IOException("HTTP ${r.code} for ${dataSpec.uri}")
        }
        val input = body.byteStream()
        stream = input
        // A server that ignores Range answers 200 with the whole file: skip to the position.
        var skip = if (r.code == 200) dataSpec.position else 0L
        while (skip > 0) {
            val skipped = input.skip(skip)
            if (skipped <= 0) throw IOException("Cannot skip to ${dataSpec.position} in ${dataSpec.uri}")
            skip -= skipped
        }
        val contentLength = body.contentLength()
        bytesRemaining = when {
            !unbounded -> dataSpec.length
            contentLength < 0 -> C.LENGTH_UNSET.toLong()
            r.code == 200 -> contentLength - dataSpec.position
            else -> contentLength
        }
        transferStarted(dataSpec)
        return bytesRemaining
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        if (bytesRemaining == 0L) return C.RESULT_END_OF_INPUT
        val toRead = if (bytesRemaining == C.LENGTH_UNSET.toLong()) length else minOf(length.toLong(), bytesRemaining).toInt()
        val read = stream?.read(buffer, offset, toRead) ?: throw IOException("Source not open")
        if (read == -1) return C.RESULT_END_OF_INPUT
        if (bytesRemaining != C.LENGTH_UNSET.toLong()) bytesRemaining -= read
        bytesTransferred(read)
        return read
    }

    override fun getUri(): Uri? = uri

    override fun close() {
        val r = response ?: return
        response = null
        stream = null
        r.close()
        transferEnded()
    }
}
