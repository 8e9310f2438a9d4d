package inject

/** Hands out a value when it is asked for (a directory, a setting, ...). */
fun interface ValueProvider<T> {
    fun get(): T
}
