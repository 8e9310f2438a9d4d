package splash

import android.view.View
import android.view.ViewTreeObserver

/** Holds [view]'s frames while the splash condition of [controller] holds, then lets them through. */
class SplashPreDrawListener(
    private val controller: SplashScreenController,
    private val view: View,
    private val kind: Int,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (controller.secondary?.shouldKeepOnScreen() == true) return false
        view.viewTreeObserver.removeOnPreDrawListener(this)
        controller.preDrawListener = null
        return true
    }
}
