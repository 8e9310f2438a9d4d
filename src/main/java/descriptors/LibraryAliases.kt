// The names under which the decompiled tree uses these library classes, joined to the real ones.
package descriptors

typealias CallableDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias ClassifierDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
typealias DeclarationDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
typealias FunctionDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
typealias PackageFragmentDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
typealias CallableKind = kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind
typealias Modality = kotlin.reflect.jvm.internal.impl.descriptors.Modality
typealias SourceElement = kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
typealias TypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
typealias Visibilities = kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
