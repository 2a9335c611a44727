/*
 * Writes conversationId of CreateConversationActivity into a Bundle and reads it back, both under
 * the key "ConversationId" and both through one shared InjectionHelper.
 */
package com.ralvanix.xfnativeclient.view.activities.create

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

// Saves and restores the @State fields of CreateConversationActivity
class `CreateConversationActivity$$StateSaver`<T: CreateConversationActivity> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val HELPER: InjectionHelper =
            InjectionHelper("com.ralvanix.xfnativeclient.view.activities.create.CreateConversationActivity\$\$StateSaver", BUNDLERS)
    }
    override fun restore(activity: T, bundle: Bundle) {
        // Both sides must use the same key string; renaming it in only one place would break the
        // round trip.
        activity.conversationId = HELPER.getInt(bundle, "ConversationId")
    }

    override fun save(activity: T, bundle: Bundle) {
        HELPER.putInt(bundle, "ConversationId", activity.conversationId)
    }
}
