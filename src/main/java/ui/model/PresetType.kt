package ui.model

/**
 * How a category's presets are shown: a video preset plays its clip ([VIDEO]); a [STANDARD] preset shows its
 * before/after pictures; [UNKNOWN] is any other type the content names. [value] is the type's name in the home
 * content; the order is the one the screens' switch tables read (VIDEO ordinal 1, STANDARD ordinal 2).
 */
enum class PresetType(val value: String) {
    UNKNOWN("unknown"),
    VIDEO("video"),
    STANDARD("standard");

    companion object {
        /** The type named [value] (case aside); UNKNOWN for any other. */
        @JvmStatic
        fun fromValue(value: String?): PresetType = entries.find { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
