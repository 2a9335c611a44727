package com.ralvanix.xfnativeclient.sharedcode.helpers

import android.content.Context
import app.prefs.SettingsRepository
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

class AnalyticsTracker(
    private val context: Context,
    private val settingsRepository: SettingsRepository
) {
    private var analytics: FirebaseAnalytics? = null

    fun initialize() {
        val isEnabled = settingsRepository.isAnalyticsEnabled()
        analytics = FirebaseAnalytics.getInstance(context)
        analytics?.setAnalyticsCollectionEnabled(isEnabled)
    }

    fun logEvent(event: String) {
        // Spaces become underscores and letters are lowercased in the root locale, so "Thread
        // Opened" is logged as "thread_opened".
        val modifiedEvent = event.replace(' ', '_').lowercase(Locale.ROOT)
        // Does nothing until initialize() has run.
        analytics?.logEvent(modifiedEvent, null)
    }
}
