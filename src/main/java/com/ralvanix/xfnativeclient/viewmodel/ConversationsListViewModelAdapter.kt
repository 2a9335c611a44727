/*
 * Shows the cached list of conversations and passes paging, refresh and retry requests to a
 * ConversationPresenter. The list is observed from ForumCacheRepository, and the presenter gets
 * that repository, the API client and the settings repository. Most actions launch on
 * Dispatchers.IO in viewModelScope, but refreshSoft calls the presenter directly.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import alerts.ConversationPresenter
import app.cache.DataFlow
import app.cache.ForumCacheRepository
import app.prefs.SettingsRepository
import app.prefs.Translator
import forum.model.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class ConversationsListViewModelAdapter(app: Application) : BaseViewModel(app) {
    @Inject
    lateinit var restclientKN: ApiService

    @Inject
    lateinit var languageRepositoryKN: Translator

    @Inject
    lateinit var databaseKN: ForumCacheRepository

    @Inject
    lateinit var iSettingsRepository: SettingsRepository

    override fun injectDependencies() {
        App.appComponent.inject(this)
    }

    /**
     * Reads databaseKN during construction, so injection must have filled it before this
     * initializer runs, even though injectDependencies is declared above.
     */
    val itemsFlow: DataFlow<List<Conversation>> = databaseKN.observeConversationsList()

    private val viewModelKN =
        ConversationPresenter(
            iSettingsRepository,
            databaseKN,
            restclientKN,
            rlogKN,
            this,
            languageRepositoryKN
        )

    /**
     * It comes after viewModelKN, so the presenter is built before the initial refresh starts.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.refresh()
        }
    }

    /**
     * Each call launches a separate coroutine, and nothing here merges repeated calls, so several
     * page loads can run at once.
     */
    fun onEndOfListReached() {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.refreshConversations()
        }
    }

    fun refreshHard() {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.sync()
        }
    }

    /**
     * Runs synchronously on the caller's thread rather than on Dispatchers.IO, unlike the other
     * actions.
     */
    fun refreshSoft() {
        viewModelKN.refreshSoft()
    }

    /**
     * Retrying reloads everything through reloadAll instead of repeating only the failed request.
     */
    fun retry() {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.reloadAll()
        }
    }
}
