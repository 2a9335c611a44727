/*
 * Holds one conversation record as twenty read-only values, with value-based equality, hashing and
 * a multi-line text form. Thirteen of the values are private, so only conversationId, isStarred,
 * recipients, startDate, starter, title and username can be read from outside. The private values
 * still count in equals and hashCode and are printed by toString, so two Conversations that look
 * alike through their public properties may still be unequal.
 */
package forum.model

class Conversation(
    canEdit: Boolean,
    canInvite: Boolean,
    canReply: Boolean,
    canUploadAttachment: Boolean,
    conversationId: Int,
    conversationOpen: Boolean,
    firstMessageId: Int,
    isStarred: Boolean,
    lastMessageDate: Int,
    lastMessageId: Int,
    lastMessageUserId: Int,
    openInvite: Boolean,
    recipientCount: Int,
    recipients: String,
    replyCount: Int,
    startDate: Int,
    starter: String,
    title: String,
    userId: Int,
    username: String
) {
    /**
     * Private in Kotlin means private to the class rather than to the instance, which is why
     * equals can read other.canEdit and the other private fields of the second object.
     */
    private val canEdit: Boolean
    private val canInvite: Boolean
    private val canReply: Boolean
    private val canUploadAttachment: Boolean
    /**
     * This is a non-null Int here, while saveConversation in ForumService accepts conversationId
     * as Int?.
     */
    val conversationId: Int
    private val conversationOpen: Boolean
    private val firstMessageId: Int
    val isStarred: Boolean
    private val lastMessageDate: Int
    private val lastMessageId: Int
    private val lastMessageUserId: Int
    private val openInvite: Boolean
    private val recipientCount: Int
    val recipients: String
    private val replyCount: Int
    val startDate: Int
    val starter: String
    val title: String
    private val userId: Int
    val username: String

    /**
     * The parameters shadow the properties, so every assignment needs `this.`, or the property
     * would be left unassigned.
     */
    init {
        this.canEdit = canEdit
        this.canInvite = canInvite
        this.canReply = canReply
        this.canUploadAttachment = canUploadAttachment
        this.conversationId = conversationId
        this.conversationOpen = conversationOpen
        this.firstMessageId = firstMessageId
        this.isStarred = isStarred
        this.lastMessageDate = lastMessageDate
        this.lastMessageId = lastMessageId
        this.lastMessageUserId = lastMessageUserId
        this.openInvite = openInvite
        this.recipientCount = recipientCount
        this.recipients = recipients
        this.replyCount = replyCount
        this.startDate = startDate
        this.starter = starter
        this.title = title
        this.userId = userId
        this.username = username
    }

    /**
     * Prints all twenty fields, including the private ones, so the text shows values that callers
     * cannot read through properties.
     */
    override fun toString(): String {
        return """
            |Conversation [
            |  canEdit: $canEdit
            |  canInvite: $canInvite
            |  canReply: $canReply
            |  canUploadAttachment: $canUploadAttachment
            |  conversationId: $conversationId
            |  conversationOpen: $conversationOpen
            |  firstMessageId: $firstMessageId
            |  isStarred: $isStarred
            |  lastMessageDate: $lastMessageDate
            |  lastMessageId: $lastMessageId
            |  lastMessageUserId: $lastMessageUserId
            |  openInvite: $openInvite
            |  recipientCount: $recipientCount
            |  recipients: $recipients
            |  replyCount: $replyCount
            |  startDate: $startDate
            |  starter: $starter
            |  title: $title
            |  userId: $userId
            |  username: $username
            |]
            """.trimMargin()
    }

    /**
     * Checks all twenty fields, so a difference in a private flag such as canReply alone makes two
     * conversations unequal, even when their conversationId matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Conversation) return false

        if (canEdit != other.canEdit) return false
        if (canInvite != other.canInvite) return false
        if (canReply != other.canReply) return false
        if (canUploadAttachment != other.canUploadAttachment) return false
        if (conversationId != other.conversationId) return false
        if (conversationOpen != other.conversationOpen) return false
        if (firstMessageId != other.firstMessageId) return false
        if (isStarred != other.isStarred) return false
        if (lastMessageDate != other.lastMessageDate) return false
        if (lastMessageId != other.lastMessageId) return false
        if (lastMessageUserId != other.lastMessageUserId) return false
        if (openInvite != other.openInvite) return false
        if (recipientCount != other.recipientCount) return false
        if (recipients != other.recipients) return false
        if (replyCount != other.replyCount) return false
        if (startDate != other.startDate) return false
        if (starter != other.starter) return false
        if (title != other.title) return false
        if (userId != other.userId) return false
        if (username != other.username) return false

        return true
    }

    /**
     * Each Boolean contributes 1 or 0, and each step multiplies the running value by 31. For
     * example, canEdit=false, canInvite=true and canReply=true give 0, then 31*0+1=1, then
     * 31*1+1=32. The field order matches equals, and Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = if (canEdit) 1 else 0
        result = 31 * result + (if (canInvite) 1 else 0)
        result = 31 * result + (if (canReply) 1 else 0)
        result = 31 * result + (if (canUploadAttachment) 1 else 0)
        result = 31 * result + conversationId
        result = 31 * result + (if (conversationOpen) 1 else 0)
        result = 31 * result + firstMessageId
        result = 31 * result + (if (isStarred) 1 else 0)
        result = 31 * result + lastMessageDate
        result = 31 * result + lastMessageId
        result = 31 * result + lastMessageUserId
        result = 31 * result + (if (openInvite) 1 else 0)
        result = 31 * result + recipientCount
        result = 31 * result + recipients.hashCode()
        result = 31 * result + replyCount
        result = 31 * result + startDate
        result = 31 * result + starter.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + userId
        result = 31 * result + username.hashCode()
        return result
    }
}
