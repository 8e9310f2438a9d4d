package navcommand

/** A navigation request sent through the app's NavigationChannel to the NavHost. */
sealed interface NavCommand

/** Navigate to [destination]; [builder] configures the androidx NavOptionsBuilder. */
class NavigateCommand(val destination: String, val builder: Function1<*, *>) : NavCommand

/** Pop the back stack up to [destination]. */
class PopUpToCommand(val destination: String) : NavCommand
