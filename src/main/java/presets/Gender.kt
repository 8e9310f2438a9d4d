package presets

/**
 * Gender of an AI avatar preset, as the "gender" key of the presets JSON names it.
 */
enum class Gender(val value: String) {
    MALE("male"),
    FEMALE("female"),
}
