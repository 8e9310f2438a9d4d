// Compose UI's semantics receiver and properties under the shrunk names the lowered code uses.
package w4

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

typealias z_2 = SemanticsPropertyReceiver

/** set(key, value) */
fun <T> SemanticsPropertyReceiver.a(key: SemanticsPropertyKey<T>, value: T) = set(key, value)

object v_2 {
    /** Password: the node holds a password (its value is Unit). */
    @JvmField
    val A: SemanticsPropertyKey<Unit> = SemanticsProperties.Password
}
