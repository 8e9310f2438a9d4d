// The names under which the decompiled tree uses these library classes, joined to the real ones.
package paging

typealias LoadParams = androidx.paging.PagingSource.LoadParams<*>
typealias AppendParams = androidx.paging.PagingSource.LoadParams.Append<*>
typealias PrependParams = androidx.paging.PagingSource.LoadParams.Prepend<*>
typealias RefreshParams = androidx.paging.PagingSource.LoadParams.Refresh<*>
typealias PageResult = androidx.paging.PagingSource.LoadResult.Page<Int, Any>
