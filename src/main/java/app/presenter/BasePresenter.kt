/*
 * Base for presenters that talk to the view through a CommandCallback, sending progress changes
 * and errors as ViewCommand objects. Errors are logged under the subclass's simple name before
 * they are shown. Subclasses also get an empty suspend clean-up hook.
 */
package app.presenter

import alerts.ViewCommand
import app.prefs.Translator
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.HDException

abstract class BasePresenter(
    protected val rlogKN: Logger,
    protected val callback: CommandCallback,
    protected val languageRepositoryKN: Translator
) : Refreshable {
    protected fun resetLoading() {
        callback.onCommand(ViewCommand.ShowProgress())
    }

    protected fun handleError(e: Exception) {
        rlogKN.logException(this::class.simpleName, e)
        // Any other exception is wrapped with its message and the fixed "unknown_exception"
        // string, so the view only ever receives an HDException.
        val exception: HDException = if (e !is HDException) {
            HDException(e.message, "unknown_exception")
        } else {
            e
        }
        callback.onCommand(ViewCommand.ShowException(exception))
    }

    protected fun hideLoading() {
        callback.onCommand((ViewCommand.ShowProgress(false)))
    }

    // Clean-up hook for subclasses, run when the view model is cleared; does nothing by default
    open suspend fun onCleared() {
    }
}
