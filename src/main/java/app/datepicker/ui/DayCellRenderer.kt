/*
 * Styles the cells of a date picker grid. Week header cells show the first letter of the day name
 * in the secondary text colour. Day cells show their number and selection state, and either a
 * dimmed out-of-range background from MinMaxController or a circular selector with a debounced
 * click. Both colours are read once from the TypedArray at construction and fall back to theme
 * attributes. bind picks the path by the item's type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import com.afollestad.date.R
import com.afollestad.date.controllers.MinMaxController
import com.afollestad.date.data.snapshot.DateSnapshot
import com.afollestad.date.util.Util
import com.afollestad.date.util.color
import com.afollestad.date.util.onClickDebounced
import com.afollestad.date.util.resolveColor
import com.afollestad.date.util.withAlpha

internal class DayCellRenderer(
  private val context: Context,
  typedArray: TypedArray,
  private val normalFont: Typeface,
  private val minMaxController: MinMaxController
) {

  /**
   * The selection colour falls back to colorAccent. It tints both the day text selector and the
   * circular background.
   */
  private val dayTextColor = typedArray.color(R.styleable.DatePicker_date_picker_selection_color) {
    context.resolveColor(R.attr.colorAccent)
  }
  /**
   * If no disabled colour is styled, the fallback is the theme's secondary text colour at
   * DIMMED_ALPHA (0.3) opacity.
   */
  private val dimmedTextColor = typedArray.color(R.styleable.DatePicker_date_picker_disabled_background_color) {
    val textColorSecondary = context.resolveColor(android.R.attr.textColorSecondary)
    textColorSecondary.withAlpha(DIMMED_ALPHA)
  }

  private fun formatDay(day: Int): String {
    // Any value below 1 becomes blank, so both 0 and -1 give "". 5 gives "5".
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
    // Every property is reset first because cells are reused. Otherwise an old background,
    // selection or click listener would carry over to the new day.
    rootView.background = null
    Util.run {
      textView.setTextColor(createTextSelector(textView.context, dayTextColor))
      textView.text = formatDay(day.date)
      textView.typeface = normalFont
      textView.gravity = Gravity.CENTER
      textView.background = null
      textView.setOnClickListener(null)

      // -1 marks an empty cell
      if (day.date == -1) {
        // This returns before any click listener is set, so tapping an empty cell does nothing.
        rootView.isEnabled = false
        textView.isSelected = false
        return
      }

      // DateSnapshot takes month, day, year in that order.
      val date = DateSnapshot(day.month.month, day.date, day.month.year)
      textView.isSelected = day.isSelected

      // The min check runs first, so a date that fails both checks gets the min-range background.
      if (minMaxController.isOutOfMinRange(date)) {
        val disabledIcon = minMaxController.getOutOfMinRangeBackgroundRes(date)
        rootView.background =
          coloredDrawable(rootView.context, disabledIcon, dimmedTextColor)
        rootView.isEnabled = false
      } else if (minMaxController.isOutOfMaxRange(date)) {
        val disabledIcon = minMaxController.getOutOfMaxRangeBackgroundRes(date)
        rootView.background = coloredDrawable(rootView.context, disabledIcon, dimmedTextColor)
        rootView.isEnabled = false
      } else {
        // A date of 0 formats as "", which leaves the cell disabled even inside the range.
        rootView.isEnabled = textView.text.toString().isNotEmpty()
        textView.background = createCircularSelector(dayTextColor)
        textView.onClickDebounced { onSelection(day) }
      }
    }
  }

  private fun bindDayOfWeek(dayOfWeek: DayOfWeek, textView: TextView) {
    textView.run {
      val textColorSecondary = context.resolveColor(android.R.attr.textColorSecondary)
      setTextColor(textColorSecondary)
      // Only the first character of the name is shown, so a name like SUNDAY gives "S", and two
      // days with the same first letter look alike.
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
    // Any other CalendarItem type matches neither branch and leaves the cell untouched.
    if (item is WeekHeader) {
      bindDayOfWeek(item.dayOfWeek, textView)
    } else if (item is DayOfMonth) {
      bindDay(item, rootView, textView, onSelection)
    }
  }

  private companion object {
    private const val DIMMED_ALPHA = 0.3f
  }
}
