/*
 * Saves ForumDetailActivity.isWatched into a Bundle under the key "Watched" and restores it after
 * recreation. The boxed-boolean calls keep null apart from false, so a watch status not yet known
 * stays unknown rather than turning into "not watched".
 */
package com.ralvanix.xfnativeclient.view.activities

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

// The State library finds this saver by its class name.
class `ForumDetailActivity$$StateSaver`<T : ForumDetailActivity> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER =
            InjectionHelper("com.ralvanix.xfnativeclient.view.activities.ForumDetailActivity\$\$StateSaver", BUNDLERS)
    }

    override fun save(activity: T, b: Bundle) {
        HELPER.putBoxedBoolean(b, "Watched", activity.isWatched)
    }

    override fun restore(activity: T, b: Bundle) {
        activity.isWatched = HELPER.getBoxedBoolean(b, "Watched")
    }
}
