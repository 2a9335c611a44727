/*
 * Searches forum threads: each debounced query goes to the view model, and its item flow fills a
 * list of threads. Results are collected only while the screen is resumed, and an empty list shows
 * a localized nothing-found state. Tapping a thread opens its posts, YouTube entries open full
 * screen, and their player views are tied to this screen's lifecycle.
 */
package com.ralvanix.xfnativeclient.view.activities.search

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ThreadsAdapter
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.viewmodel.SearchThreadsViewModelAdapter
import com.laequitacion.app.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.launch
import forum.model.ThreadView

class SearchThreadsActivity : BaseSearchActivity() {

    val viewModel by viewModels<SearchThreadsViewModelAdapter>()

    private lateinit var adapter: ThreadsAdapter

    override fun initUi() {
        App.accessor.appComponent.inject(this)
    }

    override fun refreshOnResume() {
        // Labels are looked up by key each time the screen resumes, so they follow the current
        // language.
        binding.searchInputLayout.hint = languageRepositoryKN.getString("keywords")
        setTitle2(languageRepositoryKN.getString("nav.searchForums"))
        binding.recycler.emptyText.text = languageRepositoryKN.getString("no_results_found")
        binding.recycler.emptyImage.setImageResource(R.drawable.img_nothing_found)
    }

    override fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this@SearchThreadsActivity)

        binding.recycler.recyclerView.apply {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
        }

        // Pull-to-refresh is switched off; results change only through typing.
        binding.recycler.swipeRefresh.apply {
            isRefreshing = false
            isEnabled = false
        }

        // loadMorePosts receives an empty lambda, and each YouTube player view is added as an
        // observer of this activity's lifecycle.
        adapter = ThreadsAdapter(
            loadMorePosts = {  },
            initCast = { youtubeView: YouTubePlayerView -> lifecycle.addObserver(youtubeView) },
            onYoutubePostClicked = { videoId -> intentHelper.openFullScreenYoutubeVideo(this@SearchThreadsActivity, videoId) },
            onThreadClick = { thread: ThreadView -> intentHelper.openThreadPosts(this@SearchThreadsActivity, thread) },
            lifecycleOwner = this@SearchThreadsActivity
        )

        binding.recycler.recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        // Releases the adapter and the view model before super, which also cancels any pending
        // search.
        adapter.release()
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onSearchQuery(query: String) {
        viewModel.search(query)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first because it inflates binding and creates adapter, both
        // used by the collector below.
        super.onCreate(savedInstanceState)

        // New changes in the threads results
        lifecycleScope.launch {

            // flowWithLifecycle stops collecting when the screen leaves RESUMED and starts again
            // when it returns.
            viewModel.itemsFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { data ->

                    adapter.submitList(data)
                    // The empty-state view shows only when the latest list has no items.
                    binding.recycler.emptyState.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE

                }
        }

    }

    override fun updateMenu(menu: Menu) {

    }
}
