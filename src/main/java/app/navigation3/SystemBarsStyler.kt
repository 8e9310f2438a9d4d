/*
 * Wraps a NavEntry's rendering so that the activity window's system bars are styled on every call,
 * before the content is drawn. It gets the window by unwrapping the NavigationController's
 * context. It then chooses a controller class by SDK level (35 and up, 30 and up, otherwise
 * legacy) and drives it differently depending on whether darkMode reports dark. Finally it renders
 * the entry with the held controller and the shifted change flags.
 */
package app.navigation3

import android.os.Build
import androidx.compose.runtime.Composer
import appearance.DestinationSpec
import functions.arity.QuadArgFunction
import insets.SystemBarsControllerApi30
import insets.SystemBarsControllerApi35
import insets.SystemBarsControllerLegacy
import photo.unwrapContext
import routing.DialogState
import routing.NavigationController
import scopes.ComposableScope
import screens.NavEntry
import systembars.WindowStyling
import androidx.core.view.SoftwareKeyboardControllerCompat as ValueHolder

internal class SystemBarsStyler(
    backStack: NavigationController,
    content: NavEntry<Any>,
    darkMode: DestinationSpec?,
) : QuadArgFunction {
    override val arity: Int get() = 4

    private val backStack = backStack
    private val content = content

    private val darkMode = darkMode

    override fun apply4(
        arg0: Any,
        arg1: Any,
        arg2: Any,
        arg3: Any,) {
        val scope = arg0 as ComposableScope
        val entry = arg1 as DialogState
        val composer = arg2 as Composer

        // Uses the same flag derivation as NavEntryContent: 112 shifted right by 3 gives 14, and
        // masking with 14 leaves it at 14.
        val changed = (arg3 as Int).shr(3) and 14
        // If the unwrapped context yields no window, both styling branches are skipped but the
        // content still renders.
        val activity = unwrapContext(
            backStack.context
        ).window
        // A null darkMode, or one whose isDark() is false, takes the non-dark branch.
        if ((activity != null) && (darkMode != null) && darkMode.isDark()) {
            val holder = ValueHolder(activity.decorView)
            val style = if (Build.VERSION.SDK_INT >= 35) {
                SystemBarsControllerApi35(activity, holder)
            } else if (Build.VERSION.SDK_INT >= 30) {
                SystemBarsControllerApi30(activity, holder)
            } else {
                SystemBarsControllerLegacy(activity, holder)
            }
            // On the dark path a fresh controller gets onStart followed by onDestroy, and
            // WindowStyling.update then receives false.
            style.onStart()
            style.onDestroy()
            WindowStyling.update(activity, false)
        } else if (activity != null) {
            val holder2 = ValueHolder(activity.decorView)
            val style2 = if (Build.VERSION.SDK_INT >= 35) {
                SystemBarsControllerApi35(activity, holder2)
            } else if (Build.VERSION.SDK_INT >= 30) {
                SystemBarsControllerApi30(activity, holder2)
            } else {
                SystemBarsControllerLegacy(activity, holder2)
            }
            // On the non-dark path only onStop is called, and WindowStyling.update receives true.
            style2.onStop()
            WindowStyling.update(activity, true)
        }
        // Rendering happens on every call, whether or not any window styling was applied.
        content.render(
            entry,
            backStack,
            composer,
            changed
        )
    }
}
