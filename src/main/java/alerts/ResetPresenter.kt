package alerts

import app.cache.ForumCacheRepository
import app.prefs.RemoteApi
import app.prefs.SettingsRepository
import app.prefs.Translator
import app.presenter.BasePresenter
import app.presenter.CommandCallback
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger

class ResetPresenter(
    private val repositoryKN: RemoteApi,
    private val settingsRepositoryKN: SettingsRepository,
    private val databaseKN: ForumCacheRepository,
    callback: CommandCallback,
    rlogKN: Logger,
    languageRepositoryKN: Translator
) : BasePresenter(
    rlogKN,
    callback,
    languageRepositoryKN
), Reloadable {

    override suspend fun refresh() {

    }

    /**
     * Clears the settings cache and both cache stores, then marks the next start as a first start,
     * last, so that the flag survives the wipe.
     */
    private suspend fun clearData() {
        settingsRepositoryKN.resetCache()
        databaseKN.clearAllTablesInTransaction()
        databaseKN.clearContent()
        settingsRepositoryKN.setFirstStart(true)
    }

    /**
     * Steps run strictly in order. An exception from any step propagates and ShowClose is not
     * sent.
     */
    override suspend fun reload() {
        repositoryKN.syncAll()
        clearData()
        repositoryKN.flushLogs()

        callback.onCommand(
            ViewCommand.ShowClose()
        )
    }
}
