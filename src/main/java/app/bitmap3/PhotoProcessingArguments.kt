package app.bitmap3

import androidx.lifecycle.SavedStateHandle
import savedstate.SavedStateHandleProvider

/**
 * The arguments of a photo's processing (PhotoProcessingViewModel's, read by SuspendLambdaCase kind 1 with
 * ArgumentsHelper): the screen's saved state, and the ids of the item and of its parent, negative when absent.
 */
class PhotoProcessingArguments(override val savedStateHandle: SavedStateHandle) : SavedStateHandleProvider {
    fun getItemId(): Long = savedStateHandle.get<Long>("itemId") ?: -1L

    fun getParentId(): Long = savedStateHandle.get<Long>("parentId") ?: -1L
}
