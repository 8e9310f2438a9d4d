package savedstate

import androidx.lifecycle.SavedStateHandle

/**
 * An arguments holder of a screen: it hands out the screen's SavedStateHandle.
 */
interface SavedStateHandleProvider {
    val savedStateHandle: SavedStateHandle
}
