// The names under which the decompiled tree uses these library classes, joined to the real ones.
package zq

typealias a_2 = kotlinx.serialization.KSerializer<*>
