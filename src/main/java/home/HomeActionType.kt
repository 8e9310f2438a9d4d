package home

/** What can be done with the gallery items selected on the home screen. */
enum class HomeActionType {
    EXPORT,
    SAVE,
    DELETE
}
