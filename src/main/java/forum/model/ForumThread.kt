/*
 * Holds one forum thread as an immutable value: its identifiers, title, author, the current user's
 * permission flags, last-post details, and per-user read and watch state, with a labelled
 * multi-line text form. As a data class, equality, hashing and copy use every constructor
 * property, so two instances with the same id but one differing flag are unequal; changes go
 * through copy.
 */
package forum.model

/**
 * postDate and lastPostDate are Int while readDate and hdnca_downloadDate are Long, so comparing
 * them needs an explicit conversion.
 */
data class ForumThread(
    val id: Int,
    val appViewNodeId: Int,
    val threadId: Int,
    val postDate: Int,
    val nodeId: Int,
    val title: String,
    val prefixId: Int?,
    val userId: Int?,
    val username: String,
    val firstPostId: Int?,
    val canEdit: Boolean,
    val canEditTags: Boolean,
    val canHardDelete: Boolean,
    val canReply: Boolean,
    val canSoftDelete: Boolean,
    val canViewAttachments: Boolean,
    val discussionOpen: Boolean,
    val discussionState: String,
    val discussionType: String,
    val firstPostReactionScore: Int,
    val lastPostDate: Int?,
    val lastPostId: Int?,
    val lastPostUserId: Int?,
    val lastPostUsername: String,
    val replyCount: Int,
    val sticky: Boolean,
    val viewCount: Int?,
    val isUnread: Boolean,
    val readDate: Long?,
    val isWatching: Boolean,
    val hdnca_downloadDate: Long?
) {
    /**
     * trimMargin cuts each line through its leading '|' and drops the blank first and last lines,
     * so output starts "Thread [" and ends "]"; nulls print as "null" and a multi-line title spans
     * several lines.
     */
    override fun toString(): String = """
  |Thread [
  |  id: $id
  |  appViewNodeId: $appViewNodeId
  |  threadId: $threadId
  |  postDate: $postDate
  |  nodeId: $nodeId
  |  title: $title
  |  prefixId: $prefixId
  |  userId: $userId
  |  username: $username
  |  firstPostId: $firstPostId
  |  canEdit: $canEdit
  |  canEditTags: $canEditTags
  |  canHardDelete: $canHardDelete
  |  canReply: $canReply
  |  canSoftDelete: $canSoftDelete
  |  canViewAttachments: $canViewAttachments
  |  discussionOpen: $discussionOpen
  |  discussionState: $discussionState
  |  discussionType: $discussionType
  |  firstPostReactionScore: $firstPostReactionScore
  |  lastPostDate: $lastPostDate
  |  lastPostId: $lastPostId
  |  lastPostUserId: $lastPostUserId
  |  lastPostUsername: $lastPostUsername
  |  replyCount: $replyCount
  |  sticky: $sticky
  |  viewCount: $viewCount
  |  isUnread: $isUnread
  |  readDate: $readDate
  |  isWatching: $isWatching
  |  hdnca_downloadDate: $hdnca_downloadDate
  |]
  """.trimMargin()
}
