package app.loader

/** Shows the transformation loader, which fills over the expected duration. */
data class ShowLoader(val loaderDurationMs: Int)

/** Hides the transformation loader. */
object HideLoader
