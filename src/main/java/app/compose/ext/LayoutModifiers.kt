package app.compose.ext

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/** Layout modifiers of the paywall entry under the tree's names. */
object LayoutModifiers {
    /** Fills the whole layout. */
    @JvmField
    val FILL: Modifier = Modifier.fillMaxSize()
}
