/*
 * Callbacks for when the user confirms watching a node, with its WatchForumTransporter, or
 * confirms unwatching it.
 */
package app.presenter

import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.WatchForumTransporter
import forum.model.Node

interface NodeWatchListener {
    fun onWatchNodeConfirmed(node: Node, transporter: WatchForumTransporter)

    fun onUnWatchNodeConfirmed(node: Node)
}
