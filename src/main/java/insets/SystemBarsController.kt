package insets

import android.view.Window
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat

typealias SystemBarsControllerApi35 = SystemBarsController
typealias SystemBarsControllerApi30 = SystemBarsController
typealias SystemBarsControllerLegacy = SystemBarsController

/**
 * The window's system-bar appearance (the insets controller of the device's API level): light
 * icons over a dark screen, dark icons over a light one.
 */
class SystemBarsController(window: Window, keyboard: SoftwareKeyboardControllerCompat) {
    private val controller = WindowInsetsControllerCompat(window, window.decorView)

    /** Light status-bar icons. */
    fun onStart() {
        controller.isAppearanceLightStatusBars = false
    }

    /** Light navigation-bar icons. */
    fun onDestroy() {
        controller.isAppearanceLightNavigationBars = false
    }

    /** Dark status-bar icons. */
    fun onStop() {
        controller.isAppearanceLightStatusBars = true
    }
}
