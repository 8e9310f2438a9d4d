// CreationExtras.Empty under its shrunk name (the extras of an owner without a default factory).
package w7

import androidx.lifecycle.viewmodel.CreationExtras

object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
