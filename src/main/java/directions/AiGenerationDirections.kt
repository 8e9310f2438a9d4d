package directions

import androidx.navigation.NavController

/** Where the AI generation screen leads: back (its generation goes back through DestinationContent.saveAiGenerationResult). */
class AiGenerationDirections(val navController: NavController) {
    fun navigateBack() {
        navController.popBackStack()
    }
}
