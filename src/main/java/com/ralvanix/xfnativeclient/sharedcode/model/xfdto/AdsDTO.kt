/*
 * Wraps the list of AdDto entries decoded from an "ads" key.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.Serializable

@Serializable
data class AdsDTO(
    val ads: List<AdDto>
)
