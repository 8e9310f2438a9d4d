package app.compose.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import app.activity.ResultLauncher
import app.support.composeIn

/** Calls of the paywall, couple and export entries under the tree's names. */
object UiHelpers {
    /** BackHandler(enabled, onBack) in its lowered form: bit 1 of [defaults] leaves it enabled. */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) = composeIn(composer) {
        BackHandler(enabled = enabled || defaults and 1 != 0) { onBack() }
    }

    /** Launches [launcher] with the input [input] gives. */
    @JvmStatic
    fun launch(launcher: ResultLauncher, input: Function0<*>) = launcher.launch(input())
}
