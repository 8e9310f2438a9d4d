/*
 * Adapts a ControlItem to a lazy layout's item provider: the count comes from its intervals, and
 * content types pass straight through. Each item is wrapped in Owner, tied to the page's pinned
 * items, before ItemContent draws it. Key lookups try keyTransform first, while index-of-key
 * lookups use keyTransform alone. Equality and hash depend only on pagingItems.
 */
package app.mescreen.pager

import androidx.compose.runtime.Composable
import app.callbacks.ItemContent
import app.media.parse.KeyProvider
import app.media.parse.LazyItemProvider
import app.mescreen.pager.Owner

/** Item provider for a lazy layout; keys from [keyTransform] take precedence over the
 * interval content's own keys. */
class MeLazyPagerItems(
    val page: MeLazyPagerContentFactory,
    val pagingItems: ControlItem,
    val itemScope: MeLazyItemScope,
    val keyTransform: KeyProvider,
) : LazyItemProvider {

    override val itemCount: Int
        get() = pagingItems.intervals().size

    override fun getContentType(index: Int): Any? = pagingItems.contentTypeAt(index)

    override fun getKeyForIndex(index: Int): Any? {
        val key = keyTransform.getAt(index)
        // A null from keyTransform means no override, e.g. getAt(3) returning null yields
        // pagingItems.keyAt(3).
        return key ?: pagingItems.keyAt(index)
    }

    override fun getIndexOfKey(key: Any?): Int {
        return keyTransform.indexOf(key)
    }

    @Composable
    override fun bindContent(index: Int, item: Any?) {
        Owner(
            item = item,
            index = index,
            owner = page.pinnedItems,
            content = { ItemContent(this@MeLazyPagerItems, index) }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeLazyPagerItems) return false
        return pagingItems == other.pagingItems
    }

    override fun hashCode(): Int = pagingItems.hashCode()
}
