// The names under which the decompiled tree uses these library classes, joined to the real ones.
package so

typealias b_2 = kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
