// kotlinx.serialization's Json defaults and configuration under the names the tree's Json setup uses.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.json

import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration

object JsonCodec {
    /** Json.Default: the format a builder starts from. */
    @JvmField
    val Default: Json = Json.Default
}

/** JsonConfiguration with the values a Json builder sets; the others keep the library's defaults. */
fun JsonConfig(
    encodeDefaults: Boolean, ignoreUnknownKeys: Boolean, isLenient: Boolean, prettyPrint: Boolean, explicitNulls: Boolean,
    prettyPrintIndent: String, classDiscriminator: String, useArrayPolymorphism: Boolean, classDiscriminatorMode: ClassDiscriminatorMode,
): JsonConfiguration = JsonConfiguration(
    encodeDefaults = encodeDefaults,
    ignoreUnknownKeys = ignoreUnknownKeys,
    isLenient = isLenient,
    prettyPrint = prettyPrint,
    explicitNulls = explicitNulls,
    prettyPrintIndent = prettyPrintIndent,
    classDiscriminator = classDiscriminator,
    useArrayPolymorphism = useArrayPolymorphism,
    classDiscriminatorMode = classDiscriminatorMode,
)
