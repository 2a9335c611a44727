/*
 * Creates a ViewModel by reflection, passing it the application and a node id fixed when the
 * factory is created.
 */
package com.ralvanix.xfnativeclient.viewmodel.factories

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ThreadListViewModelFactory(
    private val application: Application,
    private val APP_VIEW_NODE_ID: Int
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel>create(modelClass: Class<T>): T {
        // Every call passes the same id, and the target class needs a public (Application, int)
        // constructor.
        return modelClass
            .getConstructor(Application::class.java, Int::class.java)
            .newInstance(application, APP_VIEW_NODE_ID)
    }
}
