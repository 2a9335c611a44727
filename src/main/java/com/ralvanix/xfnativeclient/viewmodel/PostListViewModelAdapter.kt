/*
 * Bridges a post list screen to a PostsPresenter built for one thread. Construction exposes the
 * cached post stream as itemsFlow and starts a first refresh. Nearly every user action is
 * forwarded to the presenter inside a viewModelScope coroutine on Dispatchers.IO, so that work is
 * cancelled when the view model is cleared. The class passes itself to the presenter as its
 * ThreadWatchListener, so watch and unwatch confirmations come back through the overrides.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.WatchThreadTransporter
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import app.prefs.Translator
import app.prefs.SettingsRepository
import alerts.PostsPresenter
import app.presenter.ThreadWatchListener
import forum.model.PostView
import forum.model.ThreadView
import app.cache.DataFlow
import app.cache.ForumCacheRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostListViewModelAdapter(
        application: Application,
        THREAD: ThreadView
) : BaseViewModel(application), ThreadWatchListener {

    override fun injectDependencies() {
        App.appComponent.inject(this)
    }

    /**
     * Runs during construction and reads the lateinit databaseKN, so injection must already be
     * done by then, or the access throws UninitializedPropertyAccessException.
     */
    val itemsFlow: DataFlow<List<PostView>> = databaseKN.observeThreadPosts(THREAD)

    @Inject
    lateinit var databaseKN: ForumCacheRepository

    @Inject
    lateinit var languageRepositoryKN: Translator

    @Inject
    lateinit var restClientKN: ApiService

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var workerHelperKN: ThreadActionListener

    /**
     * Reads every injected field and the inherited rlogKN at construction, so it has the same
     * injection precondition as itemsFlow.
     */
    private val viewModelKN = PostsPresenter(
            THREAD,
            databaseKN,
            this,
            settingsRepository,
            restClientKN,
            rlogKN,
            workerHelperKN,
            languageRepositoryKN
    )

    override fun onWatchThreadConfirmed(thread: ThreadView, transporter: WatchThreadTransporter) {
        viewModelScope.launch (Dispatchers.IO) {
            viewModelKN.sendWatchState(
                    thread,
                    transporter
            )
        }
    }

    override fun onUnWatchThreadConfirmed(threadView: ThreadView) {
        viewModelScope.launch (Dispatchers.IO) {
            viewModelKN.unWatchThread(threadView)
        }
    }

    fun onEndOfListReached() {
        viewModelScope.launch (Dispatchers.IO) {
            viewModelKN.loadMore()
        }
    }

    /**
     * Returns a constant false, whatever order was last passed to onPostsOrderChanged.
     */
    fun isOldFirst(): Boolean {
        return false
    }

    /**
     * Kotlin runs initializers in source order, so viewModelKN already exists when this first
     * refresh is launched.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.refresh()
        }
    }

    fun onIgnoreUserClicked(post: PostView) {
        viewModelScope.launch (Dispatchers.IO) {
            viewModelKN.confirmIgnoreUser(post)
        }
    }

    fun onPostsOrderChanged(oldFirst: Boolean) {
        viewModelScope.launch (Dispatchers.IO) {
            viewModelKN.reorder(oldFirst)
        }
    }

    fun onReactionClicked(post: PostView) {
        viewModelScope.launch (Dispatchers.IO) {
            viewModelKN.changeReaction(post)
        }
    }

    fun onReportClicked(post: PostView) {
        // Runs synchronously on the caller's thread, unlike the other actions, which are
        // dispatched to IO.
        viewModelKN.openPost(post)
    }

    fun onUnIgnoreUserClicked(post: PostView) {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.ignoreUser(post)
        }
    }

    fun onUserIgnoreConfirmed(post: PostView) {
        viewModelScope.launch (Dispatchers.IO) {
            viewModelKN.ignoreUser(post)
        }
    }

    fun onWatchThreadClicked(thread: ThreadView) {
        viewModelScope.launch (Dispatchers.IO) {
            viewModelKN.showWatchAction(
                    thread
            )
        }
    }

    /**
     * Calls the presenter's sync(), which is separate from the refresh() launched at construction
     * and the reload() used by retry.
     */
    fun refreshHard() {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.sync()
        }
    }

    fun retry() {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.reload()
        }
    }
}
