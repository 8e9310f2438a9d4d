package presets

/** The kind of result a preset (or a home section of presets) makes, by its content's "type" value. */
enum class PresetType(val value: String) {
    IMAGE("image"),
    VIDEO("video"),
    STANDARD("standard"),
    UNKNOWN("unknown");

    companion object {
        /** The type of [value]; matching ignores case, and anything without a match gives UNKNOWN. */
        @JvmStatic
        fun fromValue(value: String?): PresetType =
            entries.find { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
