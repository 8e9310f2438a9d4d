package app.content.entities

/** Whether an indexed gallery file is a photo or a video; stored in media_files.mediaType by name. */
enum class MediaType {
    IMAGE,
    VIDEO
}
