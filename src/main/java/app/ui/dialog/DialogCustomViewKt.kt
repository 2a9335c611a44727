/*
 * Adds a custom layout or view to a MaterialDialog's content area, and reads that view back
 * afterwards.
 */
package app.ui.dialog

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.utils.MDUtil

fun MaterialDialog.customView(
  viewRes: Int? = null,
  view: View? = null,
  scrollable: Boolean = false,
  noVerticalPadding: Boolean = false,
  horizontalPadding: Boolean = false,
  fitWidth: Boolean = false
): MaterialDialog = this.also {
    // Exactly one of view and viewRes must be given.
    MDUtil.assertOneSet("customView", view, viewRes)
    config["md.custom_view_no_vertical_padding"] = noVerticalPadding
    // With fitWidth, the width limit starts at 0 and is later replaced by the custom view's
    // measured width.
    if (fitWidth) maxWidth(literal = 0)
    val customView = this.view.contentLayout.addCustomView(
        res = viewRes,
        view = view,
        scrollable = scrollable,
        noVerticalPadding = noVerticalPadding,
        horizontalPadding = horizontalPadding
    )
    if (fitWidth) {
        // Once the custom view is measured, size the dialog to its width
        MDUtil.run { customView.waitForWidth {
            maxWidth(literal = measuredWidth)
        } }
    }
}

/**
 * Throws if customView(...) was never called on this dialog.
 */
val MaterialDialog.customView: View
  get() = view.contentLayout.customView ?: throw IllegalStateException("You have not setup this dialog as a customView dialog.")
