/*
 * Shows one conversation's cached messages to the UI and passes refresh and retry requests to a
 * ConversationMessagesPresenter. The messages stream comes from ForumCacheRepository for
 * CONVERSATION_ID, and the presenter is built from that same repository and the API client. The
 * presenter's work runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the view
 * model is cleared.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import alerts.ConversationMessagesPresenter
import app.cache.DataFlow
import app.cache.ForumCacheRepository
import app.prefs.RemoteApi
import app.prefs.Translator
import forum.model.ConversationMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class ConversationMessagesViewModelAdapter(app: Application, private val CONVERSATION_ID: Int) : BaseViewModel(app) {
    @Inject
    lateinit var repository: RemoteApi

    @Inject
    lateinit var restClient: ApiService

    @Inject
    lateinit var languageRepositoryKN: Translator

    @Inject
    lateinit var databaseKN: ForumCacheRepository

    @Inject
    lateinit var workerHelperKN: ThreadActionListener

    /**
     * Reads databaseKN while the object is being built, so injection must already have set it, or
     * an UninitializedPropertyAccessException is thrown.
     */
    val itemsFlow: DataFlow<List<ConversationMessage>> = databaseKN.observeConversationMessages(CONVERSATION_ID)

    /**
     * Reads several injected fields during construction, so it has the same precondition as
     * itemsFlow; this view model is also passed in.
     */
    private val viewModelKN =
        ConversationMessagesPresenter(
            databaseKN,
            restClient,
            rlogKN,
            CONVERSATION_ID,
            this,
            languageRepositoryKN
        )

    override fun injectDependencies() {
        App.appComponent.inject(this)
    }

    /**
     * Kotlin runs initializers in declaration order, so viewModelKN already exists before this
     * first refresh is launched.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.refresh()
        }
    }

    /**
     * Runs the presenter's sync, not the refresh used at startup, and each call starts a new
     * coroutine.
     */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.sync()
        }
    }

    fun retry() {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.retry()
        }
    }
}
