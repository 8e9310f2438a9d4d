/*
 * Exposes the given SavedStateHandle through the SavedStateArgs interface and holds no other
 * state.
 */
package app.state.holder

import androidx.lifecycle.SavedStateHandle
import app.state.SavedStateArgs

class SavedStateHolder(override val savedStateHandle: SavedStateHandle) :
    SavedStateArgs
