/*
 * Refreshable navigation callbacks for adding a conversation, closing, and opening a node, a
 * thread or a conversation.
 */
package alerts

import app.presenter.Refreshable
import forum.model.Node

interface ThreadListener : Refreshable {
    fun addConversation()
    fun close()
    fun showNode(node: Node)
    fun openThread(threadId: Int, appViewNodeId: Int, oldFirst: Boolean)
    fun openConversation(conversationId: Int)
}
