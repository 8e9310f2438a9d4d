package homecontent

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.route.OnOpenGenerator
import ai.avatars.home.TalneRixHomeViewModel
import app.home.HomeViewModel
import app.navigator.NavigatorActions
import app.support.util.AppUtils
import encoding.ArgEncoder
import gender.GenderState
import routing.encodeRouteArg
import app.state3.ResultBox
import app.ui.helpers2.CommonUtils
import ui.model.HomeSectionUiModel
import ui.model.PresetThemeUiModel
import app.home.model.HomeToolLayoutStyle
import app.home.model.PhotoSource
import app.paging.LazyItemSource
import app.support.composeIn
import home.sections.HomeSectionWithThemesAndPresets
import home.HomeTab
import home.HomeTabType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import paywall.PaywallLevel
import app.preload.toUiModel
import tap.photo.boost.restoration.R
import ui.model.PresetTool
import ui.model.PresetType

/**
 * The name under which the first commit's home screen (app.home2.HomeScreen) calls its content, the first commit's
 * CommonUtils.MediaHomeScreen (the same 30 values in the same order), and the first commit's UI models of the sections.
 */
object HomeContentScreen {
    /**
     * The first commit's CommonUtils.MediaHomeScreen. While the first commit's AI avatars entry (app.home.HomeScreenEntry,
     * in the build; only the first commit's other graph, app/di2/AppComponent.kt, registers it, while the Dagger module that
     * the running graph follows registers app.home2.HomeScreen on the home route) runs none of them, home also does what that entry does: it starts the AI avatars' home view model (which
     * fetches the avatar themes into Room), hands it the user's gender, runs the ads-consent check (ConsentCheckCoroutine)
     * and, on the AI tabs, lists the avatar themes in MediaHomeScreen's footer slot, beside a button that opens the
     * generator (HomeIntentHandler's OnOpenGenerator, which no first-commit file of the build sends).
     */
    @JvmStatic
    fun HomeContent(
        playVideos: Boolean,
        premiumTier: PaywallLevel,
        isPremium: Boolean,
        showTabs: Boolean,
        coinCount: Int,
        title: String?,
        badgeCount: Int,
        tools: List<*>,
        tabs: List<HomeTab>,
        selectionItems: List<*>,
        selectedTab: HomeTabType,
        videoPlayers: ResultBox,
        sections: ResultBox?,
        showTopBanner: Boolean,
        showEnhanceFilters: Boolean,
        hasMoreMedia: Boolean,
        showToolsHeader: Boolean,
        showPromo: Boolean,
        showOffer: Boolean,
        showEnhanceSection: Boolean,
        enhanceMediaFilter: PhotoSource,
        isScrollEnabled: Boolean,
        isSelectionMode: Boolean,
        isMediaLoading: Boolean,
        mediaItems: LazyItemSource<*>,
        homeToolsType: HomeToolLayoutStyle,
        showToolsGrid: Boolean,
        showAllTools: Boolean,
        bottomContent: androidx.compose.runtime.internal.ComposableLambda,
        onIntent: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composeIn(composer) {
        // The app graph's factory (as HomeScreen's own view models).
        val factory = yr.a_2.t(checkNotNull(androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.current), currentComposer)
        val homeViewModel: HomeViewModel = viewModel(factory = factory)
        val talneRixHomeViewModel: TalneRixHomeViewModel = viewModel(factory = factory)
        val avatarThemes by talneRixHomeViewModel.themes.collectAsState()
        val gender by homeViewModel.gender.collectAsState()
        LaunchedEffect(gender) { (gender as? gender.UserGender)?.let { talneRixHomeViewModel.userGender.value = GenderState(it.value) } }
        val context = LocalContext.current
        LaunchedEffect(Unit, remember(talneRixHomeViewModel, context) { app.home.ConsentCheckCoroutine(talneRixHomeViewModel, context) })
        // MediaHomeScreen's footer slot (over its content): the banner content, and on the AI tabs the avatar themes of
        // the user's gender (a tap opens the theme, as the first commit's TalneRixIntentHandler does) and the generator.
        val banner = rememberUpdatedState(bottomContent)
        val aiTab = !isSelectionMode && (selectedTab == HomeTabType.AI_IMAGE || selectedTab == HomeTabType.AI_VIDEO)
        val aiThemes = rememberUpdatedState(if (aiTab) avatarThemes.orEmpty() else null)
        val handOn = rememberUpdatedState(onIntent)
        val footer = remember {
            i3.r_2(299451315, { scope: x1.t_2.BoxAlign, composer: Composer, changed: Int ->
                composeIn(composer) {
                    banner.value.invoke(scope, currentComposer, changed)
                    aiThemes.value?.let { themes ->
                        Row(
                            scope.a(Modifier, Alignment.BottomCenter).fillMaxWidth().background(Color.DarkGray).padding(8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically,
                        ) {
                            LazyRow(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                items(themes, key = { it.name }) { theme ->
                                    Box(
                                        Modifier.size(96.dp, 40.dp).background(Color(0xFF3A3F58), RoundedCornerShape(8.dp)).clickable {
                                            NavigatorActions.navigate(
                                                talneRixHomeViewModel.talneRixDirections.navigator,
                                                AppUtils.buildPathRoute("TalneRixThemeDestination", encodeRouteArg(ArgEncoder, theme.name)),
                                            )
                                        },
                                        contentAlignment = Alignment.Center,
                                    ) { Text(theme.name, color = Color.White) }
                                }
                            }
                            Button(onClick = { handOn.value(OnOpenGenerator) }) { Text(stringResource(R.string.home_ai_tab_create)) }
                        }
                    }
                }
            }, true)
        }
        CommonUtils.MediaHomeScreen(
            playVideos, premiumTier, isPremium, showTabs, coinCount, title, badgeCount, tools, tabs, selectionItems,
            selectedTab, videoPlayers, sections, showTopBanner, showEnhanceFilters, hasMoreMedia, showToolsHeader, showPromo,
            showOffer, showEnhanceSection, enhanceMediaFilter, isScrollEnabled, isSelectionMode, isMediaLoading, mediaItems,
            homeToolsType, showToolsGrid, showAllTools, footer, onIntent, currentComposer, 0,
        )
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
