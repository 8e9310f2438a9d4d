// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.serial

typealias ValueSerializer = kotlinx.serialization.KSerializer<*>
