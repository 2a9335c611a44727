/*
 * Holds the errors list; the errors key must be present in the JSON.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error

import kotlinx.serialization.Serializable

@Serializable
data class XFErrorsTransporter(
    val errors: List<XFError>
)
