/*
 * Returns the app's package name as its label, and reports enabled only when that name equals one
 * fixed package id.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

import android.content.Context

class AppPackageInfo(private val context: Context) : StatusProvider {

    override fun getLabel(): String {
        return context.packageName
    }

    override fun isEnabled(): Boolean {
        return getLabel() == "com.helldesk.xfappdev"
    }
}
