package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.material.MaterialTheme

/** Taps closer together than this after an accepted one are dropped. */
const val DEBOUNCE_INTERVAL_MS = 500L

/** Runs [action] for a tap unless the last accepted tap was less than [DEBOUNCE_INTERVAL_MS] ago. */
class DebouncedAction(private val action: () -> Unit, private val clock: () -> Long = System::currentTimeMillis) : () -> Unit {
    private var lastAccepted = Long.MIN_VALUE

    override fun invoke() {
        val now = clock()
        if (lastAccepted != Long.MIN_VALUE && now - lastAccepted < DEBOUNCE_INTERVAL_MS) return
        lastAccepted = now
        action()
    }
}

/** A click that ignores the repeats of a double tap. */
fun Modifier.debounceClickable(action: () -> Unit): Modifier = composed {
    val debounced = remember(action) { DebouncedAction(action) }
    clickable(onClick = debounced)
}

/** A button whose click ignores the repeats of a double tap. */
@Composable
fun DebounceClickButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    val debounced = remember(onClick) { DebouncedAction(onClick) }
    Button(onClick = debounced, modifier = modifier, enabled = enabled, shape = shape, colors = colors, content = content)
}

/** The click that hands [intent] to the screen's intent handler [onIntent]. */
fun <T> bindIntent(onIntent: (T) -> Unit, intent: T): () -> Unit = { onIntent(intent) }
