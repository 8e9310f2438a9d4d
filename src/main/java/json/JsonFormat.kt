// kotlinx.serialization's Json made from a configuration and a module, and the builder values it is made from.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package json

import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonImpl
import kotlinx.serialization.modules.SerializersModule

typealias JsonFormat = Json

/** The Json format with [configuration] and [module] (the library's JsonImpl). */
fun JsonFormat(configuration: JsonConfiguration, module: SerializersModule?): Json =
    JsonImpl(configuration, module ?: kotlinx.serialization.modules.EmptySerializersModule())

/** The values a Json { } block sets (kotlinx's JsonBuilder, whose constructor is internal). */
class ParseOptions {
    var encodeDefaults = false
    var explicitNulls = true
    var ignoreUnknownKeys = false
    var prettyPrint = false
    var prettyPrintIndent = "    "
    var classDiscriminator = "type"
    var classDiscriminatorMode = ClassDiscriminatorMode.POLYMORPHIC
    var useArrayPolymorphism = false
    var isLenient = false
    var serializersModule: SerializersModule = kotlinx.serialization.modules.EmptySerializersModule()
}
