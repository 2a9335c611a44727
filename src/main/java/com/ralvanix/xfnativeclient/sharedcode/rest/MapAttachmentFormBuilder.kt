/*
 * Fills a multipart form with one text field for each map entry, in the map's own iteration order,
 * and then adds a single file part named attachment. The file part carries a filename header, is
 * sized to the byte array, and is supplied by a provider that rebuilds a packet on each call.
 */
package com.ralvanix.xfnativeclient.sharedcode.rest

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.buildPacket
import io.ktor.utils.io.core.writeFully

class MapAttachmentFormBuilder(
    private val map: Map<String, String>,
    private val bytes: ByteArray,
    private val fileName: String
) {
    fun buildFormData(formData: FormBuilder) {
        // The map fields are written before the file part. An empty map leaves the attachment as
        // the only part in the form.
        map.forEach {
            formData.append(it.key, it.value)
        }
        formData.appendInput(
            "attachment",
            Headers.build {
                append(HttpHeaders.ContentDisposition, "filename=$fileName")
            },
            bytes.size.toLong(),
            MapAttachmentBytesProvider(bytes)::invoke
        )
    }

    class MapAttachmentBytesProvider(private val bytes: ByteArray) {
        /**
         * A new packet is built on every call, so repeated reads each start again from the first
         * byte.
         */
        operator fun invoke(): Input {
            return buildPacket {
                writeFully(bytes)
            }
        }
    }
}
