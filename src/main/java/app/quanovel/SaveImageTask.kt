package app.quanovel

import android.graphics.BitmapFactory
import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the photo just saved at [savedImageContentUri] into the post-save screen's preview
 * ([QuanoVelViewModel.state]), decoded to at most [PREVIEW_MAX_SIDE] pixels on its longer side. A
 * photo that can't be read leaves the preview empty.
 */
fun saveImageTask(viewModel: QuanoVelViewModel, savedImageContentUri: Uri): suspend CoroutineScope.() -> Unit = {
    val resolver = viewModel.getApplication<android.app.Application>().contentResolver
    viewModel.mutableState.value = runCatching {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(savedImageContentUri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) > PREVIEW_MAX_SIDE * sample) sample *= 2
        resolver.openInputStream(savedImageContentUri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    }.getOrNull()
}

private const val PREVIEW_MAX_SIDE = 1280
