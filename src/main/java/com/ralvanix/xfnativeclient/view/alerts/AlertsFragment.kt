/*
 * Shows the user's alerts in a recycler list driven by a view model. The adapter is built in
 * onCreate and sends taps to the view model. onViewCreated attaches the adapter and feeds it the
 * item flow, and onStart registers the view model's command flow and stop callback. Thread-view
 * commands open the thread in sendCommand, and pull-to-refresh reaches the view model through
 * reloadData.
 */
package com.ralvanix.xfnativeclient.view.alerts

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
import app.ui.binding.AlertsListBinding
import alerts.ViewCommand
import app.notifications.NotificationAdapter
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseRecyclerViewFragment
import com.ralvanix.xfnativeclient.helpers.PostViewHelper
import com.ralvanix.xfnativeclient.viewmodel.AlertsViewModelAdapter
import com.laequitacion.app.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Displays a list of user alerts.
 */

class AlertsFragment : BaseRecyclerViewFragment()
{
	// Adapters
	private lateinit var adapter: NotificationAdapter

	protected val viewModel: AlertsViewModelAdapter by viewModels()

	// Binding (avoid leaks by clearing in onDestroyView)
	private var binding: AlertsListBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Inflate with a parent container for correct layout params
		binding = AlertsListBinding.inflate(inflater, container, /* attachToRoot = */ false)
		return binding?.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	@Inject
	lateinit var renderHelper: PostViewHelper

	private fun tintPushIcon()
	{
		// Safe calls are needed because binding is null between onDestroyView and the next
		// onCreateView.
		binding?.recycler?.emptyImage?.setImageResource(R.drawable.ic_push_notification)
		binding?.recycler?.emptyImage?.setColorFilter(renderHelper.getColor2(R.color.grey_600))
	}

	private fun setMenuTitles(menu: Menu) {
		// Titles are set by position, so index 0 and index 1 must match the item order in
		// menu_notifications. A menu with fewer than two items makes getItem throw.
		menu.getItem(0).title = languageRepositoryKN.translate("search")
		menu.getItem(1).title = languageRepositoryKN.translate("mark_read")
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.action_mark_all_notifications_read) markAllRead()
		return true
	}

	private fun markAllRead()
	{

	}

	// --- lifecycle to operate with viewModel ---
	override fun onStart()
	{
		super.onStart()
		// Runs on every start, so these are registered again after each stop.
		addCommandFlow(viewModel.commandKN)
		addStopCallback(viewModel::onStop)
		setAdapter2(adapter)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setHasOptionsMenu(true)
		recyclerView.adapter = adapter
		enableRefresh()
		tintPushIcon()
		viewLifecycleOwner.lifecycleScope.launch {
			// Collects only while the view is resumed and restarts on each resume. Each list
			// replaces the adapter contents and updates the nothing-found state.
			viewModel.itemsFlow
				.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
				.collect { alerts ->
					adapter.submitList(alerts)
					updateNothingFoundVisibility(alerts)
				}
		}
	}

	override fun initialize()
	{
        App.appComponent.inject(this)
	}

	@Synchronized
	override fun sendCommand(command: ViewCommand)
	{
		when (command)
		{
			// Open the thread view carried by the command
			is ViewCommand.ShowThreadView -> intentHelper.openThreadPostsFromFragment(this, command.threadView)
			else -> super.sendCommand(command)
		}
	}

	override fun refresh2() {
		super.refresh2()
	}

	override fun reloadData() {
		viewModel.onRefreshPulled()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Built before any view callback because onViewCreated and onStart read this lateinit
		// adapter, which would throw if it were unset.
		adapter = NotificationAdapter(
			onUserAlertSelected = { alert ->
				viewModel.onUserAlertSelected(alert)
			}
		)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_notifications, menu)
		setMenuTitles(menu)
	}

}
