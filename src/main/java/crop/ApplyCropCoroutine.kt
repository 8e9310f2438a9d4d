package crop

import androidx.compose.ui.geometry.Rect
import app.startup3.SuspendTask
import cropimage.CropImageViewModel
import cropimage.processImages
import kotlin.coroutines.Continuation

/** Crops both images of [viewModel] to [cropArea] (the crop's processImages) as a launchable block. */
internal class ApplyCropCoroutine(viewModel: CropImageViewModel, cropArea: Rect, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    SuspendTask({ with(viewModel) { processImages(cropArea) } })
