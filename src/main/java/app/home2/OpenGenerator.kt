package app.home2

import app.aigeneration2.AiGenerationType
import app.navigation.navigate

/** An AI tab's Create (kind 25): the prompt generator of the tab's kind (image or video). */
class OpenGenerator(private val kind: Int, private val homeScreen: HomeScreen, private val type: AiGenerationType) : () -> Unit {
    override fun invoke() = navigate(homeScreen.homeDirections.navigationChannel, "AiGenerationScreenDestination?type=${type.name}")
}
