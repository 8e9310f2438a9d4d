/*
 * Builds the app's object graph from one ContextModule. The constructor binds 111 provider fields,
 * each to its own numeric index on this module. Each factory method call then builds a fresh
 * navigator, holder, store or repository from those providers' get() results plus new destination
 * values. Small factories such as purchaseNavigator, mainScreenNavigator and enhanceNavigator feed
 * larger ones, and navGraphEntries calls them again and again to build one entry set per
 * navigation graph class. Every provider value is cast to its expected type when fetched, so a
 * provider that yields another type fails at that cast, inside whichever factory asked for it.
 */
package app.di

import adplacement.AdPlacement
import adplacement.AdPlacementTier
import adsdisplay.AdsManager
import talnerix.TalneRixGraph
import app.aigeneration2.AiGenerationGraph
import app.navigation.aiimage.AiImageGraph
import navgraph.ai.MivoViaNavGraph
import analytics2.Analytics
import analytics.AnalyticsTracker
import analyticsimpl.RemoteEventTracker
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import appconfig.AppBuildConfig
import appcontext.ContextModule
import blur.BlurGraph
import boostbalance.BoostBalanceManager
import app.nav.brighten.BrightenGraphRoute
import buildchecks.BuildConfigChecks
import buildconfig.BuildConfigType
import bundles.DependencyBundle
import colorize.ColorizeGraph
import colorizedialog.ColorizeDialogGraph
import com.google.firebase.messaging.u_2
import com.google.firebase.messaging.w_2
import combined.CombinedDependencies
import component.GeneratedComponent
import composite.CompositeDependency
import configholders.RemoteAppConfigHolder
import configholders.TelteRelPreferences
import contextual.ContextBoundHelper
import app.contrast.ContrastGraph
import coroutines.AppDispatchers
import crop.CropGraph
import dao.PendingTaskDao
import dao.ProcessedImageDao
import dao.SavedContentDao
import dao.UploadDao
import destinationnav.DestinationNavigator
import devgraph.DevOptionsGraph
import devoptions.DevOptionsNavigator
import device.DeviceInfoProvider
import device.DeviceInfoReader
import dialogs.DialogDestination
import dispatch.DispatcherHolder
import dynamictool.DynamicToolGraph
import enhancegraph.EnhanceGraph
import enhancenav.EnhanceNavigator
import entrypoint.ComponentEntryPoint
import entrypoint.ProviderEntryPoint
import errors.ErrorMessageSink
import valmeren.navigation.ValmerenNavGraph
import faceerror.FaceErrorGraph
import navgraph.filters.FiltersNavGraph
import firstusage.FirstUsageManager
import flows.FlowDestination
import app.navigation.forceupdate.ForceUpdateGraph
import gender.UserGenderProvider
import headers.AppHeadersModel
import holders.SixFieldHolder
import homecontent.HomeContentRepository
import homeentry.HomeScreenGraphEntry
import homefeed.HomeFeedRepository
import homegraph.HomeRoute
import initializers.ContextInitializer
import integrityerror.IntegrityErrorGraph
import interceptorset.InterceptorEntries
import limits.FreeLimitManager
import logcollect.LogCollector
import app.avatars.jobs.MainRepository
import mapping.Mapper
import media.MediaRepository
import media.MediaSaver
import mediapicker.MediaPickerNavigator
import mediapickersheet.MediaPickerSheetGraph
import navgraph.NavGraphEntry
import navigation.Navigator
import networkinfo.NetworkInfoProvider
import pairentry.PairGraphEntry
import pairing.DependencyPair
import permission.PermissionDestination
import app.permission.nav.PermissionDeniedDialogGraph
import permissions.PermissionsGraph
import prefs.PreferenceStore
import premium.PremiumHandler
import app.presets.nav.PresetsGraphRoute
import presettheme.PresetThemeGraph
import preview.PreviewStore
import providers.ProviderUtils
import purchase.PurchaseRoute
import app.purchase.nav.PurchaseNavGraph
import purchases.PurchaseRepository
import quadentry.QuadGraphEntry
import quads.DependencyTriple
import quads.QuadHolder
import quintentry.QuintGraphEntry
import recording.SessionRecordingRoute
import recordpermission.SessionRecordPermissionGraph
import redeemcode.RedeemCodeGraph
import remoteconfig.RemoteConfig
import remoteconfig.RemoteConfigWrapper
import remoteflags.RemoteFlag
import remoteflags.RemoteFlagSource
import remotevalues.RemoteValueParser
import app.navigation.graph.RemoveGraphDestination
import reporting.AnalyticsReporter
import requestinfo.DeviceHeadersModel
import requestinfo.NetworkHeadersModel
import requests.RequestInterceptor
import retention.RetentionPeriod
import retention.RetentionSetting
import retry.RetryDialogGraph
import routenav.RouteNavigator
import screennav.ScreenNavigator
import screens.ScreenDestination
import settings.SettingsGraph
import sharepreview.SharePreviewGraph
import sharpen.SharpenGraph
import sheets.SheetDestination
import singleentry.SingleGraphEntry
import smooth.SmoothGraph
import storage.FileStorage
import tap.photo.boost.restoration.common.billing.boost.remote.api.BoostService
import tap.photo.boost.restoration.common.billing.web_purchase.service.EvmeZaService
import tap.photo.boost.restoration.common.firebase.remote_values.remote_app_config.RemoteAppConfigModel
import tap.photo.boost.restoration.common.firebase.remote_values.remote_app_config.RemoteAppConfigModelJsonAdapter
import tap.photo.boost.restoration.common.moshi.JSONObjectAdapter
import tap.photo.boost.restoration.common.moshi.UriAdapter
import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase
import tap.photo.boost.restoration.main_data.data.remote.api.MainService
import trackeroptions.TrackerOptions
import tripleentry.TripleGraphEntry
import tuples.TripleHolder
import video.upscale.UpscaleTransformationManager
import upscaleconfirm.VideoUpscaleConfirmationGraph
import usage.DailyUsageManager
import usage.TotalUsageCountPreferences
import usageperiod.UsagePeriod
import userid.UserIdProvider
import userinfo.UserInfoAnalyticsManager
import navgraph.upscale.VideoUpscaleNavGraph
import walkthrough.WalkthroughRoute
import evmeza.EvmeZaPremiumHandler

/**
 * Singleton dependency graph: keeps the cached providers and builds the objects
 * that are created anew on every request.
 */
class AppModule(@JvmField val contextModule: ContextModule) :
    ComponentEntryPoint, ProviderEntryPoint, GeneratedComponent, SingletonEntryPoint {

    /**
     * Refers back to this same AppModule instance and is exposed as a plain JVM field, like the
     * providers below.
     */
    @JvmField val self: AppModule = this
    /**
     * Every field from here down is assigned exactly once in init and only read afterwards. The
     * factory methods call get() on these fields and cast the result to the type they need at that
     * point.
     */
    @JvmField val coroutineScopeProvider: rm.c_2
    @JvmField val analyticsTrackerProvider: rm.c_2
    @JvmField val sharedPreferencesProvider: rm.c_2
    @JvmField val userIdProvider: rm.c_2
    @JvmField val appBuildConfigProvider: rm.c_2
    @JvmField val remoteConfigProvider: rm.c_2
    @JvmField val moshiProvider: rm.c_2
    @JvmField val provider9: rm.c_2
    @JvmField val provider10: rm.c_2
    @JvmField val additionalTrackerProvider: rm.c_2
    @JvmField val analyticsProvider: rm.c_2
    @JvmField val userInfoAnalyticsProvider: rm.c_2
    @JvmField val provider14: rm.c_2
    @JvmField val provider15: rm.c_2
    @JvmField val provider13: rm.c_2
    @JvmField val provider16: rm.c_2
    @JvmField val provider18: rm.c_2
    @JvmField val provider17: rm.c_2
    @JvmField val provider12: rm.c_2
    @JvmField val provider21: rm.c_2
    @JvmField val provider23: rm.c_2
    @JvmField val provider22: rm.c_2
    @JvmField val provider20: rm.c_2
    @JvmField val provider24: rm.c_2
    @JvmField val provider26: rm.c_2
    @JvmField val provider27: rm.c_2
    @JvmField val provider28: rm.c_2
    @JvmField val deviceInfoProvider: rm.c_2
    @JvmField val provider36: rm.c_2
    @JvmField val provider35: rm.c_2
    @JvmField val appHeadersModelProvider: rm.c_2
    @JvmField val requestInterceptorProvider: rm.c_2
    @JvmField val provider39: rm.c_2
    @JvmField val provider38: rm.c_2
    @JvmField val provider32: rm.c_2
    @JvmField val provider31: rm.c_2
    @JvmField val provider30: rm.c_2
    @JvmField val provider40: rm.c_2
    @JvmField val provider29: rm.c_2
    @JvmField val provider41: rm.c_2
    @JvmField val provider42: rm.c_2
    @JvmField val provider43: rm.c_2
    @JvmField val evmeZaPremiumHandlerProvider: rm.c_2
    @JvmField val premiumHandlerProvider: rm.c_2
    @JvmField val boostServiceProvider: rm.c_2
    @JvmField val configRepositoryProvider: rm.c_2
    @JvmField val boostBalanceProvider: rm.c_2
    @JvmField val provider25: rm.c_2
    @JvmField val provider19: rm.c_2
    @JvmField val evmeZaServiceProvider: rm.c_2
    @JvmField val provider50: rm.c_2
    @JvmField val provider53: rm.c_2
    @JvmField val provider56: rm.c_2
    @JvmField val provider55: rm.c_2
    @JvmField val provider54: rm.c_2
    @JvmField val provider57: rm.c_2
    @JvmField val provider52: rm.c_2
    @JvmField val provider51: rm.c_2
    @JvmField val mainServiceProvider: rm.c_2
    @JvmField val mainDatabaseProvider: rm.c_2
    @JvmField val processedImageDaoProvider: rm.c_2
    @JvmField val pendingTaskDaoProvider: rm.c_2
    @JvmField val uploadDaoProvider: rm.c_2
    @JvmField val savedContentDaoProvider: rm.c_2
    @JvmField val genderProvider: rm.c_2
    @JvmField val fileStorageProvider: rm.c_2
    @JvmField val mediaRepositoryProvider: rm.c_2
    @JvmField val provider58: rm.c_2
    @JvmField val provider69: rm.c_2
    @JvmField val provider71: rm.c_2
    @JvmField val provider70: rm.c_2
    @JvmField val provider68: rm.c_2
    @JvmField val provider72: rm.c_2
    @JvmField val provider73: rm.c_2
    @JvmField val navigatorProvider: rm.c_2
    @JvmField val errorMessageSinkProvider: rm.c_2
    /**
     * adsManagerProvider, switchingProvider80, persistentStorageProvider, switchingProvider100 and
     * switchingProvider107 are typed SwitchingProvider rather than rm.c_2. They are stored without
     * any wrapping call. navGraphEntries and savedContentRepository hand adsManagerProvider and
     * persistentStorageProvider to rm.a_2.a instead of calling get() on them directly.
     */
    @JvmField val adsManagerProvider: SwitchingProvider
    @JvmField val switchingProvider80: SwitchingProvider
    @JvmField val persistentStorageProvider: SwitchingProvider
    @JvmField val provider81: rm.c_2
    @JvmField val homeContentProvider: rm.c_2
    @JvmField val provider83: rm.c_2
    @JvmField val previewStoreProvider: rm.c_2
    @JvmField val homeFeedProvider: rm.c_2
    @JvmField val upscaleManagerProvider: rm.c_2
    @JvmField val mediaSaverProvider: rm.c_2
    @JvmField val provider87: rm.c_2
    @JvmField val provider74: rm.c_2
    @JvmField val provider88: rm.c_2
    @JvmField val provider90: rm.c_2
    @JvmField val provider89: rm.c_2
    @JvmField val provider91: rm.c_2
    @JvmField val provider92: rm.c_2
    @JvmField val provider93: rm.c_2
    @JvmField val provider94: rm.c_2
    @JvmField val provider95: rm.c_2
    @JvmField val provider96: rm.c_2
    @JvmField val provider97: rm.c_2
    @JvmField val provider98: rm.c_2
    @JvmField val provider99: rm.c_2
    @JvmField val switchingProvider100: SwitchingProvider
    @JvmField val provider101: rm.c_2
    @JvmField val provider103: rm.c_2
    @JvmField val provider102: rm.c_2
    @JvmField val provider104: rm.c_2
    @JvmField val provider105: rm.c_2
    @JvmField val provider106: rm.c_2
    @JvmField val switchingProvider107: SwitchingProvider
    @JvmField val provider108: rm.c_2
    @JvmField val provider109: rm.c_2
    @JvmField val provider110: rm.c_2

    /**
     * Each field is bound to an index n in one of three ways: ProviderUtils.switching(this, n),
     * rm.d_2.a(SwitchingProvider(this, n)), or a bare SwitchingProvider(this, n). Taken together,
     * every value from 0 to 110 is used exactly once. The assignment order does not follow the
     * index order, so a field's position in this block says nothing about its number.
     */
    init {
        coroutineScopeProvider = ProviderUtils.switching(this, 1)
        // Indices 2, 7, 8, 9, 30, 46, 48, 49, 59, 61, 62, 63, 64 and 69 go through rm.d_2.a around
        // a SwitchingProvider. All other ProviderUtils-built fields use ProviderUtils.switching.
        // When adding a provider, check which of the two forms the comparable existing fields use.
        analyticsTrackerProvider = rm.d_2.a(SwitchingProvider(this, 2))
        sharedPreferencesProvider = ProviderUtils.switching(this, 4)
        userIdProvider = ProviderUtils.switching(this, 5)
        appBuildConfigProvider = rm.d_2.a(SwitchingProvider(this, 7))
        remoteConfigProvider = ProviderUtils.switching(this, 6)
        moshiProvider = rm.d_2.a(SwitchingProvider(this, 8))
        provider9 = rm.d_2.a(SwitchingProvider(this, 9))
        provider10 = ProviderUtils.switching(this, 10)
        additionalTrackerProvider = ProviderUtils.switching(this, 3)
        // analyticsProvider takes index 0 even though it is assigned after indices 1 to 10. The
        // number passed in, not the line order, is what ties a field to its index.
        analyticsProvider = ProviderUtils.switching(this, 0)
        userInfoAnalyticsProvider = ProviderUtils.switching(this, 11)
        provider14 = ProviderUtils.switching(this, 14)
        provider15 = ProviderUtils.switching(this, 15)
        provider13 = ProviderUtils.switching(this, 13)
        provider16 = ProviderUtils.switching(this, 16)
        provider18 = ProviderUtils.switching(this, 18)
        provider17 = ProviderUtils.switching(this, 17)
        provider12 = ProviderUtils.switching(this, 12)
        provider21 = ProviderUtils.switching(this, 21)
        provider23 = ProviderUtils.switching(this, 23)
        provider22 = ProviderUtils.switching(this, 22)
        provider20 = ProviderUtils.switching(this, 20)
        provider24 = ProviderUtils.switching(this, 24)
        provider26 = ProviderUtils.switching(this, 26)
        provider27 = ProviderUtils.switching(this, 27)
        provider28 = ProviderUtils.switching(this, 28)
        // Named fields do not carry their index in their name. deviceInfoProvider is 33,
        // appHeadersModelProvider is 34, requestInterceptorProvider is 37, premiumHandlerProvider
        // is 44 and navigatorProvider is 75. Look the number up here before tracing one of them.
        deviceInfoProvider = ProviderUtils.switching(this, 33)
        provider36 = ProviderUtils.switching(this, 36)
        provider35 = ProviderUtils.switching(this, 35)
        appHeadersModelProvider = ProviderUtils.switching(this, 34)
        requestInterceptorProvider = ProviderUtils.switching(this, 37)
        provider39 = ProviderUtils.switching(this, 39)
        provider38 = ProviderUtils.switching(this, 38)
        provider32 = ProviderUtils.switching(this, 32)
        provider31 = ProviderUtils.switching(this, 31)
        provider30 = rm.d_2.a(SwitchingProvider(this, 30))
        provider40 = ProviderUtils.switching(this, 40)
        provider29 = ProviderUtils.switching(this, 29)
        provider41 = ProviderUtils.switching(this, 41)
        provider42 = ProviderUtils.switching(this, 42)
        provider43 = ProviderUtils.switching(this, 43)
        evmeZaPremiumHandlerProvider = ProviderUtils.switching(this, 45)
        premiumHandlerProvider = ProviderUtils.switching(this, 44)
        boostServiceProvider = rm.d_2.a(SwitchingProvider(this, 46))
        configRepositoryProvider = rm.d_2.a(SwitchingProvider(this, 48))
        boostBalanceProvider = ProviderUtils.switching(this, 47)
        provider25 = ProviderUtils.switching(this, 25)
        provider19 = ProviderUtils.switching(this, 19)
        evmeZaServiceProvider = rm.d_2.a(SwitchingProvider(this, 49))
        provider50 = ProviderUtils.switching(this, 50)
        provider53 = ProviderUtils.switching(this, 53)
        provider56 = ProviderUtils.switching(this, 56)
        provider55 = ProviderUtils.switching(this, 55)
        provider54 = ProviderUtils.switching(this, 54)
        provider57 = ProviderUtils.switching(this, 57)
        provider52 = ProviderUtils.switching(this, 52)
        provider51 = ProviderUtils.switching(this, 51)
        mainServiceProvider = rm.d_2.a(SwitchingProvider(this, 59))
        mainDatabaseProvider = ProviderUtils.switching(this, 60)
        processedImageDaoProvider = rm.d_2.a(SwitchingProvider(this, 61))
        pendingTaskDaoProvider = rm.d_2.a(SwitchingProvider(this, 62))
        uploadDaoProvider = rm.d_2.a(SwitchingProvider(this, 63))
        savedContentDaoProvider = rm.d_2.a(SwitchingProvider(this, 64))
        genderProvider = ProviderUtils.switching(this, 65)
        fileStorageProvider = ProviderUtils.switching(this, 66)
        mediaRepositoryProvider = ProviderUtils.switching(this, 67)
        provider58 = ProviderUtils.switching(this, 58)
        provider69 = rm.d_2.a(SwitchingProvider(this, 69))
        provider71 = ProviderUtils.switching(this, 71)
        provider70 = ProviderUtils.switching(this, 70)
        provider68 = ProviderUtils.switching(this, 68)
        provider72 = ProviderUtils.switching(this, 72)
        provider73 = ProviderUtils.switching(this, 73)
        navigatorProvider = ProviderUtils.switching(this, 75)
        errorMessageSinkProvider = ProviderUtils.switching(this, 76)
        // Indices 77, 80 and 79 are kept as plain SwitchingProvider objects, which matches their
        // declared field type. There is no ProviderUtils or rm.d_2 call around them.
        adsManagerProvider = SwitchingProvider(this, 77)
        switchingProvider80 = SwitchingProvider(this, 80)
        persistentStorageProvider = SwitchingProvider(this, 79)
        provider81 = ProviderUtils.switching(this, 81)
        homeContentProvider = ProviderUtils.switching(this, 78)
        provider83 = ProviderUtils.switching(this, 83)
        previewStoreProvider = ProviderUtils.switching(this, 84)
        homeFeedProvider = ProviderUtils.switching(this, 82)
        upscaleManagerProvider = ProviderUtils.switching(this, 85)
        mediaSaverProvider = ProviderUtils.switching(this, 86)
        provider87 = ProviderUtils.switching(this, 87)
        provider74 = ProviderUtils.switching(this, 74)
        provider88 = ProviderUtils.switching(this, 88)
        provider90 = ProviderUtils.switching(this, 90)
        provider89 = ProviderUtils.switching(this, 89)
        provider91 = ProviderUtils.switching(this, 91)
        provider92 = ProviderUtils.switching(this, 92)
        provider93 = ProviderUtils.switching(this, 93)
        provider94 = ProviderUtils.switching(this, 94)
        provider95 = ProviderUtils.switching(this, 95)
        provider96 = ProviderUtils.switching(this, 96)
        provider97 = ProviderUtils.switching(this, 97)
        provider98 = ProviderUtils.switching(this, 98)
        provider99 = ProviderUtils.switching(this, 99)
        switchingProvider100 = SwitchingProvider(this, 100)
        provider101 = ProviderUtils.switching(this, 101)
        provider103 = ProviderUtils.switching(this, 103)
        provider102 = ProviderUtils.switching(this, 102)
        provider104 = ProviderUtils.switching(this, 104)
        provider105 = ProviderUtils.switching(this, 105)
        provider106 = ProviderUtils.switching(this, 106)
        switchingProvider107 = SwitchingProvider(this, 107)
        provider108 = ProviderUtils.switching(this, 108)
        provider109 = ProviderUtils.switching(this, 109)
        // This is the highest index bound, so a new provider would take 111 or above to keep every
        // index unique.
        provider110 = ProviderUtils.switching(this, 110)
    }

    companion object {
        @JvmStatic
        fun moshiAdapters(): th.m0_2 {
            // The leading 2 equals the number of adapters that follow. The same pattern holds for
            // the 3 in analyticsTrackers and the 5 in interceptors, so keep the count and the
            // argument list in step when adding an adapter.
            return th.m0_2.n(2, UriAdapter, JSONObjectAdapter)
        }

        @JvmStatic
        fun contextModuleOf(module: AppModule): ContextModule {
            return module.contextModule
        }

        @JvmStatic
        fun dispatcherHolder(): DispatcherHolder {
            return DispatcherHolder(AppDispatchers.defaultDispatcher(), 0)
        }
    }

    /**
     * Each call returns a new AnalyticsReporter. Both arguments come from the same two fields,
     * provider indices 0 and 11, on every call.
     */
    fun analyticsReporter(): AnalyticsReporter {
        return AnalyticsReporter(
            analyticsProvider.get() as Analytics,
            userInfoAnalyticsProvider.get() as UserInfoAnalyticsManager
        )
    }

    /**
     * PreferenceStore is built over sharedPreferencesProvider in preferenceStore1, 2, 4, 5, 7, 9
     * and 17, in talneRixLimits with 8 and in preferenceComposite with 16. Only the trailing
     * number differs, so two stores with the same number are built from identical arguments.
     */
    fun preferenceStore4(): PreferenceStore {
        return PreferenceStore(sharedPreferencesProvider.get() as SharedPreferences, 4)
    }

    /**
     * Wraps the object from configRepositoryProvider (index 48). navGraphEntries builds a fresh
     * one per call as the second part of the photo examples sheet entry.
     */
    fun purchaseRepository(): PurchaseRepository {
        return PurchaseRepository(configRepositoryProvider.get() as ConfigRepository, 4)
    }

    /**
     * Combines the shared Navigator with five destinations in fixed positions. navGraphEntries
     * passes the result to the PresetThemeGraph entry registered at ScreenDestination(7), and
     * every call yields a new DestinationNavigator.
     */
    fun presetThemeNavigator(): DestinationNavigator {
        return DestinationNavigator(
            navigatorProvider.get() as Navigator, ScreenDestination(9), ScreenDestination(8),
            SheetDestination(0), DialogDestination(6), SheetDestination(3)
        )
    }

    /**
     * Passes the Navigator, eleven destinations and a nested purchaseNavigator() positionally, so
     * every call also builds a new SixFieldHolder. The home entry, the presets entry and the video
     * preview entry in navGraphEntries each call this separately.
     */
    fun presetsScreenNavigator(): DependencyBundle {
        return DependencyBundle(
            navigatorProvider.get() as Navigator, ScreenDestination(16), FlowDestination(4), SheetDestination(3),
            DialogDestination(6), ScreenDestination(21), ScreenDestination(18), ScreenDestination(13),
            ScreenDestination(15), purchaseNavigator(), ScreenDestination(8), ScreenDestination(23),
            ScreenDestination(11)
        )
    }

    /**
     * The returned holder is filled by slot, not by constructor. First is the Navigator, second
     * the PurchaseRoute, third PermissionDestination(0), fourth DialogDestination(11), fifth
     * DialogDestination(5), and sixth the context from contextModule. Each call gives a separate
     * holder; one navGraphEntries run builds nine of them, six directly and three inside
     * presetsScreenNavigator.
     */
    fun purchaseNavigator(): SixFieldHolder {
        val navigator = navigatorProvider.get() as Navigator
        val homeScreenDestination = FlowDestination(4)
        val purchaseSubscriptionDestination = PurchaseRoute()
        val permissionRationaleDestination = PermissionDestination(0)
        val retryDestination = DialogDestination(0)
        val purchaseBoostDestination = SheetDestination(1)
        val boostInfoDestination = ScreenDestination(20)
        val addBoostDestination = DialogDestination(11)
        val sessionRecordingDestination = PermissionDestination(1)
        val upgradeTierDialogDestination = DialogDestination(5)
        val context = contextModule.context
        val holder = SixFieldHolder()
        holder.first = navigator
        holder.second = purchaseSubscriptionDestination
        holder.third = permissionRationaleDestination
        holder.fourth = addBoostDestination
        holder.fifth = upgradeTierDialogDestination
        holder.sixth = context
        return holder
    }

    /**
     * Creates an empty EnhanceNavigator and sets seven of its properties afterwards, so the object
     * is complete only when this method returns. navGraphEntries builds four per run: one for the
     * home entry and three for the enhance graph.
     */
    fun enhanceNavigator(): EnhanceNavigator {
        val enhanceDialogDestination = DialogDestination(1)
        val enhancedImagesDestination = ScreenDestination(0)
        val purchaseSubscriptionDestination = PurchaseRoute()
        val retryDestination = DialogDestination(0)
        val integrityErrorDestination = DialogDestination(12)
        val enhancedImagesOnExitDestination = DialogDestination(2)
        val homeScreenDestination = FlowDestination(4)
        val navigator = navigatorProvider.get() as Navigator
        val colorizeDialogDestination = DialogDestination(7)
        val colorizeDestination = ScreenDestination(4)
        val filtersDestination = ScreenDestination(29)
        val brightenDestination = ScreenDestination(3)
        val valmerenDestination = ScreenDestination(24)
        val removeDestination = FlowDestination(3)
        val contrastDestination = ScreenDestination(6)
        val cropDestination = ScreenDestination(12)
        val blurDestination = FlowDestination(8)
        val sharpenDestination = ScreenDestination(19)
        val smoothDestination = ScreenDestination(25)
        val mediaPickerDestination = SheetDestination(3)
        val imagePreviewDestination = ScreenDestination(13)
        val context = contextModule.context
        val enhanceNavigator = EnhanceNavigator()
        enhanceNavigator.enhancedImagesDestination = enhancedImagesDestination
        enhanceNavigator.purchaseSubscriptionDestination = purchaseSubscriptionDestination
        enhanceNavigator.homeScreenDestination = homeScreenDestination
        enhanceNavigator.navigator = navigator
        enhanceNavigator.mediaPickerDestination = mediaPickerDestination
        enhanceNavigator.imagePreviewDestination = imagePreviewDestination
        enhanceNavigator.context = context
        return enhanceNavigator
    }

    fun remoteFlag(): RemoteFlag {
        // Each call pairs the provider-held RemoteConfig with the number 1 in a new RemoteFlag.
        // adPlacementSettings builds a separate RemoteFlagSource with 4 from the same
        // RemoteConfig.
        return RemoteFlag(remoteConfigProvider.get() as RemoteConfig, 1)
    }

    fun contextDependency(): ContextModule {
        // Returns a new ContextModule over the same context rather than this module's
        // contextModule field. The 12 is passed as given, just as interceptors passes 3 when it
        // builds its own ContextModule.
        return ContextModule(contextModule.context, 12)
    }

    /**
     * Slot three pairs rm.a_2.a(persistentStorageProvider) with its own call to
     * AppDispatchers.ioDispatcher(). The IO dispatcher is therefore requested twice per call, once
     * for slot two and once inside the pair.
     */
    fun savedContentRepository(): TripleHolder {
        val savedContentDao = savedContentDaoProvider.get() as SavedContentDao
        val ioDispatcher = AppDispatchers.ioDispatcher()
        val persistentStorage = DependencyPair(rm.a_2.a(persistentStorageProvider), AppDispatchers.ioDispatcher())
        val holder = TripleHolder()
        holder.first = savedContentDao
        holder.second = ioDispatcher
        holder.third = persistentStorage
        return holder
    }

    /**
     * Returns three trackers in fixed order: the provider-held tracker at index 2, the one at
     * index 3, and a RemoteEventTracker built anew on each call. Context, coroutine scope, IO
     * dispatcher, TrackerOptions(17) and user ids are fetched only for that third tracker, but
     * they are fetched on every call.
     */
    fun analyticsTrackers(): th.m0_2 {
        val trackers = arrayOfNulls<Any>(3)
        trackers[0] = analyticsTrackerProvider.get() as AnalyticsTracker
        trackers[1] = additionalTrackerProvider.get() as AnalyticsTracker
        val context = contextModule.context
        val scope = coroutineScopeProvider.get() as oq.z_2
        val ioDispatcher = AppDispatchers.ioDispatcher()
        val options = TrackerOptions(17)
        // Runs before the remote tracker is built. If the build config provider throws or yields
        // the wrong type, the method stops here and no tracker list is returned.
        requireAppBuildConfig()
        val debugType = BuildConfigType.DEBUG
        val userIds = userIdProvider.get() as UserIdProvider
        // Slot 2 is the only tracker constructed here. Two calls to this method therefore yield
        // two distinct remote trackers, while slots 0 and 1 come from the same two provider fields
        // both times.
        trackers[2] = RemoteEventTracker(context, scope, ioDispatcher, options, userIds)
        // The spread passes the three slots in array order, so the resulting list reads provider
        // 2, provider 3, then the remote tracker.
        return th.m0_2.n(3, *trackers)
    }

    /**
     * The returned th.p1_2 is built from RetentionSetting(0) alone. The context, retention period
     * and collector fetched above are not passed into it.
     */
    fun retentionCollectors(): th.p1_2 {
        val context = contextModule.context
        val retentionPeriod = RetentionPeriod.ONE_DAY
        val collector = LogCollector(1)
        val retentionSetting = RetentionSetting(0)
        val setSize = th.m0_2.c
        return th.p1_2(retentionSetting)
    }

    /**
     * Builds five entries, each tagged by InterceptorEntries.entry with a key that differs from
     * its array slot. Slot 0 takes key 1 and the device headers. Slot 1 takes key 2 and the app
     * headers. Slot 2 takes key 3 and the network headers. Slot 3 takes key 4 and the vr.c_2
     * instance. Slot 4 takes key 0 and the RequestInterceptor. Device and network headers are
     * rebuilt on every call; the other two come from providers 34 and 37.
     */
    fun interceptors(): th.m0_2 {
        val entries = arrayOfNulls<Any>(5)
        val signatureHelper = ic.g_2()
        val freeLimitManager = FreeLimitManager()
        val context = contextModule.context
        val contextHelper = ContextBoundHelper(context, 9)
        val module = contextModule
        val moduleContext = module.context
        val contextDependency = ContextModule(moduleContext, 3)
        // The inner composite pairs a ContextBoundHelper(context, 9) with a ContextModule(context,
        // 3).
        val contextComposite = CompositeDependency(contextHelper, contextDependency)
        val mapper = Mapper(11)
        val helperContext = contextModule.context
        val secondContextHelper = ContextBoundHelper(helperContext, 9)
        // The outer composite adds Mapper(11) and a second, separately built
        // ContextBoundHelper(context, 9), so the device headers model receives two helper
        // instances with equal arguments.
        val mappedComposite = CompositeDependency(contextComposite, mapper, secondContextHelper)
        val headersContext = module.context
        val deviceInfo = deviceInfoProvider.get() as DeviceInfoProvider
        val deviceInfoReader = DeviceInfoReader(headersContext, 0)
        // Besides the composite, the headers model gets a new ic.g_2 and a new FreeLimitManager on
        // each call. It also gets the provider-held DeviceInfoProvider (index 33) and a new
        // DeviceInfoReader(context, 0).
        val deviceHeadersModel = DeviceHeadersModel(
            signatureHelper, freeLimitManager, mappedComposite, headersContext, deviceInfo, deviceInfoReader
        )
        entries[0] = InterceptorEntries.entry(1, deviceHeadersModel)
        val appHeadersModel = appHeadersModelProvider.get() as AppHeadersModel
        entries[1] = InterceptorEntries.entry(2, appHeadersModel)
        // networkInfoProvider() performs its system-service lookups and casts at this point. A
        // missing connectivity or telephony service aborts the whole interceptor list, not just
        // this entry.
        val networkInfo = networkInfoProvider()
        val networkHeadersModel = NetworkHeadersModel(networkInfo)
        entries[2] = InterceptorEntries.entry(3, networkHeadersModel)
        // Only forces the build config provider to resolve. The vr.c_2 fields set below are fixed
        // values and do not read that config.
        requireAppBuildConfig()
        val buildConfigType = BuildConfigType.RELEASE
        val logger = vr.b_2.a
        val loggingInterceptor = vr.c_2()
        // Field a gets an empty set and field b gets vr.a_2.NONE before the object is wrapped as
        // entry key 4.
        loggingInterceptor.a = emptySet()
        val level = vr.a_2.NONE
        loggingInterceptor.b = level
        val debugType = BuildConfigType.DEBUG
        loggingInterceptor.b = level
        entries[3] = InterceptorEntries.entry(4, loggingInterceptor)
        val requestInterceptor = requestInterceptorProvider.get() as RequestInterceptor
        // The provider-held RequestInterceptor is added last in the array but carries key 0, the
        // lowest of the five.
        entries[4] = InterceptorEntries.entry(0, requestInterceptor)
        return th.m0_2.n(5, *entries)
    }

    /**
     * w_2 is built from the shared preferences and a number. prefsHolder2 uses 2, prefsHolder3
     * uses 3, adPlacementSettings 4, talneRixLimits 5 and mainRepository 9. Nothing else differs
     * between them.
     */
    fun prefsHolder2(): w_2 {
        return w_2(sharedPreferencesProvider.get() as SharedPreferences, 2)
    }

    fun preferenceStore2(): PreferenceStore {
        return PreferenceStore(sharedPreferencesProvider.get() as SharedPreferences, 2)
    }

    fun userSavePreferences(): CompositeDependency {
        // Wraps the SharedPreferences object directly, unlike preferenceComposite, which wraps a
        // PreferenceStore numbered 16. adPlacementSettings puts a fresh one in its third slot.
        return CompositeDependency(sharedPreferencesProvider.get() as SharedPreferences)
    }

    fun videoUpscaleNavigator(): DependencyBundle {
        // Eight positional arguments: the Navigator followed by seven destinations.
        // navGraphEntries builds one for the home entry and one for the video upscale result
        // entry.
        return DependencyBundle(
            navigatorProvider.get() as Navigator, SheetDestination(3), DialogDestination(4), PurchaseRoute(),
            DialogDestination(6), FlowDestination(2), FlowDestination(1), FlowDestination(4)
        )
    }

    fun boostPremiumState(): DependencyPair {
        // Both parts come from providers 44 and 47. boostDependencies and the boost balance error
        // entry read the same pair.
        return DependencyPair(
            premiumHandlerProvider.get() as PremiumHandler,
            boostBalanceProvider.get() as BoostBalanceManager
        )
    }

    /**
     * The holder keeps a WalkthroughRoute around FlowDestination(7), then
     * PermissionDestination(0), then the Navigator, in slot order. navGraphEntries calls this
     * three times, once each for the walkthrough, rate-us and reviews entries.
     */
    fun walkthroughNavigator(): TripleHolder {
        val walkthroughDestination = FlowDestination(7)
        val walkthroughGraph = WalkthroughRoute(walkthroughDestination)
        val permissionRationaleDestination = PermissionDestination(0)
        val purchaseSubscriptionDestination = PurchaseRoute()
        val rateUsScreenDestination = FlowDestination(5)
        val reviewsScreenDestination = FlowDestination(6)
        val homeScreenDestination = FlowDestination(4)
        val navigator = navigatorProvider.get() as Navigator
        val holder = TripleHolder()
        holder.first = walkthroughGraph
        holder.second = permissionRationaleDestination
        holder.third = navigator
        return holder
    }

    /**
     * The slots are the web purchase service, its premium handler, a new TelteRelPreferences on
     * the context, and Analytics.
     */
    fun evmeZaDependencies(): QuadHolder {
        val service = evmeZaServiceProvider.get() as EvmeZaService
        val premiumHandler = evmeZaPremiumHandlerProvider.get() as EvmeZaPremiumHandler
        val context = contextModule.context
        // TelteRelPreferences is the only part built on each call. The other three slots come from
        // providers 49, 45 and 0.
        val telteRelPreferences = TelteRelPreferences(context)
        val analytics = analyticsProvider.get() as Analytics
        val holder = QuadHolder()
        holder.first = service
        holder.second = premiumHandler
        holder.third = telteRelPreferences
        holder.fourth = analytics
        return holder
    }

    /**
     * Slot one is the premium handler. Slot two is a DependencyTriple of
     * RemoteFlagSource(remoteConfig, 4), a w_2 over the preferences with 4, and
     * preferenceStore7(), which also resolves the build config. Slot three is a fresh
     * userSavePreferences(). Slot four is a tier-to-placement map.
     */
    fun adPlacementSettings(): QuadHolder {
        val premiumHandler = premiumHandlerProvider.get() as PremiumHandler
        val remoteConfig = remoteConfigProvider.get() as RemoteConfig
        val remoteFlagSource = RemoteFlagSource(remoteConfig, 4)
        val preferences = sharedPreferencesProvider.get() as SharedPreferences
        val placementPreferences = w_2(preferences, 4)
        val placementStore = preferenceStore7()
        val adPlacementTierProvider = DependencyTriple(remoteFlagSource, placementPreferences, placementStore)
        val userSavePreferences = userSavePreferences()
        val holder = QuadHolder()
        holder.first = premiumHandler
        holder.second = adPlacementTierProvider
        holder.third = userSavePreferences
        val tierT0 = AdPlacementTier.T0
        val tierT0Placements = arrayOf(
            AdPlacement.HOME_DELAYED, AdPlacement.ENHANCE_DELAYED, AdPlacement.AI_AVATAR_DELAYED,
            AdPlacement.RETRY_DELAYED, AdPlacement.AFTER_SAVE_DELAYED
        )
        // toSet keeps the array's order and would drop a placement written twice within the same
        // tier.
        val tierT0Pair = tierT0 to tierT0Placements.toSet()
        val tierT1 = AdPlacementTier.T1
        val tierT1Placements = arrayOf(
            AdPlacement.BEFORE_ENHANCE, AdPlacement.BEFORE_DYNAMIC_TOOL_TRANSFORMATION, AdPlacement.SAVE,
            AdPlacement.LEAVE_PURCHASE_SCREEN
        )
        val tierT1Pair = tierT1 to tierT1Placements.toSet()
        val tierT2 = AdPlacementTier.T2
        val tierT2Placements = arrayOf(AdPlacement.SHARE, AdPlacement.AI_AVATAR_THIRD_IN_DAY)
        val tierT2Pair = tierT2 to tierT2Placements.toSet()
        val tierT3Pair = AdPlacementTier.T3 to setOf(AdPlacement.AI_AVATAR_FIRST_IN_DAY)
        val pairs = arrayOf(tierT0Pair, tierT1Pair, tierT2Pair, tierT3Pair)
        // The map ends with four tier keys and twelve placements: T0 has five, T1 four, T2 two and
        // T3 one. No placement appears under two tiers, so each placement belongs to exactly one
        // tier. If a tier key were repeated in the pairs array, mapOf would keep only the later
        // pair.
        holder.fourth = mapOf(*pairs)
        return holder
    }

    fun mainScreenNavigator(): ScreenNavigator {
        // Passes the Navigator, the context and twelve destinations positionally.
        // dynamicToolNavigator uses the same class with seven destinations. navGraphEntries calls
        // this five times per run: three TalneRix entries, the home entry and the gender selection
        // entry, each with its own instance.
        return ScreenNavigator(
            navigatorProvider.get() as Navigator, contextModule.context, ScreenDestination(9), ScreenDestination(8),
            SheetDestination(0), SheetDestination(2), PurchaseRoute(), DialogDestination(6), SheetDestination(3),
            ScreenDestination(13), DialogDestination(0), DialogDestination(5), ScreenDestination(11),
            ScreenDestination(10)
        )
    }

    /**
     * The holder carries four usage parts in order. Slot one is total usage counted under
     * "AI_AVATARS_USAGE_COUNT_KEY". Slot two is a premium limit triple. Slot three is a
     * DailyUsageManager for "AI_AVATARS" over UsagePeriod.DAILY. Slot four is a FirstUsageManager
     * over w_2 numbered 5. Shared preferences are read from the provider once per part.
     */
    fun talneRixLimits(): QuadHolder {
        val premiumHandler = premiumHandlerProvider.get() as PremiumHandler
        val totalCountPreferences = sharedPreferencesProvider.get() as SharedPreferences
        val totalUsageCountPreferences = TotalUsageCountPreferences(totalCountPreferences, "AI_AVATARS_USAGE_COUNT_KEY")
        val premiumLimitPreferences = sharedPreferencesProvider.get() as SharedPreferences
        val premiumLimitStore = PreferenceStore(premiumLimitPreferences, 8)
        val limitPremiumHandler = premiumHandlerProvider.get() as PremiumHandler
        val remoteConfig = remoteConfigProvider.get() as RemoteConfig
        val moshi = moshiProvider.get() as vl.g0_2
        val remoteValueParser = RemoteValueParser(remoteConfig, moshi, 0)
        // The premium limit triple combines PreferenceStore number 8, a second read of the premium
        // handler, and a RemoteValueParser built from remote config and the moshi instance.
        val premiumLimitManager = DependencyTriple(premiumLimitStore, limitPremiumHandler, remoteValueParser)
        val trackedUsagePreferences = sharedPreferencesProvider.get() as SharedPreferences
        val dailyPeriod = UsagePeriod.DAILY
        val trackedDailyUsageManager = DailyUsageManager(trackedUsagePreferences, "AI_AVATARS", dailyPeriod)
        val analytics = analyticsProvider.get() as Analytics
        val freeLimitManager = FreeLimitManager()
        val dailyUsagePreferences = sharedPreferencesProvider.get() as SharedPreferences
        val dailyUsageManager = DailyUsageManager(dailyUsagePreferences, "AI_AVATARS", dailyPeriod)
        val firstUsagePreferences = sharedPreferencesProvider.get() as SharedPreferences
        val firstUsageStore = w_2(firstUsagePreferences, 5)
        val firstUsageManager = FirstUsageManager(firstUsageStore)
        val holder = QuadHolder()
        holder.first = totalUsageCountPreferences
        holder.second = premiumLimitManager
        holder.third = dailyUsageManager
        holder.fourth = firstUsageManager
        return holder
    }

    /**
     * Holder slots in order: the Navigator, ScreenDestination(21), PurchaseRoute,
     * ScreenDestination(13), DialogDestination(5) and SheetDestination(3). navGraphEntries builds
     * five per run: two for TalneRix entries, two for AiImage entries and one for home.
     */
    fun aiImageNavigator(): SixFieldHolder {
        val navigator = navigatorProvider.get() as Navigator
        val aiImageDestination = ScreenDestination(21)
        val purchaseSubscriptionDestination = PurchaseRoute()
        val imagePreviewDestination = ScreenDestination(13)
        val upgradeTierDialogDestination = DialogDestination(5)
        val boostBalanceErrorDestination = DialogDestination(6)
        val packResultsDestination = ScreenDestination(22)
        val packWaitingDestination = ScreenDestination(23)
        val enhanceDialogDestination = DialogDestination(1)
        val mediaPickerDestination = SheetDestination(3)
        val holder = SixFieldHolder()
        holder.first = navigator
        holder.second = aiImageDestination
        holder.third = purchaseSubscriptionDestination
        holder.fourth = imagePreviewDestination
        holder.fifth = upgradeTierDialogDestination
        holder.sixth = mediaPickerDestination
        return holder
    }

    /**
     * Three slots: the Navigator, the context and a new PurchaseRoute. navGraphEntries uses this
     * only for the MivoVia screen entry.
     */
    fun mivoViaNavigator(): TripleHolder {
        val navigator = navigatorProvider.get() as Navigator
        val context = contextModule.context
        val purchaseSubscriptionDestination = PurchaseRoute()
        val retryDestination = DialogDestination(0)
        val boostBalanceErrorDestination = DialogDestination(6)
        val holder = TripleHolder()
        holder.first = navigator
        holder.second = context
        holder.third = purchaseSubscriptionDestination
        return holder
    }

    fun prefsHolder3(): w_2 {
        return w_2(sharedPreferencesProvider.get() as SharedPreferences, 3)
    }

    fun preferenceStore9(): PreferenceStore {
        return PreferenceStore(sharedPreferencesProvider.get() as SharedPreferences, 9)
    }

    fun preferencesBundle(): TripleHolder {
        // Slot one is the shared preferences. Slots two and three each pass a new
        // ContextInitializer over the same context through hn.n_2.b, numbered 5 and 6.
        val context = contextModule.context
        val preferences = sharedPreferencesProvider.get() as SharedPreferences
        val holder = TripleHolder()
        holder.first = preferences
        holder.second = hn.n_2.b(ContextInitializer(context, 5))
        holder.third = hn.n_2.b(ContextInitializer(context, 6))
        return holder
    }

    fun preferenceStore17(): PreferenceStore {
        return PreferenceStore(sharedPreferencesProvider.get() as SharedPreferences, 17)
    }

    fun boostDependencies(): DependencyBundle {
        // Five provider reads in fixed order: user ids (5), premium handler (44), boost service
        // (46), boost balance (47) and device info (33).
        return DependencyBundle(
            userIdProvider.get() as UserIdProvider, premiumHandlerProvider.get() as PremiumHandler,
            boostServiceProvider.get() as BoostService, boostBalanceProvider.get() as BoostBalanceManager,
            deviceInfoProvider.get() as DeviceInfoProvider
        )
    }

    /**
     * Returns nothing. Its only effect is that appBuildConfigProvider.get() runs and is cast to
     * AppBuildConfig, so a null or a wrong type throws here. analyticsTrackers, interceptors,
     * preferenceStore7 and remoteAppConfig call it before building their results.
     */
    fun requireAppBuildConfig() {
        val appBuildConfig = appBuildConfigProvider.get() as AppBuildConfig
        appBuildConfig.javaClass
        val debugType = BuildConfigType.DEBUG
    }

    fun preferenceComposite(): CompositeDependency {
        // Wraps a PreferenceStore numbered 16, whereas userSavePreferences wraps the raw
        // SharedPreferences with no store in between.
        return CompositeDependency(PreferenceStore(sharedPreferencesProvider.get() as SharedPreferences, 16))
    }

    /**
     * "connectivity" and "phone" are the values of Context.CONNECTIVITY_SERVICE and
     * Context.TELEPHONY_SERVICE. getSystemService returns null when a service is not available,
     * and the cast to a non-null type then throws. Only the connectivity manager is stored on the
     * new NetworkInfoProvider.
     */
    fun networkInfoProvider(): NetworkInfoProvider {
        val context = contextModule.context
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        ic.c_2.h(connectivityManager)
        val telephonyManager = context.getSystemService("phone") as TelephonyManager
        ic.c_2.h(telephonyManager)
        val networkInfo = NetworkInfoProvider()
        networkInfo.connectivityManager = connectivityManager
        return networkInfo
    }

    /**
     * Resolves the build config before building store number 7. adPlacementSettings and
     * mainRepository each get their own store from this method.
     */
    fun preferenceStore7(): PreferenceStore {
        val preferences = sharedPreferencesProvider.get() as SharedPreferences
        requireAppBuildConfig()
        val debugType = BuildConfigType.DEBUG
        return PreferenceStore(preferences, 7)
    }

    fun dynamicToolNavigator(): ScreenNavigator {
        // Same constructor as mainScreenNavigator, but with seven destinations after the Navigator
        // and context. DialogDestination(9) is the destination the dynamic tool graph registers
        // for its change-image dialog.
        return ScreenNavigator(
            navigatorProvider.get() as Navigator, contextModule.context, PurchaseRoute(), SheetDestination(3),
            ScreenDestination(13), DialogDestination(0), DialogDestination(6), DialogDestination(9),
            DialogDestination(5)
        )
    }

    /**
     * Parses the remote "app_config" string on every call rather than once. Each
     * CombinedDependencies therefore carries a model built from the remote config as it stands at
     * call time, alongside providers 48 and 4 and a new RemoteAppConfigHolder(17, false).
     */
    fun remoteAppConfig(): CombinedDependencies {
        val configRepository = configRepositoryProvider.get() as ConfigRepository
        val preferences = sharedPreferencesProvider.get() as SharedPreferences
        val remoteConfig = remoteConfigProvider.get() as RemoteConfig
        val moshi = moshiProvider.get() as vl.g0_2
        requireAppBuildConfig()
        val buildConfigType = BuildConfigType.RELEASE
        val configHolder = RemoteAppConfigHolder(17, false)
        val debug = BuildConfigChecks.isDebug(buildConfigType)
        // Any Throwable from reading or parsing leaves the model null instead of propagating, so a
        // malformed config never stops this method. The stack trace is printed only when
        // BuildConfigChecks.isDebug returns true for BuildConfigType.RELEASE.
        val model: RemoteAppConfigModel? = try {
            RemoteAppConfigModelJsonAdapter(moshi).a(remoteConfig.getString("app_config")) as RemoteAppConfigModel?
        } catch (e: Throwable) {
            if (debug) {
                e.printStackTrace()
            }
            null
        }
        // The holder gets a null model whenever parsing failed, so code reading the model has to
        // handle that case.
        configHolder.model = model
        return CombinedDependencies(configRepository, preferences, configHolder)
    }

    /**
     * The holder keeps the Navigator, SheetDestination(3) and DialogDestination(15) in slot order.
     * DialogDestination(15) is the destination the home graph registers for its recharge-boost
     * dialog. navGraphEntries calls this for the home and gender selection entries.
     */
    fun homeNavigator(): TripleHolder {
        val navigator = navigatorProvider.get() as Navigator
        val settingsScreenDestination = ScreenDestination(5)
        val mediaPickerDestination = SheetDestination(3)
        val presetThemeDestination = ScreenDestination(7)
        val enhanceDialogDestination = DialogDestination(1)
        val dynamicToolDestination = ScreenDestination(18)
        val mivoViaDestination = ScreenDestination(28)
        val purchaseBoostDestination = SheetDestination(1)
        val rechargeBoostDialogDestination = DialogDestination(15)
        val boostBalanceErrorDestination = DialogDestination(6)
        val aiGenerationScreenDestination = ScreenDestination(17)
        val videoUpscaleTrimmerDestination = FlowDestination(2)
        val profilePhotosUploadDestination = ScreenDestination(11)
        val holder = TripleHolder()
        holder.first = navigator
        holder.second = mediaPickerDestination
        holder.third = rechargeBoostDialogDestination
        return holder
    }

    fun imagePreviewNavigator(): DependencyBundle {
        // Unlike the other DependencyBundle factories, this one puts the Navigator last, after
        // eleven destinations. Keep that position if arguments are added.
        return DependencyBundle(
            FlowDestination(4), PurchaseRoute(), ScreenDestination(0), ScreenDestination(16), ScreenDestination(18),
            ScreenDestination(8), DialogDestination(6), DialogDestination(5), ScreenDestination(21),
            ScreenDestination(23), ScreenDestination(11), navigatorProvider.get() as Navigator
        )
    }

    fun preferenceStore5(): PreferenceStore {
        return PreferenceStore(sharedPreferencesProvider.get() as SharedPreferences, 5)
    }

    fun mainRepository(): MainRepository {
        // Fourteen positional arguments. Eleven come from provider reads, counting the shared
        // preferences inside w_2 numbered 9. The others are the IO dispatcher, the context and a
        // new preferenceStore7(), which resolves the build config before the repository is built.
        // Every call yields a new MainRepository.
        return MainRepository(
            mainServiceProvider.get() as MainService,
            w_2(sharedPreferencesProvider.get() as SharedPreferences, 9),
            mainDatabaseProvider.get() as MainDatabase,
            processedImageDaoProvider.get() as ProcessedImageDao,
            pendingTaskDaoProvider.get() as PendingTaskDao,
            uploadDaoProvider.get() as UploadDao,
            AppDispatchers.ioDispatcher(),
            savedContentDaoProvider.get() as SavedContentDao,
            contextModule.context,
            genderProvider.get() as UserGenderProvider,
            fileStorageProvider.get() as FileStorage,
            mediaRepositoryProvider.get() as MediaRepository,
            preferenceStore7(),
            moshiProvider.get() as vl.g0_2
        )
    }

    // Trailing 0, false and '\u0000' arguments only select a constructor overload.
    fun navGraphEntries(): th.g1_2 {
        // 36 is the number of graphs registered below, one builder.r call per graph class from
        // TalneRixGraph to WalkthroughRoute. Keep both 36s in step with that count when a graph
        // is added or removed.
        th.s_2.c(36, "expectedSize")
        // Each builder.r call below adds one graph class with its entry set. The method returns
        // whatever builder.b(true) yields after all of them.
        val builder = b2.p1_2(36, 16)

        // TalneRixGraph gets five entries. The helper calls here build their own objects:
        // mainScreenNavigator three times, aiImageNavigator twice and remoteAppConfig once. As a
        // result, no two entries hold the same navigator instance.
        val talneRixDestination = ScreenDestination(9)
        val talneRixNavigator = mainScreenNavigator()
        val errorSinkSource: dn.a_2 = this.errorMessageSinkProvider
        val talneRixErrorSink = errorSinkSource.get() as ErrorMessageSink
        val adsSource = adsManagerProvider
        // The first screen entry receives two separate rm.a_2.a(adsSource) results, in its fourth
        // and fifth slots. Every other ads slot in this method gets one.
        val talneRixAds = rm.a_2.a(adsSource)
        val talneRixSecondAds = rm.a_2.a(adsSource)
        val talneRixScreenGraphEntry =
            QuintGraphEntry(talneRixDestination, talneRixNavigator, talneRixErrorSink, talneRixAds, talneRixSecondAds)
        val photoExamplesDestination = SheetDestination(0)
        val photoExamplesRepository = purchaseRepository()
        val photoExamplesSheetGraphEntry = PairGraphEntry(photoExamplesDestination, photoExamplesRepository)
        val coupleSelectionDestination = ScreenDestination(8)
        val coupleSelectionNavigator = mainScreenNavigator()
        val coupleSelectionAiImageNavigator = aiImageNavigator()
        val coupleSelectionErrorSink = errorSinkSource.get() as ErrorMessageSink
        val talneRixCoupleSelectionScreenGraphEntry = QuadGraphEntry(
            coupleSelectionDestination, coupleSelectionNavigator, coupleSelectionAiImageNavigator,
            coupleSelectionErrorSink
        )
        val packUploadDestination = ScreenDestination(11)
        val packUploadNavigator = mainScreenNavigator()
        val packUploadAiImageNavigator = aiImageNavigator()
        // remoteAppConfig() parses the remote config now, while the map is being built. A parse
        // failure gives this entry a holder with a null model rather than failing the method.
        val packUploadConfig = remoteAppConfig()
        val packUploadScreenGraphEntry =
            TripleGraphEntry(packUploadDestination, packUploadNavigator, packUploadAiImageNavigator, packUploadConfig)
        val packCameraDestination = ScreenDestination(10)
        val packCameraErrorSink = errorSinkSource.get() as ErrorMessageSink
        val packCameraScreenGraphEntry = PairGraphEntry(packCameraDestination, packCameraErrorSink)
        val talneRixEntryArray = arrayOf<NavGraphEntry>(
            talneRixScreenGraphEntry, photoExamplesSheetGraphEntry, talneRixCoupleSelectionScreenGraphEntry,
            packUploadScreenGraphEntry, packCameraScreenGraphEntry
        )
        val talneRixEntries = talneRixEntryArray.toSet()
        ic.c_2.h(talneRixEntries)
        builder.r(TalneRixGraph::class.java, talneRixEntries)

        val aiGenerationDestination = ScreenDestination(17)
        // navigatorSource and errorSinkSource are the navigatorProvider and
        // errorMessageSinkProvider fields typed as dn.a_2. Each get() below feeds one entry.
        val navigatorSource: dn.a_2 = this.navigatorProvider
        val aiGenerationNavigator = navigatorSource.get() as Navigator
        val aiGenerationMediaPicker = SheetDestination(3)
        val aiGenerationBoostError = DialogDestination(6)
        // Built inline from the Navigator, the media picker sheet and DialogDestination(6), rather
        // than through one of the factory methods.
        val aiGenerationDestinationNavigator =
            DestinationNavigator(aiGenerationNavigator, aiGenerationMediaPicker, aiGenerationBoostError)
        val aiGenerationScreenGraphEntry = PairGraphEntry(aiGenerationDestination, aiGenerationDestinationNavigator)
        val aiGenerationEntries = setOf(aiGenerationScreenGraphEntry)
        ic.c_2.h(aiGenerationEntries)
        builder.r(AiGenerationGraph::class.java, aiGenerationEntries)

        val aiImageDestination = ScreenDestination(21)
        val aiImageNavigator = aiImageNavigator()
        val aiImageErrorSink = errorSinkSource.get() as ErrorMessageSink
        val aiImageAds = rm.a_2.a(adsSource)
        // FlowDestination(4) recurs as the home target in many entries. The home graph registers
        // its own entry at that same FlowDestination(4), so the two numbers must stay equal.
        val aiImageHomeDestination = FlowDestination(4)
        val aiImageScreenGraphEntry =
            QuintGraphEntry(aiImageDestination, aiImageNavigator, aiImageErrorSink, aiImageAds, aiImageHomeDestination)
        val packResultsDestination = ScreenDestination(22)
        val packResultsHomeDestination = FlowDestination(4)
        val packResultsErrorSink = errorSinkSource.get() as ErrorMessageSink
        val packResultsScreenGraphEntry =
            TripleGraphEntry(packResultsDestination, packResultsHomeDestination, packResultsErrorSink)
        val packWaitingDestination = ScreenDestination(23)
        val packWaitingNavigator = aiImageNavigator()
        val packWaitingHomeDestination = FlowDestination(4)
        val packWaitingErrorSink = errorSinkSource.get() as ErrorMessageSink
        val packWaitingScreenGraphEntry = QuadGraphEntry(
            packWaitingDestination, packWaitingNavigator, packWaitingHomeDestination, packWaitingErrorSink
        )
        val aiImageEntryArray = arrayOf<NavGraphEntry>(
            aiImageScreenGraphEntry, packResultsScreenGraphEntry, packWaitingScreenGraphEntry
        )
        val aiImageEntries = aiImageEntryArray.toSet()
        ic.c_2.h(aiImageEntries)
        builder.r(AiImageGraph::class.java, aiImageEntries)

        val mivoViaDestination = ScreenDestination(28)
        val mivoViaNavigator = mivoViaNavigator()
        val mivoViaErrorSink = errorSinkSource.get() as ErrorMessageSink
        val mivoViaAds = rm.a_2.a(adsSource)
        // The MivoVia entry receives the TripleHolder from mivoViaNavigator(), a sink and an ads
        // wrapper, but no separate destination for purchase. That destination sits inside the
        // holder's third slot.
        val mivoViaScreenGraphEntry = QuadGraphEntry(mivoViaDestination, mivoViaNavigator, mivoViaErrorSink, mivoViaAds)
        val mivoViaEntries = setOf(mivoViaScreenGraphEntry)
        ic.c_2.h(mivoViaEntries)
        builder.r(MivoViaNavGraph::class.java, mivoViaEntries)

        val blurDestination = FlowDestination(8)
        // From Blur through Filters, most graphs register one SingleGraphEntry that carries only
        // its destination. Those entries receive no navigator or provider value from this map.
        val blurScreenGraphEntry = SingleGraphEntry(blurDestination, '\u0000')
        val blurEntries = setOf(blurScreenGraphEntry)
        ic.c_2.h(blurEntries)
        builder.r(BlurGraph::class.java, blurEntries)

        val brightenDestination = ScreenDestination(3)
        val brightenScreenGraphEntry = SingleGraphEntry(brightenDestination, 0.toByte(), 0.toByte())
        val brightenEntries = setOf(brightenScreenGraphEntry)
        ic.c_2.h(brightenEntries)
        builder.r(BrightenGraphRoute::class.java, brightenEntries)

        val colorizeDialogDestination = DialogDestination(7)
        val colorizeDialogGraphEntry = SingleGraphEntry(colorizeDialogDestination, '\u0000')
        val colorizeDialogEntries = setOf(colorizeDialogGraphEntry)
        ic.c_2.h(colorizeDialogEntries)
        builder.r(ColorizeDialogGraph::class.java, colorizeDialogEntries)

        val colorizeDestination = ScreenDestination(4)
        val colorizeScreenGraphEntry = SingleGraphEntry(colorizeDestination, 0.toByte(), '\u0000')
        val colorizeEntries = setOf(colorizeScreenGraphEntry)
        ic.c_2.h(colorizeEntries)
        builder.r(ColorizeGraph::class.java, colorizeEntries)

        val contrastDestination = ScreenDestination(6)
        val contrastScreenGraphEntry = SingleGraphEntry(contrastDestination, 0.toByte(), 0)
        val contrastEntries = setOf(contrastScreenGraphEntry)
        ic.c_2.h(contrastEntries)
        builder.r(ContrastGraph::class.java, contrastEntries)

        val cropDestination = ScreenDestination(12)
        val cropScreenGraphEntry = SingleGraphEntry(cropDestination)
        val cropEntries = setOf(cropScreenGraphEntry)
        ic.c_2.h(cropEntries)
        builder.r(CropGraph::class.java, cropEntries)

        // DynamicToolGraph holds two entries: the screen at ScreenDestination(18) and the
        // change-image dialog at DialogDestination(9), the same dialog dynamicToolNavigator lists.
        val dynamicToolDestination = ScreenDestination(18)
        val dynamicToolNavigator = dynamicToolNavigator()
        val dynamicToolErrorSink = errorSinkSource.get() as ErrorMessageSink
        val dynamicToolAds = rm.a_2.a(adsSource)
        val dynamicToolScreenGraphEntry =
            QuadGraphEntry(dynamicToolDestination, dynamicToolNavigator, dynamicToolErrorSink, dynamicToolAds)
        val changeImageDialogDestination = DialogDestination(9)
        val dynamicToolChangeImageDialogGraphEntry =
            SingleGraphEntry(changeImageDialogDestination, 0.toByte(), 0.toShort())
        val dynamicToolEntryArray = arrayOf<NavGraphEntry>(
            dynamicToolScreenGraphEntry, dynamicToolChangeImageDialogGraphEntry
        )
        val dynamicToolEntries = dynamicToolEntryArray.toSet()
        ic.c_2.h(dynamicToolEntries)
        builder.r(DynamicToolGraph::class.java, dynamicToolEntries)

        val valmerenDestination = ScreenDestination(24)
        val valmerenScreenGraphEntry = SingleGraphEntry(valmerenDestination, 0.toByte())
        val valmerenEntries = setOf(valmerenScreenGraphEntry)
        ic.c_2.h(valmerenEntries)
        builder.r(ValmerenNavGraph::class.java, valmerenEntries)

        // DialogDestination(8) registered here is also the face error target that the media picker
        // navigator is built with further down.
        val faceErrorDestination = DialogDestination(8)
        val faceErrorDialogGraphEntry = SingleGraphEntry(faceErrorDestination, 0.toShort())
        val faceErrorEntries = setOf(faceErrorDialogGraphEntry)
        ic.c_2.h(faceErrorEntries)
        builder.r(FaceErrorGraph::class.java, faceErrorEntries)

        val filtersDestination = ScreenDestination(29)
        val filtersScreenGraphEntry = SingleGraphEntry(filtersDestination, '\u0000')
        val filtersEntries = setOf(filtersScreenGraphEntry)
        ic.c_2.h(filtersEntries)
        builder.r(FiltersNavGraph::class.java, filtersEntries)

        val forceUpdateDestination = DialogDestination(10)
        val forceUpdateDialogGraphEntry = SingleGraphEntry(forceUpdateDestination, 0.toByte(), false)
        val forceUpdateEntries = setOf(forceUpdateDialogGraphEntry)
        ic.c_2.h(forceUpdateEntries)
        builder.r(ForceUpdateGraph::class.java, forceUpdateEntries)

        // The home entry triggers seven navigator factory calls. presetsScreenNavigator() adds one
        // more purchaseNavigator() inside it, so this entry alone builds two purchase holders.
        val homeDestination = FlowDestination(4)
        val homeEnhanceNavigator = enhanceNavigator()
        val homeMainNavigator = mainScreenNavigator()
        val homeAiImageNavigator = aiImageNavigator()
        val homePurchaseNavigator = purchaseNavigator()
        val homeNavigator = homeNavigator()
        val homePresetsNavigator = presetsScreenNavigator()
        val homeVideoUpscaleNavigator = videoUpscaleNavigator()
        val homeAds = rm.a_2.a(adsSource)
        val homeContent = homeContentProvider.get() as HomeContentRepository
        val homeFeed = homeFeedProvider.get() as HomeFeedRepository
        val upscaleManager = upscaleManagerProvider.get() as UpscaleTransformationManager
        val homeBoostState = boostPremiumState()
        val homeRemoteConfig = remoteConfigProvider.get() as RemoteConfig
        val homeRemoteConfigWrapper = RemoteConfigWrapper(homeRemoteConfig)
        // HomeScreenGraphEntry is the widest entry at fourteen arguments. It also takes
        // homeContent (78), homeFeed (82) and upscaleManager (85), plus boostPremiumState() and a
        // new RemoteConfigWrapper around provider 6.
        val homeScreenGraphEntry = HomeScreenGraphEntry(
            homeDestination, homeEnhanceNavigator, homeMainNavigator, homeAiImageNavigator, homePurchaseNavigator,
            homeNavigator, homePresetsNavigator, homeVideoUpscaleNavigator, homeAds, homeContent, homeFeed,
            upscaleManager, homeBoostState, homeRemoteConfigWrapper
        )
        // DialogDestination(15) is the same value homeNavigator() places in its third slot, so the
        // recharge dialog the home navigator targets is the one registered in this graph.
        val rechargeBoostDestination = DialogDestination(15)
        val rechargeBoostAds = rm.a_2.a(adsSource)
        val rechargeBoostErrorSink = errorSinkSource.get() as ErrorMessageSink
        val rechargeBoostDialogGraphEntry =
            TripleGraphEntry(rechargeBoostDestination, rechargeBoostAds, rechargeBoostErrorSink)
        val homeEntryArray = arrayOf<NavGraphEntry>(homeScreenGraphEntry, rechargeBoostDialogGraphEntry)
        val homeEntries = homeEntryArray.toSet()
        ic.c_2.h(homeEntries)
        builder.r(HomeRoute::class.java, homeEntries)

        val integrityErrorDestination = DialogDestination(12)
        val integrityErrorDialogGraphEntry = SingleGraphEntry(integrityErrorDestination, 0.toByte(), 0.toByte())
        val integrityErrorEntries = setOf(integrityErrorDialogGraphEntry)
        ic.c_2.h(integrityErrorEntries)
        builder.r(IntegrityErrorGraph::class.java, integrityErrorEntries)

        val mediaPickerDestination = SheetDestination(3)
        val mediaPickerPermissionDenied = DialogDestination(13)
        val mediaPickerFaceError = DialogDestination(8)
        val mediaPickerNavigatorTarget = navigatorSource.get() as Navigator
        // DialogDestination(13) and DialogDestination(8) given to MediaPickerNavigator are the
        // destinations that PermissionDeniedDialogGraph and FaceErrorGraph register in this
        // method.
        val mediaPickerNavigator =
            MediaPickerNavigator(mediaPickerPermissionDenied, mediaPickerFaceError, mediaPickerNavigatorTarget)
        val mediaPickerSheetGraphEntry = PairGraphEntry(mediaPickerDestination, mediaPickerNavigator)
        val mediaPickerEntries = setOf(mediaPickerSheetGraphEntry)
        ic.c_2.h(mediaPickerEntries)
        builder.r(MediaPickerSheetGraph::class.java, mediaPickerEntries)

        val permissionDeniedDestination = DialogDestination(13)
        val permissionDeniedDialogGraphEntry = SingleGraphEntry(permissionDeniedDestination, 0.toByte(), '\u0000')
        val permissionDeniedEntries = setOf(permissionDeniedDialogGraphEntry)
        ic.c_2.h(permissionDeniedEntries)
        builder.r(PermissionDeniedDialogGraph::class.java, permissionDeniedEntries)

        // PermissionsGraph gets two entries. Each wraps the Navigator together with a rationale or
        // home destination, and a route object built around its own new PermissionDestination: 1
        // for session recording, 0 for photo permissions.
        val sessionRecordingDestination = PermissionDestination(1)
        val sessionRecordingNavigatorTarget = navigatorSource.get() as Navigator
        val sessionRecordingRationale = PermissionDestination(0)
        val sessionRecordingRouteDestination = PermissionDestination(1)
        val sessionRecordingRoute = SessionRecordingRoute(sessionRecordingRouteDestination)
        val sessionRecordingDependencies =
            CombinedDependencies(sessionRecordingNavigatorTarget, sessionRecordingRationale, sessionRecordingRoute)
        val sessionRecordingGraphEntry = PairGraphEntry(sessionRecordingDestination, sessionRecordingDependencies)
        val photoPermissionsDestination = PermissionDestination(0)
        val photoPermissionsNavigatorTarget = navigatorSource.get() as Navigator
        val photoPermissionsHomeDestination = FlowDestination(4)
        val photoPermissionsGraphDestination = PermissionDestination(0)
        val photoPermissionsGraph = PermissionsGraph(photoPermissionsGraphDestination)
        val photoPermissionsDependencies = CompositeDependency(
            photoPermissionsNavigatorTarget, photoPermissionsHomeDestination, photoPermissionsGraph
        )
        val photoPermissionsRationaleGraphEntry =
            PairGraphEntry(photoPermissionsDestination, photoPermissionsDependencies)
        val permissionsEntryArray = arrayOf<NavGraphEntry>(
            sessionRecordingGraphEntry, photoPermissionsRationaleGraphEntry
        )
        val permissionsEntries = permissionsEntryArray.toSet()
        ic.c_2.h(permissionsEntries)
        builder.r(PermissionsGraph::class.java, permissionsEntries)

        val presetThemeDestination = ScreenDestination(7)
        val presetThemeNavigator = presetThemeNavigator()
        val presetThemeScreenGraphEntry = PairGraphEntry(presetThemeDestination, presetThemeNavigator, 0.toByte())
        val presetThemeEntries = setOf(presetThemeScreenGraphEntry)
        ic.c_2.h(presetThemeEntries)
        builder.r(PresetThemeGraph::class.java, presetThemeEntries)

        val presetsDestination = ScreenDestination(16)
        val presetsNavigator = presetsScreenNavigator()
        val presetsHomeDestination = FlowDestination(4)
        val presetsScreenGraphEntry = TripleGraphEntry(presetsDestination, presetsNavigator, presetsHomeDestination)
        val presetsEntries = setOf(presetsScreenGraphEntry)
        ic.c_2.h(presetsEntries)
        builder.r(PresetsGraphRoute::class.java, presetsEntries)

        // PurchaseNavGraph gets six entries, and five of them build their own purchaseNavigator().
        // The exception is boost info, which takes only ads and a sink.
        val purchaseSubscriptionDestination = PurchaseRoute()
        val purchaseSubscriptionNavigator = purchaseNavigator()
        val purchaseSubscriptionAds = rm.a_2.a(adsSource)
        val purchaseSubscriptionScreenNavEntry = TripleGraphEntry(
            purchaseSubscriptionDestination, purchaseSubscriptionNavigator, purchaseSubscriptionAds
        )
        val purchaseBoostDestination = SheetDestination(1)
        val purchaseBoostNavigator = purchaseNavigator()
        val purchaseBoostSheetGraphEntry = PairGraphEntry(purchaseBoostDestination, purchaseBoostNavigator)
        val boostInfoDestination = ScreenDestination(20)
        val boostInfoAds = rm.a_2.a(adsSource)
        val boostInfoErrorSink = errorSinkSource.get() as ErrorMessageSink
        val boostInfoScreenGraphEntry = TripleGraphEntry(boostInfoDestination, boostInfoAds, boostInfoErrorSink)
        val boostBalanceErrorDestination = DialogDestination(6)
        val boostBalancePremiumHandler = premiumHandlerProvider.get() as PremiumHandler
        val boostBalanceManager = boostBalanceProvider.get() as BoostBalanceManager
        val boostBalanceNavigator = purchaseNavigator()
        // The boost balance error dialog reads providers 44 and 47 directly, the same pair
        // boostPremiumState() returns, rather than calling that factory.
        val boostBalanceErrorDialogGraphEntry = QuadGraphEntry(
            boostBalanceErrorDestination, boostBalancePremiumHandler, boostBalanceManager, boostBalanceNavigator
        )
        val upgradeTierDestination = DialogDestination(5)
        val upgradeTierNavigator = purchaseNavigator()
        val upgradeTierDialogGraphEntry = PairGraphEntry(upgradeTierDestination, upgradeTierNavigator)
        val addBoostDestination = DialogDestination(11)
        val addBoostNavigator = purchaseNavigator()
        // This entry takes adsSource.get() cast to AdsManager, while every other ads slot in the
        // method takes rm.a_2.a(adsSource). The ads provider is therefore resolved during map
        // building, and a wrong type fails here.
        val addBoostAdsManager = adsSource.get() as AdsManager
        val addBoostErrorSink = errorSinkSource.get() as ErrorMessageSink
        val addBoostDialogGraphEntry =
            QuadGraphEntry(addBoostDestination, addBoostNavigator, addBoostAdsManager, addBoostErrorSink)
        val purchaseEntryArray = arrayOf<NavGraphEntry>(
            purchaseSubscriptionScreenNavEntry, purchaseBoostSheetGraphEntry, boostInfoScreenGraphEntry,
            boostBalanceErrorDialogGraphEntry, upgradeTierDialogGraphEntry, addBoostDialogGraphEntry
        )
        val purchaseEntries = purchaseEntryArray.toSet()
        ic.c_2.h(purchaseEntries)
        builder.r(PurchaseNavGraph::class.java, purchaseEntries)

        // The QA analytics screen at ScreenDestination(27) and dev options at 26 share one graph.
        // The settings RouteNavigator further down targets these same two numbers.
        val qaAnalyticsEventDestination = ScreenDestination(27)
        val qaAnalyticsEventScreenGraphEntry = SingleGraphEntry(qaAnalyticsEventDestination, 0.toByte(), false)
        val devOptionsDestination = ScreenDestination(26)
        val devOptionsNavigatorTarget = navigatorSource.get() as Navigator
        val devOptionsSessionRecording = PermissionDestination(1)
        val devOptionsWalkthroughDestination = FlowDestination(7)
        val devOptionsWalkthroughGraph = WalkthroughRoute(devOptionsWalkthroughDestination)
        val devOptionsNavigator = DevOptionsNavigator()
        // Only the navigator property is set on the new DevOptionsNavigator. The walkthrough and
        // session recording values above are not passed to it.
        devOptionsNavigator.navigator = devOptionsNavigatorTarget
        val devOptionsScreenGraphEntry = PairGraphEntry(devOptionsDestination, devOptionsNavigator)
        val devOptionsEntryArray = arrayOf<NavGraphEntry>(
            qaAnalyticsEventScreenGraphEntry, devOptionsScreenGraphEntry
        )
        val devOptionsEntries = devOptionsEntryArray.toSet()
        ic.c_2.h(devOptionsEntries)
        builder.r(DevOptionsGraph::class.java, devOptionsEntries)

        // DialogDestination(14) is also the redeem code target given to the settings
        // RouteNavigator below.
        val redeemCodeDestination = DialogDestination(14)
        val redeemCodeDialogGraphEntry = SingleGraphEntry(redeemCodeDestination, 0.toByte(), 0)
        val redeemCodeEntries = setOf(redeemCodeDialogGraphEntry)
        ic.c_2.h(redeemCodeEntries)
        builder.r(RedeemCodeGraph::class.java, redeemCodeEntries)

        val removeDestination = FlowDestination(3)
        val removeScreenGraphEntry = SingleGraphEntry(removeDestination, 0.toByte())
        val removeEntries = setOf(removeScreenGraphEntry)
        ic.c_2.h(removeEntries)
        builder.r(RemoveGraphDestination::class.java, removeEntries)

        // EnhanceGraph gets four entries, and three of them build their own enhanceNavigator().
        // The on-exit dialog at DialogDestination(2) is a bare SingleGraphEntry.
        val enhanceDialogDestination = DialogDestination(1)
        val enhanceDialogNavigator = enhanceNavigator()
        val enhanceDialogAds = rm.a_2.a(adsSource)
        val enhanceDialogGraphEntry =
            TripleGraphEntry(enhanceDialogDestination, enhanceDialogNavigator, enhanceDialogAds)
        val enhanceImageDestination = ScreenDestination(0)
        val enhanceImageNavigator = enhanceNavigator()
        val enhanceImageErrorSink = errorSinkSource.get() as ErrorMessageSink
        val enhanceImageAds = rm.a_2.a(adsSource)
        // MediaSaver comes from provider 86 and reaches only the enhance image entry.
        val enhanceImageMediaSaver = mediaSaverProvider.get() as MediaSaver
        val enhanceImageScreenGraphEntry = QuintGraphEntry(
            enhanceImageDestination, enhanceImageNavigator, enhanceImageErrorSink, enhanceImageAds,
            enhanceImageMediaSaver
        )
        val photoExportedDestination = ScreenDestination(1)
        val photoExportedNavigator = enhanceNavigator()
        val photoExportedAds = rm.a_2.a(adsSource)
        val onPhotoExportedToStorageScreenGraphEntry =
            TripleGraphEntry(photoExportedDestination, photoExportedNavigator, photoExportedAds)
        val enhanceOnExitDestination = DialogDestination(2)
        val enhanceImageOnExitScreenGraphEntry = SingleGraphEntry(enhanceOnExitDestination, 0.toByte())
        val enhanceEntryArray = arrayOf<NavGraphEntry>(
            enhanceDialogGraphEntry, enhanceImageScreenGraphEntry, onPhotoExportedToStorageScreenGraphEntry,
            enhanceImageOnExitScreenGraphEntry
        )
        val enhanceEntries = enhanceEntryArray.toSet()
        ic.c_2.h(enhanceEntries)
        builder.r(EnhanceGraph::class.java, enhanceEntries)

        val retryDestination = DialogDestination(0)
        val retryDialogGraphEntry = SingleGraphEntry(retryDestination)
        val retryEntries = setOf(retryDialogGraphEntry)
        ic.c_2.h(retryEntries)
        builder.r(RetryDialogGraph::class.java, retryEntries)

        val recordPermissionDestination = DialogDestination(3)
        val sessionRecordPermissionDialogGraphEntry = SingleGraphEntry(recordPermissionDestination, 0)
        val recordPermissionEntries = setOf(sessionRecordPermissionDialogGraphEntry)
        ic.c_2.h(recordPermissionEntries)
        builder.r(SessionRecordPermissionGraph::class.java, recordPermissionEntries)

        val settingsDestination = ScreenDestination(5)
        val settingsPurchaseDestination = PurchaseRoute()
        val settingsQaDestination = ScreenDestination(27)
        val settingsDevOptionsDestination = ScreenDestination(26)
        val settingsRedeemCodeDestination = DialogDestination(14)
        val settingsNavigatorTarget = navigatorSource.get() as Navigator
        // The settings RouteNavigator receives four destinations with the Navigator last. Those
        // are purchase, QA 27, dev options 26 and redeem code 14, each registered elsewhere in
        // this method.
        val settingsNavigator = RouteNavigator(
            settingsPurchaseDestination, settingsQaDestination, settingsDevOptionsDestination,
            settingsRedeemCodeDestination, settingsNavigatorTarget
        )
        val settingsScreenGraphEntry = PairGraphEntry(settingsDestination, settingsNavigator)
        val settingsEntries = setOf(settingsScreenGraphEntry)
        ic.c_2.h(settingsEntries)
        builder.r(SettingsGraph::class.java, settingsEntries)

        // SharePreviewGraph holds three entries: share at 14, image preview at 13 and video
        // preview at 15.
        val shareDestination = ScreenDestination(14)
        val shareHomeDestination = FlowDestination(4)
        val sharePurchaseDestination = PurchaseRoute()
        val shareNavigatorTarget = navigatorSource.get() as Navigator
        val shareNavigator = RouteNavigator(shareHomeDestination, sharePurchaseDestination, shareNavigatorTarget)
        val shareScreenGraphEntry = PairGraphEntry(shareDestination, shareNavigator, 0.toByte())
        val imagePreviewDestination = ScreenDestination(13)
        val imagePreviewHomeDestination = FlowDestination(4)
        val imagePreviewNavigator = imagePreviewNavigator()
        val imagePreviewAds = rm.a_2.a(adsSource)
        val imagePreviewStore = previewStoreProvider.get() as PreviewStore
        // The image preview entry takes FlowDestination(4), imagePreviewNavigator(), an ads
        // wrapper and the PreviewStore from provider 84.
        val imagePreviewGraphEntry = QuintGraphEntry(
            imagePreviewDestination, imagePreviewHomeDestination, imagePreviewNavigator, imagePreviewAds,
            imagePreviewStore
        )
        val videoPreviewDestination = ScreenDestination(15)
        val videoPreviewPresetsNavigator = presetsScreenNavigator()
        val videoPreviewPurchaseDestination = PurchaseRoute()
        val videoPreviewUpgradeTier = DialogDestination(5)
        val videoPreviewNavigatorTarget = navigatorSource.get() as Navigator
        // The video preview entry gets two navigators: a full presetsScreenNavigator() and a
        // smaller RouteNavigator over purchase and DialogDestination(5).
        val videoPreviewNavigator =
            RouteNavigator(videoPreviewPurchaseDestination, videoPreviewUpgradeTier, videoPreviewNavigatorTarget)
        val videoPreviewErrorSink = errorSinkSource.get() as ErrorMessageSink
        val videoPreviewGraphEntry = QuadGraphEntry(
            videoPreviewDestination, videoPreviewPresetsNavigator, videoPreviewNavigator, videoPreviewErrorSink
        )
        val shareEntryArray = arrayOf<NavGraphEntry>(
            shareScreenGraphEntry, imagePreviewGraphEntry, videoPreviewGraphEntry
        )
        val shareEntries = shareEntryArray.toSet()
        ic.c_2.h(shareEntries)
        builder.r(SharePreviewGraph::class.java, shareEntries)

        val sharpenDestination = ScreenDestination(19)
        val sharpenScreenGraphEntry = SingleGraphEntry(sharpenDestination, 0)
        val sharpenEntries = setOf(sharpenScreenGraphEntry)
        ic.c_2.h(sharpenEntries)
        builder.r(SharpenGraph::class.java, sharpenEntries)

        val smoothDestination = ScreenDestination(25)
        val smoothScreenGraphEntry = SingleGraphEntry(smoothDestination, 0.toShort())
        val smoothEntries = setOf(smoothScreenGraphEntry)
        ic.c_2.h(smoothEntries)
        builder.r(SmoothGraph::class.java, smoothEntries)

        // VideoUpscaleNavGraph registers the trimmer at FlowDestination(2) and the result at
        // FlowDestination(1). Both also appear among videoUpscaleNavigator()'s arguments.
        val videoTrimmerDestination = FlowDestination(2)
        val videoTrimmerScreenGraphEntry = SingleGraphEntry(videoTrimmerDestination)
        val videoUpscaleResultDestination = FlowDestination(1)
        val videoUpscaleResultNavigator = videoUpscaleNavigator()
        val videoUpscaleResultErrorSink = errorSinkSource.get() as ErrorMessageSink
        val videoUpscaleResultScreenGraphEntry = TripleGraphEntry(
            videoUpscaleResultDestination, videoUpscaleResultNavigator, videoUpscaleResultErrorSink
        )
        val videoUpscaleEntryArray = arrayOf<NavGraphEntry>(
            videoTrimmerScreenGraphEntry, videoUpscaleResultScreenGraphEntry
        )
        val videoUpscaleEntries = videoUpscaleEntryArray.toSet()
        ic.c_2.h(videoUpscaleEntries)
        builder.r(VideoUpscaleNavGraph::class.java, videoUpscaleEntries)

        val upscaleConfirmationDestination = DialogDestination(4)
        val videoUpscaleConfirmationGraphEntry = SingleGraphEntry(upscaleConfirmationDestination, '\u0000', false)
        val upscaleConfirmationEntries = setOf(videoUpscaleConfirmationGraphEntry)
        ic.c_2.h(upscaleConfirmationEntries)
        builder.r(VideoUpscaleConfirmationGraph::class.java, upscaleConfirmationEntries)

        // WalkthroughRoute gets four entries, and walkthroughNavigator() runs three times. Gender
        // selection at SheetDestination(2) uses homeNavigator() and mainScreenNavigator(); the
        // latter also lists SheetDestination(2) among its destinations.
        val walkthroughDestination = FlowDestination(7)
        val walkthroughNavigator = walkthroughNavigator()
        val walkthroughScreenGraphEntry = PairGraphEntry(walkthroughDestination, walkthroughNavigator, '\u0000')
        val genderSelectionDestination = SheetDestination(2)
        val genderSelectionHomeNavigator = homeNavigator()
        val genderSelectionMainNavigator = mainScreenNavigator()
        val genderSelectionSheetGraphEntry = TripleGraphEntry(
            genderSelectionDestination, genderSelectionHomeNavigator, genderSelectionMainNavigator
        )
        val rateUsDestination = FlowDestination(5)
        val rateUsNavigator = walkthroughNavigator()
        val rateUsScreenGraphEntry = PairGraphEntry(rateUsDestination, rateUsNavigator)
        val reviewsDestination = FlowDestination(6)
        val reviewsNavigator = walkthroughNavigator()
        val reviewsScreenGraphEntry = PairGraphEntry(reviewsDestination, reviewsNavigator, 0.toByte())
        val walkthroughEntryArray = arrayOf<NavGraphEntry>(
            walkthroughScreenGraphEntry, genderSelectionSheetGraphEntry, rateUsScreenGraphEntry,
            reviewsScreenGraphEntry
        )
        val walkthroughEntries = walkthroughEntryArray.toSet()
        ic.c_2.h(walkthroughEntries)
        builder.r(WalkthroughRoute::class.java, walkthroughEntries)

        // At this point 36 graph classes have been added, matching the size given to the builder
        // at the top.
        return builder.b(true)
    }

    fun remoteConfigParser(): u_2 {
        // Takes the same remote config and moshi pair that RemoteValueParser gets in
        // talneRixLimits and that remoteAppConfig reads "app_config" with.
        return u_2(remoteConfigProvider.get() as RemoteConfig, moshiProvider.get() as vl.g0_2)
    }

    fun preferenceStore1(): PreferenceStore {
        return PreferenceStore(sharedPreferencesProvider.get() as SharedPreferences, 1)
    }

    fun moshiConverterFactory(): hs.a_2 {
        // The provider result is cast to a nullable type and checked by hand. A null therefore
        // surfaces as a NullPointerException with the message "moshi == null" rather than as a
        // cast failure.
        val moshi = moshiProvider.get() as vl.g0_2?
        if (moshi == null) {
            throw NullPointerException("moshi == null")
        }
        return hs.a_2(moshi, true)
    }
}
