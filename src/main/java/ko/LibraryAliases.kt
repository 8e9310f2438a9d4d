// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ko

typealias a0_2 = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
typealias f0_2 = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
typealias f_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias i_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
typealias l_2 = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
typealias g_2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
typealias s0_2 = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
typealias b_2 = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
typealias n0_2 = kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
typealias p0 = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
typealias p_2 = kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
typealias v_2 = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
