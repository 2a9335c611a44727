package calendar.snapshot

import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import java.util.Calendar

// reads month, day of month and year
fun Calendar.snapshot(): DateSnapshot {
  // Argument order follows the DateSnapshot constructor: month, then day, then year.
  return DateSnapshot(month, dayOfMonth, year)
}
