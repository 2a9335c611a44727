/*
 * Hands an application and a ThreadView to a ViewModel built through its reflected constructor.
 */
package com.ralvanix.xfnativeclient.viewmodel.factories

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import forum.model.ThreadView

class PostListViewModelFactory(private val application: Application, private val THREAD: ThreadView) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel>create(modelClass: Class<T>): T {
        // getConstructor matches parameter types exactly, so a constructor declared with a
        // supertype of ThreadView is not found.
        return modelClass
            .getConstructor(Application::class.java, ThreadView::class.java)
            .newInstance(application, THREAD)
    }
}
