package app.compose.lambda

import analytics2.AnalyticsLog
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.editor.ToolHostActivity
import app.enhance.ui.savedRoute
import picker.PickerDirections.Companion.SELECTED_IMAGES as MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import app.navigation.animated.AnimatedDestination
import app.navigation.factory.PurchaseGraphFactory
import app.navigation.graphs.NavHostGraph
import app.navigation.registerComposeActivity
import app.navigation.routes.NavRoute
import app.ui.helpers.NavGraphHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import screens.NavEntry

/**
 * The share screen after a save (the first commit's ScreenEntry kind 2 on the app's nav host) hands its taps to the
 * first commit's ShareIntentHandler: a share target gets the saved photo, "Enhance another photo" picks a photo for the
 * enhance dialog (the system photo picker when there is no photo access), and a target that cannot start says so.
 */
@RunWith(AndroidJUnit4::class)
class ShareIntentHandlerTest {
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()
    private val registerHost = registerComposeActivity(ToolHostActivity::class.java)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHost).around(composeRule)

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var navController: NavHostController

    @Suppress("UNCHECKED_CAST")
    private val component get() = (app as dagger.hilt.internal.GeneratedComponentManager<Any>).generatedComponent() as AppComponent

    private fun photo(name: String) = Uri.fromFile(File(app.cacheDir, name).also { file ->
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 90)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    private fun waitForRoute(prefix: String) = composeRule.waitUntil(5_000) {
        navController.currentDestination?.route?.startsWith(prefix) == true
    }

    /** The share screen of [saved], an enhanced photo, on the app's host (NavGraphHost over the component's graphs). */
    private fun openShareScreen(saved: Uri) {
        val start = object : NavEntry<Any> {
            private val destination = object : AnimatedDestination { override fun route() = "start" }
            override fun destination(): NavRoute = destination
            override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
                this@ShareIntentHandlerTest.navController = navController as NavHostController
                val content: @Composable () -> Unit = { Text("Start") }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, 0)
            }
        }
        val startGraph = object : NavHostGraph {
            override fun startDestination(): NavRoute = start.destination()
            override fun route() = "ShareTestGraph"
        }
        val graphs = PurchaseGraphFactory(component.navGraphs, component.navGraphEntries).graph + (startGraph to setOf(start))
        composeRule.setContent { NavGraphHost(component.navigator, "ShareTestGraph", { true }, { graphs }, { _, _ -> }, {}, false) }
        composeRule.waitUntil(5_000) { ::navController.isInitialized }
        composeRule.runOnIdle { navController.navigate(savedRoute(saved, null, false)) }
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText("Instagram")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aShareTargetGetsTheSavedPhotoAndEnhanceAnotherPicksAPhotoForTheEnhanceDialog() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val saved = photo("saved.png")
        openShareScreen(saved)

        composeRule.onNodeWithText("Instagram").performClick()
        composeRule.waitForIdle()
        val chooser = shadowOf(composeRule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("com.instagram.android", send.`package`)
        @Suppress("DEPRECATION")
        assertEquals(saved, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue((component.analytics as AnalyticsLog).events.contains("share" to mapOf("target" to "instagram")))

        // With photo access, "Enhance another photo" opens the media picker; the picked photo goes to the enhance dialog.
        composeRule.onNodeWithText("Enhance another photo").performClick()
        waitForRoute("MediaPickerDestination")
        val picker = navController.currentBackStackEntry!!.arguments!!
        assertEquals("enhance", picker.getString("analyticsFeature"))
        assertEquals("share", picker.getString("analyticsLocation"))
        val next = photo("next.png")
        composeRule.runOnIdle {
            navController.previousBackStackEntry!!.savedStateHandle[MEDIA_PICKER_SELECTED_IMAGE_URI_LIST] = arrayListOf(next.toString())
            navController.popBackStack()
        }
        waitForRoute("EnhanceDialogDestination")
        val dialog = navController.currentBackStackEntry!!.arguments!!
        assertEquals(next.toString(), dialog.getString("image"))
        assertEquals("share", dialog.getString("fromLocation"))
    }

    @Test
    fun withoutPhotoAccessEnhanceAnotherPicksWithTheSystemPhotoPicker() {
        openShareScreen(photo("saved.png"))

        composeRule.onNodeWithText("Enhance another photo").performClick()
        composeRule.waitForIdle()
        val pick = shadowOf(composeRule.activity).nextStartedActivityForResult
        assertTrue(navController.currentDestination!!.route!!.startsWith("OnPhotoExportedToStorageDestination"))
        val next = photo("next.png")
        composeRule.runOnIdle { shadowOf(composeRule.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(next)) }
        waitForRoute("EnhanceDialogDestination")
        assertEquals(next.toString(), navController.currentBackStackEntry!!.arguments!!.getString("image"))
    }

    @Test
    fun aShareTargetThatCannotStartSaysSo() {
        openShareScreen(photo("saved.png"))
        shadowOf(app).checkActivities(true)

        composeRule.onNodeWithText("WhatsApp").performClick()
        composeRule.waitForIdle()
        assertEquals("WhatsApp is not installed.", ShadowToast.getTextOfLatestToast())
    }
}
