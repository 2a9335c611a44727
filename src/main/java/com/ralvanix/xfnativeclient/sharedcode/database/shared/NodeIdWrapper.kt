/*
 * Wraps a nullable Long in a GetMinThreadDownloadDate, passing null through unchanged.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import forum.model.GetMinThreadDownloadDate

object NodeIdWrapper : Function1<Long?, GetMinThreadDownloadDate> {
    override fun invoke(p1: Long?): GetMinThreadDownloadDate {
        return GetMinThreadDownloadDate(p1)
    }
}
