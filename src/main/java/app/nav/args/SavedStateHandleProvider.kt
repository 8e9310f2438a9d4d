/*
 * Wraps a SavedStateHandle so it can be passed wherever SavedStateArgs is expected.
 */
package app.nav.args

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateArgs

class SavedStateHandleProvider(
    private val savedStateHandle: SavedStateHandle
) : SavedStateArgs {

    override fun getSavedStateHandle(): SavedStateHandle {
        return savedStateHandle
    }
}
