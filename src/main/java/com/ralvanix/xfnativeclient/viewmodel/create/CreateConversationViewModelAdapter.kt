/*
 * Wraps a ConversationMessageSender so that its work runs in viewModelScope on the IO dispatcher.
 * Field injection through App.appComponent supplies the services. Those services, this view model
 * and CONVERSATION_ID are passed to the sender when the instance is constructed. An initial
 * refresh starts right away, and each save click is forwarded to sendMessage. Coroutines launched
 * here are cancelled when the view model is cleared.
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

import alerts.ConversationMessageSender

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateConversationViewModelAdapter(
        application: Application,
        private val CONVERSATION_ID: Int
) : BaseViewModel(
        application
) {

    @Inject
    lateinit var restClientKN: ApiService
    @Inject
    lateinit var databaseKN: ForumCacheRepository
    @Inject
    lateinit var fileHelperKN: FileStorage
    @Inject
    lateinit var imageCompressor: FileStorage
    @Inject
    lateinit var languageRepositoryKN: Translator
    @Inject
    lateinit var attachmentValidator: MediaSelectionValidator
    @Inject
    lateinit var settingsRepository: SettingsRepository

    /**
     * This initializer runs during construction, so every lateinit field it reads must already be
     * injected by then; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private val viewModelKN = ConversationMessageSender(
            databaseKN,
            this,
            restClientKN,
            settingsRepository,
            languageRepositoryKN,
            fileHelperKN,
            attachmentValidator,
            CONVERSATION_ID,
            rlogKN
    )

    /**
     * Kotlin runs initializers in declaration order, so viewModelKN is already built when this
     * refresh is launched.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.refresh()
        }
    }

    override fun injectDependencies() {
        App.appComponent.inject(this)
    }


    fun onSaveConversationClicked(
            message: String,
            title: String,
            selectedMedia: ArrayList<CustomSelectedMedia>,
            recipients: List<Int>
    ) {
        // Each call starts a separate coroutine, and this class adds no queuing or guard against
        // overlapping sends.
        viewModelScope.launch(Dispatchers.IO) {
            viewModelKN.sendMessage(
                    message,
                    title,
                    selectedMedia,
                    recipients
            )
        }
    }

}
