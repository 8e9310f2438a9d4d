package app.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.Analytics
import boost.BoostManager
import app.consent.ConsentManager
import app.avatars.jobs.MainRepository
import app.directions.MivoViaDirections
import app.export.ImageExporter
import app.flags.FeatureFlag
import app.generation.GenerationPreferencesBase
import app.home.args.HomeArgs
import home.HomeActionItem
import home.HomeActionType
import home.HomeTab
import home.HomeTabType
import home.HomeTool
import app.home.model.HomeToolLayoutStyle
import home.HomeToolType
import app.home.model.PhotoSource
import app.home.tooltip.MeTooltipPreferences
import homecontent.HomeContentScreen
import app.language.AppLanguageManager
import app.permissions.ImagePermissionLevel
import app.zenrono.ErrorMessageSink
import app.zenrono.ImageUtils
import app.photos.UserPhotosProvider
import app.prefs.FlagPreferences
import app.remoteconfig.EnumRemoteValue
import app.remoteconfig.ToolsRemoteValues
import app.rewardedads.RewardedAdManager
import app.storage.PermanentFileSaver
import app.tooltips.GenderTooltipPrefs
import app.user.UserGenderProvider
import com.google.firebase.messaging.w_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tap.photo.boost.restoration.R

/**
 * Property initializers and init blocks run top to bottom. Fields read while the ViewModel is
 * being built must stay declared above the code that reads them.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(
    val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val homeArgs: HomeArgs,
    internal val mainRepository: MainRepository,
    userGenderProvider: UserGenderProvider,
    private val userPhotosProvider: UserPhotosProvider,
    private val analytics: Analytics,
    photoExamplesPreferences: FlagPreferences,
    private val genderTooltipPreferences: GenderTooltipPrefs,
    private val meTooltipPreferences: MeTooltipPreferences,
    private val homeDirections: MivoViaDirections,
    private val adsConsentManager: ConsentManager,
    private val storagePermissionAskedPreferences: FlagPreferences,
    private val localBoostStateProvider: BoostManager,
    internal val adPlacementProvider: PermanentFileSaver,
    rewardedAdProvider: RewardedAdManager,
    private val exportToStorageProvider: ImageExporter,
    private val savedContentRepository: MivoViaDirections,
    private val toaster: ErrorMessageSink,
    val freeImageGenerationPreferences: GenerationPreferencesBase,
    val freeColorizeAllowancePreferences: w_2,
    private val homeToolsVariantRemoteValue: EnumRemoteValue,
    private val enableVideoUpscalerRemoteValue: ToolsRemoteValues,
    appLanguageManager: AppLanguageManager
) : ViewModel() {

    /**
     * Only this class can set it, and the shown code only ever sets it to false. The ME tab copies
     * its value once, when the tab list is built, so later changes don't reach homeTabs.
     */
    var meTabEnabled: Boolean = false
        private set

    val selectedTabState = MutableStateFlow(HomeTabType.HOME)
    val selectedTab: StateFlow<HomeTabType> = selectedTabState.asStateFlow()

    private val photoSourceState = MutableStateFlow(PhotoSource.PHOTOS)
    val photoSource: StateFlow<PhotoSource> = photoSourceState.asStateFlow()

    /**
     * WhileSubscribed(5000) keeps the mapping alive for 5 s after the last collector leaves, so a
     * configuration change doesn't restart it. Until it is first collected the value is false,
     * even though HOME is the default tab.
     */
    val isHomeTabSelected: StateFlow<Boolean> = selectedTabState.map { it == HomeTabType.HOME }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val isAiImageTabSelected: StateFlow<Boolean> = selectedTabState.map { it == HomeTabType.AI_IMAGE }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val isMivoViaTabSelected: StateFlow<Boolean> = selectedTabState.map { it == HomeTabType.AI_VIDEO }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val isMeTabSelected: StateFlow<Boolean> = selectedTabState.map { it == HomeTabType.ME }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    // Reloaded whenever the app language changes, and once on start.
    val homeContent = combine(
        appLanguageManager.languageChanges
            .onStart { emit(Unit) }
            .flatMapLatest { mainRepository.observeHomeData().map { sections -> sections.mapNotNull { with(HomeContentScreen) { it.toUiModel() } } } },
        userGenderProvider.genderState,
        selectedTabState
    ) { content, gender, tab ->
        MediaKindFilter(this).filter(content, gender, tab)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Seeded with the current gender, so readers never see a placeholder before the first
     * emission.
     */
    val gender = userGenderProvider.genderState.map { it.gender }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), userGenderProvider.genderState.value.gender)

    /**
     * An index past the end falls back to the first photo, and an empty list yields null. For
     * example, 3 photos with index 5 gives the first photo. The initial value applies the same
     * rule to the current photos, so the first read matches later ones.
     */
    val selectedPhoto: StateFlow<String?> = combine(
        userPhotosProvider.photosFlow,
        userPhotosProvider.selectedIndex
    ) { photos, index ->
        photos.getOrNull(index) ?: photos.firstOrNull()
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        userPhotosProvider.getPhotos().let { photos ->
            photos.getOrNull(userPhotosProvider.selectedIndexState.value) ?: photos.firstOrNull()
        }
    )

    /**
     * getPermissionLevel reads photoSourceState, so photoSourceState must stay declared above this
     * line.
     */
    private val noPermissionState = MutableStateFlow(getPermissionLevel() == ImagePermissionLevel.NONE)
    val noPermissionFlow: StateFlow<Boolean> = noPermissionState.asStateFlow()

    private val partialPermissionState = MutableStateFlow(getPermissionLevel() == ImagePermissionLevel.PARTIAL)
    val partialPermissionFlow: StateFlow<Boolean> = partialPermissionState.asStateFlow()

    val boostLimit: StateFlow<Int> = localBoostStateProvider.boostLimitFlow

    /**
     * There is no replay or buffer. Events emitted while nothing collects are dropped, and emit
     * suspends until every active collector has taken the value.
     */
    val events = MutableSharedFlow<HomeEvent>()
    val eventFlow: SharedFlow<HomeEvent> = events.asSharedFlow()

    /**
     * This is a rendezvous channel. Each value reaches exactly one collector, and send suspends
     * until a collector receives it.
     */
    private val eventChannel = Channel<Boolean>()
    val channelEvents: Flow<Boolean> = eventChannel.receiveAsFlow()

    init {
        ImageUtils.getImagePermissionLevel(context)
    }

    private var genderTooltipShown: Boolean = genderTooltipPreferences.preference.isShown()

    /**
     * Read once at construction; any unrecognised variant string falls back to ROUND_ICONS.
     * getTools reads the same remote value again and maps the same strings, so both must change
     * together.
     */
    val toolsLayout: HomeToolLayoutStyle = when (homeToolsVariantRemoteValue.get()) {
        "VARIANT_A" -> HomeToolLayoutStyle.CARDS
        "VARIANT_B" -> HomeToolLayoutStyle.HORIZONTAL_LINES
        else -> HomeToolLayoutStyle.ROUND_ICONS
    }

    /**
     * The ME tab's tooltip flag takes meTabEnabled as it is at this point, which is false because
     * of its initializer above.
     */
    private val homeTabsState = MutableStateFlow(
        listOf(
            HomeTab(HomeTabType.HOME, R.string.home_tab_title_home, R.drawable.ic_bottom_bar_home, R.drawable.ic_bottom_bar_home_selected, false),
            HomeTab(HomeTabType.AI_IMAGE, R.string.home_tab_title_ai_image, R.drawable.ic_bottom_bar_ai_image, R.drawable.ic_bottom_bar_ai_image_selected, false),
            HomeTab(HomeTabType.AI_VIDEO, R.string.home_tab_title_ai_video, R.drawable.ic_bottom_bar_ai_video, R.drawable.ic_bottom_bar_ai_video_selected, false),
            HomeTab(HomeTabType.ME, R.string.home_tab_title_ai_me, R.drawable.ic_bottom_bar_me, R.drawable.ic_bottom_bar_me_selected, meTabEnabled)
        )
    )
    val homeTabs: StateFlow<List<HomeTab>> = homeTabsState.asStateFlow()

    val bottomActions: List<HomeActionItem> = listOf(
        HomeActionItem(HomeActionType.EXPORT, R.string.home_action_export, R.drawable.export_home),
        HomeActionItem(HomeActionType.SAVE, R.string.home_action_save, R.drawable.save_home),
        HomeActionItem(HomeActionType.DELETE, R.string.home_action_delete, R.drawable.delete_home)
    )

    init {
        viewModelScope.launch {
            // A StateFlow emits its current value on collection. So this recomputes both flags
            // once at start, then again on each photo source change.
            photoSource.collect {
                val level = getPermissionLevel()
                noPermissionState.value = level == ImagePermissionLevel.NONE
                partialPermissionState.value = level == ImagePermissionLevel.PARTIAL
            }
        }
        combine(
            localBoostStateProvider.boostRequestFlow,
            rewardedAdProvider.adState
        ) { boostState, adState ->
            boostState to adState
        }.launchIn(viewModelScope)
        // Runs on ioDispatcher inside viewModelScope, so it is cancelled if the ViewModel is
        // cleared before it finishes.
        viewModelScope.launch {
            withContext(ioDispatcher) {
                mainRepository.fetchMainData(false)
            }
        }
    }

    /**
     * The check follows the current photo source: image permission for PHOTOS, video permission
     * for VIDEOS. The when is exhaustive, so a new PhotoSource value needs a branch here.
     */
    fun getPermissionLevel(): ImagePermissionLevel {
        return when (photoSourceState.value) {
            PhotoSource.PHOTOS -> ImageUtils.getImagePermissionLevel(context)
            PhotoSource.VIDEOS -> ImageUtils.getVideoPermissionLevel(context)
        }
    }

    /**
     * The list is rebuilt on every call. Only the default variant passes null thumbnails. With the
     * upscaler disabled, the default variant yields three tools: enhance, looks, colorize.
     */
    fun getTools(): List<HomeTool> {
        val allTools = when (homeToolsVariantRemoteValue.get()) {
            "VARIANT_A" -> listOf(
                HomeTool(R.drawable.tool_face_enhance, R.string.tool_face_enhance, HomeToolType.ENHANCE, R.raw.thumb_enhance),
                HomeTool(R.drawable.tool_colorize, R.string.edit_tool_colorize, HomeToolType.COLORIZE, R.raw.thumb_colorize),
                HomeTool(R.drawable.tool_edit, R.string.tool_edit, HomeToolType.EDIT, R.raw.thumb_edit),
                HomeTool(R.drawable.tool_video, R.string.video_upscale_home_tool_title, HomeToolType.VIDEO_UPSCALE, R.raw.thumb_upscale)
            )
            "VARIANT_B" -> listOf(
                HomeTool(R.drawable.tool_face_enhance, R.string.tool_face_enhance, HomeToolType.ENHANCE, R.raw.enhance_horizontal),
                HomeTool(R.drawable.tool_colorize, R.string.colorize_bw_images, HomeToolType.COLORIZE, R.raw.colorize_horizontal)
            )
            else -> listOf(
                HomeTool(R.drawable.tool_face_enhance, R.string.tool_face_enhance, HomeToolType.ENHANCE, null),
                HomeTool(R.drawable.tool_looks, R.string.tool_looks, HomeToolType.LOOKS, null),
                HomeTool(R.drawable.tool_video, R.string.video_upscale_home_tool_title, HomeToolType.VIDEO_UPSCALE, null),
                HomeTool(R.drawable.tool_colorize, R.string.edit_tool_colorize, HomeToolType.COLORIZE, null)
            )
        }
        return if (isVideoUpscalerEnabled()) allTools else allTools.filter { it.type != HomeToolType.VIDEO_UPSCALE }
    }

    // A local override enables the tool regardless of the remote config.
    fun isVideoUpscalerEnabled(): Boolean {
        val remoteValue = enableVideoUpscalerRemoteValue
        // Only an override of true skips the remote check. A false or absent override leaves the
        // decision to the "enable_video_upscaler" remote key.
        if (remoteValue.overrides.get(FeatureFlag.ENABLE_VIDEO_UPSCALER) != true) {
            if (!remoteValue.remoteConfig.getBoolean("enable_video_upscaler")) {
                return false
            }
        }
        return true
    }

    /**
     * Marks the ME tooltip as shown and hides the tooltip on every tab. The selected tab is left
     * unchanged.
     */
    fun clearTabSelection() {
        meTabEnabled = false
        meTooltipPreferences.preference.markShown()
        homeTabsState.update { currentTabs ->
            currentTabs.map { it.copy(isTooltipVisible = false) }
        }
    }

    // The names the home screen (app.home2.HomeScreen) and its intent handler read this view model by.

    /** The sections of the main content for the shown tab (null until read): home's list (MediaHomeScreen's sections). */
    val mediaUris get() = homeContent

    /** The free colorizations (g(): one is left, e(): how many). */
    val colorizeAvailability: w_2 get() = freeColorizeAllowancePreferences

    /** The boosts the user holds. */
    val creditsLeft: StateFlow<Int> get() = boostLimit

    /** The photo chosen for the AI tabs' header (the user's photos, at the selected index). */
    val headerText: StateFlow<String?> get() = selectedPhoto

    /** The Me tab's badge: the finished generations (photos and videos) not looked at yet. */
    val badgeCount: StateFlow<Int> get() = meBadgeState

    /** No photo access: the gallery row asks for it. */
    val progressVisible: StateFlow<Boolean> get() = noPermissionFlow

    /** Limited photo access: the gallery row offers to pick more. */
    val promoVisible: StateFlow<Boolean> get() = partialPermissionFlow

    /** The selected tab. */
    val tabType: StateFlow<HomeTabType> get() = selectedTab

    /** The Home tab is shown: its tool cards (MediaHomeScreen's tools header). */
    val showNewBadge: StateFlow<Boolean> get() = isHomeTabSelected

    /** The Home tab is shown: its gallery (MediaHomeScreen's gallery with its filter). */
    val showTooltip: StateFlow<Boolean> get() = isHomeTabSelected

    /** The Home tab is shown without photo access: the list's banner item that asks for it (HomeSectionsContent's). */
    val showBanner: StateFlow<Boolean> = combine(isHomeTabSelected, noPermissionFlow) { home, none -> home && none }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The Me tab is shown: MediaHomeScreen's generations grid in place of the list. */
    val showHint: StateFlow<Boolean> get() = isMeTabSelected

    /** Which device media home's gallery shows (photos or videos). */
    val navigationEvent: StateFlow<PhotoSource> get() = photoSource

    /** The tabs of the bottom bar. */
    val promotions get() = homeTabs

    /** Home opens right after the walkthrough. */
    val isFirstSession: Boolean get() = homeArgs.isComingFromWalkThrough

    /** Whether the photo examples were already shown (the onboarding before the AI avatars). */
    fun onboardingState(): Boolean = photoExamples.preferences.getBoolean(photoExamples.key, false)
    private val photoExamples = photoExamplesPreferences

    /** The tool cards (remote layout variant, upscaler switch). */
    fun toolItems(): List<HomeTool> = getTools()

    /** The layout of the tool cards. */
    fun toolbarState(): HomeToolLayoutStyle = toolsLayout

    /** The gallery's photos / videos filter shows (videos serve the video upscaler). */
    fun isSubscribed(): Boolean = isVideoUpscalerEnabled()

    /** The selection bar's actions (Export, Save, Delete). */
    fun categoryItems(): List<HomeActionItem> = bottomActions

    /** Which ads placements are enabled. */
    val adsManager: PermanentFileSaver get() = adPlacementProvider

    /** The gallery filter as the intent handler reads and sets it. */
    val photoSourceFlow: MediaFilterState get() = MediaFilterState(photoSourceState)
    val enhanceFilterState: MediaFilterState get() = photoSourceFlow

    /** The photo-access flags (no access, limited access) the gallery row shows. */
    val noZenreVikState: MutableStateFlow<Boolean> get() = noPermissionState
    val partialZenreVikState: MutableStateFlow<Boolean> get() = partialPermissionState

    /** The photo access of the gallery's current media kind. */
    val photoPermission: ImagePermissionLevel get() = getPermissionLevel()

    /** The boosts the user holds, as the preset gates check them. */
    val creditBalance: BoostManager get() = localBoostStateProvider

    /** Set when the review prompt was shown after a purchase's confetti. */
    var reviewPromptShown: Boolean = false

    /** Reads the photo-access flags again (access may have changed). */
    fun refreshPermissionFlags() {
        val level = getPermissionLevel()
        noPermissionState.value = level == ImagePermissionLevel.NONE
        partialPermissionState.value = level == ImagePermissionLevel.PARTIAL
    }

    /** Reads the device's newest photos for the photo row again, and the access flags. */
    suspend fun loadPhotos() {
        refreshPermissionFlags()
        withContext(ioDispatcher) { userPhotosProvider.load() }
    }

    /** Puts the video at [uri] into the device's videos; says whether it worked. */
    fun saveVideo(uri: android.net.Uri) {
        viewModelScope.launch {
            val outcome = exportToStorageProvider.exportFile(uri)
            toaster.show(
                if (outcome is app.export.ExportFailed) R.string.export_to_photos_folder_failed else R.string.export_to_photos_folder_done,
            )
        }
    }

    /** The saved generations, under the name the Me tab's multi-select delete (SuspendLambdaCase kind 3) reads. */
    val contentSource: MivoViaDirections get() = savedContentRepository

    /** Deletes the generations [items]: their rows and result files. */
    fun deleteContents(items: List<ui.model.MeContentUI>) {
        viewModelScope.launch(ioDispatcher) {
            savedContentRepository.deleteContents(items.map { it.id })
            items.forEach { item -> item.resultUri.path?.let { java.io.File(it).delete() } }
        }
    }

    /**
     * Puts the generations [items] into the device's photos (videos into its videos); a free user's
     * photos get the watermark. Says whether all were saved.
     */
    fun importContents(items: Collection<ui.model.MeContentUI>) {
        viewModelScope.launch {
            // A free user is one the ads are shown to.
            val free = adPlacementProvider.isPlacementEnabled(adplacement.AdPlacement.SAVE)
            var failed = false
            items.forEach { item ->
                val outcome = if (item.type == ui.model.MeContentType.VIDEO) {
                    exportToStorageProvider.exportFile(item.resultUri)
                } else {
                    exportToStorageProvider.exportImage(item.resultUri, insertWatermark = free)
                }
                if (outcome is app.export.ExportFailed) failed = true
            }
            toaster.show(if (failed) R.string.export_to_photos_folder_failed else R.string.export_to_photos_folder_done)
        }
    }

    /** The photos the user gave for AI avatars (their pack). */
    val selectedImages: app.ui.node.UserPhotosProvider get() = app.ui.node.UserPhotosProvider(storagePermissionAskedPreferences.preferences)

    /** The gallery filter: the current kind ([stateFlow]) and setting it. */
    class MediaFilterState(private val state: MutableStateFlow<PhotoSource>) {
        val stateFlow: StateFlow<PhotoSource> get() = state

        fun setFilter(filter: PhotoSource) {
            state.value = filter
        }
    }

    /**
     * The tool (or preset) waiting for the picker's photo. The picker is a full-screen destination that takes
     * HomeScreen out of the composition, so the pending tool is kept here, across the picker, not in a remember.
     */
    val pendingTool: a3.i1_2<app.navigation4.PendingToolNavigationData?> = a3.l_2.A(null)

    /** The no-access and partial-access flags, under the names the first commit's resume check (DispatchingLambda kind 25) sets them by. */
    val noPaywall: MutableStateFlow<Boolean> get() = noPermissionState
    val partialPaywall: MutableStateFlow<Boolean> get() = partialPermissionState
    fun paywallLevel(): ImagePermissionLevel = getPermissionLevel()

    /**
     * What the first commit's media refresh (MediaRefreshAction) reads and sets: the saved generations it counts,
     * the Me tab's badge it sets (kind 1, started here), and the photo row's reload that the resume check
     * (DispatchingLambda kind 25) asks for (kind 2).
     */
    internal val mediaStore: MivoViaDirections get() = savedContentRepository
    internal val meBadgeState = MutableStateFlow(0)
    internal val exportRequests = MutableSharedFlow<Boolean>()

    init {
        viewModelScope.launch { MediaRefreshAction(1, this@HomeViewModel).invoke() }
        viewModelScope.launch { exportRequests.collect { if (it) loadPhotos() } }
    }

    /** The pack camera's photo (its URI string) that home keeps while the gender selection it opens is answered (PhotoActionContinuation's caseThirteen sets it). */
    val pendingImageUri = java.util.concurrent.atomic.AtomicReference<String?>(null)
}
