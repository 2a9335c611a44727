/*
 * Callbacks for when the user confirms watching a thread view, with its WatchThreadTransporter, or
 * confirms unwatching it.
 */
package app.presenter

import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.WatchThreadTransporter
import forum.model.ThreadView

interface ThreadWatchListener {
    fun onWatchThreadConfirmed(thread: ThreadView, transporter: WatchThreadTransporter)
    fun onUnWatchThreadConfirmed(threadView: ThreadView)
}
