package app

/** The app's log, as the nav host names it. */
typealias AppGlobals = logging.AppLog
