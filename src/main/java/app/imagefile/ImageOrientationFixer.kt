/*
 * Copies an image stream into a new temporary file. When a source file is given, it also carries
 * that file's EXIF orientation tag over to the copy. The copy is made first and is what gets
 * returned, so an EXIF error is only recorded to Crashlytics instead of failing the call.
 */
package app.imagefile

import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import app.file.FileUtils
import app.logging.LogPriority
import app.storage.TemporaryFileSaver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.InputStream

@Suppress("NOTHING_TO_INLINE")
class ImageOrientationFixer constructor(
    private val storage: TemporaryFileSaver,
    private val stream: InputStream,
    private val file: File?
) {

    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(): File {
        val newFile: File = storage.copyToFileCoroutine(stream)
        file?.let { oldFile ->
            val fileExtension = FileUtils.getFileExtension(oldFile)
            // An unknown extension, or a lookup that throws, falls back to image/jpeg, so the EXIF
            // step still runs for that file.
            val mimeType = try {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
            } catch (e: Throwable) {
                null
            } ?: "image/jpeg"
            // HEIC sources skip the orientation copy entirely.
            if (mimeType != "image/heic") {
                try {
                    val orientation: String? = ExifInterface(oldFile.path).getAttribute(ExifInterface.TAG_ORIENTATION)
                    ExifInterface(newFile.path).apply {
                        setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
                    }.saveAttributes()
                } catch (exception: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("${LogPriority.P2}: ExifInterface couldn't be used. fileExtension: $fileExtension")
                    )
                }
            }
        }
        return newFile
    }

}
