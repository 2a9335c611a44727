/*
 * Supplies a fixed application and conversation id to a ViewModel created by reflection.
 */
package com.ralvanix.xfnativeclient.viewmodel.factories

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ConversationMessagesViewModelFactory(
    private val application: Application,
    private val CONVERSATION_ID: Int
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel>create(modelClass: Class<T>): T {
        // Needs a public constructor taking exactly (Application, primitive int); otherwise
        // getConstructor throws NoSuchMethodException.
        return modelClass
            .getConstructor(Application::class.java, Int::class.java)
            .newInstance(application, CONVERSATION_ID)
    }
}
