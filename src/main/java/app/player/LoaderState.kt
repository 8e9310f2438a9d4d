/*
 * Holds a loader's status, start time and total duration, and writes them to a Parcel as enum
 * name, long and int, the order LoaderStateCreator reads them back in.
 */
package app.player

import android.os.Parcel
import android.os.Parcelable

data class LoaderState(
    val status: LoaderStatus,
    val startTime: Long,
    val totalDuration: Int
) : Parcelable {

    fun withStatus(newStatus: LoaderStatus): LoaderState {
        return copy(status = newStatus)
    }

    /**
     * The default is IDLE, with zero start time and zero duration.
     */
    constructor(): this(LoaderStatus.IDLE, 0L, 0)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeLong(startTime)
        dest.writeInt(totalDuration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoaderState> = LoaderStateCreator()
    }
}
