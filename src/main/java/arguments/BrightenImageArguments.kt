package arguments

import androidx.lifecycle.SavedStateHandle
import app.args.SavedStateArgs

/** The navigation arguments of the under-eye tool ("ValmerenDestination/{image}"): "image", the photo. */
class BrightenImageArguments(override val savedStateHandle: SavedStateHandle) : SavedStateArgs
