/*
 * Holds a date as plain month, day and year integers, compares two of them in date order, and
 * turns one back into a Calendar in the default locale.
 */
package calendar.snapshot

import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import java.util.Calendar
import java.util.Locale

data class DateSnapshot(val month: Int, val day: Int, val year: Int) {

  // Orders by year, then month, then day.
  operator fun compareTo(other: DateSnapshot): Int {
    if (month == other.month && year == other.year && day == other.day) return 0
    if (year < other.year) return -1
    else if (year == other.year) {
      if (month < other.month) {
        return -1
      } else if (month == other.month) {
        if (day < other.day) return -1
      }
    }

    // Reached only when this date is later, e.g. year 2024, month 3, day 5 against 2024, 3, 4
    // passes every earlier check and returns 1.
    return 1
  }

  fun toCalendar(): Calendar {
    val calendar = Calendar.getInstance(Locale.getDefault())
    // sets year, month and day of month
    calendar.year = year
    calendar.month = month
    calendar.dayOfMonth = day
    return calendar
  }
}
