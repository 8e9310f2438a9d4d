package app.ui.editor

/**
 * The tools of the remove screen: erase what is painted, paint the original back, move the image.
 */
enum class GridLayoutResult {
    Erase,
    Restore,
    Move,
}
