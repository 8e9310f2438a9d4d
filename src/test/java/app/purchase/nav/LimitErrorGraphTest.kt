package app.purchase.nav

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.editor.ToolHostActivity
import app.navigation.destinations.DestinationDescriptor
import component.AppComponents
import limittypes.LimitTool
import limittypes.LimitType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import tap.photo.boost.restoration.R

/**
 * The limit error on the app's nav host: LimitErrorDialogGraph's dialog (DestinationDescriptor 1), the first
 * commit's ScreenNavEntry kind 8, for the tool and the limit in its route; below max its upgrade opens the
 * paywall for that limit, a max user's has none.
 */
@RunWith(AndroidJUnit4::class)
class LimitErrorGraphTest {
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHostActivity()).around(composeRule)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val component = AppComponents.of(context)

    private fun shows(id: Int) = composeRule.onAllNodes(hasText(context.getString(id))).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theLimitDialogUpgradesBelowMaxAndOnlyClosesAtMax() {
        val navController = startAppHost(composeRule, component, DestinationDescriptor.limitErrorRoute(LimitTool.AI_VIDEO, LimitType.LITE_PREMIUM_LIMIT))
        assertEquals("LimitErrorDestination/{tool}/{type}", navController.currentDestination?.route)
        assertEquals("LimitErrorDialogGraph", navController.currentDestination?.parent?.route)
        assertTrue(shows(R.string.limit_error_lite_video_title))
        composeRule.onNodeWithText(context.getString(R.string.limit_error_upgrade)).performClick()
        composeRule.waitForIdle()
        val paywall = navController.currentBackStackEntry
        assertEquals(true, paywall?.destination?.route?.startsWith("PurchaseSubscriptionDestination"))
        assertEquals("ai_video_limit", paywall?.arguments?.getString("source_location"))

        composeRule.runOnIdle { navController.navigate(DestinationDescriptor.limitErrorRoute(LimitTool.AI_AVATARS, LimitType.SUPER_PREMIUM_LIMIT)) }
        composeRule.waitForIdle()
        assertTrue(shows(R.string.limit_error_max_avatars_title))
        assertTrue(!shows(R.string.limit_error_upgrade))
        composeRule.onAllNodes(hasText(context.getString(R.string.purchase_close))).onLast().performClick()
        composeRule.waitForIdle()
        assertEquals(true, navController.currentDestination?.route?.startsWith("PurchaseSubscriptionDestination"))
    }
}
