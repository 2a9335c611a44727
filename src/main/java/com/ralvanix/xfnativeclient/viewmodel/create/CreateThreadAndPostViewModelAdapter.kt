/*
 * Wraps a PostComposer so that its refresh and submission run in viewModelScope on the IO
 * dispatcher. The injected services, NODE_ID, THREAD_LOCAL_ID, OLD_FIRST and this view model are
 * passed to the composer at construction. A refresh starts as soon as the instance exists. Save
 * clicks are forwarded to submitPost with the message, title and selected media; unlike the
 * conversation adapter, no recipient list is taken.
 */
package com.ralvanix.xfnativeclient.viewmodel.create

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseViewModel
import com.ralvanix.xfnativeclient.sharedcode.helpers.FileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.MediaSelectionValidator
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService

import app.cache.ForumCacheRepository
import app.prefs.SettingsRepository
import app.prefs.Translator

import alerts.PostComposer

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateThreadAndPostViewModelAdapter(
        application: Application,
        private val NODE_ID: Int,
        private val THREAD_LOCAL_ID: Int,
        private val OLD_FIRST: Boolean
) : BaseViewModel(
        application
) {

    @Inject
    lateinit var databaseKN: ForumCacheRepository
    @Inject
    lateinit var restClientKN: ApiService
    @Inject
    lateinit var imageCompresso: FileStorage
    @Inject
    lateinit var languageRepositoryKN: Translator
    @Inject
    lateinit var attachmentValidator: MediaSelectionValidator
    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * Built during construction, so injection must have filled every lateinit field read here
     * before this line runs, or the access throws UninitializedPropertyAccessException.
     */
    private val viewModelKN = PostComposer(
            databaseKN,
            NODE_ID,
            THREAD_LOCAL_ID,
            OLD_FIRST,
            this,
            restClientKN,
            settingsRepository,
            languageRepositoryKN,
            imageCompresso,
            attachmentValidator,
            rlogKN
    )

    /**
     * Declared after viewModelKN, so the composer already exists when this refresh is launched.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.refresh()
        }
    }

    override fun injectDependencies() {
        App.appComponent.inject(this)
    }


    fun onSaveThreadClicked(
            message: String,
            title: String,
            selectedMedia: ArrayList<CustomSelectedMedia>
    ) {
        // Moves submission off the calling thread; the coroutine is cancelled if the view model is
        // cleared before it finishes.
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.submitPost(
                    message,
                    title,
                    selectedMedia
            )
        }
    }

}
