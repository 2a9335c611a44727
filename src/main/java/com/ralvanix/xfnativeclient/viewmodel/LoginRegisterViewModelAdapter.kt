/*
 * Routes sign-in, registration and password-reset requests to an AuthContract presenter, running
 * each presenter call in its own coroutine on the IO dispatcher within viewModelScope. The
 * presenter is built from injected lateinit fields while the adapter is being constructed, so
 * those fields must already be set by then.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import alerts.AuthContract
import alerts.AuthPresenter
import app.prefs.OptionsRepository
import app.prefs.RemoteApi
import app.prefs.SettingsRepository
import app.prefs.Translator
import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import com.ralvanix.xfnativeclient.sharedcode.helpers.OperatingSystemTask
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginRegisterViewModelAdapter(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var application: App

    @Inject
    lateinit var repository: RemoteApi

    @Inject
    lateinit var settingsRepositoryKN: SettingsRepository

    @Inject
    lateinit var languageRepositoryKN: Translator

    @Inject
    lateinit var restClientKN: ApiService

    @Inject
    lateinit var fcmTokenHelper: OperatingSystemTask

    @Inject
    lateinit var optionsRepositoryKN: OptionsRepository

    @Inject
    lateinit var workerHelperKN: com.ralvanix.xfnativeclient.helpers.ThreadActionListener

    /**
     * Reads the injected fields during construction, and Kotlin throws
     * UninitializedPropertyAccessException if any of them is still unset. The adapter also passes
     * itself in as one of the arguments.
     */
    private val viewModelKN: AuthContract = AuthPresenter(
            optionsRepositoryKN, settingsRepositoryKN, languageRepositoryKN, this, restClientKN, repository, fcmTokenHelper, rlogKN
    )

    /**
     * Runs after viewModelKN is built because initializers execute in declaration order, and it
     * starts the refresh as soon as the adapter is created.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.refresh()
        }
    }

    override fun injectDependencies() {
        App.appComponent.inject(this)
    }

    /**
     * Each click starts its own coroutine, so repeated clicks can run logins at the same time, and
     * viewModelScope cancels any unfinished ones when the ViewModel is cleared.
     */
    fun onLoginClicked(username: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.login(username, password)
        }
    }

    fun onRegisterClicked(username: String, email: String, password: String,
                          birthday: Calendar?, privacyAgreed: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a birthday every date part is sent as 0
            val birthDay = if (birthday == null) 0 else birthday.dayOfMonth
            // Calendar months are zero-based, so a March date (2) is sent as 3.
            val birthMonth = if (birthday == null) 0 else birthday.month + 1
            val birthYear = if (birthday != null) birthday.year else 0

            viewModelKN.register(username, email, password, birthDay, birthMonth, birthYear, privacyAgreed)
        }
    }

    fun onResetPasswordClicked(email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.resetPassword(email)
        }
    }

}
