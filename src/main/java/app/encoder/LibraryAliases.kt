// The names under which the decompiled tree uses these library classes, joined to the real ones.
package app.encoder

typealias EncoderConfig<T> = com.google.firebase.encoders.config.EncoderConfig<T>
