package app.compose.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.colorize.DispatchLambda
import app.support.composeIn

/**
 * A section over [modifier]. Only DispatchLambda (variant 3, its restart scope) names it, with no
 * content: written in its plainest form, an empty Column.
 */
@Suppress("UNCHECKED_CAST")
fun Section(modifier: Modifier?, composer: Composer, changed: Int) {
    val scope = composer.startRestartGroup(-402_915_733)
    composeIn(scope) { Column(modifier ?: Modifier) {} }
    scope.endRestartGroup()?.updateScope(DispatchLambda(modifier, changed, 3, 0.toByte()) as (Composer, Int) -> Unit)
}
