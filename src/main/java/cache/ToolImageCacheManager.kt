package cache

import android.net.Uri
import app.tool.intent.ToolItem

/**
 * The result images already made, by the tool selection that made them: choosing a selection seen
 * before shows its image again with no new run.
 */
class ToolImageCacheManager {
    val cachedImages = mutableMapOf<Set<ToolItem>, Uri>()

    /** The cache as the result's intent handler edits it. */
    val entries: MutableMap<Set<ToolItem>, Uri> get() = cachedImages

    fun getCachedImage(toolStates: Map<ToolItem, Boolean>): Uri? = cachedImages[stateKey(toolStates)]

    companion object {
        /** A selection's key: the tools that are on. */
        @JvmStatic
        fun stateKey(toolStates: Map<ToolItem, Boolean>): Set<ToolItem> = toolStates.filterValues { it }.keys.toSet()
    }
}
