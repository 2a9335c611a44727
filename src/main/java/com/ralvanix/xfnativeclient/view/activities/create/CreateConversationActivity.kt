/*
 * Screen for writing a private conversation: either a new one with a title, a body, attachments
 * and recipients picked one at a time, or a reply once a ShowConversationInfo command carries an
 * existing conversation. Recipients live only as Chip views in chipsContainer, each holding its
 * UserDTO in the view tag, and are read back from there when posting. The conversationId from the
 * intent goes into the view model factory, and the view model then drives the screen through
 * ViewCommand objects that handleCommand turns into form or loading-state changes. Choosing the
 * post action gathers the fields and passes them to the view model.
 */
package com.ralvanix.xfnativeclient.view.activities.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.evernote.android.state.State
import com.google.android.material.chip.Chip
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO
import com.ralvanix.xfnativeclient.viewmodel.create.CreateConversationViewModelAdapter
import com.ralvanix.xfnativeclient.viewmodel.factories.CreateConversationViewModelFactory
import alerts.ViewCommand
import app.ui.binding.CreateConversationBinding
import forum.model.Conversation
import com.laequitacion.app.R
import tools.GeneralTools
import javax.inject.Inject

class CreateConversationActivity : com.ralvanix.xfnativeclient.view.activities.create.CreateActivity() {
    private lateinit var binding: CreateConversationBinding
    @State
    var conversationId: Int = 0
    private lateinit var viewModelAdapter: CreateConversationViewModelAdapter
    @Inject
    lateinit var generalTools: GeneralTools

    /**
     * The expression's value is that of setVisibility; the also block then locks title, body and
     * attachment controls while loading and unlocks them when show is false.
     */
    private fun setLoadingState(show: Boolean) = binding.progressBar.progressView.setVisibility(if (show) View.VISIBLE else View.INVISIBLE)
            .also {
                binding.body.setEnabled(!show)
                binding.title.setEnabled(!show)
                buttonAttachment.setEnabled(!show)
                recyclerViewAttachments.setEnabled(!show)
            }

    private fun addRecipientChip(user: UserDTO) {
        // The close icon removes the chip, and with it the recipient, because getRecipients only
        // reads the chips that remain in the container.
        val chip = Chip(this)
                .apply {
                    setChipBackgroundColorResource(R.color.indigo_A100)
                    setChipIconVisible(false)
                    setCheckedIconVisible(false)
                    setCloseIconVisible(true)
                    setOnCloseIconClickListener {
                        removeChip(it)
                    }
                    // getRecipients casts this tag back to UserDTO, so any Chip placed in
                    // chipsContainer must carry one.
                    setTag(user)
                    text = user.username
                }
        binding.chipsContainer.addView(chip)
    }

    private fun getRecipients(): List<UserDTO> {
        // Order follows the chips' order in the container; children that are not Chip are skipped,
        // and picking the same user twice yields two entries.
        return mutableListOf<UserDTO>()
                .apply {
                    binding.chipsContainer.children.forEach { v: View ->
                        if (v is Chip) {
                            add(v.tag as UserDTO)
                        }
                    }
                }
    }

    private fun submitConversation() {
        val title = binding.title.text.toString()
        val body = binding.body.text.toString()
        val recipients = getRecipients()
        val recipientIds = generalTools.toIds(recipients)
        // Body is passed before title, matching the adapter's parameter order.
        viewModelAdapter.onSaveConversationClicked(body, title, selectedMedia, recipientIds)
    }

    private fun bindConversation(conversation: Conversation?) {
        // A non-null conversation switches to reply mode: the title is fixed to the conversation's
        // title and recipient search is hidden.
        if (conversation != null) {
            setTitle2(languageRepositoryKN.translate("reply_to_conversation"))
            setSubtitle(conversation.title)
            binding.title.setText(conversation.title)
            binding.title.setEnabled(false)
            binding.searchContainer.setVisibility(View.GONE)
            binding.recipients.setVisibility(View.GONE)
            binding.titleInputLayout.setVisibility(View.GONE)
        } else {
            binding.title.setEnabled(true)
        }
    }

    private fun removeChip(chip: View) =
            binding.chipsContainer.removeView(chip)

    private fun setupSendListener() {
        binding.searchButton.setOnClickListener {
            intentHelper.openSearchUser(this)
        }
    }

    public override fun initUi() =
            App.accessor.appComponent.inject(this)


    /**
     * Runs on the activity's lock, so commands are handled one at a time; any command not matched
     * here goes to the base class.
     */
    @Synchronized
    public override fun handleCommand(command: ViewCommand) {
        if (command is ViewCommand.ShowConversationInfo) {
            bindConversation(command.conversation)
        } else if (command is ViewCommand.ShowProgress) {
            setLoadingState(command.show)
        } else
            super.handleCommand(command)
    }

    public override fun updateMenu(menu: Menu) {
        val s = languageRepositoryKN.translate("post_verb")
        // Expects the inflated menu to hold at least one item, at index 0.
        menu.getItem(0).setTitle(s)
    }

    public override fun refreshOnResume() {
        setTitle2(languageRepositoryKN.translate("conversation"))
        setSubtitle(languageRepositoryKN.translate("start_new_conversation"))
        binding.titleInputLayout.setHint(languageRepositoryKN.translate("title"))
        binding.bodyInputLayout.setHint(languageRepositoryKN.translate("message"))
        binding.recipients.setText(languageRepositoryKN.translate("recipients"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A user was picked: add them as a recipient chip
        if (requestCode == 8 && resultCode == Activity.RESULT_OK && data != null) {
            val str = data.getStringExtra("user").toString()
            val user: UserDTO = jsonUtils.parseUser(str)
            addRecipientChip(user)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAutoCompleteInputType(binding.title)
        setCapitalizedInputType(binding.body)
        // On recreation the intent is not read again, so the value kept through the @State field
        // stands.
        if (savedInstanceState == null)
            conversationId = intent.getIntExtra("CONVERSATION_ID", 0)
        setToolbarBackgroundColor(R.color.white)
        // The default result is cancel, so leaving through the toolbar or back reports cancel
        // unless a later call changes it.
        setResult(Activity.RESULT_CANCELED)
        setupToolbar()
        toolbar?.setNavigationOnClickListener {
            finish()
        }
        val factory = CreateConversationViewModelFactory(App.instance, conversationId)
        // ViewModelProvider returns the same instance across configuration changes, so
        // conversationId reaches the factory only when the view model is first created.
        viewModelAdapter = ViewModelProvider(this, factory).get(CreateConversationViewModelAdapter::class.java)
        bindAttachButton()
        setupSendListener()
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.menu_create, menu)
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.action_post) {
            submitConversation()
        }
        // Every item is reported as handled, including ones other than action_post.
        return true
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onStart() {
        super.onStart()
        // viewModelAdapter is set in onCreate, which always runs before onStart.
        addCommandFlow(viewModelAdapter.commandKN)
        addStopMethod(viewModelAdapter::onStop)
    }

    override fun provideScreenTag(): String {
        return CreateConversationActivity::class.java.simpleName
    }
}
