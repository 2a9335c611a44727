/*
 * Holds general options decoded from JSON with kotlinx.serialization, mapping snake_case keys such
 * as license_key to camelCase properties.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the two color fields have defaults, so they may be absent from the input; every other key
 * must be present, though description and licenseKey may be null.
 */
@Serializable
data class GeneralOtpionsDTO(
    val title: String,
    val description: String?,
    @SerialName("license_key")
    val licenseKey: String?,
    @SerialName("color_primary")
    val colorPrimary: String? = null,
    @SerialName("color_accent")
    val colorAccent: String? = null,
    /**
     * Thread list expiration in minutes
     */
    @SerialName("thread_list_expiration_minutes")
    val threadListExpirationMinutes: Int

)
