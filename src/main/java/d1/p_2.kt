// Compose text's typeface cache (TypefaceRequestCache, internal to the library) under the shrunk name the lowered code
// casts to, with its result cache (private to it: read by reflection), where an async font load's end (LambdaDispatcher
// kind 11) stores or drops the result. Kotlin callers: `import d1.c`.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package d1

import androidx.collection.LruCache
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult

typealias p_2 = TypefaceRequestCache

/** resultCache */
internal val TypefaceRequestCache.c: LruCache<TypefaceRequest, TypefaceResult>
    get() = TypefaceRequestCache::class.java.getDeclaredField("resultCache").apply { isAccessible = true }.get(this)
        as LruCache<TypefaceRequest, TypefaceResult>
