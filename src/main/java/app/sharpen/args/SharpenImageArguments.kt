/*
 * Exposes the image Uri stored under the "image" key of the SavedStateHandle, failing fast when it
 * is absent.
 */
package app.sharpen.args

import android.net.Uri

import androidx.lifecycle.SavedStateHandle

import app.args.SavedStateArgs
import app.work.ArgumentsHelper

class SharpenImageArguments(override val savedStateHandle: SavedStateHandle) :
    SavedStateArgs {
    /**
     * The value is looked up on each access, and a missing entry throws IllegalArgumentException.
     */
    val imageUri: Uri
        get() = requireNotNull(ArgumentsHelper.getUri(savedStateHandle, "image")) {
            "SharpenImageArgumentsViewModel imageUri should not be null"
        }

    /** The photo, as the tool's Apply (MediaStoreQuery) reads it. */
    fun uri(): Uri = imageUri
}
