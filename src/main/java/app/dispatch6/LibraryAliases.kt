// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.dispatch6

typealias CapturedImage = androidx.camera.core.ImageProxy
typealias PreviewFrame = androidx.camera.core.SettableImageProxy
typealias EncoderInfo = androidx.camera.video.internal.encoder.VideoEncoderInfo

// The members that Dispatcher kind 18 (camera-video's quality-adding profiles provider) calls by these names.
fun EncoderInfo.getBitrateRange(): android.util.Range<Int> = supportedBitrateRange

fun <T : androidx.camera.core.impl.Quirk> app.quirks.SizeModifiers.findAll(type: Class<T>): List<T> = getAll(type)

val app.camera.CameraConfig.mimeType: String
    get() = mediaType

fun app.camera.CaptureStateRef.getDurationSeconds(): Int = defaultDurationSeconds

fun app.camera.CaptureStateRef.getFileFormat(): Int = recommendedFileFormat
