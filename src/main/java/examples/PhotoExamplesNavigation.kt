package examples

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.di.AppComponent

/** The photo examples (the tree's PhotoExamplesDestination, ScreenNavEntry kind 4). */
const val PHOTO_EXAMPLES_ROUTE = "PhotoExamplesDestination"

/** The gender pick (the tree's GenderSelectionDestination). */
const val GENDER_SELECTION_ROUTE = "GenderSelectionDestination"

/**
 * Adds the photo examples, which mark themselves shown and report it when they open, and hand
 * "continue" back to the screen below; and the gender pick, which stores the gender (the AI avatars
 * presets follow it) and tells the screen below under [PhotoExamplesResults.GENDER_SELECTED].
 */
fun NavGraphBuilder.photoExamplesGraph(navController: NavController, component: AppComponent) {
    composable(PHOTO_EXAMPLES_ROUTE) {
        val results = remember { PhotoExamplesResults(navController) }
        LaunchedEffect(Unit) {
            component.photoExamplesPreferences.markShown()
            component.analyticsDispatcher.dispatchEvent("photo_examples_viewed", emptyMap())
        }
        PhotoExamplesScreen {
            // The continue result is sent before leaving this screen.
            results.sendContinueClicked()
            navController.navigateUp()
        }
    }
    composable(GENDER_SELECTION_ROUTE) {
        val genders = component.onboarding.userGenderProvider
        val selected by genders.genderFlow.collectAsStateWithLifecycle()
        GenderSelectionScreen(selected) { gender ->
            genders.preferences.edit().putString("GENDER", gender.value).apply()
            genders.genderFlow.value = gender
            navController.previousBackStackEntry?.savedStateHandle?.set(PhotoExamplesResults.GENDER_SELECTED, true)
            navController.popBackStack()
        }
    }
}
