package app.editor.colorize

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.editor.ToolHostActivity
import app.navgraph.NavGraph
import app.navigation.animated.AnimatedDestination
import app.navigation.factory.PurchaseGraphFactory
import app.navigation.registerComposeActivity
import app.navigation.routes.NavRoute
import app.navigation4.NavDestinationSender
import app.support.composeIn
import app.ui.helpers.NavGraphHost
import component.AppComponents
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import screens.NavEntry
import standin.backend.BackendStandIn
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService

/**
 * Job 16 from a result screen asked to colorize (run_colorize): the yes/no dialog opens, a yes
 * colorizes the photo on the back-end stand-in through the first commit's app.colorize2.ColorizeViewModel
 * (its run on the transformation service) and opens the colorize tool on the colorized photo.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColorizeRequestTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val registerActivity = registerComposeActivity(ToolHostActivity::class.java)
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    @After
    fun tearDown() = BackendStandIn.stop()

    @Test
    fun yesColorizesThePhotoOnTheServerAndOpensTheColorizeTool() {
        BackendStandIn.start(0)
        val grey = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(120, 120, 120)) }
        val file = File(app.cacheDir, "grey.png").apply { outputStream().use { grey.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val image = Uri.fromFile(file)
        lateinit var nav: NavHostController
        val component = AppComponents.of(app)
        // The result screen asked to colorize: an entry of a graph of its own, beside the app's graphs.
        val result = object : AnimatedDestination {
            override fun route() = "Result?run_colorize={run_colorize}"
            override fun arguments() = listOf(navArgument("run_colorize") { type = NavType.StringType; defaultValue = "true" })
        }
        val resultEntry = object : NavEntry<Any> {
            override fun destination(): NavRoute = result
            override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
                nav = navController as NavHostController
                composeIn(composer) { ColorizeRequest(entry, navController, component, image) }
            }
        }
        val resultGraph = object : NavGraph {
            override val startDestination: Any = result
            override val routeName = "ResultGraph"
        }
        val graphs = PurchaseGraphFactory(component.navGraphs, component.navGraphEntries).graph + (resultGraph to setOf(resultEntry))
        composeRule.setContent {
            NavGraphHost(NavDestinationSender(), "ResultGraph", { true }, { graphs }, { _, _ -> }, {}, false)
        }
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Yes").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(COLORIZE_DIALOG_ROUTE, nav.currentDestination?.route)

        composeRule.onNodeWithText("Yes").performClick()
        var serviceRuns = 0
        composeRule.waitUntil(20_000) {
            // The run goes to the transformation service (Robolectric only records its start).
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == TransformationForegroundService::class.java.name }?.let {
                serviceRuns++
                Robolectric.buildService(TransformationForegroundService::class.java, it).create().startCommand(0, 1)
            }
            shadowOf(Looper.getMainLooper()).idle()
            nav.currentDestination?.route == "ColorizeDestination/{image}/{b_w_image}"
        }

        assertEquals(1, serviceRuns)
        val arguments = nav.currentBackStackEntry!!.arguments!!
        assertEquals(image.toString(), arguments.getString("b_w_image"))
        val colorized = BitmapFactory.decodeFile(Uri.parse(arguments.getString("image")).path)
        val pixel = colorized.getPixel(10, 10)
        assertTrue("colour, not grey: ${Integer.toHexString(pixel)}", Color.red(pixel) != Color.blue(pixel))
    }
}
