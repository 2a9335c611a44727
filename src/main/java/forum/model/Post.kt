/*
 * Holds one post of a thread as immutable values: ids, position and dates, three message strings,
 * permission flags and reaction data. A custom toString lists all twenty-four properties one per
 * line.
 */
package forum.model

/**
 * attachCount, lastEditDate, position and userId may be null while every other property is
 * required; equals, hashCode and copy cover all of them.
 */
data class Post(
    val attachCount: Int?,
    val attachments: String,
    val canEdit: Boolean,
    val canHardDelete: Boolean,
    val canReact: Boolean,
    val canSoftDelete: Boolean,
    val canViewAttachments: Boolean,
    val isFirstPost: Boolean,
    val isLastPost: Boolean,
    val lastEditDate: Int?,
    val message: String,
    val messageParsed: String,
    val messageRendered: String,
    val isReactedTo: Boolean,
    val messageState: String,
    val position: Int?,
    val postDate: Int,
    val postId: Int,
    val reactionScore: Int,
    val threadId: Int,
    val userId: Int?,
    val username: String,
    val warningMessage: String,
    val appViewNodeId: Int
) {
    /**
     * Overrides the generated toString; trimMargin drops everything up to each leading pipe, so
     * the fields print indented under the Post header.
     */
    override fun toString(): String = """
  |Post [
  |  attachCount: $attachCount
  |  attachments: $attachments
  |  canEdit: $canEdit
  |  canHardDelete: $canHardDelete
  |  canReact: $canReact
  |  canSoftDelete: $canSoftDelete
  |  canViewAttachments: $canViewAttachments
  |  isFirstPost: $isFirstPost
  |  isLastPost: $isLastPost
  |  lastEditDate: $lastEditDate
  |  message: $message
  |  messageParsed: $messageParsed
  |  messageRendered: $messageRendered
  |  isReactedTo: $isReactedTo
  |  messageState: $messageState
  |  position: $position
  |  postDate: $postDate
  |  postId: $postId
  |  reactionScore: $reactionScore
  |  threadId: $threadId
  |  userId: $userId
  |  username: $username
  |  warningMessage: $warningMessage
  |  appViewNodeId: $appViewNodeId
  |]
  """.trimMargin()
}
