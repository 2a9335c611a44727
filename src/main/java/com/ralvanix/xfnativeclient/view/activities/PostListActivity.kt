/*
 * Shows the posts of one thread inside a navigation host. It passes the thread and node ids to the
 * graph's start destination and sends the add button to the permission view model. The ids come
 * from the launching intent on first creation. They are held in @State fields so they can be saved
 * and restored when the activity is recreated.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.PostListActivityBinding
import com.evernote.android.state.State
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.view.fragments.PostListFragment
import com.laequitacion.app.R

class PostListActivity : BaseActivity() {

    @State var appViewNodeId = 0
    @State var threadId = 0

    private lateinit var binding: PostListActivityBinding

    override fun initUi() {
        App.appComponent.inject(this)
    }

    override fun refreshOnResume() {

    }

    override fun updateMenu(menu: Menu) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PostListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setNavigationIconDark()
        // Intent extras are read only on first creation, and a missing extra gives 0; on
        // recreation the ids are left to the state restore.
        if (savedInstanceState == null) {
            threadId = intent.getIntExtra("threadId", 0)
            appViewNodeId = intent.getIntExtra("appViewNodeId", 0)
        }
        setupNavGraph()
        toolbar?.setNavigationOnClickListener { finish() }
        binding.fabAdd.setOnClickListener { addPost() }
    }

    override fun provideScreenTag(): String = this.javaClass.simpleName

    private fun setupNavGraph() {
        val navHostFragment = navHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.post_list_activity_navigation)
        val bundle = Bundle()
        bundle.putInt("threadId", threadId)
        bundle.putInt("appViewNodeId", appViewNodeId)
        // Both ids go in as start arguments of the inflated graph, so the first destination
        // receives them.
        navHostFragment.navController.setGraph(graph, bundle)
    }

    /**
     * Looked up on every access; the cast fails if navFragmentPostList is not a NavHostFragment.
     */
    private val navHostFragment: NavHostFragment
        get() = supportFragmentManager.findFragmentById(R.id.navFragmentPostList) as NavHostFragment

    private fun addPost() {
        // The current fragment's isOldFirst value is passed along with the ids.
        permissionViewModel.onAddPostClicked(threadId, appViewNodeId, isFragmentReady)
    }

    private val isFragmentReady
        get() = (currentFragment as PostListFragment).isOldFirst()

    /**
     * Assumes at least one child fragment, since indexing throws when there is none;
     * isFragmentReady also needs it to be a PostListFragment.
     */
    protected val currentFragment: Fragment
        protected get() = navHostFragment.childFragmentManager.fragments[0]

}
