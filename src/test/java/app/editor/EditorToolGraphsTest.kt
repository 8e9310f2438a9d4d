package app.editor

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.registerComposeActivity
import app.purchase.nav.startAppHost
import component.AppComponents
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testutil.writeSubjectImage
import testutil.writeTestImage

/** The editor tools as the app's NavHost holds them (their graphs and entries of AppComponent), opened from a screen below. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorToolGraphsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val registerActivity = registerComposeActivity(ToolHostActivity::class.java)
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private lateinit var nav: NavHostController

    private fun openTool(route: String) {
        val component = AppComponents.of(app)
        nav = startAppHost(composeRule, component, route, overStart = true)
    }

    private fun idleMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    private fun grayImage(): Uri {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(100, 100, 100)) }
        val file = File(app.cacheDir, "gray.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    @Test
    fun brightenOpensOnTheImageAndApplyHandsTheBrighterFileBack() {
        openTool("BrightenDestination/" + Uri.encode(grayImage().toString()))
        assertEquals("BrightenDestination/{image}", nav.currentDestination?.route)
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }

        composeRule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
        composeRule.waitForIdle()
        composeRule.onNodeWithContentDescription("Apply").performClick()
        composeRule.waitUntil(10_000) { idleMainLooper(); nav.currentDestination?.route == "HostStart" }

        assertEquals("HostStart", nav.currentDestination?.route)
        val result = nav.currentBackStackEntry!!.savedStateHandle.get<Uri>("ArgumentsFromEditTool_AFTER_IMAGE_URI")!!
        val pixel = BitmapFactory.decodeFile(result.path).getPixel(4, 4)
        assertTrue("red=${Color.red(pixel)}", Color.red(pixel) > 110)
    }


    @Test
    fun cropCutsBothImagesToTheFrameOfTheChosenRatioAndHandsThemBack() {
        val before = writeTestImage(app, "before.png", 80, 60)
        val after = writeTestImage(app, "after.png", 40, 30)
        openTool("CropDestination/" + Uri.encode(before.toString()) + "/" + Uri.encode(after.toString()))
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }

        composeRule.onNodeWithText("Crop").assertExists()
        composeRule.onNodeWithText("1:1").performClick()
        // The square frame (30 x 30 pixels of the 40 x 30 image) is made smaller by its bottom-right corner.
        composeRule.onNodeWithContentDescription("Image").performTouchInput {
            val s = minOf(width / 40f, height / 30f)
            down(Offset((width - 40 * s) / 2 + 35 * s - 1, (height - 30 * s) / 2 + 30 * s - 1))
            repeat(10) { moveBy(Offset(-s, -s)) }
            up()
        }
        composeRule.onNodeWithContentDescription("Apply").performClick()
        composeRule.waitUntil(10_000) { idleMainLooper(); nav.currentDestination?.route == "HostStart" }

        val handle = nav.currentBackStackEntry!!.savedStateHandle
        val afterCrop = BitmapFactory.decodeFile(handle.get<Uri>("ArgumentsFromEditTool_AFTER_IMAGE_URI")!!.path)
        val beforeCrop = BitmapFactory.decodeFile(handle.get<Uri>("ArgumentsFromEditTool_BEFORE_IMAGE_URI")!!.path)
        assertTrue("after ${afterCrop.width}", afterCrop.width in 16..29)
        assertEquals(listOf(afterCrop.width, 2 * afterCrop.width), listOf(afterCrop.height, beforeCrop.width))
    }

    @Test
    fun theCropScreenDrawsThePictureWithTheAreaOutsideTheFrameDimmed() {
        val white = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val file = File(app.cacheDir, "white.png").apply { outputStream().use { white.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val uri = Uri.encode(Uri.fromFile(file).toString())
        openTool("CropDestination/$uri/$uri")
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("1:1").performClick()
        composeRule.waitForIdle()

        // The square frame is centred on the 40 x 30 picture: its left 5 columns lie outside it.
        val area = composeRule.onNodeWithContentDescription("Image").fetchSemanticsNode().boundsInWindow
        val decor = composeRule.activity.window.decorView
        val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        composeRule.runOnUiThread { decor.draw(android.graphics.Canvas(shot)) }
        val s = minOf(area.width / 40f, area.height / 30f)
        fun red(x: Float, y: Float) =
            Color.red(shot.getPixel((area.left + (area.width - 40 * s) / 2 + x * s).toInt(), (area.top + (area.height - 30 * s) / 2 + y * s).toInt()))
        assertTrue("inside ${red(20f, 15f)}", red(20f, 15f) > 240)
        assertTrue("outside ${red(2f, 15f)}", red(2f, 15f) in 60..160)
    }

    @Test
    fun colorizeShowsTheColorizedPhotoOverTheBlackAndWhiteOneAtTheSlidersAlphaAndApplyKeepsThatBlend() {
        val colorized = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 40, 40)) }
        val colorizedFile = File(app.cacheDir, "colorized.png").apply { outputStream().use { colorized.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        openTool("ColorizeDestination/" + Uri.encode(Uri.fromFile(colorizedFile).toString()) + "/" + Uri.encode(grayImage().toString()))
        composeRule.onNodeWithText("Colorize").assertExists()
        val decor = composeRule.activity.window.decorView
        fun centre(): Int {
            val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            composeRule.runOnUiThread { decor.draw(android.graphics.Canvas(shot)) }
            return shot.getPixel(decor.width / 2, decor.height / 2)
        }
        // The slider starts at 1: the colorized photo covers the black-and-white one.
        composeRule.waitUntil(10_000) { idleMainLooper(); Color.red(centre()) > 150 }

        // A tap at the start of the slider (at the bottom of the picture's box, above the empty control row) takes it to 0.
        val root = composeRule.onRoot().fetchSemanticsNode().size
        val px = { dp: Int -> with(composeRule.density) { dp.dp.toPx() } }
        composeRule.onRoot().performTouchInput { click(Offset(px(20), root.height - px(32 + 14))) }
        composeRule.waitUntil(10_000) { idleMainLooper(); Color.red(centre()) in 80..120 }

        composeRule.onNodeWithContentDescription("Apply").performClick()
        composeRule.waitUntil(10_000) { idleMainLooper(); nav.currentDestination?.route == "HostStart" }
        val result = nav.currentBackStackEntry!!.savedStateHandle.get<Uri>("ArgumentsFromEditTool_AFTER_IMAGE_URI")!!
        val pixel = BitmapFactory.decodeFile(result.path).getPixel(4, 4)
        assertTrue("red=${Color.red(pixel)} green=${Color.green(pixel)}", Color.red(pixel) in 90..110 && Color.green(pixel) in 90..110)
    }

    @Test
    fun theFilterIntensityBlendsTheChosenFilterOverThePhotoAndApplyKeepsThatBlend() {
        val image = Uri.encode(writeSubjectImage(app).toString())
        // The grey corner of the photo after Warm at intensity 0 (the photo) and 1 (the whole filter).
        val redMinusBlue = listOf(0f, 1f).mapIndexed { index, intensity ->
            if (index == 0) openTool("FiltersDestination/$image") else composeRule.runOnIdle { nav.navigate("FiltersDestination/$image") }
            composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Warm").fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNodeWithText("Warm").performClick()
            composeRule.waitUntil(10_000) { idleMainLooper(); composeRule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
                .performSemanticsAction(SemanticsActions.SetProgress) { it(intensity) }
            composeRule.waitForIdle()
            composeRule.onNodeWithContentDescription("Apply").performClick()
            composeRule.waitUntil(10_000) { idleMainLooper(); nav.currentDestination?.route == "HostStart" }
            val result = nav.currentBackStackEntry!!.savedStateHandle.remove<Uri>("ArgumentsFromEditTool_AFTER_IMAGE_URI")!!
            val pixel = BitmapFactory.decodeFile(result.path).getPixel(2, 2)
            Color.red(pixel) - Color.blue(pixel)
        }
        assertTrue("at 0: $redMinusBlue", redMinusBlue[0] in -3..3)
        assertTrue("at 1: $redMinusBlue", redMinusBlue[1] > 15)
    }

    @Test
    fun everyToolRouteOpensOnItsImageAndApplyHandsAnImageBack() {
        val image = Uri.encode(writeSubjectImage(app).toString())
        for ((index, tool) in listOf("Contrast", "Filters", "Sharpen", "Smooth", "Blur", "Remove").withIndex()) {
            if (index == 0) openTool("${tool}Destination/$image") else composeRule.runOnIdle { nav.navigate("${tool}Destination/$image") }
            composeRule.waitForIdle()
            composeRule.waitUntil(10_000) { composeRule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }
            // The filters apply the chosen one of their list, which comes in after the image.
            if (tool == "Filters") composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Vivid").fetchSemanticsNodes().isNotEmpty() }
            // The tree's title composables (ContrastToolContent, SharpenToolContent, SmoothToolContent, RemoveToolContent).
            if (tool in setOf("Contrast", "Sharpen", "Smooth", "Remove")) composeRule.onNodeWithText(tool).assertExists()
            // The blur tool's first-commit panel applies with its bottom bar's button.
            composeRule.onNode(hasContentDescription("Apply") or hasText("Apply")).performClick()
            composeRule.waitUntil(10_000) { idleMainLooper(); nav.currentDestination?.route == "HostStart" }
            val handle = nav.currentBackStackEntry!!.savedStateHandle
            val result = handle.remove<Uri>("ArgumentsFromEditTool_AFTER_IMAGE_URI")
            assertEquals(tool, 40, result?.path?.let { BitmapFactory.decodeFile(it).width })
        }
    }

    @Test
    fun theBlurStrengthAtZeroHandsBackTheBackgroundUnblurred() {
        openTool("BlurDestination/" + Uri.encode(writeSubjectImage(app).toString()))
        composeRule.waitUntil(10_000) { idleMainLooper(); composeRule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }
        // The strength slider's value goes to BlurViewModel as the first commit's CallbackAdapter case 27 hands it (OffsetValue).
        composeRule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0f) }
        composeRule.onNode(hasContentDescription("Apply") or hasText("Apply")).performClick()
        composeRule.waitUntil(10_000) { idleMainLooper(); nav.currentDestination?.route == "HostStart" }
        val result = BitmapFactory.decodeFile(nav.currentBackStackEntry!!.savedStateHandle.get<Uri>("ArgumentsFromEditTool_AFTER_IMAGE_URI")!!.path)
        // The background's grain (145 and 95 side by side) is kept; at the default strength it is blurred away.
        assertTrue(Color.red(result.getPixel(3, 3)) - Color.red(result.getPixel(4, 3)) > 30)
    }

    @Test
    fun holdingTheBlurToolsCompareOrBrushBarShowsThePhotoBeforeTheBlur() {
        openTool("BlurDestination/" + Uri.encode(writeSubjectImage(app, size = 16).toString()))
        composeRule.waitUntil(10_000) { idleMainLooper(); composeRule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }
        val area = composeRule.onNodeWithContentDescription("Image").fetchSemanticsNode().boundsInWindow
        val decor = composeRule.activity.window.decorView
        fun picture(): List<Int> {
            composeRule.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            composeRule.runOnUiThread { decor.draw(android.graphics.Canvas(shot)) }
            return (area.left.toInt() until area.right.toInt() step 5).flatMap { x ->
                (area.top.toInt() until area.bottom.toInt() step 5).map { y -> Color.red(shot.getPixel(x, y)) }
            }
        }
        fun differ(a: List<Int>, b: List<Int>) = a.indices.count { Math.abs(a[it] - b[it]) > 3 } > 100
        // Manual chosen, the brush-size bar shows at the picture's left edge.
        composeRule.onNodeWithText("Manual").performClick()
        // The blurred background (its grain gone) once the auto mask's reveal has ended: the picture still for a second.
        var blurred = picture()
        var still = 0
        composeRule.waitUntil(10_000) { val next = picture(); still = if (differ(next, blurred)) 0 else still + 1; blurred = next; still >= 10 }
        // Held, the compare button's start (the first commit's ConstantFunction0 kind 28) sets the view model's flag
        // and the photo before the blur shows, grain and all; let go (kind 29), the blurred one again.
        composeRule.onNodeWithContentDescription("Compare").performTouchInput { down(center) }
        composeRule.waitUntil(5_000) { differ(picture(), blurred) }
        composeRule.onNodeWithContentDescription("Compare").performTouchInput { up() }
        composeRule.waitUntil(5_000) { !differ(picture(), blurred) }
        // So does a drag on the brush-size bar (the first commit's MessagingUtils.controls, its start and end the same
        // kinds 28 / 29, as ToggleGroupContent's mode 2 hands them on), until the finger is lifted.
        composeRule.onNodeWithContentDescription("Image").performTouchInput { down(Offset(22.dp.toPx(), height / 2f)); moveBy(Offset(0f, 30.dp.toPx())) }
        composeRule.waitUntil(5_000) { differ(picture(), blurred) }
        composeRule.onNodeWithContentDescription("Image").performTouchInput { up() }
        composeRule.waitUntil(5_000) { !differ(picture(), blurred) }
    }

    @Test
    fun theSharpenToolsAutoControlSwitchesAutoOff() {
        openTool("SharpenDestination/" + Uri.encode(writeSubjectImage(app).toString()))
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Auto").assertIsOn()
        // It sits in the controls bar beside Manual and Move (ToggleGroupContent's bar), below the picture.
        val auto = composeRule.onNodeWithText("Auto").fetchSemanticsNode().boundsInRoot
        val manual = composeRule.onNodeWithText("Manual").fetchSemanticsNode().boundsInRoot
        val picture = composeRule.onNodeWithContentDescription("Image").fetchSemanticsNode().boundsInRoot
        assertTrue(auto.center.y in manual.top..manual.bottom && auto.top >= picture.bottom)

        composeRule.onNodeWithText("Auto").performClick()
        composeRule.waitUntil(10_000) { idleMainLooper(); composeRule.onAllNodes(hasText("Auto") and isOff()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theSmoothToolsAutoControlSwitchesAutoOff() {
        openTool("SmoothDestination/" + Uri.encode(writeSubjectImage(app).toString()))
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }
        // The first commit's smooth screen (MiscUtils.ComparisonScreen) with its auto control (ToggleGroupContent mode 1's toggle),
        // on while the skin mask is usable; a tap sends smooth's own OnAutoEnabledChanged.
        composeRule.onNodeWithText("Auto").assertIsOn()

        composeRule.onNodeWithText("Auto").performClick()
        composeRule.waitUntil(10_000) { idleMainLooper(); composeRule.onAllNodes(hasText("Auto") and isOff()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aFingerOnTheBlurAndSmoothToolsPaintsItsStrokeOverThePicture() {
        val black = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
        val file = File(app.cacheDir, "black.png").apply { outputStream().use { black.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        for ((index, tool) in listOf("Blur", "Smooth").withIndex()) {
            val route = "${tool}Destination/" + Uri.encode(Uri.fromFile(file).toString())
            if (index == 0) openTool(route) else composeRule.runOnIdle { nav.popBackStack(); nav.navigate(route) }
            composeRule.waitUntil(10_000) { composeRule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }
            val area = composeRule.onNodeWithContentDescription("Image").fetchSemanticsNode().boundsInWindow
            val decor = composeRule.activity.window.decorView
            fun red(x: Float, y: Float): Int {
                val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
                composeRule.runOnUiThread { decor.draw(android.graphics.Canvas(shot)) }
                return Color.red(shot.getPixel(x.toInt(), y.toInt()))
            }
            val row = area.center.y
            // Black once the auto mask's reveal over it has ended.
            composeRule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); red(area.center.x, row) < 20 }

            // With the Manual control chosen (the first commit's ActionRunner kind 0; smooth's SwitchedFunction kind 1)
            // and the brush-size bar at the picture's left edge dragged to 10 (smooth's CallbackAdapter case 18), a finger
            // moving across the middle of the picture (the first commit's brush canvas, MaskedBox: GestureTransformHandler
            // mode 3 and StrokeCanvasRenderer) shows its stroke on it while it is down.
            composeRule.onNodeWithText("Manual").performClick()
            composeRule.onNodeWithContentDescription("Image").performTouchInput {
                swipe(Offset(22.dp.toPx(), height / 2f), Offset(22.dp.toPx(), height / 2f + 0.4f * 235.dp.toPx()))
            }
            composeRule.onNodeWithContentDescription("Image").performTouchInput {
                down(Offset(width * 0.3f, height / 2f))
                moveTo(Offset(width * 0.5f, height / 2f))
                moveTo(Offset(width * 0.7f, height / 2f))
            }
            composeRule.waitUntil(10_000) { idleMainLooper(); red(area.center.x, row) > 60 }
            // The square picture is fitted into the area: a point of it well above the stroke stays black.
            val above = row - minOf(area.width, area.height) * 0.4f
            assertTrue("$tool: away from it ${red(area.center.x, above)}", red(area.center.x, above) < 20)
            composeRule.onNodeWithContentDescription("Image").performTouchInput { up() }
            // The lifted stroke's mask is drawn off the main thread and handed back to the view model: let it land
            // before the tool is left (the cleared view model recycles its masks).
            Thread.sleep(500); idleMainLooper()
        }
    }

    /** The red of each pixel that the screen draws within [node]'s bounds. */
    private fun redsIn(node: androidx.compose.ui.test.SemanticsNodeInteraction): List<Int> {
        val decor = composeRule.activity.window.decorView
        val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        composeRule.runOnUiThread { decor.draw(android.graphics.Canvas(shot)) }
        val bounds = node.fetchSemanticsNode().boundsInWindow
        return (bounds.left.toInt() until bounds.right.toInt()).flatMap { x ->
            (bounds.top.toInt() until bounds.bottom.toInt()).map { y -> Color.red(shot.getPixel(x, y)) }
        }
    }

    @Test
    fun theCompareToolsDrawTheirWhiteLabelsOnADarkGround() {
        val image = Uri.encode(writeSubjectImage(app).toString())
        // Whether a node's white (or, chosen, accent) label and icon show: a dark ground and a far lighter pixel in its bounds.
        fun shows(node: androidx.compose.ui.test.SemanticsNodeInteraction) = redsIn(node).let { it.min() < 60 && it.max() - it.min() > 80 }
        for ((index, tool) in listOf("Sharpen", "Smooth", "Blur").withIndex()) {
            if (index == 0) openTool("${tool}Destination/$image") else composeRule.runOnIdle { nav.navigate("${tool}Destination/$image") }
            composeRule.waitForIdle()
            composeRule.waitUntil(10_000) { composeRule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(tool, shows(composeRule.onNodeWithText("Manual")))
            if (tool == "Blur") assertTrue(shows(composeRule.onNodeWithText("Edit")))
            composeRule.runOnIdle { nav.popBackStack() }
        }
    }

    @Test
    fun theRemoveToolsPanelChoosesTheTool() {
        openTool("RemoveDestination/" + Uri.encode(writeSubjectImage(app).toString()))
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Erase").assertIsSelected()
        // The tools not chosen show their white labels on the black ground.
        assertTrue(redsIn(composeRule.onNodeWithText("Restore")).max() > 200)

        composeRule.onNodeWithText("Restore").performClick()
        composeRule.waitUntil(10_000) { idleMainLooper(); composeRule.onAllNodes(hasText("Restore") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Erase").assertIsNotSelected()
    }

    @Test
    fun aStrokeOfTheEraseBrushOverTheZoomablePictureErasesTheObjectUnderItAndApplyHandsThatBack() {
        openTool("RemoveDestination/" + Uri.encode(writeSubjectImage(app).toString()))
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }
        val area = composeRule.onNodeWithContentDescription("Image").fetchSemanticsNode().boundsInWindow
        val decor = composeRule.activity.window.decorView
        fun centre(): Int {
            val shot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            composeRule.runOnUiThread { decor.draw(android.graphics.Canvas(shot)) }
            return shot.getPixel(area.center.x.toInt(), area.center.y.toInt())
        }
        assertTrue(Color.red(centre()) > 180)

        // With Erase chosen, the first commit's ZoomableImageContent lays its brush layer over the zoomable picture;
        // the stroke's mask goes to the view model through DispatchingLambda kind 14 (OnMaskGenerated with the tool).
        // One stroke to and fro over the red square (the middle half of the picture), so that the fill comes from around it.
        composeRule.onNodeWithContentDescription("Image").performTouchInput {
            down(Offset(width * 0.2f, height * 0.2f))
            for (row in 2..8) {
                moveTo(Offset(width * 0.2f, height * row / 10f))
                moveTo(Offset(width * 0.8f, height * row / 10f))
            }
            up()
        }
        composeRule.waitUntil(10_000) { idleMainLooper(); centre().let { Color.red(it) - Color.green(it) < 40 } }
        // Compare held shows the picture before the erasing; let go, the erased one again.
        composeRule.onNodeWithContentDescription("Compare").performTouchInput { down(center) }
        composeRule.waitUntil(5_000) { idleMainLooper(); Color.red(centre()) > 180 }
        composeRule.onNodeWithContentDescription("Compare").performTouchInput { up() }
        composeRule.waitUntil(5_000) { idleMainLooper(); centre().let { Color.red(it) - Color.green(it) < 40 } }
        composeRule.onNode(hasContentDescription("Apply") or hasText("Apply")).performClick()
        composeRule.waitUntil(10_000) { idleMainLooper(); nav.currentDestination?.route == "HostStart" }
        val result = nav.currentBackStackEntry!!.savedStateHandle.remove<Uri>("ArgumentsFromEditTool_AFTER_IMAGE_URI")!!
        val pixel = BitmapFactory.decodeFile(result.path).getPixel(20, 20)
        assertTrue("red object erased", Color.red(pixel) - Color.green(pixel) < 30)
    }

    @Test
    fun underEyeLightensTheSkinBelowTheEyesOfTheFaceAndApplyHandsItBack() {
        // A face (skin-coloured box on blue) with a dark texture where the under-eye shadows are.
        val face = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(30, 60, 160)) }
        for (y in 10 until 90) for (x in 10 until 90) {
            face.setPixel(x, y, if ((x + y) % 2 == 0) Color.rgb(200, 140, 110) else Color.rgb(230, 175, 145))
        }
        val file = File(app.cacheDir, "face.png").apply { outputStream().use { face.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        openTool("ValmerenDestination/" + Uri.encode(Uri.fromFile(file).toString()))
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }

        composeRule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
        composeRule.waitForIdle()
        composeRule.onNodeWithContentDescription("Apply").performClick()
        composeRule.waitUntil(10_000) { idleMainLooper(); nav.currentDestination?.route == "HostStart" }

        val result = BitmapFactory.decodeFile(nav.currentBackStackEntry!!.savedStateHandle.get<Uri>("ArgumentsFromEditTool_AFTER_IMAGE_URI")!!.path)
        // Below the left eye (box 10..89: eye at 0.32, lid at 0.44) the skin is lighter; the forehead is unchanged.
        fun green(x: Int, y: Int) = (0..1).sumOf { Color.green(result.getPixel(x + it, y)) } / 2
        assertTrue("under the eye ${green(35, 48)}", green(35, 48) > 162)
        assertTrue("forehead ${green(50, 15)}", green(50, 15) in 150..162)
    }

    @Test
    fun aCropOfAnImageThatDoesNotLoadClosesThroughTheResultCollectorWithTheGenericError() {
        val missing = Uri.encode(Uri.fromFile(File(app.cacheDir, "missing.png")).toString())
        openTool("CropDestination/$missing/$missing")
        composeRule.waitUntil(10_000) { idleMainLooper(); nav.currentDestination?.route == "HostStart" }

        assertFalse(nav.currentBackStackEntry!!.savedStateHandle.contains("ArgumentsFromEditTool_AFTER_IMAGE_URI"))
        assertEquals(app.getString(tap.photo.boost.restoration.R.string.error_generic_title), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun underEyeOnAnImageThatDoesNotLoadClosesThroughTheFirstCommitsCollectorWithTheError() {
        openTool("ValmerenDestination/" + Uri.encode(Uri.fromFile(File(app.cacheDir, "missing.png")).toString()))
        composeRule.waitUntil(10_000) { idleMainLooper(); nav.currentDestination?.route == "HostStart" }

        assertFalse(nav.currentBackStackEntry!!.savedStateHandle.contains("ArgumentsFromEditTool_AFTER_IMAGE_URI"))
        assertEquals(app.getString(tap.photo.boost.restoration.R.string.editor_tool_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aToolOnAnImageThatDoesNotLoadShowsTheErrorAndClosesWithNoResult() {
        openTool("ContrastDestination/" + Uri.encode(Uri.fromFile(File(app.cacheDir, "missing.png")).toString()))
        composeRule.waitUntil(10_000) { idleMainLooper(); nav.currentDestination?.route == "HostStart" }

        assertEquals("HostStart", nav.currentDestination?.route)
        assertFalse(nav.currentBackStackEntry!!.savedStateHandle.contains("ArgumentsFromEditTool_AFTER_IMAGE_URI"))
        assertEquals(app.getString(tap.photo.boost.restoration.R.string.editor_tool_failed), ShadowToast.getTextOfLatestToast())
    }
}
