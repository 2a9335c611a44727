/*
 * A serializable full-screen image target whose big image URL is optional and defaults to null.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.miscellaneus

import kotlinx.serialization.Serializable

@Serializable
data class FullScreenImageTransporter(val mediumImageUrl:String,val bigImageUrl:String?=null ):IFullScreenTransporter
