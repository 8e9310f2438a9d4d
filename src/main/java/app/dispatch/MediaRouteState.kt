package app.dispatch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** An index that composition observes (the Me screen's shown tab). */
class MediaRouteState(initial: Int) : MutableIntState by mutableIntStateOf(initial) {
    /** The index (intValue) under the name app.camera.ActionRunner kind 6 reads the main screen's shown tab. */
    fun current(): Int = intValue

    /** The same index under the name app.avatars.jobs.AvatarSuspendWorker kind 11 reads a selection by (-1 for none). */
    fun selectedIndex(): Int = intValue
}
