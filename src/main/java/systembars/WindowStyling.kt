package systembars

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** The navigation bar's icons: dark ones ([lightBars]) over a light screen, else light ones. */
object WindowStyling {
    @JvmStatic
    fun update(window: Window, lightBars: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = lightBars
    }
}
