// kotlin-reflect's fake Continuation class (suspendFunctionTypes.kt) under the shrunk name PurchaseUi reads.
package ho

import kotlin.reflect.jvm.internal.impl.builtins.SuspendFunctionTypesKt
import kotlin.reflect.jvm.internal.impl.descriptors.impl.MutableClassDescriptor

object o_2 {
    /** The class descriptor a suspend function type's continuation parameter is built on (the library's own). */
    @JvmField
    val a: MutableClassDescriptor = SuspendFunctionTypesKt::class.java.getDeclaredField("FAKE_CONTINUATION_CLASS_DESCRIPTOR")
        .apply { isAccessible = true }.get(null) as MutableClassDescriptor
}
