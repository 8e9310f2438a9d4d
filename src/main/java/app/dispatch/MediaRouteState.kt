package app.dispatch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** An index that composition observes (the Me screen's shown tab). */
class MediaRouteState(initial: Int) : MutableIntState by mutableIntStateOf(initial) {
    /** The index (intValue) under the name app.camera.ActionRunner kind 6 reads the main screen's shown tab. */
    fun current(): Int = intValue
}
