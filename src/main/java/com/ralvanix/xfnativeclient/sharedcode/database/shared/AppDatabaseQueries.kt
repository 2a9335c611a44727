/*
 * Implements ForumService on top of a SQLite driver. Each read returns a SQLDelight Query, built
 * either by the Query factory or by a private inner class that re-runs parameterised SQL on
 * execute. A mapper turns each cursor row into a model, or into any type the caller chooses. Each
 * write runs one INSERT, UPDATE or DELETE and then calls notifyQueries with the listener lists of
 * every query the change can affect, so the pairing of a write with its lists decides which live
 * results refresh. Mappers read columns by position, so model constructors must follow table or
 * view column order. Push rows move through flag columns: icon stored, content stored, shown
 * locally, shown on server, then cleared.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.`internal`.copyOnWriteList
import com.squareup.sqldelight.db.SqlCursor
import sqlitedriver.SqlDelightDriver
import sqlitedriver.SqlDriver
import forum.model.Ad
import forum.model.Conversation
import forum.model.ConversationMessage
import forum.model.ForumService
import forum.model.ForumThread
import forum.model.GetLastDownloadTimeForAppViewNodeId
import forum.model.GetMinThreadDownloadDate
import forum.model.Language
import forum.model.Node
import forum.model.Phrase
import forum.model.Post
import forum.model.PostView
import forum.model.PushNotification
import forum.model.ThreadView
import forum.model.UserAlert

/**
 * Extends TransacterImpl, so transactions and notifyQueries come from SQLDelight. The driver is
 * wrapped in a new SqlDelightDriver for the transacter and for each factory-built Query, while
 * statements and the inner query classes use driver directly.
 */
internal class AppDatabaseQueries(
  private val database: SharedDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(SqlDelightDriver(driver)), ForumService {
  /**
   * Listener lists. A Query built with one of these lists joins it once observed, and a
   * notifyQueries call that names the list tells those queries their data changed. copyOnWriteList
   * lets listeners be added while a notification iterates. Phrase writes notify phrases,
   * phrasesByTitle and phrasesByPrefix together.
   */
  internal val phrases: MutableList<Query<*>> = copyOnWriteList()

  internal val phrasesByTitle: MutableList<Query<*>> = copyOnWriteList()

  internal val phrasesByPrefix: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Language writes, both insert and delete, notify languagesByCode, languagesById and languages
   * together, so any open language lookup re-queries.
   */
  internal val languagesByCode: MutableList<Query<*>> = copyOnWriteList()

  internal val languagesById: MutableList<Query<*>> = copyOnWriteList()

  internal val languages: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Ad writes notify ads and adSettings together, so listeners on either list refresh after any ad
   * change.
   */
  internal val ads: MutableList<Query<*>> = copyOnWriteList()

  internal val adSettings: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Node writes notify nodesByType and nodesById, and also the four threadView lists.
   */
  internal val nodesByType: MutableList<Query<*>> = copyOnWriteList()

  internal val nodesById: MutableList<Query<*>> = copyOnWriteList()

  internal val allThreads: MutableList<Query<*>> = copyOnWriteList()

  internal val threadCounts: MutableList<Query<*>> = copyOnWriteList()

  /**
   * threadLastDownloads and threadDownloadDates each back one query running the same
   * MIN(hdnca_downloadDate) SQL; every Thread write notifies both lists.
   */
  internal val threadLastDownloads: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The four threadView lists are notified by Thread, Node, Post and User writes alike, so
   * thread-view results refresh after a change to any of those tables.
   */
  internal val threadViewsByLocalId: MutableList<Query<*>> = copyOnWriteList()

  internal val threadViewsByIdAndView: MutableList<Query<*>> = copyOnWriteList()

  internal val threadViewsByView: MutableList<Query<*>> = copyOnWriteList()

  internal val threadViewsPaged: MutableList<Query<*>> = copyOnWriteList()

  internal val threadDownloadDates: MutableList<Query<*>> = copyOnWriteList()

  internal val threadsById: MutableList<Query<*>> = copyOnWriteList()

  internal val threadsByThreadId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Post writes notify the nine post and PostView lists, from posts through postCounts, plus the
   * four threadView lists.
   */
  internal val posts: MutableList<Query<*>> = copyOnWriteList()

  internal val postViews: MutableList<Query<*>> = copyOnWriteList()

  internal val postsByNode: MutableList<Query<*>> = copyOnWriteList()

  internal val postViewsPaged: MutableList<Query<*>> = copyOnWriteList()

  internal val postUserViews: MutableList<Query<*>> = copyOnWriteList()

  internal val postViewsForThread: MutableList<Query<*>> = copyOnWriteList()

  internal val postById: MutableList<Query<*>> = copyOnWriteList()

  internal val postCounts: MutableList<Query<*>> = copyOnWriteList()

  internal val postsByThreadAndNode: MutableList<Query<*>> = copyOnWriteList()

  /**
   * User writes notify users and usersById, the PostView lists postViewsForThread, postViewsPaged
   * and postUserViews, and the threadView lists, but not the lists for raw Post rows.
   */
  internal val users: MutableList<Query<*>> = copyOnWriteList()

  internal val usersById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Pagination writes notify only this list, and CurrentPage writes only currentPages, so neither
   * refreshes thread or post results.
   */
  internal val pagination: MutableList<Query<*>> = copyOnWriteList()

  internal val currentPages: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Conversation writes notify the four conversation lists; ConversationMessage writes notify only
   * conversationMessages and conversationMessagesPaged.
   */
  internal val conversations: MutableList<Query<*>> = copyOnWriteList()

  internal val conversationsPaged: MutableList<Query<*>> = copyOnWriteList()

  internal val conversationById: MutableList<Query<*>> = copyOnWriteList()

  internal val conversationMessages: MutableList<Query<*>> = copyOnWriteList()

  internal val conversationMessagesPaged: MutableList<Query<*>> = copyOnWriteList()

  internal val conversationsList: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Every PushNotification write notifies all nine push lists, whichever flag or column it
   * changes.
   */
  internal val pushNotifications: MutableList<Query<*>> = copyOnWriteList()

  internal val pushNotificationsWithoutImage: MutableList<Query<*>> = copyOnWriteList()

  internal val pushNotificationsWithoutContent: MutableList<Query<*>> = copyOnWriteList()

  internal val readyForDisplay: MutableList<Query<*>> = copyOnWriteList()

  internal val displayedLocalNotServer: MutableList<Query<*>> = copyOnWriteList()

  internal val allPushNotifications: MutableList<Query<*>> = copyOnWriteList()

  internal val pushNotificationById: MutableList<Query<*>> = copyOnWriteList()

  internal val pushNotificationsList: MutableList<Query<*>> = copyOnWriteList()

  internal val lastPushNotification: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Alert writes notify alertsList, userAlerts and userAlertsPaged together.
   */
  internal val userAlerts: MutableList<Query<*>> = copyOnWriteList()

  internal val userAlertsPaged: MutableList<Query<*>> = copyOnWriteList()

  internal val alertsList: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Builds a PhraseQuery for an exact title and languageId match. The mapper receives columns 0 to
   * 3 as languageId, title, phraseText and id. A NULL in any of them fails at the !! assertion.
   * Long values are narrowed with toInt, which keeps only the low 32 bits, so 4294967297 would
   * arrive as 1.
   */
  public fun <T : Any> getPhrase(
    title: String,
    languageId: Int,
    mapper: (
      languageId: Int,
      title: String,
      phraseText: String,
      id: Int
    ) -> T
  ): Query<T> = PhraseQuery(title, languageId) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt()
    )
  }

  /**
   * Passes the Phrase constructor as mapper. It must accept (Int, String, String, Int) in that
   * order. Swapping two parameters of the same type would still compile but would put the values
   * in the wrong fields.
   */
  override fun getPhrase(title: String, languageId: Int): Query<Phrase> = getPhrase(title, languageId, ::Phrase)

  /**
   * Matches title with LIKE, so prefix is the whole pattern. A caller who wants a prefix search
   * must append %. A _ or % inside the text acts as a wildcard. SQLite's default LIKE ignores
   * ASCII case, so the pattern 'Alert%' also matches 'alert_x'.
   */
  public fun <T : Any> getPhrasesStartingWith(
    prefix: String,
    languageId: Int,
    mapper: (
      languageId: Int,
      title: String,
      phraseText: String,
      id: Int
    ) -> T
  ): Query<T> = PhrasesStartingWithQuery(prefix, languageId) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt()
    )
  }

  override fun getPhrasesStartingWith(prefix: String, languageId: Int): Query<Phrase> = getPhrasesStartingWith(prefix, languageId, ::Phrase)

  /**
   * Deletes every Language row with no filter, then notifies the language lists. Open lookups by
   * code or id re-run and return no rows until saveLanguage adds rows again.
   */
  override fun clearLanguages() {
    driver.execute(1225484162, "DELETE FROM Language", 0)
    // Inside a transaction, TransacterImpl collects notifications by this identifier and fires
    // them after commit. Outside a transaction the listed queries are told at once. The lambda
    // reads the lists through database.appDatabaseQueries when notifyQueries runs it.
    notifyQueries(1225484162) {
      database.appDatabaseQueries.languages + database.appDatabaseQueries.languagesByCode +
          database.appDatabaseQueries.languagesById
    }
  }

  /**
   * Plain INSERT, not INSERT OR REPLACE. If a uniqueness constraint covers the values, a repeated
   * save throws from execute and notifyQueries is not reached. Without such a constraint,
   * duplicate rows build up and getPhrase returns all of them.
   */
  override fun savePhrase(
    languageId: Int,
    title: String,
    phraseText: String
  ) {
    driver.execute(1203518214, "INSERT INTO Phrase(languageId,title,phraseText)\nVALUES(?, ?, ?)", 3) {
      bindLong(1, languageId.toLong())
      bindString(2, title)
      bindString(3, phraseText)
    }
    notifyQueries(1203518214) {
      database.appDatabaseQueries.phrases + database.appDatabaseQueries.phrasesByTitle +
          database.appDatabaseQueries.phrasesByPrefix
    }
  }

  /**
   * Plain INSERT of one language. id is nullable and is bound as SQL NULL when absent. A repeat of
   * an existing key is not replaced; it either fails on a constraint or adds a row.
   */
  override fun saveLanguage(
    id: Int?,
    title: String,
    code: String,
    textDirection: String
  ) {
    driver.execute(827019365, "INSERT INTO Language(id,title,code,textDirection)\nVALUES(?, ?, ?, ?)", 4) {
      bindLong(1, id?.toLong())
      bindString(2, title)
      bindString(3, code)
      bindString(4, textDirection)
    }
    notifyQueries(827019365) {
      database.appDatabaseQueries.languages + database.appDatabaseQueries.languagesByCode +
          database.appDatabaseQueries.languagesById
    }
  }

  /**
   * Built with the Query factory and registered on languages. The NOT LIKE pattern has no
   * wildcard, so it excludes only rows whose code equals that literal, ignoring ASCII case. The
   * mapper receives title, code, textDirection and id, in that column order.
   */
  public fun <T : Any> getLanguagesWithoutMaster(mapper: (
    title: String,
    code: String,
    textDirection: String,
    id: Int
  ) -> T): Query<T> = Query(-1780462543, languages, SqlDelightDriver(driver), "AppDatabase.sq", "getLanguagesWithoutMaster",
      "SELECT * FROM Language\nWHERE code NOT LIKE 'master-Master'") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt()
    )
  }

  /**
   * Binds the Language constructor. Three String parameters followed by an Int must match columns
   * title, code, textDirection and id.
   */
  override fun getLanguagesWithoutMaster(): Query<Language> = getLanguagesWithoutMaster(::Language)

  /**
   * Exact code match through LanguageByCodeQuery. An unknown code yields no rows, which the caller
   * sees as an empty list or as null from executeAsOneOrNull.
   */
  public fun <T : Any> getLanguage(code: String, mapper: (
    title: String,
    code: String,
    textDirection: String,
    id: Int
  ) -> T): Query<T> = LanguageByCodeQuery(code) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt()
    )
  }

  override fun getLanguage(code: String): Query<Language> = getLanguage(code, ::Language)

  /**
   * Looks a language up by its id column. The mapper and column order are the same as the code
   * lookup, and the query registers on languagesById.
   */
  public fun <T : Any> getLanguageById(id: Int, mapper: (
    title: String,
    code: String,
    textDirection: String,
    id: Int
  ) -> T): Query<T> = LanguageByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!.toInt()
    )
  }

  override fun getLanguageById(id: Int): Query<Language> = getLanguageById(id, ::Language)

  /**
   * Deletes every alert with no filter and notifies the three alert lists. Paged and full alert
   * readers then return nothing.
   */
  override fun clearUserAlerts() {
    driver.execute(-296607615, "DELETE FROM UserAlert", 0)
    notifyQueries(-296607615) {
      database.appDatabaseQueries.alertsList + database.appDatabaseQueries.userAlerts +
          database.appDatabaseQueries.userAlertsPaged
    }
  }

  /**
   * Reads every Ad row in table order. The mapper parameters follow saveAd's column list, and
   * reading by index assumes the table declares its columns in that order. Column 0 is stored by
   * saveAd as 1 or 0 and read back as true only for exactly 1. All twelve columns are asserted
   * non-null.
   */
  public fun <T : Any> getAds(mapper: (
    active: Boolean,
    admobUnitId: String,
    created: Int,
    createdDate: String,
    height: Int,
    id: Int,
    name: String,
    os: String,
    position: Int,
    positionName: String,
    repeatEach: Int,
    type: String
  ) -> T): Query<T> = Query(-1715471186, ads, SqlDelightDriver(driver), "AppDatabase.sq", "getAds", "SELECT * FROM Ad") { cursor ->
    mapper(
      cursor.getLong(0)!! == 1L,
      cursor.getString(1)!!,
      cursor.getLong(2)!!.toInt(),
      cursor.getString(3)!!,
      cursor.getLong(4)!!.toInt(),
      cursor.getLong(5)!!.toInt(),
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getLong(8)!!.toInt(),
      cursor.getString(9)!!,
      cursor.getLong(10)!!.toInt(),
      cursor.getString(11)!!
    )
  }

  override fun getAds(): Query<Ad> = getAds(::Ad)

  /**
   * Writes all twelve columns as a plain INSERT. id may be null and is then bound as NULL.
   * Notifies both ads and adSettings.
   */
  override fun saveAd(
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
  ) {
    driver.execute(-707078416,
        "INSERT INTO Ad(active,admobUnitId,created,createdDate,height,id,name,os,position,positionName,repeatEach,type)\nVALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)",
        12) {
      // Booleans are stored as 1L or 0L. Readers compare with 1L, so only this encoding
      // round-trips to true; any other stored number reads as false.
      bindLong(1, if (active) 1L else 0L)
      bindString(2, admobUnitId)
      bindLong(3, created.toLong())
      bindString(4, createdDate)
      bindLong(5, height.toLong())
      bindLong(6, id?.toLong())
      bindString(7, name)
      bindString(8, os)
      bindLong(9, position.toLong())
      bindString(10, positionName)
      bindLong(11, repeatEach.toLong())
      bindString(12, type)
    }
    notifyQueries(-707078416) {
      database.appDatabaseQueries.ads + database.appDatabaseQueries.adSettings
    }
  }

  /**
   * Removes every ad and notifies both ad lists, so an observed getAds re-runs and returns an
   * empty list.
   */
  override fun clearAds() {
    driver.execute(-418838703, "DELETE FROM Ad", 0)
    notifyQueries(-418838703) {
      database.appDatabaseQueries.ads + database.appDatabaseQueries.adSettings
    }
  }

  /**
   * Returns the nodes of one type sorted by displayOrder ascending. displayOrder is nullable, and
   * SQLite sorts NULL first in ascending order, so nodes without an order come before ordered
   * ones. Columns 2, 3, 7 and 8 may be NULL and map to null; the rest are asserted non-null.
   * Columns 6 and 9 are 1/0 flags.
   */
  public fun <T : Any> getAllNodesByType(nodeTypeId: String, mapper: (
    nodeId: Int,
    nodeTypeId: String,
    parentNodeId: Int?,
    nodeName: String?,
    title: String,
    nodeDescription: String,
    displayInList: Boolean,
    displayOrder: Int?,
    insertOrder: Int?,
    isWatched: Boolean,
    unread: Int,
    messageCount: Int,
    discussionCount: Int
  ) -> T): Query<T> = NodesByTypeQuery(nodeTypeId) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getLong(2)?.toInt(),
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!! == 1L,
      cursor.getLong(7)?.toInt(),
      cursor.getLong(8)?.toInt(),
      cursor.getLong(9)!! == 1L,
      cursor.getLong(10)!!.toInt(),
      cursor.getLong(11)!!.toInt(),
      cursor.getLong(12)!!.toInt()
    )
  }

  /**
   * Binds the Node constructor. Its 13 parameters must take the Int, String and nullable types in
   * the mapper's order.
   */
  override fun getAllNodesByType(nodeTypeId: String): Query<Node> = getAllNodesByType(nodeTypeId, ::Node)

  /**
   * Same mapper as the type lookup, filtered on nodeId and registered on nodesById. An absent id
   * gives no rows.
   */
  public fun <T : Any> getNodeById(nodeId: Int, mapper: (
    nodeId: Int,
    nodeTypeId: String,
    parentNodeId: Int?,
    nodeName: String?,
    title: String,
    nodeDescription: String,
    displayInList: Boolean,
    displayOrder: Int?,
    insertOrder: Int?,
    isWatched: Boolean,
    unread: Int,
    messageCount: Int,
    discussionCount: Int
  ) -> T): Query<T> = NodeByIdQuery(nodeId) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getString(1)!!,
      cursor.getLong(2)?.toInt(),
      cursor.getString(3),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getLong(6)!! == 1L,
      cursor.getLong(7)?.toInt(),
      cursor.getLong(8)?.toInt(),
      cursor.getLong(9)!! == 1L,
      cursor.getLong(10)!!.toInt(),
      cursor.getLong(11)!!.toInt(),
      cursor.getLong(12)!!.toInt()
    )
  }

  override fun getNodeById(nodeId: Int): Query<Node> = getNodeById(nodeId, ::Node)

  /**
   * Removes all push rows regardless of their flags, including rows not yet shown, and notifies
   * all nine push lists.
   */
  override fun clearPushNotifications() {
    driver.execute(-1009725233, "DELETE FROM PushNotification", 0)
    notifyQueries(-1009725233) {
      database.appDatabaseQueries.pushNotificationById + database.appDatabaseQueries.lastPushNotification +
          database.appDatabaseQueries.allPushNotifications + database.appDatabaseQueries.pushNotificationsWithoutContent +
          database.appDatabaseQueries.pushNotificationsList + database.appDatabaseQueries.pushNotificationsWithoutImage +
          database.appDatabaseQueries.readyForDisplay + database.appDatabaseQueries.displayedLocalNotServer +
          database.appDatabaseQueries.pushNotifications
    }
  }

  /**
   * Deletes only rows whose server-display flag is 1, the flag that updateDisplayedServer sets.
   * Rows still waiting for icon, content or display stay. For example, three rows with
   * displayedServer_4 values of 1, 0 and 1 leave one row behind.
   */
  override fun clearDisplayedPushNotifications() {
    driver.execute(-1106216267, "DELETE FROM PushNotification WHERE displayedServer_4=1", 0)
    notifyQueries(-1106216267) {
      database.appDatabaseQueries.pushNotificationById + database.appDatabaseQueries.lastPushNotification +
          database.appDatabaseQueries.allPushNotifications + database.appDatabaseQueries.pushNotificationsWithoutContent +
          database.appDatabaseQueries.pushNotificationsList + database.appDatabaseQueries.pushNotificationsWithoutImage +
          database.appDatabaseQueries.readyForDisplay + database.appDatabaseQueries.displayedLocalNotServer +
          database.appDatabaseQueries.pushNotifications
    }
  }

  /**
   * Uses INSERT OR REPLACE. On a uniqueness conflict SQLite deletes the old row and inserts this
   * one, so every column is overwritten rather than merged. Notifies the node lists and also the
   * threadView lists, so thread views re-query after node changes.
   */
  override fun saveNode(
    nodeId: Int?,
    nodeTypeId: String,
    parentNodeId: Int?,
    nodeName: String?,
    title: String,
    nodeDescription: String,
    displayInList: Boolean,
    displayOrder: Int?,
    insertOrder: Int?,
    isWatched: Boolean,
    unread: Int,
    messageCount: Int,
    discussionCount: Int
  ) {
    driver.execute(-897123953,
        "INSERT  OR REPLACE INTO Node(nodeId,nodeTypeId,parentNodeId,nodeName,title,nodeDescription,displayInList,displayOrder,insertOrder,isWatched,unread,messageCount,discussionCount)\nVALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)",
        13) {
      bindLong(1, nodeId?.toLong())
      bindString(2, nodeTypeId)
      bindLong(3, parentNodeId?.toLong())
      bindString(4, nodeName)
      bindString(5, title)
      bindString(6, nodeDescription)
      // displayInList and isWatched are stored as 1 or 0 and read back at columns 6 and 9 by
      // comparing with 1.
      bindLong(7, if (displayInList) 1L else 0L)
      bindLong(8, displayOrder?.toLong())
      bindLong(9, insertOrder?.toLong())
      bindLong(10, if (isWatched) 1L else 0L)
      bindLong(11, unread.toLong())
      bindLong(12, messageCount.toLong())
      bindLong(13, discussionCount.toLong())
    }
    notifyQueries(-897123953) {
      database.appDatabaseQueries.nodesByType + database.appDatabaseQueries.threadViewsByLocalId +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.threadViewsByIdAndView +
          database.appDatabaseQueries.threadViewsByView + database.appDatabaseQueries.nodesById
    }
  }

  /**
   * Deletes every node. Notifies the node lists and the threadView lists, the same set that
   * saveNode notifies.
   */
  override fun clearNodes() {
    driver.execute(1235254546, "DELETE FROM Node", 0)
    notifyQueries(1235254546) {
      database.appDatabaseQueries.nodesByType + database.appDatabaseQueries.threadViewsByLocalId +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.threadViewsByIdAndView +
          database.appDatabaseQueries.threadViewsByView + database.appDatabaseQueries.nodesById
    }
  }

  /**
   * Upserts one conversation with all twenty columns. The nullable conversationId is bound as NULL
   * when absent. Notifies the four conversation lists but not the message lists, so message
   * queries keep their results.
   */
  override fun saveConversation(
    canEdit: Boolean,
    canInvite: Boolean,
    canReply: Boolean,
    canUploadAttachment: Boolean,
    conversationId: Int?,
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
    driver.execute(-1448654064,
        "INSERT OR REPLACE INTO Conversation (canEdit,canInvite,canReply,canUploadAttachment,conversationId,conversationOpen,\nfirstMessageId,isStarred,lastMessageDate,lastMessageId,lastMessageUserId,openInvite,recipientCount,recipients,\nreplyCount,startDate,starter,title,userId,username)\n VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        20) {
      // Six of the twenty values are booleans encoded as 1L or 0L. The conversation readers decode
      // them at columns 0 to 3, 5, 7 and 11.
      bindLong(1, if (canEdit) 1L else 0L)
      bindLong(2, if (canInvite) 1L else 0L)
      bindLong(3, if (canReply) 1L else 0L)
      bindLong(4, if (canUploadAttachment) 1L else 0L)
      bindLong(5, conversationId?.toLong())
      bindLong(6, if (conversationOpen) 1L else 0L)
      bindLong(7, firstMessageId.toLong())
      bindLong(8, if (isStarred) 1L else 0L)
      bindLong(9, lastMessageDate.toLong())
      bindLong(10, lastMessageId.toLong())
      bindLong(11, lastMessageUserId.toLong())
      bindLong(12, if (openInvite) 1L else 0L)
      bindLong(13, recipientCount.toLong())
      bindString(14, recipients)
      bindLong(15, replyCount.toLong())
      bindLong(16, startDate.toLong())
      bindString(17, starter)
      bindString(18, title)
      bindLong(19, userId.toLong())
      bindString(20, username)
    }
    notifyQueries(-1448654064) {
      database.appDatabaseQueries.conversationsPaged + database.appDatabaseQueries.conversationById +
          database.appDatabaseQueries.conversationsList + database.appDatabaseQueries.conversations
    }
  }

  /**
   * Pages conversations with the highest conversationId first. With limit 20 and offset 40, the
   * query skips the 40 highest ids and returns the next 20. The mapper order equals
   * saveConversation's column list, and reading by index relies on the table declaring its columns
   * in that order.
   */
  public fun <T : Any> getConversationsPaged(
    limit: Long,
    offset: Long,
    mapper: (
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
    ) -> T
  ): Query<T> = ConversationsPagedQuery(limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!! == 1L,
      cursor.getLong(1)!! == 1L,
      cursor.getLong(2)!! == 1L,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!.toInt(),
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!! == 1L,
      cursor.getLong(8)!!.toInt(),
      cursor.getLong(9)!!.toInt(),
      cursor.getLong(10)!!.toInt(),
      cursor.getLong(11)!! == 1L,
      cursor.getLong(12)!!.toInt(),
      cursor.getString(13)!!,
      cursor.getLong(14)!!.toInt(),
      cursor.getLong(15)!!.toInt(),
      cursor.getString(16)!!,
      cursor.getString(17)!!,
      cursor.getLong(18)!!.toInt(),
      cursor.getString(19)!!
    )
  }

  /**
   * Binds the Conversation constructor. Its 20 parameters must follow the mapper's type order
   * exactly.
   */
  override fun getConversationsPaged(limit: Long, offset: Long): Query<Conversation> = getConversationsPaged(limit, offset, ::Conversation)

  /**
   * Unpaged form of the same ordering, built with the Query factory and registered on
   * conversations. It returns every stored conversation, newest id first.
   */
  public fun <T : Any> getAllConversations(mapper: (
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
  ) -> T): Query<T> = Query(1960853745, conversations, SqlDelightDriver(driver), "AppDatabase.sq", "getAllConversations",
      "SELECT * FROM Conversation ORDER BY conversationId DESC") { cursor ->
    mapper(
      cursor.getLong(0)!! == 1L,
      cursor.getLong(1)!! == 1L,
      cursor.getLong(2)!! == 1L,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!.toInt(),
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!! == 1L,
      cursor.getLong(8)!!.toInt(),
      cursor.getLong(9)!!.toInt(),
      cursor.getLong(10)!!.toInt(),
      cursor.getLong(11)!! == 1L,
      cursor.getLong(12)!!.toInt(),
      cursor.getString(13)!!,
      cursor.getLong(14)!!.toInt(),
      cursor.getLong(15)!!.toInt(),
      cursor.getString(16)!!,
      cursor.getString(17)!!,
      cursor.getLong(18)!!.toInt(),
      cursor.getString(19)!!
    )
  }

  override fun getAllConversations(): Query<Conversation> = getAllConversations(::Conversation)

  /**
   * Single-conversation lookup on conversationId. No row gives an empty result. The cursor
   * decoding is identical to the other conversation readers.
   */
  public fun <T : Any> getConversationById(conversationId: Int, mapper: (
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
  ) -> T): Query<T> = ConversationByIdQuery(conversationId) { cursor ->
    mapper(
      cursor.getLong(0)!! == 1L,
      cursor.getLong(1)!! == 1L,
      cursor.getLong(2)!! == 1L,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!!.toInt(),
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!! == 1L,
      cursor.getLong(8)!!.toInt(),
      cursor.getLong(9)!!.toInt(),
      cursor.getLong(10)!!.toInt(),
      cursor.getLong(11)!! == 1L,
      cursor.getLong(12)!!.toInt(),
      cursor.getString(13)!!,
      cursor.getLong(14)!!.toInt(),
      cursor.getLong(15)!!.toInt(),
      cursor.getString(16)!!,
      cursor.getString(17)!!,
      cursor.getLong(18)!!.toInt(),
      cursor.getString(19)!!
    )
  }

  override fun getConversationById(conversationId: Int): Query<Conversation> = getConversationById(conversationId, ::Conversation)

  /**
   * Marks one push row as shown on the device. The row leaves getPushNotificationsReadyForDisplay
   * and, while displayedServer_4 is 0, appears in
   * getPushNotificationsDisplayedLocalButNotOnServer. An id with no row updates nothing, but the
   * lists are still notified.
   */
  override fun updateDisplayedLocal(id: Int) {
    driver.execute(-1800317374, "UPDATE PushNotification SET displayedLocal_3=1 WHERE id=?", 1) {
      bindLong(1, id.toLong())
    }
    notifyQueries(-1800317374) {
      database.appDatabaseQueries.pushNotificationById + database.appDatabaseQueries.lastPushNotification +
          database.appDatabaseQueries.allPushNotifications + database.appDatabaseQueries.pushNotificationsWithoutContent +
          database.appDatabaseQueries.pushNotificationsList + database.appDatabaseQueries.pushNotificationsWithoutImage +
          database.appDatabaseQueries.readyForDisplay + database.appDatabaseQueries.displayedLocalNotServer +
          database.appDatabaseQueries.pushNotifications
    }
  }

  /**
   * Deletes conversations only. ConversationMessage rows stay until clearConversationsMessages or
   * removeConversationMessages removes them.
   */
  override fun clearAllConversations() {
    driver.execute(-522179151, "DELETE FROM Conversation", 0)
    notifyQueries(-522179151) {
      database.appDatabaseQueries.conversationsPaged + database.appDatabaseQueries.conversationById +
          database.appDatabaseQueries.conversationsList + database.appDatabaseQueries.conversations
    }
  }

  /**
   * Upserts one message row from fourteen values. attachments and user are stored as plain strings
   * and returned unchanged by the readers. Only the two message lists are notified.
   */
  override fun saveConversationMessages(
    attachCount: Int,
    canEdit: Boolean,
    canReact: Boolean,
    conversationId: Int,
    isReactedTo: Boolean,
    message: String,
    companionMessage: String,
    messageDate: Int,
    messageId: Int,
    reactionScore: Int,
    user: String,
    userId: Int,
    username: String,
    attachments: String
  ) {
    driver.execute(-1898661161,
        "INSERT OR REPLACE INTO ConversationMessage (attachCount,canEdit,canReact,conversationId,isReactedTo,message,\ncompanionMessage,messageDate,messageId,reactionScore,user,userId,username,attachments)\n VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        14) {
      bindLong(1, attachCount.toLong())
      bindLong(2, if (canEdit) 1L else 0L)
      bindLong(3, if (canReact) 1L else 0L)
      bindLong(4, conversationId.toLong())
      bindLong(5, if (isReactedTo) 1L else 0L)
      bindString(6, message)
      bindString(7, companionMessage)
      bindLong(8, messageDate.toLong())
      bindLong(9, messageId.toLong())
      bindLong(10, reactionScore.toLong())
      bindString(11, user)
      bindLong(12, userId.toLong())
      bindString(13, username)
      bindString(14, attachments)
    }
    notifyQueries(-1898661161) {
      database.appDatabaseQueries.conversationMessages + database.appDatabaseQueries.conversationMessagesPaged
    }
  }

  /**
   * Returns the messages of one conversation with the oldest messageId first, while the paged
   * variant orders newest first. Code that mixes the two must allow for the reversed order.
   */
  public fun <T : Any> getAllConversationsMessages(conversationId: Int, mapper: (
    attachCount: Int,
    canEdit: Boolean,
    canReact: Boolean,
    conversationId: Int,
    isReactedTo: Boolean,
    message: String,
    companionMessage: String,
    messageDate: Int,
    messageId: Int,
    reactionScore: Int,
    user: String,
    userId: Int,
    username: String,
    attachments: String
  ) -> T): Query<T> = ConversationMessagesQuery(conversationId) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)!! == 1L,
      cursor.getLong(2)!! == 1L,
      cursor.getLong(3)!!.toInt(),
      cursor.getLong(4)!! == 1L,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!.toInt(),
      cursor.getLong(8)!!.toInt(),
      cursor.getLong(9)!!.toInt(),
      cursor.getString(10)!!,
      cursor.getLong(11)!!.toInt(),
      cursor.getString(12)!!,
      cursor.getString(13)!!
    )
  }

  override fun getAllConversationsMessages(conversationId: Int): Query<ConversationMessage> = getAllConversationsMessages(conversationId, ::ConversationMessage)

  /**
   * Pages newest first. Limit 30 with offset 0 returns the 30 highest messageIds of the
   * conversation; offset 30 returns the next 30. A caller showing messages oldest first reverses
   * each page.
   */
  public fun <T : Any> getConversationsMessagesPaged(
    conversationId: Int,
    limit: Long,
    offset: Long,
    mapper: (
      attachCount: Int,
      canEdit: Boolean,
      canReact: Boolean,
      conversationId: Int,
      isReactedTo: Boolean,
      message: String,
      companionMessage: String,
      messageDate: Int,
      messageId: Int,
      reactionScore: Int,
      user: String,
      userId: Int,
      username: String,
      attachments: String
    ) -> T
  ): Query<T> = ConversationMessagesPagedQuery(conversationId, limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)!! == 1L,
      cursor.getLong(2)!! == 1L,
      cursor.getLong(3)!!.toInt(),
      cursor.getLong(4)!! == 1L,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!.toInt(),
      cursor.getLong(8)!!.toInt(),
      cursor.getLong(9)!!.toInt(),
      cursor.getString(10)!!,
      cursor.getLong(11)!!.toInt(),
      cursor.getString(12)!!,
      cursor.getString(13)!!
    )
  }

  override fun getConversationsMessagesPaged(
    conversationId: Int,
    limit: Long,
    offset: Long
  ): Query<ConversationMessage> = getConversationsMessagesPaged(conversationId, limit, offset, ::ConversationMessage)

  /**
   * Deletes the messages of one conversation and leaves the Conversation row itself in place.
   */
  override fun removeConversationMessages(conversationId: Int) {
    driver.execute(-1693613710, "DELETE FROM ConversationMessage WHERE conversationId=?", 1) {
      bindLong(1, conversationId.toLong())
    }
    notifyQueries(-1693613710) {
      database.appDatabaseQueries.conversationMessages + database.appDatabaseQueries.conversationMessagesPaged
    }
  }

  /**
   * Deletes every message of every conversation and notifies both message lists.
   */
  override fun clearConversationsMessages() {
    driver.execute(1946374685, "DELETE FROM ConversationMessage", 0)
    notifyQueries(1946374685) {
      database.appDatabaseQueries.conversationMessages + database.appDatabaseQueries.conversationMessagesPaged
    }
  }

  /**
   * count(*) yields exactly one row even when nothing matches, so an empty app view gives 0 rather
   * than NULL, and the non-null assertion holds.
   */
  override fun countThreadsByAppViewNodeId(appViewNodeId: Int): Query<Long> = ThreadCountQuery(appViewNodeId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Takes MIN over the view's hdnca_downloadDate values. With no thread rows, or only NULL dates,
   * the aggregate still yields one row holding NULL, which reaches the mapper as null. For
   * example, dates 300, 100 and NULL give 100.
   */
  public fun <T : Any> getLastDownloadTimeForAppViewNodeId(appViewNodeId: Int, mapper: (MIN: Long?) -> T): Query<T> =
      LastDownloadTimeQuery(appViewNodeId) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  /**
   * Registered on threadLastDownloads, while getMinThreadDownloadDate runs the same SQL on
   * threadDownloadDates. Every Thread write notifies both lists.
   */
  override fun getLastDownloadTimeForAppViewNodeId(appViewNodeId: Int): Query<GetLastDownloadTimeForAppViewNodeId> =
      getLastDownloadTimeForAppViewNodeId(appViewNodeId, ::GetLastDownloadTimeForAppViewNodeId)

  /**
   * ThreadView mappers take the 25 positional values of the threadView view, in its column order.
   * Column 20 (readDate) stays Long? and is not narrowed to Int.
   */
  public fun <T : Any> getThreadViewByLocalId(id: Int, mapper: (
    Int,
    Int,
    Int?,
    Int,
    String,
    String,
    String,
    String,
    String,
    Boolean,
    String,
    Int,
    String,
    Int,
    Int,
    Int,
    Int,
    String,
    Boolean,
    Boolean,
    Long?,
    Boolean,
    Boolean,
    Boolean,
    String
  ) -> T): Query<T> = ThreadViewByLocalIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)?.toInt(),
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!! == 1L,
      cursor.getString(10)!!,
      cursor.getLong(11)!!.toInt(),
      cursor.getString(12)!!,
      cursor.getLong(13)!!.toInt(),
      cursor.getLong(14)!!.toInt(),
      cursor.getLong(15)!!.toInt(),
      cursor.getLong(16)!!.toInt(),
      cursor.getString(17)!!,
      cursor.getLong(18)!! == 1L,
      cursor.getLong(19)!! == 1L,
      cursor.getLong(20),
      cursor.getLong(21)!! == 1L,
      cursor.getLong(22)!! == 1L,
      cursor.getLong(23)!! == 1L,
      cursor.getString(24)!!
    )
  }

  /**
   * Returns the threadView rows whose id equals the argument. The result refreshes whenever
   * Thread, Node, Post or User writes notify threadViewsByLocalId.
   */
  override fun getThreadViewByLocalId(id: Int): Query<ThreadView> = getThreadViewByLocalId(id, ::ThreadView)

  /**
   * Filters the threadView view on both threadId and appViewNodeId. Rows with the same threadId
   * under other app views are left out.
   */
  public fun <T : Any> getThreadViewByIdAndAppViewNodeId(
    threadId: Int,
    appViewNodeId: Int,
    mapper: (
      Int,
      Int,
      Int?,
      Int,
      String,
      String,
      String,
      String,
      String,
      Boolean,
      String,
      Int,
      String,
      Int,
      Int,
      Int,
      Int,
      String,
      Boolean,
      Boolean,
      Long?,
      Boolean,
      Boolean,
      Boolean,
      String
    ) -> T
  ): Query<T> = ThreadViewByIdQuery(threadId, appViewNodeId) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)?.toInt(),
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!! == 1L,
      cursor.getString(10)!!,
      cursor.getLong(11)!!.toInt(),
      cursor.getString(12)!!,
      cursor.getLong(13)!!.toInt(),
      cursor.getLong(14)!!.toInt(),
      cursor.getLong(15)!!.toInt(),
      cursor.getLong(16)!!.toInt(),
      cursor.getString(17)!!,
      cursor.getLong(18)!! == 1L,
      cursor.getLong(19)!! == 1L,
      cursor.getLong(20),
      cursor.getLong(21)!! == 1L,
      cursor.getLong(22)!! == 1L,
      cursor.getLong(23)!! == 1L,
      cursor.getString(24)!!
    )
  }

  override fun getThreadViewByIdAndAppViewNodeId(threadId: Int, appViewNodeId: Int): Query<ThreadView> =
      getThreadViewByIdAndAppViewNodeId(threadId, appViewNodeId, ::ThreadView)

  /**
   * Returns every threadView row for one app view, registered on threadViewsByView, with the same
   * 25-column decoding as the other thread-view readers.
   */
  public fun <T : Any> getThreadViewsAppViewNodeId(appViewNodeId: Int, mapper: (
    Int,
    Int,
    Int?,
    Int,
    String,
    String,
    String,
    String,
    String,
    Boolean,
    String,
    Int,
    String,
    Int,
    Int,
    Int,
    Int,
    String,
    Boolean,
    Boolean,
    Long?,
    Boolean,
    Boolean,
    Boolean,
    String
  ) -> T): Query<T> = ThreadViewsAppViewNodeIdQuery(appViewNodeId) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)?.toInt(),
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!! == 1L,
      cursor.getString(10)!!,
      cursor.getLong(11)!!.toInt(),
      cursor.getString(12)!!,
      cursor.getLong(13)!!.toInt(),
      cursor.getLong(14)!!.toInt(),
      cursor.getLong(15)!!.toInt(),
      cursor.getLong(16)!!.toInt(),
      cursor.getString(17)!!,
      cursor.getLong(18)!! == 1L,
      cursor.getLong(19)!! == 1L,
      cursor.getLong(20),
      cursor.getLong(21)!! == 1L,
      cursor.getLong(22)!! == 1L,
      cursor.getLong(23)!! == 1L,
      cursor.getString(24)!!
    )
  }

  override fun getThreadViewsAppViewNodeId(appViewNodeId: Int): Query<ThreadView> =
      getThreadViewsAppViewNodeId(appViewNodeId, ::ThreadView)

  /**
   * LIMIT and OFFSET are bound as given. Limit 25 with offset 50 yields at most 25 rows after the
   * first 50 rows of this app view. A negative limit means no upper bound in SQLite.
   */
  public fun <T : Any> getThreadViewsPaged(
    appViewNodeId: Int,
    limit: Long,
    offset: Long,
    mapper: (
      Int,
      Int,
      Int?,
      Int,
      String,
      String,
      String,
      String,
      String,
      Boolean,
      String,
      Int,
      String,
      Int,
      Int,
      Int,
      Int,
      String,
      Boolean,
      Boolean,
      Long?,
      Boolean,
      Boolean,
      Boolean,
      String
    ) -> T
  ): Query<T> = ThreadViewsPagedQuery(appViewNodeId, limit, offset) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)?.toInt(),
      cursor.getLong(3)!!.toInt(),
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!! == 1L,
      cursor.getString(10)!!,
      cursor.getLong(11)!!.toInt(),
      cursor.getString(12)!!,
      cursor.getLong(13)!!.toInt(),
      cursor.getLong(14)!!.toInt(),
      cursor.getLong(15)!!.toInt(),
      cursor.getLong(16)!!.toInt(),
      cursor.getString(17)!!,
      cursor.getLong(18)!! == 1L,
      cursor.getLong(19)!! == 1L,
      cursor.getLong(20),
      cursor.getLong(21)!! == 1L,
      cursor.getLong(22)!! == 1L,
      cursor.getLong(23)!! == 1L,
      cursor.getString(24)!!
    )
  }

  override fun getThreadViewsPaged(
    appViewNodeId: Int,
    limit: Long,
    offset: Long
  ): Query<ThreadView> = getThreadViewsPaged(appViewNodeId, limit, offset, ::ThreadView)

  /**
   * Runs the same SQL as getLastDownloadTimeForAppViewNodeId but is registered on
   * threadDownloadDates. The mapper receives the nullable MIN value unchanged.
   */
  public fun <T : Any> getMinThreadDownloadDate(appViewNodeId: Int, mapper: (MIN: Long?) -> T): Query<T> =
      MinThreadDownloadDateQuery(appViewNodeId) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  override fun getMinThreadDownloadDate(appViewNodeId: Int): Query<GetMinThreadDownloadDate> =
      getMinThreadDownloadDate(appViewNodeId, ::GetMinThreadDownloadDate)

  /**
   * Looks Thread rows up by threadId and nodeId, the forum node column, not by appViewNodeId. If
   * one thread is stored under several app views, this returns one row per copy. The mapper takes
   * 31 columns in table order, starting with the local id at column 0.
   */
  public fun <T : Any> getThreadById(
    threadId: Int,
    nodeId: Int,
    mapper: (
      id: Int,
      appViewNodeId: Int,
      threadId: Int,
      postDate: Int,
      nodeId: Int,
      title: String,
      prefixId: Int?,
      userId: Int?,
      username: String,
      firstPostId: Int?,
      canReply: Boolean,
      canEdit: Boolean,
      canEditTags: Boolean,
      canHardDelete: Boolean,
      canSoftDelete: Boolean,
      canViewAttachments: Boolean,
      discussionOpen: Boolean,
      discussionState: String,
      discussionType: String,
      firstPostReactionScore: Int,
      lastPostDate: Int?,
      lastPostId: Int?,
      lastPostUserId: Int?,
      lastPostUsername: String,
      replyCount: Int,
      sticky: Boolean,
      viewCount: Int?,
      isUnread: Boolean,
      readDate: Long?,
      isWatching: Boolean,
      hdnca_downloadDate: Long?
    ) -> T
  ): Query<T> = ThreadByIdQuery(threadId, nodeId) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)!!.toInt(),
      cursor.getLong(3)!!.toInt(),
      cursor.getLong(4)!!.toInt(),
      cursor.getString(5)!!,
      cursor.getLong(6)?.toInt(),
      cursor.getLong(7)?.toInt(),
      cursor.getString(8)!!,
      cursor.getLong(9)?.toInt(),
      cursor.getLong(10)!! == 1L,
      cursor.getLong(11)!! == 1L,
      cursor.getLong(12)!! == 1L,
      cursor.getLong(13)!! == 1L,
      cursor.getLong(14)!! == 1L,
      cursor.getLong(15)!! == 1L,
      cursor.getLong(16)!! == 1L,
      cursor.getString(17)!!,
      cursor.getString(18)!!,
      cursor.getLong(19)!!.toInt(),
      cursor.getLong(20)?.toInt(),
      cursor.getLong(21)?.toInt(),
      cursor.getLong(22)?.toInt(),
      cursor.getString(23)!!,
      cursor.getLong(24)!!.toInt(),
      cursor.getLong(25)!! == 1L,
      cursor.getLong(26)?.toInt(),
      cursor.getLong(27)!! == 1L,
      cursor.getLong(28),
      cursor.getLong(29)!! == 1L,
      cursor.getLong(30)
    )
  }

  /**
   * Binds the ForumThread constructor. Its 31 parameters must match the mapper's order, including
   * the nullable Long columns 28 and 30.
   */
  override fun getThreadById(threadId: Int, nodeId: Int): Query<ForumThread> = getThreadById(threadId, nodeId, ::ForumThread)

  /**
   * Returns every Thread row with this threadId, across app views and nodes. updateWatching and
   * updateThreadReadDate change the same set of rows.
   */
  public fun <T : Any> getThreadsByThreadId(threadId: Int, mapper: (
    id: Int,
    appViewNodeId: Int,
    threadId: Int,
    postDate: Int,
    nodeId: Int,
    title: String,
    prefixId: Int?,
    userId: Int?,
    username: String,
    firstPostId: Int?,
    canReply: Boolean,
    canEdit: Boolean,
    canEditTags: Boolean,
    canHardDelete: Boolean,
    canSoftDelete: Boolean,
    canViewAttachments: Boolean,
    discussionOpen: Boolean,
    discussionState: String,
    discussionType: String,
    firstPostReactionScore: Int,
    lastPostDate: Int?,
    lastPostId: Int?,
    lastPostUserId: Int?,
    lastPostUsername: String,
    replyCount: Int,
    sticky: Boolean,
    viewCount: Int?,
    isUnread: Boolean,
    readDate: Long?,
    isWatching: Boolean,
    hdnca_downloadDate: Long?
  ) -> T): Query<T> = ThreadsByThreadIdQuery(threadId) { cursor ->
    mapper(
      cursor.getLong(0)!!.toInt(),
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)!!.toInt(),
      cursor.getLong(3)!!.toInt(),
      cursor.getLong(4)!!.toInt(),
      cursor.getString(5)!!,
      cursor.getLong(6)?.toInt(),
      cursor.getLong(7)?.toInt(),
      cursor.getString(8)!!,
      cursor.getLong(9)?.toInt(),
      cursor.getLong(10)!! == 1L,
      cursor.getLong(11)!! == 1L,
      cursor.getLong(12)!! == 1L,
      cursor.getLong(13)!! == 1L,
      cursor.getLong(14)!! == 1L,
      cursor.getLong(15)!! == 1L,
      cursor.getLong(16)!! == 1L,
      cursor.getString(17)!!,
      cursor.getString(18)!!,
      cursor.getLong(19)!!.toInt(),
      cursor.getLong(20)?.toInt(),
      cursor.getLong(21)?.toInt(),
      cursor.getLong(22)?.toInt(),
      cursor.getString(23)!!,
      cursor.getLong(24)!!.toInt(),
      cursor.getLong(25)!! == 1L,
      cursor.getLong(26)?.toInt(),
      cursor.getLong(27)!! == 1L,
      cursor.getLong(28),
      cursor.getLong(29)!! == 1L,
      cursor.getLong(30)
    )
  }

  override fun getThreadsByThreadId(threadId: Int): Query<ForumThread> = getThreadsByThreadId(threadId, ::ForumThread)

  /**
   * Pages the PostView view for one thread within one app view. The mapper arguments are
   * positional and unnamed, so PostView's constructor must take String, String, Boolean, String,
   * String, four Ints, String, String, Boolean, Int, Int in that order.
   */
  public fun <T : Any> getPostsViewsPaged(
    appViewNodeId: Int,
    threadId: Int,
    limit: Long,
    offset: Long,
    mapper: (
      String,
      String,
      Boolean,
      String,
      String,
      Int,
      Int,
      Int,
      Int,
      String,
      String,
      Boolean,
      Int,
      Int
    ) -> T
  ): Query<T> = PostViewsPagedQuery(appViewNodeId, threadId, limit, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!! == 1L,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!.toInt(),
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!!.toInt(),
      cursor.getLong(8)!!.toInt(),
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getLong(11)!! == 1L,
      cursor.getLong(12)!!.toInt(),
      cursor.getLong(13)!!.toInt()
    )
  }

  override fun getPostsViewsPaged(
    appViewNodeId: Int,
    threadId: Int,
    limit: Long,
    offset: Long
  ): Query<PostView> = getPostsViewsPaged(appViewNodeId, threadId, limit, offset, ::PostView)

  /**
   * Unpaged version of the same PostView filter, registered on postViewsForThread. That list is
   * notified by both Post and User writes.
   */
  public fun <T : Any> getAllPostViewForThread(
    appViewNodeId: Int,
    threadId: Int,
    mapper: (
      String,
      String,
      Boolean,
      String,
      String,
      Int,
      Int,
      Int,
      Int,
      String,
      String,
      Boolean,
      Int,
      Int
    ) -> T
  ): Query<T> = PostViewsForThreadQuery(appViewNodeId, threadId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!! == 1L,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!!.toInt(),
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!!.toInt(),
      cursor.getLong(8)!!.toInt(),
      cursor.getString(9)!!,
      cursor.getString(10)!!,
      cursor.getLong(11)!! == 1L,
      cursor.getLong(12)!!.toInt(),
      cursor.getLong(13)!!.toInt()
    )
  }

  override fun getAllPostViewForThread(appViewNodeId: Int, threadId: Int): Query<PostView> =
      getAllPostViewForThread(appViewNodeId, threadId, ::PostView)

  /**
   * Returns raw Post rows for a thread in one app view, ordered by rowid ascending rather than by
   * postDate or position. The mapper order matches savePostFull's column list. Columns 0, 9, 15
   * and 20 may be NULL.
   */
  public fun <T : Any> getAllPostsByThreadAndNode(
    threadId: Int,
    appViewNodeId: Int,
    mapper: (
      attachCount: Int?,
      attachments: String,
      canEdit: Boolean,
      canHardDelete: Boolean,
      canReact: Boolean,
      canSoftDelete: Boolean,
      canViewAttachments: Boolean,
      isFirstPost: Boolean,
      isLastPost: Boolean,
      lastEditDate: Int?,
      message: String,
      messageParsed: String,
      messageRendered: String,
      isReactedTo: Boolean,
      messageState: String,
      position: Int?,
      postDate: Int,
      postId: Int,
      reactionScore: Int,
      threadId: Int,
      userId: Int?,
      username: String,
      warningMessage: String,
      appViewNodeId: Int
    ) -> T
  ): Query<T> = PostsByThreadAndNodeQuery(threadId, appViewNodeId) { cursor ->
    mapper(
      cursor.getLong(0)?.toInt(),
      cursor.getString(1)!!,
      cursor.getLong(2)!! == 1L,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!! == 1L,
      cursor.getLong(7)!! == 1L,
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9)?.toInt(),
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getLong(13)!! == 1L,
      cursor.getString(14)!!,
      cursor.getLong(15)?.toInt(),
      cursor.getLong(16)!!.toInt(),
      cursor.getLong(17)!!.toInt(),
      cursor.getLong(18)!!.toInt(),
      cursor.getLong(19)!!.toInt(),
      cursor.getLong(20)?.toInt(),
      cursor.getString(21)!!,
      cursor.getString(22)!!,
      cursor.getLong(23)!!.toInt()
    )
  }

  override fun getAllPostsByThreadAndNode(threadId: Int, appViewNodeId: Int): Query<Post> =
      getAllPostsByThreadAndNode(threadId, appViewNodeId, ::Post)

  /**
   * Filters on postId and appViewNodeId. A copy of the post stored under another app view is not
   * returned.
   */
  public fun <T : Any> getPost(
    postId: Int,
    appViewNodeId: Int,
    mapper: (
      attachCount: Int?,
      attachments: String,
      canEdit: Boolean,
      canHardDelete: Boolean,
      canReact: Boolean,
      canSoftDelete: Boolean,
      canViewAttachments: Boolean,
      isFirstPost: Boolean,
      isLastPost: Boolean,
      lastEditDate: Int?,
      message: String,
      messageParsed: String,
      messageRendered: String,
      isReactedTo: Boolean,
      messageState: String,
      position: Int?,
      postDate: Int,
      postId: Int,
      reactionScore: Int,
      threadId: Int,
      userId: Int?,
      username: String,
      warningMessage: String,
      appViewNodeId: Int
    ) -> T
  ): Query<T> = PostQuery(postId, appViewNodeId) { cursor ->
    mapper(
      cursor.getLong(0)?.toInt(),
      cursor.getString(1)!!,
      cursor.getLong(2)!! == 1L,
      cursor.getLong(3)!! == 1L,
      cursor.getLong(4)!! == 1L,
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!! == 1L,
      cursor.getLong(7)!! == 1L,
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9)?.toInt(),
      cursor.getString(10)!!,
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getLong(13)!! == 1L,
      cursor.getString(14)!!,
      cursor.getLong(15)?.toInt(),
      cursor.getLong(16)!!.toInt(),
      cursor.getLong(17)!!.toInt(),
      cursor.getLong(18)!!.toInt(),
      cursor.getLong(19)!!.toInt(),
      cursor.getLong(20)?.toInt(),
      cursor.getString(21)!!,
      cursor.getString(22)!!,
      cursor.getLong(23)!!.toInt()
    )
  }

  override fun getPost(postId: Int, appViewNodeId: Int): Query<Post> = getPost(postId, appViewNodeId, ::Post)

  /**
   * COUNT(*) always yields one row, 0 when the thread has no posts in that view. The table alias p
   * does not change the result.
   */
  override fun countPostsForThreadAndAppViewNodeId(threadId: Int, appViewNodeId: Int): Query<Long> =
      PostCountQuery(threadId, appViewNodeId) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Deletes all threads across app views. Notifies the ten thread-related lists, including both
   * MIN-date lists and every threadView list.
   */
  override fun clearThreads() {
    driver.execute(-2144350172, "DELETE FROM Thread", 0)
    notifyQueries(-2144350172) {
      database.appDatabaseQueries.threadsById + database.appDatabaseQueries.threadLastDownloads +
          database.appDatabaseQueries.allThreads + database.appDatabaseQueries.threadViewsByLocalId +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.threadDownloadDates +
          database.appDatabaseQueries.threadViewsByIdAndView + database.appDatabaseQueries.threadsByThreadId +
          database.appDatabaseQueries.threadViewsByView + database.appDatabaseQueries.threadCounts
    }
  }

  /**
   * Sets itemId and appViewNodeId on one push row. Either may be null, and a null clears the
   * stored value.
   */
  override fun saveItemAppView(
    itemId: Int?,
    appViewNodeId: Int?,
    id: Int
  ) {
    driver.execute(1587637058, "UPDATE PushNotification SET itemId=?,appViewNodeId=? WHERE id=?", 3) {
      bindLong(1, itemId?.toLong())
      bindLong(2, appViewNodeId?.toLong())
      bindLong(3, id.toLong())
    }
    notifyQueries(1587637058) {
      database.appDatabaseQueries.pushNotificationById + database.appDatabaseQueries.lastPushNotification +
          database.appDatabaseQueries.allPushNotifications + database.appDatabaseQueries.pushNotificationsWithoutContent +
          database.appDatabaseQueries.pushNotificationsList + database.appDatabaseQueries.pushNotificationsWithoutImage +
          database.appDatabaseQueries.readyForDisplay + database.appDatabaseQueries.displayedLocalNotServer +
          database.appDatabaseQueries.pushNotifications
    }
  }

  /**
   * Returns the stored page for a type and app view. With no row the query yields nothing and the
   * mapper never runs, which executeAsOneOrNull reports as null. resetCurrentPage only updates, so
   * it cannot create that row.
   */
  override fun getCurrentPage(type: String, appViewNodeId: Int): Query<Int> = CurrentPageQuery(type, appViewNodeId) { cursor ->
    cursor.getLong(0)!!.toInt()
  }

  /**
   * Inserts or replaces a push row from fourteen values. The flag columns, itemId and
   * appViewNodeId are not in the list, so a new row takes the table's values for them. A replaced
   * row therefore loses the flags it had.
   */
  override fun savePush(
    iconLocalPath: String?,
    tag: String,
    url: String,
    body: String,
    icon: String?,
    title: String,
    created: Long,
    read: Boolean,
    type: String,
    contentId: Int,
    pushNotificationId: Int,
    isTest: Boolean,
    isConversation: Boolean,
    isThread: Boolean
  ) {
    driver.execute(-249555662,
        "INSERT OR REPLACE INTO PushNotification (iconLocalPath,tag,url,body,icon,title,created,read,type,contentId,\n pushNotificationId, isTest,isConversation,isThread)\n VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        14) {
      bindString(1, iconLocalPath)
      bindString(2, tag)
      bindString(3, url)
      bindString(4, body)
      bindString(5, icon)
      bindString(6, title)
      // created is already a Long and binds directly, unlike the Int fields that go through
      // toLong.
      bindLong(7, created)
      bindLong(8, if (read) 1L else 0L)
      bindString(9, type)
      bindLong(10, contentId.toLong())
      bindLong(11, pushNotificationId.toLong())
      bindLong(12, if (isTest) 1L else 0L)
      bindLong(13, if (isConversation) 1L else 0L)
      bindLong(14, if (isThread) 1L else 0L)
    }
    notifyQueries(-249555662) {
      database.appDatabaseQueries.pushNotificationById + database.appDatabaseQueries.lastPushNotification +
          database.appDatabaseQueries.allPushNotifications + database.appDatabaseQueries.pushNotificationsWithoutContent +
          database.appDatabaseQueries.pushNotificationsList + database.appDatabaseQueries.pushNotificationsWithoutImage +
          database.appDatabaseQueries.readyForDisplay + database.appDatabaseQueries.displayedLocalNotServer +
          database.appDatabaseQueries.pushNotifications
    }
  }

  /**
   * Stores the icon path and sets imageDownloaded_1 to 1 in one statement, even when iconLocalPath
   * is null. The row then leaves getPushNotificationsWithoutImageDownloaded, and it can qualify
   * for display once contentDownloaded_2 is also 1.
   */
  override fun updateIconPath(iconLocalPath: String?, id: Int) {
    driver.execute(1274219178, "UPDATE PushNotification SET iconLocalPath=?,imageDownloaded_1=1 WHERE id=?", 2) {
      bindString(1, iconLocalPath)
      bindLong(2, id.toLong())
    }
    notifyQueries(1274219178) {
      database.appDatabaseQueries.pushNotificationById + database.appDatabaseQueries.lastPushNotification +
          database.appDatabaseQueries.allPushNotifications + database.appDatabaseQueries.pushNotificationsWithoutContent +
          database.appDatabaseQueries.pushNotificationsList + database.appDatabaseQueries.pushNotificationsWithoutImage +
          database.appDatabaseQueries.readyForDisplay + database.appDatabaseQueries.displayedLocalNotServer +
          database.appDatabaseQueries.pushNotifications
    }
  }

  /**
   * Updates every Post row with this postId in all app views, because the WHERE clause has no
   * appViewNodeId. Notifies the post and threadView lists but not the Thread lists. The first-post
   * score on Thread is changed separately by updateFirstPostScore.
   */
  override fun updatePostReaction(
    isReactedTo: Boolean,
    reactionScore: Int,
    postId: Int
  ) {
    driver.execute(701465478, "UPDATE Post SET isReactedTo=?,reactionScore=? WHERE postId=?", 3) {
      bindLong(1, if (isReactedTo) 1L else 0L)
      bindLong(2, reactionScore.toLong())
      bindLong(3, postId.toLong())
    }
    notifyQueries(701465478) {
      database.appDatabaseQueries.postViewsForThread + database.appDatabaseQueries.postById +
          database.appDatabaseQueries.postViewsPaged + database.appDatabaseQueries.postsByNode +
          database.appDatabaseQueries.threadViewsByLocalId + database.appDatabaseQueries.postsByThreadAndNode +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.postCounts +
          database.appDatabaseQueries.threadViewsByIdAndView + database.appDatabaseQueries.threadViewsByView +
          database.appDatabaseQueries.postViews + database.appDatabaseQueries.postUserViews +
          database.appDatabaseQueries.posts
    }
  }

  /**
   * Lists push rows whose icon is not yet stored, newest id first. The 22 mapper values are
   * unnamed and positional: columns 0 and 4 may be NULL, 12 and 13 map to nullable Ints, column 7
   * stays Long, and columns 8 and 14 to 21 are 1/0 flags.
   */
  public fun <T : Any> getPushNotificationsWithoutImageDownloaded(mapper: (
    String?,
    String,
    String,
    String,
    String?,
    String,
    Int,
    Long,
    Boolean,
    String,
    Int,
    Int,
    Int?,
    Int?,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean
  ) -> T): Query<T> = Query(-923376762, pushNotificationsWithoutImage, SqlDelightDriver(driver), "AppDatabase.sq",
      "getPushNotificationsWithoutImageDownloaded",
      "SELECT * FROM PushNotification WHERE imageDownloaded_1 = 0\n    ORDER BY id DESC") { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.getLong(10)!!.toInt(),
      cursor.getLong(11)!!.toInt(),
      cursor.getLong(12)?.toInt(),
      cursor.getLong(13)?.toInt(),
      cursor.getLong(14)!! == 1L,
      cursor.getLong(15)!! == 1L,
      cursor.getLong(16)!! == 1L,
      cursor.getLong(17)!! == 1L,
      cursor.getLong(18)!! == 1L,
      cursor.getLong(19)!! == 1L,
      cursor.getLong(20)!! == 1L,
      cursor.getLong(21)!! == 1L
    )
  }

  override fun getPushNotificationsWithoutImageDownloaded(): Query<PushNotification> =
      getPushNotificationsWithoutImageDownloaded(::PushNotification)

  /**
   * Lists rows awaiting content, newest first. A row leaves this list when updateContentDownloaded
   * sets contentDownloaded_2 to 1. The mapper is the same as in the other five push readers, so a
   * change to the PushNotification constructor affects all six.
   */
  public fun <T : Any> getPushNotificationsWithoutContentDownloaded(mapper: (
    String?,
    String,
    String,
    String,
    String?,
    String,
    Int,
    Long,
    Boolean,
    String,
    Int,
    Int,
    Int?,
    Int?,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean
  ) -> T): Query<T> = Query(-1226799068, pushNotificationsWithoutContent, SqlDelightDriver(driver), "AppDatabase.sq",
      "getPushNotificationsWithoutContentDownloaded",
      "SELECT * FROM PushNotification WHERE contentDownloaded_2 = 0\n     ORDER BY id DESC") { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.getLong(10)!!.toInt(),
      cursor.getLong(11)!!.toInt(),
      cursor.getLong(12)?.toInt(),
      cursor.getLong(13)?.toInt(),
      cursor.getLong(14)!! == 1L,
      cursor.getLong(15)!! == 1L,
      cursor.getLong(16)!! == 1L,
      cursor.getLong(17)!! == 1L,
      cursor.getLong(18)!! == 1L,
      cursor.getLong(19)!! == 1L,
      cursor.getLong(20)!! == 1L,
      cursor.getLong(21)!! == 1L
    )
  }

  override fun getPushNotificationsWithoutContentDownloaded(): Query<PushNotification> =
      getPushNotificationsWithoutContentDownloaded(::PushNotification)

  /**
   * A row qualifies only when both downloads are flagged and it has not been shown locally. For
   * example, a row with image 1, content 1 and local 0 qualifies; once updateDisplayedLocal sets
   * displayedLocal_3, the next re-query drops it.
   */
  public fun <T : Any> getPushNotificationsReadyForDisplay(mapper: (
    String?,
    String,
    String,
    String,
    String?,
    String,
    Int,
    Long,
    Boolean,
    String,
    Int,
    Int,
    Int?,
    Int?,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean
  ) -> T): Query<T> = Query(-533006160, readyForDisplay, SqlDelightDriver(driver), "AppDatabase.sq",
      "getPushNotificationsReadyForDisplay",
      "SELECT * FROM PushNotification\n    WHERE displayedLocal_3 = 0\n    AND imageDownloaded_1=1\n    AND contentDownloaded_2=1\n    ORDER BY id DESC") { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.getLong(10)!!.toInt(),
      cursor.getLong(11)!!.toInt(),
      cursor.getLong(12)?.toInt(),
      cursor.getLong(13)?.toInt(),
      cursor.getLong(14)!! == 1L,
      cursor.getLong(15)!! == 1L,
      cursor.getLong(16)!! == 1L,
      cursor.getLong(17)!! == 1L,
      cursor.getLong(18)!! == 1L,
      cursor.getLong(19)!! == 1L,
      cursor.getLong(20)!! == 1L,
      cursor.getLong(21)!! == 1L
    )
  }

  override fun getPushNotificationsReadyForDisplay(): Query<PushNotification> =
      getPushNotificationsReadyForDisplay(::PushNotification)

  /**
   * Lists rows shown on the device whose server flag is still 0. updateDisplayedServer moves a row
   * out of this list, after which clearDisplayedPushNotifications can delete it.
   */
  public fun <T : Any> getPushNotificationsDisplayedLocalButNotOnServer(mapper: (
    String?,
    String,
    String,
    String,
    String?,
    String,
    Int,
    Long,
    Boolean,
    String,
    Int,
    Int,
    Int?,
    Int?,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean
  ) -> T): Query<T> = Query(420705258, displayedLocalNotServer, SqlDelightDriver(driver), "AppDatabase.sq",
      "getPushNotificationsDisplayedLocalButNotOnServer",
      "SELECT * FROM PushNotification WHERE displayedLocal_3=1 AND displayedServer_4 = 0\n    ORDER BY id DESC") { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.getLong(10)!!.toInt(),
      cursor.getLong(11)!!.toInt(),
      cursor.getLong(12)?.toInt(),
      cursor.getLong(13)?.toInt(),
      cursor.getLong(14)!! == 1L,
      cursor.getLong(15)!! == 1L,
      cursor.getLong(16)!! == 1L,
      cursor.getLong(17)!! == 1L,
      cursor.getLong(18)!! == 1L,
      cursor.getLong(19)!! == 1L,
      cursor.getLong(20)!! == 1L,
      cursor.getLong(21)!! == 1L
    )
  }

  override fun getPushNotificationsDisplayedLocalButNotOnServer(): Query<PushNotification> =
      getPushNotificationsDisplayedLocalButNotOnServer(::PushNotification)

  /**
   * ORDER BY id DESC with LIMIT 1 gives the row with the highest id. An empty table gives no row,
   * which executeAsOneOrNull reports as null.
   */
  public fun <T : Any> getLastPushNotification(mapper: (
    String?,
    String,
    String,
    String,
    String?,
    String,
    Int,
    Long,
    Boolean,
    String,
    Int,
    Int,
    Int?,
    Int?,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean
  ) -> T): Query<T> = Query(-1580476515, lastPushNotification, SqlDelightDriver(driver), "AppDatabase.sq",
      "getLastPushNotification",
      "SELECT *  FROM PushNotification\n  ORDER BY id DESC\n  LIMIT 1") { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.getLong(10)!!.toInt(),
      cursor.getLong(11)!!.toInt(),
      cursor.getLong(12)?.toInt(),
      cursor.getLong(13)?.toInt(),
      cursor.getLong(14)!! == 1L,
      cursor.getLong(15)!! == 1L,
      cursor.getLong(16)!! == 1L,
      cursor.getLong(17)!! == 1L,
      cursor.getLong(18)!! == 1L,
      cursor.getLong(19)!! == 1L,
      cursor.getLong(20)!! == 1L,
      cursor.getLong(21)!! == 1L
    )
  }

  override fun getLastPushNotification(): Query<PushNotification> = getLastPushNotification(::PushNotification)

  /**
   * Single-row lookup on the push id, registered on pushNotificationById, with the same 22-column
   * decoding as the other push readers.
   */
  public fun <T : Any> getPushNotificationById(id: Int, mapper: (
    String?,
    String,
    String,
    String,
    String?,
    String,
    Int,
    Long,
    Boolean,
    String,
    Int,
    Int,
    Int?,
    Int?,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean,
    Boolean
  ) -> T): Query<T> = PushNotificationByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getString(5)!!,
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.getLong(10)!!.toInt(),
      cursor.getLong(11)!!.toInt(),
      cursor.getLong(12)?.toInt(),
      cursor.getLong(13)?.toInt(),
      cursor.getLong(14)!! == 1L,
      cursor.getLong(15)!! == 1L,
      cursor.getLong(16)!! == 1L,
      cursor.getLong(17)!! == 1L,
      cursor.getLong(18)!! == 1L,
      cursor.getLong(19)!! == 1L,
      cursor.getLong(20)!! == 1L,
      cursor.getLong(21)!! == 1L
    )
  }

  override fun getPushNotificationById(id: Int): Query<PushNotification> = getPushNotificationById(id, ::PushNotification)

  /**
   * Deletes only the Post rows for this thread in this app view. The Thread row stays, so
   * countPostsForThreadAndAppViewNodeId drops to 0 while the thread still appears in thread views.
   */
  override fun removeThreadFromView(
    appViewNodeId: Int,
    threadId: Int
  ) {
    driver.execute(1031143519, "DELETE FROM Post WHERE appViewNodeId=? AND threadId=?", 2) {
      bindLong(1, appViewNodeId.toLong())
      bindLong(2, threadId.toLong())
    }
    notifyQueries(1031143519) {
      database.appDatabaseQueries.postViewsForThread + database.appDatabaseQueries.postById +
          database.appDatabaseQueries.postViewsPaged + database.appDatabaseQueries.postsByNode +
          database.appDatabaseQueries.threadViewsByLocalId + database.appDatabaseQueries.postsByThreadAndNode +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.postCounts +
          database.appDatabaseQueries.threadViewsByIdAndView + database.appDatabaseQueries.threadViewsByView +
          database.appDatabaseQueries.postViews + database.appDatabaseQueries.postUserViews +
          database.appDatabaseQueries.posts
    }
  }

  /**
   * Sets the server flag on one row. This is the only write shown that sets displayedServer_4,
   * which clearDisplayedPushNotifications later deletes by.
   */
  override fun updateDisplayedServer(id: Int) {
    driver.execute(216372044, "UPDATE PushNotification SET displayedServer_4=1 WHERE id=?", 1) {
      bindLong(1, id.toLong())
    }
    notifyQueries(216372044) {
      database.appDatabaseQueries.pushNotificationById + database.appDatabaseQueries.lastPushNotification +
          database.appDatabaseQueries.allPushNotifications + database.appDatabaseQueries.pushNotificationsWithoutContent +
          database.appDatabaseQueries.pushNotificationsList + database.appDatabaseQueries.pushNotificationsWithoutImage +
          database.appDatabaseQueries.readyForDisplay + database.appDatabaseQueries.displayedLocalNotServer +
          database.appDatabaseQueries.pushNotifications
    }
  }

  /**
   * Deletes every phrase in every language and notifies the three phrase lists.
   */
  override fun clearPhrases() {
    driver.execute(-70486527, "DELETE FROM Phrase", 0)
    notifyQueries(-70486527) {
      database.appDatabaseQueries.phrases + database.appDatabaseQueries.phrasesByTitle +
          database.appDatabaseQueries.phrasesByPrefix
    }
  }

  /**
   * Sets contentDownloaded_2 on one row. Together with imageDownloaded_1, this can make the row
   * ready for display.
   */
  override fun updateContentDownloaded(id: Int) {
    driver.execute(1833956936, "UPDATE PushNotification SET contentDownloaded_2=1 WHERE id=?", 1) {
      bindLong(1, id.toLong())
    }
    notifyQueries(1833956936) {
      database.appDatabaseQueries.pushNotificationById + database.appDatabaseQueries.lastPushNotification +
          database.appDatabaseQueries.allPushNotifications + database.appDatabaseQueries.pushNotificationsWithoutContent +
          database.appDatabaseQueries.pushNotificationsList + database.appDatabaseQueries.pushNotificationsWithoutImage +
          database.appDatabaseQueries.readyForDisplay + database.appDatabaseQueries.displayedLocalNotServer +
          database.appDatabaseQueries.pushNotifications
    }
  }

  /**
   * Deletes every Post row of the app view regardless of thread. Thread rows go through
   * clearAppView and Pagination rows through removeAppViewData, so clearing all of a view's data
   * shown here takes all three calls.
   */
  override fun removeAppViewNode(appViewNodeId: Int) {
    driver.execute(-132518070, "DELETE FROM Post WHERE appViewNodeId=?", 1) {
      bindLong(1, appViewNodeId.toLong())
    }
    notifyQueries(-132518070) {
      database.appDatabaseQueries.postViewsForThread + database.appDatabaseQueries.postById +
          database.appDatabaseQueries.postViewsPaged + database.appDatabaseQueries.postsByNode +
          database.appDatabaseQueries.threadViewsByLocalId + database.appDatabaseQueries.postsByThreadAndNode +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.postCounts +
          database.appDatabaseQueries.threadViewsByIdAndView + database.appDatabaseQueries.threadViewsByView +
          database.appDatabaseQueries.postViews + database.appDatabaseQueries.postUserViews +
          database.appDatabaseQueries.posts
    }
  }

  /**
   * Removes the Pagination rows for one app view only. CurrentPage rows for that view are not
   * touched.
   */
  override fun removeAppViewData(appViewNodeId: Int) {
    driver.execute(-67952167, "DELETE FROM Pagination WHERE appViewNodeId=?", 1) {
      bindLong(1, appViewNodeId.toLong())
    }
    notifyQueries(-67952167) {
      database.appDatabaseQueries.pagination
    }
  }

  /**
   * Deletes pagination for every app view, including rows saved with a NULL appViewNodeId.
   */
  override fun clearPagination() {
    driver.execute(1257400693, "DELETE FROM Pagination", 0)
    notifyQueries(1257400693) {
      database.appDatabaseQueries.pagination
    }
  }

  /**
   * Matches on the local id column, not threadId, so only one stored copy of a thread changes.
   * updateWatching and updateThreadReadDate match threadId instead and touch every copy.
   */
  override fun updateReplyCount(replyCount: Int, id: Int) {
    driver.execute(-498684916, "UPDATE Thread SET replyCount=? WHERE id=?", 2) {
      bindLong(1, replyCount.toLong())
      bindLong(2, id.toLong())
    }
    notifyQueries(-498684916) {
      database.appDatabaseQueries.threadsById + database.appDatabaseQueries.threadLastDownloads +
          database.appDatabaseQueries.allThreads + database.appDatabaseQueries.threadViewsByLocalId +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.threadDownloadDates +
          database.appDatabaseQueries.threadViewsByIdAndView + database.appDatabaseQueries.threadsByThreadId +
          database.appDatabaseQueries.threadViewsByView + database.appDatabaseQueries.threadCounts
    }
  }

  /**
   * Sets isWatching on every Thread row with this threadId, across all app views, as 1 or 0.
   */
  override fun updateWatching(isWatching: Boolean, threadId: Int) {
    driver.execute(-1068972358, "UPDATE Thread SET isWatching=? WHERE threadId=?", 2) {
      bindLong(1, if (isWatching) 1L else 0L)
      bindLong(2, threadId.toLong())
    }
    notifyQueries(-1068972358) {
      database.appDatabaseQueries.threadsById + database.appDatabaseQueries.threadLastDownloads +
          database.appDatabaseQueries.allThreads + database.appDatabaseQueries.threadViewsByLocalId +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.threadDownloadDates +
          database.appDatabaseQueries.threadViewsByIdAndView + database.appDatabaseQueries.threadsByThreadId +
          database.appDatabaseQueries.threadViewsByView + database.appDatabaseQueries.threadCounts
    }
  }

  /**
   * Sets firstPostReactionScore on every Thread row whose firstPostId matches, across app views. A
   * null id updates every row whose firstPostId is NULL. The notification identifier stays fixed
   * although the statement identifier is null.
   */
  override fun updateFirstPostScore(
    firstPostReactionScore: Int,
    firstPostId: Int?
  ) {
    // A null id has to be matched with IS, so the statement is built per call and not cached.
    driver.execute(null, "UPDATE Thread SET firstPostReactionScore=? WHERE firstPostId${if (firstPostId == null) " IS " else "="}?", 2) {
      bindLong(1, firstPostReactionScore.toLong())
      bindLong(2, firstPostId?.toLong())
    }
    notifyQueries(-981742176) {
      database.appDatabaseQueries.threadsById + database.appDatabaseQueries.threadLastDownloads +
          database.appDatabaseQueries.allThreads + database.appDatabaseQueries.threadViewsByLocalId +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.threadDownloadDates +
          database.appDatabaseQueries.threadViewsByIdAndView + database.appDatabaseQueries.threadsByThreadId +
          database.appDatabaseQueries.threadViewsByView + database.appDatabaseQueries.threadCounts
    }
  }

  /**
   * Always clears isUnread, even when readDate is null. A null readDate stores NULL, which
   * getThreadById reads back as null at column 28.
   */
  override fun updateThreadReadDate(readDate: Long?, threadId: Int) {
    driver.execute(747973939, "UPDATE Thread SET isUnread=0,readDate=? WHERE threadId=?", 2) {
      bindLong(1, readDate)
      bindLong(2, threadId.toLong())
    }
    notifyQueries(747973939) {
      database.appDatabaseQueries.threadsById + database.appDatabaseQueries.threadLastDownloads +
          database.appDatabaseQueries.allThreads + database.appDatabaseQueries.threadViewsByLocalId +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.threadDownloadDates +
          database.appDatabaseQueries.threadViewsByIdAndView + database.appDatabaseQueries.threadsByThreadId +
          database.appDatabaseQueries.threadViewsByView + database.appDatabaseQueries.threadCounts
    }
  }

  /**
   * Writes 29 columns with INSERT OR REPLACE. On a conflict the whole row is replaced, so values
   * changed earlier by updateWatching, updateThreadReadDate or updateFirstPostScore are
   * overwritten with these arguments.
   */
  override fun saveThreadFull(
    appViewNodeId: Int,
    threadId: Int,
    postDate: Int,
    nodeId: Int,
    title: String,
    prefixId: Int?,
    userId: Int?,
    username: String,
    firstPostId: Int?,
    canReply: Boolean,
    canEdit: Boolean,
    canEditTags: Boolean,
    canHardDelete: Boolean,
    canSoftDelete: Boolean,
    canViewAttachments: Boolean,
    discussionOpen: Boolean,
    discussionState: String,
    discussionType: String,
    firstPostReactionScore: Int,
    lastPostDate: Int?,
    lastPostUserId: Int?,
    lastPostUsername: String,
    replyCount: Int,
    sticky: Boolean,
    viewCount: Int?,
    isUnread: Boolean,
    readDate: Long?,
    isWatching: Boolean,
    hdnca_downloadDate: Long?
  ) {
    driver.execute(-684406002,
        "INSERT OR REPLACE INTO Thread(appViewNodeId,threadId,postDate,nodeId,title,prefixId,userId,username,firstPostId,canReply,canEdit,canEditTags,canHardDelete,canSoftDelete,canViewAttachments,discussionOpen,discussionState,discussionType,\nfirstPostReactionScore,lastPostDate,lastPostUserId,lastPostUsername,replyCount,sticky,viewCount,isUnread,readDate,isWatching,hdnca_downloadDate)\n VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        29) {
      bindLong(1, appViewNodeId.toLong())
      bindLong(2, threadId.toLong())
      bindLong(3, postDate.toLong())
      bindLong(4, nodeId.toLong())
      bindString(5, title)
      bindLong(6, prefixId?.toLong())
      bindLong(7, userId?.toLong())
      bindString(8, username)
      bindLong(9, firstPostId?.toLong())
      bindLong(10, if (canReply) 1L else 0L)
      bindLong(11, if (canEdit) 1L else 0L)
      bindLong(12, if (canEditTags) 1L else 0L)
      bindLong(13, if (canHardDelete) 1L else 0L)
      bindLong(14, if (canSoftDelete) 1L else 0L)
      bindLong(15, if (canViewAttachments) 1L else 0L)
      bindLong(16, if (discussionOpen) 1L else 0L)
      bindString(17, discussionState)
      bindString(18, discussionType)
      bindLong(19, firstPostReactionScore.toLong())
      bindLong(20, lastPostDate?.toLong())
      bindLong(21, lastPostUserId?.toLong())
      bindString(22, lastPostUsername)
      bindLong(23, replyCount.toLong())
      bindLong(24, if (sticky) 1L else 0L)
      bindLong(25, viewCount?.toLong())
      bindLong(26, if (isUnread) 1L else 0L)
      // readDate and hdnca_downloadDate are already Long? and bind directly. A null stores SQL
      // NULL, which MIN in the download-date queries skips.
      bindLong(27, readDate)
      bindLong(28, if (isWatching) 1L else 0L)
      bindLong(29, hdnca_downloadDate)
    }
    notifyQueries(-684406002) {
      database.appDatabaseQueries.threadsById + database.appDatabaseQueries.threadLastDownloads +
          database.appDatabaseQueries.allThreads + database.appDatabaseQueries.threadViewsByLocalId +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.threadDownloadDates +
          database.appDatabaseQueries.threadViewsByIdAndView + database.appDatabaseQueries.threadsByThreadId +
          database.appDatabaseQueries.threadViewsByView + database.appDatabaseQueries.threadCounts
    }
  }

  /**
   * Deletes every post of every app view. Notifies the post, PostView and threadView lists.
   */
  override fun clearPosts() {
    driver.execute(1139549690, "DELETE FROM Post", 0)
    notifyQueries(1139549690) {
      database.appDatabaseQueries.postViewsForThread + database.appDatabaseQueries.postById +
          database.appDatabaseQueries.postViewsPaged + database.appDatabaseQueries.postsByNode +
          database.appDatabaseQueries.threadViewsByLocalId + database.appDatabaseQueries.postsByThreadAndNode +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.postCounts +
          database.appDatabaseQueries.threadViewsByIdAndView + database.appDatabaseQueries.threadViewsByView +
          database.appDatabaseQueries.postViews + database.appDatabaseQueries.postUserViews +
          database.appDatabaseQueries.posts
    }
  }

  /**
   * Upserts one post from 24 values. appViewNodeId is bound last and is one of the columns getPost
   * filters on. Nullable attachCount, lastEditDate, position and userId bind as NULL.
   */
  override fun savePostFull(
    attachCount: Int?,
    attachments: String,
    canEdit: Boolean,
    canHardDelete: Boolean,
    canReact: Boolean,
    canSoftDelete: Boolean,
    canViewAttachments: Boolean,
    isFirstPost: Boolean,
    isLastPost: Boolean,
    lastEditDate: Int?,
    message: String,
    messageParsed: String,
    messageRendered: String,
    isReactedTo: Boolean,
    messageState: String,
    position: Int?,
    postDate: Int,
    postId: Int,
    reactionScore: Int,
    threadId: Int,
    userId: Int?,
    username: String,
    warningMessage: String,
    appViewNodeId: Int
  ) {
    driver.execute(-2003056988,
        "INSERT OR REPLACE INTO Post(attachCount,attachments,canEdit,canHardDelete,canReact,canSoftDelete,canViewAttachments,isFirstPost,isLastPost,lastEditDate,\n message,messageParsed,messageRendered,isReactedTo,messageState,position,postDate,postId,reactionScore,threadId,userId,username,\n warningMessage,\n appViewNodeId)\n  VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        24) {
      bindLong(1, attachCount?.toLong())
      bindString(2, attachments)
      bindLong(3, if (canEdit) 1L else 0L)
      bindLong(4, if (canHardDelete) 1L else 0L)
      bindLong(5, if (canReact) 1L else 0L)
      bindLong(6, if (canSoftDelete) 1L else 0L)
      bindLong(7, if (canViewAttachments) 1L else 0L)
      bindLong(8, if (isFirstPost) 1L else 0L)
      bindLong(9, if (isLastPost) 1L else 0L)
      bindLong(10, lastEditDate?.toLong())
      bindString(11, message)
      bindString(12, messageParsed)
      bindString(13, messageRendered)
      bindLong(14, if (isReactedTo) 1L else 0L)
      bindString(15, messageState)
      bindLong(16, position?.toLong())
      bindLong(17, postDate.toLong())
      bindLong(18, postId.toLong())
      bindLong(19, reactionScore.toLong())
      bindLong(20, threadId.toLong())
      bindLong(21, userId?.toLong())
      bindString(22, username)
      bindString(23, warningMessage)
      bindLong(24, appViewNodeId.toLong())
    }
    notifyQueries(-2003056988) {
      database.appDatabaseQueries.postViewsForThread + database.appDatabaseQueries.postById +
          database.appDatabaseQueries.postViewsPaged + database.appDatabaseQueries.postsByNode +
          database.appDatabaseQueries.threadViewsByLocalId + database.appDatabaseQueries.postsByThreadAndNode +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.postCounts +
          database.appDatabaseQueries.threadViewsByIdAndView + database.appDatabaseQueries.threadViewsByView +
          database.appDatabaseQueries.postViews + database.appDatabaseQueries.postUserViews +
          database.appDatabaseQueries.posts
    }
  }

  /**
   * appViewNodeId is nullable here, unlike in the other app-view methods. A NULL never matches the
   * appViewNodeId=? filter in removeAppViewData, so such rows are removed only by clearPagination.
   */
  override fun savePagination(
    currentPage: Int,
    lastPage: Int,
    perPage: Int,
    shown: Int,
    total: Int,
    appViewNodeId: Int?
  ) {
    driver.execute(1670833511,
        "INSERT OR REPLACE INTO Pagination (currentPage,lastPage,perPage,shown,total,appViewNodeId)\n VALUES (?,?,?,?,?,?)",
        6) {
      bindLong(1, currentPage.toLong())
      bindLong(2, lastPage.toLong())
      bindLong(3, perPage.toLong())
      bindLong(4, shown.toLong())
      bindLong(5, total.toLong())
      bindLong(6, appViewNodeId?.toLong())
    }
    notifyQueries(1670833511) {
      database.appDatabaseQueries.pagination
    }
  }

  /**
   * Deletes the app view's Thread rows only; its Post rows are removed by removeAppViewNode.
   */
  override fun clearAppView(appViewNodeId: Int) {
    driver.execute(-1293434750, "DELETE FROM Thread WHERE appViewNodeId=?", 1) {
      bindLong(1, appViewNodeId.toLong())
    }
    notifyQueries(-1293434750) {
      database.appDatabaseQueries.threadsById + database.appDatabaseQueries.threadLastDownloads +
          database.appDatabaseQueries.allThreads + database.appDatabaseQueries.threadViewsByLocalId +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.threadDownloadDates +
          database.appDatabaseQueries.threadViewsByIdAndView + database.appDatabaseQueries.threadsByThreadId +
          database.appDatabaseQueries.threadViewsByView + database.appDatabaseQueries.threadCounts
    }
  }

  /**
   * Stores the page for a type and app view. INSERT OR REPLACE replaces a row only when a
   * uniqueness constraint conflicts; otherwise it adds another row.
   */
  override fun savePageForType(
    currentPage: Int,
    type: String,
    appViewNodeId: Int
  ) {
    driver.execute(-716424325, "INSERT OR REPLACE INTO CurrentPage (currentPage,type,appViewNodeId) VALUES (?,?,?)", 3) {
      bindLong(1, currentPage.toLong())
      bindString(2, type)
      bindLong(3, appViewNodeId.toLong())
    }
    notifyQueries(-716424325) {
      database.appDatabaseQueries.currentPages
    }
  }

  /**
   * Sets the page back to 0 for an existing row only. With no matching row nothing changes, and
   * getCurrentPage still returns no result.
   */
  override fun resetCurrentPage(appViewNodeId: Int, type: String) {
    driver.execute(-2083126003, "UPDATE CurrentPage SET currentPage=0 WHERE appViewNodeId=? AND type=?", 2) {
      bindLong(1, appViewNodeId.toLong())
      bindString(2, type)
    }
    notifyQueries(-2083126003) {
      database.appDatabaseQueries.currentPages
    }
  }

  /**
   * Upserts one alert from fourteen values. The id column that the alert readers return at
   * position 14 is not bound, so the table supplies it.
   */
  override fun insertUserAlert(
    action: String,
    alertId: Int,
    alertText: String,
    alertUrl: String,
    alertedUserId: Int,
    autoRead: Boolean,
    contentId: Int,
    contentType: String,
    eventDate: Int,
    readDate: Int,
    userId: Int,
    userName: String,
    user: String,
    viewDate: Int
  ) {
    driver.execute(-1338951452,
        "INSERT OR REPLACE INTO UserAlert (action,alertId,alertText,alertUrl,alertedUserId,autoRead,\n  contentId,contentType,eventDate,readDate,\n  userId,userName,user,viewDate)\n  VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        14) {
      bindString(1, action)
      bindLong(2, alertId.toLong())
      bindString(3, alertText)
      bindString(4, alertUrl)
      bindLong(5, alertedUserId.toLong())
      bindLong(6, if (autoRead) 1L else 0L)
      bindLong(7, contentId.toLong())
      bindString(8, contentType)
      bindLong(9, eventDate.toLong())
      bindLong(10, readDate.toLong())
      bindLong(11, userId.toLong())
      bindString(12, userName)
      bindString(13, user)
      bindLong(14, viewDate.toLong())
    }
    notifyQueries(-1338951452) {
      database.appDatabaseQueries.alertsList + database.appDatabaseQueries.userAlerts +
          database.appDatabaseQueries.userAlertsPaged
    }
  }

  /**
   * Sets isIgnored to 1 for a userId. Notifies the user, PostView and threadView lists, so
   * listings that read the flag re-query. An unknown userId updates nothing.
   */
  override fun ignoreUser(userId: Int) {
    driver.execute(-982499855, "UPDATE User SET isIgnored=1 WHERE userId=?", 1) {
      bindLong(1, userId.toLong())
    }
    notifyQueries(-982499855) {
      database.appDatabaseQueries.postViewsForThread + database.appDatabaseQueries.postViewsPaged +
          database.appDatabaseQueries.usersById + database.appDatabaseQueries.threadViewsByLocalId +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.threadViewsByIdAndView +
          database.appDatabaseQueries.threadViewsByView + database.appDatabaseQueries.postUserViews +
          database.appDatabaseQueries.users
    }
  }

  /**
   * Reverses ignoreUser by setting isIgnored to 0, and notifies the same lists.
   */
  override fun unignoreUser(userId: Int) {
    driver.execute(1247150186, "UPDATE User SET isIgnored=0 WHERE userId=?", 1) {
      bindLong(1, userId.toLong())
    }
    notifyQueries(1247150186) {
      database.appDatabaseQueries.postViewsForThread + database.appDatabaseQueries.postViewsPaged +
          database.appDatabaseQueries.usersById + database.appDatabaseQueries.threadViewsByLocalId +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.threadViewsByIdAndView +
          database.appDatabaseQueries.threadViewsByView + database.appDatabaseQueries.postUserViews +
          database.appDatabaseQueries.users
    }
  }

  /**
   * Returns all alerts in ascending local id order. eventDate, readDate and viewDate are read as
   * non-null Ints, so a NULL in those columns fails at the assertion.
   */
  public fun <T : Any> getAllUserAlerts(mapper: (
    action: String,
    alertId: Int,
    alertText: String,
    alertUrl: String,
    alertedUserId: Int,
    autoRead: Boolean,
    contentId: Int,
    contentType: String,
    eventDate: Int,
    readDate: Int,
    userId: Int,
    userName: String,
    user: String,
    viewDate: Int,
    id: Int
  ) -> T): Query<T> = Query(-331557567, userAlerts, SqlDelightDriver(driver), "AppDatabase.sq", "getAllUserAlerts",
      "SELECT * FROM UserAlert\n   ORDER BY id ASC") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!.toInt(),
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!!.toInt(),
      cursor.getString(7)!!,
      cursor.getLong(8)!!.toInt(),
      cursor.getLong(9)!!.toInt(),
      cursor.getLong(10)!!.toInt(),
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getLong(13)!!.toInt(),
      cursor.getLong(14)!!.toInt()
    )
  }

  override fun getAllUserAlerts(): Query<UserAlert> = getAllUserAlerts(::UserAlert)

  /**
   * Pages alerts with LIMIT and OFFSET: limit 10 with offset 20 returns at most ten rows after the
   * first twenty. The decoding is the same as in getAllUserAlerts.
   */
  public fun <T : Any> getUserAlertsPaged(
    limit: Long,
    offset: Long,
    mapper: (
      action: String,
      alertId: Int,
      alertText: String,
      alertUrl: String,
      alertedUserId: Int,
      autoRead: Boolean,
      contentId: Int,
      contentType: String,
      eventDate: Int,
      readDate: Int,
      userId: Int,
      userName: String,
      user: String,
      viewDate: Int,
      id: Int
    ) -> T
  ): Query<T> = UserAlertsPagedQuery(limit, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!.toInt(),
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)!!.toInt(),
      cursor.getString(7)!!,
      cursor.getLong(8)!!.toInt(),
      cursor.getLong(9)!!.toInt(),
      cursor.getLong(10)!!.toInt(),
      cursor.getString(11)!!,
      cursor.getString(12)!!,
      cursor.getLong(13)!!.toInt(),
      cursor.getLong(14)!!.toInt()
    )
  }

  override fun getUserAlertsPaged(limit: Long, offset: Long): Query<UserAlert> = getUserAlertsPaged(limit, offset, ::UserAlert)

  /**
   * Upserts one user. Seven of the 23 values are nullable and bind as NULL. isIgnored is written
   * from the argument, so saving a user again overwrites a flag set by ignoreUser.
   */
  override fun saveUser(
    avatarUrls: String,
    canBan: Boolean,
    canConverse: Boolean,
    canEdit: Boolean,
    canFollow: Boolean,
    canIgnore: Boolean,
    canPostProfile: Boolean,
    canViewProfile: Boolean,
    canViewProfilePosts: Boolean,
    canWarn: Boolean,
    customFieldsDTO: String?,
    isStaff: Boolean,
    isIgnored: Boolean,
    location: String?,
    messageCount: Int,
    reactionScore: Int,
    registerDate: Int,
    signature: String?,
    trophyPoints: Int,
    userId: Int?,
    userTitle: String?,
    username: String?,
    website: String?
  ) {
    driver.execute(-2002904625,
        "INSERT OR REPLACE INTO User(avatarUrls,canBan,canConverse,canEdit,canFollow,canIgnore,canPostProfile,canViewProfile,canViewProfilePosts\n,canWarn,customFieldsDTO,isStaff,isIgnored,location,messageCount,\nreactionScore,registerDate,signature,trophyPoints,userId,userTitle,username,website)\nVALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
        23) {
      bindString(1, avatarUrls)
      bindLong(2, if (canBan) 1L else 0L)
      bindLong(3, if (canConverse) 1L else 0L)
      bindLong(4, if (canEdit) 1L else 0L)
      bindLong(5, if (canFollow) 1L else 0L)
      bindLong(6, if (canIgnore) 1L else 0L)
      bindLong(7, if (canPostProfile) 1L else 0L)
      bindLong(8, if (canViewProfile) 1L else 0L)
      bindLong(9, if (canViewProfilePosts) 1L else 0L)
      bindLong(10, if (canWarn) 1L else 0L)
      bindString(11, customFieldsDTO)
      bindLong(12, if (isStaff) 1L else 0L)
      bindLong(13, if (isIgnored) 1L else 0L)
      bindString(14, location)
      bindLong(15, messageCount.toLong())
      bindLong(16, reactionScore.toLong())
      bindLong(17, registerDate.toLong())
      bindString(18, signature)
      bindLong(19, trophyPoints.toLong())
      bindLong(20, userId?.toLong())
      bindString(21, userTitle)
      bindString(22, username)
      bindString(23, website)
    }
    notifyQueries(-2002904625) {
      database.appDatabaseQueries.postViewsForThread + database.appDatabaseQueries.postViewsPaged +
          database.appDatabaseQueries.usersById + database.appDatabaseQueries.threadViewsByLocalId +
          database.appDatabaseQueries.threadViewsPaged + database.appDatabaseQueries.threadViewsByIdAndView +
          database.appDatabaseQueries.threadViewsByView + database.appDatabaseQueries.postUserViews +
          database.appDatabaseQueries.users
    }
  }

  /**
   * Private Query subclass. super(phrasesByTitle, mapper) registers it on that list, and execute
   * re-runs the SQL with the captured title and languageId each time results are read, so a
   * notified query sees current rows.
   */
  private inner class PhraseQuery<out T : Any>(
    public val title: String,
    public val languageId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(phrasesByTitle, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(646951419, "SELECT * FROM Phrase\nWHERE title=? AND languageId=?", 2) {
      bindString(1, title)
      bindLong(2, languageId.toLong())
    }

    /**
     * toString returns the source file and query label, which appear in logs and debugger output.
     */
    override fun toString(): String = "AppDatabase.sq:getPhrase"
  }

  /**
   * Binds prefix as the whole LIKE pattern. The parentheses around the placeholder do not change
   * matching.
   */
  private inner class PhrasesStartingWithQuery<out T : Any>(
    public val prefix: String,
    public val languageId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(phrasesByPrefix, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1041220382,
        "SELECT * FROM Phrase\nWHERE title LIKE  (?) AND languageId=?", 2) {
      bindString(1, prefix)
      bindLong(2, languageId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getPhrasesStartingWith"
  }

  /**
   * Captures code and registers on languagesByCode. Each execute binds the code as a string
   * parameter.
   */
  private inner class LanguageByCodeQuery<out T : Any>(
    public val code: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(languagesByCode, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1457725926, "SELECT * FROM Language\nWHERE code=?", 1) {
      bindString(1, code)
    }

    override fun toString(): String = "AppDatabase.sq:getLanguage"
  }

  /**
   * Captures the Int id and binds it as a Long. Registered on languagesById.
   */
  private inner class LanguageByIdQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(languagesById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-183758580, "SELECT * FROM Language\nWHERE id=?", 1) {
      bindLong(1, id.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getLanguageById"
  }

  /**
   * The ORDER BY sits in this SQL, so every re-run after a node write returns rows in displayOrder
   * order again.
   */
  private inner class NodesByTypeQuery<out T : Any>(
    public val nodeTypeId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(nodesByType, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-342113501,
        "SELECT * FROM Node WHERE nodeTypeId=? ORDER BY displayOrder ASC", 1) {
      bindString(1, nodeTypeId)
    }

    override fun toString(): String = "AppDatabase.sq:getAllNodesByType"
  }

  /**
   * Single-node lookup registered on nodesById, which both saveNode and clearNodes notify.
   */
  private inner class NodeByIdQuery<out T : Any>(
    public val nodeId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(nodesById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1278408630, "SELECT * FROM Node WHERE nodeId=?", 1) {
      bindLong(1, nodeId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getNodeById"
  }

  /**
   * Counting query registered on threadCounts. Every Thread write notifies that list, so an
   * observed count re-runs after inserts and deletes.
   */
  private inner class ThreadCountQuery<out T : Any>(
    public val appViewNodeId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(threadCounts, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1675061758,
        "SELECT count(*) FROM Thread WHERE appViewNodeId=?", 1) {
      bindLong(1, appViewNodeId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:countThreadsByAppViewNodeId"
  }

  /**
   * Same SQL as MinThreadDownloadDateQuery. Only the list it joins, threadLastDownloads, differs.
   */
  private inner class LastDownloadTimeQuery<out T : Any>(
    public val appViewNodeId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(threadLastDownloads, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-646685561,
        "SELECT MIN(hdnca_downloadDate) FROM Thread WHERE appViewNodeId=?", 1) {
      bindLong(1, appViewNodeId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getLastDownloadTimeForAppViewNodeId"
  }

  /**
   * Reads the threadView view by its id column. The statement joins threadViewsByLocalId, which
   * Thread, Node, Post and User writes notify.
   */
  private inner class ThreadViewByLocalIdQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(threadViewsByLocalId, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-284647810, "SELECT * FROM threadView\nWHERE\nid=?", 1) {
      bindLong(1, id.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getThreadViewByLocalId"
  }

  /**
   * Binds threadId first and appViewNodeId second, matching the placeholder order in the WHERE
   * clause.
   */
  private inner class ThreadViewByIdQuery<out T : Any>(
    public val threadId: Int,
    public val appViewNodeId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(threadViewsByIdAndView, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(462760399,
        "SELECT * FROM threadView\nWHERE\nthreadId=?\nAND appViewNodeId=?", 2) {
      bindLong(1, threadId.toLong())
      bindLong(2, appViewNodeId.toLong())
    }

    override fun toString(): String =
        "AppDatabase.sq:getThreadViewByIdAndAppViewNodeId"
  }

  /**
   * Unpaged thread-view query for one app view, registered on threadViewsByView.
   */
  private inner class ThreadViewsAppViewNodeIdQuery<out T : Any>(
    public val appViewNodeId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(threadViewsByView, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(683053409,
        "SELECT * FROM threadView\nWHERE\nappViewNodeId=?", 1) {
      bindLong(1, appViewNodeId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getThreadViewsAppViewNodeId"
  }

  /**
   * Binds limit and offset as the Long values given, after the app view id. Changing the
   * placeholder order in the SQL requires changing the bind indexes too.
   */
  private inner class ThreadViewsPagedQuery<out T : Any>(
    public val appViewNodeId: Int,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(threadViewsPaged, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-117503917,
        "SELECT * FROM threadView\nWHERE\nappViewNodeId=?\nLIMIT ? OFFSET ?", 3) {
      bindLong(1, appViewNodeId.toLong())
      bindLong(2, limit)
      bindLong(3, offset)
    }

    override fun toString(): String = "AppDatabase.sq:getThreadViewsPaged"
  }

  /**
   * Joins threadDownloadDates. With no matching rows the aggregate yields one NULL row.
   */
  private inner class MinThreadDownloadDateQuery<out T : Any>(
    public val appViewNodeId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(threadDownloadDates, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(444939760,
        "SELECT MIN(hdnca_downloadDate) FROM Thread WHERE appViewNodeId=?", 1) {
      bindLong(1, appViewNodeId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getMinThreadDownloadDate"
  }

  /**
   * Filters on nodeId, not appViewNodeId, and registers on threadsById.
   */
  private inner class ThreadByIdQuery<out T : Any>(
    public val threadId: Int,
    public val nodeId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(threadsById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1724290242,
        "SELECT * FROM Thread WHERE threadId=? AND nodeId=?", 2) {
      bindLong(1, threadId.toLong())
      bindLong(2, nodeId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getThreadById"
  }

  /**
   * Returns every copy of a thread by threadId and registers on threadsByThreadId.
   */
  private inner class ThreadsByThreadIdQuery<out T : Any>(
    public val threadId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(threadsByThreadId, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(595551811, "SELECT * FROM Thread WHERE threadId=?", 1) {
      bindLong(1, threadId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getThreadsByThreadId"
  }

  /**
   * Four parameters, bound in placeholder order: appViewNodeId, threadId, limit, offset.
   */
  private inner class PostViewsPagedQuery<out T : Any>(
    public val appViewNodeId: Int,
    public val threadId: Int,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(postViewsPaged, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1631675112,
        "SELECT * FROM PostView\n WHERE\n appViewNodeId=?\n AND threadId=?\n LIMIT ? OFFSET ?", 4) {
      bindLong(1, appViewNodeId.toLong())
      bindLong(2, threadId.toLong())
      bindLong(3, limit)
      bindLong(4, offset)
    }

    override fun toString(): String = "AppDatabase.sq:getPostsViewsPaged"
  }

  /**
   * Unpaged PostView filter, registered on postViewsForThread.
   */
  private inner class PostViewsForThreadQuery<out T : Any>(
    public val appViewNodeId: Int,
    public val threadId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(postViewsForThread, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-2046948753,
        "SELECT * FROM PostView WHERE appViewNodeId = ? AND threadId=?", 2) {
      bindLong(1, appViewNodeId.toLong())
      bindLong(2, threadId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getAllPostViewForThread"
  }

  /**
   * Binds postId then appViewNodeId and registers on postById, which every Post write notifies.
   */
  private inner class PostQuery<out T : Any>(
    public val postId: Int,
    public val appViewNodeId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(postById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1639541662,
        "SELECT * FROM Post WHERE postId=? AND appViewNodeId=?", 2) {
      bindLong(1, postId.toLong())
      bindLong(2, appViewNodeId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getPost"
  }

  /**
   * Registered on postCounts. Post writes such as savePostFull and removeThreadFromView trigger a
   * recount.
   */
  private inner class PostCountQuery<out T : Any>(
    public val threadId: Int,
    public val appViewNodeId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(postCounts, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-36063705,
        "SELECT COUNT(*) FROM Post p WHERE p.threadId=? AND p.appViewNodeId=?", 2) {
      bindLong(1, threadId.toLong())
      bindLong(2, appViewNodeId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:countPostsForThreadAndAppViewNodeId"
  }

  /**
   * rowid order puts posts in the order SQLite assigned their row ids, not in postDate or position
   * order.
   */
  private inner class PostsByThreadAndNodeQuery<out T : Any>(
    public val threadId: Int,
    public val appViewNodeId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(postsByThreadAndNode, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-261131292,
        "SELECT * FROM Post WHERE threadId=? AND appViewNodeId=? ORDER BY rowid ASC", 2) {
      bindLong(1, threadId.toLong())
      bindLong(2, appViewNodeId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getAllPostsByThreadAndNode"
  }

  /**
   * Selects only the currentPage column. The caller's mapper reads column 0 and narrows it to Int.
   */
  private inner class CurrentPageQuery<out T : Any>(
    public val type: String,
    public val appViewNodeId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(currentPages, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1078318502,
        "SELECT currentPage FROM CurrentPage WHERE type=? AND appViewNodeId=?", 2) {
      bindString(1, type)
      bindLong(2, appViewNodeId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getCurrentPage"
  }

  /**
   * Paged conversation query. The DESC order lives in the SQL, so each page counts from the
   * highest conversationId.
   */
  private inner class ConversationsPagedQuery<out T : Any>(
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(conversationsPaged, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-38748793,
        "SELECT * FROM Conversation\n   ORDER BY conversationId DESC\n   LIMIT ? OFFSET ?", 2) {
      bindLong(1, limit)
      bindLong(2, offset)
    }

    override fun toString(): String = "AppDatabase.sq:getConversationsPaged"
  }

  /**
   * Single-conversation lookup registered on conversationById.
   */
  private inner class ConversationByIdQuery<out T : Any>(
    public val conversationId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(conversationById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1013062583,
        "SELECT * FROM Conversation WHERE conversationId=?", 1) {
      bindLong(1, conversationId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getConversationById"
  }

  /**
   * Ascending messageId order for the full message list of one conversation.
   */
  private inner class ConversationMessagesQuery<out T : Any>(
    public val conversationId: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(conversationMessages, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(761013597,
        "SELECT * FROM ConversationMessage WHERE conversationId=?\n ORDER BY messageId ASC", 1) {
      bindLong(1, conversationId.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getAllConversationsMessages"
  }

  /**
   * Descending messageId order. limit and offset bind after conversationId.
   */
  private inner class ConversationMessagesPagedQuery<out T : Any>(
    public val conversationId: Int,
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(conversationMessagesPaged, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(1680329115,
        "SELECT * FROM ConversationMessage\n  WHERE conversationId=?\n  ORDER BY messageId DESC\n  LIMIT ? OFFSET ?", 3) {
      bindLong(1, conversationId.toLong())
      bindLong(2, limit)
      bindLong(3, offset)
    }

    override fun toString(): String = "AppDatabase.sq:getConversationsMessagesPaged"
  }

  /**
   * Single push lookup registered on pushNotificationById, which every push write notifies.
   */
  private inner class PushNotificationByIdQuery<out T : Any>(
    public val id: Int,
    mapper: (SqlCursor) -> T
  ) : Query<T>(pushNotificationById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1619549607,
        "SELECT * FROM PushNotification\n  WHERE id =?", 1) {
      bindLong(1, id.toLong())
    }

    override fun toString(): String = "AppDatabase.sq:getPushNotificationById"
  }

  /**
   * Paged alert query registered on userAlertsPaged. limit binds before offset, matching the
   * placeholder order.
   */
  private inner class UserAlertsPagedQuery<out T : Any>(
    public val limit: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(userAlertsPaged, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(222353809, "SELECT * FROM UserAlert\nLIMIT ? OFFSET ?", 2) {
      bindLong(1, limit)
      bindLong(2, offset)
    }

    override fun toString(): String = "AppDatabase.sq:getUserAlertsPaged"
  }
}
