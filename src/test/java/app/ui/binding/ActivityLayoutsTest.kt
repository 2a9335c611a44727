package app.ui.binding

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import com.laequitacion.app.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Each activity's layout inflates through its binding class under AppTheme, and the binding finds
 * every view it looks up (bind() throws naming the first missing id). The host stands in for the
 * app's activities, whose wiring is not part of this; the screens hosted in nav graphs are plain
 * fragments here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityLayoutsTest {
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    if (className == NavHostFragment::class.java.name) super.instantiate(classLoader, className)
                    else Fragment()
            }
            super.onCreate(savedInstanceState)
        }
    }

    private val bindings: List<(LayoutInflater) -> Any> = listOf(
        { databinding.AboutBinding.inflate(it) },
        { databinding.ConversationBinding.inflate(it) },
        { CreateConversationBinding.inflate(it) },
        { CreateThreadBinding.inflate(it) },
        { ForumBinding.inflate(it) },
        { LoginActivityBinding.inflate(it) },
        { MainActivityBinding.inflate(it) },
        { PasswordResetActivityBinding.inflate(it) },
        { PostListActivityBinding.inflate(it) },
        { RegisterActivityBinding.inflate(it) },
        { ReportPostBinding.inflate(it) },
        { SearchCustomBinding.inflate(it) },
        { SettingsBinding.inflate(it) },
        { ShowWebViewBinding.inflate(it) },
        { SplashBinding.inflate(it) },
        { FullScreenYoutubeVideoBinding.inflate(it) },
    )

    @Test
    fun everyActivityLayoutInflatesWithTheViewsItsBindingFinds() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        for (inflate in bindings) {
            val binding = inflate(host.layoutInflater)
            assertAllViews(binding)
            // The toolbar BaseActivity makes the action bar is in every screen with a title bar.
            if (binding !is SplashBinding && !binding.javaClass.simpleName.startsWith("FullScreen")) {
                val root = binding.javaClass.getMethod("getRoot").invoke(binding) as View
                assertNotNull(binding.javaClass.simpleName, root.findViewById(R.id.toolbar))
            }
        }
    }

    /** Every public field is a view or a nested include binding whose own fields are views. */
    private fun assertAllViews(binding: Any) {
        for (field in binding.javaClass.fields) {
            val value = field.get(binding)
            assertNotNull("${binding.javaClass.simpleName}.${field.name}", value)
            if (value !is View) {
                assertTrue(field.name, value!!.javaClass.simpleName.endsWith("Binding"))
                assertAllViews(value)
            }
        }
    }
}
