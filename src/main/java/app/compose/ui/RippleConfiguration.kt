/*
 * Holds a color read from v3.r_2.i when constructed; equality and the hash depend on that color
 * alone.
 */
package app.compose.ui

class RippleConfiguration {
    val color: Long = v3.r_2.i

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RippleConfiguration) return false

        // Equality goes through v3.r_2.c rather than comparing the raw Long.
        if (!v3.r_2.c(color, other.color)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        // rippleAlpha is always null and adds nothing
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "RippleConfiguration(color=${v3.r_2.i(color)}, " +
            "rippleAlpha=null)"
    }
}
