package com.ralvanix.xfnativeclient.helpers

import android.app.Activity
import androidx.appcompat.widget.k_2

interface EditTextConfigurator {
    /**
     * The host activity is passed in alongside the field that is being configured.
     */
    fun configureEditText(editText: k_2, activity: Activity)
}
