/*
 * Describes one typeface lookup; as a data class, its equality and hash cover all five fields, and
 * only toString is customised, to spell out the style and synthesis codes.
 */
package typeface

data class TypefaceRequest(
    val fontFamily: d5.j_2?,
    val fontWeight: d5.t_2,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?,
) {
    override fun toString(): String {
        // Style 0 prints Normal and 1 prints Italic; any other value prints Invalid instead of
        // failing.
        val style = when (fontStyle) {
            0 -> "Normal"
            1 -> "Italic"
            else -> "Invalid"
        }
        // 65535 prints All, while a mix such as 3 prints Invalid.
        val synthesis = when (fontSynthesis) {
            0 -> "None"
            1 -> "Weight"
            2 -> "Style"
            65535 -> "All"
            else -> "Invalid"
        }
        return "TypefaceRequest(fontFamily=" + fontFamily + ", fontWeight=" + fontWeight +
            ", fontStyle=" + style + ", fontSynthesis=" + synthesis +
            ", resourceLoaderCacheKey=" + resourceLoaderCacheKey + ')'
    }
}
