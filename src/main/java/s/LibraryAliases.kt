// The names under which the decompiled tree uses these library classes, joined to the real ones.
package s

typealias LongSparseArray<T> = androidx.collection.LongSparseArray<T>
