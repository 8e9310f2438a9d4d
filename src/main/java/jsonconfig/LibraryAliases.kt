// The names under which the decompiled tree uses these library classes, joined to the real ones.
package jsonconfig

typealias JsonBuilder = kotlinx.serialization.json.JsonBuilder
