package colorization

import app.questionnaire.ThumbnailCache

/** A colorize run under way (app.coroutines.DispatchingCollector kind 0 shows the result screen's progress while it is). */
object Processing : ThumbnailCache()
