package component

import android.net.Uri
import app.face.mnn.DetectResult
import app.face.mnn.MnnFaceDetector
import app.navigation4.NavDestinationSender

/**
 * What a screen's view model reaches outside itself, in one of two shapes: the app's navigator that
 * moves the app to another destination, or the face-size check of a picked image.
 */
class ScreenComponent private constructor(
    private val navController: NavDestinationSender?,
    private val faceDetector: MnnFaceDetector?,
) {
    constructor(navigator: NavDestinationSender) : this(navigator, null)
    constructor(faceDetector: MnnFaceDetector) : this(null, faceDetector)

    val navigator: NavDestinationSender
        get() = checkNotNull(navController) { "ScreenComponent without a navigator" }

    /** Whether the image's largest face covers at least [area] pixels. */
    suspend fun hasFaceOfMinArea(uri: Uri, area: Int): Boolean {
        val detector = checkNotNull(faceDetector) { "ScreenComponent without a face detector" }
        detector.minFaceArea = area
        return detector.checkFaceSize(uri, false) == DetectResult.SUCCESS_FACE_OK
    }
}
