/*
 * Builds one object per call for a dependency graph. get() first picks a component kind from
 * componentKind, then picks a single constructor expression by id, and returns the result as T.
 * All dependencies come from two holders. singletonCImpl supplies app-wide providers, read through
 * .get() and a cast, and create* factory calls. cImpl supplies per-component pieces such as owner,
 * argument providers and its own create* helpers, and is cast to ScopedComponent or
 * ViewModelComponent according to componentKind. The class keeps only its constructor values, so
 * the same id always leads to the same construction path, and an id with no match ends in
 * AssertionError.
 */
package app.di2

import Fb.Retrofit
import G5.TransformationLoaderDurationManager
import C2.RemoteValueProvider
import C5.ZalriToDirections
import B.ValueHolder
import B2.InputImageAdjuster
import D5.TalneRixUsageManager
import Ze.AnalyticsComponent
import Tg.SavedArgs
import Pg.CoupleSelectionArguments
import Pg.ThemeSelectionArguments
import Pg.TalneRixArguments
import Mg.SessionRecordConsentArguments
import Kh.SavedStateArgs
import N.ContinuationMachine
import Ag.DestinationDescriptor
import Tb.RewardedAdProvider
import Vb.DialogHost
import Jf.ComparisonTooltipPreferences
import Jf.ComparisonTooltipController
import Qc.TextPair
import qc.ImageProcessor
import vc.TransformationLoader
import lc.BillingClientStateHolder
import app.billing5.BillingRepositoryImpl
import hc.PurchaseAnalyticsDataHolder
import app.remoteconfig3.RemoteConfigWrapper
import app.flags.PremiumStatus
import app.config.flags.TalneRixRemoteConfig
import app.config.flags.DisableAdOnFirstSaveFlag2
import app.config.flags.DisableAdOnSecondEnhanceFlag
import app.config.flags.HomeGalleryRowCountFlag
import app.config.flags.PurchaseRemoteValue
import app.config.flags.RemoteValue
import Rb.AdsController
import h9.Provider
import h9.AdManagerProvider
import g9.ComponentHolder
import dg.NavGraphFactory
import b4.TalneRixRepository
import b4.EnhanceAdSkipsConfig
import b4.TemporaryFileStorage
import Uf.NavGraphHolder
import app.viewmodel.MainThreadChecker
import Jd.CoupleSelectionViewModel
import Jd.ThemeSelectionViewModel
import Jd.TalneRixViewModel
import Fd.OneTimePrefHolder
import Fe.FreeLimitPrefs
import Fe.FaceLandmarkHelper
import Dd.AppProviders
import app.enhance.PhotoEnhancer
import app.analytics.remoteconfig.AnalyticsDispatcher
import Cd.AppReviewManager
import f6.AdPlacementProvider
import Z4.Toaster
import be.TransformationType
import ee.ModelType
import Qd.ZalriToViewModel
import Pb.ConsentManager
import Vd.MivoViaTransformViewModel
import Gf.CancelSessionStore
import M7.RemoteConfigClient
import cd.FirebaseRemoteConfigProvider
import Rf.EventChannelHolder
import app.editor.brighten.BrightenViewModel
import error.ColorizeRepository
import app.ads3.EnhanceViewModel
import app.savedstate.SavedStateProvider
import app.ui5.ColorizeImageViewModel
import cropimage.CropImageViewModel
import R6.AnalyticsContract
import Dh.SavedStateHandleArguments
import Dh.EnhancedImagesArguments
import Dh.SavedStateHandleArgumentsAlt
import Bd.AppEnvironment
import Wf.NavDestinationSender
import Oe.MediaPickerViewModel
import app.navigation5.MainViewModel
import app.quanovel.QuanoVelViewModel
import premium.viewmodel.PremiumViewModel
import Ue.PurchaseViewModel
import app.consent.SessionRecordConsentViewModel
import app.analytics4.UxCamInitializer
import settings2.SettingsViewModel
import Yh.PerformanceClassProvider
import Kb.BuildConfig
import app.gallery.MediaSaver
import Df.SaveViewModel
import Yc.ToasterViewModel
import Ie.TalneRixHomeViewModel
import Bf.TalneRixPreviewViewModel
import app.launch.LaunchState
import app.evmeza.EvmeZaViewModel
import Ye.ClipboardViewModel
import Be.FiltersViewModel
import app.bitmaps.ToolImageCache
import app.remoteconfig2.RemoteConfigHolder
import app.remoteconfig2.RemoteConfigHolderAlt
import app.session.SavedStateHandleHolder
import app.viewmodel2.SavedStateHolder
import app.navigation.args.MediaPickerArguments
import q8.HttpClient
import xe.ImageAdjustViewModel
import Sa.DispatcherProvider
import tap.photo.boost.restoration.features.ai_avatars.data.db.TalneRixDatabase
import tap.photo.boost.restoration.features.ai_avatars.data.service.TalneRixService
import n7.SharedUtils
import android.content.ClipboardManager
import android.content.SharedPreferences
import com.google.android.gms.internal.measurement.u1_2

/**
 * Each instance is bound to one (componentKind, id) pair at construction, and get() rebuilds that
 * binding on every call. For example, componentKind 0 with id 1 yields a NavGraphHolder, and
 * componentKind 1 with id 5 yields a ThemeSelectionArguments. cImpl is typed as ComponentHolder
 * but must actually be a ScopedComponent when componentKind is 0, or a ViewModelComponent
 * otherwise, because each branch casts it before use.
 */
class SwitchingProvider<T>(
    private val singletonCImpl: AppComponent,
    private val cImpl: ComponentHolder,
    private val id: Int,
    // 0 selects the scoped component's bindings, anything else the view-model component's
    private val componentKind: Int,
    ) : Provider<T> {

    /**
     * The when expression is the return value, so every branch either yields an object or throws.
     * Because T is erased, `as T` is an unchecked cast. A binding whose object does not match what
     * the caller expects is not caught here; the ClassCastException surfaces where the caller
     * first uses the value as its concrete type.
     */
    override fun get(): T {
        // Only the value 0 is matched explicitly. Every other componentKind, whether 1, 7 or -1,
        // falls into the view-model branch, so an unexpected kind is never rejected at this level.
        return when (componentKind) {
            // The scoped component has only two bindings, ids 0 and 1. For example, componentKind
            // 0 with id 2 reaches the else branch and throws AssertionError(2).
            0 -> when (id) {
                // This binding needs no dependencies, so it is the only one here that reads
                // nothing from either holder.
                0 -> MainThreadChecker() as T
                // The first use of cImpl performs the cast to ScopedComponent, and the smart cast
                // lets the next line read cImpl.module without repeating it. If the holder is not
                // a ScopedComponent, ClassCastException is thrown after appLaunchStore.get() has
                // run but before the repository is built, because Kotlin evaluates arguments left
                // to right. Both flags come from cImpl.module, not from singletonCImpl, even
                // though singletonCImpl also has evmeZaRepository and enhanceStore.
                1 -> NavGraphHolder(
                    singletonCImpl.appLaunchStore.get() as NavGraphFactory,
                    TalneRixRepository(
                        (cImpl as ScopedComponent).module.evmeZaRepository.get() as PremiumStatus,
                        cImpl.module.enhanceStore.get() as TalneRixRemoteConfig,
                    )
                ) as T

                else -> throw AssertionError(id)
            }

            else -> {
                // all bindings below belong to the view-model component
                cImpl as ViewModelComponent
                // The cast above runs before id is examined. So a holder that is not a
                // ViewModelComponent fails with ClassCastException even for an id such as 99,
                // which would otherwise end in AssertionError. After the cast, cImpl is smart-cast
                // for every branch below.
                when (id) {
                    // Arguments are positional, so their order must match the constructor. The
                    // avatar service and argument object come from the per-view-model holder,
                    // while the file system, usage repository and dependencies come from singleton
                    // factories, each of which is called anew for this instance.
                    0 -> CoupleSelectionViewModel(
                        cImpl.createAvatarService(),
                        cImpl.preferences.get() as CoupleSelectionArguments,
                        singletonCImpl.createFileSystemRepository(),
                        singletonCImpl.createTalneRixUsageRepository(),
                        singletonCImpl.createTalneRixDependencies(),
                    ) as T

                    // The provider behind networkMonitor must hold a Retrofit instance. Retrofit's
                    // create builds an implementation of the TalneRixService interface, and the
                    // result is then passed through SharedUtils.checkProvidesNotNull before being
                    // returned.
                    1 -> SharedUtils.checkProvidesNotNull(
                        (singletonCImpl.networkMonitor.get() as Retrofit).create(TalneRixService::class.java)
                    ) as T

                    // The DAO is read as a property of the database object obtained from
                    // enhancedImagesStore. That provider must therefore yield a TalneRixDatabase,
                    // or the cast throws before the property is read.
                    2 -> SharedUtils.checkProvidesNotNull(
                        (singletonCImpl.enhancedImagesStore.get() as TalneRixDatabase).talneRixDao
                    ) as T

                    // This is built directly from cImpl.owner. It is the same type that id 0 reads
                    // from cImpl.preferences.
                    3 -> CoupleSelectionArguments(cImpl.owner) as T

                    // This has the same shape as id 0, plus cImpl.createPreferenceStore() as the
                    // third argument. The arguments object is read from
                    // cImpl.themeSelectionArguments rather than from cImpl.preferences.
                    4 -> ThemeSelectionViewModel(
                        cImpl.createAvatarService(),
                        cImpl.themeSelectionArguments.get() as ThemeSelectionArguments,
                        cImpl.createPreferenceStore(),
                        singletonCImpl.createFileSystemRepository(),
                        singletonCImpl.createTalneRixUsageRepository(),
                        singletonCImpl.createTalneRixDependencies(),
                    ) as T

                    // This wraps cImpl.owner in the argument type that id 4 reads.
                    5 -> ThemeSelectionArguments(cImpl.owner) as T

                    // Two separate PhotoEnhancer instances are built, differing only in ModelType
                    // (AI_AVATARS_PULID first, then AI_AVATARS_DREAMO). Each gets its own
                    // TransformationLoaderDurationManager and its own
                    // createTransformationDurationPreferences() call. Swapping them would pass
                    // each model to the other constructor slot without any compile error, because
                    // both have the same type.
                    6 -> TalneRixViewModel(
                        SharedUtils.checkProvidesNotNull(singletonCImpl.contextHolder.context),
                        PhotoEnhancer(
                            ModelType.AI_AVATARS_PULID,
                            TransformationLoaderDurationManager(
                                TransformationType.AI_AVATAR,
                                singletonCImpl.createTransformationDurationPreferences(),
                                30000
                            ),
                            false,
                            singletonCImpl.createTransformationRepositoryDependencies()
                        ),
                        PhotoEnhancer(
                            ModelType.AI_AVATARS_DREAMO,
                            TransformationLoaderDurationManager(
                                TransformationType.AI_AVATAR,
                                singletonCImpl.createTransformationDurationPreferences(),
                                30000
                            ),
                            false,
                            singletonCImpl.createTransformationRepositoryDependencies()
                        ),
                        AppProviders.ioDispatcher,
                        singletonCImpl.analytics.get() as AnalyticsDispatcher,
                        singletonCImpl.okHttpClient.get() as HttpClient,
                        singletonCImpl.navigationStore.get() as Toaster,
                        singletonCImpl.createTalneRixDependencies(),
                        cImpl.createAvatarService(),
                        cImpl.talneRixArguments.get() as TalneRixArguments,
                        singletonCImpl.createTalneRixUsageRepository(),
                        singletonCImpl.createPurchaseManager(),
                        cImpl.createPreferenceStore(),
                        cImpl.createBillingClient(),
                        singletonCImpl.exportWorker.get() as AppReviewManager,
                        cImpl.createSessionStore(),
                    ) as T

                    // This builds the argument object that id 6 reads through
                    // cImpl.talneRixArguments.
                    7 -> TalneRixArguments(cImpl.owner) as T

                    // Only one enhancer is built here, for ModelType.AI_STYLE.
                    // ComparisonTooltipPreferences, FreeLimitPrefs and OneTimePrefHolder each
                    // receive the literal 1 as their second argument, and a different literal
                    // would select a different instance configuration. Several inputs are read
                    // through cImpl.singletonComponent rather than singletonCImpl, so both holders
                    // must be wired for this binding to work.
                    8 -> ZalriToViewModel(
                        SharedUtils.checkProvidesNotNull(singletonCImpl.contextHolder.context),
                        PhotoEnhancer(
                            ModelType.AI_STYLE,
                            TransformationLoaderDurationManager(
                                TransformationType.AI_STYLE,
                                singletonCImpl.createTransformationDurationPreferences(),
                                30000
                            ),
                            false,
                            singletonCImpl.createTransformationRepositoryDependencies()
                        ),
                        AppProviders.ioDispatcher,
                        singletonCImpl.analytics.get() as AnalyticsDispatcher,
                        singletonCImpl.evmeZaRepository.get() as PremiumStatus,
                        singletonCImpl.createPurchaseManager(),
                        ComparisonTooltipPreferences(
                            cImpl.singletonComponent.fileReader.get() as ContextProvider,
                            1
                        ),
                        singletonCImpl.createZalriToDependencies(),
                        FreeLimitPrefs(cImpl.singletonComponent.sharedPreferences.get() as SharedPreferences, 1),
                        OneTimePrefHolder(
                            cImpl.singletonComponent.fileReader.get() as ContextProvider,
                            1
                        ),
                        cImpl.savedArgs.get() as SavedArgs,
                        InputImageAdjuster(
                            AppProviders.ioDispatcher,
                            SharedUtils.checkProvidesNotNull(cImpl.singletonComponent.contextHolder.context),
                            AdManagerProvider.create(cImpl.singletonComponent.temporaryImagesFactory),
                        ),
                        cImpl.createSessionStore(),
                    ) as T

                    // This builds the SavedArgs object that id 8 reads through cImpl.savedArgs.
                    9 -> SavedArgs(cImpl.owner) as T

                    // This matches the other enhancer bindings except that the duration manager
                    // receives 120_000 where the others receive 30000. Unlike ids 6 and 8, it also
                    // passes cImpl.owner directly as the fourth argument. CancelSessionStore,
                    // TemporaryFileStorage and FirebaseRemoteConfigProvider are all newly
                    // constructed for each call.
                    10 -> MivoViaTransformViewModel(
                        SharedUtils.checkProvidesNotNull(singletonCImpl.contextHolder.context),
                        PhotoEnhancer(
                            ModelType.AI_VIDEO,
                            TransformationLoaderDurationManager(
                                TransformationType.AI_VIDEO,
                                singletonCImpl.createTransformationDurationPreferences(),
                                120_000
                            ),
                            false,
                            singletonCImpl.createTransformationRepositoryDependencies()
                        ),
                        AppProviders.ioDispatcher,
                        cImpl.owner,
                        singletonCImpl.analytics.get() as AnalyticsDispatcher,
                        singletonCImpl.evmeZaRepository.get() as PremiumStatus,
                        singletonCImpl.createPurchaseManager(),
                        singletonCImpl.createMivoViaDependencies(),
                        singletonCImpl.createMivoViaUsageRepository(),
                        CancelSessionStore(cImpl.singletonComponent.sharedPreferences.get() as SharedPreferences, 1),
                        TemporaryFileStorage(
                            SharedUtils.checkProvidesNotNull(cImpl.singletonComponent.contextHolder.context),
                            AdManagerProvider.create(cImpl.singletonComponent.enhanceDialogFactory),
                            AppProviders.ioDispatcher,
                        ),
                        singletonCImpl.navigationStore.get() as Toaster,
                        singletonCImpl.okHttpClient.get() as HttpClient,
                        cImpl.createSessionStore(),
                        FirebaseRemoteConfigProvider(
                            cImpl.singletonComponent.networkClient.get() as RemoteConfigClient,
                            1
                        ),
                    ) as T

                    // A new EventChannelHolder is created on every call, using the default
                    // dispatcher and 0. It is not taken from a provider, so each DialogHost gets
                    // its own instance.
                    11 -> DialogHost(
                        singletonCImpl.analytics.get() as AnalyticsDispatcher,
                        EventChannelHolder(AppProviders.defaultDispatcher, 0)
                    ) as T

                    // The holder read from cImpl.savedStateHandleHolder is the imported
                    // app.session SavedStateHandleHolder. Id 17 uses a different class with the
                    // same simple name, which is why that one is written fully qualified.
                    12 -> BrightenViewModel(
                        SharedUtils.checkProvidesNotNull(
                            u1_2.E(singletonCImpl.contextHolder.context)
                        ),
                        cImpl.owner,
                        cImpl.savedStateHandleHolder.get() as SavedStateHandleHolder,
                        AppProviders.ioDispatcher,
                        SharedUtils.checkProvidesNotNull(DispatcherProvider.defaultDispatcher),
                        singletonCImpl.createTemporaryTransformationFileSaver(),
                    ) as T

                    // This builds the app.session SavedStateHandleHolder, the type id 12 casts
                    // cImpl.savedStateHandleHolder to.
                    13 -> SavedStateHandleHolder(cImpl.owner) as T

                    // This is the only PhotoEnhancer in this file built with true as its third
                    // argument; every other one passes false.
                    14 -> ColorizeRepository(
                        PhotoEnhancer(
                            ModelType.COLORIZE,
                            TransformationLoaderDurationManager(
                                TransformationType.COLORIZE,
                                singletonCImpl.createTransformationDurationPreferences(),
                                30000
                            ),
                            true,
                            singletonCImpl.createTransformationRepositoryDependencies()
                        ),
                        singletonCImpl.analytics.get() as AnalyticsDispatcher
                    ) as T

                    // OneTimePrefHolder receives 3 here. The ComparisonTooltipPreferences in id 8
                    // receives 1, so the literal passed decides which configuration each helper
                    // gets.
                    15 -> ColorizeImageViewModel(
                        cImpl.savedStateProvider.get() as SavedStateProvider,
                        AppProviders.ioDispatcher,
                        singletonCImpl.createTemporaryTransformationFileSaver(),
                        OneTimePrefHolder(
                            cImpl.singletonComponent.fileReader.get() as ContextProvider,
                            3
                        ),
                        singletonCImpl.evmeZaRepository.get() as PremiumStatus,
                        SharedUtils.checkProvidesNotNull(
                            u1_2.E(singletonCImpl.contextHolder.context)
                        ),
                    ) as T

                    // This builds the SavedStateProvider that id 15 reads through
                    // cImpl.savedStateProvider.
                    16 -> SavedStateProvider(cImpl.owner) as T

                    // This mirrors id 12, but the holder is
                    // app.savedstate2.SavedStateHandleHolder, read from
                    // cImpl.savedStateHandleHolderSecond. Using the imported name instead would
                    // cast to the wrong class and fail at runtime.
                    17 -> ImageAdjustViewModel(
                        SharedUtils.checkProvidesNotNull(
                            u1_2.E(singletonCImpl.contextHolder.context)
                        ),
                        cImpl.owner,
                        cImpl.savedStateHandleHolderSecond.get() as app.savedstate2.SavedStateHandleHolder,
                        AppProviders.ioDispatcher,
                        SharedUtils.checkProvidesNotNull(DispatcherProvider.defaultDispatcher),
                        singletonCImpl.createTemporaryTransformationFileSaver(),
                    ) as T

                    // The fully qualified name keeps this distinct from the imported app.session
                    // SavedStateHandleHolder built by id 13.
                    18 -> app.savedstate2.SavedStateHandleHolder(cImpl.owner) as T

                    // The state holder here is app.navigation.state.SavedStateHolder. It is not
                    // the imported app.viewmodel2 SavedStateHolder used by ids 26 and 27, although
                    // both have the same simple name.
                    19 -> CropImageViewModel(
                        SharedUtils.checkProvidesNotNull(
                            u1_2.E(singletonCImpl.contextHolder.context)
                        ),
                        cImpl.cropStateHolder.get() as app.navigation.state.SavedStateHolder,
                        AppProviders.ioDispatcher,
                        singletonCImpl.createTemporaryTransformationFileSaver(),
                    ) as T

                    // This is written fully qualified so that it matches the cast in id 19 rather
                    // than the imported SavedStateHolder.
                    20 -> app.navigation.state.SavedStateHolder(cImpl.owner) as T

                    // Seven store providers are each cast to RemoteValue and passed to
                    // AnalyticsContract.of in a fixed order, so every one of them must yield a
                    // RemoteValue. Stores with the same names on singletonCImpl are cast elsewhere
                    // to narrower types, for example enhanceStore to TalneRixRemoteConfig and
                    // rateUsStore to DisableAdOnSecondEnhanceFlag.
                    21 -> AnalyticsComponent(
                        singletonCImpl.navigationStore.get() as Toaster,
                        AnalyticsContract.of(
                            cImpl.singletonComponent.onboardingStore.get() as RemoteValue,
                            cImpl.singletonComponent.transformationApi.get() as RemoteValue,
                            cImpl.singletonComponent.shareStore.get() as RemoteValue,
                            cImpl.singletonComponent.settingsStore.get() as RemoteValue,
                            cImpl.singletonComponent.rateUsStore.get() as RemoteValue,
                            cImpl.singletonComponent.walkthroughStore.get() as RemoteValue,
                            cImpl.singletonComponent.enhanceStore.get() as RemoteValue,
                        ),
                        singletonCImpl.createReleaseStorage()
                    ) as T

                    // Two FreeLimitPrefs are built through different constructors: one from the
                    // context alone, and one from shared preferences with 5. There are also two
                    // RemoteValueProviders: the one with 10 is passed directly, and the one with 9
                    // is nested inside EnhanceAdSkipsConfig. Because these share types, their
                    // argument positions are the only thing keeping them apart.
                    22 -> EnhanceViewModel(
                        SharedUtils.checkProvidesNotNull(singletonCImpl.contextHolder.context),
                        singletonCImpl.createTransformationLoader(),
                        SharedUtils.checkProvidesNotNull(DispatcherProvider.defaultDispatcher),
                        AppProviders.ioDispatcher,
                        singletonCImpl.okHttpClient.get() as HttpClient,
                        singletonCImpl.createEnhanceDependencies(),
                        singletonCImpl.analytics.get() as AnalyticsDispatcher,
                        FreeLimitPrefs(
                            SharedUtils.checkProvidesNotNull(cImpl.singletonComponent.contextHolder.context)
                        ),
                        singletonCImpl.evmeZaRepository.get() as PremiumStatus,
                        singletonCImpl.createPurchaseManager(),
                        singletonCImpl.mediaPickerStore.get() as RewardedAdProvider,
                        singletonCImpl.permissionDeniedStore.get() as AdsController,
                        RemoteValueProvider(
                            cImpl.singletonComponent.networkClient.get() as RemoteConfigClient,
                            10
                        ),
                        FreeLimitPrefs(
                            cImpl.singletonComponent.sharedPreferences.get() as SharedPreferences,
                            5
                        ),
                        EnhanceAdSkipsConfig(
                            cImpl.singletonComponent.sharedPreferences.get() as SharedPreferences,
                            RemoteValueProvider(
                                cImpl.singletonComponent.networkClient.get() as RemoteConfigClient,
                                9
                            )
                        ),
                        cImpl.savedStateHandleArguments.get() as SavedStateHandleArguments,
                        cImpl.createBillingClient(),
                        singletonCImpl.rateUsStore.get() as DisableAdOnSecondEnhanceFlag,
                    ) as T

                    // This builds the arguments object that id 22 reads through
                    // cImpl.savedStateHandleArguments.
                    23 -> SavedStateHandleArguments(cImpl.owner) as T

                    // OneTimePrefHolder with 3 is built twice here, as two separate objects at two
                    // separate positions, and OneTimePrefHolder with 2 sits between the comparison
                    // tooltip and the first 3. ToolImageCache(0), ZalriToDirections(9) and
                    // AppEnvironment(..., 8) are fixed literals of this binding.
                    24 -> app.bitmaps.EnhanceViewModel(
                        cImpl.enhancedImagesArguments.get() as EnhancedImagesArguments,
                        singletonCImpl.createTransformationLoader(),
                        singletonCImpl.okHttpClient.get() as HttpClient,
                        AppProviders.ioDispatcher,
                        singletonCImpl.analytics.get() as AnalyticsDispatcher,
                        singletonCImpl.createTemporaryTransformationFileSaver(),
                        singletonCImpl.navigationStore.get() as Toaster,
                        ComparisonTooltipPreferences(
                            cImpl.singletonComponent.fileReader.get() as ContextProvider,
                            1
                        ),
                        OneTimePrefHolder(
                            cImpl.singletonComponent.fileReader.get() as ContextProvider,
                            2
                        ),
                        OneTimePrefHolder(
                            cImpl.singletonComponent.fileReader.get() as ContextProvider,
                            3
                        ),
                        EventChannelHolder(AppProviders.defaultDispatcher, 2),
                        ToolImageCache(0),
                        ZalriToDirections(9),
                        AppEnvironment(
                            SharedUtils.checkProvidesNotNull(cImpl.singletonComponent.contextHolder.context),
                            8
                        ),
                        AdPlacementProvider(
                            cImpl.singletonComponent.genderStore.get() as FaceLandmarkHelper,
                        ),
                        singletonCImpl.evmeZaRepository.get() as PremiumStatus,
                        OneTimePrefHolder(
                            cImpl.singletonComponent.fileReader.get() as ContextProvider,
                            3
                        ),
                        singletonCImpl.createEnhanceDependencies(),
                        cImpl.createBillingClient(),
                        SharedUtils.checkProvidesNotNull(u1_2.E(singletonCImpl.contextHolder.context)),
                        cImpl.createSessionStore(),
                    ) as T

                    // This builds the EnhancedImagesArguments that id 24 reads first, through
                    // cImpl.enhancedImagesArguments.
                    25 -> EnhancedImagesArguments(cImpl.owner) as T

                    // AdPlacementProvider is built here with three arguments (IO dispatcher,
                    // context and HttpClient), whereas ids 24 and 29 build it from a
                    // FaceLandmarkHelper alone. The class therefore offers both constructor forms,
                    // and each call here creates a new instance.
                    26 -> FiltersViewModel(
                        SharedUtils.checkProvidesNotNull(u1_2.E(singletonCImpl.contextHolder.context)),
                        cImpl.owner,
                        cImpl.viewModelStateHolder.get() as SavedStateHolder,
                        AppProviders.ioDispatcher,
                        SharedUtils.checkProvidesNotNull(DispatcherProvider.defaultDispatcher),
                        AdPlacementProvider(
                            AppProviders.ioDispatcher,
                            SharedUtils.checkProvidesNotNull(cImpl.singletonComponent.contextHolder.context),
                            cImpl.singletonComponent.okHttpClient.get() as HttpClient,
                        ),
                        singletonCImpl.createTemporaryTransformationFileSaver(),
                    ) as T

                    // This builds the imported app.viewmodel2 SavedStateHolder, the type id 26
                    // casts cImpl.viewModelStateHolder to.
                    27 -> SavedStateHolder(cImpl.owner) as T

                    // RemoteConfigHolder reads networkClient from singletonCImpl directly, while
                    // most other bindings read it through cImpl.singletonComponent. ValueHolder
                    // wraps the fileReader provider's object, which is cast to ContextProvider.
                    // This binding combines both avatar and MivoVia usage repositories and
                    // dependency factories.
                    28 -> TalneRixHomeViewModel(
                        SharedUtils.checkProvidesNotNull(singletonCImpl.contextHolder.context),
                        cImpl.createAvatarService(),
                        cImpl.createPreferenceStore(),
                        singletonCImpl.createFileSystemRepository(),
                        ValueHolder(cImpl.singletonComponent.fileReader.get() as ContextProvider),
                        singletonCImpl.limitStore.get() as ConsentManager,
                        singletonCImpl.createTalneRixUsageRepository(),
                        singletonCImpl.createMivoViaUsageRepository(),
                        singletonCImpl.createNavigationDestinations(),
                        singletonCImpl.createTalneRixDependencies(),
                        singletonCImpl.createMivoViaDependencies(),
                        RemoteConfigHolder(
                            singletonCImpl.networkClient.get() as RemoteConfigClient,
                            3
                        ),
                        singletonCImpl.createPreferencesStore(),
                        singletonCImpl.walkthroughStore.get() as HomeGalleryRowCountFlag
                    ) as T

                    // Two ContinuationMachine instances are built through different constructors.
                    // The first takes two DestinationDescriptor values (4 and 10) plus the
                    // navigator, and the second takes a context and an AdPlacementProvider.
                    // RemoteValueProvider gets 7, whereas id 22 uses 10 and 9.
                    29 -> MediaPickerViewModel(
                        SharedUtils.checkProvidesNotNull(singletonCImpl.contextHolder.context),
                        AppProviders.ioDispatcher,
                        SharedUtils.checkProvidesNotNull(DispatcherProvider.defaultDispatcher),
                        cImpl.navigationArgsHolder.get() as MediaPickerArguments,
                        ContinuationMachine(
                            DestinationDescriptor(4),
                            DestinationDescriptor(10),
                            singletonCImpl.navigator.get() as NavDestinationSender,
                        ),
                        ContinuationMachine(
                            SharedUtils.checkProvidesNotNull(cImpl.singletonComponent.contextHolder.context),
                            AdPlacementProvider(
                                cImpl.singletonComponent.genderStore.get() as FaceLandmarkHelper,
                            ),
                        ),
                        singletonCImpl.navigationStore.get() as Toaster,
                        RemoteValueProvider(
                            cImpl.singletonComponent.networkClient.get() as RemoteConfigClient,
                            7
                        ),
                    ) as T

                    // This builds the MediaPickerArguments that id 29 reads through
                    // cImpl.navigationArgsHolder.
                    30 -> MediaPickerArguments(cImpl.owner) as T

                    // Here the EventChannelHolder comes from the retryStore provider, whereas ids
                    // 11 and 24 construct a new one. This view model therefore receives whatever
                    // instance retryStore returns, not a new instance.
                    31 -> MainViewModel(
                        singletonCImpl.navigator.get() as NavDestinationSender,
                        singletonCImpl.retryStore.get() as EventChannelHolder,
                    ) as T

                    // FreeLimitPrefs is built with shared preferences and 2. The saved-state input
                    // is SavedStateHandleArgumentsAlt, which is distinct from the
                    // SavedStateHandleArguments used by id 22.
                    32 -> QuanoVelViewModel(
                        SharedUtils.checkProvidesNotNull(
                            u1_2.E(singletonCImpl.contextHolder.context)
                        ),
                        singletonCImpl.exportWorker.get() as AppReviewManager,
                        singletonCImpl.permissionDeniedStore.get() as AdsController,
                        AppProviders.ioDispatcher,
                        FreeLimitPrefs(
                            cImpl.singletonComponent.sharedPreferences.get() as SharedPreferences,
                            2
                        ),
                        singletonCImpl.createPurchaseManager(),
                        cImpl.savedStateHandleHelper.get() as SavedStateHandleArgumentsAlt,
                    ) as T

                    // This builds the argument type that id 32 reads through
                    // cImpl.savedStateHandleHelper.
                    33 -> SavedStateHandleArgumentsAlt(cImpl.owner) as T

                    // This needs only two singleton providers and does not touch cImpl, although
                    // the view-model cast above has still been applied.
                    34 -> PremiumViewModel(
                        singletonCImpl.evmeZaRepository.get() as PremiumStatus,
                        singletonCImpl.imageProcessor.get() as ImageProcessor,
                    ) as T

                    // RemoteConfigHolderAlt is built twice, with 2 and then 3, as separate
                    // instances in separate positions. evmeZaRepository is read last, after
                    // cImpl.createRemoteConfig(). Most inputs are singleton providers cast to
                    // concrete types, so a provider bound to a different type fails here at
                    // runtime.
                    35 -> PurchaseViewModel(
                        SharedUtils.checkProvidesNotNull(singletonCImpl.contextHolder.context),
                        singletonCImpl.mivoViaLimiter.get() as BillingRepositoryImpl,
                        singletonCImpl.cacheStore.get() as BillingClientStateHolder,
                        singletonCImpl.createSubscriptionOfferRepository(),
                        cImpl.stateHolder.get() as app.state.SavedStateHandleHolder,
                        singletonCImpl.analytics.get() as AnalyticsDispatcher,
                        AppProviders.ioDispatcher,
                        singletonCImpl.sessionRecordStore.get() as RemoteConfigWrapper,
                        singletonCImpl.exportWorker.get() as AppReviewManager,
                        singletonCImpl.createPurchaseManager(),
                        singletonCImpl.purchaseAnalytics.get() as PurchaseAnalyticsDataHolder,
                        singletonCImpl.shareStore.get() as PurchaseRemoteValue,
                        RemoteConfigHolderAlt(
                            cImpl.singletonComponent.networkClient.get() as RemoteConfigClient,
                            2
                        ),
                        singletonCImpl.transformationLoader.get() as TransformationLoader,
                        singletonCImpl.transformationPrefs.get() as TextPair,
                        singletonCImpl.enhanceStore.get() as TalneRixRemoteConfig,
                        singletonCImpl.createPreferencesStore(),
                        RemoteConfigHolderAlt(
                            cImpl.singletonComponent.networkClient.get() as RemoteConfigClient,
                            3
                        ),
                        cImpl.createRemoteConfig(),
                        singletonCImpl.evmeZaRepository.get() as PremiumStatus,
                    ) as T

                    // This builds the app.state SavedStateHandleHolder that id 35 reads through
                    // cImpl.stateHolder.
                    36 -> app.state.SavedStateHandleHolder(cImpl.owner) as T

                    // "clipboard" is the Android system service name for the clipboard. The result
                    // of getSystemService is cast to ClipboardManager before the outer
                    // SharedUtils.checkProvidesNotNull receives it, so a null service would fail
                    // at that cast first.
                    37 -> ClipboardViewModel(
                        singletonCImpl.analytics.get() as AnalyticsDispatcher,
                        SharedUtils.checkProvidesNotNull(
                            SharedUtils.checkProvidesNotNull(singletonCImpl.contextHolder.context)
                                .getSystemService("clipboard") as ClipboardManager
                        ),
                        singletonCImpl.navigationStore.get() as Toaster,
                    ) as T

                    // Two views of the same area are passed: a new repository from
                    // createEvmeZaRepository(), and the evmeZaRepository provider's object cast to
                    // PremiumStatus.
                    38 -> EvmeZaViewModel(
                        singletonCImpl.createEvmeZaRepository(),
                        singletonCImpl.analytics.get() as AnalyticsDispatcher,
                        singletonCImpl.navigationStore.get() as Toaster,
                        singletonCImpl.evmeZaRepository.get() as PremiumStatus,
                    ) as T

                    // The UxCamInitializer comes from the remoteConfig provider.
                    // cImpl.createRemoteConfig() is called again for each instance built.
                    39 -> SessionRecordConsentViewModel(
                        singletonCImpl.createPreferencesStore(),
                        singletonCImpl.analytics.get() as AnalyticsDispatcher,
                        singletonCImpl.remoteConfig.get() as UxCamInitializer,
                        cImpl.sessionRecordArguments.get() as SessionRecordConsentArguments,
                        cImpl.createRemoteConfig()
                    ) as T

                    // This builds the SessionRecordConsentArguments that id 39 reads through
                    // cImpl.sessionRecordArguments.
                    40 -> SessionRecordConsentArguments(cImpl.owner) as T

                    // initBuildConfig() is called during every construction, in addition to
                    // reading buildConfig from its provider. RemoteConfigHolder gets 2 and
                    // RemoteConfigHolderAlt gets 0, both from the same networkClient provider.
                    41 -> SettingsViewModel(
                        SharedUtils.checkProvidesNotNull(u1_2.E(singletonCImpl.contextHolder.context)),
                        singletonCImpl.evmeZaRepository.get() as PremiumStatus,
                        singletonCImpl.buildConfig.get() as BuildConfig,
                        singletonCImpl.performanceClassProvider.get() as PerformanceClassProvider,
                        singletonCImpl.initBuildConfig(),
                        singletonCImpl.limitStore.get() as ConsentManager,
                        RemoteConfigHolder(
                            cImpl.singletonComponent.networkClient.get() as RemoteConfigClient,
                            2
                        ),
                        cImpl.createRemoteConfig(),
                        RemoteConfigHolderAlt(
                            cImpl.singletonComponent.networkClient.get() as RemoteConfigClient,
                            0
                        )

                    ) as T

                    // This uses the same two enhancer configurations as id 6, built afresh here,
                    // so the two view models share no enhancer instance. SavedStateArgs is read
                    // from cImpl.savedStateArgs, the same accessor id 44 uses.
                    42 -> TalneRixPreviewViewModel(
                        SharedUtils.checkProvidesNotNull(singletonCImpl.contextHolder.context),
                        cImpl.savedStateArgs.get() as SavedStateArgs,
                        cImpl.createAvatarService(),
                        PhotoEnhancer(
                            ModelType.AI_AVATARS_PULID,
                            TransformationLoaderDurationManager(
                                TransformationType.AI_AVATAR,
                                singletonCImpl.createTransformationDurationPreferences(),
                                30000
                            ),
                            false,
                            singletonCImpl.createTransformationRepositoryDependencies()
                        ),
                        PhotoEnhancer(
                            ModelType.AI_AVATARS_DREAMO,
                            TransformationLoaderDurationManager(
                                TransformationType.AI_AVATAR,
                                singletonCImpl.createTransformationDurationPreferences(),
                                30000
                            ),
                            false,
                            singletonCImpl.createTransformationRepositoryDependencies()
                        ),
                        AppProviders.ioDispatcher,
                        singletonCImpl.okHttpClient.get() as HttpClient,
                        cImpl.createBillingClient(),
                        singletonCImpl.createTalneRixUsageRepository(),
                    ) as T

                    // This builds the SavedStateArgs that ids 42 and 44 both read through
                    // cImpl.savedStateArgs.
                    43 -> SavedStateArgs(cImpl.owner) as T

                    // This is Df.SaveViewModel. It takes the MediaSaver from cImpl.mediaSaver,
                    // whose type matches what id 45 builds. Id 47 builds
                    // app.gallery.SaveViewModel, a different class with the same simple name.
                    44 -> SaveViewModel(
                        SharedUtils.checkProvidesNotNull(singletonCImpl.contextHolder.context),
                        cImpl.savedStateArgs.get() as SavedStateArgs,
                        singletonCImpl.exportWorker.get() as AppReviewManager,
                        singletonCImpl.permissionDeniedStore.get() as AdsController,
                        AppProviders.ioDispatcher,
                        singletonCImpl.evmeZaRepository.get() as PremiumStatus,
                        cImpl.mediaSaver.get() as MediaSaver,
                        singletonCImpl.navigationStore.get() as Toaster,
                        singletonCImpl.analytics.get() as AnalyticsDispatcher,
                    ) as T

                    // AdManagerProvider.create wraps enhanceDialogFactory in the same way id 10
                    // does for TemporaryFileStorage. Here it is read from singletonCImpl instead
                    // of cImpl.singletonComponent.
                    45 -> MediaSaver(
                        AdManagerProvider.create(singletonCImpl.enhanceDialogFactory),
                        SharedUtils.checkProvidesNotNull(singletonCImpl.contextHolder.context),
                        AppProviders.ioDispatcher,
                        singletonCImpl.performanceClassProvider.get() as PerformanceClassProvider,
                        singletonCImpl.createTemporaryTransformationFileSaver()
                    ) as T

                    // This is the smallest view-model binding; it needs only the Toaster from
                    // navigationStore.
                    46 -> ToasterViewModel(
                        singletonCImpl.navigationStore.get() as Toaster
                    ) as T

                    // FreeLimitPrefs with shared preferences and 2 is built twice, once inside
                    // TalneRixUsageManager and once as a direct argument, so these are two
                    // instances. The DisableAdOnFirstSaveFlag2 is also read twice, once through
                    // cImpl.singletonComponent and once through singletonCImpl.
                    47 -> app.gallery.SaveViewModel(
                        singletonCImpl.createPurchaseManager(),
                        singletonCImpl.evmeZaRepository.get() as PremiumStatus,
                        cImpl.mediaSaver.get() as MediaSaver,
                        TalneRixUsageManager(
                            cImpl.singletonComponent.analytics.get() as AnalyticsDispatcher,
                            FreeLimitPrefs(
                                cImpl.singletonComponent.sharedPreferences.get() as SharedPreferences,
                                2
                            ),
                            CancelSessionStore(
                                cImpl.singletonComponent.sharedPreferences.get() as SharedPreferences,
                                3
                            ),
                            cImpl.singletonComponent.talneRixStore.get() as LaunchState,
                            cImpl.singletonComponent.settingsStore.get() as DisableAdOnFirstSaveFlag2,
                        ),
                        singletonCImpl.navigationStore.get() as Toaster,
                        FreeLimitPrefs(
                            cImpl.singletonComponent.sharedPreferences.get() as SharedPreferences,
                            2
                        ),
                        singletonCImpl.settingsStore.get() as DisableAdOnFirstSaveFlag2,
                    ) as T

                    // ComparisonTooltipPreferences receives 0 here but 1 in ids 8 and 24.
                    // FreeLimitPrefs is built from singletonCImpl.sharedPreferences with 0. The
                    // two remote config helpers are FirebaseRemoteConfigProvider with 3 and
                    // RemoteConfigHolderAlt with 2, both from the same networkClient provider.
                    48 -> ComparisonTooltipController(
                        SharedUtils.checkProvidesNotNull(singletonCImpl.contextHolder.context),
                        ComparisonTooltipPreferences(
                            cImpl.singletonComponent.fileReader.get() as ContextProvider,
                            0
                        ),
                        singletonCImpl.navigationStore.get() as Toaster,
                        singletonCImpl.analytics.get() as AnalyticsDispatcher,
                        singletonCImpl.buildConfig.get() as BuildConfig,
                        FreeLimitPrefs(singletonCImpl.sharedPreferences.get() as SharedPreferences, 0),
                        singletonCImpl.evmeZaRepository.get() as PremiumStatus,
                        cImpl.createPreferenceStore(),
                        singletonCImpl.exportWorker.get() as AppReviewManager,
                        FirebaseRemoteConfigProvider(
                            cImpl.singletonComponent.networkClient.get() as RemoteConfigClient,
                            3
                        ),
                        RemoteConfigHolderAlt(
                            cImpl.singletonComponent.networkClient.get() as RemoteConfigClient,
                            2
                        )
                    ) as T

                    else -> throw AssertionError(id)
                }
            }
        }
    }
}
