/*
 * Shows the settings screen, where the user picks a language, turns analytics and crash reporting
 * on or off, and opens the personalized-ads consent flow. The view model sends ViewCommand objects
 * that handleCommand turns into calls to populateLanguages, showProgress or applySettings, and all
 * other commands go to BaseActivity. Changes the user makes go back to the view model through
 * onSettingsAdjusted and onLanguageSelected. Programmatic updates detach the relevant listeners
 * first, so only real user actions reach the view model. Labels are read from languageRepositoryKN
 * in refreshOnResume, which runs again after the language list is rebuilt.
 */
package com.ralvanix.xfnativeclient.view.activities

import alerts.SettingsInViewTransporter
import alerts.ViewCommand
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.helpers.ActivityOperation
import com.ralvanix.xfnativeclient.helpers.ConsentDismissListener
import com.ralvanix.xfnativeclient.viewmodel.SettingsViewModelAdapter
import app.ui.binding.SettingsBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import forum.model.Language

class SettingsActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener
{
   private lateinit var binding:SettingsBinding

   @Inject
   lateinit var admobConsentHelper: ActivityOperation
   val viewModel:SettingsViewModelAdapter by viewModels()
   // The switches report to onCheckedChanged through this activity, and applySettings calls this
   // again to reattach them after clearCheckListeners.
   private fun setupListeners()
   {
     binding.crashReportsSwitch.setOnCheckedChangeListener(this)
     binding.analyticsSwitch.setOnCheckedChangeListener(this)
     binding.personalizedAdsButton.setOnClickListener{onConsentButtonClick(it)}
   }

   private fun onConsentButtonClick(view:View)
   {
        // Runs on the main dispatcher because the consent helper receives this activity. Any
        // exception is logged and shown in a dialog whose dismiss callback does nothing.
        lifecycleScope.launch(Dispatchers.Main) {

            try
            {
                admobConsentHelper.run(this@SettingsActivity)
            }
            catch (e: Exception)
            {
                rlogKn.logException(TAG,e)

                dialogHelper.showThrowable(this@SettingsActivity,e, object :ConsentDismissListener{
                    override fun onDismissed()
                {

                }
                })

            }

        }


   }

   private fun onNavigationClick(view: View)
   {
       finishWithFade()
   }

   // Exactly one of the content scroll view and the progress bar is visible at a time.
   private fun showProgress(inProgress:Boolean)
   {
       if(inProgress)
       {
          binding.scrollView.visibility = View.GONE
          binding.progressBar.visibility = View.VISIBLE

       } else
       {
           binding.scrollView.visibility = View.VISIBLE
           binding.progressBar.visibility = View.GONE
       }
   }


    private fun applySettings(settings: SettingsInViewTransporter)
    {
        // Detach listeners so setting the switches here is not reported back as a user change
        clearCheckListeners()
        binding.analyticsSwitch.isChecked    = settings.analyticaEnabled
        binding.crashReportsSwitch.isChecked = settings.crashlyticsEnabled
        setupListeners()

    }

   private fun populateLanguages(selectedLanguageId:Int, languages:List<Language>)
   {
        // The old listener is removed so that swapping the adapter and setting the selection is
        // not sent to the view model.
        binding.languageSpinner.onItemSelectedListener = null

        binding.languageSpinner.adapter = ArrayAdapter(this,com.laequitacion.app.R.layout.simple_spinner_item,languages.map { it.title }.toTypedArray())

        // position holds the last selection the listener knows about. The new listener compares
        // against it, so a callback for the item that is already selected is ignored. Only a move
        // to a different index, for example from 0 to 2, stores the new index and calls
        // onLanguageSelected.
        var position = languages.indexOfFirst { it.id == selectedLanguageId }

        binding.languageSpinner.setSelection(position)

        binding.languageSpinner.onItemSelectedListener = object:AdapterView.OnItemSelectedListener
        {
            override fun onItemSelected(p0:AdapterView<*>?,p1:View?,pos:Int,p3:Long)
            {
                if(pos != position)
                {
                    position = pos
                    viewModel.onLanguageSelected(languages[pos])
                }

            }
            override fun onNothingSelected(p0:AdapterView<*>?){}

        }
    }

   private fun clearCheckListeners()
   {
        binding.crashReportsSwitch.setOnCheckedChangeListener(null)
        binding.analyticsSwitch.setOnCheckedChangeListener(null)
   }

    ///BASE

  override fun initUi(){App.appComponent.inject(this)}

  // handleCommand runs under this activity's monitor, so two commands are never handled at the
  // same time.
  @Synchronized
  override fun handleCommand(command: ViewCommand)
  {

    rlogKn.logWithTag(TAG, "----> Settings activity recibe el  comando: ${command.javaClass.simpleName}")

    when(command)
    {

      is ViewCommand.ShowLanguageChooser -> {populateLanguages(command.selectedLanguageId,command.languages);  refreshOnResume()}
      is ViewCommand.ShowProgress -> showProgress(command.show)
      is ViewCommand.ShowSettings -> applySettings(command.settings)
      else -> super.handleCommand(command)

    }
  }

  override fun provideScreenTag(): String = SettingsActivity::class.java.simpleName
  override fun refreshOnResume()
  {
      updateHeaderFromOptions()

      setSubtitle(languageRepositoryKN.getPhrase("settings"))
      binding.languageTitle.text = languageRepositoryKN.getPhrase("language")
      binding.privacyTitle.text  = languageRepositoryKN.getPhrase("hdnca.privacy")

      binding.admobTitle.text = languageRepositoryKN.getPhrase("hdnca.settings_personalized_ads_title")

      binding.admobSummary.text = languageRepositoryKN.getPhrase("hdnca.settings_personalized_ads_description")

      binding.crashlyticsTitle.text = languageRepositoryKN.getPhrase("hdnca.settings_crash_reporting_title")

      binding.crashlyticsSummary.text = languageRepositoryKN.getPhrase("hdnca.settings_crash_reporting_description")

      binding.analyticsTitle.text = languageRepositoryKN.getPhrase("hdnca.settings_analytics_title")

      binding.analyticsSummary.text = languageRepositoryKN.getPhrase("hdnca.settings_analytics_description")



  }

  override fun updateMenu(menu:Menu){}

  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean)
  {

     // Both switches are read here instead of the isChecked argument, so the view model always
     // gets the full pair no matter which switch fired.
     val analyticsEnabled = binding.analyticsSwitch.isChecked
     val crashlyticsEnabled = binding.crashReportsSwitch.isChecked
     val u = SettingsInViewTransporter(analyticsEnabled,crashlyticsEnabled)

     viewModel.onSettingsAdjusted(u)

  }

  override fun onCreate(savedInstanceState:Bundle?)
  {
      super.onCreate(savedInstanceState)

      binding = SettingsBinding.inflate(layoutInflater)
      val view = binding.root
      setContentView(view)

      setToolbarBackgroundColor(com.laequitacion.app.R.color.white)
      setNavigationIconDark()
      // The screen starts with its content showing until a ShowProgress command says otherwise.
      showProgress(false)
      toolbar?.setNavigationOnClickListener { onNavigationClick(it) }

  }

  override fun onPause() { super.onPause() }

  override fun onStart()
  {
      super.onStart()

      // The command flow and the view model's onStop are registered with BaseActivity on every
      // start, not once in onCreate.
      addCommandFlow(viewModel.commandKN)

      addStopMethod(viewModel::onStop)

  }

}
