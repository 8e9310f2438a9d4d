package app.navigation.handles

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateArgs

/**
 * Delegate holder for [SavedStateHandle].
 */
class SavedStateDelegate(override val savedStateHandle: SavedStateHandle) : SavedStateArgs
