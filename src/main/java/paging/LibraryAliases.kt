// The names under which the decompiled tree uses these library classes, joined to the real ones.
package paging

typealias LoadParams<T> = androidx.paging.PagingSource.LoadParams<T>
