/*
 * Converts a transport-layer AdDto into the forum Ad model by copying each of the twelve fields
 * one to one, with no transformation, defaults or validation.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.mappers

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.AdDto
import forum.model.Ad

class MapperAd {

    /**
     * Keeps no state, so each call builds a fresh Ad.
     */
    fun toEntity(adDto: AdDto): Ad {
        return Ad(
            active = adDto.active,
            admobUnitId = adDto.admobUnitId,
            created = adDto.created,
            createdDate = adDto.createdDate,
            height = adDto.height,
            id = adDto.id,
            name = adDto.name,
            os = adDto.os,
            position = adDto.position,
            positionName = adDto.positionName,
            repeatEach = adDto.repeatEach,
            type = adDto.type
        )
    }
}
