package kotlin.text

/** Text helpers the shrunk code calls under this name. */
object p_2 {
    /** Whether [value] starts with [prefix]. */
    @JvmStatic
    fun p(value: String, prefix: String, ignoreCase: Boolean): Boolean = value.startsWith(prefix, ignoreCase)
}
