package calendar.snapshot

import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import java.util.Calendar
import java.util.Locale

/**
 * The day comes from the caller, since the snapshot holds only month and year.
 */
fun MonthSnapshot.asCalendar(day: Int): Calendar {
  val calendar = Calendar.getInstance(Locale.getDefault())
  // sets year, month and day of month
  calendar.year = year
  calendar.month = month
  calendar.dayOfMonth = day
  return calendar
}

// reads month and year
fun Calendar.snapshotMonth(): MonthSnapshot {
  return MonthSnapshot(month, year)
}
