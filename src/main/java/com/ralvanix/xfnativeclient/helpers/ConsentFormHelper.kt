package com.ralvanix.xfnativeclient.helpers

import android.app.Activity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Runs the consent steps against the given Activity; each step suspends until an SDK listener
 * fires.
 */
class ConsentFormHelper : ActivityOperation {

    private val tag = ConsentFormHelper::class.simpleName

    override suspend fun run(activity: Activity) {
        val consentInfo = requestConsentInfoUpdate(activity)

        // Unlike updateConsentInfo, a false isConsentFormAvailable here is treated as an error and throws.
        if (consentInfo.isConsentFormAvailable) {
            showConsentForm(activity)
        } else {
            throw Exception("Consent form not available. Please create one.")
        }
    }

    suspend fun updateConsentInfo(activity: Activity) {
        val consentInfo = requestConsentInfoUpdate(activity)

        // A false isConsentFormAvailable is silently ignored here.
        if (consentInfo.isConsentFormAvailable) {
            checkConsentStatus(consentInfo, activity)
        }
    }

    // Request Consent info update and wait for its result.
    private suspend fun requestConsentInfoUpdate(activity: Activity): ConsentInformation {
        // Each listener must fire at most once; a second resume throws IllegalStateException.
        return suspendCoroutine { cont ->
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
            val info = UserMessagingPlatform.getConsentInformation(activity)
            info.requestConsentInfoUpdate(activity, params, {
                // Resumes with the same ConsentInformation the update was asked of, so later reads of
                // isConsentFormAvailable and consentStatus see the update.
                cont.resume(info)
            }, {
                cont.resumeWithException(Exception(it.message))
            })
        }
    }

    // Show form to ask for consent
    private suspend fun showConsentForm(activity: Activity) {
        val form = loadConsentForm(activity)
        showForm(activity, form)
    }

    // Load the consent form and wait for it.
    private suspend fun loadConsentForm(activity: Activity): ConsentForm {
        return suspendCoroutine { cont ->
            UserMessagingPlatform.loadConsentForm(activity, {
                cont.resume(it)
            }, {
                cont.resumeWithException(Exception(it.message))
            })
        }
    }

    // Show form and wait until it is dismissed; a form error is ignored.
    private suspend fun showForm(activity: Activity, form: ConsentForm) {
        return suspendCoroutine {
            form.show(activity) { _ ->
                it.resume(Unit)
            }
        }
    }

    // While consent is still required, show the form and check again.
    private suspend fun checkConsentStatus(consentInfo: ConsentInformation, activity: Activity) {
        val form = loadConsentForm(activity)
        if (consentInfo.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            showForm(activity, form)
            // Recursion ends only when the status is no longer REQUIRED.
            checkConsentStatus(consentInfo, activity)
        }
    }
}
