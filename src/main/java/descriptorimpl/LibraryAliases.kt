// The names under which the decompiled tree uses these library classes, joined to the real ones.
package descriptorimpl

typealias ModuleDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
typealias PackageViewDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor
typealias ValueParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
