/*
 * Stand-in for the esafirm image picker's picked-image model (the library is not served here).
 */
package com.esafirm.imagepicker.model

class Image(val id: Long, val name: String, val path: String)
