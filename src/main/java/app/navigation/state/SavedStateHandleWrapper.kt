/*
 * Hands back the same SavedStateHandle it was built with on every call.
 */
package app.navigation.state

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateArgs

class SavedStateHandleWrapper(
    private val savedStateHandle: SavedStateHandle
) : SavedStateArgs {

    override fun getSavedStateHandle(): SavedStateHandle = savedStateHandle
}
