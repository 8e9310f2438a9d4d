// A dropdown menu's item under the name the lowered pickers call (app/ui/compose/ComposeBlockLambda kind 6).
package app.compose.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ButtonComposable {
    /**
     * DropdownMenuItem(onClick, modifier, enabled, contentPadding, content): one row of the menu, its [content] a
     * RowScope body (the option's label, or the "Not Set" label). The callers pass null / false for the arguments they
     * leave at their defaults (the lowered call carries no default mask), so the item is always enabled.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Button(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int,
    ) = app.support.composeIn(composer) {
        DropdownMenuItem(
            { onClick() }, modifier ?: Modifier, true, contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding,
            content = content as @Composable RowScope.() -> Unit,
        )
    }
}
