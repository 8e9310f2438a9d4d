/*
 * Wraps a SavedStateHandle and hands out the same instance through the SavedStateHandleSource
 * interface.
 */
package app.savedstate2

import androidx.lifecycle.SavedStateHandle
import app.savedstate.SavedStateHandleSource

class SavedStateHandleHolder(savedStateHandle: SavedStateHandle) : SavedStateHandleSource {

    @JvmField
    val savedStateHandle: SavedStateHandle = savedStateHandle

    override fun getSavedStateHandle(): SavedStateHandle {
        return savedStateHandle
    }
}
