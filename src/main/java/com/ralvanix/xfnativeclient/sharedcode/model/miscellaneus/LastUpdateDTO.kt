/*
 * Carries one integer update value, read and written under the serialized key last_update.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LastUpdateDTO(
    @SerialName(value = "last_update")
    val lastUpdate: Int
)
