/*
 * Bundles six option sections and an update stamp into one record that kotlinx.serialization can
 * encode and decode.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.xfdto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs every section, but a missing last_update key falls back to 0.
 */
@Serializable
data class OptionsDTO(
    @SerialName("last_update")
    val lastUpdate: Int = 0,
    val general: GeneralOtpionsDTO,
    val appearance: AppearanceOptionsDTO,
    val attachments: AttachmentOptionsDTO,
    val privacy: GDPROptionsDTO,
    val registration: RegistrationOptionsDTO,
    val ads: AdsOptionsDTO
)
