package calendar.snapshot

import com.afollestad.date.a_2
import java.util.Calendar

// reads month, day of month and year
fun Calendar.snapshot(): DateSnapshot {
  // Argument order follows the DateSnapshot constructor: month, then day, then year.
  return DateSnapshot(a_2.d(this), a_2.b(this), a_2.f(this))
}
