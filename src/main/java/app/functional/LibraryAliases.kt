// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.functional

typealias FunctionBase<T> = kotlin.jvm.internal.FunctionBase<T>
typealias PrimitiveKind = kotlinx.serialization.descriptors.PrimitiveKind
typealias Reflection = kotlin.jvm.internal.Reflection
typealias RequestBuilder<T> = com.bumptech.glide.RequestBuilder<T>
typealias SerialKind = kotlinx.serialization.descriptors.SerialKind
