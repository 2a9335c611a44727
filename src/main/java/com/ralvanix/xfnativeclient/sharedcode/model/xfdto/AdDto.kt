/*
 * Holds one ad entry decoded by kotlinx.serialization, with @SerialName mapping snake_case JSON
 * keys to the camelCase properties.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
data class AdDto(
    val active: Boolean,
    @SerialName("admob_unit_id")
    val admobUnitId: String,
    val created: Int,
    @SerialName("created_date")
    val createdDate: String,
    val height: Int,
    val id: Int,
    val name: String,
    val os: String,
    val position: Int,
    @SerialName("position_name")
    val positionName: String,
    @SerialName("repeat_each")
    val repeatEach: Int,
    val type: String
)
