package batchgallery

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.collection.ApplyEditAction
import app.collection.GalleryViewModel
import app.enhance.ui.ScreenDestinationRenderer

/**
 * The renderer's name for the batch gallery's leave (its back [kind] 0, its top bar's done [kind] 1), the first
 * commit's app/collection/ApplyEditAction over the same values; the controller the nav host hands is its NavHostController.
 */
fun GalleryAction(
    viewModel: GalleryViewModel,
    limitDialogVisible: MutableState<Any?>,
    controller: NavController,
    renderer: ScreenDestinationRenderer,
    kind: Int,
) = ApplyEditAction(viewModel, limitDialogVisible, controller as NavHostController, renderer, kind)
