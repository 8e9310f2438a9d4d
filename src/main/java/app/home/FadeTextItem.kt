/*
 * Renders loader text inside an animated-visibility scope by passing DataHelpers.LoaderContent a
 * padded modifier of the given height, the player state, a remembered callback, the style and the
 * label.
 */
package app.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.misc.ValueHolder
import app.events.ValueCallback
import app.player.PlayerState
import app.util2.DataHelpers

class FadeTextItem(
    val height: Float,
    val text: String?,
    val state: PlayerState,
    val onChange: (Any) -> Unit,
    val textStyle: ValueHolder,
) {
    @Composable
    operator fun invoke(animatedScope: AnimatedVisibilityScope) {
        val modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).height(height.dp)
        // A null text is shown as an empty label rather than skipped.
        val label = text ?: ""
        // Keyed on onChange, so the wrapper is rebuilt only when the handler changes.
        val callback = remember(onChange) { ValueCallback(onChange, 2) }
        DataHelpers.LoaderContent(modifier, state, callback, textStyle, label)
    }
}
