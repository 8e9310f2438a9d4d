package app.presets.ui

import android.os.SystemClock
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** The interval in which a second tap on the same button is ignored. */
private const val DEBOUNCE_MILLIS = 500L

/** A button that ignores a tap coming less than half a second after the one it took. */
@Composable
fun DebounceClickButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    shape: Shape = ButtonDefaults.shape,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    border: BorderStroke? = null,
    content: @Composable RowScope.() -> Unit,
) {
    val lastClick = remember { longArrayOf(0L) }
    Button(
        onClick = {
            val now = SystemClock.elapsedRealtime()
            if (lastClick[0] == 0L || now - lastClick[0] >= DEBOUNCE_MILLIS) {
                lastClick[0] = now
                onClick()
            }
        },
        modifier = modifier, elevation = elevation, shape = shape, colors = colors, border = border, content = content,
    )
}
