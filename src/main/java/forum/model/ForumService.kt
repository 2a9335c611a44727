/*
 * Declares the operations the app runs against its local SQLDelight store. Read methods return
 * Query objects that callers run to get rows, while save, update, clear and remove methods return
 * nothing and change stored data. Because the interface extends Transacter, a caller can wrap
 * several writes, such as a clear followed by saves, in one transaction. Many methods are scoped
 * by appViewNodeId, which ties threads, posts, pagination and the current page to one view.
 */
package forum.model

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

// Queries over the app's locally stored forum data.
interface ForumService : Transacter {
    fun clearAds()

    /**
     * The arguments here run appViewNodeId then threadId, but getAllPostsByThreadAndNode takes
     * threadId first; both are Int, so swapping them still compiles but queries the wrong rows.
     */
    fun getAllPostViewForThread(appViewNodeId: Int, threadId: Int): Query<PostView>

    /**
     * Paged queries take limit and offset as Long; getAllConversations has no limit.
     */
    fun getConversationsPaged(limit: Long, offset: Long): Query<Conversation>

    fun getAllConversationsMessages(conversationId: Int): Query<ConversationMessage>

    fun getThreadViewByLocalId(id: Int): Query<ThreadView>

    fun getPhrase(title: String, languageId: Int): Query<Phrase>

    fun clearAllConversations()

    /**
     * Takes a nodeId, not the appViewNodeId that most thread lookups use.
     */
    fun getThreadById(threadId: Int, nodeId: Int): Query<ForumThread>

    fun saveLanguage(id: Int?, title: String, code: String, textDirection: String)

    fun getNodeById(nodeId: Int): Query<Node>

    /**
     * For page 3 with 20 rows per page, pass limit=20 and offset=40.
     */
    fun getConversationsMessagesPaged(
        conversationId: Int, limit: Long, offset: Long
    ): Query<ConversationMessage>

    fun getPushNotificationsWithoutImageDownloaded(): Query<PushNotification>

    fun getAds(): Query<Ad>

    fun clearAppView(appViewNodeId: Int)

    /**
     * The parameters follow the Conversation constructor order, field for field, except that
     * conversationId is nullable here.
     */
    fun saveConversation(
        canEdit: Boolean, canInvite: Boolean, canReply: Boolean, canUploadAttachment: Boolean,
        conversationId: Int?, conversationOpen: Boolean, firstMessageId: Int, isStarred: Boolean,
        lastMessageDate: Int, lastMessageId: Int, lastMessageUserId: Int, openInvite: Boolean,
        recipientCount: Int, recipients: String, replyCount: Int, startDate: Int, starter: String,
        title: String, userId: Int, username: String
    )

    /**
     * The parameters follow the Ad constructor order; only id is nullable here, while Ad.id is a
     * non-null Int.
     */
    fun saveAd(
        active: Boolean, admobUnitId: String, created: Int, createdDate: String, height: Int,
        id: Int?, name: String, os: String, position: Int, positionName: String, repeatEach: Int,
        type: String
    )

    fun getAllUserAlerts(): Query<UserAlert>

    fun getThreadViewsPaged(appViewNodeId: Int, limit: Long, offset: Long): Query<ThreadView>

    /**
     * Unlike saveConversation, every parameter here is non-null, including conversationId and
     * messageId.
     */
    fun saveConversationMessages(
        attachCount: Int, canEdit: Boolean, canReact: Boolean, conversationId: Int,
        isReactedTo: Boolean, message: String, companionMessage: String, messageDate: Int,
        messageId: Int, reactionScore: Int, user: String, userId: Int, username: String,
        attachments: String
    )

    fun getThreadViewsAppViewNodeId(appViewNodeId: Int): Query<ThreadView>

    fun getAllPostsByThreadAndNode(threadId: Int, appViewNodeId: Int): Query<Post>

    fun clearPosts()

    /**
     * Like the other update methods, the new values come first and the key identifying the row
     * comes last.
     */
    fun updatePostReaction(isReactedTo: Boolean, reactionScore: Int, postId: Int)

    fun getPostsViewsPaged(appViewNodeId: Int, threadId: Int, limit: Long, offset: Long): Query<PostView>

    fun clearPhrases()

    fun clearUserAlerts()

    fun getLanguage(code: String): Query<Language>

    fun getPushNotificationsWithoutContentDownloaded(): Query<PushNotification>

    fun updateReplyCount(replyCount: Int, id: Int)

    fun updateContentDownloaded(id: Int)

    /**
     * Counts come back as Query<Long>, not Int.
     */
    fun countPostsForThreadAndAppViewNodeId(threadId: Int, appViewNodeId: Int): Query<Long>

    /**
     * iconLocalPath may be null, matching the nullable iconLocalPath accepted by savePush.
     */
    fun updateIconPath(iconLocalPath: String?, id: Int)

    fun clearConversationsMessages()

    fun removeAppViewNode(appViewNodeId: Int)

    /**
     * Takes appViewNodeId before type, which is the reverse of getCurrentPage's order, even though
     * both are keyed by the same pair.
     */
    fun resetCurrentPage(appViewNodeId: Int, type: String)

    /**
     * appViewNodeId is nullable here, although getMinThreadDownloadDate and removeAppViewData
     * require a non-null value.
     */
    fun savePagination(
        currentPage: Int, lastPage: Int, perPage: Int, shown: Int, total: Int, appViewNodeId: Int?
    )

    fun getMinThreadDownloadDate(appViewNodeId: Int): Query<GetMinThreadDownloadDate>

    /**
     * Unlike most save methods, every parameter here is non-null.
     */
    fun insertUserAlert(
        action: String, alertId: Int, alertText: String, alertUrl: String, alertedUserId: Int,
        autoRead: Boolean, contentId: Int, contentType: String, eventDate: Int, readDate: Int,
        userId: Int, userName: String, user: String, viewDate: Int
    )

    /**
     * itemId and appViewNodeId are nullable, while id is required.
     */
    fun saveItemAppView(itemId: Int?, appViewNodeId: Int?, id: Int)

    /**
     * created is a Long while contentId and pushNotificationId are Int; icon and iconLocalPath are
     * the only nullable parameters.
     */
    fun savePush(
        iconLocalPath: String?, tag: String, url: String, body: String, icon: String?,
        title: String, created: Long, read: Boolean, type: String, contentId: Int,
        pushNotificationId: Int, isTest: Boolean, isConversation: Boolean, isThread: Boolean
    )

    fun savePhrase(languageId: Int, title: String, phraseText: String)

    fun countThreadsByAppViewNodeId(appViewNodeId: Int): Query<Long>

    fun getConversationById(conversationId: Int): Query<Conversation>

    fun clearNodes()

    fun updateDisplayedServer(id: Int)

    fun removeConversationMessages(conversationId: Int)

    fun getLanguagesWithoutMaster(): Query<Language>

    fun clearThreads()

    fun getAllConversations(): Query<Conversation>

    fun getThreadViewByIdAndAppViewNodeId(threadId: Int, appViewNodeId: Int): Query<ThreadView>

    /**
     * nodeId, parentNodeId, nodeName, displayOrder and insertOrder are nullable; the remaining
     * parameters are required.
     */
    fun saveNode(
        nodeId: Int?, nodeTypeId: String, parentNodeId: Int?, nodeName: String?, title: String,
        nodeDescription: String, displayInList: Boolean, displayOrder: Int?, insertOrder: Int?,
        isWatched: Boolean, unread: Int, messageCount: Int, discussionCount: Int
    )

    fun getPushNotificationsReadyForDisplay(): Query<PushNotification>

    fun removeThreadFromView(appViewNodeId: Int, threadId: Int)

    /**
     * readDate is a nullable Long, the same type saveThreadFull takes for readDate.
     */
    fun updateThreadReadDate(readDate: Long?, threadId: Int)

    fun getLastDownloadTimeForAppViewNodeId(appViewNodeId: Int): Query<GetLastDownloadTimeForAppViewNodeId>

    /**
     * appViewNodeId is required and comes last, so every saved post belongs to one view, the same
     * scoping that getPost and getPostsViewsPaged use when reading.
     */
    fun savePostFull(
        attachCount: Int?, attachments: String, canEdit: Boolean, canHardDelete: Boolean,
        canReact: Boolean, canSoftDelete: Boolean, canViewAttachments: Boolean,
        isFirstPost: Boolean, isLastPost: Boolean, lastEditDate: Int?, message: String,
        messageParsed: String, messageRendered: String, isReactedTo: Boolean, messageState: String,
        position: Int?, postDate: Int, postId: Int, reactionScore: Int, threadId: Int, userId: Int?,
        username: String, warningMessage: String, appViewNodeId: Int
    )

    fun getPushNotificationsDisplayedLocalButNotOnServer(): Query<PushNotification>

    fun updateDisplayedLocal(id: Int)

    /**
     * Current page is keyed by the type string together with appViewNodeId, as are
     * resetCurrentPage and savePageForType.
     */
    fun getCurrentPage(type: String, appViewNodeId: Int): Query<Int>

    fun getPhrasesStartingWith(prefix: String, languageId: Int): Query<Phrase>

    fun savePageForType(currentPage: Int, type: String, appViewNodeId: Int)

    fun removeAppViewData(appViewNodeId: Int)

    fun getPost(postId: Int, appViewNodeId: Int): Query<Post>

    fun getLastPushNotification(): Query<PushNotification>

    fun getLanguageById(id: Int): Query<Language>

    /**
     * userId and username are both nullable here, while ignoreUser and unignoreUser need a
     * non-null userId.
     */
    fun saveUser(
        avatarUrls: String, canBan: Boolean, canConverse: Boolean, canEdit: Boolean,
        canFollow: Boolean, canIgnore: Boolean, canPostProfile: Boolean, canViewProfile: Boolean,
        canViewProfilePosts: Boolean, canWarn: Boolean, customFieldsDTO: String?, isStaff: Boolean,
        isIgnored: Boolean, location: String?, messageCount: Int, reactionScore: Int,
        registerDate: Int, signature: String?, trophyPoints: Int, userId: Int?, userTitle: String?,
        username: String?, website: String?
    )

    fun clearLanguages()

    fun getUserAlertsPaged(limit: Long, offset: Long): Query<UserAlert>

    /**
     * Paired with unignoreUser, which takes the same userId.
     */
    fun ignoreUser(userId: Int)

    /**
     * firstPostId is nullable, matching the nullable firstPostId accepted by saveThreadFull.
     */
    fun updateFirstPostScore(firstPostReactionScore: Int, firstPostId: Int?)

    fun clearDisplayedPushNotifications()

    fun getAllNodesByType(nodeTypeId: String): Query<Node>

    fun updateWatching(isWatching: Boolean, threadId: Int)

    fun unignoreUser(userId: Int)

    fun getThreadsByThreadId(threadId: Int): Query<ForumThread>

    fun getPushNotificationById(id: Int): Query<PushNotification>

    fun clearPushNotifications()

    /**
     * readDate and hdnca_downloadDate are nullable Long, while postDate is Int;
     * countThreadsByAppViewNodeId returns Long.
     */
    fun saveThreadFull(
        appViewNodeId: Int, threadId: Int, postDate: Int, nodeId: Int, title: String,
        prefixId: Int?, userId: Int?, username: String, firstPostId: Int?, canReply: Boolean,
        canEdit: Boolean, canEditTags: Boolean, canHardDelete: Boolean, canSoftDelete: Boolean,
        canViewAttachments: Boolean, discussionOpen: Boolean, discussionState: String,
        discussionType: String, firstPostReactionScore: Int, lastPostDate: Int?,
        lastPostUserId: Int?, lastPostUsername: String, replyCount: Int, sticky: Boolean,
        viewCount: Int?, isUnread: Boolean, readDate: Long?, isWatching: Boolean,
        hdnca_downloadDate: Long?
    )

    /**
     * Takes no appViewNodeId, unlike resetCurrentPage and removeAppViewData.
     */
    fun clearPagination()
}
