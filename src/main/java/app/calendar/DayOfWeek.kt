/*
 * Seven days starting from Sunday, so SUNDAY has ordinal 0 and SATURDAY ordinal 6.
 */
package app.calendar

/** A weekday. */
enum class DayOfWeek {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
}
