// The names under which the decompiled tree uses these library classes, joined to the real ones.
package serialdescriptors

typealias PrimitiveKind = kotlinx.serialization.descriptors.PrimitiveKind
