package app.content.model

/** The server service that made a saved generation; stored in saved_content.serviceType by name. */
enum class ServiceType {
    ENHANCE,
    COLORIZE,
    AI_AVATARS_PULID,
    AI_AVATARS_DREAMO,
    AI_AVATARS_DREAMO_SINGLE,
    GPT_IMAGE,
    KONTEXT,
    SEEDREAM_GRID,
    AI_VIDEO,
    VIDEO_UPSCALE
}
