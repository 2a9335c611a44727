/*
 * Syncable contract for the forum node list: syncing, observing cached nodes as a data flow, and
 * deleting, selecting, watching or opening a node.
 */
package alerts

import app.cache.DataFlow
import app.presenter.Syncable
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.WatchForumTransporter
import forum.model.Node

interface ForumNodesContract : Syncable {
    suspend fun syncForums()

    fun observeForums(): DataFlow<List<Node>>

    suspend fun deleteNode(node: Node)

    fun onNodeSelected(node: Node)

    /**
     * The transporter carries the watch choices read by the presenter: new threads, new posts,
     * alerts and emails.
     */
    suspend fun watchForum(forum: Node, forumTransporter: WatchForumTransporter)

    suspend fun openNode(nodeId: Int)
}
