package examples

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.di.AppComponent
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry

/** The photo examples (the tree's PhotoExamplesDestination, ScreenNavEntry kind 4). */
const val PHOTO_EXAMPLES_ROUTE = "PhotoExamplesDestination"

/** The gender pick (the tree's GenderSelectionDestination). */
const val GENDER_SELECTION_ROUTE = "GenderSelectionDestination"

/**
 * The photo examples' entry of the first commit's TalneRixGraph (the sheet destination kind 0,
 * "PhotoExamplesDestination"): they mark themselves shown and report it when they open, and hand
 * "continue" back to the screen below.
 */
class PhotoExamplesEntry(private val destination: NavRoute, private val component: AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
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
    }
}

/**
 * The gender pick's entry of the first commit's WalkThroughGraph (the sheet destination kind 2,
 * "GenderSelectionDestination"): it stores the gender (the AI avatars presets follow it) and tells the
 * screen below under [PhotoExamplesResults.GENDER_SELECTED].
 */
class GenderSelectionEntry(private val destination: NavRoute, private val component: AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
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
}
