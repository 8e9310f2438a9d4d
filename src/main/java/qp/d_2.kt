// kotlin-reflect's DescriptorUtils.getFqName under the shrunk name PurchaseUi calls.
package qp

object d_2 {
    @JvmStatic fun h(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor) = kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.getFqName(descriptor)
}
