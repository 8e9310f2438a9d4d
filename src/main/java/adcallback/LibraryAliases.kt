// The names under which the decompiled tree uses these library classes, joined to the real ones.
package adcallback

typealias LoadCallback<T> = androidx.paging.ItemKeyedDataSource.LoadCallback<T>
