// Material3's ButtonDefaults' minimum size (in dp) under the shrunk name the lowered button content reads.
package x2

import androidx.compose.material3.ButtonDefaults

object e_2 {
    /** ButtonDefaults.MinWidth */
    @JvmField val b: Float = ButtonDefaults.MinWidth.value

    /** ButtonDefaults.MinHeight */
    @JvmField val c: Float = ButtonDefaults.MinHeight.value
}
