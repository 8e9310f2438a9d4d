package app.preload

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.foundation.lazy.LazyColumn
import androidx.media3.exoplayer.ExoPlayer
import app.dispatch.ValueHolder
import app.state3.ResultBox
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import preset.PresetCategoryModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.routes.NavRoute
import app.support.composeIn
import screens.NavEntry
import app.mediapicker.MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import app.mediapicker.mediaPickerRoute
import navigation.PresetsDirections
import tap.photo.boost.restoration.R
import servicetype.TransformationServiceType
import ui.model.PresetUiModel

/** The saved-state key under which the looks screen remembers the preset that asked the picker for a photo. */
private const val PENDING_PRESET = "LooksScreen_PENDING_PRESET"

/**
 * The AI image a preset makes of the photo (PresetAction kind 0): a GPT image preset generates with
 * its categories and presets under the preset's name; any other preset makes AI photos.
 */
fun presetImageRoute(context: Context, image: Uri, preset: PresetUiModel): String {
    val gpt = TransformationServiceType.fromModel(preset.model) == TransformationServiceType.GPT_IMAGE
    val mode = if (gpt) "CATEGORIES_WITH_PRESETS" else "PRESETS_ONLY"
    val title = if (gpt) preset.name else context.getString(R.string.seedream_ai_photos_title)
    return "AiImageDestination?image_uri=${Uri.encode(image.toString())}&image_screen_mode=$mode" +
        "&title=${Uri.encode(title)}&preset_id=${preset.id}&theme_id=${preset.themeId}" +
        (preset.model?.let { "&model=${Uri.encode(it)}" } ?: "")
}

/**
 * The entry of the first commit's PresetsGraph (PresetsGraphRoute, started at AppDestination kind 16
 * "LooksScreenDestination") with the looks screen: the presets of the stored home content of the
 * argument's type; a preset makes its AI image of the argument's photo or, without one, of a photo
 * from the media picker. [createViewModel] builds the view model from the arguments and directions.
 */
class LooksEntry(
    private val destination: NavRoute,
    private val createViewModel: (SavedStateHandle, PresetsDirections) -> PresetsViewModel,
) : NavEntry<Any> {
    override fun destination(): NavRoute = destination

    override fun render(entry: NavBackStackEntry, navController: NavController, composer: Composer, changed: Int) {
        composeIn(composer) { LooksRoute(entry, navController, createViewModel) }
    }
}

@Composable
private fun LooksRoute(
    entry: NavBackStackEntry,
    navController: NavController,
    createViewModel: (SavedStateHandle, PresetsDirections) -> PresetsViewModel,
) {
    val directions = remember { PresetsDirections() }
    val viewModel: PresetsViewModel = viewModel(
        factory = viewModelFactory { initializer { createViewModel(createSavedStateHandle(), directions) } },
    )
    val presets by viewModel.displayState.collectAsStateWithLifecycle()
    val categories by viewModel.categories.collectAsStateWithLifecycle()
    val openedTheme by directions.openedThemeId.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val handle = entry.savedStateHandle
    val picked by handle.getStateFlow<ArrayList<String>?>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST, null).collectAsStateWithLifecycle()
    LaunchedEffect(picked, presets) {
        val image = picked?.firstOrNull() ?: return@LaunchedEffect
        val preset = presets.firstOrNull { it.id == handle.get<Long>(PENDING_PRESET) } ?: return@LaunchedEffect
        handle.remove<ArrayList<String>>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST)
        handle.remove<Long>(PENDING_PRESET)
        navController.navigate(presetImageRoute(context, Uri.parse(image), preset))
    }
    LooksScreen(
        categories = openedTheme?.let { theme ->
            categories.map { it.copy(presets = ArrayList(it.presets.filter { preset -> preset.themeId == theme })) }.filter { it.presets.isNotEmpty() }
        } ?: categories,
        onBack = { navController.popBackStack() },
    ) { data ->
        val image = viewModel.imageUri
        if (image != null) {
            navController.navigate(presetImageRoute(context, image, data.preset))
        } else {
            handle[PENDING_PRESET] = data.preset.id
            navController.navigate(mediaPickerRoute(analyticsFeature = "presets", analyticsLocation = "presets_screen"))
        }
    }
}

/**
 * The looks screen: the categories' tabs (pages of the tree's PresetItemContent: a category's title, filled when
 * chosen) over the chosen category's presets (items of the tree's PresetTabsContent: a tile chosen by the category's
 * type; a tap hands the preset with its category, PresetActionLambda, to [onPresetClick]).
 */
@Composable
fun LooksScreen(categories: List<PresetCategoryModel>, onBack: () -> Unit, onPresetClick: (PresetPendingData) -> Unit) {
    var selected by rememberSaveable { mutableIntStateOf(0) }
    Column(Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White) }
            Text(stringResource(R.string.tool_looks), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        val onSelect: (Int) -> Unit = { selected = it }
        HorizontalPager(
            rememberPagerState { categories.size }, Modifier.fillMaxWidth().padding(top = 12.dp),
            pageSize = PageSize.Fixed(128.dp), pageSpacing = 8.dp,
        ) { page ->
            PresetItemContent(categories, selected, onSelect).invoke(this, page, currentComposer, 0)
        }
        val category = categories.getOrNull(selected)
        val presets: List<PresetUiModel> = category?.presets.orEmpty()
        // No category plays its videos here yet, and no preset is picked for its before/after reveal.
        val players = remember { ResultBox(emptyMap<Long, ExoPlayer>()) }
        val selectedIds = remember { ValueHolder { emptySet<Long>() } }
        LazyColumn(Modifier.fillMaxWidth().weight(1f).padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(presets.size, key = { presets[it].id }) { page ->
                PresetTabsContent(presets, category, onPresetClick, null, 0L, players, selectedIds).invoke(this, page, currentComposer, 0)
            }
        }
    }
}
