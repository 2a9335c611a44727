package com.ralvanix.xfnativeclient.sharedcode.rest

import app.config.ApiConfig
import app.prefs.SettingsRepository
import com.ralvanix.xfnativeclient.sharedcode.helpers.DtoJsonCodec
import com.ralvanix.xfnativeclient.sharedcode.helpers.Logger
import com.ralvanix.xfnativeclient.sharedcode.helpers.StatusProvider
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.error.HDException
import globals.ApiConfigBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubForumServer
import java.lang.reflect.Proxy

/** ApiService2 against the stand-in forum server, with the bearer token kept as the app keeps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own App is not wired yet
class ApiService2Test {
        private var token = ""
        private lateinit var api: ApiService2

        @Before fun start() {
            System.setProperty("forum.apiBaseUrl", StubForumServer.start(port = 0))
            val globals = ApiConfigBuilder().apply { configure(ApiConfig.siteUrl, ApiConfig.apiBaseUrl, false, false, "c", "p", "a", "v") }
            // Only the token is read from the settings here (CustomRequestInterceptor).
            val settings = Proxy.newProxyInstance(SettingsRepository::class.java.classLoader, arrayOf(SettingsRepository::class.java)) { _, method, _ ->
                if (method.name == "getLicenseKey") token else throw UnsupportedOperationException(method.name)
            } as SettingsRepository
            val logger = object : Logger {
                override fun logException(tag: String?, e: Exception) {}
                override fun logMessage(message: String) {}
                override fun logWithTag(tag: String, message: String) {}
            }
            val status = object : StatusProvider {
                override fun isEnabled() = false
                override fun getLabel() = "com.laequitacion.app"
            }
            api = ApiService2(globals, CustomHttpClient(logger, DtoJsonCodec(), globals, settings), status)
        }

        @After fun stop() {
            StubForumServer.stop()
            System.clearProperty("forum.apiBaseUrl")
        }

    private fun serverError(block: suspend () -> Unit): HDException = try {
        runBlocking { block() }
        fail("no error")
        throw AssertionError()
    } catch (e: HDException) {
        e
    }

    @Test fun logInWithRightAndWrongPassword() = runBlocking {
        val auth = api.login("bob", "bob-pass")
        assertEquals("bob", auth.user.username)
        assertTrue(auth.token.isNotEmpty())
        assertEquals("incorrect_password", serverError { api.login("bob", "wrong") }.code)
    }

    @Test fun readsThreadPostsInPagesAndBadPageIsInvalidPage() = runBlocking {
        val page1 = api.getThreadPosts(1, 1, true)
        assertEquals(listOf(1, 2), listOf(page1.pagination.currentPage, page1.pagination.lastPage))
        assertEquals(page1.pagination.perPage, page1.posts.size)
        assertTrue(page1.posts.first().isFirstPost)
        assertTrue(serverError { api.getThreadPosts(1, 9, true) }.isInvalidPage())
    }

    @Test fun replyIsReadBackWithTheToken() = runBlocking {
        token = api.login("alice", "alice-pass").token
        val reply = api.replyToThread(3, "A reply from the test", null)
        assertTrue(reply.success)
        val posts = api.getThreadPosts(3, 1, false).posts
        assertEquals(reply.post.postId, posts.first().postId)
        assertEquals("A reply from the test", posts.first().message)
        token = "revoked"
        assertTrue(serverError { api.replyToThread(3, "x", null) }.isAuthError())
    }
}
