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
import com.google.android.gms.internal.ads.Bc_2
import questionnaire.Review
import tap.photo.boost.restoration.R

/** Preference key of the day the rate-us screen was last offered. */
const val RATE_US_DIALOG_LAST_SHOWN_DATE = "RATE_US_DIALOG_LAST_SHOWN_DATE"

/** The reviews the walkthrough's reviews page shows, in order. */
val walkthroughReviews = listOf(
    Review(R.string.walkthrough_review_1_author, R.string.walkthrough_review_1_title, R.string.walkthrough_review_1_text),
    Review(R.string.walkthrough_review_2_author, R.string.walkthrough_review_2_title, R.string.walkthrough_review_2_text),
    Review(R.string.walkthrough_review_3_author, R.string.walkthrough_review_3_title, R.string.walkthrough_review_3_text),
)

/**
 * The reviews page (DestinationConfig.ReviewsScreenDestination): Continue goes on to the walkthrough's next step, the
 * photo-access rationale, through the walkthrough's directions ([directions]: WalkthroughViewModel's openPermissionRationale).
 */
class ReviewsEntry(private val destination: NavRoute, private val directions: Bc_2) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            MessagingUtils.ReviewsPage(
                ResultBox(walkthroughReviews), true, { directions.openPermissionRationale() }, currentComposer, 0,
            )
        }
    }
}
