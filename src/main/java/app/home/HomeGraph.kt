package app.home

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.di.AppComponent
import app.mediapicker.MEDIA_PICKER_ALBUM_NAME
import app.mediapicker.MEDIA_PICKER_SELECTED_IMAGE_URI_LIST
import app.mediapicker.mediaPickerRoute
import app.mescreen.MeResources
import app.mescreen.MeScreenViewModel
import app.mescreen.MeTabContent
import app.mescreen.OnClickContent
import app.mescreen.OnNavigateToPresets
import app.mescreen.OnSelectContent
import app.mescreen.SetSelectionMode
import app.compose.route.OnDelete
import app.compose.route.OnExport
import app.compose.route.OnImport
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import home.HomeActionType
import app.banner.HomeVideoBanner
import app.banner.bannerStateOf
import kotlinx.coroutines.launch
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ui.model.MeContentUiModel
import home.HomeTabType
import home.HomeToolType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import photos.UserPhotosProvider
import tap.photo.boost.restoration.R

/** The home graph StartupNavigation starts at (homegraph.HomeRoute) and onboarding/paywall close into. */
const val HOME_GRAPH = "HomeGraph"

/** EnhancedDestination kind 19's route pattern (the tree's HomeScreenDestination). */
const val HOME_SCREEN_ROUTE = "HomeScreenDestination?isComingFromWalkThrough={isComingFromWalkThrough}"

/** The analytics location the home screen reports (the name it is tracked under). */
private const val HOME_LOCATION = "home_screen"

/** The saved-state key under which the home screen remembers which tool asked the picker for a photo. */
private const val PENDING_TOOL = "HomeScreen_PENDING_TOOL"

/**
 * The home graph: the home screen with its tabs, tool cards, device gallery row and the sections of
 * the main content document. A tool card opens the media picker for its tool; the picked photo
 * then opens the tool's own screen (registered by that tool's graph).
 */
fun NavGraphBuilder.homeGraph(navController: NavController, component: AppComponent) {
    navigation(route = HOME_GRAPH, startDestination = HOME_SCREEN_ROUTE) {
        composable(
            HOME_SCREEN_ROUTE,
            arguments = listOf(navArgument("isComingFromWalkThrough") { type = NavType.BoolType; defaultValue = false }),
        ) { entry ->
            HomeDestination(entry, navController, component)
        }
    }
}

/** The picker's analytics feature for each tool (ToolLaunchAction's source names). */
internal fun pickerFeature(tool: HomeToolType): String = when (tool) {
    HomeToolType.ENHANCE -> "enhance"
    HomeToolType.COLORIZE -> "colorize"
    HomeToolType.LOOKS -> "presets"
    HomeToolType.VIDEO_UPSCALE -> "video_upscale"
    HomeToolType.EDIT -> "edit"
    HomeToolType.AI_AVATARS -> "ai_avatars"
    else -> tool.name.lowercase()
}

/**
 * The route a picked photo opens for [tool] (the tree's destination specs: EnhanceDialogDestination
 * with image, album name and source; colorize: the result screen (EnhancedImagesDestination) over the
 * photo with run_colorize, which asks whether to colorize it; the editor's FiltersDestination; VideoUpscaleTrimmerDestination with the
 * picked video and its length), or null for a tool without one.
 */
internal fun toolRoute(tool: HomeToolType, image: Uri, albumName: String?, videoSeconds: Int? = null): String? {
    val encoded = Uri.encode(image.toString())
    return when (tool) {
        HomeToolType.ENHANCE -> "EnhanceDialogDestination/$encoded/${Uri.encode(albumName ?: "")}/$HOME_LOCATION"
        HomeToolType.COLORIZE -> "EnhancedImagesDestination?before=$encoded&run_colorize=true"
        HomeToolType.EDIT -> "FiltersDestination/$encoded"
        HomeToolType.VIDEO_UPSCALE ->
            "VideoUpscaleTrimmerDestination?videoUri=$encoded" + (videoSeconds?.let { "&originalDurationSeconds=$it" } ?: "")
        else -> null
    }
}

/**
 * Opens [route] when a graph on the NavHost registers it; a feature whose part is not in the app
 * leaves home where it is.
 */
internal fun NavController.navigateIfRegistered(route: String) {
    runCatching { navigate(route) }
}

/** Maps a home section's tool name (main.json "tool") to the tool it opens, when it is one. */
internal fun sectionTool(tool: String): HomeToolType? = when (tool) {
    "enhance" -> HomeToolType.ENHANCE
    "colorize" -> HomeToolType.COLORIZE
    "video_upscale" -> HomeToolType.VIDEO_UPSCALE
    "edit" -> HomeToolType.EDIT
    else -> null
}

@Composable
private fun HomeDestination(entry: NavBackStackEntry, navController: NavController, component: AppComponent) {
    val repository = component.mainRepository
    // The first commit's home view model: its tabs, tool cards and the main content's sections.
    val homeViewModel: HomeViewModel = viewModel(
        factory = viewModelFactory { initializer { component.homeViewModel(createSavedStateHandle()) } },
    )
    val sections by homeViewModel.homeContent.collectAsState()
    val tabs by homeViewModel.homeTabs.collectAsState()
    val photosProvider = remember { UserPhotosProvider(component.appContext.contentResolver) }
    val photos by photosProvider.photoUris.collectAsState()
    var selectedTab by rememberSaveable { mutableStateOf(HomeTabType.HOME) }
    val handle = entry.savedStateHandle
    app.wellevex.CustomCreateEffect(handle, navController, HOME_LOCATION)
    val picked by handle.getStateFlow<ArrayList<String>?>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST, null).collectAsState()

    LaunchedEffect(repository) {
        withContext(Dispatchers.IO) {
            photosProvider.load()
        }
    }
    // A photo came back from the picker: open the tool that asked for it.
    LaunchedEffect(picked) {
        val image = picked?.firstOrNull() ?: return@LaunchedEffect
        if (openPendingPreset(navController, handle, component, Uri.parse(image))) return@LaunchedEffect
        val tool = handle.get<String>(PENDING_TOOL)?.let { HomeToolType.valueOf(it) }
        val albumName = handle.get<String>(MEDIA_PICKER_ALBUM_NAME)
        val videoSeconds = handle.get<Int>("ArgumentsFromMediaPicker_VIDEO_DURATION_SECONDS")
        handle.remove<ArrayList<String>>(MEDIA_PICKER_SELECTED_IMAGE_URI_LIST)
        handle.remove<String>(PENDING_TOOL)
        tool?.let { toolRoute(it, Uri.parse(image), albumName, videoSeconds) }?.let(navController::navigateIfRegistered)
    }

    val openTool: (HomeToolType) -> Unit = openTool@{ tool ->
        if (tool == HomeToolType.LOOKS) return@openTool navController.navigateIfRegistered("LooksScreenDestination?preset_type=IMAGE")
        handle[PENDING_TOOL] = tool.name
        // Video upscale picks a video; every other tool picks a photo.
        val contentType = if (tool == HomeToolType.VIDEO_UPSCALE) "&contentType=VIDEO" else ""
        navController.navigate(mediaPickerRoute(analyticsFeature = pickerFeature(tool), analyticsLocation = HOME_LOCATION) + contentType)
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val genders = remember { gender.UserGenderProvider(component.sharedPreferences) }
    // The running-job banner: AI videos started since home opened, until Play, Retry or Save.
    val openedAt = rememberSaveable { System.currentTimeMillis() }
    var dismissedRuns by rememberSaveable { mutableStateOf(emptySet<Long>()) }
    val videoRuns by component.videoTransformationManager.activeCountState.collectAsState()
    val bannerEntity = app.banner.bannerRun(videoRuns.values, openedAt, dismissedRuns)
    // The first commit's preset-player pool: two players for the AI video tab's presets.
    val playerPool: PlayerPool = viewModel(factory = viewModelFactory { initializer { PlayerPool(component.appContext) } })
    var meSelectionMode by rememberSaveable { mutableStateOf(false) }
    var meSelected by remember { mutableStateOf(emptySet<MeContentUiModel>()) }
    // Delete asks first: the items wait here until the dialog's answer.
    var pendingDelete by remember { mutableStateOf<Set<MeContentUiModel>?>(null) }
    pendingDelete?.let { items ->
        DeleteConfirmDialog(
            onDismiss = { pendingDelete = null },
            onConfirm = {
                pendingDelete = null
                scope.launch {
                    deleteGenerations(component, items)
                    meSelected = emptySet()
                    meSelectionMode = false
                }
            },
        )
    }
    val meViewModel: MeScreenViewModel = viewModel(
        factory = viewModelFactory { initializer { MeScreenViewModel(component.ioDispatcher, MeResources(), component.aiVideoDirections) } },
    )
    HomeContent(
        tabs = tabs,
        selectedTab = selectedTab,
        tools = remember(homeViewModel) { homeViewModel.getTools() },
        sections = sections,
        galleryImages = photos,
        onTabClick = { selectedTab = it },
        aiContent = { tab, modifier ->
            AiTabContent(
                video = tab == HomeTabType.AI_VIDEO,
                sections = sections,
                gender = genders.currentGender(),
                pool = playerPool,
                modifier = modifier,
                onCreate = { app.wellevex.openAiGenerator(navController, tab, component) },
                onPresetClick = { section, theme, preset ->
                    openPreset(navController, handle, component, tab == HomeTabType.AI_VIDEO, section, theme, preset)
                },
            )
        },
        onToolClick = openTool,
        onSectionClick = { section -> sectionTool(section.tool)?.let(openTool) },
        // An AI avatars theme opens its presets by the theme's name.
        onThemeClick = { section, theme ->
            if (section.tool == "ai_avatars" && theme.title != null) {
                navController.navigateIfRegistered("TalneRixThemeDestination/${Uri.encode(theme.title)}")
            }
        },
        onGalleryImageClick = { image -> toolRoute(HomeToolType.ENHANCE, image, null)?.let(navController::navigateIfRegistered) },
        meContent = { modifier ->
            MeTabContent(
                viewModel = meViewModel,
                isSelectionMode = meSelectionMode,
                selectedContents = meSelected,
                onEvent = { event ->
                    when (event) {
                        // The empty photos tab leads to the AI image tab, the empty videos tab to the AI video tab.
                        is OnNavigateToPresets ->
                            selectedTab = if (event.type == "IMAGE") HomeTabType.AI_IMAGE else HomeTabType.AI_VIDEO
                        is OnClickContent -> navController.navigateIfRegistered(meContentRoute(event.item, event.isVideo))
                        is SetSelectionMode -> {
                            meSelectionMode = event.enabled
                            if (!event.enabled) meSelected = emptySet()
                        }
                        is OnSelectContent -> meSelected = event.items.toSet()
                        else -> Unit
                    }
                },
                thumbnail = { item ->
                    Column {
                        GalleryThumbnail(item.resultUri, null)
                        item.presentationName?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
                    }
                },
                modifier = modifier,
            )
        },
        // In the Me tab's selection mode the bottom bar is HomeViewModel's selection actions.
        selectionActions = if (selectedTab == HomeTabType.ME && meSelectionMode) {
            {
                SelectionActionsBar(homeViewModel.bottomActions, enabled = meSelected.isNotEmpty()) { action ->
                    val route = when (action) {
                        HomeActionType.EXPORT -> OnExport(meSelected)
                        HomeActionType.SAVE -> OnImport(meSelected)
                        HomeActionType.DELETE -> OnDelete(meSelected)
                    }
                    handleSelectionRoute(route, context, component, scope) { pendingDelete = it }
                }
            }
        } else {
            null
        },
        onSettingsClick = { navController.navigate(app.settings.SETTINGS_ROUTE) },
        banner = bannerEntity?.let { run ->
            {
                HomeVideoBanner(
                    bannerStateOf(run, System.currentTimeMillis()),
                    onRetry = {
                        dismissedRuns = dismissedRuns + run.id
                        val photo = run.firstContentPath?.let { if (it.startsWith("/")) Uri.fromFile(java.io.File(it)) else Uri.parse(it) }
                        if (photo != null) {
                            component.videoTransformationManager.startImageToVideo(
                                photo, run.model, null, run.presetName, run.presetThemeName, run.presetBoostCost, run.prompt, run.presetId, run.themeId,
                            )
                        }
                    },
                    onPlay = {
                        dismissedRuns = dismissedRuns + run.id
                        navController.navigateIfRegistered(navgraph.ai.mivoViaRoute(run))
                    },
                    onSave = {
                        dismissedRuns = dismissedRuns + run.id
                        val result = run.resultPath ?: return@HomeVideoBanner
                        scope.launch {
                            val outcome = component.imageExporter.exportFile(Uri.fromFile(java.io.File(result)))
                            component.toaster.show(
                                if (outcome is app.export.ExportFailed) R.string.export_to_photos_folder_failed else R.string.export_to_photos_folder_done,
                            )
                        }
                    },
                )
            }
        },
    )
}

/**
 * The preview a generation of the Me tab opens (the tree's ImagePreviewDestination /
 * VideoPreviewDestination query routes), as an already saved result.
 */
internal fun meContentRoute(item: MeContentUiModel, isVideo: Boolean): String {
    val result = Uri.encode(item.resultUri.toString())
    return if (isVideo) {
        "VideoPreviewDestination?videoUri=$result&imageUri=${Uri.encode(item.originalUri.toString())}"
    } else {
        "ImagePreviewDestination?originalImageUri=${Uri.encode(item.originalUri.toString())}&savedImageContentUri=$result" +
            "&showAd=false&show_saved_badge=true&already_saved=true"
    }
}
