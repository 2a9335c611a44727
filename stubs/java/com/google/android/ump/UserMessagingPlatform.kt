/*
 * Stand-in for Google's User Messaging Platform (consent SDK, com.google.android.ump), which no
 * registry here serves. Only the members the app calls. The consent status is kept in the app's
 * preferences: required until the user answers the stand-in's form once, obtained after that.
 */
package com.google.android.ump

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper

class FormError(val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        /**
         * This stub drops the flag, whereas the real builder sends it with the consent request.
         */
        fun setTagForUnderAgeOfConsent(underAge: Boolean) = this
        fun build() = ConsentRequestParameters()
    }
}

class ConsentInformation internal constructor(internal val context: Context) {
    fun interface OnConsentInfoUpdateSuccessListener { fun onConsentInfoUpdateSuccess() }
    fun interface OnConsentInfoUpdateFailureListener { fun onConsentInfoUpdateFailure(error: FormError) }

    object ConsentStatus {
        const val UNKNOWN = 0
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    private var updated = false

    val isConsentFormAvailable: Boolean get() = updated

    val consentStatus: Int
        get() = if (!updated) ConsentStatus.UNKNOWN
        else UserMessagingPlatform.prefs(context).getInt(KEY_STATUS, ConsentStatus.REQUIRED)

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        // This stub makes no request and ignores params, and it never calls onFailure: it succeeds
        // on the next main-loop turn. The real SDK fetches the consent status over the network and
        // can report a failure.
        Handler(Looper.getMainLooper()).post {
            updated = true
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }

    internal companion object {
        const val KEY_STATUS = "consent_status"
    }
}

class ConsentForm internal constructor(private val context: Context) {
    fun interface OnConsentFormDismissedListener { fun onConsentFormDismissed(error: FormError?) }

    // A plain dialog: either answer records the consent as obtained, then the listener fires.
    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener) {
        val answer = { _: Any?, _: Int ->
            UserMessagingPlatform.prefs(context).edit()
                .putInt(ConsentInformation.KEY_STATUS, ConsentInformation.ConsentStatus.OBTAINED).apply()
        }
        AlertDialog.Builder(activity)
            .setTitle("Personalised ads")
            .setMessage("Consent form (stand-in)")
            .setPositiveButton("Consent", answer)
            .setNegativeButton("Do not consent", answer)
            .setOnDismissListener { onDismissed.onConsentFormDismissed(null) }
            .show()
    }
}

object UserMessagingPlatform {
    fun interface OnConsentFormLoadSuccessListener { fun onConsentFormLoadSuccess(form: ConsentForm) }
    fun interface OnConsentFormLoadFailureListener { fun onConsentFormLoadFailure(error: FormError) }

    private var information: ConsentInformation? = null

    internal fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE)

    // One per application (a test host may create several in one process).
    fun getConsentInformation(context: Context): ConsentInformation =
        information?.takeIf { it.context === context.applicationContext }
            ?: ConsentInformation(context.applicationContext).also { information = it }

    fun loadConsentForm(
        context: Context,
        onSuccess: OnConsentFormLoadSuccessListener,
        onFailure: OnConsentFormLoadFailureListener
    ) {
        Handler(Looper.getMainLooper()).post { onSuccess.onConsentFormLoadSuccess(ConsentForm(context.applicationContext)) }
    }
}
