/*
 * A single suspending action run against an Activity, allowed to throw.
 */
package com.ralvanix.xfnativeclient.helpers

import android.app.Activity

interface ActivityOperation {
    @Throws(Exception::class)
    suspend fun run(activity: Activity)
}
