/*
 * Routes navigation actions from the UI through a MainPresenter built from the injected settings,
 * translator and cache repositories, rlogKN and this view model. Construction starts a refresh on
 * the IO dispatcher in viewModelScope. The click handlers instead call the presenter directly on
 * the caller's thread.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import alerts.MainPresenter
import alerts.ThreadListener
import androidx.lifecycle.viewModelScope
import app.cache.ForumCacheRepository
import app.prefs.SettingsRepository
import app.prefs.Translator
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import forum.model.Node
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckUserPermissionViewModelAdapter(application: Application) : BaseViewModel(application) {

    @Inject
    lateinit var database: ForumCacheRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var languageRepositoryKN: Translator

    /**
     * This is built during construction, so all three injected fields must be set before property
     * initializers run.
     */
    private val viewModelKN: ThreadListener = MainPresenter(
        settingsRepository,
        languageRepositoryKN,
        rlogKN,
        this,
        database
    )

    init {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.refresh()
        }
    }

    override fun injectDependencies() {
        App.appComponent.inject(this)
    }

    fun onAddConversationClicked() {
        viewModelKN.addConversation()
    }

    fun onAddConversationReplyClicked(conversationId: Int) {
        viewModelKN.openConversation(conversationId)
    }

    fun onAddPostClicked(threadId: Int, appViewNodeId: Int, oldFirst: Boolean) {
        viewModelKN.openThread(threadId, appViewNodeId, oldFirst)
    }

    fun onAddThreadClicked(node: Node) {
        viewModelKN.showNode(node)
    }

    /**
     * This no-argument overload calls close() on the presenter instead of showing a node.
     */
    fun onAddThreadClicked() {
        viewModelKN.close()
    }
}
