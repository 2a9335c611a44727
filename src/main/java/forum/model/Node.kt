/*
 * Holds one forum node with its parent link, display settings, watch state and counters, printed
 * one labelled field per line.
 */
package forum.model

/**
 * parentNodeId, nodeName, displayOrder and insertOrder are nullable and print as null; the other
 * nine properties are always present.
 */
data class Node(
    val nodeId: Int,
    val nodeTypeId: String,
    val parentNodeId: Int?,
    val nodeName: String?,
    val title: String,
    val nodeDescription: String,
    val displayInList: Boolean,
    val displayOrder: Int?,
    val insertOrder: Int?,
    val isWatched: Boolean,
    val unread: Int,
    val discussionCount: Int,
    val messageCount: Int
) {
    override fun toString(): String = """
  |Node [
  |  nodeId: $nodeId
  |  nodeTypeId: $nodeTypeId
  |  parentNodeId: $parentNodeId
  |  nodeName: $nodeName
  |  title: $title
  |  nodeDescription: $nodeDescription
  |  displayInList: $displayInList
  |  displayOrder: $displayOrder
  |  insertOrder: $insertOrder
  |  isWatched: $isWatched
  |  unread: $unread
  |  discussionCount: $discussionCount
  |  messageCount: $messageCount
  |]
  """.trimMargin()
}
