package calendar.snapshot

import com.afollestad.date.a_2
import java.util.Calendar
import java.util.Locale

/**
 * The day comes from the caller, since the snapshot holds only month and year.
 */
fun MonthSnapshot.asCalendar(day: Int): Calendar {
  val calendar = Calendar.getInstance(Locale.getDefault())
  // sets year, month and day of month
  a_2.j(calendar, year)
  a_2.i(calendar, month)
  a_2.h(calendar, day)
  return calendar
}

// reads month and year
fun Calendar.snapshotMonth(): MonthSnapshot {
  return MonthSnapshot(a_2.d(this), a_2.f(this))
}
