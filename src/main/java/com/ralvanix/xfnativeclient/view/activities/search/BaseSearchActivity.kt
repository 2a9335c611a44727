/*
 * Provides a shared search screen that inflates the search layout, lets a subclass set up its
 * result list, and turns typing into debounced queries handed to the subclass through
 * onSearchQuery. Every text change restarts a one-second timer, so only the text present when
 * typing pauses gets searched. The screen reports a cancelled result unless a subclass sets
 * another before finishing.
 */
package com.ralvanix.xfnativeclient.view.activities.search

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.textfield.TextInputEditText
import com.ralvanix.xfnativeclient.base.BaseActivity
import app.ui.binding.SearchCustomBinding
import java.util.Timer
import java.util.TimerTask

abstract class BaseSearchActivity : BaseActivity() {

    /**
     * Inflated in onCreate before either abstract hook runs, so subclasses may use it from
     * setupRecyclerView onward.
     */
    protected lateinit var binding: SearchCustomBinding

    /**
     * Holds the pending debounce; it is replaced on every keystroke and cleared in onDestroy.
     */
    private var searchTimer: Timer? = null

    /**
     * Responsible for setting up the results RecyclerView
     */
    protected abstract fun setupRecyclerView()

    /**
     * Called with the query once typing in [binding.searchInput] has paused for a second
     */
    protected abstract fun onSearchQuery(query: String)

    private fun hideKeyboard(editText: TextInputEditText) {
        val imm: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun onNavigationClick(view: View) {
        finishWithFade()
    }

    private fun addSearchWatcher() {

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()

                // A cancelled Timer cannot schedule again, so the old one is dropped and a fresh
                // one made; typing a then b within a second cancels the search for a, and only ab
                // is sent.
                searchTimer?.cancel()
                searchTimer?.purge()
                searchTimer = Timer()

                searchTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        // Runs on the Timer's own background thread, not the main thread.
                        onSearchQuery(query)
                        hideKeyboard(binding.searchInput)
                    }
                }, 1000)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun provideScreenTag(): String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SearchCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)

        updateHeaderFromOptions()
        setNavigationIconDark()

        setupRecyclerView()
        addSearchWatcher()

        // Default outcome if the user leaves without choosing anything; subclasses may replace it
        // before finishing.
        setResult(Activity.RESULT_CANCELED)

        toolbar?.setNavigationOnClickListener { onNavigationClick(it) }
    }

    override fun onDestroy() {
        // Stops a pending search from firing after the screen is gone.
        searchTimer?.cancel()
        searchTimer = null
        super.onDestroy()
    }
}
