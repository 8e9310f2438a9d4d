package photo

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import splashcondition.KeepOnScreenCondition
import tap.photo.boost.restoration.R

/**
 * The splash screen before Android 12: switches to the theme named by postSplashScreenTheme and
 * holds the first frame while [secondary] says so.
 */
open class PhotoMultiHandler(@JvmField val primary: Activity) {
    @JvmField
    var secondary: KeepOnScreenCondition? = null

    /** In its role of collecting the session files: the provider (inject.ValueProvider) of their directory. */
    @JvmField
    var directoryProvider: Any? = null

    open fun applySplashTheme() {
        applyPostSplashTheme(primary.theme, TypedValue())
    }

    /** Sets the activity's theme to the one postSplashScreenTheme names, if the theme names one. */
    fun applyPostSplashTheme(theme: Resources.Theme, value: TypedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true) && value.resourceId != 0) {
            primary.setTheme(value.resourceId)
        }
    }

    open fun installSplashHold(keepOnScreenCondition: KeepOnScreenCondition) {
        secondary = keepOnScreenCondition
        val contentView = primary.findViewById<View>(android.R.id.content)!!
        contentView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (keepOnScreenCondition.shouldKeepOnScreen()) return false
                contentView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })
    }
}
