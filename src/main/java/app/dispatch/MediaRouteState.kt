package app.dispatch

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** An index that composition observes (the Me screen's shown tab). */
class MediaRouteState(initial: Int) : MutableIntState by mutableIntStateOf(initial)
