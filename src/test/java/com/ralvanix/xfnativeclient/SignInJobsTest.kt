/*
 * Covers the sign-in flows and the licence check that runs on a counted start, using the real
 * screens against StubForumServer.state. The top-level helpers tap the nearest clickable ancestor,
 * type into fields, and wait for a dialog holding a given text. Logging in or out ends the process
 * and schedules SplashActivity through AlarmManager. restart asserts the exit code, replays that
 * alarm through SplashActivity into MainActivity, and returns the new main screen. The register
 * and password-reset tests drive dialogs, then check the server's users, sessions or reset list.
 */
package com.ralvanix.xfnativeclient

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.laequitacion.app.R
import com.ralvanix.xfnativeclient.services.AppFirebaseMessagingService
import com.ralvanix.xfnativeclient.view.activities.LoginActivity
import com.ralvanix.xfnativeclient.view.activities.MainActivity
import com.ralvanix.xfnativeclient.view.activities.PasswordResetActivity
import com.ralvanix.xfnativeclient.view.activities.RegisterActivity
import com.ralvanix.xfnativeclient.view.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubForumServer
import java.util.Calendar

/** What a tap on [view] reaches: the view itself or the first ancestor that takes clicks. */
private fun tap(view: View) {
    var v: View? = view
    // as? View gives null once the climb passes the view root, which ends the search in the
    // AssertionError below.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    (v ?: throw AssertionError("nothing takes a tap on $view")).performClick()
}

/**
 * Sets the field's text directly; no key events are sent.
 */
private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

/** Waits for a shown dialog holding [text]; the failure names what the latest dialog shows. */
private fun waitForDialog(text: String): Dialog = try {
    // Only the latest dialog is checked, and only while it shows. Any of its texts containing text
    // counts as a match.
    ForumAppTest.waitFor { ShadowDialog.getLatestDialog()?.takeIf { d -> d.isShowing && ForumAppTest.texts(d.window!!.decorView).any { it.contains(text) } } }
} catch (e: AssertionError) {
    // On timeout, rethrows naming the latest dialog's texts, or null if no dialog was shown.
    throw AssertionError("waiting for a dialog with \"$text\", the latest shows: " + ShadowDialog.getLatestDialog()?.let { ForumAppTest.texts(it.window!!.decorView) })
}

/**
 * Each test starts logged out and reaches LoginActivity through the drawer item that offers login.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : ForumAppTest() {

    private fun openDrawer(main: MainActivity) =
        (main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout).openDrawer(GravityCompat.START, false)

    private fun openDrawerItem(main: MainActivity, text: String) {
        openDrawer(main)
        tap(viewWithText(main, text))
    }

    private fun openLogin(): LoginActivity {
        val main = startApp() as MainActivity
        // The main content must load before the drawer is opened.
        waitForText(main, "Latest threads")
        openDrawerItem(main, "Log in or register now")
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun logIn(login: LoginActivity, name: String, password: String) {
        type(login, R.id.etUsername, name)
        type(login, R.id.etPassword, password)
        tap(viewWithText(login, "Log in"))
    }

    /** The restart after ShowClose: the exit, the alarm for SplashActivity, and the start it makes. */
    private fun restart(action: () -> Unit): MainActivity {
        // waitForExit runs action and returns the exit status; 0 is a normal exit.
        assertEquals(0, waitForExit(action))
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        // The alarm's PendingIntent holds the intent that restarts at SplashActivity; !! fails if
        // no alarm was set.
        val splash = shadowOf(alarms.nextScheduledAlarm!!.operation).savedIntent
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        val started = Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get()
        // Splash forwards to the next screen asynchronously, so the next started activity is
        // polled.
        val next = waitFor { shadowOf(started).nextStartedActivity }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitForText(main, "Latest threads")
        return main
    }

    private fun startRegister(): RegisterActivity {
        val login = openLogin()
        // waitFor gives the label only once LoginRegisterNowContainer is shown, so the tap never
        // lands on a hidden view.
        tap(viewWithText(login, waitFor { "Register now".takeIf { login.findViewById<View>(R.id.LoginRegisterNowContainer).isShown } }))
        return Robolectric.buildActivity(RegisterActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    }

    private fun fillRegistration(register: RegisterActivity, name: String) {
        type(register, R.id.RegisterEditTextUsername, name)
        type(register, R.id.RegisterEditTextEmail, "$name@mail.example")
        type(register, R.id.RegisterEditTextPassword, "$name-pass")
    }

    @Test
    fun logInFromTheDrawerRestartsTheAppLoggedIn() {
        val login = openLogin()
        // The token is registered before login, so logging in sends it to the server with the
        // user.
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onNewToken("device-1")
        val main = restart { logIn(login, "alice", "alice-pass") }
        openDrawer(main)
        assertTrue(texts(main).containsAll(listOf("alice", "alice@forum.example", "Log out")))
        assertTrue(StubForumServer.state.devices.any { it.userId == 1 && it.token == "device-1" })
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndKeepsTheLoginScreen() {
        val login = openLogin()
        logIn(login, "alice", "wrong")
        waitForDialog("Incorrect password. Please try again.")
        assertFalse(login.isFinishing)
        // No alarm means no restart was scheduled.
        assertNull(shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())
    }

    @Test
    fun registeringSavesTheSessionAndTellsTheAccountsState() {
        val register = startRegister()
        fillRegistration(register, "carol")
        tap(register.findViewById(R.id.RegisterButtonDate))
        val picker = ShadowDialog.getLatestDialog() as MaterialDialog
        picker.findViewById<DatePicker>(R.id.datetimeDatePicker).setDate(Calendar.getInstance().apply { set(1990, Calendar.MAY, 17) })
        picker.getActionButton(WhichButton.POSITIVE).performClick()
        // The next test leaves this box unticked to get the agreement message.
        register.findViewById<CheckBox>(R.id.RegisterCheckboxIAgree).isChecked = true
        tap(register.findViewById(R.id.RegisterButtonRegister))
        val dialog = waitForDialog("Awaiting email confirmation") as MaterialDialog
        println("Register dialog: " + texts(dialog.window!!.decorView))
        val carol = StubForumServer.state.users.single { it.name == "carol" }
        // The new account waits on the server for email confirmation.
        assertEquals(listOf("carol@mail.example", "email_confirm"), listOf(carol.email, carol.state))
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // takeIf gives null while the screen is not finishing, so waitFor keeps polling.
        waitFor { register.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
        // A fresh start finds the saved session, so the drawer shows the new user logged in.
        val main = startApp() as MainActivity
        openDrawer(main)
        assertTrue(texts(main).containsAll(listOf("carol", "carol@mail.example", "Log out")))
    }

    @Test
    fun registeringWithoutTheAgreementTickedShowsTheMessageAndSendsNothing() {
        val register = startRegister()
        fillRegistration(register, "dave")
        tap(register.findViewById(R.id.RegisterButtonRegister))
        waitForDialog("Please read and accept our privacy policy before continuing")
        assertTrue(StubForumServer.state.users.none { it.name == "dave" })
    }

    @Test
    fun forgotPasswordRequestsTheResetAndConfirmsIt() {
        val login = openLogin()
        tap(viewWithText(login, "Forgot your password"))
        val reset = Robolectric.buildActivity(PasswordResetActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        type(reset, R.id.PasswordResetEditTextEmail, "nobody@mail.example")
        tap(viewWithText(reset, "Reset"))
        // Dismissing the error dialog lets the next wait match only the newer dialog.
        waitForDialog("The requested email address could not be found.").dismiss()
        type(reset, R.id.PasswordResetEditTextEmail, "bob@forum.example")
        tap(viewWithText(reset, "Reset"))
        waitForDialog("A password reset request has been emailed to you").dismiss()
        waitFor { reset.isFinishing.takeIf { it } }
        // Only the address that was found is recorded.
        assertEquals(listOf("bob@forum.example"), StubForumServer.state.passwordResets)
    }

    @Test
    fun logOutFromTheDrawerRevokesTheTokenAndRestartsLoggedOut() {
        val login = openLogin()
        val main = restart { logIn(login, "bob", "bob-pass") }
        // A lambda, so each call re-reads the sessions.
        val bobsSessions = { StubForumServer.state.sessions.values.count { it.userId == 2 } }
        assertEquals(1, bobsSessions())
        val after = restart { openDrawerItem(main, "Log out") }
        // Logging out removed the session on the server.
        assertEquals(0, bobsSessions())
        openDrawer(after)
        viewWithText(after, "Log in or register now")
        assertFalse(texts(after).contains("bob@forum.example"))
    }
}

/** A start where the licence check is due (the ninth start) ends with the licence message. */
@RunWith(RobolectricTestRunner::class)
class StartupLicenceTest : ForumAppTest() {

    @Test
    fun theNinthStartChecksTheLicenceAndEndsWithItsMessage() {
        // The first eight starts forward straight to MainActivity.
        repeat(8) {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertEquals(MainActivity::class.java.name, waitFor { shadowOf(splash).nextStartedActivity }.component!!.className)
        }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = waitForDialog("The licence of this app is not valid.")
        // The licence start forwards nowhere.
        assertNull(shadowOf(splash).nextStartedActivity)
        // Dismissing the message ends the app with status 0.
        assertEquals(0, waitForExit { dialog.dismiss() })
    }
}
