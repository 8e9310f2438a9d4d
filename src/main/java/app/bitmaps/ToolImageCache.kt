/*
 * Maps each combination of enabled tools to the result image uri stored for it.
 */
package app.bitmaps

import android.net.Uri
import app.editor.enhance.EnhanceOption

class ToolImageCache {
    val cache = LinkedHashMap<String, Uri>()

    // Key made of the enabled tools.
    fun keyOf(
        state: LinkedHashMap<EnhanceOption, Boolean>
    ): String = state.filter(
        predicate = { it.value },
    )
        .keys
        .joinToString()

    /**
     * Returns null when this enabled-tool combination, in this order, was never stored.
     */
    fun getCachedUri(
        state: LinkedHashMap<EnhanceOption, Boolean>
    ): Uri? = cache[keyOf(state)]
}
