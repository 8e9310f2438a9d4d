package permissions

/** How much of the media the app may read: none, the photos the user picked, or all. */
enum class PermissionLevel { NONE, PARTIAL, FULL }
