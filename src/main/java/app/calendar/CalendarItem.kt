/*
 * Models the calendar grid's two cell kinds: weekday header labels and day cells holding weekday,
 * month, date and selection state.
 */
package app.calendar

import calendar.snapshot.MonthSnapshot

sealed class CalendarItem {
    data class WeekHeader(val dayOfWeek: DayOfWeek) : CalendarItem()
    data class DayOfMonth(
        val dayOfWeek: DayOfWeek,
        val month: MonthSnapshot,
        val date: Int = -1,
        val isSelected: Boolean = false
    ) : CalendarItem()
}
