package app.navigation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.editor.ToolHostActivity
import app.mescreen.toUiModel
import picker.PickerDirections.Companion.SELECTED_IMAGES as MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import app.preload.getPresets
import app.purchase.nav.appHostGraphs
import app.purchase.nav.registerHostActivity
import app.purchase.nav.rememberAppNavController
import component.AppComponents as HostComponents
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendRule
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService
import tap.photo.boost.restoration.run.GalleryProvider

/** The AI features as the app's NavHost joins them: the graphs of an [AppComponent] on the first commit's host, the back end's stand-in answering. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AndroidJUnit4::class)
class AiGraphsTest {
    // The paywall some routes open resolves its view models as MainActivity's entries do (hiltViewModel()).
    private val registerActivity = registerHostActivity()
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val component = AppComponent(context)
    private lateinit var navController: NavHostController
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    @After
    fun stopBackEnd() {
        // The picker's media sync (the app scope's work on the IO dispatcher) ends before this test's database closes.
        kotlinx.coroutines.runBlocking {
            kotlinx.coroutines.withTimeoutOrNull(10_000) {
                component.applicationScope.coroutineContext[kotlinx.coroutines.Job]!!.children
                    .filter { (it as? kotlinx.coroutines.CoroutineScope)?.coroutineContext?.get(kotlin.coroutines.ContinuationInterceptor) == component.ioDispatcher }
                    .forEach { it.join() }
            }
        }
        // FileProvider keeps the roots of the first data dir it served in a static cache; each test has its own data dir.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    private fun open(route: String) {
        composeRule.setContent {
            navController = rememberAppNavController()
            // The app's navigator, as MainActivity's NavGraphHost performs its commands (the avatars' navigator sends them).
            androidx.compose.runtime.LaunchedEffect(navController) {
                component.navigator.flow.collect { command ->
                    if (command is app.navigation5.NavRequest) navController.navigate(command.destination)
                }
            }
            NavHost(navController, startDestination = "start") {
                // The screen the AI screens are opened over.
                composable("start") {}
                // The retry dialog is part E's; here only its route, to see what the AI screens send.
                composable("RetryDestination/{requestId}/{title}/{message}/{shouldShowAdAfterRetry}") {}
                appHostGraphs(navController, component)
            }
            // The sheets (the gender pick), over the NavHost as the app's host draws them.
            navController.navigatorProvider.getNavigator(overlaynav.OverlayNavigator::class.java).Sheet()
        }
        composeRule.runOnUiThread { navController.navigate(route) }
        composeRule.waitForIdle()
    }

    /** [route] over home, on the app's host (the first commit's NavGraphHost) over the app's graph. */
    private fun openOverHome(route: String) {
        navController = app.purchase.nav.startAppHost(composeRule, HostComponents.of(context), "HomeGraph")
        composeRule.runOnIdle { navController.navigate(route) }
        composeRule.waitForIdle()
    }

    private fun photo(): Uri = Uri.fromFile(File(context.cacheDir, "portrait.png").also { file ->
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(90, 120, 200)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    /** Waits with the app's clock running: the transformation polls its status on the main thread. */
    private fun waitUntil(condition: () -> Boolean) = composeRule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        condition()
    }

    // The upload's view model comes from the app's graph as hiltViewModel() gives it (one per process): its kept photos
    // start empty here.
    private fun keptPhotos() = HostComponents.of(context).packUserPhotosProvider.apply { photoUris().forEach { removePhotoUri(it) } }

    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aiImageFromACustomPromptShowsTheServersResultAndRegenerates() {
        val route = "AiImageDestination?image_uri=" + Uri.encode(photo().toString()) +
            "&image_screen_mode=CUSTOM_PROMPT&title=Custom%20Create&model=kontext&custom_prompt=" + Uri.encode("a watercolor cat") +
            "&tool_type=DYNAMIC_IMAGE_TOOL"
        open(route)
        composeRule.onNodeWithText("Custom Create").assertExists()
        composeRule.onNodeWithText("a watercolor cat").assertExists()
        waitUntil { shows("Regenerate") && !shows("Generating your image…") && composeRule.onAllNodesWithContentDescription("After").fetchSemanticsNodes().isNotEmpty() }
        // The first commit's entry (EntryComposableProvider kind 1) draws the result over the photo.
        waitUntil { composeRule.onAllNodesWithContentDescription("Before").fetchSemanticsNodes().isNotEmpty() }
        // The result is among the user's saved generations (the me tab), its file kept.
        waitUntil { kotlinx.coroutines.runBlocking { component.savedContentRepository.observeImages().first() }.any { it.resultPath?.let { path -> File(path).exists() } == true && it.prompt == "a watercolor cat" } }
        // Save puts the result into the device's photos (the gallery stand-in of the start command).
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media").open(File(context.cacheDir, "gallery"))
        composeRule.onNodeWithText("Save").performClick()
        // A first save without Pro opens the paywall first (AiImageIntentHandler: first_save), the save kept pending;
        // back on the result the pending save runs (FlagResetCoroutine kind 1).
        waitUntil { navController.currentDestination?.route?.startsWith("PurchaseSubscriptionDestination") == true && !shows("Regenerate") }
        composeRule.runOnUiThread { navController.popBackStack() }
        waitUntil { context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count } == 1 }
        composeRule.onNodeWithText("Share").performClick()
        val chooser = shadowOf(composeRule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertEquals(context.packageName, stream.authority)
        // Regenerate makes the image again on the server.
        val started = server.transformations.startedJobs.size
        composeRule.onNodeWithText("Regenerate").performClick()
        waitUntil { server.transformations.startedJobs.size > started && composeRule.onAllNodesWithContentDescription("After").fetchSemanticsNodes().isNotEmpty() && !shows("Generating your image…") }
    }

    @Test
    fun theDynamicToolComparesItsResultWithThePhotoChangesItThroughItsDialogAndItsRegenerateChecksTheBoostCost() {
        open(
            "DynamicToolDestination?image=" + Uri.encode(photo().toString()) + "&presetId=-1&custom_prompt=" + Uri.encode("a watercolor cat") +
                "&presetBoostCost=2&title=Custom%20Create&eventName=custom_create&model=kontext&sourceLocation=home_screen&themeId=-1",
        )
        composeRule.onNodeWithText("Custom Create").assertExists()
        var service: Intent? = null
        waitUntil { service = shadowOf(context as android.app.Application).nextStartedService; service != null }
        Robolectric.buildService(TransformationForegroundService::class.java, service).create().get().apply {
            transformationManager = component.transformationManager
            transformationRepositoryFactory = component.transformationRepositoryFactory
        }.onStartCommand(service, 0, 1)
        waitUntil { composeRule.onAllNodesWithContentDescription("After").fetchSemanticsNodes().isNotEmpty() }
        // The result is compared with the photo; the hint goes once the comparison is touched.
        waitUntil { composeRule.onAllNodesWithContentDescription("Before").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Touch and slide to compare before and after").assertExists()
        composeRule.onNodeWithContentDescription("After").performTouchInput { down(center); up() }
        waitUntil { !shows("Touch and slide to compare before and after") }
        // New photo (the first commit's ChangeImageAction kind 0): the change-image dialog, whose confirm opens the picker.
        composeRule.onNodeWithText("New photo").performClick()
        waitUntil { navController.currentDestination?.route == "DynamicToolChangeImageDialogDestination" }
        composeRule.onNodeWithText("Choose photo").performClick()
        waitUntil { navController.currentDestination?.route?.startsWith("MediaPickerDestination") == true }
        composeRule.runOnUiThread { navController.popBackStack() }
        // Regenerate (the first commit's bar, then ToolArgumentsAction): two boosts, none held: the balance error.
        composeRule.onNodeWithText("Regenerate").performClick()
        waitUntil { navController.currentDestination?.route?.startsWith("BoostBalanceError") == true }
    }

    @Test
    fun aLaterSaveWithoutProTellsOfItsAdFirstAndSavesOnlyWhenContinued() {
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media").open(File(context.cacheDir, "gallery"))
        // Not the first save (SAVE_COUNT_KEY), so no upgrade offer: the ad warning instead (ExportViewModel.warnOnSave).
        component.sharedPreferences.edit().putInt("SAVE_COUNT_KEY", 1).commit()
        open("AiImageDestination?image_uri=" + Uri.encode(photo().toString()) + "&image_screen_mode=CUSTOM_PROMPT&title=Custom%20Create&model=kontext&custom_prompt=cat")
        waitUntil { composeRule.onAllNodesWithContentDescription("After").fetchSemanticsNodes().isNotEmpty() && !shows("Generating your image…") }
        composeRule.onNodeWithText("Save").performClick()
        composeRule.onNodeWithText("Save your image").assertDoesNotExist()
        // The first commit's save upsell (PremiumUpsellComponents.UpsellDialog): Close keeps the image unsaved.
        composeRule.onNodeWithText("Close").performClick()
        composeRule.waitForIdle()
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(0, it.count) }
        composeRule.onNodeWithText("Save").performClick()
        // (the sheet's lower button lies below the test's window: its click action runs directly)
        composeRule.onNodeWithText("Save with an ad").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count } == 1 }
    }

    @Test
    fun theSaveUpsellsUpgradeOpensThePaywallFromTheHighQualitySave() {
        component.sharedPreferences.edit().putInt("SAVE_COUNT_KEY", 1).commit()
        open("AiImageDestination?image_uri=" + Uri.encode(photo().toString()) + "&image_screen_mode=CUSTOM_PROMPT&title=Custom%20Create&model=kontext&custom_prompt=cat")
        waitUntil { composeRule.onAllNodesWithContentDescription("After").fetchSemanticsNodes().isNotEmpty() && !shows("Generating your image…") }
        composeRule.onNodeWithText("Save").performClick()
        // The upsell's upgrade is the first commit's app.brarelor.ToggleAction kind 1 (the entry's UpsellAction).
        composeRule.onNodeWithText("Save without ads").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { navController.currentDestination?.route?.startsWith("PurchaseSubscriptionDestination") == true }
        assertEquals("save_ai_avatars_high_quality", navController.currentBackStackEntry!!.arguments!!.getString("source_location"))
    }

    @Test
    fun imagePreviewOfASavedGenerationSavesItsResultIntoThePhotosAndShares() {
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media").open(File(context.cacheDir, "gallery"))
        // A saved generation of the me tab, and the route it opens for it (homenav.HomeDirections.openComparison).
        val photo = photo()
        kotlinx.coroutines.runBlocking {
            val repository = component.savedContentRepository
            val id = repository.saveContent(1L, photo.path!!, null, null, "cat", app.content.model.ContentType.IMAGE, null, null, null, "t1", "t1", null, null, null, null, false)
            repository.saveResultPaths(id, photo.path!!, "r1", emptyList())
        }
        val result = Uri.encode(photo.toString())
        open("ImagePreviewDestination?originalImageUri=$result&savedImageContentUri=$result&showAd=false&show_saved_badge=false&already_saved=false")
        // The first commit's entry (EntryComposableProvider kind 2) with its handler (ImagePreviewIntentHandler).
        waitUntil { shows("Share") && shows("Bring alive") }
        // The shown generation loads after the buttons (CountedItem): Save waits for it, as the view model's save takes it.
        val store = navController.currentBackStackEntry!!.viewModelStore
        val preview = store.keys().mapNotNull { store[it] }.filterIsInstance<app.preview.ImagePreviewViewModel>().single()
        waitUntil { preview.selectedPresetState.value != null && !preview.isGenerating.value }
        assertFalse(shows("Saved to your photos"))
        // Save is the handler's ViewModelActionRequested (SwitchFunction0 kind 23, the view model's save): the result
        // goes into the photos, and the copy counts in the entry's index (ImagePreviewLoadCoroutine), shown as saved.
        composeRule.onNodeWithText("Save").performClick()
        // Share waits while the save runs (the view model's isGenerating, cleared after the copy counts).
        waitUntil { shows("Saved to your photos") && !preview.isGenerating.value }
        context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count) }
        composeRule.onNodeWithText("Share").performClick()
        var chooser: Intent? = null
        waitUntil { chooser = shadowOf(composeRule.activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        assertEquals("media", chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        // The close (ExitRequested: BackgroundTask kind 27) leaves a preview not opened from another preview for home.
        composeRule.onNodeWithContentDescription("Back").performClick()
        waitUntil { navController.currentDestination?.route?.startsWith("HomeScreenDestination") == true }
    }

    @Test
    fun bringAliveOfThePreviewAsksForTheBoostsItsUserLacks() {
        // Through the app's host: its entries and the view models Koin gives share one graph (one navigator).
        val host = HostComponents.of(context)
        host.boostBalanceManager.requestBoost(0)
        val result = Uri.encode(photo().toString())
        navController = app.purchase.nav.startAppHost(
            composeRule, host, "ImagePreviewDestination?originalImageUri=$result&savedImageContentUri=$result&showAd=false&show_saved_badge=false&already_saved=false", overStart = true,
        )
        waitUntil { shows("Bring alive") }
        composeRule.onNodeWithText("Bring alive").performClick()
        // The image to video costs 20 boosts (ImagePreviewIntentHandler's BringAlive): the balance error of that cost.
        waitUntil { navController.currentDestination?.route?.substringBefore('/') == "BoostBalanceErrorDestination" }
        assertEquals("20", navController.currentBackStackEntry!!.arguments!!.get("REQUEST_BOOST_COST").toString())
    }

    @Test
    fun bringAliveWithTheBoostsItCostsTakesThePhotoHomeWhichStartsItsVideo() {
        val host = HostComponents.of(context)
        host.boostBalanceManager.requestBoost(20)
        val photo = photo()
        // A saved generation of the me tab, whose result the preview shows.
        kotlinx.coroutines.runBlocking {
            val id = host.savedContentRepository.saveContent(1L, photo.path!!, null, null, "cat", app.content.model.ContentType.IMAGE, null, null, null, "t1", "t1", null, null, null, null, false)
            host.savedContentRepository.saveResultPaths(id, photo.path!!, "r1", emptyList())
        }
        val result = Uri.encode(photo.toString())
        navController = app.purchase.nav.startAppHost(composeRule, host, "HomeGraph")
        composeRule.runOnIdle {
            navController.navigate("ImagePreviewDestination?originalImageUri=$result&savedImageContentUri=$result&showAd=false&show_saved_badge=false&already_saved=false")
        }
        waitUntil { shows("Bring alive") }
        composeRule.onNodeWithText("Bring alive").performClick()
        // Back on home, which starts the image to video of the photo with the preview's prompt.
        waitUntil { navController.currentDestination?.route?.startsWith("HomeScreenDestination") == true }
        waitUntil { shadowOf(context as android.app.Application).peekNextStartedService() != null }
        val id = shadowOf(context as android.app.Application).nextStartedService.getStringExtra(TransformationForegroundService.EXTRA_TRANSFORMATION_ID)!!
        val request = TransformationForegroundService.pendingStartRequests.remove(id)!!.request
        assertEquals(photo.path, request.image1Uri?.path)
        assertEquals("Slightly animated", request.customPrompt)
    }

    @Test
    fun tryMoreStylesOfALookOpensTheImageLooksOfItsTheme() {
        val result = Uri.encode(photo().toString())
        navController = app.purchase.nav.startAppHost(
            composeRule, HostComponents.of(context),
            "ImagePreviewDestination?originalImageUri=$result&savedImageContentUri=$result&showAd=false&show_saved_badge=false&already_saved=false&talneRixThemeId=7",
            overStart = true,
        )
        waitUntil { shows("Try more styles") }
        composeRule.onNodeWithText("Try more styles").performClick()
        // NavigateWithImage of a single picture (ActionCallback kind 1): the looks of the IMAGE presets of the theme.
        waitUntil { navController.currentDestination?.route?.startsWith("LooksScreenDestination") == true }
        val looks = navController.currentBackStackEntry!!.arguments!!
        assertEquals("IMAGE", looks.get("preset_type").toString())
        assertEquals("7", looks.get("theme_id").toString())
    }

    @Test
    fun aSavedPackResultOfTheMeTabOpensThePreviewWithItsImagesWhoseTryMoreStylesSwitchesHomeToAiImage() {
        val host = HostComponents.of(context)
        val first = photo()
        val second = File(context.cacheDir, "second.png").apply { writeBytes(File(first.path!!).readBytes()) }
        // An avatar pack's saved generation: two result files (the Me tab's mapping counts one; its count is the pack's).
        val item = kotlinx.coroutines.runBlocking {
            val repository = host.savedContentRepository
            val id = repository.saveContent(1L, first.path!!, null, null, null, app.content.model.ContentType.IMAGE, null, 7L, null, "t1", "t1", "Look", "Theme", null, null, false)
            repository.saveResultPaths(id, first.path!!, "r1", listOf(second.path))
            repository.getById(id)!!.toUiModel().copy(resultCount = 2)
        }
        navController = app.purchase.nav.startAppHost(composeRule, host, "HomeGraph")
        // The Me tab's open (ActionRunner kind 10): several results go through ResultTask kind 17.
        composeRule.runOnIdle {
            app.camera.ActionRunner(
                app.mescreen.OnClickContent(item, false), kotlinx.coroutines.MainScope(), host.homeScreen,
                host.homeViewModel(androidx.lifecycle.SavedStateHandle()), 10,
            ).invoke()
        }
        waitUntil { navController.currentDestination?.route?.startsWith("ImagePreviewDestination") == true }
        assertEquals(
            org.json.JSONArray(listOf(first.toString(), Uri.fromFile(second).toString())).toString(),
            navController.currentBackStackEntry!!.arguments!!.getString("pack_result_uris"),
        )
        // A preview of several images (ActionCallback kind 1 with its flag): home again, on its AI image tab.
        waitUntil { shows("Try more styles") }
        composeRule.onNodeWithText("Try more styles").performClick()
        waitUntil { navController.currentDestination?.route?.startsWith("HomeScreenDestination") == true }
        waitUntil { composeRule.onAllNodes(androidx.compose.ui.test.hasText("AI Image") and androidx.compose.ui.test.isSelected()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theResultsBackArrowLeavesIt() {
        open("AiImageDestination?image_uri=" + Uri.encode(photo().toString()) + "&image_screen_mode=CUSTOM_PROMPT&title=Custom%20Create&model=kontext&custom_prompt=cat")
        waitUntil { composeRule.onAllNodesWithContentDescription("After").fetchSemanticsNodes().isNotEmpty() }
        // AiImageIntentHandler's ControlItem: the entry's close (a model other than gpt-image goes back).
        composeRule.onNodeWithContentDescription("Back").performClick()
        waitUntil { navController.currentDestination?.route == "start" }
    }

    @Test
    fun editPromptWithoutProTellsItComesWithProAndOpensTheFeedbackForm() {
        open("AiImageDestination?image_uri=" + Uri.encode(photo().toString()) + "&image_screen_mode=CUSTOM_PROMPT&title=Custom%20Create&model=kontext&custom_prompt=cat")
        waitUntil { composeRule.onAllNodesWithContentDescription("After").fetchSemanticsNodes().isNotEmpty() && !shows("Generating your image…") }
        composeRule.onNodeWithText("Edit prompt").performClick()
        composeRule.waitForIdle()
        assertEquals("Editing the prompt comes with Pro.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        composeRule.onNode(hasSetTextAction()).assertExists()
    }

    @Test
    fun aiImageOfAFileThatIsNoImageOpensTheRetryDialogAndShowsNoResult() {
        val notAnImage = Uri.fromFile(File(context.cacheDir, "notes.png").apply { writeText("not an image") })
        open("AiImageDestination?image_uri=" + Uri.encode(notAnImage.toString()) + "&image_screen_mode=CUSTOM_PROMPT&title=Custom%20Create&model=kontext&custom_prompt=cat")
        // The failed making opens the retry dialog (ScreenJob kind 25).
        waitUntil { navController.currentDestination?.route?.startsWith("RetryDestination") == true }
        composeRule.onNodeWithContentDescription("After").assertDoesNotExist()
    }

    @Test
    fun aiGenerationRefusesAPromptWithABlockedWordAndHandsACleanOneBack() {
        val host = HostComponents.of(context)
        host.firebaseRemoteConfig.setActiveValue("nsfw_words", "nude, gore")
        host.firebaseRemoteConfig.setActiveValue("custom_generation_boost_cost", "4")
        host.firebaseRemoteConfig.setActiveValue("inspired_prompts", """{"image":["a castle at dawn"],"video":["waves"]}""")
        // The user has the 4 boosts the generation costs (the balance the app keeps).
        host.boostBalanceManager.requestBoost(4)
        openOverHome("AiGenerationScreenDestination?type=IMAGE")
        composeRule.onNodeWithText("Create with text").assertExists()
        composeRule.onNodeWithText("4").assertExists()
        composeRule.onNode(hasSetTextAction()).performTextInput("a Gore scene")
        composeRule.onNodeWithText("Generate").performClick()
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Prompt not allowed").assertExists()
        composeRule.onNodeWithText("Edit prompt").performClick()
        composeRule.onNodeWithText("Inspire me").performClick()
        composeRule.waitForIdle()
        composeRule.onNodeWithText("a castle at dawn").assertExists()
        composeRule.onNodeWithText("Generate").performClick()
        // Without a photo from the generator, home (the first commit's HomeScreen) asks the picker for one, then opens
        // the AI image with the prompt.
        waitUntil { navController.currentDestination?.route?.startsWith("MediaPickerDestination") == true }
        val results = navController.previousBackStackEntry!!.savedStateHandle
        assertEquals(true, navController.previousBackStackEntry?.destination?.route?.startsWith("HomeScreenDestination"))
        assertEquals("a castle at dawn", results.get<String>("custom_prompt_from_ai_generation"))
        assertEquals("IMAGE", results.get<String>("generation_type_from_ai_generation"))
        assertEquals(4, results.get<Int>("boost_cost_from_ai_generation"))
        composeRule.runOnUiThread {
            results[MEDIA_PICKER_SELECTED_IMAGE_URI_LIST] = arrayListOf(photo().toString())
            navController.popBackStack()
        }
        waitUntil { navController.currentDestination?.route?.startsWith("AiImageDestination") == true }
        val image = navController.currentBackStackEntry!!.arguments!!
        assertEquals("CUSTOM_PROMPT", image.getString("image_screen_mode"))
        assertEquals("a castle at dawn", image.getString("custom_prompt"))
        assertEquals("kontext", image.getString("model"))
        assertEquals(null, results.get<String>("custom_prompt_from_ai_generation"))
    }

    @Test
    fun aiGenerationTakesItsPhotoFromThePickerAndTheAiImageStartsFromIt() {
        val host = HostComponents.of(context)
        host.firebaseRemoteConfig.setActiveValue("custom_generation_boost_cost", "2")
        host.boostBalanceManager.requestBoost(2)
        openOverHome("AiGenerationScreenDestination?type=IMAGE")
        composeRule.onNode(hasSetTextAction()).performTextInput("a watercolor cat")
        // The body's picker row (InspireMeScreenLambda through ComposedModifier's throttled click) opens the picker.
        composeRule.onNodeWithText("Select image").performClick()
        waitUntil { navController.currentDestination?.route?.startsWith("MediaPickerDestination") == true }
        composeRule.runOnUiThread {
            navController.previousBackStackEntry!!.savedStateHandle[MEDIA_PICKER_SELECTED_IMAGE_URI_LIST] = arrayListOf(photo().toString())
            navController.popBackStack()
        }
        // The picked photo replaces the picker row, and the prompt stays.
        waitUntil { composeRule.onAllNodesWithContentDescription("Select image").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Select image").assertDoesNotExist()
        composeRule.onNodeWithText("a watercolor cat").assertExists()
        composeRule.onNodeWithText("Generate").performClick()
        // Home's side opens the AI image of that photo at once: no picker.
        waitUntil { navController.currentDestination?.route?.startsWith("AiImageDestination") == true }
        val image = navController.currentBackStackEntry!!.arguments!!
        assertEquals(photo().toString(), image.getString("image_uri"))
        assertEquals("a watercolor cat", image.getString("custom_prompt"))
    }

    @Test
    fun avatarPackFromASelfieWaitsForTheServerThenShowsTheResults() {
        // A free generation is left (PackWaitingViewModel's free-plan gate).
        component.sharedPreferences.edit().putInt("KEY_FREE_TRANSFORMATION_REMAINING", 1).commit()
        val kept = keptPhotos()
        open("PackUploadDestination?preset_id=7&preset_model=gpt-image&preset_name=Studio%20Pack&theme_name=Portrait&source_location=home_screen")
        // The upload is the first commit's ScreenDestinationRenderer variant 1: Upload photo opens its photo-source sheet
        // (ComposeScreenHelpers.PhotoSourceSheet, drawn by the first commit's ComposeBlockLambda kind 1), whose photo
        // library opens the media picker.
        composeRule.onNodeWithText("Upload photo").performClick()
        assert(shows("Choose a photo"))
        composeRule.onNodeWithText("Photo library").performClick()
        composeRule.waitForIdle()
        assertEquals(true, navController.currentDestination?.route?.startsWith("MediaPickerDestination"))
        composeRule.runOnUiThread {
            navController.previousBackStackEntry!!.savedStateHandle[MEDIA_PICKER_SELECTED_IMAGE_URI_LIST] = arrayListOf(photo().toString())
            navController.popBackStack()
        }
        // The first commit's PresetViewModel keeps the picked photo for the pack; Continue starts the pack on it.
        waitUntil { kept.photoUris() == listOf(photo().toString()) }
        composeRule.onNodeWithText("Continue").performClick()
        // PackWaitingViewModel counts the wait down and queues the pack; the transformation service runs it on the back end.
        waitUntil {
            navController.currentDestination?.route?.startsWith("PackWaitingDestination") == true &&
                composeRule.onAllNodesWithText("seconds left", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        var service: Intent? = null
        waitUntil { service = shadowOf(context as android.app.Application).nextStartedService; service != null }
        // The service takes its managers from the application's graph: here the test's graph stands for it.
        Robolectric.buildService(TransformationForegroundService::class.java, service).create().get().apply {
            transformationManager = component.transformationManager
            transformationRepositoryFactory = component.transformationRepositoryFactory
        }.onStartCommand(service, 0, 1)
        waitUntil { navController.currentDestination?.route?.startsWith("PackResultsDestination") == true }
        waitUntil { shows("Your pack") && composeRule.onAllNodesWithContentDescription("AI image result").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, server.transformations.startedJobs.size)
        // The batch gallery (GalleryViewModel over the results' JSON list) saves the shown result through its save
        // lambda: a free user's copy carries the watermark in its lower right corner.
        composeRule.onNodeWithText("1 / 1").assertExists()
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media").open(File(context.cacheDir, "gallery"))
        composeRule.onNodeWithText("Save").performClick()
        waitUntil { shows("Saved to your photos") }
        val savedPath = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            it.getString(it.getColumnIndexOrThrow("_data"))
        }
        val copy = BitmapFactory.decodeFile(savedPath)
        val result = BitmapFactory.decodeFile(resultFile(navController.currentBackStackEntry!!.arguments!!.getString("result_uris")!!).path)
        val x = (copy.width * 0.83f).toInt()
        val y = (copy.height * 0.95f).toInt() - 1
        assertEquals(result.getPixel(2, 2), copy.getPixel(2, 2))
        assertNotEquals(result.getPixel(x, y), copy.getPixel(x, y))
    }

    @Test
    fun thePacksUploadKeepsAtMostThreeOfTheUsersPhotos() {
        // Two photos kept from before; of the two picked, the first commit's PresetViewModel.addPhotos keeps the first alone.
        val kept = keptPhotos().apply { addPhotoUri("file:///kept/1.png"); addPhotoUri("file:///kept/2.png") }
        open("PackUploadDestination?preset_id=7&preset_model=gpt-image&preset_name=Studio%20Pack&theme_name=Portrait&source_location=home_screen")
        composeRule.onNodeWithText("Upload photo").performClick()
        composeRule.onNodeWithText("Photo library").performClick()
        composeRule.waitForIdle()
        composeRule.runOnUiThread {
            navController.previousBackStackEntry!!.savedStateHandle[MEDIA_PICKER_SELECTED_IMAGE_URI_LIST] = arrayListOf(photo().toString(), "file:///picked/2.png")
            navController.popBackStack()
        }
        waitUntil { kept.photoUris().size == 3 }
        assertEquals(listOf("file:///kept/1.png", "file:///kept/2.png", photo().toString()), kept.photoUris())
    }

    @Test
    fun thePacksCameraStepHandsItsPhotoToTheUpload() {
        val kept = keptPhotos()
        open("PackUploadDestination?preset_id=7&preset_model=gpt-image&preset_name=Studio%20Pack&theme_name=Portrait&source_location=home_screen")
        // The photo-source sheet's camera (DispatchFunction kind 8's step) opens the pack camera (the camera stand-in).
        composeRule.onNodeWithText("Upload photo").performClick()
        composeRule.onNodeWithText("Take a photo").performClick()
        waitUntil { navController.currentDestination?.route == "PackCameraDestination" }
        composeRule.onNodeWithText("Take a photo").performClick()
        val capture = shadowOf(composeRule.activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The device's camera app writes the photo where it was asked to.
        val shot = File(context.cacheDir, capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!)
        shot.outputStream().use { Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        composeRule.runOnIdle { shadowOf(composeRule.activity).receiveResult(capture.intent, android.app.Activity.RESULT_OK, Intent()) }
        // Back on the upload, the photo (ArgumentsFromPackCamera_IMAGE_URI) is kept for the pack.
        waitUntil { kept.photoUris() == listOf(Uri.fromFile(shot).toString()) }
        assertEquals(true, navController.currentDestination?.route?.startsWith("PackUploadDestination"))
    }

    @Test
    fun theAvatarSetUpStoresThePickedGenderThenAsksTheAgeAndItsAddPhotoOffersTheCamera() {
        // GenderSelectionDestination: the first commit's ScreenDestinationRenderer variant 4 drawing ProfileFormScreen.
        open("GenderSelectionDestination")
        assert(shows("Your profile"))
        assert(!shows("18–24"))
        composeRule.onNodeWithText("Female").performClick()
        assertEquals("female", component.onboarding.userGenderProvider.readGender())
        waitUntil { shows("18–24") }
        // The add-photo tile (the one clickable taller than wide on the form) opens the photo-source dialog; its camera
        // opens the pack camera.
        val clickables = composeRule.onAllNodes(androidx.compose.ui.test.hasClickAction())
        clickables[clickables.fetchSemanticsNodes().indexOfFirst { it.size.width < 200 && it.size.height > it.size.width }].performClick()
        assert(shows("Photo library"))
        composeRule.onNodeWithText("Take a photo").performClick()
        waitUntil { navController.currentDestination?.route == "PackCameraDestination" }
    }

    private fun resultFile(resultUris: String): Uri = Uri.parse(org.json.JSONArray(resultUris).getString(0))

    @Test
    fun theBatchGalleryOpensAtTheGivenIndexAndSavesAllItsPages() {
        val red = result("red.png", Color.RED)
        val green = result("green.png", Color.GREEN)
        val json = org.json.JSONArray(listOf(red.toString(), green.toString())).toString()
        open("PackResultsDestination?result_uris=" + Uri.encode(json) + "&initial_index=1")
        waitUntil { shows("2 / 2") }
        // A swipe to the first page makes it the view model's current one (DeleteItemAction kind 0).
        composeRule.onAllNodesWithContentDescription("AI image result")[0].performTouchInput { swipeRight() }
        waitUntil { shows("1 / 2") }
        // Save is the first commit's SelectAllAction: every page goes into the gallery.
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media").open(File(context.cacheDir, "gallery"))
        composeRule.onNodeWithText("Save").performClick()
        waitUntil { shows("Saved to your photos") }
        // The view model's save end runs the first commit's SaveStatusCollector: kind 0 tells of the save.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Saved to your photos" }
        val savedPaths = context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use {
            buildList { while (it.moveToNext()) add(it.getString(it.getColumnIndexOrThrow("_data"))) }
        }
        // Both pages, red and green (lossy copies: near, not equal, to their colours).
        val pixels = savedPaths.map { BitmapFactory.decodeFile(it).getPixel(2, 2) }
        assertEquals(1, pixels.count { Color.red(it) > 200 && Color.green(it) < 50 })
        assertEquals(1, pixels.count { Color.green(it) > 200 && Color.red(it) < 50 })
    }

    @Test
    fun aBatchGallerySaveThatFailsTellsOfTheErrorAndMarksNothingSaved() {
        // A result whose file is gone: its export throws, and SaveStatusCollector kind 1 tells of the error.
        val gone = Uri.fromFile(File(context.cacheDir, "gone.png"))
        open("PackResultsDestination?result_uris=" + Uri.encode(org.json.JSONArray(listOf(gone.toString())).toString()) + "&initial_index=0")
        waitUntil { shows("1 / 1") }
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media").open(File(context.cacheDir, "gallery"))
        composeRule.onNodeWithText("Save").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "An error occurred. Please try again." }
        composeRule.onNodeWithText("Saved to your photos").assertDoesNotExist()
    }

    @Test
    fun theBatchGallerysStripShowsATappedResultAndItsRemoveButtonDropsOne() {
        val json = org.json.JSONArray(listOf(result("red.png", Color.RED).toString(), result("green.png", Color.GREEN).toString())).toString()
        open("PackResultsDestination?result_uris=" + Uri.encode(json) + "&initial_index=0")
        waitUntil { shows("1 / 2") }
        // The strip is the first commit's ThumbnailItemContent: its thumbnails are the clickables taller than wide, each
        // with its remove button, a clickable inside it.
        val clickables = composeRule.onAllNodes(androidx.compose.ui.test.hasClickAction())
        fun thumbnails() = clickables.fetchSemanticsNodes().withIndex().filter { (_, node) -> node.size.height > node.size.width }
        fun removeButtons() = clickables.fetchSemanticsNodes().withIndex().filter { (_, node) ->
            thumbnails().any { (_, thumbnail) -> thumbnail.id != node.id && thumbnail.boundsInRoot.contains(node.boundsInRoot.center) }
        }
        assertEquals(2, thumbnails().size)
        // A tap on the second thumbnail scrolls the pager to it (ThumbnailClickAction): the view model's current page.
        clickables[thumbnails()[1].index].performClick()
        waitUntil { shows("2 / 2") }
        // The first one's remove button (IndexedCallback kind 1) drops it from the view model's list (DeleteItemAction kind 1).
        clickables[removeButtons()[0].index].performClick()
        waitUntil { shows("1 / 1") }
        assertEquals(1, thumbnails().size)
    }

    @Test
    fun theBatchGallerysBackAsksFirstWhileAResultIsUnsaved() {
        open("PackResultsDestination?result_uris=" + Uri.encode(org.json.JSONArray(listOf(result("red.png", Color.RED).toString())).toString()) + "&initial_index=0")
        waitUntil { shows("1 / 1") }
        // Back is the first commit's ApplyEditAction (kind 0): with the result not saved, the dialog offers to save it first.
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        waitUntil { shows("Leave without saving?") }
        assertEquals(true, navController.currentDestination?.route?.startsWith("PackResultsDestination"))
    }

    @Test
    fun theBatchGallerysLeaveDialogSaveAllRunsTheSaveOfEveryResult() {
        // A result whose file is gone, so the save ends with its error (a saved one would leave for home at once).
        val gone = Uri.fromFile(File(context.cacheDir, "gone.png"))
        open("PackResultsDestination?result_uris=" + Uri.encode(org.json.JSONArray(listOf(gone.toString())).toString()) + "&initial_index=0")
        waitUntil { shows("1 / 1") }
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        waitUntil { shows("Leave without saving?") }
        // Save all is the first commit's ActionRunner kind 5: the dialog goes and the saver runs the pending save.
        composeRule.onNodeWithText("Save all").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "An error occurred. Please try again." }
        assert(!shows("Leave without saving?"))
    }

    @Test
    fun theBatchGallerysBackLeavesOnceEveryResultIsSaved() {
        open("PackResultsDestination?result_uris=" + Uri.encode(org.json.JSONArray(listOf(result("red.png", Color.RED).toString())).toString()) + "&initial_index=0")
        waitUntil { shows("1 / 1") }
        Robolectric.setupContentProvider(GalleryProvider::class.java, "media").open(File(context.cacheDir, "gallery"))
        composeRule.onNodeWithText("Save").performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Saved to your photos" }
        composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() }
        waitUntil { navController.currentDestination?.route?.startsWith("PackResultsDestination") == false }
        assert(!shows("Leave without saving?"))
    }

    private fun result(name: String, color: Int): Uri = Uri.fromFile(File(context.cacheDir, name).also { file ->
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    @Test
    fun aFreeUserWithNoFreeGenerationLeftIsSentFromThePackWaitingToThePaywall() {
        open("PackWaitingDestination?image_1_uri=" + Uri.encode(photo().toString()) + "&preset_id=7&model=gpt-image&title=Studio%20Pack")
        waitUntil { navController.currentDestination?.route?.startsWith("PurchaseSubscriptionDestination") == true }
        assertEquals("ai_avatars_pack", navController.currentBackStackEntry?.arguments?.getString("source_location"))
        assertEquals(0, server.transformations.startedJobs.size)
    }

    @Test
    fun looksTabsListTheImagePresetsAndAConfirmedPresetMakesItsAiImageOfThePickedPhoto() {
        // The looks are the first commit's ScreenDestinationRenderer variant 6: its view models come from the app's graph.
        val host = HostComponents.of(context)
        kotlinx.coroutines.runBlocking { host.mainRepository.fetchMainData(true) }
        host.boostBalanceManager.requestBoost(10)
        open("LooksScreenDestination?preset_type=IMAGE&theme_id=0")
        // The themes' tabs (PresetItemContent) over the chosen one's presets (PresetTabsContent items): the image looks
        // are the first commit's preset cards (UiHelpers.presetCard), pictures with no text; video presets are not among them.
        val card = androidx.compose.ui.test.hasClickAction() and
            androidx.compose.ui.test.SemanticsMatcher("has no text") { androidx.compose.ui.semantics.SemanticsProperties.Text !in it.config }
        waitUntil { composeRule.onAllNodes(card).fetchSemanticsNodes().size == 2 }
        composeRule.onAllNodesWithText("Fantasy")[0].performClick()
        // A free user confirms a preset that costs boosts first (the dialog names it: the theme's second card is
        // Fantasy 2); then the picker opens for it.
        waitUntil { composeRule.onAllNodes(card).fetchSemanticsNodes().size == 2 }
        composeRule.onAllNodes(card)[1].performClick()
        waitUntil { shows("Continue") }
        composeRule.onNodeWithText("Fantasy 2").assertExists()
        composeRule.onNodeWithText("Continue").performClick()
        waitUntil { !shows("Continue") }
        composeRule.onAllNodes(card)[1].performClick()
        waitUntil { navController.currentDestination?.route?.startsWith("MediaPickerDestination") == true }
        composeRule.runOnUiThread {
            navController.previousBackStackEntry!!.savedStateHandle[MEDIA_PICKER_SELECTED_IMAGE_URI_LIST] = arrayListOf(photo())
            navController.popBackStack()
        }
        // The picked photo opens the preset (ScreenDestinationRenderer.openPreset) in the AI image.
        waitUntil { navController.currentDestination?.route?.startsWith("AiImageDestination") == true }
        val image = navController.currentBackStackEntry!!.arguments!!
        assertEquals(photo().toString(), image.getString("image_uri"))
        assertEquals("pulid", image.getString("model"))
        assertEquals("PRESETS_ONLY", image.getString("image_screen_mode"))
    }

    @Test
    fun theVideoLooksPlayTheirPresetsClipsInTheirItems() {
        kotlinx.coroutines.runBlocking { HostComponents.of(context).mainRepository.fetchMainData(true) }
        open("LooksScreenDestination?preset_type=VIDEO&theme_id=0")
        // A VIDEO category's items are PresetTabsContent's PlayerItem: home's pool gives the shown presets its two players.
        waitUntil { composeRule.onAllNodesWithContentDescription("Portrait 2 video").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithContentDescription("Portrait 1 video").assertExists()
        composeRule.onAllNodesWithText("Fantasy")[0].performClick()
        waitUntil { composeRule.onAllNodesWithContentDescription("Fantasy 1 video").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithContentDescription("Portrait 1 video").assertDoesNotExist()
        // The first commit's top bar (PresetScreenContent kind 4) titles the video looks; its back leaves them.
        composeRule.onNodeWithText("Video looks").assertExists()
        composeRule.onNodeWithText("←").performClick()
        waitUntil { navController.currentDestination?.route == "start" }
    }
}
