package app.loader

import android.app.Application
import android.graphics.Bitmap
import app.args.ArgumentReader
import app.bitmap.BrightenViewModel
import bitmaps.decodeSampledBitmap
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the under-eye tool's photo ([kind] 1: the "image" argument, at the resolution the device
 * handles), or null when it can't be read.
 */
class LoaderBlock(val kind: Int, val viewModel: BrightenViewModel, val unused: Any?) : suspend (CoroutineScope) -> Bitmap? {
    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val imageUri = ArgumentReader.uri(viewModel.brightenImageArguments, "image")
            ?: throw IllegalArgumentException("ValmerenImageArgumentsViewModel imageUri should not be null")
        return decodeSampledBitmap(
            viewModel.getApplication<Application>(), imageUri,
            viewModel.imageResolutionByPerformanceProvider.provideResolution(),
        )
    }
}
