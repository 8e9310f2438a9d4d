/*
 * Hands the wrapped SavedStateHandle to SavedStateHandleProvider so arguments are read from it.
 */
package app.navargs

import androidx.lifecycle.SavedStateHandle

class SavedStateHandleArguments(private val savedStateHandle: SavedStateHandle) : SavedStateHandleProvider {
    override fun getSavedStateHandle(): SavedStateHandle {
        return savedStateHandle
    }
}
