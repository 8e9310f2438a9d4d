package enhancements

import android.net.Uri

/**
 * An enhancement's result as a results list shows it: its output, once it is made, and the [duration] its opening
 * hands to the video result (app.camera.ActionRunner kind 12).
 */
data class EnhancementResult(val outputUri: Uri?, val duration: Int = 0)
