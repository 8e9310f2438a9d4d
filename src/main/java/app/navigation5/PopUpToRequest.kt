package app.navigation5

/** A request to pop the back stack down to [destination] (kept); NavigatorEventHandler performs it. */
class PopUpToRequest(val destination: String) : BaseState() {
    override fun toString(): String {
        return "popUpTo=$destination"
    }
}
