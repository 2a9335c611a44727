/*
 * Base class for list screens built from a RecyclerView inside a SwipeRefreshLayout, with an
 * empty-state container and an optional login message. onViewCreated looks up these views, sets
 * them up, and leaves pull-to-refresh disabled until a subclass calls enableRefresh. Subclasses
 * must supply the adapter through setAdapter2 and implement reloadData, which runs on a pull.
 * sendCommand stores the progress and login flags from ViewCommand, and updateProgressState
 * applies them to the views. onPause records the first fully visible position and unregisters the
 * insert observer, and onResume re-registers it and may scroll to the top.
 */
package com.ralvanix.xfnativeclient.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evernote.android.state.State
import com.google.android.material.textview.MaterialTextView
import com.laequitacion.app.R
import alerts.ViewCommand

abstract class BaseRecyclerViewFragment : BaseFragment() {

    protected lateinit var recyclerView: RecyclerView
    protected lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var nothingFoundContainer: View
    private lateinit var nothingFoundTitle: MaterialTextView
    private lateinit var adapter: ListAdapter<*, *>

    /**
     * Nullable because a layout may not contain YouShouldLoginTextView. Every use goes through ?.,
     * so a missing view is simply skipped.
     */
    private var loginMessageView: MaterialTextView? = null

    /**
     * Set only from ViewCommand.ShowProgress. updateNothingFoundVisibility also reads it to keep
     * the empty state hidden while loading.
     */
    private var showProgress: Boolean = false

    private var showLogin: Boolean = false

    @field:[State]
    var showingLoginMessage: Boolean = false

    /**
     * Saved with the fragment state. -1 means no position was recorded, and onResume then scrolls the
     * list back to item 0.
     */
    @field:[State]
    var firstCompletelyVisiblePosition: Int = -1

    // Scrolls back to the top when items arrive at the top while the list is already there
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            // This cast, and the ones in updateFirstVisiblePosition and resetScrollPosition, rely
            // on setupRecyclerView having installed a LinearLayoutManager.
            val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
            // Only an insert at position 0 while findFirstCompletelyVisibleItemPosition() also returns 0 triggers the
            // scroll; inserts further down leave the scroll alone.
            if (positionStart == 0 && positionStart == layoutManager.findFirstCompletelyVisibleItemPosition()) {
                layoutManager.scrollToPosition(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.primaryColor)
        disableRefresh()
        swipeRefreshLayout.setOnRefreshListener { reloadData() }
    }

    abstract fun reloadData()

    private fun updateFirstVisiblePosition() {
        val layoutManager = (recyclerView.getLayoutManager() as LinearLayoutManager)
        // For example, if items 3 to 7 are on screen and item 3 is clipped, this stores 4. If no
        // item is fully visible, it stores -1, so the next onResume scrolls to the top.
        firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        rlogKN.logWithTag(className, "First completely visible $firstCompletelyVisiblePosition")
    }

    protected fun showNothingFound() {
        nothingFoundContainer.visibility = View.VISIBLE
    }

    private fun isAdapterEmpty() = adapter.itemCount == 0

    /**
     * Locks the fragment instance, the same monitor as sendCommand, which calls this while already
     * holding it.
     */
    @Synchronized
    private fun updateProgressState() {
        rlogKN.logWithTag(
                className, "showProgress $showProgress, " +
                "Nothing found ${isAdapterEmpty()}, " +
                "showLogin $showLogin")
        // setRefreshing runs only when isRefreshing differs from showProgress.
        if (swipeRefreshLayout.isRefreshing != showProgress) {
            swipeRefreshLayout.setRefreshing(showProgress)
        }
        loginMessageView?.apply {
            if (showLogin) {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            } else if (visibility == View.VISIBLE) {
                visibility = View.GONE
            }
        }
    }

    protected open fun setInProgress(inProgress: Boolean) {
        // Unlike updateProgressState, this calls setRefreshing without comparing first, and it
        // leaves showProgress unchanged. updateNothingFoundVisibility therefore still sees the
        // previous flag.
        swipeRefreshLayout.setRefreshing(inProgress)
        if (inProgress) {
            hideNothingFound()
        }
    }

    override fun onPause() {
        super.onPause()
        updateFirstVisiblePosition()
        // Pairs with the register call in onResume so the observer is registered once per resumed
        // period. The adapter's observable rejects a second registration of the same observer.
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
    }

    override fun onResume() {
        super.onResume()
        adapter.registerAdapterDataObserver(adapterDataObserver)
        resetScrollPosition()
    }

    private fun resetScrollPosition() {
        // Only -1 triggers the scroll. A saved value such as 12 leaves the position the layout
        // manager keeps.
        if (firstCompletelyVisiblePosition == -1) {
            val layoutManager = recyclerView.getLayoutManager() as LinearLayoutManager
            layoutManager.scrollToPosition(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginMessageView = view.findViewById<MaterialTextView>(R.id.YouShouldLoginTextView)
        loginMessageView?.visibility = View.GONE
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshLayout = view.findViewById(R.id.swiper)
        nothingFoundContainer = view.findViewById(R.id.nothing_found_container)
        // The empty state starts hidden until showNothingFound or updateNothingFoundVisibility
        // reveals it.
        hideNothingFound()
        nothingFoundTitle = view.findViewById(R.id.recycler_view_nothing_found_title)
        setupSwipeRefresh()
        setupRecyclerView()
    }

    @Synchronized
    override fun sendCommand(command: ViewCommand) {
        when (command) {
            is ViewCommand.ShowBlank -> {
                // Requires the host activity to be a BaseActivity; otherwise the cast throws.
                dialogHelper.showError2(requireActivity() as BaseActivity, languageRepositoryKN.translate("reacting_to_your_own_content_is_considered_cheating"))
            }
            is ViewCommand.ShowProgress -> {
                showProgress = command.show
                updateProgressState()
            }
            is ViewCommand.ShowLoadingIndicator -> {
                // ShowLoadingIndicator sets showLogin, which controls the login message view, not
                // the refresh spinner.
                showLogin = command.show
                updateProgressState()
            }
            is ViewCommand.ShowEndOfList -> {
            }
            else -> super.sendCommand(command)
        }
    }

    /**
     * Writes the translated texts into the views. It needs onViewCreated to have run first,
     * because nothingFoundTitle is lateinit.
     */
    override fun refresh2() {
        loginMessageView?.text = languageRepositoryKN.translate("hdnca.content_only_available_for_logged_in_users")
        nothingFoundTitle.text = languageRepositoryKN.translate("there_no_threads_to_display")
    }

    protected fun updateNothingFoundVisibility(list: List<*>) {
        val isEmpty = list.isEmpty()
        val notOnRefresh = !showProgress
        // An empty list with showProgress false shows the container. An empty list while loading,
        // or any non-empty list, hides it.
        if (isEmpty && notOnRefresh) {
            if (nothingFoundContainer.visibility != View.VISIBLE) {
                showNothingFound()
            }
        } else {
            if (nothingFoundContainer.visibility == View.VISIBLE) {
                hideNothingFound()
            }
        }
    }

    protected fun disableRefresh() {
        swipeRefreshLayout.isEnabled = false
    }

    protected fun enableRefresh() {
        swipeRefreshLayout.isEnabled = true
    }

    protected fun hideNothingFound() {
        nothingFoundContainer.visibility = View.GONE
    }

    protected fun setupRecyclerView() {
        // Every cast to LinearLayoutManager in this class depends on this assignment.
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.setItemAnimator(DefaultItemAnimator())
    }

    /**
     * Must be called before onPause, onResume or any command that reaches isAdapterEmpty, because adapter is
     * lateinit and those read it.
     */
    protected fun setAdapter2(adapter: ListAdapter<*, *>) {
        this.adapter = adapter
    }

}
