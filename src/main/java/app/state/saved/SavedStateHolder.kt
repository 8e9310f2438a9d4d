/*
 * Wraps a SavedStateHandle so that it can be passed anywhere a SavedStateArgs is expected.
 */
package app.state.saved

import androidx.lifecycle.SavedStateHandle
import app.state.SavedStateArgs

class SavedStateHolder(override val savedStateHandle: SavedStateHandle) :
    SavedStateArgs
