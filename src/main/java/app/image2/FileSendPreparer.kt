/*
 * Prepares an image for upload. It chooses the wifi or mobile compression group from remote config
 * by the current network type, then compresses the uri. If a retry profile applies, the result
 * comes from scaling the bitmap to that profile's pixel budget and quality. Otherwise it returns a
 * file together with the bitmap. Any failure other than cancellation is logged to Crashlytics with
 * a P0 priority key, and null is returned.
 */
package app.image2

import android.graphics.Bitmap
import android.net.Uri
import app.ads.vungle.ResultDispatcher
import app.imaging.ImageCompressor
import app.zenrono.ImageUtils
import app.ui.helpers2.CommonUtils
import com.bumptech.glide.f_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crashkeys.CrashKeyValues
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import network.NetworkType

class FileSendPreparer(
    private val mediaPreparer: ImageCompressor,
    private val uri: Uri,
    private val cropFace: Boolean,
    private val retryAttempt: Int,
) {

    /* * Prepares the file for sending, applying compression if needed.
    * * @return Pair of File to send and its Bitmap, or null on failure
    * */
    suspend fun prepareFileForSending(): Pair<File, Bitmap>? {
        return try {
            val remoteConfig =
                mediaPreparer.imageCompressionConfigRemoteValueProvider.payload
            val isWifi = mediaPreparer.networkTypeProvider.currentNetworkType() ==
                        NetworkType.WIFI
            val compressionGroup =
                if (isWifi) remoteConfig.wifi else remoteConfig.mobile
            val compressed = mediaPreparer.compressUri(uri, cropFace, compressionGroup)
                ?: return null
            val compressedUri = compressed.uri

            // Profile for this attempt; files below the size threshold take the one before it
            val fileSizeMb = ImageUtils.getFileSizeMb(mediaPreparer.context, compressedUri)
            val retryProfile = if (fileSizeMb != null) {
                // For example, with retryAttempt 2 and a threshold of 1.0 MB, a 0.5 MB file uses
                // index 1 and a 1.5 MB file uses index 2. Attempt 0 below the threshold gives -1,
                // and getOrNull turns that into no profile. A missing threshold counts as 0.0, so
                // no file is below it.
                val index = retryAttempt -
                        (if (fileSizeMb < (compressionGroup.sizeThresholdMb ?: 0.0)) 1 else 0)
                compressionGroup.profiles.getOrNull(index)
            } else null

            val bitmap = compressed.bitmap
            val wasCropped = compressed.wasCropped
            if (retryProfile != null) {
                return mediaPreparer.scaleToPixelBudget(bitmap, retryProfile.pixelBudget, retryProfile.quality)
            }

            // A cropped result is used as a file straight from its uri; otherwise the content is
            // copied into a new cache file with the same extension.
            val fileToSend = if (wasCropped) {
                CommonUtils.toFile(compressedUri)
            } else {
                val context = mediaPreparer.context
                val fileExt = ".${ImageUtils.getFileExtension(context, compressedUri)}"
                val newFile = File(mediaPreparer.cacheFilePath(fileExt))
                ImageUtils.copyUriToFile(compressedUri, context, newFile)
                newFile
            }
            return Pair(fileToSend, bitmap)
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as a failure.
            if (e is CancellationException) throw e
            FirebaseCrashlytics.getInstance().log("TransformationMediaPreparer.prepareFileForSending failed, cropFace:$cropFace retryAttempt:$retryAttempt")
            val keysBuilder = f_2()
            keysBuilder.a = HashMap()
            keysBuilder.a.put("priority", "P0")
            FirebaseCrashlytics.getInstance().recordException(e, CrashKeyValues(keysBuilder))
            ResultDispatcher.logFailure()
            null
        }
    }
}
