package checks

/** Kotlin's require failure as the lowered checks call it. */
object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
