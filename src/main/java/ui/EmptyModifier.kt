package ui

import androidx.compose.ui.Modifier

/** The empty Modifier (Modifier's companion) under the name the lowered code reads. */
object EmptyModifier {
    @JvmField val INSTANCE: Modifier = Modifier
}
