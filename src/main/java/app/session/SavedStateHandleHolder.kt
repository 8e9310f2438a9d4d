/*
 * Wraps a given SavedStateHandle so it can be exposed through SavedStateHandleProvider.
 */
package app.session

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateHandleProvider

class SavedStateHandleHolder(
    override val savedStateHandle: SavedStateHandle
) : SavedStateHandleProvider
