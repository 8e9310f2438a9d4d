// Compose foundation's arrangements under the lower-case names the lowered layouts read.
package layout

import androidx.compose.foundation.layout.Arrangement

/** Arrangement.Top */
val Arrangement.top: Arrangement.Vertical get() = Arrangement.Top
