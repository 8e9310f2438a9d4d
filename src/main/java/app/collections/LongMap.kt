package app.collections

import androidx.collection.LongSparseArray

/**
 * A map by long keys (androidx.collection's LongSparseArray) under the name the preset DAOs use: the theme ids whose
 * lists their queries fill, handed in chunks of at most 999 keys (CommonUtils.fetchInChunksSparse builds the chunks
 * as `l1.r_2`, this class). The constructor with [marker] is the default-capacity one the lowered code calls.
 */
open class LongMap<E>(initialCapacity: Int = 10) : LongSparseArray<E>(initialCapacity) {
    constructor(@Suppress("UNUSED_PARAMETER") marker: Any?) : this()
}
