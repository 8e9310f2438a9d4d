package app.drawing

/** Loading of the sharpen screen has started. */
object RefreshEvent

/** The image could not be loaded or sharpened. */
object LoadFailedEvent

/** The preview is ready. */
object PreviewReadyEvent

/** The sharpen tool's outcome. */
abstract class ResultState
