package strings

object StringConcat {
    /** [prefix] followed by [number]. */
    @JvmStatic
    fun withNumber(number: Int, prefix: String): String = prefix + number
}
