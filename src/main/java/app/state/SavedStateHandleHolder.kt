package app.state

import androidx.lifecycle.SavedStateHandle
import stateprovider.SavedStateHandleProvider

/**
 * Hands out the SavedStateHandle it was built with, unchanged.
 */
class SavedStateHandleHolder(
   private val savedStateHandle: SavedStateHandle
) : SavedStateHandleProvider {
   override fun getSavedStateHandle() = savedStateHandle
}
