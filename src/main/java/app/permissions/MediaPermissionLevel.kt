package app.permissions

/**
 * How much of the device's media the app may read.
 */
enum class MediaPermissionLevel {
    FULL,
    PARTIAL,
    NONE,
}
