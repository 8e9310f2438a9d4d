// kotlin-reflect's built-ins version reader under the shrunk name the tree calls.
package yh

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion

object b_2 {
    /** The version at the head of a built-ins stream. */
    @JvmStatic
    fun D(stream: InputStream): BuiltInsBinaryVersion = (BuiltInsBinaryVersion::class.java.getField("Companion").get(null) as BuiltInsBinaryVersion.Companion).readFrom(stream)
}
