/*
 * Adapts itemsSource and keyIndexMap to b2.m0_2: the count is the number of intervals, keys come
 * from keyIndexMap before itemsSource, and b() emits one item with scopeHolder's pinned items.
 */
package app.callbacks

class LazyItemProvider(
    val scopeHolder: ListState,
    val itemsSource: LazyScope,
    val keyIndexMap: b2.p1_2,
) : b2.m0_2 {
    override fun a(): Int {
        return itemsSource.intervals().size
    }

    override fun b(index: Int, key: Any?, composer: a3.w_2, flags: Int) {
        composer.a0(1493551140)
        val changed = composer.d(index)
        var set = flags or (if (changed) 4 else 2)
        set = set or (if (composer.h(key)) 32 else 16)
        set = set or (if (composer.f(this)) 256 else 128)
        // set keeps flags and adds 4 or 2, 32 or 16, and 256 or 128 from composer.d, h and f. With
        // flags 0 and all three false, set is 146 and (set and 147) is 146, so P gets false; any
        // true result makes it true.
        if (composer.P(set and 1, (set and 147) != 146)) {
            b2.p_2.b(key, index, scopeHolder.pinnedItems, i3.s_2.d(726189336, ItemContentLambda(this, index, 0), composer), composer, ((set shr 3) and (14)) or 0xc00 or (set shl 3 and 112))
        } else {
            composer.S()
        }
        val updateScope = composer.s()
        if (updateScope == null) return
        updateScope.d = DispatchFunction2(this, index, key, flags, 0)
    }

    override fun c(index: Int): Any? {
        return itemsSource.getContentType(index)
    }

    override fun d(key: Any?): Int {
        return keyIndexMap.f(key)
    }

    override fun e(index: Int): Any? {
        return keyIndexMap.h(index) ?: itemsSource.getKey(index)
    }

    /**
     * Equality and hash use only itemsSource, so providers over the same source are equal whatever
     * their scopeHolder or keyIndexMap.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false
        if (itemsSource != other.itemsSource) return false
        return true
    }

    override fun hashCode(): Int {
        return itemsSource.hashCode()
    }
}
