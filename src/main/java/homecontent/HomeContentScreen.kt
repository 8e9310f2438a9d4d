package homecontent

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.route.OnLimitReached
import app.compose.route.OnOpenGenerator
import app.compose.route.OnPresetClick
import app.compose.route.OnTabClicked
import app.compose.route.OnVisiblePresetThemesChanged
import app.compose.route.OnVisibleVideoPresetsChanged
import app.content.model.HomeSectionEntity
import app.content.model.PresetEntity
import app.content.model.PresetThemeEntity
import gallery.GalleryItem
import ai.avatars.home.TalneRixHomeViewModel
import app.home.AiTabContent
import app.navigator.NavigatorActions
import app.support.util.AppUtils
import encoding.ArgEncoder
import gender.GenderState
import routing.encodeRouteArg
import app.home.HomeViewModel
import app.home.PlayerPool
import app.presets.ui.PresetTabRow
import app.home2.LazyListStateHolder
import app.home2.PaddedScreenContent
import home.HomeVideoPlayer
import app.state3.ResultBox
import ui.model.HomeSectionUiModel
import ui.model.PresetThemeUiModel
import app.ui.compose.SuspendBlock
import ui.Alignments
import tooltip.TooltipComponents
import previews.PreviewComponents
import layout.LayoutModifiers
import lambdas.TabSelectCallback
import app.home.model.HomeToolLayoutStyle
import app.home.model.PhotoSource
import app.paging.LazyItemSource
import app.support.composeIn
import home.sections.HomeSectionWithThemesAndPresets
import home.HomeTab
import home.HomeTabType
import home.HomeTool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paywall.PaywallLevel
import app.preload.toUiModel
import tap.photo.boost.restoration.R
import ui.model.MeContentUiModel
import ui.model.PresetTool
import ui.model.PresetType

/** Home's content: what the home screen (app.home2.HomeScreen) draws, each tap handed to its intent handler. */
object HomeContentScreen {
    /**
     * Home under its top bar (the boosts, [creditsLeft], the plan's crown, the unseen generations, [badgeCount]) over
     * its bottom bar of tabs ([tabs], [tabType]; the Me tooltip while [onboardingShown]): the Home tab has the
     * running-job banner ([bannerContent] while [hasBanners]), the tool cards
     * ([toolItems] in the [toolbarState] layout; colorize marked free or paid), the gallery row of
     * [pagedMedia] (photos or videos, [currentEvent]; a card asks for access while there is none,
     * [progressVisible], or offers more with limited access, [promoVisible]) and the content's
     * sections ([promotions]: HomeViewModel's, of the shown tab's media kind and the user's gender, through the first
     * commit's app.home.MediaKindFilter); the AI image and AI video tabs list them too; the Me tab the generations, with multi-select ([isSheetExpanded]).
     * Every tap is an intent handed to [onAction].
     */
    @JvmStatic
    fun HomeContent(
        mediaLoading: Boolean,
        paywallLevel: PaywallLevel,
        firstSession: Boolean,
        onboardingShown: Boolean,
        creditsLeft: Int,
        headerText: String?,
        badgeCount: Int,
        toolItems: List<HomeTool>,
        promotions: List<HomeSectionUiModel>?,
        tabs: List<HomeTab>,
        tabType: HomeTabType,
        players: List<*>,
        mediaUris: List<Uri>?,
        hasBanners: Boolean,
        progressVisible: Boolean,
        promoVisible: Boolean,
        showNewBadge: Boolean,
        showBanner: Boolean,
        showTooltip: Boolean,
        isSubscribed: Boolean,
        currentEvent: PhotoSource,
        gender: Any?,
        isSheetExpanded: Boolean,
        isPermissionPending: Boolean,
        pagedMedia: LazyItemSource<GalleryItem>,
        toolbarState: HomeToolLayoutStyle,
        canUseFreeColorize: Boolean,
        needsColorizePurchase: Boolean,
        bannerContent: Any,
        onAction: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        // The app graph's factory (as HomeScreen's own view models): the entry's default one cannot build these.
        val factory = yr.a_2.t(checkNotNull(androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current), androidx.compose.runtime.currentComposer)
        val homeViewModel: HomeViewModel = viewModel(factory = factory)
        val pool: PlayerPool = viewModel(factory = factory)
        // The AI avatars' home (the first commit's): it fetches the avatar themes into Room as it starts.
        val talneRixHomeViewModel: TalneRixHomeViewModel = viewModel(factory = factory)
        val avatarThemes by talneRixHomeViewModel.themes.collectAsState()
        LaunchedEffect(gender) { (gender as? gender.UserGender)?.let { talneRixHomeViewModel.userGender.value = GenderState(it.value) } }
        // The first commit's ads-consent check at home start: it shows the consent form unless consent is obtained or not required.
        val context = LocalContext.current
        LaunchedEffect(Unit, remember(talneRixHomeViewModel, context) { app.home.ConsentCheckCoroutine(talneRixHomeViewModel, context) })
        // The video presets on screen (a theme's, or null once it leaves), which the pool plays.
        val onVisiblePresets: (Long, List<Long>?) -> Unit = { themeId, presetIds ->
            if (presetIds == null) {
                onAction(OnVisiblePresetThemesChanged(pool.shownThemeIds.keys.filter { it != themeId }))
            } else {
                onAction(OnVisibleVideoPresetsChanged(themeId, presetIds))
            }
        }
        // The Me tab's chosen generations (the selection's actions act on them), as the first commit's home keeps them.
        val selectedState = remember { mutableStateOf(emptySet<MeContentUiModel>()) }
        var selected by selectedState
        LaunchedEffect(isSheetExpanded) { if (!isSheetExpanded) selected = emptySet() }
        // The Me tooltip's distance from the right edge to the Me tab's middle, from the screen's width (dp).
        val screenWidth = androidx.compose.ui.platform.LocalConfiguration.current.screenWidthDp.toFloat()
        val meTabOffset = remember(tabs) {
            val edge = 20f
            val meIndex = tabs.indexOfFirst { it.type == HomeTabType.ME }
            if (meIndex == -1) {
                0f
            } else {
                val tabWidth = (screenWidth - 2 * edge) / tabs.size
                screenWidth - (tabWidth / 2 + meIndex * tabWidth + edge + edge)
            }
        }
        // A list state per tab, in the first commit's holder (app.home2.LazyListStateHolder); tapping the current tab
        // scrolls its list back to the start with the first commit's SuspendBlock kind 27, another tab is handed on.
        val listHolders = HomeTabType.entries.associateWith { type ->
            val state = rememberLazyListState()
            remember(state) { LazyListStateHolder(state) }
        }
        val scope = rememberCoroutineScope()
        // As the first commit's MediaHomeScreen (its effect SuspendLambdaCase kind 9, out): each new set of the list's visible
        // themes (LazyListProvider kind 0, the list's Long keys) goes to the handler through SelectionCallback kind 1
        // (OnVisiblePresetThemesChanged), so the pool forgets the themes scrolled away. Home's list is the one on the holders here.
        if (tabType == HomeTabType.HOME) {
            val homeHolder = listHolders.getValue(HomeTabType.HOME)
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(homeHolder, onAction) {
                snapshotFlow(app.home2.LazyListProvider(homeHolder, 0) as () -> Any?).distinctUntilChanged()
                    .collect(app.preload.SelectionCallback(1, onAction) as kotlinx.coroutines.flow.FlowCollector<Any?>)
            }
        }
        // As the first commit's home screen (CommonUtils.MediaHomeScreen) sets its Scaffold on black: its theme titles and More are white.
        Scaffold(
            containerColor = Color.Black,
            contentColor = Color.White,
            // The top bar: the first commit's app/home2/ComposableContentLambda (title, boosts, the plan's crown, settings).
            // The first commit's body puts it over every tab; here the AI and Me tabs keep their own written headers.
            topBar = {
                if (tabType == HomeTabType.HOME) remember(paywallLevel, firstSession, creditsLeft, headerText, badgeCount, onAction) {
                    app.home2.ComposableContentLambda(paywallLevel, firstSession, creditsLeft, headerText, badgeCount, onAction)
                }.invoke(currentComposer, 0)
            },
            bottomBar = {
                // As the first commit's bottom bar (app.home2.HomeContent) draws it: in selection mode HomeViewModel's
                // actions (PresetTabRow; TabSelectCallback hands a tap's intent on the chosen items to the handler),
                // else the tabs under the Me tooltip while home shows its first-session hints.
                val composer = currentComposer
                if (isSheetExpanded) {
                    val onSelectionAction = remember(onAction) { TabSelectCallback(onAction, selectedState, 2) }
                    PresetTabRow(homeViewModel.bottomActions, null, onSelectionAction, composer, 0)
                    return@Scaffold
                }
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignments.contentAlignment) {
                    if (onboardingShown) {
                        val tooltipModifier = LayoutModifiers.offset(Modifier.align(Alignments.badgeAlignment), -meTabOffset, -42f)
                        TooltipComponents.ComponentTooltip(tooltipModifier, false, 0L, composer, 0)
                    }
                    val onTabClick = remember(onAction, tabType) {
                        { tab: HomeTab ->
                            if (tab.type == tabType) {
                                scope.launch { SuspendBlock(27, listHolders.getValue(tab.type), null).run() }
                            } else {
                                onAction(OnTabClicked(tab))
                            }
                        }
                    }
                    PreviewComponents.PreviewTabs(tabs, tabType, null, onTabClick, composer, 0)
                }
            },
        ) { padding ->
            val modifier = Modifier.padding(padding)
            when (tabType) {
                HomeTabType.AI_IMAGE, HomeTabType.AI_VIDEO -> AiTabContent(
                    video = tabType == HomeTabType.AI_VIDEO,
                    sections = promotions,
                    pool = pool,
                    modifier = modifier,
                    onCreate = { onAction(OnOpenGenerator) },
                    onVisiblePresets = onVisiblePresets,
                    onIntent = onAction,
                    avatarThemes = avatarThemes,
                    // As the first commit's TalneRixIntentHandler opens a theme: its name, encoded, in the theme's route.
                    onAvatarThemeClick = { theme ->
                        NavigatorActions.navigate(
                            talneRixHomeViewModel.talneRixDirections.navigator,
                            AppUtils.buildPathRoute("TalneRixThemeDestination", encodeRouteArg(ArgEncoder, theme.name)),
                        )
                    },
                )
                // Home and Me: the first commit's content slot, app/home2/PaddedScreenContent (the Me tab's grid or home's list).
                HomeTabType.HOME, HomeTabType.ME -> HomeTab(
                    padding, tabType == HomeTabType.ME, isSheetExpanded, selectedState, listHolders.getValue(HomeTabType.HOME), paywallLevel,
                    onboardingShown, hasBanners, bannerContent, toolItems, toolbarState, canUseFreeColorize, needsColorizePurchase, pagedMedia,
                    currentEvent, progressVisible || isPermissionPending, promoVisible, promotions, pool, onAction,
                )
            }
        }
    }

    /**
     * Home's content slot, the first commit's PaddedScreenContent, in the Scaffold's [padding]: on the Me tab
     * ([selectionMode]) its grid (SelectionGrid: the Me tab's frame, its choice kept in [selectedState]), else home's list
     * (HomeSectionsContent); over them the footer: the first session's hint, the way to more photos with limited access
     * and the running-job banner (written: no first-commit piece draws them there).
     */
    @Composable
    private fun HomeTab(
        padding: PaddingValues,
        selectionMode: Boolean,
        selectionEnabled: Boolean,
        selectedState: androidx.compose.runtime.MutableState<*>,
        listHolder: LazyListStateHolder,
        paywallLevel: PaywallLevel,
        onboardingShown: Boolean,
        hasBanners: Boolean,
        bannerContent: Any,
        toolItems: List<HomeTool>,
        toolbarState: HomeToolLayoutStyle,
        canUseFreeColorize: Boolean,
        needsColorizePurchase: Boolean,
        pagedMedia: LazyItemSource<GalleryItem>,
        filter: PhotoSource,
        noAccess: Boolean,
        limitedAccess: Boolean,
        sections: List<HomeSectionUiModel>?,
        pool: PlayerPool,
        onAction: (Any?) -> Unit,
    ) {
        // The content's sections (the first commit's UI models), and the pool's players, which the video sections' cards show.
        val sectionModels = remember(sections) { ResultBox(sections.orEmpty()) }
        val players by pool.players.collectAsState()
        val videoPlayers = remember(players) { ResultBox(players) }
        val shown = androidx.compose.runtime.rememberUpdatedState(1f)
        val showFooter = !selectionMode && (onboardingShown || hasBanners || (limitedAccess && !noAccess))
        val footer = remember(showFooter, onboardingShown, hasBanners, bannerContent, limitedAccess, noAccess, onAction) {
            i3.r_2(-1291453611, { _: Any?, composer: Composer, _: Int ->
                composeIn(composer) {
                    if (showFooter) {
                        Column(
                            // Above the Me tooltip while it shows over the tabs.
                            x1.t_2.a.a(Modifier, Alignment.BottomCenter).padding(bottom = if (onboardingShown) 48.dp else 0.dp).fillMaxWidth()
                                .background(Color.DarkGray).padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            if (onboardingShown) Text(stringResource(R.string.home_first_session_hint), style = MaterialTheme.typography.bodySmall)
                            if (limitedAccess && !noAccess) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(stringResource(R.string.home_gallery_limited), style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f))
                                    TextButton(onClick = { onAction(OnLimitReached) }, colors = androidx.compose.material3.ButtonDefaults.textButtonColors(contentColor = Color.White)) { Text(stringResource(R.string.home_gallery_select_more)) }
                                }
                            }
                            @Suppress("UNCHECKED_CAST")
                            if (hasBanners) (bannerContent as (Composer, Int) -> Unit).invoke(currentComposer, 0)
                        }
                    }
                }
            }, true)
        }
        @Suppress("UNCHECKED_CAST")
        val content = PaddedScreenContent(
            selectionMode, selectionEnabled, 8f, onAction, listHolder, 0f, true, toolbarState, toolItems, canUseFreeColorize,
            needsColorizePurchase, paywallLevel, noAccess, true, true, filter, noAccess, pagedMedia, !noAccess && !limitedAccess, false, shown,
            false, sectionModels, videoPlayers, footer, selectedState as androidx.compose.runtime.MutableState<Set<Any?>>, 16f, 16f, 8f, 0L,
        )
        content.invoke(padding, currentComposer, 0)
    }

    /** The section as the first commit's UI model, null for a tool it does not know (a tool section has no themes). */
    internal fun HomeSectionWithThemesAndPresets.toUiModel(): HomeSectionUiModel? {
        val tool = PresetTool.fromKey(section.tool) ?: return null
        val themes = themes.map { theme ->
            val presets = ArrayList(theme.presets.map { it.toUiModel(section) })
            PresetThemeUiModel(theme.theme.id, theme.theme.title, theme.theme.title, theme.theme.boostCost ?: 0, presets)
        }
        val uiType = if (tool == PresetTool.AI_VIDEO) PresetType.VIDEO else PresetType.STANDARD
        return HomeSectionUiModel(section.id, section.title, section.title, tool, uiType, section.analyticsName, section.boostCost ?: 0, themes)
    }

    /** A photo or video of the device, decoded small off the main thread; a grey square until then. */
    @Composable
    internal fun GalleryThumbnail(uri: Uri, onClick: (() -> Unit)?, label: String? = null) {
        val context = LocalContext.current
        val bitmap by produceState<Bitmap?>(null, uri) {
            value = withContext(Dispatchers.IO) {
                runCatching {
                    val options = BitmapFactory.Options().apply { inSampleSize = 4 }
                    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
                }.getOrNull()
            }
        }
        val modifier = Modifier.size(96.dp).let { if (onClick != null) it.clickable(onClick = onClick) else it }
        val image = bitmap
        if (image != null) {
            Image(image.asImageBitmap(), contentDescription = label, contentScale = ContentScale.Crop, modifier = modifier)
        } else {
            Box(modifier.background(Color.Gray)) { label?.let { Text(it, color = Color.White, style = MaterialTheme.typography.labelSmall) } }
        }
    }
}
