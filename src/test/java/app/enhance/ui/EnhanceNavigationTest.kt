package app.enhance.ui

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import app.editor.ToolHostActivity
import app.editor.colorize.COLORIZE_DIALOG_ROUTE
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.destinations.AppDestination
import app.navigation.DestinationSpec.Companion.enhanceDialogRoute
import app.purchase.nav.startAppHost
import app.navargs.EditToolArguments
import app.coroutines.EnhancedImagesViewModel
import app.tool.intent.LowLightFix
import component.AppComponents
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import app.ads3.EnhanceViewModel as LoadingViewModel
import app.integrity.result.IntegrityErrorType
import app.integrity.result.IntegrityException
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.backend.BackendServer
import standin.backend.BackendStandIn
import tap.photo.boost.restoration.features.base_transformation.data.service.TransformationForegroundService
import tap.photo.boost.restoration.run.GalleryProvider

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnhanceNavigationTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var gallery: GalleryProvider
    private lateinit var server: BackendServer
    private val setUp = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ToolHostActivity::class.java))
                shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                registerFirebaseComponents()
                com.google.firebase.FirebaseApp.initializeApp(app)
                server = BackendServer(0)
                System.setProperty(BackendStandIn.URL_PROPERTY, server.url)
                gallery = Robolectric.setupContentProvider(GalleryProvider::class.java, "media")
                gallery.open(File(app.cacheDir, "gallery"))
                gallery.addImages(photos())
                base.evaluate()
            }
        }
    }
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(setUp).around(composeRule)

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendStandIn.URL_PROPERTY)
        // FileProvider keeps the roots of the first data dir it served in a static cache; each test has its own data dir.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * What the libraries' manifests declare and this build's manifest does not yet: Firebase's
     * component registrars (Crashlytics reports a result with unexpected args), collection off.
     */
    private fun registerFirebaseComponents() {
        val registrars = listOf(
            "com.google.firebase.crashlytics.CrashlyticsRegistrar", "com.google.firebase.sessions.FirebaseSessionsRegistrar",
            "com.google.firebase.installations.FirebaseInstallationsRegistrar", "com.google.firebase.datatransport.TransportRegistrar",
            "com.google.firebase.FirebaseCommonKtxRegistrar",
        )
        val service = android.content.pm.ServiceInfo().apply {
            packageName = app.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = android.os.Bundle().apply { registrars.forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") } }
        }
        shadowOf(app.packageManager).addOrUpdateService(service)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            android.os.Bundle().apply {
                putBoolean("firebase_crashlytics_collection_enabled", false)
                putBoolean("firebase_sessions_enabled", false)
            }
    }

    /** A blurry portrait, and a file named like a photo that holds no picture. */
    private fun photos(): File {
        val folder = File(app.cacheDir, "Camera").apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.rgb(40, 90, 160))
            drawOval(60f, 70f, 240f, 304f, Paint().apply { color = Color.rgb(224, 172, 140) })
            // Eyes where a face's landmarks put them in that oval.
            drawOval(109f, 163f, 127f, 173f, Paint().apply { color = Color.rgb(30, 20, 20) })
            drawOval(173f, 163f, 191f, 173f, Paint().apply { color = Color.rgb(30, 20, 20) })
        }
        File(folder, "portrait.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(folder, "broken.png").writeText("not a picture")
        return folder
    }

    private lateinit var navController: NavHostController
    private lateinit var component: AppComponent

    /** The enhance dialog (the first commit's ScreenDestinationRenderer variant 0) on the app's nav host, over its first screen. */
    private fun openEnhanceDialog(name: String) {
        component = AppComponents.of(app)
        navController = startAppHost(composeRule, component, enhanceDialogRoute(gallery.uriOf(name)!!, "Camera", "home"), overStart = true)
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText("Enhance")).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun waitForText(text: String) =
        composeRule.waitUntil(60_000) { composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** The result's tool bar once the portrait's face is found (off the main thread): Beautify joins it and moves Edit. */
    private fun waitForBar() {
        waitForText("Bokeh")
        waitForText("Beautify")
    }

    @Test
    fun aPhotoIsEnhancedOnTheServerAndShownBeforeAndAfter() {
        openEnhanceDialog("portrait.png")

        // A free user's start asks for the enhance interstitial first (the first commit's BackgroundTask kind 2, by the ad
        // placement switch); with none ready (the dialog's loaded one dropped) it is logged and the run goes on.
        composeRule.runOnIdle { component.interstitialAdManager.interstitialAd = null }
        composeRule.onNodeWithText("Enhance").performClick()
        val log = component.analytics as analytics2.AnalyticsLog
        assertTrue(synchronized(log) { log.events.toList() }.any { it.first == "ad_not_ready" && it.second?.get("source") == "BEFORE_ENHANCE" })
        // The loading screen's loader bar (u1_2.o over the first commit's progressUpdateJob); its completion opens the
        // result (app/enhance2/LoaderStateObserver).
        composeRule.waitUntil(20_000) {
            composeRule.onAllNodes(androidx.compose.ui.test.SemanticsMatcher.keyIsDefined(androidx.compose.ui.semantics.SemanticsProperties.ProgressBarRangeInfo))
                .fetchSemanticsNodes().isNotEmpty()
        }
        waitForText("After")

        val entry = navController.currentBackStackEntry!!
        assertTrue(entry.destination.route!!.startsWith("EnhancedImagesDestination"))
        val after = Uri.parse(entry.arguments!!.getString("after"))
        val result = BitmapFactory.decodeFile(after.path)
        // The server's enhance upscales the photo.
        assertTrue("result ${result.width}x${result.height}", result.width > 300)
        assertNotEquals(gallery.uriOf("portrait.png").toString(), entry.arguments!!.getString("before"))
        // The server reports the low light it applied to an "auto" request: the result opens with Low light on.
        assertEquals(true, resultViewModel().toolsStateManager.toolStates[LowLightFix.INSTANCE])
        // The run is counted: the next enhance of a free user comes with an ad.
        assertEquals(1, app.getSharedPreferences("${app.packageName}_preferences", 0).getInt("ENHANCE_COUNT_KEY", 0))

        // Leaving the unsaved result asks first; "Stay" keeps it, "Leave" closes it (the enhance dialog closed
        // when the run began: back to the screen that opened it).
        composeRule.onNodeWithText("<").performClick()
        composeRule.onNodeWithText("Stay").performClick()
        composeRule.waitForIdle()
        assertEquals(AppDestination(0).route(), navController.currentDestination?.route)
        composeRule.onNodeWithText("<").performClick()
        composeRule.onNodeWithText("Leave").performClick()
        composeRule.waitForIdle()
        assertEquals("HostStart", navController.currentDestination?.route)
    }

    @Test
    fun aFailedRunOpensTheRetryDialogAndTryAgainStartsOver() {
        openEnhanceDialog("broken.png")
        val routes = mutableListOf<String>()
        composeRule.runOnIdle { navController.addOnDestinationChangedListener { _, destination, _ -> routes += destination.route!!.substringBefore('?').substringBefore('/') } }

        composeRule.onNodeWithText("Enhance").performClick()
        waitForText("Try again")
        composeRule.onNodeWithText("Try again").performClick()
        composeRule.waitUntil(20_000) { routes.count { it == "EnhanceLoadingDestination" } == 2 }

        // The enhance dialog (closed by the loading screen) comes back under the retry dialog and starts the enhance again.
        assertEquals(
            listOf(
                "EnhanceDialogDestination", "EnhanceLoadingDestination", "EnhanceDialogDestination", "RetryDestination",
                "EnhanceDialogDestination", "EnhanceLoadingDestination",
            ),
            routes,
        )
        // The retry runs through the first commit's app/enhance2/RetryCoroutine.kt, which logs it.
        assertTrue((component.analytics as analytics2.AnalyticsLog).events.any { it.first == "enhance_retry" })
    }

    @Test
    fun aFailedIntegrityCheckOpensItsDialogInPlaceOfTheLoadingScreen() {
        openEnhanceDialog("portrait.png")
        composeRule.onNodeWithText("Enhance").performClick()
        composeRule.waitUntil(20_000) { navController.currentDestination?.route == directions.RestorationNavigator.ENHANCE_LOADING_ROUTE }
        composeRule.waitForIdle()
        val loading = androidx.lifecycle.ViewModelProvider(
            navController.currentBackStackEntry!!.viewModelStore, androidx.lifecycle.ViewModelProvider.NewInstanceFactory(),
        )[LoadingViewModel::class.java]
        // The run's failure as the loading screen's view model gets it when the device can't be verified.
        val failure = IntegrityException(IntegrityErrorType.PlayStoreVersion)
        composeRule.runOnIdle { loading.handleEnhanceFailure("integrity", failure, true, false) }
        waitForText("Verification failed")
        composeRule.onNodeWithText("Open Google Play").performClick()
        composeRule.waitForIdle()
        // Closing the dialog leaves the failed run: back to the screen that opened the enhance dialog.
        assertEquals("HostStart", navController.currentDestination?.route)
    }

    @Test
    fun aFreeUserWhoUsedTheDaysEnhancesGetsThePaywallInsteadOfARun() {
        app.getSharedPreferences("${app.packageName}_preferences", 0).edit()
            .putLong("FREE_ENHANCE_USED_TIME_MS_KEY", System.currentTimeMillis()).putInt("FREE_ENHANCE_USED_COUNT_KEY", 20).commit()
        openEnhanceDialog("portrait.png")

        composeRule.onNodeWithText("Enhance").performClick()
        composeRule.waitForIdle()

        assertTrue(navController.currentDestination!!.route!!.startsWith("PurchaseSubscriptionDestination"))
        assertTrue(navController.currentBackStack.value.none { it.destination.route?.startsWith("EnhanceLoadingDestination") == true })
    }

    @Test
    fun enhanceWithoutAdsOpensThePaywallThatComesBackToTheDialog() {
        openEnhanceDialog("portrait.png")

        composeRule.onNodeWithText("Enhance without ads").performClick()
        composeRule.waitForIdle()

        val paywall = navController.currentBackStackEntry!!
        assertTrue(paywall.destination.route!!.startsWith("PurchaseSubscriptionDestination"))
        assertEquals("enhance", paywall.arguments!!.getString("source_location"))
        // Its close comes back to the dialog over the same photo.
        assertEquals(enhanceDialogRoute(gallery.uriOf("portrait.png")!!, "Camera", "home"), paywall.arguments!!.getString("backRoute"))
    }

    /** The before/after result of [photo] as an earlier enhance made it (no options on), with [moreArguments] of its route. */
    private fun openResult(photo: String, moreArguments: String = "") {
        val image = Uri.fromFile(File(app.cacheDir, "Camera/$photo"))
        // On the app's host (NavGraphHost): the result entry sends its routes through the app's navigator.
        component = AppComponents.of(app)
        val route = directions.EnhancedImagesRoutes.buildEnhancedImagesRoute(image, image, "r1", true, null, false, false, "sinca")
        navController = startAppHost(composeRule, component, route + moreArguments, overStart = true)
        // The interstitial, as the loading screen before the result loads it.
        composeRule.runOnIdle { component.interstitialAdManager.loadAd(composeRule.activity) {} }
        if (moreArguments.isEmpty()) waitForBar()
    }

    private fun resultViewModel() = androidx.lifecycle.ViewModelProvider(
        navController.currentBackStackEntry!!.viewModelStore, androidx.lifecycle.ViewModelProvider.NewInstanceFactory(),
    )[EnhancedImagesViewModel::class.java]

    /** Waits until no tool run of the result is under way (runs end on the main thread). */
    private fun waitForRunEnd() = composeRule.waitUntil(60_000) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        resultViewModel().colorizeHintMessage.value == null
    }

    @Test
    fun aResultOptionRunsTheEnhanceAgainWithItsArguments() {
        openResult("portrait.png")
        val first = resultViewModel().getResultImageUri()

        val events = (component.analytics as analytics2.AnalyticsLog).events
        composeRule.onNodeWithText("Colors").performClick()
        waitForRunEnd()
        val job = server.transformations.startedJobs.single()
        // A free user's option runs after the enhance interstitial (the first commit's step through DialogHost).
        assertTrue(events.toString(), events.any { it.first == "ad_impression" && it.second?.get("source") == "ENHANCE_DELAYED" })
        assertNotEquals("job ${job.args} ${job.status} ${job.error}", first, resultViewModel().getResultImageUri())

        assertEquals(true, job.args["restore"])
        assertEquals(false, job.args["lowlight"])
        // Back to the options the result came with: its image again, with no second run.
        composeRule.onNodeWithText("Colors").performClick()
        waitForRunEnd()
        composeRule.runOnIdle { assertEquals(first, resultViewModel().getResultImageUri()) }
        assertEquals(1, server.transformations.startedJobs.size)
    }

    @Test
    fun theShowEditArgumentOfHomesToolbarOpensTheResultOnItsEditTools() {
        // Home's toolbar (the first commit's ImageNavigationAction) opens the result with show_edit: its edit tools at once.
        openResult("portrait.png", "&show_edit=true")
        waitForText("Crop")
        composeRule.onNodeWithText("Bokeh").assertDoesNotExist()
        // The edit tools are where it started: the top bar's close asks whether to leave (the first commit's back, PresetAction kind 1).
        composeRule.onNodeWithText("<").performClick()
        waitForText("Stay")
        assertEquals("EnhancedImagesOnExitDestination", navController.currentDestination?.route)
    }

    @Test
    fun anEditToolOfTheResultOpensOnTheResultImageAfterTheEnhanceInterstitial() {
        openResult("portrait.png")
        val result = resultViewModel().getResultImageUri()

        composeRule.onNodeWithText("Edit").performClick()
        waitForText("Crop")
        val events = (component.analytics as analytics2.AnalyticsLog).events
        composeRule.onNodeWithText("Crop").performClick()
        // A free user sees the enhance interstitial first (DialogHost.showEnhanceInterstitialThen), then
        // AnalyticsEventAction's opener 0: crop over the photo's copy and the result.
        composeRule.runOnIdle {
            assertTrue(events.toString(), events.any { it.first == "ad_impression" && it.second?.get("source") == "ENHANCE_DELAYED" })
            val entry = navController.currentBackStackEntry!!
            assertTrue(entry.destination.route!!, entry.destination.route!!.startsWith("CropDestination"))
            @Suppress("DEPRECATION")
            assertEquals(result.toString(), entry.arguments?.get("afterImage")?.toString())
        }
    }

    @Test
    fun anEditToolsImagesHandedBackReplaceTheResultsImages() {
        openResult("portrait.png")
        val before = Uri.fromFile(File(app.cacheDir, "Camera/portrait.png").copyTo(File(app.cacheDir, "cropped-before.png")))
        val after = Uri.fromFile(File(app.cacheDir, "Camera/portrait.png").copyTo(File(app.cacheDir, "cropped-after.png")))
        // As a crop hands them back into the result's entry: the first commit's EditImageSaveCoroutine takes them.
        composeRule.runOnIdle {
            navController.currentBackStackEntry!!.savedStateHandle["ArgumentsFromEditTool_BEFORE_IMAGE_URI"] = before
            navController.currentBackStackEntry!!.savedStateHandle["ArgumentsFromEditTool_AFTER_IMAGE_URI"] = after
        }
        composeRule.waitUntil(20_000) { resultViewModel().getResultImageUri() == after }
        composeRule.runOnIdle {
            assertEquals(before, resultViewModel().getBeforeImageUri())
            val handle = navController.currentBackStackEntry!!.savedStateHandle
            assertEquals(null, handle.get<Uri>("ArgumentsFromEditTool_AFTER_IMAGE_URI"))
            assertEquals(null, handle.get<Uri>("ArgumentsFromEditTool_BEFORE_IMAGE_URI"))
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h800dp") // the phone of the start command: the Edit list's last row in sight
    fun theResultsColorizeLogsItsClickAndAsksAfterTheEnhanceInterstitial() {
        openResult("portrait.png")
        val events = (component.analytics as analytics2.AnalyticsLog).events
        composeRule.onNodeWithText("Edit").performClick()
        waitForText("Colorize")
        composeRule.onNodeWithText("Colorize").performClick()
        // As the first commit's result handler: the click with its location, then (the free colorization left) the
        // interstitial and the colorize question.
        repeat(50) { if (navController.currentDestination?.route != COLORIZE_DIALOG_ROUTE) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        composeRule.runOnIdle {
            assertEquals(events.toString(), COLORIZE_DIALOG_ROUTE, navController.currentDestination?.route)
            assertTrue(events.toString(), events.any { it.first == "colorize_click" && it.second?.get("location") == "enhance_tools" })
            assertTrue(events.toString(), events.any { it.first == "ad_impression" && it.second?.get("source") == "ENHANCE_DELAYED" })
        }
        // Its yes colorizes the result on the server (the entry's ResultEffect over CLICKED_YES) and opens the colorize tool.
        composeRule.onNodeWithText("Yes").performClick()
        composeRule.waitUntil(20_000) {
            // Robolectric only records the transformation service's start.
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == TransformationForegroundService::class.java.name }?.let {
                Robolectric.buildService(TransformationForegroundService::class.java, it).create().startCommand(0, 1)
            }
            shadowOf(android.os.Looper.getMainLooper()).idle()
            navController.currentDestination?.route == "ColorizeDestination/{image}/{b_w_image}"
        }
    }

    private fun darkPixels(image: Uri): Int {
        val bitmap = BitmapFactory.decodeFile(image.path)
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return pixels.count { Color.red(it) + Color.green(it) + Color.blue(it) < 240 }
    }

    @Test
    fun beautifyEyesEnlargesTheEyesOfTheFaceAndOffGivesTheResultBack() {
        openResult("portrait.png")
        val first = resultViewModel().getResultImageUri()

        composeRule.onNodeWithText("Beautify").performClick()
        composeRule.onNodeWithText("Eyes").performClick()
        waitForRunEnd()
        val beautified = resultViewModel().getResultImageUri()
        assertNotEquals(first, beautified)
        // The eyes (the dark pixels) are larger on the makeup engine's photo.
        assertTrue("${darkPixels(first)} -> ${darkPixels(beautified)}", darkPixels(beautified) > darkPixels(first) * 1.1)

        composeRule.onNodeWithText("Eyes").performClick()
        waitForRunEnd()
        composeRule.runOnIdle { assertEquals(first, resultViewModel().getResultImageUri()) }
    }

    @Test
    fun savingAResultWritesItIntoTheGalleryAndOpensTheSavedScreen() {
        openResult("portrait.png")
        val gallerySize = { app.contentResolver.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count } }
        val before = gallerySize()

        // A free user's first Save offers the paywall first ("first_save"), the save kept pending; back from it, the
        // save goes on to the share screen (SaveDestination: the first commit's ScreenNavEntry kind 1), the free user's
        // note over the picture, and its Save saves through the first commit's save view model.
        composeRule.onNodeWithText("Save").performClick()
        composeRule.waitForIdle()
        assertEquals("first_save", navController.currentBackStackEntry!!.arguments!!.getString("source_location"))
        // Its Close (shown after a delay) goes back to the result (the paywall route's onOpenDirections 3), not home.
        composeRule.waitUntil(60_000) { composeRule.mainClock.advanceTimeBy(500); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); composeRule.onAllNodes(androidx.compose.ui.test.hasContentDescription("Close")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onAllNodes(androidx.compose.ui.test.hasContentDescription("Close"))[0].performClick()
        waitForText("Made with the app")
        assertEquals(AppDestination(14).route(), navController.currentDestination?.route)
        composeRule.onNodeWithText("Save").performClick()
        waitForText("Saved to your photos")
        // The save is counted (the post-save ad and the first-save event read the count).
        assertEquals(1, app.getSharedPreferences("${app.packageName}_preferences", 0).getInt("SAVE_COUNT_KEY", 0))

        assertEquals(before + 1, gallerySize())
        val saved = Uri.parse(navController.currentBackStackEntry!!.arguments!!.getString("savedImageContentUri"))
        val picture = app.contentResolver.openInputStream(saved)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(300, picture.width)

        // The share screen after the save: its targets, and its Done asks for the in-app review and goes home.
        composeRule.onNodeWithText("Instagram").assertExists()
        composeRule.onNodeWithText("Enhance another photo").assertExists()
        val review = component.onboarding.appReviewManager as standin.review.InAppReviewStandIn
        assertTrue(review.isPrepared)
        composeRule.onNodeWithText("Done").performClick()
        composeRule.waitForIdle()
        assertEquals(1, review.launchCount)
        assertTrue(navController.currentDestination!!.route!!.startsWith("HomeScreenDestination"))
    }

    @Test
    fun aLaterSaveOffersAFreeUserTheHighQualitySaveThroughThePaywall() {
        // Not the first save: the result's save upsell (EnhanceIntentHandler's PlusCheck; PremiumUpsellComponents.UpsellDialog).
        app.getSharedPreferences("${app.packageName}_preferences", 0).edit().putInt("SAVE_COUNT_KEY", 1).commit()
        openResult("portrait.png")
        composeRule.onNodeWithText("Save").performClick()
        waitForText("Save without ads")
        // Its upgrade, the first commit's DispatchFunction kind 12: the paywall from the high-quality save.
        composeRule.onNodeWithText("Save without ads").performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        composeRule.waitForIdle()
        assertEquals("save_enhance_high_quality", navController.currentBackStackEntry!!.arguments!!.getString("source_location"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp") // the phone of the start command: Other in sight
    fun theShareScreensOtherOptionSharesThePictureThroughTheSystemSheet() {
        component = AppComponents.of(app)
        val image = Uri.fromFile(File(app.cacheDir, "Camera/portrait.png"))
        startAppHost(composeRule, component, saveRoute(image, transformationtype.TransformationType.ENHANCE, showAd = false))
        waitForText("Made with the app")

        // Other is the first commit's share option (LayoutLambda variant 1, ShareSheet.ShareOption).
        composeRule.onNodeWithText("Other").performClick()
        composeRule.waitForIdle()
        val chooser = shadowOf(composeRule.activity).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        // Through the app's file provider: a file:// address handed to another app throws on the device.
        val stream = send.getParcelableExtra<Uri>(android.content.Intent.EXTRA_STREAM)!!
        assertEquals("content://${app.packageName}/cache/Camera/portrait.png", stream.toString())
    }

    @Test
    fun theShareScreensNoteOpensThePaywallFromTheShareScreen() {
        component = AppComponents.of(app)
        val image = Uri.fromFile(File(app.cacheDir, "Camera/portrait.png"))
        val host = startAppHost(composeRule, component, saveRoute(image, transformationtype.TransformationType.ENHANCE, showAd = false))
        waitForText("Made with the app")

        // A free user's note goes to the paywall through the entry's PaywallDirections (openPurchase, the app's navigator).
        composeRule.onNodeWithText("Made with the app").performClick()
        composeRule.waitForIdle()
        val paywall = host.currentBackStackEntry!!
        assertTrue(paywall.destination.route!!.startsWith("PurchaseSubscriptionDestination"))
        assertEquals("share_screen", paywall.arguments!!.getString("source_location"))
        assertEquals("watermark", paywall.arguments!!.getString("triggerSource"))
    }

    @Test
    fun cancellingARunningEnhanceAsksFirst() {
        openResult("portrait.png")
        composeRule.runOnIdle { navController.navigate(ENHANCE_CANCEL_ROUTE) }
        val below = { navController.previousBackStackEntry!!.savedStateHandle.get<Boolean>(EditToolArguments.CANCEL_ENHANCING) }

        // "Keep enhancing" closes the question and leaves the run alone.
        composeRule.onNodeWithText("Keep enhancing").performClick()
        composeRule.waitForIdle()
        assertEquals(AppDestination(0).route(), navController.currentDestination?.route)
        assertEquals(null, navController.currentBackStackEntry!!.savedStateHandle.get<Boolean>(EditToolArguments.CANCEL_ENHANCING))

        // "Stop" tells the screen below to stop its run.
        composeRule.runOnIdle { navController.navigate(ENHANCE_CANCEL_ROUTE) }
        composeRule.onNodeWithText("Stop enhancing?").assertExists()
        composeRule.runOnIdle { assertEquals(null, below()) }
        composeRule.onNodeWithText("Stop").performClick()
        composeRule.waitForIdle()
        assertEquals(AppDestination(0).route(), navController.currentDestination?.route)
        assertEquals(true, navController.currentBackStackEntry!!.savedStateHandle.get<Boolean>(EditToolArguments.CANCEL_ENHANCING))
    }
}
