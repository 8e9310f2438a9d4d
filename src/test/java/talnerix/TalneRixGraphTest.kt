package talnerix

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import picker.PickerDirections.Companion.SELECTED_IMAGES as MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import app.navigation.factory.PurchaseGraphFactory
import app.navigation.graphs.NavHostGraph
import app.navigation.routes.NavRoute
import app.transformation.TransformationCountPreferences
import app.ui.helpers.NavGraphHost
import component.AppComponents
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import screens.NavEntry
import standin.backend.BackendRule

/** An activity whose hiltViewModel()s are made by the app's graph, as MainActivity's are. */
class AvatarsHostActivity : ComponentActivity(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    private val components = component.HiltComponent(this, 0)
    override fun generatedComponent(): Any = components.component()
}

/**
 * The AI avatars and AI styles on the app's nav host as MainActivity runs it: NavGraphHost with the graphs the
 * app's graph registers (TalneRixGraph: the tree's AiFeatureEntry) and the written ones, the back end's stand-in
 * answering, the entries' view models from AppComponent.hiltViewModels.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AndroidJUnit4::class)
class TalneRixGraphTest {
    private val registerActivity = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val app = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, AvatarsHostActivity::class.java))
                base.evaluate()
            }
        }
    }
    /**
     * The rule queues its effects (the nav host's collector of navigation requests among them) on a test dispatcher and
     * runs them on the main thread when its clock advances, as the app's main dispatcher does: a request that a view
     * model sends from its IO thread navigates on the main thread.
     */
    @OptIn(ExperimentalTestApi::class)
    private val composeRule = createAndroidComposeRule<AvatarsHostActivity>(StandardTestDispatcher())

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val component: AppComponent = AppComponents.of(context)
    private lateinit var navController: NavController
    @get:Rule val backend = BackendRule()
    private val server get() = backend.server

    /** The host's first screen: it hands the test the host's NavController. */
    private val start = object : NavEntry<Any> {
        private val destination = object : app.navigation.animated.AnimatedDestination { override fun route() = "AvatarsTestStart" }
        override fun destination(): NavRoute = destination
        override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
            this@TalneRixGraphTest.navController = navController
            val content: @Composable () -> Unit = { Text("Start") }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
        }
    }

    private val startGraph = object : NavHostGraph {
        override fun startDestination(): NavRoute = start.destination()
        override fun route() = "AvatarsTestGraph"
    }

    private fun open(route: String) {
        val graphs = PurchaseGraphFactory(component.navGraphs, component.navGraphEntries).graph + (startGraph to setOf(start))
        composeRule.setContent { NavGraphHost(component.navigator, "AvatarsTestGraph", { true }, { graphs }, { _, _ -> }, {}, false) }
        composeRule.waitUntil(5_000) { ::navController.isInitialized }
        composeRule.runOnUiThread { navController.navigate(route) }
        idle()
    }

    /**
     * An AI avatars theme (ScreenNavEntry kind 5), as home opens it: home has stored the themes and the app may read
     * the photos.
     */
    private fun openTheme(name: String) {
        kotlinx.coroutines.runBlocking { component.aiAvatarsRepository.refreshThemes() }
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        open("TalneRixThemeDestination/$name")
    }

    private fun photo(name: String = "portrait.png", color: Int = Color.rgb(90, 120, 200)): Uri = Uri.fromFile(File(context.cacheDir, name).also { file ->
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    /** Waits with the app's clock running: the transformation polls its status on the main thread. */
    private fun waitUntil(condition: () -> Boolean) = composeRule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        composeRule.mainClock.advanceTimeByFrame()
        condition()
    }

    /** A frame, so the queued effects run, then idle. */
    private fun idle() {
        composeRule.mainClock.advanceTimeByFrame()
        composeRule.waitForIdle()
    }

    private fun shows(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun route() = navController.currentDestination?.route.orEmpty()

    /** The picker hands the picked photos back as it does when they are tapped. */
    private fun pick(vararg photos: Uri) = composeRule.runOnUiThread {
        navController.previousBackStackEntry!!.savedStateHandle[MEDIA_PICKER_SELECTED_IMAGE_URI_LIST] = ArrayList(photos.map { it.toString() })
        navController.popBackStack()
    }

    private fun premiumUser() {
        kotlinx.coroutines.runBlocking {
            component.telteRelStore.setTelteRel(
                "web-buyer", tap.photo.boost.restoration.common.billing.web_purchase.model.EvmeZaUserStatus(true, "weekly", "active", null), false,
            )
        }
        component.premiumStatus
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aiAvatarsThemeFromTheBackEndThenASelfieGeneratesWithThePreset() {
        // The walkthrough's answer: presets made for men are left out.
        component.onboarding.preferences.edit().putString("GENDER", "female").commit()
        openTheme("Portrait")
        waitUntil { shows("Portrait 1") }
        composeRule.onNodeWithText("Portrait 2").assertDoesNotExist()
        composeRule.onNodeWithText("Portrait 1").performClick()
        idle()
        // The first time, the photo examples come first (part E's); their Continue opens the picker.
        assertEquals("PhotoExamplesDestination", route())
        assertEquals("TalneRixGraph", navController.currentDestination?.parent?.route)
        composeRule.onNodeWithText("Continue").performClick()
        idle()
        assertEquals(true, route().startsWith("MediaPickerDestination"))
        assertEquals(false, component.photoExamplesPreferences.shouldShow())
        pick(photo())
        // The tree's AI avatars screen (AiFeatureEntry kind 0 on TalneRixGraph): the preset's avatar from the back end.
        waitUntil { route().startsWith("TalneRixDestination") }
        assertEquals("PULID", navController.currentBackStackEntry?.arguments?.getString("presetModel"))
        waitUntil { composeRule.onAllNodesWithContentDescription("Your AI avatar").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, component.aiAvatarsUsageManager.usageStore.getUsageCount())
        // Another preset under the result: made again on the back end from the same upload, counted.
        // (The tree's preset chip: the name and the preset's gender.)
        composeRule.onNodeWithText("Fantasy 1 · female").performClick()
        waitUntil { component.aiAvatarsUsageManager.usageStore.getUsageCount() == 2 && !shows("Creating your avatar…") }
        composeRule.onNodeWithText("Fantasy 1").assertExists()
    }

    @Test
    fun aFreeUserPastTheDaysAvatarsGetsTheLimitDialogWhoseUpgradeOpensThePaywall() {
        // The themes as the theme screen stored them.
        kotlinx.coroutines.runBlocking { component.aiAvatarsRepository.getPresetTheme("Portrait") }
        open("TalneRixDestination?image1_uri=" + Uri.encode(photo().toString()) + "&presetModel=PULID&preset_name=Portrait%201")
        waitUntil { composeRule.onAllNodesWithContentDescription("Your AI avatar").fetchSemanticsNodes().isNotEmpty() }
        // Today's free avatars used up.
        val usage = component.aiAvatarsUsageManager
        while (usage.usageStore.getUsageCount() < 3) usage.registerUsage()
        composeRule.onNodeWithText("Portrait 2 · male").performClick()
        waitUntil { route().startsWith("LimitErrorDestination") }
        assertEquals(3, usage.usageStore.getUsageCount())
        composeRule.onNodeWithText(context.getString(tap.photo.boost.restoration.R.string.limit_error_free_title)).assertExists()
        composeRule.onNodeWithText(context.getString(tap.photo.boost.restoration.R.string.limit_error_upgrade)).performClick()
        waitUntil { route().startsWith("PurchaseSubscriptionDestination") }
        assertEquals("ai_avatars_limit", navController.currentBackStackEntry?.arguments?.getString("source_location"))
    }

    @Test
    fun aPlacementSentWhileTheScreenCollectsItsAdRequestsReachesThePlacementsCollector() {
        val viewModel = component.talneRixViewModel(androidx.lifecycle.SavedStateHandle(mapOf("image1_uri" to photo().toString())))
        val shown = mutableListOf<Any>()
        val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined)
        // AiFeatureEntry kind 0 collects the screen's ad requests; AvatarSuspendWorker kind 8 shows each placement.
        scope.launch { viewModel.adRequests.collect {} }
        scope.launch { viewModel.adEvents.collect { shown += it } }
        viewModel.adRequests.trySend(adplacement.AdPlacement.AI_AVATAR_DELAYED)
        scope.coroutineContext[kotlinx.coroutines.Job]?.cancel()
        assertEquals(listOf(adplacement.AdPlacement.AI_AVATAR_DELAYED), shown)
    }

    @Test
    fun aFreeUsersGenerateWatchesTheRewardedAdBeforeTheNextAvatar() {
        kotlinx.coroutines.runBlocking { component.aiAvatarsRepository.getPresetTheme("Portrait") }
        open("TalneRixDestination?image1_uri=" + Uri.encode(photo().toString()) + "&presetModel=PULID&preset_name=Portrait%201")
        waitUntil { composeRule.onAllNodesWithContentDescription("Your AI avatar").fetchSemanticsNodes().isNotEmpty() && !shows("Creating your avatar…") }
        val usage = component.aiAvatarsUsageManager.usageStore
        assertEquals(1, usage.getUsageCount())
        // The tree's AiFeatureEntry kind 0: a free user's Generate asks first (the premium sheet); its ad is the rewarded one.
        composeRule.onNodeWithText(context.getString(tap.photo.boost.restoration.R.string.avatars_generate)).performClick()
        idle()
        assertEquals(1, usage.getUsageCount())
        composeRule.onNodeWithText(context.getString(tap.photo.boost.restoration.R.string.kit_watch_ad)).performClick()
        waitUntil { usage.getUsageCount() == 2 && !shows("Creating your avatar…") }
        val events = (component.analytics as analytics2.AnalyticsLog).events.map { it.first }
        assertEquals(true, events.indexOf("ads_save_start") in 0 until events.lastIndexOf("ads_save_dismiss"))
    }

    @Test
    fun aFreeUserAtTheDaysLimitAfterTheAdTrialGetsTheLimitDialogAlone() {
        kotlinx.coroutines.runBlocking { component.aiAvatarsRepository.getPresetTheme("Portrait") }
        open("TalneRixDestination?image1_uri=" + Uri.encode(photo().toString()) + "&presetModel=PULID&preset_name=Portrait%201")
        waitUntil { composeRule.onAllNodesWithContentDescription("Your AI avatar").fetchSemanticsNodes().isNotEmpty() && !shows("Creating your avatar…") }
        val usage = component.aiAvatarsUsageManager
        while (usage.usageStore.getUsageCount() < 3) usage.registerUsage()
        // Generate's premium sheet, then its ad (the trial): the generation after it meets the day's limit.
        composeRule.onNodeWithText(context.getString(tap.photo.boost.restoration.R.string.avatars_generate)).performClick()
        composeRule.onNodeWithText(context.getString(tap.photo.boost.restoration.R.string.kit_watch_ad)).performClick()
        waitUntil { route().startsWith("LimitErrorDestination") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idle()
        assertEquals(true, route().startsWith("LimitErrorDestination"))
        assertEquals(0, navController.currentBackStack.value.count { it.destination.route.orEmpty().startsWith("PurchaseSubscriptionDestination") })
    }

    @Test
    fun theResultsThemeTabsFollowThePresetAndATapSelectsATheme() {
        kotlinx.coroutines.runBlocking { component.aiAvatarsRepository.getPresetTheme("Portrait") }
        open("TalneRixDestination?image1_uri=" + Uri.encode(photo().toString()) + "&presetModel=PULID&preset_name=Portrait%201")
        // The tree's ThemeListItemContent draws a tab a theme over the presets; the selected preset's theme is selected.
        waitUntil { shows("Fantasy") }
        waitUntil { composeRule.onAllNodes(hasText("Portrait") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Fantasy").performClick()
        idle()
        composeRule.onNodeWithText("Fantasy").assertIsSelected()
        composeRule.onNodeWithText("Portrait").assertIsNotSelected()
    }

    @Test
    fun theResultsProBadgeOpensThePaywallOnceForADoubleTap() {
        kotlinx.coroutines.runBlocking { component.aiAvatarsRepository.getPresetTheme("Portrait") }
        open("TalneRixDestination?image1_uri=" + Uri.encode(photo().toString()) + "&presetModel=PULID&preset_name=Portrait%201")
        waitUntil { shows("PRO") }
        // The tree's ComposedModifierLambda click: the second tap, right after the first, is dropped.
        composeRule.onNodeWithText("PRO").performTouchInput { click(); click() }
        waitUntil { route().startsWith("PurchaseSubscriptionDestination") }
        val paywalls = navController.currentBackStack.value.count { it.destination.route.orEmpty().startsWith("PurchaseSubscriptionDestination") }
        assertEquals(1, paywalls)
    }

    @Test
    fun aGenerateTappedOfflineRunsOnceTheConnectionIsBack() {
        premiumUser()
        kotlinx.coroutines.runBlocking { component.aiAvatarsRepository.getPresetTheme("Portrait") }
        open("TalneRixDestination?image1_uri=" + Uri.encode(photo().toString()) + "&presetModel=PULID&preset_name=Portrait%201")
        waitUntil { composeRule.onAllNodesWithContentDescription("Your AI avatar").fetchSemanticsNodes().isNotEmpty() && !shows("Creating your avatar…") }
        val usage = component.aiAvatarsUsageManager.usageStore
        assertEquals(1, usage.getUsageCount())
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        val network = connectivity.activeNetwork!!
        val setOnline = { online: Boolean ->
            composeRule.runOnUiThread {
                shadowOf(connectivity).setDefaultNetworkActive(online)
                shadowOf(connectivity).networkCallbacks.toList().forEach { if (online) it.onAvailable(network) else it.onLost(network) }
            }
            idle()
        }
        setOnline(false)
        // Offline, the tap is queued; the avatar is made when the connection returns.
        composeRule.onNodeWithText(context.getString(tap.photo.boost.restoration.R.string.avatars_generate)).performClick()
        idle()
        assertEquals(1, usage.getUsageCount())
        setOnline(true)
        waitUntil { usage.getUsageCount() == 2 && !shows("Creating your avatar…") }
    }

    @Test
    fun backWhileTheAvatarIsMadeAsksFirstThenStayKeepsItAndLeaveCloses() {
        kotlinx.coroutines.runBlocking { component.aiAvatarsRepository.getPresetTheme("Portrait") }
        open("TalneRixDestination?image1_uri=" + Uri.encode(photo().toString()) + "&presetModel=PULID&preset_name=Portrait%201")
        waitUntil { shows("Creating your avatar…") }
        val back = { composeRule.runOnUiThread { composeRule.activity.onBackPressedDispatcher.onBackPressed() } }
        // The tree's avatars exit dialog (DialogContentLambda's avatars exit variant).
        back()
        idle()
        val title = context.getString(tap.photo.boost.restoration.R.string.ai_avatars_exit_without_save_dialog_title)
        composeRule.onNodeWithText(title).assertExists()
        composeRule.onNodeWithText("Stay").performClick()
        idle()
        assertEquals(false, shows(title))
        assertEquals(true, route().startsWith("TalneRixDestination"))
        back()
        idle()
        composeRule.onNodeWithText("Leave").performClick()
        idle()
        assertEquals(false, route().startsWith("TalneRixDestination"))
    }

    @Test
    fun aCouplePresetTakesAPhotoOfEachPersonAndGeneratesFromBoth() {
        component.photoExamplesPreferences.markShown()
        openTheme("Portrait")
        waitUntil { shows("Portrait couple") }
        composeRule.onNodeWithText("Portrait couple").performClick()
        idle()
        assertEquals("TalneRixCoupleSelectionDestination/{presetName}", route())
        // The couple screen's body (ToolSlotContent index 4): the info over the couple preset's picture.
        composeRule.onNodeWithText(context.getString(tap.photo.boost.restoration.R.string.ai_avatars_couple_selection_info)).assertExists()
        for ((slot, picked) in listOf("Person 1" to photo(), "Person 2" to photo("second.png", Color.rgb(200, 90, 60)))) {
            composeRule.onNodeWithText(slot).performClick()
            idle()
            assertEquals(true, route().startsWith("MediaPickerDestination"))
            pick(picked)
            idle()
        }
        composeRule.onNodeWithText("Generate").performClick()
        waitUntil { composeRule.onAllNodesWithContentDescription("Your AI avatar").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(true, route().startsWith("TalneRixDestination"))
        // The server got both photos (the second as the run's extra id) and put them side by side.
        val jobs = server.transformations
        val job = jobs.startedJobs.single()
        assertEquals("dreamo", job.service)
        val extraId = (job.args["extra_ids"] as List<*>).single().toString()
        val widths = listOf(job.id, extraId).map { javax.imageio.ImageIO.read(jobs.upload(it)!!.bytes!!.inputStream()).width }
        assertEquals(widths.sum(), javax.imageio.ImageIO.read(job.files.single()).width)
    }

    @Test
    fun aCoupleOfAFreeUserPastTheDaysAvatarsGetsTheLimitDialogInsteadOfAGeneration() {
        component.photoExamplesPreferences.markShown()
        openTheme("Portrait")
        waitUntil { shows("Portrait couple") }
        composeRule.onNodeWithText("Portrait couple").performClick()
        idle()
        for ((slot, picked) in listOf("Person 1" to photo(), "Person 2" to photo("second.png", Color.rgb(200, 90, 60)))) {
            composeRule.onNodeWithText(slot).performClick()
            idle()
            pick(picked)
            idle()
        }
        val usage = component.aiAvatarsUsageManager
        while (usage.usageStore.getUsageCount() < 3) usage.registerUsage()
        // ShareIntentHandler kind 0's Continue: the usage check opens the free limit dialog, nothing is generated.
        composeRule.onNodeWithText("Generate").performClick()
        waitUntil { route().startsWith("LimitErrorDestination") }
        assertEquals(0, server.transformations.startedJobs.size)
    }

    @Test
    fun theCouplesSlotShowsThePhotoExamplesFirstWhileTheyAreDue() {
        openTheme("Portrait")
        waitUntil { shows("Portrait couple") }
        composeRule.onNodeWithText("Portrait couple").performClick()
        idle()
        composeRule.onNodeWithText("Person 1").performClick()
        idle()
        // ScreenEntry.onContinueClicked: the examples win over the picker while they are due.
        assertEquals("PhotoExamplesDestination", route())
        composeRule.onNodeWithText("Continue").performClick()
        // Their Continue comes back as the couple entry's result: ContinueClickedEffect opens the picker and clears it.
        waitUntil { route().startsWith("MediaPickerDestination") }
        assertEquals(null, navController.previousBackStackEntry!!.savedStateHandle.get<Boolean>("ArgumentsFromPhotoExamples_CONTINUE_CLICKED"))
        pick(photo())
        idle()
        assertEquals("TalneRixCoupleSelectionDestination/{presetName}", route())
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp") // the share screen's Other in sight
    fun aiStyleRestylesThePhotoOfAPremiumUserWhoSharesAndSavesItThenComparesBeforeAndAfter() {
        premiumUser()
        open("ZalriToDestination?image=" + Uri.encode(photo().toString()) + "&source_location=home_screen")
        // The tree's AI style screen (AiFeatureEntry kind 1).
        composeRule.onNodeWithText("AI styles").assertExists()
        composeRule.onNodeWithText("Apply style").assertExists()
        waitUntil { TransformationCountPreferences(component.sharedPreferences, "ZALRI_TO_TRANSFORMATION_COUNT").transformationCount == 1 }
        // The result opens the share screen (SaveDestination: the first commit's ScreenNavEntry kind 1), as the first
        // commit's AI style save (ActionCollector kind 3, "AI_STYLE") does.
        waitUntil { route() == app.destinations.AppDestination(14).route() }
        assertEquals("AI_STYLE", navController.currentBackStackEntry?.arguments?.getString("transformationAnalyticsName"))
        composeRule.onNodeWithText("Other").performClick()
        idle()
        assertEquals(android.content.Intent.ACTION_CHOOSER, shadowOf(composeRule.activity).nextStartedActivity.action)
        composeRule.onNodeWithText("Save").performClick()
        waitUntil { shows("Saved to your photos") }
        // Back on the style screen, the photo and its result side by side (before and after).
        composeRule.runOnUiThread { navController.popBackStack() }
        idle()
        composeRule.onNodeWithText("After").assertExists()
        composeRule.onNodeWithText("Before").assertExists()
    }

    @Test
    fun aiStyleOfAFreeUserOpensThePaywall() {
        open("ZalriToDestination?image=" + Uri.encode(photo().toString()) + "&source_location=home_screen")
        waitUntil { route().startsWith("PurchaseSubscriptionDestination") }
        assertEquals("ai_style", navController.currentBackStackEntry?.arguments?.getString("source_location"))
        assertEquals(0, TransformationCountPreferences(component.sharedPreferences, "ZALRI_TO_TRANSFORMATION_COUNT").transformationCount)
    }

    @Test
    fun aiStyleOfAFileThatIsNoImageOpensTheRetryDialog() {
        val notAnImage = Uri.fromFile(File(context.cacheDir, "notes.jpg").apply { writeText("not an image") })
        open("ZalriToDestination?image=" + Uri.encode(notAnImage.toString()) + "&source_location=home_screen")
        waitUntil { route().startsWith("RetryDestination") }
        idle()
        assertEquals("ai_style", navController.currentBackStackEntry?.arguments?.getString("requestId"))
        assertEquals(0, TransformationCountPreferences(component.sharedPreferences, "ZALRI_TO_TRANSFORMATION_COUNT").transformationCount)
    }

    @Test
    fun aiStylesChangePhotoAsksInItsDialogThenThePickedPhotoIsRestyled() {
        premiumUser()
        val notAnImage = Uri.fromFile(File(context.cacheDir, "notes.jpg").apply { writeText("not an image") })
        open("ZalriToDestination?image=" + Uri.encode(notAnImage.toString()) + "&source_location=home_screen")
        waitUntil { route().startsWith("RetryDestination") }
        composeRule.runOnUiThread { navController.popBackStack() }
        // The screen's Change photo goes through the first commit's IntentHandler kind 1 to the dialog's SimpleEntry.
        composeRule.onNodeWithText("Change photo").performClick()
        idle()
        assertEquals("ZalriToChangeImageDialogDestination", route())
        composeRule.onNodeWithText("Choose photo").performClick()
        idle()
        // IS_CONFIRMED on the AI style screen: AiFeatureEntry kind 1 opens the picker.
        val picker = shadowOf(composeRule.activity).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        composeRule.runOnUiThread {
            shadowOf(composeRule.activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(photo()))
        }
        // The first commit's ActionHandler kind 8 keeps the pick's read grant, then the photo is restyled.
        waitUntil { TransformationCountPreferences(component.sharedPreferences, "ZALRI_TO_TRANSFORMATION_COUNT").transformationCount == 1 }
    }
}
