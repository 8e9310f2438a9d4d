// What n0_2 kinds 8 and 9 pop up to: a navigator's destination (the route they navigate to and pop up to).
package navigation

interface RouteHolder {
    /** The channel BackgroundTask kind 27 navigates through to [destination]'s route. */
    val channel: Any?
    val destination: Any?
}
