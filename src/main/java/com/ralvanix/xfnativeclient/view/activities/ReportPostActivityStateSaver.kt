/*
 * Copies POST_ID into the Bundle under the key "POST_ID" when saving and reads it back when
 * restoring, through one shared InjectionHelper; both sides must use the same key.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import java.util.HashMap

/**
 * Saves and restores the @State fields of ReportPostActivity.
 */
public open class `ReportPostActivity$$StateSaver`<T : com.ralvanix.xfnativeclient.view.activities.ReportPostActivity> : Injector.Object<T>() {

  override fun save(target: T, state: Bundle) {
    HELPER.putInt(state, "POST_ID", target.POST_ID)
  }

  override fun restore(target: T, state: Bundle) {
    target.POST_ID = HELPER.getInt(state, "POST_ID")
  }

  companion object {
    private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
    /**
     * The helper is named after this saver class and gets an empty bundler map, because the only
     * value saved is a plain Int.
     */
    private val HELPER: InjectionHelper = InjectionHelper("com.ralvanix.xfnativeclient.view.activities.ReportPostActivity\$\$StateSaver", BUNDLERS)
  }
}
