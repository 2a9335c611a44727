/*
 * Adapts a user-search object to an Android ViewModel. It is built from the injected services,
 * refreshed on creation and given keyword searches on the IO dispatcher, while its users stream is
 * exposed to the UI as itemsFlow.
 */
package com.ralvanix.xfnativeclient.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import alerts.UserSearch
import alerts.UserSearchContract
import app.cache.DataFlow
import app.prefs.SettingsRepository
import app.prefs.Translator
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchUsersViewModelAdapter(application: Application) : BaseViewModel(application) {

    @Inject lateinit var restClientKN: ApiService
    @Inject lateinit var application: App
    @Inject lateinit var languageRepositoryKN: Translator
    @Inject lateinit var settingsRepository: SettingsRepository

    private val searchViewModel: UserSearchContract = UserSearch(
        settingsRepository,
        restClientKN,
        this,
        rlogKN,
        languageRepositoryKN
    )

    /**
     * This must stay declared after searchViewModel, since property initializers run in order and
     * an earlier read would find that field still null.
     */
    val itemsFlow: DataFlow<List<UserDTO>> = searchViewModel.users

    init {
        viewModelScope.launch(Dispatchers.IO) {
            searchViewModel.refresh()
        }
    }

    override fun injectDependencies() {
        App.appComponent.inject(this)
    }

    fun onDestroy() {
        // Unlike the other calls, this runs synchronously on the caller's thread rather than being
        // launched on the IO dispatcher.
        searchViewModel.onDestroy()
    }

    fun search(keywords: String) {
        viewModelScope.launch(Dispatchers.IO) {
            searchViewModel.search(keywords)
        }
    }
}
