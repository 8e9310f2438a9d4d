// The names under which SharedUtils uses these kotlin-reflect classes, joined to the real ones.
package descriptors

typealias CallableMember = kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
typealias ModuleDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
