/*
 * Shows the posts of one thread in a list, with a menu action to watch or unwatch it. onCreate
 * loads the thread from the forum cache, then builds the view model and a list adapter whose
 * callbacks send post actions to that view model. onViewCreated collects the view model's item
 * flow into the adapter while the view is resumed. Results come back as ViewCommand values through
 * sendCommand, which shows dialogs, opens screens or updates the watch menu item.
 */
package com.ralvanix.xfnativeclient.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.evernote.android.state.State
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.base.BaseRecyclerViewFragment
import com.ralvanix.xfnativeclient.helpers.ConsentDismissListener
import com.ralvanix.xfnativeclient.helpers.ConsentFlowCallbacks
import com.ralvanix.xfnativeclient.helpers.WatchCommandHandler
import com.ralvanix.xfnativeclient.helpers.WatchMenuUpdater
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.IFullScreenTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO
import com.ralvanix.xfnativeclient.viewmodel.PostListViewModelAdapter
import com.ralvanix.xfnativeclient.viewmodel.factories.PostListViewModelFactory
import com.laequitacion.app.R
import callbacks.AttachmentCallback
import app.cache.ForumCacheRepository
import app.config.ApiConfig
import app.posts.PostListAdapter
import app.prefs.SettingsRepository
import app.ui.binding.FragmentPostListBinding
import alerts.ViewCommand
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import forum.model.PostView
import forum.model.ThreadView

class PostListFragment : BaseRecyclerViewFragment(), AttachmentCallback {
    override fun reloadData() {

    }

    /**
     * Nullable because the view can be destroyed while the fragment lives on; it is set in
     * onCreateView and cleared in onDestroyView, so code that reads it must use safe calls.
     */
    private var binding: FragmentPostListBinding? = null
    private lateinit var viewModelAdapter: PostListViewModelAdapter

    lateinit var thread: ThreadView
    private lateinit var menuItemWatch: MenuItem
    @Inject
    lateinit var threadRepository: SettingsRepository
    @Inject
    lateinit var optionsMenuHelper: WatchMenuUpdater
    @Inject
    lateinit var databaseKN: ForumCacheRepository
    lateinit var postListAdapter: PostListAdapter
    @Inject
    lateinit var watchCommandHelper: WatchCommandHandler

    val navArgs by navArgs<PostListFragmentArgs>()

    /**
     * Kept across fragment recreation, so a watch state changed during this session is not
     * overwritten by the cached thread's value in onViewCreated.
     */
    @State
    var isWatched: Boolean? = null

    /**
     * Builds a link to the post from the thread and post ids and hands it to
     * intentHelper.shareText.
     */
    private fun openThread(post: PostView) {
        // For example, threadId 12 and postId 345 give "<siteUrl>/threads/12/?postId=345".
        val url = "${ApiConfig.siteUrl}/threads/${post.threadId}/?postId=${post.postId}"
        intentHelper.shareText(url, activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPostListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is created in onCreate, so it is released in the matching onDestroy rather
        // than with the view.
        postListAdapter.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_watch_thread -> {
                viewModelAdapter.onWatchThreadClicked(thread)
                true
            }
            else -> false
        }
    }

    override fun onStart() {
        super.onStart()
        // Registers the view model's command flow and stop handler with the base fragment each
        // time the fragment starts.
        addCommandFlow(viewModelAdapter.commandKN)
        addStopCallback(viewModelAdapter::onStop)
        setAdapter2(postListAdapter)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        recyclerView.adapter = postListAdapter
        setHasOptionsMenu(true)
        hideNothingFound()
        disableRefresh()
        // Only seeds the state from the thread when nothing was restored, so a saved value takes
        // priority.
        if (isWatched == null) isWatched = thread.isWatching
        viewLifecycleOwner.lifecycleScope.launch {
            // Items are collected only while the view is at least RESUMED, and collectLatest
            // cancels handling of a list still in progress when a newer one arrives.
            viewModelAdapter.itemsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).collectLatest {
                withContext(Dispatchers.Main) {
                    postListAdapter.submitList(it)
                    // Updates the empty-state view from the same list that was just submitted.
                    updateNothingFoundVisibility(it)
                }
            }
        }
    }

    override fun initialize() {
        App.accessor.appComponent.inject(this)
    }

    /**
     * Synchronized so commands arriving from different threads are handled one at a time.
     */
    @Synchronized
    override fun sendCommand(command: ViewCommand) {
        // The watch command handler gets the first chance at every command; if it reports the
        // command as handled, nothing below runs.
        if (watchCommandHelper.handleThreadCommand(command, viewModelAdapter, activity)) return

        when (command) {
            is ViewCommand.ShowPostDialog -> {
                dialogHelper.showConfirmDialog2(requireActivity(), command.message, command.title, languageRepositoryKN.translate("ignore"), callback = object : ConsentFlowCallbacks {
                    override fun onSuccess() {
                        // Only the confirm path calls the view model; declining the dialog has no
                        // effect.
                        viewModelAdapter.onUserIgnoreConfirmed(command.post)
                    }

                    override fun onFailure() {

                    }
                })

            }
            is ViewCommand.ShowIgnoreResult -> {
                dialogHelper.showMessageDialog(requireActivity(), command.message, object : ConsentDismissListener {
                    override fun onDismissed() {

                    }
                })
            }

            is ViewCommand.ShowPost -> {
                intentHelper.openReportPost(requireActivity() as BaseActivity, command.post)
            }
            is ViewCommand.SetWatching -> {
                isWatched = command.isWatching
                // Stores the new state so a menu rebuilt later shows it, and updates the current
                // item right away.
                optionsMenuHelper.updateWatchMenuItem(command.isWatching, menuItemWatch)
            }
            is ViewCommand.ShowProgress -> {
                setInProgress(command.show)
            }
            else -> super.sendCommand(command)
        }
    }

    private fun setupListeners() {
    }

    private fun setupMenu(menu: Menu) {
    }


    override fun refresh2() {
        binding?.conversationBody?.emptyText?.text = languageRepositoryKN.getString("there_no_more_items_to_show")
    }

    override fun onAttachmentClicked(attachment: AttachmentDTO) {
        intentHelper.openFullScreenAttachment(activity as BaseActivity, attachment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so databaseKN must already be injected by the time onCreate
        // runs; thread is then available to every later lifecycle method.
        thread = databaseKN.getThreadView(navArgs.threadId, navArgs.appViewNodeId)
        setSubtitle(thread.title)
        // The factory receives the thread, and ViewModelProvider scoped to this fragment returns
        // the same view model after a configuration change.
        viewModelAdapter = ViewModelProvider(this, PostListViewModelFactory(App.accessor.instance, thread)).get(
            PostListViewModelAdapter::class.java)
        // Each callback passed here forwards a list event either to the view model or to
        // intentHelper. YouTube players are tied to the fragment's lifecycle, and the fragment is
        // passed as the AttachmentCallback.
        postListAdapter = PostListAdapter(thread, { viewModelAdapter.retry() },
            { youtubePlayerView -> lifecycle.addObserver(youtubePlayerView) },
            { videoId -> intentHelper.openFullScreenYoutubeVideo(activity as BaseActivity, videoId) },
            { post -> openThread(post) }, { post -> viewModelAdapter.onReactionClicked(post) },
            { post -> viewModelAdapter.onReportClicked(post) },
            { post -> viewModelAdapter.onIgnoreUserClicked(post) },
            { post -> viewModelAdapter.onUnIgnoreUserClicked(post) },
            { orderId -> viewModelAdapter.onPostsOrderChanged(orderId)  }, true, {
                // Called when the list reaches its end, so the view model can load more posts.
                viewModelAdapter.onEndOfListReached()
            }, this)
    }

    override fun onFullScreenRequested(transporter: IFullScreenTransporter) {
        intentHelper.openFullScreen(activity as BaseActivity, transporter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_post_list, menu)
        menuItemWatch = menu.findItem(R.id.action_watch_thread)
        // A null state counts as not watched when the menu is first drawn.
        optionsMenuHelper.updateWatchMenuItem(isWatched == true, menuItemWatch)
        setupMenu(menu)
    }

    /**
     * Delegates the post order question to the view model.
     */
    fun isOldFirst(): Boolean = viewModelAdapter.isOldFirst()
}
