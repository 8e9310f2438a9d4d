// The names under which the decompiled tree uses these library classes, joined to the real ones.
package jvmtypes

typealias JvmType = kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
typealias JvmPrimitive = kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType.Primitive
typealias JvmObject = kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType.Object
