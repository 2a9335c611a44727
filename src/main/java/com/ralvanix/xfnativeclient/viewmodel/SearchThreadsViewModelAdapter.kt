/*
 * Adapts a thread-search object to an Android ViewModel. It is built from the injected services,
 * refreshed on creation, and given keyword searches and a destroy signal from the UI, each on the
 * IO dispatcher. The result list is observed directly from the cache repository, not from the
 * search object.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import alerts.SearchContract
import alerts.ThreadSearch
import app.cache.DataFlow
import app.cache.ForumCacheRepository
import app.prefs.Translator
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import forum.model.ThreadView

class SearchThreadsViewModelAdapter(application: Application) : BaseViewModel(application) {

    @Inject lateinit var restClientKN: ApiService
    @Inject lateinit var databaseKN: ForumCacheRepository
    @Inject lateinit var languageRepositoryKN: Translator

    /**
     * This is initialized before searchViewModel and from an injected field, so databaseKN must
     * already be set when this class's initializers run.
     */
    val itemsFlow: DataFlow<List<ThreadView>> = databaseKN.observeNodeThreadsPage(-99)

    private val searchViewModel: SearchContract = ThreadSearch(
        restClientKN,
        databaseKN,
        this,
        rlogKN,
        languageRepositoryKN
    )

    init {
        viewModelScope.launch(Dispatchers.IO) {
            searchViewModel.refresh()
        }
    }

    override fun injectDependencies() {
        App.appComponent.inject(this)
    }

    fun onDestroy() {
        viewModelScope.launch(Dispatchers.IO) {
            searchViewModel.onDestroy()
        }
    }

    /**
     * Each call launches its own coroutine, so quick successive searches may run at the same time
     * and finish in any order.
     */
    fun search(keywords: String) {
        viewModelScope.launch(Dispatchers.IO) {
            searchViewModel.search(keywords)
        }
    }
}
