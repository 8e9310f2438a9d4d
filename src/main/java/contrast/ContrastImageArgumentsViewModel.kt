package contrast

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.args.SavedStateArgs
import app.work.ArgumentsHelper

/**
 * The "image" navigation argument of the contrast screen.
 */
class ContrastImageArgumentsViewModel(override val savedStateHandle: SavedStateHandle) : SavedStateArgs {
    val imageUri: Uri?
        get() = ArgumentsHelper.getUri(savedStateHandle, "image")
}
