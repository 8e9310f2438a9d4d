// The names under which the decompiled tree uses these library classes, joined to the real ones.
package lookup

typealias NoLookupLocation = kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
