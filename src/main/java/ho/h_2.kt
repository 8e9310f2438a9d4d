// kotlin-reflect's KotlinBuiltIns checks under the shrunk name PurchaseUi calls.
package ho

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
import kotlin.reflect.jvm.internal.impl.types.KotlinType

object h_2 {
    @JvmStatic fun s(descriptor: DeclarationDescriptor) = KotlinBuiltIns.getPrimitiveType(descriptor)
    @JvmStatic fun q(descriptor: DeclarationDescriptor) = KotlinBuiltIns.getPrimitiveArrayType(descriptor)
    @JvmStatic fun H(descriptor: DeclarationDescriptor): Boolean = KotlinBuiltIns.isUnderKotlinPackage(descriptor)
    @JvmStatic fun x(type: KotlinType): Boolean = KotlinBuiltIns.isArray(type)

    /** Whether [descriptor] is the class [fqName] names (KotlinBuiltIns.classFqNameEquals). */
    @JvmStatic
    fun b(descriptor: ClassDescriptor, fqName: FqNameUnsafe): Boolean =
        descriptor.name == fqName.shortName() && fqName == DescriptorUtils.getFqName(descriptor)
}
