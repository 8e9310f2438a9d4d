package examples

import androidx.navigation.NavController

/** The photo examples' answer: "continue" goes to the screen below, which resets it once handled. */
class PhotoExamplesResults(private val controller: NavController) {
    fun sendContinueClicked() {
        controller.previousBackStackEntry?.savedStateHandle?.set(CONTINUE_CLICKED, true)
    }

    fun reset() {
        controller.currentBackStackEntry?.savedStateHandle?.set(CONTINUE_CLICKED, false)
    }

    companion object {
        const val CONTINUE_CLICKED = "ArgumentsFromPhotoExamples_CONTINUE_CLICKED"
        const val GENDER_SELECTED = "ArgumentsFromPhotoExamples_GENDER_SELECTED"
    }
}
