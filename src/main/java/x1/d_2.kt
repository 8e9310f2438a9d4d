// The shrunk name under which the tree's screens call Compose's layout modifiers (foundation.layout).
package x1

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    /** padding(all) */
    @JvmStatic fun v(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic fun v(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)
}
