/*
 * Gathers Android helpers for photo handling: stream and URI copying, bitmap decoding, cropping,
 * scaling and rotation, file naming, permission and photo-picker checks, and intents for the store
 * and settings screens. Decoding runs through loadBitmap, which reads the stream, asks
 * getExifRotation for an angle and passes it to rotateBitmap. rotateBitmap recycles the decoded
 * bitmap whenever it returns a different one. scaleToMaxPixels works out target dimensions and
 * hands them to scaleToFit, which keeps the source aspect ratio. The functions share no mutable
 * state and work only on their arguments and the given Context.
 */
@file:JvmName("ImageUtilsKt")

package app.photo

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import app.exif.ExifReader
import app.geometry.BoundsRect
import app.logging.AppGlobals
import app.permissions.MediaPermissionLevel
import app.sdk.ExtensionVersionProvider
import app.ui.misc.SettingsRequester
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Random
import java.util.UUID
import kotlin.math.sqrt

@JvmField
val IMAGE_MIME_TYPES = arrayOf("image/jpeg", "image/jpg", "image/heic", "image/png", "image/x-adobe-dng")

// Copy errors are ignored; both streams are closed afterwards either way.
fun copyStream(
    inputStream: InputStream,
    outputStream: OutputStream,
    bufferSize: Int,
) {
    try {
        val buffer = ByteArray(bufferSize)
        while (true) {
            val read = inputStream.read(buffer)
            // -1 marks end of stream; a read of 0 just loops again.
            if (read == -1) {
                break
            }
            // Only the bytes actually read are written, since a read may fill the buffer only
            // partly.
            outputStream.write(buffer, 0, read)
        }
    } catch (e: Throwable) {
    }
    outputStream.close()
    inputStream.close()
}

fun Uri.copyUriToFile(
    context: Context,
    file: File,
) {
    val inputStream = context.contentResolver.openInputStream(this)
    try {
        // The output file is created only when the resolver returned a stream, so an unopenable
        // URI leaves the target file untouched.
        val outputStream = inputStream?.let { FileOutputStream(file) }
        inputStream?.use { input -> outputStream?.use { output -> input.copyTo(output) } }
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        // use has already closed the input; runCatching keeps this second close from throwing out
        // of finally.
        inputStream?.let { runCatching { it.close() } }
    }
}

/**
 * BoundsRect values are truncated toward zero, so left 10.7 and width 99.9 crop from x 10 with
 * width 99; createBitmap throws if the rectangle leaves the bitmap.
 */
fun Bitmap.cropBitmap(rect: BoundsRect): Bitmap =
    Bitmap.createBitmap(
        this,
        rect.left.toInt(),
        rect.top.toInt(),
        rect.width().toInt(),
        rect.height().toInt(),
        null,
        false,
    )

fun Context.loadBitmap(uri: Uri): Bitmap? =
    runCatching {
        // Decodes at full resolution as mutable ARGB_8888 with no density scaling, so the pixel
        // size matches the file.
        val options =
            BitmapFactory.Options().apply {
                inSampleSize = 1
                inScaled = false
                inMutable = true
                inDither = false
                inPreferredConfig = Bitmap.Config.ARGB_8888
                inJustDecodeBounds = false
            }
        val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
        // getExifRotation opens its own stream because decodeStream has consumed this one.
        val rotation = getExifRotation(uri)
        bitmap?.rotateBitmap(rotation)
    }.getOrElse {
        AppGlobals.handleThrowable()
        null
    }

fun Bitmap.scaleToMaxPixels(maxPixels: Int): Bitmap {
    val (width, height) = getBitmapSize()
    val totalPixels = width * height
    if (totalPixels > maxPixels) {
        // Dividing both sides by sqrt(total/max) divides the area by total/max and keeps the
        // ratio: 4000x3000 (12,000,000) with a max of 3,000,000 gives ratio 2, so 2000x1500.
        val scaleRatio = sqrt(totalPixels.toDouble() / maxPixels)
        val scaledWidth = (width / scaleRatio).toInt()
        val scaledHeight = (height / scaleRatio).toInt()
        AppGlobals.logDevError()
        return scaleToFit(this, scaledWidth, scaledHeight)
    }
    return this
}

fun Bitmap.getBitmapSize(): Pair<Int, Int> = width to height

/**
 * The value type stays V; the LinkedHashMap keeps the original entry order.
 */
fun <K, V> Map<K, V>.filterNonNullValues(): LinkedHashMap<K, V> =
    LinkedHashMap(
        filterValues { it != null },
    )

/**
 * The UUID prefix keeps names distinct within the same second; the extension is appended as given,
 * so the caller supplies any dot.
 */
fun createFileName(extension: String) =
    "${UUID.randomUUID()}_ZenroNo_${SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(
        Date(),
    )}$extension"

/**
 * Walks baseContext recursively; an Application unwraps to a base that is not a wrapper, so it
 * ends in IllegalStateException.
 */
fun Context.unwrapContext(): Activity =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.unwrapContext()
        else -> throw IllegalStateException("Context does not wrap an Activity")
    }

fun AndroidViewModel.requireApplication(): Application = getApplication()

/**
 * Content URIs use the resolver's MIME type; every other scheme goes through toFile, which throws
 * unless the scheme is file.
 */
fun Context.getFileExtension(uri: Uri): String? =
    if (uri.scheme.equals("content", ignoreCase = false)) {
        MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
    } else {
        MimeTypeMap.getFileExtensionFromUrl(uri.toFile().toString())
    }

/**
 * Order matters: READ_MEDIA_IMAGES on 33+ beats the user-selected grant on 34+, and the legacy
 * storage permission is checked last, so it still counts as full on any version.
 */
fun Context.getMediaPermissionLevel(): MediaPermissionLevel =
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && isPermissionGranted(
            "android.permission.READ_MEDIA_IMAGES",
        ) -> MediaPermissionLevel.FULL
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && isPermissionGranted(
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED",
        ) -> MediaPermissionLevel.PARTIAL
        isPermissionGranted("android.permission.READ_EXTERNAL_STORAGE") -> MediaPermissionLevel.FULL
        else -> MediaPermissionLevel.NONE
    }

// Uses the EXIF orientation; only when it is missing does the media store's orientation column decide.
fun Context.getExifRotation(uri: Uri): Float =
    runCatching {
        // input!! turns a null stream into an exception that the outer runCatching maps to 0.
        contentResolver.openInputStream(uri).use { input ->
            ExifReader(input!!).getOrientation(0).let { exifOrientation ->
                (
                    when (exifOrientation) {
                        // EXIF codes map to degrees in pairs: 3 and 4 give 180, 5 and 6 give 90, 7
                        // and 8 give 270.
                        3, 4 -> 180
                        5, 6 -> 90
                        7, 8 -> 270
                        0 ->
                            runCatching {
                                // Any error in the query or column read is turned into 0 by the
                                // inner runCatching.
                                contentResolver
                                    .query(uri, arrayOf("orientation"), null, null, null)
                                    .use { cursor ->
                                        if (cursor == null || cursor.count == 0 || !cursor.moveToNext()) {
                                            0
                                        } else {
                                            cursor.getInt(cursor.getColumnIndex("orientation"))
                                        }
                                    }
                            }.getOrElse { 0 }
                        else -> 0
                    }
                ).takeIf { it > 0 } ?: 0
            }
        }
    }.getOrElse { 0 }.toFloat()

/**
 * Gives null instead of throwing when the column is absent.
 */
fun Cursor.getColumnIndexOrNull(column: String): Int? =
    try {
        getColumnIndexOrThrow(column)
    } catch (e: Exception) {
        null
    }

/**
 * Millisecond timestamp plus a random 0 to 79 suffix, so two calls in the same millisecond match
 * when their suffixes collide.
 */
@Synchronized
fun generateUniqueName() = "${SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(
    Date(),
)}_${Random().nextInt(80)}"

fun Context.getResourceUri(resId: Int): Uri = Uri.parse("android.resource://$packageName/$resId")

fun Context.isPermissionGranted(permissionName: String) =
    ContextCompat.checkSelfPermission(
        this,
        permissionName,
    ) == PackageManager.PERMISSION_GRANTED

/**
 * Requires API 30+, then any of: API 33+, SDK extension version 2 or higher, or a system activity
 * for the picker action.
 */
fun Context.isPhotoPickerAvailable(): Boolean =
    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) &&
        (
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ||
                (ExtensionVersionProvider.getExtensionVersion() >= 2) ||
                packageManager.resolveActivity(
                    Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                    PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY,
                ) != null
        )

/**
 * Compares only year and day of year, each read in its own calendar's time zone.
 */
fun Calendar.isSameDay(other: Calendar) =
    get(Calendar.YEAR) == other.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

fun Context.openStoreListing() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")),
        )
    }
}

fun Context.openAppSettings(requester: SettingsRequester) {
    // A failure to start the settings screen is dropped by runCatching.
    runCatching {
        startActivity(
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            },
        )
    }
}

fun scaleToFit(
    image: Bitmap,
    width: Int,
    height: Int,
): Bitmap {
    var width = width
    var height = height
    // Non-positive targets return the image unchanged. Otherwise one side shrinks to match the
    // source ratio: 4000x3000 (1.333) into 1000x1000 keeps width 1000 and gets height 750. Larger
    // targets scale up.
    if (height > 0 && width > 0) {
        val aspectRatio = image.width.toFloat() / image.height
        val targetWidth = width.toFloat()
        val targetHeight = height.toFloat()
        if (targetWidth / targetHeight > aspectRatio) {
            width = (targetHeight * aspectRatio).toInt()
        } else {
            height = (targetWidth / aspectRatio).toInt()
        }
        return Bitmap.createScaledBitmap(image, width, height, true)
    }
    return image
}

fun Bitmap.rotateBitmap(degrees: Float): Bitmap {
    val pair: Pair<Bitmap, Bitmap>
    // Even at 0 degrees a mutable copy is made, so the result is a separate bitmap from the
    // source.
    if (degrees == 0.0f) {
        val bitmapConfig = this.config
        pair = Pair(this, copy(bitmapConfig ?: Bitmap.Config.ARGB_8888, true))
    } else {
        val width = getWidth()
        val height = getHeight()
        val matrix = Matrix()
        matrix.postRotate(degrees)
        pair = Pair(this, Bitmap.createBitmap(this, 0, 0, width, height, matrix, true))
    }
    val (source, result) = pair
    // A different result means the receiver is recycled, so callers must not use it afterwards.
    if (result != source) {
        source.recycle()
    }
    return result
}

fun Context.getInstallerPackage(): String? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // API 30+ reads the install source info; older versions use the deprecated call.
        packageManager.getInstallSourceInfo(packageName).installingPackageName
    } else {
        @Suppress("DEPRECATION")
        packageManager.getInstallerPackageName(packageName)
    }
