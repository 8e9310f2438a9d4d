// A string concatenation the shrinker outlined, under its shrunk name.
package qq

object x_2 {
    /** [text] followed by [value]. */
    @JvmStatic
    fun j(text: String, value: Any?): String = text + value
}
