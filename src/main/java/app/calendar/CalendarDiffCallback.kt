/*
 * Tells DiffUtil how two lists of calendar grid cells relate, so the list can update only the
 * cells that changed. Both checks match on type first, and cells of different types never match. A
 * header is identified by its weekday, and a day cell by its month and date.
 */
package app.calendar

import androidx.recyclerview.widget.DiffUtil

class CalendarDiffCallback(
    private val oldItems: List<CalendarItem>,
    private val newItems: List<CalendarItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size


    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            oldItem is CalendarItem.WeekHeader && newItem is CalendarItem.WeekHeader -> oldItem.dayOfWeek == newItem.dayOfWeek
            oldItem is CalendarItem.DayOfMonth && newItem is CalendarItem.DayOfMonth -> oldItem.month == newItem.month && oldItem.date == newItem.date && oldItem.isSelected == newItem.isSelected
            else -> false
        }
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            oldItem is CalendarItem.WeekHeader && newItem is CalendarItem.WeekHeader -> oldItem.dayOfWeek == newItem.dayOfWeek
            // Selection is not part of identity, so toggling isSelected keeps the same cell, and
            // areContentsTheSame reports it as a content change.
            oldItem is CalendarItem.DayOfMonth && newItem is CalendarItem.DayOfMonth -> oldItem.month == newItem.month && oldItem.date == newItem.date
            else -> false
        }
    }
}
