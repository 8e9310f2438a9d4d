package app.args

import androidx.lifecycle.SavedStateHandle

/**
 * The navigation arguments of a screen, read out of its SavedStateHandle.
 */
interface SavedStateArgs {
    val savedStateHandle: SavedStateHandle
}
