/*
 * Receives the raw capture from ScreenshotTaker and decides how occlusion drawing continues. When
 * stateHolder points at a visible web view with non-zero size, drawing is deferred: a DrawTask
 * holding all the arguments becomes webViewOcclusion's target, and a WebViewOcclusionTask is
 * posted to that web view. Otherwise drawOcclusions runs at once on the received bitmap. secure
 * holds the landscape flag from captureScreenshot and ends up as the rotate flag.
 */
package screenshot.occlusion

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import ui.view.ViewRootData
import webviewocclusion.WebViewOcclusionTask

class ScreenshotListener(
    val processor: ScreenshotCapturer,
    val activity: Activity,
    val listener: BitmapCallback,
    val secure: Boolean,
    val viewRootDataList: List<ViewRootData>,
    val routeName: String,
    val scalingFactor: ScalingFactor
) : BitmapCallback {
    override fun onBitmapReady(bitmap: Bitmap?) {
        val p = processor
        val act = activity
        val dataList = viewRootDataList
        val scaleFactor = scalingFactor
        if (bitmap != null) {
            val stateHolder = p.stateHolder
            val currentWebView = stateHolder.webViewReference?.get()
            val listenerLocal = listener
            val secureLocal = secure
            val currentRouteName = routeName

            if (currentWebView != null) {
                val visibleWebView: View? = stateHolder.webViewReference?.get()
                if (visibleWebView != null &&
                    visibleWebView.visibility == View.VISIBLE &&
                    visibleWebView.width > 0 && visibleWebView.height > 0
                ) {
                    val drawTask = DrawTask(
                        p,
                        act,
                        dataList,
                        bitmap,
                        scaleFactor,
                        currentRouteName,
                        listenerLocal,
                        secureLocal
                    )
                    val webViewOcclusion = p.webViewOcclusion
                    webViewOcclusion.target = drawTask
                    val targetViewRef = stateHolder.webViewReference
                    val composeSettings = p.occlusionRepository.findOcclusionSettings(currentRouteName)
                    // The Handler is bound to the thread that receives the bitmap; a thread
                    // without a Looper passes null and hasLooper false.
                    val callerLooper = Looper.myLooper()
                    val hasLooper = callerLooper != null
                    val postHandler = if (hasLooper) Handler(callerLooper!!) else null

                    // The reference is read again; if the web view was collected since the check,
                    // nothing is posted and the DrawTask is not run here.
                    if (targetViewRef != null && targetViewRef.get() != null) {
                        val targetWebView = targetViewRef.get() as WebView
                        targetWebView.post(
                            WebViewOcclusionTask(
                                webViewOcclusion,
                                targetWebView,
                                composeSettings,
                                hasLooper,
                                postHandler
                            )
                        )
                    }
                    // Returns without drawing; drawing for this capture is left to the DrawTask
                    // set as the target.
                    return
                }
            }
            // No web view, or one that is hidden or has zero width or height, takes this direct
            // path.
            p.drawOcclusions(
                act,
                bitmap,
                listenerLocal,
                scaleFactor,
                currentRouteName,
                dataList,
                secureLocal
            )
        }
    }
}
