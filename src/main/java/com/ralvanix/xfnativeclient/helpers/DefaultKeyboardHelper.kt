package com.ralvanix.xfnativeclient.helpers

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/** Closes the soft keyboard that the field opened once its input is done. */
class DefaultKeyboardHelper : EditTextConfigurator {
    override fun configureEditText(editText: AppCompatEditText, activity: Activity) {
        editText.clearFocus()
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
