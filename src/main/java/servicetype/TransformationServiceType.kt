package servicetype

/**
 * The server-side transformations. serviceName is the path segment of the transformation API
 * (v2/<serviceName>/upload, v1/<serviceName>/status/<id>, ...); id is the key the app stores with
 * a saved result and the model key that presets name.
 */
enum class TransformationServiceType(val serviceName: String, val id: String) {
    ENHANCE("boost", "enhance"),
    COLORIZE("colorize", "colorize"),
    PULID("pulid", "pulid"),
    AI_AVATARS_PULID("pulid", "pulid"),
    AI_AVATARS_DREAMO("dreamo", "dreamo"),
    AI_AVATARS_DREAMO_SINGLE("dreamo", "dreamo-single"),
    AI_STYLE("ai-style", "ai-style"),
    AI_VIDEO("ai-video", "ai-video"),
    VIDEO_UPSCALE("video-upscaler", "video-upscaler"),
    KONTEXT("kontext", "kontext"),
    SEEDREAM_GRID("seedream-grid", "seedream-grid"),
    GPT_IMAGE("gpt-image", "gpt-image"),
    ;

    /** The model key (the same as [id]). */
    val key: String get() = id

    companion object {
        /** The type whose id is key, or null. */
        fun fromKey(key: String?): TransformationServiceType? = entries.firstOrNull { it.id == key }

        /** The first type served under serviceName, or null. */
        fun fromServiceName(serviceName: String?): TransformationServiceType? =
            entries.firstOrNull { it.serviceName == serviceName }

        /** The type of a preset's model key, or null. */
        fun fromModel(model: String?): TransformationServiceType? = fromKey(model)
    }
}
