/*
 * Runs the app's main screen: it inflates the view binding, then wires a drawer toggle, a
 * NavController shared by the action bar and the bottom navigation, the drawer entry clicks and a
 * floating add button. Each resume first resets drawer visibility from the session state, then
 * fills the user header, then consumes any notification extras on the launching intent. Every
 * view-touching method reads binding, so it depends on onCreate having assigned it. Visible labels
 * are looked up by key through languageRepositoryKN.translate rather than read from resources.
 */
package com.ralvanix.xfnativeclient.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.prefs.RemoteApi
import app.ui.binding.MainActivityBinding
import com.ralvanix.xfnativeclient.App
import com.ralvanix.xfnativeclient.base.BaseActivity
import com.ralvanix.xfnativeclient.helpers.PostViewHelper
import com.bumptech.glide.Glide
import com.ralvanix.xfnativeclient.sharedcode.helpers.DateFormatter
import com.ralvanix.xfnativeclient.view.activities.search.SearchThreadsActivity
import com.laequitacion.app.R
import javax.inject.Inject

class MainActivity : BaseActivity() {
    /**
     * These lateinit fields are filled only by the inject(this) call in initUi; any read before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: RemoteApi

    @Inject
    lateinit var renderHelper: PostViewHelper

    @Inject
    lateinit var dateToolsKN: DateFormatter

    /**
     * Assigned in onCreate before any setup helper runs, because each of them reads views through
     * it.
     */
    private lateinit var binding: MainActivityBinding
    /**
     * Set in setupNavigation; isOnConversationsScreen reads it to pick what the add button
     * creates.
     */
    lateinit var navController: NavController

    override fun provideScreenTag(): String = MainActivity::class.java.simpleName

    override fun initUi() {
        App.accessor
            .appComponent
            .inject(this)
    }

    override fun updateMenu(menu: Menu) {
        // Retitles the first item by position, so an empty menu would throw
        // IndexOutOfBoundsException.
        menu.getItem(0).title = languageRepositoryKN.translate("search")
    }

    override fun refreshOnResume() {
        binding.run {
            loginText.text = languageRepositoryKN.translate("log_in_or_register_now")
            settingsText.text = languageRepositoryKN.translate("settings")
            logoutText.text = languageRepositoryKN.translate("nav.defaultLogOut")
            memberSinceText.text = languageRepositoryKN.translate("joined")
            privacyPolicyText.text = languageRepositoryKN.translate("privacy_policy")
            termsRulesText.text = languageRepositoryKN.translate("terms_and_rules")
            aboutText.text = languageRepositoryKN.translate("about")

            // Positions 0 to 3 must match home, forums, alerts and conversations in the bottom
            // menu; a menu with fewer than four items throws.
            bottomNavView.run {
                menu.getItem(0).title = languageRepositoryKN.translate("nav.home")
                menu.getItem(1).title = languageRepositoryKN.translate("forums")
                menu.getItem(2).title = languageRepositoryKN.translate("alerts")
                menu.getItem(3).title = languageRepositoryKN.translate("conversations")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before setupNavigation, since findNavController looks up
        // nav_host_fragment in the inflated layout.
        binding = MainActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setupDrawerToggle()
        setupNavigation()
        bindDrawerClickListeners()
        bindAddClickListener()

        updateHeaderFromOptions()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Search starts SearchThreadsActivity with request code 100; any other id returns false,
     * reporting the item as unhandled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_search -> {
                val intent =
                    Intent(this, SearchThreadsActivity::class.java)
                startActivityForResult(intent, 100)
                true
            }
            else -> {
                false
            }
        }

    override fun onResume() {
        super.onResume()
        // Visibility is reset before the header is filled, so a logged-out state hides the user
        // fields that updateUserHeader leaves untouched.
        updateMenuVisibility()
        updateUserHeader()
        handleNotificationIntent()
    }

    /**
     * For example, extras notificationThreadId=42 with no node id call openPostListById(this, 42,
     * 0), since missing int extras default to 0.
     */
    private fun handleNotificationIntent() {
        if (intent.hasExtra("notificationThreadId")) {
            val threadId = intent.getIntExtra("notificationThreadId", 0)
            val appViewNodeId = intent.getIntExtra("notificationThreadAppViewNodeId", 0)

            intentHelper.openPostListById(
                this,
                threadId,
                appViewNodeId,
            )

            // Replacing the intent with an empty one keeps later resumes from reopening the same
            // thread; it also empties the extras the conversation check below reads, so that check
            // cannot match after this branch has run.
            intent = Intent()
        }

        if (intent.hasExtra("notificationConversation")) {
            val conversationId = intent.getIntExtra("notificationConversation", 0)

            intentHelper.openConversation(this, conversationId)
            intent = Intent()
        }
    }

    private fun bindDrawerClickListeners() {
        binding.run {
            // The login entry only calls navigateHome, with no screen of its own.
            menuItemLogin.setOnClickListener { navigateHome() }

            menuItemLogout.setOnClickListener {
                logoutViewModel.doLogOut()
            }

            menuItemPrivacyPolicy.setOnClickListener {
                // Passes translation keys, not text, so ShowWebViewActivity resolves both the body
                // and the title itself.
                val bundle = Bundle().apply {
                    putString("PHRASE_ID", "privacy_policy_text")
                    putString("TITLE_ID", "privacy_policy")
                }
                val intent = Intent(this@MainActivity, ShowWebViewActivity::class.java).apply {
                    putExtras(bundle)
                }
                startActivity(intent)
            }

            menuItemTermsRules.setOnClickListener {
                val bundle = Bundle().apply {
                    putString("PHRASE_ID", "terms_rules_text")
                    putString("TITLE_ID", "terms_and_rules")
                }
                val intent = Intent(this@MainActivity, ShowWebViewActivity::class.java).apply {
                    putExtras(bundle)
                }
                startActivity(intent)
            }

            menuItemSettings.setOnClickListener {
                startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
            }

            menuItemAbout.setOnClickListener {
                startActivity(Intent(this@MainActivity, AboutActivity::class.java))
            }
        }
    }

    private fun bindAddClickListener() {
        binding.fabAdd.setOnClickListener {
            onAddItemClicked()
        }
    }

    private fun setupNavigation() {
        navController = findNavController(R.id.nav_host_fragment)

        // These four destinations count as top level, so they show the drawer icon instead of an
        // Up arrow; setDrawerLayout ties that icon to the drawer.
        val appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.home_fragment,
                R.id.forum_list,
                R.id.notifications_fragment,
                R.id.navigation_conversations
            )
        )
            .setDrawerLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener(::shouldHandleUp)
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        // Links bottom-tab selection and the controller, so picking a tab navigates and navigating
        // highlights the matching tab.
        binding.bottomNavView.setupWithNavController(navController)
    }

    private fun setupDrawerToggle() {
        // The anonymous subclass overrides nothing, so it acts as a plain toggle.
        val drawerToggle =
            object : ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                toolbar,
                R.string.general_navigation_drawer_open,
                R.string.general_navigation_drawer_close,
            ) {
            }

        drawerToggle.run {
            binding.drawerLayout.addDrawerListener(this)
            // syncState matches the toolbar indicator to the drawer's current open or closed
            // state; it runs after the listener is added.
            syncState()
        }
    }

    private fun isOnConversationsScreen(): Boolean {
        // With no current destination the id is null, so the check is false and the add button
        // takes the thread path.
        val destId = navController.currentDestination?.id
        return destId == R.id.navigation_conversations
    }

    /**
     * The floating button opens conversation creation on the conversations tab and thread creation
     * everywhere else.
     */
    private fun onAddItemClicked() {
        if (isOnConversationsScreen()) {
            permissionViewModel.onAddConversationClicked()
        } else {
            permissionViewModel.onAddThreadClicked()
        }
    }

    private fun updateUserHeader() {
        if (settingsRepository.isSessionValid()) {
            // A valid session with a null own user leaves the header as it was before.
            settingsRepository.getOwnUser()?.let { user ->
                binding.run {
                    usernameText.text = user.username
                    userEmailText.text = user.email
                    renderHelper.loadAvatar(user.avatarUrls, menuItemImage)
                    // registerDate is an Int, which DateFormatter turns into display text.
                    registeredSinceText.text = dateToolsKN.formatDateFromInt(user.registerDate)
                }
            }
        } else {
            // Only the avatar is reset to the placeholder; the name and email texts stay, hidden
            // by updateMenuVisibility.
            Glide
                .with(this)
                .load(R.drawable.avatar_placeholder)
                .fitCenter()
                .into(binding.menuItemImage)
        }
    }

    /**
     * Every toggled view is first set to its logged-out default, so moving from a valid session to
     * none hides the user entries again.
     */
    private fun updateMenuVisibility() {
        binding.run {
            menuItemSettings.visibility = View.VISIBLE
            menuItemPrivacyPolicy.visibility = View.VISIBLE
            menuItemTermsRules.visibility = View.VISIBLE
            menuItemAbout.visibility = View.VISIBLE

            userEmailText.visibility = View.GONE
            usernameText.visibility = View.GONE
            menuItemAgeContainer.visibility = View.GONE
            menuItemLogout.visibility = View.GONE
            menuItemLogin.visibility = View.GONE

            // A valid session reveals the email, name, age container and logout entries; without
            // one, only the login entry is shown.
            if (settingsRepository.isSessionValid()) {
                userEmailText.visibility = View.VISIBLE
                userEmailText.visibility = View.VISIBLE
                usernameText.visibility = View.VISIBLE
                menuItemAgeContainer.visibility = View.VISIBLE
                menuItemLogout.visibility = View.VISIBLE
            } else {
                menuItemLogin.visibility = View.VISIBLE
            }
        }
    }

    // Fallback for navigate-up: never handled here
    private fun shouldHandleUp() = false
}
