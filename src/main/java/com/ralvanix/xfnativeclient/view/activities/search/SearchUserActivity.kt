/*
 * Lets the user search for users and return one to the calling screen. Debounced queries go to the
 * view model, and its item flow fills the list while the screen is resumed. Tapping a user
 * serializes it into the result Intent and finishes with RESULT_OK. Leaving any other way keeps
 * the cancelled result set by the base class.
 */
package com.ralvanix.xfnativeclient.view.activities.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.UsersAdapter
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO
import com.ralvanix.xfnativeclient.viewmodel.SearchUsersViewModelAdapter
import com.laequitacion.app.R
import kotlinx.coroutines.launch

class SearchUserActivity : BaseSearchActivity() {

    val viewModel by viewModels<SearchUsersViewModelAdapter>()

    lateinit var adapter: UsersAdapter

    override fun initUi() {
        App.accessor.appComponent.inject(this)
    }

    override fun refreshOnResume() {
        // Hint and title share one string, the search and recipients labels joined by a space.
        val recipients = languageRepositoryKN.getString("search") + " " + languageRepositoryKN.getString("recipients")
        binding.searchInputLayout.hint = recipients
        setTitle2(recipients)
        binding.recycler.emptyText.text = languageRepositoryKN.getString("no_results_found")
        binding.recycler.emptyImage.setImageResource(R.drawable.avatar_placeholder)
    }

    override fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this@SearchUserActivity)

        binding.recycler.recyclerView.apply {
            this.layoutManager = layoutManager
            itemAnimator = DefaultItemAnimator()
        }

        binding.recycler.swipeRefresh.apply {
            isRefreshing = false
            isEnabled = false
        }

        // The picked user travels as a serialized string under the key user, so the caller reads
        // it back with that key.
        adapter = UsersAdapter(
            onUserClick = { user: UserDTO ->
                val intent = Intent()
                val bundle = Bundle()
                bundle.putString("user", jsonUtils.serializeUser(user))
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        )

        binding.recycler.recyclerView.adapter = adapter
    }

    override fun onDestroy() {
        // Only the view model needs explicit cleanup here; super then cancels any pending search.
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onSearchQuery(query: String) {
        viewModel.search(query)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must come first: it inflates binding and, through setupRecyclerView,
        // creates adapter, both used by the collector.
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {

            // Collection pauses when the screen leaves RESUMED and resumes with the latest list.
            viewModel.itemsFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { data ->

                    adapter.submitList(data)
                    // Shows the empty-state view only when the list is empty.
                    binding.recycler.emptyState.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE

                }
        }
    }

    override fun updateMenu(menu: Menu) {

    }

}
