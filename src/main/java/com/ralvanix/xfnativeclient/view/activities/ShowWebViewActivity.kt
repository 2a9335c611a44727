/*
 * Shows a phrase from the language repository as web content, with another phrase used as the
 * toolbar subtitle. The intent extras PHRASE_ID and TITLE_ID give the two phrase keys, and @State
 * keeps them across recreation. The phrase text is passed to PostViewHelper, which fills the
 * WebView.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.View
import com.evernote.android.state.State
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.helpers.PostViewHelper
import app.ui.binding.ShowWebViewBinding
import javax.inject.Inject

class ShowWebViewActivity:BaseActivity()
{

  companion object

  private lateinit var binding: ShowWebViewBinding
  @Inject lateinit var renderHelper:PostViewHelper
  @State var phraseId = ""
  @State var titleId  = ""

  private fun onNavigationClick(view: View){finishWithFade()}
  override  fun initUi(){App.appComponent.inject(this)}
  override fun refreshOnResume(){setSubtitle(languageRepositoryKN.getPhrase(titleId))}
  override fun provideScreenTag(): String = ShowWebViewActivity::class.java.simpleName
  @SuppressLint("SetJavaScriptEnabled") override fun onCreate(savedInstanceState: Bundle?)
  {
    super.onCreate(savedInstanceState)

    binding = ShowWebViewBinding.inflate(layoutInflater)
    val view = binding.root

    setContentView(view)
    if (savedInstanceState == null)
    {
      // getStringExtra can return null, and toString() then turns a missing extra into the key
      // "null" instead of failing.
      phraseId = intent.getStringExtra("PHRASE_ID").toString()
      titleId  = intent.getStringExtra("TITLE_ID").toString()
    }

    updateHeaderFromOptions()
    setToolbarBackgroundColor(com.laequitacion.app.R.color.white)

    setNavigationIconDark()

    toolbar?.setNavigationOnClickListener { onNavigationClick(it) }

    val body = languageRepositoryKN.getPhrase(phraseId)

    // JavaScript is turned on before prepareWebView runs, so the content it loads can run scripts.
    binding.webviewShowPhrase.settings.javaScriptEnabled = true

    renderHelper.prepareWebView(binding.webviewShowPhrase,body)
   }
  override fun updateMenu(menu:Menu){}
  }
