// Members under the names home's first-commit code calls them by, on the classes that hold them.
package app.home2

import android.net.Uri
import app.navigation.DestinationSpec
import app.navigation4.PendingToolNavigationData
import boost.BoostManager
import com.google.firebase.messaging.w_2
import home.HomeToolType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import paywall.PaywallLevel
import premium.viewmodel.PremiumViewModel

/** A free colorization is left. */
fun w_2.g(): Boolean = e() > 0

/** Sets the flow's value (the lowered code's compare-and-set with no expected value). */
fun <T> MutableStateFlow<T>.emit(expected: Any?, value: T) {
    this.value = value
}

/** The user holds at least [cost] boosts. */
fun BoostManager.hasEnoughCredits(cost: Int): Boolean = hasEnoughBoosts(cost)

/** The plan is a paid one (pro or max). */
val PaywallLevel.isPaidTier: Boolean get() = isPremium()

/** The user's plan. */
@Suppress("UNCHECKED_CAST")
val PremiumViewModel.paywallLevel: StateFlow<PaywallLevel> get() = premiumState as StateFlow<PaywallLevel>

/** The upgrade dialog's route (from an image or a video feature). */
fun DestinationSpec.buildUpgradeTierDialogDestination(isFromImage: Boolean): String = upgradeTierRoute(isFromImage)

/** Sets a shown flag. */
fun HomeScreen.Companion.setBoolState(state: a3.i1_2<Boolean>, value: Boolean) {
    state.value = value
}

/** The tool of a pending request. */
val PendingToolNavigationData.tool: HomeToolType get() = toolType

/** The AI video runs by transformation id. */
val app.transformation.video.VideoTransformationManager.transformations get() = activeCountState

/** The video upscale runs by id (their progress). */
val video.upscale.UpscaleTransformationManager.progress get() = transformationStates

/** The running video upscales. */
fun video.upscale.UpscaleTransformationManager.availableCount(): Int = countActiveTransformations()

/**
 * A video upscale asked for: the upscale is paid in boosts on its confirmation step, so the weekly
 * counter is brought to this week and [onGranted] runs.
 */
fun app.usage.MivoViaUsageManager.requestUsage(
    count: Int,
    onCancel: () -> Unit,
    onGranted: () -> Unit,
    onResult: (Any?) -> Unit,
    onError: (Any?) -> Unit,
) {
    weeklyUsage.initializeWeeklyStorage()
    onGranted()
}

/** An AI video of a preset from [imageUri] (the names image-to-video's callers give its values). */
fun app.transformation.video.VideoTransformationManager.startImageToVideo(
    imageUri: Uri,
    presetModel: String?,
    promptId: String?,
    presetName: String?,
    sectionTitle: String?,
    costGems: Int?,
    presetId: Long?,
    themeId: Long?,
) = startImageToVideo(imageUri, presetModel, promptId, presetName, sectionTitle, costGems, null, presetId, themeId)

/** The model kind of a preset's model key (null for an unknown one). */
fun servicetype.TransformationServiceType.Companion.fromModel(model: String?) = fromKey(model)

/** AI photos of a preset from the first of the user's photos ([image]; the pack's waiting screen). */
fun app.destinations.AppDestination.Companion.aiPhotos(image: Uri, title: String, presetId: Long, themeId: Long, model: String?, presetName: String): String =
    packWaitingRoute(image, title, presetId, themeId, model, presetName)

/** The pack's upload of the user's photos for a preset (its theme, where it was chosen). */
fun app.destinations.AppDestination.Companion.aiPhotoUpload(presetId: Long, model: String?, presetName: String, themeName: String?, source: String?): String =
    packUploadRoute(presetId, model, presetName, themeName, source)

/**
 * The enhanced images screen over [before] (kept as its persistent image too); [defaults] has a bit
 * for each of the screen's arguments left at its default: a given run_colorize runs colorize at once,
 * given analytics say home's toolbar opened it, a given show_edit shows the editing tools.
 */
fun app.destinations.AppDestination.Companion.withImage(
    destination: app.destinations.AppDestination,
    before: Uri,
    after: Uri?,
    id: String?,
    persistentImage: Uri?,
    defaults: Int,
): String {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    return enhancedImagesRoute(
        before = before,
        enhanceModelAnalytics = if (given(12)) "home_toolbar" else null,
        enhanceLocationAnalytics = if (given(13)) "home_toolbar" else null,
        persistentImage = if (given(14)) persistentImage else null,
        showEdit = if (given(8)) true else null,
        runColorize = if (given(11)) true else null,
        scrollToTool = if (given(15)) "colorize" else null,
    )
}

/** A preset's title (its name). */
fun ui.model.PresetUiModel.title(): String = name

/** The AI avatars navigator's channel. */
val app.avatars.nav.TalneRixNavigator.navigationChannel: app.navigation4.NavDestinationSender get() = navigator

/** The photos the user gave for AI avatars. */
fun app.ui.node.UserPhotosProvider.getUris(): List<String> = photoUris()

/** A home section's type: its tool (HomeSectionsContent labels AI image and AI video sections by it). */
val sections.HomeSection.type: ui.model.PresetTool get() = tool

/** A home section's items: its themes, one list item each. */
val sections.HomeSection.items: List<ui.model.PresetThemeUiModel> get() = themes

/** LazyListScope.item of a lowered composable lambda (the list's static item call, on the scope). */
fun androidx.compose.foundation.lazy.LazyListScope.p(content: Any) =
    item(content = lambdas.asComposable<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit>(content))

/**
 * The list content of home's content slot (the first commit's PaddedScreenContent): the first commit's
 * HomeSectionsContent, whose 23 values it hands on in the same order and types.
 */
typealias ToolListContent = HomeSectionsContent
