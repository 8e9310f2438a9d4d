/*
 * Wraps a SavedStateHandle so it can be passed wherever SavedStateArgs is expected.
 */
package savedstate

import androidx.lifecycle.SavedStateHandle
import navargs.SavedStateArgs

class SavedStateHandleHolderA(
    override val savedStateHandle: SavedStateHandle,
) : SavedStateArgs
