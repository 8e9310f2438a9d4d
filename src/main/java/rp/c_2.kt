package rp

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

/** kotlin-reflect's JvmPrimitiveType as PurchaseUi reads it: [o] by primitive type, [c] the descriptor. */
class c_2(@JvmField val type: JvmPrimitiveType) {
    /** getDesc */
    fun c(): String = type.desc

    companion object {
        @JvmField
        val o: Map<PrimitiveType, c_2> = PrimitiveType.values().associateWith { c_2(JvmPrimitiveType.get(it)) }

        /** The library's not-null report: a lookup that gave null. */
        @JvmStatic
        fun a(index: Int): Nothing = throw IllegalStateException("@NotNull method JvmPrimitiveType.get must not return null ()")
    }
}
