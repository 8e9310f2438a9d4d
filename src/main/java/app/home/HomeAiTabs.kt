package app.home

import android.view.TextureView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.content.model.HomeSectionEntity
import app.content.model.PresetEntity
import app.content.model.PresetThemeEntity
import gender.UserGender
import home.sections.HomeSectionWithThemesAndPresets
import tap.photo.boost.restoration.R

/** The content JSON's sections of the AI image tab (tool names of main.json). */
private val AI_IMAGE_TOOLS = setOf("ai_avatars", "ai_image", "dynamic_image_tool")

/** The AI video tab's sections. */
private const val AI_VIDEO_TOOL = "ai_video"

/**
 * An AI tab (image or [video]): the create button (the generator), then each AI section of the
 * content JSON with its themes as a tab row and the chosen theme's presets, those of another gender
 * left out (a preset made for any gender stays; with no gender chosen every preset stays, as
 * AiAvatarsRepository.themeForGender keeps them). A video preset plays through the first commit's
 * [PlayerPool]: the shown theme's presets are what it assigns its players to (HomeIntentHandler's
 * OnVisibleVideoPresetsChanged), and a card whose preset has a player shows it.
 */
@Composable
internal fun AiTabContent(
    video: Boolean,
    sections: List<HomeSectionWithThemesAndPresets>?,
    gender: UserGender,
    pool: PlayerPool,
    modifier: Modifier,
    onCreate: () -> Unit,
    onPresetClick: (HomeSectionEntity, PresetThemeEntity, PresetEntity) -> Unit,
) {
    val shown = sections.orEmpty().filter { if (video) it.section.tool == AI_VIDEO_TOOL else it.section.tool in AI_IMAGE_TOOLS }
    val players by pool.players.collectAsState()
    LazyColumn(
        modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(if (video) R.string.home_tab_title_ai_video else R.string.home_tab_title_ai_image),
                    style = MaterialTheme.typography.headlineSmall, modifier = Modifier.weight(1f),
                )
                Button(onClick = onCreate) { Text(stringResource(R.string.home_ai_tab_create)) }
            }
        }
        items(shown, key = { it.section.id }) { item ->
            val themes = item.themes.map { theme ->
                theme.theme to theme.presets.filter { it.gender == null || gender == UserGender.OTHER || it.gender == gender.value }
            }.filter { it.second.isNotEmpty() }
            if (themes.isEmpty()) return@items
            val chosen = remember(item.section.id) { mutableIntStateOf(0) }
            val (theme, presets) = themes[chosen.intValue.coerceIn(themes.indices)]
            if (video) {
                // The presets on screen for this theme; the pool plays them.
                DisposableEffect(theme.id, presets) {
                    pool.shownThemeIds[theme.id] = presets.map { it.id }.toSet()
                    pool.requestRefresh()
                    onDispose {
                        pool.shownThemeIds.remove(theme.id)
                        pool.requestRefresh()
                    }
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                item.section.title?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(themes.size) { index ->
                        FilterChip(
                            selected = index == chosen.intValue,
                            onClick = { chosen.intValue = index },
                            label = { Text(themes[index].first.title.orEmpty()) },
                        )
                    }
                }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(presets, key = { it.id }) { preset ->
                        val player = players.firstOrNull { it.videoId == theme.id && it.sessionId == preset.id }?.player
                        PresetCard(preset, player) { onPresetClick(item.section, theme, preset) }
                    }
                }
            }
        }
    }
}

/** A preset's card: its video when the pool gave it a player, over its name. */
@Composable
private fun PresetCard(preset: PresetEntity, player: ExoPlayer?, onClick: () -> Unit) {
    Column(Modifier.size(120.dp, 150.dp).background(Color(0xFF3A3F58), RoundedCornerShape(8.dp)).clickable(onClick = onClick)) {
        Box(Modifier.size(120.dp)) {
            val video = preset.videoFileName
            if (player != null && video != null) {
                LaunchedEffect(player, video) {
                    player.setMediaItem(MediaItem.fromUri(presetMediaUrl(video)))
                    player.volume = 0f
                    player.playWhenReady = true
                    player.prepare()
                }
                AndroidView(
                    factory = { TextureView(it) },
                    modifier = Modifier.fillMaxSize().semantics { contentDescription = "${preset.name} video" },
                    update = { player.setVideoTextureView(it) },
                )
            }
        }
        Text(preset.name, color = Color.White, modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp))
    }
}

/** Where a preset's media file lies on the content server (beside main.json). */
internal fun presetMediaUrl(fileName: String): String = "https://content.example/cdn/$fileName"

/** The saved-state keys under which home remembers the preset that asked the picker for a photo. */
private const val PENDING_PRESET_ID = "HomeScreen_PENDING_PRESET_ID"
private const val PENDING_PRESET_VIDEO = "HomeScreen_PENDING_PRESET_VIDEO"
private const val PENDING_PRESET_THEME_ID = "HomeScreen_PENDING_PRESET_THEME_ID"
private const val PENDING_PRESET_NAME = "HomeScreen_PENDING_PRESET_NAME"
private const val PENDING_PRESET_THEME = "HomeScreen_PENDING_PRESET_THEME"
private const val PENDING_PRESET_MODEL = "HomeScreen_PENDING_PRESET_MODEL"
private const val PENDING_PRESET_COST = "HomeScreen_PENDING_PRESET_COST"
private const val PENDING_PRESET_PROMPT = "HomeScreen_PENDING_PRESET_PROMPT"

/**
 * A preset of an AI tab, clicked (the first commit's OnPresetClick rules): logged as view_item; a
 * free-plan user gets the upgrade dialog once the free allowance is used up, and for any AI video
 * preset; a balance short of the preset's boost cost gets the balance error; a video preset waits
 * while no transformation can start; otherwise the preset is remembered and the picker asked for
 * a photo, which [openPendingPreset] hands to the preset's generation.
 */
internal fun openPreset(
    navController: androidx.navigation.NavController,
    handle: androidx.lifecycle.SavedStateHandle,
    component: app.di.AppComponent,
    video: Boolean,
    section: HomeSectionEntity,
    theme: PresetThemeEntity,
    preset: PresetEntity,
) {
    val origin = if (video) "AI Video" else "AI Image"
    component.analytics.logEvent(
        "view_item",
        mapOf(
            "section_name" to (section.title ?: ""), "feature_type" to (section.analyticsName ?: ""),
            "item_name" to preset.name, "origin" to origin,
        ),
    )
    val freePlan = component.premiumStatus.getPremiumState() == paywall.PaywallLevel.NONE
    if (freePlan && (!a1.BillingChecker(component.sharedPreferences).isFreeAllowed() || video)) {
        component.analytics.logEvent("view_balance_error_modal", mapOf("type" to "Plan"))
        navController.navigateIfRegistered(app.boost.upgradeTierRoute(!video))
        return
    }
    val cost = preset.boostCost ?: section.boostCost ?: 0
    if (!component.boostBalanceManager.hasEnoughBoosts(cost)) {
        val feature = if (video) "ai_video" else if (section.tool == "ai_avatars") "ai_avatars" else section.analyticsName
        navController.navigateIfRegistered(app.boost.boostBalanceErrorRoute(cost, feature, theme.title, preset.name))
        component.analytics.logEvent("view_balance_error_modal", mapOf("type" to "Credit"))
        return
    }
    if (video && !component.videoTransformationManager.canStartTransformation()) return
    handle[PENDING_PRESET_ID] = preset.id
    handle[PENDING_PRESET_VIDEO] = video
    handle[PENDING_PRESET_THEME_ID] = theme.id
    handle[PENDING_PRESET_NAME] = preset.name
    handle[PENDING_PRESET_THEME] = theme.title
    handle[PENDING_PRESET_MODEL] = preset.model ?: section.model
    handle[PENDING_PRESET_COST] = cost
    handle[PENDING_PRESET_PROMPT] = preset.promptId
    navController.navigate(
        app.mediapicker.mediaPickerRoute(
            analyticsFeature = if (video) "ai_video" else "ai_image",
            analyticsLocation = if (video) "ai_video_screen" else "ai_image_screen",
        ),
    )
}

/**
 * The photo the picker brought back for a remembered preset: an image preset opens the AI image
 * screen with it (the dynamic image tool with the preset's model), a video preset starts the
 * image-to-video run that home then follows. False when no preset was waiting.
 */
internal fun openPendingPreset(
    navController: androidx.navigation.NavController,
    handle: androidx.lifecycle.SavedStateHandle,
    component: app.di.AppComponent,
    image: android.net.Uri,
): Boolean {
    val presetId = handle.get<Long>(PENDING_PRESET_ID) ?: return false
    val video = handle.get<Boolean>(PENDING_PRESET_VIDEO) == true
    val themeId = handle.get<Long>(PENDING_PRESET_THEME_ID)
    val name = handle.get<String>(PENDING_PRESET_NAME)
    val themeName = handle.get<String>(PENDING_PRESET_THEME)
    val model = handle.get<String>(PENDING_PRESET_MODEL)
    val cost = handle.get<Int>(PENDING_PRESET_COST)
    val prompt = handle.get<String>(PENDING_PRESET_PROMPT)
    listOf(
        PENDING_PRESET_ID, PENDING_PRESET_VIDEO, PENDING_PRESET_THEME_ID, PENDING_PRESET_NAME, PENDING_PRESET_THEME,
        PENDING_PRESET_MODEL, PENDING_PRESET_COST, PENDING_PRESET_PROMPT, app.mediapicker.MEDIA_PICKER_SELECTED_IMAGE_URI_LIST,
    ).forEach { handle.remove<Any>(it) }
    if (video) {
        // The key MivoViaProgressEffect (navgraph.ai) follows a started AI video by.
        handle["MivoVia_STARTED_AT"] = System.currentTimeMillis()
        component.videoTransformationManager.startImageToVideo(image, model, null, name, themeName, cost, prompt, presetId, themeId)
    } else {
        fun q(value: String?) = android.net.Uri.encode(value.orEmpty())
        navController.navigateIfRegistered(
            "AiImageDestination?image_uri=${q(image.toString())}&image_screen_mode=PRESETS_ONLY&title=${q(name)}" +
                "&preset_id=$presetId&theme_id=${themeId ?: -1}&model=${q(model)}&tool_type=DYNAMIC_IMAGE_TOOL",
        )
    }
    return true
}
