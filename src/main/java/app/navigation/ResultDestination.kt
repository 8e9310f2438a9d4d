package app.navigation

/** The results screen, as SuspendBlock kind 25 posts it. */
object ResultDestination
