/*
 * Builds and shows the app's modal dialogs: error and warning bottom sheets, a two-button
 * confirmation sheet, a forum picker list, an image validation error, and forum and thread watch
 * choosers. Every public method takes a nullable activity and returns without showing anything
 * when it is null. Labels come from the Translator or from string resources, and the forum list is
 * read from the ForumCacheRepository each time the picker opens. Results go back through
 * ConsentDismissListener, ConsentFlowCallbacks or a lambda. showThrowable and showMessageDialog
 * only reshape their arguments and delegate to showError2 and showWarning.
 */
package com.ralvanix.xfnativeclient.helpers

import android.content.Context
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.LayoutMode.WRAP_CONTENT
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItems
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.bumptech.glide.Glide
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.WatchForumTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.WatchThreadTransporter
import com.laequitacion.app.R
import app.cache.ForumCacheRepository
import forum.model.Node
import app.prefs.Translator

class DialogHelper(
    applicationContext: Context,
    languageRepositoryKN: Translator,
    rlogKN: Logger,
    databaseKN: ForumCacheRepository
) {
    private val appContext = applicationContext
    private val languageRepository = languageRepositoryKN
    private val rlog = rlogKN
    private val database = databaseKN
    /**
     * Tag passed to the logger when showError2 catches a failure from show().
     */
    private val LOG = DialogHelper::class.java.simpleName

    /**
     * Default callback for the single-button dialogs, so callers that don't need the dismissal can
     * omit it.
     */
    private val noOpCallback = object : ConsentDismissListener {
        override fun onDismissed() {
        }
    }

    /**
     * Default for showConfirmDialog2. With it, pressing either button only closes the sheet.
     */
    private val noOpConfirmationCallback =
        object : ConsentFlowCallbacks {
            override fun onSuccess() {
            }

            override fun onFailure() {
            }
        }


    /**
     * This is a getter, so the key is translated on every read. Default arguments are evaluated
     * per call, so each dialog gets the translation current at that moment.
     */
    private val okLabel: String
        get() = languageRepository.translate("hdnca_ok")

    private val cancelLabel: String
        get() = languageRepository.translate("hdnca_cancel")

    /**
     * Shows a non-cancelable bottom sheet with a warning icon, the message and one positive
     * button. A null title falls back to commons_error. The callback is tied to onDismiss, so it
     * fires once the button has closed the sheet.
     */
    fun showError2(
        activity: BaseActivity?,
        message: String = "",
        title: String? = null,
        callback: ConsentDismissListener = noOpCallback
    ) {
        activity?.let {
            val builder =
                MaterialDialog(it, BottomSheet(WRAP_CONTENT)).title(text = title ?: appContext.getString(R.string.commons_error))
                    .message(text = message)
                    .cancelOnTouchOutside(false)
            // cancelable(false) and cancelOnTouchOutside(false) stop back presses and outside taps
            // from closing the sheet, which leaves the positive button to dismiss it. That
            // dismissal triggers onDismiss.
            builder.icon(R.drawable.ic_warning_black_24dp).positiveButton {
                builder.dismiss()
            }.onDismiss { callback.onDismissed() }.cancelable(false).apply {

                // A failure from show() is logged under LOG and not rethrown.
                try {
                    show()
                } catch (e: Exception) {
                    rlog.logException(LOG, e)
                }
            }
        }
    }

    /**
     * Same layout as showError2 but with a custom button label. Here an exception from show() does
     * reach the caller.
     */
    fun showWarning(
        context: FragmentActivity?,
        message: String = "",
        title: String = appContext.getString(R.string.commons_warning),
        okButton: String = okLabel,
        callback: ConsentDismissListener = noOpCallback
    ) {
        // Same flow as showError2: pressing okButton dismisses the sheet, and onDismiss then calls
        // onDismissed.
        context?.let {
            val builder =
                MaterialDialog(it, BottomSheet(WRAP_CONTENT)).title(text = title)
                    .message(text = message)
                    .cancelOnTouchOutside(false)

            builder.icon(R.drawable.ic_warning_black_24dp).positiveButton(
                text = okButton,
                click = {
                    builder.dismiss()

                })
                .onDismiss {
                    callback.onDismissed()
                }.cancelable(false).apply {
                    show()
                }
        }
    }


    /**
     * Lists the cached forums by title. Picking one hides the dialog and hands the matching Node
     * to onForumSelected.
     */
    fun showForumPicker(
        activity: FragmentActivity?,
        onForumSelected: (Node) -> Unit
    ) {
        if (activity == null) {
            return
        }
        // forumTitles is filled in the same order as forums, so the chosen list index points
        // straight into forums. For example, tapping the third title (index 2) returns forums[2].
        // An empty cache gives a list with no items.
        val forums: List<Node> = database.getForums()
        val forumTitles: MutableList<String> = mutableListOf()
        for (item in forums) {
            forumTitles.add(item.title)
        }
        val mDialog = MaterialDialog(activity).apply {

            listItems(
                items = forumTitles
            ) { dialog, index, text ->
                dialog.hide()
                onForumSelected(forums[index])
            }
            negativeButton(
                click = {
                },
            )
            title(
                text = languageRepository.translate("post_thread_in")
            )
        }
        mDialog.show()
        mDialog.show()
    }

    /**
     * Shows the message next to a preview of the rejected media, which Glide loads from
     * pathOriginal and scales with centerInside.
     */
    fun showImageValidationError(
        activity: FragmentActivity?,
        media: CustomSelectedMedia,
        message: String?
    ) {
        if (activity == null) {
            return
        }
        val dialog = MaterialDialog(activity).customView(R.layout.custom_dialog_image_validation_error).apply {
            cancelOnTouchOutside(false)
        }
        // The !! calls expect custom_dialog_image_validation_error to contain these ids. If a view
        // is missing, a NullPointerException is thrown before the dialog is shown.
        val button =
            dialog.getCustomView().findViewById<MaterialButton>(
                R.id.buttonOk
            )!!

        dialog.getCustomView().findViewById<MaterialTextView>(
            R.id.tvImageValidationError
        )!!.text =
            message
        val mImageView =
            dialog.getCustomView().findViewById<AppCompatImageView>(
                R.id.imageViewImageValidationError
            )!!

        Glide.with(activity).load(
            media.pathOriginal
        ).centerInside().into(mImageView)

        // There is no callback here. Outside taps are ignored, so this button is the intended way
        // to close the dialog.
        button.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Sets the title to an empty string instead of the commons_warning default. Like showWarning,
     * it lets an exception from show() reach the caller.
     */
    fun showMessageDialog(
        activity: FragmentActivity?,
        message: String,
        callback: ConsentDismissListener
    ) {
        showWarning(
            activity,
            message,
            "",
            okLabel,
            callback
        )
    }

    /**
     * Positive dismisses the sheet and then calls onSuccess. Negative dismisses it and then calls
     * onFailure. Neither callback is reached except through these two buttons, and an exception
     * from show() is not caught here.
     */
    fun showConfirmDialog2(
        activity: FragmentActivity? = null,
        message: String = "",
        title: String = appContext.getString(
            R.string.commons_please_confirm
        ),
        textButtonPositive: String = okLabel,
        textButtonNegative: String = cancelLabel,
        callback: ConsentFlowCallbacks = noOpConfirmationCallback
    ) {
        activity?.let {
            val builder =
                MaterialDialog(it, BottomSheet(WRAP_CONTENT)).title(text = title)
                    .message(text = message)
                    .cancelOnTouchOutside(false)

            builder.positiveButton(
                text = textButtonPositive,

                click = {
                    builder.dismiss()
                    callback.onSuccess()
                })
            builder.negativeButton(
                text = textButtonNegative,

                click = {
                    builder.dismiss()
                    callback.onFailure()
                })
            builder.cancelable(false)
            builder.show()
        }
    }

    /**
     * The throwable's message becomes the body, falling back to commons_error_unknown when the
     * message is null. The title is fixed to commons_error. With no argument, the default
     * Exception carries the unknown-error string, so that text is shown.
     */
    fun showThrowable(
        context: BaseActivity?,
        throwable: Throwable = Exception(appContext.getString(R.string.commons_error_unknown)),
        callback: ConsentDismissListener = noOpCallback
    ) {
        val text = throwable.message ?: appContext.getString(R.string.commons_error_unknown)
        val title = appContext.getString(R.string.commons_error)
        showError2(
            context,
            text,
            title,
            callback
        )
    }

    /**
     * Relabels the custom_dialog_watch_forum views with translated keys and reports the choice
     * through onConfirmed. Cancel only dismisses, without calling it.
     */
    fun showWatchForumDialog(
        activity: FragmentActivity?,
        onConfirmed: (WatchForumTransporter) -> Unit
    ) {
        if (activity == null)
            return

        val dialog = MaterialDialog(activity).customView(R.layout.custom_dialog_watch_forum).apply {
            cancelOnTouchOutside(false)
        }

        val buttonCancel =
            dialog.getCustomView().findViewById<MaterialButton>(
                R.id.CustomDialogWatchForumButtonCancel
            )!!

        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        val buttonWatch =
            dialog.getCustomView().findViewById<MaterialButton>(
                R.id.CustomDialogWatchForumButtonWatch
            )!!

        val radioGroup =
            dialog.getCustomView().findViewById<RadioGroup>(
                R.id.radioGroupWatchForum
            )!!
        val radioButtonNewThreads =
            dialog.getCustomView().findViewById<MaterialRadioButton>(
                R.id.radioButtonNewThreads
            )!!

        val radioButtonNewMessage =
            dialog.getCustomView().findViewById<MaterialRadioButton>(
                R.id.radioButtonNewMessages
            )!!

        val radioButtonDontSendNotifications =
            dialog.getCustomView().findViewById<MaterialRadioButton>(
                R.id.radioButtonDontSend
            )!!

        val checkBoxWatchEmail =
            dialog.getCustomView().findViewById<MaterialCheckBox>(
                R.id.checkBoxWatchEmail
            )!!

        val checkBoxWatchPush =
            dialog.getCustomView().findViewById<MaterialCheckBox>(
                R.id.checkBoxWatchPush
            )!!

        dialog.getCustomView().findViewById<MaterialTextView>(R.id.CustomDialogWatchForumTitle)!!.text =
            languageRepository.translate("watch_forum")

        buttonWatch.text = languageRepository.translate("watch")
        radioButtonNewMessage.text = languageRepository.translate("new_messages")
        radioButtonNewThreads.text = languageRepository.translate("new_threads")
        radioButtonDontSendNotifications.text =
            languageRepository.translate("dont_send_notifications")
        checkBoxWatchPush.text = languageRepository.translate("alerts")
        checkBoxWatchEmail.text = languageRepository.translate("emails")

        // The flags are passed positionally: new threads, new messages, don't send, push, email.
        // For example, choosing new messages with alerts only gives (false, true, false, true,
        // false). dismiss() runs only after onConfirmed returns.
        buttonWatch.setOnClickListener {
            onConfirmed(
                WatchForumTransporter(
                    radioButtonNewThreads.isChecked,
                    radioButtonNewMessage.isChecked,
                    radioButtonDontSendNotifications.isChecked,
                    checkBoxWatchPush.isChecked,
                    checkBoxWatchEmail.isChecked,
                )
            )
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Thread counterpart of showWatchForumDialog. Here the choice is reduced to one string code
     * handed to onConfirmed.
     */
    fun showWatchThreadDialog(
        activity: FragmentActivity?,
        onConfirmed: (WatchThreadTransporter) -> Unit
    ) {

        if (activity == null)
            return

        val dialog = MaterialDialog(activity).customView(R.layout.custom_dialog_watch_thread).apply {
            cancelOnTouchOutside(false)
        }

        val buttonCancel =
            dialog.getCustomView().findViewById<MaterialButton>(
                R.id.buttonCancel
            )!!

        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        val buttonWatch =
            dialog.getCustomView().findViewById<MaterialButton>(
                R.id.buttonWatch
            )!!

        val radioGroup =
            dialog.getCustomView().findViewById<RadioGroup>(
                R.id.radioGroupWatchThread
            )!!
        val radioButtonWatchThreadWithEmail =
            dialog.getCustomView().findViewById<MaterialRadioButton>(
                R.id.radioButtonWatchThreadWithEmail
            )!!

        val radioButtonWatchThreadWithoutEmail =
            dialog.getCustomView().findViewById<MaterialRadioButton>(
                R.id.radioButtonWatchThreadWithoutEmail
            )!!

        dialog.getCustomView().findViewById<MaterialTextView>(R.id.CustomDialogWatchThreadTvTitle)!!.text =
            languageRepository.translate("watch_this_thread")

        radioButtonWatchThreadWithEmail.text =
            languageRepository.translate("and_receive_email_notifications")

        radioButtonWatchThreadWithoutEmail.text =
            languageRepository.translate("without_receiving_email_notifications")

        buttonWatch.text = languageRepository.translate("watch")

        buttonWatch.setOnClickListener {
            // RadioGroup reports -1 when no button is checked. That value falls to the else
            // branch, and onConfirmed is still called, with an empty string as the code.
            val id = radioGroup.checkedRadioButtonId
            val data = when (id) {
                R.id.radioButtonWatchThreadWithEmail -> "watch_email"
                R.id.radioButtonWatchThreadWithoutEmail -> "watch_no_email"
                else -> ""
            }

            onConfirmed(
                WatchThreadTransporter(
                    data
                )
            )
            dialog.dismiss()
        }

        dialog.show()
    }
}
