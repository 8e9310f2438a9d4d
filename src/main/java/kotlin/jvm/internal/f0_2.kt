// Kotlin's Reflection (its class factory) under the shrunk name the lowered code calls.
package kotlin.jvm.internal

import kotlin.reflect.KClass

object f0_2 {
    /** The factory of KClass objects. */
    @JvmField
    val a = Factory

    object Factory {
        /** The KClass of [type]. */
        @JvmStatic
        fun b(type: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(type)
    }
}
