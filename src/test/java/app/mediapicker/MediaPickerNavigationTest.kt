package app.mediapicker

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import component.AppComponents
import app.editor.ToolHostActivity
import app.purchase.nav.startAppHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import app.navigation2.ScreenDestination
import picker.PickerDirections.Companion.ALBUM_NAME as MEDIA_PICKER_ALBUM_NAME
import picker.PickerDirections.Companion.SELECTED_IMAGES as MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import tap.photo.boost.restoration.run.GalleryProvider

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaPickerNavigationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val setUp = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ToolHostActivity::class.java))
                shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                val gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
                gallery.open(File(app.cacheDir, "gallery"))
                gallery.addImages(photos())
                base.evaluate()
            }
        }
    }
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(setUp).around(composeRule)

    /** A folder "Camera" with a portrait (a large skin-coloured oval) and two pictures without a face. */
    private fun photos(): File {
        val folder = File(app.cacheDir, "Camera").apply { mkdirs() }
        for ((name, face) in listOf("portrait.png" to true, "landscape.png" to false, "sea.png" to false)) {
            val bitmap = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                drawColor(Color.rgb(40, 90, 160))
                if (face) drawOval(240f, 280f, 960f, 1216f, Paint().apply { color = Color.rgb(224, 172, 140) })
            }
            File(folder, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        return folder
    }

    private lateinit var navController: NavHostController

    /** The app's nav host (ScreenNavEntry kind 6 draws the picker sheet) with the picker over an empty first screen. */
    private fun openPicker(route: String) {
        navController = startAppHost(composeRule, AppComponents.of(app), route, overStart = true)
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasContentDescription("landscape.png")).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun pickedUris(): List<String>? =
        navController.currentBackStackEntry?.savedStateHandle?.get<List<String>>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST)

    private fun name(uri: String): String =
        app.contentResolver.query(android.net.Uri.parse(uri), arrayOf("_display_name"), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }

    @Test
    fun aPortraitPassesTheFaceCheckAndGoesBackToTheOpener() {
        openPicker(ScreenDestination(3).mediaPickerRoute(1, "enhance", "home", checkFaceSize = true))
        composeRule.onNodeWithText("All photos").assertExists()

        composeRule.onNodeWithContentDescription("portrait.png").performClick()
        // The face check runs off the main thread; the sheet closes over its opener (fetching the nodes lets it end).
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasContentDescription("portrait.png")).fetchSemanticsNodes().isEmpty() }
        assertEquals("HostStart", navController.currentDestination?.route)

        val uris = pickedUris()!!
        assertEquals(1, uris.size)
        assertEquals("portrait.png", name(uris[0]))
    }

    @Test
    fun aPhotoWithoutAFaceShowsTheFaceErrorAndSelectsNothing() {
        openPicker(ScreenDestination(3).mediaPickerRoute(1, "enhance", "home", checkFaceSize = true))

        composeRule.onNodeWithContentDescription("landscape.png").performClick()
        // The first commit's face size error (DestinationScreen kind 8) over the picker.
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("The face is too small or not found")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Choose another photo").performClick()
        composeRule.waitForIdle()

        assertEquals(ScreenDestination(3).route, navController.currentDestination?.route)
        assertEquals(null, navController.previousBackStackEntry!!.savedStateHandle.get<List<String>>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST))
    }

    @Test
    fun selectionStopsAtTheMaximumAndDoneHandsOnTheSelection() {
        openPicker(ScreenDestination(3).mediaPickerRoute(2, "avatars", "home"))
        composeRule.onNodeWithText("Camera").performClick()
        composeRule.onNodeWithContentDescription("landscape.png").performClick()
        composeRule.onNodeWithContentDescription("portrait.png").performClick()
        composeRule.onNodeWithContentDescription("sea.png").performClick()
        composeRule.waitForIdle()
        assertEquals("You have already selected the maximum number of photos", ShadowToast.getTextOfLatestToast())
        // The tiles' badges give the picked photos' places in the selection.
        composeRule.onNodeWithText("2").assertExists()
        // A second tap on a picked photo drops it (EditIntentHandler's ToggleItem), which makes room again.
        composeRule.onNodeWithContentDescription("landscape.png").performClick()
        composeRule.onNodeWithText("Done (1/2)").assertExists()
        composeRule.onNodeWithContentDescription("sea.png").performClick()

        composeRule.onNodeWithText("Done (2/2)").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf("portrait.png", "sea.png"), pickedUris()!!.map { name(it) })
        assertEquals("Camera", navController.currentBackStackEntry!!.savedStateHandle.get<String>(MEDIA_PICKER_ALBUM_NAME))
    }
}
