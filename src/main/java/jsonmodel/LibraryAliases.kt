// The names under which the decompiled tree uses these library classes, joined to the real ones.
package jsonmodel

typealias JsonArray = kotlinx.serialization.json.JsonArray
typealias JsonConfiguration = kotlinx.serialization.json.JsonConfiguration
typealias JsonObject = kotlinx.serialization.json.JsonObject
