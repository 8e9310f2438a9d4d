package app.di

import analytics2.Analytics
import app.preview.getTheme
import analytics2.AnalyticsLog
import org.koin.core.module.dsl.viewModel
import analytics.PurchaseAnalyticsManager
import analytics.NordeVexAnalytics
import analytics.AnalyticsViewModel as ScreensAnalyticsViewModel
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.network.calladapter.CallAdapterFactory
import app.remoteconfig.RemoteConfig
import avatars.AiAvatarsConverters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import devconfig.PreferenceStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.coroutine.runMediaSync
import okhttp3.OkHttpClient
import provider.RemoteConfigProvider
import remoteconfig.RemoteConfigInitializeListener
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import tap.photo.boost.restoration.common.moshi.JSONObjectAdapter
import tap.photo.boost.restoration.common.moshi.UriAdapter
import tap.photo.boost.restoration.features.ai_avatars.data.db.TalneRixDatabase
import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase
import tap.photo.boost.restoration.purchase_rtdn.core.PurchaseRtdnWorker

/**
 * The app's singleton dependency graph as the running program builds it: every object is made once,
 * on first use, from the objects above it. The tree's generated graph (app/di/AppModule.kt,
 * app/di2) names the same objects behind Dagger's switching providers; it stays out of the build.
 * Each feature adds the objects its screens and workers need, one `by lazy` line each.
 */
class AppComponent(context: Context) : dagger.hilt.internal.GeneratedComponent, rtdn.RtdnWorkerEntryPoint {
    val appContext: Context = context.applicationContext

    // part nav: the screens' view models that hiltViewModel() gives the nav entries (in place of Hilt's
    // multibindings). Each part adds its own in its block: `init { hiltViewModels[X::class.java] = { xViewModel(it) } }`.
    val hiltViewModels = LinkedHashMap<Class<*>, (androidx.lifecycle.SavedStateHandle) -> androidx.lifecycle.ViewModel>()
    // The nav host's graphs (in place of the Dagger module's navGraphEntries): each graph class with its graph and
    // its entries. A part moving a graph onto the first-commit host adds, in its block:
    // `init { navGraphs[X::class.java] = X(startDestination); navGraphEntries[X::class.java] = setOf(entry, ...) }`.
    val navGraphs = LinkedHashMap<Class<*>, app.navigation.graphs.NavHostGraph>()
    val navGraphEntries = LinkedHashMap<Class<*>, Set<app.navigation.destinations.NavDestinationSpec>>()

    // part F: editor tools (jobs 16-25): their result files, engines and resolution
    val toolTemporaryFileSaver by lazy { storage.TemporaryFileSaver(kotlinx.coroutines.Dispatchers.IO, lazy { java.io.File(appContext.cacheDir, "temporary_transformations") }) }
    val toolPermanentFileSaver by lazy { media.PermanentFileSaver(kotlinx.coroutines.Dispatchers.IO, lazy { java.io.File(appContext.filesDir, "transformations") }) }
    val toolResolutionProvider by lazy { media.ResolutionProvider() }
    val sharpenEngine by lazy { app.sharpen.engine.SharpenEngine() }
    val smoothEngine by lazy { app.background.tasks.SmoothEngine() }
    val blurEngine by lazy { app.beforeafter.BlurEngine(appContext) }
    val miganInpainter by lazy { app.inpainting.MiganInpainter(appContext, ioDispatcher, kotlinx.coroutines.Dispatchers.Default) }
    val landmarkDetector by lazy { detection.LandmarkDetector(appContext, kotlinx.coroutines.Dispatchers.Default) }
    // The tools' graphs, entries and view models on the nav host (app/editor/EditorToolGraphs.kt).
    init { app.editor.registerEditorTools(this) }

    // part K: core
    // Dispatchers and the application scope (AppProviders.getIoDispatcher / getDefaultDispatcher / createScope).
    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO
    val defaultDispatcher: CoroutineDispatcher get() = Dispatchers.Default
    val mainDispatcher: CoroutineDispatcher get() = Dispatchers.Main
    val applicationScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    // The app's one SharedPreferences file (AppProviders.getPreferences) and the holders over it,
    // which differ only by their kind (AppModule's preferenceStoreN() / prefsHolderN()).
    val sharedPreferences: SharedPreferences by lazy {
        appContext.getSharedPreferences("${appContext.packageName}_preferences", Context.MODE_PRIVATE)
    }
    fun preferenceStore(kind: Int): PreferenceStore = PreferenceStore(sharedPreferences, kind)
    fun prefsHolder(kind: Int): com.google.firebase.messaging.w_2 = com.google.firebase.messaging.w_2(sharedPreferences, kind)

    // Remote Config (the stand-in in stubs/) and the listener the startup completes once it is active.
    // Its defaults are the app's XML resource, as the first commit's AppProviders.getRemoteConfig (out) sets them.
    val firebaseRemoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().also { it.setDefaultsAsync(tap.photo.boost.restoration.R.xml.remote_config_defaults) }
    }
    val remoteConfig: RemoteConfig by lazy { RemoteConfig(firebaseRemoteConfig) }
    val remoteConfigProvider: RemoteConfigProvider by lazy { RemoteConfigProvider(firebaseRemoteConfig) }
    val remoteConfigInitializeListener by lazy { RemoteConfigInitializeListener() }

    val analytics: Analytics by lazy { AnalyticsLog() }

    // Network: Moshi with the app's adapters (AppModule.moshiAdapters), one OkHttpClient whose last
    // interceptor points the code's placeholder hosts at the back-end stand-in, Retrofit per base URL.
    val moshi: Moshi by lazy { Moshi.Builder().add(UriAdapter).add(JSONObjectAdapter).build() }
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            // The first commit's integrity token on the requests that ask for one (header X-Requires-Integrity-Token),
            // and a new token when the server answers such a request with 401.
            .addInterceptor(integrity.IntegrityTokenInterceptor(integrityChecker, preferenceStore(0)))
            .authenticator(integrity.IntegrityTokenAuthenticator(integrityChecker, analytics))
            .addInterceptor(standin.backend.BackendRedirect())
            .build()
    }
    fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(CallAdapterFactory(0))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    // Room
    val mainDatabase: MainDatabase by lazy {
        Room.databaseBuilder(appContext, MainDatabase::class.java, "main_database").build()
    }
    val homeSectionDao get() = mainDatabase.homeSectionDao()
    val mediaFileDao get() = mainDatabase.mediaFileDao()
    val presetThemeDao get() = mainDatabase.presetThemeDao()
    val presetDao get() = mainDatabase.presetDao()
    val savedContentDao get() = mainDatabase.savedContentDao()
    val talneRixDatabase: TalneRixDatabase by lazy {
        Room.databaseBuilder(appContext, TalneRixDatabase::class.java, "talnerix_database")
            .addTypeConverter(AiAvatarsConverters(moshi))
            .build()
    }
    val talneRixDao get() = talneRixDatabase.getTalneRixDao()

    // part C: billing, premium status, purchase updates, web purchase, boosts
    val billingClientStateHolder by lazy { billingstate.BillingClientStateHolder() }
    val purchaseEvents by lazy { app.channel.EventChannelHolder() }
    val billingClientManager by lazy {
        billingclient.BillingClientManager(
            appContext, applicationScope, ioDispatcher, billing.BillingPurchaseListener(purchaseEvents), billingClientStateHolder,
        )
    }
    val premiumPurchaseManager by lazy {
        app.billing2.PremiumPurchaseManager(
            cache.BillingCache(
                appContext.getSharedPreferences("billing_purchased_products", Context.MODE_PRIVATE),
                appContext.getSharedPreferences("billing_excluded_products", Context.MODE_PRIVATE),
            ),
            analytics, preferenceStore(0), preferenceStore(0),
        )
    }
    val telteRelStore by lazy {
        telterel.TelteRelStore(app.util.dispatch.TypedHolder(lazy { appContext.getSharedPreferences("web_purchase", Context.MODE_PRIVATE) }))
    }
    val premiumStatus by lazy { premium2.PremiumStatus(applicationScope, premiumPurchaseManager, telteRelStore) }
    val loadingState by lazy { app.state.LoadingState() }
    val purchaseHandler by lazy { purchases.PurchaseHandler() }
    val toaster by lazy { toast.Toaster(appContext) }
    // The boost balance (the tree's local boost state provider), kept in the "boost_balance" file.
    val boostBalanceManager by lazy {
        PreferenceStore(appContext.getSharedPreferences("boost_balance", Context.MODE_PRIVATE), 0).let { store ->
            boost.BoostManager(applicationScope, intro.IntroducedPreferences(store), store)
        }
    }
    val boostRepository by lazy {
        boost.BoostRepository(
            // The user id: UserIdRepository's sources (advertising id, Firebase installation) don't run here.
            { standin.user.LocalUserIdProvider(sharedPreferences).getUserId() }, { premiumStatus.getPremiumState() },
            retrofit(boost.BoostRepository.BASE_URL).create(tap.photo.boost.restoration.common.billing.boost.remote.api.BoostService::class.java),
            boostBalanceManager,
        )
    }
    val purchaseUpdateHandler by lazy {
        app.feature.session.PurchaseUpdateHandler(
            applicationScope, billingClientManager, app.billing5.PurchaseAcknowledger(billingClientManager), premiumPurchaseManager,
            purchaseHandler, tap.photo.boost.restoration.purchase_rtdn.core.SubscriptionInfoUpdater(appContext),
            app.zenrono.PurchaseSessionData(), PurchaseAnalyticsManager(analytics), loadingState, inAppProductPurchaseEvents,
            boostRepository,
        )
    }
    // The home content (tools and their boost costs); the boost info lists what each tool costs.
    val mainRepository by lazy {
        app.avatars.jobs.MainRepository(
            retrofit("https://content.example/").create(tap.photo.boost.restoration.main_data.data.remote.api.MainService::class.java),
            com.google.firebase.messaging.w_2(sharedPreferences, 9), mainDatabase, homeSectionDao, presetThemeDao, presetDao,
            ioDispatcher, savedContentDao, appContext, user.UserGenderProvider(sharedPreferences),
            app.language.LocalizedStrings(appContext, remoteConfig, moshi, applicationScope, ioDispatcher),
            prefs.StringListPreference(remoteConfigProvider, sharedPreferences, "gpt_image_model", listOf("variant_a", "default"), "default", null),
            preferenceStore(5), moshi,
        )
    }
    val billingDependencies by lazy { app.ui.editor.BillingDependencies(appContext, applicationScope, purchaseUpdateHandler) }
    val firebaseMessagingManagerProvider = javax.inject.Provider<Any> { billingDependencies }
    val webPurchaseRepository by lazy {
        app.premium.PremiumManager(
            retrofit(app.premium.PremiumManager.BASE_URL)
                .create(tap.photo.boost.restoration.common.billing.web_purchase.service.EvmeZaService::class.java),
            telteRelStore,
        )
    }

    /**
     * Connects the store and hands its purchase updates to the purchase handler; each time the
     * store turns ready, the owned subscriptions and products are read again (the Application
     * calls this once at start).
     */
    fun startBilling() {
        applicationScope.launch {
            for (update in purchaseEvents.events) {
                purchaseUpdateHandler.processPurchases(update as app.billing.model.OnPurchaseModel, null, true)
            }
        }
        applicationScope.launch {
            billingClientStateHolder.isBillingServiceAvailable.collect { ready ->
                if (ready) {
                    purchaseUpdateHandler.queryPurchasesByType("subs")
                    purchaseUpdateHandler.queryPurchasesByType("inapp")
                }
            }
        }
        applicationScope.launch { for (event in billingClientManager.events.channel) analytics.track(event) }
        billingClientManager.addBillingClientListeners()
    }

    // The background work the Application configures WorkManager with (ZenroNoApp.workManagerConfiguration):
    // face scan of the device media, and the purchase-id upload worker's dependencies, which it
    // reads through EntryPointAccessors from this component.
    val mnnFaceDetector by lazy { app.face.mnn.MnnFaceDetector(appContext, app.home.loader.PerformanceConfig()) }
    val faceDetectionWorkerFactory by lazy {
        app.facedetection.FaceDetectionWorkerFactory(mediaFileDao, mnnFaceDetector, app.home.loader.PerformanceConfig())
    }
    val rtdnDependencies by lazy {
        rtdn.RtdnDependencies(appContext, okHttpClient, moshi, attributionId = { "" },
            baseUrl = { firebaseRemoteConfig.getString("rtdn_base_url") })
    }
    val purchaseRtdnWorkerFactory: androidx.work.WorkerFactory by lazy {
        object : androidx.work.WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: androidx.work.WorkerParameters) =
                if (workerClassName == PurchaseRtdnWorker::class.java.name) PurchaseRtdnWorker(appContext, workerParameters) else null
        }
    }
    override fun senders() = rtdnDependencies.senders()
    override fun identifierRepository() = rtdnDependencies.identifierRepository()
    override fun identifierCollector() = rtdnDependencies.identifierCollector()
    override fun errorReporter() = rtdnDependencies.errorReporter()
    // part B: onboarding, photo access, session-recording consent
    val onboarding by lazy {
        app.walkthrough.OnboardingComponent(appContext as android.app.Application, analytics, remoteConfigInitializeListener, applicationScope)
    }
    val showWalkthroughProvider by lazy {
        walkthrough.ShowWalkthroughProvider(kotlinx.coroutines.Dispatchers.IO, null, onboarding.walkthroughPreferences)
    }
    val reviewPreferences by lazy { app.review.ReviewPreferences(onboarding.preferences) }
    val uxCamAnalytics by lazy { app.analytics4.UxCamAnalytics(appContext) }
    val uxCamInitializer by lazy {
        app.analytics4.UxCamInitializer(
            uxCamAnalytics, app.remoteconfig2.RemoteConfigHolder(app.remoteconfig.RemoteConfig(onboarding.remoteConfig)),
            reviewPreferences,
        )
    }

    // What the Application's start reads (ZenroNoApp.onCreate): the user-info startup task and the
    // activity lifecycle callbacks its dispatcher forwards to (each feature may add its own here).
    val userInfoAnalyticsManager by lazy { userinfo.UserInfoAnalyticsManager() }
    val activityLifecycleCallbacks: MutableSet<android.app.Application.ActivityLifecycleCallbacks> = linkedSetOf()
    // part E: picker face check, enhance, result, save
    val talneRixMinFaceAreaRemoteValueProvider by lazy { remoteconfig.RemoteLongValueProvider(remoteConfigSourceE, "android_talne_rix_min_face_area") }
    val remoteConfigSourceE: remoteconfig.RemoteConfigSource by lazy { remoteconfig.RemoteConfigSource { key -> firebaseRemoteConfig.getLong(key) } }
    val transformationService by lazy { retrofit("https://api.enhance-service.example/").create(tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService::class.java) }
    val integrityTokenSource: app.integrity.api.IntegrityTokenSource by lazy { integrityTokenProvider }
    val userIdProvider: user.UserIdProvider by lazy { standin.user.LocalUserIdProvider(sharedPreferences) }
    val transformationTemporaryFileSaver by lazy { storage.TemporaryFileSaver(ioDispatcher, lazy { java.io.File(appContext.cacheDir, "temporary_images") }) }
    val photoExamplesPreferences by lazy { examples.PhotoExamplesPreferences(sharedPreferences) }
    val beautifyManager by lazy { app.makeup.BeautifyManager(appContext, landmarkDetector, transformationTemporaryFileSaver) }
    fun transformationRepositoryDependencies() = transformation.TransformationRepositoryDependencies(0).also { d -> d.baseUrlProvider = urlprovider.TransformationServiceBaseUrlProvider(serviceconfig.TransformationServiceConfig()); d.service = transformationService; d.imagePreparer = imageprep.TransformationImagePreparer().also { it.ioDispatcher = ioDispatcher; it.context = appContext; it.networkTypeProvider = module.ContextModule(appContext, 4) }; d.fileSaver = transformationTemporaryFileSaver; d.networkTypeProvider = module.ContextModule(appContext, 4); d.integrityManager = integrityTokenSource; d.requestIdProvider = requests.RequestIdProvider(1); d.userIdProvider = userIdProvider; d.maxAutoRetryProvider = retry.MaxAutoRetryRemoteValueProvider(remoteConfigSourceE) }
    fun transformationDurationManager(type: transformationtype.TransformationType, defaultMs: Int) = loader.TransformationLoaderDurationManager(type, prefs.PreferencesAccessor(sharedPreferences, 4), defaultMs)
    fun enhancePhotoEnhancer() = app.enhance.PhotoEnhancer(servicetype.TransformationServiceType.ENHANCE, transformationDurationManager(transformationtype.TransformationType.ENHANCE, 30000), false, transformationRepositoryDependencies())
    val freeLimitPrefs by lazy { app.render.FreeLimitPrefs(sharedPreferences) }
    val enhanceAdErrorManager by lazy { ads.EnhanceAdErrorManager(sharedPreferences, remoteconfig.RemoteLongValueProvider(remoteConfigSourceE, "android_max_consecutive_enhance_ad_skips")) }
    val dailyEnhanceLimitRemoteValue by lazy { remoteconfig.RemoteLongValueProvider(remoteConfigSourceE, "android_enhance_daily_limit") }
    // The NordeVex remote config (the real GrowthBook SDK; its features come from the back-end stand-in) and the remote flags read
    // through it. UserIdRepository finds the id that the stand-in user id provider keeps under its key,
    // so the repository's own sources (advertising id, Firebase installation) don't run.
    val nordeVexRemoteConfig by lazy {
        kotlinx.coroutines.runBlocking { userIdProvider.getUserId() }
        nordevex.NordeVexRemoteConfig(
            appContext, ioDispatcher, applicationScope, buildconfig.BuildConfig(config.BuildSettings.VERSION_CODE, ""), premiumStatus,
            app.user.UserIdRepository(appContext, ioDispatcher, preferenceStore(0)),
            nordevex.NordeVexStickyBucketService(nordevex.StickyBucketPreferences(sharedPreferences)), NordeVexAnalytics(analytics),
        )
    }
    fun <T : app.config.flags.RemoteValue> remoteValue(flag: T): T = flag.also {
        it.nordeVexConfig = nordeVexRemoteConfig
        it.defaultPreferences = sharedPreferences
        it.buildConfigType = buildconfig.BuildConfigType.RELEASE
    }
    val disableAdOnSecondEnhanceFlag by lazy { remoteValue(app.config.flags.DisableAdOnSecondEnhanceFlag()) }
    val userTypeProvider by lazy { user.UserTypeProvider(premiumStatus) }
    val adPlacementProvider by lazy { app.ads.AdPlacementProvider(premiumStatus) }
    @Suppress("DEPRECATION") val mediaSaver by lazy { app.gallery.MediaSaver({ android.os.Environment.getExternalStorageDirectory() }, appContext, ioDispatcher, performanceConfig, transformationTemporaryFileSaver) }

    // part G: AI features (styles, generation from a prompt, avatars, AI image, presets, preview)
    val analyticsDispatcher by lazy {
        app.analytics.remoteconfig.AnalyticsDispatcher(
            appContext, applicationScope, setOf(uxCamAnalytics), config.CommonAnalyticsConfig(),
            remoteConfigInitializeListener, firebaseRemoteConfig,
        )
    }
    val nsfwWordsProvider by lazy { remoteconfig.NsfwWordsProvider(firebaseRemoteConfig) }
    val customGenerationBoostCostProvider by lazy { remotevalues.CustomGenerationBoostCostProvider(firebaseRemoteConfig) }
    val inspiredPromptsProvider by lazy { remotevalues.InspiredPromptsProvider(firebaseRemoteConfig, moshi) }
    // The transformation repositories' dependencies (the DI's createTransformationRepositoryDependencies)
    // and one PhotoEnhancer a screen over them; integrity and the user id come from stand-ins.
    val transformationRepositoryDependencies by lazy {
        transformation.TransformationRepositoryDependencies(0).apply {
            baseUrlProvider = urlprovider.TransformationServiceBaseUrlProvider(serviceconfig.TransformationServiceConfig())
            service = retrofit("https://api.enhance-service.example/")
                .create(tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService::class.java)
            imagePreparer = imageprep.TransformationImagePreparer().also { it.ioDispatcher = ioDispatcher; it.context = appContext }
            fileSaver = storage.TemporaryFileSaver(ioDispatcher, lazy { java.io.File(appContext.cacheDir, "temporary_images") })
            networkTypeProvider = module.ContextModule(appContext, 4)
            integrityManager = integrityTokenProvider
            requestIdProvider = requests.RequestIdProvider(1)
            userIdProvider = standin.user.LocalUserIdProvider(sharedPreferences)
            maxAutoRetryProvider = retry.MaxAutoRetryRemoteValueProvider(
                object : remoteconfig.RemoteConfigSource { override fun getLong(key: String) = firebaseRemoteConfig.getLong(key) },
            )
        }
    }
    fun photoEnhancer(
        serviceType: servicetype.TransformationServiceType,
        transformationType: transformationtype.TransformationType,
        persistFile: Boolean = false,
    ) = app.enhance.PhotoEnhancer(
        serviceType,
        loader.TransformationLoaderDurationManager(transformationType, prefs.PreferencesAccessor(sharedPreferences), 30000),
        persistFile, transformationRepositoryDependencies,
    )
    internal fun zalriToViewModel(arguments: androidx.lifecycle.SavedStateHandle, navigate: (String) -> Unit) =
        app.zalrito.ZalriToViewModel(
            appContext, photoEnhancer(servicetype.TransformationServiceType.AI_STYLE, transformationtype.TransformationType.AI_STYLE),
            ioDispatcher, analyticsDispatcher, premiumStatus, app.ads.AdPlacementProvider(premiumStatus),
            app.comparison.ComparisonTooltipPreferences(sharedPreferences, "ZALRI_TO_COMPARISON_TOOLTIP_SHOWN"),
            app.navigation.ZalriToDirections(appContext, navigate),
            app.transformation.TransformationCountPreferences(sharedPreferences, "ZALRI_TO_TRANSFORMATION_COUNT"),
            app.save.FirstSavePreferences(sharedPreferences, "ZALRI_TO_FIRST_SAVE"),
            app.arguments.ZalriToArgumentsViewModel(arguments), app.image.InputImageAdjuster(ioDispatcher, appContext),
            app.screenshot.ScreenshotBlockConfigProvider(firebaseRemoteConfig),
        )
    fun aiImageViewModel(arguments: androidx.lifecycle.SavedStateHandle) = app.aiimage.AiImageViewModel(
        arguments,
        { model ->
            photoEnhancer(
                servicetype.TransformationServiceType.fromModel(if (model == "dreamo-couple") "dreamo" else model)
                    ?: throw IllegalArgumentException("AiImageArgumentsViewModel model $model is unknown"),
                transformationtype.TransformationType.AI_AVATAR,
            )
        },
        ::recordAiGeneration,
        app.comparison.ComparisonTooltipPreferences(sharedPreferences, "AI_IMAGE_COMPARISON_TOOLTIP_SHOWN"),
        analytics, nsfwWordsProvider, ::aiImagePresetGroups,
    )
    /** A finished AI result among the user's saved generations (saved_content, the me tab), its file kept in files/transformations. */
    suspend fun recordAiGeneration(source: android.net.Uri, result: java.io.File, model: String?, prompt: String?, title: String) {
        val kept = java.io.File(java.io.File(appContext.filesDir, "transformations").apply { mkdirs() }, result.name)
        kotlinx.coroutines.withContext(ioDispatcher) { result.copyTo(kept, true) }
        val id = savedContentRepository.saveContent(
            System.currentTimeMillis(), source.toString(), null, null, prompt, app.content.model.ContentType.IMAGE, null, null,
            servicetype.TransformationServiceType.fromModel(model), null, java.util.UUID.randomUUID().toString(), title.ifEmpty { null },
            null, null, null, false,
        )
        savedContentRepository.saveResultPaths(id, kept.path, "", emptyList())
        savedContentRepository.updateStatus(id, app.content.model.ContentStatus.Downloaded)
    }
    val talneRixService by lazy {
        retrofit("https://content.example/")
            .create(tap.photo.boost.restoration.features.ai_avatars.data.service.TalneRixService::class.java)
    }
    val aiAvatarsRepository by lazy { repository.AiAvatarsRepository(talneRixService, talneRixDao) }
    fun aiGenerationViewModel(arguments: androidx.lifecycle.SavedStateHandle, directions: directions.AiGenerationDirections) =
        app.wellevex.AiGenerationViewModel(
            inspiredPromptsProvider, boostBalanceManager,
            directions, arguments, nsfwWordsProvider, customGenerationBoostCostProvider,
        )
    /** The image preview's directions (its view model's and the share view model's): the app's navigator, home (where
     *  "Bring alive" returns), the paywall, the preview's destination (AppDestination kind 13) and the upgrade dialog. */
    val imagePreviewDirections by lazy {
        app.preview.ImagePreviewDirections(
            navigator, app.navigation.destination.DestinationConfig.HomeScreenDestination,
            navigation.purchase.PurchaseSubscriptionNavGraph(), app.destinations.AppDestination(13), app.navigation.DestinationSpec(5),
        )
    }
    fun imagePreviewViewModel(arguments: androidx.lifecycle.SavedStateHandle) =
        app.preview.ImagePreviewViewModel(
            appContext, ioDispatcher, premiumStatus, mediaSaver, toaster, adPlacementProvider, app.preview.nav.PreviewSavedStateHolder(arguments),
            mainRepository, boostBalanceManager, imagePreviewDirections, arguments, savedContentRepository, videoTransformationManager,
            transformationManager, a1.BillingChecker(sharedPreferences), onboarding.userGenderProvider,
        )
    fun presetsViewModel(arguments: androidx.lifecycle.SavedStateHandle, directions: navigation.PresetsDirections) =
        app.preload.PresetsViewModel(
            arguments, mainRepository, onboarding.userGenderProvider, boostBalanceManager, directions, ioDispatcher,
            preferences.BillingChecker(sharedPreferences), packUserPhotosProvider,
        )

    // part B: ads (job 7): ads consent, and the rewarded and interstitial ad managers over the ad network stand-in
    val consentManager by lazy { consent.ConsentManager(appContext) }
    val userPrefsHolder by lazy {
        app.ads.UserPrefsHolder(app.ads.SessionPrefs(sharedPreferences), preferences.UserSavePreferences(sharedPreferences))
    }
    val rewardedAdManager by lazy {
        app.rewardedads.RewardedAdManager(premiumStatus, analytics, consentManager, userPrefsHolder, applicationScope)
    }
    val interstitialAdManager by lazy {
        ads.InterstitialAdManager(premiumStatus, analytics, consentManager, userPrefsHolder, applicationScope)
    }
    // The first activity asks for the ads consent and sets up the ad networks' privacy flags.
    val adsStartupCallbacks by lazy {
        app.ads.AdsStartupCallbacks(
            applicationScope, ioDispatcher, consentManager, interstitialAdManager, rewardedAdManager,
            devices.TestDevices(), userPrefsHolder,
        )
    }
    init { activityLifecycleCallbacks += adsStartupCallbacks }

    // part A: the start (MainActivity, StartupViewModel, StartupNavigation) and the NavHost's navigator
    val navigator by lazy { app.navigation4.NavDestinationSender() }
    val firstLaunchState by lazy { app.launch.FirstLaunchState(sharedPreferences, config.BuildSettings) }
    val installReferrerManager by lazy { installreferrer.InstallReferrerManager(appContext) }
    val startupHandler by lazy { component.startupHandler(this) }
    val mainBillingHandler by lazy { storage.PermanentFileSaver(billingClientManager) }
    val startingGraphDestinationProvider by lazy { component.startingGraphDestinationProvider(this) }
    // The intent router (part nav): a shared image opens the enhance dialog, a web-purchase link activates the buyer's premium.
    val intentHandlerRedirectionsListener by lazy {
        app.navigation3.IntentRouter(
            applicationScope, navDestinationSender, app.navigation.DestinationSpec(1),
            app.navigation.destination.DestinationConfig.HomeScreenDestination, app.destinations.AppDestination(0),
            navigation.purchase.PurchaseSubscriptionNavGraph(), toaster, analyticsDispatcher, showWalkthroughProvider,
            webPurchaseRepository,
        )
    }


    // part D: the home content's background refresh (MainRepositoryWorker, in the Application's WorkManager factory)
    val mainRepositoryWorkerFactory by lazy {
        tap.photo.boost.restoration.main_data.data.repository.MainRepositoryWorkerFactory(mainRepository)
    }
    // part D: the gallery sync (media store -> media_files; it queues the face scan, FaceDetectionWorker), run when the picker opens
    val mediaSyncManager by lazy {
        app.coroutine.MediaSyncManager(mediaFileDao, mainDatabase, appContext, ioDispatcher, defaultDispatcher,
            app.home.loader.PerformanceConfig(), mnnFaceDetector, app.coroutine.VideoRepository(appContext, ioDispatcher))
    }
    fun syncMedia() = applicationScope.launch(ioDispatcher) { mediaSyncManager.runMediaSync() }
    // part D: the Me tab's generations (saved_content, paged)
    val aiVideoDirections by lazy { app.repository.AiVideoDirections(savedContentDao, mainDatabase) }
    // part D: settings (its view model's collaborators over the remote values and the app's preferences)
    fun settingsViewModel() = app.settings.SettingsViewModel(
        appContext, ioDispatcher, premiumStatus, config.BuildSettings, performanceConfig, consentManager,
        remoteconfig.RemoteConfigHolder(remoteConfig), web.BaseDomainConfig(remoteConfig), nsfwWordsProvider,
        app.session2.CollectionPreferences(appContext, config.BuildSettings), analytics,
        com.google.firebase.messaging.MixpanelRemoteValueProvider(remoteConfig), userIdProvider, app.settings.LanguageResolver(appContext),
    )


    // part settings: the settings view model for the nav entry's hiltViewModel() (ScreenNavEntry kind 0)
    init { hiltViewModels[app.settings.SettingsViewModel::class.java] = { settingsViewModel() } }
    // part share: the first commit's share view model, which ScreenNavEntry kind 1 asks for as its avatar previews
    init {
        hiltViewModels[app.share.ShareViewModel::class.java] = {
            app.share.ShareViewModel(app.preview.nav.PreviewSavedStateHandleHolder(it), mainRepository, boostBalanceManager, imagePreviewDirections)
        }
    }
    // part settings: the walkthrough's view model for ScreenNavEntry kind 3's hiltViewModel()
    init {
        hiltViewModels[app.walkthrough.WalkthroughViewModel::class.java] = {
            onboarding.walkthroughViewModelFactory().create(app.walkthrough.WalkthroughViewModel::class.java, androidx.lifecycle.viewmodel.CreationExtras.Empty)
        }
    }
    // part settings: the Play Integrity tokens (the first commit's provider over the Play Integrity stand-in), kept in
    // the app's preferences; every transformation run asks it (IntegrityTokenSource)
    val integrityChecker by lazy { app.integrity.IntegrityChecker(integrityTokenProvider) }
    val integrityTokenProvider by lazy {
        app.integrity.IntegrityTokenProvider(appContext, applicationScope, app.network.BaseDomainConfig(appContext),
            module.ContextModule(appContext, 4), com.google.firebase.messaging.w_2(sharedPreferences, 0), analytics, ioDispatcher)
    }
    // part settings: the forced-update graph (job 41) on the nav host: the first commit's ForceUpdateGraph with its one
    // entry on the dialog destination DestinationSpec kind 10 ("ForceUpdateDestination"), the merged DestinationScreen kind 9
    init {
        val forceUpdateDestination = app.navigation.DestinationSpec(10)
        navGraphs[app.navigation.forceupdate.ForceUpdateGraph::class.java] = app.navigation.forceupdate.ForceUpdateGraph(forceUpdateDestination)
        navGraphEntries[app.navigation.forceupdate.ForceUpdateGraph::class.java] = setOf(app.actions.DestinationScreen(9, forceUpdateDestination))
    }
    // part settings: the device's performance class from the first commit's provider (measured once by its calculator,
    // kept in "performance_prefs"), over the build's config (RemoteConfigReader: the report switch, no forced class)
    val performanceConfig by lazy {
        app.performance.PerformanceClassProvider(avatars.AiAvatarsRepository(appContext), appConfig, appContext, ioDispatcher, applicationScope)
    }
    val appConfig by lazy {
        remoteconfig.RemoteConfigReader(configmap.ConfigMap(mapOf(
            "DISABLE_PERFORMANCE_REPORT_KEY" to configmap.BuildValues(false, false, true),
            "FORCE_PERFORMANCE_CLASS_KEY" to configmap.BuildValues(-1, -1, -1),
        )))
    }
    // part settings: the integrity error dialog (an enhance run's IntegrityException) on the nav host: the first commit's
    // IntegrityErrorNavGraph with its one entry, the tree's DestinationScreen kind 10 on DestinationDescriptor index 0
    init {
        val integrityErrorDestination = app.navigation.destinations.DestinationDescriptor(0)
        navGraphs[navigation.integrity.IntegrityErrorNavGraph::class.java] = navigation.integrity.IntegrityErrorNavGraph(integrityErrorDestination)
        navGraphEntries[navigation.integrity.IntegrityErrorNavGraph::class.java] = setOf(app.actions.DestinationScreen(10, integrityErrorDestination))
    }

    // part H: background transformations: the uploader each run of the foreground service goes through
    val savedContentRepository by lazy { savedcontent.SavedContentRepository(mainDatabase, ioDispatcher) }
    val boostBalanceUpdateScheduler by lazy { boostbalance.BoostBalanceUpdateScheduler(boostRepository, applicationScope) }
    val transformationRepositoryFactory by lazy {
        repository.TransformationRepositoryFactory(
            appContext, transformationService,
            urlprovider.TransformationServiceBaseUrlProvider(serviceconfig.TransformationServiceConfig()),
            prefs.PreferencesAccessor(sharedPreferences, 4),
            media.TransformationMediaPreparer(appContext, ioDispatcher, imageprep.TransformationImagePreparer().also { it.ioDispatcher = ioDispatcher; it.context = appContext }),
            storage.PermanentTransformationFileSaver(appContext, transformationService, lazy { java.io.File(appContext.filesDir, "transformations") }),
            requests.RequestIdProvider(1), userIdProvider, retry.MaxAutoRetryRemoteValueProvider(remoteConfigSourceE),
            boostRepository, boostBalanceUpdateScheduler, savedContentRepository,
        )
    }
    // The managers the foreground service hands each run's events to (image and video), made on the main thread.
    val transformationNotificationManager by lazy { app.runtime.ContextCache(appContext) }
    val aiImageDefaultDurationProvider by lazy { duration.AiImageDefaultDurationProvider() }
    val transformationManager by lazy {
        app.transform.TransformationManager(
            appContext, ioDispatcher, preferenceStore(4), aiImageDefaultDurationProvider, analytics, savedContentRepository,
            transformationNotificationManager, a1.BillingChecker(sharedPreferences), mediaFileDao, preferenceStore(0),
        )
    }
    val videoTransformationManager by lazy {
        app.transformation.video.VideoTransformationManager(
            appContext, ioDispatcher, analytics,
            mivoViaUsageManager,
            savedContentRepository, transformationNotificationManager, preferenceStore(0),
        )
    }
    // part video: the AI video generations (this week's and all) and their limits (remote value video_generation_limits)
    val mivoViaUsageManager by lazy {
        app.usage.MivoViaUsageManager(
            app.usage.WeeklyUsageCounter(sharedPreferences, "AI_VIDEO_WEEKLY_USAGE_COUNT_KEY"), app.usage.TotalUsageCounter(sharedPreferences),
            premiumStatus,
        ) {
            runCatching {
                moshi.adapter(tap.photo.boost.restoration.common.firebase.remote_values.ai_video.MivoViaGenerationLimit::class.java)
                    .fromJson(remoteConfig.getRemoteString("video_generation_limits"))
            }.getOrNull()
        }
    }
    /** The AI video generation's view model (the tree's MivoViaTransformViewModel) for hiltViewModel(): its routes go out through the app's navigator. */
    fun mivoViaTransformViewModel(arguments: androidx.lifecycle.SavedStateHandle) = app.mivovia.flow.MivoViaTransformViewModel(
        appContext, photoEnhancer(servicetype.TransformationServiceType.AI_VIDEO, transformationtype.TransformationType.AI_VIDEO),
        ioDispatcher, arguments, analyticsDispatcher, premiumStatus, adPlacementProvider,
        app.review.MivoViaDirections(appContext) { route -> app.navigator.NavigatorActions.navigate(navigator, route) },
        mivoViaUsageManager, app.usage.tracking.CancelSessionStore(sharedPreferences),
        app.usage.tracking.CurrentMivoViaImageFileManager(appContext, lazy { java.io.File(appContext.cacheDir, "ai_video") }), toaster, moshi,
        app.collections.ScreenshotBlockConfig(app.screenshot.ScreenshotBlockConfigProvider(firebaseRemoteConfig)), nsfwWordsProvider,
    )
    init { hiltViewModels[app.mivovia.flow.MivoViaTransformViewModel::class.java] = { mivoViaTransformViewModel(it) } }
    // part H: video upscale (job 37): the upscale manager and the confirmation step's view model
    val videoUpscaleUsageManager by lazy {
        app.usage.MivoViaUsageManager(
            app.usage.WeeklyUsageCounter(sharedPreferences, "VIDEO_UPSCALE_WEEKLY_USAGE_COUNT_KEY"), app.usage.TotalUsageCounter(sharedPreferences),
        )
    }
    val upscaleTransformationManager by lazy {
        video.upscale.UpscaleTransformationManager(
            appContext, ioDispatcher, analytics, savedContentRepository, transformationNotificationManager, videoUpscaleUsageManager,
        )
    }
    fun videoUpscaleConfirmationViewModel(arguments: androidx.lifecycle.SavedStateHandle) =
        player.effects.VideoUpscaleConfirmationViewModel(
            arguments, premiumStatus, videoUpscaleUsageManager, upscaleTransformationManager, boostRepository,
        )
    // part home: home's view model (tabs, tool cards, selection actions, content) and the exporter
    val imageExporter by lazy {
        app.export.ImageExporter(
            { appContext.filesDir }, appContext, ioDispatcher, app.export.ByteBufferByPerformanceProvider(), toolPermanentFileSaver,
        )
    }
    fun homeViewModel(arguments: androidx.lifecycle.SavedStateHandle) = app.home.HomeViewModel(
        appContext, ioDispatcher, app.home.args.HomeArgs(arguments), mainRepository, gender.UserGenderProvider(sharedPreferences),
        photos.UserPhotosProvider(appContext.contentResolver), analytics,
        app.prefs.FlagPreferences(sharedPreferences, "PHOTO_EXAMPLES_SHOWN"), app.tooltips.GenderTooltipPrefs(sharedPreferences),
        app.home.tooltip.MeTooltipPreferences(sharedPreferences), savedContentRepository, consentManager,
        app.prefs.FlagPreferences(sharedPreferences, "STORAGE_PERMISSION_ASKED"), boostBalanceManager, adPlacementProvider,
        rewardedAdManager, imageExporter, savedContentRepository, toaster, a1.BillingChecker(sharedPreferences), prefsHolder(2),
        app.remoteconfig.HomeToolsVariantRemoteValue(remoteConfigProvider, sharedPreferences),
        app.remoteconfig.ToolsRemoteValues(preferenceStore(7), firebaseRemoteConfig), app.language.AppLanguageManager(appContext),
    )
    /** The AI tabs' view model (the first commit's): the avatar themes of the user's gender, fetched into Room as it starts. */
    fun talneRixHomeViewModel() = ai.avatars.home.TalneRixHomeViewModel(
        appContext, aiAvatarsRepository, freeLimitPrefs, photoExamplesPreferences, app.tooltips.GenderTooltipPrefs(sharedPreferences),
        consentManager, aiAvatarsUsageManager, aiAvatarsUsageManager, homenav.HomeDirections(navigator), talneRixNavigator,
        app.review.MivoViaDirections(appContext) { route -> app.navigator.NavigatorActions.navigate(navigator, route) },
        app.remoteconfig2.RemoteConfigHolder(app.remoteconfig.RemoteConfig(onboarding.remoteConfig)), reviewPreferences,
        remoteValue(app.config.flags.HomeGalleryRowCountFlag()),
    )
    /** The view models of home's screens that viewModel() asks the graph for (yr.a_2's factory); null for others. */
    fun homeViewModelOf(modelClass: Class<*>, arguments: androidx.lifecycle.SavedStateHandle): androidx.lifecycle.ViewModel? =
        when (modelClass) {
            app.home.HomeViewModel::class.java -> homeViewModel(arguments)
            app.home.PlayerPool::class.java -> app.home.PlayerPool(appContext)
            ai.avatars.home.TalneRixHomeViewModel::class.java -> talneRixHomeViewModel()
            gallery.GalleryViewModel::class.java -> gallery.GalleryViewModel(appContext as android.app.Application)
            premium.viewmodel.PremiumViewModel::class.java -> premiumViewModel()
            ScreensAnalyticsViewModel::class.java -> analyticsViewModel()
            toast.ToastViewModel::class.java -> toast.ToastViewModel(toaster)
            inappupdate.InAppUpdateViewModel::class.java -> inappupdate.InAppUpdateViewModel(videoTransformationManager)
            inappupdate.UpdateStateViewModel::class.java -> inappupdate.UpdateStateViewModel(upscaleTransformationManager)
            app.mescreen.MeScreenViewModel::class.java -> app.mescreen.MeScreenViewModel(ioDispatcher, app.mescreen.MeResources(), aiVideoDirections)
            else -> null
        }

    /**
     * The first commit's home screen (the Dagger module's HomeScreenGraphEntry over FlowDestination(4)) with its
     * navigators and managers, as the home graph's entry on the nav host.
     */
    val homeScreen by lazy {
        app.home2.HomeScreen(
            app.navigation.destination.DestinationConfig.HomeScreenDestination,
            ui.RestorationDirections(navigator, app.destinations.AppDestination(0)),
            talneRixNavigator,
            directions.FeatureDirections(navigator, app.navigation.DestinationSpec(5), navigation.purchase.PurchaseSubscriptionNavGraph()),
            directions.FeatureDirections(navigator, app.navigation.DestinationSpec(5), navigation.purchase.PurchaseSubscriptionNavGraph()),
            homenav.HomeDirections(navigator),
            generation.GenerationDirections(navigator),
            generation.GenerationDirections(navigator),
            dagger.Lazy { homeAdManager },
            videoTransformationManager, transformationManager, upscaleTransformationManager, videoUpscaleUsageManager,
            customGenerationBoostCostProvider,
        )
    }
    val homeAdManager by lazy { ads2.AdManager(interstitialAdManager, rewardedAdManager, analytics) }

    // part avatars: AI avatars, couple, pack and AI styles (jobs 28, 29, 30)
    val packUserPhotosProvider by lazy { app.ui.node.UserPhotosProvider(sharedPreferences) }
    fun presetViewModel(arguments: androidx.lifecycle.SavedStateHandle) =
        actions.PresetViewModel(mainRepository, app.navigation.handles.SavedStateRouteHolder(arguments), packUserPhotosProvider)
    /** The pack's waiting screen's view model: the pack's run on the server, the wait counted down, its results route. */
    fun packWaitingViewModel(arguments: androidx.lifecycle.SavedStateHandle) = app.ai.packwaiting.PackWaitingViewModel(
        appContext, transformationManager, mainRepository, premiumStatus,
        billing.BillingChecker(sharedPreferences, app.util.dispatch.MultiDispatcher()), boostBalanceManager, packUserPhotosProvider,
        navigation.ScreenArguments(arguments), app.aiimage.AiImageDirections(navigator), toaster, preferenceStore(0), ioDispatcher,
    )
    /** The AI avatar generations and their per-period limits (remote value android_ai_avatars_generation_limits). */
    val aiAvatarsUsageManager get() = saveAnalyticsManager
    /**
     * A screen destination of the avatars that the AppDestination set lacks (the other destination set's route: the AI
     * style, the theme by name, the couple selection by preset name): its placeholders are string arguments, optional in a
     * query.
     */
    fun avatarsRoute(pattern: String) = object : app.navigation.animated.AnimatedDestination {
        override fun route() = pattern
        override fun arguments() = Regex("\\{(\\w+)}").findAll(pattern).map { match ->
            androidx.navigation.navArgument(match.groupValues[1]) {
                type = androidx.navigation.NavType.StringType
                if ('?' in pattern) { nullable = true; defaultValue = null }
            }
        }.toList()
    }
    /** The AI avatars' navigator (app/avatars/nav/TalneRixNavigator over the app's navigator). */
    val talneRixNavigator by lazy {
        app.avatars.nav.TalneRixNavigator(
            navigator, appContext, app.destinations.AppDestination(9), app.destinations.AppDestination(8),
            app.navigation2.ScreenDestination(0), app.navigation2.ScreenDestination(2), navigation.purchase.PurchaseSubscriptionNavGraph(),
            app.navigation.DestinationSpec(6), app.navigation2.ScreenDestination(3), app.destinations.AppDestination(13),
            app.navigation.DestinationSpec(0), app.navigation.DestinationSpec(5), app.destinations.AppDestination(11),
            app.destinations.AppDestination(10),
        )
    }
    /** The ads the avatars and style entries show: rewarded before a save or an avatar, interstitial before a style. */
    val saveAdManager by lazy { ads2.AdManager(interstitialAdManager, rewardedAdManager, analytics, ads2.AdType.REWARDED, adplacement.AdPlacement.SAVE) }
    val talneRixAdManager by lazy { ads2.AdManager(interstitialAdManager, rewardedAdManager, analytics, ads2.AdType.REWARDED, adplacement.AdPlacement.AI_AVATAR_FIRST_IN_DAY) }
    val transformationAdManager by lazy {
        ads2.AdManager(interstitialAdManager, rewardedAdManager, analytics, ads2.AdType.INTERSTITIAL, adplacement.AdPlacement.BEFORE_DYNAMIC_TOOL_TRANSFORMATION)
    }
    /** AiFeatureEntry kind 0: the AI avatars screen. */
    val talneRixEntry by lazy {
        ai.avatars.screen.AiFeatureEntry(app.destinations.AppDestination(9), talneRixNavigator, toaster, dagger.Lazy { saveAdManager }, dagger.Lazy { talneRixAdManager })
    }
    /** AiFeatureEntry kind 1: the AI style screen, whose routes go out through [navigate]. */
    fun aiStyleEntry(navigate: (String) -> Unit) = ai.avatars.screen.AiFeatureEntry(
        avatarsRoute(app.zalrito.ZALRI_TO_ROUTE), app.navigation.ZalriToDirections(appContext, navigate), toaster,
        dagger.Lazy { transformationAdManager }, dagger.Lazy { saveAdManager },
    )
    fun analyticsViewModel() = ScreensAnalyticsViewModel(analytics)
    fun connectivityViewModel() = connectivity.ConnectivityViewModel(network.NetworkConnectionManager(appContext), true)
    /** The AI avatars screen's view model (ai/avatars/couple's, as the tree's DI graph builds it). */
    fun talneRixViewModel(arguments: androidx.lifecycle.SavedStateHandle) = ai.avatars.couple.TalneRixViewModel(
        appContext, avatarPhotoEnhancer(servicetype.TransformationServiceType.AI_AVATARS_PULID),
        avatarPhotoEnhancer(servicetype.TransformationServiceType.AI_AVATARS_DREAMO), ioDispatcher, analyticsDispatcher, moshi, toaster,
        talneRixNavigator, aiAvatarsRepository, app.navigation.handles.SavedStateHolderImpl(arguments), aiAvatarsUsageManager,
        adPlacementProvider, onboarding.userGenderProvider, userTypeProvider, onboarding.appReviewManager,
        app.collections.ScreenshotBlockConfig(app.screenshot.ScreenshotBlockConfigProvider(firebaseRemoteConfig)),
        transformationManager, premiumStatus, a1.BillingChecker(sharedPreferences), mainRepository,
    )
    /** The AI avatars theme screen's view model (ai/avatars/couple's): the theme of the route's themeName for the user's gender. */
    fun themeSelectionViewModel(arguments: androidx.lifecycle.SavedStateHandle) = ai.avatars.couple.ThemeSelectionViewModel(
        aiAvatarsRepository, savedstate.SavedStateHandleHolderA(arguments), freeLimitPrefs, photoExamplesPreferences,
        aiAvatarsUsageManager, talneRixNavigator,
    )
    fun avatarPhotoEnhancer(serviceType: servicetype.TransformationServiceType) =
        photoEnhancer(serviceType, transformationtype.TransformationType.AI_AVATAR)
    /** The avatar preview's "try more styles": two more presets of the theme made from the same upload. */
    fun talneRixPreviewViewModel(arguments: androidx.lifecycle.SavedStateHandle) =
        talnerix.preview.TalneRixPreviewViewModel(
            appContext, app.navigation.handles.SavedStateDelegate(arguments), aiAvatarsRepository,
            avatarPhotoEnhancer(servicetype.TransformationServiceType.AI_AVATARS_PULID),
            avatarPhotoEnhancer(servicetype.TransformationServiceType.AI_AVATARS_DREAMO),
            ioDispatcher, moshi, userTypeProvider, aiAvatarsUsageManager,
        )
    /** The AI style's view model as hiltViewModel() gives it: its routes go out through the app's navigator. */
    internal fun zalriToViewModel(arguments: androidx.lifecycle.SavedStateHandle) =
        zalriToViewModel(arguments) { route -> app.navigator.NavigatorActions.navigate(navigator, route) }
    init {
        // The avatars' screens' view models (hiltViewModel() in AiFeatureEntry kinds 0 and 1) and the graph on the nav host.
        hiltViewModels[ai.avatars.couple.TalneRixViewModel::class.java] = { talneRixViewModel(it) }
        // part purchases: the couple selection's view model (ScreenEntry kind 0)
        hiltViewModels[ai.avatars.couple.CoupleSelectionViewModel::class.java] = {
            ai.avatars.couple.CoupleSelectionViewModel(aiAvatarsRepository, it, photoExamplesPreferences, aiAvatarsUsageManager, talneRixNavigator)
        }
        hiltViewModels[app.zalrito.ZalriToViewModel::class.java] = { zalriToViewModel(it) }
        hiltViewModels[talnerix.preview.TalneRixPreviewViewModel::class.java] = { talneRixPreviewViewModel(it) }
        hiltViewModels[ai.avatars.couple.ThemeSelectionViewModel::class.java] = { themeSelectionViewModel(it) }
        hiltViewModels[mediapermission.MediaPermissionViewModel::class.java] = { mediapermission.MediaPermissionViewModel(appContext) }
        hiltViewModels[ScreensAnalyticsViewModel::class.java] = { analyticsViewModel() }
        hiltViewModels[premium.viewmodel.PremiumViewModel::class.java] = { premiumViewModel() }
        hiltViewModels[connectivity.ConnectivityViewModel::class.java] = { connectivityViewModel() }
        hiltViewModels[actions.AvatarsViewModel::class.java] = { actions.AvatarsViewModel(presetViewModel(it), boostBalanceManager) }
        navGraphs[talnerix.TalneRixGraph::class.java] = talnerix.TalneRixGraph(app.destinations.AppDestination(9))
        navGraphEntries[talnerix.TalneRixGraph::class.java] =
            setOf(
                talneRixEntry,
                // The pack's upload (PackUploadDestination): the first commit's ScreenDestinationRenderer variant 1, the avatar
                // gallery over the user's kept photos (actions.AvatarsViewModel over the first commit's PresetViewModel).
                app.enhance.ui.ScreenDestinationRenderer(
                    app.destinations.AppDestination(11), talneRixNavigator, app.wrapper.PurchaseDirections(navigator),
                    billing.BillingChecker(sharedPreferences, app.util.dispatch.MultiDispatcher()),
                ),
                // The pack's camera step (PackCameraDestination): the camera stand-in under the Dagger module's name.
                pairentry.PairGraphEntry(app.destinations.AppDestination(10), toaster),
                // The AI avatars theme: the first commit's ScreenNavEntry kind 5 (opened by the theme's name).
                app.navigation.screens.ScreenNavEntry(avatarsRoute("TalneRixThemeDestination/{themeName}"), talneRixNavigator),
                app.compose.lambda.ScreenEntry(app.navigation.destination.EnhancedDestination(9), talneRixNavigator, toaster),
                aiStyleEntry { route -> app.navigator.NavigatorActions.navigate(navigator, route) },
                // The AI style's change-photo dialog (ZalriToChangeImageDialogDestination), as the Dagger module registers it.
                simpleentry.SimpleEntry(app.navigation.destinations.DestinationDescriptor(8), 0.toByte()),
            )
    }

    // part nav: the first commit's navigator (its events reach the NavHost through NavigatorEventHandler)
    val navDestinationSender get() = navigator
    // part enhance: the batch gallery's view model (the pack results: result_uris / initial_index, saves through the exporter)
    fun galleryViewModel(arguments: androidx.lifecycle.SavedStateHandle) = app.collection.GalleryViewModel(
        appContext, arguments, imageExporter, analytics, premiumStatus, toolResolutionProvider, toaster, ioDispatcher, mainDispatcher,
    )
    // part enhance: the save screen's view model (save counters, first-save ad flag, the gallery saver)
    val disableAdOnFirstSaveFlag by lazy { remoteValue(app.config.flags.DisableAdOnFirstSaveFlag2()) }
    val saveAnalyticsManager by lazy {
        usage.AiAvatarsUsageManager(
            sharedPreferences, analytics, disableAdOnFirstSaveFlag, usage.AiAvatarsUsageManager.AppVersion(config.BuildSettings.VERSION_CODE),
            // part avatars: the AI avatar generations' limits (remote value android_ai_avatars_generation_limits)
            premiumStatus, moshi, { remoteConfig.getRemoteString("android_ai_avatars_generation_limits").takeIf { it.isNotEmpty() } },
        )
    }
    fun saveViewModel() = app.gallery.SaveViewModel(
        adPlacementProvider, premiumStatus, mediaSaver, saveAnalyticsManager, toaster, freeLimitPrefs, disableAdOnFirstSaveFlag,
    )
    // part purchases: the paywall's view model over the billing repository (jobs 3, 4, 6)
    val billingRepository by lazy {
        app.billing5.BillingRepositoryImpl(
            billingClientManager, app.billing4.ProductsHolder(billing.BillingHolder(billingClientManager, ioDispatcher)),
            purchaseUpdateHandler, billingClientStateHolder,
        )
    }
    val purchaseAnalyticsDataHolder by lazy { app.wrapper.PurchaseAnalyticsDataHolder() }
    val purchaseSessionData by lazy { app.photo.TextPair() }
    fun purchaseViewModel(arguments: androidx.lifecycle.SavedStateHandle) = purchase.PurchaseViewModel(
        appContext, billingRepository, billingClientStateHolder, app.wrapper.PurchaseDirections(navigator),
        app.state.SavedStateHandleHolder(arguments), analyticsDispatcher, ioDispatcher,
        app.remoteconfig.BooleanRemoteValue(remoteConfigProvider, sharedPreferences, "android_show_purchase_decline_screen"),
        onboarding.appReviewManager, adPlacementProvider, purchaseAnalyticsDataHolder,
        prefs.EnumSetting(
            remoteConfigProvider, sharedPreferences, "android_purchase_screen_variant",
            purchase.PurchaseScreenVariant::class.java, purchase.PurchaseScreenVariant.Variant1, null,
        ),
        app.remoteconfig2.RemoteConfigHolderAlt(remoteConfig), loadingState, purchaseSessionData,
        app.remoteconfig.BooleanRemoteValue(remoteConfigProvider, sharedPreferences, "android_show_upgrade_purchase_screen"),
        reviewPreferences, app.remoteconfig2.RemoteConfigHolderAlt(remoteConfig), web.BaseDomainConfig(remoteConfig), premiumStatus,
    )
    fun premiumViewModel() = premium.viewmodel.PremiumViewModel(premiumStatus, purchaseHandler)
    // The one-time purchases (boost packs) the purchase handler delivers, which the boost packs' view model watches.
    val inAppProductPurchaseEvents by lazy { model.ModelHolder() }
    // The boost packs' view model (ScreenDestination 1).
    internal fun purchaseBoostViewModel(arguments: androidx.lifecycle.SavedStateHandle) = app.purchase3.PurchaseViewModel(
        app.state.SavedStateHandleHolder(arguments), billingRepository, billingClientStateHolder, app.wrapper.PurchaseDirections(navigator),
        analytics, ioDispatcher, onboarding.appReviewManager, loadingState, inAppProductPurchaseEvents, purchaseAnalyticsDataHolder,
        PurchaseAnalyticsManager(analytics),
    )
    init {
        // The paywall's graph (paywall, boost packs, boosts explainer, upgrade) on the nav host.
        app.purchase.nav.registerPurchaseGraph(this)
        // The limit error's graph (LimitErrorDialogGraph) on the nav host.
        app.purchase.nav.registerLimitErrorGraph(this)
        // The balance error's graph (BoostBalanceErrorDialogGraph) on the nav host.
        app.purchase.nav.registerBoostBalanceErrorGraph(this)
    }
    fun webSessionViewModel() = app.session3.WebSessionViewModel(ioDispatcher, app.session2.CollectionPreferences(appContext, config.BuildSettings), web.BaseDomainConfig(remoteConfig))
    // part enhance: the result screen's view model (the tree's EnhancedImagesViewModel) over a tool selection the screen also reads
    fun enhancedImagesViewModel(arguments: androidx.lifecycle.SavedStateHandle): app.coroutines.EnhancedImagesViewModel {
        val toolsStateManager = toolstate.ToolsStateManager()
        val cache = cache.ToolImageCacheManager()
        val permanent = toolPermanentFileSaver
        return app.coroutines.EnhancedImagesViewModel(
            destinations.EnhancedImagesArguments(arguments),
            app.coroutines.ImageTransformationManager(toolsStateManager, cache, ::enhancePhotoEnhancer, { userTypeProvider.getPremiumTier().userType }, moshi, beautifyManager),
            ioDispatcher, analytics, permanent, toaster,
            tooltips.TooltipPreferences(sharedPreferences, "ENHANCE_COMPARISON_TOOLTIP_SHOWN"),
            tooltips.TooltipPreferences(sharedPreferences, "COLORIZE_TRY_FREE_TOOLTIP_SHOWN"),
            prefsHolder(2), intents.EventQueue(), cache, toolsStateManager, beautifyManager, mnnFaceDetector,
            app.face.mnn.FaceAligner(app.face.mnn.FaceDetectionManager(landmarkDetector), ioDispatcher), premiumStatus, prefsHolder(2),
            ui.RestorationDirections(navigator, app.destinations.AppDestination(0), appContext), files.ResolutionProvider(performanceConfig), appContext as android.app.Application,
            app.collections.ScreenshotBlockConfig(app.screenshot.ScreenshotBlockConfigProvider(firebaseRemoteConfig)), adPlacementProvider,
            savedContentRepository, permanent, moshi, rewardedAdManager, interstitialAdManager, freeLimitPrefs, dailyEnhanceLimitRemoteValue,
            preferenceStore(0), preferenceStore(0), preferences.UserSavePreferences(sharedPreferences),
        )
    }

    // part aiimage: the screens' analytics view model (the tree's ProcessingViewModel), the AI image's save gate
    fun processingViewModel() = app.analytics.ProcessingViewModel(analytics, intents.EventQueue())
    fun exportViewModel() = app.export.ExportViewModel(
        adPlacementProvider, premiumStatus, imageExporter, saving.SaveAnalyticsManager(analytics), toaster,
        com.google.firebase.messaging.w_2(sharedPreferences, 8), preferences.UserSavePreferences(sharedPreferences),
    )
    /** The stored theme [themeId] with its presets: the AI image's preset groups (its intent handler's). */
    suspend fun aiImagePresetGroups(themeId: Long): List<ui.model.PresetThemeUiModel> =
        mainRepository.getTheme(themeId)?.let { theme ->
            listOf(ui.model.PresetThemeUiModel(theme.id, null, null, theme.presets.firstOrNull()?.boostCost ?: 0, ArrayList(theme.presets)))
        }.orEmpty()

    // part home: the home graph on the nav host; its entry is the first commit's HomeScreen, made when home is first drawn
    init {
        navGraphs[homegraph.HomeRoute::class.java] = homegraph.HomeRoute(app.navigation.destination.DestinationConfig.HomeScreenDestination)
        navGraphEntries[homegraph.HomeRoute::class.java] = setOf(
            object : screens.NavEntry<Any> {
                override fun destination() = app.navigation.destination.DestinationConfig.HomeScreenDestination
                override fun render(
                    entry: androidx.navigation.NavBackStackEntry, navController: androidx.navigation.NavController,
                    composer: androidx.compose.runtime.Composer, changed: Int,
                ) = homeScreen.render(entry, navController, composer, changed)
            },
        )
    }
    // part aiimage: the AI screens on the nav host: the first commit's AiImageGraph (job 32), started at AppDestination
    // kind 21 ("AiImageDestination" with its twelve arguments), its entry drawing the AI image screen
    init {
        val aiImageDestination = app.destinations.AppDestination(21)
        navGraphs[app.navigation.aiimage.AiImageGraph::class.java] = app.navigation.aiimage.AiImageGraph(aiImageDestination)
        navGraphEntries[app.navigation.aiimage.AiImageGraph::class.java] = setOf(
            // the Dagger module's entry of the AI image result: the first commit's EntryComposableProvider kind 1
            app.coroutines.EntryComposableProvider(
                aiImageDestination, app.aiimage.AiImageDirections(navigator), toaster, dagger.Lazy { saveAdManager },
                app.navigation.destination.DestinationConfig.HomeScreenDestination,
            ),
        )
        // the AI generation (job 31): AiGenerationGraph at AppDestination kind 17 ("AiGenerationScreenDestination?type")
        val aiGenerationDestination = app.destinations.AppDestination(17)
        navGraphs[app.aigeneration2.AiGenerationGraph::class.java] = app.aigeneration2.AiGenerationGraph(aiGenerationDestination)
        navGraphEntries[app.aigeneration2.AiGenerationGraph::class.java] =
            setOf(app.wellevex.AiGenerationEntry(aiGenerationDestination, ::aiGenerationViewModel))
        // the looks (job 34): PresetsGraphRoute at AppDestination kind 16 ("LooksScreenDestination"), its entry the first
        // commit's ScreenDestinationRenderer variant 6 (the Dagger module's presets entry: the screen, its directions, home)
        val looksDestination = app.destinations.AppDestination(16)
        navGraphs[app.presets.nav.PresetsGraphRoute::class.java] = app.presets.nav.PresetsGraphRoute(looksDestination)
        navGraphEntries[app.presets.nav.PresetsGraphRoute::class.java] = setOf(
            app.enhance.ui.ScreenDestinationRenderer(
                looksDestination, directions.ScreenDirections(navigator, app.navigation.destination.DestinationConfig.HomeScreenDestination),
                app.navigation.destination.DestinationConfig.HomeScreenDestination,
            ),
        )
        hiltViewModels[app.preload.PresetsViewModel::class.java] = { presetsViewModel(it, navigation.PresetsDirections()) }
        hiltViewModels[presets.PresetStatusViewModel::class.java] = { presets.PresetStatusViewModel(sharedPreferences) }
        // the image preview (job 35): SharePreviewGraph at AppDestination kind 13 ("ImagePreviewDestination")
        val imagePreviewDestination = app.destinations.AppDestination(13)
        navGraphs[sharepreview.SharePreviewGraph::class.java] = sharepreview.SharePreviewGraph(imagePreviewDestination)
        navGraphEntries[sharepreview.SharePreviewGraph::class.java] = setOf(
            // the Dagger module's entry of the preview: the first commit's EntryComposableProvider kind 2
            app.coroutines.EntryComposableProvider(
                imagePreviewDestination, app.navigation.destination.DestinationConfig.HomeScreenDestination, imagePreviewDirections,
                dagger.Lazy { saveAdManager }, photos.UserPhotosProvider(appContext.contentResolver),
            ),
            // the video preview (job 36's saved videos): VideoPreviewDestination, AppDestination kind 15
            navgraph.ai.VideoPreviewEntry(app.destinations.AppDestination(15), this),
        )
        // the video upscale (job 37): VideoUpscaleNavGraph with its trimmer, progress and result, VideoUpscaleConfirmationGraph
        // with the confirmation (navgraph/upscale/VideoUpscaleGraphs.kt)
        navgraph.upscale.registerVideoUpscaleGraph(this)
        // the view models the preview's entry asks Koin for (its ImagePreviewViewModel with the result entry's below)
        hiltViewModels[app.analytics.ProcessingViewModel::class.java] = { processingViewModel() }
    }
    // part video: the AI video result (MivoViaNavEntry kind 0) and the view models its screen asks for
    init {
        hiltViewModels[app.mivovia.flow.MivoViaResultViewModel::class.java] =
            { handle -> app.mivovia.flow.MivoViaResultViewModel(handle, nsfwWordsProvider, videoTransformationManager) }
        hiltViewModels[app.analytics.ScreenAnalyticsViewModel::class.java] = { analyticsViewModel() }
        hiltViewModels[premium.viewmodel.PremiumViewModel::class.java] = { premiumViewModel() }
        hiltViewModels[app.gallery.SaveViewModel::class.java] = { saveViewModel() }
        hiltViewModels[app.restoration.RestorationViewModel::class.java] = { app.restoration.RestorationViewModel(premiumStatus, firebaseRemoteConfig) }
        hiltViewModels[app.review.RatingViewModel::class.java] = { app.review.RatingViewModel(sharedPreferences) }
        // part enhance: the result entry's view models that no part registers yet
        hiltViewModels[app.coroutines.EnhancedImagesViewModel::class.java] = { enhancedImagesViewModel(it) }
        hiltViewModels[app.export.ExportViewModel::class.java] = { exportViewModel() }
        hiltViewModels[app.aiimage.AiImageViewModel::class.java] = { aiImageViewModel(it) }
        hiltViewModels[app.aiargs.AiImageArgsViewModel::class.java] = { app.aiargs.AiImageArgsViewModel(it) }
        hiltViewModels[app.preview.ImagePreviewViewModel::class.java] = { imagePreviewViewModel(it) }
    }
    /** Koin (io.insert-koin), which the screens' koinViewModel() reads: these view models, made as hiltViewModel() makes
     *  them. Koin starts once a process; the Application's graph loads its definitions over the last one's. */
    fun loadKoinViewModels() {
        val module = org.koin.dsl.module {
            koinViewModel<app.mivovia.flow.MivoViaResultViewModel>()
            koinViewModel<app.analytics.ScreenAnalyticsViewModel>()
            koinViewModel<premium.viewmodel.PremiumViewModel>()
            koinViewModel<app.gallery.SaveViewModel>()
            koinViewModel<app.restoration.RestorationViewModel>()
            koinViewModel<app.review.RatingViewModel>()
            // the view models the entries EntryComposableProvider (the enhance result, kind 0; the image preview, kind 2) ask Koin for
            koinViewModel<app.coroutines.EnhancedImagesViewModel>()
            koinViewModel<app.export.ExportViewModel>()
            koinViewModel<connectivity.ConnectivityViewModel>()
            koinViewModel<app.colorize2.ColorizeViewModel>()
            koinViewModel<app.analytics.ProcessingViewModel>()
            koinViewModel<app.aiimage.AiImageViewModel>()
            koinViewModel<app.aiargs.AiImageArgsViewModel>()
            koinViewModel<app.preview.ImagePreviewViewModel>()
            koinViewModel<ai.avatars.couple.TalneRixViewModel>()
        }
        org.koin.mp.KoinPlatform.getKoinOrNull()?.loadModules(listOf(module), allowOverride = true)
            ?: org.koin.core.context.startKoin { modules(module) }
    }
    private inline fun <reified T : androidx.lifecycle.ViewModel> org.koin.core.module.Module.koinViewModel() =
        viewModel { hiltViewModels.getValue(T::class.java)(get()) as T }
    // (the save's ad manager is avatars' saveAdManager above: rewarded, SAVE)
    val mivoViaNavEntry by lazy {
        app.mivovia.MivoViaNavEntry(
            app.destinations.AppDestination(28),
            app.mivovia.flow.MivoViaCreateDirections(navigator, app.navigation.ScreenRoute("PurchaseSubscriptionDestination")),
            toaster, javax.inject.Provider { saveAdManager },
        )
    }
    // part video: the AI video graph (MivoViaGraph) on the nav host, its one entry MivoViaNavEntry kind 0 at AppDestination(28)
    init {
        navGraphs[navgraph.ai.MivoViaNavGraph::class.java] = navgraph.ai.MivoViaNavGraph(app.destinations.AppDestination(28))
        navGraphEntries[navgraph.ai.MivoViaNavGraph::class.java] = setOf(mivoViaNavEntry)
    }
    // part avatars: the pack's waiting screen and results, entries of the first commit's AiImageGraph (AppDestination 23, 22)
    // (part nav: the results are ScreenDestinationRenderer variant 5)
    init {
        navGraphEntries[app.navigation.aiimage.AiImageGraph::class.java] = navGraphEntries[app.navigation.aiimage.AiImageGraph::class.java].orEmpty() + setOf(
            app.ai.pack.PackWaitingEntry(app.destinations.AppDestination(23), ::packWaitingViewModel),
            // The pack's results: the first commit's batch gallery (ScreenDestinationRenderer variant 5), home when all are saved.
            app.enhance.ui.ScreenDestinationRenderer(
                app.destinations.AppDestination(22), app.navigation.destination.DestinationConfig.HomeScreenDestination, toaster,
            ),
        )
        hiltViewModels[app.collection.GalleryViewModel::class.java] = { galleryViewModel(it) }
    }

    // part nav: the redeem code (job 5), the QA screens (job 44), the session-recording consent and the walkthrough (job 2,
    // with rate-us, job 40) and photo access (job 9) on the nav host: the first commit's RedeemCodeGraph, QaGraph
    // (AppNavGraphWrapper), SessionRecordingGraph, WalkThroughGraph (walkthrough.WalkthroughRoute), PermissionsRationaleGraph
    // and PermissionDeniedDialogGraph over their destination specs (the consent and the denied dialog drawn by the first
    // commit's DestinationScreen, kinds else/11)
    init {
        val redeemCode = app.navigation.DestinationSpec(14)
        navGraphs[redeemcode.RedeemCodeGraph::class.java] = redeemcode.RedeemCodeGraph(redeemCode)
        // The redeem-code screen is the first commit's merged entry (DestinationScreen kind 6) over EvmeZaViewModel.
        navGraphEntries[redeemcode.RedeemCodeGraph::class.java] = setOf(app.actions.DestinationScreen(6, redeemCode))
        hiltViewModels[app.evmeza.EvmeZaViewModel::class.java] = {
            app.evmeza.EvmeZaViewModel(webPurchaseRepository, analyticsDispatcher, toaster, premiumStatus)
        }
        val devOptions = app.destinations.AppDestination(26)
        navGraphs[app.navigation.graph.AppNavGraphWrapper::class.java] = app.navigation.graph.AppNavGraphWrapper(devOptions)
        navGraphEntries[app.navigation.graph.AppNavGraphWrapper::class.java] = setOf(
            app.devoptions.DevOptionsEntry(devOptions, this), app.devoptions.QaAnalyticsEventsEntry(app.destinations.AppDestination(27), this),
        )
        val sessionRecording = app.navigation.destinations.DestinationDescriptor(7)
        navGraphs[app.recording.SessionRecordingGraph::class.java] = app.recording.SessionRecordingGraph(sessionRecording)
        // The first commit's merged entry draws the consent question (DestinationScreen's else kind) over its view model.
        navGraphEntries[app.recording.SessionRecordingGraph::class.java] = setOf(app.actions.DestinationScreen(17, sessionRecording))
        hiltViewModels[app.consent.SessionRecordConsentViewModel::class.java] = { handle ->
            app.consent.SessionRecordConsentViewModel(
                reviewPreferences, analyticsDispatcher, uxCamInitializer,
                object : app.args.SavedStateArgs { override val savedStateHandle = handle }, Unit,
            )
        }
        // The walkthrough graph: the walkthrough, then rate-us and the reviews page (DestinationConfig 7, 5, 6).
        val walkthroughScreen = app.navigation.destination.DestinationConfig.WalkthroughScreenDestination
        navGraphs[walkthrough.WalkthroughRoute::class.java] = walkthrough.WalkthroughRoute(walkthroughScreen)
        navGraphEntries[walkthrough.WalkthroughRoute::class.java] = setOf(
            // part settings: the walkthrough pager is the first commit's ScreenNavEntry kind 3 (its pages TutorialPagerContent)
            app.navigation.screens.ScreenNavEntry(walkthroughScreen, com.google.android.gms.internal.ads.Bc_2(navigator), 0.toByte()),
            // the rate-us screen is the first commit's ScreenNavEntry kind 2 over the walkthrough's directions, as the Dagger module registers it
            app.navigation.screens.ScreenNavEntry(
                app.navigation.destination.DestinationConfig.RateUsScreenDestination, com.google.android.gms.internal.ads.Bc_2(navigator),
            ),
            app.reviews.ReviewsEntry(app.navigation.destination.DestinationConfig.ReviewsScreenDestination, com.google.android.gms.internal.ads.Bc_2(navigator)),
        )
        // The photo-access rationale graph and the photo-access denied dialog (job 9).
        val photosRationale = permission.PermissionDestination(0)
        navGraphs[app.permissions.PermissionsRationaleGraph::class.java] = app.permissions.PermissionsRationaleGraph(photosRationale)
        // The rationale is the first commit's ScreenNavEntry kind 7.
        navGraphEntries[app.permissions.PermissionsRationaleGraph::class.java] =
            setOf(app.navigation.screens.ScreenNavEntry(photosRationale, permission.PermissionRationaleDirections(navigator)))
        val permissionDenied = app.navigation.DestinationSpec(13)
        navGraphs[app.permission.nav.PermissionDeniedDialogGraph::class.java] = app.permission.nav.PermissionDeniedDialogGraph(permissionDenied)
        navGraphEntries[app.permission.nav.PermissionDeniedDialogGraph::class.java] = setOf(app.actions.DestinationScreen(11, permissionDenied))
    }
    // part renderer-enhance: the enhance dialog's view model (ScreenDestinationRenderer variant 0 asks hiltViewModel() for it). It
    // decides whether an ad comes first and sends the run to the loading screen, whose own view model runs it; so its
    // navigator is a controller of no host (nothing navigates on it).
    init {
        hiltViewModels[app.ads3.EnhanceViewModel::class.java] = {
            app.ads3.EnhanceViewModel(
                appContext, enhancePhotoEnhancer(), defaultDispatcher, kotlinx.coroutines.Dispatchers.IO, moshi,
                directions.RestorationNavigator(androidx.navigation.NavController(appContext)), analyticsDispatcher,
                freeLimitPrefs, premiumStatus, adPlacementProvider, rewardedAdManager, interstitialAdManager, dailyEnhanceLimitRemoteValue,
                freeLimitPrefs, enhanceAdErrorManager, app.navargs.SavedStateHandleArguments(it), userTypeProvider, disableAdOnSecondEnhanceFlag,
            )
        }
    }
    // part enhance: the enhance flow on the nav host, in place of the Dagger module's entries: EnhanceGraph (the
    // enhance dialog, the result, the post-save screen, the exit question), the first commit's RestorationGraphSpec
    // (the loading screen), RetryDialogGraph (the retry dialog) and the save screen; their entries are in app/enhance/ui
    init {
        navGraphs[enhancegraph.EnhanceGraph::class.java] = enhancegraph.EnhanceGraph(app.navigation.DestinationSpec(1))
        navGraphEntries[enhancegraph.EnhanceGraph::class.java] = app.enhance.ui.enhanceGraphEntries(this)
        navGraphs[app.navigation.restoration.RestorationGraphSpec::class.java] =
            app.navigation.restoration.RestorationGraphSpec(app.navigation.destination.EnhancedDestination(2))
        navGraphEntries[app.navigation.restoration.RestorationGraphSpec::class.java] = app.enhance.ui.restorationGraphEntries(this)
        navGraphs[retry.RetryDialogGraph::class.java] = retry.RetryDialogGraph(app.navigation.DestinationSpec(0))
        // part nav: the retry dialog is the first commit's merged entry (DestinationScreen kind 12)
        navGraphEntries[retry.RetryDialogGraph::class.java] = setOf(app.actions.DestinationScreen(12, app.navigation.DestinationSpec(0)))
        // the share screen (SaveDestination, AppDestination 14) in SharePreviewGraph, beside the image preview, as the
        // Dagger module registers it: the first commit's ScreenNavEntry kind 1, its purchase route through the navigator
        navGraphEntries[sharepreview.SharePreviewGraph::class.java] = navGraphEntries[sharepreview.SharePreviewGraph::class.java].orEmpty() +
            app.navigation.screens.ScreenNavEntry(app.destinations.AppDestination(14), paywall.PaywallDirections(navigator), 0.toByte())
        hiltViewModels[share.ShareViewModel::class.java] = { share.ShareViewModel(appContext, it, saveViewModel()) }
        hiltViewModels[subscription.SubscriptionViewModel::class.java] = { subscription.SubscriptionViewModel(premiumStatus) }
        // the picker: MediaPickerSheetGraph (the sheet, ScreenDestination 3, drawn by the first commit's ScreenNavEntry
        // kind 6 over MediaPickerViewModel) and FaceErrorGraph (DestinationSpec 8, drawn by the first commit's
        // DestinationScreen kind 8, the face size error)
        navGraphs[mediapickersheet.MediaPickerSheetGraph::class.java] = mediapickersheet.MediaPickerSheetGraph(app.navigation2.ScreenDestination(3))
        navGraphEntries[mediapickersheet.MediaPickerSheetGraph::class.java] =
            setOf(app.navigation.screens.ScreenNavEntry(app.navigation2.ScreenDestination(3), mediapicker.MediaPickerDirections()))
        hiltViewModels[app.mediapicker.MediaPickerViewModel::class.java] = { mediaPickerViewModel(it) }
        navGraphs[faceerror.FaceErrorGraph::class.java] = faceerror.FaceErrorGraph(app.navigation.DestinationSpec(8))
        navGraphEntries[faceerror.FaceErrorGraph::class.java] = setOf(app.actions.DestinationScreen(8, app.navigation.DestinationSpec(8)))
    }
    // part picker: the picker's view model (ScreenNavEntry kind 6's hiltViewModel()), over its route's arguments; the
    // media store is synced first, as the picker opens
    fun mediaPickerViewModel(arguments: androidx.lifecycle.SavedStateHandle): app.mediapicker.MediaPickerViewModel {
        syncMedia()
        return app.mediapicker.MediaPickerViewModel(
            appContext, ioDispatcher, kotlinx.coroutines.Dispatchers.Default, navigation.ScreenArguments(arguments),
            component.ScreenComponent(navigator), component.ScreenComponent(mnnFaceDetector), toaster,
            talneRixMinFaceAreaRemoteValueProvider,
        )
    }
    // part settings: settings (job 39) on the nav host: the first commit's SettingsGraph with its one entry, the settings
    // screen on AppDestination kind 5 (the first commit's ScreenNavEntry kind 0); and the photo examples (job 38, the first commit's ScreenNavEntry kind 4) and the
    // gender pick (the avatar set-up: the first commit's ScreenDestinationRenderer variant 4, over its AvatarSetupViewModel),
    // sheet entries (ScreenDestination kinds 0 and 2) of TalneRixGraph and WalkThroughGraph, as the Dagger module registers
    // them (after those blocks)
    init {
        val settingsScreen = app.destinations.AppDestination(5)
        navGraphs[settings.SettingsGraph::class.java] = settings.SettingsGraph(settingsScreen)
        navGraphEntries[settings.SettingsGraph::class.java] = setOf(
            app.settings.SettingsEntry(settingsScreen, app.navigation.screens.ScreenNavEntry(settingsScreen, paywall.PaywallDirections(navigator))),
        )
        navGraphEntries[talnerix.TalneRixGraph::class.java] = navGraphEntries[talnerix.TalneRixGraph::class.java].orEmpty() +
            app.navigation.screens.ScreenNavEntry(app.navigation2.ScreenDestination(0), photoExamplesPreferences)
        navGraphEntries[walkthrough.WalkthroughRoute::class.java] = navGraphEntries[walkthrough.WalkthroughRoute::class.java].orEmpty() +
            app.enhance.ui.ScreenDestinationRenderer(
                app.navigation2.ScreenDestination(2),
                app.review.MivoViaDirections(appContext) { route -> app.navigator.NavigatorActions.navigate(navigator, route) }, talneRixNavigator,
            )
        hiltViewModels[avatarsetup.AvatarSetupViewModel::class.java] = { avatarsetup.AvatarSetupViewModel(onboarding.userGenderProvider) }
    }
    // part aiimage: the dynamic tool's view model (DynamicToolDestination, AppDestination 18) for hiltViewModel(), over
    // its arguments (DynamicToolArgsViewModel); the usage count and the first save are kept per model in the app's preferences
    fun imageSaveViewModel(arguments: androidx.lifecycle.SavedStateHandle) = app.bitmap3.ImageSaveViewModel(
        appContext, ioDispatcher, transformationManager, analytics, mainRepository, toolPermanentFileSaver, rewardedAdManager,
        app.comparison.ComparisonTooltipPreferences(sharedPreferences, "DYNAMIC_TOOL_COMPARISON_TOOLTIP_SHOWN"),
        talneRixNavigator, preferenceStore(0), preferenceStore(0),
        app.nav.dynamic.DynamicToolArgsViewModel(arguments), toolResolutionProvider,
        app.collections.ScreenshotBlockConfig(app.screenshot.ScreenshotBlockConfigProvider(firebaseRemoteConfig)),
        boostBalanceManager, app.work.ArgumentsHelper,
    )
    init { hiltViewModels[app.bitmap3.ImageSaveViewModel::class.java] = { imageSaveViewModel(it) } }
    // the dynamic tool's graph (DynamicToolGraph, the Dagger module's) at AppDestination kind 18, its entry drawing the tool's
    // screen (analytics.AnalyticsKt.render) over that view model
    init {
        val dynamicToolDestination = app.destinations.AppDestination(18)
        navGraphs[dynamictool.DynamicToolGraph::class.java] = dynamictool.DynamicToolGraph(dynamicToolDestination)
        navGraphEntries[dynamictool.DynamicToolGraph::class.java] = setOf(
            app.nav.dynamic.DynamicToolEntry(dynamicToolDestination, this),
            // its change-image dialog (DynamicToolChangeImageDialogDestination), drawn as the AI style's change-photo dialog
            simpleentry.SimpleEntry(app.navigation.DestinationSpec(9), 0.toByte()),
        )
    }
    // part share2: the post-save screen is the first commit's ScreenEntry kind 2 (EnhancedDestination 4): its view
    // models, its restoration directions (the media picker's route builder and the app's navigator) and the ad on Done
    val shareAdManager by lazy { ads2.AdManager(interstitialAdManager, rewardedAdManager, analytics, ads2.AdType.INTERSTITIAL, adplacement.AdPlacement.SHARE) }
    fun postSaveShareEntry() = app.compose.lambda.ScreenEntry(
        app.navigation.destination.EnhancedDestination(4),
        com.google.android.gms.internal.ads.Sh_2(routes.RouteBuilder(), navDestinationSender),
        dagger.Lazy { shareAdManager },
    )
    init {
        hiltViewModels[app.quanovel.QuanoVelViewModel::class.java] = {
            app.quanovel.QuanoVelViewModel(
                appContext as android.app.Application, onboarding.appReviewManager, interstitialAdManager, ioDispatcher,
                freeLimitPrefs, adPlacementProvider, app.navargs.SavedStateHandleArgumentsAlt(it),
            )
        }
        hiltViewModels[app.export.ExportActionsViewModel::class.java] = { app.export.ExportActionsViewModel(toaster) }
    }
    // part settings: the paywall's first-run close asks for session recording by PermissionDestination(1)'s query route
    // (ScreenDestinationRenderer); the first commit's module puts it beside the photo rationale, and its ask is the first
    // commit's consent question (DestinationScreen's else kind), as on DestinationDescriptor 7
    init {
        navGraphEntries[app.permissions.PermissionsRationaleGraph::class.java] = navGraphEntries[app.permissions.PermissionsRationaleGraph::class.java]
            .orEmpty() + app.actions.DestinationScreen(17, permission.PermissionDestination(1))
    }
}
