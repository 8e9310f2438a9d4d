package app.reviews

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.messaging.MessagingUtils
import app.state3.ResultBox
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry
import app.walkthrough.photosPermissionRationaleRoute
import questionnaire.Review
import tap.photo.boost.restoration.R

/** DestinationConfig.RateUsScreenDestination's route (standalone, no arguments). */
const val RATE_US_ROUTE = "RateUsScreenDestination"

/** DestinationConfig.ReviewsScreenDestination's route (standalone, no arguments). */
const val REVIEWS_ROUTE = "ReviewsScreenDestination"

/** Preference key of the day the rate-us screen was last offered. */
const val RATE_US_DIALOG_LAST_SHOWN_DATE = "RATE_US_DIALOG_LAST_SHOWN_DATE"

/** The reviews the walkthrough's reviews page shows, in order. */
val walkthroughReviews = listOf(
    Review(R.string.walkthrough_review_1_author, R.string.walkthrough_review_1_title, R.string.walkthrough_review_1_text),
    Review(R.string.walkthrough_review_2_author, R.string.walkthrough_review_2_title, R.string.walkthrough_review_2_text),
    Review(R.string.walkthrough_review_3_author, R.string.walkthrough_review_3_title, R.string.walkthrough_review_3_text),
)

/** The walkthrough's next step after the reviews page, the photo-access rationale, in place of [leaving]. */
fun openWalkthroughNext(navController: NavController, leaving: String) {
    navController.navigate(photosPermissionRationaleRoute(true)) { popUpTo(leaving) { inclusive = true } }
}

/** The reviews page (DestinationConfig.ReviewsScreenDestination): Continue goes on to the walkthrough's next step. */
class ReviewsEntry(private val destination: NavRoute) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            MessagingUtils.ReviewsPage(
                ResultBox(walkthroughReviews), true, { openWalkthroughNext(navController, REVIEWS_ROUTE) }, currentComposer, 0,
            )
        }
    }
}
