package app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.composeIn

/**
 * A dialog's flat button as the lowered dialogs call it: [onClick], [modifier], [enabled] (true unless given: default
 * bit 2), elevation, shape and border (the flat defaults), [colors] (its container and label colours), the content
 * padding (the default) and [content] (its label, drawn in the button's row).
 */
fun DialogButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    elevation: Any?,
    shape: Any?,
    border: Any?,
    colors: ButtonColors,
    contentPadding: Any?,
    content: Function3<RowScope, Composer, Int, Any?>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeIn(composer) {
    Button(
        onClick = onClick,
        modifier = modifier ?: Modifier,
        enabled = defaults and 4 != 0 || enabled,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        colors = colors,
    ) { content(this, currentComposer, 0) }
}
