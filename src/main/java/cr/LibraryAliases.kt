// The names under which the decompiled tree uses these library classes, joined to the real ones.
package cr

typealias a_2 = kotlinx.serialization.encoding.CompositeDecoder
typealias d_2 = kotlinx.serialization.encoding.Encoder
