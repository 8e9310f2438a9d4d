package app.loader

/** The transformation loader has finished: its bar runs to the end. */
object ProgressDone : LoaderProgress()
