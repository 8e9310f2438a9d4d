// Kotlin's string functions (StringsKt) under the shrunk name the lowered code calls.
package kotlin.text

object w_2 {
    /** CharSequence.contains(other, ignoreCase) */
    @JvmStatic
    fun n(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** String?.equals(other, ignoreCase) */
    @JvmStatic
    fun h(text: String?, other: String?, ignoreCase: Boolean): Boolean = text.equals(other, ignoreCase)
}
