/*
 * Declares one hook that configures an AppCompatEditText given its host Activity.
 */
package com.ralvanix.xfnativeclient.helpers

import android.app.Activity
import androidx.appcompat.widget.AppCompatEditText

interface EditTextConfigurator {
    fun configureEditText(editText: AppCompatEditText, activity: Activity)
}
