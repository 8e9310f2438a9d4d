// The names under which the decompiled tree uses these library classes, joined to the real ones.
package S1

typealias Pool<T> = androidx.core.util.Pools.Pool<T>
