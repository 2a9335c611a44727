package app.datepicker.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.calendar.CalendarItem
import app.calendar.CalendarItem.DayOfMonth
import app.calendar.CalendarItem.WeekHeader
import app.calendar.DayOfWeek
import calendar.snapshot.DateSnapshot
import com.afollestad.date.controllers.MinMaxController
import com.afollestad.date.h_2
import com.afollestad.date.util.a
import com.afollestad.date.util.c

internal class DayCellRenderer(
  private val context: Context,
  typedArray: TypedArray,
  private val normalFont: Typeface,
  private val minMaxController: MinMaxController
) {

  private val dayTextColor = typedArray.a(h_2.A) {
    context.c(com.afollestad.date.b_2.a)
  }
  private val dimmedTextColor = typedArray.a(h_2.w) {
    val textColorSecondary = context.c(android.R.attr.textColorSecondary)
    c(textColorSecondary, DIMMED_ALPHA)
  }

  /**
   * Any value below 1 renders as an empty label, so 0 and -1 both show nothing.
   */
  private fun formatDay(day: Int): String {
    return if (day < 1) {
      ""
    } else {
      day.toString()
    }
  }

  private fun bindDay(
    day: DayOfMonth,
    rootView: View,
    textView: TextView,
    onSelection: (DayOfMonth) -> Unit
  ) {
    // Views are recycled, so background, colour, text and click listener are reset first; the
    // empty-cell branch returns early and would otherwise keep the previous day's look.
    rootView.background = null
    com.afollestad.date.util.h_2.run {
      textView.setTextColor(e(textView.context, dayTextColor))
      textView.text = formatDay(day.date)
      textView.typeface = normalFont
      textView.gravity = Gravity.CENTER
      textView.background = null
      textView.setOnClickListener(null)

      // -1 marks an empty cell
      if (day.date == -1) {
        rootView.isEnabled = false
        textView.isSelected = false
        return
      }

      // DateSnapshot takes month, day, year in that order.
      val date = DateSnapshot(day.month.month, day.date, day.month.year)
      textView.isSelected = day.isSelected

      if (minMaxController.h(date)) {
        val disabledIcon = minMaxController.f(date)
        rootView.background =
          rootView.context.b(disabledIcon, dimmedTextColor)
        rootView.isEnabled = false
      } else if (minMaxController.g(date)) {
        val disabledIcon = minMaxController.e(date)
        rootView.background = rootView.context.b(disabledIcon, dimmedTextColor)
        rootView.isEnabled = false
      } else {
        // Enabled only when the label is non-empty, so a date of 0 or below -1 reaches this branch
        // but stays unclickable.
        rootView.isEnabled = textView.text.toString().isNotEmpty()
        textView.background = c(dayTextColor)
        textView.a { onSelection(day) }
      }
    }
  }

  private fun bindDayOfWeek(dayOfWeek: DayOfWeek, textView: TextView) {
    textView.run {
      val textColorSecondary = context.c(android.R.attr.textColorSecondary)
      setTextColor(textColorSecondary)
      // The header shows just the first character of name; an empty name would throw
      // NoSuchElementException.
      text = dayOfWeek.name.first()
        .toString()
      typeface = normalFont
    }
  }

  fun bind(
    item: CalendarItem,
    rootView: View,
    textView: TextView,
    onSelection: (DayOfMonth) -> Unit
  ) {
    // Items of any other type leave the views untouched.
    if (item is WeekHeader) {
      bindDayOfWeek(item.dayOfWeek, textView)
    } else if (item is DayOfMonth) {
      bindDay(item, rootView, textView, onSelection)
    }
  }

  private companion object {
    /**
     * Alpha applied to the secondary text colour when building dimmedTextColor.
     */
    private const val DIMMED_ALPHA = 0.3f
  }
}
