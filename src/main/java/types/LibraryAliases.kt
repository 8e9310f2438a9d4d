// The names under which the decompiled tree uses these library classes, joined to the real ones.
package types

typealias TypeConstructor = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
