/*
 * Forwards forum-node actions from the UI to a ForumNodesPresenter, launching each in
 * viewModelScope on the IO dispatcher so none blocks the main thread. Injected fields, rlogKN and
 * the view model itself, as the watch listener, build the presenter. Creation starts a refresh,
 * initNode opens a node by id, and watch clicks and confirmations reach the presenter's selection,
 * watch and delete calls. Launches are not awaited, so their finishing order is not fixed.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import alerts.ForumNodesContract
import alerts.ForumNodesPresenter
import androidx.lifecycle.viewModelScope
import app.cache.ForumCacheRepository
import app.prefs.RemoteApi
import app.prefs.SettingsRepository
import app.prefs.Translator
import app.presenter.NodeWatchListener
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.WatchForumTransporter
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import forum.model.Node

class ForumDetailViewModelAdapter(application: Application) : BaseViewModel(application), NodeWatchListener {

    @Inject
    lateinit var databaseKN: ForumCacheRepository

    @Inject
    lateinit var languageRepositoryKN: Translator

    @Inject
    lateinit var repository: RemoteApi

    @Inject
    lateinit var restClientKN: ApiService

    @Inject
    lateinit var restclientKN: ApiService

    @Inject
    lateinit var settingsRepository: SettingsRepository

    // Dependencies are injected by the base class before this initializer runs
    private val viewModelKN: ForumNodesContract = ForumNodesPresenter(
        settingsRepository, restClientKN, repository, databaseKN, this, rlogKN, languageRepositoryKN
    )

    init {
        // Runs once per instance, so each new view model refreshes again.
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.refresh() }
    }

    fun initNode(nodeId: Int) {
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.openNode(nodeId) }
    }

    override fun injectDependencies() {
        // Fills the lateinit fields; reading any of them first throws
        // UninitializedPropertyAccessException.
        App.appComponent.inject(this)
    }

    override fun onUnWatchNodeConfirmed(node: Node) {
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.deleteNode(node) }
    }

    fun onWatchNodeClicked(node: Node) {
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.onNodeSelected(node) }
    }

    /**
     * The transporter passes to watchForum unchanged with the node.
     */
    override fun onWatchNodeConfirmed(node: Node, transporter: WatchForumTransporter) {
        viewModelScope.launch(Dispatchers.IO) { viewModelKN.watchForum(node, transporter) }
    }
}
