package com.bumptech.glide

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.foundation.layout.size
import app.aigeneration.events.GenerationBackClick
import androidx.compose.material.OutlinedButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.constraintlayout.compose.ConstraintLayout
import app.aigeneration.AiGenerationScreenState
import app.aigeneration2.AiGenerationType
import app.state3.MutableStateHolder
import app.style.StylePolicy
import app.wellevex.AiGenerationIntent
import app.wellevex.InspireMeScreenLambda
import app.wellevex.OnBack
import app.wellevex.OnShowAspectRatioSheet
import app.wellevex.ToolbarContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.actions.ComposableHolder
import app.actions.CropScreenContent
import app.actions.PageListContent
import app.actions.SlotContentLambda
import app.editor.composable
import app.support.composeIn
import app.ui.misc.ObjectHolder
import app.ui.misc.ValueHolder
import cropimage.CropAspectRatio
import cropimage.CropShape
import cropimage.CropStyle
import tap.photo.boost.restoration.R

/**
 * The view tree's saved-state registry owner (androidx savedstate's ViewTreeSavedStateRegistryOwner), and app
 * composables the tree calls under this shrunk name (an R8-merged holder): the crop screen, its aspect-ratio
 * row and a ratio chip, and the AI generation screen's body. Lowered callers pass the composer and their flags; DestinationScreen (kind 0) calls the
 * screen as a composable.
 */
object c_2 {
    /**
     * The seedream grid over the AI image result (EntryComposableProvider kind 1): close ([onClose]), the AI photos'
     * title, the [prompt] and the grid's [text], the photo to choose ([onMediaAction]) and Continue while [enabled].
     */
    @Composable
    @JvmStatic
    fun h(prompt: String?, text: String, enabled: Boolean, onClose: () -> Any?, onContinue: () -> Any?, onMediaAction: () -> Any?) {
        Column(
            Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Icon(
                Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White,
                modifier = Modifier.size(24.dp).clickable { onClose() },
            )
            Text(stringResource(R.string.seedream_ai_photos_title), color = Color.White)
            if (prompt != null) Text(prompt, color = Color.White)
            Text(text, color = Color.White)
            OutlinedButton(onClick = { onMediaAction() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.seedream_source_title))
            }
            androidx.compose.material.Button(onClick = { onContinue() }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.continue_label))
            }
        }
    }

    /**
     * The two-plan paywall (the merged nav renderer's paywall, fourth design): main and trial
     * plans, the trial's days and the main plan's saving; a plan tap and the buy button.
     */
    @JvmStatic
    fun j(
        mainPrice: String?, trialPrice: String?, trialDays: Int?, discount: Int?, trialChosen: Boolean, trialOn: Boolean,
        onMainPlan: Function1<*, *>, onTrialPlan: Function1<*, *>, onClose: Function0<*>, onBuy: Function0<*>, composer: Composer, changed: Int,
    ) = app.support.composeIn(composer) {
        app.paywall.screens.TwoPlanPaywall(mainPrice, trialPrice, trialDays, discount, trialChosen, trialOn, onMainPlan, onTrialPlan, onClose, onBuy)
    }

    /**
     * Opens the system photo picker (one image) through [launcher], for a user without photo access; [onUnavailable]
     * runs when no app on the device can take the request.
     */
    @JvmStatic
    fun f0(launcher: androidx.activity.result.ActivityResultLauncher<Any?>, onUnavailable: () -> Unit) {
        try {
            launcher.launch(
                androidx.activity.result.PickVisualMediaRequest(
                    androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly,
                ),
            )
        } catch (e: android.content.ActivityNotFoundException) {
            onUnavailable()
        }
    }

    /** Clears the result [key] of the current back-stack entry of [provider]'s controller (the entries' handled results). */
    @JvmStatic
    fun o(provider: navhost.NavHostProvider, key: String) {
        provider.getArgumentsFromNavController().currentBackStackEntry?.savedStateHandle?.set(key, null)
    }

    /** The same, over a holder of the nav host's controller (the enhance result's click action: app/bottombar/ClickActionCoroutine.java). */
    @JvmStatic
    fun o(provider: app.navargs.NavControllerProvider, key: String) {
        provider.getNavController().currentBackStackEntry?.savedStateHandle?.set(key, null)
    }

    /** The same, through a holder of the nav controller (GenderSelectionCollector's app.navigation6.NavControllerProvider). */
    @JvmStatic
    fun o(owner: navhost.NavControllerOwner, key: String) {
        owner.navController().currentBackStackEntry?.savedStateHandle?.set(key, null)
    }

    @JvmStatic
    fun w(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()

    @JvmStatic
    fun F(view: View, owner: SavedStateRegistryOwner) = view.setViewTreeSavedStateRegistryOwner(owner)

    /**
     * Shows each of [messages] as a short message: a string resource id, a text, or (anything else)
     * [fallbackRes].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun k(messages: kotlinx.coroutines.flow.Flow<*>, fallbackRes: Int) {
        val context = androidx.compose.ui.platform.LocalContext.current
        androidx.compose.runtime.LaunchedEffect(messages) {
            messages.collect { message ->
                val text = when (message) {
                    is Int -> context.getString(message)
                    is String -> message
                    else -> context.getString(fallbackRes)
                }
                android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A full-screen message's text ([textRes], [fontSize], white, centred) over its button ([buttonTextRes]),
     * at the bottom of the screen; the button runs [onClick].
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun k(modifier: androidx.compose.ui.Modifier?, textRes: Int, buttonTextRes: Int, fontSize: androidx.compose.ui.unit.TextUnit, onClick: () -> Unit) {
        androidx.compose.foundation.layout.Box(
            (modifier ?: androidx.compose.ui.Modifier).fillMaxSize().padding(24.dp),
            contentAlignment = androidx.compose.ui.Alignment.BottomCenter,
        ) {
            androidx.compose.foundation.layout.Column(horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally) {
                androidx.compose.material3.Text(
                    androidx.compose.ui.res.stringResource(textRes), color = androidx.compose.ui.graphics.Color.White,
                    fontSize = fontSize, textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                )
                androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(24.dp))
                components.PrimaryButton(androidx.compose.ui.res.stringResource(buttonTextRes), onClick = onClick)
            }
        }
    }

    /** System back runs [onBack] while the screen is shown (the lowered form, composed in [composer]). */
    @JvmStatic
    fun b(onBack: Function0<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.support.composeIn(composer) { androidx.activity.compose.BackHandler(true) { onBack() } }

    /** System back runs [onBack] while the screen is shown. */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun e(enabled: Boolean = true, onBack: () -> Any?) = androidx.activity.compose.BackHandler(enabled) { onBack() }

    /**
     * The crop screen: the bar (close, the title, apply: SlotContentLambda's ActionButtonRow and the
     * tree's title) over CropScreenContent (the picture with the crop frame once [image] is loaded,
     * and the row of [aspectRatios]). Apply asks for the crop ([onApply]); once [cropRequested] is set
     * the frame goes to [onCropped].
     */
    @Composable
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(
        image: ObjectHolder<ImageBitmap>?,
        aspectRatios: ObjectHolder<List<CropAspectRatio>>,
        aspectRatio: CropAspectRatio,
        style: CropStyle,
        shape: CropShape,
        cropRequested: Boolean,
        listState: LazyListState,
        onAspectRatioSelected: (CropAspectRatio) -> Unit,
        onBack: () -> Unit,
        onApply: () -> Unit,
        onCropped: (Rect) -> Unit,
    ) {
        Scaffold(
            containerColor = Color.Black,
            topBar = {
                Box(contentAlignment = Alignment.Center) {
                    composable(SlotContentLambda(onBack, onApply, 0))()
                    composable(ComposableHolder.composable)()
                }
            },
        ) { padding: PaddingValues ->
            CropScreenContent(
                aspectRatios, aspectRatio, listState, onAspectRatioSelected as kotlin.jvm.functions.Function1<Any?, Any?>,
                image, shape, style, cropRequested, onCropped as kotlin.jvm.functions.Function1<Any?, Any?>,
            ).invoke(padding, currentComposer, 0)
        }
    }

    /** The row of aspect ratios ([cropInfo] holds them), [aspectRatio] selected; a tap scrolls to it and selects it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(cropInfo: ValueHolder, aspectRatio: CropAspectRatio, listState: LazyListState, onSelect: kotlin.jvm.functions.Function1<Any?, Any?>, composer: Composer, changed: Int) =
        composeIn(composer) {
            val ratios = cropInfo.value as List<CropAspectRatio>
            val scope = rememberCoroutineScope()
            LazyRow(
                Modifier.fillMaxWidth().padding(vertical = 16.dp), state = listState,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(ratios.size, itemContent = PageListContent(ratios, aspectRatio, listState, scope, onSelect as Function1<Any?, Any?>) as @Composable LazyItemScope.(Int) -> Unit)
            }
        }

    /** One aspect ratio: its label (Free for the free frame), marked when [isSelected]; a tap runs [onClick]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(modifier: Modifier?, item: CropAspectRatio, isSelected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        composeIn(composer) {
            FilterChip(
                isSelected, { onClick() }, { Text(item.label ?: stringResource(R.string.crop_ratio_free)) },
                modifier ?: Modifier,
            )
        }

    /**
     * The AI generation screen's body (its restart scope is the tree's ToolbarContent, kind 0): back and, for an
     * image, the aspect ratio over the tree's body (InspireMeScreenLambda, the content of a ConstraintLayout): the
     * title, the prompt field ([blockedWords] marked, focused once it is placed), "Inspire me", the photo to start
     * from (a row to pick one, then its preview with the change icon: both run [onPickImage], the function slot
     * ToolbarContent keeps as onBack) and the generate button with its boost cost. Every other action goes to
     * [onIntent]; the click handlers tell [keyboardHolder] when the keyboard is to go and run through [dispatcher].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        state: AiGenerationScreenState, dispatcher: StylePolicy, keyboardHolder: MutableStateHolder, onPickImage: kotlin.Function0<*>,
        onIntent: kotlin.Function1<*, *>, blockedWords: Set<*>, composer: Composer, changed: Int,
    ) {
        val scope = composer.startRestartGroup(-1_460_236_215)
        composeIn(scope) {
            val focusRequester = remember { FocusRequester() }
            val focused = remember { mutableStateOf(false) }
            val focusManager = LocalFocusManager.current
            val contentTracker = remember { mutableStateOf(Unit) }
            val intent = onIntent as (AiGenerationIntent) -> Unit
            Column(Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding()) {
                Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The tree's back (PanelContentLambda kind 4: a throttled click that hands GenerationBackClick on).
                    val back = remember(intent) { app.ui.compose.PanelContentLambda(4) { event: Any? -> if (event === GenerationBackClick) intent(OnBack) } }
                    Icon(
                        Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White,
                        modifier = o3.a_2.a(Modifier.padding(12.dp).size(24.dp), p4.r1_2.a, back),
                    )
                    if (state.type == AiGenerationType.IMAGE) {
                        OutlinedButton(onClick = { intent(OnShowAspectRatioSheet) }) {
                            androidx.compose.material.Text(state.selectedAspectRatio.value)
                        }
                    }
                }
                ConstraintLayout(Modifier.fillMaxWidth().padding(16.dp)) {
                    // ConstraintLayout itself now tracks its content and its helpers; the body's own tracking gets no-ops.
                    InspireMeScreenLambda(
                        contentTracker, r5.k(this), {}, focusRequester, state, blockedWords as Set<String>, intent, focused,
                        focusManager, keyboardHolder, dispatcher, onPickImage as () -> Unit,
                    ).invoke(currentComposer, 0)
                }
            }
        }
        scope.endRestartGroup()?.updateScope(
            ToolbarContent(state, dispatcher, keyboardHolder, onPickImage, onIntent, blockedWords, changed) as (Composer, Int) -> Unit,
        )
    }

    /** Hands [value] under [key] to the screen below ([results]' controller's previous back-stack entry) as its result. */
    @JvmStatic
    fun b0(results: results.PreviousEntryResults, key: String, value: Any?) {
        results.getNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
    }

    /** The session-recording consent's answer: CLICKED_YES carries whether the user approved recording. */
    @JvmStatic
    fun b0(viewModel: app.consent.SessionRecordConsentViewModel, key: String, value: Any?) {
        viewModel.onConsentDecision(key == "CLICKED_YES" && value == true)
    }

    /** Asks for photo access through [launcher]; when no screen can ask, [onUnavailable] (the app's settings). */
    @JvmStatic
    fun f0(launcher: androidx.activity.compose.ManagedActivityResultLauncher<*, *>, onUnavailable: () -> Unit) {
        try {
            @Suppress("UNCHECKED_CAST")
            (launcher as androidx.activity.compose.ManagedActivityResultLauncher<Unit?, *>).launch(null)
        } catch (e: android.content.ActivityNotFoundException) {
            onUnavailable()
        }
    }

    /** A destination and the graphs it is nested in, innermost first (Navigation's NavDestination.hierarchy). */
    @JvmStatic
    fun D(destination: androidx.navigation.NavDestination): Sequence<androidx.navigation.NavDestination> =
        with(androidx.navigation.NavDestination) { destination.hierarchy }

    /**
     * A plan's option card with a caption badge (the paywall's yearly plan: its price, its price a week, the savings
     * percent as the badge; selected while [selected]; a tap picks it): the card of app.ui.purchase.TierCard, composed in
     * [composer]. Restarted by the first commit's app/purchase/ChangedFlagsWrapper.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(
        title: String, subtitle: String, caption: String?, selected: Boolean, onClick: Function0<Unit>,
        composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        val scope = composer.startRestartGroup(-1_744_283_161)
        app.support.composeIn(scope) {
            app.ui.purchase.TierCard(androidx.compose.ui.Modifier, title, subtitle, null, selected, onClick, caption)
        }
        scope.endRestartGroup()?.updateScope(
            app.purchase.ChangedFlagsWrapper(title, subtitle, caption, selected, onClick, changed) as (androidx.compose.runtime.Composer, Int) -> Unit,
        )
    }
}
