// Compose's NoInspectorInfo under the shrunk name the lowered code reads.
package p4

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

object r1_2 {
    @JvmField
    val a: InspectorInfo.() -> Unit = NoInspectorInfo
}
