/*
 * Connects an Android ViewModel for one forum node to a shared ThreadListViewModel, which does the
 * actual loading, syncing and watching work. The thread list reaches the UI through itemsFlow,
 * read from the forum cache for the node. Most UI actions are forwarded to the shared model in a
 * coroutine on Dispatchers.IO tied to viewModelScope. The adapter passes itself as the callback,
 * so watch confirmations come back through the ThreadWatchListener overrides.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.WatchThreadTransporter
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import app.cache.DataFlow
import app.cache.ForumCacheRepository
import app.prefs.SettingsRepository
import app.prefs.Translator
import alerts.ThreadListViewModel
import app.presenter.ThreadWatchListener
import forum.model.ThreadView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class ThreadListViewModelAdapter  constructor(
    application: Application,
    nodeId: Int
) : BaseViewModel(application),
    ThreadWatchListener {

    @Inject
    lateinit var databaseKN: ForumCacheRepository

    @Inject
    lateinit var languageRepositoryKN: Translator

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var restClientKN: ApiService

    /**
     * This initializer reads databaseKN, so injection must already have filled the lateinit fields
     * when it runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    val itemsFlow: DataFlow<List<ThreadView>> =
        databaseKN.observeThreadsForNode(nodeId)

    /**
     * Declared after itemsFlow and the injected fields, and it receives this adapter as its
     * callback.
     */
    private val viewModelKN =
        ThreadListViewModel(
            databaseKN = databaseKN,
            settingsRepository = settingsRepository,
            restClientKN = restClientKN,
            rlogKN = rlogKN,
            listId = nodeId,
            callback = this,
            languageRepositoryKN = languageRepositoryKN
        )

    init {
        // Starts an initial refresh as soon as the adapter is built; init blocks run in
        // declaration order, so viewModelKN already exists here.
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.refresh() }
    }

    override fun injectDependencies() = App.appComponent.inject(this)

    fun markForumRead(nodeId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.markForumRead(nodeId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is already cancelled once the ViewModel is cleared, so cleanup runs on
        // GlobalScope to let it finish.
        GlobalScope.launch(Dispatchers.IO) { viewModelKN.onCleared() }
    }

    fun onEndOfListReached() {
        // Each call launches a separate reload, so repeated end-of-list events are not merged.
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.reload() }
    }

    fun onReactionClicked(thread: ThreadView) {
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.reactToThread(thread) }
    }

    override fun onUnWatchThreadConfirmed(threadView: ThreadView) {
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.unWatchThread(threadView) }
    }

    fun onWatchThreadClicked(thread: ThreadView) {
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.showWatchAction(thread) }
    }

    override fun onWatchThreadConfirmed(
        thread: ThreadView,
        transporter: WatchThreadTransporter
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.sendWatchState(thread, transporter)
        }
    }

    fun refreshHard() {
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.sync() }
    }

    fun refreshSoft() {
        // Runs on the caller's thread, unlike the other actions, which move to Dispatchers.IO.
        viewModelKN.showLoginState()
    }

    fun retry() {
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.reloadOnResume() }
    }
}
