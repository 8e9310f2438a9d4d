// The names under which the decompiled tree uses these library classes, joined to the real ones.
package descriptorbuilders

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
