// kotlin-reflect's JvmClassName under the shrunk name PurchaseUi calls.
package rp

object b_2 {
    /** byClassId */
    @JvmStatic fun b(classId: kotlin.reflect.jvm.internal.impl.name.ClassId) = kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName.byClassId(classId)
}
