// A loaded page as the Room paging query builds it.
@file:JvmName("PageResults")

package paging

/** LoadResult.Page(rows, prevKey, nextKey, itemsBefore, itemsAfter). */
@Suppress("UNCHECKED_CAST")
fun PageResult(rows: List<*>, prevKey: Int?, nextKey: Int?, itemsBefore: Int, itemsAfter: Int): PageResult =
    androidx.paging.PagingSource.LoadResult.Page(rows as List<Any>, prevKey, nextKey, itemsBefore, itemsAfter)
