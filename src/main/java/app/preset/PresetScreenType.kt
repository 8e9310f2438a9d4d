package app.preset

/** Which presets the looks screen lists (its preset_type argument): image presets or video presets. */
enum class PresetScreenType {
    IMAGE,
    VIDEO,
}
