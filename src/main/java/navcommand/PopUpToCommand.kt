package navcommand

/** Go back to [destination] (app.navigation3.NavigationChannel.popUpTo). */
class PopUpToCommand(@JvmField val destination: String) : NavCommand
