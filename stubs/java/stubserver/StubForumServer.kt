/*
 * Stand-in for the forum's REST server, which can't be had: serves every ApiService call over HTTP
 * on 127.0.0.1 under /api/, with real state (ForumState) seeded from stubs/data/forum.json.
 * Requests carry form fields (form-urlencoded or multipart) and "Authorization: Bearer <token>";
 * errors answer {"errors":[{"code","message","params"}]} with a 4xx status. The licence call always
 * answers that the licence is not valid.
 * Tests: val base = StubForumServer.start(port = 0) ... StubForumServer.stop()
 * Command line: java -cp <classes and kotlin/serialization jars> stubserver.StubForumServerKt [port] [data file]
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class Request(val params: Map<String, String>, val files: Map<String, Pair<String, ByteArray>>,
              val path: List<String>, val token: String?, private val state: ForumState) {
    fun str(name: String) = params[name] ?: throw ApiError(400, "required_input_missing", "Required input missing: $name")
    fun int(name: String) = str(name).toIntOrNull() ?: throw ApiError(400, "please_enter_valid_value", "Please enter a valid value for $name.")
    fun page() = params["page"]?.toIntOrNull() ?: 1
    fun id(i: Int = 0) = path[i].toInt()
    /** The signed-in user, or null for a guest; a token that is presented but not valid fails. */
    fun viewer() = token?.let { state.userForToken(it) ?: throw ApiError(401, "no_api_key_in_request", "The token is not valid or has expired.") }
    fun user() = viewer() ?: throw ApiError(401, "no_api_key_in_request", "You must be logged in to do that.")
}

private class Route(val method: String, pattern: String, val handle: (Request) -> Any) {
    val regex = Regex(pattern.replace("#", "(\\d+)").replace("*", "([^/]+)") + "/?")
}

object StubForumServer {
    private var server: HttpServer? = null
    lateinit var state: ForumState
        private set

    /** Starts on the given port (0 = any free one) and returns the API base URL, ending in "/api/". */
    fun start(port: Int = 0, dataFile: File = File("stubs/data/forum.json")): String {
        stop()
        val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        val base = "http://127.0.0.1:${http.address.port}/api/"
        state = ForumState(data, base)
        http.createContext("/api/") { exchange -> synchronized(this) { serve(exchange) } }
        http.start()
        server = http
        return base
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun ok() = obj("success" to true)

    private val routes: List<Route> = listOf(
        // accounts and tokens
        Route("POST", "auth") { r -> state.login(r.str("login"), r.str("password")).let { (token, u) -> obj("success" to true, "token" to token, "user" to state.ownUserJson(u)) } },
        Route("POST", "users") { r ->
            state.register(r.str("username"), r.str("email"), r.str("password"), listOf("dob_day", "dob_month", "dob_year").map { r.params[it]?.toIntOrNull() ?: 0 })
                .let { (token, u) -> obj("success" to true, "token" to token, "user" to state.ownUserJson(u)) }
        },
        Route("POST", "hdnca/token/check") { r -> obj("isTokenValid" to (state.userForToken(r.str("token")) != null)) },
        Route("POST", "hdnca/token/renew") { r -> obj("token" to state.renewToken(r.str("token"))) },
        Route("POST", "hdnca/token/revoke") { r -> state.revoke(r.str("token")); ok() },
        Route("POST", "hdnca/lost-password") { r ->
            val email = r.str("email")
            if (state.users.none { it.email.equals(email, true) }) throw ApiError(400, "requested_email_not_found", "The requested email address could not be found.")
            state.passwordResets += email; ok()
        },
        // options, languages, ads, licence
        Route("GET", "hdnca/options") { state.options },
        Route("GET", "hdnca/options/last-update") { obj("last_update" to state.options["last_update"]) },
        Route("GET", "hdnca/languages") { obj("last_update" to state.languageStamp, "languages" to state.languages) },
        Route("GET", "hdnca/languages/last-update") { obj("last_update" to state.languageStamp) },
        Route("GET", "hdnca/ads") { obj("ads" to state.ads) },
        Route("POST", "hdnca/license") { obj("success" to false, "message" to "The licence is not valid.") },
        // devices and push notifications
        Route("POST", "hdnca/devices") { r ->
            val u = r.user()
            if (r.int("user_id") != u.id) throw ApiError(403, "do_not_have_permission", "You do not have permission to view this page or perform this action.")
            state.devices.removeAll { it.token == r.str("token") }
            state.devices += Device(u.id, r.str("token"), r.str("os")); ok()
        },
        Route("DELETE", "hdnca/push/#") { r -> val u = r.user(); state.pushNotifications.removeAll { it.id == r.id() && it.userId == u.id }; ok() },
        // forum tree
        Route("GET", "nodes/flattened") { r -> state.nodesJson(r.viewer()) },
        Route("POST", "forums/mark-read") { r -> val u = r.user(); state.threads.forEach { state.markThreadRead(u.id, it.id) }; ok() },
        Route("POST", "forums/#/mark-read") { r -> state.markNodeRead(r.user().id, state.node(r.id()).id); ok() },
        Route("POST", "forums/#/watch") { r ->
            val u = r.user()
            val node = state.node(r.id())
            when (val notify = r.params["notify"] ?: "") {
                "delete" -> state.nodeWatches.remove(u.id to node.id)
                else -> state.nodeWatches[u.id to node.id] = Watch(notify, r.params["send_alert"] == "true", r.params["send_email"] == "true")
            }
            state.nodesJson(u)
        },
        Route("GET", "forums/(-?\\d+)/threads") { r -> state.threadsJson(state.threadList(r.id(), r.viewer()), r.page(), r.viewer()) },
        Route("GET", "hdnca/search") { r ->
            val words = r.str("keywords").lowercase().split(" ").filter { it.isNotBlank() }
            state.threadsJson(state.threads.filter { t -> words.all { w -> t.title.lowercase().contains(w) || state.postsOf(t.id).any { it.text.lowercase().contains(w) } } },
                r.page(), r.viewer())
        },
        // threads and posts
        Route("POST", "threads") { r ->
            val u = r.user()
            obj("success" to true, "thread" to state.threadJson(state.addThread(u, r.int("node_id"), r.str("title"), r.str("message"), r.params["attachment_key"]), u))
        },
        Route("GET", "threads/#") { r -> obj("pagination" to state.page(listOf(1), 1).second, "threads" to listOf(state.threadJson(state.thread(r.id()), r.viewer()))) },
        Route("GET", "threads/#/posts") { r ->
            val t = state.thread(r.id())
            val viewer = r.viewer()
            t.views++
            val ordered = state.postsOf(t.id).let { if (r.params["old_first"] == "false") it.reversed() else it }
            val (shown, pagination) = state.page(ordered, r.page())
            obj("pagination" to pagination, "posts" to shown.map { state.postJson(it, viewer) })
        },
        Route("POST", "threads/#/mark-read") { r -> state.markThreadRead(r.user().id, r.id()); ok() },
        Route("POST", "threads/#/watch") { r ->
            val u = r.user()
            val t = state.thread(r.id())
            when (r.str("state")) {
                "delete" -> state.threadWatches.remove(u.id to t.id)
                "watch_email" -> state.threadWatches[u.id to t.id] = true
                else -> state.threadWatches[u.id to t.id] = false
            }
            obj("is_watching" to state.threadWatches.containsKey(u.id to t.id))
        },
        Route("POST", "posts") { r -> val u = r.user(); obj("success" to true, "post" to state.postJson(state.addPost(u, r.int("thread_id"), r.str("message"), r.params["attachment_key"]), u)) },
        Route("GET", "posts/#/thread") { r -> obj("pagination" to state.page(listOf(1), 1).second, "threads" to listOf(state.threadJson(state.thread(state.post(r.id()).parentId), r.viewer()))) },
        Route("POST", "posts/#/report") { r ->
            val u = r.user()
            if (r.str("reason").isBlank()) throw ApiError(400, "please_enter_reason_for_reporting_this_message", "Please enter a reason for reporting this message.")
            state.reports += Report(state.post(r.id()).id, u.id, r.str("reason"), r.params["message"] ?: ""); ok()
        },
        Route("POST", "hdnca/react") { r ->
            val u = r.user()
            val content = state.react(u, r.str("content_type"), r.int("content_id"))
            obj("has_reaction" to (u.id in content.reactions), "reaction_score" to content.reactions.size)
        },
        // users
        Route("GET", "users/find-name") { r ->
            val viewer = r.user()
            val q = r.str("username").lowercase()
            obj("success" to true, "users" to state.users.filter { q.isNotEmpty() && it.name.lowercase().startsWith(q) && it.id != viewer.id }.map { state.userJson(it, viewer) })
        },
        Route("POST", "users/#/ignore") { r ->
            val u = r.user()
            val other = state.user(r.id())
            if (other.id == u.id || other.staff) throw ApiError(403, "you_may_not_ignore_this_user", "You may not ignore this member.")
            val nowIgnored = if (u.ignored.remove(other.id)) false else u.ignored.add(other.id)
            obj("success" to true, "message_key" to if (nowIgnored) "you_are_now_ignoring_this_member" else "you_are_no_longer_ignoring_this_member",
                "switchKey" to if (nowIgnored) "unignore" else "ignore")
        },
        // conversations
        Route("GET", "conversations") { r ->
            val u = r.user()
            val (shown, pagination) = state.page(state.conversationsOf(u), r.page())
            obj("conversations" to shown.map { state.conversationJson(it, u) }, "pagination" to pagination)
        },
        Route("POST", "conversations") { r ->
            val u = r.user()
            val ids = r.str("recipient_ids").split(",").mapNotNull { it.trim().toIntOrNull() }
            obj("success" to true, "conversation" to state.conversationJson(state.startConversation(u, ids, r.str("title"), r.str("message"), r.params["attachment_key"]), u))
        },
        Route("GET", "conversations/#") { r -> val u = r.user(); obj("conversation" to state.conversationJson(state.conversation(u, r.id()), u)) },
        Route("GET", "conversations/#/messages") { r ->
            val u = r.user()
            val (shown, pagination) = state.page(state.messagesOf(state.conversation(u, r.id()).id), r.page())
            obj("messages" to shown.map { state.messageJson(it, u) }, "messages_companion" to shown.map { state.companionJson(it) }, "pagination" to pagination)
        },
        Route("POST", "conversation-messages") { r ->
            val u = r.user()
            val m = state.addMessage(u, r.int("conversation_id"), r.str("message"), r.params["attachment_key"])
            obj("success" to true, "message" to state.messageJson(m, u), "message_companion" to state.companionJson(m))
        },
        // alerts
        Route("GET", "alerts") { r ->
            val u = r.user()
            val (shown, pagination) = state.page(state.alerts.filter { it.toUserId == u.id }.sortedByDescending { it.date * 10_000L + it.id }, r.page())
            shown.forEach { if (it.viewDate == 0) it.viewDate = now() }
            obj("pagination" to pagination, "alerts" to shown.map { state.alertJson(it, u) })
        },
        // attachments
        Route("POST", "attachments/new-key") { r ->
            val u = r.user()
            when (r.str("type")) {
                "post" -> r.params["context[thread_id]"]?.let { state.thread(it.toInt()) } ?: r.params["context[node_id]"]?.let { state.node(it.toInt()) }
                    ?: throw ApiError(400, "required_input_missing", "Required input missing: context")
                "conversation_message" -> r.params["context[conversation_id]"]?.let { state.conversation(u, it.toInt()) }
                else -> throw ApiError(400, "attachment_type_not_valid", "The attachment type is not valid.")
            }
            val key = java.util.UUID.randomUUID().toString()
            r.files["attachment"]?.let { (name, bytes) -> state.attachments += Attachment(state.newId(), key, u.id, name, bytes, now()) }
            obj("key" to key)
        },
        Route("POST", "attachments") { r ->
            val u = r.user()
            val (name, bytes) = r.files["attachment"] ?: throw ApiError(400, "required_input_missing", "Required input missing: attachment")
            state.attachments += Attachment(state.newId(), r.str("key"), u.id, name, bytes, now()); ok()
        },
        Route("GET", "attachments/#/data") { r ->
            state.attachments.firstOrNull { it.id == r.id() }?.bytes ?: throw ApiError(404, "requested_attachment_not_found", "The requested attachment could not be found.")
        },
    )

    private fun serve(exchange: HttpExchange) {
        var status = 200
        var body: ByteArray
        var type = "application/json; charset=utf-8"
        try {
            val path = exchange.requestURI.path.removePrefix("/api/")
            val route = routes.firstOrNull { it.method == exchange.requestMethod && it.regex.matches(path) }
                ?: throw ApiError(404, "endpoint_not_found", "The requested endpoint could not be found.")
            val groups = route.regex.matchEntire(path)!!.groupValues.drop(1)
            val (params, files) = readParams(exchange)
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.ifEmpty { null }
            when (val result = route.handle(Request(params, files, groups, token, state))) {
                is ByteArray -> { body = result; type = "application/octet-stream" }
                else -> body = (result as JsonElement).toString().toByteArray()
            }
        } catch (e: Exception) {
            val error = e as? ApiError ?: ApiError(if (e is NumberFormatException) 400 else 500, "unknown_exception", e.toString())
            status = error.status
            body = obj("errors" to listOf(obj("code" to error.code, "message" to error.message,
                "params" to (error.max?.let { obj("max" to it.toString()) } ?: JsonNull)))).toString().toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** Query parameters plus the body's form fields; multipart file parts go to the second map. */
    private fun readParams(exchange: HttpExchange): Pair<Map<String, String>, Map<String, Pair<String, ByteArray>>> {
        val params = mutableMapOf<String, String>()
        val files = mutableMapOf<String, Pair<String, ByteArray>>()
        fun decodeForm(text: String?) = text?.split("&")?.filter { it.isNotEmpty() }?.forEach {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            params[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8")
        }
        decodeForm(exchange.requestURI.rawQuery)
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val bytes = exchange.requestBody.readBytes()
        val boundary = Regex("boundary=\"?([^\";]+)").find(contentType)?.groupValues?.get(1)
        if (contentType.startsWith("multipart/form-data") && boundary != null) {
            // latin-1 keeps one char per byte, so part bodies convert back to the exact bytes
            val text = String(bytes, Charsets.ISO_8859_1)
            text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.forEach { part ->
                val headerEnd = part.indexOf("\r\n\r\n")
                val headers = part.substring(0, headerEnd)
                val content = part.substring(headerEnd + 4).removeSuffix("\r\n")
                val name = Regex("name=\"?([^\";\r\n]+)").find(headers)?.groupValues?.get(1) ?: return@forEach
                val fileName = Regex("filename=\"?([^\";\r\n]+)").find(headers)?.groupValues?.get(1)
                if (fileName != null) files[name] = fileName to content.toByteArray(Charsets.ISO_8859_1)
                else params[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            }
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(String(bytes, Charsets.UTF_8))
        }
        return params to files
    }
}

fun main(args: Array<String>) {
    val base = StubForumServer.start(args.getOrNull(0)?.toInt() ?: 0, File(args.getOrNull(1) ?: "stubs/data/forum.json"))
    println("Stand-in forum server: $base (users: ${StubForumServer.state.users.joinToString { it.name }})")
}
