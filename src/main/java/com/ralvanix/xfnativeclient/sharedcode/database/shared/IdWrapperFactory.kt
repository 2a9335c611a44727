/*
 * Wraps a nullable Long, null included, in a GetLastDownloadTimeForAppViewNodeId; its signature
 * fits SingleColumnMapper's transform.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.GetLastDownloadTimeForAppViewNodeId

internal object IdWrapperFactory {
    operator fun invoke(id: Long?): GetLastDownloadTimeForAppViewNodeId {
        return GetLastDownloadTimeForAppViewNodeId(id)
    }
}
