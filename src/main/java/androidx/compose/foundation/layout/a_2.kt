// Compose foundation's padding modifier under the shrunk name the lowered code calls.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object a_2 {
    /** modifier.padding(paddingValues). */
    @JvmStatic
    fun j(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)
}
