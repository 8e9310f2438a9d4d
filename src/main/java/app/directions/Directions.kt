package app.directions

/**
 * Where the walkthrough goes when it ends (SwitchedFunction kinds 7 and 19): the [navigation] channel, the
 * [routes] of the next screen, and the [fallback] a user without premium takes.
 */
interface Directions {
    val navigation: Any?
    val routes: Any?

    fun fallback()
}
