// kotlin-reflect's ErrorUtils under the shrunk name PurchaseUi calls.
package cq

object j_2 {
    @JvmStatic fun f(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor?): Boolean = kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.isError(descriptor)
}
