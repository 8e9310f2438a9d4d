/*
 * Builds the home screen as a composable: `content` fetches eight view models, creates navigators
 * and UI state holders, reads values other screens left on the current back stack entry, turns
 * them into callbacks and effects, and then renders `HomeContent` with five modal sheets and an
 * optional preset dialog. Many callbacks share a handful of state objects, above all
 * `pendingToolState`, which is the view model's own `pendingTool` object. The companion functions
 * carry the tool-launch flow. `handleHomeToolbarAction` picks a branch from the pending tool, and
 * most branches pass through `runAfterHomeInterstitial`. That function either hands its block to
 * an interstitial's callbacks or runs it at once, and the video branch first goes through
 * `requireBoostThen`.
 */
package app.home2

import a3.*
import adplacement.AdPlacement
import ads2.AdManager
import ads2.AdType
import talnerix.TalneRixDirections
import aiimage.AiImageTransformationManager
import aiimagenav.AiImageNavigator
import mivovia.MivoViaTransformationManager
import analytics.AnalyticsViewModel
import analyticsext.AnalyticsExtensions
import android.content.Context
import android.net.Uri
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import avatarsetup.NavHostControllerHolder as NavHostControllerHolderV40
import avatarsnav.AvatarsAddNewNavigator
import banners.BannerItem
import banners.VideoBannerState
import premium.viewmodel.PremiumViewModel as BillingPurchaseViewModel
import callbacks.FunctionCallback
import confetti.ConfettiDismissAction
import confettinav.NavHostControllerHolder
import directions.FeatureDirections
import effectlambdas.NavigationEffect
import app.bitmap3.SuspendLambdaCase as RefreshEffect
import errorcallbacks.ErrorCallback
import eventhandlers.EventHandler
import examples.ExampleContinueEffect
import generation.GenerationDirections
import homecontent.HomeContentScreen
import homeeffects.HomeNavEffects
import homenav.HomeDirections
import homeroute.HomeDestination
import home.HomeToolType
import home.HomeTabType
import homeui.FlowEffects
import homeui.HomeDialogs
import app.home.HomeViewModel
import app.home.PlayerPool
import app.home.PlayerPoolAction
import inappupdate.InAppUpdateViewModel
import inappupdate.UpdateStateViewModel
import initializers.InitialValueFactory
import gallery.GalleryViewModel as MediaPickerViewModel
import navargs.NavBackStackEntryArgs
import navigation.NavDestination
import navresults.NavigationResultEffect
import onboarding.OnboardingEffect
import paywall.PaywallLevel
import app.navigation4.PendingToolNavigationData
import photoexamples.PhotoExamplesNavigator
import ui.model.PresetUiModel
import app.presets.NavHostHolder
import app.presets.PresetsArguments
import app.preview.nav.ImagePreviewNavigator
import app.preview.nav.VideoPreviewArguments
import app.preview.nav.VideoPreviewNavigator
import previewargs.ImagePreviewArgumentReader
import previewresults.ArgumentEffect
import previewresults.PreviewResultEffect
import recompose.RecomposeCallback
import remoteconfig.CustomGenerationBoostCostRemoteValueProvider
import resultcallbacks.ResultCallback
import screen.ComposableScreen
import sheets.BottomSheets
import statehelpers.StateClearAction
import toast.ToastViewModel
import ui.RestorationDirections
import upscale.VideoUpscaleTransformationManager
import upscalelaunch.UpscaleLaunchAction
import upscaleusage.VideoUpscaleUsageManager
import kotlin.coroutines.EmptyCoroutineContext

class HomeScreen(
    @JvmField val navigationDestination: HomeDestination,
    @JvmField val restorationDirections: RestorationDirections,
    @JvmField val talneRixDirections: TalneRixDirections,
    @JvmField val aiImageDirections: FeatureDirections,
    @JvmField val purchaseDirections: FeatureDirections,
    @JvmField val homeDirections: HomeDirections,
    @JvmField val presetsDirections: GenerationDirections,
    @JvmField val videoUpscaleDirections: GenerationDirections,
    @JvmField val composableAdManager: rm.a_2<AdManager>,
    @JvmField val mivoViaTransformationManager: MivoViaTransformationManager,
    @JvmField val aiImageTransformationManager: AiImageTransformationManager,
    @JvmField val videoUpscaleTransformationManager: VideoUpscaleTransformationManager,
    @JvmField val videoUpscaleUsageManager: VideoUpscaleUsageManager,
    @JvmField val customGenerationBoostCostRemoteValueProvider: CustomGenerationBoostCostRemoteValueProvider
) : ComposableScreen {

    /**
     * A single pass through this method either skips its whole body or rebuilds every value below
     * in a fixed order. It then hands a `RecomposeCallback` built from the same four arguments to
     * the scope returned by `composer.s()`.
     */
    override fun content(
        currentNavEntry: ja.k,
        controller: ja.z_2,
        composer: a3.w_2,
        changed: Int
    ) {
        composer.a0(-94666637)
        // `dirty` gives each parameter a three-bit field: `currentNavEntry` uses bits 0 to 2,
        // `controller` bits 3 to 5, and `this` bits 6 to 8. When the caller's `changed` leaves a
        // field's upper two bits clear, the result of `composer.h` fills the field. For example,
        // with `changed` = 0 and every `h` false, `dirty` = 2 | 16 | 128 = 146.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(currentNavEntry)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(controller)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.h(this)) 256 else 128
        }
        // `0x93` keeps bits 0, 1, 4 and 7, so the test passes only when bit 0 is clear and every
        // field holds its 2, 16 or 128 value. For example, a changed controller puts 32 in place
        // of 16, giving 162; then 162 and 147 = 130, which is not 146, so the body runs. Even when
        // the test passes, `composer.B()` must also return true before `S()` replaces the body.
        if ((dirty and 0x93) == 146 && composer.B()) {
            composer.S()
        } else {
            val context = b0.d_2.E(composer)
            // `get()` runs on every pass that builds the body. The callbacks and effects below
            // that capture `adManager` are rebuilt whenever `composer.h(adManager)` reports a
            // change.
            val adManager = composableAdManager.get()

            // All eight view model lookups follow the same steps: owner, scope, extras, then
            // `qc.k.o` with the class and a cast. The extras come from
            // `defaultViewModelCreationExtras` when the owner implements
            // `HasDefaultViewModelProviderFactory`, and from `w7.a_2.b` otherwise. A null owner
            // throws `IllegalStateException` at the first lookup, before any navigator or state is
            // made.
            val homeViewModelOwner = x7.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val homeViewModelScope = yr.a_2.t(homeViewModelOwner, composer)
            val homeViewModelExtras = if (homeViewModelOwner is HasDefaultViewModelProviderFactory) {
                homeViewModelOwner.defaultViewModelCreationExtras
            } else {
                w7.a_2.b
            }
            val homeViewModel = qc.k.o(
                HomeViewModel::class,
                homeViewModelOwner,
                homeViewModelScope,
                homeViewModelExtras,
                composer
            ) as HomeViewModel

            val playerPoolOwner = x7.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val playerPoolScope = yr.a_2.t(playerPoolOwner, composer)
            val playerPoolExtras = if (playerPoolOwner is HasDefaultViewModelProviderFactory) {
                playerPoolOwner.defaultViewModelCreationExtras
            } else {
                w7.a_2.b
            }
            val playerPool = qc.k.o(
                PlayerPool::class,
                playerPoolOwner,
                playerPoolScope,
                playerPoolExtras,
                composer
            ) as PlayerPool

            // `MediaPickerViewModel` is the import alias of `gallery.GalleryViewModel`. Its
            // `loading` and `pagedMedia` feed the content list and the first refresh effect.
            val mediaPickerOwner = x7.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val mediaPickerScope = yr.a_2.t(mediaPickerOwner, composer)
            val mediaPickerExtras = if (mediaPickerOwner is HasDefaultViewModelProviderFactory) {
                mediaPickerOwner.defaultViewModelCreationExtras
            } else {
                w7.a_2.b
            }
            val mediaPickerViewModel = qc.k.o(
                MediaPickerViewModel::class,
                mediaPickerOwner,
                mediaPickerScope,
                mediaPickerExtras,
                composer
            ) as MediaPickerViewModel

            // `BillingPurchaseViewModel` is the import alias of
            // `premium.viewmodel.PremiumViewModel`. Only its `paywallLevel` is read here, and that
            // state object is passed into the media callbacks, the selected-images effect, the
            // events handler and the action handler.
            val billingOwner = x7.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val billingScope = yr.a_2.t(billingOwner, composer)
            val billingExtras = if (billingOwner is HasDefaultViewModelProviderFactory) {
                billingOwner.defaultViewModelCreationExtras
            } else {
                w7.a_2.b
            }
            val billingPurchaseViewModel = qc.k.o(
                BillingPurchaseViewModel::class,
                billingOwner,
                billingScope,
                billingExtras,
                composer
            ) as BillingPurchaseViewModel

            val analyticsOwner = x7.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val analyticsScope = yr.a_2.t(analyticsOwner, composer)
            val analyticsExtras = if (analyticsOwner is HasDefaultViewModelProviderFactory) {
                analyticsOwner.defaultViewModelCreationExtras
            } else {
                w7.a_2.b
            }
            val analyticsService = qc.k.o(
                AnalyticsViewModel::class,
                analyticsOwner,
                analyticsScope,
                analyticsExtras,
                composer
            ) as AnalyticsViewModel

            val toastOwner = x7.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val toastScope = yr.a_2.t(toastOwner, composer)
            val toastExtras = if (toastOwner is HasDefaultViewModelProviderFactory) {
                toastOwner.defaultViewModelCreationExtras
            } else {
                w7.a_2.b
            }
            val toastViewModel = qc.k.o(
                ToastViewModel::class,
                toastOwner,
                toastScope,
                toastExtras,
                composer
            ) as ToastViewModel

            // Both the in-app update view model and the update state view model expose a
            // `bannerState`. The two banner lists are merged into one `VideoBannerState` further
            // down.
            val inAppUpdateOwner = x7.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val inAppUpdateScope = yr.a_2.t(inAppUpdateOwner, composer)
            val inAppUpdateExtras = if (inAppUpdateOwner is HasDefaultViewModelProviderFactory) {
                inAppUpdateOwner.defaultViewModelCreationExtras
            } else {
                w7.a_2.b
            }
            val inAppUpdateManager = qc.k.o(
                InAppUpdateViewModel::class,
                inAppUpdateOwner,
                inAppUpdateScope,
                inAppUpdateExtras,
                composer
            ) as InAppUpdateViewModel

            val updateStateOwner = x7.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val updateStateScope = yr.a_2.t(updateStateOwner, composer)
            val updateStateExtras = if (updateStateOwner is HasDefaultViewModelProviderFactory) {
                updateStateOwner.defaultViewModelCreationExtras
            } else {
                w7.a_2.b
            }
            val updateState = qc.k.o(
                UpdateStateViewModel::class,
                updateStateOwner,
                updateStateScope,
                updateStateExtras,
                composer
            ) as UpdateStateViewModel

            // Each of the eight navigators and holders wraps `controller`. A new one is built only
            // when `M()` returns the shared `empty` marker, and is then passed to `j0`; otherwise
            // the object `M()` returns is cast and reused. No check here looks at `controller`, so
            // a different controller on a later pass does not create new navigators.
            composer.Y(1849434622)
            var aiImageNavigatorValue = composer.M()
            val empty = a3.q_2.a
            if (aiImageNavigatorValue === empty) {
                aiImageNavigatorValue = AiImageNavigator(controller)
                composer.j0(aiImageNavigatorValue)
            }
            val aiImageNavigator = aiImageNavigatorValue as AiImageNavigator
            composer.r()
            composer.Y(1849434622)
            var photoExamplesNavigatorValue = composer.M()
            if (photoExamplesNavigatorValue === empty) {
                photoExamplesNavigatorValue = PhotoExamplesNavigator(controller)
                composer.j0(photoExamplesNavigatorValue)
            }
            val photoExamplesNavigator = photoExamplesNavigatorValue as PhotoExamplesNavigator
            composer.r()
            composer.Y(1849434622)
            var navHostControllerHolderV40Value = composer.M()
            if (navHostControllerHolderV40Value === empty) {
                navHostControllerHolderV40Value = NavHostControllerHolderV40(controller)
                composer.j0(navHostControllerHolderV40Value)
            }
            val navHostControllerHolderV40 = navHostControllerHolderV40Value as NavHostControllerHolderV40
            composer.r()
            composer.Y(1849434622)
            var navHostHolderValue = composer.M()
            if (navHostHolderValue === empty) {
                navHostHolderValue = NavHostHolder(controller)
                composer.j0(navHostHolderValue)
            }
            val navHostHolder = navHostHolderValue as NavHostHolder
            composer.r()
            composer.Y(1849434622)
            var avatarsAddNewNavigatorValue = composer.M()
            if (avatarsAddNewNavigatorValue === empty) {
                avatarsAddNewNavigatorValue = AvatarsAddNewNavigator(controller)
                composer.j0(avatarsAddNewNavigatorValue)
            }
            val avatarsAddNewNavigator = avatarsAddNewNavigatorValue as AvatarsAddNewNavigator
            composer.r()
            composer.Y(1849434622)
            var imagePreviewNavigatorValue = composer.M()
            if (imagePreviewNavigatorValue === empty) {
                imagePreviewNavigatorValue = ImagePreviewNavigator(controller)
                composer.j0(imagePreviewNavigatorValue)
            }
            val imagePreviewNavigator = imagePreviewNavigatorValue as ImagePreviewNavigator
            composer.r()
            composer.Y(1849434622)
            var videoPreviewNavigatorValue = composer.M()
            if (videoPreviewNavigatorValue === empty) {
                videoPreviewNavigatorValue = VideoPreviewNavigator(controller)
                composer.j0(videoPreviewNavigatorValue)
            }
            val videoPreviewNavigator = videoPreviewNavigatorValue as VideoPreviewNavigator
            composer.r()
            composer.Y(1849434622)
            var navHostControllerHolderValue = composer.M()
            if (navHostControllerHolderValue === empty) {
                navHostControllerHolderValue = NavHostControllerHolder(controller)
                composer.j0(navHostControllerHolderValue)
            }
            val navHostControllerHolder = navHostControllerHolderValue as NavHostControllerHolder
            composer.r()

            // `colorizeAvailability` is read straight from the view model, not through `qo.k.r`.
            // Its `g()` is called during this pass when the two colorize flags are computed.
            val mediaUris = homeViewModel.mediaUris
            val colorizeAvailability = homeViewModel.colorizeAvailability
            val mediaUrisState = qo.k.r(mediaUris, composer)
            val creditsLeftState = qo.k.r(homeViewModel.creditsLeft, composer)
            val headerTextState = qo.k.r(homeViewModel.headerText, composer)
            val badgeCountState = qo.k.r(homeViewModel.badgeCount, composer)
            val progressVisibleState = qo.k.r(homeViewModel.progressVisible, composer)
            val promoVisibleState = qo.k.r(homeViewModel.promoVisible, composer)
            val mediaLoadingState = qo.k.r(mediaPickerViewModel.loading, composer)
            val paywallLevelState = qo.k.r(billingPurchaseViewModel.paywallLevel, composer)
            val playersState = qo.k.r(playerPool.players, composer)
            val inAppUpdateBannerState = qo.k.r(inAppUpdateManager.bannerState, composer)
            val updateBannerState = qo.k.r(updateState.bannerState, composer)
            // `pagedMedia` comes from `oa.f_2.a`, not from `qo.k.r`. The same object is passed
            // both to the first refresh effect and to `HomeContent`.
            val pagedMedia = oa.f_2.a(mediaPickerViewModel.pagedMedia, composer)
            val mivoViaTransformationsState = qo.k.r(this.mivoViaTransformationManager.transformations, composer)
            val videoUpscaleProgressState = qo.k.r(videoUpscaleTransformationManager.progress, composer)
            val inAppUpdateBanners = inAppUpdateBannerState.value
            val updateBanners = updateBannerState.value
            composer.Y(-1633490746)
            // The merged banner state is rebuilt only when `composer.f` reports a change in either
            // source value, or when `M()` still returns `empty`.
            val bannersChanged = composer.f(inAppUpdateBanners) or composer.f(updateBanners)
            var mergedBannersValue = composer.M()
            if (bannersChanged || mergedBannersValue === empty) {
                // Both banner sources merged, keeping the first item for each id
                val combined = inAppUpdateBannerState.value.items + updateBannerState.value.items
                // For example, if in-app update ids are [a, b] and update-state ids are [b, c],
                // the result is [a, b, c]. Here b is the in-app update item, because `seenIds.add`
                // returns false for the second b.
                val seenIds = HashSet<Any?>()
                val distinctItems = ArrayList<BannerItem>()
                for (item in combined) {
                    if (seenIds.add(item.id)) {
                        distinctItems.add(item)
                    }
                }
                // The distinct items are sorted with `ItemTimeComparator`, and the resulting
                // `VideoBannerState` is always created with 0 as its second argument.
                val sortedItems = distinctItems.sortedWith(ItemTimeComparator())
                mergedBannersValue = VideoBannerState(sortedItems, 0)
                composer.j0(mergedBannersValue)
            }
            val mergedBanners = mergedBannersValue as VideoBannerState
            composer.r()
            // Each result read pairs a string key with a default: null for optional values, false
            // for boolean flags. The key strings are the only link to the screens that write these
            // values, and the casts below rely on the types those screens store.
            val selectedImageUrisState = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromMediaPicker_SELECTED_IMAGE_URI_LIST", null),
                composer
            )
            val photoExamplesContinueState = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromPhotoExamples_CONTINUE_CLICKED", false),
                composer
            )
            val genderSelectedState = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromPhotoExamples_GENDER_SELECTED", false),
                composer
            )
            val showConfettiState = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "SHOW_CONFETTI_ANIMATION", false),
                composer
            )
            // The nine video preview results are read inside a group that `Y` opens here and
            // `composer.p(false)` closes once `VideoPreviewArguments` is built.
            composer.Y(-1289027612)
            val enhanceCustomPrompt = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromVideoPreview_CUSTOM_PROMPT", null),
                composer
            )
            val fullPromptId = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromVideoPreview_PROMPT_ID", null),
                composer
            )
            val enhancePresetId = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromVideoPreview_PRESET_ID", null),
                composer
            )
            val enhancePresetName = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromVideoPreview_PRESET_NAME", null),
                composer
            )
            val enhanceModel = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromVideoPreview_MODEL", null),
                composer
            )
            val enhanceImageUri = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromVideoPreview_IMAGE_URI", null),
                composer
            )
            val enhanceThemeId = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromVideoPreview_THEME_ID", null),
                composer
            )
            val enhanceBoostCost = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromVideoPreview_BOOST_COST", null),
                composer
            )
            val enhanceThemeName = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromVideoPreview_THEME_NAME", null),
                composer
            )
            // The casts follow the order of the key list. A missing value stays null, but a stored
            // value of another type, such as an `Int` under a `Long?` key, throws
            // `ClassCastException` during this pass.
            val videoPreviewArguments = VideoPreviewArguments(
                enhanceCustomPrompt.value as String?,
                fullPromptId.value as String?,
                enhancePresetId.value as Long?,
                enhancePresetName.value as String?,
                enhanceModel.value as String?,
                enhanceImageUri.value as Uri?,
                enhanceThemeId.value as Long?,
                enhanceBoostCost.value as Int?,
                enhanceThemeName.value as String?
            )
            composer.p(false)
            composer.Y(891880570)
            val presetsUri = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromPresets_IMAGE_URI", null),
                composer
            )
            val presetsId = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromPresets_PRESET_ID", null),
                composer
            )
            val presetsThemeId = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromPresets_THEME_ID", null),
                composer
            )
            val presetsPresetName = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromPresets_PRESET_NAME", null),
                composer
            )
            val presetsModel = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromPresets_PRESET_MODEL", null),
                composer
            )
            val presetsPromptId = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromPresets_PRESET_PROMPT_ID", null),
                composer
            )
            val presetsBoostCost = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromPresets_PRESET_BOOST_COST", null),
                composer
            )
            val presetsThemeName = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromPresets_PRESET_THEME_NAME", null),
                composer
            )
            val presetsEventName = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromPresets_PRESET_EVENT_NAME", null),
                composer
            )
            // Unlike the video preview's `Uri?`, the presets' image URI is cast to `String?`. Each
            // argument object's `imageUri` is later the value handed to `a3.l_2.g` with its
            // preview effect.
            val presetsArguments = PresetsArguments(
                presetsUri.value as String?,
                presetsId.value as Long?,
                presetsThemeId.value as Long?,
                presetsPresetName.value as String?,
                presetsModel.value as String?,
                presetsPromptId.value as String?,
                presetsBoostCost.value as Int?,
                presetsThemeName.value as String?,
                presetsEventName.value as String?
            )
            composer.p(false)
            // The avatar and image-preview arguments come from helper readers. Their `primary` and
            // `secondary` values are what is passed to `a3.l_2.i` with the matching result
            // effects.
            val avatarArguments = HomeNavEffects.rememberAvatarArguments(currentNavEntry, composer)
            val imagePreviewArguments = ImagePreviewArgumentReader.rememberImagePreviewArguments(currentNavEntry, composer)
            composer.Y(-1633490746)
            // This first `RefreshEffect` (trailing number 7) is rebuilt when the media picker view
            // model or `pagedMedia` changes, and it is handed to `a3.l_2.g` with `Unit`.
            val refreshChanged = composer.h(mediaPickerViewModel) or composer.h(pagedMedia)
            var refreshEffectValue = composer.M()
            if (refreshChanged || refreshEffectValue === empty) {
                refreshEffectValue = RefreshEffect(mediaPickerViewModel, pagedMedia, null, 7)
                composer.j0(refreshEffectValue)
            }
            val refreshEffect = refreshEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.g(composer, Unit, refreshEffect)
            // The screen name `"home_screen"` goes to `qr.d_2.K` together with the analytics view
            // model.
            qr.d_2.K(analyticsService, "home_screen", null, composer, 56, 2)
            // The shift moves `controller`'s field from bits 3 to 5 of `dirty` into bits 1 to 3,
            // masked by `0xe`. For example, 32 becomes 4 and 16 becomes 2, and `0x8000` is then
            // OR-ed in.
            adManager.ObserveNavigation(controller, null, null, null, composer, ((dirty shr 3) and 0xe) or 0x8000, 14)
            composer.Y(1849434622)
            // `permissionFlagState` starts false, is made only once, and goes only to the
            // permission result callback.
            var permissionFlagValue = composer.M()
            if (permissionFlagValue === empty) {
                permissionFlagValue = a3.l_2.A(false)
                composer.j0(permissionFlagValue)
            }
            val permissionFlagState = permissionFlagValue as a3.i1_2<Boolean>
            composer.r()
            composer.Y(1849434622)
            var pendingToolValue = composer.M()
            if (pendingToolValue === empty) {
                // `pendingToolState` is the object held in `homeViewModel.pendingTool`, not a
                // copy, so a callback that writes it changes the view model's own state. The
                // reference is taken only once, when `M()` returns `empty`.
                pendingToolValue = homeViewModel.pendingTool
                composer.j0(pendingToolValue)
            }
            val pendingToolState = pendingToolValue as a3.i1_2<PendingToolNavigationData?>
            composer.r()
            composer.Y(1849434622)
            var firstDialogInitialValue = composer.M()
            if (firstDialogInitialValue === empty) {
                // The first dialog, second dialog, sheet and tools dialog states are built through
                // `l3.j_2.d` with an empty key array and an `InitialValueFactory` numbered 7 to
                // 10. The third dialog, `sheetExpanded` and both permission flags are instead
                // built directly with `a3.l_2.A`.
                firstDialogInitialValue = InitialValueFactory(7)
                composer.j0(firstDialogInitialValue)
            }
            val firstDialogInitial = firstDialogInitialValue as () -> a3.i1_2<Boolean>
            composer.r()
            val firstDialogVisible = l3.j_2.d(arrayOf<Any>(), firstDialogInitial, composer, 48) as a3.i1_2<Boolean>
            composer.Y(1849434622)
            var secondDialogInitialValue = composer.M()
            if (secondDialogInitialValue === empty) {
                secondDialogInitialValue = InitialValueFactory(8)
                composer.j0(secondDialogInitialValue)
            }
            val secondDialogInitial = secondDialogInitialValue as () -> a3.i1_2<Boolean>
            composer.r()
            val secondDialogVisible = l3.j_2.d(arrayOf<Any>(), secondDialogInitial, composer, 48) as a3.i1_2<Boolean>
            composer.Y(1849434622)
            var thirdDialogValue = composer.M()
            if (thirdDialogValue === empty) {
                thirdDialogValue = a3.l_2.A(false)
                composer.j0(thirdDialogValue)
            }
            val thirdDialogVisible = thirdDialogValue as a3.i1_2<Boolean>
            composer.r()
            composer.Y(1849434622)
            var sheetExpandedValue = composer.M()
            if (sheetExpandedValue === empty) {
                sheetExpandedValue = a3.l_2.A(false)
                composer.j0(sheetExpandedValue)
            }
            val sheetExpanded = sheetExpandedValue as a3.i1_2<Boolean>
            composer.r()
            composer.Y(1849434622)
            var sheetInitialValue = composer.M()
            if (sheetInitialValue === empty) {
                sheetInitialValue = InitialValueFactory(9)
                composer.j0(sheetInitialValue)
            }
            val sheetInitial = sheetInitialValue as () -> a3.i1_2<Boolean>
            composer.r()
            val sheetVisible = l3.j_2.d(arrayOf<Any>(), sheetInitial, composer, 48) as a3.i1_2<Boolean>
            composer.Y(1849434622)
            var toolsDialogInitialValue = composer.M()
            if (toolsDialogInitialValue === empty) {
                toolsDialogInitialValue = InitialValueFactory(10)
                composer.j0(toolsDialogInitialValue)
            }
            val toolsDialogInitial = toolsDialogInitialValue as () -> a3.i1_2<Boolean>
            composer.r()
            val toolsDialogVisible = l3.j_2.d(arrayOf<Any>(), toolsDialogInitial, composer, 48) as a3.i1_2<Boolean>
            composer.Y(1849434622)
            var sheetItemsValue = composer.M()
            if (sheetItemsValue === empty) {
                // `sheetItems` starts as an empty list. The action handler receives it and so does
                // `HomeSheetContent`, which renders the sheet shown when `sheetVisible` is true.
                sheetItemsValue = a3.l_2.A(emptyList<Any?>())
                composer.j0(sheetItemsValue)
            }
            val sheetItems = sheetItemsValue as a3.i1_2<List<Any?>>
            composer.r()
            // Unlike its neighbours, this scope is not wrapped in a `Y`/`r` pair. The scope comes
            // from `a3.l_2.s` with `EmptyCoroutineContext` and is passed only to the action
            // handler.
            var coroutineScopeValue = composer.M()
            if (coroutineScopeValue === empty) {
                coroutineScopeValue = a3.l_2.s(EmptyCoroutineContext, composer)
                composer.j0(coroutineScopeValue)
            }
            val coroutineScope = coroutineScopeValue as oq.z_2
            composer.Y(1849434622)
            // The three preset holders start at null. A non-null `selectedPresetState` value is
            // what makes the preset dialog render below, and the confirm action receives all three
            // holders.
            var selectedPresetValue = composer.M()
            if (selectedPresetValue === empty) {
                selectedPresetValue = a3.l_2.A(null)
                composer.j0(selectedPresetValue)
            }
            val selectedPresetState = selectedPresetValue as a3.i1_2<PresetUiModel?>
            composer.r()
            composer.Y(1849434622)
            var presetPrimaryValue = composer.M()
            if (presetPrimaryValue === empty) {
                presetPrimaryValue = a3.l_2.A(null)
                composer.j0(presetPrimaryValue)
            }
            val presetPrimaryData = presetPrimaryValue as a3.i1_2<Any?>
            composer.r()
            composer.Y(1849434622)
            var presetSecondaryValue = composer.M()
            if (presetSecondaryValue === empty) {
                presetSecondaryValue = a3.l_2.A(null)
                composer.j0(presetSecondaryValue)
            }
            val presetSecondaryData = presetSecondaryValue as a3.i1_2<Any?>
            composer.r()
            val tabTypeState = qo.k.r(homeViewModel.tabType, composer)
            val showNewBadgeState = qo.k.r(homeViewModel.showNewBadge, composer)
            val showTooltipState = qo.k.r(homeViewModel.showTooltip, composer)
            val showBannerState = qo.k.r(homeViewModel.showBanner, composer)
            val showHintState = qo.k.r(homeViewModel.showHint, composer)
            val navigationEventState = qo.k.r(homeViewModel.navigationEvent, composer)
            val promotionsState = qo.k.r(homeViewModel.promotions, composer)
            // The two media launchers are built the same way, with the same change checks. They
            // differ only in the `h.b_2` argument (3 or 4) and in `MediaResultCallback`'s last
            // argument (0 or 1). `thirdDialogVisible` is passed but not checked, because it is
            // created only once.
            val imagePickerContract = h.b_2(3)
            composer.Y(-1224400529)
            val imagePickerChanged = composer.h(context) or composer.h(homeViewModel) or composer.h(adManager) or
                composer.h(this) or composer.f(paywallLevelState) or composer.h(analyticsService) or
                composer.f(secondDialogVisible)
            var imagePickerResultValue = composer.M()
            if (imagePickerChanged || imagePickerResultValue === empty) {
                imagePickerResultValue = MediaResultCallback(
                    context, analyticsService, homeViewModel, this, pendingToolState, adManager,
                    paywallLevelState, secondDialogVisible, thirdDialogVisible, 0
                )
                composer.j0(imagePickerResultValue)
            }
            val imagePickerResult = imagePickerResultValue as (Any?) -> Unit
            composer.r()
            // Both launchers are passed on to the permission callbacks, the photo-examples
            // continue effect, the tools dialog and the action handler. Each of those is rebuilt
            // when `composer.h` reports a different launcher.
            val imagePickerLauncher = qr.l_2.I(imagePickerContract, imagePickerResult, composer, 0)
            val visualMediaContract = h.b_2(4)
            composer.Y(-1224400529)
            val visualMediaChanged = composer.h(context) or composer.h(homeViewModel) or composer.h(adManager) or
                composer.h(this) or composer.f(paywallLevelState) or composer.h(analyticsService) or
                composer.f(secondDialogVisible)
            var visualMediaResultValue = composer.M()
            if (visualMediaChanged || visualMediaResultValue === empty) {
                visualMediaResultValue = MediaResultCallback(
                    context, analyticsService, homeViewModel, this, pendingToolState, adManager,
                    paywallLevelState, secondDialogVisible, thirdDialogVisible, 1
                )
                composer.j0(visualMediaResultValue)
            }
            val visualMediaResult = visualMediaResultValue as (Any?) -> Unit
            composer.r()
            val visualMediaLauncher = qr.l_2.I(visualMediaContract, visualMediaResult, composer, 0)
            composer.Y(1849434622)
            // `pendingPermissionRequest` starts false. The same object goes to
            // `PermissionGrantedAction` and to the navigation event effect, and its value reaches
            // `HomeContent` as `isPermissionPending`.
            var pendingPermissionValue = composer.M()
            if (pendingPermissionValue === empty) {
                pendingPermissionValue = a3.l_2.A(false)
                composer.j0(pendingPermissionValue)
            }
            val pendingPermissionRequest = pendingPermissionValue as a3.i1_2<Boolean>
            composer.r()
            composer.Y(-1224400529)
            val permissionGrantedChanged = composer.f(navigationEventState) or composer.h(homeViewModel) or
                composer.h(adManager) or composer.h(this) or composer.h(visualMediaLauncher) or
                composer.h(imagePickerLauncher) or composer.h(toastViewModel)
            var permissionGrantedValue = composer.M()
            if (permissionGrantedChanged || permissionGrantedValue === empty) {
                // The granted action receives `pendingPermissionRequest`, while the result
                // callback receives `permissionFlagState`. Apart from that, the two take the same
                // view models, launchers, pending tool and navigation event state.
                permissionGrantedValue = PermissionGrantedAction(
                    pendingPermissionRequest, navigationEventState, pendingToolState, homeViewModel, this,
                    visualMediaLauncher, imagePickerLauncher, toastViewModel, adManager
                )
                composer.j0(permissionGrantedValue)
            }
            val onPermissionGranted = permissionGrantedValue as () -> Unit
            composer.r()
            composer.Y(-1224400529)
            val permissionResultChanged = composer.h(homeViewModel) or composer.h(adManager) or composer.h(this) or
                composer.f(navigationEventState) or composer.h(visualMediaLauncher) or
                composer.h(imagePickerLauncher) or composer.h(toastViewModel)
            var permissionResultValue = composer.M()
            if (permissionResultChanged || permissionResultValue === empty) {
                permissionResultValue = a3.l2_2(
                    homeViewModel, permissionFlagState, this, visualMediaLauncher, imagePickerLauncher,
                    pendingToolState, navigationEventState, toastViewModel, adManager, 2
                )
                composer.j0(permissionResultValue)
            }
            val onPermissionResult = permissionResultValue as (Any?) -> Unit
            composer.r()
            // `permissionState` is both one of the permission effect's change inputs and an
            // argument of the action handler, so the effect and the handler are both rebuilt when
            // `composer.f` reports it changed.
            val permissionState = HomeDialogs.rememberMediaPermissionState(onPermissionGranted, onPermissionResult, composer, 0)
            composer.Y(5004770)
            val playerPoolChanged = composer.h(playerPool)
            var playerPoolCallbackValue = composer.M()
            if (playerPoolChanged || playerPoolCallbackValue === empty) {
                // `PlayersLifecycleAction` depends only on `playerPool` and is handed to
                // `CallbackEffect`. `EventHandler` with 25 links the player pool to the home view
                // model through `EventCallbackEffect`.
                playerPoolCallbackValue = app.home.PlayersLifecycleAction(playerPool)
                composer.j0(playerPoolCallbackValue)
            }
            val playerPoolCallback = playerPoolCallbackValue as (Any?) -> Unit
            composer.r()
            HomeNavEffects.CallbackEffect(playerPoolCallback, composer, 0)
            composer.Y(-1633490746)
            val playerEventChanged = composer.h(playerPool) or composer.h(homeViewModel)
            var playerEventValue = composer.M()
            if (playerEventChanged || playerEventValue === empty) {
                playerEventValue = EventHandler(25, playerPool, homeViewModel)
                composer.j0(playerEventValue)
            }
            val playerEventCallback = playerEventValue as (Any?) -> Unit
            composer.r()
            HomeNavEffects.EventCallbackEffect(playerEventCallback, composer, 0)
            val navigationEvent = navigationEventState.value
            composer.Y(-1746271574)
            val navigationEffectChanged = composer.f(navigationEventState) or composer.h(context)
            var navigationEffectValue = composer.M()
            if (navigationEffectChanged || navigationEffectValue === empty) {
                // This navigation effect (trailing number 16) is handed to `a3.l_2.g` with the
                // navigation event value read just above. It is rebuilt when the event state or
                // `context` changes.
                navigationEffectValue = NavigationEffect(context, navigationEventState, pendingPermissionRequest, null, 16)
                composer.j0(navigationEffectValue)
            }
            val navigationEffect = navigationEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.g(composer, navigationEvent, navigationEffect)
            val events = homeViewModel.events
            composer.Y(-1633490746)
            val eventsChanged = composer.f(paywallLevelState) or composer.h(this)
            var eventsCallbackValue = composer.M()
            if (eventsChanged || eventsCallbackValue === empty) {
                // `EventHandler` with 26 captures `this` and the paywall level state, and handles
                // whatever `CollectEvents` collects from `homeViewModel.events`.
                eventsCallbackValue = EventHandler(26, this, paywallLevelState)
                composer.j0(eventsCallbackValue)
            }
            val eventsCallback = eventsCallbackValue as (Any?) -> Unit
            composer.r()
            FlowEffects.CollectEvents(events, eventsCallback, composer, 0)
            composer.Y(-1633490746)
            val mediaRefreshChanged = composer.h(homeViewModel) or composer.h(mediaPickerViewModel)
            var mediaRefreshValue = composer.M()
            if (mediaRefreshChanged || mediaRefreshValue === empty) {
                // This second `RefreshEffect` (trailing number 8) pairs the home view model with
                // the media picker view model. Like the first one, it is handed to `a3.l_2.g` with
                // `Unit`.
                mediaRefreshValue = RefreshEffect(homeViewModel, mediaPickerViewModel, null, 8)
                composer.j0(mediaRefreshValue)
            }
            val mediaRefreshEffect = mediaRefreshValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.g(composer, Unit, mediaRefreshEffect)
            composer.Y(1849434622)
            var firstNavigationEventValue = composer.M()
            if (firstNavigationEventValue === empty) {
                // `firstNavigationEvent` starts true and is made only once. The permission effect
                // below receives it together with the navigation event state, `permissionState`
                // and the media picker.
                firstNavigationEventValue = a3.l_2.A(true)
                composer.j0(firstNavigationEventValue)
            }
            val firstNavigationEvent = firstNavigationEventValue as a3.i1_2<Boolean>
            composer.r()
            val currentNavigationEvent = navigationEventState.value
            composer.Y(-1224400529)
            val permissionEffectChanged = composer.f(navigationEventState) or composer.h(context) or
                composer.f(permissionState) or composer.h(mediaPickerViewModel)
            var permissionEffectValue = composer.M()
            if (permissionEffectChanged || permissionEffectValue === empty) {
                permissionEffectValue = a3.k2_2(
                    context, permissionState, mediaPickerViewModel, firstNavigationEvent, navigationEventState, null, 18
                )
                composer.j0(permissionEffectValue)
            }
            val permissionEffect = permissionEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.g(composer, currentNavigationEvent, permissionEffect)
            composer.Y(-1224400529)
            val videoPreviewChanged = composer.h(videoPreviewArguments) or composer.h(homeViewModel) or
                composer.h(adManager) or composer.h(this)
            var videoPreviewEffectValue = composer.M()
            if (videoPreviewChanged || videoPreviewEffectValue === empty) {
                // The video preview effect is rebuilt when the arguments object, the view model,
                // `adManager` or `this` changes. Only `videoPreviewArguments.imageUri` is handed
                // to `a3.l_2.g`, not the whole arguments object.
                videoPreviewEffectValue = PreviewResultEffect(
                    videoPreviewArguments, this, videoPreviewNavigator, homeViewModel, adManager, null, 5
                )
                composer.j0(videoPreviewEffectValue)
            }
            val videoPreviewEffect = videoPreviewEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.g(composer, videoPreviewArguments.imageUri, videoPreviewEffect)
            composer.Y(-1224400529)
            val presetsChanged = composer.h(presetsArguments) or composer.h(homeViewModel) or
                composer.h(adManager) or composer.h(this)
            var presetsEffectValue = composer.M()
            if (presetsChanged || presetsEffectValue === empty) {
                // `PreviewResultEffect` is used again with trailing number 6 instead of 5. Here it
                // gets the presets arguments and `navHostHolder` in place of the video preview
                // navigator.
                presetsEffectValue = PreviewResultEffect(
                    presetsArguments, this, navHostHolder, homeViewModel, adManager, null, 6
                )
                composer.j0(presetsEffectValue)
            }
            val presetsEffect = presetsEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.g(composer, presetsArguments.imageUri, presetsEffect)
            val avatarPrimary = avatarArguments.primary
            val avatarSecondary = avatarArguments.secondary
            composer.Y(-1224400529)
            val avatarChanged = composer.h(avatarArguments) or composer.h(homeViewModel) or composer.h(adManager) or
                composer.h(this) or composer.h(context)
            var avatarEffectValue = composer.M()
            if (avatarChanged || avatarEffectValue === empty) {
                // The avatar and image-preview effects share `NavigationResultEffect`, with
                // trailing numbers 2 and 3, and each gets its own navigator. Both also capture
                // `context`, which is one of their change checks.
                avatarEffectValue = NavigationResultEffect(
                    avatarArguments, this, context, avatarsAddNewNavigator, homeViewModel, adManager, null, 2
                )
                composer.j0(avatarEffectValue)
            }
            val avatarEffect = avatarEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.i(avatarPrimary, avatarSecondary, avatarEffect, composer)
            val imagePreviewPrimary = imagePreviewArguments.primary
            val imagePreviewSecondary = imagePreviewArguments.secondary
            composer.Y(-1224400529)
            val imagePreviewChanged = composer.h(imagePreviewArguments) or composer.h(homeViewModel) or
                composer.h(adManager) or composer.h(this) or composer.h(context)
            var imagePreviewEffectValue = composer.M()
            if (imagePreviewChanged || imagePreviewEffectValue === empty) {
                imagePreviewEffectValue = NavigationResultEffect(
                    imagePreviewArguments, this, context, imagePreviewNavigator, homeViewModel, adManager, null, 3
                )
                composer.j0(imagePreviewEffectValue)
            }
            val imagePreviewEffect = imagePreviewEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.i(imagePreviewPrimary, imagePreviewSecondary, imagePreviewEffect, composer)
            composer.Y(-1633490746)
            val contextEffectChanged = composer.h(homeViewModel) or composer.h(context)
            var contextEffectValue = composer.M()
            if (contextEffectChanged || contextEffectValue === empty) {
                // `HomeMediaEffect` depends only on the home view model and `context`, and it is
                // handed to `a3.l_2.g` with `Unit`.
                contextEffectValue = HomeMediaEffect(homeViewModel, context, null, 25)
                composer.j0(contextEffectValue)
            }
            val contextEffect = contextEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.g(composer, Unit, contextEffect)
            val selectedImageUris = selectedImageUrisState.value
            composer.Y(-1224400529)
            // The selected-images effect lists `currentNavEntry`, the paywall level and the second
            // dialog state among its change checks. `aiImageNavigator`, `pendingToolState` and
            // `thirdDialogVisible` are not checked, because each is created only once.
            val selectedImagesChanged = composer.f(selectedImageUrisState) or composer.h(homeViewModel) or
                composer.h(adManager) or composer.h(currentNavEntry) or composer.h(this) or
                composer.f(paywallLevelState) or composer.h(analyticsService) or composer.f(secondDialogVisible)
            var selectedImagesEffectValue = composer.M()
            if (selectedImagesChanged || selectedImagesEffectValue === empty) {
                selectedImagesEffectValue = SelectedImagesEffect(
                    selectedImageUrisState, currentNavEntry, aiImageNavigator, pendingToolState, analyticsService,
                    homeViewModel, this, adManager, paywallLevelState, secondDialogVisible, thirdDialogVisible, null
                )
                composer.j0(selectedImagesEffectValue)
            }
            val selectedImagesEffect = selectedImagesEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.g(composer, selectedImageUris, selectedImagesEffect)
            val photoExamplesContinue = photoExamplesContinueState.value
            composer.Y(-1224400529)
            val continueChanged = composer.f(photoExamplesContinueState) or composer.h(homeViewModel) or
                composer.h(adManager) or composer.h(this) or composer.f(navigationEventState) or
                composer.h(visualMediaLauncher) or composer.h(imagePickerLauncher) or composer.h(toastViewModel)
            var continueEffectValue = composer.M()
            if (continueChanged || continueEffectValue === empty) {
                // The photo-examples continue effect is handed to `a3.l_2.g` with the
                // `CONTINUE_CLICKED` flag, which defaults to false. It gets both launchers, so it
                // is rebuilt when either launcher changes.
                continueEffectValue = ExampleContinueEffect(
                    photoExamplesNavigator, photoExamplesContinueState, homeViewModel, this, visualMediaLauncher,
                    imagePickerLauncher, pendingToolState, navigationEventState, toastViewModel, adManager, null
                )
                composer.j0(continueEffectValue)
            }
            val continueEffect = continueEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.g(composer, photoExamplesContinue, continueEffect)
            val genderSelected = genderSelectedState.value
            composer.Y(-1224400529)
            val genderChanged = composer.f(genderSelectedState) or composer.h(homeViewModel) or composer.h(adManager)
            var genderEffectValue = composer.M()
            if (genderChanged || genderEffectValue === empty) {
                // The gender answer goes to `ArgumentEffect` (trailing number 12) with the
                // `avatarsetup` nav holder, which is a different class from the `confettinav`
                // holder used for confetti.
                genderEffectValue = ArgumentEffect(navHostControllerHolderV40, genderSelectedState, homeViewModel, adManager, null, 12)
                composer.j0(genderEffectValue)
            }
            val genderEffect = genderEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.g(composer, genderSelected, genderEffect)
            // The pack camera URI is read outside the grouped argument blocks and cast to
            // `String?`. Its effect, `ArgumentEffect` with 13, also captures `currentNavEntry`.
            val packCameraImageUriState = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "ArgumentsFromPackCamera_IMAGE_URI", null),
                composer
            )
            val packCameraImageUri = packCameraImageUriState.value as String?
            composer.Y(-1224400529)
            val packCameraChanged = composer.f(packCameraImageUriState) or composer.h(currentNavEntry) or
                composer.h(homeViewModel) or composer.h(this)
            var packCameraEffectValue = composer.M()
            if (packCameraChanged || packCameraEffectValue === empty) {
                packCameraEffectValue = ArgumentEffect(packCameraImageUriState, currentNavEntry, homeViewModel, this, null, 13)
                composer.j0(packCameraEffectValue)
            }
            val packCameraEffect = packCameraEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.g(composer, packCameraImageUri, packCameraEffect)
            // The `"switch_to_tab"` value is cast to `String?` and handed to a `NavigationEffect`
            // variant (trailing number 15). That variant takes the result state, the entry and the
            // view model instead of `context`.
            val switchTabState = qo.k.r(
                NavBackStackEntryArgs.resultFlow(currentNavEntry, "switch_to_tab", null),
                composer
            )
            val switchTab = switchTabState.value as String?
            composer.Y(-1746271574)
            val switchTabChanged = composer.f(switchTabState) or composer.h(currentNavEntry) or composer.h(homeViewModel)
            var switchTabEffectValue = composer.M()
            if (switchTabChanged || switchTabEffectValue === empty) {
                switchTabEffectValue = NavigationEffect(switchTabState, currentNavEntry, homeViewModel, null, 15)
                composer.j0(switchTabEffectValue)
            }
            val switchTabEffect = switchTabEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            a3.l_2.g(composer, switchTab, switchTabEffect)
            // The confetti flag defaults to false and is cast to `Boolean?`. Its dismiss action is
            // built only once, around the `confettinav` holder.
            val showConfetti = showConfettiState.value as Boolean?
            composer.Y(5004770)
            var confettiDismissValue = composer.M()
            if (confettiDismissValue === empty) {
                confettiDismissValue = ConfettiDismissAction(navHostControllerHolder, 1)
                composer.j0(confettiDismissValue)
            }
            val onConfettiDismiss = confettiDismissValue as () -> Unit
            composer.r()
            qo.k.c(showConfetti, onConfettiDismiss, composer, 48)
            composer.Y(1849434622)
            var onboardingShownValue = composer.M()
            if (onboardingShownValue === empty) {
                onboardingShownValue = a3.l_2.A(false)
                composer.j0(onboardingShownValue)
            }
            val onboardingShownState = onboardingShownValue as a3.i1_2<Boolean>
            composer.r()
            composer.Y(1849434622)
            val lastCheckTimeValue = composer.M()
            // `lastCheckTime` is made by `wj.c_2.b` with 0L whenever `M()` returns `empty`. The
            // onboarding effect receives it together with `onboardingShownState`.
            val lastCheckTime = (if (lastCheckTimeValue === empty) wj.c_2.b(0L, composer) else lastCheckTimeValue) as a3.r1_2
            composer.r()
            val isFirstSession: Boolean = homeViewModel.isFirstSession
            val onboardingState = homeViewModel.onboardingState()
            composer.Y(-1746271574)
            val onboardingChanged = composer.h(homeViewModel)
            var onboardingEffectValue = composer.M()
            if (onboardingChanged || onboardingEffectValue === empty) {
                onboardingEffectValue = OnboardingEffect(homeViewModel, onboardingShownState, lastCheckTime, null, 16)
                composer.j0(onboardingEffectValue)
            }
            val onboardingEffect = onboardingEffectValue as Function2<Any?, Any?, Any?>
            composer.r()
            // The onboarding effect is rebuilt only when the home view model changes.
            // `isFirstSession` and `onboardingState()` are the two values handed to `a3.l_2.i`
            // with it.
            a3.l_2.i(isFirstSession, onboardingState, onboardingEffect, composer)
            // `hasBanners` is recomputed only when the non-empty flag passed to `composer.g`
            // differs from before. An empty merged list gives false.
            val bannersNotEmpty = mergedBanners.items.isNotEmpty()
            composer.Y(5004770)
            val bannersNotEmptyChanged = composer.g(bannersNotEmpty)
            var hasBannersValue = composer.M()
            if (bannersNotEmptyChanged || hasBannersValue === empty) {
                hasBannersValue = mergedBanners.items.isNotEmpty()
                composer.j0(hasBannersValue)
            }
            val hasBanners = hasBannersValue as Boolean
            composer.r()
            val mediaLoading = mediaLoadingState.value
            val paywallLevel = paywallLevelState.value
            val firstSession = homeViewModel.isFirstSession
            val onboardingShown = onboardingShownState.value
            val creditsLeft = creditsLeftState.value
            val headerText = headerTextState.value
            val badgeCount = badgeCountState.value
            // The remaining content values are read during this pass. The view model methods are
            // called again on every pass that builds the body.
            val toolItems = homeViewModel.toolItems()
            val players = qo.b_2.k(playersState.value)
            val mediaUrisList = mediaUrisState.value
            // A null media URI list stays null; otherwise it is wrapped by `qo.b_2.k`, the same
            // call used for `players`.
            val immutableMediaUris = if (mediaUrisList != null) qo.b_2.k(mediaUrisList) else null
            val progressVisible = progressVisibleState.value
            val promoVisible = promoVisibleState.value
            val showNewBadge = showNewBadgeState.value
            val showBanner = showBannerState.value
            val showTooltip = showTooltipState.value
            val isSubscribed = homeViewModel.isSubscribed()
            val currentEvent = navigationEventState.value
            val showHint = showHintState.value
            val promotions = promotionsState.value
            val categoryItems = homeViewModel.categoryItems()
            val tabType = tabTypeState.value
            val isSheetExpanded = sheetExpanded.value
            val isPermissionPending = pendingPermissionRequest.value
            val toolbarState = homeViewModel.toolbarState()
            // For a non-premium level, `g()` true gives (free = true, purchase = false), and `g()`
            // false gives (false, true). A premium level gives false for both flags.
            val canUseFreeColorize = !paywallLevelState.value.isPremium() && colorizeAvailability.g()
            val needsColorizePurchase = !paywallLevelState.value.isPremium() && !colorizeAvailability.g()
            // The banner content lambda receives the merged banners, the transformation and
            // upscale progress states, both update view models, and the first and second dialog
            // states. It is built through `i3.s_2.d`.
            val bannerContent = i3.s_2.d(
                299451315,
                BannerContent(
                    mergedBanners, mivoViaTransformationsState, inAppUpdateManager, homeViewModel, adManager, this,
                    videoUpscaleProgressState, updateState, firstDialogVisible, secondDialogVisible, 1
                ),
                composer
            )
            // The action handler is rebuilt when any listed input changes. `pendingToolState`, the
            // three preset holders, `thirdDialogVisible`, `sheetItems` and `sheetExpanded` are not
            // listed, because each is created only once above.
            composer.Y(-1224400529)
            val actionHandlerChanged = composer.f(permissionState) or composer.h(this) or composer.f(paywallLevelState) or
                composer.h(homeViewModel) or composer.h(adManager) or composer.f(firstDialogVisible) or
                composer.f(tabTypeState) or composer.h(analyticsService) or composer.f(navigationEventState) or
                composer.h(visualMediaLauncher) or composer.h(imagePickerLauncher) or composer.h(toastViewModel) or
                composer.f(toolsDialogVisible) or composer.f(secondDialogVisible) or
                composer.f(mivoViaTransformationsState) or composer.h(inAppUpdateManager) or
                composer.f(videoUpscaleProgressState) or composer.h(updateState) or composer.h(playerPool) or
                composer.f(sheetVisible) or composer.h(context) or composer.h(mediaPickerViewModel) or
                composer.h(coroutineScope)
            var actionHandlerValue = composer.M()
            if (actionHandlerChanged || actionHandlerValue === empty) {
                actionHandlerValue = HomeActionHandler(
                    permissionState, this, analyticsService, homeViewModel, inAppUpdateManager, updateState, playerPool,
                    context, mediaPickerViewModel, paywallLevelState, adManager, firstDialogVisible, tabTypeState as a3.i1_2<HomeTabType>,
                    pendingToolState, visualMediaLauncher, imagePickerLauncher, navigationEventState as a3.i1_2<PendingItemLaunch?>, toastViewModel,
                    selectedPresetState, presetPrimaryData, presetSecondaryData, toolsDialogVisible, secondDialogVisible,
                    thirdDialogVisible, mivoViaTransformationsState, videoUpscaleProgressState, sheetItems, sheetVisible,
                    coroutineScope, sheetExpanded
                )
                composer.j0(actionHandlerValue)
            }
            val onAction = actionHandlerValue as (Any?) -> Unit
            composer.r()
            // The arguments are positional, so their order must match the parameter order of
            // `HomeContent`: thirty values first, then the `onAction` callback and the composer.
            HomeContentScreen.HomeContent(
                mediaLoading, paywallLevel, firstSession, onboardingShown, creditsLeft, headerText, badgeCount,
                toolItems, promotions, categoryItems, tabType, players, immutableMediaUris, hasBanners, progressVisible,
                promoVisible, showNewBadge, showBanner, showTooltip, isSubscribed, currentEvent, showHint,
                isSheetExpanded, isPermissionPending, pagedMedia, toolbarState, canUseFreeColorize,
                needsColorizePurchase, bannerContent, onAction, composer, 0
            )
            // The first sheet opens when `sheetVisible.value` is true and renders the shared
            // `sheetItems`. `sheetExpanded` is passed as well, so the sheet content can change it.
            BottomSheets.ModalSheet(
                null,
                sheetVisible.value,
                i3.s_2.d(-939528475, HomeSheetContent(sheetVisible, sheetItems, homeViewModel, sheetExpanded), composer),
                composer,
                384,
                1
            )
            val selectedPreset = selectedPresetState.value
            composer.Y(-777995252)
            // The preset dialog exists only while `selectedPresetState` holds a preset. The group
            // opened just above is closed after the `if` whether or not the dialog is shown.
            if (selectedPreset != null) {
                val presetTitle = selectedPreset.title()
                composer.Y(5004770)
                var presetDismissValue = composer.M()
                if (presetDismissValue === empty) {
                    // The dismiss action is made once, around `selectedPresetState`. The confirm
                    // action is rebuilt when `composer.f` reports a different `selectedPreset`, so
                    // it always holds the preset being shown.
                    presetDismissValue = StateClearAction(selectedPresetState, 9)
                    composer.j0(presetDismissValue)
                }
                val onPresetDismiss = presetDismissValue as () -> Unit
                composer.r()
                composer.Y(-1224400529)
                val presetConfirmChanged = composer.h(homeViewModel) or composer.h(this) or composer.h(context) or
                    composer.f(selectedPreset)
                var presetConfirmValue = composer.M()
                if (presetConfirmChanged || presetConfirmValue === empty) {
                    presetConfirmValue = HomeAction(
                        homeViewModel, this, context, selectedPreset, selectedPresetState, presetPrimaryData,
                        presetSecondaryData
                    )
                    composer.j0(presetConfirmValue)
                }
                val onPresetConfirm = presetConfirmValue as () -> Unit
                composer.r()
                HomeDialogs.PresetDialog(presetTitle, onPresetDismiss, onPresetConfirm, composer, 48)
            }
            composer.r()
            // The three dialog sheets share `HomeDialogContent` with variant numbers 0, 1 and 2.
            // Each sheet opens when its own visibility state is true.
            BottomSheets.ModalSheet(
                null,
                firstDialogVisible.value,
                i3.s_2.d(682553934, HomeDialogContent(this, firstDialogVisible, 0), composer),
                composer,
                384,
                1
            )
            BottomSheets.ModalSheet(
                null,
                secondDialogVisible.value,
                i3.s_2.d(1732423149, HomeDialogContent(this, secondDialogVisible, 1), composer),
                composer,
                384,
                1
            )
            BottomSheets.ModalSheet(
                null,
                thirdDialogVisible.value,
                i3.s_2.d(-1512674932, HomeDialogContent(this, thirdDialogVisible, 2), composer),
                composer,
                384,
                1
            )
            // The tools sheet content gets the pending tool state, both launchers and the
            // navigation event state, the same inputs the photo-examples continue effect uses.
            BottomSheets.ModalSheet(
                null,
                toolsDialogVisible.value,
                i3.s_2.d(
                    -462805717,
                    ToolsDialogContent(
                        toolsDialogVisible, pendingToolState, homeViewModel, adManager, this, navigationEventState,
                        visualMediaLauncher, imagePickerLauncher, toastViewModel
                    ),
                    composer
                ),
                composer,
                384,
                1
            )
        }
        // This step runs after both branches. When `composer.s()` returns a scope, it receives a
        // `RecomposeCallback` built with the caller's original `changed`, not `dirty`.
        val scope = composer.s()
        scope?.f(RecomposeCallback(this, currentNavEntry, controller, changed, 21))
    }

    /**
     * Returns the destination given to the constructor, unchanged.
     */
    override fun destination(): NavDestination {
        return navigationDestination
    }

    /**
     * Every companion function takes its state and view models as parameters rather than reading
     * screen fields, apart from the `homeScreen` it is given. This lets the callbacks built in
     * `content` call these functions directly.
     */
    companion object {

        /** [runAfterHomeInterstitial] under the name the photo examples' gender answer (PhotoActionContinuation caseTwelve) calls it. */
        @JvmStatic
        fun navigateToWalkthrough(homeViewModel: HomeViewModel, adManager: AdManager, block: () -> Any?) =
            runAfterHomeInterstitial(homeViewModel, adManager, block)

        // Shows the delayed home interstitial when the placement allows it, then runs the block
        @JvmStatic
        fun runAfterHomeInterstitial(
            homeViewModel: HomeViewModel,
            adManager: AdManager,
            block: () -> Any?
        ) {
            // When `shouldShowAd` returns true, `block` is not called here. It is wrapped in
            // `FunctionCallback` 23 and in two `AdFlowCallback` variants, so it runs only if
            // `showAd` invokes one of them. When `shouldShowAd` returns false, `block` runs
            // synchronously before the function returns.
            val adPlacement = AdPlacement.HOME_DELAYED
            if (homeViewModel.adsManager.shouldShowAd(adPlacement)) {
                adManager.showAd(
                    AdType.INTERSTITIAL,
                    adPlacement,
                    FunctionCallback(23, block),
                    AdFlowCallback(homeViewModel, block, 0),
                    AdFlowCallback(homeViewModel, block, 1)
                )
                return
            }
            block()
        }

        @JvmStatic
        fun handleHomeAdFlow(
            homeViewModel: HomeViewModel,
            homeScreen: HomeScreen,
            firstLauncher: e.k,
            secondLauncher: e.k,
            pendingToolState: a3.i1_2<PendingToolNavigationData?>,
            paywallLevelState: a3.o3_2<*>,
            toastViewModel: ToastViewModel,
            adManager: AdManager
        ) {
            // The `HomeAction` is built before the ad decision, capturing both launchers, the
            // pending tool, the paywall level and the toast view model. When the ad is shown, only
            // its invocation is deferred.
            runAfterHomeInterstitial(
                homeViewModel,
                adManager,
                HomeAction(homeViewModel, homeScreen, firstLauncher, secondLauncher, pendingToolState, paywallLevelState, toastViewModel)
            )
        }

        @JvmStatic
        fun handleHomeToolbarAction(
            analyticsModel: AnalyticsViewModel,
            homeViewModel: HomeViewModel,
            homeScreen: HomeScreen,
            pendingToolState: a3.i1_2<PendingToolNavigationData?>,
            adManager: AdManager,
            paywallLevelState: a3.o3_2<PaywallLevel>,
            upscaleConfirmState: a3.i1_2<Boolean>,
            upscaleUsageState: a3.i1_2<*>,
            uris: List<Uri>,
            actionId: String
        ) {
            // An empty `uris` list does nothing. A null pending tool also falls through to the
            // empty `else` branch, as do tools not listed here.
            val toolUri = uris.firstOrNull()
            if (toolUri != null) {
                // `getOrNull` gives null beyond the list's end. For example, two URIs leave
                // `photo3` and `photo4` null. Only the vibe match branch uses the extra photos.
                val photo2 = uris.getOrNull(1)
                val photo3 = uris.getOrNull(2)
                val photo4 = uris.getOrNull(3)
                val pendingData = pendingToolState.value
                val currentPreset: PresetUiModel? = if (pendingData != null) pendingData.preset else null
                val currentTool: HomeToolType? = pendingToolState.value?.tool
                when (currentTool) {
                    // Enhance is the only branch that uses `actionId`, passing it to `a3.r_2` with
                    // 28.
                    HomeToolType.ENHANCE -> {
                        runAfterHomeInterstitial(homeViewModel, adManager, a3.r_2(homeScreen, toolUri, actionId, 28))
                        return
                    }

                    // Edit and generate share `ImageEditAction`, with the URI and the preset in
                    // swapped argument positions: edit passes the URI first, generate passes the
                    // preset first.
                    HomeToolType.EDIT_AI -> {
                        runAfterHomeInterstitial(
                            homeViewModel,
                            adManager,
                            ImageEditAction(homeScreen, toolUri, currentPreset, pendingToolState)
                        )
                        return
                    }

                    HomeToolType.VIBE_MATCH -> {
                        runAfterHomeInterstitial(
                            homeViewModel,
                            adManager,
                            HomeAction(homeScreen, toolUri, photo2, photo3, photo4, currentPreset, pendingToolState)
                        )
                        return
                    }

                    // The event name depends on the level. A premium level logs
                    // `"colorize_premium_click"` and anything else logs `"colorize_click"`, both
                    // with the location `"home_toolbar"`. A non-premium user for whom `g()` is
                    // false then gets the paywall with `"colorize_home"` and no interstitial.
                    HomeToolType.COLORIZE -> {
                        AnalyticsExtensions.logEvent(
                            analyticsModel,
                            qr.d_2.Q(
                                if (paywallLevelState.value.isPremium()) "colorize_premium_click" else "colorize_click",
                                "location" to "home_toolbar"
                            )
                        )
                        if (!paywallLevelState.value.isPremium() && !homeViewModel.colorizeAvailability.g()) {
                            homeScreen.purchaseDirections.openPaywall("colorize_home")
                            return
                        }
                        runAfterHomeInterstitial(homeViewModel, adManager, ImageNavigationAction(homeScreen, toolUri, 0))
                        return
                    }

                    // Make it pop uses the same `ImageNavigationAction` as colorize, with variant
                    // 1 instead of 0, and it has no paywall or analytics step.
                    HomeToolType.MAKE_IT_POP -> {
                        runAfterHomeInterstitial(homeViewModel, adManager, ImageNavigationAction(homeScreen, toolUri, 1))
                        return
                    }

                    HomeToolType.GENERATE_AI -> {
                        runAfterHomeInterstitial(
                            homeViewModel,
                            adManager,
                            ImageEditAction(homeScreen, currentPreset, toolUri, pendingToolState)
                        )
                        return
                    }

                    // The video tool does not call `runAfterHomeInterstitial` here. Instead it
                    // goes through `requireBoostThen`, and the `UpscaleLaunchAction` it passes
                    // holds the view model and `adManager`.
                    HomeToolType.VIDEO_AI -> {
                        requireBoostThen(
                            homeScreen,
                            upscaleConfirmState,
                            upscaleUsageState,
                            UpscaleLaunchAction(pendingToolState, homeScreen, toolUri, homeViewModel, adManager)
                        )
                        return
                    }

                    else -> {}
                }
            }
        }

        // Without upscales left, usage has to be requested first; otherwise the confirmation is shown
        @JvmStatic
        fun requireBoostThen(
            homeScreen: HomeScreen,
            confirmState: a3.i1_2<Boolean>,
            usageState: a3.i1_2<*>,
            action: () -> Any?
        ) {
            // For example, a count of 0 calls `requestUsage` with 0 as its first argument: one
            // callback clears `usageState`, and three callbacks wrap `action`. A count of 1 or
            // more only sets `confirmState` to true and does not call `action` here.
            if (homeScreen.videoUpscaleTransformationManager.availableCount() < 1) {
                homeScreen.videoUpscaleUsageManager.requestUsage(
                    0,
                    StateClearAction(usageState, 8),
                    FunctionCallback(24, action),
                    ResultCallback(3, action),
                    ErrorCallback(action)
                )
                return
            }
            confirmState.value = true
        }
    }

    /** What home's events callback (EventHandler, DispatchingLambda kind 26) navigates with: home's navigation channel and the boosts' destinations. */
    val deps get() = Deps(homeDirections.navigationChannel, boostconfig.BoostConfig)

    /**
     * Both fields are typed `Any`, so readers must cast them. The `deps` getter builds a new
     * `Deps` on every read.
     */
    class Deps(val router: Any, val boostConfig: Any)

    /** Home's navigation and its paywall opener, as BackgroundTask kinds 28 (the toolbar's enhance dialog) and its last kind (colorize's paywall) name them. */
    val navigation get() = homeDirections

    /** The navigator that opens the avatars' gender selection (PhotoActionContinuation's caseThirteen, as NavigationAction kind 0 opens it). */
    val navigator get() = talneRixDirections
    /**
     * This returns the same object that the colorize branch uses to open the paywall with
     * `"colorize_home"`.
     */
    val featureLauncher get() = purchaseDirections

    /** The AI video runs that home starts from a preset handed back (ActionRunner kinds 14 and 15 name them so). */
    val videoGenerator get() = mivoViaTransformationManager

    /**
     * The openers of a saved generation (ActionRunner kind 10, the Me tab's result opened, names them so): its previews
     * through home's navigator, an upscaled video's result through the upscale navigator.
     */
    val imageRoutes get() = homeDirections
    /**
     * This returns the upscale directions given to the constructor, which is a separate object
     * from `homeDirections` returned by `imageRoutes`.
     */
    val videoRoutes get() = videoUpscaleDirections
}
