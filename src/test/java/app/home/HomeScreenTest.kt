package app.home

import app.purchase.nav.rememberAppNavController
import android.app.Application
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import app.content.model.ContentStatus
import app.content.model.ContentType
import app.content.model.ServiceType
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.editor.ToolHostActivity
import app.purchase.nav.registerHostActivity
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.SemanticsMatcher
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentFormCallbacks
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.cancelAndJoin
import standin.backend.BackendStandIn

/** Home as the app's nav host joins it: the first commit's HomeScreen entry over an [AppComponent], content from the back-end stand-in. */
@RunWith(AndroidJUnit4::class)
class HomeScreenTest {
    // The picker's view model comes from the app's graph through hiltViewModel() (ScreenNavEntry kind 6).
    private val registerActivity = registerHostActivity()
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    // The app's own graph: HomeScreen's view models come from it (its view-model factory).
    @Suppress("UNCHECKED_CAST")
    private val component = (ApplicationProvider.getApplicationContext<Application>() as dagger.hilt.internal.GeneratedComponentManager<Any>)
        .generatedComponent() as AppComponent
    private lateinit var navController: NavHostController

    /** A card of the Me grid (its image's description is the text "null"). */
    private val thumbnail = hasContentDescription("null")

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun homeShowsToolsAndBackEndSectionsAndAToolsPickedPhotoOpensTheEnhanceDialog() {
        grantPhotoAccess()
        addPortraitToTheGallery()
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.onNodeWithText("AI Image").assertExists()
        composeRule.onNodeWithText("Looks").assertExists()
        // The tool cards' tiles (the first commit's ItemComposable): colorize carries its free use.
        composeRule.onNodeWithText("1 free").assertExists()
        // The gallery's import, labelled by the first commit's ImportButtonLabel: photos with full access.
        val list = composeRule.onAllNodes(hasScrollToNodeAction()).onFirst()
        composeRule.waitUntil(10_000) { scrolledTo(list, hasText("Import photo")) }
        // The sections of the stand-in's main.json, stored by MainRepository and read back from Room, below the gallery.
        composeRule.waitUntil(10_000) { scrolledTo(list, hasText("Vintage 2")) }
        list.performScrollToIndex(0)

        composeRule.onNodeWithText("Face").performClick()
        composeRule.waitForIdle()
        assertEquals("MediaPickerDestination", navController.currentDestination?.route?.substringBefore('/'))

        // Home keeps its pending tool across the picker: the picked photo opens the enhance dialog.
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("All photos")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.waitForIdle()
        // The picker's tile (described by the photo's name) lies on the sheet, over home's thumbnail of the same photo.
        composeRule.onAllNodes(hasContentDescription("portrait.png")).onLast().performClick()
        composeRule.waitUntil(10_000) { navController.currentDestination?.route == app.navigation.DestinationSpec(1).route }
        assertEquals("home_screen", navController.currentBackStackEntry?.arguments?.getString("fromLocation"))
        // Once home's interstitial is over, the dialog is there once.
        composeRule.mainClock.advanceTimeBy(5_000)
        composeRule.waitForIdle()
        assertEquals(1, navController.currentBackStack.value.count { it.destination.route == app.navigation.DestinationSpec(1).route })
    }

    @Test
    fun tappingTheCurrentTabScrollsItsListBackToTheStart() {
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        // The sections (below the tools and the gallery) come from the back end.
        composeRule.waitUntil(10_000) { scrolledTo(composeRule.onAllNodes(hasScrollToNodeAction()).onFirst(), hasText("Vintage")) }
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Face")).fetchSemanticsNodes().isEmpty() }

        // Home's tab again: the first commit's SuspendBlock kind 27 scrolls the list back to the tool cards.
        composeRule.onNode(hasText("Home") and isSelectable()).performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Face")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(HOME_SCREEN_ROUTE, navController.currentDestination?.route)
    }

    @Test
    fun homesTopBarShowsTheUsersChosenPhoto() {
        grantPhotoAccess()
        addPortraitToTheGallery()
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        // HomeViewModel's headerText (the device's newest photo), handed by the first commit's HomeScreen through
        // MediaHomeScreen and its top bar, ComposableContentLambda, to PremiumTierCard: a small round image.
        composeRule.waitUntil(10_000) {
            composeRule.onAllNodes(androidx.compose.ui.test.hasTestTag(app.beforeafter.HEADER_PHOTO_TAG)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun onceTheFreeColorizeIsUsedItsToolCardShowsThePlanAndOpensThePaywall() {
        component.sharedPreferences.edit().putInt("KEY_FREE_COLORIZE_REMAINING", 0).commit()
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Colorize")).fetchSemanticsNodes().isNotEmpty() }
        // The header's crown and colorize's badge (ToolSheets.ToolBadge over its ItemComposable tile).
        composeRule.onAllNodes(hasText("PRO")).assertCountEquals(2)
        composeRule.onNodeWithText("1 free").assertDoesNotExist()
        composeRule.onAllNodes(hasText("Colorize")).onFirst().performClick()
        composeRule.waitUntil(5_000) { navController.currentDestination?.route?.startsWith("PurchaseSubscriptionDestination") == true }
    }

    @Test
    fun theRemoteToolsVariantPicksTheToolCardsLayoutOfSectionHeaderItem() {
        // VARIANT_B: the horizontal lines (the first commit's SectionHeaderItem branch 1, HighlightsRow) of its two tools.
        component.firebaseRemoteConfig.setActiveValue("android_home_tools_variant", "VARIANT_B")
        try {
            composeRule.setContent {
                navController = rememberAppNavController()
                AppNavHost(navController, component)
            }
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Colorize B&W images")).fetchSemanticsNodes().isNotEmpty() }
            composeRule.onNodeWithText("1 free").assertExists()
            composeRule.onNodeWithText("Looks").assertDoesNotExist()
            // One line under another (the default's tiles share one row).
            val face = composeRule.onNodeWithText("Face").fetchSemanticsNode().boundsInRoot
            org.junit.Assert.assertTrue(composeRule.onNodeWithText("Colorize B&W images").fetchSemanticsNode().boundsInRoot.top >= face.bottom)
        } finally {
            component.firebaseRemoteConfig.setActiveValue("android_home_tools_variant", "")
        }
    }

    @Test
    fun aGrantOnThePhotoAccessRationaleOpensThePickerInItsPlace() {
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.runOnIdle { navController.navigate("PhotosPermissionRationaleDestination?isComingFromWalkThrough=false") }
        composeRule.onNodeWithText("Allow access").performClick()
        composeRule.waitForIdle()
        val activity = org.robolectric.Shadows.shadowOf(composeRule.activity)
        val request = activity.lastRequestedPermission
        activity.grantPermissions(*request.requestedPermissions)
        composeRule.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED },
        )
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Select photo")).fetchSemanticsNodes().isNotEmpty() }
        val routes = navController.currentBackStack.value.mapNotNull { it.destination.route }
        assertEquals(listOf(false, true), listOf("PhotosPermissionRationaleDestination", "MediaPickerDestination").map { name -> routes.any { it.startsWith(name) } })
    }

    @Test
    fun closingTheWalkthroughsPhotoAccessRationaleOpensHomeAsTheFirstSession() {
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component, startRoute = "PermissionsRationaleGraph")
        }
        composeRule.runOnIdle { navController.navigate("PhotosPermissionRationaleDestination?isComingFromWalkThrough=true") }
        composeRule.onNodeWithText("Allow access").assertExists()
        // The rationale (ScreenNavEntry kind 7) closes with back.
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        composeRule.waitForIdle()

        assertEquals(HOME_SCREEN_ROUTE, navController.currentDestination?.route)
        assertEquals(true, navController.currentBackStackEntry?.arguments?.getBoolean("isComingFromWalkthrough"))
        // The first session's Me tooltip over the tabs (the first commit's MeFeatureTooltip, in HomeComposables).
        composeRule.waitUntil(10_000) { shows("Your AI photos and videos are here") }
        // Without photo access the gallery's import asks for it, below the banner (HomeSectionsContent's OnIntentContent kind 7).
        val list = composeRule.onAllNodes(hasScrollToNodeAction()).onFirst()
        composeRule.waitUntil(10_000) { scrolledTo(list, hasText("No photos to show. Allow photo access to see them here.")) }
        composeRule.waitUntil(10_000) { scrolledTo(list, hasText("Give access")) }
    }

    @Test
    // The empty page's prompt (icon, title, button) needs more height than Robolectric's default 470dp screen leaves it.
    @Config(qualifiers = "h800dp")
    fun meTabListsTheUsersGenerationsFromRoomAndDropsThoseWhoseFileIsGone() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val result = File(context.cacheDir, "generated.png").apply { writeBytes(ByteArray(0)) }
        val db = component.mainDatabase.openHelper.writableDatabase
        val insert = "INSERT INTO saved_content (date, resultPath, currentStatus, type, wasViewed, presetName, isDismissed, " +
            "isRegeneration) VALUES (?, ?, 'Downloaded', ?, 0, ?, 0, 0)"
        db.execSQL(insert, arrayOf<Any>(2L, result.path, "IMAGE", "Portrait 1"))
        db.execSQL(insert, arrayOf<Any>(1L, "/gone/generated.png", "IMAGE", "Deleted look"))
        // A generation still on the server and a failed one: their cards show a spinner, or the error and Retry.
        val pending = "INSERT INTO saved_content (date, resultPath, currentStatus, type, wasViewed, presetName, isDismissed, " +
            "isRegeneration) VALUES (?, NULL, ?, 'IMAGE', 0, ?, 0, 0)"
        db.execSQL(pending, arrayOf<Any>(3L, "ServerProcessing", "Running look"))
        db.execSQL(pending, arrayOf<Any>(4L, "Error", "Failed look"))

        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.onNodeWithText("Me").performClick()
        // ToolUiComponents' cards: the downloaded one is labelled with its tool (an AI image).
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(thumbnail).fetchSemanticsNodes().size == 3 }
        composeRule.onNodeWithText("Processing…").assertExists()
        composeRule.onNodeWithText("Something went wrong").assertExists()
        composeRule.onNodeWithText("Retry").assertExists()
        assertEquals(2, composeRule.onAllNodes(hasText("AI Image")).fetchSemanticsNodes().size)
        val left = runBlocking { component.savedContentDao.querySavedContent() }
        assertEquals(setOf("Failed look", "Running look", "Portrait 1"), left.map { it.presetName }.toSet())
        // A tap on the downloaded card (the oldest, last) opens it as a saved result.
        composeRule.onAllNodes(thumbnail)[2].performClick()
        composeRule.waitUntil(10_000) { navController.currentDestination?.route?.startsWith("ImagePreviewDestination") == true }
        composeRule.runOnIdle { navController.popBackStack() }

        // No videos yet: the empty videos tab leads to the video presets.
        composeRule.onNodeWithText("Videos").performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Create AI videos")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Create AI videos").performClick()
        composeRule.waitForIdle()
        assertEquals("LooksScreenDestination", navController.currentDestination?.route?.substringBefore('?'))
    }

    /** The Me tab's open of a saved video (the first commit's ActionRunner kind 10 split): an upscale opens its upscale result. */
    @Test
    fun aMeTabUpscaledVideoOpensItsUpscaleResult() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val clip = File(context.filesDir, "clip.mp4").apply { writeBytes(ByteArray(4)) }
        val upscaled = File(context.filesDir, "upscaled.mp4").apply { writeBytes(ByteArray(4)) }
        runBlocking {
            val id = component.savedContentRepository.saveContent(
                1L, clip.path, null, null, null, ContentType.VIDEO, null, null, ServiceType.VIDEO_UPSCALE,
                "upscale-1", "request-1", null, null, 6, null, false,
            )
            component.savedContentRepository.saveResultPaths(id, upscaled.path, "remote-1", emptyList())
            component.savedContentRepository.updateStatus(id, ContentStatus.Downloaded)
        }
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.onNodeWithText("Me").performClick()
        composeRule.onNodeWithText("Videos").performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(thumbnail).fetchSemanticsNodes().size == 1 }
        composeRule.onAllNodes(thumbnail)[0].performClick()
        composeRule.waitUntil(10_000) { navController.currentDestination?.route?.startsWith("VideoUpscaleResultDestination") == true }
        assertEquals("upscale-1", navController.currentBackStackEntry?.arguments?.getString("transformationId"))
    }

    @Test
    fun meTabMultiSelectShowsTheSelectionBarAndDeleteAsksFirst() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = component.mainDatabase.openHelper.writableDatabase
        val insert = "INSERT INTO saved_content (date, resultPath, currentStatus, type, wasViewed, presetName, isDismissed, " +
            "isRegeneration) VALUES (?, ?, 'Downloaded', 'IMAGE', 0, ?, 0, 0)"
        listOf("First look", "Second look", "Third look").forEachIndexed { i, name ->
            val file = File(context.filesDir, "gen$i.png").apply { writeBytes(ByteArray(4)) }
            db.execSQL(insert, arrayOf<Any>(10L - i, file.path, name))
        }
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.onNodeWithText("Me").performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(thumbnail).fetchSemanticsNodes().size == 3 }

        // Newest first. A long press turns selection mode on with that item; a tap adds another; "Select all" takes them all.
        composeRule.onAllNodes(thumbnail)[0].performTouchInput { longClick() }
        composeRule.onNodeWithText("1 selected").assertExists()
        composeRule.onAllNodes(thumbnail)[1].performClick()
        composeRule.onNodeWithText("2 selected").assertExists()
        composeRule.onNodeWithText("Select all").performClick()
        composeRule.onNodeWithText("3 selected").assertExists()
        composeRule.onAllNodes(thumbnail)[2].performClick()
        composeRule.onNodeWithText("2 selected").assertExists()

        // The selection bar's Delete asks first; Cancel keeps everything.
        composeRule.onNodeWithText("Export").assertExists()
        composeRule.onNodeWithText("Save").assertExists()
        composeRule.onNodeWithText("Delete").performClick()
        composeRule.onNodeWithText("Delete?").assertExists()
        composeRule.onAllNodes(hasText("Cancel")).filterToOne(hasClickActionInDialog()).performClick()
        assertEquals(3, runBlocking { component.savedContentDao.querySavedContent() }.size)

        composeRule.onNodeWithText("Delete").performClick()
        composeRule.onAllNodes(hasText("Delete")).filterToOne(hasClickActionInDialog()).performClick()
        composeRule.waitUntil(10_000) { runBlocking { component.savedContentDao.querySavedContent() }.size == 1 }
        assertEquals(listOf("Third look"), runBlocking { component.savedContentDao.querySavedContent() }.map { it.presetName })
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(thumbnail).fetchSemanticsNodes().size == 1 }
        // Selection mode ends with the delete: the tabs' bottom bar is back.
        composeRule.onNodeWithText("AI Video").assertExists()
    }

    @Test
    fun meTabSelectAllWithNothingSelectedTakesEveryItem() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = component.mainDatabase.openHelper.writableDatabase
        val insert = "INSERT INTO saved_content (date, resultPath, currentStatus, type, wasViewed, presetName, isDismissed, " +
            "isRegeneration) VALUES (?, ?, 'Downloaded', 'IMAGE', 0, ?, 0, 0)"
        listOf("First look", "Second look").forEachIndexed { i, name ->
            val file = File(context.filesDir, "gen$i.png").apply { writeBytes(ByteArray(4)) }
            db.execSQL(insert, arrayOf<Any>(10L - i, file.path, name))
        }
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.onNodeWithText("Me").performClick()
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(thumbnail).fetchSemanticsNodes().size == 2 }

        // Selection mode with the one pick taken back: "Select all" takes both.
        composeRule.onAllNodes(thumbnail)[0].performTouchInput { longClick() }
        composeRule.onAllNodes(thumbnail)[0].performClick()
        composeRule.onNodeWithText("Select all").performClick()
        composeRule.onNodeWithText("2 selected").assertExists()
    }

    @Test
    fun aiTabsListTheGendersPresetsPlayVideoPresetsThroughThePoolAndAPresetPassesItsGatesToTheUpload() {
        // A male user with one free AI image generation left.
        component.sharedPreferences.edit().putString("GENDER", "male").putInt("KEY_FREE_TRANSFORMATION_REMAINING", 1).commit()
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.onNodeWithText("AI Video").performClick()
        composeRule.waitUntil(10_000) { shows("Portrait 2") && !shows("pulid") }
        // The male presets only; a shown video preset (the pool picks any visible one at random) gets one of its players.
        composeRule.onAllNodes(hasText("Portrait 2")).onFirst().assertExists()
        composeRule.onNodeWithText("Portrait 1").assertDoesNotExist()
        composeRule.waitUntil(10_000) {
            composeRule.onAllNodes(hasContentDescription(" video", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        // A free user's video preset asks to upgrade.
        composeRule.onAllNodes(hasText("Portrait 2")).onFirst().performClick()
        composeRule.waitForIdle()
        assertEquals("UpgradeTierDialogDestination/{IS_FROM_IMAGE}", navController.currentDestination?.route)
        assertEquals(false, navController.currentBackStackEntry?.arguments?.getBoolean("IS_FROM_IMAGE", true))
        composeRule.runOnIdle { navController.popBackStack() }

        // An image preset (free allowance left) past the plan gate needs its boost cost: without boosts the balance error.
        composeRule.onNodeWithText("AI Image").performClick()
        composeRule.waitUntil(10_000) { shows("Portrait 2") && !shows("ai-video") }
        composeRule.onAllNodes(hasText("Portrait 2")).onFirst().performClick()
        composeRule.waitUntil(10_000) { navController.currentDestination?.route?.substringBefore('/') == "BoostBalanceErrorDestination" }
        composeRule.runOnIdle { navController.popBackStack() }
        // With enough boosts the AI avatars preset asks first; Continue opens the upload of the user's photos for it.
        component.boostBalanceManager.requestBoost(20)
        composeRule.waitUntil(10_000) { shows("Portrait 2") }
        composeRule.onAllNodes(hasText("Portrait 2")).onFirst().performClick()
        composeRule.waitUntil(10_000) { shows("Make AI photos of you in this style.") }
        composeRule.onAllNodes(hasText("Continue")).filterToOne(hasClickActionInDialog()).performClick()
        composeRule.waitForIdle()
        assertEquals("PackUploadDestination", navController.currentDestination?.route?.substringBefore('?'))
        assertEquals("ai_image_screen", navController.currentBackStackEntry?.arguments?.getString("source_location"))
    }

    @Test
    fun eachAiTabListsTheSectionsOfItsMediaKindThroughMediaKindFilter() {
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        // HomeViewModel's sections for the shown tab (their presets' models on the cards): the AI Video tab only the
        // video section, the AI Image tab the others.
        composeRule.onNodeWithText("AI Video").performClick()
        composeRule.waitUntil(10_000) { shows("ai-video") && !shows("pulid") && !shows("seedream-grid") }
        composeRule.onNodeWithText("AI Image").performClick()
        composeRule.waitUntil(10_000) { shows("pulid") && !shows("ai-video") }
    }

    @Test
    fun aiImageTabsCreateOpensTheImageGeneratorThroughSwitchedFunctionKind25() {
        // One free AI image generation left: the plan gate lets the image generator open.
        component.sharedPreferences.edit().putInt("KEY_FREE_TRANSFORMATION_REMAINING", 1).commit()
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.onNodeWithText("AI Image").performClick()
        composeRule.onNodeWithText("Create").performClick()
        composeRule.waitForIdle()
        assertEquals("AiGenerationScreenDestination?type={type}", navController.currentDestination?.route)
        assertEquals("IMAGE", navController.currentBackStackEntry?.arguments?.getString("type"))
    }

    @Test
    // The card needs more height than Robolectric's default 470dp screen leaves below the tools and the gallery.
    @Config(qualifiers = "h800dp")
    fun aPresetOfHomesSectionsPassesItsGatesAsOnTheAiTabs() {
        // One free AI image generation left, no boosts.
        component.sharedPreferences.edit().putInt("KEY_FREE_TRANSFORMATION_REMAINING", 1).commit()
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        // The AI avatars section's first theme, below the tools and the gallery: its presets are the first commit's cards.
        composeRule.waitUntil(10_000) { scrolledTo(composeRule.onAllNodes(hasScrollToNodeAction()).onFirst(), hasText("Portrait 2")) }
        // The card itself (the first "Portrait 2" node is a zero-size one), scrolled fully into view before the tap.
        composeRule.onNode(hasText("Portrait 2") and hasClickAction()).performScrollTo().performClick()
        composeRule.waitUntil(10_000) { navController.currentDestination?.route?.substringBefore('/') == "BoostBalanceErrorDestination" }
    }

    @Test
    fun aThemeTitleOfHomesSectionsOpensItsLooks() {
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        // Home's list is the first commit's HomeSectionsContent: an item a theme of a section, the first commit's
        // PresetUiContent, whose "More" beside the theme's title opens it.
        composeRule.waitUntil(10_000) { scrolledTo(composeRule.onAllNodes(hasScrollToNodeAction()).onFirst(), hasText("Fantasy")) }
        composeRule.onAllNodes(hasText("More") and hasAnySibling(hasText("Fantasy"))).onFirst().performClick()
        composeRule.mainClock.advanceTimeBy(5_000)
        composeRule.waitUntil(10_000) { navController.currentDestination?.route?.startsWith("LooksScreenDestination") == true }
    }

    @Test
    fun aiTabListsTheAvatarThemesHomeFetchedAndAThemeOpensOnTheUsersGendersPresets() {
        // Nothing has filled the AI avatars' theme cache: home's TalneRixHomeViewModel fetches it as it starts.
        component.sharedPreferences.edit().putString("GENDER", "female").commit()
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.onNodeWithText("AI Image").performClick()
        // An avatar theme's card (a section's theme title has its More beside it).
        val vintageTheme = hasText("Vintage") and hasClickAction() and !hasAnySibling(hasText("More"))
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(vintageTheme).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onAllNodes(vintageTheme).onFirst().performClick()
        composeRule.waitForIdle()
        assertEquals("TalneRixThemeDestination/{themeName}", navController.currentDestination?.route)
        assertEquals("Vintage", navController.currentBackStackEntry?.arguments?.getString("themeName"))
        // The theme screen reads the cached theme: the female preset, not the male one.
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Vintage 1")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Vintage 2").assertDoesNotExist()
    }

    /** HomeScreen's effect kind 13 is the first commit's PhotoActionContinuation caseThirteen. */
    @Test
    fun aPackCameraPhotoHandedToHomeOpensTheGenderSelection() {
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.onNodeWithText("Face").assertExists()
        val home = navController.currentBackStackEntry!!
        composeRule.runOnIdle { home.savedStateHandle["ArgumentsFromPackCamera_IMAGE_URI"] = "file:///selfie.jpg" }
        composeRule.waitUntil(10_000) { navController.currentDestination?.route == "GenderSelectionDestination" }
        assertEquals(null, home.savedStateHandle.get<String>("ArgumentsFromPackCamera_IMAGE_URI"))
    }

    /** HomeScreen's effect on the looks' result (kind 6) is the first commit's MediaActionContinuation kind 6 (ActionRunner kind 15). */
    @Test
    fun aPresetTheLooksHandBackStartsTheAiVideoOfItsPhotoAndDropsTheResult() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.onNodeWithText("Face").assertExists()
        val home = navController.currentBackStackEntry!!
        composeRule.runOnIdle {
            home.savedStateHandle["ArgumentsFromPresets_PRESET_ID"] = 7L
            home.savedStateHandle["ArgumentsFromPresets_PRESET_NAME"] = "Portrait 2"
            home.savedStateHandle["ArgumentsFromPresets_PRESET_THEME_NAME"] = "Portrait"
            home.savedStateHandle["ArgumentsFromPresets_IMAGE_URI"] = "file:///photo.jpg"
        }
        composeRule.waitUntil(10_000) { home.savedStateHandle.get<String>("ArgumentsFromPresets_IMAGE_URI") == null }
        val id = org.robolectric.Shadows.shadowOf(app).nextStartedService
            .getStringExtra(tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService.EXTRA_TRANSFORMATION_ID)!!
        val request = tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService.pendingStartRequests[id]!!.request
        assertEquals("file:///photo.jpg", request.image1Uri.toString())
        assertEquals("Portrait 2", request.presetName)
        assertEquals(null, home.savedStateHandle.get<Long>("ArgumentsFromPresets_PRESET_ID"))
    }

    @Test
    fun theAiVideoOfAPresetTheLooksHandBackKeepsThePresetsId() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.onNodeWithText("Face").assertExists()
        val home = navController.currentBackStackEntry!!
        composeRule.runOnIdle {
            home.savedStateHandle["ArgumentsFromPresets_PRESET_ID"] = 7L
            home.savedStateHandle["ArgumentsFromPresets_PRESET_NAME"] = "Portrait 2"
            home.savedStateHandle["ArgumentsFromPresets_IMAGE_URI"] = "file:///photo.jpg"
        }
        composeRule.waitUntil(10_000) { home.savedStateHandle.get<String>("ArgumentsFromPresets_IMAGE_URI") == null }
        val id = org.robolectric.Shadows.shadowOf(app).nextStartedService
            .getStringExtra(tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService.EXTRA_TRANSFORMATION_ID)!!
        val request = tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService.pendingStartRequests[id]!!.request
        assertEquals(7L, request.presetId)
    }

    @Test
    fun homeShowsTheRunningAiVideoBannerUntilItIsReadyThenPlayOpensTheVideo() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.onNodeWithText("Face").assertExists()
        val photo = File(context.filesDir, "photo.png").apply { writeBytes(ByteArray(4)) }
        // A run as VideoTransformationManager records one (the repository's rows drive the banner).
        val id = runBlocking {
            component.savedContentRepository.saveContent(
                System.currentTimeMillis(), photo.path, null, null, null, ContentType.VIDEO, null, null, ServiceType.AI_VIDEO,
                "run-1", "request-1", "Portrait 2", "Portrait", 20, 60_000, false,
            )
        }
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Creating your AI video…")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Play").assertDoesNotExist()
        // The Me tab's grid starts below the banner: PaddedScreenContent hands SelectionGrid MediaHomeScreen's contentTop.
        composeRule.onNode(hasText("Me") and isSelectable()).performClick()
        composeRule.waitForIdle()
        val banner = composeRule.onNodeWithText("Creating your AI video…").fetchSemanticsNode().boundsInRoot
        val meTitle = composeRule.onNode(hasText("Me") and !isSelectable()).fetchSemanticsNode().boundsInRoot
        org.junit.Assert.assertTrue(meTitle.top >= banner.bottom)

        val video = File(context.filesDir, "video.mp4").apply { writeBytes(ByteArray(4)) }
        runBlocking {
            component.savedContentRepository.saveResultPaths(id, video.path, "remote-1", emptyList())
            component.savedContentRepository.updateStatus(id, ContentStatus.Downloaded)
        }
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Your AI video is ready")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Play").performClick()
        composeRule.waitForIdle()
        assertEquals("MivoViaDestination", navController.currentDestination?.route?.substringBefore('?'))
        assertEquals("run-1", navController.currentBackStackEntry?.arguments?.getString("transformationId"))
    }

    /** A dismissed AI video banner's task (ResultNotifier kind 0, launched by SwitchLambda kind 9) marks its run's row dismissed. */
    @Test
    fun aDismissedVideoBannersTaskMarksItsRunDismissed() {
        val repository = component.savedContentRepository
        val dismissed = runBlocking {
            repository.saveContent(
                System.currentTimeMillis(), "photo.png", null, null, null, ContentType.VIDEO, null, null, ServiceType.AI_VIDEO,
                "run-2", "request-2", "Portrait 2", "Portrait", 20, 60_000, false,
            )
            app.transformation.video.ResultNotifier(component.videoTransformationManager, "run-2", 0).invoke(this)
            repository.getById("run-2")!!.isDismissed
        }
        // The manager made here restarts the running run-2 as it starts (its StartupJob, on its own IO scope): that work ends
        // with the test, not after the sandbox's teardown, where it fails and the app's crash handler ends the test JVM.
        runBlocking { component.videoTransformationManager.coroutineScope.coroutineContext[kotlinx.coroutines.Job]!!.cancelAndJoin() }
        assertEquals(true, dismissed)
    }

    /**
     * The first commit's consent check at home start (ConsentCheckCoroutine): consent still required after the info
     * update, the loaded form is shown (the stand-in records consent) and its slot cleared.
     */
    @Test
    fun homeStartShowsTheAdsConsentFormWhenConsentIsRequired() {
        val consent = component.consentManager
        ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("ump_stand_in", 0).edit()
            .putInt("consent_status", ConsentInformation.ConsentStatus.REQUIRED).commit()
        // The info update as the first activity's start runs it: consent is required, so the form loads.
        consent.consentInformation.requestConsentInfoUpdate(
            composeRule.activity, ConsentRequestParameters.Builder().build(), ConsentFormCallbacks(consent), ConsentFormCallbacks(consent),
        )
        composeRule.setContent { AppNavHost(rememberAppNavController(), component) }
        composeRule.waitUntil(10_000) { consent.consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED }
        assertEquals(null, consent.consentForm.value)
    }

    @Test
    fun homeStartAsksForNoConsentFormWhenConsentIsNotRequired() {
        val consent = component.consentManager
        composeRule.setContent { AppNavHost(rememberAppNavController(), component) }
        composeRule.onNodeWithText("AI Image").assertExists()
        composeRule.waitForIdle()
        // A form loaded after home's check stays unshown: nothing waits for it.
        UserMessagingPlatform.loadConsentForm(composeRule.activity, ConsentFormCallbacks(consent), ConsentFormCallbacks(consent))
        composeRule.waitForIdle()
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentInformation.consentStatus)
        assertEquals(true, consent.consentForm.value != null)
    }

    @Test
    fun homesGalleryFilterHandsVideosToTheIntentHandler() {
        grantPhotoAccess()
        // The gallery's photos / videos filter shows with the video upscaler.
        component.firebaseRemoteConfig.setActiveValue("enable_video_upscaler", "true")
        try {
            composeRule.setContent {
                navController = rememberAppNavController()
                AppNavHost(navController, component)
            }
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Import photo")).fetchSemanticsNodes().isNotEmpty() }
            // The filter is the first commit's OverlayContent kind 0: Videos goes to HomeIntentHandler as OnEnhanceFilterChanged.
            composeRule.waitUntil(10_000) { scrolledTo(composeRule.onAllNodes(hasScrollToNodeAction()).onFirst(), hasText("Videos")) }
            composeRule.onNodeWithText("Videos").performClick()
            composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasText("Import video")).fetchSemanticsNodes().isNotEmpty() }
        } finally {
            component.firebaseRemoteConfig.setActiveValue("enable_video_upscaler", "")
        }
    }

    @Test
    fun homesGalleryImportTileOfFilterItemContentOpensThePicker() {
        grantPhotoAccess()
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        // The first commit's FilterItemContent: the gallery's row (qr.d_2.L) after its import tile, handed on as OnGalleryClick.
        val list = composeRule.onAllNodes(hasScrollToNodeAction()).onFirst()
        composeRule.waitUntil(10_000) { scrolledTo(list, hasText("Import photo")) }
        composeRule.onNodeWithText("Import photo").performClick()
        composeRule.waitUntil(10_000) { navController.currentDestination?.route?.substringBefore('/') == "MediaPickerDestination" }
    }

    @Test
    fun aPhotoAddedWhileHomeIsOpenComesIntoHomesGalleryWhenTheMediaStoreChanges() {
        grantPhotoAccess()
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        val list = composeRule.onAllNodes(hasScrollToNodeAction()).onFirst()
        composeRule.waitUntil(10_000) { scrolledTo(list, hasText("Import photo")) }
        val portrait = hasText("portrait.png") or hasContentDescription("portrait.png")
        composeRule.waitForIdle()
        assertEquals(0, composeRule.onAllNodes(portrait).fetchSemanticsNodes().size)
        // The media store tells its observers (the gallery view model's) that its photos changed.
        addPortraitToTheGallery()
        ApplicationProvider.getApplicationContext<Application>().contentResolver
            .notifyChange(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(portrait).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun accessGivenWhileHomeWasAwayShowsTheGalleryWhenHomeStartsAgain() {
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        val list = composeRule.onAllNodes(hasScrollToNodeAction()).onFirst()
        composeRule.waitUntil(10_000) { scrolledTo(list, hasText("Give access")) }
        // Access given in the system settings; back in the app, home's start callback (the first commit's
        // EventHandler kind 25, the merged DispatchingLambda) reads the access level again.
        grantPhotoAccess()
        composeRule.activityRule.scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
        composeRule.activityRule.scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
        composeRule.waitUntil(10_000) { scrolledTo(list, hasText("Import photo")) }
    }

    /** The user gave the app access to their photos (the picker opens instead of the permission request). */
    private fun grantPhotoAccess() = org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<Application>())
        .grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE)

    /** A portrait (a large skin-coloured oval) in the device's photos. */
    private fun addPortraitToTheGallery() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val folder = File(app.cacheDir, "Camera").apply { mkdirs() }
        val bitmap = android.graphics.Bitmap.createBitmap(1200, 1600, android.graphics.Bitmap.Config.ARGB_8888)
        android.graphics.Canvas(bitmap).apply {
            drawColor(android.graphics.Color.rgb(40, 90, 160))
            drawOval(240f, 280f, 960f, 1216f, android.graphics.Paint().apply { color = android.graphics.Color.rgb(224, 172, 140) })
        }
        File(folder, "portrait.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val gallery = org.robolectric.Robolectric.setupContentProvider(tap.photo.boost.restoration.run.GalleryProvider::class.java, "media")
        gallery.open(File(app.cacheDir, "gallery"))
        gallery.addImages(folder)
    }

    @Test
    fun homesListHandsItsVisibleThemesOnSoThePoolForgetsThoseScrolledAway() {
        composeRule.setContent {
            navController = rememberAppNavController()
            AppNavHost(navController, component)
        }
        composeRule.waitUntil(10_000) { scrolledTo(composeRule.onAllNodes(hasScrollToNodeAction()).onFirst(), hasText("Vintage")) }
        // The pool of home's screen (its view model, already made) tracks the themes on screen, Vintage's among them.
        val pool = androidx.lifecycle.ViewModelProvider(navController.currentBackStackEntry!!.viewModelStore, object : androidx.lifecycle.ViewModelProvider.Factory {})[PlayerPool::class.java]
        composeRule.waitUntil(10_000) { pool.shownThemeIds.isNotEmpty() }
        val shownDown = pool.shownThemeIds.keys.toSet()

        // Back at the list's start (the tab's tap), a theme that left the screen is forgotten.
        composeRule.onNode(hasText("Home") and isSelectable()).performClick()
        composeRule.waitUntil(10_000) { shows("Face") }
        composeRule.waitUntil(10_000) { shownDown.any { it !in pool.shownThemeIds.keys } }
    }

    private fun shows(text: String) = composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Scrolls [list] item by item (at most 60) until a node matching [matcher] is in the tree, then into view. A list
     * that never reports its end makes performScrollToNode loop without end; this misses instead, so a bounded
     * waitUntil fails.
     */
    private fun scrolledTo(list: androidx.compose.ui.test.SemanticsNodeInteraction, matcher: SemanticsMatcher): Boolean {
        for (index in 0 until 60) {
            // Once the node is in the tree, performScrollTo brings it into view through its scrolling ancestors.
            if (composeRule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()) {
                runCatching { composeRule.onAllNodes(matcher).onFirst().performScrollTo() }
                return true
            }
            if (runCatching { list.performScrollToIndex(index) }.isFailure) break
            composeRule.waitForIdle()
        }
        return false
    }

    /** A node inside a dialog window (the confirmation's button, not the bar's action of the same name). */
    private fun hasClickActionInDialog(): SemanticsMatcher = hasAnyAncestor(isDialog())

    companion object {
        @BeforeClass @JvmStatic
        fun startBackEnd() {
            BackendStandIn.start(0)
        }

        @AfterClass @JvmStatic
        fun stopBackEnd() = BackendStandIn.stop()
    }
}
