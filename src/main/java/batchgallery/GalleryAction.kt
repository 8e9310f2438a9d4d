package batchgallery

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.collection.GalleryViewModel
import app.enhance.ui.ScreenDestinationRenderer

/**
 * The batch gallery's leave (its back [kind] 0, its top bar's done [kind] 1): home once every
 * result is saved, else the dialog that offers to save them all first.
 */
class GalleryAction(
    private val viewModel: GalleryViewModel,
    private val limitDialogVisible: MutableState<Any?>,
    private val controller: NavController,
    private val renderer: ScreenDestinationRenderer,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = ScreenDestinationRenderer.handleLimitReached(viewModel, limitDialogVisible, controller, renderer)
}
