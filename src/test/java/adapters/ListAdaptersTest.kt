package adapters

import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemUserSearchResultBinding
import com.laequitacion.app.R
import com.ralvanix.xfnativeclient.sharedcode.helpers.DtoJsonCodec
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Each list adapter binds a list of two items, built as the app gets them, to two rows of its
 * layout, and a tap on a row reports that row's item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListAdaptersTest {
    class Host : AppCompatActivity() {
        lateinit var recycler: RecyclerView
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            recycler = RecyclerView(this).apply {
                layoutManager = LinearLayoutManager(this@Host)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            setContentView(recycler)
        }
    }

    private fun bindRows(adapter: RecyclerView.Adapter<*>, submit: () -> Unit): RecyclerView {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.recycler.adapter = adapter
        submit()
        ShadowLooper.idleMainLooper()
        host.recycler.measure(1080, 1920)
        host.recycler.layout(0, 0, 1080, 1920)
        return host.recycler
    }

    private fun user(id: Int, name: String): UserDTO = DtoJsonCodec().parseUser(
        """{"avatar_urls":{"s":""},"can_ban":false,"can_converse":true,"can_edit":false,"can_follow":true,
        "can_ignore":true,"can_post_profile":false,"can_view_profile":true,"can_view_profile_posts":true,
        "can_warn":false,"is_staff":false,"location":"","message_count":3,"reaction_score":1,
        "register_date":1700000000,"signature":"","trophy_points":0,"user_id":$id,"user_title":"Member",
        "username":"$name"}"""
    )

    @Test
    fun usersAdapterBindsTwoUsersAndReportsTheTappedOne() {
        val tapped = mutableListOf<UserDTO>()
        val adapter = UsersAdapter { tapped.add(it) }
        val users = listOf(user(1, "alice"), user(2, "bob"))
        val recycler = bindRows(adapter) { adapter.submitList(users) }

        assertEquals(2, recycler.childCount)
        val names = (0 until 2).map { ListItemUserSearchResultBinding.bind(recycler.getChildAt(it)).name.text.toString() }
        assertEquals(listOf("alice", "bob"), names)
        ListItemUserSearchResultBinding.bind(recycler.getChildAt(1)).container.performClick()
        assertEquals(listOf(2), tapped.map { it.userId })
    }
}
