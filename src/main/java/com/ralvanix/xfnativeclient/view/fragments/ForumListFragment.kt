package com.ralvanix.xfnativeclient.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import alerts.ViewCommand
import app.forums.ui.ForumListAdapter
import app.prefs.SettingsRepository
import app.ui.binding.ForumListBinding
import com.laequitacion.app.R
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseRecyclerViewFragment
import com.ralvanix.xfnativeclient.helpers.WatchCommandHandler
import com.ralvanix.xfnativeclient.viewmodel.ForumListViewModelAdapter
import forum.model.Node
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The "forums" tab: the forum tree from the cache. A tap opens the forum's threads, the eye icon
 * watches or unwatches it, and the menu marks every forum read.
 */
class ForumListFragment : BaseRecyclerViewFragment() {
    private var binding: ForumListBinding? = null

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var watchCommandHelper: WatchCommandHandler

    private lateinit var adapter: ForumListAdapter

    protected val viewModel: ForumListViewModelAdapter by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ForumListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ForumListAdapter(
            { node -> openForum(node) },
            { node -> viewModel.onWatchNodeClicked(node) }
        )
    }

    private fun openForum(node: Node) {
        findNavController().navigate(ForumListFragmentDirections.actionForumListToForumActivity(node.nodeId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        recyclerView.adapter = adapter
        enableRefresh()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.forumsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { forums ->
                    adapter.submitList(forums)
                    updateNothingFoundVisibility(forums)
                }
        }
    }

    override fun onStart() {
        super.onStart()
        addCommandFlow(viewModel.commandKN)
        addStopCallback(viewModel::onStop)
        setAdapter2(adapter)
    }

    override fun initialize() {
        App.accessor.appComponent.inject(this)
    }

    @Synchronized
    override fun sendCommand(command: ViewCommand) {
        // Watch dialogs and messages go to the watch helper; the new watch state shows in the
        // forum list, which is read from the cache; the rest goes to the base class.
        if (!watchCommandHelper.handleForumCommand(command, viewModel, activity) && command !is ViewCommand.SetWatching) {
            super.sendCommand(command)
        }
    }

    override fun reloadData() {
        viewModel.refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_forum, menu)
        // The forum list has no single forum to watch; only marking read applies here.
        menu.findItem(R.id.action_watch_forum).isVisible = false
        menu.findItem(R.id.action_mark_all_threads_read).title = languageRepositoryKN.translate("mark_read")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_mark_all_threads_read) {
            viewModel.markAllForumsRead()
            return true
        }
        return false
    }
}
