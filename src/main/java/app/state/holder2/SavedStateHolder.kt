/*
 * Carries a SavedStateHandle wherever SavedStateArgs is required and holds no other state.
 */
package app.state.holder2

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateArgs

class SavedStateHolder(
    override val savedStateHandle: SavedStateHandle
) : SavedStateArgs
