/*
 * Saves a gallery image from a Uri into shared storage. With a watermark, the bitmap is loaded,
 * copied to a mutable bitmap, stamped in its bottom-right corner and written to a temporary file;
 * without one, the Uri's file is used as is. The file must fit three times over in free space, and
 * then a saver chosen by Android version runs on the IO dispatcher.
 */
package app.gallery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import performance.Dispatcher as PerformanceClassProvider
import app.photo.generateUniqueName
import photo.loadBitmap
import app.storage.AdManagerProvider
import app.transform.TemporaryFileSaver
import app.common.AppUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import tap.photo.boost.restoration.R

class MediaSaver(
    val appStorage: AdManagerProvider,
    val context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val performanceConfig: PerformanceClassProvider,
    private val temporaryTransformationFileSaver: TemporaryFileSaver
) {
    suspend fun prepareAndSave(
        uri: Uri,
        withWatermark: Boolean
    ): SaveResult {
        val processedFile = if (!withWatermark) AppUtils.uriToFile(uri)
        else {
            // A failed load or a missing drawable throws here rather than producing a SaveFailure.
            val bmp = loadBitmap(context, uri)!!
            val wm = context.getDrawable(R.drawable.img_watermark)!!

            // Canvas needs a mutable bitmap, and a null config falls back to ARGB_8888.
            val mutable = bmp.copy(bmp.config ?: Bitmap.Config.ARGB_8888, true)

            val imageWidth = bmp.width.toFloat()
            val imageHeight = bmp.height.toFloat()

            // водяной знак в правом нижнем углу, шириной 24% от ширины изображения
            val wmWidth = imageWidth * 0.24f
            // Height follows width at a fixed ratio. A 1000x800 image gives a 240 by 34.7 px mark
            // with 52 and 35.2 px padding, so the bounds run from 708,730 to 948,764.
            val wmHeight = wmWidth / 6.923077f

            val paddingX = imageWidth * 0.052f
            val paddingY = imageHeight * 0.044f

            val c = Canvas(mutable)
            wm.setBounds(
                (imageWidth - wmWidth - paddingX).toInt(),
                (imageHeight - wmHeight - paddingY).toInt(),
                (imageWidth - paddingX).toInt(),
                (imageHeight - paddingY).toInt()
            )
            wm.draw(c)
            temporaryTransformationFileSaver.saveBitmap(mutable!!)
        }

        val free = appStorage.get().freeSpace
        // A 10 MB file needs at least 30 MB free; otherwise the storage-full message is returned.
        if (processedFile.length() * 3 > free) return SaveFailure(R.string.error_message_storage_full)

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) withContext(ioDispatcher) { MediaStoreImageSaveCoroutine(this@MediaSaver,processedFile)() }
        else withContext(ioDispatcher) { LegacyImageSaveCoroutine(this@MediaSaver,processedFile)() }
    }

    companion object {
        /**
         * Keeps the text from the last dot onward, so "a.jpg" yields "image_<unique>.jpg" and a
         * base with no dot gets no extension.
         */
        fun buildFileName(saver:MediaSaver, base: String): String {
            val i = base.lastIndexOf(".")
            return if (i == -1) "image_${generateUniqueName()}" else "image_${generateUniqueName()}${base.substring(
                i
            )}"
        }
    }
}
