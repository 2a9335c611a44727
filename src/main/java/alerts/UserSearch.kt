/*
 * Searches users remotely, removes the logged-in user from the results and publishes the list
 * through a conflated broadcast channel, which is exposed as the users data flow. search is the
 * only producer, and refresh and sync load nothing. onDestroy closes the channel, which ends every
 * collector.
 */
package alerts

import app.cache.DataFlow
import app.cache.asDataFlow
import app.presenter.BasePresenter
import app.presenter.CommandCallback
import app.prefs.SettingsRepository
import app.prefs.Translator
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.SearchUserResultDTO
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow

class UserSearch(
    private val settingsRepository: SettingsRepository,
    private val restClientKN: ApiService,
    callback: CommandCallback,
    rlogKN: Logger,
    languageRepositoryKN: Translator
) : BasePresenter(rlogKN, callback, languageRepositoryKN), UserSearchContract {
    private val tag = UserSearch::class.simpleName
    /**
     * The channel is conflated, so it holds only the latest list and a collector that subscribes
     * later receives just the most recent result.
     */
    private val userChannel = ConflatedBroadcastChannel<List<UserDTO>>()
    @Suppress("DEPRECATION_ERROR")
    private var usersFlow = userChannel.asFlow().asDataFlow()
    override val users: DataFlow<List<UserDTO>>
        get() = usersFlow

    // Leaves the logged-in user out of the search results
    private fun filterOtherUsers(result: SearchUserResultDTO): List<UserDTO> {
        // With no stored own user the results pass through unchanged. With own id 5 and result ids
        // 3, 5, 7, the list becomes 3, 7.
        val currentUser = settingsRepository.getOwnUser() ?: return result.users
        return result.users.filter { it.userId != currentUser.userId }
    }

    @ExperimentalCoroutinesApi
    override suspend fun search(keywords: String) {
        try {
            hideLoading()
            val remoteResult = restClientKN.searchUsers(keywords)
            val filtered = filterOtherUsers(remoteResult)
            // This overwrites the previous list. After onDestroy has closed the channel, send
            // throws, and the catch below routes that exception to handleError.
            userChannel.send(filtered)
        } catch (e: Exception) {
            handleError(e)
        } finally {
            hideLoading()
        }
    }

    override suspend fun sync() = refresh()

    override suspend fun refresh() {
        try {
            hideLoading()
        } catch (e: Exception) {
            handleError(e)
        } finally {
            hideLoading()
        }
    }

    @ExperimentalCoroutinesApi
    override fun onDestroy() {
        try {
            // Closing the channel completes the flow for all collectors, so no further results can
            // be published.
            userChannel.close()
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
