package app.reviews

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.messaging.MessagingUtils
import stable.StableList
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry
import app.walkthrough.OnboardingComponent
import app.walkthrough.photosPermissionRationaleRoute
import questionnaire.Review
import tap.photo.boost.restoration.R
import java.time.Instant
import java.time.LocalDate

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

/**
 * What follows the walkthrough's last page (the tree's walkthrough finish): logs active_new_user,
 * stores the day the rate-us screen was last offered, then opens rate-us unless the remote value
 * "android_hide_rate_us_screen" hides it, else goes on to [openWalkthroughNext].
 */
fun finishWalkthrough(navController: NavController, component: OnboardingComponent) {
    val context = component.application
    // If the package info can't be read the install time is -1, logged as "0".
    val installTime = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime }
        .getOrDefault(-1L)
    component.analytics.logEvent(
        "active_new_user",
        mapOf(
            "welcome_time" to (Instant.now().toEpochMilli() / 1000L).toString(),
            "system_install_time" to (installTime / 1000L).toString(),
            "version_code" to 1174,
        ),
    )
    component.preferences.edit().putString(RATE_US_DIALOG_LAST_SHOWN_DATE, LocalDate.now().toString()).apply()
    if (!component.remoteConfig.getBoolean("android_hide_rate_us_screen")) {
        navController.navigate(RATE_US_ROUTE) { popUpTo("WalkThroughGraph") { inclusive = true } }
    } else {
        openWalkthroughNext(navController, "WalkThroughGraph")
    }
}

/** The built walkthrough's next step, the photo-access rationale, in place of [leaving]. */
fun openWalkthroughNext(navController: NavController, leaving: String) {
    navController.navigate(photosPermissionRationaleRoute(true)) { popUpTo(leaving) { inclusive = true } }
}

/**
 * The rate-us screen (DestinationConfig.RateUsScreenDestination, in the first commit's WalkThroughGraph): Continue
 * shows the in-app review, then the reviews page.
 */
class RateUsEntry(private val destination: NavRoute, private val component: app.di.AppComponent) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            val activity = LocalContext.current.findActivity()
            MessagingUtils.RateUsPage({
                component.onboarding.appReviewManager.launch(activity) {
                    navController.navigate(REVIEWS_ROUTE) { popUpTo(RATE_US_ROUTE) { inclusive = true } }
                }
            }, currentComposer, 0)
        }
    }
}

/** The reviews page (DestinationConfig.ReviewsScreenDestination): Continue goes on to the walkthrough's next step. */
class ReviewsEntry(private val destination: NavRoute) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            MessagingUtils.ReviewsPage(
                StableList(walkthroughReviews), true, { openWalkthroughNext(navController, REVIEWS_ROUTE) }, currentComposer, 0,
            )
        }
    }
}

private tailrec fun Context.findActivity(): Activity =
    this as? Activity ?: (this as ContextWrapper).baseContext.findActivity()
