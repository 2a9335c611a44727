package forum.model

// Queries over the app's locally stored forum data.
interface ForumService : h9.e_2 {
    /**
     * The clear functions take no argument, while the delete functions are narrowed by an id, a
     * userId or an appViewNodeId.
     */
    fun clearAds()

    /**
     * Thread and post lookups pair the item id with appViewNodeId, so the same thread id is
     * queried separately for each appViewNodeId.
     */
    fun selectPostViewByThread(threadId: Int, appViewNodeId: Int): h9.a_2<PostView>

    /**
     * Paged queries take limit and offset as Long; selectConversations has no limit.
     */
    fun selectConversationsPage(limit: Long, offset: Long): h9.a_2<Conversation>

    fun selectConversationMessages(conversationId: Int): h9.a_2<ConversationMessage>

    fun selectThreadById(id: Int): h9.a_2<ForumThread>

    fun selectPhraseByTitle(title: String, languageId: Int): h9.a_2<Phrase>

    fun clearConversations()

    fun selectThreadInfo(threadId: Int, nodeId: Int): h9.a_2<ThreadInfo>

    /**
     * The id is nullable here and in the other insert functions that accept one, so callers may
     * pass null.
     */
    fun insertLanguage(id: Int?, title: String, code: String, textDirection: String)

    fun selectNodeById(id: Int): h9.a_2<Node>

    fun selectConversationMessagesPage(conversationId: Int, limit: Long, offset: Long): h9.a_2<ConversationMessage>

    fun selectAllNodes(): h9.a_2<Node>

    fun selectAds(): h9.a_2<Ad>

    fun deleteThreadsByAppViewNode(appViewNodeId: Int)

    fun insertConversation(
        canEdit: Boolean, canInvite: Boolean, canReply: Boolean, canUploadAttachment: Boolean,
        conversationId: Int?, conversationOpen: Boolean, firstMessageId: Int, isStarred: Boolean,
        lastMessageDate: Int, lastMessageId: Int, lastMessageUserId: Int, openInvite: Boolean,
        recipientCount: Int, recipients: String, replyCount: Int, startDate: Int, starter: String,
        title: String, userId: Int, username: String
    )

    fun insertAd(
        active: Boolean,
        admobUnitId: String,
        created: Int,
        createdDate: String,
        height: Int,
        id: Int?,
        name: String,
        os: String,
        position: Int,
        positionName: String,
        repeatEach: Int,
        type: String
    )

    fun selectNotifications(): h9.a_2<Notification>

    fun selectThreadsPage(appViewNodeId: Int, limit: Long, offset: Long): h9.a_2<ForumThread>

    /**
     * Unlike insertConversation, every parameter here is non-null, including conversationId and
     * messageId.
     */
    fun insertConversationMessage(
        attachCount: Int, canEdit: Boolean, canReact: Boolean, conversationId: Int, isReactedTo: Boolean,
        message: String, companionMessage: String, messageDate: Int, messageId: Int, reactionScore: Int,
        user: String, userId: Int, username: String, attachments: String
    )

    fun selectThreadsByAppViewNode(appViewNodeId: Int): h9.a_2<ForumThread>

    fun selectPosts(appViewNodeId: Int, threadId: Int): h9.a_2<Post>

    fun clearPosts()

    fun updatePostReaction(isReactedTo: Boolean, reactionScore: Int, postId: Int)

    fun selectPostsPage(appViewNodeId: Int, threadId: Int, limit: Long, offset: Long): h9.a_2<Post>

    fun clearPhrases()

    fun clearAlerts()

    fun selectLanguageByCode(code: String): h9.a_2<Language>

    fun selectForumNodes(): h9.a_2<Node>

    fun updateReplyCount(replyCount: Int, id: Int)

    fun deleteAd(id: Int)

    /**
     * Returns Long, while post and message dates elsewhere are Int; updateThreadReadDate takes a
     * nullable Long.
     */
    fun selectThreadReadDate(threadId: Int, appViewNodeId: Int): h9.a_2<Long>

    fun updateIconLocalPath(iconLocalPath: String?, id: Int)

    fun clearConversationMessages()

    fun deletePostsByAppViewNode(appViewNodeId: Int)

    fun deleteAppViewItems(appViewNodeId: Int, type: String)

    /**
     * appViewNodeId is nullable here, although selectPagination and deletePaginationByAppViewNode
     * require a non-null value.
     */
    fun insertPagination(currentPage: Int, lastPage: Int, perPage: Int, shown: Int, total: Int, appViewNodeId: Int?)

    fun selectPagination(appViewNodeId: Int): h9.a_2<Pagination>

    fun insertAlert(
        action: String, alertId: Int, alertText: String, alertUrl: String, alertedUserId: Int,
        autoRead: Boolean, contentId: Int, contentType: String, eventDate: Int, readDate: Int,
        userId: Int, userName: String, user: String, viewDate: Int
    )

    /**
     * itemId and appViewNodeId may be null; id may not.
     */
    fun insertAppViewItem(itemId: Int?, appViewNodeId: Int?, id: Int)

    fun insertPushNotification(
        iconLocalPath: String?, tag: String, url: String, body: String, icon: String?, title: String,
        created: Long, read: Boolean, type: String, contentId: Int, pushNotificationId: Int,
        isTest: Boolean, isConversation: Boolean, isThread: Boolean
    )

    fun insertPhrase(languageId: Int, title: String, phraseText: String)

    fun selectLastDownloadDate(appViewNodeId: Int): h9.a_2<Long>

    fun selectConversation(conversationId: Int): h9.a_2<Conversation>

    fun clearNodes()

    fun deleteThread(id: Int)

    fun deleteConversationMessages(conversationId: Int)

    fun selectLanguages(): h9.a_2<Language>

    fun clearThreads()

    fun selectConversations(): h9.a_2<Conversation>

    fun selectThread(threadId: Int, appViewNodeId: Int): h9.a_2<ForumThread>

    fun insertNode(
        nodeId: Int?, nodeTypeId: String, parentNodeId: Int?, nodeName: String?, title: String,
        nodeDescription: String, displayInList: Boolean, displayOrder: Int?, insertOrder: Int?,
        isWatched: Boolean, unread: Int, messageCount: Int, discussionCount: Int
    )

    fun selectUnreadNodes(): h9.a_2<Node>

    fun deletePosts(appViewNodeId: Int, threadId: Int)

    fun updateThreadReadDate(readDate: Long?, threadId: Int)

    fun selectAppViewState(appViewNodeId: Int): h9.a_2<AppViewState>

    fun insertPost(
        attachCount: Int?, attachments: String, canEdit: Boolean, canHardDelete: Boolean,
        canReact: Boolean, canSoftDelete: Boolean, canViewAttachments: Boolean, isFirstPost: Boolean,
        isLastPost: Boolean, lastEditDate: Int?, message: String, messageParsed: String,
        messageRendered: String, isReactedTo: Boolean, messageState: String, position: Int?,
        postDate: Int, postId: Int, reactionScore: Int, threadId: Int, userId: Int?,
        username: String, warningMessage: String, appViewNodeId: Int
    )

    fun selectVisibleNodes(): h9.a_2<Node>

    fun deleteNotification(id: Int)

    /**
     * Current page is keyed by the type string together with appViewNodeId, as are
     * deleteAppViewItems and updateCurrentPage.
     */
    fun selectCurrentPage(type: String, appViewNodeId: Int): h9.a_2<Int>

    fun selectPhrasesByPrefix(prefix: String, languageId: Int): h9.a_2<Phrase>

    fun updateCurrentPage(currentPage: Int, type: String, appViewNodeId: Int)

    fun deletePaginationByAppViewNode(appViewNodeId: Int)

    fun selectPostView(postId: Int, appViewNodeId: Int): h9.a_2<PostView>

    fun selectListedNodes(): h9.a_2<Node>

    fun selectLanguageById(id: Int): h9.a_2<Language>

    fun insertUser(
        avatarUrls: String, canBan: Boolean, canConverse: Boolean, canEdit: Boolean, canFollow: Boolean,
        canIgnore: Boolean, canPostProfile: Boolean, canViewProfile: Boolean, canViewProfilePosts: Boolean,
        canWarn: Boolean, customFieldsDTO: String?, isStaff: Boolean, isIgnored: Boolean,
        location: String?, messageCount: Int, reactionScore: Int, registerDate: Int,
        signature: String?, trophyPoints: Int, userId: Int?, userTitle: String?,
        username: String?, website: String?
    )

    fun clearLanguages()

    fun selectNotificationsPage(limit: Long, offset: Long): h9.a_2<Notification>

    fun deleteUser(userId: Int)

    /**
     * firstPostId is nullable, matching the nullable firstPostId accepted by insertThread.
     */
    fun updateFirstPostReactionScore(firstPostReactionScore: Int, firstPostId: Int?)

    fun clearUsers()

    fun selectNodesByType(nodeTypeId: String): h9.a_2<NodeEntry>

    fun updateWatching(isWatching: Boolean, threadId: Int)

    fun deleteAlertsByUser(userId: Int)

    fun selectThreadInfoById(threadId: Int): h9.a_2<ThreadInfo>

    fun selectChildNodes(nodeId: Int): h9.a_2<NodeEntry>

    fun clearNotifications()

    /**
     * readDate and hdnca_downloadDate are nullable Long, while postDate is Int;
     * selectLastDownloadDate returns Long.
     */
    fun insertThread(
        appViewNodeId: Int, threadId: Int, postDate: Int, nodeId: Int, title: String, prefixId: Int?,
        userId: Int?, username: String, firstPostId: Int?, canReply: Boolean,
        canEdit: Boolean, canEditTags: Boolean, canHardDelete: Boolean, canSoftDelete: Boolean,
        canViewAttachments: Boolean, discussionOpen: Boolean, discussionState: String,
        discussionType: String, firstPostReactionScore: Int, lastPostDate: Int?,
        lastPostUserId: Int?, lastPostUsername: String, replyCount: Int, sticky: Boolean,
        viewCount: Int?, isUnread: Boolean, readDate: Long?, isWatching: Boolean,
        hdnca_downloadDate: Long?
    )

    fun clearPagination()
}
