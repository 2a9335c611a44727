/*
 * Holds ad settings decoded from JSON with kotlinx.serialization.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The publisher id may be null, but ads_enabled has no default, so decoding needs it present.
 */
@Serializable
data class AdsOptionsDTO(
    @SerialName(value = "admob_publisher_id") val admobPublisherId: String?,
    @SerialName(value = "ads_enabled") val adsEnabled: Boolean
)
