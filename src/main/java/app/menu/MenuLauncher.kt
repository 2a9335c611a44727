/*
 * Declares a single operation that shows a menu given an anchor view.
 */
package app.menu

import android.view.View

interface MenuLauncher {
    fun show(anchorView: View)
}
