package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.colorize.DispatchLambda
import app.support.composeIn

/**
 * foundation's content-less Box(modifier). Only DispatchLambda (variant 4, its restart scope) names
 * it; the other members that the tree calls on BoxLayoutKt are Box's internals.
 */
@Suppress("UNCHECKED_CAST")
fun BoxLayout(modifier: Modifier?, composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(1_935_121_377)
    composeIn(scope) { Box(modifier ?: Modifier) }
    scope.endRestartGroup()?.updateScope(DispatchLambda(modifier, changed, 4, 0.toByte()) as (Composer, Int) -> Unit)
}
