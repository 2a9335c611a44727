package app.prefs

import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.nodes.AllNodesDTO
import forum.model.Conversation
import forum.model.PushNotification
import forum.model.ThreadView
import io.ktor.client.features.ResponseException
import kotlin.coroutines.cancellation.CancellationException

interface RemoteApi {
    suspend fun syncRemoteData()
    /**
     * Kotlin/Native passes only declared exception types to Swift; any other exception escaping
     * terminates the program.
     */
    @Throws(ResponseException::class, CancellationException::class)
    suspend fun fetchContent(contentId: Int, contentType: String): ThreadView
    @Throws(Exception::class)
    suspend fun fetchAllNodes(): AllNodesDTO
    @Throws(Exception::class)
    suspend fun syncAll()
    suspend fun syncSettings()
    @Throws(Exception::class)
    suspend fun flushLogs()
    suspend fun verifyLicense(licenseKey: String, packageName: String): Boolean
    @Throws(Exception::class)
    suspend fun registerPushNotification(pushNotificationEntity: PushNotification): String?
    @Throws(Exception::class)
    suspend fun handlePushNotification(pushNotificationEntity: PushNotification): Conversation?
}
