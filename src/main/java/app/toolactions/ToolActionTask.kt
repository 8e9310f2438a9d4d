/*
 * Bundles many unrelated UI and data actions into one zero-argument callback. Each instance holds
 * three untyped values and an integer kind, and invoke casts the values to the types that kind
 * expects before running that branch. Kinds 0 through 12 have their own branches, and any other
 * kind falls to the last branch, which builds and returns a state object. Most branches return
 * Unit, while kinds 3, 7, 8 and the last return a computed value. Callers must pair each kind with
 * values of the matching types, because a mismatch fails with a ClassCastException only when
 * invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.toolactions

import app.dispatch.i1_2
import app.dispatch.m0_2
import app.beforeafter.ActionRunner
import app.wrapper.PurchaseDirections as PurchaseNavigator
import adplacement.AdPlacement
import ads2.AdManager
import ads2.AdType
import app.ads.AdLoadState
import android.app.Activity
import android.content.Intent
import appnavigation.AppNavigator
import app.util.AppUtils
import arguments.ArgumentUtils
import app.billing.j0_2
import app.boost.BoostViewModel
import boostcost.BoostCostHolder
import callbacks.CompletionCallback
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import app.ai.packwaiting.ScreenDestination
import app.enhance.ui.ScreenDestinationRenderer
import dialogs.DismissHandle
import flags.FlagSpec
import app.bitmap3.ImageSaveViewModel
import ads.InterstitialAdManager
import java.util.NoSuchElementException
import navhelper.NavigationHelper
import pendingintent.PendingIntentHolder
import premium2.PremiumStatus
import ui.model.PresetThemeUiModel
import ui.model.PresetType
import app.analytics.ProcessingViewModel
import querybuilder.QueryBuilder
import runner.ViewModelRunner
import screenactions.ScreenAction
import app.navigation.DestinationSpec
import app.gesture.z2_2
import app.camera.FlagDispatcher
import app.camera.TaskSuspendLambda
import app.compose.route.OnThemeClick
import x2.l0_2
import x2.r1_2
import x2.r2_2

// Shared callback; [kind] selects which action runs with the three captured values.
class ToolActionTask(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Any? {
    /**
     * The branch is chosen afresh on each call and nothing is cached between calls, so every
     * invoke reads the captured objects' current state.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val screenDestination = first as ScreenDestination
                val imageSaveViewModel = second as ImageSaveViewModel
                (third as i1_2).value = false
                // The event name is built from the title at call time, so a title "portrait"
                // yields "save_portrait_high_quality".
                screenDestination.trackEvent("save_${imageSaveViewModel.title}_high_quality")
                Unit
            }
            1 -> {
                val interstitialAdManager = first as InterstitialAdManager
                val activity = second as Activity
                val adUnitId = third as String
                val placement = AdPlacement.BEFORE_DYNAMIC_TOOL_TRANSFORMATION
                val ad = interstitialAdManager.interstitialAd
                // The ad is shown only if one is already loaded; with no ad this kind does nothing
                // and leaves the load state unchanged.
                if (ad != null) {
                    // Callbacks are attached before show so that events raised while the ad is
                    // displayed are tied to this activity, ad unit and placement.
                    interstitialAdManager.attachCallbacks(ad, activity, adUnitId, placement)
                    ad.show(activity)
                    // The load state is moved to SHOWN only after show has been called.
                    interstitialAdManager.loadState.n(null, AdLoadState.SHOWN)
                }
                Unit
            }
            2 -> {
                val gestureState = first as t1.h_2
                val gestureRegion = second as z2_2
                val key = third as t1.c_2
                val mutableVector = gestureState.t
                // Resume the pending requests, newest first, while their bounds are already in view.
                while (true) {
                    val requests = mutableVector.a
                    var lastIndex = requests.c
                    // An empty vector ends the loop, so with no pending requests only the steps
                    // after the loop run.
                    if (lastIndex == 0) {
                        break
                    }
                    if (lastIndex == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    lastIndex--
                    val bounds = (requests.a[lastIndex] as t1.f_2).a.invoke() as u3.c_2?
                    val resumed: Boolean
                    // A request whose bounds function returns null counts as resumed at once.
                    if (bounds == null) {
                        resumed = true
                    } else {
                        resumed = t1.Q0(gestureState, bounds, 0L, 0L, 3)
                    }
                    // The first request that is not resumed stops the loop, and it and every older
                    // request stay pending.
                    if (!resumed) {
                        break
                    }
                    // The entry at index c - 1 is taken and its b continuation is resumed with
                    // Unit, so each pass handles the newest remaining request.
                    val mutableVector2 = mutableVector.a
                    (mutableVector2.k(mutableVector2.c - 1) as t1.f_2).b.resumeWith(Result.success(Unit))
                }
                // When the u flag is set, it is cleared only after the s function yields a
                // non-null value that Q0 accepts.
                if (gestureState.u) {
                    val gestureItem = gestureState.s.invoke() as u3.c_2?
                    if (gestureItem != null && t1.Q0(gestureState, gestureItem, 0L, 0L, 3)) {
                        gestureState.u = false
                    }
                }
                // The result of P0 for this key is stored on the region's e field on every call,
                // whether or not the loop resumed anything.
                gestureRegion.e = t1.P0(gestureState, key, 0L)
                Unit
            }
            3 -> {
                val mediaRouteState = first as a3.q1_2
                // Subtracts the second and third h() values from the first and clamps the result
                // at zero. For example, 10 - 4 - 9 gives -3, which is returned as 0.
                val i = mediaRouteState.h() - (second as a3.q1_2).h() - (third as a3.q1_2).h()
                (if (i >= 0) i else 0)
            }
            4 -> {
                val function1 = first as (OnThemeClick) -> Unit
                // Builds the click event from the theme's id and the given preset type, then
                // passes it to the captured handler.
                function1(OnThemeClick((second as PresetThemeUiModel).id, third as PresetType))
                Unit
            }
            5 -> {
                val pendingIntentHolder = first as PendingIntentHolder
                val activity = second as Activity
                val completionCallback = third as CompletionCallback
                val pendingIntentWrapper = pendingIntentHolder.info
                // With no info the callback runs at once; otherwise it runs when the task
                // completes.
                if (pendingIntentWrapper != null) {
                    val pendingIntentState = pendingIntentHolder.manager.value as mh.d_2
                    val dialogInfo = pendingIntentWrapper as mh.c_2
                    val task: Task<Void?>
                    // When the info's b flag is true, an already-finished task is used and no
                    // activity is started.
                    if (dialogInfo.b) {
                        task = Tasks.forResult<Void?>(null)
                    } else {
                        // Otherwise the Play Core dialog wrapper activity is launched with the
                        // confirmation intent and the current system UI flags. The returned task
                        // completes only once a result is set on the completion source handed to
                        // the result receiver.
                        val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                        intent.putExtra("confirmation_intent", dialogInfo.a)
                        intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                        val taskCompletionSource = TaskCompletionSource<Void?>()
                        intent.putExtra("result_receiver", j0_2(pendingIntentState.b, taskCompletionSource))
                        activity.startActivity(intent)
                        task = taskCompletionSource.task
                    }
                    task.addOnCompleteListener(ActionRunner(completionCallback, 10))
                } else {
                    completionCallback.invoke()
                }
                // The info is cleared on both paths, so a second invoke takes the direct-callback
                // branch unless the info is set again.
                pendingIntentHolder.info = null
                Unit
            }
            6 -> {
                val processingViewModel = first as ProcessingViewModel
                val screenDestination = second as ScreenDestination
                val compressViewModel = third as DismissHandle
                // Logs the click with button unlock_pro, opens the purchase flow with source
                // add_boost, then dismisses.
                AppUtils.logEvent(processingViewModel, QueryBuilder.build("boosts_ad_offer_click", "button" to "unlock_pro"))
                (screenDestination.secondary as PurchaseNavigator).open("add_boost")
                compressViewModel.dismiss()
                Unit
            }
            7 -> {
                val optionsHolder = first as x2.q1_2
                val coroutineScope = second as oq.z_2
                val optionsHolder2 = third as x2.q1_2
                // The coroutine launch happens only if the check with r1_2.Expanded returns true,
                // and the branch returns true either way.
                val b = optionsHolder.d.d.invoke(r1_2.Expanded) as Boolean
                if (b) {
                    oq.b0_2.w(coroutineScope, null, null, l0_2(optionsHolder2, null, 6), 3)
                }
                true
            }
            8 -> {
                val databaseLock = first as e6.e_2
                val objectHolder = second as v8.c_2
                val str = third as String
                // The b flag is set around the e6.e_2.a call and reset in finally. Re-entering
                // this branch during that call therefore throws instead of recursing, and an
                // exception inside the call still clears the flag.
                if (databaseLock.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val database = (objectHolder.b as ib.b_2).open(str)
                // When the lock's a flag is false, the opened database goes through e6.e_2.a.
                // Otherwise it is configured here: synchronous is set to NORMAL under write-ahead
                // logging and to FULL for any other mode, and the database is then passed to d.
                if (!databaseLock.a) {
                    try {
                        databaseLock.b = true
                        e6.e_2.a(databaseLock, database)
                    } finally {
                        databaseLock.b = false
                    }
                } else {
                    e6.e_2.f(database)
                    if ((databaseLock.c as xa.b_2).g == xa.r_2.WRITE_AHEAD_LOGGING) {
                        xa.t_2.y(database, "PRAGMA synchronous = NORMAL")
                    } else {
                        xa.t_2.y(database, "PRAGMA synchronous = FULL")
                    }
                    (databaseLock.d as k7.e_2).d(database)
                }
                database
            }
            9 -> {
                val screenDestination = first as ScreenDestination
                val boostViewModel = second as BoostCostHolder
                val loginViewModel = third as DismissHandle
                // Premium users skip navigation and only dismiss.
                if (!(screenDestination.secondary as PremiumStatus).isPremium()) {
                    val requestedCost = ArgumentUtils.getInt(boostViewModel, "REQUEST_BOOST_COST")
                    // A missing REQUEST_BOOST_COST counts as 0, so navigation to the purchase
                    // route happens only when the argument is exactly 1.
                    if ((requestedCost ?: 0) == 1) {
                        val purchaseNavigator = screenDestination.primary as PurchaseNavigator
                        NavigationHelper.navigate(purchaseNavigator.host as AppNavigator, (purchaseNavigator.spec as DestinationSpec).route())
                    }
                }
                // Dismissal happens on every path through this branch.
                loginViewModel.dismiss()
                Unit
            }
            10 -> {
                val presetViewModel = first as r2_2
                val destinationRenderer = second as oq.z_2
                val composeRenderer = third as i1_2
                // The launch and the reset to false happen only when b() returns true; otherwise
                // nothing changes.
                if (presetViewModel.b()) {
                    oq.b0_2.w(destinationRenderer, null, null, TaskSuspendLambda(26, presetViewModel, null), 3)
                    composeRenderer.value = false
                }
                Unit
            }
            11 -> {
                (first as ViewModelRunner).runWith(second as FlagDispatcher, third as FlagSpec, 0)
                Unit
            }
            12 -> {
                val boostViewModel = first as BoostViewModel
                val adManager = second as AdManager
                val screenDestinationRenderer = third as ScreenDestinationRenderer
                // Requests a rewarded ad for recharging boosts. rechargeBoosts is passed between
                // two ScreenAction values built from the same renderer with codes 0 and 1.
                adManager.showAd(
                    AdType.REWARDED,
                    AdPlacement.RECHARGE_BOOSTS,
                    ScreenAction(screenDestinationRenderer, 0),
                    boostViewModel::rechargeBoosts,
                    ScreenAction(screenDestinationRenderer, 1)
                )
                Unit
            }
            else -> {
                // Any kind not matched above lands here, so an unexpected kind makes these casts
                // fail unless its values happen to have these types.
                val bitmapViewModel = first as m0_2
                val toolSelectionOverlayState = second as z1.o_2
                val screenDestinationArgs = third as z1.a_2

                val currentState = bitmapViewModel.value as z1.e_2
                // The shape spec comes from the overlay state's current IntRange together with the
                // current state, and both feed the returned pager state.
                val shapeSpec = b2.p1_2(toolSelectionOverlayState.e.f.value as IntRange, currentState)
                val pagerState = z1.f_2(toolSelectionOverlayState, currentState, screenDestinationArgs, shapeSpec)
                pagerState
            }
        }
    }

    /**
     * Fixes kind 1, the interstitial-ad branch, so the three values must be the ad manager, the
     * activity and the ad unit id.
     */
    constructor(fetchBoostCount: InterstitialAdManager, activity: Activity, adUnitId: String) : this(fetchBoostCount, activity, adUnitId, 1)
}
