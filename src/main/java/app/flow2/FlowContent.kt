package app.flow2

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.colorize.DispatchLambda
import app.support.composeIn

/**
 * A flow row over [modifier] (Modifier when bit 0 of [defaults] is set). Only DispatchLambda
 * (variant 2, its restart scope) names it, with no content: written in its plainest form, an empty
 * foundation FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("UNCHECKED_CAST")
fun FlowContent(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?) {
    val scope = composer.startRestartGroup(1_460_302_118)
    val applied = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
    composeIn(scope) { FlowRow(applied) {} }
    scope.endRestartGroup()?.updateScope(DispatchLambda(modifier, changed, defaults, 2) as (Composer, Int) -> Unit)
}
