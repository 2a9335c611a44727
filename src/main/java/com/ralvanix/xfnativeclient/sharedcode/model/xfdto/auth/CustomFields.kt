/*
 * Serializable holder for one required string, read and written under the serial name
 * analytics_cid.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomFields(
    @SerialName("analytics_cid") val analyticsCid: String
)
