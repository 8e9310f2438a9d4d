// The names under which the decompiled tree uses these library classes, joined to the real ones.
package adresult

typealias LoadResult<T1, T2> = androidx.paging.PagingSource.LoadResult<T1, T2>
