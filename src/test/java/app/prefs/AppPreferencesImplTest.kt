/*
 * Robolectric test of AppPreferencesImpl over the preferences that SharedPrefsProvider hands out.
 * A session saved from the own-user JSON and a token becomes valid, can be read by a second
 * instance, and is cleared by resetCache. setUp registers the test application and builds settings
 * before each test.
 */
package app.prefs

import com.ralvanix.xfnativeclient.sharedcode.helpers.DtoJsonCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.SharedPrefsProvider

/** The settings startup and sign-in read and write, through the app's preferences store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppPreferencesImplTest {
    private val json = DtoJsonCodec()
    private lateinit var settings: AppPreferencesImpl

    @Before
    fun setUp() {
        // SharedPrefsProvider.get throws until init has set its lateinit context, so init comes
        // first.
        SharedPrefsProvider.init(RuntimeEnvironment.getApplication())
        settings = AppPreferencesImpl(json)
    }

    /**
     * Own-user JSON for user 7, named demo, in the form parseOwnUser reads.
     */
    private val ownUserJson = """{"about":"","activity_visible":true,"allow_post_profile":"members","allow_receive_news_feed":"members",
        "allow_send_personal_conversation":"members","allow_view_identities":"members","allow_view_profile":"everyone",
        "avatar_urls":{},"can_ban":false,"can_converse":true,"can_edit":true,"can_follow":true,"can_ignore":true,
        "can_post_profile":true,"can_view_profile":true,"can_view_profile_posts":true,"can_warn":false,
        "content_show_signature":true,"creation_watch_state":"","custom_fields":{},"custom_title":"","email":"a@b.c",
        "email_on_conversation":true,"gravatar":"","interaction_watch_state":"","is_admin":false,"is_discouraged":false,
        "is_moderator":false,"is_staff":false,"is_super_admin":false,"location":"","message_count":0,
        "push_on_conversation":true,"reaction_score":0,"receive_admin_email":true,"register_date":1700000000,
        "secondary_group_ids":[],"show_dob_date":true,"show_dob_year":true,"signature":"","timezone":"Europe/London",
        "trophy_points":0,"usa_tfa":false,"user_group_id":2,"user_id":7,"user_state":"valid","user_title":"",
        "username":"demo","visible":true,"website":"","hdnca_language_id":1}"""

    @Test
    fun sessionIsStoredAndClearedAsSignInAndSignOutNeedIt() {
        assertFalse(settings.isSessionValid())
        settings.setPushToken("push-token")
        settings.saveSession(json.parseOwnUser(ownUserJson), "session-token")

        assertTrue(settings.isSessionValid())
        // A second instance over the same preferences still finds the saved user.
        assertEquals("demo", AppPreferencesImpl(json).getOwnUser()!!.username)
        // The license key reads back as the token that was passed to saveSession.
        assertEquals("session-token", settings.getLicenseKey())
        // The push token was set before saveSession and survives it.
        assertEquals("push-token", settings.getPushToken())

        settings.resetCache()
        assertFalse(settings.isSessionValid())
        assertNull(settings.getOwnUser())
        assertEquals("", settings.getLicenseKey())
    }
}
