package serialmodules

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** kotlinx.serialization's empty module. */
object EmptyModules {
    @JvmField
    val empty: SerializersModule = EmptySerializersModule()
}
