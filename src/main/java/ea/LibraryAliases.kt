// The name under which the decompiled tree uses kotlin-reflect's TypeTable, joined to the real one.
// Kotlin callers: `import ea.*`.
package ea

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable

typealias f_2 = TypeTable

/** get(index) */
fun TypeTable.a(index: Int): ProtoBuf.Type = get(index)
