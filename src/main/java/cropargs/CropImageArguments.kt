package cropargs

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.args.SavedStateArgs
import app.work.ArgumentsHelper

/**
 * The navigation arguments of the crop screen: the image before and after enhancing.
 */
class CropImageArguments(override val savedStateHandle: SavedStateHandle) : SavedStateArgs {
    val beforeImageUri: Uri? get() = ArgumentsHelper.getUri(savedStateHandle, "beforeImage")
    val afterImageUri: Uri? get() = ArgumentsHelper.getUri(savedStateHandle, "afterImage")
}
