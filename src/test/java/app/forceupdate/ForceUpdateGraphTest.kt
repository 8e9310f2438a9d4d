package app.forceupdate

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.forceupdate.ForceUpdateGraph
import app.navigation.registerComposeActivity
import app.purchase.nav.startAppHost
import component.AppComponents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The forced update as StartupNavigation opens it: the first commit's ForceUpdateGraph on the app's NavHost, drawn by DestinationScreen kind 9. */
@RunWith(AndroidJUnit4::class)
class ForceUpdateGraphTest {
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerComposeActivity()).around(composeRule)

    @Test
    fun forcedUpdateOpensTheStoreListing() {
        val component = AppComponents.of(ApplicationProvider.getApplicationContext())
        assertTrue(component.navGraphs[ForceUpdateGraph::class.java] is ForceUpdateGraph)
        startAppHost(composeRule, component, "ForceUpdateDestination", overStart = true)
        composeRule.onNodeWithText("Update required").assertExists()

        composeRule.onNodeWithText("Update").performClick()
        val intent = shadowOf(composeRule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=${composeRule.activity.packageName}", intent.dataString)
    }
}
