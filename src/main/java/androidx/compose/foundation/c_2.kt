// Compose foundation's LocalIndication under the shrunk name the lowered code reads (c_2.a).
package androidx.compose.foundation

import androidx.compose.runtime.ProvidableCompositionLocal

object c_2 {
    @JvmField
    val a: ProvidableCompositionLocal<Indication> = LocalIndication
}
