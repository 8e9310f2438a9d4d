package merge

/** The merge screen's event: the blend is over (the loader goes). */
object LoadingFinished
