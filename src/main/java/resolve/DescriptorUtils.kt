package resolve

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt

/** kotlin-reflect's descriptor helpers, under the names the tree calls. */
object DescriptorUtils {
    /** The property of an accessor, or [descriptor] itself. */
    @JvmStatic
    fun propertyIfAccessor(descriptor: CallableMemberDescriptor): CallableMemberDescriptor =
        DescriptorUtilsKt.getPropertyIfAccessor(descriptor)

    @JvmStatic
    fun fqNameUnsafe(descriptor: DeclarationDescriptor): FqNameUnsafe = DescriptorUtilsKt.getFqNameUnsafe(descriptor)

    @JvmStatic
    fun fqNameSafe(descriptor: DeclarationDescriptor): FqName = DescriptorUtilsKt.getFqNameSafe(descriptor)
}
