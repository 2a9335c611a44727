/*
 * Sends a post report to the API, tells the view ShowDone when it succeeds and passes any failure
 * to handleError.
 */
package alerts

import app.prefs.Translator
import app.presenter.BasePresenter
import app.presenter.CommandCallback
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService

class ReportPostPresenter(
    private val restClientKN: ApiService,
    rlogKN: Logger,
    callback: CommandCallback,
    languageRepositoryKN: Translator
) : BasePresenter(
    rlogKN,
    callback,
    languageRepositoryKN
) {
    /**
     * Left empty because this presenter has nothing to load.
     */
    override suspend fun refresh() {

    }

    suspend fun reportPost(postId: Int, message: String, reason: String) {
        try {
            // ShowDone is sent only if this call returns without throwing.
            restClientKN.reportPost(postId, message, reason)

            callback.onCommand(
                ViewCommand.ShowDone()
            )
        } catch (e: Exception) {
            handleError(e)
        }
    }
}
