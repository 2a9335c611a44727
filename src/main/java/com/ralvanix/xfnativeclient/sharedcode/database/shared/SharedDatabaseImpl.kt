/*
 * Builds the version-1 SQLite schema for the local forum cache, along with the database class that
 * uses it. SharedDatabaseImpl passes its driver both to BaseDatabase and to the single
 * AppDatabaseQueries instance it exposes. SchemaCallback's create runs one statement per table,
 * followed by two views that join those tables. The views depend on the tables, so they must come
 * last. migrate has no body, so no upgrade steps run between versions.
 */
package com.ralvanix.xfnativeclient.sharedcode.database.shared

import cache.AppDatabase
import sqlitebase.BaseDatabase
import sqlitedriver.SqlDriver

@Suppress("warnings", "ERROR_SUPPRESSION")
internal class SharedDatabaseImpl(
    driver: sqlitedriver.SqlDriver
) : BaseDatabase(driver), AppDatabase {

  /**
   * Built once per database instance, using this object and the same driver that BaseDatabase
   * received.
   */
  override val appDatabaseQueries: AppDatabaseQueries = AppDatabaseQueries(this, driver)

  /**
   * The schema extension in SharedDatabaseKt returns this object.
   */
  internal object SchemaCallback: sqlitedriver.SqlDriver.SqlSchema {
    override val version: Int
      get() = 1

    // Each execute call passes a null identifier and 0 parameters, so none of this SQL uses bind
    // arguments. Table order does not matter, but both views must follow Thread, Post, Node and
    // User.
    override fun create(driver: SqlDriver): Unit {
      driver.execute(null,
"""CREATE TABLE Language (
textDirection TEXT NOT NULL,
code TEXT NOT NULL,
title TEXT NOT NULL,
id INTEGER NOT NULL  PRIMARY KEY
)""", 0)

      // languageId is not declared as a foreign key, so rows may reference a Language id that does
      // not exist.
      driver.execute(null,
"""CREATE TABLE Phrase (
languageId INTEGER NOT NULL,
phraseText TEXT NOT NULL,
title TEXT NOT NULL,
id INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT
)""", 0)


      // SQLite has no boolean type, so active is stored as INTEGER and defaults to 0 when omitted.
      driver.execute(null,
          """CREATE TABLE Ad (
active INTEGER NOT NULL DEFAULT 0,
admobUnitId TEXT NOT NULL,
created INTEGER NOT NULL,
createdDate TEXT NOT NULL,
height INTEGER NOT NULL,
id INTEGER NOT NULL  PRIMARY KEY,
name TEXT NOT NULL,
os TEXT NOT NULL,
position INTEGER NOT NULL,
positionName TEXT NOT NULL,
repeatEach INTEGER NOT NULL,
type TEXT NOT NULL
)""", 0)


      // Only parentNodeId, nodeName, displayOrder and insertOrder may be NULL; unread and the two
      // counts have no default and must be supplied.
      driver.execute(null,
          """CREATE TABLE Node (
nodeId INTEGER NOT NULL  PRIMARY KEY,
nodeTypeId TEXT NOT NULL,
parentNodeId INTEGER,
nodeName TEXT,
title TEXT NOT NULL,
nodeDescription TEXT NOT NULL,
displayInList INTEGER NOT NULL DEFAULT 0,
displayOrder INTEGER,
insertOrder INTEGER,
isWatched INTEGER NOT NULL DEFAULT 0,
unread INTEGER NOT NULL,
discussionCount INTEGER NOT NULL,
messageCount INTEGER NOT NULL
)""", 0)


      // threadId is not unique because id is the key, so the same thread can be stored several
      // times, for example once for each appViewNodeId.
      driver.execute(null,
          """CREATE TABLE Thread (
     id INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,
     appViewNodeId INTEGER NOT NULL,
     threadId INTEGER NOT NULL,
     postDate INTEGER NOT NULL,
     nodeId INTEGER NOT NULL,
     title TEXT NOT NULL,
     prefixId INTEGER,
     userId INTEGER,
     username TEXT NOT NULL,
     firstPostId INTEGER,
     canEdit INTEGER NOT NULL DEFAULT 0,
     canEditTags INTEGER NOT NULL DEFAULT 0,
     canHardDelete INTEGER NOT NULL DEFAULT 0,
     canReply INTEGER NOT NULL DEFAULT 0,
     canSoftDelete INTEGER NOT NULL DEFAULT 0,
     canViewAttachments INTEGER NOT NULL DEFAULT 0,
     discussionOpen INTEGER NOT NULL DEFAULT 0,
     discussionState TEXT NOT NULL,
     discussionType TEXT NOT NULL,
     firstPostReactionScore INTEGER NOT NULL DEFAULT 0,
     lastPostDate INTEGER,
     lastPostId INTEGER,
     lastPostUserId INTEGER,
     lastPostUsername TEXT NOT NULL,
     replyCount INTEGER NOT NULL,
     sticky INTEGER NOT NULL DEFAULT 0,
     viewCount INTEGER,
     isUnread INTEGER NOT NULL DEFAULT 0,
     readDate INTEGER,
     isWatching INTEGER NOT NULL DEFAULT 0,
     hdnca_downloadDate INTEGER
)""", 0)




      // The composite key stores a post once per appViewNodeId: post 5 under appViewNodeIds 1 and
      // 2 gives two rows, while inserting (5, 1) again violates the key.
      driver.execute(null,
          """CREATE TABLE Post (
      attachCount INTEGER,
      attachments TEXT NOT NULL,
      canEdit INTEGER NOT NULL DEFAULT 0,
      canHardDelete INTEGER NOT NULL DEFAULT 0,
      canReact INTEGER NOT NULL DEFAULT 0,
      canSoftDelete INTEGER NOT NULL DEFAULT 0,
      canViewAttachments INTEGER NOT NULL DEFAULT 0,
      isFirstPost INTEGER NOT NULL DEFAULT 0,
      isLastPost INTEGER NOT NULL DEFAULT 0,
      lastEditDate INTEGER,
      message TEXT NOT NULL,
      messageParsed  TEXT NOT NULL,
      messageRendered  TEXT NOT NULL,
      isReactedTo  INTEGER NOT NULL DEFAULT 0,
      messageState TEXT NOT NULL,
      position INTEGER,
      postDate INTEGER NOT NULL,
      postId INTEGER NOT NULL,
      reactionScore INTEGER NOT NULL DEFAULT 0,
      threadId INTEGER NOT NULL,
      userId INTEGER,
      username TEXT NOT NULL,
      warningMessage TEXT NOT NULL,
      appViewNodeId INTEGER NOT NULL,

      PRIMARY KEY (postId,appViewNodeId)
 )""", 0)

      // Keyed by userId alone. username is nullable here, while Thread and Post require it.
      driver.execute(null,
          """CREATE TABLE User (
     avatarUrls TEXT NOT NULL,
     canBan  INTEGER NOT NULL DEFAULT 0,
     canConverse  INTEGER NOT NULL DEFAULT 0,
     canEdit  INTEGER NOT NULL DEFAULT 0,
     canFollow  INTEGER NOT NULL DEFAULT 0,
     canIgnore  INTEGER NOT NULL DEFAULT 0,
     canPostProfile  INTEGER NOT NULL DEFAULT 0,
     canViewProfile  INTEGER NOT NULL DEFAULT 0,
     canViewProfilePosts  INTEGER NOT NULL DEFAULT 0,
     canWarn  INTEGER NOT NULL DEFAULT 0,
     customFieldsDTO TEXT ,
     isStaff  INTEGER NOT NULL DEFAULT 0,
     isIgnored  INTEGER NOT NULL DEFAULT 0,
     location TEXT,
     messageCount INTEGER NOT NULL,
     reactionScore INTEGER NOT NULL,
     registerDate INTEGER NOT NULL,
     signature TEXT,
     trophyPoints INTEGER NOT NULL,
     userId INTEGER NOT NULL  PRIMARY KEY,
     userTitle TEXT,
     username  TEXT,
     website  TEXT
 )""", 0)

      // Holds at most one pagination row per appViewNodeId.
      driver.execute(null,
          """CREATE TABLE Pagination (

 currentPage INTEGER NOT NULL ,
 lastPage INTEGER NOT NULL ,
 perPage INTEGER NOT NULL ,
 shown INTEGER NOT NULL ,
 total INTEGER NOT NULL ,
 appViewNodeId INTEGER  NOT NULL PRIMARY KEY

 )""", 0)

      // Keyed by (type, appViewNodeId), so each type keeps its own page number within each
      // appViewNodeId.
      driver.execute(null,
          """CREATE TABLE CurrentPage (

 currentPage INTEGER NOT NULL ,
 type TEXT NOT NULL,
 appViewNodeId INTEGER  NOT NULL,
  PRIMARY KEY (type,appViewNodeId)
 )""", 0)



      // Every column is NOT NULL and none has a default, so each insert must supply all of them.
      driver.execute(null,
          """CREATE TABLE Conversation (

 canEdit INTEGER NOT NULL ,
 canInvite INTEGER NOT NULL ,
 canReply INTEGER NOT NULL ,
 canUploadAttachment INTEGER NOT NULL ,
 conversationId INTEGER  NOT NULL PRIMARY KEY,
 conversationOpen INTEGER NOT NULL ,
 firstMessageId INTEGER NOT NULL ,
 isStarred INTEGER NOT NULL ,
 lastMessageDate INTEGER NOT NULL ,
 lastMessageId INTEGER NOT NULL ,
 lastMessageUserId INTEGER NOT NULL ,
 openInvite INTEGER NOT NULL ,
 recipientCount INTEGER NOT NULL ,
 recipients  TEXT NOT NULL,
 replyCount INTEGER NOT NULL ,
 startDate INTEGER NOT NULL ,
 starter  TEXT NOT NULL,
 title  TEXT NOT NULL,
 userId INTEGER NOT NULL ,
 username TEXT NOT NULL

 )""", 0)

      // Message ids are unique only together with conversationId, per the composite key.
      driver.execute(null,
          """CREATE TABLE ConversationMessage (
    attachCount INTEGER NOT NULL ,
    canEdit INTEGER NOT NULL ,
    canReact INTEGER NOT NULL ,
    conversationId INTEGER NOT NULL ,
    isReactedTo INTEGER NOT NULL ,
    message TEXT NOT NULL,
    companionMessage TEXT NOT NULL,
    messageDate INTEGER NOT NULL ,
    messageId INTEGER NOT NULL ,
    reactionScore INTEGER NOT NULL ,
    user TEXT NOT NULL,
    userId INTEGER NOT NULL ,
    username TEXT NOT NULL,
    attachments TEXT NOT NULL,
    PRIMARY KEY (messageId,conversationId)
)""", 0)

      // The key is the autoincrement id, and pushNotificationId has no unique constraint, so the
      // same push received twice produces two rows. The state flags default to 0 when an insert
      // omits them.
      driver.execute(null,
"""CREATE TABLE PushNotification (
        iconLocalPath TEXT,
        tag TEXT NOT NULL,
        url TEXT NOT NULL,
        body TEXT NOT NULL,
        icon TEXT,
        title TEXT NOT NULL,
        id INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT,
        created INTEGER NOT NULL,
        read INTEGER NOT NULL,
        type TEXT NOT NULL,
        contentId INTEGER NOT NULL,
        pushNotificationId INTEGER NOT NULL,

        itemId INTEGER,
        appViewNodeId INTEGER,
        isThread INTEGER NOT NULL DEFAULT 0,
        isTest INTEGER NOT NULL DEFAULT 0,
        isConversation INTEGER NOT NULL DEFAULT 0,

        imageDownloaded_1 INTEGER NOT NULL DEFAULT 0,
        contentDownloaded_2 INTEGER NOT NULL DEFAULT 0,
        displayedLocal_3 INTEGER NOT NULL DEFAULT 0,
        displayedServer_4 INTEGER NOT NULL DEFAULT 0,
        markedAsReadServer_5 INTEGER NOT NULL DEFAULT 0

 )""", 0)

      // alertId is not a key here; repeated alerts get separate rows under the autoincrement id.
      driver.execute(null,
"""CREATE TABLE UserAlert (
        action TEXT NOT NULL,
        alertId INTEGER NOT NULL ,

        alertText TEXT NOT NULL,
        alertUrl TEXT NOT NULL,
        alertedUserId INTEGER NOT NULL ,
        autoRead INTEGER NOT NULL ,
        contentId INTEGER NOT NULL ,
        contentType TEXT NOT NULL,
        eventDate INTEGER NOT NULL ,
        readDate INTEGER NOT NULL ,
        userId INTEGER NOT NULL ,
        userName TEXT NOT NULL,
        user TEXT NOT NULL,
        viewDate INTEGER NOT NULL,
        id INTEGER NOT NULL  PRIMARY KEY AUTOINCREMENT

 )""", 0)

      // These are inner joins, so a thread appears only if its Node, its User and a Post matching
      // firstPostId, threadId and appViewNodeId all exist. For example, thread 10 with firstPostId
      // 7 and appViewNodeId 3 needs a Post row (7, 3). Threads with a NULL userId or firstPostId
      // never match.
      driver.execute(null,
"""CREATE VIEW threadView AS
SELECT
t.id,
t.threadId threadId,
t.userId userId,
p.postId firstPostId,
t.title title,
t.username username,
p.message firstMessage,
p.messageParsed firstMessageParsed,
p.messageRendered firstmessageRendered,
p.isReactedTo isReactedTo,
p.attachments,
t.postDate postDate,
n.title nodeName,
t.replyCount replyCount,
t.firstPostReactionScore firstPostReactionScore,
t.appViewNodeId appViewNodeId,
t.nodeId nodeId,
u.avatarUrls avatarUrls,
u.isIgnored isUserIgnored,
t.isUnread isUnread,
t.readDate readDate,
t.canReply canReply,
t.canViewAttachments canViewAttachments,
t.isWatching isWatching,
t.discussionState discussionState
FROM Thread t, Post p, Node n,User u
WHERE p.postId = t.firstPostId
AND p.threadId=t.threadId
AND p.appViewNodeId=t.appViewNodeId
AND n.nodeId=t.nodeId
AND u.userId=t.userId
ORDER BY t.threadId DESC""", 0)

      // Posts whose userId is NULL or has no User row are excluded. A post cached under two
      // appViewNodeIds appears twice; the appViewNodeId column tells the rows apart.
      driver.execute(null,
"""CREATE VIEW PostView AS
SELECT 
 p.messageParsed messageParsed,
 p.messageRendered messageRendered,
 p.isReactedTo isReactedTo,
 p.message message,
 p.attachments,
 p.postDate postDate,
 p.postId postId,
 p.threadId threadId,
 p.userId userId,
 p.username,
 u.avatarUrls,
 u.isIgnored isUserIgnored,
 p.reactionScore,
 p.appViewNodeId
FROM Post p, User u
WHERE  u.userId = p.userId
ORDER BY p.postId ASC""", 0)    }

    // The body is empty, so nothing happens for any pair of oldVersion and newVersion.
    override fun migrate(
      driver: sqlitedriver.SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
    }
  }
}
