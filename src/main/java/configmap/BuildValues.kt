package configmap

/** One key's values in the debug, QA and release builds (null: none given). */
class BuildValues(private val debug: Any?, private val qa: Any?, private val release: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> debugValue(): T? = debug as T?

    @Suppress("UNCHECKED_CAST")
    fun <T> qaValue(): T? = qa as T?

    @Suppress("UNCHECKED_CAST")
    fun <T> releaseValue(): T? = release as T?
}
