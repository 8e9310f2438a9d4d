/*
 * Builds the one object a ServiceFactory stands for. The id fixed at construction picks a branch
 * in get(), and that branch gathers collaborators before calling a single constructor and
 * returning the result as Any. Collaborators come from three kinds of source: provider fields read
 * with get() and then cast, typed helper methods on the component or the module, and small objects
 * built inline from constant arguments. Many ids work in pairs. One branch wraps the saved-state
 * handle in an Arguments object, and a neighbouring branch fetches that Arguments type through a
 * module provider and passes it to a view model. No state is kept between calls, and an id outside
 * 0 to 86 ends in an AssertionError carrying that id.
 */
package app.di

import actions.ActionOption
import app.rewardedads.RewardedAdManager
import agequestion.AgeQuestionResolver
import app.aiimage.AiImageViewModel
import mivovia.MivoViaViewModel
import analytics.AnalyticsProvider
import android.content.ClipboardManager
import android.content.SharedPreferences
import appsettings.SettingsRepository
import args.AiImageArguments
import args.GalleryArguments
import args.KidsArguments
import banners.BannerAdCache
import billing.BillingPurchaseProcessor
import billingclient.BillingClientHolder
import billingscreen.BillingViewModel
import app.boost.BoostViewModel
import booststate.LocalBoostStateProvider
import bridge.Bridge
import app.bitmap.BrightenViewModel
import brightenargs.BrightenArguments
import build.BuildType
import cache.UpscaleCache
import callbacks.CallbackSet
import checkout.CheckoutViewModel
import checkoutargs.CheckoutArguments
import checkoutargs.PaywallArguments
import checks.Preconditions
import clipboard.ClipboardHelper
import colorize.ColorizeViewModel
import colorizeargs.ColorizeArguments
import com.google.firebase.messaging.u_2
import com.google.firebase.messaging.w_2
import common.DependencyBundle
import common.StorageProvider
import composition.ComponentPair
import concurrency.AppScope
import concurrency.DispatcherRegistry
import confirmargs.ConfirmArguments
import app.consent.ConsentManager
import crash.CrashReporter
import app.cropimage.CropViewModel
import cropargs.CropArguments
import denoise.DenoiseProcessor
import denoise.DenoiseViewModel
import denoiseargs.DenoiseArguments
import destination.Destination
import detection.FaceDetector
import device.DeviceCapabilities
import device.DeviceIdProvider
import device.DeviceInfo
import app.ui.editor.EditorViewModel
import editorargs.EditorArguments
import editorargs.QuanoVelArguments
import enhance.EnhanceViewModel
import errors.ErrorMessageSink
import events.LogEventUseCase
import app.events2.ExamplesViewModel
import app.export.ExportViewModel
import app.export.ImageExporter
import eyes.EyeBagViewModel
import eyesargs.ValmeRenArguments
import facealign.FaceAlignViewModel
import facealignargs.FaceAlignArguments
import files.FileUtils
import filestore.FileCleaner
import filestore.FileEditor
import filestore.FileValidator
import formatting.PriceFormat
import app.collection.GalleryViewModel
import gender.UserGenderProvider
import app.home.HomeBoostViewModel
import app.home.HomeViewModel
import app.home.PlayerPool
import homeargs.HomeArguments
import imageclient.ImageEditorClient
import app.bitmap3.ImageSaveViewModel
import importing.ImportHelper
import inject.Provider
import inject.ScopedProvider
import ads.InterstitialAdManager
import kids.KidsContentViewModel
import launch.FirstLaunchManager
import library.LibraryViewModel
import limits.UsageLimits
import locale.LocaleProvider
import logging.Logger
import mainargs.MainArguments
import photoviewmodel.MainViewModel
import app.coroutine.MediaSyncManager
import messages.MessageViewModel
import naming.FileNamer
import navargs.ExamplesArguments
import navargs.LibraryArguments
import navargs.RetouchArguments
import navigation.Navigator
import offers.OfferProvider
import onboarding.OnboardingViewModel
import paywall.PaywallViewModel
import app.photo.export.QuanoVelViewModel
import app.mivovia.edit.MediaPickerViewModel
import pickerargs.MediaPickerArguments
import pipeline.ImagePipeline
import player.VideoPlayerViewModel
import prefs.PreferenceEntry
import premium.PremiumHandler
import presets.PresetPickerViewModel
import preview.ImagePreviewViewModel
import previewargs.PreviewArguments
import previewargs.ShareArguments
import app.analytics.ProcessingViewModel
import products.ProductRepository
import profile.ProfileRepository
import profilescreen.MeScreenState
import app.mescreen.MeScreenViewModel
import providers.AppProviders
import purchase.PurchaseFlow
import purchase.PurchaseObserver
import purchase.PurchaseSession
import purchase.PurchaseState
import purchase.PurchaseTracker
import purchaseflow.PurchaseFlowFactory
import receipts.ReceiptValidator
import referrer.InstallReferrerManager
import remote.RemoteExperiments
import remote.RemoteSetting
import remote.RemoteValueProvider
import remoteconfig.RemoteConfigHelper
import prefs.RemoteFlag
import remoteinit.RemoteConfigInitListener
import resolution.ResolutionViewModel
import retouch.RetouchViewModel
import routing.Route
import saveargs.SaveArguments
import screens.ScreenLoader
import app.settings.LanguageResolver
import app.settings.SettingsViewModel
import settingsargs.SettingsArguments
import app.share.ShareViewModel
import sharescreen.ShareScreenViewModel
import app.drawing.SharpenViewModel
import sharpenargs.SharpenArguments
import smooth.SmoothViewModel
import smoothargs.SmoothArguments
import steps.StepConfig
import app.startup3.StartupViewModel
import storage.StoredValue
import tasks.TaskConfig
import tempfiles.TempFileManager
import toolbar.ToolbarLoader
import tracking.EventTracker
import app.transform.TransformationManager
import transformation.TransformationViewModel
import transitions.NavTransition
import video.upscale.UpscaleTransformationManager
import upscaleargs.UpscaleArguments
import upscaleconfirm.UpscaleConfirmViewModel
import upscaler.UpscaleViewModel
import user.UserIdProvider
import util.ValueHolder
import videoeditor.VideoEditorViewModel
import videoeditorargs.VideoEditorArguments
import videos.VideoFeedViewModel
import videos.VideoPreloader
import app.transformation.video.VideoTransformationManager
import app.face.mnn.VisionConfig
import webeditor.WebEditorViewModel
import webeditorargs.WebEditorArguments
import app.purchase2.EvmeZaViewModel
import app.session3.WebSessionViewModel
import widgets.UpscaleWidget
import widgets.WallpaperWidget
import workers.WorkerPool

/** Creates the instance registered under [id]. */
class ServiceFactory(
    val component: AppModule,
    val bindings: ScopeHolder,
    val module: AppComponentFactory,
    val id: Int,
) : Provider {

    /**
     * Runs exactly one branch of the when expression and returns its constructor result typed as
     * Any, so callers must cast it back. Inside a branch every collaborator is resolved in source
     * order before the target constructor runs. A provider that throws, or a cast that does not
     * match, therefore stops the call before the target object is built. Nothing is cached here,
     * so each call constructs a new target object. Its collaborators are whatever the providers
     * and helpers return at that moment.
     */
    override fun get(): Any {
        // module is read into factory and component into app. Branches use factory for the
        // saved-state handle, the Arguments providers and helpers such as saveBundle(),
        // storageProvider() and editSession(). They use app for provider fields such as
        // premiumHandler and analyticsProvider. Many branches also reach providers through
        // factory.appModule, which is a separate path from app even when both hold a property of
        // the same name.
        val factory = module
        val app = component
        // index is copied from the val id, which cannot change after construction, so one
        // ServiceFactory instance always takes the same branch and always builds the same type.
        val index = id
        // Ids run from 0 to 86 with no gaps, and any other value falls through to the
        // AssertionError at the end. Arguments types usually sit next to their view model: for
        // example, 2 builds ExamplesArguments from the handle and 1 reads
        // factory.examplesArguments. In the same way, 4 pairs with 3, 7 with 6 and 11 with 10.
        return when (index) {
            0 -> {
                // A provider's get() result is untyped, and the as cast here turns it into
                // UserIdProvider. If the provider yields any other type, this branch throws
                // ClassCastException. The same get-then-cast rule holds for every provider read in
                // the branches below.
                val userIdProvider = app.userIdProvider.get() as UserIdProvider
                // Helper methods such as boostRepository() already return a typed value, so they
                // need no cast. The repository becomes the second constructor argument, after the
                // user id provider.
                val boostRepository = app.boostRepository()
                // ProfileRepository depends only on these two values. It takes no context,
                // dispatcher or saved state, which makes id 0 one of the shortest recipes here.
                ProfileRepository(userIdProvider, boostRepository)
            }
            1 -> {
                val mainRepository = app.mainRepository()
                // ExamplesViewModel never touches the saved-state handle itself. It takes an
                // ExamplesArguments object, the type that id 2 builds from the handle, through the
                // factory's examplesArguments provider.
                val examplesArguments = factory.examplesArguments.get() as ExamplesArguments
                val introPreference = app.introPreference()
                val mediaDestinations = app.mediaDestinations()
                // The local boost state provider is read from app here. Many later view models
                // take the same provider, each through its own get() call.
                val localBoostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                // The five values go in positionally, in the order they were collected. Adding a
                // parameter to ExamplesViewModel means adding a matching local and placing it at
                // the same position.
                ExamplesViewModel(
                    mainRepository,
                    examplesArguments,
                    introPreference,
                    mediaDestinations,
                    localBoostStateProvider
                )
            }
            2 -> {
                // Arguments branches up to id 24 obtain the handle through the static
                // AppComponentFactory.savedStateHandleOf(factory). From id 27 on, they read
                // factory.savedStateHandle directly. Both forms take the handle from the module
                // this factory holds.
                val savedStateHandle = AppComponentFactory.savedStateHandleOf(factory)
                // Each call wraps the handle in a new ExamplesArguments, so two calls produce two
                // wrapper objects around whatever handle the factory supplies.
                ExamplesArguments(savedStateHandle)
            }
            3 -> {
                // This branch builds the context by passing the component's context module to
                // AppProviders.provideContext. Later branches read app.contextModule.context
                // directly instead.
                val context = AppProviders.provideContext(AppModule.contextModuleOf(app))
                val transformationManager = app.transformationManager.get() as TransformationManager
                // The IO dispatcher comes from the static AppProviders.provideIoDispatcher()
                // rather than from a provider field, so no cast is involved and the order of this
                // call does not matter for the others.
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                val mediaDestinations = app.mediaDestinations()
                val mainRepository = app.mainRepository()
                // RetouchViewModel receives its Arguments object through factory.retouchArguments,
                // the type that id 4 builds from the saved-state handle.
                val retouchArguments = factory.retouchArguments.get() as RetouchArguments
                val primaryBundle = app.primaryBundle()
                // primaryBundle() and sharedBundle() are two separate component helpers, and they
                // reach the constructor in this order. Their positions in the call, not their
                // names, decide which parameter each one fills.
                val sharedBundle = app.sharedBundle()
                val fileUtils = app.fileUtils.get() as FileUtils
                val rewardedAdManager = app.rewardedAdManager.get() as RewardedAdManager
                val userGenderProvider = app.userGenderProvider.get() as UserGenderProvider
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                // storageProvider() is a module helper called afresh in many branches. Whether
                // repeated calls return one object depends on that helper, not on this code.
                val storageProvider = factory.storageProvider()
                val localBoostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                // editSession() comes from the module, not the component, so it follows the module
                // that supplied this factory.
                val editSession = factory.editSession()
                val toolbarLoader = app.toolbarLoader()
                // RetouchViewModel takes eighteen positional arguments in the exact order of the
                // locals above. Here the IO dispatcher is third and the toolbar loader last, so
                // any change to the constructor's parameter list must be mirrored in this call.
                RetouchViewModel(
                    context,
                    transformationManager,
                    ioDispatcher,
                    analyticsProvider,
                    errorMessageSink,
                    mediaDestinations,
                    mainRepository,
                    retouchArguments,
                    primaryBundle,
                    sharedBundle,
                    fileUtils,
                    rewardedAdManager,
                    userGenderProvider,
                    premiumHandler,
                    storageProvider,
                    localBoostStateProvider,
                    editSession,
                    toolbarLoader
                )
            }
            4 -> {
                val savedStateHandle = AppComponentFactory.savedStateHandleOf(factory)
                // RetouchArguments is built from the handle exactly as ExamplesArguments is in id
                // 2. Only the wrapper type differs.
                RetouchArguments(savedStateHandle)
            }
            5 -> {
                // imageSource() is a module helper, and it becomes the first argument of
                // ResolutionViewModel.
                val imageSource = factory.imageSource()
                val localBoostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                val navigator = app.navigator.get() as Navigator
                val transition = NavTransition(3)
                val destination = Destination(6)
                // The Route is assembled here from the shared navigator, a NavTransition and a
                // Destination, both made from fixed constants. ResolutionViewModel therefore
                // receives a ready navigation target rather than the bare navigator.
                val route = Route(navigator, transition, destination)
                // storedValue() and remoteValueProvider() both come from the module. They fill the
                // fourth and fifth constructor positions.
                val storedValue = factory.storedValue()
                val remoteValueProvider = factory.remoteValueProvider()
                val remoteConfigHelper = app.remoteConfigHelper.get() as RemoteConfigHelper
                // RemoteFlag wraps the remote config helper read just above. A new wrapper is made
                // on every call, and id 6 builds its own in the same way.
                val remoteFlag = RemoteFlag(remoteConfigHelper)
                // The six values go to ResolutionViewModel in collection order, with the route
                // third between the boost state provider and the stored value.
                ResolutionViewModel(
                    imageSource,
                    localBoostStateProvider,
                    route,
                    storedValue,
                    remoteValueProvider,
                    remoteFlag
                )
            }
            6 -> {
                // The context again comes from AppProviders.provideContext applied to the
                // component's context module, matching id 3 rather than the direct property read
                // used from id 28 on.
                val context = AppProviders.provideContext(AppModule.contextModuleOf(app))
                val transformationManager = app.transformationManager.get() as TransformationManager
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                val mainRepository = app.mainRepository()
                val fileUtils = app.fileUtils.get() as FileUtils
                val rewardedAdManager = app.rewardedAdManager.get() as RewardedAdManager
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val storageProvider = factory.storageProvider()
                val localBoostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                // The preference store is reached through factory.appModule rather than app,
                // unlike most other reads in this branch. It is fetched only to build the entry
                // below.
                val preferenceStore = factory.appModule.preferenceStore.get() as PreferenceStore
                // A new PreferenceEntry is made over the store with the constant 2. Ids 23 and 26
                // build an entry from the same two inputs on their own, so each view model gets
                // its own entry object.
                val preferenceEntry = PreferenceEntry(preferenceStore, 2)
                val editSession = factory.editSession()
                val toolbarLoader = app.toolbarLoader()
                // AiImageArguments comes through the factory provider, the type id 7 builds from
                // the saved-state handle.
                val aiImageArguments = factory.aiImageArguments.get() as AiImageArguments
                val remoteValueProvider = factory.remoteValueProvider()
                val remoteConfigHelper = app.remoteConfigHelper.get() as RemoteConfigHelper
                val remoteFlag = RemoteFlag(remoteConfigHelper)
                // valueHolder() is a component helper here. Id 26 instead constructs its own
                // ValueHolder with a constant, and id 40 fills an empty one field by field.
                val valueHolder = app.valueHolder()
                // Unlike id 3, this branch fetches the IO dispatcher last, and it goes into the
                // final constructor position.
                val ioDispatcher = AppProviders.provideIoDispatcher()
                // AiImageViewModel takes eighteen arguments. The preference entry sits eleventh
                // and the remote flag sixteenth. Both are wrappers built in this branch, so they
                // are new on every call.
                AiImageViewModel(
                    context,
                    transformationManager,
                    analyticsProvider,
                    errorMessageSink,
                    mainRepository,
                    fileUtils,
                    rewardedAdManager,
                    premiumHandler,
                    storageProvider,
                    localBoostStateProvider,
                    preferenceEntry,
                    editSession,
                    toolbarLoader,
                    aiImageArguments,
                    remoteValueProvider,
                    remoteFlag,
                    valueHolder,
                    ioDispatcher
                )
            }
            7 -> {
                val savedStateHandle = AppComponentFactory.savedStateHandleOf(factory)
                AiImageArguments(savedStateHandle)
            }
            8 -> {
                // MivoViaViewModel receives the raw saved-state handle directly and has no
                // separate Arguments class among these branches.
                val savedStateHandle = AppComponentFactory.savedStateHandleOf(factory)
                // The shared bundle, file utilities and video task config all come from the
                // component, so this view model works with the same component-level objects as the
                // other branches that read them.
                val sharedBundle = app.sharedBundle()
                val fileUtils = app.fileUtils.get() as FileUtils
                // videoTaskConfig() is a separate component helper from sharedTaskConfig() and
                // homeTaskConfig(), which other branches pass under similar parameter names.
                val videoTaskConfig = app.videoTaskConfig()
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                val editSession = factory.editSession()
                val remoteValueProvider = factory.remoteValueProvider()
                val localBoostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                // The saved-state handle goes in first and the boost state provider last. The
                // eight arguments follow the order of the locals above.
                MivoViaViewModel(
                    savedStateHandle,
                    sharedBundle,
                    fileUtils,
                    videoTaskConfig,
                    errorMessageSink,
                    editSession,
                    remoteValueProvider,
                    localBoostStateProvider
                )
            }
            9 -> {
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                // The logger comes from the static AppModule.createLogger(). Id 45 instead reads
                // app.logger through a provider, and id 26 constructs a Logger with a dispatcher
                // and a constant.
                val logger = AppModule.createLogger()
                // ProcessingViewModel needs only analytics and the logger, so it depends on no
                // screen state and no dispatcher.
                ProcessingViewModel(analyticsProvider, logger)
            }
            10 -> {
                // AppProviders.provideApplication takes the same context module that
                // provideContext takes in other branches, but it returns the value passed where
                // the view model expects an application.
                val application = AppProviders.provideApplication(AppModule.contextModuleOf(app))
                // This view model gets both the raw handle and the MediaPickerArguments built from
                // it by id 11. Both are passed because the constructor takes each as a separate
                // parameter.
                val savedStateHandle = AppComponentFactory.savedStateHandleOf(factory)
                val mediaPickerArguments = factory.mediaPickerArguments.get() as MediaPickerArguments
                val ioDispatcher = AppProviders.provideIoDispatcher()
                // The main dispatcher here comes from AppProviders.provideMainDispatcher(). Later
                // branches read DispatcherRegistry.main instead.
                val mainDispatcher = AppProviders.provideMainDispatcher()
                val saveBundle = factory.saveBundle()
                val storageProvider = factory.storageProvider()
                // videoStorageProvider() is the one collaborator that separates this recipe from
                // the brighten and face-align recipes, which otherwise use the same inputs in the
                // same order.
                val videoStorageProvider = factory.videoStorageProvider()
                // The eight arguments run application, handle, arguments, the two dispatchers,
                // save bundle, then the two storage providers, matching the locals one to one.
                MediaPickerViewModel(
                    application,
                    savedStateHandle,
                    mediaPickerArguments,
                    ioDispatcher,
                    mainDispatcher,
                    saveBundle,
                    storageProvider,
                    videoStorageProvider
                )
            }
            11 -> {
                val savedStateHandle = AppComponentFactory.savedStateHandleOf(factory)
                // MediaPickerArguments wraps the handle obtained through the static accessor, like
                // every Arguments branch below id 27.
                MediaPickerArguments(savedStateHandle)
            }
            12 -> {
                val context = AppProviders.provideContext(AppModule.contextModuleOf(app))
                val mainRepository = app.mainRepository()
                // BoostViewModel takes both the main repository and the boost repository. They are
                // separate component helpers and fill the second and third positions.
                val boostRepository = app.boostRepository()
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                // The error sink goes last. The context comes first and is produced by
                // provideContext, as in id 3.
                BoostViewModel(
                    context,
                    mainRepository,
                    boostRepository,
                    premiumHandler,
                    errorMessageSink
                )
            }
            13 -> {
                val application = AppProviders.provideApplication(AppModule.contextModuleOf(app))
                val savedStateHandle = AppComponentFactory.savedStateHandleOf(factory)
                // BrightenArguments comes through the factory provider, the type id 14 builds from
                // the same handle that is also passed alongside it.
                val brightenArguments = factory.brightenArguments.get() as BrightenArguments
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val mainDispatcher = AppProviders.provideMainDispatcher()
                val saveBundle = factory.saveBundle()
                val storageProvider = factory.storageProvider()
                // The argument order matches id 10 minus the video storage provider, so changes to
                // the shared shape of these constructors touch several branches in step.
                BrightenViewModel(
                    application,
                    savedStateHandle,
                    brightenArguments,
                    ioDispatcher,
                    mainDispatcher,
                    saveBundle,
                    storageProvider
                )
            }
            14 -> {
                val savedStateHandle = AppComponentFactory.savedStateHandleOf(factory)
                // BrightenArguments wraps the handle in the same way as id 11.
                BrightenArguments(savedStateHandle)
            }
            15 -> {
                val transformationManager = app.transformationManager.get() as TransformationManager
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                // TransformationViewModel takes only the transformation manager and analytics. It
                // is the smallest view model recipe that uses the transformation manager.
                TransformationViewModel(transformationManager, analyticsProvider)
            }
            16 -> {
                val context = AppProviders.provideContext(AppModule.contextModuleOf(app))
                // ColorizeArguments comes from the factory provider, built from the handle by id
                // 17.
                val colorizeArguments = factory.colorizeArguments.get() as ColorizeArguments
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val saveBundle = factory.saveBundle()
                // sharedPreferenceValue() is a module helper. Id 26 calls it twice and sends each
                // result to a different parameter.
                val preferenceValue = factory.sharedPreferenceValue()
                val storageProvider = factory.storageProvider()
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                // ColorizeViewModel takes the context from provideContext, and no main dispatcher.
                // Only the IO dispatcher reaches it.
                ColorizeViewModel(
                    context,
                    colorizeArguments,
                    ioDispatcher,
                    saveBundle,
                    preferenceValue,
                    storageProvider,
                    premiumHandler
                )
            }
            17 -> {
                val savedStateHandle = AppComponentFactory.savedStateHandleOf(factory)
                // ColorizeArguments wraps the saved-state handle through the static accessor.
                ColorizeArguments(savedStateHandle)
            }
            18 -> {
                val application = AppProviders.provideApplication(AppModule.contextModuleOf(app))
                val savedStateHandle = AppComponentFactory.savedStateHandleOf(factory)
                // FaceAlignArguments is read from the factory provider, the type id 19 builds.
                val faceAlignArguments = factory.faceAlignArguments.get() as FaceAlignArguments
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val mainDispatcher = AppProviders.provideMainDispatcher()
                val saveBundle = factory.saveBundle()
                val storageProvider = factory.storageProvider()
                // This recipe takes the same seven inputs as id 13 in the same order. Only the
                // Arguments type and the view model differ.
                FaceAlignViewModel(
                    application,
                    savedStateHandle,
                    faceAlignArguments,
                    ioDispatcher,
                    mainDispatcher,
                    saveBundle,
                    storageProvider
                )
            }
            19 -> {
                val savedStateHandle = AppComponentFactory.savedStateHandleOf(factory)
                // FaceAlignArguments wraps the handle like the neighbouring Arguments branches.
                FaceAlignArguments(savedStateHandle)
            }
            20 -> {
                val application = AppProviders.provideApplication(AppModule.contextModuleOf(app))
                // SharpenArguments comes from the factory provider, built by id 21.
                val sharpenArguments = factory.sharpenArguments.get() as SharpenArguments
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val saveBundle = factory.saveBundle()
                val storageProvider = factory.storageProvider()
                // SharpenViewModel takes no saved-state handle and no main dispatcher, so its five
                // arguments are application, arguments, IO dispatcher, save bundle and storage
                // provider.
                SharpenViewModel(
                    application,
                    sharpenArguments,
                    ioDispatcher,
                    saveBundle,
                    storageProvider
                )
            }
            21 -> {
                val savedStateHandle = AppComponentFactory.savedStateHandleOf(factory)
                // SharpenArguments wraps the handle in the same way as id 19.
                SharpenArguments(savedStateHandle)
            }
            22 -> {
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                // templateSource() is a module helper, while settingValue(), mainRepository() and
                // toolbarLoader() below come from the component.
                val templateSource = factory.templateSource()
                val settingValue = app.settingValue()
                val mainRepository = app.mainRepository()
                val toolbarLoader = app.toolbarLoader()
                // PresetPickerViewModel receives the error sink first and the toolbar loader last,
                // in the order of the locals above.
                PresetPickerViewModel(
                    errorMessageSink,
                    templateSource,
                    settingValue,
                    mainRepository,
                    toolbarLoader
                )
            }
            23 -> {
                val context = AppProviders.provideContext(AppModule.contextModuleOf(app))
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val transformationManager = app.transformationManager.get() as TransformationManager
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val mainRepository = app.mainRepository()
                val sharedBundle = app.sharedBundle()
                val fileUtils = app.fileUtils.get() as FileUtils
                // As in id 6, the preference store is read through factory.appModule and wrapped
                // in a new PreferenceEntry with the constant 2.
                val preferenceStore = factory.appModule.preferenceStore.get() as PreferenceStore
                val preferenceEntry = PreferenceEntry(preferenceStore, 2)
                val imageDestinations = app.imageDestinations()
                // saveSetting() and shareSetting() are two module helpers. They fill adjacent
                // parameters, so their order in the call decides which is which.
                val saveSetting = factory.saveSetting()
                val shareSetting = factory.shareSetting()
                // SaveArguments comes from the factory provider, the type id 24 builds.
                val saveArguments = factory.saveArguments.get() as SaveArguments
                val storageProvider = factory.storageProvider()
                val editSession = factory.editSession()
                val localBoostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                val toolbarLoader = app.toolbarLoader()
                // ImageSaveViewModel takes sixteen arguments. Here the IO dispatcher is second,
                // not third as in id 3, so each constructor's own parameter order governs its
                // call.
                ImageSaveViewModel(
                    context,
                    ioDispatcher,
                    transformationManager,
                    analyticsProvider,
                    mainRepository,
                    sharedBundle,
                    fileUtils,
                    preferenceEntry,
                    imageDestinations,
                    saveSetting,
                    shareSetting,
                    saveArguments,
                    storageProvider,
                    editSession,
                    localBoostStateProvider,
                    toolbarLoader
                )
            }
            24 -> {
                val savedStateHandle = AppComponentFactory.savedStateHandleOf(factory)
                // SaveArguments is the last Arguments branch that uses the static
                // savedStateHandleOf accessor.
                SaveArguments(savedStateHandle)
            }
            25 -> {
                // Here the context is read from factory.appModule.contextModule rather than from
                // app, and it feeds only the DeviceInfo built next.
                val context = factory.appModule.contextModule.context
                // DeviceInfo is constructed here with the context and the constant 1. Id 26 builds
                // one from the same kind of inputs on its own.
                val deviceInfo = DeviceInfo(context, 1)
                val remoteConfigHelper = factory.appModule.remoteConfigHelper.get() as RemoteConfigHelper
                // UsageLimits wraps the remote config helper from factory.appModule. A new
                // instance is made on each call, and id 26 makes its own the same way.
                val usageLimits = UsageLimits(remoteConfigHelper)
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val sharedBundle = app.sharedBundle()
                val fileUtils = app.fileUtils.get() as FileUtils
                val interstitialAdManager = app.interstitialAdManager.get() as InterstitialAdManager
                val ioDispatcher = AppProviders.provideIoDispatcher()
                // EnhanceViewModel gets eight arguments, with the two locally built objects first
                // and the IO dispatcher last.
                EnhanceViewModel(
                    deviceInfo,
                    usageLimits,
                    premiumHandler,
                    analyticsProvider,
                    sharedBundle,
                    fileUtils,
                    interstitialAdManager,
                    ioDispatcher
                )
            }
            26 -> {
                // The EditorArguments provider is held in a local before get() is called on it.
                // Only the call below resolves it, and it becomes the first constructor argument.
                val editorArgumentsProvider = factory.editorArguments
                // factory.appModule is held as appModule so that the first preference store, the
                // context and the remote config helper in this branch all come through one
                // reference.
                val appModule = factory.appModule
                val editorArguments = editorArgumentsProvider.get() as EditorArguments
                val transformationManager = app.transformationManager.get() as TransformationManager
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val saveBundle = factory.saveBundle()
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                val preferenceStore = appModule.preferenceStore.get() as PreferenceStore
                // The first PreferenceEntry uses the constant 2 and the second uses 3. The two
                // stores come from the same property, read once through the appModule local and
                // once through factory.appModule.
                val firstEntry = PreferenceEntry(preferenceStore, 2)
                val secondStore = factory.appModule.preferenceStore.get() as PreferenceStore
                // The two entries share a type, so only their positions in the EditorViewModel
                // call keep them apart. Swapping firstEntry and secondEntry would still compile
                // while handing each parameter the other entry.
                val secondEntry = PreferenceEntry(secondStore, 3)
                val preferenceValue = factory.sharedPreferenceValue()
                val defaultDispatcher = AppProviders.provideDefaultDispatcher()
                // The Logger built here runs on the default dispatcher from AppProviders and takes
                // the constant 2. It is distinct from the logger providers used by ids 9 and 45.
                val logger = Logger(defaultDispatcher, 2)
                val actionOption = ActionOption(2)
                // ActionOption and ValueHolder are built from constants in this branch only. Other
                // branches obtain a ValueHolder from app.valueHolder() or fill one field by field.
                val valueHolder = ValueHolder(17)
                // bitmapDecoder(), imageLoader() and fileCache() are module helpers. They reach
                // the constructor in this order, as the thirteenth to fifteenth arguments.
                val bitmapDecoder = factory.bitmapDecoder()
                val imageLoader = factory.imageLoader()
                val fileCache = factory.fileCache()
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                // A second call to sharedPreferenceValue() fills a different parameter from the
                // first. The two values sit at the ninth and seventeenth positions.
                val secondPreferenceValue = factory.sharedPreferenceValue()
                val displayConfig = app.displayConfig()
                val storageProvider = factory.storageProvider()
                // The application value comes from provideApplication, while the DeviceInfo below
                // is built from appModule.contextModule.context. The two context sources are read
                // separately.
                val application = AppProviders.provideApplication(AppModule.contextModuleOf(app))
                val editSession = factory.editSession()
                val sharedBundle = app.sharedBundle()
                // sharedTaskConfig() comes from the component here. Id 35 also reads the
                // same-named helper through appModule for its Bridge.
                val taskConfig = app.sharedTaskConfig()
                val exportBundle = factory.exportBundle()
                val visionConfig = app.visionConfig.get() as VisionConfig
                val fileUtils = app.fileUtils.get() as FileUtils
                val interstitialAdManager = app.interstitialAdManager.get() as InterstitialAdManager
                val context = appModule.contextModule.context
                // DeviceInfo and UsageLimits are rebuilt exactly as in id 25, so this view model
                // gets its own instances and does not share them with EnhanceViewModel.
                val deviceInfo = DeviceInfo(context, 1)
                val remoteConfigHelper = appModule.remoteConfigHelper.get() as RemoteConfigHelper
                val usageLimits = UsageLimits(remoteConfigHelper)
                // gallerySetting() and historySetting() are module helpers placed next to each
                // other near the end of the call.
                val gallerySetting = factory.gallerySetting()
                val historySetting = factory.historySetting()
                val componentPair = app.componentPair()
                // EditorViewModel takes thirty-two positional arguments, and several pairs share a
                // type: the two entries, the two preference values, and the settings. A reordering
                // in the constructor has to be matched here value by value, because the compiler
                // will not catch swaps between same-typed slots.
                EditorViewModel(
                    editorArguments,
                    transformationManager,
                    ioDispatcher,
                    analyticsProvider,
                    saveBundle,
                    errorMessageSink,
                    firstEntry,
                    secondEntry,
                    preferenceValue,
                    logger,
                    actionOption,
                    valueHolder,
                    bitmapDecoder,
                    imageLoader,
                    fileCache,
                    premiumHandler,
                    secondPreferenceValue,
                    displayConfig,
                    storageProvider,
                    application,
                    editSession,
                    sharedBundle,
                    taskConfig,
                    exportBundle,
                    visionConfig,
                    fileUtils,
                    interstitialAdManager,
                    deviceInfo,
                    usageLimits,
                    gallerySetting,
                    historySetting,
                    componentPair
                )
            }
            27 -> {
                val savedStateHandle = factory.savedStateHandle
                // From this branch on, Arguments objects read factory.savedStateHandle directly
                // instead of going through the static accessor.
                EditorArguments(savedStateHandle)
            }
            28 -> {
                // The value passed as the application argument is derived from the component's
                // context through c_2.y. The same call appears in ids 30, 46, 66, 75 and 77.
                val application = com.bumptech.glide.c_2.y(app.contextModule.context)
                val savedStateHandle = factory.savedStateHandle
                // ValmeRenArguments comes from the factory provider, the type id 29 builds.
                val valmeRenArguments = factory.valmeRenArguments.get() as ValmeRenArguments
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val mainDispatcher = DispatcherRegistry.main
                // The main dispatcher from DispatcherRegistry.main goes through
                // Preconditions.checkNotNull before it reaches the constructor. The same guard is
                // repeated wherever this registry value is used.
                Preconditions.checkNotNull(mainDispatcher)
                val saveBundle = factory.saveBundle()
                val storageProvider = factory.storageProvider()
                val messagingDefault = u_2.f
                val imageLoader = factory.imageLoader()
                val appModule = factory.appModule
                // The face detector and file cleaner are read from appModule, not from app, and
                // are used only to build the object handed to the view model last.
                val faceDetector = appModule.faceDetector.get() as FaceDetector
                val fileCleaner = appModule.fileCleaner.get() as FileCleaner
                appModule.checkBuildConfig()
                val buildType = BuildType.DEBUG
                val workDispatcher = AppProviders.provideIoDispatcher()
                // This object is constructed through u_2 from the image loader, the face detector,
                // the file cleaner and a second IO dispatcher obtained by its own
                // provideIoDispatcher() call. EyeBagViewModel receives it as its eighth argument.
                val faceProcessing = u_2(imageLoader, faceDetector, fileCleaner, workDispatcher)
                // The argument order is application, handle, arguments, the two dispatchers, save
                // bundle, storage provider, then the object built just above.
                EyeBagViewModel(
                    application,
                    savedStateHandle,
                    valmeRenArguments,
                    ioDispatcher,
                    mainDispatcher,
                    saveBundle,
                    storageProvider,
                    faceProcessing
                )
            }
            29 -> {
                val savedStateHandle = factory.savedStateHandle
                // ValmeRenArguments wraps the factory's saved-state handle.
                ValmeRenArguments(savedStateHandle)
            }
            30 -> {
                val application = com.bumptech.glide.c_2.y(app.contextModule.context)
                val savedStateHandle = factory.savedStateHandle
                val cropArguments = factory.cropArguments.get() as CropArguments
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val mainDispatcher = DispatcherRegistry.main
                Preconditions.checkNotNull(mainDispatcher)
                // A separate IO dispatcher is fetched only for the toolbar loader, apart from the
                // one passed directly to CropViewModel.
                val loaderDispatcher = AppProviders.provideIoDispatcher()
                val appModule = factory.appModule
                val context = appModule.contextModule.context
                val visionConfig = appModule.visionConfig.get() as VisionConfig
                // This branch constructs its own ToolbarLoader from a dispatcher, the appModule
                // context and the vision config, while most branches call app.toolbarLoader(). Id
                // 40 uses yet another constructor shape.
                val toolbarLoader = ToolbarLoader(loaderDispatcher, context, visionConfig)
                val saveBundle = factory.saveBundle()
                val storageProvider = factory.storageProvider()
                // CropViewModel takes the locally built toolbar loader as its sixth argument,
                // after the two dispatchers.
                CropViewModel(
                    application,
                    savedStateHandle,
                    cropArguments,
                    ioDispatcher,
                    mainDispatcher,
                    toolbarLoader,
                    saveBundle,
                    storageProvider
                )
            }
            31 -> {
                val savedStateHandle = factory.savedStateHandle
                // CropArguments wraps the handle, the type id 30 reads back through
                // factory.cropArguments.
                CropArguments(savedStateHandle)
            }
            32 -> {
                val context = app.contextModule.context
                // WallpaperWidget pairs the context with the video transformation manager. Id 34
                // builds UpscaleWidget from the context and the upscale transformation manager in
                // the same way.
                val videoTransformationManager = app.videoTransformationManager.get() as VideoTransformationManager
                WallpaperWidget(context, videoTransformationManager)
            }
            33 -> {
                val context = app.contextModule.context
                // PlayerPool is built from the context alone, so it has no dependency on any
                // provider or module helper.
                PlayerPool(context)
            }
            34 -> {
                val context = app.contextModule.context
                val upscaleTransformationManager = app.upscaleTransformationManager.get() as UpscaleTransformationManager
                // UpscaleWidget needs only these two values. Its manager is read from app, like
                // the one for WallpaperWidget.
                UpscaleWidget(context, upscaleTransformationManager)
            }
            35 -> {
                val context = app.contextModule.context
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val homeArgumentsProvider = factory.homeArguments
                val appModule = factory.appModule
                // HomeArguments is resolved only here, after the context and dispatcher are in
                // hand, and it becomes the third constructor argument.
                val homeArguments = homeArgumentsProvider.get() as HomeArguments
                val mainRepository = app.mainRepository()
                val rewardedAdManager = app.rewardedAdManager.get() as RewardedAdManager
                val upscaleCache = app.upscaleCache.get() as UpscaleCache
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val introPreference = app.introPreference()
                val valueStore = appModule.preferenceStore.get() as PreferenceStore
                // StoredValue wraps a store read through appModule.preferenceStore. This branch
                // reads that property three times, once each for StoredValue, Bridge and the
                // PreferenceEntry below.
                val storedValue = StoredValue(valueStore)
                val bridgeStore = appModule.preferenceStore.get() as PreferenceStore
                val bridgeTaskConfig = appModule.sharedTaskConfig()
                // This Bridge is built from a preference store and a task config. Id 59 constructs
                // a Bridge from analytics and an event use case instead, so the class is used
                // through two different constructors.
                val bridge = Bridge(bridgeStore, bridgeTaskConfig)
                // homeTaskConfig() feeds the constructor directly, while the task config passed to
                // Bridge comes from appModule.sharedTaskConfig(). A third one, sharedTaskConfig
                // from app, fills a later slot.
                val homeTaskConfig = app.homeTaskConfig()
                val consentManager = app.consentManager.get() as ConsentManager
                val entryStore = appModule.preferenceStore.get() as PreferenceStore
                // This PreferenceEntry uses the constant 1, unlike the entries built with 2 and 3
                // in other branches.
                val preferenceEntry = PreferenceEntry(entryStore, 1)
                val localBoostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                val sharedBundle = app.sharedBundle()
                val fileUtils = app.fileUtils.get() as FileUtils
                // The image exporter comes from factory.imageExporter, the same provider that ids
                // 38, 48, 74 and 80 read.
                val imageExporter = factory.imageExporter.get() as ImageExporter
                val sharedTaskConfig = app.sharedTaskConfig()
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                val toolbarLoader = app.toolbarLoader()
                val preferenceValue = factory.sharedPreferenceValue()
                val purchaseFlow = app.purchaseFlow.get() as PurchaseFlow
                val purchaseState = app.purchaseState.get() as PurchaseState
                val languageResolver = app.languageResolver.get() as LanguageResolver
                // HomeViewModel takes twenty-four positional arguments. The two task configs sit
                // eleventh and eighteenth and the three preference-based wrappers are spread
                // between them, so their order here is the only thing that matches each to its
                // parameter.
                HomeViewModel(
                    context,
                    ioDispatcher,
                    homeArguments,
                    mainRepository,
                    rewardedAdManager,
                    upscaleCache,
                    analyticsProvider,
                    introPreference,
                    storedValue,
                    bridge,
                    homeTaskConfig,
                    consentManager,
                    preferenceEntry,
                    localBoostStateProvider,
                    sharedBundle,
                    fileUtils,
                    imageExporter,
                    sharedTaskConfig,
                    errorMessageSink,
                    toolbarLoader,
                    preferenceValue,
                    purchaseFlow,
                    purchaseState,
                    languageResolver
                )
            }
            36 -> {
                val savedStateHandle = factory.savedStateHandle
                // HomeArguments wraps the factory's saved-state handle.
                HomeArguments(savedStateHandle)
            }
            37 -> {
                // The export storage provider is wrapped through ScopedProvider.lazy rather than
                // resolved with get(). The exporter therefore receives the wrapper, and no storage
                // instance is obtained while this branch runs.
                val exportStorage = ScopedProvider.lazy(app.exportStorage)
                val context = app.contextModule.context
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val tempFileManager = factory.appModule.tempFileManager.get() as TempFileManager
                // FileNamer is built around the temp file manager from factory.appModule, and the
                // exporter receives it as its fourth argument.
                val fileNamer = FileNamer(tempFileManager)
                val saveBundle = factory.saveBundle()
                // ImageExporter takes the lazily wrapped storage, the context, the IO dispatcher,
                // the file namer and the save bundle, in that order.
                ImageExporter(exportStorage, context, ioDispatcher, fileNamer, saveBundle)
            }
            38 -> {
                val context = app.contextModule.context
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val imageExporter = factory.imageExporter.get() as ImageExporter
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                val sharedBundle = app.sharedBundle()
                val previewArguments = factory.previewArguments.get() as PreviewArguments
                val mainRepository = app.mainRepository()
                val localBoostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                // previewRepository() comes from the component. ShareViewModel in id 72 takes the
                // same helper.
                val previewRepository = app.previewRepository()
                // ImagePreviewViewModel receives both the raw handle and the PreviewArguments
                // built from it by id 39.
                val savedStateHandle = factory.savedStateHandle
                val taskConfig = app.sharedTaskConfig()
                val videoTransformationManager = app.videoTransformationManager.get() as VideoTransformationManager
                val transformationManager = app.transformationManager.get() as TransformationManager
                val toolbarLoader = app.toolbarLoader()
                val rewardedAdManager = app.rewardedAdManager.get() as RewardedAdManager
                // The sixteen arguments include both transformation managers, video before image,
                // next to each other. Because they are distinct types, a swap here would not
                // compile.
                ImagePreviewViewModel(
                    context,
                    ioDispatcher,
                    premiumHandler,
                    imageExporter,
                    errorMessageSink,
                    sharedBundle,
                    previewArguments,
                    mainRepository,
                    localBoostStateProvider,
                    previewRepository,
                    savedStateHandle,
                    taskConfig,
                    videoTransformationManager,
                    transformationManager,
                    toolbarLoader,
                    rewardedAdManager
                )
            }
            39 -> {
                val savedStateHandle = factory.savedStateHandle
                // PreviewArguments wraps the saved-state handle.
                PreviewArguments(savedStateHandle)
            }
            40 -> {
                val context = app.contextModule.context
                val appModule = factory.appModule
                // appModule and boostModule both hold factory.appModule. The branch reads
                // launch-related providers through the first name and update, toolbar and boost
                // providers through the second.
                val boostModule = factory.appModule
                val applicationScope = appModule.applicationScope.get() as AppScope
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val firstLaunchManager = appModule.firstLaunchManager.get() as FirstLaunchManager
                // The trim storage provider is wrapped with ScopedProvider.lazy, as in id 37, so
                // no storage instance is resolved at this point.
                val trimStorage = ScopedProvider.lazy(appModule.trimStorage)
                val storageDispatcher = AppProviders.provideIoDispatcher()
                val storageScope = appModule.applicationScope.get() as AppScope
                // StorageProvider is built from the lazy storage, its own IO dispatcher and a
                // second read of applicationScope, and is then placed into the launch holder.
                val trimTemporaryStorageProvider = StorageProvider(trimStorage, storageDispatcher, storageScope)
                val analyticsProvider = appModule.analyticsProvider.get() as AnalyticsProvider
                val installReferrerManager = appModule.installReferrerManager.get() as InstallReferrerManager
                // The launch holder is filled through its first to sixth properties after an empty
                // construction. Nothing in this method ties a slot to its meaning beyond the
                // assignments shown, so moving a value to a different slot changes what
                // StartupViewModel reads there.
                val launchDependencies = ValueHolder()
                launchDependencies.first = applicationScope
                launchDependencies.second = ioDispatcher
                launchDependencies.third = firstLaunchManager
                launchDependencies.fourth = trimTemporaryStorageProvider
                launchDependencies.fifth = analyticsProvider
                launchDependencies.sixth = installReferrerManager
                val remoteConfigHelper = boostModule.remoteConfigHelper.get() as RemoteConfigHelper
                // RemoteValueProvider is built with the constant 8 over the remote config helper.
                // Ids 61, 71 and 86 build providers from other constants in the same way.
                val minVersionCodeRemoteValueProvider = RemoteValueProvider(remoteConfigHelper, 8)
                val remoteConfigInitListener = boostModule.remoteConfigInitListener.get() as RemoteConfigInitListener
                val navigator = boostModule.navigator.get() as Navigator
                val forceUpdateDestination = Destination(10)
                // The force-update bundle holds the value provider, the init listener, the
                // navigator and a fixed Destination in slots first to fourth, following the same
                // slot-filling rule as the launch holder.
                val forceUpdateDependencies = DependencyBundle()
                forceUpdateDependencies.first = minVersionCodeRemoteValueProvider
                forceUpdateDependencies.second = remoteConfigInitListener
                forceUpdateDependencies.third = navigator
                forceUpdateDependencies.fourth = forceUpdateDestination
                // bindings is read only here, for the crash reporter that StartupViewModel
                // receives fourth.
                val crashReporter = bindings.crashReporter.get() as CrashReporter
                val loaderDispatcher = AppProviders.provideIoDispatcher()
                val loaderStore = boostModule.preferenceStore.get() as PreferenceStore
                val loaderEntry = PreferenceEntry(loaderStore, 0)
                val settingValue = boostModule.settingValue()
                // This ToolbarLoader is built from a dispatcher, a PreferenceEntry with the
                // constant 0 and a setting value. That differs from the constructor used in id 30
                // and from the app.toolbarLoader() used elsewhere.
                val toolbarLoader = ToolbarLoader(loaderDispatcher, loaderEntry, settingValue)
                // The init listener, event tracker and navigator for startup are read from app,
                // while the ones in the force-update bundle above come through boostModule.
                val initListener = app.remoteConfigInitListener.get() as RemoteConfigInitListener
                val eventTracker = app.eventTracker.get() as EventTracker
                val startupNavigator = app.navigator.get() as Navigator
                val startupDestination = Destination(14)
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val boostPremiumHandler = boostModule.premiumHandler.get() as PremiumHandler
                val billingPurchaseProcessor = boostModule.billingPurchaseProcessor.get() as BillingPurchaseProcessor
                val boostRepository = boostModule.boostRepository()
                val localBoostStateProvider = boostModule.localBoostStateProvider.get() as LocalBoostStateProvider
                val boostStore = boostModule.preferenceStore.get() as PreferenceStore
                val boostIntroducedPreferences = PreferenceEntry(boostStore, 5)
                // The boost bundle holds the billing processor, the boost repository, a boost
                // state provider from boostModule and a PreferenceEntry made with the constant 5,
                // in slots first to fourth.
                val boostDependencies = DependencyBundle()
                boostDependencies.first = billingPurchaseProcessor
                boostDependencies.second = boostRepository
                boostDependencies.third = localBoostStateProvider
                boostDependencies.fourth = boostIntroducedPreferences
                // A second boost state provider is read from app, and it is passed on its own
                // after the boost bundle.
                val boostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                val analytics = app.analyticsProvider.get() as AnalyticsProvider
                val localeProvider = app.localeProvider.get() as LocaleProvider
                val taskConfig = app.sharedTaskConfig()
                val bannerAdCache = app.bannerAdCache.get() as BannerAdCache
                val tempFileManager = app.tempFileManager.get() as TempFileManager
                // StartupViewModel gets seventeen arguments, three of which are the slot-filled
                // holders built above. It is the only view model in this factory that is given the
                // crash reporter.
                StartupViewModel(
                    context,
                    launchDependencies,
                    forceUpdateDependencies,
                    crashReporter,
                    toolbarLoader,
                    initListener,
                    eventTracker,
                    startupNavigator,
                    startupDestination,
                    premiumHandler,
                    boostDependencies,
                    boostStateProvider,
                    analytics,
                    localeProvider,
                    taskConfig,
                    bannerAdCache,
                    tempFileManager
                )
            }
            41 -> {
                val ioDispatcher = AppProviders.provideIoDispatcher()
                // MeScreenState comes through factory.meScreenState, the type that id 42
                // constructs with no arguments.
                val meScreenState = factory.meScreenState.get() as MeScreenState
                val taskConfig = app.sharedTaskConfig()
                // MeScreenViewModel takes only the dispatcher, the screen state and the shared
                // task config.
                MeScreenViewModel(ioDispatcher, meScreenState, taskConfig)
            }
            // MeScreenState is created with no inputs, so every call returns a new object with
            // whatever initial state its constructor sets.
            42 -> MeScreenState()
            43 -> {
                val context = app.contextModule.context
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val videoEditorArgumentsProvider = factory.videoEditorArguments
                val appModule = factory.appModule
                // VideoEditorArguments is resolved through its provider after appModule is
                // captured, and it fills the third constructor position.
                val videoEditorArguments = videoEditorArgumentsProvider.get() as VideoEditorArguments
                val exitDestination = Destination(13)
                val nextDestination = Destination(8)
                val navigator = app.navigator.get() as Navigator
                // This CallbackSet is built from two Destinations made from constants and the
                // navigator. The two destinations share a type, so the order exitDestination then
                // nextDestination is what separates them.
                val navigationCallbacks = CallbackSet(exitDestination, nextDestination, navigator)
                val fileEditor = app.fileEditor.get() as FileEditor
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                val mediaSyncManager = app.mediaSyncManager.get() as MediaSyncManager
                val deviceCapabilities = app.deviceCapabilities.get() as DeviceCapabilities
                // The media sync manager is read three times: once from app for the constructor,
                // and twice through appModule, once for ImportHelper and once for the second
                // CallbackSet.
                val importSyncManager = appModule.mediaSyncManager.get() as MediaSyncManager
                val importHelper = ImportHelper(importSyncManager)
                val callbackSyncManager = appModule.mediaSyncManager.get() as MediaSyncManager
                // This CallbackSet uses a one-argument constructor that takes only the sync
                // manager. It fills the last constructor parameter, while the navigation set above
                // is the fourth argument.
                val syncCallbacks = CallbackSet(callbackSyncManager)
                // VideoEditorViewModel takes ten arguments, and the two CallbackSet values sit in
                // the fourth and tenth positions.
                VideoEditorViewModel(
                    context,
                    ioDispatcher,
                    videoEditorArguments,
                    navigationCallbacks,
                    fileEditor,
                    errorMessageSink,
                    mediaSyncManager,
                    deviceCapabilities,
                    importHelper,
                    syncCallbacks
                )
            }
            44 -> {
                val savedStateHandle = factory.savedStateHandle
                // VideoEditorArguments wraps the factory's saved-state handle.
                VideoEditorArguments(savedStateHandle)
            }
            45 -> {
                val navigator = app.navigator.get() as Navigator
                val logger = app.logger.get() as Logger
                // ScreenLoader gets the navigator and a Logger read through the app.logger
                // provider. That logger differs in source from the ones in ids 9 and 26.
                ScreenLoader(navigator, logger)
            }
            46 -> {
                val application = com.bumptech.glide.c_2.y(app.contextModule.context)
                val userGenderProvider = app.userGenderProvider.get() as UserGenderProvider
                val interstitialAdManager = app.interstitialAdManager.get() as InterstitialAdManager
                val ioDispatcher = AppProviders.provideIoDispatcher()
                // The shared preferences are read from factory.appModule and passed to w_2 with
                // the constant 8. Id 80 builds its preference value from the same inputs.
                val preferences = factory.appModule.sharedPreferences.get() as SharedPreferences
                val preferenceValue = w_2(preferences, 8)
                val sharedBundle = app.sharedBundle()
                // QuanoVelArguments comes from the factory provider, built by id 47.
                val quanoVelArguments = factory.quanoVelArguments.get() as QuanoVelArguments
                val storageProvider = factory.storageProvider()
                // QuanoVelViewModel gets eight arguments, with the user gender provider and the
                // interstitial ad manager right after the application value.
                QuanoVelViewModel(
                    application,
                    userGenderProvider,
                    interstitialAdManager,
                    ioDispatcher,
                    preferenceValue,
                    sharedBundle,
                    quanoVelArguments,
                    storageProvider
                )
            }
            47 -> {
                val savedStateHandle = factory.savedStateHandle
                // QuanoVelArguments wraps the saved-state handle.
                QuanoVelArguments(savedStateHandle)
            }
            48 -> {
                val context = app.contextModule.context
                // GalleryArguments is read from the factory provider, the type id 49 builds.
                val galleryArguments = factory.galleryArguments.get() as GalleryArguments
                val imageExporter = factory.imageExporter.get() as ImageExporter
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val storageProvider = factory.storageProvider()
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val mainDispatcher = DispatcherRegistry.main
                val workerDispatcher = WorkerPool.instance
                // The worker dispatcher comes from WorkerPool.instance and goes through
                // Preconditions.checkNotNull before it becomes the last constructor argument.
                Preconditions.checkNotNull(workerDispatcher)
                // GalleryViewModel receives both the IO dispatcher and the worker dispatcher, in
                // that order, as its final two parameters.
                GalleryViewModel(
                    context,
                    galleryArguments,
                    imageExporter,
                    analyticsProvider,
                    premiumHandler,
                    storageProvider,
                    errorMessageSink,
                    ioDispatcher,
                    workerDispatcher
                )
            }
            49 -> {
                val savedStateHandle = factory.savedStateHandle
                GalleryArguments(savedStateHandle)
            }
            50 -> {
                val mainRepository = app.mainRepository()
                // LibraryArguments comes from the factory provider, built by id 51.
                val libraryArguments = factory.libraryArguments.get() as LibraryArguments
                val upscaleCache = app.upscaleCache.get() as UpscaleCache
                // LibraryViewModel needs only the main repository, its arguments and the upscale
                // cache.
                LibraryViewModel(mainRepository, libraryArguments, upscaleCache)
            }
            51 -> {
                val savedStateHandle = factory.savedStateHandle
                LibraryArguments(savedStateHandle)
            }
            52 -> {
                val context = app.contextModule.context
                val transformationManager = app.transformationManager.get() as TransformationManager
                val mainRepository = app.mainRepository()
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val toolbarLoader = app.toolbarLoader()
                val localBoostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                val upscaleCache = app.upscaleCache.get() as UpscaleCache
                // KidsArguments is read from the factory provider, the type id 53 builds.
                val kidsArguments = factory.kidsArguments.get() as KidsArguments
                val valueHolder = app.valueHolder()
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                val settingValue = app.settingValue()
                val ioDispatcher = AppProviders.provideIoDispatcher()
                // KidsContentViewModel takes twelve arguments, with the Arguments object eighth
                // and the IO dispatcher last, following the order of the locals above.
                KidsContentViewModel(
                    context,
                    transformationManager,
                    mainRepository,
                    premiumHandler,
                    toolbarLoader,
                    localBoostStateProvider,
                    upscaleCache,
                    kidsArguments,
                    valueHolder,
                    errorMessageSink,
                    settingValue,
                    ioDispatcher
                )
            }
            53 -> {
                val savedStateHandle = factory.savedStateHandle
                // KidsArguments wraps the saved-state handle.
                KidsArguments(savedStateHandle)
            }
            54 -> {
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val purchaseFlowFactory = app.purchaseFlowFactory.get() as PurchaseFlowFactory
                // BillingViewModel takes the premium handler and the purchase flow factory, both
                // read from app providers.
                BillingViewModel(premiumHandler, purchaseFlowFactory)
            }
            55 -> {
                val mainRepository = app.mainRepository()
                // MainArguments comes from the factory provider, built by id 56.
                val mainArguments = factory.mainArguments.get() as MainArguments
                val rewardedAdManager = app.rewardedAdManager.get() as RewardedAdManager
                val introPreference = app.introPreference()
                val localBoostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                // previewRoute() is a component helper, and it becomes MainViewModel's last
                // argument.
                val previewRoute = app.previewRoute()
                MainViewModel(
                    mainRepository,
                    mainArguments,
                    rewardedAdManager,
                    introPreference,
                    localBoostStateProvider,
                    previewRoute
                )
            }
            56 -> {
                val savedStateHandle = factory.savedStateHandle
                // MainArguments wraps the factory's saved-state handle.
                MainArguments(savedStateHandle)
            }
            57 -> {
                val context = app.contextModule.context
                val mainDispatcher = DispatcherRegistry.main
                val workerDispatcher = WorkerPool.instance
                // The worker dispatcher from WorkerPool.instance goes through
                // Preconditions.checkNotNull, and VideoPreloader receives it as its second
                // argument after the context.
                Preconditions.checkNotNull(workerDispatcher)
                VideoPreloader(context, workerDispatcher)
            }
            58 -> {
                // VideoFeedViewModel receives the raw handle directly, with no Arguments wrapper
                // among these branches.
                val savedStateHandle = factory.savedStateHandle
                val mainRepository = app.mainRepository()
                val rewardedAdManager = app.rewardedAdManager.get() as RewardedAdManager
                val localBoostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                // presetRepository() is a component helper used only by this recipe.
                val presetRepository = app.presetRepository()
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val toolbarLoader = app.toolbarLoader()
                val upscaleCache = app.upscaleCache.get() as UpscaleCache
                // The eight arguments run handle, repositories and providers, then the IO
                // dispatcher, toolbar loader and upscale cache.
                VideoFeedViewModel(
                    savedStateHandle,
                    mainRepository,
                    rewardedAdManager,
                    localBoostStateProvider,
                    presetRepository,
                    ioDispatcher,
                    toolbarLoader,
                    upscaleCache
                )
            }
            59 -> {
                // CheckoutArguments comes from the factory provider, built by id 60.
                val checkoutArguments = factory.checkoutArguments.get() as CheckoutArguments
                val billingClientHolder = app.billingClientHolder.get() as BillingClientHolder
                val productRepository = app.productRepository.get() as ProductRepository
                val purchaseHolder = app.purchaseHolder()
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val userGenderProvider = app.userGenderProvider.get() as UserGenderProvider
                val offerProvider = app.offerProvider.get() as OfferProvider
                val receiptValidator = app.receiptValidator.get() as ReceiptValidator
                val logEventUseCase = app.logEventUseCase.get() as LogEventUseCase
                // Analytics and the log-event use case are each fetched a second time here, and
                // the second pair is wrapped in a Bridge. The constructor therefore gets both the
                // bare first reads and the wrapper.
                val bridgeAnalytics = app.analyticsProvider.get() as AnalyticsProvider
                val bridgeLogEventUseCase = app.logEventUseCase.get() as LogEventUseCase
                val bridge = Bridge(bridgeAnalytics, bridgeLogEventUseCase)
                // CheckoutViewModel takes eleven arguments, with the Bridge last, after the
                // log-event use case.
                CheckoutViewModel(
                    checkoutArguments,
                    billingClientHolder,
                    productRepository,
                    purchaseHolder,
                    analyticsProvider,
                    ioDispatcher,
                    userGenderProvider,
                    offerProvider,
                    receiptValidator,
                    logEventUseCase,
                    bridge
                )
            }
            60 -> {
                val savedStateHandle = factory.savedStateHandle
                // CheckoutArguments wraps the saved-state handle.
                CheckoutArguments(savedStateHandle)
            }
            61 -> {
                val context = app.contextModule.context
                val billingClientHolder = app.billingClientHolder.get() as BillingClientHolder
                val productRepository = app.productRepository.get() as ProductRepository
                val purchaseHolder = app.purchaseHolder()
                val paywallArgumentsProvider = factory.paywallArguments
                val appModule = factory.appModule
                // PaywallArguments is resolved through its provider after appModule is captured,
                // and it fills the fifth constructor position.
                val paywallArguments = paywallArgumentsProvider.get() as PaywallArguments
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val remoteExperiments = app.remoteExperiments.get() as RemoteExperiments
                val userGenderProvider = app.userGenderProvider.get() as UserGenderProvider
                val sharedBundle = app.sharedBundle()
                val logEventUseCase = app.logEventUseCase.get() as LogEventUseCase
                val purchaseObserver = app.purchaseObserver.get() as PurchaseObserver
                val remoteConfigHelper = appModule.remoteConfigHelper.get() as RemoteConfigHelper
                // This RemoteValueProvider uses the constant 0. The two providers built below both
                // use 3, each over its own read of the remote config helper.
                val remoteValueProvider = RemoteValueProvider(remoteConfigHelper, 0)
                val offerProvider = app.offerProvider.get() as OfferProvider
                // PriceFormat is built from the constant 19 on each call, and it is passed
                // fifteenth.
                val priceFormat = PriceFormat(19)
                val deviceIdProvider = app.deviceIdProvider.get() as DeviceIdProvider
                val toastDispatcher = factory.toastDispatcher()
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val purchaseTracker = appModule.purchaseTracker.get() as PurchaseTracker
                val trackerConfigHelper = appModule.remoteConfigHelper.get() as RemoteConfigHelper
                val trackerValueProvider = RemoteValueProvider(trackerConfigHelper, 3)
                // trackerBundle pairs the purchase tracker from appModule with a value provider. A
                // second tracker, read from app, is passed on its own further down the call.
                val trackerBundle = DependencyBundle(purchaseTracker, trackerValueProvider)
                val imageEditorClient = app.imageEditorClient.get() as ImageEditorClient
                // messagingClient() is a component helper. SettingsViewModel in id 71 receives a
                // value from the same helper.
                val messagingClient = app.messagingClient()
                val secondPurchaseTracker = app.purchaseTracker.get() as PurchaseTracker
                val secondConfigHelper = appModule.remoteConfigHelper.get() as RemoteConfigHelper
                val secondValueProvider = RemoteValueProvider(secondConfigHelper, 3)
                val eventTracker = app.eventTracker.get() as EventTracker
                val rewardedAdManager = app.rewardedAdManager.get() as RewardedAdManager
                // PaywallViewModel takes twenty-five positional arguments, including two purchase
                // trackers and three remote value providers, one of them inside trackerBundle.
                // Their slots differ only by position, so the order here must follow the
                // constructor exactly.
                PaywallViewModel(
                    context,
                    billingClientHolder,
                    productRepository,
                    purchaseHolder,
                    paywallArguments,
                    analyticsProvider,
                    ioDispatcher,
                    remoteExperiments,
                    userGenderProvider,
                    sharedBundle,
                    logEventUseCase,
                    purchaseObserver,
                    remoteValueProvider,
                    offerProvider,
                    priceFormat,
                    deviceIdProvider,
                    toastDispatcher,
                    premiumHandler,
                    trackerBundle,
                    imageEditorClient,
                    messagingClient,
                    secondPurchaseTracker,
                    secondValueProvider,
                    eventTracker,
                    rewardedAdManager
                )
            }
            62 -> {
                val savedStateHandle = factory.savedStateHandle
                // PaywallArguments wraps the factory's saved-state handle.
                PaywallArguments(savedStateHandle)
            }
            63 -> {
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val context = app.contextModule.context
                // getSystemService with the name clipboard returns an untyped service object,
                // which is then cast to ClipboardManager.
                val systemService = context.getSystemService("clipboard")
                // The cast throws if the service is of another type. A null result also fails this
                // cast, because the target type is non-null.
                val manager = systemService as ClipboardManager
                Preconditions.checkNotNull(manager)
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                // ClipboardHelper gets analytics, the clipboard manager and the error sink, in
                // that order.
                ClipboardHelper(analyticsProvider, manager, errorMessageSink)
            }
            64 -> {
                val localBoostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                val boostRepository = app.boostRepository()
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                // homeTaskConfig() is the same component helper that HomeViewModel in id 35
                // receives. Here it is the last argument.
                val homeTaskConfig = app.homeTaskConfig()
                HomeBoostViewModel(
                    localBoostStateProvider,
                    boostRepository,
                    errorMessageSink,
                    homeTaskConfig
                )
            }
            65 -> {
                // purchaseBundle() is a component helper used only by this recipe, and it becomes
                // EvmeZaViewModel's first argument.
                val purchaseBundle = app.purchaseBundle()
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                EvmeZaViewModel(
                    purchaseBundle,
                    analyticsProvider,
                    errorMessageSink,
                    premiumHandler
                )
            }
            66 -> {
                val application = com.bumptech.glide.c_2.y(app.contextModule.context)
                // WebEditorArguments comes from the factory provider, built by id 67.
                val webEditorArguments = factory.webEditorArguments.get() as WebEditorArguments
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val mainDispatcher = DispatcherRegistry.main
                Preconditions.checkNotNull(mainDispatcher)
                val saveBundle = factory.saveBundle()
                val storageProvider = factory.storageProvider()
                // The file validator from app is passed seventh, just before the error sink.
                val fileValidator = app.fileValidator.get() as FileValidator
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                WebEditorViewModel(
                    application,
                    webEditorArguments,
                    ioDispatcher,
                    mainDispatcher,
                    saveBundle,
                    storageProvider,
                    fileValidator,
                    errorMessageSink
                )
            }
            67 -> {
                val savedStateHandle = factory.savedStateHandle
                // WebEditorArguments wraps the saved-state handle.
                WebEditorArguments(savedStateHandle)
            }
            68 -> {
                val preferences = factory.appModule.sharedPreferences.get() as SharedPreferences
                // The preference value passed to SettingsRepository is built through w_2 from the
                // shared preferences and the constant 1, unlike the 8 used in ids 46 and 80.
                val preferenceValue = w_2(preferences, 1)
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                // SettingsArguments comes from the factory provider, built by id 69. It is taken
                // by a repository here rather than by a view model.
                val settingsArguments = factory.settingsArguments.get() as SettingsArguments
                val toastDispatcher = factory.toastDispatcher()
                SettingsRepository(preferenceValue, analyticsProvider, settingsArguments, toastDispatcher)
            }
            69 -> {
                val savedStateHandle = factory.savedStateHandle
                // SettingsArguments wraps the factory's saved-state handle.
                SettingsArguments(savedStateHandle)
            }
            70 -> {
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val imageEditorClient = app.imageEditorClient.get() as ImageEditorClient
                val toastDispatcher = factory.toastDispatcher()
                // WebSessionViewModel takes only the dispatcher, the image editor client and the
                // toast dispatcher from the module.
                WebSessionViewModel(ioDispatcher, imageEditorClient, toastDispatcher)
            }
            71 -> {
                val context = app.contextModule.context
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val buildSettings = app.buildSettings.get() as BuildSettings
                val tempFileManager = app.tempFileManager.get() as TempFileManager
                // app.checkBuildConfig() is called after the build settings and temp file manager
                // are read, and before the consent manager is fetched.
                app.checkBuildConfig()
                val buildType = BuildType.DEBUG
                val consentManager = app.consentManager.get() as ConsentManager
                val remoteConfigHelper = factory.appModule.remoteConfigHelper.get() as RemoteConfigHelper
                // RemoteSetting is built with the constant 0 and RemoteValueProvider with 7, each
                // over its own read of the remote config helper through factory.appModule.
                val remoteSetting = RemoteSetting(remoteConfigHelper, 0)
                val toastDispatcher = factory.toastDispatcher()
                val valueConfigHelper = factory.appModule.remoteConfigHelper.get() as RemoteConfigHelper
                val remoteValueProvider = RemoteValueProvider(valueConfigHelper, 7)
                val imageEditorClient = app.imageEditorClient.get() as ImageEditorClient
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val messagingClient = app.messagingClient()
                val userIdProvider = app.userIdProvider.get() as UserIdProvider
                val languageResolver = app.languageResolver.get() as LanguageResolver
                // SettingsViewModel takes fourteen arguments, with the two remote-config wrappers
                // seventh and ninth around the toast dispatcher.
                SettingsViewModel(
                    context,
                    ioDispatcher,
                    premiumHandler,
                    buildSettings,
                    tempFileManager,
                    consentManager,
                    remoteSetting,
                    toastDispatcher,
                    remoteValueProvider,
                    imageEditorClient,
                    analyticsProvider,
                    messagingClient,
                    userIdProvider,
                    languageResolver
                )
            }
            72 -> {
                // ShareArguments comes from the factory provider, built by id 73. Id 74 reads the
                // same provider for ShareScreenViewModel.
                val shareArguments = factory.shareArguments.get() as ShareArguments
                val mainRepository = app.mainRepository()
                val localBoostStateProvider = app.localBoostStateProvider.get() as LocalBoostStateProvider
                val previewRepository = app.previewRepository()
                // ShareViewModel takes four values, with the preview repository last, matching the
                // helper id 38 also uses.
                ShareViewModel(
                    shareArguments,
                    mainRepository,
                    localBoostStateProvider,
                    previewRepository
                )
            }
            73 -> {
                val savedStateHandle = factory.savedStateHandle
                // ShareArguments wraps the factory's saved-state handle.
                ShareArguments(savedStateHandle)
            }
            74 -> {
                val context = app.contextModule.context
                val shareArguments = factory.shareArguments.get() as ShareArguments
                val userGenderProvider = app.userGenderProvider.get() as UserGenderProvider
                val interstitialAdManager = app.interstitialAdManager.get() as InterstitialAdManager
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val imageExporter = factory.imageExporter.get() as ImageExporter
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val videoTransformationManager = app.videoTransformationManager.get() as VideoTransformationManager
                val storageProvider = factory.storageProvider()
                // ShareScreenViewModel takes eleven arguments, with ShareArguments second and the
                // storage provider last.
                ShareScreenViewModel(
                    context,
                    shareArguments,
                    userGenderProvider,
                    interstitialAdManager,
                    ioDispatcher,
                    premiumHandler,
                    imageExporter,
                    errorMessageSink,
                    analyticsProvider,
                    videoTransformationManager,
                    storageProvider
                )
            }
            75 -> {
                val application = com.bumptech.glide.c_2.y(app.contextModule.context)
                val savedStateHandle = factory.savedStateHandle
                val smoothArguments = factory.smoothArguments.get() as SmoothArguments
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val mainDispatcher = DispatcherRegistry.main
                Preconditions.checkNotNull(mainDispatcher)
                val saveBundle = factory.saveBundle()
                val storageProvider = factory.storageProvider()
                val context = factory.appModule.contextModule.context
                val imageLoader = factory.imageLoader()
                Preconditions.checkNotNull(mainDispatcher)
                // ImagePipeline is built from the appModule context, the image loader and the same
                // main dispatcher reference that SmoothViewModel also receives directly.
                val imagePipeline = ImagePipeline(context, imageLoader, mainDispatcher)
                // SmoothViewModel receives the pipeline as its eighth argument, after the usual
                // application, handle, arguments, dispatchers, save bundle and storage provider.
                SmoothViewModel(
                    application,
                    savedStateHandle,
                    smoothArguments,
                    ioDispatcher,
                    mainDispatcher,
                    saveBundle,
                    storageProvider,
                    imagePipeline
                )
            }
            76 -> {
                val savedStateHandle = factory.savedStateHandle
                // SmoothArguments wraps the factory's saved-state handle.
                SmoothArguments(savedStateHandle)
            }
            77 -> {
                val application = com.bumptech.glide.c_2.y(app.contextModule.context)
                val savedStateHandle = factory.savedStateHandle
                val denoiseArguments = factory.denoiseArguments.get() as DenoiseArguments
                val ioDispatcher = AppProviders.provideIoDispatcher()
                val mainDispatcher = DispatcherRegistry.main
                Preconditions.checkNotNull(mainDispatcher)
                val saveBundle = factory.saveBundle()
                val storageProvider = factory.storageProvider()
                val imageLoader = factory.imageLoader()
                Preconditions.checkNotNull(mainDispatcher)
                // DenoiseProcessor is built from the image loader and the main dispatcher. That
                // dispatcher reference also goes directly to DenoiseViewModel in fifth position.
                val denoiseProcessor = DenoiseProcessor(imageLoader, mainDispatcher)
                // The recipe has the same shape as id 75, with the processor in the last slot
                // where id 75 places its pipeline.
                DenoiseViewModel(
                    application,
                    savedStateHandle,
                    denoiseArguments,
                    ioDispatcher,
                    mainDispatcher,
                    saveBundle,
                    storageProvider,
                    denoiseProcessor
                )
            }
            78 -> {
                val savedStateHandle = factory.savedStateHandle
                // DenoiseArguments wraps the saved-state handle.
                DenoiseArguments(savedStateHandle)
            }
            79 -> {
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                // MessageViewModel depends only on the error sink, so it can be built without any
                // module state.
                MessageViewModel(errorMessageSink)
            }
            80 -> {
                val sharedBundle = app.sharedBundle()
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val imageExporter = factory.imageExporter.get() as ImageExporter
                val exportBundle = factory.exportBundle()
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                val preferences = factory.appModule.sharedPreferences.get() as SharedPreferences
                // As in id 46, the preference value is built through w_2 from the shared
                // preferences and the constant 8.
                val preferenceValue = w_2(preferences, 8)
                val componentPair = app.componentPair()
                // ExportViewModel takes seven arguments, with the export bundle fourth and the
                // component pair last.
                ExportViewModel(
                    sharedBundle,
                    premiumHandler,
                    imageExporter,
                    exportBundle,
                    errorMessageSink,
                    preferenceValue,
                    componentPair
                )
            }
            81 -> {
                val context = app.contextModule.context
                val mainDispatcher = DispatcherRegistry.main
                val workerDispatcher = WorkerPool.instance
                // The worker dispatcher from WorkerPool.instance goes through
                // Preconditions.checkNotNull and is VideoPlayerViewModel's second argument.
                Preconditions.checkNotNull(workerDispatcher)
                val mainRepository = app.mainRepository()
                val videoTransformationManager = app.videoTransformationManager.get() as VideoTransformationManager
                // VideoPlayerViewModel receives the raw handle rather than an Arguments wrapper.
                val savedStateHandle = factory.savedStateHandle
                val remoteValueProvider = factory.remoteValueProvider()
                VideoPlayerViewModel(
                    context,
                    workerDispatcher,
                    mainRepository,
                    videoTransformationManager,
                    savedStateHandle,
                    remoteValueProvider
                )
            }
            82 -> {
                val context = app.contextModule.context
                // UpscaleArguments comes from the factory provider, built by id 83.
                val upscaleArguments = factory.upscaleArguments.get() as UpscaleArguments
                val upscaleRepository = app.upscaleRepository()
                val appModule = factory.appModule
                val storageContext = appModule.contextModule.context
                val ioDispatcher = AppProviders.provideIoDispatcher()
                // Temporary original-image storage is wrapped with ScopedProvider.lazy, so it is
                // not resolved while this branch runs.
                val temporaryOriginalImagesStorage = ScopedProvider.lazy(appModule.temporaryOriginalImagesStorage)
                // TaskConfig starts empty and is filled with the context, the dispatcher and the
                // lazy storage in slots first to third. The slot a value occupies is its only
                // identity here.
                val taskConfig = TaskConfig()
                taskConfig.first = storageContext
                taskConfig.second = ioDispatcher
                taskConfig.third = temporaryOriginalImagesStorage
                // UpscaleViewModel gets the context, its arguments, the upscale repository and the
                // task config just filled.
                UpscaleViewModel(context, upscaleArguments, upscaleRepository, taskConfig)
            }
            83 -> {
                val savedStateHandle = factory.savedStateHandle
                // UpscaleArguments wraps the factory's saved-state handle.
                UpscaleArguments(savedStateHandle)
            }
            84 -> {
                // ConfirmArguments comes from the factory provider, built by id 85.
                val confirmArguments = factory.confirmArguments.get() as ConfirmArguments
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val photosDestinationFactory = app.photosDestinationFactory()
                val upscaleTransformationManager = app.upscaleTransformationManager.get() as UpscaleTransformationManager
                val upscaleRepository = app.upscaleRepository()
                // UpscaleConfirmViewModel takes five values. The upscale repository is the same
                // component helper that UpscaleViewModel receives.
                UpscaleConfirmViewModel(
                    confirmArguments,
                    premiumHandler,
                    photosDestinationFactory,
                    upscaleTransformationManager,
                    upscaleRepository
                )
            }
            85 -> {
                val savedStateHandle = factory.savedStateHandle
                // ConfirmArguments wraps the factory's saved-state handle.
                ConfirmArguments(savedStateHandle)
            }
            86 -> {
                val context = app.contextModule.context
                val appModule = factory.appModule
                // appModule and preferencesModule both hold factory.appModule. Reads through
                // preferencesModule supply every wrapper and pair built in this branch.
                val preferencesModule = factory.appModule
                val preferenceStore = appModule.preferenceStore.get() as PreferenceStore
                val preferenceEntry = PreferenceEntry(preferenceStore, 0)
                val errorMessageSink = app.errorMessageSink.get() as ErrorMessageSink
                val analyticsProvider = app.analyticsProvider.get() as AnalyticsProvider
                val buildSettings = app.buildSettings.get() as BuildSettings
                val preferences = preferencesModule.sharedPreferences.get() as SharedPreferences
                // Two SettingValue objects are built over the shared preferences with the
                // constants 3 and 15. They are the sixth and tenth constructor arguments, and only
                // that position keeps them apart.
                val firstSettingValue = SettingValue(preferences, 3)
                val fileEditor = app.fileEditor.get() as FileEditor
                val premiumHandler = app.premiumHandler.get() as PremiumHandler
                val rewardedAdManager = app.rewardedAdManager.get() as RewardedAdManager
                val secondPreferences = preferencesModule.sharedPreferences.get() as SharedPreferences
                val secondSettingValue = SettingValue(secondPreferences, 15)
                val upscaleCache = app.upscaleCache.get() as UpscaleCache
                val ageQuestionResolver = app.ageQuestionResolver.get() as AgeQuestionResolver
                val remoteConfigInitListener = app.remoteConfigInitListener.get() as RemoteConfigInitListener
                val userGenderProvider = app.userGenderProvider.get() as UserGenderProvider
                val firstConfigHelper = preferencesModule.remoteConfigHelper.get() as RemoteConfigHelper
                // Two RemoteValueProvider objects use the constants 1 and 0, over separate reads
                // of the remote config helper. They are passed consecutively as the fifteenth and
                // sixteenth arguments.
                val firstValueProvider = RemoteValueProvider(firstConfigHelper, 1)
                val secondConfigHelper = preferencesModule.remoteConfigHelper.get() as RemoteConfigHelper
                val secondValueProvider = RemoteValueProvider(secondConfigHelper, 0)
                val sessionAdManager = preferencesModule.rewardedAdManager.get() as RewardedAdManager
                val purchaseSession = preferencesModule.purchaseSession.get() as PurchaseSession
                // sessionPair combines the rewarded ad manager and the purchase session from
                // preferencesModule. The rewarded ad manager is also read from app for its own
                // parameter and a third time for adCallbacks.
                val sessionPair = ComponentPair(sessionAdManager, purchaseSession)
                val callbackAdManager = preferencesModule.rewardedAdManager.get() as RewardedAdManager
                val adCallbacks = CallbackSet(callbackAdManager)
                val trackerContext = preferencesModule.contextModule.context
                val pairEventTracker = preferencesModule.eventTracker.get() as EventTracker
                // trackerPair combines the module context with an event tracker from
                // preferencesModule. The event tracker read from app is passed separately as the
                // last argument.
                val trackerPair = ComponentPair(trackerContext, pairEventTracker)
                // StepConfig is built from the constant 12 on each call.
                val stepConfig = StepConfig(12)
                val eventTracker = app.eventTracker.get() as EventTracker
                // OnboardingViewModel takes twenty-one positional arguments, including two
                // SettingValues, two RemoteValueProviders and two ComponentPairs. Same-typed
                // values are matched to parameters only by their order in this call.
                OnboardingViewModel(
                    context,
                    preferenceEntry,
                    errorMessageSink,
                    analyticsProvider,
                    buildSettings,
                    firstSettingValue,
                    fileEditor,
                    premiumHandler,
                    rewardedAdManager,
                    secondSettingValue,
                    upscaleCache,
                    ageQuestionResolver,
                    remoteConfigInitListener,
                    userGenderProvider,
                    firstValueProvider,
                    secondValueProvider,
                    sessionPair,
                    adCallbacks,
                    trackerPair,
                    stepConfig,
                    eventTracker
                )
            }
            else -> throw AssertionError(index)
        }
    }
}
