// (File named W1_2Screen.kt: the Compose compiler names a file's composable singletons after the file with its first
// letter raised, so a W1_2.kt would share ComposableSingletons$W1_2Kt with w1_2.kt.)
// App composables the tree calls under this shrunk name (the package is the shrinker's, not the
// measurement SDK's): the AI avatars screen. Lowered callers pass the composer and flags;
// composable callers don't.
package com.google.android.gms.internal.measurement

import ai.avatars.couple.TalneRixViewModel
import ai.avatars.screen.ComposedModifierLambda
import ai.avatars.screen.OnPresetSelected
import ai.avatars.screen.ThemeListItemContent
import ai.avatars.screen.presetThemeSelectionCoroutine
import androidx.compose.foundation.background
import androidx.navigation.compose.LocalOwnersProvider
import app.support.composeIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.NavHostBuilder
import app.paywall.screens.PaywallColumn
import app.paywall.screens.PaywallHeader
import app.paywall.screens.PurchaseButton
import app.state3.ResultBox
import avatars.AiAvatarsAction
import lambdas.ComposableLambda
import lambdas.asComposable
import app.ui.misc.ValueHolder
import stable.StableImage
import talnerix.TalneRixContentLambda
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetModel
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

object W1_2 {
    /** [entry]'s lifecycle, view-model store and saved state around [content] (a lowered composable lambda), kept in [holder]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun e(
        entry: androidx.navigation.NavBackStackEntry, holder: androidx.compose.runtime.saveable.SaveableStateHolder, content: Any,
        composer: Composer, changed: Int,
    ) = composeIn(composer) {
        entry.LocalOwnersProvider(holder) {
            (content as kotlin.jvm.functions.Function2<Composer, Int, Any?>).invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** Whether [type] is the release build (where debug overrides are off). */
    @JvmStatic
    fun A(type: buildconfig.BuildConfigType): Boolean = type == buildconfig.BuildConfigType.RELEASE

    /**
     * The AI avatars screen: the generated avatar ([result], else the selfie [source]) with the
     * loader while [isGenerating] or [showProgress]; the presets ([presets]) under it, the
     * [selectedPreset] framed, each tap a new avatar; Generate, back, close and the PRO badge.
     * Offline ([isOnline] false) a note says the generation waits for the connection.
     */
    @Composable
    @JvmStatic
    @JvmName("avatarsScreen")
    fun c(
        source: Any?,
        result: Any?,
        isGenerating: Boolean,
        presets: Any?,
        selectedPreset: AiPresetModel?,
        isOnline: Boolean,
        showProgress: Boolean,
        onAction: (AiAvatarsAction) -> Unit,
    ) {
        Column(
            Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The PRO badge's click: the tree's ComposedModifierLambda (a click that drops a quick second tap).
            val premiumSource = remember { MutableInteractionSource() }
            val onPremium: () -> Unit = { onAction(AiAvatarsAction.OpenPremium) }
            val premiumClick = ComposedModifierLambda(premiumSource, onPremium as kotlin.jvm.functions.Function0<*>, 0)
                .invoke(Modifier, currentComposer, 0)
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { onAction(AiAvatarsAction.Back) }) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
                }
                Text(
                    selectedPreset?.name.orEmpty(), Modifier.weight(1f),
                    color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold,
                )
                Text(
                    "PRO",
                    Modifier.background(Color(0xFFFFC83D), RoundedCornerShape(8.dp))
                        .then(premiumClick).padding(horizontal = 10.dp, vertical = 4.dp),
                    color = Color.Black, fontWeight = FontWeight.Bold,
                )
                IconButton(onClick = { onAction(AiAvatarsAction.Close) }) {
                    Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
                }
            }
            val viewModel = hiltViewModel<TalneRixViewModel>()
            // Named for accessibility: the avatar once it is made, the selfie before.
            val imageDescription = stringResource(if (unwrap(result) != null) R.string.avatars_result else R.string.avatars_selfie)
            Box(
                Modifier.fillMaxWidth().weight(1f).semantics { contentDescription = imageDescription },
                contentAlignment = Alignment.Center,
            ) {
                // The tree's zoomable result (TalneRixContentLambda mode 1): the selfie (a Uri, pinch-zoomable), or a couple's
                // two photos side by side, until the avatar comes, then the avatar, crossfading.
                TalneRixContentLambda(
                    unwrap(result)?.let { ResultBox(it) }, viewModel.image2Uri?.let { ResultBox(it) }, unwrap(source)?.let { ResultBox(it) }, 1,
                ).invoke(PaddingValues(0.dp), currentComposer, 0)
                if (isGenerating || showProgress) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        CircularProgressIndicator(color = Color.White)
                        Text(stringResource(R.string.avatars_generating), color = Color.White)
                    }
                }
            }
            if (!isOnline) Text(stringResource(R.string.avatars_offline), color = Color(0xFFFFB74D))
            val items = (unwrap(presets) as? List<*>)?.filterIsInstance<AiPresetModel>().orEmpty()
            // The themes' tabs over the presets (the tree's ThemeListItemContent, one a theme): the selected preset's theme is
            // selected; a tap selects the theme and scrolls the presets to its first one.
            val themes = viewModel.themes.collectAsState().value.orEmpty()
            val presetsState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()
            val selectedTheme = remember { mutableStateOf<AiPresetThemeModel?>(null) }
            LaunchedEffect(selectedPreset, themes) {
                // The tree's preset-theme sync: the preset's theme is selected and the presets scroll to the preset.
                val onThemeSelected: (AiPresetThemeModel?) -> Unit = { selectedTheme.value = it }
                presetThemeSelectionCoroutine(
                    selectedPreset, ValueHolder(themes), items, presetsState, coroutineScope,
                    onThemeSelected as kotlin.jvm.functions.Function1<AiPresetThemeModel?, Unit>,
                )
            }
            val onThemeClick: (AiPresetThemeModel) -> Unit = { selectedTheme.value = it }
            val themeContent = ThemeListItemContent(themes, onThemeClick as kotlin.jvm.functions.Function1<*, Unit>, items, coroutineScope, presetsState, selectedTheme)
            LazyRow {
                items(themes.size, itemContent = asComposable(ComposableLambda(-1142096294, themeContent, true)))
            }
            // The presets: the tree's preset row (NavHostBuilder kind 1, a PresetListItemContent chip a preset); each tap a new avatar.
            val onPresetClick: (OnPresetSelected) -> Unit = { onAction(AiAvatarsAction.SelectPreset(it.aiPreset)) }
            LazyRow(state = presetsState) {
                NavHostBuilder(items, selectedPreset, !isGenerating, onPresetClick, 1).invoke(this)
            }
            Button(
                onClick = { onAction(AiAvatarsAction.Generate) }, enabled = selectedPreset != null && !isGenerating,
                modifier = Modifier.fillMaxWidth().height(56.dp),
            ) {
                Text(stringResource(R.string.avatars_generate))
            }
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        source: Any?, result: Any?, isGenerating: Boolean, presets: Any?, selectedPreset: AiPresetModel?, isOnline: Boolean,
        showProgress: Boolean, onAction: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            c(source, result, isGenerating, presets, selectedPreset, isOnline, showProgress, onAction as (AiAvatarsAction) -> Unit)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    // The screen's values come wrapped for Compose's stability (StableImage, StableList) or as they are.
    private fun unwrap(value: Any?): Any? = when (value) {
        is StableImage -> value.value
        else -> value
    }

    /** The photo-access rationale: why the app asks, and Allow access ([onAllow]). */
    @Composable
    @JvmStatic
    fun f(onAllow: () -> Unit) {
        androidx.compose.foundation.layout.Column(
            Modifier.fillMaxSize().background(theme.AppColors.Background).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        ) {
            Text(stringResource(R.string.permission_rationale_title), color = Color.White, fontSize = 22.sp)
            Text(stringResource(R.string.permission_rationale_message), color = theme.AppColors.SecondaryText)
            androidx.compose.material3.Button(onClick = onAllow, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.permission_rationale_allow), color = Color.White)
            }
        }
    }
    /**
     * The walkthrough's first page (TutorialPagerContent page 0): the user's photo [photoUri], else the welcome video;
     * "Photo enhancement in one tap" and Continue ([onClick]).
     */
    @Composable
    @JvmStatic
    fun k(photoUri: android.net.Uri?, onClick: () -> Unit) {
        val context = androidx.compose.ui.platform.LocalContext.current
        Column(Modifier.fillMaxSize().background(app.walkthrough.WalkthroughBackground).padding(24.dp)) {
            Box(
                Modifier.fillMaxWidth().weight(1f).padding(top = 28.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(app.walkthrough.WalkthroughCard),
            ) {
                if (photoUri != null) {
                    coil.compose.AsyncImage(photoUri, null, Modifier.fillMaxSize(), contentScale = androidx.compose.ui.layout.ContentScale.Crop)
                } else {
                    app.walkthrough.WalkthroughVideo(
                        remember(context) { android.net.Uri.parse("android.resource://${context.packageName}/${R.raw.video_welcome}") },
                    )
                }
            }
            androidx.compose.foundation.layout.Spacer(Modifier.height(24.dp))
            app.walkthrough.WalkthroughPageText(stringResource(R.string.walkthrough_photo_enhancement_in_one_tap), centered = false)
            androidx.compose.foundation.layout.Spacer(Modifier.height(24.dp))
            app.walkthrough.WalkthroughContinueButton(onClick)
        }
    }

    /**
     * The decline offer the paywall fades in over itself after a purchase try (the paywall entry's overlay content,
     * PaywallLoadingContent; the merged renderer's paywall names it paywallactions.OverlayContent): the trial plan's
     * card (its weekly price and free days) once more, its purchase ([onPurchase]: the trial plan) and close. Restarted by
     * the first commit's app/ui2/DualActionContent kind 1.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(trialProduct: app.billing6.ProductUiInfoModel?, onPurchase: Function0<*>, onClose: Function0<*>, composer: Composer, changed: Int) {
        val scope = composer.startRestartGroup(1_043_662_873)
        composeIn(scope) {
            val price = trialProduct?.formatPrice(null).orEmpty()
            val trialDays = trialProduct?.period?.count
            PaywallColumn {
                PaywallHeader(stringResource(R.string.purchase_decline_title), closeShown = true, isMax = false, onClose = { onClose() })
                Box(Modifier.weight(1f).padding(24.dp), contentAlignment = Alignment.Center) {
                    androidx.compose.material3.Text(
                        stringResource(R.string.purchase_decline_message), color = Color.Black, fontSize = 17.sp,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
                    )
                }
                app.support.util.AppUtils.PriceHeader(
                    Modifier.padding(horizontal = 16.dp), stringResource(R.string.purchase_weekly_price_title, price),
                    stringResource(R.string.purchase_weekly_price_info, price), trialDays, true, {}, currentComposer, 0,
                )
                PurchaseButton(trial = trialDays != null, onPurchase = { onPurchase() })
            }
        }
        scope.endRestartGroup()?.updateScope(app.ui2.DualActionContent(trialProduct, onPurchase, onClose, changed, 1) as (Composer, Int) -> Unit)
    }
}
