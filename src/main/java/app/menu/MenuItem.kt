/*
 * Holds one menu entry's text, nullable icon id and click listener.
 */
package app.menu

import android.view.View

data class MenuItem(
    val text: String,
    val icon: Int?,
    val onClickListener: View.OnClickListener,
)
