/*
 * Declares checks that decide whether a selected image or video may be used, given the options
 * object passed with it.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.OptionsDTO

interface MediaSelectionValidator {
    fun isImageAllowed(it: CustomSelectedMedia, options: OptionsDTO): Boolean
    fun isVideoAllowed(it: CustomSelectedMedia, options: OptionsDTO): Boolean
}
