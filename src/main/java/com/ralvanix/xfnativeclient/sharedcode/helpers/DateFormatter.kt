/*
 * Declares formatting a date given as an Int or as a Long into text.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

interface DateFormatter {
    fun formatDateFromInt(dateAsInt: Int): String
    fun formatDateFromLong(dateAsLong: Long): String
}
