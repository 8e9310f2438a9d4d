package app.reviews

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer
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
            RateUsScreen(onContinueClick = {
                component.onboarding.appReviewManager.launch(activity) {
                    navController.navigate(REVIEWS_ROUTE) { popUpTo(RATE_US_ROUTE) { inclusive = true } }
                }
            })
        }
    }
}

/** The reviews page (DestinationConfig.ReviewsScreenDestination): Continue goes on to the walkthrough's next step. */
class ReviewsEntry(private val destination: NavRoute) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) {
            ReviewsScreen(walkthroughReviews, onContinueClick = { openWalkthroughNext(navController, REVIEWS_ROUTE) })
        }
    }
}

private tailrec fun Context.findActivity(): Activity =
    this as? Activity ?: (this as ContextWrapper).baseContext.findActivity()

private val Gold = Color(0xFFFFC107)
private val CardColor = Color(0xFF1E1E1E)

/** A heart over the upper part, the title, the message and Continue, white on black. */
@Composable
fun RateUsScreen(onContinueClick: () -> Unit) {
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.weight(1f))
            Image(
                painterResource(R.drawable.rate_us_heart), null,
                Modifier.fillMaxWidth(0.86f), contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.weight(2f))
        }
        Column(
            Modifier.align(Alignment.BottomCenter).padding(horizontal = 24.dp).padding(top = 60.dp, bottom = 48.dp),
        ) {
            Text(stringResource(R.string.walkthrough_rate_us_title), color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.walkthrough_rate_us_message), Modifier.padding(top = 14.dp), color = Color.White, fontSize = 17.sp)
            Button(onClick = onContinueClick, Modifier.fillMaxWidth().padding(top = 36.dp)) {
                Text(stringResource(R.string.continue_label), fontSize = 18.sp)
            }
        }
    }
}

/** The reviews, one card each, then the title and Continue. */
@Composable
fun ReviewsScreen(reviews: List<Review>, onContinueClick: () -> Unit) {
    Column(Modifier.fillMaxSize().background(Color.Black).padding(horizontal = 24.dp)) {
        LazyColumn(
            Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(reviews) { ReviewCard(it) }
        }
        Column(Modifier.padding(top = 16.dp, bottom = 48.dp)) {
            Text(
                stringResource(R.string.walkthrough_reviews_title), Modifier.fillMaxWidth(), color = Color.White,
                fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center,
            )
            Button(onClick = onContinueClick, Modifier.fillMaxWidth().padding(top = 36.dp)) {
                Text(stringResource(R.string.continue_label), fontSize = 18.sp)
            }
        }
    }
}

/** Five stars and the author, a divider, the title and the text. */
@Composable
fun ReviewCard(review: Review) {
    Column(Modifier.fillMaxWidth().background(CardColor, RoundedCornerShape(15.dp)).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                repeat(5) { Icon(painterResource(R.drawable.star), "Star", Modifier.size(16.dp, 15.dp), tint = Gold) }
            }
            Text(stringResource(review.author), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
        HorizontalDivider(Modifier.padding(top = 8.dp).fillMaxWidth(), color = Color.DarkGray)
        Text(stringResource(review.title), Modifier.padding(top = 6.dp), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(review.text), Modifier.padding(top = 8.dp), color = Color.White, fontSize = 14.sp)
    }
}
