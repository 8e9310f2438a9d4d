package y60

import android.net.Uri
import androidx.lifecycle.SavedStateHandle

/**
 * The "image" navigation argument of the blur screen.
 */
class ThumbnailSource(private val savedStateHandle: SavedStateHandle) {
    fun imageUri(): Uri = when (val value = savedStateHandle.get<Any?>("image")) {
        is Uri -> value
        is String -> Uri.parse(value)
        else -> throw IllegalArgumentException("BlurImageArgumentsViewModel imageUri should not be null")
    }

    /** The photo, as the tool's Apply (MediaStoreQuery) reads it. */
    fun uri(): Uri = imageUri()
}
