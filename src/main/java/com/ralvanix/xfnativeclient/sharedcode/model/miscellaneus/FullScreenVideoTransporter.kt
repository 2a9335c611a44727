/*
 * A serializable full-screen video target that carries only the video URL.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus

import kotlinx.serialization.Serializable

@Serializable
data class FullScreenVideoTransporter (val url:String ): IFullScreenTransporter
