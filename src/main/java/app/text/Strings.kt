// String concatenation under the name ActionRunner's kind 0 calls (the pack picture's file name).
package app.text

object Strings {
    /** [parts] joined with nothing between them. */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}
