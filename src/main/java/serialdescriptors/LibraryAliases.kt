// The names under which the decompiled tree uses these library classes, joined to the real ones.
package serialdescriptors

typealias PrimitiveKind = kotlinx.serialization.descriptors.PrimitiveKind
typealias PolymorphicKind = kotlinx.serialization.descriptors.PolymorphicKind
typealias EnumKind = kotlinx.serialization.descriptors.SerialKind.ENUM

object SerialKinds {
    @JvmField
    val contextual: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL
}

object StructureKinds {
    @JvmField
    val list: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.StructureKind.LIST

    @JvmField
    val map: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.StructureKind.MAP
}
