// Compose material's Button under the shrunk name the lowered ClickableCard calls (app/presets/ui/PresetComponents.kt).
package app.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object a0_2 {
    /** Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?, elevation: ButtonElevation?,
        shape: Shape?, border: BorderStroke?, colors: ButtonColors?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int,
    ) = app.support.composeIn(composer) {
        Button(
            { onClick() }, modifier ?: Modifier, enabled, interactionSource, elevation, shape ?: androidx.compose.material.MaterialTheme.shapes.small,
            border, colors ?: androidx.compose.material.ButtonDefaults.buttonColors(), contentPadding ?: androidx.compose.material.ButtonDefaults.ContentPadding,
            content as @androidx.compose.runtime.Composable RowScope.() -> Unit,
        )
    }
}
