/*
 * Maps each ApiService call onto a path under baseUrlApi through two helpers: get adds every pair
 * as a query parameter, and post sends the pairs as a URL-encoded form. Each call runs inside
 * customHttpClient.call, which yields the reified result type. Uploads use multipart forms filled
 * by MapAttachmentFormBuilder or KeyAttachmentFormBuilder. Calls that do not need the body ask for
 * a plain HttpResponse. Nothing is cached here: the base URL is read on every request, and
 * StatusProvider only supplies the label sent with device registration.
 */
package com.ralvanix.xfnativeclient.sharedcode.rest

import com.ralvanix.xfnativeclient.sharedcode.helpers.StatusProvider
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
import globals.GlobalVariables
import io.ktor.client.request.delete
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Parameters

/**
 * ApiService over the forum's REST API (base URL GlobalVariables.baseUrlApi): GETs with query
 * parameters, POSTs as forms, uploads as multipart, all through CustomHttpClient.
 */
class ApiService2(
    private val globalVariables: GlobalVariables,
    private val customHttpClient: CustomHttpClient,
    private val statusProvider: StatusProvider
) : ApiService {

    /**
     * Plain concatenation: no path here starts with a slash, so the separator has to come from
     * baseUrlApi. downloadUrl alone skips this prefix.
     */
    private fun url(path: String) = globalVariables.baseUrlApi + path

    /**
     * Inline with a reified type, so each caller's declared return type is what
     * customHttpClient.call is asked for; getConversations, for instance, requests
     * ConversationsDTO.
     */
    private suspend inline fun <reified T> get(path: String, vararg query: Pair<String, Any?>): T =
        customHttpClient.call { get(url(path)) { query.forEach { (key, value) -> parameter(key, value) } } }

    private suspend inline fun <reified T> post(path: String, vararg fields: Pair<String, Any?>): T =
        customHttpClient.call {
            submitForm(url(path), Parameters.build {
                // Null values are dropped, so an absent attachment_key is left out of the form.
                // Every other value goes through toString, so true is sent as "true" and 5 as "5".
                fields.forEach { (key, value) -> if (value != null) append(key, value.toString()) }
            })
        }

    /**
     * The login and password travel in the form body, not in the query string.
     */
    override suspend fun login(login: String, password: String): AuthTransporter =
        post("auth/", "login" to login, "password" to password)

    /**
     * The date of birth is sent as three separate numeric fields: dob_day, dob_month and dob_year.
     */
    override suspend fun register(userName: String, email: String, password: String, dobDay: Int, dobMonth: Int, dobYear: Int): AuthTransporter =
        post("users/", "username" to userName, "email" to email, "password" to password,
            "dob_day" to dobDay, "dob_month" to dobMonth, "dob_year" to dobYear)

    /**
     * Token check, renewal and revocation each post the token as one form field to a path under
     * hdnca/token.
     */
    override suspend fun checkTokenValidity(token: String): TokenValidityTransporter = post("hdnca/token/check", "token" to token)

    override suspend fun renewToken(token: String): RenewTokenTransporter = post("hdnca/token/renew", "token" to token)

    /**
     * Asks for HttpResponse because the answer body is not read; the call only has to complete.
     */
    override suspend fun revokeToken(token: String) {
        post<HttpResponse>("hdnca/token/revoke", "token" to token)
    }

    /**
     * Paging is by query: page 2 requests conversations/?page=2.
     */
    override suspend fun getConversations(page: Int): ConversationsDTO = get("conversations/", "page" to page)

    override suspend fun getConversation(conversationId: Int): SingleConversationDTO = get("conversations/$conversationId/")

    /**
     * attachment_key goes into the form only when a key is given, following the null rule in post.
     */
    override suspend fun replyToConversation(conversationId: Int, message: String, attachmentKey: String?): ConversationMessageResultDTO =
        post("conversation-messages/", "conversation_id" to conversationId, "message" to message, "attachment_key" to attachmentKey)

    override suspend fun getConversationMessages(conversationId: Int, page: Int): ConversationMessagesDTO =
        get("conversations/$conversationId/messages", "page" to page)

    override suspend fun startConversation(recipientIds: String, title: String, message: String, attachmentKey: String?): ConversationResultDTO =
        post("conversations/", "recipient_ids" to recipientIds, "title" to title, "message" to message, "attachment_key" to attachmentKey)

    /**
     * A form post with no fields at all.
     */
    override suspend fun markAllRead(): ResultDTO = post("forums/mark-read")

    override suspend fun uploadAttachment(typeAndContext: Map<String, String>, byteArray: ByteArray, name: String): NewKeyDTO =
        customHttpClient.call {
            // Multipart upload to attachments/new-key. MapAttachmentFormBuilder is given the type
            // and context map, the bytes and the name to fill the form, and the answer is decoded
            // as NewKeyDTO.
            submitFormWithBinaryData(url("attachments/new-key"), formData { MapAttachmentFormBuilder(typeAndContext, byteArray, name).buildFormData(this) })
        }

    override suspend fun uploadAttachmentToKey(key: String, byteArray: ByteArray, name: String) {
        // Posts the key, bytes and name as multipart to attachments/. The response is requested as
        // HttpResponse and not decoded further.
        customHttpClient.call<HttpResponse> {
            submitFormWithBinaryData(url("attachments/"), formData { KeyAttachmentFormBuilder(key, byteArray, name).buildFormData(this) })
        }
    }

    override suspend fun getUserAlerts(page: Int): UserAlertsDTO = get("alerts/", "page" to page)

    /** The app's package name goes with the device, so the push service knows which app to reach. */
    override suspend fun registerDevice(userId: Int, token: String, os: String) {
        post<HttpResponse>("hdnca/devices", "user_id" to userId, "token" to token, "os" to os, "package" to statusProvider.getLabel())
    }

    override suspend fun deletePushNotification(pushNotificationId: Int) {
        // The only call here that uses HTTP DELETE; the id is part of the path.
        customHttpClient.call<HttpResponse> { delete(url("hdnca/push/$pushNotificationId")) }
    }

    /**
     * One request for every node in flattened form, with no paging parameter.
     */
    override suspend fun getAllNodes(): AllNodesDTO = get("nodes/flattened")

    /**
     * send_alert and send_email go as "true" or "false". The answer is decoded as AllNodesDTO, the
     * same type getAllNodes returns.
     */
    override suspend fun watchNode(nodeId: Int, notifyType: String, sendAlert: Boolean, sendEmail: Boolean): AllNodesDTO =
        post("forums/$nodeId/watch", "notify" to notifyType, "send_alert" to sendAlert, "send_email" to sendEmail)

    /** Marks the forum's threads read. */
    override suspend fun markNodeRead(nodeId: Int): ResultDTO = post("forums/$nodeId/mark-read")

    override suspend fun getNodeThreads(nodeId: Int, page: Int): ThreadsDTO = get("forums/$nodeId/threads", "page" to page)

    /**
     * The keywords go as a query parameter, which Ktor URL-encodes.
     */
    override suspend fun searchThreads(keywords: String): ThreadsDTO = get("hdnca/search", "keywords" to keywords)

    override suspend fun getThreadsForPost(postId: Int): ThreadsDTO = get("posts/$postId/thread")

    override suspend fun getThread(threadId: Int): ThreadsDTO = get("threads/$threadId/")

    /**
     * old_first is sent as "true" or "false" beside the page number.
     */
    override suspend fun getThreadPosts(threadId: Int, page: Int, oldFirst: Boolean): PostsDTO =
        get("threads/$threadId/posts", "page" to page, "old_first" to oldFirst)

    override suspend fun markThreadRead(threadId: Int): ResultDTO = post("threads/$threadId/mark-read")

    /**
     * getLatestUpdate reads options/last-update while getLastUpdate reads languages/last-update;
     * the names are close but the endpoints differ.
     */
    override suspend fun getLatestUpdate(): LastUpdateDTO = get("hdnca/options/last-update")

    /**
     * Only the success flag of the ResultDTO is returned to the caller.
     */
    override suspend fun validateLicense(licenseKey: String, packageName: String, os: String): Boolean =
        post<ResultDTO>("hdnca/license", "license_key" to licenseKey, "package" to packageName, "os" to os).success

    override suspend fun getLastUpdate(): LastUpdateDTO = get("hdnca/languages/last-update")

    override suspend fun getOptions(): OptionsDTO = get("hdnca/options")

    override suspend fun getLanguages(): LanguagesDTO = get("hdnca/languages")

    override suspend fun getAds(): AdsDTO = get("hdnca/ads")

    /**
     * The path is relative to baseUrlApi and the answer is taken as raw bytes; downloadUrl, by
     * contrast, takes a full address.
     */
    override suspend fun downloadAttachment(attachmentId: Int): ByteArray = get("attachments/$attachmentId/data")

    /**
     * The address is used exactly as given, with no baseUrlApi prefix.
     */
    override suspend fun downloadUrl(url: String): ByteArray = customHttpClient.call { get(url) }

    override suspend fun searchUsers(query: String): SearchUserResultDTO = get("users/find-name", "username" to query)

    override suspend fun reportPost(postId: Int, message: String, reason: String): ResultDTO =
        post("posts/$postId/report", "message" to message, "reason" to reason)

    /**
     * threadId is a String here, and the watch choice goes in a field named state, while watchNode
     * names its field notify.
     */
    override suspend fun watchThread(threadId: String, notifyType: String): WatchDTO = post("threads/$threadId/watch", "state" to notifyType)

    /**
     * No form fields are sent; the user id is only in the path.
     */
    override suspend fun ignoreUser(userId: Int): IgnoreUserResultDTO = post("users/$userId/ignore")

    override suspend fun replyToThread(threadId: Int, message: String, attachmentKey: String?): PostTransporter =
        post("posts/", "thread_id" to threadId, "message" to message, "attachment_key" to attachmentKey)

    /**
     * node_id picks the forum for the new thread, and a null attachmentKey leaves attachment_key
     * out of the form.
     */
    override suspend fun postThread(nodeId: Int, title: String, message: String, attachmentKey: String?): PostThreadResultDTO =
        post("threads/", "node_id" to nodeId, "title" to title, "message" to message, "attachment_key" to attachmentKey)

    /**
     * Only content_type and content_id are sent; no reaction type goes with them.
     */
    override suspend fun reactToContent(contentType: String, contentId: Int): ChangeReactionDTO =
        post("hdnca/react", "content_type" to contentType, "content_id" to contentId)

    /**
     * Only the email is sent, and the answer is not decoded.
     */
    override suspend fun requestPasswordReset(email: String) {
        post<HttpResponse>("hdnca/lost-password", "email" to email)
    }
}
