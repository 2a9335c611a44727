/*
 * Creates any requested ViewModel by reflection, passing it the stored application and
 * conversation id.
 */
package com.ralvanix.xfnativeclient.viewmodel.factories

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CreateConversationViewModelFactory(
    private val application: Application,
    private val CONVERSATION_ID: Int
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel>create(modelClass: Class<T>): T {
        // Matching is exact: the class must declare a public (Application, int) constructor, or
        // getConstructor throws NoSuchMethodException.
        return modelClass
            .getConstructor(Application::class.java, Int::class.java)
            .newInstance(application, CONVERSATION_ID)
    }
}
