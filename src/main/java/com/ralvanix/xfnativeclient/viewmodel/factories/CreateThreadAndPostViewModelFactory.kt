/*
 * Builds a ViewModel by reflection from an application, a node id, a local thread id and an
 * ordering flag.
 */
package com.ralvanix.xfnativeclient.viewmodel.factories

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CreateThreadAndPostViewModelFactory(
    private val application: Application,
    private val NODE_ID: Int,
    private val THREAD_LOCAL_ID: Int,
    private val OLD_FIRST: Boolean,
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel>create(modelClass: Class<T>): T {
        // Arguments are positional: the public constructor must take (Application, int, int,
        // boolean) in exactly this order, else NoSuchMethodException is thrown.
        return modelClass
            .getConstructor(Application::class.java, Int::class.java, Int::class.java, Boolean::class.java)
            .newInstance(application, NODE_ID, THREAD_LOCAL_ID, OLD_FIRST)
    }
}
