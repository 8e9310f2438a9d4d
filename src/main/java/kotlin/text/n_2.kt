package kotlin.text

/** The text helper NavArgumentAction kind 0 maps a string with: its number, null when it is none. */
object n_2 {
    @JvmStatic
    fun a(value: String): Int? = value.toIntOrNull()
}
