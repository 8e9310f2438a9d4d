// kotlin-reflect's inline-class check under the shrunk name PurchaseUi calls.
package mp

object g_2 {
    @JvmStatic fun b(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor): Boolean = kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClass(descriptor)
}
