/*
 * Drives sign-in, sign-up, password reset and options refresh by calling the REST client and
 * sending ViewCommand objects to the callback. Register and login share one sequence: show
 * progress, get an AuthTransporter whose success flag is true, save the session, set the language
 * from the user, flush logs, run the operating-system task for "android", then update the view.
 * Any exception from these steps goes to handleError. Register, login and resetPassword call
 * hideLoading in finally, so it runs after success and failure alike.
 */
package alerts

import app.presenter.BasePresenter
import app.presenter.CommandCallback
import app.prefs.OptionsRepository
import app.prefs.RemoteApi
import app.prefs.SettingsRepository
import app.prefs.Translator
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.helpers.OperatingSystemTask
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.auth.AuthTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.HDAuthorizationException
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService

class AuthPresenter(private val optionsRepositoryKN: OptionsRepository,
                    private val settingsRepositoryKN: SettingsRepository,
                    languageRepositoryKN: Translator,
                    callback: CommandCallback,
                    private val restClientKN: ApiService,
                    private val repository: RemoteApi,
                    private val tokenHelper: OperatingSystemTask,
                    rlogKN: Logger) : BasePresenter(rlogKN, callback, languageRepositoryKN),
    AuthContract {

    /**
     * takeIf yields null when success is false, so the elvis throws; callers only ever see this
     * fixed message for a rejected login, and login's catch passes it to handleError.
     */
    private suspend fun authenticate(username: String, password: String): AuthTransporter =
        restClientKN.login(username, password)
            .takeIf { it.success } ?: throw HDAuthorizationException("Unknown error when login in")

    override suspend fun register(username: String, email: String, password: String, daydob: Int, monthdob: Int, yeardob: Int, privacyAgreed: Boolean) {
        // The check sits before the try, so an unaccepted policy shows only a message, with no
        // progress command and no hideLoading call.
        if (!privacyAgreed) {
            callback.onCommand(ViewCommand.ShowMessage(languageRepositoryKN.translate("please_read_and_accept_our_privacy_policy_before_continuing")))
            return
        }
        try {
            callback.onCommand(ViewCommand.ShowProgress(true))
            val authTransporter = restClientKN.register(username, email, password, daydob, monthdob, yeardob)
                .takeIf { it.success } ?: throw HDAuthorizationException("Unknown error when registering")
            // Nothing undoes this save, so if setting the language, flushing or the task throws,
            // the session stays stored while the view gets the error instead of ShowUser.
            settingsRepositoryKN.saveSession(authTransporter.user, authTransporter.token)
            languageRepositoryKN.setLanguage(authTransporter.user.hdncaLanguageId)
            repository.flushLogs()
            tokenHelper.executeForOperatingSystem("android")
            callback.onCommand(ViewCommand.ShowUser(authTransporter.user))
        } catch (ex: Exception) {
            handleError(ex)
        } finally {
            hideLoading()
        }
    }

    override suspend fun refresh() {
        try {
            // Options are downloaded first because getOptions reads them back from settings; if
            // the download throws, ShowOptions is never sent.
            optionsRepositoryKN.downloadOptions()
            val options = settingsRepositoryKN.getOptions()
            callback.onCommand(ViewCommand.ShowOptions(options))
        } catch (ex: Exception) {
            handleError(ex)
        }
    }

    override suspend fun resetPassword(email: String) {
        try {
            callback.onCommand(ViewCommand.ShowProgress(true))
            restClientKN.requestPasswordReset(email)
            // ShowStart is sent only when the reset request returns without throwing.
            callback.onCommand(ViewCommand.ShowStart())
        } catch (ex: Exception) {
            handleError(ex)
        } finally {
            hideLoading()
        }
    }

    override suspend fun login(username: String, password: String) {
        try {
            callback.onCommand(ViewCommand.ShowProgress(true))
            val authTransporter = authenticate(username, password)
            settingsRepositoryKN.saveSession(authTransporter.user, authTransporter.token)
            languageRepositoryKN.setLanguage(authTransporter.user.hdncaLanguageId)
            repository.flushLogs()
            tokenHelper.executeForOperatingSystem("android")
            // Unlike register, which sends ShowUser, a successful login closes the view.
            callback.onCommand(ViewCommand.ShowClose())
        } catch (ex: Exception) {
            handleError(ex)
        } finally {
            hideLoading()
        }
    }
}
