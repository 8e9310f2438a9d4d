package app.remove

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.args.SavedStateArgs
import app.work.ArgumentsHelper

/**
 * The "image" navigation argument of the remove screen.
 */
class RemoveImageArguments(override val savedStateHandle: SavedStateHandle) : SavedStateArgs {
    val imageUri: Uri
        get() = requireNotNull(ArgumentsHelper.getUri(savedStateHandle, "image")) {
            "RemoveImageArgumentsViewModel imageUri should not be null"
        }
}
