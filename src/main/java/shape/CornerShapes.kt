// Compose foundation's corner shapes under the names the lowered code uses.
package shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

/** A corner of [size] dp. */
fun DpCornerSize(size: Float): CornerSize = CornerSize(size.dp)

object RoundedCornerShapes {
    /** Square corners: RoundedCornerShape(0 dp). */
    @JvmField
    val defaultShape: androidx.compose.foundation.shape.RoundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShape(0.dp)
}
