// The names under which the decompiled tree uses these library classes, joined to the real ones.
package codec.json

typealias NumberedEnum = com.google.firebase.encoders.json.NumberedEnum
