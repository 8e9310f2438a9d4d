// The names under which the decompiled tree uses these library classes, joined to the real ones.
// Kotlin callers: `import fp.*` (the shrunk members of a binary version).
package fp

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion

typealias a_2 = kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion

/** major */
val BinaryVersion.b: Int get() = major

/** minor */
val BinaryVersion.c: Int get() = minor

object b_2 {
    /** BuiltInsProtoBuf.registerAllExtensions */
    @JvmStatic
    fun a(registry: kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite) = kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf.registerAllExtensions(registry)
}
