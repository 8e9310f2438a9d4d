package presets

/**
 * How the presets screen opens a preset, by its theme's tool ([sourceKinds], by PresetTool's order:
 * 2 hands it to home, 1 opens the AI image editor with the categories, else with the presets only)
 * and by its model ([modelKinds], by ModelType's order: 1 opens the editor with the presets only and
 * no mask, for the models that take none).
 */
object PresetWhenMappings {
    /** AI_AVATARS, AI_VIDEO, DYNAMIC_IMAGE_TOOL, AI_IMAGE, ENHANCE. */
    @JvmField
    val sourceKinds: IntArray = intArrayOf(0, 2, 2, 1, 2)

    /** PULID, DREAMO, SEEDREAM_GRID, GPT_IMAGE. */
    @JvmField
    val modelKinds: IntArray = intArrayOf(0, 0, 1, 1)
}
