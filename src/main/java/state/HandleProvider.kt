package state

import androidx.lifecycle.SavedStateHandle

/** A screen's arguments holder that hands out its SavedStateHandle. */
interface HandleProvider {
    fun getHandle(): SavedStateHandle
}
