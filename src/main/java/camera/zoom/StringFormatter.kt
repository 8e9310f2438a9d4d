package camera.zoom

/** String helpers the shrinker pulled out of the app's toString methods. */
object StringFormatter {
    /** [prefix] + [value] + [suffix], e.g. "Resource(textRes=" + 7 + ")". */
    @JvmStatic
    fun wrap(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
