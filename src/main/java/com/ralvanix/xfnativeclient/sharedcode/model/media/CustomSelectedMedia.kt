/*
 * A selected media item whose id and original path are fixed, while its other fields are mutable
 * and the optional ones default to empty strings or false.
 */
package com.ralvanix.xfnativeclient.sharedcode.model.media

open class CustomSelectedMedia(val id:Long,
                          var name:String,
                          val pathOriginal:String,
                          var pathCompressed:String="",
                          var uploaded:Boolean=false,
                          var isVideo:Boolean=false,
                          var pathToVideoThumbnail:String=""
)
