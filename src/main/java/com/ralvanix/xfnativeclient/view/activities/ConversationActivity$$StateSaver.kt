/*
 * Saves ConversationActivity.conversationId into a Bundle under the key "ConversationId" and
 * writes it back on restore, so the id survives the activity being recreated. BUNDLERS stays
 * empty, because the only field is a plain Int that needs no custom bundler.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector

// The State library finds this saver by its class name.
class `ConversationActivity$$StateSaver`<T : ConversationActivity> : Injector.Object<T>() {
    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val HELPER =
            InjectionHelper("com.ralvanix.xfnativeclient.view.activities.ConversationActivity\$\$StateSaver", BUNDLERS)
    }

    override fun save(activity: T, b: Bundle) {
        HELPER.putInt(b, "ConversationId", activity.conversationId)
    }

    override fun restore(activity: T, b: Bundle) {
        activity.conversationId = HELPER.getInt(b, "ConversationId")
    }
}
