package navcommand

/** A navigation command that app.navigation3.NavigationChannel queues. */
sealed interface NavCommand
