package app.editor.brighten

import android.graphics.Bitmap
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Loads the "image" argument, scaled down to at most 8 megapixels (BrightenImageLoader). */
internal suspend fun CoroutineScope.loadImage(viewModel: BrightenViewModel): Bitmap? =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        BrightenImageLoader(viewModel, null).invoke(this, continuation)
    } as Bitmap?

/** The image brightened at full strength (BrightenBitmapProcessor). */
internal suspend fun BrightenViewModel.brightenImage(bitmap: Bitmap): Bitmap =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        BrightenBitmapProcessor(this, bitmap, null).invoke(null, continuation)
    } as Bitmap
