/*
 * Stand-in for the forum server's data (the forum's REST server can't be had): the state that
 * StubForumServer serves, seeded from stubs/data/forum.json and kept in memory. It renders its
 * records in the JSON shapes the app's DTOs (sharedcode/model) read.
 */
package stubserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.UUID

/** A failed request: HTTP status and the XF-style error code and message. */
class ApiError(val status: Int, val code: String, message: String, val max: Int? = null) : Exception(message)

fun now(): Int = (System.currentTimeMillis() / 1000).toInt()

/** Builds JSON from plain values: String, Number, Boolean, null, JsonElement, List, Map. */
fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to json(it.value) })
    is Iterable<*> -> JsonArray(value.map { json(it) })
    else -> JsonPrimitive(value.toString())
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = json(mapOf(*pairs)) as JsonObject

private fun JsonObject.str(key: String, default: String = "") = this[key]?.jsonPrimitive?.content ?: default
private fun JsonObject.num(key: String, default: Int = 0) = this[key]?.jsonPrimitive?.int ?: default
private fun JsonObject.flag(key: String) = this[key]?.jsonPrimitive?.booleanOrNull ?: false

class User(val id: Int, val name: String, var email: String, var password: String, val registerDate: Int,
           val staff: Boolean, var state: String = "valid", var languageId: Int = 1) {
    val ignored = mutableSetOf<Int>()
}

class Node(val id: Int, val parentId: Int, val type: String, val title: String, val description: String, val order: Int)
class Watch(val notify: String, val alert: Boolean, val email: Boolean)
class Thread(val id: Int, val nodeId: Int, val title: String, val userId: Int, val date: Int) { var views = 0 }
class Attachment(val id: Int, val key: String, val userId: Int, val fileName: String, val bytes: ByteArray, val date: Int) {
    var contentType = ""
    var contentId = 0
}

/** A post or a conversation message. */
class Message(val id: Int, val parentId: Int, val userId: Int, val text: String, val date: Int,
              val attachments: List<Attachment>) {
    val reactions = mutableSetOf<Int>()
}

class Conversation(val id: Int, val title: String, val starterId: Int, val recipients: List<Int>, val date: Int)
class Alert(val id: Int, val toUserId: Int, val fromUserId: Int, val contentType: String, val contentId: Int,
            val action: String, val text: String, val url: String, val date: Int) {
    var viewDate = 0
    var readDate = 0
}

class Device(val userId: Int, val token: String, val os: String)
class PushNotification(val id: Int, val userId: Int, val type: String, val contentId: Int, val title: String, val body: String)
class Report(val postId: Int, val userId: Int, val reason: String, val message: String)
class Session(val userId: Int, val expires: Int)

class ForumState(data: JsonObject, var baseUrl: String) {
    val perPage = data.num("per_page", 20)
    private val tokenLifetime = data.num("token_lifetime_seconds", 86400)
    var options: JsonObject = data["options"]!!.jsonObject
    var ads: JsonElement = data["ads"] ?: JsonArray(emptyList())
    val languageStamp = data.num("languages_last_update", now())
    val languages: JsonArray = JsonArray(data["languages"]!!.jsonArray.map { l ->
        val o = l.jsonObject
        obj("id" to o.num("id"), "code" to o.str("code"), "title" to o.str("title"),
            "text_direction" to o.str("text_direction", "LTR"),
            "phrases" to o["phrases"]!!.jsonObject.map { (k, v) -> obj("title" to k, "phrase_text" to v.jsonPrimitive.content) })
    })

    val users = data["users"]!!.jsonArray.map { it.jsonObject }.map {
        User(it.num("user_id"), it.str("username"), it.str("email"), it.str("password"), it.num("register_date"), it.flag("is_staff"))
    }.toMutableList()
    val nodes = data["nodes"]!!.jsonArray.map { it.jsonObject }.map {
        Node(it.num("node_id"), it.num("parent_node_id"), it.str("node_type_id", "Forum"), it.str("title"),
            it.str("description"), it.num("display_order"))
    }
    val threads = data["threads"]!!.jsonArray.map { it.jsonObject }.map {
        Thread(it.num("thread_id"), it.num("node_id"), it.str("title"), it.num("user_id"), it.num("post_date"))
    }.toMutableList()
    val posts = data["posts"]!!.jsonArray.map { it.jsonObject }.map {
        Message(it.num("post_id"), it.num("thread_id"), it.num("user_id"), it.str("message"), it.num("post_date"), emptyList())
    }.toMutableList()
    val conversations = mutableListOf<Conversation>()
    val messages = mutableListOf<Message>()
    val alerts = data["alerts"]!!.jsonArray.map { it.jsonObject }.map {
        Alert(it.num("alert_id"), it.num("alerted_user_id"), it.num("user_id"), it.str("content_type"), it.num("content_id"),
            it.str("action"), it.str("alert_text"), it.str("alert_url"), it.num("event_date"))
    }.toMutableList()
    val sessions = mutableMapOf<String, Session>()
    val nodeWatches = mutableMapOf<Pair<Int, Int>, Watch>()        // (user, node)
    val threadWatches = mutableMapOf<Pair<Int, Int>, Boolean>()    // (user, thread) -> email
    val readDates = mutableMapOf<Pair<Int, Int>, Int>()            // (user, thread) -> read date
    val attachments = mutableListOf<Attachment>()
    val devices = mutableListOf<Device>()
    val pushNotifications = mutableListOf<PushNotification>()
    val reports = mutableListOf<Report>()
    val passwordResets = mutableListOf<String>()
    private var nextId = 1000

    init {
        data["conversations"]?.jsonArray?.map { it.jsonObject }?.forEach { c ->
            val conversation = Conversation(c.num("conversation_id"), c.str("title"), c.num("user_id"),
                c["recipient_ids"]!!.jsonArray.map { it.jsonPrimitive.int }, c.num("start_date"))
            conversations += conversation
            c["messages"]!!.jsonArray.map { it.jsonObject }.forEach {
                messages += Message(it.num("message_id"), conversation.id, it.num("user_id"), it.str("message"), it.num("message_date"), emptyList())
            }
        }
    }

    fun newId() = nextId++

    // --- accounts and tokens ---

    fun user(id: Int) = users.firstOrNull { it.id == id } ?: throw ApiError(404, "requested_user_not_found", "The requested user could not be found.")

    fun login(login: String, password: String): Pair<String, User> {
        val user = users.firstOrNull { it.name.equals(login, true) || it.email.equals(login, true) }
            ?: throw ApiError(400, "requested_user_x_not_found", "The requested user '$login' could not be found.")
        if (user.password != password) throw ApiError(400, "incorrect_password", "Incorrect password. Please try again.")
        return newToken(user.id) to user
    }

    fun register(name: String, email: String, password: String, dob: List<Int>): Pair<String, User> {
        if (name.isBlank() || password.isBlank() || !email.contains("@")) throw ApiError(400, "please_enter_valid_value", "Please enter a valid value.")
        if (users.any { it.name.equals(name, true) }) throw ApiError(400, "usernames_must_be_unique", "Usernames must be unique. The specified username is already in use.")
        if (users.any { it.email.equals(email, true) }) throw ApiError(400, "email_addresses_must_be_unique", "Email addresses must be unique. The specified email address is already in use.")
        val registration = options["registration"]?.jsonObject
        val requireDob = registration?.flag("require_dob") ?: false
        if (requireDob && dob.any { it == 0 }) throw ApiError(400, "please_enter_valid_date_of_birth", "Please enter a valid date of birth.")
        // The new account's state follows the registration options; email confirmation unless turned off.
        val state = if (registration?.get("email_confirmation")?.jsonPrimitive?.booleanOrNull != false) "email_confirm"
            else if (registration.flag("moderation")) "moderated" else "valid"
        val user = User(users.maxOf { it.id } + 1, name, email, password, now(), false, state)
        users += user
        return newToken(user.id) to user
    }

    private fun newToken(userId: Int): String =
        UUID.randomUUID().toString().also { sessions[it] = Session(userId, now() + tokenLifetime) }

    fun userForToken(token: String): User? =
        sessions[token]?.takeIf { it.expires > now() }?.let { s -> users.firstOrNull { it.id == s.userId } }

    fun renewToken(token: String): String {
        val user = userForToken(token) ?: throw ApiError(401, "no_api_key_in_request", "The token is not valid.")
        sessions.remove(token)
        return newToken(user.id)
    }

    /** Revokes a session token, or the devices registered with a push token. */
    fun revoke(token: String) {
        sessions.remove(token)
        devices.removeAll { it.token == token }
    }

    // --- forum tree ---

    fun isUnread(userId: Int?, thread: Thread): Boolean =
        userId != null && lastPost(thread.id).date > (readDates[userId to thread.id] ?: 0)

    fun threadsOf(nodeId: Int) = threads.filter { it.nodeId == nodeId }

    fun postsOf(threadId: Int) = posts.filter { it.parentId == threadId }.sortedBy { it.date * 10_000L + it.id }

    fun lastPost(threadId: Int) = postsOf(threadId).last()

    fun thread(id: Int) = threads.firstOrNull { it.id == id } ?: throw ApiError(404, "requested_thread_not_found", "The requested thread could not be found.")

    fun node(id: Int) = nodes.firstOrNull { it.id == id && it.type == "Forum" } ?: throw ApiError(404, "requested_forum_not_found", "The requested forum could not be found.")

    fun post(id: Int) = posts.firstOrNull { it.id == id } ?: throw ApiError(404, "requested_post_not_found", "The requested post could not be found.")

    fun markThreadRead(userId: Int, threadId: Int) { readDates[userId to thread(threadId).id] = now() }

    fun markNodeRead(userId: Int, nodeId: Int) = threadsOf(nodeId).forEach { readDates[userId to it.id] = now() }

    /** Threads of a forum, or of the pseudo lists -1 latest, -2 unread, -3 mine, -4 contributed, -5 watched forums. */
    fun threadList(nodeId: Int, user: User?): List<Thread> {
        val byLast = threads.sortedByDescending { lastPost(it.id).date * 10_000L + lastPost(it.id).id }
        if (nodeId >= 0) return byLast.filter { it.nodeId == node(nodeId).id }
        val uid = user?.id ?: if (nodeId == -1) -1 else throw ApiError(401, "no_api_key_in_request", "You must be logged in to do that.")
        return when (nodeId) {
            -1 -> byLast
            -2 -> byLast.filter { isUnread(uid, it) }
            -3 -> byLast.filter { it.userId == uid }
            -4 -> byLast.filter { t -> postsOf(t.id).any { it.userId == uid } }
            -5 -> byLast.filter { nodeWatches.containsKey(uid to it.nodeId) }
            else -> throw ApiError(404, "requested_forum_not_found", "The requested forum could not be found.")
        }
    }

    fun <T> page(items: List<T>, page: Int): Pair<List<T>, JsonObject> {
        val last = maxOf(1, (items.size + perPage - 1) / perPage)
        if (page < 1 || page > last) throw ApiError(400, "invalid_page", "The requested page is not valid.", last)
        val shown = items.drop((page - 1) * perPage).take(perPage)
        return shown to obj("current_page" to page, "last_page" to last, "per_page" to perPage, "shown" to shown.size, "total" to items.size)
    }

    /** Adds an alert for a user, and a push notification to each of that user's devices. */
    fun notify(toUserId: Int, from: User, contentType: String, contentId: Int, action: String, text: String, url: String) {
        if (toUserId == from.id || from.id in user(toUserId).ignored) return
        alerts += Alert(newId(), toUserId, from.id, contentType, contentId, action, text, url, now())
        // a conversation message's push names its conversation, which the app opens
        val pushContentId = if (contentType == "conversation_message") messages.first { it.id == contentId }.parentId else contentId
        if (devices.any { it.userId == toUserId }) pushNotifications += PushNotification(newId(), toUserId, contentType, pushContentId, from.name, text)
    }

    fun takeAttachments(key: String?, user: User, contentType: String, contentId: Int): List<Attachment> =
        attachments.filter { key != null && it.key == key && it.userId == user.id && it.contentId == 0 }
            .onEach { it.contentType = contentType; it.contentId = contentId }

    fun addPost(user: User, threadId: Int, message: String, key: String?): Message {
        val thread = thread(threadId)
        if (message.isBlank()) throw ApiError(400, "please_enter_valid_message", "Please enter a valid message.")
        val id = newId()
        val post = Message(id, thread.id, user.id, message, now(), takeAttachments(key, user, "post", id))
        posts += post
        readDates[user.id to thread.id] = post.date
        val watchers = threadWatches.keys.filter { it.second == thread.id }.map { it.first } + thread.userId
        watchers.toSet().forEach { notify(it, user, "post", id, "reply", "${user.name} replied to the thread ${thread.title}.", "${baseUrl}posts/$id/") }
        return post
    }

    fun addThread(user: User, nodeId: Int, title: String, message: String, key: String?): Thread {
        val node = node(nodeId)
        if (title.isBlank()) throw ApiError(400, "please_enter_valid_title", "Please enter a valid title.")
        val thread = Thread(newId(), node.id, title, user.id, now())
        threads += thread
        addPost(user, thread.id, message, key)
        return thread
    }

    /** Toggles the user's reaction on a post or conversation message. */
    fun react(user: User, contentType: String, contentId: Int): Message {
        val content = when (contentType) {
            "post" -> post(contentId)
            "conversation_message" -> messages.firstOrNull { it.id == contentId }
                ?: throw ApiError(404, "requested_message_not_found", "The requested message could not be found.")
            else -> throw ApiError(400, "content_type_not_supported", "This content type does not support reactions.")
        }
        if (content.userId == user.id) throw ApiError(403, "reacting_to_your_own_content_is_not_considered_cool", "Reacting to your own content is not considered cool.")
        // This stub allows one reaction per user, with no reaction kind, and reaction_score counts
        // the reacting users. The forum's react endpoint takes a reaction id, and its score adds
        // up each reaction's configured weight.
        if (!content.reactions.remove(user.id)) {
            content.reactions += user.id
            notify(content.userId, user, contentType, contentId, "reaction", "${user.name} reacted to your message.", "${baseUrl}posts/$contentId/")
        }
        return content
    }

    // --- conversations ---

    fun conversationsOf(user: User) = conversations.filter { user.id == it.starterId || user.id in it.recipients }
        .sortedByDescending { c -> messagesOf(c.id).lastOrNull()?.date ?: c.date }

    fun conversation(user: User, id: Int) = conversationsOf(user).firstOrNull { it.id == id }
        ?: throw ApiError(404, "requested_conversation_not_found", "The requested conversation could not be found.")

    fun messagesOf(conversationId: Int) = messages.filter { it.parentId == conversationId }.sortedBy { it.date * 10_000L + it.id }

    fun addMessage(user: User, conversationId: Int, text: String, key: String?): Message {
        val conversation = conversation(user, conversationId)
        if (text.isBlank()) throw ApiError(400, "please_enter_valid_message", "Please enter a valid message.")
        val id = newId()
        val message = Message(id, conversation.id, user.id, text, now(), takeAttachments(key, user, "conversation_message", id))
        messages += message
        (conversation.recipients + conversation.starterId).toSet().forEach {
            notify(it, user, "conversation_message", id, "reply", "${user.name} replied to the conversation ${conversation.title}.", "${baseUrl}conversations/${conversation.id}/")
        }
        return message
    }

    fun startConversation(user: User, recipientIds: List<Int>, title: String, text: String, key: String?): Conversation {
        val recipients = recipientIds.map { user(it).id }.filter { it != user.id }.distinct()
        if (recipients.isEmpty()) throw ApiError(400, "please_enter_at_least_one_valid_recipient", "Please enter at least one valid recipient.")
        if (title.isBlank()) throw ApiError(400, "please_enter_valid_title", "Please enter a valid title.")
        if (text.isBlank()) throw ApiError(400, "please_enter_valid_message", "Please enter a valid message.")
        val conversation = Conversation(newId(), title, user.id, recipients, now())
        conversations += conversation
        addMessage(user, conversation.id, text, key)
        return conversation
    }

    // --- rendering in the DTOs' shapes ---

    private fun avatars(u: User) = obj("o" to "", "h" to "", "l" to "", "m" to "", "s" to "")

    /**
     * This stub gives every avatar size as an empty string and fixes signature, location, website,
     * trophy points, can_ban and can_warn for every user. The forum's API reports each user's
     * stored values and real avatar URLs.
     */
    fun userJson(u: User?, viewer: User? = null): JsonElement = if (u == null) JsonNull else obj(
        "avatar_urls" to avatars(u), "can_ban" to false, "can_converse" to true, "can_edit" to (viewer?.id == u.id),
        "can_follow" to true, "can_ignore" to (viewer != null && viewer.id != u.id && !u.staff), "can_post_profile" to true,
        "can_view_profile" to true, "can_view_profile_posts" to true, "can_warn" to false, "custom_fields" to obj(),
        "is_staff" to u.staff, "is_ignored" to (viewer != null && u.id in viewer.ignored), "location" to "",
        "message_count" to posts.count { it.userId == u.id }, "reaction_score" to reactionScore(u.id),
        "register_date" to u.registerDate, "signature" to "", "trophy_points" to 0, "user_id" to u.id,
        "user_title" to if (u.staff) "Administrator" else "Member", "username" to u.name, "website" to ""
    )

    private fun reactionScore(userId: Int) = (posts + messages).filter { it.userId == userId }.sumOf { it.reactions.size }

    /**
     * Timezone is always Europe/London here, and last_activity is the moment of the call rather
     * than the user's timezone setting and last recorded activity as on the forum.
     */
    fun ownUserJson(u: User): JsonObject = JsonObject((userJson(u, u) as JsonObject) + obj(
        "about" to "", "activity_visible" to true, "allow_post_profile" to "members", "allow_receive_news_feed" to "members",
        "allow_send_personal_conversation" to "members", "allow_view_identities" to "members", "allow_view_profile" to "everyone",
        "content_show_signature" to true, "creation_watch_state" to "watch_no_email", "custom_title" to "", "email" to u.email,
        "email_on_conversation" to true, "gravatar" to "", "interaction_watch_state" to "watch_no_email", "is_admin" to u.staff,
        "is_discouraged" to false, "is_moderator" to u.staff, "is_super_admin" to u.staff, "last_activity" to now(),
        "push_on_conversation" to true, "receive_admin_email" to true, "secondary_group_ids" to emptyList<Int>(),
        "show_dob_date" to true, "show_dob_year" to true, "timezone" to "Europe/London", "usa_tfa" to false,
        "user_group_id" to if (u.staff) 3 else 2, "user_state" to u.state, "visible" to true, "hdnca_language_id" to u.languageId
    ))

    /**
     * Width and height are always 0 in this stub, the thumbnail URL is the full data URL, and only
     * a name ending in .mp4 counts as video. The forum reports real image dimensions, a separate
     * thumbnail and the type of the file.
     */
    fun attachmentJson(a: Attachment) = obj(
        "attach_date" to a.date, "attachment_id" to a.id, "content_id" to a.contentId, "content_type" to a.contentType,
        "direct_url" to "${baseUrl}attachments/${a.id}/data", "file_size" to a.bytes.size, "filename" to a.fileName,
        "height" to 0, "width" to 0, "is_audio" to false, "is_video" to a.fileName.endsWith(".mp4"),
        "thumbnail_url" to "${baseUrl}attachments/${a.id}/data", "view_count" to 0
    )

    /**
     * Only the five patterns in bbCode become HTML in this stub. Other BBCode, such as [B], a bare
     * [URL]…[/URL] or a [QUOTE=…] naming an author, stays as literal text, where the forum's
     * renderer converts these.
     */
    private fun rendered(text: String) = "<div class=\"bbWrapper\">" + bbCode(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
        .replace("\n", "<br />") + "</div>"

    /** The BBCode tags a post's body may hold, as the forum renders them: quote, image, link, YouTube and hosted video. */
    private fun bbCode(text: String) = listOf(
        "\\[QUOTE](.*?)\\[/QUOTE]" to "<blockquote>$1</blockquote>", "\\[IMG](.*?)\\[/IMG]" to "<img src=\"$1\">",
        "\\[URL=(.*?)](.*?)\\[/URL]" to "<a href=\"$1\">$2</a>",
        "\\[MEDIA=youtube](.*?)\\[/MEDIA]" to "<iframe src=\"https://www.youtube.com/embed/$1\"></iframe>",
        "\\[VIDEO](.*?)\\[/VIDEO]" to "<div class=\"bbMediaWrapper\"><video><source src=\"$1\"></video></div>"
    ).fold(text) { t, (tag, html) -> t.replace(Regex(tag, RegexOption.DOT_MATCHES_ALL), html) }

    fun postJson(p: Message, viewer: User?): JsonObject {
        val all = postsOf(p.parentId)
        val position = all.indexOfFirst { it.id == p.id }
        // In this stub last_edit_date is always 0, hard delete is never allowed, and edit and
        // delete rights follow authorship alone, instead of coming from edit history and the
        // viewer's permissions.
        return obj(
            "attach_count" to p.attachments.size, "Attachments" to p.attachments.map { attachmentJson(it) },
            "can_edit" to (viewer?.id == p.userId), "can_hard_delete" to false, "can_react" to (viewer != null && viewer.id != p.userId),
            "can_soft_delete" to (viewer?.id == p.userId), "can_view_attachments" to true, "is_first_post" to (position == 0),
            "is_last_post" to (position == all.size - 1), "is_reacted_to" to (viewer != null && viewer.id in p.reactions),
            "last_edit_date" to 0, "message" to p.text, "message_parsed" to rendered(p.text), "hd_message_rendered" to rendered(p.text),
            "message_state" to "visible", "position" to position, "post_date" to p.date, "post_id" to p.id,
            "reaction_score" to p.reactions.size, "thread_id" to p.parentId, "user" to userJson(user(p.userId), viewer),
            "user_id" to p.userId, "username" to user(p.userId).name, "warning_message" to ""
        )
    }

    fun threadJson(t: Thread, viewer: User?): JsonObject {
        val all = postsOf(t.id)
        val last = all.last()
        // This stub fixes sticky, prefix and tags and always reports the discussion as open and
        // visible, where the forum reports each thread's own state.
        return obj(
            "can_edit" to (viewer?.id == t.userId), "can_edit_tags" to false, "can_hard_delete" to false, "can_reply" to (viewer != null),
            "can_soft_delete" to false, "can_view_attachments" to true, "custom_fields" to obj(), "discussion_open" to true,
            "discussion_state" to "visible", "discussion_type" to "discussion", "first_post_id" to all.first().id,
            "first_post_reaction_score" to all.first().reactions.size, "last_post_date" to last.date, "last_post_id" to last.id,
            "last_post_user_id" to last.userId, "last_post_username" to user(last.userId).name, "node_id" to t.nodeId,
            "post_date" to t.date, "prefix_id" to 0, "reply_count" to all.size - 1, "sticky" to false, "tags" to emptyList<String>(),
            "thread_id" to t.id, "title" to t.title, "user" to userJson(user(t.userId), viewer), "user_id" to t.userId,
            "hd_first_post" to postJson(all.first(), viewer), "hd_is_unread" to isUnread(viewer?.id, t),
            "hd_read_date" to viewer?.let { readDates[it.id to t.id] }, "is_watching" to (viewer != null && threadWatches.containsKey(viewer.id to t.id)),
            "username" to user(t.userId).name, "view_count" to t.views
        )
    }

    fun threadsJson(list: List<Thread>, page: Int, viewer: User?): JsonObject {
        val (shown, pagination) = page(list, page)
        return obj("pagination" to pagination, "threads" to shown.map { threadJson(it, viewer) })
    }

    fun nodesJson(viewer: User?): JsonObject {
        fun depth(n: Node): Int = nodes.firstOrNull { it.id == n.parentId }?.let { depth(it) + 1 } ?: 0
        fun crumbs(n: Node): List<JsonObject> = nodes.firstOrNull { it.id == n.parentId }
            ?.let { crumbs(it) + obj("node_id" to it.id, "node_type_id" to it.type, "title" to it.title) } ?: emptyList()
        fun ordered(parent: Int): List<Node> = nodes.filter { it.parentId == parent }.sortedBy { it.order }.flatMap { listOf(it) + ordered(it.id) }
        return obj("nodes_flat" to ordered(0).map { n ->
            val nodeThreads = threadsOf(n.id)
            val last = nodeThreads.maxByOrNull { lastPost(it.id).date }
            val messageCount = nodeThreads.sumOf { postsOf(it.id).size }
            obj("depth" to depth(n), "node" to obj(
                "breadcrumb" to crumbs(n), "description" to n.description, "display_in_list" to true, "display_order" to n.order,
                "node_id" to n.id, "node_name" to null, "node_type_id" to n.type, "parent_node_id" to n.parentId, "title" to n.title,
                "type_data" to if (n.type != "Forum") null else obj(
                    "allow_poll" to false, "allow_posting" to true, "can_create_thread" to (viewer != null),
                    "can_upload_attachment" to (viewer != null), "discussion_count" to nodeThreads.size,
                    "last_post_date" to (last?.let { lastPost(it.id).date } ?: 0), "last_post_id" to (last?.let { lastPost(it.id).id } ?: 0),
                    "last_post_username" to last?.let { user(lastPost(it.id).userId).name }, "last_thread_id" to (last?.id ?: 0),
                    "last_thread_prefix_id" to 0, "last_thread_title" to last?.title, "message_count" to messageCount,
                    "min_tags" to 0, "require_prefix" to false),
                "hdnca_extra" to obj("unread" to nodeThreads.count { isUnread(viewer?.id, it) }, "discussion_count" to nodeThreads.size,
                    "message_count" to messageCount, "is_watched" to (viewer != null && nodeWatches.containsKey(viewer.id to n.id)))
            ))
        })
    }

    /**
     * This stub fixes can_invite, conversation_open and is_starred, where the forum reports them
     * per conversation and viewer.
     */
    fun conversationJson(c: Conversation, viewer: User): JsonObject {
        val all = messagesOf(c.id)
        return obj(
            "can_edit" to (viewer.id == c.starterId), "can_invite" to false, "can_reply" to true, "can_upload_attachment" to true,
            "conversation_id" to c.id, "conversation_open" to true, "first_message_id" to all.first().id, "is_starred" to false,
            "last_message_date" to all.last().date, "last_message_id" to all.last().id, "last_message_user_id" to all.last().userId,
            "open_invite" to false, "recipient_count" to c.recipients.size + 1,
            "hdnca_recipients" to (c.recipients + c.starterId).filter { it != viewer.id }.map { obj("user_id" to it, "username" to user(it).name) },
            "reply_count" to all.size - 1, "start_date" to c.date, "Starter" to userJson(user(c.starterId), viewer),
            "title" to c.title, "user_id" to c.starterId, "username" to user(c.starterId).name
        )
    }

    fun messageJson(m: Message, viewer: User) = obj(
        "attach_count" to m.attachments.size, "can_edit" to (viewer.id == m.userId), "can_react" to (viewer.id != m.userId),
        "conversation_id" to m.parentId, "is_reacted_to" to (viewer.id in m.reactions), "message" to m.text,
        "Attachments" to m.attachments.map { attachmentJson(it) }, "message_date" to m.date, "message_id" to m.id,
        "reaction_score" to m.reactions.size, "User" to userJson(user(m.userId), viewer), "user_id" to m.userId,
        "username" to user(m.userId).name
    )

    fun companionJson(m: Message) = obj("message_rendered" to rendered(m.text))

    fun alertJson(a: Alert, viewer: User) = obj(
        "action" to a.action, "alert_id" to a.id, "alert_text" to a.text, "alert_url" to a.url, "alerted_user_id" to a.toUserId,
        "auto_read" to true, "content_id" to a.contentId, "content_type" to a.contentType, "event_date" to a.date,
        "read_date" to a.readDate, "user_id" to a.fromUserId, "username" to user(a.fromUserId).name, "view_date" to a.viewDate,
        "User" to userJson(user(a.fromUserId), viewer)
    )
}
