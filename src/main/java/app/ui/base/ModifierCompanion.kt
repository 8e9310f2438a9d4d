// Compose's empty Modifier under the name the lowered layouts read (ModifierCompanion.instance).
package app.ui.base

import androidx.compose.ui.Modifier

object ModifierCompanion {
    @JvmField val instance: Modifier = Modifier
}
