package presets

/**
 * Gender of an AI avatar preset, as the "gender" key of the presets JSON names it.
 */
enum class Gender(val value: String) {
    MALE("male"),
    FEMALE("female"),
    ;

    companion object {
        /** The gender of that stored value; null when none (or another) is stored. */
        fun from(value: String?): Gender? = entries.firstOrNull { it.value == value }

        /** The gender of the stored state (FreeLimitPrefs.readGender). */
        fun from(state: gender.GenderState?): Gender? = from(state?.id)
    }
}
