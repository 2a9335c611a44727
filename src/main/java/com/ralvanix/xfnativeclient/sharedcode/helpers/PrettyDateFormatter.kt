/*
 * Formats timestamps for display: seconds become relative phrases from PrettyTime, and
 * milliseconds become a default-locale date.
 */
package com.ralvanix.xfnativeclient.sharedcode.helpers

import org.ocpsoft.prettytime.PrettyTime
import java.text.DateFormat
import java.util.Date

class PrettyDateFormatter : DateFormatter {
    private val prettyTime: PrettyTime = PrettyTime()

    /**
     * toLong before multiplying avoids Int overflow for values such as 1,700,000,000 seconds.
     */
    override fun formatDateFromInt(dateAsInt: Int): String {
        // Seconds to milliseconds
        val date = Date(dateAsInt.toLong() * 1000)
        return prettyTime.format(date)
    }

    override fun formatDateFromLong(dateAsLong: Long): String {
        return DateFormat.getDateInstance().format(Date(dateAsLong))
    }
}
