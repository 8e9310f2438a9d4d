/*
 * Rebuilds a LoaderState by reading the status name, start time and duration in the order
 * writeToParcel wrote them; a null or unknown name throws.
 */
package app.player

import android.os.Parcel
import android.os.Parcelable

class LoaderStateCreator : Parcelable.Creator<LoaderState> {
    override fun createFromParcel(parcel: Parcel): LoaderState {
        return LoaderState(
            LoaderStatus.valueOf(parcel.readString()!!),
            parcel.readLong(),
            parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<LoaderState?> {
        return arrayOfNulls(size)
    }
}
