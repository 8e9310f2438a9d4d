package app.state2

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateArgs

class SavedStateHandleHolder(
    private val savedStateHandle: SavedStateHandle
) : SavedStateArgs {

    override fun getSavedStateHandle(): SavedStateHandle {
        return savedStateHandle
    }
}
