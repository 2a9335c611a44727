/*
 * Wraps a report-post presenter in an Android ViewModel. The presenter is built from the injected
 * services and this object, refreshed once on creation, given report submissions from the UI and
 * told when the ViewModel is cleared, with each call running on the IO dispatcher.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import alerts.ReportPostPresenter
import app.prefs.Translator
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReportPostViewModelAdapter(application: Application) : BaseViewModel(application) {

    @Inject lateinit var restClientKN: ApiService
    @Inject lateinit var languageRepositoryKN: Translator

    /**
     * This initializer reads the lateinit fields above, so injection must finish before it runs or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private val viewModelKN = ReportPostPresenter(
        restClientKN,
        rlogKN,
        this,
        languageRepositoryKN
    )

    init {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.refresh()
        }
    }

    override fun injectDependencies() {
        App.appComponent.inject(this)
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is already cancelled by the time onCleared runs, so the presenter's
        // cleanup is launched in GlobalScope to let it still execute.
        GlobalScope.launch(Dispatchers.IO) {
            viewModelKN.onCleared()
        }
    }

    fun onReportMessageEntered(postId: Int, message: String, reason: String) {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.reportPost(postId, message, reason)
        }
    }
}
