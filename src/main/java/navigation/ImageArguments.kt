package navigation

import androidx.lifecycle.SavedStateHandle

/**
 * The "image" navigation argument of a tool screen.
 */
class ImageArguments(private val savedStateHandle: SavedStateHandle) {
    val selectedImageUri: String
        get() = savedStateHandle.get<Any?>("image")?.toString()
            ?: throw IllegalArgumentException("ImageArguments image should not be null")

    /** The photo, as the smooth tool's Apply (MediaStoreQuery) reads it. */
    fun uri(): android.net.Uri = android.net.Uri.parse(selectedImageUri)
}
