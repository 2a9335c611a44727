/*
 * Holds one post as an immutable value: raw, parsed and rendered message text, attachments and
 * avatarUrls as plain strings, author, reaction state and owning thread.
 */
package forum.model

data class PostView(
    val messageParsed: String,
    val messageRendered: String,
    val isReactedTo: Boolean,
    val message: String,
    val attachments: String,
    val postDate: Int,
    val postId: Int,
    val threadId: Int,
    val userId: Int?,
    val username: String,
    val avatarUrls: String,
    val isUserIgnored: Boolean,
    val reactionScore: Int,
    val appViewNodeId: Int
) {
    /**
     * Uses the same trimMargin layout as ForumThread, so the text begins "PostView [" and a null
     * userId prints "null".
     */
    override fun toString(): String = """
  |PostView [
  |  messageParsed: $messageParsed
  |  messageRendered: $messageRendered
  |  isReactedTo: $isReactedTo
  |  message: $message
  |  attachments: $attachments
  |  postDate: $postDate
  |  postId: $postId
  |  threadId: $threadId
  |  userId: $userId
  |  username: $username
  |  avatarUrls: $avatarUrls
  |  isUserIgnored: $isUserIgnored
  |  reactionScore: $reactionScore
  |  appViewNodeId: $appViewNodeId
  |]
  """.trimMargin()
}
