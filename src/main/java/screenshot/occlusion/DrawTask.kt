/*
 * Holds every argument of one drawOcclusions call so it can run later through execute; secure is
 * passed on as that call's rotate flag.
 */
package screenshot.occlusion

import android.app.Activity
import android.graphics.Bitmap
import ui.view.ViewRootData

class DrawTask(
    val processor: ScreenshotCapturer,
    val activity: Activity,
    val viewRootDataList: List<ViewRootData>,
    val bitmap: Bitmap,
    val scalingFactor: ScalingFactor,
    val routeName: String,
    val listener: BitmapCallback,
    val secure: Boolean
) {
    fun execute() {
        processor.drawOcclusions(activity, bitmap, listener, scalingFactor, routeName, viewRootDataList, secure)
    }
}
