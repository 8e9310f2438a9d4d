// kotlin-reflect's expanded-type utility under the shrunk name PurchaseUi calls.
package aq

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext

object c_2 {
    /** computeExpandedTypeForInlineClass in the classic type system ([visited] starts empty there too). */
    @JvmStatic
    fun d(type: KotlinType, @Suppress("UNUSED_PARAMETER") visited: HashSet<Any?>): Any? =
        kotlin.reflect.jvm.internal.impl.types.ExpandedTypeUtilsKt.computeExpandedTypeForInlineClass(SimpleClassicTypeSystemContext.INSTANCE, type)
}
