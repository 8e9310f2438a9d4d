/*
 * Draws the slider's label text at a fixed width given in dp; BoxWithConstraintsContent calls it
 * inside the label's animated-visibility block.
 */
package ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LabelContent(private val labelPadding: Float, private val labelText: String) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope) {
        DrawLabel(
            Modifier.width(labelPadding.dp),
            labelText
        )
    }
}
