// Material icons under the shrunk name the lowered code reads.
package qz

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    /** Icons.Filled.Add */
    @JvmStatic
    fun t(): ImageVector = Icons.Filled.Add
}
