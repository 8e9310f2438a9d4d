package app.enhancestate

/** The result's save state once its image is saved (the result view model's saveState): the saved file's [path]. */
data class SavedImageState(val path: String)
