/*
 * Shows the messages of one private conversation in a recycler list. In onCreate, the conversation
 * id from the navigation arguments builds the view model, the conversation is read from the forum
 * cache, and the message adapter is built around that conversation. Then onViewCreated feeds the
 * adapter from the view model's items flow while the view is resumed. A ShowConversationInfo
 * command replaces the stored conversation and the subtitle, and any other command goes to the
 * base fragment. Attachment, video and full-screen requests go to the intent helper along with the
 * host activity.
 */
package com.ralvanix.xfnativeclient.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.ralvanix.xfnativeclient.App
import alerts.ViewCommand
import app.cache.ForumCacheRepository
import app.conversation.ui.ConversationMessageAdapter
import app.ui.binding.ConversationBinding
import callbacks.AttachmentCallback
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.base.BaseRecyclerViewFragment
import forum.model.Conversation
import com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus.IFullScreenTransporter
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.posts.AttachmentDTO
import com.ralvanix.xfnativeclient.viewmodel.ConversationMessagesViewModelAdapter
import com.ralvanix.xfnativeclient.viewmodel.factories.ConversationMessagesViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConversationMessagesFragment : BaseRecyclerViewFragment(), AttachmentCallback {

    val navArgs: ConversationMessagesFragmentArgs by navArgs()
    /**
     * Set in onCreate, and onStart, reloadData and the adapter's retry callback all depend on it,
     * so none of them may run before onCreate.
     */
    private lateinit var viewModel: ConversationMessagesViewModelAdapter
    private lateinit var adapter: ConversationMessageAdapter
    /**
     * Starts as the cached copy read in onCreate and is replaced whenever a ShowConversationInfo
     * command carries a non-null conversation.
     */
    private lateinit var conversation: Conversation
    /**
     * Holds the inflated layout only between onCreateView and onDestroyView; refresh2 uses safe
     * calls, so it does nothing while the view is gone.
     */
    private var binding: ConversationBinding? = null

    @Inject
    lateinit var databaseKn: ForumCacheRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConversationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after the view is destroyed, so the adapter's players are released once per
        // fragment instance rather than once per view.
        adapter.releasePlayers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping the destroyed view hierarchy alive.
        binding = null
    }


    override fun onStart() {
        super.onStart()
        addCommandFlow(viewModel.commandKN)
        addStopCallback(viewModel::onStop)
        setAdapter2(adapter)
    }

    private fun onConversationChanged(conversation: Conversation) {
        this.conversation = conversation
        setSubtitle(conversation.title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        disableRefresh()
        recyclerView.adapter = adapter
        setSubtitle(conversation.title)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on resume and is cancelled whenever the lifecycle drops below
            // RESUMED. collectLatest abandons an unfinished submission when a newer list arrives,
            // so the adapter and the empty-state view always show the latest list.
            viewModel.itemsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { pagedItems ->
                    withContext(Dispatchers.Main) {
                        adapter.submitList(pagedItems)
                        updateNothingFoundVisibility(pagedItems)
                    }
                }
        }
    }

    override fun initialize() {
        App.accessor.appComponent.inject(this)
    }

    @Synchronized
    override fun sendCommand(command: ViewCommand) {
        // Synchronized so that concurrent commands update the conversation and the subtitle one at
        // a time.
        when(command){
            is ViewCommand.ShowConversationInfo ->{
                // A command with a null conversation is ignored, so the current title stays.
                command.conversation?.let { onConversationChanged(it) }
            }
            else ->{
                super.sendCommand(command)
            }
        }
    }

    override fun refresh2() {
        binding?.recycler?.emptyText?.text = languageRepositoryKN.getString("there_no_more_items_to_show")
    }

    override fun reloadData() {
        viewModel.refresh()
    }

    override fun onAttachmentClicked(attachment: AttachmentDTO) {
        intentHelper.openFullScreenAttachment(activity as BaseActivity, attachment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ConversationMessagesViewModelFactory(
                App.instance,
                navArgs.conversationId
            )
        )[ConversationMessagesViewModelAdapter::class.java]

        // Read synchronously from the cache before the adapter is built, because the adapter takes
        // the conversation when it is constructed.
        conversation = databaseKn.getConversation(navArgs.conversationId)
        // Callbacks: retry loading, bind YouTube players to the fragment lifecycle, open a video full screen
        adapter = ConversationMessageAdapter(conversation,{viewModel.retry()},
            { lifecycle.addObserver(it) },
            {
                intentHelper.openFullScreenYoutubeVideo(activity as BaseActivity,it)
            },
            {},{},this)
    }

    override fun onFullScreenRequested(transporter: IFullScreenTransporter) {
        intentHelper.openFullScreen(activity as BaseActivity, transporter)
    }
}
