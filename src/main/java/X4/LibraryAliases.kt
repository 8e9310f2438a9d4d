// The names under which the decompiled tree uses these library classes, joined to the real ones.
package X4

typealias CacheKeyUpdater<T> = com.bumptech.glide.load.Option.CacheKeyUpdater<T>
