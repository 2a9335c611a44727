/*
 * Shows one forum node. onCreate starts a navigation graph with the nodeId from the activity's nav
 * args. onStart subscribes to the view model's command flow, registers its onStop and asks it to
 * load that node. Results come back through handleCommand: ShowNode stores the node and its watch
 * flag and sets the subtitle, SetWatching changes the flag, and both refresh the watch menu item.
 * Info and message commands go to WatchCommandHandler. The node field is set only by ShowNode, so
 * any action that reads it needs that command first.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.ui.binding.ForumBinding
import alerts.ViewCommand
import com.evernote.android.state.State
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.helpers.ActivityNavigator
import com.ralvanix.xfnativeclient.helpers.WatchMenuUpdater
import com.ralvanix.xfnativeclient.helpers.WatchCommandHandler
import com.ralvanix.xfnativeclient.viewmodel.ForumDetailViewModelAdapter
import forum.model.Node
import com.laequitacion.app.R
import javax.inject.Inject

class ForumDetailActivity : BaseActivity() {

    private lateinit var binding: ForumBinding
    val viewModel: ForumDetailViewModelAdapter by viewModels()

    override fun provideScreenTag(): String {
        return this::class.java.simpleName
    }

    override fun initUi() {
        App.accessor.appComponent.inject(this)
    }

    /**
     * Supplies nodeId both to the nav graph's start arguments and to viewModel.initNode.
     */
    val navArgs: ForumDetailActivityArgs by navArgs()

    /**
     * Null means the watch status is not known yet; menu updates compare with `== true`, so null
     * is shown like false.
     */
    @State var isWatched: Boolean? = null
    /**
     * Stays null until onCreateOptionsMenu runs, so watch updates arriving earlier pass null to
     * updateWatchMenuItem.
     */
    private var watchMenuItem: MenuItem? = null

    /**
     * Assigned only in bindNode; the add-thread and watch actions and OpenNode read it and throw
     * UninitializedPropertyAccessException before a ShowNode command.
     */
    lateinit var node: Node

    @Inject
    lateinit var optionsMenuHelper: WatchMenuUpdater

    @Inject
    lateinit var watchCommandHelper: WatchCommandHandler

    override fun refreshOnResume() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ForumBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setupNavGraph()

        val toolbar = this.toolbar
        toolbar?.setNavigationOnClickListener {
            onBackClicked(this@ForumDetailActivity, it)
        }

        setNavigationIconDark()

        binding.addButton.setOnClickListener {
            onAddThreadButtonClicked(this@ForumDetailActivity, it)
        }
    }

    private fun getNavHostFragment(): NavHostFragment {
        val nav =
            supportFragmentManager.findFragmentById(R.id.nav_host_FragmentForumActivity) as NavHostFragment
        return nav
    }

    private fun setupNavGraph() {
        val navHostFragment = getNavHostFragment()
        val controller = navHostFragment.navController
        val inflater = controller.navInflater
        val graph = inflater.inflate(R.navigation.forum_activity_navigation)

        val b = Bundle()
        b.putInt("nodeId", navArgs.nodeId)
        controller.setGraph(graph, b)
    }

    override fun updateMenu(menu: Menu) {
        // Index 1 is taken to be the mark-read item of menu_forum; updateMenuVisibility relies on
        // the same position.
        menu.getItem(1).title = languageRepositoryKN.getString("mark_forum_read")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_forum, menu)

        watchMenuItem = menu.findItem(R.id.action_watch_forum)
        updateMenuVisibility(menu)
        // The menu may be built after ShowNode or SetWatching have already arrived, so the current
        // flag is applied here again.
        optionsMenuHelper.updateWatchMenuItem(isWatched == true, watchMenuItem)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_watch_forum) {
            onWatchToggleRequested()
        }

        // Returns false for every item, so the framework goes on with its normal menu handling
        // even after the watch toggle has been sent.
        return false
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so each return to the screen re-subscribes and calls initNode again
        // with the same nodeId.
        addCommandFlow(viewModel.commandKN)
        addStopMethod(viewModel::onStop)

        viewModel.initNode(navArgs.nodeId)
    }

    override fun onPause() {
        super.onPause()
    }

    private fun onAddThreadButtonClicked(activity: ForumDetailActivity, it: View) {
        activity.onAddThreadRequested()
    }

    private fun onAddThreadRequested() {
        permissionViewModel.onAddThreadClicked(node)
    }

    private fun onBackClicked(activity: ForumDetailActivity, it: View) {
        val controller = activity.getNavHostFragment().navController
        // popBackStack returns false when only the start destination is left; the activity then
        // finishes instead.
        val popped = controller.popBackStack()
        if (!popped) {
            activity.finish()
        }
    }

    private fun onWatchToggleRequested() {
        viewModel.onWatchNodeClicked(node)
    }

    private fun bindNode(node: Node) {
        this.node = node
        // The node's own flag replaces any restored isWatched value once the node arrives.
        this.isWatched = node.isWatched
        setSubtitle(node.title)
        optionsMenuHelper.updateWatchMenuItem(this.isWatched == true, watchMenuItem)
    }

    // Hides the "mark forum read" item when the settings don't allow it.
    private fun updateMenuVisibility(menu: Menu) {
        val isMarkReadAllowed = settingsRepository.isMarkReadAllowed()
        if (!isMarkReadAllowed) {
            menu.getItem(1).isVisible = false
        }
    }

    /**
     * Locks on the activity, so commands are applied one at a time and updates to node, isWatched
     * and the menu item never interleave.
     */
    @Synchronized
    override fun handleCommand(command: ViewCommand) {
        if (command is ViewCommand.ShowNode) {
            bindNode(command.node)
        } else if (command is ViewCommand.ShowNodeInfo) {
            watchCommandHelper.handleForumCommand(command, viewModel, this)
        } else if (command is ViewCommand.ShowNodeMessage) {
            watchCommandHelper.handleForumCommand(command, viewModel, this)
        } else if (command is ViewCommand.SetWatching) {
            isWatched = command.isWatching
            optionsMenuHelper.updateWatchMenuItem(isWatched == true, watchMenuItem)
        } else if (command is ViewCommand.OpenNode) {
            // Uses the stored node, not data from the command, so a ShowNode must have arrived
            // first.
            intentHelper.openCreateThreadAndPost(this, node)
        } else {
            super.handleCommand(command)
        }
    }
}
