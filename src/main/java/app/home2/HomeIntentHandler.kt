/*
 * Turns each home-screen event into analytics logging, shared state updates, navigation or
 * background work. invoke first takes its helpers from homeState, homeStore and expansionState. It
 * then dispatches on three event families: ComposableRoute covers presets, tools, tabs, themes,
 * visibility, export and import; HomeEvent covers gallery, settings, filter and URL clicks;
 * SelectionEvent covers the content list and retries. Paths that open a tool write
 * PendingToolNavigationData into toolState before calling handleHomeAdFlow, requireBoostThen or
 * runAfterHomeInterstitial, and those calls receive toolState. Free users (PaywallLevel.NONE) pass
 * the same gates in OnPresetClick and OnOpenGenerator, and video paths that fail
 * canStartTransformation all set routeFlow to true.
 */
package app.home2

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.n0_2
import androidx.lifecycle.viewModelScope
import gallery.GalleryViewModel as MediaPickerViewModel
import app.aigeneration2.AiGenerationType
import app.camera.ActionRunner
import analytics.AnalyticsViewModel as ProcessingViewModel
import app.analytics.ViewItemContext as CommonUtils
import app.compose.route.ComposableRoute
import app.compose.route.OnConfettiDismissed
import app.compose.route.OnCrownClick
import app.compose.route.OnDelete
import app.compose.route.OnEnhanceFilterChanged
import app.compose.route.OnExport
import app.compose.route.OnImport
import app.compose.route.OnLimitReached
import app.compose.route.OnOpenTalneRix
import app.compose.route.OnOpenAiImage
import app.compose.route.OnOpenGenerator
import app.compose.route.OnOpenLooks
import app.compose.route.OnPresetClick
import app.compose.route.OnTabClicked
import app.compose.route.OnThemeClick
import app.compose.route.OnToolClick
import app.compose.route.OnVisiblePresetThemesChanged
import app.compose.route.OnVisibleVideoPresetsChanged
import app.content.model.ServiceType
import app.destinations.AppDestination
import app.dispatch.MutableState
import app.dispatch7.SwitchedFunction
import app.encoding.AbstractEncoder
import app.home.HomeViewModel
import app.home.PlayerPool
import app.lambdas.ResultLauncher
import app.locale.LiveValueHolder
import app.mescreen.OnClickContent
import app.mescreen.OnNavigateToPresets
import app.mescreen.OnRetryGeneration
import app.mescreen.SelectionEvent
import app.mescreen.SetSelectionMode
import app.navigation.DestinationSpec
import app.navigation4.NavDestinationSender
import app.navigation4.PendingToolNavigationData
import app.photo.coroutines.TaskCoroutine
import app.zenrono.ImageUtils
import analyticsext.AnalyticsExtensions as ComposeUtils
import ads2.AdManager
import c00.TrimFilter
import ff.LimitGate
import g00.HomeEvent
import g00.OnFilterSelected
import g00.OnGalleryClick
import g00.OnOpenSettings
import g00.OnUrlClick
import home.EnhanceFilter
import home.HomeTabType
import home.HomeToolType
import hv.PhotoPermissionLevel
import ku.PaywallLevel
import eldelin.PhotoUiUtils
import m80.MediaKind
import nd.RemoteConfigKeys
import oq.CoroutineLauncher
import oq.CoroutineScope
import td.MivoViaDirections
import toast.ToastViewModel
import servicetype.TransformationServiceType as PresetKind
import ui.model.PresetTool
import ui.model.PresetType
import ui.model.PresetUiModel
import ui.model.MeContentUiModel
import video.upscale.VideoUpscaleStartAction
import wz.ExtraB
import wz.ExtraC
import z30.ComposableFunction

/**
 * Event sink for the home screen, written as a function type so a caller can pass it wherever a
 * (ComposableFunction) -> Unit is expected. The MutableState holders come from the caller, and the
 * handler only writes to them. genderTooltipPreferences, freeColorizeAllowancePreferences,
 * photoPermissionsChecker and storagePermissionChecker are plain constructor parameters, not
 * properties, so invoke cannot use them.
 */
internal class HomeIntentHandler(
    private val limitGate: LimitGate,
    private val homeState: HomeScreen,
    private val analytics: ProcessingViewModel,
    private val homeStore: HomeViewModel,
    genderTooltipPreferences: ExtraB,
    freeColorizeAllowancePreferences: ExtraC,
    private val expansionState: PlayerPool,
    private val context: Context,
    private val sheetLauncher: MediaPickerViewModel,
    private val planState: a3.o3_2<PaywallLevel>,
    private val dispatcher: AdManager,
    private val routeFlow: MutableState<Boolean>,
    private val tabState: MutableState<HomeTabType>,
    private val toolState: MutableState<PendingToolNavigationData?>,
    private val pickerLauncher: ResultLauncher,
    private val cropLauncher: ResultLauncher,
    private val selectedItemState: MutableState<PendingItemLaunch?>,
    private val permissionChecker: ToastViewModel,
    private val selectedItem: MutableState<PresetUiModel?>,
    private val selectedId: MutableState<Any?>,
    private val originState: MutableState<Any?>,
    private val showDialog: MutableState<Boolean>,
    private val loadingFlag: MutableState<Boolean>,
    private val pendingFlag: MutableState<Boolean>,
    photoPermissionsChecker: a3.o3_2<*>,
    storagePermissionChecker: a3.o3_2<*>,
    private val selectedSet: MutableState<List<Any?>>,
    private val selectionMode: MutableState<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val flagState: MutableState<Boolean>,
) : (ComposableFunction) -> Unit {
    // Handles one event per call, on the caller's thread. Most branches start coroutines or
    // navigation through other objects instead of doing the work inline, so invoke returns before
    // that work finishes.
    override fun invoke(intent: ComposableFunction) {
        // These locals only alias objects held by homeState, homeStore and expansionState. They
        // are read again on every call, so each event sees the objects current at that moment.
        val purchaseOpener = homeState.videoUpscaleTransformationManager
        val purchaseDirections = homeState.homeDirections
        val sheetDirections = homeState.presetsDirections
        val permissionsManager = homeState.mivoViaTransformationManager
        val dialogs = homeState.purchaseDirections
        // remoteLimitsProvider gates the colorize toolbar path. localBoostStateProvider gives
        // isFreeAllowed for the free-tier checks in OnPresetClick and OnOpenGenerator.
        val remoteLimitsProvider = homeStore.freeColorizeAllowancePreferences
        val localBoostStateProvider = homeStore.freeImageGenerationPreferences
        // stateFlow holds the current EnhanceFilter. OnGalleryClick and OnFilterSelected read it
        // to choose between the video flow and the photo flow.
        val stateFlow = homeStore.photoSourceFlow
        val selectedTabState = homeStore.selectedTabState
        // A mutable map from theme id (Long) to the set of preset ids shown under that theme. The
        // two visibility events edit it in place and then call requestRefresh.
        val locale = expansionState.shownThemeIds
        // Three event families are handled. An intent of any other type falls to the final else
        // and is ignored.
        when (intent) {
            is ComposableRoute -> {
                // Route events from the composable UI. OnLimitReached defers to limitGate.
                // OnCrownClick opens the purchase screen with source "max_crown" for LITE plans
                // and "crown" otherwise. The three open-screen events wrap NavigationAction with
                // indexes 0, 1 and 2 in runAfterHomeInterstitial.
                when (intent) {
                    is OnLimitReached -> limitGate.onLimitReached()
                    is OnCrownClick -> dialogs.openPurchase(if (planState.value == PaywallLevel.LITE) "max_crown" else "crown")
                    is OnOpenLooks -> HomeScreen.runAfterHomeInterstitial(
                        homeStore,
                        dispatcher,
                        NavigationAction(homeState, 0)
                    )

                    is OnOpenAiImage -> HomeScreen.runAfterHomeInterstitial(
                        homeStore,
                        dispatcher,
                        NavigationAction(homeState, 1)
                    )

                    is OnOpenTalneRix -> HomeScreen.runAfterHomeInterstitial(
                        homeStore,
                        dispatcher,
                        NavigationAction(homeState, 2)
                    )

                    is OnThemeClick -> {
                        // Video themes need canStartTransformation. Image themes skip that check
                        // and always go through the interstitial.
                        if (intent.presetUiType == PresetType.VIDEO && !permissionsManager.canStartTransformation()) {
                            // Raising routeFlow is the only response when a video transformation
                            // cannot start. No navigation happens.
                            HomeScreen.setBoolState(routeFlow, true)
                        } else {
                            // OpenMediaAction gets mode 1 here. OnFilterSelected builds the same
                            // action with 0 for photos.
                            HomeScreen.runAfterHomeInterstitial(
                                homeStore,
                                dispatcher,
                                OpenMediaAction(homeState, intent, 1)
                            )
                        }
                    }

                    is OnPresetClick -> {
                        // Origin label for the view_item event. The ME tab reports "Home", so
                        // AI_VIDEO gives "AI Video" but ME and HOME both give "Home".
                        val isLite = when (tabState.value) {
                            HomeTabType.HOME -> "Home"
                            HomeTabType.AI_IMAGE -> "AI Image"
                            HomeTabType.AI_VIDEO -> "AI Video"
                            HomeTabType.ME -> "Home"
                        }
                        // The fields are copied into locals first. The analytics pairs and the
                        // CommonUtils fields below then use exactly the same values.
                        val presetThemeId = intent.presetThemeName
                        val isLoading = intent.totalItems
                        val isBoosting = intent.itemPosition
                        val label = intent.featureType
                        val isEmpty = intent.sectionPosition
                        val purchaseTracker = intent.sectionTitle
                        val tool = intent.tool
                        val variant = intent.preset
                        // A null section title is logged as an empty string, so "section_name" is
                        // never null in the event.
                        val boostCost = "section_name" to (purchaseTracker ?: "")
                        val closeButtonText = "section_position" to isEmpty
                        // Logs view_item with seven parameters: section name and position, feature
                        // type, item name and position, total items and origin.
                        ComposeUtils.launchIntent(
                            analytics, AbstractEncoder.toRouteWithPairs("view_item",
                                boostCost,
                                closeButtonText, "feature_type" to (label ?: ""), "item_name" to variant.originalName, "item_position" to isBoosting, "total_items" to isLoading, "origin" to isLite)
                        )
                        // The same seven values are stored in the CommonUtils fields. The
                        // OnToolClick and OnFilterSelected paths overwrite them with their own
                        // values.
                        CommonUtils.sectionName = purchaseTracker ?: ""
                        CommonUtils.sectionPosition = isEmpty
                        CommonUtils.featureType = label ?: ""
                        CommonUtils.itemName = variant.originalName
                        CommonUtils.itemPosition = isBoosting
                        CommonUtils.totalItems = isLoading
                        CommonUtils.origin = isLite
                        // Free-plan gate. A NONE user is blocked if the free allowance is used up,
                        // or for any AI_VIDEO preset even with allowance left. For example, NONE
                        // with allowance and an AI_IMAGE preset passes, while NONE with an
                        // AI_VIDEO preset is always blocked. Any other plan level skips the gate.
                        if (planState.value == PaywallLevel.NONE && (!localBoostStateProvider.isFreeAllowed() || tool == PresetTool.AI_VIDEO)) {
                            // Logs the modal as a plan-type balance error. This tells it apart
                            // from the credit-type error further down.
                            ComposeUtils.launchIntent(
                                analytics,
                                AbstractEncoder.toRouteWithPairs("view_balance_error_modal", "type" to "Plan")
                            )
                            // Selects the image variant of the upgrade dialog for every tool
                            // except AI_VIDEO.
                            val isImage = tool != PresetTool.AI_VIDEO
                            PhotoUiUtils.addDefaultItem(
                                dialogs.navigationChannel as NavDestinationSender,
                                (dialogs.destinationSpec as DestinationSpec).buildUpgradeTierDialogDestination(
                                    isImage
                                )
                            )
                            // Leaves invoke completely, so a blocked free user gets no credit
                            // check and no navigation.
                            return
                        }
                        // The preset's boostCost is the amount checked against the credit balance
                        // and shown in the balance error dialog.
                        val trackingScreen = variant.boostCost
                        // Analytics label passed to the balance error dialog. Tools outside the
                        // three listed cases fall back to the event's eventName.
                        val heightDp = when (tool) {
                            PresetTool.AI_AVATARS -> "ai_avatars"
                            PresetTool.ENHANCE -> "ai_avatars"
                            PresetTool.AI_VIDEO -> "ai_video"
                            else -> null
                        } ?: intent.eventName
                        val tabName = variant.name
                        // hasEnoughCredits only compares the balance with the cost. No credits are
                        // taken on this path.
                        val isBoostAvailable =
                            homeStore.creditBalance.hasEnoughCredits(trackingScreen)
                        // With too few credits the user sees the balance error dialog, built from
                        // the cost, label, theme name and preset name. The event is then logged
                        // with type "Credit".
                        if (!isBoostAvailable) {
                            PhotoUiUtils.addDefaultItem(
                                dialogs.navigationChannel as NavDestinationSender,
                                DestinationSpec.buildBoostBalanceErrorDestination(
                                    trackingScreen,
                                    heightDp,
                                    presetThemeId,
                                    tabName
                                )
                            )
                            ComposeUtils.launchIntent(
                                analytics,
                                AbstractEncoder.toRouteWithPairs("view_balance_error_modal", "type" to "Credit")
                            )
                        }
                        // The inverse of the check above, so exactly one of the two blocks runs
                        // for each preset click.
                        if (isBoostAvailable) {
                            // Tools not listed here (for example, anything besides AI_AVATARS,
                            // ENHANCE, AI_IMAGE and AI_VIDEO) do nothing after the credit check.
                            when (tool) {
                                PresetTool.AI_AVATARS -> {
                                    // The AI_AVATARS case only records state: pending navigation,
                                    // the selected preset, its theme name and the origin screen.
                                    // Unlike the other tool cases, it does not call
                                    // handleHomeAdFlow.
                                    toolState.value = PendingToolNavigationData(
                                        HomeToolType.AI_AVATARS,
                                        intent.preset,
                                        intent.presetThemeName,
                                        intent.sectionTitle,
                                        intent.eventName,
                                        when (tabState.value) {
                                            // Screen-source strings keep ME as "me_screen". The
                                            // analytics origin above maps ME to "Home".
                                            HomeTabType.HOME -> "home_screen"
                                            HomeTabType.AI_IMAGE -> "ai_image_screen"
                                            HomeTabType.AI_VIDEO -> "ai_video_screen"
                                            HomeTabType.ME -> "me_screen"
                                        }
                                    )
                                    // selectedItem, selectedId and originState are written only on
                                    // the AI_AVATARS path. The other tools carry the same data
                                    // inside PendingToolNavigationData only.
                                    selectedItem.value = intent.preset
                                    selectedId.value = intent.presetThemeName
                                    originState.value = when (tabState.value) {
                                        HomeTabType.HOME -> "home_screen"
                                        HomeTabType.AI_IMAGE -> "ai_image_screen"
                                        HomeTabType.AI_VIDEO -> "ai_video_screen"
                                        HomeTabType.ME -> "me_screen"
                                    }
                                }

                                // Presets whose model maps to GPT_IMAGE go straight to the pack
                                // upload screen. Every other model records a pending tool and runs
                                // the ad flow.
                                PresetTool.ENHANCE -> {
                                    // The preset's model string is turned into a service kind
                                    // here. Only the GPT_IMAGE result changes the route.
                                    if (RemoteConfigKeys.fromModel(variant.model) == PresetKind.GPT_IMAGE) {
                                        // The upload route is built from the preset id, model,
                                        // name, theme name and screen source. toolState is left
                                        // unchanged on this branch.
                                        PhotoUiUtils.addDefaultItem(
                                            purchaseDirections.navigationChannel as NavDestinationSender,
                                            AppDestination.packUploadRoute(
                                                intent.preset.id,
                                                intent.preset.model,
                                                intent.preset.name,
                                                intent.presetThemeName,
                                                when (tabState.value) {
                                                    HomeTabType.HOME -> "home_screen"
                                                    HomeTabType.AI_IMAGE -> "ai_image_screen"
                                                    HomeTabType.AI_VIDEO -> "ai_video_screen"
                                                    HomeTabType.ME -> "me_screen"
                                                }
                                            )
                                        )
                                    } else {
                                        // Written before handleHomeAdFlow because that call
                                        // receives toolState and acts on the pending tool it
                                        // holds.
                                        toolState.value = PendingToolNavigationData(
                                            HomeToolType.AI_AVATARS,
                                            intent.preset,
                                            intent.presetThemeName,
                                            intent.sectionTitle,
                                            intent.eventName,
                                            when (tabState.value) {
                                                HomeTabType.HOME -> "home_screen"
                                                HomeTabType.AI_IMAGE -> "ai_image_screen"
                                                HomeTabType.AI_VIDEO -> "ai_video_screen"
                                                HomeTabType.ME -> "me_screen"
                                            }
                                        )
                                        // Takes the launchers, toolState and selectedItemState.
                                        // The tool starts from the ad flow, not from this handler.
                                        HomeScreen.handleHomeAdFlow(
                                            homeStore,
                                            homeState,
                                            pickerLauncher,
                                            cropLauncher,
                                            toolState,
                                            selectedItemState,
                                            permissionChecker,
                                            dispatcher
                                        )
                                    }
                                }

                                // Same split as ENHANCE. The only difference is that the
                                // non-GPT_IMAGE path queues HomeToolType.DYNAMIC_TOOL.
                                PresetTool.AI_IMAGE -> {
                                    // GPT_IMAGE models skip the ad flow and toolState in this case
                                    // too.
                                    if (RemoteConfigKeys.fromModel(variant.model) == PresetKind.GPT_IMAGE) {
                                        PhotoUiUtils.addDefaultItem(
                                            purchaseDirections.navigationChannel as NavDestinationSender,
                                            AppDestination.packUploadRoute(
                                                intent.preset.id,
                                                intent.preset.model,
                                                intent.preset.name,
                                                intent.presetThemeName,
                                                when (tabState.value) {
                                                    HomeTabType.HOME -> "home_screen"
                                                    HomeTabType.AI_IMAGE -> "ai_image_screen"
                                                    HomeTabType.AI_VIDEO -> "ai_video_screen"
                                                    HomeTabType.ME -> "me_screen"
                                                }
                                            )
                                        )
                                    } else {
                                        // DYNAMIC_TOOL is queued with the same preset, theme,
                                        // section, event name and screen source as the other
                                        // tools.
                                        toolState.value = PendingToolNavigationData(
                                            HomeToolType.DYNAMIC_TOOL,
                                            intent.preset,
                                            intent.presetThemeName,
                                            intent.sectionTitle,
                                            intent.eventName,
                                            when (tabState.value) {
                                                HomeTabType.HOME -> "home_screen"
                                                HomeTabType.AI_IMAGE -> "ai_image_screen"
                                                HomeTabType.AI_VIDEO -> "ai_video_screen"
                                                HomeTabType.ME -> "me_screen"
                                            }
                                        )
                                        HomeScreen.handleHomeAdFlow(
                                            homeStore,
                                            homeState,
                                            pickerLauncher,
                                            cropLauncher,
                                            toolState,
                                            selectedItemState,
                                            permissionChecker,
                                            dispatcher
                                        )
                                    }
                                }

                                // AI video presets have already passed the credit check, but they
                                // still need canStartTransformation before anything is queued.
                                PresetTool.AI_VIDEO -> {
                                    if (permissionsManager.canStartTransformation()) {
                                        // The pending AI_VIDEO tool is written only after the
                                        // permission check passes. A refused start leaves
                                        // toolState as it was.
                                        toolState.value = PendingToolNavigationData(
                                            HomeToolType.AI_VIDEO,
                                            intent.preset,
                                            intent.presetThemeName,
                                            intent.sectionTitle,
                                            intent.eventName,
                                            when (tabState.value) {
                                                HomeTabType.HOME -> "home_screen"
                                                HomeTabType.AI_IMAGE -> "ai_image_screen"
                                                HomeTabType.AI_VIDEO -> "ai_video_screen"
                                                HomeTabType.ME -> "me_screen"
                                            }
                                        )
                                        HomeScreen.handleHomeAdFlow(
                                            homeStore,
                                            homeState,
                                            pickerLauncher,
                                            cropLauncher,
                                            toolState,
                                            selectedItemState,
                                            permissionChecker,
                                            dispatcher
                                        )
                                    } else {
                                        // The same routeFlow signal as the other refused video
                                        // starts.
                                        HomeScreen.setBoolState(routeFlow, true)
                                    }
                                }

                                else -> {}
                            }
                        }
                    }

                    is OnToolClick -> {
                        // Label for the toolbar_click event. Tools outside these five, such as
                        // ENHANCE_PRESET, get null and log no toolbar_click.
                        val activity = when (intent.toolType) {
                            HomeToolType.ENHANCE -> "enhance"
                            HomeToolType.LOOKS -> "looks"
                            HomeToolType.AI_VIDEO -> "video"
                            HomeToolType.COLORIZE -> "colorize"
                            HomeToolType.UPSCALE -> "video_upscale"
                            else -> null
                        }
                        if (activity != null) {
                            val pairs = arrayOf("tool" to activity)
                            ComposeUtils.launchIntent(
                                analytics,
                                AbstractEncoder.toRouteWithPairs("toolbar_click", *pairs)
                            )
                        }
                        // A second label, for view_item. LOOKS and AI_VIDEO have none here, so
                        // ENHANCE logs both events, LOOKS logs only toolbar_click and
                        // ENHANCE_PRESET logs only view_item.
                        val primaryButtonLabel = when (intent.toolType) {
                            HomeToolType.ENHANCE -> "Enhance"
                            HomeToolType.ENHANCE_PRESET -> "Edit"
                            HomeToolType.COLORIZE -> "Colorize"
                            HomeToolType.UPSCALE -> "Upscale"
                            else -> null
                        }
                        if (primaryButtonLabel != null) {
                            ComposeUtils.launchIntent(
                                analytics,
                                AbstractEncoder.toRouteWithPairs("view_item",
                                    "section_name" to "Top Section", "section_position" to 0, "feature_type" to primaryButtonLabel, "item_name" to primaryButtonLabel, "item_position" to 0, "total_items" to 0, "origin" to "Home")
                            )
                            // Toolbar items always record the fixed "Top Section" context, with
                            // positions and totals of 0 and origin "Home".
                            CommonUtils.sectionName = "Top Section"
                            CommonUtils.sectionPosition = 0
                            CommonUtils.featureType = primaryButtonLabel
                            CommonUtils.itemName = primaryButtonLabel
                            CommonUtils.itemPosition = 0
                            CommonUtils.totalItems = 0
                            CommonUtils.origin = "Home"
                        }
                        // Each branch below decides how the chosen tool opens. Tools without a
                        // branch of their own use the generic else path.
                        when (intent.toolType) {
                            HomeToolType.COLORIZE -> {
                                // Recorded before the plan checks, so the pending tool stays in
                                // toolState even when the purchase screen or the dialog is shown
                                // instead.
                                toolState.value = PendingToolNavigationData(
                                    HomeToolType.COLORIZE,
                                    screenSource = "home_toolbar"
                                )
                                // Only non-paid tiers face the two checks. They see the purchase
                                // screen or, when e() returns 1, the showDialog flag. Paid tiers
                                // always go straight to handleHomeAdFlow.
                                if (!planState.value.isPaidTier && !remoteLimitsProvider.g()) {
                                    dialogs.openPurchase("colorize_home")
                                } else if (!planState.value.isPaidTier && remoteLimitsProvider.e() == 1) {
                                    showDialog.value = true
                                } else {
                                    HomeScreen.handleHomeAdFlow(
                                        homeStore,
                                        homeState,
                                        pickerLauncher,
                                        cropLauncher,
                                        toolState,
                                        selectedItemState,
                                        permissionChecker,
                                        dispatcher
                                    )
                                }
                            }

                            // The AI video toolbar entry opens the video preset list instead of
                            // queuing a tool. It still needs canStartTransformation.
                            HomeToolType.AI_VIDEO -> {
                                if (permissionsManager.canStartTransformation()) {
                                    sheetDirections.navigateToPreset(MediaKind.VIDEO)
                                } else {
                                    HomeScreen.setBoolState(routeFlow, true)
                                }
                            }

                            // LOOKS has no gate and no pending tool. It always opens the image
                            // preset list.
                            HomeToolType.LOOKS -> {
                                sheetDirections.navigateToPreset(MediaKind.IMAGE)
                            }

                            // UPSCALE queues its pending tool and then hands an ActionLauncher to
                            // requireBoostThen. That function receives loadingFlag and pendingFlag
                            // along with the deferred action.
                            HomeToolType.UPSCALE -> {
                                toolState.value = PendingToolNavigationData(
                                    HomeToolType.UPSCALE,
                                    screenSource = "home_toolbar"
                                )
                                HomeScreen.requireBoostThen(
                                    homeState,
                                    loadingFlag,
                                    pendingFlag,
                                    ActionLauncher(
                                        homeStore,
                                        homeState,
                                        pickerLauncher,
                                        cropLauncher,
                                        toolState,
                                        selectedItemState,
                                        permissionChecker,
                                        dispatcher,
                                        0
                                    )
                                )
                            }

                            else -> {
                                // Handles ENHANCE, ENHANCE_PRESET and any other tool type. The
                                // clicked type itself becomes the pending tool, with source
                                // "home_toolbar".
                                toolState.value = PendingToolNavigationData(
                                    intent.toolType,
                                    screenSource = "home_toolbar"
                                )
                                HomeScreen.handleHomeAdFlow(
                                    homeStore,
                                    homeState,
                                    pickerLauncher,
                                    cropLauncher,
                                    toolState,
                                    selectedItemState,
                                    permissionChecker,
                                    dispatcher
                                )
                            }
                        }
                    }

                    is OnConfettiDismissed -> {
                        // Dismissing the confetti resets reviewPromptShown and clears the tab
                        // selection on homeStore.
                        homeStore.reviewPromptShown = false
                        homeStore.clearTabSelection()
                    }

                    is OnVisiblePresetThemesChanged -> {
                        // Forget themes that are no longer on screen, then track the newly visible ones
                        for (entry in locale.entries) {
                            val themeId = entry.key
                            if (!intent.presetThemeIds.contains(themeId)) {
                                locale.remove(themeId)
                            }
                        }
                        // Ids from the event are converted to Long to match the map's keys.
                        // putIfAbsent keeps a preset set that is already recorded, so a new theme
                        // starts empty until OnVisibleVideoPresetsChanged fills it. For example,
                        // visible themes [3, 7] with 3 already mapped to {a} give {3: {a}, 7: {}}.
                        for (u in intent.presetThemeIds) {
                            locale.putIfAbsent(u.toLong(), emptySet())
                        }
                        // Called only after both passes have updated the map.
                        expansionState.requestRefresh()
                    }

                    is OnVisibleVideoPresetsChanged -> {
                        // Replaces the whole preset set for one theme, adding the entry if it is
                        // missing. toSet drops duplicate preset ids.
                        locale.put(intent.presetThemeId, intent.presetIds.toSet())
                        expansionState.requestRefresh()
                    }

                    is OnTabClicked -> {
                        // Logs a screen event for the tapped tab. The when covers all four tab
                        // types.
                        when (intent.tab.type) {
                            HomeTabType.HOME -> ComposeUtils.launchIntent(
                                analytics,
                                AbstractEncoder.toRoute("home_screen")
                            )

                            HomeTabType.AI_VIDEO -> ComposeUtils.launchIntent(
                                analytics,
                                AbstractEncoder.toRoute("ai_video_screen")
                            )

                            HomeTabType.AI_IMAGE -> ComposeUtils.launchIntent(
                                analytics,
                                AbstractEncoder.toRoute("ai_image_screen")
                            )

                            HomeTabType.ME -> ComposeUtils.launchIntent(
                                analytics,
                                AbstractEncoder.toRoute("me_screen")
                            )
                        }
                        // The ME tab clears the tab selection only when meTabEnabled is set. Other
                        // tabs never clear it.
                        if (intent.tab.type == HomeTabType.ME && homeStore.meTabEnabled) {
                            homeStore.clearTabSelection()
                        }
                        // The new tab is emitted after the analytics event and the optional
                        // clearing.
                        selectedTabState.emit(null, intent.tab.type)
                    }

                    is OnOpenGenerator -> {
                        // The generator type comes from the current tab. On HOME or ME the handler
                        // returns at once, with no dialog, navigation or logging.
                        val closeButtonContentDescription = when (tabState.value) {
                            HomeTabType.AI_IMAGE -> AiGenerationType.IMAGE
                            HomeTabType.AI_VIDEO -> AiGenerationType.VIDEO
                            else -> null
                        } ?: return
                        // Same free-plan gate as OnPresetClick. Video is always blocked for NONE,
                        // and image is blocked once the free allowance is gone. The dialog
                        // argument is true for the image variant.
                        if (planState.value == PaywallLevel.NONE && (!localBoostStateProvider.isFreeAllowed() || closeButtonContentDescription == AiGenerationType.VIDEO)) {
                            PhotoUiUtils.addDefaultItem(
                                dialogs.navigationChannel as NavDestinationSender,
                                (dialogs.destinationSpec as DestinationSpec).buildUpgradeTierDialogDestination(
                                    closeButtonContentDescription == AiGenerationType.IMAGE
                                )
                            )
                            // Returns before the permission check, so a blocked user never raises
                            // routeFlow.
                            return
                        }
                        // Only video generation needs canStartTransformation. Image generation
                        // always goes through the interstitial.
                        if (closeButtonContentDescription == AiGenerationType.VIDEO && !permissionsManager.canStartTransformation()) {
                            HomeScreen.setBoolState(routeFlow, true)
                        } else {
                            // The generation type travels with homeState inside SwitchedFunction
                            // to the action that runs after the interstitial.
                            HomeScreen.runAfterHomeInterstitial(
                                homeStore,
                                dispatcher,
                                SwitchedFunction(25, homeState, closeButtonContentDescription)
                            )
                        }
                    }

                    is OnEnhanceFilterChanged -> {
                        // The filter is stored first, and then both permission flags are emitted
                        // again from homeStore.photoPermission.
                        homeStore.enhanceFilterState.setFilter(intent.filter)
                        // True only when the photo permission level is NONE. At most one of the
                        // two flags is true. If the level is neither NONE nor PARTIAL, both are
                        // false.
                        homeStore.noZenreVikState.emit(
                            null,
                            homeStore.photoPermission == PhotoPermissionLevel.NONE
                        )
                        homeStore.partialZenreVikState.emit(
                            null,
                            homeStore.photoPermission == PhotoPermissionLevel.PARTIAL
                        )
                    }

                    is OnDelete -> {
                        // An empty item list is ignored, so selection mode is never entered with
                        // nothing selected.
                        if (intent.items.isNotEmpty()) {
                            // The items are copied into a new list before selectionMode is turned
                            // on. Later changes to the event's collection therefore do not reach
                            // selectedSet.
                            selectedSet.value = intent.items.toList()
                            selectionMode.value = true
                        }
                    }

                    is OnExport -> {
                        // Shares the chosen items' result files through the system chooser, with
                        // the host context from ImageUtils as the sharing context.
                        val appContext =
                            ImageUtils.findHostContext(context)
                        // Only each item's resultUri is used. The rest of the item is ignored.
                        val imagePaths = intent.items
                        imagePaths.map {
                            it.resultUri
                        }.let {
                            val shareIntent = LiveValueHolder(appContext)
                            (shareIntent.intent as Intent).type = "image/*"
                            // mapNotNull drops items that yield no content URI. getUriForFile uses
                            // the package name as authority, so the FileProvider declared for that
                            // authority must cover the file's directory, or the call throws.
                            val filesProviderUris =
                                it.mapNotNull {
                                    val file =
                                        uris.uriToFile(
                                            it
                                        )
                                    FileProvider.getUriForFile(
                                        appContext,
                                        appContext.packageName,
                                        file
                                    )
                                }
                            // Every converted URI is attached as a stream. Zero URIs still opens
                            // the chooser with no attachments.
                            for (uri in filesProviderUris) {
                                shareIntent.addStream(uri)
                            }
                            // Any failure to start the chooser is caught and printed, so a failed
                            // share does not end invoke with an exception.
                            try {
                                shareIntent.startChooser()
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }

                    is OnImport -> {
                        // The imported items go to homeStore unchanged. No checks happen here.
                        val images = intent.items
                        homeStore.importContents(images)
                    }

                    else -> {}
                }
            }

            is HomeEvent -> {
                // Events from the home body. The when has no else, so every listed subtype is
                // matched explicitly.
                when (intent) {
                    is OnGalleryClick -> {
                        // True when the current enhance filter shows videos. This picks the
                        // upscale path over the photo enhance path.
                        val enabled = stateFlow.stateFlow.value == EnhanceFilter.VIDEOS
                        // The permission level is read live from homeStore.context on every click,
                        // not from homeStore.photoPermission.
                        when (ImageUtils.getImagePermissionLevel(homeStore.context)) {
                            PhotoPermissionLevel.PARTIAL -> {
                                // Partial photo access gets the same limitGate response as
                                // OnLimitReached, whichever filter is active.
                                limitGate.onLimitReached()
                            }

                            else -> {
                                if (enabled) {
                                    // For videos, requireBoostThen gets an ActionLauncher and no
                                    // pending tool is written here.
                                    HomeScreen.requireBoostThen(
                                        homeState,
                                        loadingFlag,
                                        pendingFlag,
                                        ActionLauncher(
                                            toolState,
                                            homeStore,
                                            homeState,
                                            pickerLauncher,
                                            cropLauncher,
                                            selectedItemState,
                                            permissionChecker,
                                            dispatcher
                                        )
                                    )
                                } else {
                                    // For photos, ENHANCE is queued with source "home_gallery"
                                    // before the interstitial, whose action receives toolState.
                                    toolState.value = PendingToolNavigationData(
                                        HomeToolType.ENHANCE,
                                        screenSource = "home_gallery"
                                    )
                                    // This ActionLauncher gets mode 2. The toolbar UPSCALE path
                                    // uses 0.
                                    HomeScreen.runAfterHomeInterstitial(
                                        homeStore,
                                        dispatcher,
                                        ActionLauncher(
                                            homeStore,
                                            homeState,
                                            pickerLauncher,
                                            cropLauncher,
                                            toolState,
                                            selectedItemState,
                                            permissionChecker,
                                            dispatcher,
                                            2
                                        )
                                    )
                                }
                            }
                        }
                    }

                    is OnOpenSettings -> ImageUtils.openAppSettings(context, null)
                    is OnFilterSelected -> {
                        // The CTA label follows the active filter: "Upscale" for videos, "Enhance"
                        // otherwise. It is used both as the logged feature type and in
                        // CommonUtils.
                        val ctaActionLabel =
                            if (stateFlow.stateFlow.value == EnhanceFilter.VIDEOS) "Upscale" else "Enhance"
                        ctaActionLabel.let {
                            // Fixed "Enhance" section context. item_name is always empty on this
                            // path.
                            val pairs =
                                arrayOf(
                                    "section_name" to "Enhance",
                                    "section_position" to 0,
                                    "feature_type" to ctaActionLabel,
                                    "item_name" to "",
                                    "item_position" to 0,
                                    "total_items" to 0,
                                    "origin" to "Home"
                                )
                            ComposeUtils.launchIntent(
                                analytics,
                                AbstractEncoder.toRouteWithPairs("view_item", *pairs)
                            )
                        }
                        // Mirrors the logged values into CommonUtils, as the other view_item paths
                        // do.
                        CommonUtils.sectionName = "Enhance"
                        CommonUtils.sectionPosition = 0
                        CommonUtils.featureType = ctaActionLabel
                        CommonUtils.itemName = ""
                        CommonUtils.itemPosition = 0
                        CommonUtils.totalItems = 0
                        CommonUtils.origin = "Home"
                        // Read again from stateFlow rather than reusing ctaActionLabel, so the
                        // value could differ if the filter changed in between.
                        if (stateFlow.stateFlow.value == EnhanceFilter.VIDEOS) {
                            // Video length in whole seconds, 0 when unknown
                            val videoDurationMs =
                                if (intent.item is TrimFilter) (((intent.item as TrimFilter).durationMs) / 1000).toInt() else 0
                            // The duration is truncated by integer division. For example, 90,500
                            // ms gives 90 seconds and 999 ms gives 0. OffsetCalculator receives
                            // the item, that duration, homeStore and dispatcher, and runs once
                            // requireBoostThen lets it.
                            HomeScreen.requireBoostThen(
                                homeState,
                                loadingFlag,
                                pendingFlag,
                                OffsetCalculator(
                                    homeState,
                                    intent.item,
                                    videoDurationMs,
                                    homeStore,
                                    dispatcher
                                )
                            )
                        } else {
                            // Photos open the media directly after the interstitial with mode 0.
                            // No credit step is involved.
                            HomeScreen.runAfterHomeInterstitial(
                                homeStore,
                                dispatcher,
                                OpenMediaAction(homeState, intent.item, 0)
                            )
                        }
                    }

                    is OnUrlClick -> {
                        // The URL goes unchanged to the media picker's urlHandler.
                        sheetLauncher.urlHandler.handle(intent.url)
                    }
                }
            }

            is SelectionEvent -> {
                // Events from the content list. OnNavigateToPresets uses enum valueOf on its type
                // string, which throws IllegalArgumentException unless the string exactly matches
                // a MediaKind constant name. OnClickContent runs an ActionRunner after the
                // interstitial, with coroutineScope and the value 10.
                when (intent) {
                    is OnNavigateToPresets -> sheetDirections.navigateToPreset(
                        MediaKind.valueOf(
                            intent.type
                        )
                    )

                    is OnClickContent -> HomeScreen.runAfterHomeInterstitial(
                        homeStore,
                        dispatcher,
                        ActionRunner(intent, coroutineScope, homeState, homeStore, 10)
                    )

                    is OnRetryGeneration -> {
                        // Despite their names, the first local holds the item's service type and
                        // the second holds its local transformation id. A null id means nothing is
                        // retried.
                        val ongoingTransformationId = intent.item.serviceType
                        val result = intent.item.localTransformationId
                        // Video upscale retries start only when no upscale transformation is
                        // active. With 0 active the action launches; with 1 or more, loadingFlag
                        // is raised instead.
                        if (ongoingTransformationId == ServiceType.VIDEO_UPSCALE) {
                            if (result != null) {
                                if (purchaseOpener.countActiveTransformations() < 1) {
                                    // Launched in purchaseOpener's own scope, so the work does not
                                    // depend on the lifetime of this handler.
                                    CoroutineLauncher.launch(purchaseOpener.scope, null, null, VideoUpscaleStartAction(purchaseOpener, result, null, 1), 3)
                                } else {
                                    loadingFlag.value = true
                                }
                            }
                        } else if (result != null) {
                            // Any other service type is retried through the AI image
                            // transformation manager, using its context and coroutine scope.
                            val aiImageTransformationManager =
                                homeState.aiImageTransformationManager
                            // RetryTransformation gets the manager's context and the non-null
                            // local id before it is launched.
                            RetryTransformation(aiImageTransformationManager.context, result).let { CoroutineLauncher.launch(aiImageTransformationManager.coroutineScope, null, null, it, 3) }
                        }
                    }

                    is SetSelectionMode -> flagState.value = intent.enabled

                    else -> {}
                }
            }

            else -> {}
        }
    }

}
