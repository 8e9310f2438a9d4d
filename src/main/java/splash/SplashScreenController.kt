package splash

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import photo.PhotoMultiHandler
import splashcondition.KeepOnScreenCondition
import splashhierarchy.ControlItem
import tap.photo.boost.restoration.MainActivity

/**
 * Handles splash screen theme updates and manages the splash screen visibility for an [Activity].
 *
 * Behavior:
 * - Listens for view hierarchy changes and triggers a theme update on the splash screen view.
 * - Manages [ViewTreeObserver.OnPreDrawListener] to keep the splash screen visible until ready.
 */
class SplashScreenController(activity: MainActivity) : PhotoMultiHandler(activity) {
    @JvmField
    var preDrawListener: SplashPreDrawListener? = null
    @JvmField
    val hierarchyListener: ControlItem =
        ControlItem(this, activity)

    /**
     * Applies the splash screen theme and installs a hierarchy change listener
     * to handle splash screen view setup.
     */
    override fun applySplashTheme() {
        applyPostSplashTheme(primary.theme, TypedValue())
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            (primary.window.decorView as ViewGroup)
                .setOnHierarchyChangeListener(hierarchyListener)
        }
    }

    /**
     * Installs a condition to keep the splash screen visible until initialization completes.
     *
     * @param keepOnScreenCondition The [KeepOnScreenCondition] that controls visibility.
     */
    override fun installSplashHold(keepOnScreenCondition: KeepOnScreenCondition) {
        secondary = keepOnScreenCondition
        val contentView = primary.findViewById<View>(android.R.id.content)!!
        val observer = contentView.viewTreeObserver

        // Remove previous listener if it exists.
        preDrawListener?.let { prev ->
            if (observer.isAlive) observer.removeOnPreDrawListener(prev)
        }

        val newListener = SplashPreDrawListener(this, contentView, 1)
        preDrawListener = newListener
        observer.addOnPreDrawListener(newListener)
    }
}
