package app.colorize3

/** What the colorize comparison view model tells its screen: loading, then success or failure. */
enum class ColorizeEvent {
    LOADING,
    SUCCESS,
    FAILURE
}
