/*
 * Sets up the splash screen for MainActivity: r() applies theme attributes through w and has
 * hierarchyListener watch the decor view's children, while v() stores the keep-on-screen condition
 * in c and registers a fresh pre-draw listener on the content view.
 */
package app.splash.screen

import Cd.f_2
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.core.M0_2
import tap.photo.boost.restoration.MainActivity

class SplashScreenController(activity: MainActivity) : M0_2(activity) {
    @JvmField
    var preDrawListener: SplashScreenPreDrawListener? = null

    @JvmField
    val hierarchyListener = SplashScreenHierarchyListener(this, activity)

    override fun r() {
        val activity = b as MainActivity
        val theme = activity.theme
        val outValue = TypedValue()
        w(theme, outValue)

        val contentRoot = activity.window.decorView as ViewGroup
        contentRoot.setOnHierarchyChangeListener(hierarchyListener)
    }

    override fun v(keepOnScreenCondition: f_2) {
        c = keepOnScreenCondition

        val contentView = (b as MainActivity).findViewById<View>(android.R.id.content)
        val contentViewObserver = contentView.viewTreeObserver

        // Keeps at most one pre-draw listener registered by removing the previous one first, and
        // only while the observer is alive, because a dead ViewTreeObserver throws on removal.
        val previousListener = preDrawListener
        if (previousListener != null && contentViewObserver.isAlive) {
            contentViewObserver.removeOnPreDrawListener(previousListener)
        }

        preDrawListener = SplashScreenPreDrawListener(this, contentView, 1)
        contentViewObserver.addOnPreDrawListener(preDrawListener)
    }
}
