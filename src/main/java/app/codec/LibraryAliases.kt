// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.codec

typealias Encoder = kotlinx.serialization.encoding.Encoder
typealias FieldMap = retrofit2.http.FieldMap
