package app.ads.vungle

/** The name under which the Application and the messaging service log: the app's logger. */
typealias Logger = logging.AppLogger
