/*
 * Shows the threads of the node id read from navArgs, backed by a ViewModel built for that id and
 * a ThreadListAdapter whose callbacks route retries, shares, watch and reaction clicks, video
 * playback and navigation to the ViewModel or intentHelper. Both are built in onCreate, before
 * onViewCreated and onStart use them. Item lists are collected while the view is resumed and
 * pushed into the adapter and the empty state. sendCommand tries the watch handler first, then
 * consumes watch, overlay and progress commands itself, and passes anything else to the base
 * class.
 */
package com.ralvanix.xfnativeclient.view.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.binding.ThreadListBinding
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.base.BaseRecyclerViewFragment
import com.ralvanix.xfnativeclient.helpers.AdsBannerHelper
import com.ralvanix.xfnativeclient.helpers.WatchCommandHandler
import com.ralvanix.xfnativeclient.viewmodel.ThreadListViewModelAdapter
import com.ralvanix.xfnativeclient.viewmodel.factories.ThreadListViewModelFactory
import com.laequitacion.app.R
import alerts.ViewCommand
import admob.AdmobGeneralHelper
import app.config.ApiConfig
import app.diff.ThreadListAdapter
import app.prefs.SettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class ThreadListFragment : BaseRecyclerViewFragment() {
    private var binding: ThreadListBinding? = null

    @Inject
    lateinit var repository: SettingsRepository

    @Inject
    lateinit var sharedHelper: AdsBannerHelper

    @Inject
    lateinit var admobGeneralHelper: AdmobGeneralHelper

    private var threadListAdapter: ThreadListAdapter? = null

    @Inject
    lateinit var watchCommandHelper: WatchCommandHandler

    protected lateinit var viewModel: ThreadListViewModelAdapter
    val navArgs by navArgs<ThreadListFragmentArgs>()

    /**
     * The button starts hidden and hides itself after a click; only a ShowOverlay command makes it
     * visible again.
     */
    private fun setupRetryButton() {
        binding?.retryButton?.visibility = View.GONE
        binding?.retryButton?.setOnClickListener {
            reloadData()
            binding?.retryButton?.visibility = View.GONE
        }
    }

    private fun setRetryVisible(show: Boolean) {
        binding?.retryButton?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ThreadListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released in onDestroy rather than onDestroyView because the adapter is created in
        // onCreate and outlives each view, being reattached in onViewCreated.
        threadListAdapter?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ad frequency is looked up per node id so each tab can get its own setting, and it must
        // exist before the adapter that takes it.
        val nativeAdProvider = admobGeneralHelper.getNativeAdFrequency(navArgs.nodeId)
        threadListAdapter = ThreadListAdapter(
            nativeAdProvider,
            { viewModel.retry() },
            { threadView ->
                val theUrl = "${ApiConfig.siteUrl}/thread/${threadView.threadId}"
                intentHelper.shareText(theUrl, activity)
            },
            { threadView -> viewModel.onWatchThreadClicked(threadView) },
            { youtubePlayer -> this.lifecycle.addObserver(youtubePlayer) },
            { videoId ->
                intentHelper.openFullScreenYoutubeVideo(activity as BaseActivity, videoId)
            },
            { threadView -> intentHelper.openThreadPostsFromFragment(this, threadView) },
            { threadView -> viewModel.onReactionClicked(threadView) },
            { viewModel.onEndOfListReached() },
            activity as BaseActivity
        )

        val factory = ThreadListViewModelFactory(
            App.instance, navArgs.nodeId
        )

        // Scoped to this fragment, so the same ViewModel, and its node id, is returned after
        // configuration changes.
        viewModel = ViewModelProvider(this, factory)[ThreadListViewModelAdapter::class.java]
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_mark_all_threads_read) {
            viewModel.markForumRead(navArgs.nodeId)
            // Returning true consumes the item; other items return false so further handlers can
            // process them.
            return true
        }

        return false
    }

    override fun onStart() {
        super.onStart()

        // Registered on every start, pairing the ViewModel's command stream and its onStop hook
        // with the base class.
        addCommandFlow(viewModel.commandKN)

        addStopCallback(viewModel::onStop)

        // The !! relies on onCreate having built the adapter.
        setAdapter2(threadListAdapter!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.adapter = threadListAdapter

        setHasOptionsMenu(true)

        setupRetryButton()

        enableRefresh()
        // flowWithLifecycle starts collecting on resume, cancels when the view drops below RESUMED
        // and restarts on the next resume; the scope ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.itemsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { list ->
                    threadListAdapter?.submitList(list)
                    updateNothingFoundVisibility(list)
                }
        }
    }

    override fun initialize() {
        App.accessor.appComponent.inject(this)
    }

    /**
     * Serialises command handling on this fragment instance.
     */
    @Synchronized
    override fun sendCommand(command: ViewCommand) {
        when {
            // A true result means the watch handler consumed the command, so nothing else sees it.
            watchCommandHelper.handleThreadCommand(
                command, viewModel, activity
            ) -> return
            // Watch-state commands are dropped here and never reach the base class.
            command is ViewCommand.SetWatching -> return
            command is ViewCommand.ShowOverlay -> setRetryVisible(command.show)
            command is ViewCommand.ShowProgress -> setInProgress(command.show)
            else -> {
                super.sendCommand(command)
                return
            }
        }
    }

    override fun refresh2() {
        super.refresh2()
        // Needs a live view, because the binding is cleared in onDestroyView.
        binding!!.emptyState.emptyText.text = languageRepositoryKN.translate("there_no_threads_to_display")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            // Rebinds every row from the current list without submitting a new one.
            threadListAdapter?.notifyDataSetChanged()
        }
    }

    override fun reloadData() {
        // Also used by the retry button's click handler.
        viewModel.refreshHard()
    }
}
