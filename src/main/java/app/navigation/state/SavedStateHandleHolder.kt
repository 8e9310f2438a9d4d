/*
 * Exposes one SavedStateHandle, fixed at construction, through the saved-state arguments
 * interface.
 */
package app.navigation.state

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateArgs

class SavedStateHandleHolder(
    private val savedStateHandle: SavedStateHandle
) : SavedStateArgs {

    override fun getSavedStateHandle(): SavedStateHandle = savedStateHandle
}
