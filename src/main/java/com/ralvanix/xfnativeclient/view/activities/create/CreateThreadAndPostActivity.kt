/*
 * Shows a compose screen that posts either a new thread in a node or a reply to an existing
 * thread, depending on whether the view model reports a thread. onCreate takes the node id, thread
 * id and ordering flag from the launch intent and passes them to a view model factory. The view
 * model answers through a command flow that handleCommand turns into UI changes. The post menu
 * action sends the typed text and selected media back to the view model.
 */
package com.ralvanix.xfnativeclient.view.activities.create

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evernote.android.state.State
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.viewmodel.create.CreateThreadAndPostViewModelAdapter
import com.ralvanix.xfnativeclient.viewmodel.factories.CreateThreadAndPostViewModelFactory
import alerts.ViewCommand
import app.ui.binding.CreateThreadBinding

class CreateThreadAndPostActivity : CreateActivity() {

  private lateinit var binding: CreateThreadBinding
  private lateinit var viewModel: CreateThreadAndPostViewModelAdapter

  @State
  var nodeId = 0

  @State
  var threadId = 0

  @State
  var oldFirst = true

  override fun provideScreenTag(): String {
    return CreateThreadAndPostActivity::class.java.simpleName
  }

  override fun initUi() {
    App.accessor.appComponent.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = CreateThreadBinding.inflate(layoutInflater)
    val view = binding.root
    setContentView(view)
    setAutoCompleteInputType(binding.etPostTitle)
    setCapitalizedInputType(binding.etPostBody)
    // The fields marked State are restored after recreation, so the intent extras are read only on
    // first launch and never overwrite restored values.
    if (savedInstanceState == null) {
      nodeId = intent.getIntExtra("NODE_ID", 0)
      threadId = intent.getIntExtra("THREAD_LOCAL_ID", 0)
      oldFirst = intent.getBooleanExtra("OLD_FIRST", true)
    }
    setToolbarBackgroundColor(com.laequitacion.app.R.color.white)
    // The result starts as canceled, so closing the screen through the toolbar or back reports
    // cancellation unless something later changes it.
    setResult(Activity.RESULT_CANCELED)
    setupToolbar()
    toolbar?.setNavigationOnClickListener { finish() }
    val vmFactory = CreateThreadAndPostViewModelFactory(
      App.instance,
      nodeId,
      threadId,
      oldFirst
    )
    // ViewModelProvider returns the existing view model after a configuration change, so the
    // factory arguments only take effect when it is first created.
    viewModel = ViewModelProvider(this, vmFactory).get(CreateThreadAndPostViewModelAdapter::class.java)
    bindAttachButton()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(com.laequitacion.app.R.menu.menu_create, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      com.laequitacion.app.R.id.action_post -> {
        val title = binding.etPostTitle.text.toString()
        val body = binding.etPostBody.text.toString()
        // Body is passed before title, matching the view model method's parameter order.
        viewModel.onSaveThreadClicked(body, title, selectedMedia)
        return true
      }
      else ->
        return true
    }
  }

  override fun onPause() {
    super.onPause()
  }

  override fun onStart() {
    super.onStart()
    // The subscription is made in onStart, after onCreate has assigned viewModel; an earlier call
    // would hit the uninitialized lateinit.
    addCommandFlow(viewModel.commandKN)
    addStopMethod(OnStopReference(viewModel!!))
  }

  // Forwards the screen's stop event to the view model.
  private class OnStopReference(var viewModel: CreateThreadAndPostViewModelAdapter)
    : kotlin.Function0<Unit> {

    override fun invoke() {
      viewModel.onStop()
    }

  }

  @Synchronized
  override fun handleCommand(command: ViewCommand) {
    // The pair holds the node first and a nullable thread second; a thread means reply mode, so
    // the title field is hidden and the hint changes.
    if (command is ViewCommand.ShowNodePair){
      val thread = command.pair.second
      val node = command.pair.first
      binding.etPostTitle.setText(thread?.title)
      if (thread != null) {
        setTitle2(languageRepositoryKN.translate("reply_to_thread"))
        setSubtitle(thread.title)
        binding.bodyInputLayout.hint = languageRepositoryKN.translate("reply_placeholder")
        binding.titleInputLayout.visibility = View.GONE
      } else {
        setSubtitle(node.title)
        binding.etPostTitle.isEnabled = true
      }
    }else if (command is ViewCommand.ShowProgress){
      // Inputs stay disabled for as long as the progress view shows, so the text cannot be edited
      // during a post.
      setLoading(command.show)
    }else{
      super.handleCommand(command)
    }
  }

  private fun setLoading(b: Boolean){
    // INVISIBLE rather than GONE keeps the progress view's space in the layout.
    binding.progressBar.progressView.visibility = if (b) View.VISIBLE else View.INVISIBLE
    binding.etPostBody.isEnabled = !b
    binding.etPostTitle.isEnabled = !b
    buttonAttachment.isEnabled = !b
    recyclerViewAttachments.isEnabled = !b
  }

  override fun updateMenu(menu: Menu) {
    val t = languageRepositoryKN.translate("post_verb")
    // Expects the post action to be the first item inflated from the create menu.
    menu.getItem(0).title = t
  }

  override fun refreshOnResume() {
    setTitle2(languageRepositoryKN.translate("new_thread"))
    binding.titleInputLayout.hint = languageRepositoryKN.translate("new_thread_title")
    binding.bodyInputLayout.hint = languageRepositoryKN.translate("message")
  }

}
