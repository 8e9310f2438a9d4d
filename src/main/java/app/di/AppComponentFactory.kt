/*
 * Implements ViewModelFactory and ComponentScope on top of one shared AppComponent. At
 * construction it builds a long run of ServiceFactory and ComposeLayoutHelper.provider fields,
 * each fed the component, the cache store, this factory and its own integer. Its create methods
 * assemble single services when asked. Most of them pull each dependency through a component
 * provider with get() and a cast, wire it into a new instance and return that instance, so every
 * call makes a new result object. The SavedStateHandle kept from the constructor is handed to
 * MultiTypeHolder and exposed to Java through a static accessor.
 */
package app.di

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import app.collections.ScreenshotBlockConfig
import app.face.mnn.FaceAligner
import app.face.mnn.FaceLandmarkDetector
import app.gradient.ColorStopParser
import app.json2.Executor2
import app.launch.FirstLaunchState
import app.media.TaggedHolder
import app.remote.resolutions.ImageResolutionsProvider
import remoteconfig.NsfwWordsProvider
import app.remoteconfig.BaseRemoteValue
import app.ui.multi.MultiTypeHolder
import app.workdb.Preconditions2
import analytics2.Analytics
import com.google.firebase.messaging.Composer
import typeface.ResourceLoader
import sharing.Sharer
import dispatch.Dispatcher
import inject.Provider
import inject.ScopedProvider
import viewmodel.ViewModelFactory
import scope.ComponentScope
import saving.PermanentFileSaver
import saving.ResolutionProvider
import premium2.PremiumStatus
import adapters.AdapterGroup
import domain.BaseDomainConfig
import preferences.PreferenceStore
import remote.RemoteConfig
import remotekeys.RemoteConfigKeys
import ads.AdCache
import layout.ComposeLayoutHelper

/**
 * cacheStore is a plain constructor parameter, not a property, so it can only be reached during
 * field initialization, where every generated entry receives it.
 */
class AppComponentFactory(
    val component: AppComponent,
    cacheStore: CacheStore,
    val lifecycleOwner: SavedStateHandle,
) : ViewModelFactory, ComponentScope {

    /**
     * Fields are initialized top to bottom, and the integers 0 through 86 are each used once
     * across the ServiceFactory and provider fields, though not in declaration order (provider2 is
     * built before factory1). Each entry receives this factory while construction is still
     * running, so any field declared after it is still unset at that moment.
     */
    val factory0 = ServiceFactory(
        component,
        cacheStore,
        this,
        0
    )

    /**
     * The provider fields are typed Provider<*>, so whatever their get() returns must be cast by
     * the caller, while the ServiceFactory fields keep their concrete type.
     */
    val provider2: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        2
    )

    val factory1 = ServiceFactory(
        component,
        cacheStore,
        this,
        1
    )

    val provider4: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        4
    )

    val factory3 = ServiceFactory(
        component,
        cacheStore,
        this,
        3
    )

    val factory5 = ServiceFactory(
        component,
        cacheStore,
        this,
        5
    )

    val provider7: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        7
    )

    val factory6 = ServiceFactory(
        component,
        cacheStore,
        this,
        6
    )

    val factory8 = ServiceFactory(
        component,
        cacheStore,
        this,
        8
    )

    val factory9 = ServiceFactory(
        component,
        cacheStore,
        this,
        9
    )

    val provider11: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        11
    )

    val factory10 = ServiceFactory(
        component,
        cacheStore,
        this,
        10
    )

    val factory12 = ServiceFactory(
        component,
        cacheStore,
        this,
        12
    )

    val provider14: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        14
    )

    val factory13 = ServiceFactory(
        component,
        cacheStore,
        this,
        13
    )

    val factory15 = ServiceFactory(
        component,
        cacheStore,
        this,
        15
    )

    val provider17: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        17
    )

    val factory16 = ServiceFactory(
        component,
        cacheStore,
        this,
        16
    )

    val provider19: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        19
    )

    val factory18 = ServiceFactory(
        component,
        cacheStore,
        this,
        18
    )

    val provider21: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        21
    )

    val factory20 = ServiceFactory(
        component,
        cacheStore,
        this,
        20
    )

    val factory22 = ServiceFactory(
        component,
        cacheStore,
        this,
        22
    )

    val provider24: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        24
    )

    val factory23 = ServiceFactory(
        component,
        cacheStore,
        this,
        23
    )

    val factory25 = ServiceFactory(
        component,
        cacheStore,
        this,
        25
    )

    val provider27: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        27
    )

    val factory26 = ServiceFactory(
        component,
        cacheStore,
        this,
        26
    )

    val provider29: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        29
    )

    val factory28 = ServiceFactory(
        component,
        cacheStore,
        this,
        28
    )

    val provider31: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        31
    )

    val factory30 = ServiceFactory(
        component,
        cacheStore,
        this,
        30
    )

    val factory32 = ServiceFactory(
        component,
        cacheStore,
        this,
        32
    )

    val factory33 = ServiceFactory(
        component,
        cacheStore,
        this,
        33
    )

    val factory34 = ServiceFactory(
        component,
        cacheStore,
        this,
        34
    )

    val provider36: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        36
    )

    val provider37: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        37
    )

    val factory35 = ServiceFactory(
        component,
        cacheStore,
        this,
        35
    )

    val provider39: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        39
    )

    val factory38 = ServiceFactory(
        component,
        cacheStore,
        this,
        38
    )

    val factory40 = ServiceFactory(
        component,
        cacheStore,
        this,
        40
    )

    val provider42: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        42
    )

    val factory41 = ServiceFactory(
        component,
        cacheStore,
        this,
        41
    )

    val provider44: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        44
    )

    val factory43 = ServiceFactory(
        component,
        cacheStore,
        this,
        43
    )

    val factory45 = ServiceFactory(
        component,
        cacheStore,
        this,
        45
    )

    val provider47: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        47
    )

    val factory46 = ServiceFactory(
        component,
        cacheStore,
        this,
        46
    )

    val provider49: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        49
    )

    val factory48 = ServiceFactory(
        component,
        cacheStore,
        this,
        48
    )

    val provider51: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        51
    )

    val factory50 = ServiceFactory(
        component,
        cacheStore,
        this,
        50
    )

    val provider53: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        53
    )

    val factory52 = ServiceFactory(
        component,
        cacheStore,
        this,
        52
    )

    val factory54 = ServiceFactory(
        component,
        cacheStore,
        this,
        54
    )

    val provider56: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        56
    )

    val factory55 = ServiceFactory(
        component,
        cacheStore,
        this,
        55
    )

    val factory57 = ServiceFactory(
        component,
        cacheStore,
        this,
        57
    )

    val factory58 = ServiceFactory(
        component,
        cacheStore,
        this,
        58
    )

    val provider60: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        60
    )

    val factory59 = ServiceFactory(
        component,
        cacheStore,
        this,
        59
    )

    val provider62: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        62
    )

    val factory61 = ServiceFactory(
        component,
        cacheStore,
        this,
        61
    )

    val factory63 = ServiceFactory(
        component,
        cacheStore,
        this,
        63
    )

    val factory64 = ServiceFactory(
        component,
        cacheStore,
        this,
        64
    )

    val factory65 = ServiceFactory(
        component,
        cacheStore,
        this,
        65
    )

    val provider67: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        67
    )

    val factory66 = ServiceFactory(
        component,
        cacheStore,
        this,
        66
    )

    val provider69: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        69
    )

    val factory68 = ServiceFactory(
        component,
        cacheStore,
        this,
        68
    )

    val factory70 = ServiceFactory(
        component,
        cacheStore,
        this,
        70
    )

    val factory71 = ServiceFactory(
        component,
        cacheStore,
        this,
        71
    )

    val provider73: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        73
    )

    val factory72 = ServiceFactory(
        component,
        cacheStore,
        this,
        72
    )

    val factory74 = ServiceFactory(
        component,
        cacheStore,
        this,
        74
    )

    val provider76: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        76
    )

    val factory75 = ServiceFactory(
        component,
        cacheStore,
        this,
        75
    )

    val provider78: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        78
    )

    val factory77 = ServiceFactory(
        component,
        cacheStore,
        this,
        77
    )

    val factory79 = ServiceFactory(
        component,
        cacheStore,
        this,
        79
    )

    val factory80 = ServiceFactory(
        component,
        cacheStore,
        this,
        80
    )

    val factory81 = ServiceFactory(
        component,
        cacheStore,
        this,
        81
    )

    val provider83: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        83
    )

    val factory82 = ServiceFactory(
        component,
        cacheStore,
        this,
        82
    )

    val provider85: Provider<*> = ComposeLayoutHelper.provider(
        component,
        cacheStore,
        this,
        85
    )

    val factory84 = ServiceFactory(
        component,
        cacheStore,
        this,
        84
    )

    val factory86 = ServiceFactory(
        component,
        cacheStore,
        this,
        86
    )

    companion object {
        // @JvmStatic lets Java callers write AppComponentFactory.getLifecycleOwner(factory)
        // without going through Companion.
        @JvmStatic
        fun getLifecycleOwner(factory: AppComponentFactory): SavedStateHandle {
            return factory.lifecycleOwner
        }
    }

    /**
     * Each call gives a new MultiTypeHolder the same SavedStateHandle that was passed to the
     * constructor.
     */
    fun createLifecycleHelper(): MultiTypeHolder {
        return MultiTypeHolder(lifecycleOwner)
    }

    /**
     * Takes the application context straight from the component's appContext, with no provider
     * get() or cast involved.
     */
    fun createAdapterConfig(): ResourceLoader {
        return ResourceLoader(
            component.appContext.self,
            1
        )
    }

    /**
     * The PreferenceStore variants differ only in the integer passed with the shared
     * SharedPreferences. Each as cast throws if the provider yields another type or null.
     */
    fun createPreferencesStore6(): PreferenceStore {
        return PreferenceStore(
            component.preferences.get() as SharedPreferences,
            6
        )
    }

    fun createPreferencesStore11(): PreferenceStore {
        return PreferenceStore(
            component.preferences.get() as SharedPreferences,
            11
        )
    }

    /**
     * Unlike the integer-tagged stores, this one pairs the preferences with a freshly created
     * RemoteConfigKeys rather than the shared RemoteConfigKeys.instance.
     */
    fun createRemoteConfigPreferences(): PreferenceStore {
        val preferences = component.preferences.get() as SharedPreferences
        // Only touches the shared keys instance; its value is not used here.
        val sharedKeys = RemoteConfigKeys.instance
        val remoteConfig = component.remoteConfig.get() as RemoteConfig
        val keys = RemoteConfigKeys()
        remoteConfig.getValue("android_max_consecutive_enhance_ad_skips")
        return PreferenceStore(preferences, keys)
    }

    fun createPreferencesStore14(): PreferenceStore {
        return PreferenceStore(
            component.preferences.get() as SharedPreferences,
            14
        )
    }

    /**
     * Pairs the FaceLandmarkDetector resolved from the component with the value returned by
     * Sharer.get().
     */
    fun createNetworkStore(): TaggedHolder {
        return TaggedHolder(
            component.faceLandmarkDetector.get() as FaceLandmarkDetector,
            Sharer.get()
        )
    }

    /**
     * Builds its own TaggedHolder through createNetworkStore, so each call yields a new holder and
     * calls Sharer.get() twice, once in there and once here.
     */
    fun createNetworkRepository(): FaceAligner {
        return FaceAligner(createNetworkStore(), Sharer.get())
    }

    /**
     * This Composer uses the integer 7. createCounterManager builds another from the same
     * preferences with 8.
     */
    fun createSaveStore(): Composer {
        return Composer(
            component.preferences.get() as SharedPreferences,
            7
        )
    }

    /**
     * Wraps an ImageResolutionsProvider built with 1 together with the dispatcher.
     * createSyncConfig returns a bare one from the same remote config and moshi entry but with 2,
     * so the two calls never share an instance.
     */
    fun createSyncManager(): ResolutionProvider {
        return ResolutionProvider(
            ImageResolutionsProvider(
                component.remoteConfig.get() as RemoteConfig,
                component.moshi.get() as Executor2,
                1
            ),
            component.dispatcher.get() as Dispatcher
        )
    }

    fun createSyncConfig(): ImageResolutionsProvider {
        return ImageResolutionsProvider(
            component.remoteConfig.get() as RemoteConfig,
            component.moshi.get() as Executor2,
            2
        )
    }

    /**
     * NsfwWordsProvider is built from the remote config plus an integer: 5 here, 2 in
     * createScreenshotBlockConfig and 6 in createBaseDomainConfig.
     */
    fun createRemoteValueProvider(): NsfwWordsProvider {
        return NsfwWordsProvider(
            component.remoteConfig.get() as RemoteConfig,
            5
        )
    }

    /**
     * Uses the four-argument PermanentFileSaver constructor. The persistent storage factory is
     * passed wrapped by ScopedProvider.lazy instead of being resolved here, while the dispatcher
     * is resolved right away for ColorStopParser.
     */
    fun createAdLoader(): PermanentFileSaver {
        val self = component.appContext.self
        val sharer = Sharer.get()
        return PermanentFileSaver(
            self,
            sharer,
            ScopedProvider.lazy(component.persistentStorageFactory),
            ColorStopParser(component.dispatcher.get() as Dispatcher)
        )
    }

    /**
     * Uses the no-argument PermanentFileSaver constructor and assigns four properties afterwards
     * in apply. All four dependencies are resolved before the object is created, so a failing cast
     * throws before any saver exists.
     */
    fun createCounterManager(): PermanentFileSaver {
        val analytics = component.analyticsTracker.get() as Analytics
        val preferences = component.preferences.get() as SharedPreferences
        // Preferences are resolved twice from the component: once for this Composer with 8 and
        // once for the PreferenceStore with 10.
        val saveCountPreferences = Composer(preferences, 8)
        val preferences1 = component.preferences.get() as SharedPreferences
        val saveDatePreferences = PreferenceStore(preferences1, 10)
        val firstLaunchManager = component.savedContentRepository.get() as FirstLaunchState
        return PermanentFileSaver().apply {
            this.analytics = analytics
            this.saveCountPreferences = saveCountPreferences
            this.saveDatePreferences = saveDatePreferences
            this.firstLaunchManager = firstLaunchManager
        }
    }

    fun createScreenshotBlockConfig(): ScreenshotBlockConfig {
        val premiumHandler = component.premiumHandler.get() as PremiumStatus
        val config = component.remoteConfig.get() as RemoteConfig
        val screenshotPrev = NsfwWordsProvider(config, 2)
        // The flag is read through the remoteConfig of the provider built with 2, not through
        // config directly.
        val blockScreenshot = screenshotPrev.remoteConfig.getBoolean("android_block_screenshot")
        return ScreenshotBlockConfig().apply {
            // Blocking needs both the remote flag and a non-premium user. A true flag with
            // isPremium false gives true, and a true flag with premium gives false. A false flag
            // gives false without calling isPremium, because && short-circuits.
            this.blockScreenshot = blockScreenshot && !premiumHandler.isPremium()
        }
    }

    /**
     * Uses the ResolutionProvider constructor that takes the application context and a second
     * value, here AdCache.entry, which goes through Preconditions2.checkNotNull first.
     */
    fun createBillingStore(): ResolutionProvider {
        val self = component.appContext.self
        val instance = AdCache.entry
        Preconditions2.checkNotNull(instance)
        return ResolutionProvider(self, instance)
    }

    /**
     * Nine BaseRemoteValue instances are resolved from separate component providers and passed to
     * AdapterGroup.of in a fixed order. When tracing one, go by the component member it is read
     * from, not by the local name.
     */
    fun createAdapterGroup(): AdapterGroup {
        val remoteConfigManagerProvider = component.remoteValue0.get() as BaseRemoteValue
        val savedContentRepositoryProvider = component.mainCoroutineScope.get() as BaseRemoteValue
        val remoteConfigAdSettingsProvider = component.savedContentDao.get() as BaseRemoteValue
        val iabManagerProvider = component.remoteValue3.get() as BaseRemoteValue
        val referralManagerProvider = component.remoteValue4.get() as BaseRemoteValue
        val openAiServiceProvider = component.remoteValue5.get() as BaseRemoteValue
        // These last three are gathered into an array and spread with * as trailing vararg
        // arguments after the six single values.
        val firebaseAnalyticsProvider = arrayOf(
            component.remoteValue6.get() as BaseRemoteValue,
            component.remoteValue7.get() as BaseRemoteValue,
            component.remoteValue8.get() as BaseRemoteValue,
        )
        return AdapterGroup.of(
            remoteConfigManagerProvider,
            savedContentRepositoryProvider,
            remoteConfigAdSettingsProvider,
            iabManagerProvider,
            referralManagerProvider,
            openAiServiceProvider,
            *firebaseAnalyticsProvider
        )
    }

    /**
     * Each call builds a new BaseDomainConfig whose provider is a new NsfwWordsProvider built with
     * 6 from the current remote config.
     */
    fun createBaseDomainConfig(): BaseDomainConfig {
        val config = component.remoteConfig.get() as RemoteConfig
        return BaseDomainConfig().apply {
            provider = NsfwWordsProvider(config, 6)
        }
    }
}
