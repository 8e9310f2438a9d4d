/*
 * Composable body that draws a preset's comparison on a Canvas through a SwitchLambda built from
 * both images and the shared alpha and visibility states.
 */
package app.effects

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.callbacks.SwitchLambda
import v3.e_2
import x1.s_2

private class PresetContainerContent(
    private val presetId: Long,
    private val colorized: e_2,
    private val blackAndWhite: e_2,
    private val alpha: MutableFloatState,
    private val visible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: s_2) {
        with(scope) {
            val m = x1.p1_2.k(presetId)
            // Only the two images are keys, so a new pair rebuilds the draw lambda; new alpha or
            // visible state objects would keep the old lambda.
            val onClick = remember(colorized, blackAndWhite) {
                SwitchLambda(colorized, blackAndWhite, alpha, visible, 14)
            }
            Canvas(
                modifier = m,
                onDraw = onClick
            )
        }
    }
}
