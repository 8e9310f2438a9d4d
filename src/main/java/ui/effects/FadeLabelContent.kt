/*
 * Supplies the fading label's content by sizing a modifier from cornerRadius through p1_2.o and
 * drawing the label with DrawLabel.
 */
package ui.effects

import app.dispatch.w_2
import animation.y_2
import o3.m_2
import x1.p1_2

class FadeLabelContent(
    val cornerRadius: Float,
    val label: String
) : (y_2, w_2, Int) -> Unit {
    override fun invoke(animatedVisibilityScope: y_2, composer: w_2, changed: Int) {
        val sizeModifier = p1_2.o(m_2.a, cornerRadius)
        app.support.composeIn(composer) { ui.components.DrawLabel(sizeModifier, label) }
    }
}
