package app.scope

import androidx.compose.ui.geometry.Rect

/** What a detached node's bounds read as (SwitchFunction0 kind 14). */
object ScopeDefaults {
    @JvmField
    val fallback: Any = Rect.Zero
}
