/*
 * Holds one conversation message as immutable values: ids, permission flags, reaction state, two
 * message strings and attachment data. Equality, hashCode and copy are generated over all fourteen
 * constructor properties, while toString is replaced with a readable multi-line form.
 */
package forum.model

data class ConversationMessage(
    val attachCount: Int,
    val canEdit: Boolean,
    val canReact: Boolean,
    val conversationId: Int,
    val isReactedTo: Boolean,
    val message: String,
    val companionMessage: String,
    val messageDate: Int,
    val messageId: Int,
    val reactionScore: Int,
    val user: String,
    val userId: Int,
    val username: String,
    val attachments: String
) {
    /**
     * Replaces the generated one-line toString; trimMargin strips each line up to and including
     * its leading pipe, so every field prints labelled on its own line.
     */
    override fun toString(): String = """
  |ConversationMessage [
  |  attachCount: $attachCount
  |  canEdit: $canEdit
  |  canReact: $canReact
  |  conversationId: $conversationId
  |  isReactedTo: $isReactedTo
  |  message: $message
  |  companionMessage: $companionMessage
  |  messageDate: $messageDate
  |  messageId: $messageId
  |  reactionScore: $reactionScore
  |  user: $user
  |  userId: $userId
  |  username: $username
  |  attachments: $attachments
  |]
  """.trimMargin()
}
