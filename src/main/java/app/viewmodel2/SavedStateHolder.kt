/*
 * Exposes the SavedStateHandle given at construction, both as a field and through HandleProvider.
 */
package app.viewmodel2

import androidx.lifecycle.SavedStateHandle
import state.HandleProvider

class SavedStateHolder(savedStateHandle: SavedStateHandle) :
    HandleProvider {

    @JvmField
    val handle: SavedStateHandle = savedStateHandle

    override fun getHandle(): SavedStateHandle = handle

}
