/*
 * Turns watch-related view commands into dialogs and forwards the user's confirmed choice to a
 * listener. Each handler checks the command's subtype. One subtype opens a watch dialog whose
 * result is passed on with the node or thread, another asks for a translated unwatch confirmation,
 * and any other command is left untouched. The Boolean result tells the caller whether the command
 * was consumed, so unmatched commands can be routed elsewhere.
 */
package com.ralvanix.xfnativeclient.helpers

import alerts.ViewCommand
import androidx.fragment.app.FragmentActivity
import app.presenter.NodeWatchListener
import app.presenter.ThreadWatchListener
import app.prefs.Translator

class WatchCommandHandler(
        private val languageRepository: Translator,
        private val dialogHelper: DialogHelper
) {

    /**
     * Returns true for ShowNodeInfo and ShowNodeMessage after showing a dialog, and false for
     * every other command; the activity is passed to the dialog helper as given, even when null.
     */
    fun handleForumCommand(command: ViewCommand, actions: NodeWatchListener, activity: FragmentActivity?): Boolean {
        when (command) {
            is ViewCommand.ShowNodeInfo -> {
                dialogHelper.showWatchForumDialog(activity) { transporter ->
                    actions.onWatchNodeConfirmed(command.node, transporter)
                }
                return true
            }

            is ViewCommand.ShowNodeMessage -> {
                dialogHelper.showConfirmDialog2(
                        activity = activity,
                        message = languageRepository.translate("you_sure_you_want_to_unwatch_this_forum"),
                        callback = object : ConsentFlowCallbacks {
                            override fun onSuccess() {
                                actions.onUnWatchNodeConfirmed(command.node)
                            }

                            // Declining the confirmation does nothing, so the node stays watched.
                            override fun onFailure() {}
                        })
                return true
            }

            else -> {
                return false
            }
        }
    }

    /**
     * Follows the same pattern for threads: ShowThreadSettings opens the watch dialog,
     * ShowThreadEditor asks to confirm unwatching, and other commands return false.
     */
    fun handleThreadCommand(command: ViewCommand, actions: ThreadWatchListener, activity: FragmentActivity?): Boolean {
        when (command) {
            is ViewCommand.ShowThreadSettings -> {
                dialogHelper.showWatchThreadDialog(activity) { transporter ->
                    actions.onWatchThreadConfirmed(command.threadView, transporter)
                }
                return true
            }

            is ViewCommand.ShowThreadEditor -> {
                dialogHelper.showConfirmDialog2(
                        activity = activity,
                        message = languageRepository.translate("you_sure_you_want_to_unwatch_this_thread"),
                        callback = object : ConsentFlowCallbacks {
                            override fun onSuccess() {
                                actions.onUnWatchThreadConfirmed(command.threadView)
                            }

                            override fun onFailure() {}
                        })
                return true
            }

            else -> {
                return false
            }
        }
    }



}
