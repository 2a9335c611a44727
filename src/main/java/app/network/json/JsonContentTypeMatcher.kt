/*
 * Accepts JSON types: application/json itself or any application subtype ending in +json, so
 * application/problem+json; charset=utf-8 matches once parameters are dropped.
 */
package app.network.json

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

class JsonContentTypeMatcher : ContentTypeMatcher {

    override fun contains(contentType: ContentType): Boolean {
        if (ContentType.Application.Json.match(contentType)) {
            return true
        }
        val typeString = contentType.withoutParameters().toString()
        return typeString.startsWith("application/") && typeString.endsWith("+json")
    }
}
