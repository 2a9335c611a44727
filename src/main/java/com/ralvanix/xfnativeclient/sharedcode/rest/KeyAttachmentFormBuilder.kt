/*
 * Fills a multipart form with a text field named key, followed by one file part named attachment.
 * The file part is declared with the array's length and is read through a provider that wraps the
 * bytes in a packet.
 */
package com.ralvanix.xfnativeclient.sharedcode.rest

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.writeFully

class KeyAttachmentFormBuilder(
    private val key: String,
    private val bytes: ByteArray,
    private val fileName: String
) {
    fun buildFormData(formData: FormBuilder) {
        formData.append("key", key)
        formData.appendInput(
            "attachment",
            Headers.build {
                append(HttpHeaders.ContentDisposition, "filename=$fileName")
            },
            bytes.size.toLong(),
            AttachmentBytesProvider(bytes)::invoke
        )
    }

    class AttachmentBytesProvider(private val bytes: ByteArray) {
        /**
         * Each call builds a new packet from the same array, so the input can be produced again
         * whenever the form asks for it.
         */
        operator fun invoke(): Input {
            return buildPacket {
                writeFully(bytes)
            }
        }
    }
}
