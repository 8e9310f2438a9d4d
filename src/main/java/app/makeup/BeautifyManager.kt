package app.makeup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.net.Uri
import app.makeup.process.applyMakeupTools
import app.photo.loadBitmap
import beautify.BeautifyType
import detection.LandmarkDetector
import face.detect.DetectionInfo
import face.detect.FaceDetectionResult
import face.detect.PupilParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import makeup.MakeupTool
import storage.TemporaryFileSaver

/**
 * The result screen's beautify manager (the tree's AppEnvironment of kind 8, whose body the merged
 * class lost): finds the face of a photo with the landmark detector and runs the makeup engine's
 * tools on it ([applyMakeupTools]); the beautified photo is kept as a temporary file.
 */
class BeautifyManager(
    val context: Context,
    private val landmarkDetector: LandmarkDetector,
    private val fileSaver: TemporaryFileSaver,
) {
    /** The faces of [bitmap] in the makeup engine's form: box, 68 points and the pupils (the eyes' centres). */
    fun detectFaces(bitmap: Bitmap): Array<FaceDetectionResult> {
        val landmarks = landmarkDetector.detect(bitmap) ?: return emptyArray()
        val points = landmarks.points.toTypedArray<PointF>()
        val info = DetectionInfo().apply {
            this.landmarks = points
            rect = Rect(
                points.minOf { it.x }.toInt(), points.minOf { it.y }.toInt(),
                points.maxOf { it.x }.toInt(), points.maxOf { it.y }.toInt(),
            )
            pupils = arrayOf(36, 42).map { first ->
                PupilParam().apply {
                    pupilX = (first until first + 6).sumOf { points[it].x.toDouble() / 6 }.toInt()
                    pupilY = (first until first + 6).sumOf { points[it].y.toDouble() / 6 }.toInt()
                    radius = ((points[first + 3].x - points[first].x) / 4).toInt()
                }
            }.toTypedArray()
            faceRatio = rect.width().toFloat() / bitmap.width
        }
        return arrayOf(FaceDetectionResult().apply { faceInfo = info })
    }

    /** Whether [image] shows a face (the beautify tools are offered only then). */
    suspend fun hasFaces(image: Uri): Boolean = withContext(Dispatchers.IO) {
        context.loadBitmap(image)?.let { detectFaces(it).isNotEmpty() } ?: false
    }

    /** [image] with the [types] applied to its faces, or null when it can't be read or shows none. */
    suspend fun beautify(image: Uri, types: Collection<BeautifyType>): Uri? = withContext(Dispatchers.IO) {
        val bitmap = context.loadBitmap(image)?.copy(Bitmap.Config.ARGB_8888, true) ?: return@withContext null
        val faces = detectFaces(bitmap)
        if (faces.isEmpty()) return@withContext null
        val result = applyMakeupTools(bitmap, faces, this@BeautifyManager, types.map(::toolOf))
        Uri.fromFile(fileSaver.save(result))
    }

    private fun toolOf(type: BeautifyType) = when (type) {
        BeautifyType.EYE_SCALE -> MakeupTool.EYE_ENLARGE
        BeautifyType.SLIM -> MakeupTool.NATURAL_FACE
        BeautifyType.SMOOTH -> MakeupTool.FACE_SMOOTH
        BeautifyType.SHARPEN -> MakeupTool.FACE_SHARPEN
        BeautifyType.WHITEN -> MakeupTool.TEETH_WHITEN
    }

    /** [image] with [types] applied when [isEnabled] (the image itself when not, or when no type is on). */
    suspend fun beautify(image: Uri, isEnabled: Boolean, types: Array<out BeautifyType>): Uri? =
        if (!isEnabled || types.isEmpty()) image else beautify(image, types.toList())
}
