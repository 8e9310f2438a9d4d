// Compose's empty Modifier under the name the lowered code reads: the object itself (as Kotlin code reads
// Modifier's companion), ModifierCompanion.INSTANCE and ModifierCompanion.instance.
package ui

import androidx.compose.ui.Modifier

object ModifierCompanion : Modifier by Modifier {
    @JvmField val instance: Modifier = Modifier

    /** The empty Modifier as Kotlin callers read INSTANCE (Java callers read the object's own field). */
    @Suppress("PropertyName")
    val INSTANCE: Modifier get() = this
}
