/*
 * Waits for a SplashScreenView to be added under the activity's decor view, computes system window
 * insets for it into a rectangle spanning the whole Int range, and then unregisters itself from
 * the decor view.
 */
package app.splash.screen

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import tap.photo.boost.restoration.MainActivity

class SplashScreenHierarchyListener(
    @JvmField val owner: splash.SplashScreenController,
    @JvmField val activity: MainActivity
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        // Children of any other kind return early and leave the listener registered.
        val child2 = child as? SplashScreenView ?: return

        val windowInsetsBuild = WindowInsets.Builder().build()
        val rect = Rect(
            Int.MIN_VALUE,
            Int.MIN_VALUE,
            Int.MAX_VALUE,
            Int.MAX_VALUE
        )
        // The result of this check is not used.
        if (windowInsetsBuild === child2.rootView.computeSystemWindowInsets(windowInsetsBuild, rect)) {
            rect.isEmpty
        }

        val contentRoot = activity.window.decorView as ViewGroup
        // Clearing the listener here means it handles at most one splash view.
        contentRoot.setOnHierarchyChangeListener(null)
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
    }
}
