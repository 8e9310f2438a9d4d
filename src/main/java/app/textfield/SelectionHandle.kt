package app.textfield

/** The text selection handle being dragged. */
enum class SelectionHandle {
    Cursor,
    SelectionStart,
    SelectionEnd
}
