/*
 * Writes the bitmap as a JPEG at quality 90 into a fresh file from the temporary saver and returns
 * that file. use closes the stream even when compress throws.
 */
package app.imagefile

import android.graphics.Bitmap
import app.storage.TemporaryFileSaver
import java.io.File
import java.io.FileOutputStream

@Suppress("NOTHING_TO_INLINE")
class BitmapToFileAction constructor(
    private val storage: TemporaryFileSaver,
    private val bitmap: Bitmap
) {

    operator fun invoke(): File {
        val f = storage.create()
        FileOutputStream(f).use { stream -> bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream) }
        return f
    }

}
