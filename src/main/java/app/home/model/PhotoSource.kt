package app.home.model

/** Which device media the home gallery row shows. */
enum class PhotoSource {
    PHOTOS,
    VIDEOS
}
