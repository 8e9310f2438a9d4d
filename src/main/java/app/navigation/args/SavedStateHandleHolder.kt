/*
 * Hands back the SavedStateHandle it was built with to any SavedStateHandleProvider caller.
 */
package app.navigation.args

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateHandleProvider

class SavedStateHandleHolder(
    private val savedStateHandle: SavedStateHandle,
) : SavedStateHandleProvider {
    override fun getArgumentsFromSavedStateHandle(): SavedStateHandle = savedStateHandle
}
