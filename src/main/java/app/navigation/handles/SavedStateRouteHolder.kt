package app.navigation.handles

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateArgs

/**
 * Holds a [SavedStateHandle].
 */
class SavedStateRouteHolder(override val savedStateHandle: SavedStateHandle) : SavedStateArgs
