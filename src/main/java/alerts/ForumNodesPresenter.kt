/*
 * Drives the forum node list by sending remote calls through the API service or remote repository,
 * storing results in the forum cache, and telling the view what to show with ViewCommand objects
 * sent to the callback. Single nodes are only ever read from the cache, so deleteNode and
 * watchForum save the server's returned nodes before reading the node back. Each suspending
 * operation that does work passes its exceptions to handleError instead of throwing.
 */
package alerts

import app.cache.ForumCacheRepository
import app.presenter.BasePresenter
import app.presenter.CommandCallback
import app.prefs.RemoteApi
import app.prefs.SettingsRepository
import app.prefs.Translator
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.WatchForumTransporter
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import forum.model.Node

class ForumNodesPresenter(
    private val settingsRepository: SettingsRepository,
    private val restClientKN: ApiService,
    private val repositoryKN: RemoteApi,
    private val databaseKN: ForumCacheRepository,
    callback: CommandCallback,
    rlogKN: Logger,
    languageRepositoryKN: Translator
) : BasePresenter(rlogKN, callback, languageRepositoryKN), ForumNodesContract {

    private val tag = this::class.simpleName

    /**
     * If marking everything read fails, sync is skipped and the error goes to handleError; sync
     * catches its own errors.
     */
    override suspend fun syncForums() {
        try {
            restClientKN.markAllRead()
            sync()
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /**
     * Streams nodes from the cache rather than the network.
     */
    override fun observeForums() = databaseKN.observeForums()

    override suspend fun sync() {
        try {
            hideLoading()
            // The finally block hides the loading indicator whether the fetch succeeds or fails.
            repositoryKN.fetchAllNodes()
        } catch (e: Exception) {
            handleError(e)
        } finally {
            hideLoading()
        }
    }

    override suspend fun deleteNode(node: Node) {
        try {
            // Sends "delete" as the watch type with both the alert and email flags off.
            val allNodes = restClientKN.watchNode(node.nodeId, "delete", false, false)
            databaseKN.saveNodes(allNodes)
            // The watched state reported to the view comes from the node stored just now, not from
            // the request.
            val dbNode = databaseKN.getNode(node.nodeId)
            callback.onCommand(ViewCommand.SetWatching(dbNode.isWatched))
        } catch (e: Exception) {
            handleError(e)
        }
    }

    override suspend fun refresh() {
        // Nothing to refresh for the node list.
    }

    override fun onNodeSelected(node: Node) {
        // Without a valid session the login screen is requested; otherwise an unwatched cached
        // node gets its info screen and a watched one its message screen.
        if (settingsRepository.isSessionValid()) {
            val dbNode = databaseKN.getNode(node.nodeId)
            if (!dbNode.isWatched) {
                callback.onCommand(ViewCommand.ShowNodeInfo(dbNode))
            } else
                callback.onCommand(ViewCommand.ShowNodeMessage(dbNode))
        } else
            callback.onCommand(ViewCommand.ShowLogin())
    }

    override suspend fun watchForum(forum: Node, forumTransporter: WatchForumTransporter) {
        try {
            // newThreads takes priority over newPosts, so both true gives "thread"; if neither is
            // set, the type is an empty string.
            val newType = if (forumTransporter.newThreads) "thread" else if (forumTransporter.newPosts) "message" else ""
            val node = restClientKN.watchNode(forum.nodeId, newType, forumTransporter.sendAlert, forumTransporter.sendEmail)
            databaseKN.saveNodes(node)
            val dbNode = databaseKN.getNode(forum.nodeId)
            callback.onCommand(ViewCommand.SetWatching(dbNode.isWatched))
        } catch (e: Exception) {
            handleError(e)
        }
    }

    override suspend fun openNode(nodeId: Int) {
        try {
            // The lookup uses only the cache; a failure goes to handleError.
            val node = databaseKN.getNode(nodeId)
            callback.onCommand(ViewCommand.ShowNode(node))
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
