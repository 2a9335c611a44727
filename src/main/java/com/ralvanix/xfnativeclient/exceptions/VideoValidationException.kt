/*
 * Exception that carries the selected media item, exposed through its image property, together
 * with its message.
 */
package com.ralvanix.xfnativeclient.exceptions

import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia

class VideoValidationException(val image: CustomSelectedMedia, message: String) : Exception(message)
