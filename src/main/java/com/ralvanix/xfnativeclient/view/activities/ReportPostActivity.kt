/*
 * Shows a form for reporting a post and sends the report through the view model. The post id
 * arrives as the "POST_ID" intent extra and is kept across recreation by the @State field. All
 * visible text, including the list of reasons in the spinner, is looked up by key in
 * languageRepositoryKN. The send button passes the id, the typed message and the selected reason
 * to the view model. Commands from the view model are collected from onStart, and a ShowDone
 * command shows a thank-you dialog that closes the screen once it is dismissed.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import com.evernote.android.state.State
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.helpers.ConsentDismissListener
import com.ralvanix.xfnativeclient.viewmodel.ReportPostViewModelAdapter
import alerts.ViewCommand
import app.ui.binding.ReportPostBinding
import com.laequitacion.app.R

class ReportPostActivity : BaseActivity() {

    /**
     * The state saver writes this to the saved-instance Bundle and restores it, so the id survives
     * recreation without reading the intent again.
     */
    @State
    var POST_ID: Int = 0

    private lateinit var binding: ReportPostBinding

    val viewModel: ReportPostViewModelAdapter by viewModels()

    override fun initUi() {
        // Only performs dependency injection; the views are bound in onCreate.
        App.accessor.appComponent.inject(this)
    }

    /**
     * Synchronized on the activity, so commands arriving from the collected flow are handled one
     * at a time.
     */
    @Synchronized
    override fun handleCommand(command: ViewCommand) {
        rlogKn.logWithTag(TAG,"----> ReportPost activity recibe el  comando: " + command.javaClass.simpleName)
        if(command is ViewCommand.ShowDone){
            // The screen stays open until the user dismisses this dialog, and only then fades out;
            // any other command falls through to the base handling.
            dialogHelper.showWarning(this,
                languageRepositoryKN.getString("thank_you_for_reporting_this_content"),
                "",
                callback = object : ConsentDismissListener {
                    override fun onDismissed() {
                        finishWithFade()
                    }
                } )

        } else {
            super.handleCommand(command)
        }
    }

    /**
     * Every label and hint is fetched by key here, and the toolbar subtitle is cleared to an empty
     * string.
     */
    override fun refreshOnResume() {
        setTitle2(languageRepositoryKN.getString("report_content"))
        setSubtitle("")
        binding.subtitleText.text = languageRepositoryKN.getString("please_enter_reason_for_reporting_this_message")
        binding.titleText.text = languageRepositoryKN.getString("hdnca.report_post_please_select_reason")
        binding.bodyInputLayout.hint = languageRepositoryKN.getString("hdnca.report_post_optional_please_explain_report")
        binding.sendButton.text = languageRepositoryKN.getString("send")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReportPostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarBackgroundColor(R.color.white)
        setNavigationIconDark()

        toolbar?.setNavigationOnClickListener { onNavigateBack(it) }

        // Starts with the form visible and the progress bar hidden.
        showProgress(false)
        setupReasonSpinner()

        // Read from the intent only on the first creation; on recreation the restored value is
        // kept, and a missing extra gives 0.
        if (savedInstanceState == null) {
            POST_ID = intent.getIntExtra("POST_ID", 0)
        }

        binding.sendButton.setOnClickListener { onSendReport(it) }
    }

    override fun updateMenu(menu: Menu) {
    }


    override fun provideScreenTag(): String = ReportPostActivity::class.java.simpleName

    override fun onStart() {
        super.onStart()
        // Connects the view model's command stream to handleCommand.
        addCommandFlow(viewModel.commandKN)
    }

    private fun onNavigateBack(view: View) {
        finishWithFade()
    }

    private fun onSendReport(view: View) {
        // The cast holds because the adapter is built from a String array in setupReasonSpinner.
        val selectedReason =
            binding.reasonsSpinner.getItemAtPosition(binding.reasonsSpinner.selectedItemPosition) as String
        val message = binding.bodyInput.text.toString()
        viewModel.onReportMessageEntered(POST_ID, message, selectedReason)
    }

    private fun showProgress(progress: Boolean) {
        if (progress) {
            binding.scrollView.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.scrollView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun setupReasonSpinner() {
        // The selection is read only when Send is pressed, so no selection listener is attached.
        binding.reasonsSpinner.onItemSelectedListener = null
        val reasonsArray = languageRepositoryKN.getStringList("hdnca.report_post_reason").toTypedArray()
        binding.reasonsSpinner.adapter =
            ArrayAdapter(this, R.layout.simple_spinner_item, reasonsArray)
    }
}
