/*
 * Turns enhance-screen callbacks into state changes and navigation: as a (Callback) -> Unit it is
 * invoked once per intent and dispatches first on the intent's type, then on the event or option.
 * It shares state with its caller through the X_2 holders, writing activeSheet, adRemovalsEnabled
 * and the two dialog flags while reading isPremium, and through the tool selection on
 * pendingState. A save runs its checks in a fixed order: plus-tool gate, then first-save dialog,
 * then ad dialog, then onFinished.
 */
package app.bottombar

import W.X_2
import com.google.android.gms.internal.ads.Sh_2
import dialogs.DialogHost
import app.bitmaps.EnhanceViewModel
import intents.Callback
import metrics.AnalyticsEvent
import navargs.ArgType
import app.navigation4.NavDestinationSender
import navigator.NavigatorHolder
import params.AnalyticsParams
import routing.NavigationUtils
import app.gallery.SaveViewModel
import app.tools.BeautifyTools
import app.tools.BokehTools
import app.tools.EditTools
import app.tools.FaceEnhanceTools
import sheets.ToolSheet
import app.editor.enhance.BeautifyOption
import app.editor.enhance.BokehOption
import app.editor.enhance.BrightenOption
import app.editor.enhance.ColorizeOption
import app.editor.enhance.ContrastOption
import app.editor.enhance.CropOption
import app.editor.enhance.EditOption
import tools.FaceEnhanceOption
import app.editor.enhance.FiltersOption
import tools.OptionSelected
import app.tools.Tool
import app.editor.enhance.ToolOption
import tracking.AnalyticsLogger
import util.AppUtils

/**
 * Handles the enhance screen's intents: bottom bar events ([FilterEvent]) and
 * tool selections ([OptionSelected]). Other intents are ignored.
 */
class EnhanceIntentHandler(
        val onClose: () -> Unit,
        val pendingState: EnhanceViewModel,
        val initialSheet: ToolSheet,
        val navigator: NavigatorHolder,
        val saveViewModel: SaveViewModel,
        val onFinished: () -> Unit,
        val analytics: DialogHost,
        val activeSheet: X_2<Any?>,
        val adRemovalsEnabled: X_2<Any?>,
        val isPremium: X_2<Any?>,
        val firstSaveDialogVisible: X_2<Any?>,
        val adDialogVisible: X_2<Any?>,
) : (Callback) -> Unit {

    /**
     * The selection is read once before dispatch; a callback that is neither a FilterEvent nor an
     * OptionSelected passes through both branches and changes nothing.
     */
    override fun invoke(intent: Callback) {
        val selection = pendingState.toolSelection
        if (intent is FilterEvent) {
            val event: FilterEvent = intent
            when (event) {
                CloseClick -> {
                    onClose()
                }
                ComparisonTooltipDismiss -> {
                    pendingState.comparisonTooltipPreferences.preference.set()
                }
                ColorizeTryFreeDismiss -> {
                    pendingState.colorizeTryFreePreferences.preference.set()
                }
                CancelRetryAction -> {
                    onClose()
                }
                ShowToolsSheet -> {
                    // Remember the current tool states before the sheet opens
                    selection.enabledToolsSnapshot = (selection.enabledTools as LinkedHashMap<Tool, Boolean>).toMap()
                    // toMap() copies the map, so later edits to enabledTools while the sheet is
                    // open don't alter the snapshot; taking it before the sheet is assigned means
                    // it holds the states from before the sheet opened.
                    activeSheet.value = initialSheet
                }
                EnableAdRemovals -> {
                    adRemovalsEnabled.value = true
                }
                SaveClick -> {
                    // The plus-tool gate applies only to users who aren't premium; isPremium must
                    // hold a Boolean here, since the cast fails on null or any other type.
                    if (!(isPremium.value as Boolean)) {
                        val enabledTools = selection.enabledTools as LinkedHashMap<Tool, Boolean>
                        if (enabledTools.isNotEmpty()) {
                            // Tools are checked in map order and the first enabled one with
                            // requiresPlus wins: with the first tool off and the second on and
                            // requiring plus, "enhance_plus" is passed to d and the save stops.
                            for ((tool, enabled) in enabledTools) {
                                // An enabled plus tool needs the upgrade before saving
                                if (enabled && tool.requiresPlus) {
                                    (navigator.current as Sh_2).d("enhance_plus", null, false)
                                    // Returning here skips the first-save, ad and finish branches
                                    // below, so a gated save never completes.
                                    return
                                }
                            }
                        }
                    }
                    // The first-save dialog shows only when the stored count is zero, and a
                    // missing SAVE_COUNT_KEY reads as 0; the premium check here uses
                    // premiumHandler rather than isPremium.value.
                    if (saveViewModel.saveCountPreferences.prefs.getInt("SAVE_COUNT_KEY", 0) == 0 &&
                            !saveViewModel.premiumHandler.isPremium() &&
                            saveViewModel.firstSaveConfig.enabled.value as Boolean) {
                        firstSaveDialogVisible.value = true
                        (navigator.current as Sh_2).d("first_save", null, false)
                    } else if (!(isPremium.value as Boolean) && saveViewModel.adEnabled) {
                        adDialogVisible.value = true
                    } else {
                        onFinished()
                    }
                }
            }
        } else if (intent is OptionSelected) {
            // The branches are tried in order, so the four named options are matched before the is
            // ToolOption test, and any option that matches none of them falls through to
            // onToolClick.
            val option = intent.option
            when (option) {
                BeautifyOption -> {
                    activeSheet.value = BeautifyTools
                }
                BokehOption -> {
                    // The sheet only opens while the tool hasn't been applied
                    if (!(selection.appliedTools as LinkedHashSet<*>).contains(BokehOption)) {
                        activeSheet.value = BokehTools
                    }
                }
                FaceEnhanceOption -> {
                    activeSheet.value = FaceEnhanceTools
                }
                EditOption -> {
                    AnalyticsLogger.log(analytics, AnalyticsEvent.of("edit_click", "location" to "enhance_tools"))
                    activeSheet.value = EditTools
                }
                is ToolOption -> {
                    val toolOption: ToolOption = option
                    when (toolOption) {
                        BrightenOption -> {
                            val sh = navigator.current as Sh_2
                            val uri = pendingState.currentUri()
                            // The route joins the destination name with the current URI encoded by
                            // the ArgType held in sh.l; Contrast below does the same with sh.m.
                            val route = AppUtils.buildRoute("BrightenDestination", AnalyticsParams.encode(sh.l as ArgType, uri))
                            NavigationUtils.navigate(sh.i as NavDestinationSender, route)
                        }
                        ColorizeOption -> {
                            AnalyticsLogger.log(
                                    analytics,
                                    AnalyticsEvent.of(
                                            if (isPremium.value as Boolean) "colorize_premium_click" else "colorize_click",
                                            "location" to "enhance_tools",
                                    ),
                            )
                            // This gate uses pendingState.premiumStatus, not isPremium.value: a
                            // user who is neither premium nor has the trial preference set goes to
                            // "colorize" via d, anyone else to ColorizeDialogDestination.
                            if (!pendingState.premiumStatus.isPremium() && !pendingState.colorizeTrial.preference.isSet()) {
                                (navigator.current as Sh_2).d("colorize", null, false)
                            } else {
                                NavigationUtils.navigate((navigator.current as Sh_2).i as NavDestinationSender, "ColorizeDialogDestination")
                            }
                        }
                        ContrastOption -> {
                            val sh = navigator.current as Sh_2
                            val uri = pendingState.currentUri()
                            val route = AppUtils.buildRoute("ContrastDestination", AnalyticsParams.encode(sh.m as ArgType, uri))
                            NavigationUtils.navigate(sh.i as NavDestinationSender, route)
                        }
                        CropOption -> {
                            val sh = navigator.current as Sh_2
                            val before = pendingState.originalUri
                            // Without a result the crop starts from the original image
                            val after = pendingState.resultUri ?: before
                            val argType = sh.n as ArgType
                            // Both URIs are encoded with the one ArgType from sh.n, before first;
                            // if resultUri is null, both arguments encode originalUri.
                            val route = AppUtils.buildRoute(
                                    "CropDestination",
                                    AnalyticsParams.encode(argType, before),
                                    AnalyticsParams.encode(argType, after),
                            )
                            NavigationUtils.navigate(sh.i as NavDestinationSender, route)
                        }
                        FiltersOption -> {
                            (navigator.current as Sh_2).c(pendingState.currentUri())
                        }
                    }
                }
                else -> {
                    pendingState.onToolClick(option)
                }
            }
        }
    }
}
