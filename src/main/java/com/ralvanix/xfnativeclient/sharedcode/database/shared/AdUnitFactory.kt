/*
 * Builds an Ad model from twelve values passed one by one, and forwards them to the Ad constructor
 * in the same order they arrive.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.Ad

internal object AdUnitFactory {
    fun create(
        active: Boolean,
        admobUnitId: String,
        created: Int,
        createdDate: String,
        id: Int,
        sortOrder: Int,
        name: String,
        os: String,
        osId: Int,
        positionName: String,
        position: Int,
        type: String
    ): Ad {
        // All arguments are positional, so their order must match the Ad constructor's parameter
        // order.
        return Ad(
            active,
            admobUnitId,
            created,
            createdDate,
            id,
            sortOrder,
            name,
            os,
            osId,
            positionName,
            position,
            type
        )
    }
}
