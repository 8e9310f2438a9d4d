// The names under which the decompiled tree uses these library classes, joined to the real ones.
package b2

typealias Options = com.squareup.moshi.JsonReader.Options
