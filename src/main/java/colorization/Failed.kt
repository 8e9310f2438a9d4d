package colorization

import app.questionnaire.ThumbnailCache

/** A colorize run that failed; [noConnection] when the connection was missing. */
class Failed(val noConnection: Boolean) : ThumbnailCache()
