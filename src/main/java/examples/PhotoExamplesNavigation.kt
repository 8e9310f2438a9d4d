package examples

import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.di.AppComponent
import app.navigation.ScreenActionHandler
import app.navigation.routes.NavRoute
import app.support.composeIn
import results.PreviousEntryResults
import screens.NavEntry

/** The photo examples (the tree's PhotoExamplesDestination, ScreenNavEntry kind 4). */
const val PHOTO_EXAMPLES_ROUTE = "PhotoExamplesDestination"

/** The gender pick (the tree's GenderSelectionDestination). */
const val GENDER_SELECTION_ROUTE = "GenderSelectionDestination"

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
            // The first commit's pick (ScreenActionHandler kind 5): the gender is stored, the screen below is told
            // (GENDER_SELECTED) and the pick closes.
            val onPick = ScreenActionHandler(genders, PreviousEntryResults(navController), navController, 5)
            GenderSelectionScreen(selected) { gender -> onPick(gender) }
        }
    }
}
