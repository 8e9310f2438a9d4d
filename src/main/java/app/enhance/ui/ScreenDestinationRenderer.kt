/*
 * Composes the screen for one navigation entry by dispatching on variant in renderDestination: the
 * enhance dialog, avatar gallery, paywall, share screen, avatar setup form, batch photo gallery,
 * presets, boosts, boost info or video result. Each render path uses the same composition steps:
 * open a restart group, merge the caller's change bits for entry, controller and this renderer,
 * skip when all are unchanged, and otherwise resolve view models from the current
 * ViewModelStoreOwner, remember callbacks in keyed replace groups, launch keyed effects, call the
 * screen composable and register a restart lambda. Callbacks built here hold this renderer and
 * reach its public helpers and companion functions, which cast directions and dependency to the
 * active variant's types. Remembered slots are read back in the order they were written, so the
 * order and grouping of remember blocks must stay the same between compositions.
 */
package app.enhance.ui

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ads3.EnhanceViewModel
import app.dispatch.composer.*
import app.avatars.nav.TalneRixNavigator
import billing.BillingChecker
import destinations.NavDestinationRenderer
import app.navigation.DestinationSpec
import app.navigation.destination.DestinationConfig
import navhost.MediaItem
import navhost.RouteController
import providers.ScopedProvider
import app.wrapper.PurchaseDirections as PurchaseNavigator
import purchaseroute.PurchaseRoute
import routes.NavigationDestination
import runtime.ComposerDefaults
import runtime.Effects
import runtime.GroupComposer
import runtime.MutableIntValue
import app.compose.runtime.MutableValue
import runtime.ReadableValue
import runtime.TripleLambda
import app.destinations.AppDestination
import directions.ScreenDirections as TaggedHolder
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.common.firebase.remote_values.mixpanel.SessionSettings
import toasts.ErrorMessageSink
import ui.DialogDestinationHolder
import app.review.MivoViaDirections
import app.navigation2.ScreenDestination

/**
 * One renderer class serves ten destinations. The constructor that builds it fixes variant (0 to
 * 9), and renderDestination, getNavigationDestination and the public helpers all branch or cast on
 * that value. directions and dependency hold different types per variant, so each cast further
 * down holds only for the constructor that set that variant. Constructor map: 0
 * DestinationSpec+DialogDestinationHolder+ScopedProvider; 1
 * AppDestination+TalneRixNavigator+PurchaseNavigator; 2
 * PurchaseRoute+PurchaseNavigator+ScopedProvider; 3
 * AppDestination+DialogDestinationHolder+ScopedProvider; 4
 * ScreenDestination+MivoViaDirections+TalneRixNavigator; 5
 * AppDestination+DestinationConfig+ErrorMessageSink; 6
 * AppDestination+TaggedHolder+DestinationConfig; 7
 * DestinationSpec+ScopedProvider+ErrorMessageSink; 8
 * AppDestination+ScopedProvider+ErrorMessageSink; 9
 * DestinationConfig+TaggedHolder+ErrorMessageSink.
 */
class ScreenDestinationRenderer : NavDestinationRenderer {
    /**
     * Read only by the when blocks in renderDestination and getNavigationDestination. Values 0 to
     * 8 have their own branches there, and the else branches serve 9, the only other value a
     * constructor sets; since the field is a val, a renderer never changes screen after
     * construction.
     */
    @JvmField
    val variant: Int

    /**
     * Holds whichever route type the constructor received. getNavigationDestination returns this
     * same object after casting it to that variant's type, so changing a constructor's route
     * parameter means changing the matching cast as well, or the cast throws ClassCastException.
     */
    @JvmField
    val destination: NavigationDestination

    /**
     * Its type depends on variant. It is a ScopedProvider of the ad manager in 0, 2, 3, 7 and 8,
     * an ErrorMessageSink in 5 and 9, a DestinationConfig in 6, a PurchaseNavigator in 1 and an
     * TalneRixNavigator in 4. Renderers cast it without checking, so a mismatch fails with
     * ClassCastException on first composition.
     */
    @JvmField
    val dependency: Any

    /**
     * Per variant: a DialogDestinationHolder in 0 and 3 (read by navigator, openImport,
     * openEnhance and openEnhanceFromDialog), a TalneRixNavigator in 1, a PurchaseNavigator in 2
     * (onPurchaseClosed), a MivoViaDirections in 4, a DestinationConfig in 5 (renderBatchGallery
     * and handleLimitReached), a TaggedHolder in 6 and 9 (openPreset reads it in 6) and an
     * ErrorMessageSink in 7 and 8. Every reader casts without a check, so calling a helper on a
     * renderer of the wrong variant throws ClassCastException.
     */
    @JvmField
    val directions: Any

    /**
     * The restoration directions of the enhance variants (0 and 3: [directions]), through which
     * app.coroutines.DispatchingCollector kind 0 opens the colorize result or its error.
     */
    val navigator: DialogDestinationHolder get() = directions as DialogDestinationHolder

    /**
     * Variant 8 sends renderDestination to renderWhatAreBoostsScreen, which calls get() on the
     * ScopedProvider in dependency on every composed pass and casts the result to the ad manager.
     */
    constructor(
        navigationDestination: AppDestination,
        composableAdManager: ScopedProvider,
        toaster: ErrorMessageSink
    ) {
        variant = 8
        destination = navigationDestination
        dependency = composableAdManager
        directions = toaster
    }

    /**
     * Draws the paywall for variant 2. It resolves the paywall, analytics and celebration view
     * models, collects the product, limit product and loading flows into state, keeps the plan
     * toggle, close button, overlay and entry flags in saveable state, and then chooses the daily
     * limit screen, the onboarding paywall or one of four layouts from the entry arguments and the
     * view model's variant config. A single close action serves the layouts, the overlay and the
     * back handler, so every way of closing the paywall goes through the same callback.
     */
    private fun renderPurchaseScreen(entry: MediaItem, controller: RouteController, composer: GroupComposer, changed: Int) {
        // Passed to formattedPrice only for the period price of the comparison layout and of the
        // trial layout's offer sheet; every other price on this screen is formatted with
        // formattedPrice(null).
        val pricePeriodDivisor: Double? = 52.0
        // Balanced by the endRestartGroup at the end of the method on both paths; the skip path
        // jumps to the group end instead of returning, so the restart scope is still registered.
        composer.startRestartGroup(-1252154194)
        var dirty: Int
        // Builds the dirty bits, three per argument: entry in mask 0xE (2 same, 4 changed),
        // controller in 0x70 (16 same, 32 changed) and this renderer in 0x380 (128 same, 256
        // changed). When the caller's changed already has a nonzero field for an argument, that
        // field is kept and no diff is made for it.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(entry)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(controller)) 32 else 16)
        }
        // For this renderer, bit 0x200 in changed selects an identity comparison (changedInstance)
        // instead of changed; either way the result is 256 when the renderer differs from the last
        // composition and 128 when it does not.
        val flags = if ((changed and 0x180) == 0) {
            dirty or (if (if ((changed and 0x200) == 0) composer.changed(this) else composer.changedInstance(this)) 256 else 128)
        } else {
            dirty
        }
        // Skips only when bit 0 (forced recomposition) is clear and entry, controller and this all
        // report same: 2 + 16 + 128 = 146 after masking with 0x93. On a first composition changed
        // is 0 and all three diffs report different, giving 4 + 32 + 256 = 292, and 292 and 0x93
        // is 0, so the body runs.
        if ((flags and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // get() runs on every composed pass and its result is cast to ComposableAdManager
            // without a check; the same instance is then captured by the close action, so a
            // provider returning a new object rebuilds that action.
            val provided: Any = (dependency as ScopedProvider).get()
            val adManager = provided as ads.ComposableAdManager
            val context = navargs.NavArgs.currentContext(composer)
            composer.startReplaceGroup(1849434622)
            // A slot holding ComposerDefaults.EMPTY has never been written. The arguments are
            // parsed from entry only on the first composition and kept afterwards, even if a later
            // pass receives a different entry object, because this slot has no key.
            var argumentsValue = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (argumentsValue === empty) {
                argumentsValue = purchaseargs.PurchaseNavArguments(entry)
                composer.updateRememberedValue(argumentsValue)
            }
            val purchaseArguments = argumentsValue as purchaseargs.PurchaseNavArguments
            // nextRememberedValue reads the next slot under the same group key, and the single
            // endGroup below closes the whole block. RetryDirections wraps the controller seen on
            // first composition and is not rebuilt when the controller changes.
            var retryValue = composersteps.ComposerSteps.nextRememberedValue(1849434622, composer, false)
            if (retryValue === empty) {
                retryValue = retry.RetryDirections(controller)
                composer.updateRememberedValue(retryValue)
            }
            val retryDirections = retryValue as retry.RetryDirections
            composer.endGroup(false)
            // Every view model lookup on this screen needs a ViewModelStoreOwner in composition
            // and throws IllegalStateException without one. Owners that implement
            // HasDefaultViewModelProviderFactory supply their default creation extras; any other
            // owner gets the empty extras.
            val paywallOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val paywallScope = scopes.ScopeUi.currentScope(paywallOwner, composer)
            val paywallExtras = if (paywallOwner is HasDefaultViewModelProviderFactory) paywallOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val paywallViewModel = lottieui.LottieComposables.resolveViewModel(paywall.PaywallViewModel::class, paywallOwner, paywallScope, paywallExtras, composer) as paywall.PaywallViewModel
            val analyticsOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val analyticsScope = scopes.ScopeUi.currentScope(analyticsOwner, composer)
            val analyticsExtras = if (analyticsOwner is HasDefaultViewModelProviderFactory) analyticsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val analyticsViewModel = lottieui.LottieComposables.resolveViewModel(trackingvm.AnalyticsViewModel::class, analyticsOwner, analyticsScope, analyticsExtras, composer) as trackingvm.AnalyticsViewModel
            val celebrationOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val celebrationScope = scopes.ScopeUi.currentScope(celebrationOwner, composer)
            val celebrationExtras = if (celebrationOwner is HasDefaultViewModelProviderFactory) celebrationOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val celebrationViewModel = lottieui.LottieComposables.resolveViewModel(celebrations.CelebrationViewModel::class, celebrationOwner, celebrationScope, celebrationExtras, composer) as celebrations.CelebrationViewModel
            val primaryProductFlow = paywallViewModel.primaryProduct
            val fromOnboarding = paywallViewModel.fromOnboarding
            val variantConfig = paywallViewModel.variantConfig
            // Each collect turns a view model flow into state that is read during composition, so
            // a new primary, secondary or limit product or a change in loading recomposes this
            // method.
            val primaryProductState = stateutil.FlowStates.collect(primaryProductFlow, composer)
            val secondaryProductState = stateutil.FlowStates.collect(paywallViewModel.secondaryProduct, composer)
            val limitProductState = stateutil.FlowStates.collect(paywallViewModel.limitProduct, composer)
            val loadingState = stateutil.FlowStates.collect(paywallViewModel.showLoading, composer)
            composer.startReplaceGroup(1849434622)
            var hasSecondaryValue = composer.rememberedValue()
            if (hasSecondaryValue === empty) {
                // Derived from the collected secondary product and kept for the life of the slot;
                // the derivation tracks its own reads, so no key is needed. Callers read it
                // through readState, which throws if the derived value is not a Boolean.
                hasSecondaryValue = Effects.derivedValue(derived.StateCheck(secondaryProductState, 2))
                composer.updateRememberedValue(hasSecondaryValue)
            }
            val hasSecondary = hasSecondaryValue as ReadableValue
            composer.endGroup(false)
            val planKeys = arrayOf<Any>()
            composer.startReplaceGroup(1849434622)
            var planInitValue = composer.rememberedValue()
            if (planInitValue === empty) {
                planInitValue = sharedlambdas.InitialValueLambda(20)
                composer.updateRememberedValue(planInitValue)
            }
            val planInit = planInitValue as Function0<*>
            composer.endGroup(false)
            // The plan toggle is kept with Saveables.remember and an empty key array, so no key
            // change resets it; its first value comes from the factory remembered just above, and
            // readFlag, the plan setter, the purchase callbacks and every layout read this one
            // state.
            val planToggled = saveable.Saveables.remember(planKeys, planInit, composer, 48) as MutableValue
            composer.startReplaceGroup(1849434622)
            var freeAccessValue = composer.rememberedValue()
            if (freeAccessValue === empty) {
                // Depends on both the secondary-product check and the plan toggle, and is the only
                // source of the free access flag and the access title shown by the default layout
                // at ordinal 0.
                freeAccessValue = Effects.derivedValue(sharedlambdas.PairLambda(16, hasSecondary, planToggled))
                composer.updateRememberedValue(freeAccessValue)
            }
            val freeAccessState = freeAccessValue as ReadableValue
            var expandedValue = composersteps.ComposerSteps.nextRememberedValue(1849434622, composer, false)
            if (expandedValue === empty) {
                // Starts true only when the variant config reports VARIANT_B at first composition.
                // The slot is not keyed, so a later variant change does not reset it; the expanded
                // effect below restarts whenever its Boolean value flips.
                expandedValue = Effects.mutableValue((variantConfig.current() as paywallconfig.PaywallVariant) == paywallconfig.PaywallVariant.VARIANT_B)
                composer.updateRememberedValue(expandedValue)
            }
            val expandedState = expandedValue as MutableValue
            var offerSheetValue = composersteps.ComposerSteps.nextRememberedValue(1849434622, composer, false)
            if (offerSheetValue === empty) {
                // The offer sheet starts hidden; only the trial layout's sheet callbacks
                // (StateLambda kinds 14 and 15) receive this state.
                offerSheetValue = Effects.mutableValue(false)
                composer.updateRememberedValue(offerSheetValue)
            }
            val offerSheetVisible = offerSheetValue as MutableValue
            composer.endGroup(false)
            val entryKeys = arrayOf<Any>()
            composer.startReplaceGroup(1849434622)
            var entryInitValue = composer.rememberedValue()
            if (entryInitValue === empty) {
                entryInitValue = sharedlambdas.InitialValueLambda(21)
                composer.updateRememberedValue(entryInitValue)
            }
            val entryInit = entryInitValue as Function0<*>
            composer.endGroup(false)
            // Saved flag handed only to the entry effect further down, which is keyed on entry and
            // so runs again when the entry object changes.
            val entryHandled = saveable.Saveables.remember(entryKeys, entryInit, composer, 48) as MutableValue
            val overlayKeys = arrayOf<Any>()
            composer.startReplaceGroup(1849434622)
            var overlayInitValue = composer.rememberedValue()
            if (overlayInitValue === empty) {
                overlayInitValue = sharedlambdas.InitialValueLambda(22)
                composer.updateRememberedValue(overlayInitValue)
            }
            val overlayInit = overlayInitValue as Function0<*>
            composer.endGroup(false)
            // When true, none of the paywall layouts is composed and only the faded overlay below
            // is shown; the close action and the overlay content also hold this state.
            val overlayVisible = saveable.Saveables.remember(overlayKeys, overlayInit, composer, 48) as MutableValue
            val closeKeys = arrayOf<Any>()
            composer.startReplaceGroup(1849434622)
            var closeInitValue = composer.rememberedValue()
            if (closeInitValue === empty) {
                closeInitValue = sharedlambdas.InitialValueLambda(23)
                composer.updateRememberedValue(closeInitValue)
            }
            val closeInit = closeInitValue as Function0<*>
            composer.endGroup(false)
            // Read as the show-close flag of the default and onboarding layouts; the DelayedReveal
            // effect launched once below is the other holder of this state.
            val closeVisible = saveable.Saveables.remember(closeKeys, closeInit, composer, 48) as MutableValue
            // Reads NONE until the celebration flow emits, so showConfetti is decided from NONE on
            // the first pass.
            val celebrationState = Effects.collectValueOrDefault(celebrationViewModel.celebration, celebrationkind.CelebrationKind.NONE, null, composer, 48, 2)
            // Onboarding paywalls ask the celebration kind forOnboarding and purchase paywalls ask
            // forPurchase. The result drives the confetti animation's play flag and also decides
            // whether ConfettiEffect is composed near the end of the method.
            val showConfetti = if (fromOnboarding) {
                (celebrationState.value as celebrationkind.CelebrationKind).forOnboarding()
            } else {
                (celebrationState.value as celebrationkind.CelebrationKind).forPurchase()
            }
            // The confetti composition is loaded from a raw resource, and its animated progress is
            // played while showConfetti is true; the resulting progress value feeds both the
            // full-screen animation view and the progress watcher effect.
            val confettiComposition = mediaui.MediaComposables.rememberComposition(lottieui.RawResource(R.raw.lottie_anim_confetti), composer)
            val confettiProgress = lottieui.AnimationProgress.animate(confettiComposition.value as animdata.AnimationComposition, showConfetti, false, 1, composer, 696)
            // Reads the CLICKED_RETRY key from this entry's saved state with false as the default;
            // the retry effect below is keyed on this value and restarts each time it changes.
            val retryClickedState = stateutil.FlowStates.collect(app.codec.AbstractDecoder.savedStateFlow(entry, "ArgumentsFromRetry_CLICKED_RETRY", false), composer)
            // ((flags shr 3) and 0xe) moves the controller's change bits from positions 4 to 6
            // into the first-argument slot the ad handler reads: 16 (same) becomes 2 and 32
            // (changed) becomes 4. 0x8000 is ORed in as a fixed flag of this call.
            adManager.AdHandler(controller, null, null, null, composer, ((flags shr 3) and 0xe) or 0x8000, 14)
            composer.startReplaceGroup(-1224400529)
            val closeChanged = composer.changedInstance(paywallViewModel) or composer.changedInstance(adManager) or composer.changed(overlayVisible)
            // The close callback is rebuilt whenever anything it captures changes: this renderer
            // (0x380 bits equal to 256, or the 0x200 identity case with a new instance), either
            // view model, the ad manager, the overlay state or the controller, so it never keeps
            // calling an old renderer or controller.
            val closeInvalid = ((flags and 0x380) == 256 || (flags and 0x200) != 0 && composer.changedInstance(this)) or closeChanged or
                composer.changedInstance(controller) or composer.changedInstance(analyticsViewModel)
            var closeValue = composer.rememberedValue()
            if (closeInvalid || closeValue === empty) {
                closeValue = paywallactions.CloseAction(paywallViewModel, adManager, this, purchaseArguments, controller, analyticsViewModel, hasSecondary, overlayVisible)
                composer.updateRememberedValue(closeValue)
            }
            val closeAction = closeValue as Function0<*>
            composer.endGroup(false)
            composer.startReplaceGroup(-1746271574)
            // Purchase start depends only on the paywall view model, context and plan toggle. The
            // click handler and retry effect both hold it and check changed(startPurchase), so
            // rebuilding it rebuilds them too.
            val startPurchaseInvalid = composer.changedInstance(paywallViewModel) or composer.changedInstance(context) or composer.changed(planToggled)
            var startPurchaseValue = composer.rememberedValue()
            if (startPurchaseInvalid || startPurchaseValue === empty) {
                startPurchaseValue = TripleLambda(paywallViewModel, context, planToggled, 10)
                composer.updateRememberedValue(startPurchaseValue)
            }
            val startPurchase = startPurchaseValue as Function0<*>
            composer.endGroup(false)
            composer.startReplaceGroup(-1224400529)
            val purchaseClickInvalid = composer.changedInstance(analyticsViewModel) or composer.changedInstance(paywallViewModel) or
                composer.changed(planToggled) or composer.changed(startPurchase)
            var purchaseClickValue = composer.rememberedValue()
            if (purchaseClickInvalid || purchaseClickValue === empty) {
                // The click handler holds the parsed arguments, analytics, the paywall view model,
                // the start-purchase callback and the toggle; every layout reaches it through its
                // own PurchaseAction wrapper, and the overlay and daily limit screen get related
                // callbacks built from the same pieces.
                purchaseClickValue = actions.ActionLambda(purchaseArguments, analyticsViewModel, paywallViewModel, startPurchase, planToggled)
                composer.updateRememberedValue(purchaseClickValue)
            }
            val onPurchaseClick = purchaseClickValue as Function0<*>
            // nextChanged steps to the next keyed block and reports whether the toggle state
            // changed; the plan setter only holds the toggle, so it is rebuilt only when that
            // state object is replaced.
            val planSelectInvalid = unnamed.GroupSteps.nextChanged(composer, false, 5004770, planToggled)
            var planSelectValue = composer.rememberedValue()
            if (planSelectInvalid || planSelectValue === empty) {
                planSelectValue = app.ui.compose.StateSetterAdapter(planToggled, 5)
                composer.updateRememberedValue(planSelectValue)
            }
            val onPlanSelected = planSelectValue as Function1<*, *>
            composer.endGroup(false)
            composer.startReplaceGroup(5004770)
            val revealInvalid = composer.changed(closeVisible)
            var revealValue = composer.rememberedValue()
            if (revealInvalid || revealValue === empty) {
                revealValue = paywallactions.DelayedReveal(closeVisible, null, 0)
                composer.updateRememberedValue(revealValue)
            }
            val revealEffect = revealValue as Function2<*, *, *>
            composer.endGroup(false)
            // Keyed on Unit, so the reveal effect starts once each time the paywall enters
            // composition and later recompositions do not restart it, even if the remembered block
            // is rebuilt after closeVisible changes.
            Effects.launchEffect(composer, Unit, revealEffect)
            composer.startReplaceGroup(-1746271574)
            val openedInvalid = composer.changedInstance(paywallViewModel) or composer.changedInstance(analyticsViewModel)
            var openedValue = composer.rememberedValue()
            if (openedInvalid || openedValue === empty) {
                openedValue = effects.EffectBlock(6, purchaseArguments, paywallViewModel, analyticsViewModel, null, false)
                composer.updateRememberedValue(openedValue)
            }
            val openedEffect = openedValue as Function2<*, *, *>
            composer.endGroup(false)
            // Also keyed on Unit: the opened effect holding the arguments and both view models
            // runs once per entry into composition.
            Effects.launchEffect(composer, Unit, openedEffect)
            val retryClicked = retryClickedState.value as Boolean?
            composer.startReplaceGroup(-1224400529)
            val retryInvalid = composer.changed(retryClickedState) or composer.changedInstance(analyticsViewModel) or composer.changed(startPurchase)
            var retryEffectValue = composer.rememberedValue()
            if (retryInvalid || retryEffectValue === empty) {
                retryEffectValue = launching.LaunchBlock(analyticsViewModel, retryDirections, startPurchase, retryClickedState, null, 2)
                composer.updateRememberedValue(retryEffectValue)
            }
            val retryEffect = retryEffectValue as Function2<*, *, *>
            composer.endGroup(false)
            // Keyed on the saved retry flag; each new value, including null, restarts the block,
            // which holds the retry directions, analytics and the current start-purchase callback.
            Effects.launchEffect(composer, retryClicked, retryEffect)
            composer.startReplaceGroup(-1224400529)
            val entryInvalid = composer.changedInstance(celebrationViewModel) or composer.changed(entryHandled) or
                composer.changedInstance(paywallViewModel) or composer.changedInstance(context)
            var entryEffectValue = composer.rememberedValue()
            if (entryInvalid || entryEffectValue === empty) {
                entryEffectValue = androidx.lifecycle.n0_2(celebrationViewModel, paywallViewModel, context, entryHandled, null, 4)
                composer.updateRememberedValue(entryEffectValue)
            }
            val entryEffect = entryEffectValue as Function2<*, *, *>
            composer.endGroup(false)
            // Keyed on entry, so the celebration effect runs again only when the back stack entry
            // object changes; it holds entryHandled, which outlives recompositions.
            Effects.launchEffect(composer, entry, entryEffect)
            // Changes on every animation frame while confetti plays; keying the progress watcher
            // on this float restarts it with each new value, and the watcher also holds the close
            // action.
            val progressValue: Float? = (confettiProgress.value as Number).toFloat()
            composer.startReplaceGroup(-1633490746)
            val progressInvalid = composer.changed(confettiProgress) or composer.changed(closeAction)
            var progressEffectValue = composer.rememberedValue()
            if (progressInvalid || progressEffectValue === empty) {
                progressEffectValue = paywallactions.ProgressWatcher(closeAction, confettiProgress, null, 0)
                composer.updateRememberedValue(progressEffectValue)
            }
            val progressEffect = progressEffectValue as Function2<*, *, *>
            composer.endGroup(false)
            Effects.launchEffect(composer, progressValue, progressEffect)
            val composition = confettiComposition.value as animdata.AnimationComposition
            composer.startReplaceGroup(5004770)
            val progressGetterInvalid = composer.changed(confettiProgress)
            var progressGetterValue = composer.rememberedValue()
            if (progressGetterInvalid || progressGetterValue === empty) {
                progressGetterValue = paywallactions.ProgressGetter(confettiProgress, 0)
                composer.updateRememberedValue(progressGetterValue)
            }
            val progressGetter = progressGetterValue as Function0<*>
            composer.endGroup(false)
            val fillMaxSize = layout.SizeModifiers.fillMaxSize
            // The confetti view fills the screen at three times scale and is composed on every
            // pass that is not skipped; the progress getter supplies the frame, and nothing here
            // hides the view when showConfetti is false.
            lottieui.LottieComposables.AnimationView(
                composition, progressGetter, modifiers.ModifierExt.scale(fillMaxSize, 3.0f), false, false, false, false, 0, false,
                null, false, false, null, 0, false, composer, 384, 48, 129016
            )
            val expanded = expandedState.value as Boolean
            composer.startReplaceGroup(-1633490746)
            val expandedInvalid = composer.changedInstance(paywallViewModel)
            var expandedEffectValue = composer.rememberedValue()
            if (expandedInvalid || expandedEffectValue === empty) {
                expandedEffectValue = androidx.lifecycle.r_2(paywallViewModel, expandedState, null, 8)
                composer.updateRememberedValue(expandedEffectValue)
            }
            val expandedEffect = expandedEffectValue as Function2<*, *, *>
            composer.endGroup(false)
            // Keyed on the current Boolean of the expanded state, so the effect with the paywall
            // view model restarts each time expansion flips.
            Effects.launchEffect(composer, expanded, expandedEffect)
            // Only one branch composes at a time, and each opens its own replace group with a
            // distinct key, so switching branches discards the other branch's remembered callbacks
            // instead of reading them as its own.
            composer.startReplaceGroup(-729042434)
            if (!(overlayVisible.value as Boolean)) {
                // Order of checks: the isDailyLimitScreen argument wins over everything, then the
                // onboarding paywall unless the view model says to skip it, then the layouts
                // chosen by the variant config. Example: fromOnboarding true with
                // isDailyLimitScreen true still shows the daily limit screen.
                if (navargs.NavArgs.getBoolean(purchaseArguments, "isDailyLimitScreen")) {
                    composer.startReplaceGroup(-1125656819)
                    val limitOffer = limitProductState.value as products.ProductOffer?
                    composer.startReplaceGroup(-1633490746)
                    val limitInvalid = composer.changedInstance(analyticsViewModel) or composer.changed(startPurchase)
                    var limitValue = composer.rememberedValue()
                    if (limitInvalid || limitValue === empty) {
                        limitValue = sharedlambdas.PairLambda(17, analyticsViewModel, startPurchase)
                        composer.updateRememberedValue(limitValue)
                    }
                    val onLimitPurchase = limitValue as Function0<*>
                    composer.endGroup(false)
                    // The daily limit screen gets the limit product, which may be null, the shared
                    // close action and a purchase callback built from analytics and startPurchase
                    // (PairLambda kind 17).
                    screens.UiScreens.DailyLimitScreen(limitOffer, closeAction, onLimitPurchase, composer, 0)
                    composer.endGroup(false)
                } else if (fromOnboarding && !paywallViewModel.skipOnboardingPaywall) {
                    composer.startReplaceGroup(-1125106290)
                    val showClose = closeVisible.value as Boolean
                    val toggled = readFlag(planToggled)
                    val offer: products.ProductOffer?
                    val price: String?
                    if (planToggled.value as Boolean) {
                        offer = secondaryProductState.value as products.ProductOffer?
                        if (offer == null) {
                            price = null
                        } else {
                            price = offer.formattedPrice(null)
                        }
                    } else {
                        offer = primaryProductState.value as products.ProductOffer?
                        if (offer == null) {
                            price = null
                        } else {
                            price = offer.formattedPrice(null)
                        }
                    }
                    // The onboarding layout also receives two link actions (LinkAction kinds 0 and
                    // 1), each rebuilt when the context or the paywall view model changes, besides
                    // the shared plan, close and purchase callbacks.
                    composer.startReplaceGroup(-1633490746)
                    val termsInvalid = composer.changedInstance(context) or composer.changedInstance(paywallViewModel)
                    var termsValue = composer.rememberedValue()
                    if (termsInvalid || termsValue === empty) {
                        termsValue = paywallactions.LinkAction(context, paywallViewModel, 0)
                        composer.updateRememberedValue(termsValue)
                    }
                    val openTerms = termsValue as Function0<*>
                    composer.endGroup(false)
                    composer.startReplaceGroup(-1633490746)
                    val privacyInvalid = composer.changedInstance(context) or composer.changedInstance(paywallViewModel)
                    var privacyValue = composer.rememberedValue()
                    if (privacyInvalid || privacyValue === empty) {
                        privacyValue = paywallactions.LinkAction(context, paywallViewModel, 1)
                        composer.updateRememberedValue(privacyValue)
                    }
                    val openPrivacy = privacyValue as Function0<*>
                    composer.endGroup(false)
                    com.bumptech.glide.d_2.m(showClose, toggled, price, onPlanSelected, openTerms, openPrivacy, closeAction, onPurchaseClick, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1123891710)
                    // Ordinal 0 draws the default layout, 1 the comparison layout, 2 the trial
                    // layout and 3 the layout drawn by c_2.j; any other ordinal closes its group
                    // and throws UnreachableBranch, so a new PaywallVariant value needs its own
                    // branch here first.
                    val ordinal = (variantConfig.current() as paywallconfig.PaywallVariant).ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    composer.startReplaceGroup(-728990688)
                                    composer.endGroup(false)
                                    throw core.UnreachableBranch(0)
                                }
                                composer.startReplaceGroup(-1118311214)
                                val primaryOffer = primaryProductState.value as products.ProductOffer?
                                val primaryPrice = if (primaryOffer != null) primaryOffer.formattedPrice(null) else null
                                val secondaryOffer = secondaryProductState.value as products.ProductOffer?
                                val secondaryPrice = if (secondaryOffer != null) secondaryOffer.formattedPrice(null) else null
                                // Trial days always come from the secondary product, whichever
                                // plan is toggled, and are null when that offer or its trial is
                                // missing.
                                val trialOffer = secondaryProductState.value as products.ProductOffer?
                                val trialDays: Int? = trialOffer?.trial?.days
                                val discount = paywallViewModel.discountPercent()
                                // secondaryChosen needs both a secondary product and the toggle;
                                // with no secondary product it stays false even when the toggle is
                                // set.
                                val secondaryChosen = readState(hasSecondary) && readFlag(planToggled)
                                val toggled = readFlag(planToggled)
                                composer.startReplaceGroup(5004770)
                                val firstPlanInvalid = composer.changed(onPlanSelected)
                                var firstPlanValue = composer.rememberedValue()
                                if (firstPlanInvalid || firstPlanValue === empty) {
                                    // Two adapters over the same plan setter (CallbackAdapter
                                    // kinds 4 and 5), one for each plan choice; both are rebuilt
                                    // when onPlanSelected changes, which only happens when the
                                    // toggle state object is replaced.
                                    firstPlanValue = app.ui.compose.CallbackAdapter(4, onPlanSelected)
                                    composer.updateRememberedValue(firstPlanValue)
                                }
                                val onFirstPlan = firstPlanValue as Function1<*, *>
                                val secondPlanInvalid = composersteps.ComposerSteps.nextChanged(5004770, composer, onPlanSelected, false)
                                var secondPlanValue = composer.rememberedValue()
                                if (secondPlanInvalid || secondPlanValue === empty) {
                                    secondPlanValue = app.ui.compose.CallbackAdapter(5, onPlanSelected)
                                    composer.updateRememberedValue(secondPlanValue)
                                }
                                val onSecondPlan = secondPlanValue as Function1<*, *>
                                composer.endGroup(false)
                                composer.startReplaceGroup(-1633490746)
                                val buyInvalid = composer.changedInstance(paywallViewModel) or composer.changed(onPurchaseClick)
                                var buyValue = composer.rememberedValue()
                                if (buyInvalid || buyValue === empty) {
                                    // Each layout wraps the click handler in its own
                                    // PurchaseAction kind: 0 for comparison, 1 for trial, 2 for
                                    // this layout and 3 for the default layout. All are rebuilt
                                    // when the paywall view model or the click handler changes.
                                    buyValue = paywallactions.PurchaseAction(paywallViewModel, onPurchaseClick, 2)
                                    composer.updateRememberedValue(buyValue)
                                }
                                val onBuy = buyValue as Function0<*>
                                composer.endGroup(false)
                                com.bumptech.glide.c_2.j(
                                    primaryPrice, secondaryPrice, trialDays, discount, secondaryChosen, toggled, onFirstPlan, onSecondPlan,
                                    closeAction, onBuy, composer, 0
                                )
                                composer.endGroup(false)
                            } else {
                                composer.startReplaceGroup(-1120662843)
                                val secondaryAvailable = readState(hasSecondary)
                                val expandedNow = expandedState.value as Boolean
                                val toggled = readFlag(planToggled)
                                // This branch reads both flags directly rather than through
                                // readState and readFlag; the casts throw the same way if either
                                // value is not a Boolean.
                                val secondaryChosen = (hasSecondary.value as Boolean) && (planToggled.value as Boolean)
                                val chosenOffer: products.ProductOffer?
                                if (planToggled.value as Boolean) {
                                    chosenOffer = secondaryProductState.value as products.ProductOffer?
                                } else {
                                    chosenOffer = primaryProductState.value as products.ProductOffer?
                                }
                                // The shown price follows the toggle, as in the onboarding branch,
                                // and is null until the chosen product emits an offer.
                                val price = if (chosenOffer != null) chosenOffer.formattedPrice(null) else null
                                val trialOffer = secondaryProductState.value as products.ProductOffer?
                                val trialDays: Int? = trialOffer?.trial?.days
                                composer.startReplaceGroup(5004770)
                                // The expand setter and the sheet opener are remembered once
                                // without change checks, since the states they hold are never
                                // replaced.
                                var expandValue = composer.rememberedValue()
                                if (expandValue === empty) {
                                    expandValue = app.ui.compose.StateSetterAdapter(expandedState, 4)
                                    composer.updateRememberedValue(expandValue)
                                }
                                val onExpand = expandValue as Function1<*, *>
                                var sheetValue = composersteps.ComposerSteps.nextRememberedValue(5004770, composer, false)
                                if (sheetValue === empty) {
                                    sheetValue = sharedlambdas.StateLambda(offerSheetVisible, 14)
                                    composer.updateRememberedValue(sheetValue)
                                }
                                val onShowSheet = sheetValue as Function0<*>
                                val planInvalid = composersteps.ComposerSteps.nextChanged(5004770, composer, onPlanSelected, false)
                                var planValue = composer.rememberedValue()
                                if (planInvalid || planValue === empty) {
                                    planValue = app.ui.compose.CallbackAdapter(2, onPlanSelected)
                                    composer.updateRememberedValue(planValue)
                                }
                                val onPlan = planValue as Function1<*, *>
                                composer.endGroup(false)
                                composer.startReplaceGroup(-1633490746)
                                val buyInvalid = composer.changedInstance(paywallViewModel) or composer.changed(onPurchaseClick)
                                var buyValue = composer.rememberedValue()
                                if (buyInvalid || buyValue === empty) {
                                    buyValue = paywallactions.PurchaseAction(paywallViewModel, onPurchaseClick, 1)
                                    composer.updateRememberedValue(buyValue)
                                }
                                val onBuy = buyValue as Function0<*>
                                composer.endGroup(false)
                                trialpaywall.TrialPaywall.Screen(
                                    secondaryAvailable, expandedNow, toggled, secondaryChosen, price, trialDays, onExpand, onShowSheet, onPlan,
                                    closeAction, onBuy, composer, 14155776
                                )
                                // The offer sheet is composed after the trial screen only while
                                // offerSheetVisible is true. It reads the secondary price, the
                                // primary price, the primary price with the divisor and the
                                // discount from the current flows.
                                if (offerSheetVisible.value as Boolean) {
                                    val sheetToggled = planToggled.value as Boolean
                                    val sheetSecondary = secondaryProductState.value as products.ProductOffer?
                                    val sheetSecondaryPrice = if (sheetSecondary != null) sheetSecondary.formattedPrice(null) else null
                                    val sheetPrimary = primaryProductState.value as products.ProductOffer?
                                    val sheetPrimaryPrice: String?
                                    if (sheetPrimary != null) {
                                        sheetPrimaryPrice = sheetPrimary.formattedPrice(null)
                                    } else {
                                        sheetPrimaryPrice = null
                                    }
                                    val sheetPeriodOffer = primaryProductState.value as products.ProductOffer?
                                    val sheetPeriodPrice = if (sheetPeriodOffer != null) sheetPeriodOffer.formattedPrice(pricePeriodDivisor) else null
                                    val sheetDiscount = paywallViewModel.discountPercent()
                                    composer.startReplaceGroup(5004770)
                                    val sheetPlanInvalid = composer.changed(onPlanSelected)
                                    var sheetPlanValue = composer.rememberedValue()
                                    if (sheetPlanInvalid || sheetPlanValue === empty) {
                                        sheetPlanValue = app.ui.compose.CallbackAdapter(3, onPlanSelected)
                                        composer.updateRememberedValue(sheetPlanValue)
                                    }
                                    val onSheetPlan = sheetPlanValue as Function1<*, *>
                                    var hideSheetValue = composersteps.ComposerSteps.nextRememberedValue(5004770, composer, false)
                                    if (hideSheetValue === empty) {
                                        hideSheetValue = sharedlambdas.StateLambda(offerSheetVisible, 15)
                                        composer.updateRememberedValue(hideSheetValue)
                                    }
                                    val onHideSheet = hideSheetValue as Function0<*>
                                    composer.endGroup(false)
                                    scopes.ScopeUi.DiscountOfferSheet(
                                        sheetToggled, sheetSecondaryPrice, sheetPrimaryPrice, sheetPeriodPrice, sheetDiscount, onSheetPlan,
                                        onHideSheet, composer, 1572864
                                    )
                                }
                                composer.endGroup(false)
                            }
                        } else {
                            composer.startReplaceGroup(-1122021294)
                            val expandedNow = expandedState.value as Boolean
                            val toggled = readFlag(planToggled)
                            val secondaryOffer = secondaryProductState.value as products.ProductOffer?
                            var secondaryPrice: String?
                            if (secondaryOffer != null) {
                                secondaryPrice = secondaryOffer.formattedPrice(null)
                            } else {
                                secondaryPrice = null
                            }
                            // The comparison layout takes non-null strings, so a missing
                            // secondary, primary or period price becomes an empty string. Example:
                            // a null primary offer gives both primaryPrice and periodPrice as "".
                            var periodPrice = ""
                            if (secondaryPrice == null) {
                                secondaryPrice = ""
                            }
                            val primaryOffer = primaryProductState.value as products.ProductOffer?
                            var primaryPrice: String?
                            if (primaryOffer != null) {
                                primaryPrice = primaryOffer.formattedPrice(null)
                            } else {
                                primaryPrice = null
                            }
                            if (primaryPrice == null) {
                                primaryPrice = ""
                            }
                            val periodOffer = primaryProductState.value as products.ProductOffer?
                            val formattedPeriodPrice: String?
                            if (periodOffer != null) {
                                formattedPeriodPrice = periodOffer.formattedPrice(pricePeriodDivisor)
                            } else {
                                formattedPeriodPrice = null
                            }
                            if (formattedPeriodPrice != null) {
                                periodPrice = formattedPeriodPrice
                            }
                            val trialOffer = secondaryProductState.value as products.ProductOffer?
                            val trialDays: Int? = trialOffer?.trial?.days
                            composer.startReplaceGroup(5004770)
                            var expandValue = composer.rememberedValue()
                            if (expandValue === empty) {
                                expandValue = app.ui.compose.StateSetterAdapter(expandedState, 6)
                                composer.updateRememberedValue(expandValue)
                            }
                            val onExpand = expandValue as Function1<*, *>
                            val planInvalid = composersteps.ComposerSteps.nextChanged(5004770, composer, onPlanSelected, false)
                            var planValue = composer.rememberedValue()
                            if (planInvalid || planValue === empty) {
                                planValue = app.ui.compose.CallbackAdapter(8, onPlanSelected)
                                composer.updateRememberedValue(planValue)
                            }
                            val onPlan = planValue as Function1<*, *>
                            composer.endGroup(false)
                            composer.startReplaceGroup(-1633490746)
                            val buyInvalid = composer.changedInstance(paywallViewModel) or composer.changed(onPurchaseClick)
                            var buyValue = composer.rememberedValue()
                            if (buyInvalid || buyValue === empty) {
                                buyValue = paywallactions.PurchaseAction(paywallViewModel, onPurchaseClick, 0)
                                composer.updateRememberedValue(buyValue)
                            }
                            val onBuy = buyValue as Function0<*>
                            composer.endGroup(false)
                            comparisonpaywall.ComparisonPaywall.Screen(
                                expandedNow, toggled, secondaryPrice, primaryPrice, periodPrice, trialDays, onExpand, onPlan, closeAction, onBuy,
                                composer, 1572864
                            )
                            composer.endGroup(false)
                        }
                    } else {
                        composer.startReplaceGroup(-1123901103)
                        val showClose = closeVisible.value as Boolean
                        // The default layout gets the preview URI, the preview images wrapped in a
                        // StableHolder, both offers unformatted, the discount, the free-trial flag
                        // from the view model and the free access flag.
                        val previewUri = paywallViewModel.previewUri
                        val previewImages = paywallViewModel.previewImages.value as List<*>
                        val previewHolder = stable.StableHolder(previewImages)
                        val hasDiscount = paywallViewModel.hasDiscount
                        val primaryOffer = primaryProductState.value as products.ProductOffer?
                        val secondaryOffer = secondaryProductState.value as products.ProductOffer?
                        val secondaryAvailable = readState(hasSecondary)
                        val discount = paywallViewModel.discountPercent()
                        val toggled = readFlag(planToggled)
                        val freeTrial = paywallViewModel.freeTrial.value as Boolean
                        val freeAccess = freeAccessState.value as Boolean
                        // The title uses the free access string when freeAccessState is true and
                        // the full access string otherwise; the same state is also passed
                        // separately as freeAccess.
                        val accessTitle = stateutil.Strings.get(
                            if (freeAccessState.value as Boolean) R.string.purchase_free_access_to_all_pro_features
                            else R.string.purchase_full_access_to_all_pro_features,
                            composer
                        )
                        composer.startReplaceGroup(5004770)
                        val firstPlanInvalid = composer.changed(onPlanSelected)
                        var firstPlanValue = composer.rememberedValue()
                        if (firstPlanInvalid || firstPlanValue === empty) {
                            firstPlanValue = app.ui.compose.CallbackAdapter(6, onPlanSelected)
                            composer.updateRememberedValue(firstPlanValue)
                        }
                        val onFirstPlan = firstPlanValue as Function1<*, *>
                        val secondPlanInvalid = composersteps.ComposerSteps.nextChanged(5004770, composer, onPlanSelected, false)
                        var secondPlanValue = composer.rememberedValue()
                        if (secondPlanInvalid || secondPlanValue === empty) {
                            secondPlanValue = app.ui.compose.CallbackAdapter(7, onPlanSelected)
                            composer.updateRememberedValue(secondPlanValue)
                        }
                        val onSecondPlan = secondPlanValue as Function1<*, *>
                        composer.endGroup(false)
                        composer.startReplaceGroup(-1633490746)
                        val buyInvalid = composer.changedInstance(paywallViewModel) or composer.changed(onPurchaseClick)
                        var buyValue = composer.rememberedValue()
                        if (buyInvalid || buyValue === empty) {
                            buyValue = paywallactions.PurchaseAction(paywallViewModel, onPurchaseClick, 3)
                            composer.updateRememberedValue(buyValue)
                        }
                        val onBuy = buyValue as Function0<*>
                        composer.endGroup(false)
                        screenparts.ScreenParts.DefaultPaywall(
                            showClose, previewUri, previewHolder, hasDiscount, primaryOffer, secondaryOffer, secondaryAvailable, discount, toggled,
                            freeAccess, freeTrial, accessTitle, onFirstPlan, onSecondPlan, closeAction, onBuy, composer, 0
                        )
                        composer.endGroup(false)
                    }
                    composer.endGroup(false)
                }
            }
            // Closes the branch group on every path. The overlay, loading overlay, confetti effect
            // and back handler below are composed whichever branch ran, including when the overlay
            // hid the layouts.
            composer.endGroup(false)
            // Shows the overlay while overlayVisible is true, fading it in and out with 250 ms
            // tweens; its content is a remembered composable lambda holding the toggle, click
            // handler, close action and secondary product state.
            visibility.AnimatedVisibilities.show(
                overlayVisible.value as Boolean,
                null,
                visibility.Fades.fadeIn(animspec.Specs.tween(250, 0, null, 6), 2),
                visibility.Fades.fadeOut(animspec.Specs.tween(250, 0, null, 6), 2),
                null,
                composables.ComposableLambdaHolder.remember(
                    -27294330,
                    paywallactions.OverlayContent(planToggled, onPurchaseClick, closeAction, secondaryProductState, 0),
                    composer
                ),
                composer,
                200064,
                18
            )
            composer.startReplaceGroup(-728754888)
            // The loading overlay fills the screen over everything composed above while the
            // paywall view model's loading flow is true.
            if (loadingState.value as Boolean) {
                loading.LoadingOverlay.Show(fillMaxSize, composer, 6)
            }
            composer.endGroup(false)
            composer.startReplaceGroup(-728751214)
            if (showConfetti) {
                confetti.ConfettiEffect.play(0, composer, (celebrationState.value as celebrationkind.CelebrationKind).forOnboarding())
            }
            composer.endGroup(false)
            // Back goes through the same close action as the on-screen close buttons.
            backhandling.BackHandlers.handle(false, closeAction, composer, 0, 1)
        }
        // A null scope means nothing read in this group can trigger recomposition. Otherwise the
        // adapter holds this renderer, entry, controller and the original changed bits, so the
        // runtime can rerun this method alone.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(stateadapters.RestartAdapter(this, entry, controller, changed, 14))
        }
    }

    /**
     * Draws the avatar profile setup form for variant 4: gender and age choices, a style list and
     * a photo source dialog shown on leave. Options come from the setup view model for the current
     * context, and the age group exists only while showAge is true. Selections, the picked-image
     * flag and the leave dialog flag live in saveable state, and the image picker, camera result
     * effect, camera disposer and selection handlers all share the imagePicked flag.
     */
    private fun renderAvatarSetup(entry: MediaItem, controller: RouteController, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(74777248)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(entry)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(controller)) 32 else 16)
        }
        val flags = if ((changed and 0x180) == 0) {
            dirty or (if (if ((changed and 0x200) == 0) composer.changed(this) else composer.changedInstance(this)) 256 else 128)
        } else {
            dirty
        }
        if ((flags and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val setupOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val setupScope = scopes.ScopeUi.currentScope(setupOwner, composer)
            val setupExtras = if (setupOwner is HasDefaultViewModelProviderFactory) setupOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val setupViewModel = lottieui.LottieComposables.resolveViewModel(avatarsetup.AvatarSetupViewModel::class, setupOwner, setupScope, setupExtras, composer) as avatarsetup.AvatarSetupViewModel
            composer.startReplaceGroup(1849434622)
            var cameraValue = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (cameraValue === empty) {
                // CameraDirections takes the controller cast to ja.z_2, so this path throws
                // ClassCastException for any other controller type; it is built once and kept.
                cameraValue = camera.CameraDirections(controller as ja.z_2)
                composer.updateRememberedValue(cameraValue)
            }
            val cameraDirections = cameraValue as camera.CameraDirections
            composer.endGroup(false)
            val analyticsOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val analyticsScope = scopes.ScopeUi.currentScope(analyticsOwner, composer)
            val analyticsExtras = if (analyticsOwner is HasDefaultViewModelProviderFactory) analyticsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val analyticsViewModel = lottieui.LottieComposables.resolveViewModel(trackingvm.AnalyticsViewModel::class, analyticsOwner, analyticsScope, analyticsExtras, composer) as trackingvm.AnalyticsViewModel
            val context = composer.consume(LocalContext) as Context
            composer.startReplaceGroup(5004770)
            // Gender options are built once per context: a new context object rebuilds them, and
            // other recompositions reuse the stored group.
            val genderInvalid = composer.changed(context)
            var genderValue = composer.rememberedValue()
            if (genderInvalid || genderValue === empty) {
                genderValue = setupViewModel.options(context, avataroptions.OptionType.GENDER)
                composer.updateRememberedValue(genderValue)
            }
            val genderGroup = genderValue as avataroptions.OptionGroup
            composer.endGroup(false)
            val showAgeState = stateutil.FlowStates.collect(setupViewModel.showAge, composer)
            val selectionState = stateutil.FlowStates.collect(setupViewModel.selection, composer)
            val showAge = showAgeState.value as Boolean
            composer.startReplaceGroup(-1633490746)
            // Age options follow showAge: built when it is true, stored as null when it is false,
            // and rebuilt whenever either showAge or the context changes. A null group becomes an
            // empty list before it reaches the form.
            val ageInvalid = composer.changed(showAge) or composer.changed(context)
            var ageValue = composer.rememberedValue()
            if (ageInvalid || ageValue === empty) {
                if (showAgeState.value as Boolean) {
                    ageValue = setupViewModel.options(context, avataroptions.OptionType.AGE)
                } else {
                    ageValue = null
                }
                composer.updateRememberedValue(ageValue)
            }
            val ageGroup = ageValue as avataroptions.OptionGroup?
            composer.endGroup(false)
            val permissionsOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val permissionsScope = scopes.ScopeUi.currentScope(permissionsOwner, composer)
            val permissionsExtras = if (permissionsOwner is HasDefaultViewModelProviderFactory) permissionsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val permissionsViewModel = lottieui.LottieComposables.resolveViewModel(permissions.PermissionsViewModel::class, permissionsOwner, permissionsScope, permissionsExtras, composer) as permissions.PermissionsViewModel
            val genderKeys = arrayOf<Any>()
            composer.startReplaceGroup(5004770)
            // The initial gender and age come from the view model (InitialSelection kinds 1 and
            // 2). Each factory is rebuilt when the view model changes, and Saveables.remember uses
            // it for the first value of the selection.
            val genderInitInvalid = composer.changedInstance(setupViewModel)
            var genderInitValue = composer.rememberedValue()
            if (genderInitInvalid || genderInitValue === empty) {
                genderInitValue = avatarsetup.InitialSelection(setupViewModel, 1)
                composer.updateRememberedValue(genderInitValue)
            }
            val genderInit = genderInitValue as Function0<*>
            composer.endGroup(false)
            val genderSelection = saveable.Saveables.remember(genderKeys, genderInit, composer, 0) as MutableValue
            val ageKeys = arrayOf<Any>()
            composer.startReplaceGroup(5004770)
            val ageInitInvalid = composer.changedInstance(setupViewModel)
            var ageInitValue = composer.rememberedValue()
            if (ageInitInvalid || ageInitValue === empty) {
                ageInitValue = avatarsetup.InitialSelection(setupViewModel, 2)
                composer.updateRememberedValue(ageInitValue)
            }
            val ageInit = ageInitValue as Function0<*>
            composer.endGroup(false)
            val ageSelection = saveable.Saveables.remember(ageKeys, ageInit, composer, 0) as MutableValue
            val pickedKeys = arrayOf<Any>()
            composer.startReplaceGroup(1849434622)
            // imagePicked starts false and is handed to every handler below: image picked, photo
            // taken, pick failure, camera result, camera disposer, selection, style and
            // leave-dialog actions.
            var pickedInitValue = composer.rememberedValue()
            if (pickedInitValue === empty) {
                pickedInitValue = initializers.FalseInitializer(17)
                composer.updateRememberedValue(pickedInitValue)
            }
            val pickedInit = pickedInitValue as Function0<*>
            composer.endGroup(false)
            val imagePicked = saveable.Saveables.remember(pickedKeys, pickedInit, composer, 48) as MutableValue
            val stylesState = Effects.collectValue(setupViewModel.styles, composer)
            val selectedStyleState = Effects.collectValue(setupViewModel.selectedStyle, composer)
            val leaveKeys = arrayOf<Any>()
            composer.startReplaceGroup(1849434622)
            var leaveInitValue = composer.rememberedValue()
            if (leaveInitValue === empty) {
                leaveInitValue = initializers.FalseInitializer(18)
                composer.updateRememberedValue(leaveInitValue)
            }
            val leaveInit = leaveInitValue as Function0<*>
            composer.endGroup(false)
            val leaveDialogVisible = saveable.Saveables.remember(leaveKeys, leaveInit, composer, 48) as MutableValue
            // Picker and gallery directions and the launch request are created once from the first
            // controller and kept for the life of their slots.
            composer.startReplaceGroup(1849434622)
            var pickerValue = composer.rememberedValue()
            if (pickerValue === empty) {
                pickerValue = picker.PickerDirections(controller)
                composer.updateRememberedValue(pickerValue)
            }
            val pickerDirections = pickerValue as picker.PickerDirections
            var galleryValue = composersteps.ComposerSteps.nextRememberedValue(1849434622, composer, false)
            if (galleryValue === empty) {
                galleryValue = gallery.GalleryDirections(controller)
                composer.updateRememberedValue(galleryValue)
            }
            val galleryDirections = galleryValue as gallery.GalleryDirections
            var requestValue = composersteps.ComposerSteps.nextRememberedValue(1849434622, composer, false)
            if (requestValue === empty) {
                requestValue = stable.LaunchRequest()
                composer.updateRememberedValue(requestValue)
            }
            val launchRequest = requestValue as stable.LaunchRequest
            composer.endGroup(false)
            composer.startReplaceGroup(-1633490746)
            val firstResultInvalid = composer.changedInstance(setupViewModel) or composer.changed(imagePicked)
            var firstResultValue = composer.rememberedValue()
            if (firstResultInvalid || firstResultValue === empty) {
                firstResultValue = avatarsetupui.ImageResultHandler(setupViewModel, imagePicked, 0)
                composer.updateRememberedValue(firstResultValue)
            }
            val onImagePicked = firstResultValue as Function3<*, *, *, *>
            composer.endGroup(false)
            composer.startReplaceGroup(-1633490746)
            val secondResultInvalid = composer.changedInstance(setupViewModel) or composer.changed(imagePicked)
            var secondResultValue = composer.rememberedValue()
            if (secondResultInvalid || secondResultValue === empty) {
                secondResultValue = avatarsetupui.ImageResultHandler(setupViewModel, imagePicked, 1)
                composer.updateRememberedValue(secondResultValue)
            }
            val onPhotoTaken = secondResultValue as Function3<*, *, *, *>
            composer.endGroup(false)
            composer.startReplaceGroup(-1633490746)
            val failureInvalid = composer.changedInstance(setupViewModel) or composer.changed(imagePicked)
            var failureValue = composer.rememberedValue()
            if (failureInvalid || failureValue === empty) {
                failureValue = sharedlambdas.BinaryLambda(11, setupViewModel, imagePicked)
                composer.updateRememberedValue(failureValue)
            }
            val onPickFailed = failureValue as Function2<*, *, *>
            composer.endGroup(false)
            // (flags and 0xe) passes entry's change bits straight through as the picker's first
            // argument. This call supplies a failure handler and passes 0 last, where the presets
            // and avatar gallery calls pass null and 32.
            val imagePicker = screentracking.ScreenAnalytics.rememberImagePicker(
                entry, pickerDirections, launchRequest, onImagePicked, onPhotoTaken, onPickFailed, permissionsViewModel, composer,
                (flags and 0xe) or 0x30, 0
            )
            // The camera's URI string comes from this entry's saved state under
            // ArgumentsFromPackCamera_IMAGE_URI and is null until set; the effect is keyed on it
            // and restarts for each new value with the gallery directions, view model and
            // imagePicked flag.
            val cameraImageState = stateutil.FlowStates.collect(app.codec.AbstractDecoder.savedStateFlow(entry, "ArgumentsFromPackCamera_IMAGE_URI", null), composer)
            val cameraImage = cameraImageState.value as String?
            composer.startReplaceGroup(-1224400529)
            val cameraImageInvalid = composer.changed(cameraImageState) or composer.changedInstance(setupViewModel) or composer.changed(imagePicked)
            var cameraImageValue = composer.rememberedValue()
            if (cameraImageInvalid || cameraImageValue === empty) {
                cameraImageValue = launching.LaunchBlock(cameraImageState, galleryDirections, setupViewModel, imagePicked, null, 7)
                composer.updateRememberedValue(cameraImageValue)
            }
            val cameraImageEffect = cameraImageValue as Function2<*, *, *>
            composer.endGroup(false)
            Effects.launchEffect(composer, cameraImage, cameraImageEffect)
            composer.startReplaceGroup(-1633490746)
            val disposeInvalid = composer.changed(imagePicked)
            var disposeValue = composer.rememberedValue()
            if (disposeInvalid || disposeValue === empty) {
                disposeValue = avatarsetupui.CameraDisposer(0, cameraDirections, imagePicked)
                composer.updateRememberedValue(disposeValue)
            }
            val cameraDisposer = disposeValue as Function1<*, *>
            composer.endGroup(false)
            // Keyed on Unit, so the disposer is registered once and its cleanup runs when this
            // form leaves composition rather than on each recomposition.
            Effects.disposableEffect(Unit, cameraDisposer, composer)
            // filterIsInstance drops every option that is not a GenderOption; the age list below
            // is filtered to AgeOption the same way.
            val genderOptions = (genderGroup.options as Iterable<*>).filterIsInstance<avataroptions.GenderOption>()
            val selectedGender = genderSelection.value as String?
            composer.startReplaceGroup(-1224400529)
            val genderSelectInvalid = composer.changed(genderSelection) or composer.changedInstance(analyticsViewModel) or
                composer.changed(selectionState) or composer.changedInstance(setupViewModel) or composer.changed(imagePicked)
            var genderSelectValue = composer.rememberedValue()
            if (genderSelectInvalid || genderSelectValue === empty) {
                genderSelectValue = avatarsetupui.SelectionHandler(analyticsViewModel, setupViewModel, genderSelection, selectionState, imagePicked, 0)
                composer.updateRememberedValue(genderSelectValue)
            }
            val onGenderSelected = genderSelectValue as Function1<*, *>
            composer.endGroup(false)
            composer.startReplaceGroup(5004770)
            val backInvalid = composer.changedInstance(controller)
            var backValue = composer.rememberedValue()
            if (backInvalid || backValue === empty) {
                backValue = navactions.BackAction(controller, 4)
                composer.updateRememberedValue(backValue)
            }
            val onBack = backValue as Function0<*>
            composer.endGroup(false)
            val styles = stylesState.value as List<*>
            // The selected style index arrives as a Number and is narrowed with toInt.
            val selectedStyle = (selectedStyleState.value as Number).toInt()
            composer.startReplaceGroup(-1633490746)
            val leaveInvalid = composer.changed(stylesState) or composer.changed(leaveDialogVisible)
            var leaveValue = composer.rememberedValue()
            if (leaveInvalid || leaveValue === empty) {
                // The leave callback holds the styles state and the dialog flag (ToggleAction kind
                // 3) and is rebuilt when either state object changes.
                leaveValue = stateactions.ToggleAction(stylesState, leaveDialogVisible, 3)
                composer.updateRememberedValue(leaveValue)
            }
            val onLeave = leaveValue as Function0<*>
            composer.endGroup(false)
            composer.startReplaceGroup(-1633490746)
            val styleSelectInvalid = composer.changedInstance(setupViewModel) or composer.changed(imagePicked)
            var styleSelectValue = composer.rememberedValue()
            if (styleSelectInvalid || styleSelectValue === empty) {
                styleSelectValue = avatarsetupui.StyleHandler(setupViewModel, imagePicked, 0)
                composer.updateRememberedValue(styleSelectValue)
            }
            val onStyleSelected = styleSelectValue as Function1<*, *>
            composer.endGroup(false)
            composer.startReplaceGroup(-1633490746)
            val styleRemoveInvalid = composer.changedInstance(setupViewModel) or composer.changed(imagePicked)
            var styleRemoveValue = composer.rememberedValue()
            if (styleRemoveInvalid || styleRemoveValue === empty) {
                styleRemoveValue = avatarsetupui.StyleHandler(setupViewModel, imagePicked, 1)
                composer.updateRememberedValue(styleRemoveValue)
            }
            val onStyleRemoved = styleRemoveValue as Function1<*, *>
            composer.endGroup(false)
            // A null age group, or a group without options, gives an empty list, so the form
            // always receives a list.
            var ageOptions: List<*>? = ageGroup?.options?.let { (it as Iterable<*>).filterIsInstance<avataroptions.AgeOption>() }
            if (ageOptions == null) {
                ageOptions = emptyList<Any>()
            }
            val selectedAge = ageSelection.value as String?
            composer.startReplaceGroup(-1224400529)
            val ageSelectInvalid = composer.changed(ageSelection) or composer.changedInstance(analyticsViewModel) or
                composer.changed(selectionState) or composer.changedInstance(setupViewModel) or composer.changed(imagePicked)
            var ageSelectValue = composer.rememberedValue()
            if (ageSelectInvalid || ageSelectValue === empty) {
                ageSelectValue = avatarsetupui.SelectionHandler(analyticsViewModel, setupViewModel, ageSelection, selectionState, imagePicked, 1)
                composer.updateRememberedValue(ageSelectValue)
            }
            val onAgeSelected = ageSelectValue as Function1<*, *>
            composer.endGroup(false)
            app.ui.gallery.ProfileFormScreen(
                genderOptions, selectedGender, onGenderSelected, onBack, styles, selectedStyle, onLeave, onStyleSelected, onStyleRemoved,
                ageOptions, selectedAge, onAgeSelected, composer, 1572864
            )
            // The photo source dialog appears only while leaveDialogVisible is true. Its stay
            // action holds the launch request, image picker, dialog flag, this renderer and the
            // styles state; its exit action holds the controller, this renderer and the flag.
            if (leaveDialogVisible.value as Boolean) {
                composer.startReplaceGroup(5004770)
                val dismissInvalid = composer.changed(leaveDialogVisible)
                var dismissValue = composer.rememberedValue()
                if (dismissInvalid || dismissValue === empty) {
                    dismissValue = sharedlambdas.StateLambda(leaveDialogVisible, 22)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                val stayChanged = unnamed.GroupSteps.nextChanged(composer, false, -1224400529, leaveDialogVisible) or
                    composer.changedInstance(launchRequest) or composer.changedInstance(imagePicker)
                val thisBits = flags and 0x380
                // stayInvalid repeats the renderer test used throughout: 256 in the 0x380 bits, or
                // 0x200 set with a new instance; the same test appears in exitInvalid.
                val stayInvalid = stayChanged or (thisBits == 256 || (flags and 0x200) != 0 && composer.changedInstance(this)) or
                    composer.changed(stylesState)
                var stayValue = composer.rememberedValue()
                if (stayInvalid || stayValue === empty) {
                    stayValue = actions.ActionLambda(launchRequest, imagePicker, leaveDialogVisible, this, stylesState, 2)
                    composer.updateRememberedValue(stayValue)
                }
                val onStay = stayValue as Function0<*>
                val exitInvalid = unnamed.GroupSteps.nextChanged(composer, false, -1746271574, leaveDialogVisible) or
                    composer.changedInstance(controller) or (thisBits == 256 || (flags and 0x200) != 0 && composer.changedInstance(this))
                var exitValue = composer.rememberedValue()
                if (exitInvalid || exitValue === empty) {
                    exitValue = TripleLambda(controller, this, leaveDialogVisible, 18)
                    composer.updateRememberedValue(exitValue)
                }
                val onExit = exitValue as Function0<*>
                composer.endGroup(false)
                app.ui.gallery.PhotoSourceDialog(onDismiss, onStay, onExit, composer, 0)
            }
        }
        // The restart adapter holds this renderer, entry, controller and the original changed bits
        // so the runtime can rerun only this form.
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(stateadapters.RestartAdapter(this, entry, controller, changed, 28))
        }
    }

    /**
     * Draws the batch photo gallery for variant 5. The image list picks the path: an empty list
     * navigates away through the DestinationConfig in directions, otherwise the batch screen gets
     * process, save, page and selection callbacks plus a limit dialog. Back is disabled while
     * processing runs.
     */
    private fun renderBatchGallery(entry: MediaItem, controller: RouteController, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(-639368362)
        val dirty: Int
        if ((changed and 0x30) == 0) {
            dirty = (if (composer.changedInstance(controller)) 32 else 16) or changed
        } else {
            dirty = changed
        }
        // entry is not diffed here; the mask 0x91 covers only the force bit, controller and this.
        // Example: same controller and renderer give 16 + 128 = 144, and 144 and 0x91 is 144, so
        // it skips; a new controller gives 32 + 128 = 160, and 160 and 0x91 is 128, so it
        // composes.
        if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(this)) 256 else 128) else dirty) and 0x91) == 144 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val context = composer.consume(LocalContext) as Context
            val galleryOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val galleryScope = scopes.ScopeUi.currentScope(galleryOwner, composer)
            val galleryExtras = if (galleryOwner is HasDefaultViewModelProviderFactory) galleryOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val galleryViewModel = lottieui.LottieComposables.resolveViewModel(app.collection.GalleryViewModel::class, galleryOwner, galleryScope, galleryExtras, composer) as app.collection.GalleryViewModel
            val imagesState = stateutil.FlowStates.collect(galleryViewModel.images, composer)
            val currentIndexState = stateutil.FlowStates.collect(galleryViewModel.currentIndex, composer)
            val previewState = stateutil.FlowStates.collect(galleryViewModel.previewBitmap, composer)
            val processingState = stateutil.FlowStates.collect(galleryViewModel.processing, composer)
            val selectedState = stateutil.FlowStates.collect(galleryViewModel.selectedIds, composer)
            val limitKeys = arrayOf<Any>()
            composer.startReplaceGroup(1849434622)
            var limitInitValue = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (limitInitValue === empty) {
                limitInitValue = initializers.FalseInitializer(20)
                composer.updateRememberedValue(limitInitValue)
            }
            val limitInit = limitInitValue as Function0<*>
            composer.endGroup(false)
            val limitDialogVisible = saveable.Saveables.remember(limitKeys, limitInit, composer, 48) as MutableValue
            composer.startReplaceGroup(1849434622)
            var pendingValue = composer.rememberedValue()
            if (pendingValue === empty) {
                // pendingSave starts null. StateLambda kind 25 over it is the completion callback
                // given to the saver, and both save actions below also receive it.
                pendingValue = Effects.mutableValue(null)
                composer.updateRememberedValue(pendingValue)
            }
            val pendingSave = pendingValue as MutableValue
            composer.endGroup(false)
            val toaster = dependency as ErrorMessageSink
            composer.startReplaceGroup(5004770)
            var clearPendingValue = composer.rememberedValue()
            if (clearPendingValue === empty) {
                clearPendingValue = sharedlambdas.StateLambda(pendingSave, 25)
                composer.updateRememberedValue(clearPendingValue)
            }
            val clearPending = clearPendingValue as Function0<*>
            composer.endGroup(false)
            // The saver is built from the context, the toaster cast from dependency and the
            // completion callback; it is a key of the save and save-all actions.
            val saver = saving.SaveUi.rememberSaver(context, toaster, clearPending, composer, 384)
            composer.startReplaceGroup(-1746271574)
            val screenInvalid = composer.changedInstance(galleryViewModel) or composer.changedInstance(controller) or composer.changedInstance(this)
            var screenValue = composer.rememberedValue()
            if (screenInvalid || screenValue === empty) {
                screenValue = coroutines.ScreenEffect(galleryViewModel, controller, this, null, 25)
                composer.updateRememberedValue(screenValue)
            }
            val screenEffect = screenValue as Function2<*, *, *>
            composer.endGroup(false)
            // Keyed on the gallery view model, so the screen effect, which holds the controller
            // and this renderer, restarts only when the view model instance changes.
            Effects.launchEffect(composer, galleryViewModel, screenEffect)
            // An empty image list leaves at once: it navigates to the route in directions, closes
            // the restart group and registers GalleryRestart kind 1 before returning, so start and
            // end calls stay balanced. Every replace group opened above is already closed at this
            // point.
            if ((imagesState.value as List<*>).isEmpty()) {
                controller.navigate((directions as DestinationConfig).route())
                val emptyScope = composer.endRestartGroup()
                if (emptyScope != null) {
                    emptyScope.updateScope(batchgallery.GalleryRestart(this, entry, controller, changed, 1))
                    return
                }
                return
            }
            val images = imagesState.value as List<*>
            val currentIndex = (currentIndexState.value as Number).toInt()
            // The preview stays null until the view model emits a bitmap; a bitmap is wrapped as
            // an image and then in a StableHolder.
            var previewHolder: stable.StableHolder? = null
            val previewBitmap = previewState.value as Bitmap?
            if (previewBitmap != null) {
                val previewImage = graphics.BitmapImage(previewBitmap)
                previewHolder = stable.StableHolder(previewImage)
            }
            val processing = processingState.value as Boolean
            val selectedIds = selectedState.value as Set<*>
            // locked is true whenever the view model's subscription reports that it is not active.
            val locked = !galleryViewModel.subscription.isActive()
            composer.startReplaceGroup(-1224400529)
            val processInvalid = composer.changedInstance(galleryViewModel) or composer.changed(limitDialogVisible) or
                composer.changedInstance(controller) or composer.changedInstance(this)
            var processValue = composer.rememberedValue()
            if (processInvalid || processValue === empty) {
                // GalleryAction kind 1 here and kind 0 for back below hold the same view model,
                // limit dialog flag, controller and renderer, and are rebuilt when any of them
                // changes.
                processValue = batchgallery.GalleryAction(galleryViewModel, limitDialogVisible, controller, this, 1)
                composer.updateRememberedValue(processValue)
            }
            val onProcess = processValue as Function0<*>
            composer.endGroup(false)
            composer.startReplaceGroup(-1746271574)
            val saveInvalid = composer.changed(saver) or composer.changedInstance(galleryViewModel)
            var saveValue = composer.rememberedValue()
            if (saveInvalid || saveValue === empty) {
                saveValue = TripleLambda(galleryViewModel, saver, pendingSave, 21)
                composer.updateRememberedValue(saveValue)
            }
            val onSave = saveValue as Function0<*>
            composer.endGroup(false)
            composer.startReplaceGroup(5004770)
            val pageInvalid = composer.changedInstance(galleryViewModel)
            var pageValue = composer.rememberedValue()
            if (pageInvalid || pageValue === empty) {
                pageValue = batchgallery.GalleryCallback(galleryViewModel, 0)
                composer.updateRememberedValue(pageValue)
            }
            val onPageChanged = pageValue as Function1<*, *>
            composer.endGroup(false)
            composer.startReplaceGroup(5004770)
            val toggleInvalid = composer.changedInstance(galleryViewModel)
            var toggleValue = composer.rememberedValue()
            if (toggleInvalid || toggleValue === empty) {
                toggleValue = batchgallery.GalleryCallback(galleryViewModel, 1)
                composer.updateRememberedValue(toggleValue)
            }
            val onToggle = toggleValue as Function1<*, *>
            composer.endGroup(false)
            galleryui.GalleryScreens.BatchScreen(
                images, currentIndex, previewHolder, processing, selectedIds, locked, onProcess, onSave, onPageChanged, onToggle, composer, 0
            )
            composer.startReplaceGroup(-252593531)
            // The limit dialog shows while limitDialogVisible is true, with save-all (QuadAction
            // kind 5), leave (TripleLambda kind 20) and dismiss (StateLambda kind 24) actions; all
            // three hold the flag and are rebuilt when that state object changes.
            if (limitDialogVisible.value as Boolean) {
                composer.startReplaceGroup(-1224400529)
                val saveAllInvalid = composer.changed(limitDialogVisible) or composer.changed(saver) or composer.changedInstance(galleryViewModel)
                var saveAllValue = composer.rememberedValue()
                if (saveAllInvalid || saveAllValue === empty) {
                    saveAllValue = navactions.QuadAction(limitDialogVisible, galleryViewModel, saver, pendingSave, 5)
                    composer.updateRememberedValue(saveAllValue)
                }
                val onSaveAll = saveAllValue as Function0<*>
                val leaveInvalid = unnamed.GroupSteps.nextChanged(composer, false, -1746271574, limitDialogVisible) or
                    composer.changedInstance(controller) or composer.changedInstance(this)
                var leaveValue = composer.rememberedValue()
                if (leaveInvalid || leaveValue === empty) {
                    leaveValue = TripleLambda(limitDialogVisible, controller, this, 20)
                    composer.updateRememberedValue(leaveValue)
                }
                val onLeave = leaveValue as Function0<*>
                val dismissInvalid = unnamed.GroupSteps.nextChanged(composer, false, 5004770, limitDialogVisible)
                var dismissValue = composer.rememberedValue()
                if (dismissInvalid || dismissValue === empty) {
                    dismissValue = sharedlambdas.StateLambda(limitDialogVisible, 24)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                composer.endGroup(false)
                com.bumptech.glide.d_2.f(onSaveAll, onLeave, onDismiss, composer, 0)
            }
            composer.endGroup(false)
            // Back is disabled while the processing flow is true and enabled otherwise.
            val backEnabled = !(processingState.value as Boolean)
            composer.startReplaceGroup(-1224400529)
            val backInvalid = composer.changedInstance(galleryViewModel) or composer.changed(limitDialogVisible) or
                composer.changedInstance(controller) or composer.changedInstance(this)
            var backValue = composer.rememberedValue()
            if (backInvalid || backValue === empty) {
                backValue = batchgallery.GalleryAction(galleryViewModel, limitDialogVisible, controller, this, 0)
                composer.updateRememberedValue(backValue)
            }
            val onBack = backValue as Function0<*>
            composer.endGroup(false)
            backhandling.BackHandlers.handle(backEnabled, onBack, composer, 0, 0)
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(batchgallery.GalleryRestart(this, entry, controller, changed, 0))
        }
    }

    /**
     * Draws the presets screen for variant 6. It reports the screen view, wires status and
     * favorite callbacks, derives the selected theme from the theme list and selected index,
     * reloads presets when the theme id, preset list or catalog change, and sets up an image
     * picker whose results reach PresetImageHandler with the editor directions. The click handler
     * holds pendingPreset and pendingImage, and a confirm dialog is composed while a preset is
     * pending.
     */
    private fun renderPresetsScreen(entry: MediaItem, controller: RouteController, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(-636245820)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(entry)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(controller)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(this) else composer.changedInstance(this)) 256 else 128)
        }
        if ((dirty and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val analyticsOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val analyticsScope = scopes.ScopeUi.currentScope(analyticsOwner, composer)
            val analyticsExtras = if (analyticsOwner is HasDefaultViewModelProviderFactory) analyticsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val analyticsViewModel = lottieui.LottieComposables.resolveViewModel(trackingvm.AnalyticsViewModel::class, analyticsOwner, analyticsScope, analyticsExtras, composer) as trackingvm.AnalyticsViewModel
            screentracking.ScreenAnalytics.TrackScreenView(analyticsViewModel, "presets_screen", null, composer, 56, 2)
            val presetsOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val presetsScope = scopes.ScopeUi.currentScope(presetsOwner, composer)
            val presetsExtras = if (presetsOwner is HasDefaultViewModelProviderFactory) presetsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val presetsViewModel = lottieui.LottieComposables.resolveViewModel(app.preload.PresetsViewModel::class, presetsOwner, presetsScope, presetsExtras, composer) as app.preload.PresetsViewModel
            val permissionsOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val permissionsScope = scopes.ScopeUi.currentScope(permissionsOwner, composer)
            val permissionsExtras = if (permissionsOwner is HasDefaultViewModelProviderFactory) permissionsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val permissionsViewModel = lottieui.LottieComposables.resolveViewModel(permissions.PermissionsViewModel::class, permissionsOwner, permissionsScope, permissionsExtras, composer) as permissions.PermissionsViewModel
            val statusOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val statusScope = scopes.ScopeUi.currentScope(statusOwner, composer)
            val statusExtras = if (statusOwner is HasDefaultViewModelProviderFactory) statusOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val statusViewModel = lottieui.LottieComposables.resolveViewModel(presets.PresetStatusViewModel::class, statusOwner, statusScope, statusExtras, composer) as presets.PresetStatusViewModel
            val themesState = stateutil.FlowStates.collect(presetsViewModel.themes, composer)
            val selectedIndexState = stateutil.FlowStates.collect(presetsViewModel.selectedThemeIndex, composer)
            val presetsState = stateutil.FlowStates.collect(presetsViewModel.presets, composer)
            val statusesState = stateutil.FlowStates.collect(statusViewModel.statuses, composer)
            val favoritesState = stateutil.FlowStates.collect(statusViewModel.favorites, composer)
            composer.startReplaceGroup(5004770)
            val statusInvalid = composer.changedInstance(statusViewModel)
            var statusValue = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (statusInvalid || statusValue === empty) {
                statusValue = presets.StatusCallback(statusViewModel, 0)
                composer.updateRememberedValue(statusValue)
            }
            val onStatus = statusValue as Function1<*, *>
            composer.endGroup(false)
            // Status and favorite callbacks (StatusCallback kinds 0 and 1) are rebuilt when the
            // status view model changes and are passed to effects that run alongside the screen.
            screenparts.ScreenParts.StatusEffect(onStatus, composer, 0)
            composer.startReplaceGroup(5004770)
            val favoriteInvalid = composer.changedInstance(statusViewModel)
            var favoriteValue = composer.rememberedValue()
            if (favoriteInvalid || favoriteValue === empty) {
                favoriteValue = presets.StatusCallback(statusViewModel, 1)
                composer.updateRememberedValue(favoriteValue)
            }
            val onFavorite = favoriteValue as Function1<*, *>
            composer.endGroup(false)
            screenparts.ScreenParts.FavoriteEffect(onFavorite, composer, 0)
            composer.startReplaceGroup(1849434622)
            var selectedThemeValue = composer.rememberedValue()
            if (selectedThemeValue === empty) {
                // Remembered without keys: the derived value reads themesState and
                // selectedIndexState itself, so a new list or index updates it without rebuilding
                // the derivation.
                selectedThemeValue = Effects.derivedValue(derivations.SelectedThemeDerivation(12, themesState, selectedIndexState))
                composer.updateRememberedValue(selectedThemeValue)
            }
            val selectedThemeState = selectedThemeValue as ReadableValue
            composer.endGroup(false)
            val selectedTheme = selectedThemeState.value as presetmodels.PresetTheme?
            val themeId: Long? = if (selectedTheme != null) selectedTheme.id else null
            val presetList = presetsState.value as List<*>
            val catalog = presetsViewModel.catalog
            composer.startReplaceGroup(-1224400529)
            val loadInvalid = composer.changedInstance(presetsViewModel) or composer.changed(presetsState) or composer.changedInstance(statusViewModel)
            var loadValue = composer.rememberedValue()
            if (loadInvalid || loadValue === empty) {
                loadValue = launching.LaunchBlock(presetsViewModel, presetsState, selectedThemeState, statusViewModel, null, 9)
                composer.updateRememberedValue(loadValue)
            }
            val loadEffect = loadValue as Function2<*, *, *>
            composer.endGroup(false)
            // Keyed on theme id, preset list and catalog together; a change to any one restarts
            // the load block, which also reads the derived theme and the status view model.
            Effects.launchKeyedEffect(themeId, presetList, catalog, loadEffect, composer)
            val launchRequest = boostsui.BoostComposables.rememberRequest(composer)
            composer.startReplaceGroup(1849434622)
            var pickerValue = composer.rememberedValue()
            if (pickerValue === empty) {
                pickerValue = picker.PickerDirections(controller)
                composer.updateRememberedValue(pickerValue)
            }
            val pickerDirections = pickerValue as picker.PickerDirections
            var editorValue = composersteps.ComposerSteps.nextRememberedValue(1849434622, composer, false)
            if (editorValue === empty) {
                editorValue = editor.EditorDirections(controller)
                composer.updateRememberedValue(editorValue)
            }
            val editorDirections = editorValue as editor.EditorDirections
            composer.endGroup(false)
            composer.startReplaceGroup(-1746271574)
            val thisBits = dirty and 0x380
            // Negated form of the usual renderer test: true when the 0x380 bits are 256, or when
            // 0x200 is set and this is a new instance. Example: 128 in those bits with 0x200 clear
            // gives false, so the stored handler is kept.
            val pickedInvalid = !(thisBits != 256 && ((dirty and 0x200) == 0 || !composer.changedInstance(this)))
            var pickedValue = composer.rememberedValue()
            if (pickedInvalid || pickedValue === empty) {
                pickedValue = presets.PresetImageHandler(this, editorDirections, selectedThemeState, 0)
                composer.updateRememberedValue(pickedValue)
            }
            val onImagePicked = pickedValue as Function3<*, *, *, *>
            composer.endGroup(false)
            composer.startReplaceGroup(-1746271574)
            val photoInvalid = !(thisBits != 256 && ((dirty and 0x200) == 0 || !composer.changedInstance(this)))
            var photoValue = composer.rememberedValue()
            if (photoInvalid || photoValue === empty) {
                photoValue = presets.PresetImageHandler(this, editorDirections, selectedThemeState, 1)
                composer.updateRememberedValue(photoValue)
            }
            val onPhotoTaken = photoValue as Function3<*, *, *, *>
            composer.endGroup(false)
            // This picker has no failure handler (null) and passes 32 last; its image and photo
            // handlers (PresetImageHandler kinds 0 and 1) hold this renderer, the editor
            // directions and the selected theme.
            val imagePicker = screentracking.ScreenAnalytics.rememberImagePicker(
                entry, pickerDirections, launchRequest, onImagePicked, onPhotoTaken, null, permissionsViewModel, composer,
                (dirty and 0xe) or 0x30, 32
            )
            val celebrationOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val celebrationScope = scopes.ScopeUi.currentScope(celebrationOwner, composer)
            val celebrationExtras = if (celebrationOwner is HasDefaultViewModelProviderFactory) celebrationOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            // Only the premium flow of the celebration view model is kept; it is a key of the
            // click handler and is passed to it.
            val premiumState = stateutil.FlowStates.collect(
                (lottieui.LottieComposables.resolveViewModel(celebrations.CelebrationViewModel::class, celebrationOwner, celebrationScope, celebrationExtras, composer) as celebrations.CelebrationViewModel).premium,
                composer
            )
            val context = composer.consume(LocalContext) as Context
            composer.startReplaceGroup(1849434622)
            var pendingPresetValue = composer.rememberedValue()
            if (pendingPresetValue === empty) {
                pendingPresetValue = Effects.mutableValue(null)
                composer.updateRememberedValue(pendingPresetValue)
            }
            val pendingPreset = pendingPresetValue as MutableValue
            var pendingImageValue = composersteps.ComposerSteps.nextRememberedValue(1849434622, composer, false)
            if (pendingImageValue === empty) {
                pendingImageValue = Effects.mutableValue(null)
                composer.updateRememberedValue(pendingImageValue)
            }
            val pendingImage = pendingImageValue as MutableValue
            composer.endGroup(false)
            val themes = themesState.value as List<*>
            // The lists, map and set are wrapped in StableHolder before reaching the screen; new
            // wrappers are made on every composed pass.
            val themesHolder = stable.StableHolder(themes)
            val theme = selectedThemeState.value as presetmodels.PresetTheme?
            val selectedIndex = (selectedIndexState.value as Number).toInt()
            val presetItems = presetsState.value as List<*>
            val presetsHolder = stable.StableHolder(presetItems)
            val presetCatalog = presetsViewModel.catalog
            val statuses = statusesState.value as Map<*, *>
            val statusesHolder = stable.StableHolder(statuses)
            val favorites = favoritesState.value as Set<*>
            val favoritesHolder = stable.StableHolder(favorites)
            composer.startReplaceGroup(-1224400529)
            // The click handler holds twelve values; it is rebuilt when this renderer, either view
            // model, the selected index, premium state, launch request, image picker or status
            // view model changes.
            val clickInvalid = (thisBits == 256 || (dirty and 0x200) != 0 && composer.changedInstance(this)) or
                composer.changedInstance(presetsViewModel) or composer.changedInstance(analyticsViewModel) or
                composer.changed(selectedIndexState) or composer.changed(premiumState) or composer.changedInstance(launchRequest) or
                composer.changedInstance(imagePicker) or composer.changedInstance(statusViewModel)
            var clickValue = composer.rememberedValue()
            if (clickInvalid || clickValue === empty) {
                clickValue = presets.PresetClickHandler(
                    this, presetsViewModel, analyticsViewModel, editorDirections, launchRequest, imagePicker, statusViewModel,
                    selectedThemeState, selectedIndexState, premiumState, pendingPreset, pendingImage
                )
                composer.updateRememberedValue(clickValue)
            }
            val onPresetClick = clickValue as Function1<*, *>
            composer.endGroup(false)
            screentracking.AnalyticsScreens.PresetsScreen(
                themesHolder, theme, selectedIndex, presetsHolder, presetCatalog, statusesHolder, favoritesHolder, onPresetClick, composer, 0
            )
            // A non-null pending preset shows the confirm dialog with the preset's title; dismiss
            // (StateLambda kind 26) is remembered once, since it holds only the pending state.
            val preset = pendingPreset.value as presetdata.Preset?
            if (preset != null) {
                val title = preset.title
                composer.startReplaceGroup(5004770)
                var dismissValue = composer.rememberedValue()
                if (dismissValue === empty) {
                    dismissValue = sharedlambdas.StateLambda(pendingPreset, 26)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                composer.endGroup(false)
                composer.startReplaceGroup(-1224400529)
                val confirmInvalid = composer.changedInstance(presetsViewModel) or
                    (thisBits == 256 || (dirty and 0x200) != 0 && composer.changedInstance(this)) or
                    composer.changedInstance(context) or composer.changed(preset)
                var confirmValue = composer.rememberedValue()
                if (confirmInvalid || confirmValue === empty) {
                    // The confirm action holds the presets view model, this renderer, the context,
                    // the preset and both pending states, and is rebuilt when any of the first
                    // four changes.
                    val confirmAction = actions.ResultLambda(presetsViewModel, this, context, preset, pendingPreset, pendingImage)
                    composer.updateRememberedValue(confirmAction)
                    confirmValue = confirmAction
                }
                val onConfirm = confirmValue as Function0<*>
                composer.endGroup(false)
                saving.SaveUi.ConfirmDialog(title, onDismiss, onConfirm, composer, 48)
            }
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(restarts.RestartLambda(this, entry, controller, changed, 10))
        }
    }

    /**
     * Draws the boosts screen for variant 7, either an introduction to boosts or a recharge
     * dialog, chosen by the view model's isIntro. Like the batch gallery it does not diff entry
     * (mask 0x91). The ad handler from dependency is attached on every composed pass, and the
     * screen view reports the balance, plus the balance before the grant on the granted path.
     */
    private fun renderBoostsScreen(entry: MediaItem, controller: RouteController, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(1851498124)
        var dirty: Int
        if ((changed and 0x30) == 0) {
            dirty = (if (composer.changedInstance(controller)) 32 else 16) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 256 else 128)
        }
        if ((dirty and 0x91) == 144 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val provided: Any = (dependency as ScopedProvider).get()
            val adManager = provided as ads.ComposableAdManager
            val boostsOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val boostsScope = scopes.ScopeUi.currentScope(boostsOwner, composer)
            val boostsExtras = if (boostsOwner is HasDefaultViewModelProviderFactory) boostsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val boostsViewModel = lottieui.LottieComposables.resolveViewModel(boosts.BoostsViewModel::class, boostsOwner, boostsScope, boostsExtras, composer) as boosts.BoostsViewModel
            val analyticsOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val analyticsScope = scopes.ScopeUi.currentScope(analyticsOwner, composer)
            val analyticsExtras = if (analyticsOwner is HasDefaultViewModelProviderFactory) analyticsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val analyticsViewModel = lottieui.LottieComposables.resolveViewModel(trackingvm.AnalyticsViewModel::class, analyticsOwner, analyticsScope, analyticsExtras, composer) as trackingvm.AnalyticsViewModel
            adManager.AdHandler(controller, null, null, null, composer, ((dirty shr 3) and 0xe) or 0x8000, 14)
            val isIntro = boostsViewModel.isIntro
            val balance = boostsViewModel.balance
            val watchAd = boostsViewModel.watchAd
            val granted = boostsViewModel.grantedBoosts
            // The tracked event follows isIntro: introducing_boosts_screen with the balance, or
            // boosts_granted_screen with the balance before and after.
            if (isIntro) {
                composer.startReplaceGroup(2011074781)
                screentracking.ScreenAnalytics.TrackScreenView(analyticsViewModel, "introducing_boosts_screen", mapOf("boosts_balance" to balance), composer, 56, 0)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(2011329787)
                screentracking.ScreenAnalytics.TrackScreenView(
                    analyticsViewModel,
                    "boosts_granted_screen",
                    mapOf("boost_before" to boostsViewModel.balanceBefore, "boosts_balance" to balance),
                    composer,
                    56,
                    0
                )
                composer.endGroup(false)
            }
            val showIntro = boostsViewModel.isIntro
            val empty = ComposerDefaults.EMPTY
            if (showIntro) {
                composer.startReplaceGroup(2011698315)
                composer.startReplaceGroup(5004770)
                val backInvalid = composer.changedInstance(controller)
                var backValue = composer.rememberedValue()
                if (backInvalid || backValue === empty) {
                    // A reference to controller.popBackStack, rebuilt only when the controller
                    // changes, used as back on the introduction screen.
                    backValue = stateactions.MethodReference(0, controller, RouteController::class.java, "popBackStack", "popBackStack()Z", 8, 14)
                    composer.updateRememberedValue(backValue)
                }
                val onBack = backValue as Function0<*>
                composer.endGroup(false)
                boostsui.BoostComposables.IntroducingBoosts(granted, onBack, composer, 0)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(2011966744)
                // Title, message and button text switch on watchAd, using the watch strings when
                // it is true and the recharged strings otherwise; title and message are formatted
                // with the granted count as their only argument.
                val title = stateutil.Strings.format(
                    if (watchAd) R.string.recharge_boost_dialog_watch_title else R.string.recharge_boost_dialog_recharged_title,
                    arrayOf<Any>(granted),
                    composer
                )
                val message = stateutil.Strings.format(
                    if (watchAd) R.string.recharge_boost_dialog_watch_message else R.string.recharge_boost_dialog_recharged_message,
                    arrayOf<Any>(granted),
                    composer
                )
                val positiveButton = stateutil.Strings.get(
                    if (watchAd) R.string.recharge_boost_dialog_watch_positive_button
                    else R.string.recharge_boost_dialog_recharged_positive_button,
                    composer
                )
                composer.startReplaceGroup(-1224400529)
                val confirmInvalid = composer.changedInstance(boostsViewModel) or composer.changedInstance(analyticsViewModel) or
                    composer.changedInstance(adManager) or composer.changedInstance(this) or composer.changedInstance(controller)
                var confirmValue = composer.rememberedValue()
                if (confirmInvalid || confirmValue === empty) {
                    // The confirm action holds the boosts view model, analytics, ad manager,
                    // controller and this renderer, and is rebuilt when any of them changes.
                    val confirmAction = actions.ActionLambda(boostsViewModel, analyticsViewModel, adManager, controller, this, 4)
                    composer.updateRememberedValue(confirmAction)
                    confirmValue = confirmAction
                }
                val onConfirm = confirmValue as Function0<*>
                composer.endGroup(false)
                boostsui.BoostDialogs.RechargeDialog(title, message, positiveButton, onConfirm, composer, 0)
                composer.endGroup(false)
            }
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(restarts.RestartLambda(this, entry, controller, changed, 26))
        }
    }

    /**
     * Draws the boost info screen for variant 8: it reports what_are_boosts_screen, collects the
     * info view model's state, attaches the ad handler from dependency and passes a back callback
     * and a get-boosts action to the screen. Entry is not diffed, as with the other boost screen.
     */
    private fun renderWhatAreBoostsScreen(entry: MediaItem, controller: RouteController, composer: GroupComposer, changed: Int) {
        composer.startRestartGroup(870148301)
        var dirty: Int
        if ((changed and 0x30) == 0) {
            dirty = (if (composer.changedInstance(controller)) 32 else 16) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 256 else 128)
        }
        if ((dirty and 0x91) == 144 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val provided: Any = (dependency as ScopedProvider).get()
            val adManager = provided as ads.ComposableAdManager
            val infoOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val infoScope = scopes.ScopeUi.currentScope(infoOwner, composer)
            val infoExtras = if (infoOwner is HasDefaultViewModelProviderFactory) infoOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            val infoViewModel = lottieui.LottieComposables.resolveViewModel(boostinfo.BoostInfoViewModel::class, infoOwner, infoScope, infoExtras, composer) as boostinfo.BoostInfoViewModel
            val analyticsOwner = storeowner.LocalStoreOwner.current(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val analyticsScope = scopes.ScopeUi.currentScope(analyticsOwner, composer)
            val analyticsExtras = if (analyticsOwner is HasDefaultViewModelProviderFactory) analyticsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
            screentracking.ScreenAnalytics.TrackScreenView(
                lottieui.LottieComposables.resolveViewModel(trackingvm.AnalyticsViewModel::class, analyticsOwner, analyticsScope, analyticsExtras, composer) as trackingvm.AnalyticsViewModel,
                "what_are_boosts_screen",
                null,
                composer,
                56,
                2
            )
            val infoState = stateutil.FlowStates.collect(infoViewModel.state, composer)
            // The ad handler gets the controller's change bits moved into its first slot, as on
            // the paywall.
            adManager.AdHandler(controller, null, null, null, composer, ((dirty shr 3) and 0xe) or 0x8000, 14)
            val info = infoState.value as booststate.BoostInfoState
            composer.startReplaceGroup(5004770)
            val backInvalid = composer.changedInstance(controller)
            var backValue = composer.rememberedValue()
            val empty = ComposerDefaults.EMPTY
            if (backInvalid || backValue === empty) {
                val backReference = stateactions.MethodReference(0, controller, RouteController::class.java, "popBackStack", "popBackStack()Z", 8, 17)
                composer.updateRememberedValue(backReference)
                backValue = backReference
            }
            val onBack = backValue as Function0<*>
            composer.endGroup(false)
            composer.startReplaceGroup(-1746271574)
            val getBoostsInvalid = composer.changedInstance(infoViewModel) or composer.changedInstance(adManager) or composer.changedInstance(this)
            var getBoostsValue = composer.rememberedValue()
            if (getBoostsInvalid || getBoostsValue === empty) {
                // The get-boosts action (TripleAction kind 12) holds the info view model, the ad
                // manager and this renderer.
                getBoostsValue = purchaseactions.TripleAction(infoViewModel, adManager, this, 12)
                composer.updateRememberedValue(getBoostsValue)
            }
            val onGetBoosts = getBoostsValue as Function0<*>
            composer.endGroup(false)
            screens.UiScreens.WhatAreBoostsScreen(info, onGetBoosts, onBack, composer, 0)
        }
        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateScope(restarting.EntryRestart(this, entry, controller, changed, 11))
        }
    }

    companion object {
        /**
         * Reads a Boolean flag; it throws if the value is null or not a Boolean, so it suits only
         * states created with a Boolean initial value.
         */
        @JvmStatic
        fun readFlag(state: MutableValue): Boolean {
            return state.value as Boolean
        }

        /**
         * Sets the flag to true with no check of its current value, so repeated calls leave it
         * true.
         */
        @JvmStatic
        fun raiseFlag(state: MutableValue) {
            state.value = true
        }

        /** [raiseFlag] under the name PhotoActionContinuation's caseSeven calls it (the avatar setup's photo picked, once the camera's photo is taken over). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dismiss(state: androidx.compose.runtime.MutableState<Boolean>) = raiseFlag(state as MutableValue)

        /**
         * Read-only counterpart of readFlag for derived values; it throws on null or a non-Boolean
         * value.
         */
        @JvmStatic
        fun readState(state: ReadableValue): Boolean {
            return state.value as Boolean
        }

        /** [handleLimitReached] under the name the first commit's app/collection/ApplyEditAction (the batch gallery's back and done) calls. */
        @JvmStatic
        fun applyEdit(viewModel: app.collection.GalleryViewModel, dialogVisible: MutableValue, controller: RouteController, renderer: ScreenDestinationRenderer) =
            handleLimitReached(viewModel, dialogVisible, controller, renderer)

        // Leaves the gallery once every item is processed, otherwise shows the limit dialog.
        @JvmStatic
        fun handleLimitReached(
            viewModel: app.collection.GalleryViewModel,
            dialogVisible: MutableValue,
            controller: RouteController,
            renderer: ScreenDestinationRenderer
        ) {
            val size = (viewModel.items.value as List<*>).size
            // Leaving needs at least one item and a completed set at least as large as the item
            // list. Example: 3 items and 3 completed navigate to the route in renderer.directions;
            // 3 items and 2 completed, or no items at all, set the dialog flag instead. The cast
            // needs a variant 5 renderer.
            if (size > 0 && (viewModel.completed.value as Set<*>).size >= size) {
                controller.navigate((renderer.directions as DestinationConfig).route())
                return
            }
            dialogVisible.value = true
        }

        /**
         * Opens the editor for a chosen preset and needs a variant 6 renderer, since directions is
         * cast to TaggedHolder and, on the kind 2 path, dependency to DestinationConfig. The
         * theme's source selects a kind through PresetWhenMappings.sourceKinds: kind 2 stores the
         * preset's fields as arguments and navigates, and every other kind calls openEditor with a
         * mode chosen from the model and the source.
         */
        @JvmStatic
        fun openPreset(
            renderer: ScreenDestinationRenderer,
            theme: presetmodels.PresetTheme,
            imageUri: Uri,
            originalUri: Uri,
            maskUri: Uri,
            preset: presetdata.Preset,
            editorDirections: editor.EditorDirections
        ) {
            val presetsDirections = renderer.directions as TaggedHolder
            val source = theme.source
            val sourceKinds = presets.PresetWhenMappings.sourceKinds
            // The array is indexed by the source enum's ordinal, so it needs an entry for every
            // source value.
            val kind = sourceKinds[source.ordinal]
            var eventName = ""
            when (kind) {
                2 -> {
                    val route = (renderer.dependency as DestinationConfig).route()
                    val imageUriText = imageUri.toString()
                    val presetId = preset.id
                    val presetName = preset.name
                    val presetModel = preset.model
                    val promptId = preset.promptId
                    val boostCost = preset.boostCost
                    val themeName = theme.name
                    val themeEventName = theme.eventName
                    // eventName stays "" when the theme has no event name, so the event argument
                    // is always a string.
                    if (themeEventName != null) {
                        eventName = themeEventName
                    }
                    val themeId = preset.themeId
                    // All nine arguments are put against the route from dependency; navigation
                    // then goes to the route of presetsDirections.destination through its
                    // navigator.
                    screens.UiScreens.putArgument(editorDirections, route, "ArgumentsFromPresets_IMAGE_URI", imageUriText)
                    screens.UiScreens.putArgument(editorDirections, route, "ArgumentsFromPresets_PRESET_ID", presetId)
                    screens.UiScreens.putArgument(editorDirections, route, "ArgumentsFromPresets_PRESET_NAME", presetName)
                    screens.UiScreens.putArgument(editorDirections, route, "ArgumentsFromPresets_PRESET_MODEL", presetModel)
                    screens.UiScreens.putArgument(editorDirections, route, "ArgumentsFromPresets_PRESET_PROMPT_ID", promptId)
                    screens.UiScreens.putArgument(editorDirections, route, "ArgumentsFromPresets_PRESET_BOOST_COST", boostCost)
                    screens.UiScreens.putArgument(editorDirections, route, "ArgumentsFromPresets_PRESET_THEME_NAME", themeName)
                    screens.UiScreens.putArgument(editorDirections, route, "ArgumentsFromPresets_PRESET_EVENT_NAME", eventName)
                    screens.UiScreens.putArgument(editorDirections, route, "ArgumentsFromPresets_THEME_ID", themeId)
                    (presetsDirections.navigator as navigation.RouteNavigator).navigate((presetsDirections.destination as DestinationConfig).route())
                    return
                }

                else -> {
                    val model = preset.model
                    val themeId = preset.themeId
                    val parsedModel = modelparse.PresetModelParser.fromName(model)
                    // An unparsable model gives -1, so only a model whose kind is 1 takes this
                    // path: openEditor with no mask and PRESETS_ONLY. A null model is passed as an
                    // empty string on both editor paths.
                    if ((if (parsedModel == null) -1 else presets.PresetWhenMappings.modelKinds[parsedModel.ordinal]) == 1) {
                        presetsDirections.openEditor(
                            imageUri, originalUri, null, preset.id, model ?: "", themeId, preset.name,
                            editormode.EditorMode.PRESETS_ONLY, source.key
                        )
                        return
                    }
                    // Every other model passes the mask: CATEGORIES_WITH_PRESETS when the source
                    // kind is 1, PRESETS_ONLY otherwise. Example: source kind 1 with a model of
                    // kind 0 opens categories with presets.
                    val mode = when (sourceKinds[source.ordinal]) {
                        1 -> editormode.EditorMode.CATEGORIES_WITH_PRESETS
                        else -> editormode.EditorMode.PRESETS_ONLY
                    }
                    presetsDirections.openEditor(imageUri, originalUri, maskUri, preset.id, model ?: "", themeId, preset.name, mode, source.key)
                    return
                }
            }
        }
    }

    /**
     * Variants 2 and 4 to 8 delegate to the private render methods, while 0, 1, 3 and 9 compose
     * inline here. Each inline branch owns its restart group and returns after registering its
     * restart adapter, so no branch falls through to another.
     */
    override fun renderDestination(entry: MediaItem, controller: RouteController, composer: GroupComposer, changed: Int) {
        when (this.variant) {
            // Enhance dialog: collects the retry flags and premium state, attaches the ad handler
            // with the save ad events, reports enhance_screen with the album name, and gives the
            // dialog close, start, upgrade and watch callbacks built around one enhance action.
            0 -> {
                composer.startRestartGroup(-616910534)
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changedInstance(entry)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInstance(controller)) 32 else 16)
                }
                val flags = if ((changed and 0x180) == 0) {
                    dirty or (if (if ((changed and 0x200) == 0) composer.changed(this) else composer.changedInstance(this)) 256 else 128)
                } else {
                    dirty
                }
                if ((flags and 0x93) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The ad manager comes from the ScopedProvider in dependency, which is valid
                    // for variants 0, 2, 3, 7 and 8 only.
                    val provided: Any = (this.dependency as ScopedProvider).get()
                    val adManager = provided as ads.ComposableAdManager
                    val analyticsOwner = storeowner.LocalStoreOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val analyticsScope = scopes.ScopeUi.currentScope(analyticsOwner, composer)
                    val analyticsExtras = if (analyticsOwner is HasDefaultViewModelProviderFactory) analyticsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
                    val analyticsViewModel = lottieui.LottieComposables.resolveViewModel(trackingvm.AnalyticsViewModel::class, analyticsOwner, analyticsScope, analyticsExtras, composer) as trackingvm.AnalyticsViewModel
                    val context = composer.consume(LocalContext) as Context
                    val enhanceOwner = storeowner.LocalStoreOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val enhanceScope = scopes.ScopeUi.currentScope(enhanceOwner, composer)
                    val enhanceExtras = if (enhanceOwner is HasDefaultViewModelProviderFactory) enhanceOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
                    val enhanceViewModel = lottieui.LottieComposables.resolveViewModel(EnhanceViewModel::class, enhanceOwner, enhanceScope, enhanceExtras, composer) as EnhanceViewModel
                    val celebrationOwner = storeowner.LocalStoreOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val celebrationScope = scopes.ScopeUi.currentScope(celebrationOwner, composer)
                    val celebrationExtras = if (celebrationOwner is HasDefaultViewModelProviderFactory) celebrationOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
                    val celebrationViewModel = lottieui.LottieComposables.resolveViewModel(celebrations.CelebrationViewModel::class, celebrationOwner, celebrationScope, celebrationExtras, composer) as celebrations.CelebrationViewModel
                    composer.startReplaceGroup(1849434622)
                    var argumentsValue = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (argumentsValue === empty) {
                        // The dialog arguments are parsed from entry once; the image URI and album
                        // name below are read from this stored object.
                        argumentsValue = enhanceargs.EnhanceDialogArguments(entry)
                        composer.updateRememberedValue(argumentsValue)
                    }
                    val dialogArguments = argumentsValue as enhanceargs.EnhanceDialogArguments
                    var retryValue = composersteps.ComposerSteps.nextRememberedValue(1849434622, composer, false)
                    if (retryValue === empty) {
                        retryValue = retry.RetryDirections(controller)
                        composer.updateRememberedValue(retryValue)
                    }
                    val retryDirections = retryValue as retry.RetryDirections
                    composer.endGroup(false)
                    // Both saved-state flags default to false: the retry click and whether to show
                    // an ad after the retry.
                    val retryClickedState = stateutil.FlowStates.collect(app.codec.AbstractDecoder.savedStateFlow(entry, "ArgumentsFromRetry_CLICKED_RETRY", false), composer)
                    val showAdAfterRetryState = stateutil.FlowStates.collect(app.codec.AbstractDecoder.savedStateFlow(entry, "ArgumentsFromRetry_SHOULD_SHOW_AD_AFTER_RETRY", false), composer)
                    val premiumState = stateutil.FlowStates.collect(celebrationViewModel.premium, composer)
                    // Unlike the paywall and boost paths, this ad handler receives start, dismiss
                    // and fail event names, ORs 0x8db0 with the moved controller bits, and passes
                    // 0 last where those paths pass 14.
                    adManager.AdHandler(controller, "ads_save_start", "ads_save_dismiss", "ads_save_fail", composer, ((flags shr 3) and 0xe) or 0x8db0, 0)
                    val albumName = navargs.NavArgs.getString(dialogArguments, "albumName")
                    // A missing album name is reported as an empty string so the map never holds
                    // null.
                    screentracking.ScreenAnalytics.TrackScreenView(analyticsViewModel, "enhance_screen", mapOf("album" to (albumName ?: "")), composer, 56, 0)
                    composer.startReplaceGroup(-1633490746)
                    val closeInvalid = composer.changedInstance(analyticsViewModel) or composer.changedInstance(controller)
                    var closeValue = composer.rememberedValue()
                    if (closeInvalid || closeValue === empty) {
                        closeValue = CloseEnhance(analyticsViewModel, controller, 0)
                        composer.updateRememberedValue(closeValue)
                    }
                    val onClose = closeValue as Function0<*>
                    composer.endGroup(false)
                    composer.startReplaceGroup(-1224400529)
                    val thisBits = flags and 0x380
                    // The enhance action holds this renderer, entry, the view model, context and
                    // the arguments, and is rebuilt when any of the first four changes.
                    val enhanceInvalid = (thisBits == 256 || (flags and 0x200) != 0 && composer.changedInstance(this)) or
                        composer.changedInstance(entry) or composer.changedInstance(enhanceViewModel) or composer.changedInstance(context)
                    var enhanceValue = composer.rememberedValue()
                    if (enhanceInvalid || enhanceValue === empty) {
                        enhanceValue = stateactions.EnhanceAction(this, entry, enhanceViewModel, context, dialogArguments, 1)
                        composer.updateRememberedValue(enhanceValue)
                    }
                    val onEnhance = enhanceValue as Function1<*, *>
                    // Two invokers over the same enhance action (InvokeAdapter kinds 2 and 3),
                    // used by start, watch and the retry effect; both are rebuilt when the enhance
                    // action is.
                    val enhanceNowInvalid = composersteps.ComposerSteps.nextChanged(5004770, composer, onEnhance, false)
                    var enhanceNowValue = composer.rememberedValue()
                    if (enhanceNowInvalid || enhanceNowValue === empty) {
                        enhanceNowValue = stateadapters.InvokeAdapter(2, onEnhance)
                        composer.updateRememberedValue(enhanceNowValue)
                    }
                    val enhanceNow = enhanceNowValue as Function0<*>
                    val enhanceRetryInvalid = composersteps.ComposerSteps.nextChanged(5004770, composer, onEnhance, false)
                    var enhanceRetryValue = composer.rememberedValue()
                    if (enhanceRetryInvalid || enhanceRetryValue === empty) {
                        enhanceRetryValue = stateadapters.InvokeAdapter(3, onEnhance)
                        composer.updateRememberedValue(enhanceRetryValue)
                    }
                    val enhanceRetry = enhanceRetryValue as Function0<*>
                    composer.endGroup(false)
                    val retryClicked = retryClickedState.value as Boolean?
                    composer.startReplaceGroup(-1224400529)
                    val retryInvalid = composer.changed(retryClickedState) or composer.changedInstance(analyticsViewModel) or
                        composer.changed(showAdAfterRetryState) or composer.changed(enhanceRetry) or composer.changed(enhanceNow)
                    var retryEffectValue = composer.rememberedValue()
                    if (retryInvalid || retryEffectValue === empty) {
                        // The retry effect holds the retry directions, analytics, both invokers
                        // and both saved flags; it is rebuilt when any flag state or invoker
                        // changes and is keyed on the retry click value.
                        retryEffectValue = RetryEffect(retryDirections, analyticsViewModel, enhanceRetry, enhanceNow, retryClickedState, showAdAfterRetryState, null, 0)
                        composer.updateRememberedValue(retryEffectValue)
                    }
                    val retryEffect = retryEffectValue as Function2<*, *, *>
                    composer.endGroup(false)
                    Effects.launchEffect(composer, retryClicked, retryEffect)
                    // Back goes through the same close action as the dialog's close button.
                    backhandling.BackHandlers.handle(false, onClose, composer, 0, 1)
                    val isPremium = premiumState.value as Boolean
                    // The image argument is required; a missing URI throws
                    // IllegalArgumentException during composition.
                    val imageUri = navargs.NavArgs.getUri(dialogArguments, "image")
                        ?: throw IllegalArgumentException("EnhanceDialogNavEntryArguments imageUriArgument is null or empty")
                    val imageHolder = stable.StableHolder(imageUri)
                    composer.startReplaceGroup(-1746271574)
                    val startInvalid = composer.changedInstance(enhanceViewModel) or composer.changedInstance(adManager) or composer.changed(enhanceNow)
                    var startValue = composer.rememberedValue()
                    if (startInvalid || startValue === empty) {
                        // Start holds the view model, the ad manager and the enhance invoker
                        // (TripleLambda kind 2).
                        startValue = TripleLambda(enhanceViewModel, adManager, enhanceNow, 2)
                        composer.updateRememberedValue(startValue)
                    }
                    val onStart = startValue as Function0<*>
                    composer.endGroup(false)
                    composer.startReplaceGroup(-1746271574)
                    val upgradeInvalid = composer.changedInstance(analyticsViewModel) or
                        (thisBits == 256 || (flags and 0x200) != 0 && composer.changedInstance(this)) or composer.changedInstance(entry)
                    var upgradeValue = composer.rememberedValue()
                    if (upgradeInvalid || upgradeValue === empty) {
                        // Upgrade holds analytics, this renderer and entry, so it is rebuilt when
                        // the renderer or entry changes; show and openEnhance rebuild the route
                        // from that entry.
                        upgradeValue = TripleLambda(analyticsViewModel, this, entry, 3)
                        composer.updateRememberedValue(upgradeValue)
                    }
                    val onUpgrade = upgradeValue as Function0<*>
                    composer.endGroup(false)
                    composer.startReplaceGroup(5004770)
                    val watchInvalid = composer.changed(enhanceNow)
                    var watchValue = composer.rememberedValue()
                    if (watchInvalid || watchValue === empty) {
                        watchValue = callbacks.CallbackWrapper(3, enhanceNow)
                        composer.updateRememberedValue(watchValue)
                    }
                    val onWatch = watchValue as Function0<*>
                    composer.endGroup(false)
                    screens.UiScreens.EnhanceDialog(imageHolder, onClose, onStart, onUpgrade, onWatch, isPremium, composer, 0)
                }
                val restartScope = composer.endRestartGroup()
                if (restartScope != null) {
                    restartScope.updateScope(stateadapters.RestartAdapter(this, entry, controller, changed, 5))
                }
                return
            }

            // Avatar gallery: images, credits and pending flags from the avatars view model, an
            // image picker whose results go to the view model, a camera result effect, and a leave
            // dialog that can add more photos or exit.
            1 -> {
                composer.startRestartGroup(1282887614)
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changedInstance(entry)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInstance(controller)) 32 else 16)
                }
                if ((changed and 0x180) == 0) {
                    dirty = dirty or (if (composer.changedInstance(this)) 256 else 128)
                }
                // Skips under the same 146 test as the other full-diff paths, but this renderer is
                // always compared by identity here, with no 0x200 case.
                if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val context = composer.consume(LocalContext) as Context
                    val avatarsOwner = storeowner.LocalStoreOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val avatarsScope = scopes.ScopeUi.currentScope(avatarsOwner, composer)
                    val avatarsExtras = if (avatarsOwner is HasDefaultViewModelProviderFactory) avatarsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
                    val avatarsViewModel = lottieui.LottieComposables.resolveViewModel(actions.AvatarsViewModel::class, avatarsOwner, avatarsScope, avatarsExtras, composer) as actions.AvatarsViewModel
                    val permissionsOwner = storeowner.LocalStoreOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val permissionsScope = scopes.ScopeUi.currentScope(permissionsOwner, composer)
                    val permissionsExtras = if (permissionsOwner is HasDefaultViewModelProviderFactory) permissionsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
                    val permissionsViewModel = lottieui.LottieComposables.resolveViewModel(permissions.PermissionsViewModel::class, permissionsOwner, permissionsScope, permissionsExtras, composer) as permissions.PermissionsViewModel
                    val celebrationOwner = storeowner.LocalStoreOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val celebrationScope = scopes.ScopeUi.currentScope(celebrationOwner, composer)
                    val celebrationExtras = if (celebrationOwner is HasDefaultViewModelProviderFactory) celebrationOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
                    val celebrationViewModel = lottieui.LottieComposables.resolveViewModel(celebrations.CelebrationViewModel::class, celebrationOwner, celebrationScope, celebrationExtras, composer) as celebrations.CelebrationViewModel
                    var imagesState = stateutil.FlowStates.collect(avatarsViewModel.images, composer)
                    val creditsState = stateutil.FlowStates.collect(avatarsViewModel.credits, composer)
                    val pendingState = stateutil.FlowStates.collect(avatarsViewModel.pending, composer)
                    stateutil.FlowStates.collect(celebrationViewModel.premium, composer)
                    val leaveKeys = arrayOf<Any>()
                    composer.startReplaceGroup(1849434622)
                    var leaveInitValue = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (leaveInitValue === empty) {
                        leaveInitValue = sharedlambdas.InitialValueLambda(5)
                        composer.updateRememberedValue(leaveInitValue)
                    }
                    val leaveInit = leaveInitValue as Function0<*>
                    composer.endGroup(false)
                    // The leave dialog flag is saveable and starts from InitialValueLambda kind 5.
                    val leaveDialogVisible = saveable.Saveables.remember(leaveKeys, leaveInit, composer, 48) as MutableValue
                    composer.startReplaceGroup(1849434622)
                    var pickerValue = composer.rememberedValue()
                    if (pickerValue === empty) {
                        pickerValue = picker.PickerDirections(controller)
                        composer.updateRememberedValue(pickerValue)
                    }
                    val pickerDirections = pickerValue as picker.PickerDirections
                    var galleryValue = composersteps.ComposerSteps.nextRememberedValue(1849434622, composer, false)
                    if (galleryValue === empty) {
                        galleryValue = gallery.GalleryDirections(controller)
                        composer.updateRememberedValue(galleryValue)
                    }
                    val galleryDirections = galleryValue as gallery.GalleryDirections
                    var requestValue = composersteps.ComposerSteps.nextRememberedValue(1849434622, composer, false)
                    if (requestValue === empty) {
                        requestValue = stable.LaunchRequest()
                        composer.updateRememberedValue(requestValue)
                    }
                    val launchRequest = requestValue as stable.LaunchRequest
                    composer.endGroup(false)
                    composer.startReplaceGroup(5004770)
                    val pickedInvalid = composer.changedInstance(avatarsViewModel)
                    var pickedValue = composer.rememberedValue()
                    if (pickedInvalid || pickedValue === empty) {
                        pickedValue = actions.ImagePickedHandler(avatarsViewModel, 0)
                        composer.updateRememberedValue(pickedValue)
                    }
                    val onImagePicked = pickedValue as Function3<*, *, *, *>
                    composer.endGroup(false)
                    composer.startReplaceGroup(5004770)
                    val photoInvalid = composer.changedInstance(avatarsViewModel)
                    var photoValue = composer.rememberedValue()
                    if (photoInvalid || photoValue === empty) {
                        photoValue = actions.ImagePickedHandler(avatarsViewModel, 1)
                        composer.updateRememberedValue(photoValue)
                    }
                    val onPhotoTaken = photoValue as Function3<*, *, *, *>
                    composer.endGroup(false)
                    // Picker results go to the view model through ImagePickedHandler kinds 0 and
                    // 1; there is no failure handler.
                    val imagePicker = screentracking.ScreenAnalytics.rememberImagePicker(
                        entry, pickerDirections, launchRequest, onImagePicked, onPhotoTaken, null, permissionsViewModel, composer,
                        (dirty and 0xe) or 0x30, 32
                    )
                    // The camera's URI from this entry's saved state restarts the effect for each
                    // new value; the effect holds the gallery directions and the view model.
                    val cameraImageState = stateutil.FlowStates.collect(app.codec.AbstractDecoder.savedStateFlow(entry, "ArgumentsFromPackCamera_IMAGE_URI", null), composer)
                    val cameraImage = cameraImageState.value as String?
                    composer.startReplaceGroup(-1746271574)
                    val cameraImageInvalid = composer.changed(cameraImageState) or composer.changedInstance(avatarsViewModel)
                    var cameraImageValue = composer.rememberedValue()
                    if (cameraImageInvalid || cameraImageValue === empty) {
                        val cameraImageBlock = effects.EffectBlock(cameraImageState, galleryDirections, avatarsViewModel, null, 1)
                        composer.updateRememberedValue(cameraImageBlock)
                        cameraImageValue = cameraImageBlock
                    }
                    val cameraImageEffect = cameraImageValue as Function2<*, *, *>
                    composer.endGroup(false)
                    Effects.launchEffect(composer, cameraImage, cameraImageEffect)
                    val images = imagesState.value as List<*>
                    composer.startReplaceGroup(5004770)
                    val backInvalid = composer.changedInstance(controller)
                    var backValue = composer.rememberedValue()
                    if (backInvalid || backValue === empty) {
                        backValue = navactions.BackAction(controller, 2)
                        composer.updateRememberedValue(backValue)
                    }
                    val onBack = backValue as Function0<*>
                    val showLeaveInvalid = unnamed.GroupSteps.nextChanged(composer, false, 5004770, leaveDialogVisible)
                    var showLeaveValue = composer.rememberedValue()
                    if (showLeaveInvalid || showLeaveValue === empty) {
                        showLeaveValue = sharedlambdas.StateLambda(leaveDialogVisible, 8)
                        composer.updateRememberedValue(showLeaveValue)
                    }
                    val onShowLeave = showLeaveValue as Function0<*>
                    composer.endGroup(false)
                    composer.startReplaceGroup(5004770)
                    val removeInvalid = composer.changedInstance(avatarsViewModel)
                    var removeValue = composer.rememberedValue()
                    if (removeInvalid || removeValue === empty) {
                        removeValue = sharedlambdas.ObjectLambda(avatarsViewModel, 10)
                        composer.updateRememberedValue(removeValue)
                    }
                    val onRemove = removeValue as Function1<*, *>
                    val imagesChanged = unnamed.GroupSteps.nextChanged(composer, false, -1224400529, imagesState)
                    // Continue holds the view model, this renderer, the context and the images,
                    // pending and credits states; it is rebuilt when any of them changes.
                    val continueInvalid = composer.changedInstance(avatarsViewModel) or imagesChanged or composer.changed(pendingState) or
                        composer.changedInstance(this) or composer.changed(creditsState) or composer.changedInstance(context)
                    var continueValue = composer.rememberedValue()
                    if (continueInvalid || continueValue === empty) {
                        continueValue = actions.ResultLambda(avatarsViewModel, this, context, imagesState, pendingState, creditsState, 0)
                        composer.updateRememberedValue(continueValue)
                    }
                    val onContinue = continueValue as Function0<*>
                    composer.endGroup(false)
                    galleryui.GalleryScreens.AvatarGallery(images, onBack, onShowLeave, onRemove, onContinue, composer, 432)
                    // The leave dialog's add-more action holds the launch request, image picker,
                    // flag, renderer and images; exit holds the renderer and the flag.
                    if (leaveDialogVisible.value as Boolean) {
                        composer.startReplaceGroup(5004770)
                        val dismissInvalid = composer.changed(leaveDialogVisible)
                        var dismissValue = composer.rememberedValue()
                        if (dismissInvalid || dismissValue === empty) {
                            dismissValue = sharedlambdas.StateLambda(leaveDialogVisible, 9)
                            composer.updateRememberedValue(dismissValue)
                        }
                        val onDismiss = dismissValue as Function0<*>
                        val leaveChanged = unnamed.GroupSteps.nextChanged(composer, false, -1224400529, leaveDialogVisible)
                        val addInvalid = composer.changedInstance(launchRequest) or leaveChanged or composer.changedInstance(imagePicker) or
                            composer.changedInstance(this) or composer.changed(imagesState)
                        var addValue = composer.rememberedValue()
                        if (addInvalid || addValue === empty) {
                            addValue = actions.ActionLambda(launchRequest, imagePicker, leaveDialogVisible, this, imagesState, 0)
                            composer.updateRememberedValue(addValue)
                        }
                        val onAddMore = addValue as Function0<*>
                        val exitInvalid = unnamed.GroupSteps.nextChanged(composer, false, -1633490746, leaveDialogVisible) or composer.changedInstance(this)
                        var exitValue = composer.rememberedValue()
                        if (exitInvalid || exitValue === empty) {
                            exitValue = sharedlambdas.PairLambda(8, this, leaveDialogVisible)
                            composer.updateRememberedValue(exitValue)
                        }
                        val onExit = exitValue as Function0<*>
                        composer.endGroup(false)
                        com.bumptech.glide.d_2.h(onDismiss, onAddMore, onExit, composer, 0)
                    }
                }
                val restartScope = composer.endRestartGroup()
                if (restartScope != null) {
                    restartScope.updateScope(stateadapters.RestartAdapter(this, entry, controller, changed, 6))
                }
                return
            }

            2 -> {
                renderPurchaseScreen(entry, controller, composer, changed)
                return
            }

            // Share screen for enhanced results: preview from the share view model, a media-picker
            // result effect, a rate prompt revealed by a delayed effect, an activity launcher, the
            // saved-share ad events and a share handler.
            3 -> {
                composer.startRestartGroup(-1488756616)
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changedInstance(entry)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInstance(controller)) 32 else 16)
                }
                val flags = if ((changed and 0x180) == 0) {
                    dirty or (if (if ((changed and 0x200) == 0) composer.changed(this) else composer.changedInstance(this)) 256 else 128)
                } else {
                    dirty
                }
                if ((flags and 0x93) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val provided: Any = (this.dependency as ScopedProvider).get()
                    val adManager = provided as ads.ComposableAdManager
                    val context = navargs.NavArgs.currentContext(composer)
                    val shareOwner = storeowner.LocalStoreOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val shareScope = scopes.ScopeUi.currentScope(shareOwner, composer)
                    val shareExtras = if (shareOwner is HasDefaultViewModelProviderFactory) shareOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
                    val shareViewModel = lottieui.LottieComposables.resolveViewModel(share.ShareViewModel::class, shareOwner, shareScope, shareExtras, composer) as share.ShareViewModel
                    val permissionsOwner = storeowner.LocalStoreOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val permissionsScope = scopes.ScopeUi.currentScope(permissionsOwner, composer)
                    val permissionsExtras = if (permissionsOwner is HasDefaultViewModelProviderFactory) permissionsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
                    val permissionsViewModel = lottieui.LottieComposables.resolveViewModel(permissions.PermissionsViewModel::class, permissionsOwner, permissionsScope, permissionsExtras, composer) as permissions.PermissionsViewModel
                    val analyticsOwner = storeowner.LocalStoreOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val analyticsScope = scopes.ScopeUi.currentScope(analyticsOwner, composer)
                    val analyticsExtras = if (analyticsOwner is HasDefaultViewModelProviderFactory) analyticsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
                    val analyticsViewModel = lottieui.LottieComposables.resolveViewModel(trackingvm.AnalyticsViewModel::class, analyticsOwner, analyticsScope, analyticsExtras, composer) as trackingvm.AnalyticsViewModel
                    composer.startReplaceGroup(1849434622)
                    var argumentsValue = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (argumentsValue === empty) {
                        argumentsValue = enhanceargs.ShareArguments(entry)
                        composer.updateRememberedValue(argumentsValue)
                    }
                    val shareArguments = argumentsValue as enhanceargs.ShareArguments
                    var pickerValue = composersteps.ComposerSteps.nextRememberedValue(1849434622, composer, false)
                    if (pickerValue === empty) {
                        pickerValue = picker.PickerDirections(controller)
                        composer.updateRememberedValue(pickerValue)
                    }
                    val pickerDirections = pickerValue as picker.PickerDirections
                    var rateVisibleValue = composersteps.ComposerSteps.nextRememberedValue(1849434622, composer, false)
                    if (rateVisibleValue === empty) {
                        // The rate prompt starts visible, and DelayedReveal kind 1 is launched
                        // once with it.
                        rateVisibleValue = Effects.mutableValue(true)
                        composer.updateRememberedValue(rateVisibleValue)
                    }
                    val rateVisible = rateVisibleValue as MutableValue
                    composer.endGroup(false)
                    val previewState = stateutil.FlowStates.collect(shareViewModel.preview, composer)
                    val selectedImagesState = stateutil.FlowStates.collect(app.codec.AbstractDecoder.savedStateFlow(entry, "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST", null), composer)
                    // A new pick contract is built on every composed pass and handed to
                    // rememberActivityLauncher with the result callback.
                    val pickContract = contracts.PickContract(false)
                    composer.startReplaceGroup(-1633490746)
                    val contextChanged = composer.changedInstance(context)
                    val thisBits = flags and 0x380
                    val resultInvalid = contextChanged or (thisBits == 256 || (flags and 0x200) != 0 && composer.changedInstance(this))
                    var resultValue = composer.rememberedValue()
                    if (resultInvalid || resultValue === empty) {
                        // The result callback holds the context and this renderer and is rebuilt
                        // when either changes.
                        resultValue = sharedlambdas.ContextLambda(14, context, this)
                        composer.updateRememberedValue(resultValue)
                    }
                    val onResult = resultValue as Function1<*, *>
                    composer.endGroup(false)
                    val launcher = screentracking.AnalyticsScreens.rememberActivityLauncher(pickContract, onResult, composer, 0)
                    // Reports share_screen with feature enhance and screen_variant old.
                    screentracking.ScreenAnalytics.TrackScreenView(
                        analyticsViewModel,
                        "share_screen",
                        mapOf("feature" to "enhance", "screen_variant" to "old"),
                        composer,
                        440,
                        0
                    )
                    adManager.AdHandler(
                        controller, "ads_saved_share_start", "ads_saved_share_dismiss", "ads_saved_share_fail", composer,
                        ((flags shr 3) and 0xe) or 0x8db0, 0
                    )
                    composer.startReplaceGroup(5004770)
                    val backInvalid = composer.changedInstance(controller)
                    var backValue = composer.rememberedValue()
                    if (backInvalid || backValue === empty) {
                        backValue = navactions.BackAction(controller, 3)
                        composer.updateRememberedValue(backValue)
                    }
                    val onBack = backValue as Function0<*>
                    composer.endGroup(false)
                    composer.startReplaceGroup(-1224400529)
                    // The share view model is compared with changed here, while the other inputs
                    // use changedInstance.
                    val homeChanged = composer.changed(shareViewModel) or composer.changedInstance(adManager) or composer.changedInstance(context)
                    val homeInvalid = (thisBits == 256 || (flags and 0x200) != 0 && composer.changedInstance(this)) or homeChanged
                    var homeValue = composer.rememberedValue()
                    if (homeInvalid || homeValue === empty) {
                        val homeAction = navactions.QuadAction(shareViewModel, adManager, context, this, 3)
                        composer.updateRememberedValue(homeAction)
                        homeValue = homeAction
                    }
                    val onHome = homeValue as Function0<*>
                    composer.endGroup(false)
                    val selectedImages = selectedImagesState.value as List<*>?
                    composer.startReplaceGroup(-1224400529)
                    val selectedInvalid = composer.changed(selectedImagesState) or composer.changedInstance(entry) or
                        (thisBits == 256 || (flags and 0x200) != 0 && composer.changedInstance(this))
                    var selectedValue = composer.rememberedValue()
                    if (selectedInvalid || selectedValue === empty) {
                        // Keyed on the selected image list from the media picker's saved-state
                        // key; the block holds entry, picker directions and this renderer.
                        selectedValue = launching.LaunchBlock(selectedImagesState, entry, pickerDirections, this, null, 3)
                        composer.updateRememberedValue(selectedValue)
                    }
                    val selectedEffect = selectedValue as Function2<*, *, *>
                    composer.endGroup(false)
                    Effects.launchEffect(composer, selectedImages, selectedEffect)
                    composer.startReplaceGroup(5004770)
                    var revealValue = composer.rememberedValue()
                    if (revealValue === empty) {
                        revealValue = paywallactions.DelayedReveal(rateVisible, null, 1)
                        composer.updateRememberedValue(revealValue)
                    }
                    val revealEffect = revealValue as Function2<*, *, *>
                    composer.endGroup(false)
                    Effects.launchEffect(composer, Unit, revealEffect)
                    val previewImage = previewState.value as graphics.BitmapImage?
                    val previewHolder = stable.StableHolder(previewImage)
                    val isVideo = shareViewModel.isVideo
                    val showRate = rateVisible.value as Boolean
                    composer.startReplaceGroup(-1224400529)
                    val shareInvalid = composer.changedInstance(analyticsViewModel) or composer.changed(onBack) or composer.changed(onHome) or
                        composer.changedInstance(context) or (thisBits == 256 || (flags and 0x200) != 0 && composer.changedInstance(this)) or
                        composer.changedInstance(launcher) or composer.changedInstance(permissionsViewModel)
                    var shareValue = composer.rememberedValue()
                    if (shareInvalid || shareValue === empty) {
                        // The share handler holds analytics, back, home, context, renderer,
                        // launcher, arguments and permissions, and is rebuilt when any except the
                        // arguments changes.
                        val shareHandler = sharehandlers.ShareHandler(analyticsViewModel, onBack, onHome, context, this, launcher, shareArguments, permissionsViewModel)
                        composer.updateRememberedValue(shareHandler)
                        shareValue = shareHandler
                    }
                    val onShareAction = shareValue as Function1<*, *>
                    composer.endGroup(false)
                    shared.SharedUi.ShareScreen(previewHolder, isVideo, showRate, onShareAction, composer, 0)
                    // Back goes through the same back action passed to the share handler.
                    backhandling.BackHandlers.handle(false, onBack, composer, 0, 1)
                }
                val restartScope = composer.endRestartGroup()
                if (restartScope != null) {
                    restartScope.updateScope(stateadapters.RestartAdapter(this, entry, controller, changed, 16))
                }
                return
            }

            4 -> {
                renderAvatarSetup(entry, controller, composer, changed)
                return
            }

            5 -> {
                renderBatchGallery(entry, controller, composer, changed)
                return
            }

            6 -> {
                renderPresetsScreen(entry, controller, composer, changed)
                return
            }

            7 -> {
                renderBoostsScreen(entry, controller, composer, changed)
                return
            }

            8 -> {
                renderWhatAreBoostsScreen(entry, controller, composer, changed)
                return
            }

            else -> {
                // Video result screen for variant 9: the video URI from the arguments, save
                // progress and saving state, a saver with a save trigger, a picker result effect
                // and an action handler.
                composer.startRestartGroup(-981214078)
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changedInstance(entry)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInstance(controller)) 32 else 16)
                }
                // Same 146 skip test, with this renderer always compared by identity.
                if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(this)) 256 else 128) else dirty) and 0x93) == 146 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val context = composer.consume(LocalContext) as Context
                    composer.startReplaceGroup(1849434622)
                    var argumentsValue = composer.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    if (argumentsValue === empty) {
                        argumentsValue = videoargs.VideoResultArguments(entry)
                        composer.updateRememberedValue(argumentsValue)
                    }
                    val videoArguments = argumentsValue as videoargs.VideoResultArguments
                    composer.endGroup(false)
                    val resultOwner = storeowner.LocalStoreOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val resultScope = scopes.ScopeUi.currentScope(resultOwner, composer)
                    val resultExtras = if (resultOwner is HasDefaultViewModelProviderFactory) resultOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
                    val videoViewModel = lottieui.LottieComposables.resolveViewModel(videoresult.VideoResultViewModel::class, resultOwner, resultScope, resultExtras, composer) as videoresult.VideoResultViewModel
                    val analyticsOwner = storeowner.LocalStoreOwner.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val analyticsScope = scopes.ScopeUi.currentScope(analyticsOwner, composer)
                    val analyticsExtras = if (analyticsOwner is HasDefaultViewModelProviderFactory) analyticsOwner.defaultViewModelCreationExtras else viewmodelextras.EmptyExtras.instance
                    val analyticsViewModel = lottieui.LottieComposables.resolveViewModel(trackingvm.AnalyticsViewModel::class, analyticsOwner, analyticsScope, analyticsExtras, composer) as trackingvm.AnalyticsViewModel
                    screentracking.ScreenAnalytics.TrackScreenView(analyticsViewModel, "video_upscaler_result_screen", null, composer, 56, 2)
                    composer.startReplaceGroup(1849434622)
                    var pickerValue = composer.rememberedValue()
                    if (pickerValue === empty) {
                        pickerValue = picker.PickerDirections(controller)
                        composer.updateRememberedValue(pickerValue)
                    }
                    val pickerDirections = pickerValue as picker.PickerDirections
                    composer.endGroup(false)
                    val pickingKeys = arrayOf<Any>()
                    composer.startReplaceGroup(1849434622)
                    var pickingInitValue = composer.rememberedValue()
                    if (pickingInitValue === empty) {
                        pickingInitValue = initials.FalseFactory(12)
                        composer.updateRememberedValue(pickingInitValue)
                    }
                    val pickingInit = pickingInitValue as Function0<*>
                    composer.endGroup(false)
                    // pickingNew starts false, is saveable, and is held by the result effect and
                    // the action handler.
                    val pickingNew = saveable.Saveables.remember(pickingKeys, pickingInit, composer, 48) as MutableValue
                    composer.startReplaceGroup(1849434622)
                    var progressValue = composer.rememberedValue()
                    if (progressValue === empty) {
                        // Save progress starts at 0 and is updated by the progress effect launched
                        // once below.
                        progressValue = MutableIntValue(0)
                        composer.updateRememberedValue(progressValue)
                    }
                    val saveProgress = progressValue as MutableIntValue
                    composer.endGroup(false)
                    val savingState = stateutil.FlowStates.collect(videoViewModel.saving, composer)
                    val selectedImagesState = stateutil.FlowStates.collect(app.codec.AbstractDecoder.savedStateFlow(entry, "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST", null), composer)
                    val toaster = this.dependency as ErrorMessageSink
                    composer.startReplaceGroup(-1633490746)
                    val triggerInvalid = composer.changedInstance(videoViewModel)
                    var triggerValue = composer.rememberedValue()
                    if (triggerInvalid || triggerValue === empty) {
                        triggerValue = videoactions.SaveTrigger(videoViewModel, videoArguments)
                        composer.updateRememberedValue(triggerValue)
                    }
                    val saveTrigger = triggerValue as screens.FunctionBridge
                    composer.endGroup(false)
                    // The save trigger is cast to Function0 to serve as the saver's callback, so
                    // the trigger object must implement it.
                    val saver = saving.SaveUi.rememberSaver(context, toaster, saveTrigger as Function0<*>, composer, 0)
                    composer.startReplaceGroup(-1633490746)
                    val progressInvalid = composer.changedInstance(videoViewModel)
                    var progressEffectValue = composer.rememberedValue()
                    if (progressInvalid || progressEffectValue === empty) {
                        progressEffectValue = videoactions.ProgressEffect(videoViewModel, saveProgress, null, 1)
                        composer.updateRememberedValue(progressEffectValue)
                    }
                    val progressEffect = progressEffectValue as Function2<*, *, *>
                    composer.endGroup(false)
                    Effects.launchEffect(composer, Unit, progressEffect)
                    val selectedImages = selectedImagesState.value as List<*>?
                    composer.startReplaceGroup(-1224400529)
                    val selectedInvalid = composer.changed(pickingNew) or composer.changed(selectedImagesState) or
                        composer.changedInstance(entry) or composer.changedInstance(this)
                    var selectedValue = composer.rememberedValue()
                    if (selectedInvalid || selectedValue === empty) {
                        // The result block holds entry, picker directions, this renderer,
                        // pickingNew and the selected images state, and is keyed on the selected
                        // list.
                        val resultBlock = launching.UpscaleResultBlock(entry, pickerDirections, this, pickingNew, selectedImagesState, null)
                        composer.updateRememberedValue(resultBlock)
                        selectedValue = resultBlock
                    }
                    val selectedEffect = selectedValue as Function2<*, *, *>
                    composer.endGroup(false)
                    Effects.launchEffect(composer, selectedImages, selectedEffect)
                    // The video URI is required; a missing value throws IllegalArgumentException.
                    val videoUri = navargs.NavArgs.getUri(videoArguments, "videoUri")
                        ?: throw IllegalArgumentException("VideoUpscaleResultNavArguments videoUri should not be null")
                    val progress = saveProgress.currentInt()
                    val saving = savingState.value as Boolean
                    composer.startReplaceGroup(-1224400529)
                    val actionInvalid = composer.changedInstance(controller) or composer.changedInstance(analyticsViewModel) or
                        composer.changedInstance(context) or composer.changedInstance(this) or composer.changed(saver) or
                        composer.changedInstance(videoViewModel) or composer.changed(pickingNew)
                    var actionValue = composer.rememberedValue()
                    if (actionInvalid || actionValue === empty) {
                        // The action handler holds controller, analytics, arguments, renderer,
                        // context, saver, view model and pickingNew.
                        val actionHandler = sharehandlers.ShareHandler(controller, analyticsViewModel, videoArguments, this, context, saver, videoViewModel, pickingNew)
                        composer.updateRememberedValue(actionHandler)
                        actionValue = actionHandler
                    }
                    val onAction = actionValue as Function1<*, *>
                    composer.endGroup(false)
                    mediaui.MediaComposables.VideoResultScreen(videoUri, progress, saving, onAction, composer, 0, 0)
                }
                val restartScope = composer.endRestartGroup()
                if (restartScope != null) {
                    restartScope.updateScope(restarting.EntryRestart(this, entry, controller, changed, 12))
                }
                return
            }
        }
    }

    /**
     * Returns the destination field itself for every variant; each cast only checks that the
     * constructor stored the expected route type and throws ClassCastException otherwise.
     */
    override fun getNavigationDestination(): NavigationDestination {
        return when (variant) {
            0 -> destination as DestinationSpec
            1 -> destination as AppDestination
            2 -> destination as PurchaseRoute
            3 -> destination as AppDestination
            4 -> destination as ScreenDestination
            5 -> destination as AppDestination
            6 -> destination as AppDestination
            7 -> destination as DestinationSpec
            8 -> destination as AppDestination
            else -> destination as DestinationConfig
        }
    }

    /**
     * Decides where a closed paywall goes from the purchase arguments and needs a variant 2
     * renderer, because directions is cast to PurchaseNavigator. A backRoute argument wins, then
     * onOpenDirections, with a missing value treated as 2. Values 1, 2 and 3 each track a close
     * event before navigating; any other value returns without tracking or navigating.
     */
    fun onPurchaseClosed(
        purchaseArguments: purchaseargs.PurchaseNavArguments,
        controller: RouteController,
        analyticsViewModel: trackingvm.AnalyticsViewModel,
        paywallViewModel: paywall.PaywallViewModel
    ) {
        val preferencesStore = paywallViewModel.preferencesStore
        val purchaseNavigator = directions as PurchaseNavigator
        val navigator = purchaseNavigator.navigator as navigation.RouteNavigator
        // A non-null backRoute tracks inner_purchase_close and navigates there with
        // PurchaseNavOptions kind 3.
        if (navargs.NavArgs.getString(purchaseArguments, "backRoute") != null) {
            tracking.EventTracker.track(analyticsViewModel, screentracking.ScreenAnalytics.closeEvent("inner_purchase_close"))
            val backRoute = navargs.NavArgs.getString(purchaseArguments, "backRoute")!!
            navigator.navigate(backRoute, purchaseoptions.PurchaseNavOptions(purchaseNavigator, 3))
            return
        }
        val openDirections = navargs.NavArgs.getInt(purchaseArguments, "onOpenDirections")
        // 1 marks a first purchase close, tracked as first_purchase_close.
        if ((openDirections ?: 2) == 1) {
            tracking.EventTracker.track(analyticsViewModel, screentracking.ScreenAnalytics.closeEvent("first_purchase_close"))
            val preferences: SharedPreferences = preferencesStore.preferences()
            var askForRecording = false
            // Asking needs both the asked flag unset and session recording enabled in the remote
            // settings. Example: flag unset with recording disabled stores the flag and goes home
            // with route(true); flag unset with recording enabled leaves it unset and opens the
            // permission destination.
            if (!preferences.getBoolean("mixpanel_collection_asked", false) &&
                ((paywallViewModel.remoteSettings.settings as core.ValueFlow).value as SessionSettings).sessionRecordingEnabled
            ) {
                askForRecording = true
            }
            if (!askForRecording) {
                val prefsEditor = preferencesStore.preferences().edit()
                prefsEditor.putBoolean("mixpanel_collection_asked", true)
                prefsEditor.apply()
            }
            if (askForRecording) {
                navigator.navigate(
                    app.codec.AbstractDecoder.buildRoute(
                        "SessionRecordingPermissionDestination",
                        navigation.RouteArgument("isComingFromWalkthrough", shared.SharedUi.encode(true))
                    ),
                    purchaseoptions.PurchaseNavOptions(purchaseNavigator, 1)
                )
                return
            }
            navigator.navigate((purchaseNavigator.homeRoutes as homeroutes.HomeRoutes).route(true), purchaseoptions.PurchaseNavOptions(purchaseNavigator, 0))
            return
        }
        val secondOpenDirections = navargs.NavArgs.getInt(purchaseArguments, "onOpenDirections")
        // A missing onOpenDirections lands here as 2: the asked flag is stored, then home opens
        // with isComingFromWalkthrough false.
        if ((secondOpenDirections ?: 2) == 2) {
            val prefsEditor = preferencesStore.preferences().edit()
            prefsEditor.putBoolean("mixpanel_collection_asked", true)
            prefsEditor.apply()
            tracking.EventTracker.track(analyticsViewModel, screentracking.ScreenAnalytics.closeEvent("inner_purchase_close"))
            navigator.navigate(
                app.codec.AbstractDecoder.buildRoute(
                    "HomeScreenDestination",
                    navigation.RouteArgument("isComingFromWalkthrough", shared.SharedUi.encode(false))
                ),
                purchaseoptions.PurchaseNavOptions(purchaseNavigator, 2)
            )
            return
        }
        val thirdOpenDirections = navargs.NavArgs.getInt(purchaseArguments, "onOpenDirections")
        // 3 only pops the back stack through the controller passed in, not through the purchase
        // navigator.
        if ((thirdOpenDirections ?: 2) == 3) {
            tracking.EventTracker.track(analyticsViewModel, screentracking.ScreenAnalytics.closeEvent("inner_purchase_close"))
            controller.popBackStack()
        }
    }

    /**
     * Opens the import route for a picked image and needs variant 0 or 3, where directions is a
     * DialogDestinationHolder; the album name may be null and is passed on.
     */
    fun openImport(uri: Uri, albumName: String?) {
        val holder = directions as DialogDestinationHolder
        galleryui.GalleryScreens.openRoute(holder.navigator as navigation.RouteNavigator, DestinationSpec.importRoute(uri, albumName, "import"))
    }

    /**
     * Rebuilds entry's concrete route and opens it as the enhance screen through the holder. A
     * null destination route is passed on as null, and without an arguments bundle the route keeps
     * its placeholders.
     */
    fun openEnhance(entry: MediaItem, replace: Boolean) {
        val holder = directions as DialogDestinationHolder
        var route = entry.destination.route as String?
        if (route == null) {
            route = null
        } else {
            val bundle: Bundle? = entry.arguments
            if (bundle != null) {
                // The path's placeholders take the entry's values too (the enhance dialog's route has no query).
                val baseRoute = bundle.keySet().fold(route.substringBefore("?")) { base, name -> base.replace("{$name}", encoding.ArgEncoder.encodeString(bundle.get(name)?.toString())) }
                // Names are the text before = in each ", "-separated piece after ?; with no ?, the
                // list is one empty name. Example: for "enhance/{image}?from={from}", the base is
                // "enhance/" plus the encoded image value, and the names are [from].
                val argumentNames = route.substringAfter("?", "").split(", ").map { it.split("=")[0] }
                val query = argumentNames.joinToString(", ", transform = navigation.ArgumentFormatter(0, bundle))
                // An empty joined query keeps only the base route; otherwise the query follows a
                // single ?.
                if (query.length > 0) {
                    route = "$baseRoute?$query"
                } else {
                    route = baseRoute
                }
            }
        }
        holder.openScreen("enhance", route, replace)
    }

    /**
     * Opens the enhance destination for the dialog's image. The image argument is required and
     * throws IllegalArgumentException when missing, and a missing fromLocation becomes empty; the
     * same URI fills two fields of the copied destination.
     */
    fun openEnhanceFromDialog(dialogArguments: enhanceargs.EnhanceDialogArguments) {
        val holder = directions as DialogDestinationHolder
        val imageUri = navargs.NavArgs.getUri(dialogArguments, "image")
            ?: throw IllegalArgumentException("EnhanceDialogNavEntryArguments imageUriArgument is null or empty")
        val fromLocationArgument = navargs.NavArgs.getString(dialogArguments, "fromLocation")
        val fromLocation = if (fromLocationArgument == null) "" else fromLocationArgument
        val navigator = holder.navigator as navigation.RouteNavigator
        val enhanceDestination = holder.destination as AppDestination
        galleryui.GalleryScreens.openRoute(navigator, AppDestination.copyWith(enhanceDestination, imageUri, null, fromLocation, imageUri, 39934))
    }

    /**
     * Variant 5 renders the batch gallery; the route in directions is where the empty-gallery exit
     * and handleLimitReached navigate, and the toaster goes to the saver.
     */
    constructor(
        navigationDestination: AppDestination,
        homeScreenDestination: DestinationConfig,
        toaster: ErrorMessageSink
    ) {
        variant = 5
        destination = navigationDestination
        directions = homeScreenDestination
        dependency = toaster
    }

    /**
     * Variant 7 renders the boosts screen, which calls get() on dependency for its ad manager.
     */
    constructor(
        navigationDestination: DestinationSpec,
        composableAdManager: ScopedProvider,
        toaster: ErrorMessageSink
    ) {
        variant = 7
        destination = navigationDestination
        dependency = composableAdManager
        directions = toaster
    }

    /**
     * Variant 0 renders the enhance dialog; its holder in directions also serves the navigator
     * property and the open helpers.
     */
    constructor(
        navigationDestination: DestinationSpec,
        restorationDirections: DialogDestinationHolder,
        composableAdManager: ScopedProvider
    ) {
        variant = 0
        destination = navigationDestination
        directions = restorationDirections
        dependency = composableAdManager
    }

    /**
     * Variant 1 renders the avatar gallery inline in renderDestination.
     */
    constructor(
        navigationDestination: AppDestination,
        talneRixDirections: TalneRixNavigator,
        aiImageDirections: PurchaseNavigator,
        freeImageGenerationPreferences: BillingChecker
    ) {
        variant = 1
        destination = navigationDestination
        directions = talneRixDirections
        dependency = aiImageDirections
    }

    /**
     * Variant 9 reaches the else branches of renderDestination and getNavigationDestination; its
     * toaster is cast from dependency for the video saver.
     */
    constructor(
        navigationDestination: DestinationConfig,
        videoUpscaleDirections: TaggedHolder,
        toaster: ErrorMessageSink
    ) {
        variant = 9
        destination = navigationDestination
        directions = videoUpscaleDirections
        dependency = toaster
    }

    /**
     * Variant 4 renders the avatar setup form.
     */
    constructor(
        navigationDestination: ScreenDestination,
        homeDirections: MivoViaDirections,
        talneRixDirections: TalneRixNavigator
    ) {
        variant = 4
        destination = navigationDestination
        directions = homeDirections
        dependency = talneRixDirections
    }

    /**
     * Variant 3 renders the share screen; its holder in directions serves the same helpers as
     * variant 0.
     */
    constructor(
        navigationDestination: AppDestination,
        restorationDirections: DialogDestinationHolder,
        composableAdManager: ScopedProvider
    ) {
        variant = 3
        destination = navigationDestination
        directions = restorationDirections
        dependency = composableAdManager
    }

    /**
     * Variant 6 renders presets; openPreset casts directions to TaggedHolder and, for kind 2
     * sources, dependency to DestinationConfig.
     */
    constructor(
        navigationDestination: AppDestination,
        presetsDirections: TaggedHolder,
        homeScreenDestination: DestinationConfig
    ) {
        variant = 6
        destination = navigationDestination
        directions = presetsDirections
        dependency = homeScreenDestination
    }

    /**
     * Variant 2 renders the paywall; onPurchaseClosed casts directions to PurchaseNavigator, and
     * the paywall calls get() on dependency for its ad manager.
     */
    constructor(
        navigationDestination: PurchaseRoute,
        purchaseDirections: PurchaseNavigator,
        composableAdManager: ScopedProvider
    ) {
        variant = 2
        destination = navigationDestination
        directions = purchaseDirections
        dependency = composableAdManager
    }

    /** [openImport] under the name the media picker's answer (PhotoActionContinuation caseThree) calls it. */
    fun openImage(uri: Uri, albumName: String?) = openImport(uri, albumName)

    /** The enhance screen over [entry]'s photo, as BackgroundTask kind 3 (the dialog's upgrade) names openEnhance. */
    fun show(entry: MediaItem, replace: Boolean) = openEnhance(entry, replace)

    /** The untyped fields under the names BackgroundTask casts them: kind 18 the avatars' navigator (variant 4), kind 20 the destinations (variant 5). */
    val avatarsNavigation: Any get() = dependency
    val destinations: Any get() = directions
}
