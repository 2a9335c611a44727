/*
 * Holds a month and year pair, with value equality from the data class.
 */
package calendar.snapshot

data class MonthSnapshot(val month: Int, val year: Int)
