/*
 * Saves PostListActivity's two @State ids into a Bundle through the state library's
 * InjectionHelper and restores them from it. restore reads the same keys that save writes, so
 * renaming a key on only one side loses that value.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

// The class name has to match the one given to InjectionHelper below.
open class `PostListActivity$$StateSaver`<T : PostListActivity> : Injector.Object<T>() {
    override fun save(target: T, state: Bundle) {
        HELPER.putInt(state, "AppViewNodeId", target.appViewNodeId)
        HELPER.putInt(state, "ThreadId", target.threadId)
    }

    override fun restore(target: T, state: Bundle) {
        target.appViewNodeId = HELPER.getInt(state, "AppViewNodeId")
        target.threadId = HELPER.getInt(state, "ThreadId")
    }

    companion object {
        /**
         * Empty, because both fields are plain ints that the helper stores directly.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper("com.ralvanix.xfnativeclient.view.activities.PostListActivity\$\$StateSaver", BUNDLERS)
    }
}
