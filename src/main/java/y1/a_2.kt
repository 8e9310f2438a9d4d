// Compose's inline-class helper under the shrunk name the lowered code calls.
package y1

object a_2 {
    /** throwIllegalArgumentException */
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)

    /** The same, under the name ToggleGroupContent calls (a row weight's check). */
    @JvmStatic
    fun illegalArgument(message: String): Nothing = a(message)
}
