/*
 * Reflects watch state on a menu item. A null item is ignored. Otherwise the title switches
 * between the unwatch and watch strings, and the icon is tinted green_500 or grey_hdnca with
 * SRC_IN.
 */
package com.ralvanix.xfnativeclient.helpers

import android.graphics.PorterDuff
import android.view.MenuItem
import com.ralvanix.xfnativeclient.App
import com.laequitacion.app.R

class WatchMenuItemHelper(private val app: App) : WatchMenuUpdater {
    override fun updateWatchMenuItem(isWatching: Boolean, menuItem: MenuItem?) {
        if (menuItem == null) {
            return
        }

        menuItem.title = if (isWatching) app.getString(R.string.general_unwatch) else app.getString(R.string.general_watch)

        if (isWatching) {
            // If the item has no icon, only the title changes.
            menuItem.icon?.setColorFilter(app.resources.getColor(R.color.green_500), PorterDuff.Mode.SRC_IN)
        } else {
            menuItem.icon?.setColorFilter(app.resources.getColor(R.color.grey_hdnca), PorterDuff.Mode.SRC_IN)
        }
    }
}
