// The names under which the decompiled tree uses the standard library's lazy values.
package hn

typealias LazyValue = Lazy<Any?>

object LazyFactory {
    /** The standard library's lazy(initializer). */
    @JvmStatic
    fun create(initializer: () -> Any?): LazyValue = lazy(initializer)
}
