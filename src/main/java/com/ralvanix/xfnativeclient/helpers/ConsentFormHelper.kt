package com.ralvanix.xfnativeclient.helpers

import android.app.Activity
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import t6.b_2
import t6.c_2
import t6.d_2
import t6.f_2

/**
 * Runs the consent steps against the given Activity; each step suspends until an SDK listener
 * fires.
 */
class ConsentFormHelper : ActivityOperation {

    private val tag = ConsentFormHelper::class.simpleName

    override suspend fun run(activity: Activity) {
        val consentInfo = requestConsentInfoUpdate(activity)

        // Unlike updateConsentInfo, a false b() here is treated as an error and throws.
        if (consentInfo.b()) {
            showConsentForm(activity)
        } else {
            throw Exception("Consent form not available. Please create one.")
        }
    }

    suspend fun updateConsentInfo(activity: Activity) {
        val consentInfo = requestConsentInfoUpdate(activity)

        // A false b() is silently ignored here.
        if (consentInfo.b()) {
            checkConsentStatus(consentInfo, activity)
        }
    }

    // Request Consent info update and wait for its result.
    private suspend fun requestConsentInfoUpdate(activity: Activity): c_2 {
        // Each listener must fire at most once; a second resume throws IllegalStateException.
        return suspendCoroutine { cont ->
            val params = d_2.a_2()
                .b(false)
                .a()
            val info = f_2.a(activity)
            info.c(activity, params, {
                // Resumes with the same object c was called on, so later reads of b() and a() see
                // the update.
                cont.resume(info)
            }, {
                cont.resumeWithException(Exception(it.a()))
            })
        }
    }

    // Show form to ask for consent
    private suspend fun showConsentForm(activity: Activity) {
        val form = loadConsentForm(activity)
        showForm(activity, form)
    }

    // Load the consent form and wait for it.
    private suspend fun loadConsentForm(activity: Activity): b_2 {
        return suspendCoroutine { cont ->
            f_2.b(activity, {
                cont.resume(it)
            }, {
                cont.resumeWithException(Exception(it.a()))
            })
        }
    }

    // Show form and wait until it is dismissed; a form error is ignored.
    private suspend fun showForm(activity: Activity, form: b_2) {
        return suspendCoroutine {
            form.a(activity) { _ ->
                it.resume(Unit)
            }
        }
    }

    // While consent is still required, show the form and check again.
    private suspend fun checkConsentStatus(consentInfo: c_2, activity: Activity) {
        val form = loadConsentForm(activity)
        if (consentInfo.a() == 2) {
            showForm(activity, form)
            // Recursion ends only when a() no longer returns 2.
            checkConsentStatus(consentInfo, activity)
        }
    }
}
