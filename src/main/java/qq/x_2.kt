// androidx.core's window insets controller (WindowInsetsControllerCompat's implementation) under its shrunk name,
// with Guava's message formatting the shrinker outlined into it.
package qq

import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat

/** [keyboard] is the controller the library's implementations take; WindowInsetsControllerCompat builds its own. */
open class x_2(window: Window, keyboard: SoftwareKeyboardControllerCompat) {
    private val controller = WindowInsetsControllerCompat(window, window.decorView)

    /** The bars hidden below come back for a while on a swipe (setSystemBarsBehavior; which behaviour is inferred). */
    fun q() {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /** hide(types) */
    fun f(types: Int) = controller.hide(types)

    /** show(types) */
    fun r(types: Int) = controller.show(types)

    companion object {
        /** The one-value form of the vararg [j] below (the precondition messages' template and value). */
        @JvmStatic
        fun j(template: String, value: Any?): String = com.google.common.base.Strings.lenientFormat(template, value)

        /** Guava's Strings.lenientFormat: each %s of [template] takes the next of [args]. */
        @JvmStatic
        fun j(template: String?, vararg args: Any?): String = com.google.common.base.Strings.lenientFormat(template, *args)
    }
}
