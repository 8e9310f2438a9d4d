package devflags

/**
 * The developer options' text values, each stored as "DEV_CONFIG_" + its name and shown with the
 * [values] it may take. CROP_FACE: "True" or "False" forces the AI pack's face cropping on or off;
 * anything else keeps the preset's own setting.
 */
enum class RemoteKey(val values: Array<String>) {
    CROP_FACE(arrayOf("Default", "True", "False"))
}
