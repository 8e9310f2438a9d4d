package app.helpers

/** The preset DAOs' query builder: a StringBuilder that starts with [prefix]. */
object HashCombiner {
    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder = StringBuilder(prefix)
}
