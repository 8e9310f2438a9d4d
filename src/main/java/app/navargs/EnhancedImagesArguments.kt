/*
 * Wraps a SavedStateHandle so SavedStateHandleProvider can read arguments from it, and exposes the
 * before image's Uri.
 */
package app.navargs

import android.net.Uri
import androidx.lifecycle.SavedStateHandle

internal class EnhancedImagesArguments(private val savedStateHandle: SavedStateHandle) : SavedStateHandleProvider {
    override fun getSavedStateHandle(): SavedStateHandle {
        return savedStateHandle
    }

    /**
     * Read through getUriArgument under the key "before", and throws IllegalArgumentException
     * whenever that yields null.
     */
    val beforePhotoUri: Uri
        get() = getUriArgument("before") ?: throw IllegalArgumentException(
            "EnhancedImagesArgumentsViewModel beforePhoto is null"
        )
}
