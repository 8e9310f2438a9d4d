// Compose foundation's TextLinkScope (a text's links) under the shrunk name the lowered code casts to, with its
// annotators (private to it: read by reflection), from which DeferredAction kind 4 takes a link's style annotator when
// the link leaves. Kotlin callers: `import g2.c`.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package g2

import androidx.compose.foundation.text.TextLinkScope

typealias u1_2 = TextLinkScope

/** annotators */
val TextLinkScope.c: MutableList<Function1<*, *>>
    get() = javaClass.getDeclaredField("annotators").apply { isAccessible = true }.get(this) as MutableList<Function1<*, *>>
