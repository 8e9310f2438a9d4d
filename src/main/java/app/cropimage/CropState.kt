package app.cropimage

import androidx.lifecycle.SavedStateHandle
import app.state.holder2.SavedStateHolder

/** The crop screen's state: its navigation [arguments] and the largest image size it may load. */
data class CropState(val arguments: SavedStateHandle, val cropMaxSize: Int)

/** The crop arguments' handle under the name the crop view model reads. */
internal val SavedStateHolder.arguments: SavedStateHandle get() = savedStateHandle
