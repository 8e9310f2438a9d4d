package typemapping

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration

/** kotlin-reflect's JVM type mapping: a class's internal name ("a/b/C", "a/b/B$C" for a nested class). */
object TypeMappingUtils {
    @JvmStatic
    fun computeInternalName(klass: ClassDescriptor, configuration: TypeMappingConfiguration<*>): String =
        DescriptorBasedTypeSignatureMappingKt.computeInternalName(klass, configuration)
}
