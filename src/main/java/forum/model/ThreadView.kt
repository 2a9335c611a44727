/*
 * Carries one thread as a listing shows it: the first post in three text forms, plus author, node,
 * counts and per-viewer flags such as unread, ignored, watching and reply permission. As a data
 * class it takes equality, hashing and copy from the constructor fields, and only toString is
 * written by hand.
 */
package forum.model

/**
 * Only userId and readDate may be null, so every other field must be given a value.
 */
data class ThreadView(
    val id:Int,
    val threadId: Int,
    val userId: Int?,
    val firstPostId: Int,
    val title: String,
    val username: String,
    val firstMessage: String,
    val firstMessageParsed: String,
    val firstmessageRendered: String,
    val isReactedTo: Boolean,
    val attachments: String,
    val postDate: Int,
    val nodeName: String,
    val replyCount: Int,
    val firstPostReactionScore: Int,
    val appViewNodeId: Int,
    val nodeId: Int,
    val avatarUrls: String,
    val isUserIgnored: Boolean,
    val isUnread: Boolean,
    val readDate: Long?,
    val canReply: Boolean,
    val canViewAttachments: Boolean,
    val isWatching: Boolean,
    val discussionState: String
) {
    /**
     * Field values are filled in before trimMargin runs, so any line inside a value that starts
     * with spaces and a pipe is trimmed too.
     */
    override fun toString(): String = """
  |ThreadView [
  |  id: $id
  |  threadId: $threadId
  |  userId: $userId
  |  firstPostId: $firstPostId
  |  title: $title
  |  username: $username
  |  firstMessage: $firstMessage
  |  firstMessageParsed: $firstMessageParsed
  |  firstmessageRendered: $firstmessageRendered
  |  isReactedTo: $isReactedTo
  |  attachments: $attachments
  |  postDate: $postDate
  |  nodeName: $nodeName
  |  replyCount: $replyCount
  |  firstPostReactionScore: $firstPostReactionScore
  |  appViewNodeId: $appViewNodeId
  |  nodeId: $nodeId
  |  avatarUrls: $avatarUrls
  |  isUserIgnored: $isUserIgnored
  |  isUnread: $isUnread
  |  readDate: $readDate
  |  canReply: $canReply
  |  canViewAttachments: $canViewAttachments
  |  isWatching: $isWatching
  |  discussionState: $discussionState
  |]
  """.trimMargin()
}
