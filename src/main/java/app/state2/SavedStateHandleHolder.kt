/*
 * Exposes a constructor-supplied SavedStateHandle through SavedStateArgs; every read returns that
 * same instance.
 */
package app.state2

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateArgs

class SavedStateHandleHolder(
    private val handle: SavedStateHandle
) : SavedStateArgs {

    override val savedStateHandle: SavedStateHandle get() {
        return handle
    }
}
