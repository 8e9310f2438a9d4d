package protobuf

import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/** SharedUtils' name for kotlin-reflect's extension registry: ExtensionRegistry() is a new, empty one. */
object ExtensionRegistry {
    operator fun invoke(): ExtensionRegistryLite = ExtensionRegistryLite.newInstance()
}
