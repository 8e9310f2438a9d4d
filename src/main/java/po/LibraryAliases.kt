// The names under which the decompiled tree uses these library classes, joined to the real ones.
package po

typealias c_2 = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
