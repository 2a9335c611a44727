package alerts

import admob.DefaultAdmobGeneralHelper
import app.cache.DatabaseHelper
import app.cache.ForumCacheRepository
import app.config.ApiConfig
import app.prefs.AdsRepositoryImpl
import app.prefs.AppPreferencesImpl
import app.prefs.OptionsRepositoryImpl
import app.prefs.PushNotificationRepository
import app.prefs.TranslatorImpl
import app.presenter.CommandCallback
import com.ralvanix.xfnativeclient.helpers.ThreadActionListener
import com.ralvanix.xfnativeclient.sharedcode.helpers.AnalyticsTracker
import com.ralvanix.xfnativeclient.sharedcode.helpers.AppPackageInfo
import com.ralvanix.xfnativeclient.sharedcode.helpers.DebugLogger
import com.ralvanix.xfnativeclient.sharedcode.helpers.DefaultFileStorage
import com.ralvanix.xfnativeclient.sharedcode.helpers.DtoJsonCodec
import com.ralvanix.xfnativeclient.sharedcode.helpers.ExceptionListener
import com.ralvanix.xfnativeclient.sharedcode.helpers.FcmTokenUpdaterImpl
import com.ralvanix.xfnativeclient.sharedcode.rest.ApiService2
import com.ralvanix.xfnativeclient.sharedcode.rest.CustomHttpClient
import globals.ApiConfigBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.SharedPrefsProvider
import stubserver.StubForumServer
import java.lang.reflect.Proxy

/** Sign-in and first start through the presenters, joined to the cache, settings and ApiService2 on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own App is not wired yet
class PresentersTest {
    private val app = RuntimeEnvironment.getApplication().also(SharedPrefsProvider::init)
    private val globals = ApiConfigBuilder().apply {
        System.setProperty("forum.apiBaseUrl", StubForumServer.start(port = 0))
        configure(ApiConfig.siteUrl, ApiConfig.apiBaseUrl, false, false, "c", "p", "a", "v")
    }
    private val crashes = object : ExceptionListener {
        override fun onError(e: Exception) = Unit
        override fun onEnabledChanged(enabled: Boolean) = Unit
    }
    private val logger = DebugLogger(false, crashes)
    private val settings = AppPreferencesImpl(DtoJsonCodec())
    private val status = AppPackageInfo(app)
    private val api = ApiService2(globals, CustomHttpClient(logger, DtoJsonCodec(), globals, settings), status)
    private val cache = ForumCacheRepository(DatabaseHelper(app), globals, settings, logger)
    private val translator = TranslatorImpl(settings, cache, logger, api)
    private val options = OptionsRepositoryImpl(logger, settings, api)
    private val remote = PushNotificationRepository(settings, cache, api, logger, DefaultFileStorage(app), globals)
    private val commands = mutableListOf<ViewCommand>()
    private val view = object : CommandCallback {
        override fun onCommand(command: ViewCommand) { commands += command }
    }

    @After fun stop() {
        StubForumServer.stop()
        System.clearProperty("forum.apiBaseUrl")
    }

    @Test fun wrongPasswordShowsTheErrorThenLoginSavesTheSessionAndClosesTheScreen() = runBlocking {
        val auth = AuthPresenter(options, settings, translator, view, api, remote, FcmTokenUpdaterImpl(settings, api, globals), logger)
        auth.login("bob", "wrong")
        assertEquals("incorrect_password", commands.filterIsInstance<ViewCommand.ShowException>().single().exception.code)
        assertFalse(settings.isSessionValid())

        commands.clear()
        auth.login("bob", "bob-pass")
        assertTrue(commands.none { it is ViewCommand.ShowException })
        assertTrue(commands.any { it is ViewCommand.ShowClose })
        assertTrue(settings.isSessionValid())
        assertEquals("bob", settings.getOwnUser()?.username)
        assertTrue(settings.getLicenseKey().isNotEmpty())
        assertEquals("General discussion", cache.getNode(2).title)
    }

    @Test fun firstStartFillsTheCacheAndOpensTheMainScreen() = runBlocking {
        // Only a later start schedules the periodic download.
        val worker = Proxy.newProxyInstance(ThreadActionListener::class.java.classLoader, arrayOf(ThreadActionListener::class.java)) { _, m, _ ->
            throw UnsupportedOperationException(m.name)
        } as ThreadActionListener
        val ads = AdsRepositoryImpl(cache, logger, api)
        StartupCoordinator(settings, worker, globals, logger, options, translator, remote, ads, view,
            AnalyticsTracker(app, settings), status, crashes, DefaultAdmobGeneralHelper(ads, settings), DefaultFileStorage(app)).refresh()

        assertTrue(commands.none { it is ViewCommand.ShowException })
        assertTrue(commands.last() is ViewCommand.ShowMainScreen)
        assertEquals("Example forum", settings.getOptions().general.title)
        assertEquals(listOf("en-US", "es-ES"), cache.getLanguages().map { it.code })
        assertEquals("master-Master", cache.getLanguageByCode("master-Master")?.code)
        assertEquals("General discussion", cache.getNode(2).title)
        assertEquals(1, cache.getAds().size)
        assertFalse(settings.isFirstStart())
    }
}
