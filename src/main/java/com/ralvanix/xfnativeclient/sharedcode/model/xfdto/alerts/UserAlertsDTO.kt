/*
 * Carries one page of user alerts together with its pagination data, for kotlinx.serialization.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto.alerts

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.PaginationDTO
import kotlinx.serialization.Serializable

@Serializable
data class UserAlertsDTO(
    val pagination: PaginationDTO,
    val alerts: List<UserAlertDTO>
)
