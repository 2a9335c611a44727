/*
 * Carries a view's selected Calendar through Android state saving: writeToParcel stores the
 * superclass state and then the date as a Serializable, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package app.calendar.state

import android.os.Parcel
import android.os.Parcelable
import android.view.View

import java.util.Calendar

class CalendarSavedState : View.BaseSavedState {

    var selectedDate: Calendar? = null
        private set

    constructor(selectedDate: Calendar?, superState: Parcelable?) : super(superState) {
        this.selectedDate = selectedDate
    }

    constructor(source: Parcel) : super(source) {
        // A null or non-Calendar value reads back as null rather than throwing.
        selectedDate = source.readSerializable() as? Calendar
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeSerializable(selectedDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarSavedState> {
        override fun createFromParcel(parcel: Parcel): CalendarSavedState {
            return CalendarSavedState(parcel)
        }

        override fun newArray(size: Int): Array<CalendarSavedState?> {
            return arrayOfNulls(size)
        }
    }
}
