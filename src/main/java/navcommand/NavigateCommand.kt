package navcommand

/** Go to [destination], with the options [builder] sets (app.navigation3.NavigationChannel.navigate). */
class NavigateCommand(@JvmField val destination: String, @JvmField val builder: Function1<*, *>) : NavCommand
