/*
 * Copies an image or file into the device's shared photos. exportImage takes one of three routes
 * to a local File. It draws a watermark on a mutable copy of the decoded bitmap and saves it, or
 * it uses the file behind a file Uri directly, or it copies a content stream into a new file.
 * exportFile takes the file behind its Uri as is. Both then stop with ExportFailed when three
 * times the file's length exceeds the free space of appStorage's directory. Otherwise they save
 * through the MediaStore path on Android Q and later and the Pictures-folder path before that, on
 * ioDispatcher.
 */
package app.export

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import files.uriToFile
import imaging.decodeBitmap
import imaging.generateTimestampName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import saving.PermanentFileSaver
import storage.ScopedProvider
import tap.photo.boost.restoration.R
import java.io.File
import javax.inject.Inject

class ImageExporter @Inject constructor(
    private val appStorage: ScopedProvider,
    @ApplicationContext val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    val byteBufferByPerformanceProvider: ByteBufferByPerformanceProvider,
    private val permanentTransformationFileSaver: PermanentFileSaver,
) {
    /**
     * Keeps the source extension with its dot and replaces the rest of the name with image_ and a
     * timestamp. "photo.jpg" gives image_<timestamp>.jpg and "photo" gives image_<timestamp>;
     * lastIndexOf means "a.tar.gz" keeps only ".gz".
     */
    private fun buildImageFileName(originalDisplayName: String): String {
        val extensionIndex = originalDisplayName.lastIndexOf(".")
        if (extensionIndex == -1) {
            return "image_${generateTimestampName()}"
        }
        val originalExtension =
            originalDisplayName.substring(extensionIndex)
        return "image_${generateTimestampName()}$originalExtension"
    }

    suspend fun exportImage(
        imageUri: Uri,
        insertWatermark: Boolean,
    ): Any {
        // Every branch yields a File, or the method returns ExportFailed early.
        val resultFile =
            if (insertWatermark) {
                val imageBitmap = decodeBitmap(context, imageUri)!!
                val watermark = ContextCompat.getDrawable(context, R.drawable.watermark)!!
                // Canvas needs a mutable bitmap, hence the copy with mutable true; ARGB_8888 is
                // used when the source reports no config.
                val resultBitmap =
                    imageBitmap
                        .copy(imageBitmap.config ?: Bitmap.Config.ARGB_8888, true)
                // Watermark sits in the bottom-right corner, sized relative to the image width
                val width = imageBitmap.width.toFloat()
                val height = imageBitmap.height.toFloat()
                // The watermark's width and both margins come from the image size, and its height
                // is that width divided by a fixed factor. For a 1000x800 image the width is 240,
                // the right margin 52 and the bottom margin 35.2. The bounds come out as left 708,
                // top 730, right 948, bottom 764 after toInt truncation.
                val watermarkWidth = width * 0.24f
                val bottomMargin = height * 0.044f
                val rightMargin = width * 0.052f
                val canvas = Canvas(resultBitmap)
                watermark.setBounds(
                    (width - watermarkWidth - rightMargin).toInt(),
                    (height - watermarkWidth / 6.923077f - bottomMargin).toInt(),
                    (width - rightMargin).toInt(),
                    (height - bottomMargin).toInt(),
                )
                watermark.draw(canvas)
                permanentTransformationFileSaver.saveBitmap(resultBitmap!!)
            } else {
                val fileScheme = imageUri.scheme
                val isFileUri = fileScheme == "file"
                if (isFileUri) {
                    imageUri.uriToFile()
                } else {
                    // A content stream is copied to a file on the saver's own dispatcher; a null
                    // stream from the resolver returns ExportFailed with no message.
                    context.contentResolver.openInputStream(imageUri)?.let { input ->
                        withContext(permanentTransformationFileSaver.ioDispatcher) {
                            permanentTransformationFileSaver.writeToFile(input)
                        }
                    } ?: return ExportFailed()
                }
            }

        // Check if available storage is enough to save image
        val availableStorage = resultFile.length() * 3
        // Needs three times the file size free, so a 10 MB file needs over 30 MB in appStorage's
        // directory; otherwise it fails with the insufficient-storage message.
        if (availableStorage > (appStorage.get() as File).freeSpace) {
            return ExportFailed(R.string.export_to_photos_folder_insufficient_storage)
        }

        // The display name is built from the intermediate file's name, so the extension of the
        // saved file carries over to the exported copy.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            withContext(ioDispatcher) {
                saveImageToMediaStore(context, resultFile, buildImageFileName(resultFile.name))
            }
        } else {
            withContext(ioDispatcher) {
                saveImageToPicturesFolder(context, resultFile, buildImageFileName(resultFile.name))
            }
        }
    }

    /**
     * Uses uriToFile without checking the scheme, and there is no watermark or stream copy; only
     * the storage check and the save path are shared with exportImage.
     */
    suspend fun exportFile(fileUri: Uri): Any {
        val file = fileUri.uriToFile()

        // Check if available storage is enough to save file
        val availableStorage = file.length() * 3
        if (availableStorage > (appStorage.get() as File).freeSpace) {
            return ExportFailed(R.string.export_to_photos_folder_insufficient_storage)
        }

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            withContext(ioDispatcher) {
                saveFileToMediaStore(context, file, buildImageFileName(file.name))
            }
        } else {
            withContext(ioDispatcher) {
                saveFileToPicturesFolder(context, file, buildImageFileName(file.name))
            }
        }
    }

    /** Writes into the device's photos: through MediaStore (Q and later) or the Pictures folder; videos likewise. */
    private suspend fun saveImageToMediaStore(context: Context, file: File, displayName: String): Any =
        SaveFileLambda(1, this, file).run()

    /**
     * Each of these private savers builds a SaveFileLambda with its own mode code and this
     * exporter, then runs it.
     */
    private suspend fun saveImageToPicturesFolder(context: Context, file: File, displayName: String): Any =
        SaveFileLambda(0, this, file).run()

    private suspend fun saveFileToMediaStore(context: Context, file: File, displayName: String): Any =
        SaveFileLambda(3, this, file).run()

    private suspend fun saveFileToPicturesFolder(context: Context, file: File, displayName: String): Any =
        SaveFileLambda(2, this, file).run()

    /**
     * Gives code outside the class access to the private name builder, with the exporter passed in
     * explicitly.
     */
    companion object {
        @JvmStatic
        fun buildImageFileName(exporter: ImageExporter, originalDisplayName: String): String =
            exporter.buildImageFileName(originalDisplayName)
    }

    /** Saves the image to the device's photos (with the watermark when [insertWatermark]); throws when it is not saved. */
    suspend fun save(imageUri: Uri, insertWatermark: Boolean) {
        val result = exportImage(imageUri, insertWatermark)
        // Any result that is not ExportFailed counts as saved.
        if (result is ExportFailed) throw java.io.IOException("Image not saved: $imageUri")
    }
}
