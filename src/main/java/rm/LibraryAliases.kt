// The names under which the decompiled tree uses these library classes, joined to the real ones.
package rm

/** dagger.Lazy: the value made on the first get(). */
typealias a_2<T> = dagger.Lazy<T>
