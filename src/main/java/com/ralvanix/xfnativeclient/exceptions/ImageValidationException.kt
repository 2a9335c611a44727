/*
 * Exception that carries the selected media item that failed validation, together with its
 * message.
 */
package com.ralvanix.xfnativeclient.exceptions

import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia

class ImageValidationException(val image: CustomSelectedMedia, message: String) : Exception(message)
