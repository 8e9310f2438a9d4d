// The names under which the decompiled tree uses these library classes, joined to the real ones.
package ko

typealias a0_2 = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
