package app.review

import androidx.navigation.NavController

/** Opens the rate-us screen (RateUsScreenDestination). */
class RatingDirections(private val controller: NavController) {
    fun open() = controller.navigate("RateUsScreenDestination")
}
