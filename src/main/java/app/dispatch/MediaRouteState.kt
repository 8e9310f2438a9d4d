package app.dispatch

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * An index that composition observes (the Me screen's shown tab). Parcelable, so that rememberSaveable keeps it (the
 * image preview's place in the pack's list, EntryComposableProvider kind 2).
 */
class MediaRouteState(initial: Int) : MutableIntState by mutableIntStateOf(initial), Parcelable {
    /** The index (intValue) under the name app.camera.ActionRunner kind 6 reads the main screen's shown tab. */
    fun current(): Int = intValue

    /** The same index under the name app.avatars.jobs.AvatarSuspendWorker kind 11 reads a selection by (-1 for none). */
    fun selectedIndex(): Int = intValue

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(intValue)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaRouteState> {
            override fun createFromParcel(source: Parcel) = MediaRouteState(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<MediaRouteState>(size)
        }
    }
}
