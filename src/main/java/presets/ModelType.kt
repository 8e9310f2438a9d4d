package presets

/**
 * Transformation model of an AI avatar preset, as the "model" key of the presets JSON names it.
 */
enum class ModelType(val value: String) {
    PULID("pulid"),
    DREAMO("dreamo"),
    SEEDREAM_GRID("seedream-grid"),
    GPT_IMAGE("gpt-image"),
}
