/*
 * Forwards reported exceptions to Firebase Crashlytics as non-fatal records, and switches
 * Crashlytics collection on or off when the enabled setting changes.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

import com.google.firebase.crashlytics.FirebaseCrashlytics

class FirebaseCrashLogger : ExceptionListener {
    override fun onError(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    override fun onEnabledChanged(isEnabled: Boolean) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isEnabled)
    }
}
