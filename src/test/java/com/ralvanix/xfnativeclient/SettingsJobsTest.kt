/*
 * Checks the drawer's screens and the startup housekeeping. Each test starts MainActivity, opens a
 * screen through the drawer, and reads its texts, WebView page or switches; some tests reopen a
 * screen to see what was stored. Choosing Español in settings and resuming main relabels both
 * screens, while phrases Español lacks keep the master text. The cache test puts files and an old
 * database in place before startMain, so startup's cleanup runs over them.
 */
package com.ralvanix.xfnativeclient

import android.app.Activity
import android.app.Instrumentation
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter
import com.laequitacion.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.io.RandomAccessFile

/**
 * The drawer's settings, policy and about screens, the phrases they show (the seed's es-ES language
 * has only a few), and the cache housekeeping at start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobsTest : ForumAppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the drawer of [main], taps the item showing [text] and starts the screen it opens. */
    private fun openFromDrawer(main: Activity, text: String): Activity {
        (main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout).openDrawer(GravityCompat.START, false)
        waitFor { true }
        (viewWithText(main, text).parent as View).performClick()
        val next = shadowOf(main).nextStartedActivity
        // The class is loaded from the intent's component name, so one helper can build whatever
        // screen the item opens.
        return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
    }

    /** Chooses [title] in the language spinner of a settings screen opened from [main], then returns to [main]. */
    private fun chooseLanguage(main: Activity, title: String): Activity {
        val settings = openFromDrawer(main, "Settings")
        // Waiting for the current language's name ensures the spinner has its entries before the
        // index search.
        waitForText(settings, "English (US)")
        val spinner = settings.findViewById<Spinner>(R.id.SettingsSpinnerLanguage)
        // first throws if no entry equals title; otherwise it gives the index setSelection needs.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == title })
        waitForText(settings, "Idioma")
        // Resuming main makes it pick up the chosen language, as when the user returns to it.
        Instrumentation().callActivityOnResume(main)
        return settings
    }

    /**
     * The data passed in the WebView's last loadDataWithBaseURL call, i.e. the page's HTML.
     */
    private fun pageOf(page: Activity) = shadowOf(page.findViewById<WebView>(R.id.webviewShowPhrase)).lastLoadDataWithBaseURL.data

    @Test
    fun choosingALanguageInSettingsShowsItsPhrasesOnEveryScreen() {
        val main = startMain()
        val settings = chooseLanguage(main, "Español")
        assertTrue(texts(settings).containsAll(listOf("Ajustes", "Idioma", "Español")))
        assertTrue(texts(main).containsAll(listOf("Ajustes", "Política de privacidad")))
    }

    @Test
    fun aPhraseMissingFromTheChosenLanguageShowsTheMasterPhrase() {
        val main = startMain()
        chooseLanguage(main, "Español")
        val terms = openFromDrawer(main, "Terms and rules")
        // Español lacks this phrase, so the title and page stay in the master language.
        assertTrue(texts(terms).contains("Terms and rules"))
        assertEquals("<h2>Terms and rules</h2><p>Be kind. No spam.</p>", pageOf(terms))
    }

    @Test
    fun analyticsAndCrashReportingSwitchesAreStoredAndStartupHandsThemToFirebase() {
        // Crashlytics has no public getter in this version: its own arbiter holds the flag.
        val core = FirebaseCrashlytics::class.java.getDeclaredField("core").apply { isAccessible = true }.get(FirebaseCrashlytics.getInstance())
        val arbiter = CrashlyticsCore::class.java.getDeclaredField("dataCollectionArbiter").apply { isAccessible = true }.get(core) as DataCollectionArbiter
        // Switching collection off first means a true reading afterwards can only come from
        // startup.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)
        val main = startMain()
        // Startup hands the stored flag (switched on there) to Crashlytics.
        assertTrue(arbiter.isAutomaticDataCollectionEnabled)
        val settings = openFromDrawer(main, "Settings")
        waitForText(settings, "Crash reporting")
        for (id in listOf(R.id.SettingsSwitchAnalytics, R.id.SettingsSwitchCrashReports)) {
            assertTrue(settings.findViewById<SwitchCompat>(id).isChecked)
            // Both switches start on, and each click turns one off.
            settings.findViewById<SwitchCompat>(id).performClick()
        }
        // A new settings screen reads the stored values, so unchecked switches prove they were
        // saved.
        val again = openFromDrawer(main, "Settings")
        waitForText(again, "Crash reporting")
        assertFalse(again.findViewById<SwitchCompat>(R.id.SettingsSwitchAnalytics).isChecked)
        assertFalse(again.findViewById<SwitchCompat>(R.id.SettingsSwitchCrashReports).isChecked)
    }

    @Test
    fun personalisedAdsButtonOpensTheConsentForm() {
        val settings = openFromDrawer(startMain(), "Settings")
        waitForText(settings, "Personalised ads")
        settings.findViewById<View>(R.id.ButtonPersonalizedAds).performClick()
        val form = waitFor { ShadowAlertDialog.getLatestAlertDialog() }
        assertTrue(texts(form.window!!.decorView).contains("Consent form (stand-in)"))
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { true }
        // Answered and closed, with no error dialog after it.
        assertFalse(form.isShowing)
        // Still the latest dialog, so nothing newer was shown after answering.
        assertEquals(form, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun privacyPolicyAndTermsShowTheirPhrasePages() {
        val main = startMain()
        val privacy = openFromDrawer(main, "Privacy policy")
        assertTrue(texts(privacy).contains("Privacy policy"))
        assertTrue(pageOf(privacy).startsWith("<h2>Privacy policy</h2>"))
        val terms = openFromDrawer(main, "Terms and rules")
        assertTrue(texts(terms).contains("Terms and rules"))
        assertTrue(pageOf(terms).contains("Be kind. No spam."))
    }

    @Test
    fun aboutShowsTheVersionAndDate() {
        val about = openFromDrawer(startMain(), "About")
        assertTrue(texts(about).containsAll(listOf("1.0 (1)", "Jan 22, 2022")))
    }

    @Test
    fun startupTrimsDownloadedAttachmentsToFiftyMbAndRemovesOldDatabases() {
        val attachments = File(app.filesDir, "tmp/images/downloaded_attachments").apply { mkdirs() }
        // Three 30 MB files. Keeping a3 alone is 30 MB; adding a2 would make 60 MB, over the 50 MB
        // limit, so both a2 and a1 are removed.
        val files = (1..3).map { n ->
            File(attachments, "a$n.jpg").also {
                // setLength sizes each file to 30 MB without writing data.
                RandomAccessFile(it, "rw").use { f -> f.setLength(30L * 1024 * 1024) }
                // Modification times one second apart make a1 the oldest and a3 the newest.
                it.setLastModified(1_700_000_000_000L + n * 1000)
            }
        }
        // A database under an old name, for startup to delete.
        app.openOrCreateDatabase("database_v0.db", 0, null).close()
        startMain()
        // Newest first: 30 MB stays, the files that pass 50 MB go.
        assertEquals(listOf(false, false, true), files.map { it.exists() })
        assertFalse(app.databaseList().contains("database_v0.db"))
        // Startup also makes sure the image and video cache folders exist.
        assertTrue(listOf("compressed", "pushNotifications", "avatars").all { File(app.filesDir, "tmp/images/$it").isDirectory })
        assertTrue(File(app.filesDir, "tmp/videos").isDirectory)
    }
}
