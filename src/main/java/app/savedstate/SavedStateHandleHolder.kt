/*
 * Exposes a given SavedStateHandle through SavedStateArgs, returning the same instance every time.
 */
package app.savedstate

import androidx.lifecycle.SavedStateHandle
import stateargs.SavedStateArgs

class SavedStateHandleHolder(val handle: SavedStateHandle) : SavedStateArgs {
    override fun savedStateHandle(): SavedStateHandle = handle
}
