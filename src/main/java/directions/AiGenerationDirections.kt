package directions

import androidx.navigation.NavController
import app.aigeneration.AiGenerationScreenState

/**
 * Where the AI generation screen leads: back, or back with the generation it asks for, handed to
 * the screen below as its "..._from_ai_generation" results (the home screen starts it from there).
 */
class AiGenerationDirections(val navController: NavController) {
    fun navigateBack() {
        navController.popBackStack()
    }

    fun finishWithGeneration(state: AiGenerationScreenState) {
        navController.previousBackStackEntry?.savedStateHandle?.let { results ->
            results["image_uri_from_ai_generation"] = state.selectedImageUri
            results["custom_prompt_from_ai_generation"] = state.promptText.text
            results["generation_type_from_ai_generation"] = state.type.name
            results["aspect_ratio_from_ai_generation"] = state.selectedAspectRatio.value
            results["boost_cost_from_ai_generation"] = state.boostCost
        }
        navController.popBackStack()
    }
}
