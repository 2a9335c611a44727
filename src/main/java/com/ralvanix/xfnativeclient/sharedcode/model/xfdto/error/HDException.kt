/*
 * Base exception carrying a string code, with helpers that match that code against specific
 * strings.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error

open class HDException(
    message: String?,
    val code: String,
    var shouldExit: Boolean = false
) : Exception(message) {
    fun isAuthError(): Boolean {
        return when (code) {
            "no_api_key_in_request" -> true
            else -> false
        }
    }

    fun isInvalidPage() : Boolean {
        return when (code) {
            "invalid_page" -> true
            else -> false
        }
    }
}
