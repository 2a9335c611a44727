/*
 * Keeps a local SQLite cache of forum data (nodes, threads, posts, users, conversations, alerts,
 * languages, ads and push notifications) behind one repository. Server DTOs come in through the
 * save methods, which flatten them into columns, encode nested values such as attachments,
 * avatars, users and recipients as strings with DtoJsonCodec, and usually run inside
 * database.transaction so that a batch, and any wipe before it, commits together. Reads go the
 * other way: get methods run one query and return rows, paged with the size from
 * globalVariablesKN.pageSize(), while observe methods turn queries into flows that emit again when
 * the cached tables change. Threads and posts are stored per app view node id, so the same thread
 * can appear in several views at once. The driver, the generated queries and the codec are built
 * once in init and shared by the methods.
 */
package app.cache

import com.ralvanix.xfnativeclient.sharedcode.helpers.DtoJsonCodec
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.language.LanguageDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.ChangeReactionDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.ThreadDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.ThreadsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.alerts.UserAlertsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.ConversationDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.ConversationMessageResultDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.ConversationMessagesDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.ConversationsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.nodes.AllNodesDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.PostDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.PostTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.PostsDTO

import cache.AppDatabase
import sqlitedriver.SqlDriver
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import com.squareup.sqldelight.runtime.coroutines.mapToOne

import app.prefs.SettingsRepository

import globals.GlobalVariables

import forum.model.Ad
import forum.model.Conversation
import forum.model.ConversationMessage
import forum.model.ForumService
import forum.model.GetLastDownloadTimeForAppViewNodeId
import forum.model.Language
import forum.model.Node
import forum.model.Post
import forum.model.PostView
import forum.model.PushNotification
import forum.model.ThreadView
import forum.model.UserAlert

import kotlinx.coroutines.flow.Flow

import kotlinx.datetime.Clock

/**
 * databaseDriverFactory is used only during init to open the driver for the database name from
 * globalVariablesKN; it is not kept as a field.
 */
class ForumCacheRepository(
    databaseDriverFactory: DatabaseHelper,
    private val globalVariablesKN: GlobalVariables,
    private val settingsRepository: SettingsRepository,
    private var rlogKN: Logger
) {
	private val queries: AppDatabase
	private val driver: SqlDriver
	/**
	 * The generated query object. Every read and write in this class goes through it, except
	 * resetSequence, which uses the raw driver.
	 */
	private val database: ForumService
	private val converter: DtoJsonCodec

    init {
        rlogKN.logWithTag("Database","inicializando bd")
	    // The driver must exist before AppDatabase can be built on it, and database is taken from
	    // that AppDatabase, so these assignments must stay in this order.
	    driver = databaseDriverFactory.createDriver(globalVariablesKN.databaseName())
	    queries = AppDatabase(driver)
        database=queries.appDatabaseQueries
	    converter = DtoJsonCodec()
    }

	/**
	 * Removes the table's row from sqlite_sequence, where SQLite keeps AUTOINCREMENT counters. The
	 * next id is then derived from the largest id left in the table, so after a clear the ids
	 * start again at 1. The table name is placed directly into the SQL text, and every caller in
	 * this class passes a fixed name.
	 */
	private fun resetSequence(tableName: String) {
		driver.execute(null, "delete from sqlite_sequence where name='$tableName'", 0)
	}

	private fun resetThreadSequence() = resetSequence("Thread")

	private fun resetUserAlertSequence() = resetSequence("UserAlert")

	/**
	 * Writes the thread row and its first post under the same app view node id. Only
	 * saveThreadWithFirstPost calls it, and that method supplies the transaction.
	 */
	private fun saveThreadAndFirstPost(
		thread: ThreadDTO,
		firstPost: PostDTO,
		nodeId: Int
	) {
		saveThreadDto(nodeId, thread)
		savePostDto(firstPost, nodeId)
	}

	/**
	 * Writes already cached Post rows back field for field. Each row keeps its own appViewNodeId
	 * and its already encoded attachments, unlike savePostDto, which encodes the attachments and
	 * takes the node id as a parameter.
	 */
	private fun savePostEntities(postEntities: List<Post>) {
		postEntities.forEach { post ->
			database.savePostFull(
				post.attachCount,
				post.attachments,
				post.canEdit,
				post.canHardDelete,
				post.canReact,
				post.canSoftDelete,
				post.canViewAttachments,
				post.isFirstPost,
				post.isLastPost,
				post.lastEditDate,
				post.message,
				post.messageParsed,
				post.messageRendered,
				post.isReactedTo,
				post.messageState,
				post.position,
				post.postDate,
				post.postId,
				post.reactionScore,
				post.threadId,
				post.userId,
				post.username,
				post.warningMessage,
				post.appViewNodeId
			)
		}
	}

	/**
	 * The app view node id comes from the caller rather than from the DTO, which is what lets one
	 * server post be cached once per view. The attachment list is encoded to a string before it is
	 * written.
	 */
	private fun savePostDto(postDto: PostDTO, appViewNodeId: Int) {
		database.savePostFull(
			postDto.attachCount,
			converter.encodeAttachmentList(postDto.attachmentDTOS),
			postDto.canEdit,
			postDto.canHardDelete,
			postDto.canReact,
			postDto.canSoftDelete,
			postDto.canViewAttachments,
			postDto.isFirstPost,
			postDto.isLastPost,
			postDto.lastEditDate,
			postDto.message,
			postDto.messageParsed,
			postDto.messageRendered,
			postDto.isReactedTo,
			postDto.messageState,
			postDto.position,
			postDto.postDate,
			postDto.postId,
			postDto.reactionScore,
			postDto.threadId,
			postDto.userId,
			postDto.username,
			postDto.warningMessage,
			appViewNodeId
		)
	}

	/**
	 * The last argument records the time of saving in epoch milliseconds, not a value from the
	 * server.
	 */
	private fun saveThreadDto(appViewNodeId: Int, it: ThreadDTO) {
		database.saveThreadFull(
			appViewNodeId,
			it.threadId,
			it.postDate,
			it.nodeId,
			it.title,
			it.prefixId,
			it.userId,
			it.username,
			it.firstPostId,
			it.canReply,
			it.canEdit,
			it.canEditTags,
			it.canHardDelete,
			it.canSoftDelete,
			it.canViewAttachments,
			it.discussionOpen,
			it.discussionState,
			it.discussionType,
			it.firstPostReactionScore,
			it.lastPostDate,
			it.lastPostUserId,
			it.lastPostUsername,
			it.replyCount,
			it.sticky,
			it.viewCount,
			it.hdIsUnread,
			it.hdReadDate,
			it.isWatching,
			Clock.System.now().toEpochMilliseconds()
		)
	}

	/**
	 * Avatar URLs and custom fields are nested objects, so they are encoded to strings. It is
	 * called only when a post DTO carries a user: for a thread's first post in saveThreads, and
	 * for each post in savePostsDto.
	 */
	private fun saveUserDto(userDto: UserDTO) {
		database.saveUser(
			converter.encodeAvatarUrls(userDto.avatarUrls),
			userDto.canBan,
			userDto.canConverse,
			userDto.canEdit,
			userDto.canFollow,
			userDto.canIgnore,
			userDto.canPostProfile,
			userDto.canViewProfile,
			userDto.canViewProfilePosts,
			userDto.canWarn,
			converter.encodeCustomFields(userDto.customFieldsDTO),
			userDto.isStaff,
			userDto.isIgnored,
			userDto.location,
			userDto.messageCount,
			userDto.reactionScore,
			userDto.registerDate,
			userDto.signature,
			userDto.trophyPoints,
			userDto.userId,
			userDto.userTitle,
			userDto.username,
			userDto.website
		)
	}

	/**
	 * Removes what is cached for one app view node and resets its stored current page for both
	 * "threads" and "posts". It opens no transaction of its own; saveThreads and clearNodeThreads
	 * call it inside theirs.
	 */
	private fun deleteTablesForNode(appViewNodeId: Int) {
		database.removeAppViewNode(appViewNodeId)
		database.clearAppView(appViewNodeId)
		database.removeAppViewData(appViewNodeId)
		database.resetCurrentPage(appViewNodeId, "threads")
		database.resetCurrentPage(appViewNodeId, "posts")
	}

	private fun resetConversationMessageSequence() = resetSequence("ConversationMessage")

	private fun resetConversationSequence() =resetSequence("Conversation")

	private fun resetNodeSequence() = resetSequence("Node")

	private fun resetPaginationSequence()=resetSequence("Pagination")

	private fun resetPostSequence() = resetSequence("Post")

	private fun resetPushNotificationSequence() = resetSequence("PushNotification")

	/**
	 * Messages are cleared before conversations. Every caller wraps this in a transaction, so both
	 * tables are emptied together.
	 */
	private fun clearConversations() {
		database.clearConversationsMessages()
		database.clearAllConversations()
	}

	/**
	 * Resets the counters of eight tables. This only makes sense once those tables are empty, as
	 * clearAllTablesInTransaction ensures before calling it.
	 */
	private fun resetAllSequences() {
		resetUserAlertSequence()
		resetPaginationSequence()
		resetPostSequence()
		resetThreadSequence()
		resetNodeSequence()
		resetConversationMessageSequence()
		resetConversationSequence()
		resetPushNotificationSequence()
	}

	fun getAlertsPage(nextPage: Int)
	:List<UserAlert>{
		val limit=globalVariablesKN.pageSize()
		// Page numbers start at 1. With a page size of 20, page 1 reads from offset 0, and page 3
		// skips 40 rows and reads the next 20.
		return database.getUserAlertsPaged(limit.toLong(), ((nextPage - 1) * limit).toLong())
			.executeAsList()
	}


	/**
	 * Emits the node's thread views and then a new list after each write that touches the queried
	 * tables. observeNodeThreadsPage builds the same flow.
	 */
	fun observeThreadsForNode(appViewNodeId: Int)
		: DataFlow<List<ThreadView>> =
		DataFlowFactory.wrap(database.getThreadViewsAppViewNodeId(appViewNodeId).asFlow().mapToList())


	fun getConversation(conversationId: Int): Conversation {
		// executeAsOne throws when no conversation with this id is cached, so the caller must know
		// that it exists.
		return database.getConversationById(conversationId).executeAsOne()
	}


fun getFirstConversationsPage():List<Conversation> {
	val page: Int = 1
	return getConversationsPage(page)
}

	/**
	 * Only calls resetCurrentPage for the given type. This is the same call deleteTablesForNode
	 * makes with "threads" and "posts".
	 */
	fun deleteByType(appViewNodeId: Int, type: String) = database.resetCurrentPage(appViewNodeId, type)

	fun getConversationMessagesPage(nextPage: Int, conversationId: Int): List<ConversationMessage> {
		val limit = globalVariablesKN.pageSize()
		// Same paging as getAlertsPage, restricted to one conversation: page 2 with size 20 gives
		// offset 20.
		val offset = (nextPage - 1) * limit

		return database.getConversationsMessagesPaged(
			conversationId = conversationId,
			limit = limit.toLong(),
			offset = offset.toLong()
		)
			.executeAsList()
	}
	/**
	 * The optional clear and all inserts share one transaction, so a refresh either replaces the
	 * whole alert list or leaves the old one in place. clearUserAlerts also resets the UserAlert
	 * counter, so the new rows get ids from 1. An alert without a user is stored with an empty
	 * string.
	 */
	fun saveUserAlerts(
		transporter: UserAlertsDTO,
		deleteExistingThreadsBeforeSavingNewOnes: Boolean
	) = database.transaction {
		if (deleteExistingThreadsBeforeSavingNewOnes) {
			clearUserAlerts()
		}
		transporter.alerts.forEach { alert ->
			val serializedUser = alert.user?.let(converter::serializeUser) ?: ""

			database.insertUserAlert(
				alert.action,
				alert.alertId,
				alert.alertText,
				alert.alertUrl,
				alert.alertedUserId,
				alert.autoRead,
				alert.contentId,
				alert.contentType,
				alert.eventDate,
				alert.readDate,
				alert.userId,
				alert.username,
				serializedUser,
				alert.viewDate
			)
		}
	}



	/**
	 * Returns only the first page, not every message of the conversation.
	 */
	fun getConversationMessages(conversationId: Int) = getConversationMessagesPage(1, conversationId)




	/**
	 * Stores a single message. Its rendered text comes from messageCompanionDTO, the other part of
	 * the result, and not from the message itself.
	 */
	fun saveConversationMessage(
		postTransporter: ConversationMessageResultDTO) {
		val message = postTransporter.message
		val serializedUser = message.user?.let(converter::serializeUser) ?: ""
		val serializedAttachments = converter.encodeAttachmentList(message.attachments)
		database.saveConversationMessages(
			message.attachCount,
			message.canEdit,
			message.canReact,
			message.conversationId,
			message.isReactedTo,
			message.message,
			postTransporter.messageCompanionDTO.message_rendered,
			message.messageDate,
			message.messageId,
			message.reactionScore,
			serializedUser,
			message.userId,
			message.username,
			serializedAttachments
		)
	}



	fun getConversationsPage(nextPage: Int):List<Conversation> {
		val limit = globalVariablesKN.pageSize()
		val offset = (nextPage - 1) * limit

		return database.getConversationsPaged(limit.toLong(), offset.toLong())
			.executeAsList()
	}



	/**
	 * When the flag is set, the conversation to clear is taken from the first message. The list
	 * must then be non-empty, because first() throws on an empty list, and all messages are
	 * assumed to share that conversation.
	 */
	fun saveConversationMessages(
		transporter: ConversationMessagesDTO,
		deleteExistingThreadsBeforeSavingNewOnes: Boolean
	) = database.transaction {
		if (deleteExistingThreadsBeforeSavingNewOnes) {

			val message = transporter.messages.first()
			deleteConversation(message.conversationId)
		}
		transporter.messages.forEachIndexed { index, dto ->
			val serializedUser = dto.user?.let(converter::serializeUser) ?: ""
			val serializedAttachments = converter.encodeAttachmentList(dto.attachments)
			// Rendered text is paired with messages by index, so messagesCompanion needs at least
			// as many entries as messages, in the same order.
			val renderedMessage = transporter.messagesCompanion[index].message_rendered
			database.saveConversationMessages(
				dto.attachCount,
				dto.canEdit,
				dto.canReact,
				dto.conversationId,
				dto.isReactedTo,
				dto.message,
				renderedMessage,
				dto.messageDate,
				dto.messageId,
				dto.reactionScore,
				serializedUser,
				dto.userId,
				dto.username,
				serializedAttachments
			)
		}
	}



	/**
	 * Reads the stored current page for this type and node, and returns 0 when no row exists.
	 */
	fun countByType(
		appViewNodeId: Int,
		type: String
	) = database.getCurrentPage(type, appViewNodeId).executeAsOneOrNull()?.toInt() ?: 0

	/**
	 * Recipients are encoded to one string, and a missing starter becomes an empty string.
	 */
	fun saveConversation(it: ConversationDTO) {
		val serializedRecipients = converter.encodeRecipientList(it.recipients)
		val serializedUser = it.starter?.let(converter::serializeUser) ?: ""
		database.saveConversation(
			canEdit = it.canEdit,
			canInvite = it.canInvite,
			canReply = it.canReply,
			canUploadAttachment = it.canUploadAttachment,
			conversationId = it.conversationId,
			conversationOpen = it.conversationOpen,
			firstMessageId = it.firstMessageId,
			isStarred = it.isStarred,
			lastMessageDate = it.lastMessageDate,
			lastMessageId = it.lastMessageId,
			lastMessageUserId = it.lastMessageUserId,
			openInvite = it.openInvite,
			recipientCount = it.recipientCount,
			recipients = serializedRecipients,
			replyCount = it.replyCount,
			startDate = it.startDate,
			starter = serializedUser,
			title = it.title,
			userId = it.userId,
			username = it.username,
		)
	}

	fun getFirstThreadsPage(appViewNodeId: Int) = getThreadsPage(1, appViewNodeId)

	/**
	 * With the flag set, messages and conversations are both cleared before the new page is
	 * written, all in one transaction.
	 */
	fun saveConversations(transporter: ConversationsDTO, deleteExistingBeforeSavingNewOnes: Boolean) = database.transaction {
		if (deleteExistingBeforeSavingNewOnes) {
			clearConversations()
		}
		transporter.conversations.forEach(::saveConversation)
	}

	fun getLanguageByCode(code: String) = database.getLanguage(code).executeAsOneOrNull()

	/**
	 * Each language is saved first, then its phrases keyed by that language's id. Nothing is
	 * cleared here; clearLanguagesAndPhrases is the separate step that empties both tables.
	 */
	fun saveLanguages(transporter: List<LanguageDTO>) = database.transaction {
		transporter.forEach { language ->
			database.saveLanguage(
				language.id,
				language.title,
				language.code,
				language.textDirection
			)
			language.phrases.forEach { phrase ->
				database.savePhrase(
					language.id,
					phrase.title,
					phrase.phraseText
				)
			}
		}
	}

	fun getLanguageById(languageId: Int): Language? {
		return database.getLanguageById(languageId).executeAsOneOrNull()
	}

	fun saveNodes(nodes: AllNodesDTO) {

		rlogKN.logMessage("saving threads table")
		database.transaction {
			// The index in nodesFlat is stored with each node, which keeps the flattened order. A
			// node without hdncaExtra is stored as not watched, with zero unread, message and
			// discussion counts. The log message says threads, but the rows written are nodes.
			nodes.nodesFlat.forEachIndexed { index, nodeDTOFlat ->
				val node = nodeDTOFlat.node
				database.saveNode(
					node.nodeId,
					node.nodeTypeId,
					node.parentNodeId,
					node.nodeName,
					node.title,
					node.description,
					node.displayInList,
					node.displayOrder,
					index,
					node.hdncaExtra?.isWatched ?: false,
					node.hdncaExtra?.unread ?: 0,
					node.hdncaExtra?.messageCount ?: 0,
					node.hdncaExtra?.discussionCount ?: 0
				)
			}
		}
	}

	fun getLanguages(): List<Language> {
		return database.getLanguagesWithoutMaster().executeAsList()
	}



	fun insertPushNotification(
		tag:String,
		url:String,
		body:String,
		icon:String?,
		title:String,
		type:String,
		contentId:Int,
		pushNotificationId:Int,
		localIconPath: String? = null
	) : PushNotification {

		// Exactly one of the three flags ends up true. Type "test" sets test,
		// "conversation_message" sets conversation, and any other string sets other.
		val test=type=="test"
		val conversation=type=="conversation_message"
		val other=!test && !conversation

		database.savePush(
				localIconPath, tag, url, body, icon, title,
			Clock.System.now().toEpochMilliseconds()
			, false, type, contentId, pushNotificationId,
				test,
				conversation,
				other)
	// The result is read back with getLastPushNotification rather than built from the arguments.
	return database.getLastPushNotification().executeAsOne()
	}

	/**
	 * Runs getMinThreadDownloadDate for the view. isThreadListExpired reads minDate from its
	 * single row.
	 */
	fun getAppViewNode(appViewNodeId: Int) = database.getMinThreadDownloadDate(appViewNodeId).executeAsOne()

	fun getNode(nodeId: Int) = database.getNodeById(nodeId).executeAsOne()

	fun getNodeCopy(nodeId: Int) = database.getNodeById(nodeId).executeAsOne()



	/**
	 * Everything happens in one transaction. First the view is optionally wiped. Then each thread
	 * is saved together with its first post and, when present, that post's author. Finally one
	 * pagination row is saved for the view. The wipe and the new rows commit together, so flows on
	 * the view do not emit an empty list in between.
	 */
	fun saveThreads(
		transporter: ThreadsDTO,
		appViewNodeId: Int,
		deleteExistingThreadsBeforeSavingNewOnes: Boolean = false
	) {
		rlogKN.logMessage("saving threads transporter in transaction")
		database.transaction {
			if (deleteExistingThreadsBeforeSavingNewOnes) {
				deleteTablesForNode(appViewNodeId)
			}
			transporter.threads.forEach { thread ->
				saveThreadDto(appViewNodeId, thread)
				savePostDto(thread.hdFirstPost, appViewNodeId)
				thread.hdFirstPost.userDTO?.let{
					saveUserDto(it)
				}



			}
			val pagination = transporter.pagination
			database.savePagination(
				pagination.currentPage,
				pagination.lastPage,
				pagination.perPage,
				pagination.shown,
				pagination.total,
				appViewNodeId
			)
		}
	}

	fun getForums() = database.getAllNodesByType("Forum").executeAsList()

	fun observeForums(): DataFlow<List<Node>>
		= DataFlowFactory.wrap(database.getAllNodesByType("Forum").asFlow().mapToList())


	/**
	 * The post is saved once for every cached thread row with that thread id, one per app view.
	 * The reply count is then set to the post count for that thread and view minus one: 5 cached
	 * posts give 4 replies. m.id is the local row id, not the thread id.
	 */
	fun savePosts(transporter: PostTransporter) = database.transaction {
		val post=transporter.post
			val viewList=database.getThreadsByThreadId(post.threadId).executeAsList()
		viewList.forEach { m->
			savePostDto(post, m.appViewNodeId)
			val total=database.countPostsForThreadAndAppViewNodeId(m.threadId, m.appViewNodeId).executeAsOne()
			database.updateReplyCount(total.toInt()-1,m.id)

		}
	}

	fun getPhraseText(key: String, languageId: Int): String? =
		database.getPhrase(key, languageId).executeAsOneOrNull()?.phraseText

	/**
	 * All six writes share one transaction, so the thread shows up in the given view and in every
	 * reserved view, or in none of them.
	 */
	fun saveThreadWithFirstPost(
		thread: ThreadDTO,
		appViewNodeId: Int,
		firstPost: PostDTO
	) = database.transaction {
		saveThreadAndFirstPost(thread, firstPost, appViewNodeId)
		// Also stored under the reserved negative app view ids
		saveThreadAndFirstPost(thread, firstPost, -1)
		saveThreadAndFirstPost(thread, firstPost, -2)
		saveThreadAndFirstPost(thread, firstPost, -3)
		saveThreadAndFirstPost(thread, firstPost, -4)
		saveThreadAndFirstPost(thread, firstPost, -5)
	}

    /**
     * The trailing % turns the prefix into a starts-with pattern for getPhrasesStartingWith.
     */
    fun getPhraseTextsByPrefix(prefix: String, languageId: Int) =
	    database.getPhrasesStartingWith("$prefix%", languageId).executeAsList().map { it.phraseText }

    /**
     * countByType reads back a current page with the same type and node id pair.
     */
    fun savePagination(
	    appViewNodeId: Int,
	    type: String,
	    currentPage: Int
    ) = database.savePageForType(currentPage, type, appViewNodeId)


	/**
	 * Throws if the post is not cached for that view. hasPost is the non-throwing check.
	 */
	fun getPostView(appViewNodeId: Int, postId: Int) = database.getPost(postId, appViewNodeId).executeAsOne()

	fun observeUserAlerts(): DataFlow<List<UserAlert>> =
	DataFlowFactory.wrap(database.getAllUserAlerts().asFlow().mapToList())

	fun getThreadPostsPage(
		page: Int,
		appViewNodeId: Int,
		threadId: Int
	): List<PostView> {
		val limit = globalVariablesKN.pageSize()
		// Paging as in getThreadsPage, limited to one thread inside one view.
		val offset = (page - 1) * limit

		return database.getPostsViewsPaged(appViewNodeId, threadId, limit.toLong(), offset.toLong())
			.executeAsList()
	}

	/**
	 * Takes no page argument and runs the same query as observeThreadsForNode.
	 */
	fun observeNodeThreadsPage(
		appViewNodeId: Int
	) : DataFlow<List<ThreadView>>
		 = DataFlowFactory.wrap(database.getThreadViewsAppViewNodeId(appViewNodeId).asFlow().mapToList())


	fun getNotification(id: Int) = database.getPushNotificationById(id).executeAsOne()

	/**
	 * Emits the whole conversation with no paging, unlike getConversationMessagesPage.
	 */
	fun observeConversationMessages(conversationId: Int) :  DataFlow<List<ConversationMessage>> =
	 DataFlowFactory.wrap(database.getAllConversationsMessages(conversationId)
		.asFlow()
		 .mapToList()
		)


	fun getAllNotifications() = database.getPushNotificationsWithoutContentDownloaded().executeAsList()

	fun observeConversationsList(): DataFlow<List<Conversation>>
		 = DataFlowFactory.wrap(	database.getAllConversations()
		.asFlow()
		.mapToList())





	fun getPendingNotifications() = database.getPushNotificationsDisplayedLocalButNotOnServer().executeAsList()

	fun getNotificationList() = database.getPushNotificationsReadyForDisplay().executeAsList()




	/**
	 * Unlike the other observe methods, this returns a plain Flow, and mapToOne expects exactly
	 * one row each time the query runs.
	 */
	fun observeThreadView(appViewNodeId: Int): Flow<GetLastDownloadTimeForAppViewNodeId> =
		database.getLastDownloadTimeForAppViewNodeId(appViewNodeId)
		.asFlow()
		.mapToOne()


	/**
	 * Uses both the view id and the thread id from the ThreadView, so only that view's copy of the
	 * posts is observed, with no paging.
	 */
	fun observeThreadPosts(
		thread: ThreadView
	)
	= DataFlowFactory.wrap(database.getAllPostViewForThread(thread.appViewNodeId, thread.threadId).asFlow().mapToList())




	fun getUnsentNotifications() = database.getPushNotificationsWithoutImageDownloaded().executeAsList()






	/**
	 * Uses executeAsOneOrNull, so a missing thread gives false instead of an exception.
	 * getThreadView is the throwing form.
	 */
	fun isThreadCached(
		threadId: Int,
		appViewNodeId: Int
	) = database.getThreadViewByIdAndAppViewNodeId(threadId, appViewNodeId).executeAsOneOrNull() != null



	fun getThreadView(threadId: Int, appViewNodeId: Int): ThreadView {
		// The ids are logged before executeAsOne, so a lookup that throws can still be traced in
		// the log.
		rlogKN.logWithTag("getThreadViewByIdAndAppViewNodeId","threadId: $threadId appviewNodeId: $appViewNodeId")
	return	database.getThreadViewByIdAndAppViewNodeId(threadId, appViewNodeId).executeAsOne()
	}





	fun deleteUserData(userId: Int) = database.unignoreUser(userId)




	/**
	 * Both updates use the same postId and the same score in one transaction, so they are stored
	 * together or not at all.
	 */
	fun applyReactionChange(postId: Int, reactionTransporter: ChangeReactionDTO) = database.transaction {
		database.updatePostReaction(
			reactionTransporter.hasReaction,
			reactionTransporter.reactionScore,
			postId
		)
		database.updateFirstPostScore(
			reactionTransporter.reactionScore,
			postId
		)
	}

	fun getThreadByLocalId(localId: Int)
	= database.getThreadViewByLocalId(localId).executeAsOne()




	/**
	 * With a page size of 20, page 2 of a view skips 20 thread views and returns at most 20.
	 */
	fun getThreadsPage(
		page: Int,
		appViewNodeId: Int
		) : List<ThreadView>{
		val limit = globalVariablesKN.pageSize()
		val offset = (page - 1) * limit
		return database.getThreadViewsPaged(appViewNodeId, limit.toLong(), offset.toLong()).executeAsList()
	}




	fun updateItemNode(
		itemId: Int?,
		appViewNodeId: Int?,
		id: Int
	) = database.saveItemAppView(itemId,appViewNodeId,id)






	fun deleteUserPosts(userId: Int) = database.ignoreUser(userId)



	fun setThreadWatching(threadId: Int, watching: Boolean) = database.updateWatching(watching,threadId)


	/**
	 * Ads are inserted without clearing first. clearAdsTable is the separate wipe.
	 */
	fun saveAds(ads: List<Ad>) {
		rlogKN.logMessage("inserting ads")
		database.transaction {

			ads.forEach { ad ->
				database.saveAd(
					ad.active,
					ad.admobUnitId,
					ad.created,
					ad.createdDate,
					ad.height,
					ad.id,
					ad.name,
					ad.os,
					ad.position,
					ad.positionName,
					ad.repeatEach,
					ad.type);
			}

		}
	}



	/**
	 * The wipe runs only when the flag is set and at least one post arrived. The thread to clear
	 * is taken from the first post, so the page is assumed to belong to one thread. An empty page
	 * with the flag set leaves the cache unchanged.
	 */
	fun savePostsDto(
		transporter: PostsDTO,
		appViewNodeId: Int,
		deleteExistingBeforeSavingNewOnes: Boolean
	) = database.transaction {
		if (deleteExistingBeforeSavingNewOnes) {
			if (transporter.posts.isNotEmpty()){
				deleteThreadPosts(
					transporter.posts.first().threadId,
					appViewNodeId
				)

			}
		}
		transporter.posts.forEach { thread ->
			savePostDto(thread, appViewNodeId)
			thread.userDTO?.let(::saveUserDto)
		}
	}



	fun savePostTransporter(postTransporter: PostTransporter) = database.transaction {
		with(postTransporter) {
			with (post) {
				val viewList=database.getThreadsByThreadId(threadId).executeAsList()
				// For each app view holding the thread, the cached posts are read before the
				// thread is removed from that view. Then the old posts are written back, followed
				// by the new post. Reading after the removal would lose the old posts.
				viewList.forEach { m->
					val posts=database.getAllPostsByThreadAndNode(threadId,m.appViewNodeId).executeAsList()
					database.removeThreadFromView(m.appViewNodeId,threadId)
					// These rows carry the appViewNodeId they were read with, m.appViewNodeId, so
					// they return to the same view.
					savePostEntities(posts)
					savePostDto(post, m.appViewNodeId)
					val total=database.countPostsForThreadAndAppViewNodeId(m.threadId, m.appViewNodeId).executeAsOne()
					// One is subtracted from the Long count before it is narrowed to Int. With 6
					// posts, the stored reply count is 5.
					database.updateReplyCount((total-1).toInt(),m.id)

				}
			}
		}
	}



	/**
	 * Languages and phrases are cleared in one transaction, so neither is left without the other.
	 */
	fun clearLanguagesAndPhrases() = database.transaction {
		database.clearLanguages()
		database.clearPhrases()
	}

	/**
	 * With threadListExpirationMinutes at 30, the limit is 30 * 60 * 1000 = 1,800,000 ms: a view
	 * saved 31 minutes ago is expired and one saved 29 minutes ago is not. A null minDate counts
	 * as 0, so a view with no download time is always expired.
	 */
	fun isThreadListExpired(appViewNodeId: Int): Boolean {
		val expiration =
			settingsRepository.getOptions().general.threadListExpirationMinutes
		return Clock.System.now().toEpochMilliseconds() -
			(getAppViewNode(appViewNodeId).minDate
				?:0L) > expiration * 60 * 1000
	}


	fun clearAdsTable() {
		rlogKN.logMessage("deleting ads table")
		database.clearAds()
	}



	/**
	 * The query returns a Long, hence the comparison with 0L.
	 */
	fun isNodeEmpty(appViewNodeId: Int) = database.countThreadsByAppViewNodeId(appViewNodeId).executeAsOne() == 0L


	/**
	 * Has no transaction of its own. When saveUserAlerts calls it, both steps run inside that
	 * method's transaction.
	 */
	fun clearUserAlerts() {
		database.clearUserAlerts()
		resetUserAlertSequence()
	}




	/**
	 * This method and the other mark methods update one flag by id and then read the row again, so
	 * the caller gets the stored state rather than the object passed in. executeAsOne throws if
	 * the row is gone.
	 */
	fun markNotificationRead(notification: PushNotification) : PushNotification {
		database.updateContentDownloaded(notification.id)
	return  database.getPushNotificationById(notification.id).executeAsOne()}




	/**
	 * Empties posts, threads, nodes, alerts, push notifications, conversations and pagination,
	 * then resets their counters in the same transaction. Languages, phrases and ads are left in
	 * place.
	 */
	fun clearAllTablesInTransaction() {
		database.transaction {
			rlogKN.logMessage("deleting all tables in transaction")
			database.clearPosts()
			database.clearThreads()
			database.clearNodes()
			database.clearUserAlerts()
			database.clearPushNotifications()
			clearConversations()
			database.clearPagination()
			// The UserAlert counter is reset here, so calling database.clearUserAlerts directly
			// above, rather than this class's clearUserAlerts, loses nothing.
			resetAllSequences()
		}
	}


	fun markNotificationSeen(notification: PushNotification): PushNotification {
		database.updateDisplayedLocal(notification.id)
		return  database.getPushNotificationById(notification.id).executeAsOne()}


	fun markNotificationDismissed(notification: PushNotification): PushNotification {
		database.updateDisplayedServer(notification.id)
	return	database.getPushNotificationById(notification.id).executeAsOne() }


	/**
	 * Clears only conversations and their messages; the transaction makes the two deletes commit
	 * together.
	 */
	fun clearContent() {
		database.transaction {
		clearConversations()
	}
	}


	fun updateNotificationIcon(
		localIconPath: String?,
		notification: PushNotification
	): PushNotification {
		// A null localIconPath is passed through unchanged to updateIconPath.
		database.updateIconPath(localIconPath, notification.id)
		return database.getPushNotificationById(notification.id).executeAsOne()}


	/**
	 * saveConversationMessages calls this when it refreshes a conversation from its first page.
	 */
	fun deleteConversation(conversationId: Int) = database.removeConversationMessages(conversationId)





	fun updateThreadReadDate(threadId: Int,readDate: Long) {
		// The query takes the read date first and the thread id second.
		database.updateThreadReadDate(readDate,threadId)
	}


	fun clearNotificationsTable() {
		 database.clearDisplayedPushNotifications()
	}




	/**
	 * Checks one post in one view without throwing when it is missing.
	 */
	fun hasPost(postId: Int, appViewNodeId: Int) = database.getPost(postId, appViewNodeId).executeAsOneOrNull() != null





	/**
	 * Unlike clearThreads and clearUserAlerts, this does not reset the table's counter.
	 */
	fun clearNodesTable() {
		rlogKN.logMessage("deleting nodes  table")
		database.clearNodes()
	}


	/**
	 * Wraps the per-view wipe in its own transaction, so the removals and both page resets commit
	 * together.
	 */
	fun clearNodeThreads(appViewNodeId: Int) = database.transaction {
		deleteTablesForNode(appViewNodeId)
	}



	/**
	 * Runs outside any transaction of its own. savePostsDto calls it inside its transaction before
	 * writing a fresh first page.
	 */
	fun deleteThreadPosts(threadId: Int, appViewNodeId: Int) = database.removeThreadFromView(appViewNodeId, threadId)






	/**
	 * Clears the table and then resets its counter, as two separate steps with no transaction
	 * around them.
	 */
	fun clearThreads() {
		rlogKN.logMessage("deleting threads table")
		database.clearThreads()
		resetThreadSequence()
	}



	fun getAds(): List<Ad> {
		return database.getAds().executeAsList()
	}



	/**
	 * Page 1 with offset 0, the same as calling getAlertsPage(1).
	 */
	fun getFirstAlertsPage() = getAlertsPage(1)


}
