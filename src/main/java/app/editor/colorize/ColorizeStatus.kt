package app.editor.colorize

/** What the colorize screen's overlay tells: the photo is being colorized, or the colorized one saved. */
enum class ColorizeStatus {
    Colorizing,
    Saving,
}
