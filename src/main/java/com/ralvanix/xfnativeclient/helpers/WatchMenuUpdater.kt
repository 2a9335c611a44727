/*
 * Declares updating a possibly null menu item from a watching flag.
 */
package com.ralvanix.xfnativeclient.helpers

import android.view.MenuItem

interface WatchMenuUpdater {
    fun updateWatchMenuItem(isWatching: Boolean, menuItem: MenuItem?)
}
