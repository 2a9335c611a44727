/*
 * Saves and restores FullScreenImageActivity's json field in a Bundle under the "Json" key. save
 * and restore share that key, so the string survives activity recreation.
 */
package com.ralvanix.xfnativeclient.view.activities.full_screen

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

class `FullScreenImageActivity$$StateSaver`<T : FullScreenImageActivity> :
    Injector.Object<T>() {
    override fun save(target: T, state: Bundle) {
        HELPER.putString(state, "Json", target.json)
    }

    override fun restore(target: T, state: Bundle) {
        target.json = HELPER.getString(state, "Json")
    }

    companion object {
        /**
         * Empty, because json is a plain string that needs no custom bundler.
         */
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER = InjectionHelper(
            "com.ralvanix.xfnativeclient.view.activities.full_screen.FullScreenImageActivity\$\$StateSaver",
            BUNDLERS
        )
    }
}
