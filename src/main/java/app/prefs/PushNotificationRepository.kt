/*
 * Implements RemoteApi by calling ApiService and mirroring its responses into
 * ForumCacheRepository, with SettingsRepository supplying the license key, session state and JWT
 * storage. Content lookups save the fetched threads or conversation to the cache first and then
 * read them back, so callers always receive the cached view. The token methods renew, revoke or
 * check the token keyed by the license key, and registerPushNotification stores a notification
 * icon in local file storage.
 */
package app.prefs

import globals.GlobalVariables
import app.cache.ForumCacheRepository
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.nodes.AllNodesDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.Conversation
import forum.model.PushNotification
import forum.model.ThreadView
import kotlin.coroutines.cancellation.CancellationException

class PushNotificationRepository(
    private val settingsRepository: SettingsRepository,
    private val database: ForumCacheRepository,
    private val restClient: ApiService,
    private val remoteLogger: Logger,
    private val fileHelper: FileStorage,
    private val globalVariables: GlobalVariables
) : RemoteApi {

    private val className = PushNotificationRepository::class.simpleName

    private fun fileNameFromUrl(url: String): String = url.split("/").last()

    override suspend fun syncAll() {
        settingsRepository.getLicenseKey().let { restClient.revokeToken(it) }
    }

    /**
     * Any contentType other than "post" is treated as a thread id. Saving and reading use the same
     * -20 argument so the read finds what was just saved, and first() throws if the response has
     * no threads.
     */
    override suspend fun fetchContent(contentId: Int, contentType: String): ThreadView =
        (if (contentType != "post")  restClient.getThread(contentId) else restClient.getThreadsForPost(contentId) )
            .also { database.saveThreads(it, -20) }
            .run{ database.getThreadView( this.threads.first().threadId , -20) }


    /**
     * Returns whatever writeBytesToFile returns, or null when there is no icon or any step fails.
     * Prefixing the notification id keeps icons with the same file name from overwriting each
     * other.
     */
    override suspend fun registerPushNotification(pushNotificationEntity: PushNotification): String?  {
        try{
            val imageUrl = pushNotificationEntity.icon
            return if(imageUrl.isNullOrEmpty()){
                null
            } else {
                val fileName = fileNameFromUrl(imageUrl)
                val newFileName = "${pushNotificationEntity.pushNotificationId}_$fileName"
                val localFile = restClient.downloadUrl(imageUrl)
                fileHelper.writeBytesToFile(localFile, newFileName,  globalVariables.folderPushNotificationImages)
            }
        } catch(e: CancellationException){
            throw e
        } catch(e: Exception){
            remoteLogger.logException(className, e)
            return null
        }
    }

    override suspend fun fetchAllNodes(): AllNodesDTO {
        val data = restClient.getAllNodes()
        // The table is cleared before saving so that nodes missing from the new response do not
        // remain.
        database.clearNodesTable()
        database.saveNodes(data)
        return data
    }

    override suspend fun syncSettings() {
        // A renewal happens only with a valid session and a non-empty key, and the new JWT
        // replaces the stored one.
        if(settingsRepository.isSessionValid()){
            val licenseKey = settingsRepository.getLicenseKey()
            if(licenseKey.isNotEmpty()){
                restClient.renewToken(licenseKey).also{
                    settingsRepository.setJwtToken(it.token)
                }
            }
        }
    }

    override suspend fun flushLogs() {
        remoteLogger.logMessage("downloading threads and nodes")
        fetchAllNodes()
        // Nodes are refreshed before cached threads are cleared.
        database.clearThreads()
    }

    override suspend fun verifyLicense(licenseKey: String, packageName: String): Boolean {
        return restClient.validateLicense(licenseKey, packageName, "android")
    }

    override suspend fun syncRemoteData() {
        val licenseKey = settingsRepository.getLicenseKey()
        if(licenseKey.isEmpty()) return
        restClient.checkTokenValidity(licenseKey).also{
            if(!it.isTokenValid){
                // A token reported as invalid triggers resetCache.
                settingsRepository.resetCache()
            }
        }
    }

    /**
     * Errors from the network call propagate, and the conversation is saved and then read back by
     * the notification's contentId.
     */
    @Throws(Exception::class)
    override suspend fun handlePushNotification(pushNotificationEntity: PushNotification): Conversation = (restClient.getConversation(pushNotificationEntity.contentId))
        .also { database.saveConversation(it.conversation)}
        .run { database.getConversation(pushNotificationEntity.contentId) }

}
