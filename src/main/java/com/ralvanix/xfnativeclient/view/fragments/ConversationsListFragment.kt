package com.ralvanix.xfnativeclient.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConversationListBinding
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseRecyclerViewFragment
import com.ralvanix.xfnativeclient.viewmodel.ConversationsListViewModelAdapter
import conversation.list.ConversationAdapter
import kotlinx.coroutines.launch

/**
 * The "conversations" tab: the signed-in user's conversations, page by page from the cache. A tap
 * opens the conversation's messages; a pull reloads the list from the server.
 */
class ConversationsListFragment : BaseRecyclerViewFragment() {
    private var binding: ConversationListBinding? = null

    private lateinit var adapter: ConversationAdapter

    protected val viewModel: ConversationsListViewModelAdapter by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ConversationListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ConversationAdapter(
            { viewModel.retry() },
            { conversation -> intentHelper.openConversationFromFragment(this, conversation.conversationId) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.adapter = adapter
        // The next page is asked for once the list cannot scroll further down.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) viewModel.onEndOfListReached()
            }
        })
        enableRefresh()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.itemsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { conversations ->
                    adapter.submitList(conversations)
                    updateNothingFoundVisibility(conversations)
                }
        }
    }

    override fun onStart() {
        super.onStart()
        addCommandFlow(viewModel.commandKN)
        addStopCallback(viewModel::onStop)
        setAdapter2(adapter)
    }

    override fun onResume() {
        super.onResume()
        // Shows what the cache holds at once; the presenter tops it up when the list is stale.
        viewModel.refreshSoft()
    }

    override fun initialize() {
        App.accessor.appComponent.inject(this)
    }

    override fun reloadData() {
        viewModel.refreshHard()
    }
}
