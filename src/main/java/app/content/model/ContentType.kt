package app.content.model

/** What a saved generation is; stored in saved_content.type by name. */
enum class ContentType {
    IMAGE,
    VIDEO,
    AI_VIDEO
}
