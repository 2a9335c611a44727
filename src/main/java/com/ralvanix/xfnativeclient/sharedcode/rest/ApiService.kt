/*
 * Declares the suspending REST calls the shared client relies on, covering login and token
 * handling, conversations, alerts, forum nodes, threads and posts, attachment transfer, and app
 * data such as options, languages, ads and license checks. Each call returns a decoded DTO, raw
 * bytes, a Boolean or Unit, and each declares ResponseException and CancellationException with
 * @Throws so that callers outside Kotlin see them as declared exceptions. The interface holds no
 * state and fixes no call order. The token calls take the token as an argument, so any session
 * lives with whoever calls them.
 */
package com.ralvanix.xfnativeclient.sharedcode.rest

import com.ralvanix.xfnativeclient.sharedcode.model.NewKeyDTO
import com.ralvanix.xfnativeclient.sharedcode.model.language.LanguagesDTO
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.LastUpdateDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.AdsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.ChangeReactionDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.IgnoreUserResultDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.OptionsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.PostThreadResultDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.ResultDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.SearchUserResultDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.ThreadsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.WatchDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.alerts.UserAlertsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth.AuthTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth.RenewTokenTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth.TokenValidityTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.ConversationMessageResultDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.ConversationMessagesDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.ConversationResultDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.ConversationsDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.conversations.SingleConversationDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.nodes.AllNodesDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.PostTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.PostsDTO
import io.ktor.client.features.ResponseException
import kotlin.coroutines.cancellation.CancellationException

interface ApiService {
    /**
     * The return type is non-null, so a rejected login comes back as a ResponseException or inside
     * the AuthTransporter, never as a null result.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun login(login: String, password: String): AuthTransporter

    /**
     * The date of birth arrives as three separate Ints for day, month and year, and the signature
     * puts no range on any of them, so values go through exactly as the caller passes them.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun register(
        userName: String,
        email: String,
        password: String,
        dobDay: Int,
        dobMonth: Int,
        dobYear: Int
    ): AuthTransporter

    /**
     * The token is passed explicitly here and in renewToken and revokeToken, so the caller must
     * keep the current token and replace it with whatever renewToken returns.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun checkTokenValidity(token: String): TokenValidityTransporter

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun renewToken(token: String): RenewTokenTransporter

    /**
     * This call returns Unit, so finishing without an exception is the only sign that the token
     * was revoked.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun revokeToken(token: String)

    /**
     * The page is a plain Int, and the interface sets no first index or upper bound for it.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getConversations(page: Int): ConversationsDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getConversation(conversationId: Int): SingleConversationDTO

    /**
     * A null attachmentKey lets a reply go out without an attachment. The same nullable key
     * appears on startConversation, replyToThread and postThread.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun replyToConversation(
        conversationId: Int,
        message: String,
        attachmentKey: String?
    ): ConversationMessageResultDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getConversationMessages(conversationId: Int, page: Int): ConversationMessagesDTO

    /**
     * The recipients arrive as one String, not a list, so the caller must pack several ids into
     * that string.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun startConversation(
        recipientIds: String,
        title: String,
        message: String,
        attachmentKey: String?
    ): ConversationResultDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun markAllRead(): ResultDTO

    /**
     * The parameters match MapAttachmentFormBuilder's constructor, which is the form fields, the
     * file bytes and the file name, and the call returns a NewKeyDTO.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun uploadAttachment(
        typeAndContext: Map<String, String>,
        byteArray: ByteArray,
        name: String
    ): NewKeyDTO

    /**
     * The parameters match KeyAttachmentFormBuilder's constructor, which is a key String with the
     * bytes and the file name. There is no result beyond finishing normally.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun uploadAttachmentToKey(key: String, byteArray: ByteArray, name: String)

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getUserAlerts(page: Int): UserAlertsDTO

    /**
     * The os parameter is a free-form String, the same kind that validateLicense takes.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun registerDevice(userId: Int, token: String, os: String)

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun deletePushNotification(pushNotificationId: Int)

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getAllNodes(): AllNodesDTO

    /**
     * This call returns an AllNodesDTO, the same type as getAllNodes, not a watch-specific result
     * like the WatchDTO from watchThread.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun watchNode(
        nodeId: Int,
        notifyType: String,
        sendAlert: Boolean,
        sendEmail: Boolean
    ): AllNodesDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun markNodeRead(nodeId: Int): ResultDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getNodeThreads(nodeId: Int, page: Int): ThreadsDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun searchThreads(keywords: String): ThreadsDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getThreadsForPost(postId: Int): ThreadsDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getThread(threadId: Int): ThreadsDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getThreadPosts(threadId: Int, page: Int, oldFirst: Boolean): PostsDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun markThreadRead(threadId: Int): ResultDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getLatestUpdate(): LastUpdateDTO

    /**
     * The result is only a Boolean for valid or not valid. A failed request still shows up as
     * ResponseException, not as false.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun validateLicense(licenseKey: String, packageName: String, os: String): Boolean

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getLastUpdate(): LastUpdateDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getOptions(): OptionsDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getLanguages(): LanguagesDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun getAds(): AdsDTO

    /**
     * Both download calls return the whole body as a ByteArray held in memory. This one takes an
     * attachment id and downloadUrl takes any URL string.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun downloadAttachment(attachmentId: Int): ByteArray

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun downloadUrl(url: String): ByteArray

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun searchUsers(query: String): SearchUserResultDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun reportPost(postId: Int, message: String, reason: String): ResultDTO

    /**
     * The threadId here is a String, while every other thread id in this interface is an Int.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun watchThread(threadId: String, notifyType: String): WatchDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun ignoreUser(userId: Int): IgnoreUserResultDTO

    /**
     * A reply comes back as a PostTransporter, whereas starting a thread with postThread returns a
     * PostThreadResultDTO.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun replyToThread(threadId: Int, message: String, attachmentKey: String?): PostTransporter

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun postThread(
        nodeId: Int,
        title: String,
        message: String,
        attachmentKey: String?
    ): PostThreadResultDTO

    /**
     * Content is identified by a type String plus an Int id, so one call covers any kind of
     * content, and no particular reaction is passed.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun reactToContent(contentType: String, contentId: Int): ChangeReactionDTO

    @Throws(ResponseException::class, CancellationException::class)
    suspend fun requestPasswordReset(email: String)
}
