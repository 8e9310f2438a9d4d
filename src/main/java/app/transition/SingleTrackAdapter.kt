package app.transition

import androidx.navigation.NavigatorState

/** A navigator holding one back stack (ActionRunner kind 12 pops an entry from it). */
interface SingleTrackAdapter {
    fun entryState(): NavigatorState
}
