// The names under which the decompiled tree uses these library classes, joined to the real ones.
package primitives

typealias JvmPrimitiveType = kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
