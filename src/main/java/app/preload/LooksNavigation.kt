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
import app.home.PlayerPool
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ui.model.PresetType
import app.dispatch.ValueHolder
import app.state3.ResultBox
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import preset.PresetCategoryModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import generation.PresetGenerationLauncher
import text.selection.ShowAdCallback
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
    val categories by viewModel.categories.collectAsStateWithLifecycle()
    val openedTheme by directions.openedThemeId.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val handle = entry.savedStateHandle
    val picked by handle.getStateFlow<ArrayList<String>?>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST, null).collectAsStateWithLifecycle()
    val launcher = remember(navController) { PresetGenerationLauncher(context, navController) }
    // Once the generation is handed on, the preset no longer waits for a photo.
    val handedOn = remember(handle) {
        ShowAdCallback({
            handle.remove<ArrayList<String>>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST)
            handle.remove<Long>(PENDING_PRESET)
        }, 0)
    }
    // The category of a preset, for the tree's PendingUriHandler (kind 0: one photo, kind 1: the picker's list).
    fun categoryOf(id: Long?) = mutableStateOf(categories.firstOrNull { category -> category.presets.any { it.id == id } })
    LaunchedEffect(picked, categories) {
        val images = picked ?: return@LaunchedEffect
        val category = categoryOf(handle.get<Long>(PENDING_PRESET))
        val preset = category.value?.presets?.firstOrNull { it.id == handle.get<Long>(PENDING_PRESET) } ?: return@LaunchedEffect
        val data = PresetPendingData(preset, category.value!!.presetType, category.value!!.title, category.value!!.eventName.orEmpty())
        PendingUriHandler(launcher, handedOn, category, 1).invoke(images.map { Uri.parse(it) }, null, data)
    }
    // The app graph's factory (as home's pool): the entry's default one cannot build it.
    val pool: PlayerPool = viewModel(factory = yr.a_2.t(checkNotNull(LocalViewModelStoreOwner.current), currentComposer))
    LooksScreen(
        pool = pool,
        categories = openedTheme?.let { theme ->
            categories.map { it.copy(presets = ArrayList(it.presets.filter { preset -> preset.themeId == theme })) }.filter { it.presets.isNotEmpty() }
        } ?: categories,
        onBack = { navController.popBackStack() },
    ) { data ->
        val image = viewModel.imageUri
        if (image != null) {
            PendingUriHandler(launcher, handedOn, categoryOf(data.preset.id), 0).invoke(image, null, data)
        } else {
            handle[PENDING_PRESET] = data.preset.id
            navController.navigate(mediaPickerRoute(analyticsFeature = "presets", analyticsLocation = "presets_screen"))
        }
    }
}

/**
 * The looks screen: the categories' tabs (pages of the tree's PresetItemContent: a category's title, filled when
 * chosen) over the chosen category's presets (items of the tree's PresetTabsContent: a tile chosen by the category's
 * type, a VIDEO preset's with the clip [pool] plays for it; a tap hands the preset with its category, PresetActionLambda,
 * to [onPresetClick]).
 */
@Composable
fun LooksScreen(pool: PlayerPool, categories: List<PresetCategoryModel>, onBack: () -> Unit, onPresetClick: (PresetPendingData) -> Unit) {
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
        // A VIDEO category's presets are what home's PlayerPool assigns its two players to (as home's shown video
        // presets); the players of the category's presets play in their items. No preset is picked for its reveal.
        LaunchedEffect(category?.id, category?.presetType) {
            if (category?.presetType == PresetType.VIDEO) {
                pool.shownThemeIds.clear()
                pool.shownThemeIds[category.id] = presets.map { it.id }.toSet()
                pool.requestRefresh()
            }
        }
        val assigned by pool.players.collectAsStateWithLifecycle()
        val players = ResultBox(assigned.filter { it.videoId == category?.id && it.sessionId != null }.associate { it.sessionId!! to it.player })
        val selectedIds = remember { ValueHolder { emptySet<Long>() } }
        LazyColumn(Modifier.fillMaxWidth().weight(1f).padding(top = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(presets.size, key = { presets[it].id }) { page ->
                PresetTabsContent(presets, category, onPresetClick, null, 0L, players, selectedIds).invoke(this, page, currentComposer, 0)
            }
        }
    }
}
