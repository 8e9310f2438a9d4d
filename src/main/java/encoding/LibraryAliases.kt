// The names under which the decompiled tree uses these library classes, joined to the real ones.
package encoding

typealias EncodingException = com.google.firebase.encoders.EncodingException
typealias FieldDescriptor = com.google.firebase.encoders.FieldDescriptor
typealias ObjectEncoder<T> = com.google.firebase.encoders.ObjectEncoder<T>
typealias ObjectEncoderContext = com.google.firebase.encoders.ObjectEncoderContext
