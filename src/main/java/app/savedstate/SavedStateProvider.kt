package app.savedstate

import androidx.lifecycle.SavedStateHandle

/**
 * Provides a [SavedStateHandle]
 *
 * @property savedStateHandle is a library provided handle that gives access to the saved state. You can write and read from.
 */
class SavedStateProvider
/**
 * Every call returns this same injected handle, so all callers share its state.
 */
constructor(
    private val savedStateHandle: SavedStateHandle
) : SavedStateHolder {

    /**
     * @return [SavedStateHandle]
     * @see SavedStateHolder.getSavedStateHandle
     */
    override fun getSavedStateHandle(): SavedStateHandle = savedStateHandle

}
