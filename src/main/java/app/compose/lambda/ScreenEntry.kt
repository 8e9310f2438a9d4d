package app.compose.lambda

import ads.ComposableAdManager as AdPresenter
import ai.avatars.couple.CoupleSelectionViewModel
import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.navigation.args.NavControllerHolder as ActivityLauncher
import app.activity.RequestContract
import app.activity.ResultLauncher
import app.activity.ResultLaunchers
import app.ads.holder.AdManagerProvider
import premium.viewmodel.PremiumViewModel as AdsStateHolder
import app.analytics.ScreenTracking
import app.billing6.ProductUiInfoModel
import app.compose.actions.InitialValue
import app.compose.actions.ResultCallback
import app.compose.actions.StateSetter
import app.compose.anim.AnimationSpecs
import app.compose.anim.Transitions
import app.compose.anim.VisibilityAnimations
import app.compose.callbacks.ForwardingCallback
import app.compose.callbacks.StateAction
import app.compose.content.PaywallLoadingContent
import app.compose.core.ComposeRenderer
import app.compose.core.CoupleSelectionScreen
import app.compose.core.ProgressOverlays
import app.compose.ext.AnimationViews
import app.compose.ext.ComposeExtensions
import app.compose.ext.LayoutModifiers
import app.compose.ext.ModifierExtensions
import app.compose.lambdas.ComposableLambdas
import app.compose.providers.ValueProvider
import app.compose.runtime.ComposerGroups
import app.compose.runtime.EmptySlot
import app.compose.runtime.MutableValue
import app.compose.runtime.ObservableValue
import app.compose.runtime.Slots
import app.compose.runtime.StateFactories
import app.compose.runtime.UiComposer
import app.dispatch.composer.end
import app.compose.ui.UiHelpers
import app.config.flags.PaywallVariant
import paywallconfig.PaywallVariantConfig as RemoteValue
import app.dailylimit.DailyLimitAction
import app.errors.UnexpectedVariantException
import app.export.ExportAction
import app.export.ExportActionsViewModel
import app.flow.FlowStates
import app.flow.ObservableFlow
import app.images.ImageSource
import app.images.PreviewImage
import app.lottie.AnimationComposition
import app.lottie.AnimationProgress
import app.lottie.CompositionResult
import app.lottie.RawResSpec
import app.navargs.NavArgs
import app.navargs.OnPhotoExportedArguments
import app.navargs.SavedStateHandleArgumentsAlt
import app.state.NavBackStackEntryHolder
import app.navigation.entry.ComposerNavEntry as NavEntry
import app.navigation.Navigation
import app.navigation.NavigationController
import app.navigation.actions.ControllerAction
import app.navigation.args.NavControllerHolder
import app.navigation.destination.DestinationSpec
import app.navigation.destination.EnhancedDestination
import app.navigation.destination.NavigationDestination
import app.navigation.restoration.RestorationDirections
import app.avatars.nav.TalneRixNavigator
import app.network.ConnectionType
import app.network.NetworkUtils
import app.paywall.AnimationProgressEffect
import app.paywall.PaywallAnalyticsEffect
import app.paywall.PaywallCloseHandler
import app.paywall.PaywallLinkAction
import app.paywall.PaywallPurchaseAction
import app.paywall.PaywallStartEffect
import app.paywall.PaywallStateFactory
import app.paywall.PurchaseEntryEffect
import app.paywall.RetryClickedEffect
import app.paywall.VariantEffect
import app.paywall.screens.PaywallScreens
import app.photo.Analytics
import app.photo.ComposeUtils
import app.quanovel.QuanoVelViewModel
import app.quanovel.screen.QuanoVelScreen
import app.quanovel.screen.PickedImagesEffect
import app.quanovel.screen.ResetEffect
import app.pickers.PickResultCallback
import app.pricing.PurchaseDirections
import app.purchase.PurchaseStarter
import app.purchaseflow.PurchaseClickAction
import app.toast.Toaster
import app.ui.util.MiscUtils
import app.util2.DialogState
import app.viewmodel.DelegatingViewModelFactory
import app.viewmodel.LocalOwners
import app.viewmodel.ViewModelResolver
import navigation.purchase.PurchaseSubscriptionNavGraph
import analytics.AnalyticsViewModel as PremiumViewModel
import purchase.PurchaseViewModel

/**
 * One nav entry class serving three screens, chosen by kind: 0 is couple selection, 1 is the
 * purchase paywall, 2 is photo export. The meaning of directions and adManager depends on kind, so
 * every cast of them must match the kind that set them.
 */
class ScreenEntry : NavEntry {
    /**
     * Set only by the constructors, to 0, 1 or 2. It selects both the destination cast and the
     * branch in showContent.
     */
    @JvmField
    val kind: Int

    @JvmField
    val destination: NavigationDestination

    /**
     * Holds an TalneRixNavigator for kind 0, PurchaseDirections for kind 1 and
     * RestorationDirections for kind 2. onContinueClicked casts it to TalneRixNavigator, so it
     * may only be called for kind 0 entries.
     */
    @JvmField
    val directions: Any

    /**
     * For kind 0 this holds a Toaster, not an AdManagerProvider. Only kinds 1 and 2 cast it to
     * AdManagerProvider, and doing so on a kind 0 entry would throw ClassCastException.
     */
    @JvmField
    val adManager: Any

    /**
     * Kinds 0 and 2 are both built from an EnhancedDestination, so they share a cast. Each
     * constructor sets kind together with the matching destination type, so a cast here fails only
     * if kind and destination are set some other way.
     */
    override fun getDestination(): DestinationSpec =
        when (kind) {
            0 -> destination as EnhancedDestination
            1 -> destination as PurchaseSubscriptionNavGraph
            else -> destination as EnhancedDestination
        }

    /**
     * Couple selection entry (kind 0).
     */
    constructor(
        navigationDestination: EnhancedDestination,
        talneRixDirections: TalneRixNavigator,
        toaster: Toaster,
    ) {
        kind = 0
        destination = navigationDestination
        directions = talneRixDirections
        adManager = toaster
    }

    /**
     * Each branch opens one replace group on entry and closes it with end(false) at the very end.
     * Every startReplaceGroup or startReplaceableGroup inside must be paired with end(false) on
     * the same path, or the groups stop lining up across recompositions.
     */
    override fun showContent(
        currentNavEntry: DialogState,
        controller: NavigationController,
        composer: UiComposer,
        changed: Int,
    ) {
        when (this.kind) {
            0 -> {
                composer.startReplaceGroup(828276772)
                val context = composer.consume(LocalContext) as Context
                composer.startReplaceableGroup(1890788296)
                // Throws IllegalStateException when no ViewModelStoreOwner is available in
                // composition, so this screen cannot be shown outside an owner scope.
                val owner: ViewModelStoreOwner = LocalOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory: DelegatingViewModelFactory = ComposeUtils.rememberFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners that do not supply default creation extras get CreationExtras.Empty
                // instead.
                val extras: CreationExtras =
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val resolved: ViewModel =
                    ViewModelResolver.resolve(CoupleSelectionViewModel::class.java, owner, factory, extras, composer)
                // Two end calls close the two replaceable groups opened around the owner lookup
                // and the resolve.
                composer.end(false)
                composer.end(false)
                val viewModel = resolved as CoupleSelectionViewModel
                composer.startReplaceGroup(1857870280)
                // Slots.EMPTY means nothing has been stored yet. The holder is built from the
                // controller on first composition only, and no key is checked, so a later
                // controller is not picked up.
                var rememberedHolder = composer.rememberedValue()
                val empty: EmptySlot = Slots.EMPTY
                if (rememberedHolder === empty) {
                    rememberedHolder = NavControllerHolder(controller)
                    composer.updateRememberedValue(rememberedHolder)
                }
                val navigator = rememberedHolder as NavControllerHolder
                // nextGroup moves on to the next group with its own key; Analytics is also built
                // once, from the first controller.
                var rememberedAnalytics = ComposerGroups.nextGroup(composer, false, 1857873194)
                if (rememberedAnalytics === empty) {
                    rememberedAnalytics = Analytics(controller)
                    composer.updateRememberedValue(rememberedAnalytics)
                }
                val analytics = rememberedAnalytics as Analytics
                composer.end(false)
                val title: ObservableValue = FlowStates.collect(viewModel.title, composer)
                val firstPhoto: MutableValue = FlowStates.collect(viewModel.firstPhotoUri, composer)
                val secondPhoto: MutableValue = FlowStates.collect(viewModel.secondPhotoUri, composer)
                // Picker result read from the saved state of the current entry. It is null until a
                // list has been delivered.
                val selectedImages: MutableValue = FlowStates.collect(
                    ComposeExtensions.savedResult(currentNavEntry, "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST", null),
                    composer,
                )
                // The continue flag defaults to false until that result key is written.
                val continueClicked: MutableValue = FlowStates.collect(
                    ComposeExtensions.savedResult(currentNavEntry, "ArgumentsFromPhotoExamples_CONTINUE_CLICKED", false),
                    composer,
                )
                composer.startReplaceGroup(1857898552)
                // Starts out true and keeps its value across recompositions. onContinueClicked and
                // PickResultCallback both write to it.
                var rememberedChecked = composer.rememberedValue()
                if (rememberedChecked === empty) {
                    rememberedChecked = StateFactories.mutableStateOf(true)
                    composer.updateRememberedValue(rememberedChecked)
                }
                val checked = rememberedChecked as MutableValue
                composer.end(false)
                val contract = RequestContract(1)
                composer.startReplaceGroup(1857903861)
                // The result callback is rebuilt when the context or view model instance changes,
                // so the launcher never calls into a stale pair.
                val resultChanged = composer.changedInstance(context) or composer.changedInstance(viewModel)
                var rememberedResult = composer.rememberedValue()
                if (resultChanged || rememberedResult === empty) {
                    rememberedResult = PickResultCallback(context, viewModel, checked, 1)
                    composer.updateRememberedValue(rememberedResult)
                }
                val onResult = rememberedResult as Function1<*, *>
                composer.end(false)
                val launcher: ResultLauncher = ResultLaunchers.rememberLauncher(contract, onResult, composer, 0)
                val images = selectedImages.value as List<*>?
                composer.startReplaceGroup(1857933433)
                // changed(selectedImages) compares the state holder, not the list inside it.
                val imagesChanged = composer.changed(selectedImages) or composer.changedInstance(viewModel)
                var rememberedImagesEffect = composer.rememberedValue()
                if (imagesChanged || rememberedImagesEffect === empty) {
                    rememberedImagesEffect = SelectedImagesEffect(selectedImages, navigator, viewModel, checked, null)
                    composer.updateRememberedValue(rememberedImagesEffect)
                }
                val imagesEffect = rememberedImagesEffect as Function2<*, *, *>
                composer.end(false)
                // Keyed on the list value: a new or different list restarts SelectedImagesEffect,
                // and null is a key of its own.
                StateFactories.launchedEffect(composer, images, imagesEffect)
                val continueValue = continueClicked.value as Boolean?
                composer.startReplaceGroup(1857946505)
                // Rebuilt when this entry instance changes, because ContinueClickedEffect holds
                // this.
                val continueChanged = composer.changed(continueClicked) or composer.changedInstance(this)
                var rememberedContinueEffect = composer.rememberedValue()
                if (continueChanged || rememberedContinueEffect === empty) {
                    rememberedContinueEffect = ContinueClickedEffect(this, analytics, continueClicked, null)
                    composer.updateRememberedValue(rememberedContinueEffect)
                }
                val continueEffect = rememberedContinueEffect as Function2<*, *, *>
                composer.end(false)
                // Restarts each time the continue flag changes value, including a change back to
                // false.
                StateFactories.launchedEffect(composer, continueValue, continueEffect)
                // A photo that is still null is passed as a null source rather than wrapped.
                val titleValue = title.value as String?
                val firstUri = firstPhoto.value as Uri?
                val firstSource = if (firstUri != null) ImageSource(firstUri) else null
                val secondUri = secondPhoto.value as Uri?
                val secondSource = if (secondUri != null) ImageSource(secondUri) else null
                composer.startReplaceGroup(1857961649)
                // Any of these seven inputs changing rebuilds the action callback. firstPhoto and
                // secondPhoto are compared as state holders.
                val actionChanged = composer.changedInstance(controller) or composer.changedInstance(viewModel) or
                    composer.changedInstance(this) or composer.changedInstance(context) or
                    composer.changedInstance(launcher) or composer.changed(firstPhoto) or composer.changed(secondPhoto)
                var rememberedAction = composer.rememberedValue()
                if (actionChanged || rememberedAction === empty) {
                    val callback = ScreenActionCallback(
                        controller, viewModel, this, context, launcher, checked, firstPhoto, secondPhoto,
                    )
                    composer.updateRememberedValue(callback)
                    rememberedAction = callback
                }
                val onAction = rememberedAction as Function1<*, *>
                composer.end(false)
                // Passing 0 as the flag argument gives no stability hints for these arguments.
                CoupleSelectionScreen.Content(titleValue, firstSource, secondSource, onAction, composer, 0)
                composer.end(false)
            }
            // Kind 1 is rendered separately in renderContent.
            1 -> renderContent(currentNavEntry, controller, composer, changed)
            else -> {
                // Export screen (kind 2, and any other kind that is not 0 or 1).
                composer.startReplaceGroup(-1488756616)
                // Throws ClassCastException unless this entry was built with an AdManagerProvider.
                val provided: Any = (this.adManager as AdManagerProvider).get()
                val adPresenter = provided as AdPresenter
                val context: Context = MiscUtils.currentContext(composer)
                composer.startReplaceableGroup(1890788296)
                // Each view model gets its own owner lookup and group pair, and each throws the
                // same way if no owner is present.
                val exportOwner: ViewModelStoreOwner = LocalOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val exportFactory: DelegatingViewModelFactory = ComposeUtils.rememberFactory(exportOwner, composer)
                composer.startReplaceableGroup(1729797275)
                val exportExtras: CreationExtras =
                    if (exportOwner is HasDefaultViewModelProviderFactory) exportOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                val exportResolved: ViewModel = ViewModelResolver.resolve(
                    QuanoVelViewModel::class.java, exportOwner, exportFactory, exportExtras, composer,
                )
                composer.end(false)
                composer.end(false)
                val exportViewModel = exportResolved as QuanoVelViewModel
                // ExportActionsViewModel is resolved from the same owner as QuanoVelViewModel.
                composer.startReplaceableGroup(1890788296)
                val actionsOwner: ViewModelStoreOwner = LocalOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val actionsFactory: DelegatingViewModelFactory = ComposeUtils.rememberFactory(actionsOwner, composer)
                composer.startReplaceableGroup(1729797275)
                val actionsExtras: CreationExtras =
                    if (actionsOwner is HasDefaultViewModelProviderFactory) actionsOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                val actionsResolved: ViewModel = ViewModelResolver.resolve(
                    ExportActionsViewModel::class.java, actionsOwner, actionsFactory, actionsExtras, composer,
                )
                composer.end(false)
                composer.end(false)
                val exportActions = actionsResolved as ExportActionsViewModel
                composer.startReplaceableGroup(1890788296)
                val premiumOwner: ViewModelStoreOwner = LocalOwners.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val premiumFactory: DelegatingViewModelFactory = ComposeUtils.rememberFactory(premiumOwner, composer)
                composer.startReplaceableGroup(1729797275)
                val premiumExtras: CreationExtras =
                    if (premiumOwner is HasDefaultViewModelProviderFactory) premiumOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                val premiumResolved: ViewModel = ViewModelResolver.resolve(
                    PremiumViewModel::class.java, premiumOwner, premiumFactory, premiumExtras, composer,
                )
                composer.end(false)
                composer.end(false)
                val premiumViewModel = premiumResolved as PremiumViewModel
                // The arguments are bound to the first currentNavEntry only; later entries do not
                // replace them.
                composer.startReplaceGroup(-1965648903)
                var rememberedArgs = composer.rememberedValue()
                val empty: EmptySlot = Slots.EMPTY
                if (rememberedArgs === empty) {
                    rememberedArgs = OnPhotoExportedArguments(currentNavEntry)
                    composer.updateRememberedValue(rememberedArgs)
                }
                val args = rememberedArgs as OnPhotoExportedArguments
                var rememberedHolder = ComposerGroups.nextGroup(composer, false, -1965645652)
                if (rememberedHolder === empty) {
                    rememberedHolder = NavControllerHolder(controller)
                    composer.updateRememberedValue(rememberedHolder)
                }
                val holder = rememberedHolder as NavControllerHolder
                // Visibility starts out true; ResetEffect receives this state.
                var rememberedVisible = ComposerGroups.nextGroup(composer, false, -1965642948)
                if (rememberedVisible === empty) {
                    rememberedVisible = StateFactories.mutableStateOf(true)
                    composer.updateRememberedValue(rememberedVisible)
                }
                val visibleState = rememberedVisible as MutableValue
                composer.end(false)
                val previewState: ObservableValue = FlowStates.collect(exportViewModel.previewImage, composer)
                val selectedImages: MutableValue = FlowStates.collect(
                    ComposeExtensions.savedResult(currentNavEntry, "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST", null),
                    composer,
                )
                val contract = RequestContract(1)
                composer.startReplaceGroup(-1965628657)
                val contextChanged = composer.changedInstance(context)
                // Compose $changed bits for this receiver
                val changedFlags = (changed and 0x380) xor 0x180
                // Decides whether this entry counts as changed, from the bits under 0x380 in
                // changed. Example: 0x100 gives 0x100 xor 0x180 = 0x080 = 128, so the first test
                // fails, but 0x100 and 0x180 = 256, so it counts as changed. 0x180 and 0x080 give
                // 0 and 256; neither is above 256 nor equal to 256 after the mask, so it counts as
                // unchanged. Any other pattern, such as 0 (giving 384) or 0x200 (giving 896),
                // falls back to changedInstance(this).
                val thisChanged = (changedFlags > 256 && composer.changedInstance(this)) || (changed and 0x180) == 256
                val resultChanged = thisChanged or contextChanged
                var rememberedResult = composer.rememberedValue()
                if (resultChanged || rememberedResult === empty) {
                    rememberedResult = ResultCallback(17, context, this)
                    composer.updateRememberedValue(rememberedResult)
                }
                val onResult = rememberedResult as Function1<*, *>
                composer.end(false)
                val launcher: ResultLauncher = ResultLaunchers.rememberLauncher(contract, onResult, composer, 0)
                // Null when the argument is missing.
                val transformationType: String? = NavArgs.stringArg(args, "transformationType")
                // The screen_variant value is fixed; a missing feature argument is reported as an
                // empty string.
                ScreenTracking.trackScreen(
                    premiumViewModel,
                    "share_screen",
                    mapOf("feature" to (transformationType ?: ""), "screen_variant" to "old"),
                    composer,
                    56,
                    0,
                )
                // The flag word moves bits 4-6 of changed down to bits 1-3 and ORs in fixed bits.
                // Example: changed = 0x30 gives 0x30 shr 3 = 0x6, and 0x6 or 0x8db0 = 0x8db6.
                adPresenter.showAd(
                    controller,
                    "ads_saved_share_start",
                    "ads_saved_share_dismiss",
                    "ads_saved_share_fail",
                    composer,
                    ((changed shr 3) and 0xe) or 0x8db0,
                    0,
                )
                // Rebuilt only when the controller instance changes. The same onBack goes to both
                // the action callback and the system back handler.
                composer.startReplaceGroup(-1965598442)
                val controllerChanged = composer.changedInstance(controller)
                var rememberedBack = composer.rememberedValue()
                if (controllerChanged || rememberedBack === empty) {
                    rememberedBack = ControllerAction(8, controller)
                    composer.updateRememberedValue(rememberedBack)
                }
                val onBack = rememberedBack as Function0<*>
                composer.end(false)
                composer.startReplaceGroup(-1965596630)
                // changed(exportViewModel) is used here, while the other view models go through
                // changedInstance.
                val exportChanged = composer.changed(exportViewModel) or composer.changedInstance(adPresenter) or
                    composer.changedInstance(context) or
                    ((changedFlags > 256 && composer.changedInstance(this)) || (changed and 0x180) == 256)
                var rememberedExport = composer.rememberedValue()
                if (exportChanged || rememberedExport === empty) {
                    rememberedExport = ExportAction(exportViewModel, adPresenter, context, this, 6)
                    composer.updateRememberedValue(rememberedExport)
                }
                val onExport = rememberedExport as Function0<*>
                composer.end(false)
                val images = selectedImages.value as List<*>?
                composer.startReplaceGroup(-1965586305)
                // The effect holds currentNavEntry, holder and this, so a change to the entry or
                // to this rebuilds it.
                val imagesChanged = composer.changed(selectedImages) or composer.changedInstance(currentNavEntry)
                val thisChangedAgain = (changedFlags > 256 && composer.changedInstance(this)) || (changed and 0x180) == 256
                val imagesEffectChanged = thisChangedAgain or imagesChanged
                var rememberedImagesEffect = composer.rememberedValue()
                if (imagesEffectChanged || rememberedImagesEffect === empty) {
                    val effect = PickedImagesEffect(selectedImages, currentNavEntry, holder, this, null)
                    composer.updateRememberedValue(effect)
                    rememberedImagesEffect = effect
                }
                val imagesEffect = rememberedImagesEffect as Function2<*, *, *>
                composer.end(false)
                // Keyed on the picked list value, so each new list restarts PickedImagesEffect.
                StateFactories.launchedEffect(composer, images, imagesEffect)
                composer.startReplaceGroup(-1965572226)
                var rememberedReset = composer.rememberedValue()
                // Built once and never rebuilt, since visibleState itself is remembered without
                // keys.
                if (rememberedReset === empty) {
                    rememberedReset = ResetEffect(visibleState, null)
                    composer.updateRememberedValue(rememberedReset)
                }
                val resetEffect = rememberedReset as Function2<*, *, *>
                composer.end(false)
                // A Unit key runs ResetEffect once each time this branch enters composition.
                StateFactories.launchedEffect(composer, Unit, resetEffect)
                // ImageSource is built even when no preview has arrived yet, in which case it
                // wraps null.
                val preview = previewState.value as PreviewImage?
                val imageSource = ImageSource(preview)
                val exportArguments: SavedStateHandleArgumentsAlt = exportViewModel.arguments
                // Exact, case-sensitive match. A null argument gives false.
                val isEnhance = Navigation.argument(exportArguments, "transformationType") == "ENHANCE"
                val visible = visibleState.value as Boolean
                composer.startReplaceGroup(-1965557886)
                // The action callback is rebuilt when any of the eight listed inputs changes or
                // this entry changes.
                val actionChanged = composer.changedInstance(premiumViewModel) or composer.changed(onBack) or
                    composer.changed(onExport) or composer.changedInstance(context) or
                    ((changedFlags > 256 && composer.changedInstance(this)) || (changed and 0x180) == 256) or
                    composer.changedInstance(launcher) or composer.changedInstance(exportActions)
                var rememberedAction = composer.rememberedValue()
                if (actionChanged || rememberedAction === empty) {
                    val callback = ScreenActionCallback(
                        premiumViewModel, onBack, onExport, context, this, launcher, args, exportActions,
                    )
                    composer.updateRememberedValue(callback)
                    rememberedAction = callback
                }
                val onAction = rememberedAction as Function1<*, *>
                composer.end(false)
                QuanoVelScreen.Content(imageSource, isEnhance, visible, onAction, composer, 0)
                // With false passed first, system back runs the same onBack as the on-screen back
                // action.
                UiHelpers.backHandler(false, onBack, composer, 0, 1)
                composer.end(false)
            }
        }
    }

    /**
     * Photo export entry (kind 2). It is rendered by the else branch of showContent.
     */
    constructor(
        navigationDestination: EnhancedDestination,
        restorationDirections: RestorationDirections,
        composableAdManager: AdManagerProvider,
    ) {
        kind = 2
        destination = navigationDestination
        directions = restorationDirections
        adManager = composableAdManager
    }

    /**
     * Purchase paywall entry (kind 1). It is rendered by renderContent.
     */
    constructor(
        navigationDestination: PurchaseSubscriptionNavGraph,
        purchaseDirections: PurchaseDirections,
        composableAdManager: AdManagerProvider,
    ) {
        kind = 1
        destination = navigationDestination
        directions = purchaseDirections
        adManager = composableAdManager
    }

    /**
     * Purchase paywall. While the loading overlay is up, the paywall body is skipped entirely, and
     * one close handler backs the close button, the finished loading animation and system back.
     */
    private fun renderContent(
        currentNavEntry: DialogState,
        controller: NavigationController,
        composer: UiComposer,
        changed: Int,
    ) {
        composer.startReplaceGroup(1034183285)
        // Throws ClassCastException unless this entry holds an AdManagerProvider.
        val provided: Any = (this.adManager as AdManagerProvider).get()
        val adPresenter = provided as AdPresenter
        val context: Context = MiscUtils.currentContext(composer)
        // Both holders are fixed to the first currentNavEntry and controller, with no keys.
        composer.startReplaceGroup(-2127900605)
        var rememberedEntry = composer.rememberedValue()
        val empty: EmptySlot = Slots.EMPTY
        if (rememberedEntry === empty) {
            rememberedEntry = NavBackStackEntryHolder(currentNavEntry)
            composer.updateRememberedValue(rememberedEntry)
        }
        val entryHolder = rememberedEntry as NavBackStackEntryHolder
        var rememberedLauncher = ComposerGroups.nextGroup(composer, false, -2127897211)
        if (rememberedLauncher === empty) {
            rememberedLauncher = ActivityLauncher(controller)
            composer.updateRememberedValue(rememberedLauncher)
        }
        val activityLauncher = rememberedLauncher as ActivityLauncher
        composer.end(false)
        // Three view models are resolved, each through its own owner lookup. Each throws
        // IllegalStateException when no owner is present.
        composer.startReplaceableGroup(1890788296)
        val purchaseOwner: ViewModelStoreOwner = LocalOwners.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val purchaseFactory: DelegatingViewModelFactory = ComposeUtils.rememberFactory(purchaseOwner, composer)
        composer.startReplaceableGroup(1729797275)
        val purchaseExtras: CreationExtras =
            if (purchaseOwner is HasDefaultViewModelProviderFactory) purchaseOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        val purchaseResolved: ViewModel = ViewModelResolver.resolve(
            PurchaseViewModel::class.java, purchaseOwner, purchaseFactory, purchaseExtras, composer,
        )
        composer.end(false)
        composer.end(false)
        val purchaseViewModel = purchaseResolved as PurchaseViewModel
        composer.startReplaceableGroup(1890788296)
        val premiumOwner: ViewModelStoreOwner = LocalOwners.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val premiumFactory: DelegatingViewModelFactory = ComposeUtils.rememberFactory(premiumOwner, composer)
        composer.startReplaceableGroup(1729797275)
        val premiumExtras: CreationExtras =
            if (premiumOwner is HasDefaultViewModelProviderFactory) premiumOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        val premiumResolved: ViewModel = ViewModelResolver.resolve(
            PremiumViewModel::class.java, premiumOwner, premiumFactory, premiumExtras, composer,
        )
        composer.end(false)
        composer.end(false)
        val premiumViewModel = premiumResolved as PremiumViewModel
        composer.startReplaceableGroup(1890788296)
        val adsOwner: ViewModelStoreOwner = LocalOwners.current(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val adsFactory: DelegatingViewModelFactory = ComposeUtils.rememberFactory(adsOwner, composer)
        composer.startReplaceableGroup(1729797275)
        val adsExtras: CreationExtras =
            if (adsOwner is HasDefaultViewModelProviderFactory) adsOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        val adsResolved: ViewModel = ViewModelResolver.resolve(
            AdsStateHolder::class.java, adsOwner, adsFactory, adsExtras, composer,
        )
        composer.end(false)
        composer.end(false)
        val adsState = adsResolved as AdsStateHolder
        val mainProduct: ObservableValue = FlowStates.collect(purchaseViewModel.mainProduct, composer)
        val trialProduct: MutableValue = FlowStates.collect(purchaseViewModel.trialProduct, composer)
        val dailyLimitProduct: ObservableValue = FlowStates.collect(purchaseViewModel.dailyLimitProduct, composer)
        val processing: ObservableValue = FlowStates.collect(purchaseViewModel.isProcessing, composer)
        composer.startReplaceGroup(-2127871548)
        // Derived from trialProduct and created once. Its value follows trialProduct.
        var rememberedTrialAvailable = composer.rememberedValue()
        if (rememberedTrialAvailable === empty) {
            rememberedTrialAvailable = StateFactories.derivedStateOf(StateAction(trialProduct, 12))
            composer.updateRememberedValue(rememberedTrialAvailable)
        }
        val trialAvailable = rememberedTrialAvailable as ObservableValue
        composer.end(false)
        composer.startReplaceGroup(-2127867438)
        var rememberedTrialInit = composer.rememberedValue()
        if (rememberedTrialInit === empty) {
            rememberedTrialInit = InitialValue(27)
            composer.updateRememberedValue(rememberedTrialInit)
        }
        val trialInit = rememberedTrialInit as Function0<*>
        composer.end(false)
        // No inputs are given to rememberSaveable, so the stored value is never reset by a key
        // change.
        val trialSelected = ComposeRenderer.rememberSaveable(arrayOf<Any>(), null, trialInit, composer, 3072, 6) as MutableValue
        composer.startReplaceGroup(-2127865118)
        var rememberedExpanded = composer.rememberedValue()
        // Read on every composition, but it only affects the starting value below.
        val paywallVariant: RemoteValue = purchaseViewModel.paywallVariant
        if (rememberedExpanded === empty) {
            // Expanded starts out true only when the variant is VARIANT_B at first composition.
            // After that, only VariantEffect and the setters change it.
            rememberedExpanded = StateFactories.mutableStateOf(paywallVariant.get() as PaywallVariant == PaywallVariant.VARIANT_B)
            composer.updateRememberedValue(rememberedExpanded)
        }
        val expandedState = rememberedExpanded as MutableValue
        var rememberedSheet = ComposerGroups.nextGroup(composer, false, -2127859204)
        if (rememberedSheet === empty) {
            // The plan selection sheet starts out hidden.
            rememberedSheet = StateFactories.mutableStateOf(false)
            composer.updateRememberedValue(rememberedSheet)
        }
        val sheetState = rememberedSheet as MutableValue
        composer.end(false)
        composer.startReplaceGroup(-2127856237)
        var rememberedEntryInit = composer.rememberedValue()
        if (rememberedEntryInit === empty) {
            rememberedEntryInit = InitialValue(28)
            composer.updateRememberedValue(rememberedEntryInit)
        }
        val entryInit = rememberedEntryInit as Function0<*>
        composer.end(false)
        val entryHandled = ComposeRenderer.rememberSaveable(arrayOf<Any>(), null, entryInit, composer, 3072, 6) as MutableValue
        composer.startReplaceGroup(-2127853549)
        var rememberedLoadingInit = composer.rememberedValue()
        if (rememberedLoadingInit === empty) {
            rememberedLoadingInit = InitialValue(29)
            composer.updateRememberedValue(rememberedLoadingInit)
        }
        val loadingInit = rememberedLoadingInit as Function0<*>
        composer.end(false)
        // While this is true, the paywall body below is skipped and only the faded loading content
        // is shown.
        val loadingVisible = ComposeRenderer.rememberSaveable(arrayOf<Any>(), null, loadingInit, composer, 3072, 6) as MutableValue
        composer.startReplaceGroup(-2127850989)
        var rememberedCloseInit = composer.rememberedValue()
        if (rememberedCloseInit === empty) {
            // Initial value for closeVisible; PaywallStartEffect writes to it.
            rememberedCloseInit = PaywallStateFactory(0)
            composer.updateRememberedValue(rememberedCloseInit)
        }
        val closeInit = rememberedCloseInit as Function0<*>
        composer.end(false)
        val closeVisible = ComposeRenderer.rememberSaveable(arrayOf<Any>(), null, closeInit, composer, 3072, 6) as MutableValue
        val loadingFlow: ObservableFlow = adsState.loadingState
        // Both flows are read as false until they emit.
        val loadingValue: ObservableValue = StateFactories.collectAsState(loadingFlow, false, null, composer, 48, 2)
        val compactLoadingValue: ObservableValue =
            StateFactories.collectAsState(adsState.compactLoadingState, false, null, composer, 48, 2)
        val compactLayout = purchaseViewModel.isCompactLayout
        // Compact layouts follow compactLoadingState and others follow loadingState. Only the
        // chosen one drives the animation, the close handler and the overlay.
        val adLoading = if (compactLayout) compactLoadingValue.value as Boolean else loadingValue.value as Boolean
        val composition: CompositionResult = MiscUtils.rememberComposition(RawResSpec(2131886092), composer)
        // Plays while adLoading is true.
        val progress: AnimationProgress = ComposeExtensions.animateComposition(
            composition.value as AnimationComposition?, adLoading, false, 1, composer, 696,
        )
        // Defaults to false until the retry result key is set.
        val retryClicked: MutableValue = FlowStates.collect(
            ComposeExtensions.savedResult(currentNavEntry, "ArgumentsFromRetry_CLICKED_RETRY", false),
            composer,
        )
        // Same shift of changed as on the export screen, but with the fixed bits 0x8000 and
        // trailing flag 14, and no event names passed.
        adPresenter.showAd(controller, null, null, null, composer, ((changed shr 3) and 0xe) or 0x8000, 14)
        composer.startReplaceGroup(-2127818304)
        // Keyed on the adLoading value itself, so every flip of ad loading rebuilds the close
        // handler.
        val closeChanged = composer.changed(adLoading) or composer.changedInstance(purchaseViewModel) or
            composer.changedInstance(adPresenter) or composer.changed(loadingVisible) or
            ((((changed and 0x380) xor 0x180) > 256 && composer.changedInstance(this)) || (changed and 0x180) == 256) or
            composer.changedInstance(controller) or composer.changedInstance(premiumViewModel)
        var rememberedClose = composer.rememberedValue()
        if (closeChanged || rememberedClose === empty) {
            val handler = PaywallCloseHandler(
                adLoading, purchaseViewModel, adPresenter, this, entryHolder, controller, premiumViewModel,
                trialAvailable, loadingVisible,
            )
            composer.updateRememberedValue(handler)
            rememberedClose = handler
        }
        val onClose = rememberedClose as Function0<*>
        composer.end(false)
        composer.startReplaceGroup(-2127797950)
        // Keyed on the trialSelected holder, not its current value.
        val starterChanged = composer.changedInstance(purchaseViewModel) or composer.changedInstance(context) or
            composer.changed(trialSelected)
        var rememberedStarter = composer.rememberedValue()
        if (starterChanged || rememberedStarter === empty) {
            rememberedStarter = PurchaseStarter(purchaseViewModel, context, trialSelected, 5)
            composer.updateRememberedValue(rememberedStarter)
        }
        val startPurchase = rememberedStarter as Function0<*>
        composer.end(false)
        composer.startReplaceGroup(-2127788287)
        // Rebuilt whenever startPurchase is rebuilt, since it calls it.
        val clickChanged = composer.changedInstance(premiumViewModel) or composer.changedInstance(purchaseViewModel) or
            composer.changed(trialSelected) or composer.changed(startPurchase)
        var rememberedClick = composer.rememberedValue()
        if (clickChanged || rememberedClick === empty) {
            rememberedClick = PurchaseClickAction(entryHolder, premiumViewModel, purchaseViewModel, startPurchase, trialSelected)
            composer.updateRememberedValue(rememberedClick)
        }
        val onPurchaseClick = rememberedClick as Function0<*>
        composer.end(false)
        composer.startReplaceGroup(-2127753313)
        val trialChanged = composer.changed(trialSelected)
        var rememberedSelectTrial = composer.rememberedValue()
        if (trialChanged || rememberedSelectTrial === empty) {
            rememberedSelectTrial = StateSetter(trialSelected, 2)
            composer.updateRememberedValue(rememberedSelectTrial)
        }
        val selectTrial = rememberedSelectTrial as Function1<*, *>
        composer.end(false)
        composer.startReplaceGroup(-2127750064)
        val closeVisibleChanged = composer.changed(closeVisible)
        var rememberedStartEffect = composer.rememberedValue()
        if (closeVisibleChanged || rememberedStartEffect === empty) {
            rememberedStartEffect = PaywallStartEffect(closeVisible, null)
            composer.updateRememberedValue(rememberedStartEffect)
        }
        val startEffect = rememberedStartEffect as Function2<*, *, *>
        composer.end(false)
        // A Unit key runs this once each time the paywall enters composition.
        StateFactories.launchedEffect(composer, Unit, startEffect)
        composer.startReplaceGroup(-2127744198)
        val analyticsChanged = composer.changedInstance(purchaseViewModel) or composer.changedInstance(premiumViewModel)
        var rememberedAnalyticsEffect = composer.rememberedValue()
        if (analyticsChanged || rememberedAnalyticsEffect === empty) {
            rememberedAnalyticsEffect = PaywallAnalyticsEffect(entryHolder, purchaseViewModel, premiumViewModel, null)
            composer.updateRememberedValue(rememberedAnalyticsEffect)
        }
        val analyticsEffect = rememberedAnalyticsEffect as Function2<*, *, *>
        composer.end(false)
        // Also runs once per entry into composition.
        StateFactories.launchedEffect(composer, Unit, analyticsEffect)
        val retryValue = retryClicked.value as Boolean?
        composer.startReplaceGroup(-2127703941)
        val retryChanged = composer.changed(retryClicked) or composer.changedInstance(premiumViewModel) or
            composer.changed(startPurchase)
        var rememberedRetryEffect = composer.rememberedValue()
        if (retryChanged || rememberedRetryEffect === empty) {
            rememberedRetryEffect = RetryClickedEffect(premiumViewModel, activityLauncher, startPurchase, retryClicked, null)
            composer.updateRememberedValue(rememberedRetryEffect)
        }
        val retryEffect = rememberedRetryEffect as Function2<*, *, *>
        composer.end(false)
        // Keyed on the retry flag value, so it restarts on every change, back to false included.
        StateFactories.launchedEffect(composer, retryValue, retryEffect)
        composer.startReplaceGroup(-2127694335)
        val entryChanged = composer.changedInstance(adsState) or composer.changed(entryHandled) or
            composer.changedInstance(purchaseViewModel) or composer.changedInstance(context)
        var rememberedEntryEffect = composer.rememberedValue()
        if (entryChanged || rememberedEntryEffect === empty) {
            val effect = PurchaseEntryEffect(adsState, purchaseViewModel, context, entryHandled, null)
            composer.updateRememberedValue(effect)
            rememberedEntryEffect = effect
        }
        val entryEffect = rememberedEntryEffect as Function2<*, *, *>
        composer.end(false)
        // Keyed on currentNavEntry, so it restarts only when a different entry is shown.
        StateFactories.launchedEffect(composer, currentNavEntry, entryEffect)
        val progressValue = (progress.value as Number).toFloat()
        composer.startReplaceGroup(-2127683193)
        val progressChanged = composer.changed(progress) or composer.changed(onClose)
        var rememberedProgressEffect = composer.rememberedValue()
        if (progressChanged || rememberedProgressEffect === empty) {
            rememberedProgressEffect = AnimationProgressEffect(onClose, progress, null)
            composer.updateRememberedValue(rememberedProgressEffect)
        }
        val progressEffect = rememberedProgressEffect as Function2<*, *, *>
        composer.end(false)
        // Keyed on the progress value, so the effect restarts each time progress moves.
        StateFactories.launchedEffect(composer, progressValue, progressEffect)
        val compositionValue = composition.value as AnimationComposition?
        composer.startReplaceGroup(-2127676225)
        // The view gets a function rather than the value, so progress is read when the view reads
        // it.
        val providerChanged = composer.changed(progress)
        var rememberedProvider = composer.rememberedValue()
        if (providerChanged || rememberedProvider === empty) {
            rememberedProvider = ValueProvider(18, progress)
            composer.updateRememberedValue(rememberedProvider)
        }
        val progressProvider = rememberedProvider as Function0<*>
        composer.end(false)
        // The animation fills the layout at three times scale.
        AnimationViews.AnimationView(
            compositionValue, progressProvider, ModifierExtensions.scale(LayoutModifiers.FILL, 3.0f), false, false,
            false, 0, false, null, false, null, composer, 384, 6, 7160,
        )
        val expanded = expandedState.value as Boolean
        composer.startReplaceGroup(-2127668590)
        val variantChanged = composer.changedInstance(purchaseViewModel)
        var rememberedVariantEffect = composer.rememberedValue()
        if (variantChanged || rememberedVariantEffect === empty) {
            rememberedVariantEffect = VariantEffect(purchaseViewModel, expandedState, null)
            composer.updateRememberedValue(rememberedVariantEffect)
        }
        val variantEffect = rememberedVariantEffect as Function2<*, *, *>
        composer.end(false)
        // Restarts whenever the expanded value flips.
        StateFactories.launchedEffect(composer, expanded, variantEffect)
        composer.startReplaceGroup(-2127658461)
        // The daily limit check comes first, then the compact layout, then the variant. Exactly
        // one body renders.
        if (!(loadingVisible.value as Boolean)) {
            if (NavArgs.booleanArg(entryHolder, "isDailyLimitScreen")) {
                composer.startReplaceGroup(-1533029887)
                val dailyProduct = dailyLimitProduct.value as ProductUiInfoModel?
                composer.startReplaceGroup(-2127656391)
                val dailyChanged = composer.changedInstance(premiumViewModel) or composer.changed(startPurchase)
                var rememberedDaily = composer.rememberedValue()
                if (dailyChanged || rememberedDaily === empty) {
                    rememberedDaily = DailyLimitAction(17, premiumViewModel, startPurchase)
                    composer.updateRememberedValue(rememberedDaily)
                }
                val dailyAction = rememberedDaily as Function0<*>
                composer.end(false)
                ComposeRenderer.DailyLimitContent(dailyProduct, onClose, dailyAction, composer, 0)
                composer.end(false)
            } else if (compactLayout) {
                composer.startReplaceGroup(-1532532926)
                val closeShown = closeVisible.value as Boolean
                val trialOn = isChecked(trialSelected)
                // Uses the trial price when trial is selected and the main price otherwise. The
                // price is null while that product has not loaded.
                val price: String? = if (trialSelected.value as Boolean) {
                    (trialProduct.value as ProductUiInfoModel?)?.formatPrice(null)
                } else {
                    (mainProduct.value as ProductUiInfoModel?)?.formatPrice(null)
                }
                composer.startReplaceGroup(-2127633999)
                val termsChanged = composer.changedInstance(context) or composer.changedInstance(purchaseViewModel)
                var rememberedTerms = composer.rememberedValue()
                if (termsChanged || rememberedTerms === empty) {
                    // Both link actions share a class and differ only by the last argument.
                    rememberedTerms = PaywallLinkAction(context, purchaseViewModel, 0)
                    composer.updateRememberedValue(rememberedTerms)
                }
                val openFirstLink = rememberedTerms as Function0<*>
                composer.end(false)
                composer.startReplaceGroup(-2127625671)
                val privacyChanged = composer.changedInstance(context) or composer.changedInstance(purchaseViewModel)
                var rememberedPrivacy = composer.rememberedValue()
                if (privacyChanged || rememberedPrivacy === empty) {
                    rememberedPrivacy = PaywallLinkAction(context, purchaseViewModel, 1)
                    composer.updateRememberedValue(rememberedPrivacy)
                }
                val openSecondLink = rememberedPrivacy as Function0<*>
                composer.end(false)
                MiscUtils.CompactPaywall(
                    closeShown, trialOn, price, selectTrial, openFirstLink, openSecondLink, onClose, onPurchaseClick,
                    composer, 0,
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1531367481)
                // Ordinal 0 renders variant A, 1 renders B and 2 renders C. Any other ordinal
                // throws UnexpectedVariantException.
                val ordinal = (paywallVariant.get() as PaywallVariant).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            composer.startReplaceGroup(-2127608389)
                            composer.end(false)
                            // An empty group is opened and closed before the throw.
                            throw UnexpectedVariantException(0)
                        }
                        composer.startReplaceGroup(-1528368231)
                        val trialAvailableValue = trialAvailable.value as Boolean
                        val expandedValue = expandedState.value as Boolean
                        val trialOn = isChecked(trialSelected)
                        // True only when a trial is both available and selected.
                        val trialSwitchOn = (trialAvailable.value as Boolean) && (trialSelected.value as Boolean)
                        val selectedProduct = if (trialSelected.value as Boolean) {
                            trialProduct.value as ProductUiInfoModel?
                        } else {
                            mainProduct.value as ProductUiInfoModel?
                        }
                        // Null when the selected product has not loaded. Variant C passes that
                        // null on, whereas variant B turns it into an empty string.
                        val price = selectedProduct?.formatPrice(null)
                        // trialDays is null when there is no trial product or it has no period.
                        val trialInfo = trialProduct.value as ProductUiInfoModel?
                        val trialDays: Int? = trialInfo?.period?.count
                        composer.startReplaceGroup(-2127493462)
                        var rememberedExpand = composer.rememberedValue()
                        // Built once with no key; expandedState is itself remembered.
                        if (rememberedExpand === empty) {
                            rememberedExpand = StateSetter(expandedState, 1)
                            composer.updateRememberedValue(rememberedExpand)
                        }
                        val setExpanded = rememberedExpand as Function1<*, *>
                        var rememberedShowSheet = ComposerGroups.nextGroup(composer, false, -2127488229)
                        if (rememberedShowSheet === empty) {
                            rememberedShowSheet = StateAction(sheetState, 13)
                            composer.updateRememberedValue(rememberedShowSheet)
                        }
                        val showSheet = rememberedShowSheet as Function0<*>
                        composer.end(false)
                        composer.startReplaceGroup(-2127483358)
                        val toggleChanged = composer.changed(selectTrial)
                        var rememberedToggle = composer.rememberedValue()
                        if (toggleChanged || rememberedToggle === empty) {
                            rememberedToggle = ForwardingCallback(selectTrial, 5)
                            composer.updateRememberedValue(rememberedToggle)
                        }
                        val onTrialToggle = rememberedToggle as Function1<*, *>
                        composer.end(false)
                        composer.startReplaceGroup(-2127476820)
                        val purchaseChanged = composer.changedInstance(purchaseViewModel) or composer.changed(onPurchaseClick)
                        var rememberedPurchase = composer.rememberedValue()
                        if (purchaseChanged || rememberedPurchase === empty) {
                            rememberedPurchase = PaywallPurchaseAction(purchaseViewModel, onPurchaseClick, 0)
                            composer.updateRememberedValue(rememberedPurchase)
                        }
                        val onPurchase = rememberedPurchase as Function0<*>
                        composer.end(false)
                        AnimationViews.PaywallVariantC(
                            trialAvailableValue, expandedValue, trialOn, trialSwitchOn, price, trialDays, setExpanded,
                            showSheet, onTrialToggle, onClose, onPurchase, composer, 14155776,
                        )
                        // The sheet is composed only while sheetState is true. showSheet and
                        // hideSheet flip it.
                        if (sheetState.value as Boolean) {
                            val sheetTrialOn = trialSelected.value as Boolean
                            val trialPrice = (trialProduct.value as ProductUiInfoModel?)?.formatPrice(null)
                            val mainPrice = (mainProduct.value as ProductUiInfoModel?)?.formatPrice(null)
                            // Yearly price spread over 52 weeks
                            val weeklyPrice = (mainProduct.value as ProductUiInfoModel?)?.formatPrice(52.0)
                            // The discount may be null.
                            val discount: Int? = purchaseViewModel.discountPercent()
                            composer.startReplaceGroup(-2127446200)
                            val sheetToggleChanged = composer.changed(selectTrial)
                            var rememberedSheetToggle = composer.rememberedValue()
                            if (sheetToggleChanged || rememberedSheetToggle === empty) {
                                rememberedSheetToggle = ForwardingCallback(selectTrial, 6)
                                composer.updateRememberedValue(rememberedSheetToggle)
                            }
                            val onSheetTrialToggle = rememberedSheetToggle as Function1<*, *>
                            var rememberedHideSheet = ComposerGroups.nextGroup(composer, false, -2127449120)
                            if (rememberedHideSheet === empty) {
                                rememberedHideSheet = StateAction(sheetState, 14)
                                composer.updateRememberedValue(rememberedHideSheet)
                            }
                            val hideSheet = rememberedHideSheet as Function0<*>
                            composer.end(false)
                            PaywallScreens.PlanSelectionSheet(
                                sheetTrialOn, trialPrice, mainPrice, weeklyPrice, discount, onSheetTrialToggle,
                                hideSheet, composer, 1572864,
                            )
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1529726682)
                        val expandedValue = expandedState.value as Boolean
                        val trialOn = isChecked(trialSelected)
                        // Missing prices become empty strings here.
                        val trialPrice = (trialProduct.value as ProductUiInfoModel?)?.formatPrice(null) ?: ""
                        val mainPrice = (mainProduct.value as ProductUiInfoModel?)?.formatPrice(null) ?: ""
                        // Yearly price spread over 52 weeks
                        val weeklyPrice = (mainProduct.value as ProductUiInfoModel?)?.formatPrice(52.0) ?: ""
                        val trialInfo = trialProduct.value as ProductUiInfoModel?
                        val trialDays: Int? = trialInfo?.period?.count
                        composer.startReplaceGroup(-2127535862)
                        var rememberedExpand = composer.rememberedValue()
                        if (rememberedExpand === empty) {
                            rememberedExpand = StateSetter(expandedState, 3)
                            composer.updateRememberedValue(rememberedExpand)
                        }
                        val setExpanded = rememberedExpand as Function1<*, *>
                        composer.end(false)
                        composer.startReplaceGroup(-2127530784)
                        val toggleChanged = composer.changed(selectTrial)
                        var rememberedToggle = composer.rememberedValue()
                        if (toggleChanged || rememberedToggle === empty) {
                            rememberedToggle = ForwardingCallback(selectTrial, 9)
                            composer.updateRememberedValue(rememberedToggle)
                        }
                        val onTrialToggle = rememberedToggle as Function1<*, *>
                        composer.end(false)
                        composer.startReplaceGroup(-2127524308)
                        val purchaseChanged = composer.changedInstance(purchaseViewModel) or composer.changed(onPurchaseClick)
                        var rememberedPurchase = composer.rememberedValue()
                        if (purchaseChanged || rememberedPurchase === empty) {
                            rememberedPurchase = PaywallPurchaseAction(purchaseViewModel, onPurchaseClick, 2)
                            composer.updateRememberedValue(rememberedPurchase)
                        }
                        val onPurchase = rememberedPurchase as Function0<*>
                        composer.end(false)
                        ComposeExtensions.PaywallVariantB(
                            expandedValue, trialOn, trialPrice, mainPrice, weeklyPrice, trialDays, setExpanded,
                            onTrialToggle, onClose, onPurchase, composer, 1572864,
                        )
                        composer.end(false)
                    }
                } else {
                    composer.startReplaceGroup(-1531336450)
                    val closeShown = closeVisible.value as Boolean
                    val mainInfo = mainProduct.value as ProductUiInfoModel?
                    val trialInfo = trialProduct.value as ProductUiInfoModel?
                    val trialAvailableValue = trialAvailable.value as Boolean
                    val discount: Int? = purchaseViewModel.discountPercent()
                    val trialOn = isChecked(trialSelected)
                    // Read straight from the view model's value on each composition.
                    val closeButtonShown = purchaseViewModel.closeButtonVisible.value as Boolean
                    val trialSwitchOn = (trialAvailable.value as Boolean) && (trialSelected.value as Boolean)
                    val title = ComposeUtils.stringResource(2131952195, composer)
                    composer.startReplaceGroup(-2127578366)
                    val firstToggleChanged = composer.changed(selectTrial)
                    var rememberedFirstToggle = composer.rememberedValue()
                    if (firstToggleChanged || rememberedFirstToggle === empty) {
                        rememberedFirstToggle = ForwardingCallback(selectTrial, 7)
                        composer.updateRememberedValue(rememberedFirstToggle)
                    }
                    val onFirstToggle = rememberedFirstToggle as Function1<*, *>
                    composer.end(false)
                    composer.startReplaceGroup(-2127573536)
                    val secondToggleChanged = composer.changed(selectTrial)
                    var rememberedSecondToggle = composer.rememberedValue()
                    if (secondToggleChanged || rememberedSecondToggle === empty) {
                        rememberedSecondToggle = ForwardingCallback(selectTrial, 8)
                        composer.updateRememberedValue(rememberedSecondToggle)
                    }
                    val onSecondToggle = rememberedSecondToggle as Function1<*, *>
                    composer.end(false)
                    composer.startReplaceGroup(-2127567060)
                    val purchaseChanged = composer.changedInstance(purchaseViewModel) or composer.changed(onPurchaseClick)
                    var rememberedPurchase = composer.rememberedValue()
                    if (purchaseChanged || rememberedPurchase === empty) {
                        rememberedPurchase = PaywallPurchaseAction(purchaseViewModel, onPurchaseClick, 1)
                        composer.updateRememberedValue(rememberedPurchase)
                    }
                    val onPurchase = rememberedPurchase as Function0<*>
                    composer.end(false)
                    PaywallScreens.PaywallVariantA(
                        closeShown, purchaseViewModel.showcaseItems, mainInfo, trialInfo, trialAvailableValue, discount,
                        trialOn, trialSwitchOn, closeButtonShown, title, onFirstToggle, onSecondToggle, onClose,
                        onPurchase, composer, 0,
                    )
                    composer.end(false)
                }
                composer.end(false)
            }
        }
        composer.end(false)
        // The loading content fades in and out over 250 ms each way. It reads trialSelected and
        // trialProduct and uses the same purchase and close actions.
        VisibilityAnimations.animatedVisibility(
            loadingVisible.value as Boolean,
            null,
            Transitions.fadeIn(AnimationSpecs.tween(250, 0, null, 6), 2),
            Transitions.fadeOut(AnimationSpecs.tween(250, 0, null, 6), 2),
            null,
            ComposableLambdas.rememberLambda(
                468583069,
                PaywallLoadingContent(trialSelected, onPurchaseClick, onClose, trialProduct, 2),
                composer,
            ),
            composer,
            200064,
            18,
        )
        composer.startReplaceGroup(-2127421757)
        // A full-screen progress is shown while a purchase is processing.
        if (processing.value as Boolean) {
            ProgressOverlays.FullScreenProgress(0, composer)
        }
        composer.end(false)
        composer.startReplaceGroup(-2127419134)
        // An overlay is shown while the chosen ad loading flag is true.
        if (adLoading) {
            ComposeRenderer.LoadingOverlay(0, composer)
        }
        composer.end(false)
        // System back runs the same close handler as the close button.
        UiHelpers.backHandler(false, onClose, composer, 0, 1)
        composer.end(false)
    }

    companion object {
        /**
         * Sets checked first, then takes exactly one of three routes: photo examples if they
         * should be shown, the next step if any network is available, or else the result launcher.
         * Valid only for kind 0 entries.
         */
        @JvmStatic
        fun onContinueClicked(
            viewModel: CoupleSelectionViewModel,
            entry: ScreenEntry,
            context: Context,
            resultLauncher: ResultLauncher,
            checked: MutableValue,
            value: Boolean,
        ) {
            checked.value = value
            // The examples check wins even when the device is online.
            if (viewModel.repository.photoExamples.shouldShow()) {
                Navigation.navigate((entry.directions as TalneRixNavigator).navController, "PhotoExamplesDestination")
                return
            }
            // Any connection type other than NONE counts as online.
            if (NetworkUtils.connectionType(context) != ConnectionType.NONE) {
                (entry.directions as TalneRixNavigator).openNextStep(1)
                return
            }
            // Reached only when examples are not due and there is no connection.
            UiHelpers.launch(resultLauncher, ValueProvider(5, entry))
        }

        /**
         * Throws ClassCastException if the state holds anything other than a Boolean. Every state
         * passed here starts out as a Boolean.
         */
        @JvmStatic
        fun isChecked(checked: MutableValue): Boolean = checked.value as Boolean
    }
}
