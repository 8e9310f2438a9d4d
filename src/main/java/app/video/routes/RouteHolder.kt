package app.video.routes

/** What SwitchedFunction's kind 10 opens: the [route] a destination holds. */
interface RouteHolder {
    fun route(): String
}
