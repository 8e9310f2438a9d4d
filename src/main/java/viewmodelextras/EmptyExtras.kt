package viewmodelextras

import androidx.lifecycle.viewmodel.CreationExtras

/** CreationExtras.Empty under the nav renderer's name. */
object EmptyExtras {
    @JvmField
    val instance: CreationExtras = CreationExtras.Empty
}
