// The names under which the decompiled tree uses the standard library's lazy values.
package hn

object n_2 {
    /** The standard library's lazy(initializer). */
    @JvmStatic
    fun <T> b(initializer: () -> T): Lazy<T> = lazy(initializer)
}

typealias x_2 = Lazy<Any?>
