package arguments

import androidx.lifecycle.SavedStateHandle
import app.args.SavedStateArgs

/**
 * The navigation arguments of the colorize comparison screen: "image" (the colorized photo) and
 * "b_w_image" (the black-and-white original).
 */
class ColorizeImageArguments(override val savedStateHandle: SavedStateHandle) : SavedStateArgs
