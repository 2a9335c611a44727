/*
 * Exposes a forum node list to the UI by wrapping a ForumNodesPresenter built from injected
 * repositories and clients. The presenter is created during construction, its forum stream is
 * published as forumsFlow, and a first refresh starts at once. User actions are forwarded to the
 * presenter on IO coroutines in viewModelScope, so calls return immediately and pending work is
 * cancelled when the ViewModel is cleared.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.WatchForumTransporter
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import app.prefs.RemoteApi
import app.prefs.SettingsRepository
import app.prefs.Translator
import alerts.ForumNodesContract
import alerts.ForumNodesPresenter
import app.presenter.NodeWatchListener
import app.cache.DataFlow
import app.cache.ForumCacheRepository
import forum.model.Node
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForumListViewModelAdapter(application: Application) :
    BaseViewModel(application), NodeWatchListener {

    //=========================================================================
    // Members
    //=========================================================================
    @Inject
    lateinit var databaseKN: ForumCacheRepository

    @Inject
    lateinit var languageRepositoryKN: Translator

    @Inject
    lateinit var repository: RemoteApi

    @Inject
    lateinit var restClientKN: ApiService

    @Inject
    lateinit var settingsRepository: SettingsRepository

    // The injected members are already set here, because the base class
    // constructor runs injectDependencies() before this initializer.
    private val viewModelKN: ForumNodesContract =
        ForumNodesPresenter(
            settingsRepository,
            restClientKN,
            repository,
            databaseKN,
            this,
            rlogKN,
            languageRepositoryKN
        )

    /**
     * Must stay below viewModelKN: property initializers run top to bottom, so moving this line up
     * would read the presenter before it exists.
     */
    val forumsFlow: DataFlow<List<Node>> = viewModelKN.observeForums()

    //=========================================================================
    // Initialisation
    //=========================================================================
    init {
        // Runs after both properties above are set, so the first refresh sees a ready presenter
        // without blocking construction.
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.refresh()
        }
    }

    //=========================================================================
    // Inherited methods
    //=========================================================================

    override fun injectDependencies() {
        // If this were skipped, building the presenter would throw
        // UninitializedPropertyAccessException on the first lateinit field it reads.
        App.appComponent.inject(this)
    }

    //=========================================================================
    // Methods
    //=========================================================================

    fun markAllForumsRead() {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.syncForums()
        }
    }

    /**
     * Part of the NodeWatchListener role this object fills for the presenter, which receives it as
     * a constructor argument.
     */
    override fun onUnWatchNodeConfirmed(node: Node) {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.deleteNode(node)
        }
    }

    fun onWatchNodeClicked(node: Node) {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.onNodeSelected(node)
        }
    }

    override fun onWatchNodeConfirmed(
        node: Node,
        transporter: WatchForumTransporter
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.watchForum(node, transporter)
        }
    }

    /**
     * Unlike the startup call in init, this goes to sync() rather than refresh() on the presenter.
     */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.sync()
        }
    }
}
