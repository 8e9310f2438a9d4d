/*
 * Gathers top-level helpers that read, decode, rotate, scale, crop and copy images from file or
 * content URIs, plus permission checks, file naming and shortcuts to the store and settings pages.
 * Streams come from openFileOrContentStream, which sends file URIs to the file system and all
 * others to the content resolver. The decoders open a fresh stream for each decoding pass and one
 * more inside getExifRotation. They then pass the decoded bitmap to rotateBitmap, which recycles
 * its input whenever it returns a different bitmap. Permission levels combine SDK version checks
 * with hasPermission, and the ImageUtils object forwards to these functions under the names
 * callers use.
 */
package app.zenrono

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ContentResolver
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
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.annotation.AnyRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.AndroidViewModel
import app.callback.HostActivity
import app.util.shared.ExtensionVersion
import display.WindowMetricsHolder
import exif.ExifReader
import geometry.CropRequest
import logging.LoggerHolder
import permissions.PermissionLevel
import streams.copyFully
import uris.uriToFile
import java.io.File
import java.io.FileInputStream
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
import kotlin.math.min

/**
 * MIME types treated as images, including HEIC and Adobe DNG raw files.
 */
val IMAGE_MIME_TYPES = arrayOf("image/jpeg", "image/jpg", "image/heic", "image/png", "image/x-adobe-dng")

/**
 * Scales the image to fit inside width x height while keeping its aspect ratio, so the tighter
 * bound decides. For example, a 400x200 image (ratio 2) fitted into 100x100 gives 1 < 2, so h =
 * 100 / 2 = 50 and the result is 100x50; fitted into 300x100 it gives 3 > 2, so w = 2 * 100 = 200
 * and the result is 200x100. A zero or negative bound returns the input unchanged, and the result
 * can be larger than the source.
 */
fun fitBitmap(image: Bitmap, width: Int, height: Int): Bitmap {
    var w = width
    var h = height

    val result: Bitmap
    if (h <= 0 || w <= 0) {
        result = image
    } else {
        var f1 = image.width.toFloat()
        f1 /= image.height.toFloat()
        val widthf = width.toFloat()
        val heightf = height.toFloat()
        if (widthf / heightf > f1) {
            w = (f1 * heightf).toInt()
        } else {
            h = (widthf / f1).toInt()
        }

        result = Bitmap.createScaledBitmap(image, w, h, true)
    }

    return result
}

/**
 * Returns the bitmap turned by degrees and recycles the input whenever the result is a different
 * object, so callers must keep only the returned bitmap. At 0 degrees it still makes a mutable
 * copy, using ARGB_8888 when the source config is null.
 */
fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
    val (original, output) = if (degrees == 0.0f) {
        val config = bitmap.config
        bitmap to bitmap.copy(config ?: Bitmap.Config.ARGB_8888, true)
    } else {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix().apply {
            postRotate(degrees)
        }
        bitmap to Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }
    // This is a reference comparison because createBitmap may hand back the source itself, and
    // recycling it then would leave the caller an unusable bitmap.
    if (output != original) {
        original.recycle()
    }
    return output
}

/**
 * Copies in to out in chunks of bufferSize bytes until end of stream. Both streams are closed in
 * every case, out first, and a read or write failure still propagates as IOException after
 * closing. bufferSize must be positive.
 */
@Throws(IOException::class)
fun copyStream(`in`: InputStream, out: OutputStream, bufferSize: Int) {
    try {
        val buf = ByteArray(bufferSize)
        var i: Int
        while (`in`.read(buf).also { i = it } != -1) {
            out.write(buf, 0, i)
        }
    } finally {
        out.close()
        `in`.close()
    }
}

/**
 * Copies the URI's content into file and returns true only when the file then exists and is
 * non-empty. A URI that can't be opened (IOException or null stream) is logged and gives false
 * without touching file. A copy failure is logged, whatever was partly written is deleted, and the
 * result is false.
 */
fun copyUriToFile(uri: Uri, context: Context, file: File): Boolean {
    val stream = try {
        openFileOrContentStreamChecked(context, uri)
    } catch (e: IOException) {
        LoggerHolder.error(uri.toString())
        return false
    } ?: run {
        LoggerHolder.warn(uri.toString())
        return false
    }
    return try {
        FileOutputStream(file).use { copyFully(stream, it) }
        stream.close()
        // An empty source also yields false, because only the resulting length is checked.
        if (!file.exists() || file.length() == 0L) {
            val absolutePath = file.absolutePath
            val exists = file.exists()
            val fileLength = file.length()
            LoggerHolder.warn(absolutePath + exists + fileLength)
            false
        } else {
            true
        }
    } catch (e: IOException) {
        val absolutePath = file.absolutePath
        val unit = absolutePath + uri.toString()
        LoggerHolder.error(unit)
        runCatching {
            if (file.exists()) {
                file.delete()
            }
        }
        false
    } finally {
        runCatching { stream.close() }
    }
}

/**
 * Cuts the CropRequest rectangle out of bitmap, truncating coordinates toward zero: left 10.7 and
 * right 50.2 give x 10 and width 39.5 -> 39. The rectangle must lie inside the bitmap and have
 * positive size, or createBitmap throws IllegalArgumentException.
 */
fun cropBitmap(bitmap: Bitmap, rect: CropRequest): Bitmap {
    val left = rect.left
    val top = rect.top
    return Bitmap.createBitmap(
        bitmap,
        left.toInt(),
        top.toInt(),
        (rect.right - left).toInt(),
        (rect.bottom - top).toInt(),
        null as Matrix?,
        false,
    )
}

/**
 * Memory-aware decoding: downsamples the image by powers of two until its
 * pixel count is at most the smaller of [maxBytes] and four times the
 * screen's pixel count, then applies the EXIF rotation.
 */
fun decodeSampledBitmap(
    context: Context,
    uri: Uri,
    maxBytes: Int?
): Bitmap? {
    return runCatching {
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        val screenMax = WindowMetricsHolder.calculator.computeMaximumMetrics(context).bounds.let {
            it.width() * it.height() * 4
        }
        // A null maxBytes throws here, and runCatching turns that into a null result.
        val maxBytesFinal = min(maxBytes!!, screenMax)
        // First pass: read bounds only
        val bounds = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // Each pass opens its own stream because decoding consumes it. If the URI can't be opened,
        // the bounds stay unset and the size check below returns null.
        openFileOrContentStream(context, uri)?.use {
            BitmapFactory.decodeStream(it, null, bounds)
        }

        val width = bounds.outWidth
        val height = bounds.outHeight
        // This returns from decodeSampledBitmap itself, since runCatching is inline; it covers
        // undecodable data as well as a stream that never opened.
        if (width <= 0 || height <= 0) return null

        val totalPixels = width * height
        var sample = 1

        if (totalPixels > maxBytesFinal) {
            // Doubling keeps sample a power of two, which inSampleSize expects. For example,
            // 4000x3000 = 12,000,000 pixels against a limit of 3,000,000: sample 2 gives
            // 12,000,000 / 4 = 3,000,000, which is not above the limit, so the decode comes out at
            // 2000x1500.
            while ((totalPixels / (sample * sample)) > maxBytesFinal) {
                sample *= 2
            }
        }

        options.apply {
            inSampleSize = sample
            inJustDecodeBounds = false
        }
        // Second pass: decode actual pixels (downsampled)
        val bitmap = openFileOrContentStream(context, uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        }

        // Reading the rotation opens the URI a third time; rotateBitmap then recycles the
        // downsampled bitmap if it returns a new one.
        val rotationDegrees = getExifRotation(context, uri)
        bitmap?.let {
            rotateBitmap(it, rotationDegrees)
        }
    }.getOrNull()
}

/**
 * Decodes at full resolution as a mutable ARGB_8888 bitmap without density scaling, then applies
 * the EXIF rotation. Any Throwable, including OutOfMemoryError caught by runCatching, is logged
 * and gives null.
 */
fun decodeBitmap(context: Context, uri: Uri): Bitmap? {
    return runCatching {
        val options = BitmapFactory.Options().apply {
            inSampleSize = 1
            inScaled = false
            inMutable = true
            inDither = false
            inPreferredConfig = Bitmap.Config.ARGB_8888
            inJustDecodeBounds = false
        }
        val bitmap = openFileOrContentStream(context, uri)?.use {
            BitmapFactory.decodeStream(it, null, options)
        }

        val rotationDegrees = getExifRotation(context, uri)
        bitmap?.let {
            rotateBitmap(it, rotationDegrees)
        }
    }.getOrElse {
        LoggerHolder.logThrowable(it)
        null
    }
}

fun getBitmapSize(bitmap: Bitmap): Pair<Int, Int> {
    return bitmap.width to bitmap.height
}

/**
 * Copies the entries whose value is not null into a new LinkedHashMap, keeping the source map's
 * iteration order. The source is left unchanged, and an empty or all-null map gives an empty
 * result.
 */
inline fun <K, V : Any> Map<K, V?>.filterNonNullValues(): LinkedHashMap<K, V> {
    val destination = LinkedHashMap<K, V>()
    for ((key, value) in this) {
        if (value != null) {
            destination[key] = value
        }
    }
    return destination
}

/**
 * Joins a random UUID, the _ZenroNo_ tag and the current local time to the second. extension is
 * appended exactly as given, with no dot added. The UUID keeps names distinct even within the same
 * second.
 */
fun createImageFileName(extension: String): String {
    val timeStamp: String = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(Date())
    return UUID.randomUUID().toString() + "_ZenroNo_" + timeStamp + extension;
}

/**
 * Unwraps ContextWrapper layers through baseContext until it reaches a HostActivity. A context
 * that is neither, or a chain that ends without one, throws IllegalStateException.
 */
fun Context.findHostContext(): HostActivity {
    return this as? HostActivity ?: (this as? ContextWrapper)?.baseContext?.findHostContext()
        ?: throw IllegalStateException("Context is not hosted by an activity")
}

/**
 * Kotlin member functions win over extensions, so this call goes to AndroidViewModel's own
 * getApplication rather than recursing.
 */
fun AndroidViewModel.getApplication(): Application {
    return getApplication()
}

/**
 * Content URIs take the extension from the resolver's MIME type, so image/png gives png; other
 * URIs take it from the path text via uriToFile. The result is null when the type or extension is
 * unknown.
 */
fun Context.getFileExtension(uri: Uri): String? {
    val cResolver = this.contentResolver
    val mime = MimeTypeMap.getSingleton()
    return if (uri.scheme?.startsWith(ContentResolver.SCHEME_CONTENT) == true) {
        mime.getExtensionFromMimeType(cResolver.getType(uri))
    } else {
        MimeTypeMap.getFileExtensionFromUrl(uriToFile(uri).toString())
    }
}

/**
 * Returns null when the URI opens to no stream or an IOException occurs; the exception is printed
 * rather than logged.
 */
fun Context.getFileSizeMb(uri: Uri): Double? {
    var size: Long? = null
    try {
        val stream = openFileOrContentStreamChecked(this, uri)
        // The stream is read to its end to count its bytes. For example, 1,048,576 gives 1.0.
        size = stream?.let { s ->
            val buf = ByteArray(DEFAULT_BUFFER_SIZE)
            var total = 0L
            var n: Int
            while (s.read(buf).also { n = it } != -1) {
                total += n
            }
            total
        }
        stream?.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    return size?.let { it / 1024.0 / 1024.0 }
}

/**
 * Returns FULL with READ_MEDIA_IMAGES on API 33+, PARTIAL with only the user-selected visual
 * permission on API 34+, FULL with the legacy READ_EXTERNAL_STORAGE, and NONE otherwise. The full
 * media permission is tested first, so a user who granted both is reported as FULL. The legacy
 * check is also reached on newer versions when neither media permission is held.
 */
fun Context.getImagePermissionLevel(): PermissionLevel {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        this.hasPermission(android.Manifest.permission.READ_MEDIA_IMAGES)
    ) {
        return PermissionLevel.FULL
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        && this.hasPermission(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
    ) {
        return PermissionLevel.PARTIAL
    } else if (this.hasPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
        return PermissionLevel.FULL
    }
    return PermissionLevel.NONE
}

fun Context.getVideoPermissionLevel(): PermissionLevel {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        this.hasPermission(android.Manifest.permission.READ_MEDIA_VIDEO)
    ) {
        return PermissionLevel.FULL
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        && this.hasPermission(android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
    ) {
        // A partial video grant still counts as FULL when full image access is held.
        return if (this.hasPermission(android.Manifest.permission.READ_MEDIA_IMAGES))
            PermissionLevel.FULL else PermissionLevel.PARTIAL
    } else if (this.hasPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
        return PermissionLevel.FULL
    }
    return PermissionLevel.NONE
}

/**
 * Returns the rotation in degrees implied by the EXIF orientation, or by the media store when EXIF
 * gives 0. Every failure yields 0, including a URI that can't be opened, unreadable EXIF or a
 * failing query.
 */
fun getExifRotation(context: Context, uri: Uri): Float {
    val stream = runCatching { openFileOrContentStream(context, uri) }.getOrNull() ?: return 0f
    val rotationDegrees = runCatching {
        val orientation = ExifReader(stream).readInt(0, "Orientation")
        // EXIF orientation values: 3/4 turn by 180, 5/6 by 90, 7/8 by 270 degrees
        var rotation = when (orientation) {
            3, 4 -> 180
            5, 6 -> 90
            7, 8 -> 270
            else -> 0
        }

        // Without an EXIF orientation fall back to the media store's orientation column
        if (orientation == 0) {
            // A null cursor, an empty one or a thrown error all give 0, and only a positive value
            // replaces the EXIF result.
            val queried = runCatching {
                context.contentResolver.query(
                    uri,
                    arrayOf(MediaStore.Images.ImageColumns.ORIENTATION),
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.count != 0 && cursor.moveToNext())
                        cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION))
                    else 0
                } ?: 0
            }.getOrNull() ?: 0

            if (queried > 0) rotation = queried
        }

        rotation.toFloat()
    }.getOrElse { 0f }

    // Closes the stream opened above; if closing fails, the computed rotation is discarded and the
    // result is 0.
    return runCatching {
        stream.close()
        rotationDegrees
    }.getOrElse { 0f }
}

/**
 * Returns null instead of throwing when the cursor has no column of that name.
 */
fun Cursor.getColumnIndexOrNull(columnName: String): Int? {
    return try { this.getColumnIndexOrThrow(columnName) } catch (e: Exception) { null }
}

@Synchronized
fun generateTimestampName(): String {
    return SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date()) + "_" + Random().nextInt(80)
}

fun getResourceUri(context: Context, @AnyRes res: Int): Uri {
    return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$res".toUri()
}

fun Context.hasPermission(permissionName: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permissionName) == PackageManager.PERMISSION_GRANTED
}

/**
 * Returns true as soon as one permission in the list is granted; an empty list gives false.
 */
fun hasAnyPermission(ctx: Context, permissions: List<String>): Boolean {
    if (permissions.isEmpty()) {
        return false
    }
    return permissions.any { ContextCompat.checkSelfPermission(ctx, it) == PackageManager.PERMISSION_GRANTED }
}

/**
 * The photo picker counts as available always on API 33+, and on API 30-32 when
 * ExtensionVersion.current() is at least 2. Failing that, on API 30+ it is available when a system
 * activity resolves the picker intent; below API 30 the answer is false.
 */
fun Context.canUsePhotoPicker(): Boolean {
    val photoPicker = Intent("androidx.activity.result.contract.action.PICK_IMAGES")
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> true
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ExtensionVersion.current() >= 2 -> true
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
            this.packageManager.resolveActivity(
                photoPicker,
                PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
            ) != null
        }
        else -> false
    }
}

/**
 * Compares year and day of year as each calendar reports them, so calendars in different time
 * zones are each read in their own zone.
 */
fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
    return cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
            cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
}

/**
 * Tries the market: scheme first and opens the web listing when no app handles it. A failure of
 * that second start is not caught and propagates.
 */
fun Context.openPlayStoreListing() {
    val uri = "market://details?id=$packageName".toUri()
    val goToMarket = Intent(Intent.ACTION_VIEW, uri)
    try {
        startActivity(goToMarket)
    } catch (activityNotFoundException: ActivityNotFoundException) {
        startActivity(Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
        ))
    }
}

/**
 * On API 30+ this reads installingPackageName from the install source info, and older versions use
 * getInstallerPackageName; both give null when no installer is recorded.
 */
fun Context.installerPackageName(): String? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        packageManager.getInstallSourceInfo(packageName).installingPackageName
    } else {
        packageManager.getInstallerPackageName(packageName)
    }
}

/**
 * Opens this app's system details page. Any failure to build or start the intent calls onFallback,
 * or is ignored when onFallback is null.
 */
fun Context.openAppSettings(onFallback: (() -> Unit)? = null) {
    runCatching {
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
            startActivity(this)
        }
    }.getOrElse {
        onFallback?.invoke()
    }
}

/**
 * file: URIs open their path directly and give null when the URI has no path. Every other scheme
 * goes through the content resolver, whose open failures reach the caller as exceptions.
 */
fun openFileOrContentStream(context: Context, uri: Uri): InputStream? {
    return if (uri.scheme == ContentResolver.SCHEME_FILE) {
        uri.path?.let {
            FileInputStream(java.io.File(it))
        }
    } else {
        context.contentResolver.openInputStream(uri)
    }
}

/**
 * Opens by the same two routes as openFileOrContentStream; callers in this file catch IOException
 * around it.
 */
fun openFileOrContentStreamChecked(context: Context, uri: Uri): InputStream? {
    return if (uri.scheme == ContentResolver.SCHEME_FILE) {
        uri.path?.let {
            FileInputStream(File(it))
        }
    } else {
        context.contentResolver.openInputStream(uri)
    }
}

/**
 * The image helpers above under the object name that callers use (`ImageUtils.x(context, ...)`);
 * each member is one call of the helper of the same name.
 */
object ImageUtils {
    @JvmStatic
    fun getImagePermissionLevel(context: Context): PermissionLevel = context.getImagePermissionLevel()

    @JvmStatic
    fun getVideoPermissionLevel(context: Context): PermissionLevel = context.getVideoPermissionLevel()

    @JvmStatic
    fun findHostContext(context: Context): HostActivity = context.findHostContext()

    @JvmStatic
    fun openAppSettings(context: Context, onFallback: (() -> Unit)?) = context.openAppSettings(onFallback)

    @JvmStatic
    fun copyStream(input: InputStream, out: OutputStream, bufferSize: Int) = app.zenrono.copyStream(input, out, bufferSize)

    /** Whether both calendars fall on the same calendar day. */
    fun isSameDay(cal1: java.util.Calendar, cal2: java.util.Calendar): Boolean = app.zenrono.isSameDay(cal1, cal2)

    /** The view model's application. */
    @JvmStatic
    fun applicationOf(viewModel: AndroidViewModel): Application = viewModel.getApplication()

    /** The photo at [uri], decoded at a sampled size bounded by [maxBytes] (decodeSampledBitmap). */
    @JvmStatic
    fun loadImage(context: Context, uri: Uri, maxBytes: Int?): Bitmap? = decodeSampledBitmap(context, uri, maxBytes)

    /** The size in MB of the file at [uri] (getFileSizeMb), or null when it can't be read. */
    @JvmStatic
    fun getFileSizeMb(context: Context, uri: Uri): Double? = context.getFileSizeMb(uri)

    /** A new unique file name ending in [extension] (createImageFileName). */
    @JvmStatic
    fun createImageFileName(extension: String): String = app.zenrono.createImageFileName(extension)

    /** Whether any of [permissions] is granted (hasAnyPermission). */
    @JvmStatic
    fun hasAnyPermission(ctx: Context, permissions: List<String>): Boolean = app.zenrono.hasAnyPermission(ctx, permissions)

    /** The activity behind [context] (deviceactions' findActivity). */
    @JvmStatic
    fun findActivity(context: Context): android.app.Activity = deviceactions.findActivity(context)
}
