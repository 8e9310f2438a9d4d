/*
 * Builds the app's object graph by hand. Seventy provider fields, each made from this component
 * and an integer id, hold the shared services. The create functions build new objects on every
 * call: they read those providers with get() and cast each result to the type the consumer takes.
 * Every Context comes from contextHolder and passes SharedUtils.checkProvided before use. The
 * factories call one another, so createEnhanceRepository pulls in the repository dependencies and
 * a temporary file saver, and createNavigationDestinations calls the directions, navigator and
 * onboarding factories once for each entry that needs them. Field order matters because property
 * initializers run top to bottom and every provider receives self.
 */
package app.di2

import app.navigation2.TalneRixNavigator
import aiavatarsgraph.TalneRixGraph
import zalrito.ZalriToDirections
import aistylegraph.ZalriToGraph
import mivovia.NavRouteHolder
import aivideograph.MivoViaGraph
import analytics.Analytics
import analytics.AnalyticsTracker
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import billing.CommonAnalyticsConfig
import billing.PurchaseAnalytics
import billing.TrackerOptions
import billing.EvmeZaRepository
import brightengraph.BrightenGraph
import app.callback.CallbackAdapter
import buildinfo.BuildConfig
import buildtype.BuildConfigType
import bundles.DependencyBundle
import checks.SharedUtils
import collect.CollectChecks
import collect.FrozenMap
import collect.FrozenSet
import colorizedialog.ColorizeDialogGraph
import colorizegraph.ColorizeGraph
import com.google.android.gms.internal.ads.Bc_2
import com.google.android.gms.internal.ads.Sh_2
import component.ComponentMarker
import concurrency.TaskScope
import contrastgraph.ContrastGraph
import cropgraph.CropGraph
import dependententry.DependentEntry
import devgraph.DevOptionsGraph
import devicetracking.DeviceAnalyticsTracker
import dialogs.DialogDestination
import dispatch.DispatcherProvider
import enhancegraph.EnhanceGraph
import entrypoint.EntryPointHost
import featureentry.FeatureScreenEntry
import filtersgraph.FiltersGraph
import flags.RemoteFlagProvider
import forceupdate.ForceUpdateGraph
import graphentry.GraphEntry
import homedirections.HomeDirections
import app.home.HomeScreenEntry
import homegraph.HomeGraph
import imageprep.TransformationImagePreparer
import inject.CachedInstance
import inject.SingleInstance
import inject.ValueProvider
import injectbase.BaseProvider
import integrity.AppIntegrityManager
import integritydialog.IntegrityErrorGraph
import limiterror.LimitErrorGraph
import loaderduration.TransformationLoaderDurationManager
import mapbuilder.FrozenMapBuilder
import mediapicker.MediaPickerGraph
import module.ContextModule
import navigableentry.NavigableEntry
import app.navigation4.NavDestinationSender
import onboardinggraph.OnboardingGraph
import app.performance.PerformanceClassProvider
import permissiondenied.PermissionDeniedGraph
import photoexamples.PhotoExamplesDependencies
import photopermissions.PhotoPermissionsRationaleGraph
import prefs.PreferencesAccessor
import app.flags.PremiumStatus
import purchase.PurchaseSubscriptionDestination
import purchasedata.CurrentPurchaseAnalyticsDataProvider
import purchasedirections.PurchaseDirections
import purchasegraph.PurchaseSubscriptionGraph
import ratelimitdialog.UsageLimitDialogGraph
import rationale.PhotoPermissionsRationaleDependencies
import redeemcode.RedeemCodeGraph
import remoteconfig.RemoteConfigSource
import remotetracking.RemoteAnalyticsTracker
import remotevalues.RemoteValueProvider
import requests.RequestIdProvider
import resources.ResourceProvider
import retry.MaxAutoRetryRemoteValueProvider
import retrydialog.RetryDialogGraph
import scoping.ScopedProviders
import screens.ScreenDestination
import serviceconfig.TransformationServiceConfig
import sessionrecord.SessionRecordPermissionGraph
import settingsgraph.SettingsGraph
import sharegraph.ShareGraph
import sheets.SheetDestination
import simpleentry.SimpleEntry
import storage.TemporaryFileSaver
import subscriptions.SubscriptionGateway
import tap.photo.boost.restoration.common.billing.web_purchase.service.EvmeZaService
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService
import toast.Toaster
import toastentry.ToastingEntry
import tooling.ToolType
import transformation.TransformationRepositoryDependencies
import transformationfeature.TransformationFeature
import transformationrepo.TransformationRepository
import transformationtype.TransformationType
import urlprovider.TransformationServiceBaseUrlProvider
import usage.DailyUsageLimiter
import usage.DailyUsagePreferences
import usage.UsageCountPreferences
import usage.UsagePreferences
import usagemanager.AiAvatarsUsageManager
import user.UserIdProvider
import wiring.SharedDependencies

/**
 * Takes contextHolder as its only constructor input. Every other dependency is reached through the
 * provider fields below or built by a create function. No member here carries override, so the
 * three implemented interfaces add nothing this class has to define.
 */
class AppComponent(
    @JvmField val contextHolder: ContextModule,
) : ComponentMarker,
    EntryPointHost,
    AppGraph {
    /**
     * Must stay above every field that uses it, since Kotlin runs property initializers in
     * declaration order. Each provider is handed this component while the constructor is still
     * running. At that moment, fields declared after the provider have not been assigned yet.
     */
    @JvmField
    val self: AppComponent =
        this

    /**
     * Every provider field pairs self with an integer id. Across the class the ids run from 0 to
     * 69, and each is used by exactly one field. Declaration order does not follow id order: this
     * field takes 1, and analytics further down takes 0. This field is read only in
     * createAnalyticsTrackers, where its value is cast to TaskScope for the remote tracker.
     */
    @JvmField
    val storageProvider: ValueProvider<*> =
        ScopedProviders.create(
            self,
            1,
        )

    /**
     * Wrapped with SingleInstance.of around a FactoryProvider instead of being made by
     * ScopedProviders.create. Its value is cast to AnalyticsTracker and fills the first slot of
     * createAnalyticsTrackers.
     */
    @JvmField
    val primaryAnalytics: ValueProvider<*> =
        SingleInstance.of(
            FactoryProvider(
                self,
                2,
            ),
        )

    /**
     * The most widely read provider here. Every UsagePreferences, UsageCountPreferences and
     * DailyUsagePreferences, and all but one PreferencesAccessor, is built over the
     * SharedPreferences it returns. Those objects are told apart only by an int or by their key
     * strings, so two accessors with the same int read and write the same stored values.
     */
    @JvmField
    val sharedPreferences: ValueProvider<*> =
        ScopedProviders.create(
            self,
            4,
        )

    /**
     * Read only inside initBuildConfig, where the value is cast to BuildConfig.
     */
    @JvmField
    val buildConfig: ValueProvider<*> =
        SingleInstance.of(
            FactoryProvider(
                self,
                5,
            ),
        )

    /**
     * Cast to UserIdProvider in two places: the transformation repository dependencies and the
     * remote analytics tracker. Both therefore see the same source of the user id.
     */
    @JvmField
    val userIdProvider: ValueProvider<*> =
        ScopedProviders.create(
            self,
            6,
        )

    /**
     * Every read in this class casts the value to RemoteConfigSource. That source then feeds
     * RemoteValueProvider, RemoteFlagProvider, MaxAutoRetryRemoteValueProvider and
     * CallbackAdapter.
     */
    @JvmField
    val networkClient: ValueProvider<*> =
        ScopedProviders.create(
            self,
            7,
        )

    @JvmField
    val deviceInfo: ValueProvider<*> =
        SingleInstance.of(
            FactoryProvider(
                self,
                8,
            ),
        )

    /**
     * Fills the second slot of createAnalyticsTrackers, cast to AnalyticsTracker.
     */
    @JvmField
    val secondaryAnalytics: ValueProvider<*> =
        ScopedProviders.create(
            self,
            3,
        )

    /**
     * Cast to Analytics for three consumers: the EvmeZa repository, the avatars usage manager's
     * CommonAnalyticsConfig, and the PurchaseAnalytics reporter.
     */
    @JvmField
    val analytics: ValueProvider<*> =
        ScopedProviders.create(
            self,
            0,
        )

    @JvmField
    val remoteConfig: ValueProvider<*> =
        ScopedProviders.create(
            self,
            9,
        )

    @JvmField
    val cacheStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            12,
        )

    @JvmField
    val fileStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            14,
        )

    @JvmField
    val imageCache: ValueProvider<*> =
        ScopedProviders.create(
            self,
            13,
        )

    @JvmField
    val sessionStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            11,
        )

    @JvmField
    val userPrefs: ValueProvider<*> =
        ScopedProviders.create(
            self,
            15,
        )

    @JvmField
    val trackingPrefs: ValueProvider<*> =
        ScopedProviders.create(
            self,
            17,
        )

    @JvmField
    val billingPrefs: ValueProvider<*> =
        ScopedProviders.create(
            self,
            18,
        )

    @JvmField
    val transformationPrefs: ValueProvider<*> =
        ScopedProviders.create(
            self,
            23,
        )

    @JvmField
    val permissionStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            22,
        )

    /**
     * Wherever it is read, its value is cast to ToolType. It is always paired with a
     * RemoteConfigSource from networkClient, either in a RemoteValueProvider or in a
     * CallbackAdapter.
     */
    @JvmField
    val okHttpClient: ValueProvider<*> =
        SingleInstance.of(
            FactoryProvider(
                self,
                24,
            ),
        )

    @JvmField
    val networkMonitor: ValueProvider<*> =
        ScopedProviders.create(
            self,
            21,
        )

    @JvmField
    val environmentConfig: ValueProvider<*> =
        SingleInstance.of(
            FactoryProvider(
                self,
                20,
            ),
        )

    @JvmField
    val encryptedStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            19,
        )

    @JvmField
    val purchaseCache: ValueProvider<*> =
        ScopedProviders.create(
            self,
            16,
        )

    /**
     * The fields from here on mostly use CachedInstance.of around a FactoryProvider, a third
     * wrapping beside SingleInstance.of and ScopedProviders.create. The wrapping is fixed at
     * declaration; the create functions below only ever call get() on the result.
     */
    @JvmField
    val imageProcessor: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                25,
            ),
        )

    /**
     * Cast to CurrentPurchaseAnalyticsDataProvider rather than to PurchaseAnalytics.
     * createPurchaseAnalytics constructs the reporter itself and takes only its data provider from
     * here.
     */
    @JvmField
    val purchaseAnalytics: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                26,
            ),
        )

    @JvmField
    val transformationLoader: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                27,
            ),
        )

    @JvmField
    val evmeZaLookup: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                10,
            ),
        )

    /**
     * Cast to SubscriptionGateway as the second argument of createEvmeZaRepository.
     */
    @JvmField
    val subscriptionGateway: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                29,
            ),
        )

    /**
     * createEvmeZaRepository never reads this field. Each call to it constructs a new
     * EvmeZaRepository, so that result is a different object from whatever get() returns here.
     */
    @JvmField
    val evmeZaRepository: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                28,
            ),
        )

    /**
     * Cast to EvmeZaService and passed first to createEvmeZaRepository.
     */
    @JvmField
    val evmeZaService: ValueProvider<*> =
        SingleInstance.of(
            FactoryProvider(
                self,
                30,
            ),
        )

    @JvmField
    val talneRixStore: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                32,
            ),
        )

    @JvmField
    val talneRixLimiter: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                31,
            ),
        )

    @JvmField
    val mivoViaLimiter: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                33,
            ),
        )

    @JvmField
    val zalriToStore: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                36,
            ),
        )

    @JvmField
    val mivoViaStore: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                35,
            ),
        )

    @JvmField
    val brightenStore: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                37,
            ),
        )

    @JvmField
    val colorizeStore: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                34,
            ),
        )

    @JvmField
    val contrastStore: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                39,
            ),
        )

    /**
     * Read once, in createTransformationRepositoryDependencies. There its value is cast to
     * AppIntegrityManager and becomes the repository's integrityManager.
     */
    @JvmField
    val cropStore: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                38,
            ),
        )

    @JvmField
    val filtersStore: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                41,
            ),
        )

    /**
     * Cast to PerformanceClassProvider for each TemporaryFileSaver. The get() runs when the saver
     * is built, not later.
     */
    @JvmField
    val performanceClassProvider: ValueProvider<*> =
        SingleInstance.of(
            FactoryProvider(
                self,
                40,
            ),
        )

    @JvmField
    val limitStore: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                44,
            ),
        )

    @JvmField
    val mediaPickerStore: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                45,
            ),
        )

    @JvmField
    val permissionDeniedStore: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                46,
            ),
        )

    @JvmField
    val photoPermissionStore: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                43,
            ),
        )

    @JvmField
    val purchaseStore: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                42,
            ),
        )

    /**
     * The shared navigation sender. Every directions and dependency factory casts its value to
     * NavDestinationSender, and so do the media picker, rationale, settings and share entries.
     * createNavigationDestinations also reaches it through the local navigatorSource.
     */
    @JvmField
    val navigator: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                47,
            ),
        )

    /**
     * Read only in createNavigationDestinations, through the local toasterSource. There its value
     * is cast to Toaster for the entries that take one.
     */
    @JvmField
    val navigationStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            49,
        )

    /**
     * Declared as a bare FactoryProvider with no wrapper. Each entry in
     * createNavigationDestinations that needs it gets its own CachedInstance.lazy around this same
     * factory, and each FeatureScreenEntry receives two of them.
     */
    @JvmField
    val navigationEntryProvider: FactoryProvider =
        FactoryProvider(
            self,
            50,
        )

    /**
     * Supplies the file reader that createPhotoExamplesDependencies wraps.
     */
    @JvmField
    val fileReader: ValueProvider<*> =
        SingleInstance.of(
            FactoryProvider(
                self,
                51,
            ),
        )

    @JvmField
    val appLaunchStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            48,
        )

    @JvmField
    val enhanceStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            52,
        )

    @JvmField
    val enhanceDialogFactory: FactoryProvider =
        FactoryProvider(
            self,
            54,
        )

    @JvmField
    val enhanceLoadingFactory: FactoryProvider =
        FactoryProvider(
            self,
            53,
        )

    @JvmField
    val enhancedImagesStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            55,
        )

    /**
     * Cast to TransformationService and stored as the repository's service.
     */
    @JvmField
    val transformationService: ValueProvider<*> =
        SingleInstance.of(
            FactoryProvider(
                self,
                56,
            ),
        )

    /**
     * Cast to TransformationServiceConfig, which TransformationServiceBaseUrlProvider wraps, so
     * the repository's base URL comes from this provider.
     */
    @JvmField
    val transformationApi: ValueProvider<*> =
        ScopedProviders.create(
            self,
            57,
        )

    /**
     * Bare factory passed through CachedInstance.lazy as the image preparer's
     * temporaryOriginalImagesStorage.
     */
    @JvmField
    val temporaryImagesFactory: FactoryProvider =
        FactoryProvider(
            self,
            58,
        )

    /**
     * Bare factory that each TemporaryFileSaver receives through CachedInstance.lazy. It is a
     * different FactoryProvider, with a different id, from temporaryImagesFactory, so the preparer
     * and the saver draw storage from separate factories.
     */
    @JvmField
    val temporaryImagesStorageFactory: FactoryProvider =
        FactoryProvider(
            self,
            59,
        )

    @JvmField
    val exportStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            61,
        )

    @JvmField
    val exportWorker: ValueProvider<*> =
        CachedInstance.of(
            FactoryProvider(
                self,
                60,
            ),
        )

    @JvmField
    val onboardingStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            62,
        )

    @JvmField
    val shareStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            63,
        )

    @JvmField
    val settingsStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            64,
        )

    @JvmField
    val rateUsStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            65,
        )

    @JvmField
    val walkthroughStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            66,
        )

    @JvmField
    val genderStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            67,
        )

    @JvmField
    val retryStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            68,
        )

    @JvmField
    val sessionRecordStore: ValueProvider<*> =
        ScopedProviders.create(
            self,
            69,
        )

    /**
     * Builds a new saver on the IO dispatcher each time. In this class only
     * createTransformationRepositoryDependencies calls it, so every dependencies object carries
     * its own saver.
     */
    fun createTemporaryTransformationFileSaver(): TemporaryFileSaver =
        TemporaryFileSaver(
            DispatcherProvider.io(),
            CachedInstance.lazy(temporaryImagesStorageFactory),
            performanceClassProvider.get() as PerformanceClassProvider,
        )

    /**
     * A PreferencesAccessor with the int 4, handed by createEnhanceRepository to
     * TransformationLoaderDurationManager. createAppPreferences passes 1,
     * createPremiumDependencies 3 and createUserPreferences 5, so the int alone separates these
     * accessors over the same preferences.
     */
    fun createTransformationDurationPreferences(): PreferencesAccessor =
        PreferencesAccessor(sharedPreferences.get() as SharedPreferences, 4)

    /**
     * Collects the repository's collaborators into a TransformationRepositoryDependencies by
     * assignment rather than through a constructor. Each call builds new helpers: a preparer, a
     * saver, two network type providers, a request id provider and a retry provider. Only the
     * service, config, integrity manager, user id and remote config come from shared providers.
     */
    fun createTransformationRepositoryDependencies(): TransformationRepositoryDependencies {
        val service = transformationService.get() as TransformationService
        val serviceConfig = transformationApi.get() as TransformationServiceConfig
        val baseUrlProvider = TransformationServiceBaseUrlProvider(serviceConfig)
        val ioDispatcher = DispatcherProvider.io()
        val temporaryOriginalImagesStorage = CachedInstance.lazy(temporaryImagesFactory)
        val module = contextHolder
        val context: Context = module.context
        // The context is checked on each of the three reads of module.context (context,
        // networkContext and saverContext), not once for the whole method.
        SharedUtils.checkProvided(context)
        val networkContext: Context = module.context
        SharedUtils.checkProvided(networkContext)
        // The preparer's network type provider is a ContextModule with the int 4. The repository
        // later gets a second one, built the same way from saverContext, so the two are separate
        // objects.
        val networkTypeProvider = ContextModule(networkContext, 4)
        val remoteConfigSource = networkClient.get() as RemoteConfigSource
        val toolType = okHttpClient.get() as ToolType
        // Built with the int 16. createTalneRixUsageRepository builds a RemoteValueProvider from
        // the same two inputs with 14, so only that int separates them.
        val imageCompressionConfigProvider = RemoteValueProvider(remoteConfigSource, toolType, 16)
        // The preparer is constructed empty and filled by six assignments. All six are done before
        // it is stored in the dependencies, and a new field on it would need its own assignment
        // here.
        val imagePreparer = TransformationImagePreparer()
        imagePreparer.ioDispatcher = ioDispatcher
        imagePreparer.temporaryOriginalImagesStorage = temporaryOriginalImagesStorage
        imagePreparer.context = context
        imagePreparer.networkTypeProvider = networkTypeProvider
        imagePreparer.imageCompressionConfigProvider = imageCompressionConfigProvider
        // Computed from the running OS level when the dependencies are built. On a device
        // reporting SDK_INT 29 the flag is false; on one reporting 30 or 33 it is true.
        imagePreparer.isApi30OrAbove = Build.VERSION.SDK_INT >= 30
        val fileSaver = createTemporaryTransformationFileSaver()
        val saverContext: Context = module.context
        SharedUtils.checkProvided(saverContext)
        val repositoryNetworkTypeProvider = ContextModule(saverContext, 4)
        val integrityManager = cropStore.get() as AppIntegrityManager
        val requestIdProvider = RequestIdProvider(1)
        val userId = userIdProvider.get() as UserIdProvider
        // The retry limit reads the remote config provider again, separately from the read for the
        // compression config, and wraps it in its own MaxAutoRetryRemoteValueProvider.
        val retryRemoteConfig = networkClient.get() as RemoteConfigSource
        val maxAutoRetryProvider = MaxAutoRetryRemoteValueProvider(retryRemoteConfig)
        // Constructed with 0 and then filled by nine assignments. The method returns only after
        // all nine have run.
        val dependencies = TransformationRepositoryDependencies(0)
        dependencies.baseUrlProvider = baseUrlProvider
        dependencies.service = service
        dependencies.imagePreparer = imagePreparer
        dependencies.fileSaver = fileSaver
        dependencies.networkTypeProvider = repositoryNetworkTypeProvider
        dependencies.integrityManager = integrityManager
        dependencies.requestIdProvider = requestIdProvider
        dependencies.userIdProvider = userId
        dependencies.maxAutoRetryProvider = maxAutoRetryProvider
        return dependencies
    }

    /**
     * UsagePreferences likewise differs only by its int: 5 here, 0 in
     * createTalneRixUsageRepository, 2 in createUsageTracker and 4 in createToolUsagePreferences.
     */
    fun createFeatureUsagePreferences(): UsagePreferences =
        UsagePreferences(sharedPreferences.get() as SharedPreferences, 5)

    /**
     * Passes an OnboardingGraph rooted at ScreenDestination(8), the walkthrough destination in
     * createNavigationDestinations. It also passes ScreenDestination(20), the purchase
     * destination, ScreenDestination(7) and the shared navigator. The map builder calls this
     * twice, so the walkthrough and rate-us entries hold separate results.
     */
    fun createOnboardingDependencies(): Bc_2 =
        Bc_2(
            OnboardingGraph(ScreenDestination(8)),
            ScreenDestination(20),
            PurchaseSubscriptionDestination(),
            ScreenDestination(7),
            navigator.get() as NavDestinationSender,
        )

    /**
     * Each call builds a new repository from the shared service, gateway and analytics.
     */
    fun createEvmeZaRepository(): EvmeZaRepository {
        val service = evmeZaService.get() as EvmeZaService
        val gateway = subscriptionGateway.get() as SubscriptionGateway
        val context: Context = contextHolder.context
        SharedUtils.checkProvided(context)
        // The only PreferencesAccessor in this class built from the Context itself rather than
        // from the sharedPreferences provider.
        val preferences = PreferencesAccessor(context)
        val appAnalytics = analytics.get() as Analytics
        return EvmeZaRepository(service, gateway, preferences, appAnalytics)
    }

    /**
     * evmeZaRepository is read as PremiumStatus, as it is in both usage repositories.
     */
    fun createPremiumDependencies(): DependencyBundle =
        DependencyBundle(
            evmeZaRepository.get() as PremiumStatus,
            DependencyBundle(
                RemoteFlagProvider(networkClient.get() as RemoteConfigSource, 0),
                PreferencesAccessor(sharedPreferences.get() as SharedPreferences, 3),
                createBuildTypeDependencies(),
            ),
        )

    /**
     * Stores three keys: daily usage time, daily count and first-usage time. The video limiter
     * passes null in the third position. Both limiters write into the same shared preferences, so
     * these distinct key strings keep avatar and video usage apart; renaming one would start it
     * from whatever is stored under the new key.
     */
    fun createTalneRixDailyUsageLimiter(): DailyUsageLimiter {
        val preferences = sharedPreferences.get() as SharedPreferences
        val dailyUsagePreferences =
            DailyUsagePreferences(
                preferences,
                "AI_AVATARS_DAILY_USAGE_TIME_MS_KEY",
                "AI_AVATARS_DAILY_USAGE_COUNT_KEY",
                "AI_AVATARS_FIRST_USAGE_TIME_MS_KEY",
            )
        return DailyUsageLimiter(dailyUsagePreferences)
    }

    /**
     * Builds a new navigator on each call. ScreenDestination 10, 11 and 9 and SheetDestination(2)
     * are the entries registered under TalneRixGraph.
     */
    fun createTalneRixDependencies(): TalneRixNavigator {
        val sender = navigator.get() as NavDestinationSender
        val context: Context = contextHolder.context
        SharedUtils.checkProvided(context)
        // The ten destinations are positional after the sender and the context, so their order
        // must match TalneRixNavigator's constructor. PurchaseSubscriptionDestination,
        // SheetDestination(1), ScreenDestination(6) and DialogDestination(6) appear in the same
        // relative order in createZalriToDependencies.
        return TalneRixNavigator(
            sender,
            context,
            ScreenDestination(10),
            ScreenDestination(11),
            ScreenDestination(9),
            SheetDestination(2),
            SheetDestination(0),
            PurchaseSubscriptionDestination(),
            DialogDestination(1),
            SheetDestination(1),
            ScreenDestination(6),
            DialogDestination(6),
        )
    }

    /**
     * createTalneRixDailyUsageLimiter is called twice. One limiter goes into analyticsConfig and
     * the other becomes dailyLimitHandler, as separate objects over the same three preference
     * keys.
     */
    fun createTalneRixUsageRepository(): AiAvatarsUsageManager {
        // evmeZaRepository is read twice through separate get() calls, once for the manager itself
        // and once for the ads bundle. Whether both reads yield one object depends on its
        // CachedInstance wrapper.
        val premiumStatus = evmeZaRepository.get() as PremiumStatus
        val preferences = sharedPreferences.get() as SharedPreferences
        // The total use count lives under its own key, separate from the three daily keys used by
        // the two limiters built below.
        val usageCountPreferences = UsageCountPreferences(preferences, "AI_AVATARS_USAGE_COUNT_KEY")
        val usagePreferences = UsagePreferences(sharedPreferences.get() as SharedPreferences, 0)
        val bundlePremiumStatus = evmeZaRepository.get() as PremiumStatus
        val remoteConfigSource = networkClient.get() as RemoteConfigSource
        val toolType = okHttpClient.get() as ToolType
        val remoteValueProvider = RemoteValueProvider(remoteConfigSource, toolType, 14)
        // Bundles a UsagePreferences, premium status and a remote value read with the int 14. It
        // is passed third to AiAvatarsUsageManager.
        val adsGuard = DependencyBundle(usagePreferences, bundlePremiumStatus, remoteValueProvider)
        val dailyUsageLimiter = createTalneRixDailyUsageLimiter()
        val appAnalytics = analytics.get() as Analytics
        val analyticsConfig = CommonAnalyticsConfig(dailyUsageLimiter, appAnalytics)
        val dailyLimitHandler = createTalneRixDailyUsageLimiter()
        return AiAvatarsUsageManager(premiumStatus, usageCountPreferences, adsGuard, analyticsConfig, dailyLimitHandler)
    }

    /**
     * DialogDestination(8) is the change-image dialog registered under ZalriToGraph.
     */
    fun createZalriToDependencies(): ZalriToDirections {
        val sender = navigator.get() as NavDestinationSender
        val context: Context = contextHolder.context
        SharedUtils.checkProvided(context)
        // Five arguments after the sender and the context, in the order ZalriToDirections'
        // constructor takes them. DialogDestination(6) is the one registered under
        // RetryDialogGraph.
        return ZalriToDirections(
            sender,
            context,
            PurchaseSubscriptionDestination(),
            SheetDestination(1),
            ScreenDestination(6),
            DialogDestination(6),
            DialogDestination(8),
        )
    }

    /**
     * Passes null where the avatars limiter passes its first-usage key. Each call returns a new
     * limiter over the same two video keys.
     */
    fun createMivoViaDailyUsageLimiter(): DailyUsageLimiter {
        val preferences = sharedPreferences.get() as SharedPreferences
        val dailyUsagePreferences =
            DailyUsagePreferences(
                preferences,
                "AI_VIDEO_DAILY_USAGE_TIME_MS_KEY",
                "AI_VIDEO_DAILY_USAGE_COUNT_KEY",
                null,
            )
        return DailyUsageLimiter(dailyUsagePreferences)
    }

    /**
     * Receives three destinations: purchase, DialogDestination(6) registered under
     * RetryDialogGraph, and DialogDestination(1) under LimitErrorGraph. All three are also among
     * the avatars navigator's destinations.
     */
    fun createMivoViaDependencies(): NavRouteHolder {
        val sender = navigator.get() as NavDestinationSender
        val context: Context = contextHolder.context
        SharedUtils.checkProvided(context)
        return NavRouteHolder(
            sender,
            context,
            PurchaseSubscriptionDestination(),
            DialogDestination(6),
            DialogDestination(1),
        )
    }

    /**
     * The AiAvatarsUsageManager arguments are in a different order from
     * createTalneRixUsageRepository. Here the limiter is third, followed by a
     * CommonAnalyticsConfig and a DependencyBundle, the reverse of the avatars factory.
     */
    fun createMivoViaUsageRepository(): AiAvatarsUsageManager {
        val premiumStatus = evmeZaRepository.get() as PremiumStatus
        val preferences = sharedPreferences.get() as SharedPreferences
        // The total video count is read through two separate UsageCountPreferences objects on the
        // same key, AI_VIDEO_USAGE_COUNT_KEY. One goes to the manager directly; the other goes
        // into the CommonAnalyticsConfig built below.
        val usageCountPreferences = UsageCountPreferences(preferences, "AI_VIDEO_USAGE_COUNT_KEY")
        val dailyUsageLimiter = createMivoViaDailyUsageLimiter()
        val trackingPreferences = sharedPreferences.get() as SharedPreferences
        val trackingCountPreferences = UsageCountPreferences(trackingPreferences, "AI_VIDEO_USAGE_COUNT_KEY")
        val remoteConfigSource = networkClient.get() as RemoteConfigSource
        val toolType = okHttpClient.get() as ToolType
        // Here CallbackAdapter is built from remote config and a tool type.
        // createNetworkInfoProvider builds the same class from ConnectivityManager and
        // TelephonyManager, so the argument types at each call site decide which constructor runs.
        val remoteAdapter = CallbackAdapter(remoteConfigSource, toolType)
        val adsGuard = CommonAnalyticsConfig(trackingCountPreferences, remoteAdapter)
        val bundlePremiumStatus = evmeZaRepository.get() as PremiumStatus
        // createMivoViaDailyUsageLimiter is called a second time, giving the bundle its own
        // limiter over the same keys as dailyUsageLimiter.
        val bundleLimiter = createMivoViaDailyUsageLimiter()
        val bundleRemoteConfig = networkClient.get() as RemoteConfigSource
        val bundleToolType = okHttpClient.get() as ToolType
        val bundleAdapter = CallbackAdapter(bundleRemoteConfig, bundleToolType)
        val analyticsConfig = DependencyBundle(bundlePremiumStatus, bundleLimiter, bundleAdapter)
        return AiAvatarsUsageManager(premiumStatus, usageCountPreferences, dailyUsageLimiter, adsGuard, analyticsConfig)
    }

    fun createAppPreferences(): PreferencesAccessor =
        PreferencesAccessor(sharedPreferences.get() as SharedPreferences, 1)

    /**
     * Here SharedDependencies takes the checked Context and the shared preferences.
     * createBuildTypeDependencies builds it from preferences and a build type, and
     * createNavigationDestinations from two destinations and a sender.
     */
    fun createContextDependencies(): SharedDependencies {
        val context: Context = contextHolder.context
        SharedUtils.checkProvided(context)
        val preferences = sharedPreferences.get() as SharedPreferences
        return SharedDependencies(context, preferences)
    }

    /**
     * Called from createBuildTypeDependencies and createAnalyticsTrackers, so each of those calls
     * asks the buildConfig provider for its value.
     */
    fun initBuildConfig() {
        val appBuildConfig = buildConfig.get() as BuildConfig
        BuildConfigType.DEBUG
    }

    /**
     * Built from a single UsagePreferences with the int 2. The two usage managers build
     * CommonAnalyticsConfig from two arguments of other types.
     */
    fun createUsageTracker(): CommonAnalyticsConfig =
        CommonAnalyticsConfig(UsagePreferences(sharedPreferences.get() as SharedPreferences, 2))

    /**
     * "connectivity" and "phone" are the values of Context.CONNECTIVITY_SERVICE and
     * Context.TELEPHONY_SERVICE. getSystemService may return null, and a null result fails at the
     * non-null cast before the following check runs.
     */
    fun createNetworkInfoProvider(): CallbackAdapter {
        val context: Context = contextHolder.context
        SharedUtils.checkProvided(context)
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        SharedUtils.checkProvided(connectivityManager)
        SharedUtils.checkProvided(context)
        val telephonyManager = context.getSystemService("phone") as TelephonyManager
        SharedUtils.checkProvided(telephonyManager)
        return CallbackAdapter(connectivityManager, telephonyManager)
    }

    /**
     * Runs initBuildConfig first and then passes the constant BuildConfigType.RELEASE. The build
     * type handed on is not taken from the BuildConfig read inside initBuildConfig.
     */
    fun createBuildTypeDependencies(): SharedDependencies {
        val preferences = sharedPreferences.get() as SharedPreferences
        initBuildConfig()
        val buildType = BuildConfigType.RELEASE
        return SharedDependencies(preferences, buildType)
    }

    /**
     * Pairs a duration manager for TransformationType.ENHANCE, built with 30000 and the duration
     * accessor, with a repository for TransformationFeature.ENHANCE. Every call builds a complete
     * new dependency set, including a new image preparer and file saver.
     */
    fun createEnhanceRepository(): TransformationRepository {
        val durationPreferences = createTransformationDurationPreferences()
        val durationManager =
            TransformationLoaderDurationManager(TransformationType.ENHANCE, durationPreferences, 30000)
        val dependencies = createTransformationRepositoryDependencies()
        return TransformationRepository(TransformationFeature.ENHANCE, durationManager, true, dependencies)
    }

    /**
     * ScreenDestination 12 and 13 are the entries registered under ZalriToGraph and MivoViaGraph.
     */
    fun createHomeDirections(): HomeDirections {
        // SheetDestination(1) and DialogDestination(7) assigned below are the same numbers that
        // createNavigationDestinations registers under MediaPickerGraph and
        // SessionRecordPermissionGraph. HomeDirections(0) is filled by assignment, and only the
        // navigator and four destinations are set.
        val sender = navigator.get() as NavDestinationSender
        val settingsScreenDestination = ScreenDestination(5)
        val mediaPickerDestination = SheetDestination(1)
        val permissionDeniedDestination = DialogDestination(4)
        val zalriToDestination = ScreenDestination(12)
        val mivoViaDestination = ScreenDestination(13)
        val sessionRecordPermissionDestination = DialogDestination(7)
        val directions = HomeDirections(0)
        directions.navigator = sender
        directions.mediaPickerDestination = mediaPickerDestination
        directions.zalriToDestination = zalriToDestination
        directions.mivoViaDestination = mivoViaDestination
        directions.sessionRecordPermissionDestination = sessionRecordPermissionDestination
        return directions
    }

    // Maps each navigation graph class to the set of entries it hosts.
    fun createNavigationDestinations(): FrozenMap<Class<*>, Set<*>> {
        // Both providers are read through BaseProvider-typed locals, and every get() below calls
        // the provider again rather than sharing one value fetched at the start.
        val navigatorSource: BaseProvider<*> = navigator
        val toasterSource: BaseProvider<*> = navigationStore
        val entryProvider = navigationEntryProvider
        // The expected size 26 is checked and then given to the builder. It equals the number of
        // put calls in this method, one for each graph class, so adding a graph means raising it
        // to keep the two equal.
        CollectChecks.checkNonNegative(26, "expectedSize")
        val builder = FrozenMapBuilder<Class<*>, Set<*>>(26)

        // createTalneRixDependencies builds a new navigator on each call, so every AI avatars
        // entry holds its own.
        val talneRixScreenEntry =
            FeatureScreenEntry(
                ScreenDestination(10),
                createTalneRixDependencies(),
                toasterSource.get() as Toaster,
                CachedInstance.lazy(entryProvider),
                CachedInstance.lazy(entryProvider),
            )
        val talneRixThemeScreenEntry = DependentEntry(ScreenDestination(11), createTalneRixDependencies())
        // The photo examples sheet, SheetDestination(2), sits in the avatars graph and gets a new
        // PhotoExamplesDependencies on each map build.
        val photoExamplesSheetEntry = DependentEntry(SheetDestination(2), createPhotoExamplesDependencies())
        val talneRixCoupleSelectionEntry =
            NavigableEntry(ScreenDestination(9), createTalneRixDependencies(), toasterSource.get() as Toaster)
        // Multi-entry graphs go through an array and toSet, which builds a set that drops entries
        // comparing equal. Two entries equal by their own equals would collapse into one.
        val talneRixEntries =
            arrayOf<GraphEntry>(
                talneRixScreenEntry,
                talneRixThemeScreenEntry,
                photoExamplesSheetEntry,
                talneRixCoupleSelectionEntry,
            )
        val talneRixSet = talneRixEntries.toSet()
        SharedUtils.checkProvided(talneRixSet)
        builder.put(TalneRixGraph::class.java, talneRixSet)

        val zalriToScreenEntry =
            FeatureScreenEntry(
                ScreenDestination(12),
                createZalriToDependencies(),
                toasterSource.get() as Toaster,
                CachedInstance.lazy(entryProvider),
                CachedInstance.lazy(entryProvider),
            )
        // SimpleEntry's trailing literals vary in type and count across this method: a Byte here,
        // and elsewhere a Short, an Int, a Char, a Boolean, two values or none. Kotlin resolves
        // the constructor from those types, so an entry copied from another must keep the exact
        // literals.
        val zalriToChangeImageDialogEntry = SimpleEntry(DialogDestination(8), 0.toByte())
        val zalriToEntries = arrayOf<GraphEntry>(zalriToScreenEntry, zalriToChangeImageDialogEntry)
        val zalriToSet = zalriToEntries.toSet()
        SharedUtils.checkProvided(zalriToSet)
        builder.put(ZalriToGraph::class.java, zalriToSet)

        val mivoViaScreenEntry =
            ToastingEntry(
                ScreenDestination(13),
                createMivoViaDependencies(),
                toasterSource.get() as Toaster,
                CachedInstance.lazy(entryProvider),
            )
        // Single-entry graphs use setOf with one element; graphs with several entries use arrayOf
        // and toSet. Both produce read-only sets.
        val mivoViaSet = setOf(mivoViaScreenEntry)
        SharedUtils.checkProvided(mivoViaSet)
        builder.put(MivoViaGraph::class.java, mivoViaSet)

        val brightenScreenEntry = SimpleEntry(ScreenDestination(14), 0.toShort())
        val brightenSet = setOf(brightenScreenEntry)
        SharedUtils.checkProvided(brightenSet)
        builder.put(BrightenGraph::class.java, brightenSet)

        val colorizeDialogEntry = SimpleEntry(DialogDestination(9), 0)
        val colorizeDialogSet = setOf(colorizeDialogEntry)
        SharedUtils.checkProvided(colorizeDialogSet)
        builder.put(ColorizeDialogGraph::class.java, colorizeDialogSet)

        val colorizeScreenEntry = SimpleEntry(ScreenDestination(15), 0.toByte(), false)
        val colorizeScreenSet = setOf(colorizeScreenEntry)
        SharedUtils.checkProvided(colorizeScreenSet)
        builder.put(ColorizeGraph::class.java, colorizeScreenSet)

        val contrastScreenEntry = SimpleEntry(ScreenDestination(16), 0.toByte(), 0.toByte())
        val contrastSet = setOf(contrastScreenEntry)
        SharedUtils.checkProvided(contrastSet)
        builder.put(ContrastGraph::class.java, contrastSet)

        val cropScreenEntry = SimpleEntry(ScreenDestination(17), 0.toByte())
        val cropSet = setOf(cropScreenEntry)
        SharedUtils.checkProvided(cropSet)
        builder.put(CropGraph::class.java, cropSet)

        val usageLimitDialogEntry = SimpleEntry(DialogDestination(10), 0.toShort())
        val usageLimitDialogSet = setOf(usageLimitDialogEntry)
        SharedUtils.checkProvided(usageLimitDialogSet)
        builder.put(UsageLimitDialogGraph::class.java, usageLimitDialogSet)

        val filtersScreenEntry = SimpleEntry(ScreenDestination(18), '\u0000')
        val filtersSet = setOf(filtersScreenEntry)
        SharedUtils.checkProvided(filtersSet)
        builder.put(FiltersGraph::class.java, filtersSet)

        val forceUpdateDialogEntry = SimpleEntry(DialogDestination(11), 0.toByte(), false)
        val forceUpdateSet = setOf(forceUpdateDialogEntry)
        SharedUtils.checkProvided(forceUpdateSet)
        builder.put(ForceUpdateGraph::class.java, forceUpdateSet)

        // Home takes new enhance directions, an avatars navigator, purchase directions and home
        // directions, each from its factory. These are separate from the objects the same
        // factories give the other entries in this map.
        val homeScreenEntry =
            HomeScreenEntry(
                ScreenDestination(19),
                createEnhanceDirections(),
                createTalneRixDependencies(),
                createPurchaseDirections(),
                createHomeDirections(),
                CachedInstance.lazy(entryProvider),
            )
        val homeSet = setOf(homeScreenEntry)
        SharedUtils.checkProvided(homeSet)
        builder.put(HomeGraph::class.java, homeSet)

        val integrityErrorDialogEntry = SimpleEntry(DialogDestination(0))
        val integrityErrorSet = setOf(integrityErrorDialogEntry)
        SharedUtils.checkProvided(integrityErrorSet)
        builder.put(IntegrityErrorGraph::class.java, integrityErrorSet)

        // DialogDestination(1) registered here is the destination that both the avatars and video
        // navigators receive.
        val limitErrorDialogEntry = DependentEntry(DialogDestination(1), createPurchaseDirections())
        val limitErrorSet = setOf(limitErrorDialogEntry)
        SharedUtils.checkProvided(limitErrorSet)
        builder.put(LimitErrorGraph::class.java, limitErrorSet)

        // The media picker's dependencies point to DialogDestination(4), registered under
        // PermissionDeniedGraph, and DialogDestination(10), registered under
        // UsageLimitDialogGraph. Both are built within the same map.
        val mediaPickerSheetEntry =
            DependentEntry(
                SheetDestination(1),
                SharedDependencies(
                    DialogDestination(4),
                    DialogDestination(10),
                    navigatorSource.get() as NavDestinationSender,
                ),
            )
        val mediaPickerSet = setOf(mediaPickerSheetEntry)
        SharedUtils.checkProvided(mediaPickerSet)
        builder.put(MediaPickerGraph::class.java, mediaPickerSet)

        val permissionDeniedDialogEntry = SimpleEntry(DialogDestination(4), 0.toByte(), 0.toByte())
        val permissionDeniedSet = setOf(permissionDeniedDialogEntry)
        SharedUtils.checkProvided(permissionDeniedSet)
        builder.put(PermissionDeniedGraph::class.java, permissionDeniedSet)

        // The rationale dependencies receive home at ScreenDestination(19) and a
        // PhotoPermissionsRationaleGraph built on ScreenDestination(20). That is the same
        // destination used as this entry's key and the one onboarding and purchase directions
        // pass.
        val photoPermissionsRationaleEntry =
            DependentEntry(
                ScreenDestination(20),
                PhotoPermissionsRationaleDependencies(
                    navigatorSource.get() as NavDestinationSender,
                    ScreenDestination(19),
                    PhotoPermissionsRationaleGraph(ScreenDestination(20)),
                    ScreenDestination(20),
                ),
            )
        val photoPermissionsRationaleSet = setOf(photoPermissionsRationaleEntry)
        SharedUtils.checkProvided(photoPermissionsRationaleSet)
        builder.put(PhotoPermissionsRationaleGraph::class.java, photoPermissionsRationaleSet)

        val purchaseSubscriptionEntry =
            NavigableEntry(
                PurchaseSubscriptionDestination(),
                createPurchaseDirections(),
                CachedInstance.lazy(entryProvider),
            )
        val purchaseSubscriptionSet = setOf(purchaseSubscriptionEntry)
        SharedUtils.checkProvided(purchaseSubscriptionSet)
        builder.put(PurchaseSubscriptionGraph::class.java, purchaseSubscriptionSet)

        // Dev options hosts ScreenDestination(1) and ScreenDestination(0). The settings entry
        // below receives the same two numbers.
        val qaAnalyticsEventScreenEntry = SimpleEntry(ScreenDestination(1), 0)
        val devOptionsScreenEntry = SimpleEntry(ScreenDestination(0))
        val devOptionsEntries = arrayOf<GraphEntry>(qaAnalyticsEventScreenEntry, devOptionsScreenEntry)
        val devOptionsSet = devOptionsEntries.toSet()
        SharedUtils.checkProvided(devOptionsSet)
        builder.put(DevOptionsGraph::class.java, devOptionsSet)

        val redeemCodeDialogEntry = SimpleEntry(DialogDestination(5), '\u0000')
        val redeemCodeSet = setOf(redeemCodeDialogEntry)
        SharedUtils.checkProvided(redeemCodeSet)
        builder.put(RedeemCodeGraph::class.java, redeemCodeSet)

        // Four of the five enhance entries call createEnhanceDirections, so together with home one
        // map build makes five separate results of that factory.
        val enhanceDialogEntry = DependentEntry(DialogDestination(2), createEnhanceDirections())
        val enhanceLoadingEntry = DependentEntry(ScreenDestination(2), createEnhanceDirections())
        val enhancedImagesScreenEntry =
            ToastingEntry(
                ScreenDestination(3),
                createEnhanceDirections(),
                toasterSource.get() as Toaster,
                CachedInstance.lazy(entryProvider),
            )
        val onPhotoExportedEntry =
            NavigableEntry(ScreenDestination(4), createEnhanceDirections(), CachedInstance.lazy(entryProvider))
        // DialogDestination(3) matches the on-exit destination that createEnhanceDirections
        // passes.
        val enhancedImagesOnExitEntry = SimpleEntry(DialogDestination(3), 0.toByte(), 0)
        val enhanceEntries =
            arrayOf<GraphEntry>(
                enhanceDialogEntry,
                enhanceLoadingEntry,
                enhancedImagesScreenEntry,
                onPhotoExportedEntry,
                enhancedImagesOnExitEntry,
            )
        val enhanceSet = enhanceEntries.toSet()
        SharedUtils.checkProvided(enhanceSet)
        builder.put(EnhanceGraph::class.java, enhanceSet)

        val retryDialogEntry = SimpleEntry(DialogDestination(6), 0.toByte(), '\u0000')
        val retrySet = setOf(retryDialogEntry)
        SharedUtils.checkProvided(retrySet)
        builder.put(RetryDialogGraph::class.java, retrySet)

        val sessionRecordPermissionDialogEntry = SimpleEntry(DialogDestination(7), 0.toByte(), 0.toShort())
        val sessionRecordPermissionSet = setOf(sessionRecordPermissionDialogEntry)
        SharedUtils.checkProvided(sessionRecordPermissionSet)
        builder.put(SessionRecordPermissionGraph::class.java, sessionRecordPermissionSet)

        // Settings is given ScreenDestination(1) and ScreenDestination(0) from DevOptionsGraph,
        // DialogDestination(5) from RedeemCodeGraph, the purchase destination and the shared
        // navigator.
        val settingsScreenEntry =
            DependentEntry(
                ScreenDestination(5),
                DependencyBundle(
                    PurchaseSubscriptionDestination(),
                    ScreenDestination(1),
                    ScreenDestination(0),
                    DialogDestination(5),
                    navigatorSource.get() as NavDestinationSender,
                ),
            )
        val settingsSet = setOf(settingsScreenEntry)
        SharedUtils.checkProvided(settingsSet)
        builder.put(SettingsGraph::class.java, settingsSet)

        // ScreenDestination(6) is also passed by the avatars and ZalriTo navigators. Its
        // dependencies lead to home at 19 and to purchase.
        val shareScreenEntry =
            DependentEntry(
                ScreenDestination(6),
                DependencyBundle(
                    ScreenDestination(19),
                    PurchaseSubscriptionDestination(),
                    navigatorSource.get() as NavDestinationSender,
                ),
                0.toByte(),
            )
        val shareSet = setOf(shareScreenEntry)
        SharedUtils.checkProvided(shareSet)
        builder.put(ShareGraph::class.java, shareSet)

        // Walkthrough and rate-us each call createOnboardingDependencies, whose arguments include
        // their own destinations, 8 and 7. The gender sheet, SheetDestination(0), is also one of
        // the avatars navigator's arguments.
        val walkThroughScreenEntry = DependentEntry(ScreenDestination(8), createOnboardingDependencies(), 0.toByte())
        val genderSelectionSheetEntry = SimpleEntry(SheetDestination(0))
        val rateUsScreenEntry = DependentEntry(ScreenDestination(7), createOnboardingDependencies())
        val onboardingEntries =
            arrayOf<GraphEntry>(walkThroughScreenEntry, genderSelectionSheetEntry, rateUsScreenEntry)
        val onboardingSet = onboardingEntries.toSet()
        SharedUtils.checkProvided(onboardingSet)
        builder.put(OnboardingGraph::class.java, onboardingSet)

        return builder.build()
    }

    fun createToolUsagePreferences(): UsagePreferences =
        UsagePreferences(sharedPreferences.get() as SharedPreferences, 4)

    /**
     * Each call wraps the shared file reader with the int 0. The avatars graph calls this once per
     * map build.
     */
    fun createPhotoExamplesDependencies(): PhotoExamplesDependencies =
        PhotoExamplesDependencies(fileReader.get() as AssetFileReader, 0)

    /**
     * The reporter is built empty and filled by two assignments before it is returned. Each call
     * makes a new reporter over the shared analytics and data provider.
     */
    fun createPurchaseAnalytics(): PurchaseAnalytics {
        val appAnalytics = analytics.get() as Analytics
        val dataProvider = purchaseAnalytics.get() as CurrentPurchaseAnalyticsDataProvider
        val analyticsReporter = PurchaseAnalytics()
        analyticsReporter.analytics = appAnalytics
        analyticsReporter.currentPurchaseAnalyticsDataProvider = dataProvider
        return analyticsReporter
    }

    /**
     * Two separate PurchaseSubscriptionDestination objects are made: one roots purchaseGraph and
     * the other is passed on its own. createNavigationDestinations calls this three times, for
     * home, limit error and purchase, so each of those entries holds its own directions.
     */
    fun createPurchaseDirections(): PurchaseDirections {
        val sender = navigator.get() as NavDestinationSender
        val purchaseDestination = PurchaseSubscriptionDestination()
        val purchaseGraph = PurchaseSubscriptionGraph(purchaseDestination)
        val homeDestination = ScreenDestination(19)
        val homeGraph = HomeGraph(homeDestination)
        val subscriptionDestination = PurchaseSubscriptionDestination()
        val rationaleDestination = ScreenDestination(20)
        val retryDestination = DialogDestination(6)
        val sessionRecordDestination = DialogDestination(7)
        val context: Context = contextHolder.context
        SharedUtils.checkProvided(context)
        return PurchaseDirections(
            sender,
            purchaseGraph,
            homeGraph,
            subscriptionDestination,
            rationaleDestination,
            retryDestination,
            sessionRecordDestination,
            context,
        )
    }

    /**
     * Gathers seventeen destinations plus the navigator and context, in the positional order the
     * constructor takes them. The numbers match what the map registers: 2, 3, 4 and
     * DialogDestination(3) under EnhanceGraph, screens 14 to 18 under the editing graphs, and
     * screen 10 under TalneRixGraph.
     */
    fun createEnhanceDirections(): Sh_2 {
        val enhanceDialogDestination = DialogDestination(2)
        val enhanceLoadingDestination = ScreenDestination(2)
        val enhancedImagesDestination = ScreenDestination(3)
        val exportedDestination = ScreenDestination(4)
        val purchaseDestination = PurchaseSubscriptionDestination()
        val retryDestination = DialogDestination(6)
        val integrityErrorDestination = DialogDestination(0)
        val onExitDestination = DialogDestination(3)
        val homeDestination = ScreenDestination(19)
        val sender = navigator.get() as NavDestinationSender
        val colorizeDialogDestination = DialogDestination(9)
        val colorizeDestination = ScreenDestination(15)
        val filtersDestination = ScreenDestination(18)
        val brightenDestination = ScreenDestination(14)
        val contrastDestination = ScreenDestination(16)
        val cropDestination = ScreenDestination(17)
        val talneRixDestination = ScreenDestination(10)
        val mediaPickerDestination = SheetDestination(1)
        val context: Context = contextHolder.context
        SharedUtils.checkProvided(context)
        return Sh_2(
            enhanceDialogDestination,
            enhanceLoadingDestination,
            enhancedImagesDestination,
            exportedDestination,
            purchaseDestination,
            retryDestination,
            integrityErrorDestination,
            onExitDestination,
            homeDestination,
            sender,
            colorizeDialogDestination,
            colorizeDestination,
            filtersDestination,
            brightenDestination,
            contrastDestination,
            cropDestination,
            talneRixDestination,
            mediaPickerDestination,
            context,
        )
    }

    /**
     * Built with the int 2. createPremiumDependencies builds a RemoteFlagProvider from the same
     * source with 0.
     */
    fun createRemoteFlagProvider(): RemoteFlagProvider =
        RemoteFlagProvider(networkClient.get() as RemoteConfigSource, 2)

    fun createResourceProvider(): ResourceProvider {
        val context: Context = contextHolder.context
        SharedUtils.checkProvided(context)
        return ResourceProvider(context, 7)
    }

    /**
     * Uses the int 5, the same int createFeatureUsagePreferences passes, but as a different class
     * over the same preferences.
     */
    fun createUserPreferences(): PreferencesAccessor =
        PreferencesAccessor(sharedPreferences.get() as SharedPreferences, 5)

    /**
     * Fills a four-slot array in a fixed order. First come the two provided trackers, then a
     * device tracker on the app context. Last is a remote tracker built from storageProvider's
     * TaskScope, the IO dispatcher, TrackerOptions(17) and the user id. The count 4 given to
     * FrozenSet.fromArray matches the array size and the filled slots, so adding a tracker means
     * raising both.
     */
    fun createAnalyticsTrackers(): FrozenSet<*> {
        val trackers = arrayOfNulls<Any>(4)
        trackers[0] = primaryAnalytics.get() as AnalyticsTracker
        trackers[1] = secondaryAnalytics.get() as AnalyticsTracker
        val module = contextHolder
        val context: Context = module.context
        SharedUtils.checkProvided(context)
        trackers[2] = DeviceAnalyticsTracker(context)
        val trackerContext: Context = module.context
        SharedUtils.checkProvided(trackerContext)
        val scope = storageProvider.get() as TaskScope
        val ioDispatcher = DispatcherProvider.io()
        val options = TrackerOptions(17)
        // initBuildConfig runs before the remote tracker is constructed, so every call here also
        // reads the buildConfig provider.
        initBuildConfig()
        BuildConfigType.DEBUG
        val userId = userIdProvider.get() as UserIdProvider
        trackers[3] = RemoteAnalyticsTracker(trackerContext, scope, ioDispatcher, options, userId)
        return FrozenSet.fromArray(4, trackers)
    }
}
