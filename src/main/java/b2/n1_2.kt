// Compose foundation's LazySaveableStateHolder (internal to the library) under the shrunk name the lowered code casts
// to, with the keys it composed before (private to it: read by reflection), which a lazy item's effect takes out while
// the item shows and DeferredAction kind 1 puts back when it leaves. Kotlin callers: `import b2.c`.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package b2

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder

typealias n1_2 = LazySaveableStateHolder

/** previouslyComposedKeys */
val LazySaveableStateHolder.c: MutableScatterSet<Any>
    get() = javaClass.getDeclaredField("previouslyComposedKeys")
        .apply { isAccessible = true }.get(this) as MutableScatterSet<Any>
