package app.reviews

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.purchase.nav.startAppHost
import app.navigation.destination.DestinationConfig
import component.AppComponents
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import standin.review.InAppReviewStandIn

/**
 * The walkthrough's end as the app's host joins it: rate-us (the first commit's ScreenNavEntry kind 2) asks for the
 * in-app review as it shows, its Continue opens the reviews page in its place, then photo access.
 */
@RunWith(AndroidJUnit4::class)
class RateUsGraphTest {
    private val registerActivity = app.purchase.nav.registerHostActivity()
    // Kind 2's view models come through hiltViewModel(), which needs an activity component.
    private val composeRule = createAndroidComposeRule<app.editor.ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    @Test
    fun rateUsAsksForTheReviewAndItsContinueShowsReviewsThenPhotoAccess() {
        val component = AppComponents.of(composeRule.activity)
        val navController = startAppHost(composeRule, component, DestinationConfig.RateUsScreenDestination.route)

        composeRule.onNodeWithText("Enjoying the app?").assertExists()
        assertEquals(1, (component.onboarding.appReviewManager as InAppReviewStandIn).launchCount)
        composeRule.onNodeWithText("Continue").performClick()
        composeRule.waitForIdle()
        assertEquals(DestinationConfig.ReviewsScreenDestination.route, navController.currentDestination?.route)
        assertEquals(null, navController.previousBackStackEntry?.destination?.route)
        composeRule.onNodeWithText("My old photos look new").assertExists()

        composeRule.onNodeWithText("Continue").performClick()
        composeRule.waitForIdle()
        assertEquals("PhotosPermissionRationaleDestination?isComingFromWalkThrough={isComingFromWalkThrough}", navController.currentDestination?.route)
    }
}
