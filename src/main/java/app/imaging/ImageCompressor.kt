/*
 * Decodes an image from a URI and, when the image must change, passes the bitmap to a
 * TaskCoroutine on the IO dispatcher, then wraps the File it returns as a temporary URI. Avatars
 * are face-cropped first on the cropper's dispatcher; other images are rewritten only when EXIF
 * reports a rotation. scaleToPixelBudget shrinks a bitmap before the same write step. Only the
 * full constructor sets the cropper, the storage and a real dispatcher.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build

import java.io.File

import app.faces.FaceCropper
import app.home.loader.LoggerHolder
import app.image2.ProcessedImage
import app.network.NetworkTypeProvider
import app.photo.coroutines.TaskCoroutine
import app.zenrono.ImageUtils
import app.storage.ScopedProvider
import app.util.dispatch.TypedHolder

import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import tap.photo.boost.restoration.common.firebase.remote_values.compression.CompressionProfileGroup

/**
 * Decodes images from URIs and writes re-encoded copies to files.
 */
public class ImageCompressor {
    private val context: Context

    // Holds a non-dispatcher default when built from a context alone
    private val ioDispatcher: Any
    private var temporaryOriginalImagesStorage: Any? = null
    private var networkTypeProvider: Any? = null
    private var imageCompressionConfigRemoteValueProvider: Any? = null
    private var faceCropper: Any? = null
    /**
     * True on API 30 (R) or later; the context-only constructor leaves it false.
     */
    private var isApi30OrLater: Boolean = false

    public constructor(
        ioDispatcher: CoroutineDispatcher,
        temporaryOriginalImagesStorage: ScopedProvider,
        context: Context,
        networkTypeProvider: NetworkTypeProvider,
        imageCompressionConfigRemoteValueProvider: TypedHolder,
        faceCropper: FaceCropper
    ) {
        this.ioDispatcher = ioDispatcher
        this.temporaryOriginalImagesStorage = temporaryOriginalImagesStorage
        this.context = context
        this.networkTypeProvider = networkTypeProvider
        this.imageCompressionConfigRemoteValueProvider = imageCompressionConfigRemoteValueProvider
        this.faceCropper = faceCropper
        isApi30OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    public constructor(context: Context) {
        this.context = context
        ioDispatcher = ImagingDefaults.fallback
    }

    public suspend fun compressUri(
        uri: Uri,
        isAvatar: Boolean,
        config: CompressionProfileGroup
    ): ProcessedImage? {
        val dispatcher = ioDispatcher as CoroutineDispatcher
        val bitmap = ImageUtils.decodeBitmap(context = context, uri = uri)

        if (bitmap == null) {
            return null
        }

        if (isAvatar) {
            val cropper = faceCropper as FaceCropper
            val cropped = withContext(cropper.dispatcher, TaskCoroutine(cropper, bitmap, null, 28)) as Bitmap?
            if (cropped == null) {
                return ProcessedImage(bitmap, uri, false)
            }
            // The cropped bitmap is written at the quality of the first profile, so
            // config.profiles must not be empty.
            val encodedAvatar = withContext(
                dispatcher,
                TaskCoroutine(this, cropped, config.profiles[0].quality, null)
            ) as File
            return ProcessedImage(
                sourceBitmap = cropped,
                processedUri = Uri.fromFile(encodedAvatar),
                isTemporaryUri = true
            )
        }

        // Images with no EXIF rotation keep their source URI; any nonzero angle leads to a
        // rewritten temporary file.
        return if (ImageUtils.getExifRotation(context, uri) == 0f) {
            // No rotation: the original URI is used as is
            ProcessedImage(bitmap, uri, false)
        } else {
            // Re-encodes into a file
            val file = withContext(
                dispatcher,
                TaskCoroutine(this, bitmap, config.profiles[0].quality, null)
            ) as File

            ProcessedImage(bitmap, Uri.fromFile(file), true)
        }
    }

    public suspend fun scaleToPixelBudget(
        source: Bitmap,
        pixelBudget: Int,
        quality: Int,
    ): Pair<File, Bitmap> {
        var bitmap = source
        val (width, height) = ImageUtils.getBitmapSize(bitmap)

        // Worked example: 3000x1000 with a budget of 750000 gives an area of 3000000, a scale of
        // sqrt(4) = 2 and a 1500x500 target.
        val area = width * height
        if (area > pixelBudget) {
            // A zero budget makes the scale infinite, so w and h truncate to 0 and the bitmap
            // keeps its full size.
            val scale = sqrt(area.toDouble() / pixelBudget)
            var w = (width / scale).toInt()
            var h = (height / scale).toInt()
            LoggerHolder.logger.logWarn()

            if (h > 0 && w > 0) {
                val aspect = bitmap.width.toFloat() / bitmap.height
                // Truncation can skew the ratio, so whichever side exceeds the source aspect is
                // recomputed from the other; in the example 1500/500 equals 3.0, so h = 1500 / 3.0
                // stays 500.
                if (w.toFloat() / h.toFloat() > aspect) {
                    w = (h * aspect).toInt()
                } else {
                    h = (w / aspect).toInt()
                }

                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
            }
        }

        // Returns the written file together with the bitmap, which is the source itself when no
        // scaling happened.
        val rotatedFile = withContext(
            ioDispatcher as CoroutineDispatcher,
            TaskCoroutine(this, bitmap, quality, null)
        ) as File
        return Pair(rotatedFile, bitmap)
    }

    public fun cacheFilePath(imageName: String): String {
        // Needs the storage provider from the full constructor, and its get result must be a File
        // directory.
        val cacheDirectory = (temporaryOriginalImagesStorage as ScopedProvider).get() as File
        val cachePath = cacheDirectory.path
        val imageFileName = ImageUtils.createImageFileName(imageName)
        return cachePath + "/" + imageFileName
    }
}
