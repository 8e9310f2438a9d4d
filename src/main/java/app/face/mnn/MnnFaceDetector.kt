/*
 * Detects faces in images with an MNN model run through native calls, and grades whether the
 * largest face is big enough. execute and checkFaceSize decode the image and call detect. On first
 * use, detect has ModelLoadRunner load the model; it then letterboxes the bitmap into the model
 * input, runs a session and passes the raw output to decodeDetections. decodeDetections drops low
 * scores, maps boxes back to image pixels and applies non-maximum suppression. Session handles are
 * pooled in a channel: detect borrows one and returns it in finally, so no more detections run at
 * once than there are pooled sessions.
 */
package app.face.mnn

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.home.loader.PerformanceConfig
import android.graphics.Canvas
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import java.io.File as LocalFile
import tap.photo.boost.restoration.nativemakeup.Mnn
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.security.MessageDigest
import kotlin.math.max
import kotlin.math.min

class MnnFaceDetector(
    internal val context: Context,
    internal val faceDetectionByPerformance: PerformanceConfig,
) {

    /**
     * Native network handle, where 0 means not loaded; detect uses it to trigger
     * ModelLoadRunner.load, which sets it under mutex.
     */
    internal var netHandle: Long = 0L
    @Volatile
    internal var inputWidth: Int = 0
    @Volatile
    internal var inputHeight: Int = 0
    /**
     * Pool of native session handles filled by ModelLoadRunner.load; its capacity equals the most
     * sessions load creates, so load's sends never wait for space.
     */
    internal val detectorScope: Channel<Long> =
        Channel(faceDetectionByPerformance.sessionCount())
    /**
     * Serialises model loading so that concurrent first calls create the network and sessions only
     * once.
     */
    internal val mutex: Mutex = Mutex()

    private val modelAssetName: String = "face_detection.mnn"

    /**
     * Returns null both when the resolver gives no stream and when opening or decoding throws.
     */
    internal fun decodeBitmap(uri: Uri): Bitmap? {
        return try {
            val stream = context.contentResolver.openInputStream(uri) ?: return null
            stream.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    // Reads the model input size from the "images" tensor, NCHW or NHWC.
    internal fun readInputSize(session: Long) {
        try {
            val dims = Mnn.nativeTensorGetDimensions(Mnn.nativeGetSessionInput(netHandle, session, "images"))
            if (dims != null && dims.size >= 4) {
                // Example: NCHW dims [1, 3, 640, 480] give width 480 and height 640; NHWC dims [1,
                // 480, 640, 3] give width 640 and height 480.
                val (width, height) = if (dims[1] == 3) {
                    dims[3] to dims[2]
                } else {
                    // Neither axis 1 nor axis 3 has 3 channels, so the layout is unknown and the
                    // previous size stays.
                    if (dims[3] != 3) return
                    dims[2] to dims[1]
                }
                if (height > 0 && width > 0) {
                    inputWidth = width
                    inputHeight = height
                }
            }
        } catch (e: Exception) {
            // Keeps the previous input size when the tensor cannot be queried.
        }
    }

    /**
     * Coordinates arrive as box centres and sizes in model-input pixels; subtracting the letterbox
     * pad and dividing by scale undoes detect's mapping. Example with scale 0.5, padX 0, padY 140:
     * centre (320, 320) and size 100 x 100 give left 540, top 260, right 740, bottom 460 in image
     * pixels.
     */
    internal fun decodeDetections(
        output: FloatArray,
        count: Int,
        layout: OutputLayout,
        scale: Float,
        padX: Float,
        padY: Float,
    ): ArrayList<FaceBox> {
        val candidates = ArrayList<FaceBox>()
        when (layout) {
            OutputLayout.CHANNEL_MAJOR -> {
                // Each value type is stored as a block of `count` values: x, y, w, h, score.
                val wOffset = count * 2
                val hOffset = count * 3
                val scoreOffset = count * 4
                for (i in 0 until count) {
                    val score = output[scoreOffset + i]
                    // Boxes scoring below 0.65 are dropped before suppression.
                    if (score >= 0.65f) {
                        val cx = output[i]
                        val cy = output[count + i]
                        val w = output[wOffset + i]
                        val h = output[hOffset + i]
                        val halfW = w / 2.0f
                        val halfH = h / 2.0f
                        candidates.add(
                            FaceBox(
                                (cx - halfW - padX) / scale,
                                (cy - halfH - padY) / scale,
                                (cx + halfW - padX) / scale,
                                (cy + halfH - padY) / scale,
                                score
                            )
                        )
                    }
                }
            }
            OutputLayout.BOX_MAJOR -> {
                // Each box is stored as 5 consecutive values: x, y, w, h, score.
                for (i in 0 until count) {
                    // output must hold at least count * 5 values, which detect ensures by sizing
                    // the array that way.
                    val base = i * 5
                    val cx = output[base]
                    val cy = output[base + 1]
                    val w = output[base + 2]
                    val h = output[base + 3]
                    val score = output[base + 4]
                    if (score >= 0.65f) {
                        val halfW = w / 2.0f
                        val halfH = h / 2.0f
                        candidates.add(
                            FaceBox(
                                (cx - halfW - padX) / scale,
                                (cy - halfH - padY) / scale,
                                (cx + halfW - padX) / scale,
                                (cy + halfH - padY) / scale,
                                score
                            )
                        )
                    }
                }
            }
        }
        // Sorting by score first lets the loop below keep the best box of each overlapping group.
        candidates.sortByDescending { it.score }

        // Non-maximum suppression by intersection over union.
        val kept = ArrayList<FaceBox>()
        // Marks candidates removed by a higher-scored kept box; a suppressed box is never kept and
        // never suppresses others.
        val suppressed = BooleanArray(candidates.size)
        for (i in 0 until candidates.size) {
            if (suppressed[i]) continue
            kept.add(candidates[i])
            for (j in i + 1 until candidates.size) {
                if (suppressed[j]) continue
                val current = candidates[i]
                val other = candidates[j]
                val interLeft = max(current.left, other.left)
                val interTop = max(current.top, other.top)
                val interRight = min(current.right, other.right)
                val interBottom = min(current.bottom, other.bottom)
                val interWidth = max(0.0f, interRight - interLeft)
                val intersection = max(0.0f, interBottom - interTop) * interWidth
                val currentArea = (current.bottom - current.top) * (current.right - current.left)
                val otherArea = (other.bottom - other.top) * (other.right - other.left)
                // Example: squares 0..10 and a copy shifted right by 2 overlap 8 x 10 = 80, with a
                // union of 100 + 100 - 80 = 120. The ratio of 0.67 is above 0.45, so the
                // lower-scored box is dropped.
                if (intersection / (otherArea + currentArea - intersection) > 0.45f) {
                    suppressed[j] = true
                }
            }
        }
        return kept
    }

    // Copies the bundled model to internal storage when missing or different, and returns its path.
    internal fun ensureModelFile(): String {
        val modelFile = File(context.filesDir, modelAssetName)
        // The asset is hashed on every call, so the local copy is replaced whenever its content
        // differs, not only when it is missing.
        val assetHash = context.assets.open(modelAssetName).use { sha256(it) }
        if (modelFile.exists()) {
            val localHash = FileInputStream(modelFile).use { sha256(it) }
            if (!localHash.equals(assetHash, ignoreCase = true)) {
                copyAsset(modelFile, modelAssetName)
            }
        } else {
            copyAsset(modelFile, modelAssetName)
        }
        return modelFile.absolutePath
    }

    private fun sha256(stream: InputStream): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val buffer = ByteArray(262144)
        while (true) {
            val read = stream.read(buffer)
            // read returns -1 at end of stream; a 0 result also ends the loop.
            if (read <= 0) break
            digest.update(buffer, 0, read)
        }
        // Each byte becomes two lowercase hex digits, giving a 64-character string.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    // Writes the asset to a temporary file first, then moves it over the target.
    fun copyAsset(file: File, assetName: String) {
        // The temporary file sits next to the target, so the rename moves it within the same
        // directory.
        val tmpFile = File(file.parentFile, file.name + ".tmp")
        if (tmpFile.exists()) {
            tmpFile.delete()
        }
        context.assets.open(assetName).use { input ->
            FileOutputStream(tmpFile).use { output ->
                input.copyTo(output)
                // Forces the copied bytes to storage before the temporary file is moved into
                // place.
                output.fd.sync()
            }
        }
        if (file.exists()) {
            file.delete()
        }
        // When the rename fails, the content is copied over the target and the temporary file is
        // removed.
        if (!tmpFile.renameTo(file)) {
            tmpFile.copyTo(file, overwrite = true)
            tmpFile.delete()
        }
    }
    /**
     * The smallest face, in pixels of the image, that checkFaceSize accepts (512 x 512 and one).
     */
    var minFaceArea: Int = 512 * 512 + 1

    /**
     * Checks the image for a face. With presenceOnly false the largest face must also cover
     * minFaceArea pixels.
     */
    suspend fun checkFaceSize(uri: Uri, presenceOnly: Boolean): DetectResult {
        val bitmap = decodeBitmap(uri) ?: return DetectResult.ERROR
        val faces = detect(bitmap) ?: return DetectResult.ERROR
        // ERROR covers an unreadable image or an unusable model; NO_FACE means the detector ran
        // but kept no box. With presenceOnly false, a largest area of exactly 262144 yields
        // SMALL_FACE.
        val largest = faces.maxOfOrNull { it.area } ?: return DetectResult.NO_FACE
        return if (presenceOnly || largest >= minFaceArea) DetectResult.SUCCESS_FACE_OK else DetectResult.SMALL_FACE
    }

    /** The gallery scan: whether the image (a content URI, or a file path) shows a face. */
    suspend fun execute(path: String): DetectResult {
        val uri = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(LocalFile(path))
        return checkFaceSize(uri, true)
    }

    /**
     * Runs the detector on one image: the image is letterboxed into the model's input, the boxes
     * are mapped back to image pixels. Null when the model can't be loaded.
     */
    internal suspend fun detect(bitmap: Bitmap): List<FaceBox>? {
        // load rechecks netHandle under the mutex, so callers racing here still create the network
        // once.
        if (netHandle == 0L) ModelLoadRunner.load(this)
        // A failed load and an unknown input size are both reported as null.
        if (netHandle == 0L || inputWidth <= 0 || inputHeight <= 0) return null
        // Suspends until a session is free in the pool.
        val session = detectorScope.receive()
        try {
            // Example: a 640 x 640 input and a 1280 x 720 bitmap give scale min(0.5, 0.889) = 0.5,
            // padX 0 and padY (640 - 360) / 2 = 140.
            val scale = min(inputWidth.toFloat() / bitmap.width, inputHeight.toFloat() / bitmap.height)
            val padX = (inputWidth - bitmap.width * scale) / 2f
            val padY = (inputHeight - bitmap.height * scale) / 2f
            val input = Bitmap.createBitmap(inputWidth, inputHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(input)
            // Black fills the pad bands that the scaled image leaves uncovered.
            canvas.drawColor(android.graphics.Color.BLACK)
            canvas.translate(padX, padY)
            // Translating before scaling keeps the pad in input pixels while the bitmap is scaled
            // from its own origin.
            canvas.scale(scale, scale)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            val inputTensor = Mnn.nativeGetSessionInput(netHandle, session, "images")
            if (!Mnn.nativePreprocessToNCHW(input, inputTensor, inputWidth, inputHeight)) return null
            Mnn.runSession(netHandle, session)
            val outputTensor = Mnn.nativeGetSessionOutput(netHandle, session, "output")
            val dims = Mnn.nativeTensorGetDimensions(outputTensor) ?: return null
            // [1,5,N] holds one block per value, [1,N,5] five values per box.
            val layout = if (dims.size >= 3 && dims[1] == 5) OutputLayout.CHANNEL_MAJOR else OutputLayout.BOX_MAJOR
            // With [1, 5, N] the box count is the last axis; with [1, N, 5] it is the middle one.
            val count = if (layout == OutputLayout.CHANNEL_MAJOR) dims[2] else dims[1]
            // Sized for five floats per box, which is the same in either layout.
            val output = FloatArray(count * 5)
            Mnn.nativeTensorGetData(outputTensor, output)
            return decodeDetections(output, count, layout, scale, padX, padY)
        } finally {
            // The session goes back to the pool even on early return or exception, so the pool
            // does not shrink.
            detectorScope.send(session)
        }
    }
}
