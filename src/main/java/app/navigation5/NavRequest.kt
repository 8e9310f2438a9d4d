/*
 * Carries a navigation route and its NavOptions setup as a BaseState, and toString shows only the
 * route.
 */
package app.navigation5

import androidx.navigation.NavOptionsBuilder
import app.navigation5.BaseState

class NavRequest(
    val destination: String,
    val builder: NavOptionsBuilder.() -> Unit
) :BaseState() {
    override fun toString(): String {
        return "destination=$destination"
    }
}
