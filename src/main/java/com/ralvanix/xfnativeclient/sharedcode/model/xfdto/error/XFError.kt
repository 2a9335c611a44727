/*
 * One API error. params may be missing from the JSON and is then null.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error

import kotlinx.serialization.Serializable

@Serializable
data class XFError(
    val code: String,
    val message: String,
    val params: Params? = null
)
