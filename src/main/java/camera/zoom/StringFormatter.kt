package camera.zoom

/** String helpers the shrinker pulled out of the app's toString methods. */
object StringFormatter {
    /** [prefix] + [value] + [suffix], e.g. "Resource(textRes=" + 7 + ")". */
    @JvmStatic
    fun wrap(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** A builder that holds the five parts in order, for a toString to go on with. */
    @JvmStatic
    fun start(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder =
        StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}
