/*
 * Turns values from several flows into side effects, with the integer kind deciding how each value
 * and the untyped fields are read. A caller builds one instance per flow, through the constructor
 * that fixes kind 3 or the general one, and passes it to collect. Each emitted value then goes
 * through emit, which casts the fields to the types its branch expects and either updates the
 * shared MutableState or hands off to ad, selection, tracking or navigation calls.
 */
package app.analytics

import W.d0_2
import W.e0_2
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import app.ads.AdLauncher
import ads.AdPresenter
import app.callback.TrackingCallback
import app.colorize.ColorizeApplied
import app.colorize.ColorizeFailed
import app.colorize.ColorizeResult
import app.ads3.EnhanceViewModel
import app.enhance.event.EnhanceEvent
import app.enhance.event.LoadingReset
import app.enhance.event.LoadingStarted
import app.enhance.event.PrimaryAdRequested
import app.enhance.event.SecondaryAdRequested
import app.events.Events
import app.gallery.GalleryViewModel
import app.loading.LoadingState
import app.loading.LoadingStatus
import app.message.Notifier
import app.picker.PickerConfig
import app.picker.PickerResult
import app.progress.ProgressCleared
import app.progress.ProgressEvent
import app.progress.ProgressStarted
import app.report.TrackingExtensions
import app.result.ResultDelivery
import app.system.ContextUtils
import app.tracking.Tracker
import com.google.android.gms.internal.measurement.u1_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import o3.C_2

// One collector class serves several flows; kind selects which one this instance handles.
class ActionReducer : FlowCollector<Any?> {
    /**
     * Chooses the branch in emit: 0 confirmed selection, 1 progress events, 2 and any value
     * outside 0 to 3 enhance events, 3 colorize results. It must match how the fields were filled,
     * since every branch casts them and a mismatch throws ClassCastException.
     */
    val kind: Int
    /**
     * The untyped fields hold different objects per kind; for example source is a PickerConfig for
     * kind 0, an Animatable for kind 1, a Tracker for kind 3 and an AdLauncher for the fallback
     * kind, while kind 2 never reads it.
     */
    val source: Any?
    val handler: Any?
    val target: Any?
    val owner: Any?
    val state: MutableState<Any?>

    constructor(
        tracker: Tracker,
        notifier: Notifier,
        navController: C_2,
        resultDelivery: ResultDelivery,
        state: MutableState<Any?>,
    ) {
        kind = 3
        source = tracker
        handler = notifier
        target = navController
        owner = resultDelivery
        this.state = state
    }

    /**
     * Here owner comes before target, unlike the field order, so EnhanceLaunchCoroutine's call
     * puts the view model in owner and the navigation object in target.
     */
    constructor(source: Any?, handler: Any?, owner: Any?, target: Any?, state: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.source = source
        this.handler = handler
        this.owner = owner
        this.target = target
        this.state = state
    }

    /**
     * Stopping the Animatable cancels any running animation before ProgressStarted snaps it to 0
     * and passes the value on with true; ProgressCleared passes a fixed 300 with false. These
     * Animatable calls suspend, so this must run in the collector's coroutine.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun handleProgress(event: ProgressEvent) {
        when (event) {
            is ProgressStarted -> {
                (source as Animatable<Float, *>).stop()
                (source as Animatable<Float, *>).snapTo(0.0f)
                (owner as e0_2).g(event.target)
                (target as d0_2).g(event.value)
                state.value = true
                (handler as (Int, Boolean) -> Job).invoke(event.value, true)
            }
            ProgressCleared -> {
                (source as Animatable<Float, *>).stop()
                (handler as (Int, Boolean) -> Job).invoke(300, false)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only true finishes the selection; false is ignored and a non-Boolean value
                // throws.
                if (value as Boolean) {
                    AdLauncher.finishSelection(
                        source as PickerConfig,
                        handler as PickerResult,
                        owner as GalleryViewModel,
                        target as C_2,
                        state,
                    )
                }
            }
            1 -> handleProgress(value as ProgressEvent)
            // Shows ads directly through AdPresenter with the activity found from the context;
            // here target is the Tracker and owner the Context, the reverse of the fallback
            // branch.
            2 -> {
                val event = value as EnhanceEvent
                val tracker = target as Tracker
                val viewModel = handler as EnhanceViewModel
                val context = owner as Context
                when (event) {
                    PrimaryAdRequested -> {
                        val activity = ContextUtils.findActivity(context)
                        AdPresenter.show(viewModel.primaryAd, activity, TrackingCallback(tracker, 2), "enhance_screen", 4)
                    }
                    SecondaryAdRequested -> {
                        val activity = ContextUtils.findActivity(context)
                        AdPresenter.show(viewModel.secondaryAd, activity, TrackingCallback(tracker, 2), "enhance_screen", 4)
                    }
                    is LoadingStarted -> {
                        state.value = LoadingState(LoadingStatus.LOADING, System.currentTimeMillis(), event.progress)
                    }
                    LoadingReset -> {
                        // Requires state to already hold a LoadingState, otherwise the cast
                        // throws; the new value is derived from the old one.
                        state.value = u1_2.z(state.value as LoadingState)
                    }
                }
            }
            3 -> {
                val result = value as ColorizeResult
                // Every result is stored first; only ColorizeFailed and ColorizeApplied add a
                // tracking event, an error or delivery call, and a call to n.
                state.value = result
                val tracker = source as Tracker
                val navController = target as C_2
                if (result == ColorizeFailed) {
                    TrackingExtensions.send(tracker, Events.named("colorize_failed_applying"))
                    (handler as Notifier).showError(2131951809)
                    navController.n()
                } else if (result is ColorizeApplied) {
                    TrackingExtensions.send(tracker, Events.named("colorize_applied"))
                    (owner as ResultDelivery).deliver(null, result.uri)
                    navController.n()
                }
            }
            else -> {
                // Any kind outside 0 to 3 lands here: ad requests go to AdLauncher.showAd with the
                // matching ad, and loading events update state as in kind 2.
                val event = value as EnhanceEvent
                val context = target as Context
                val tracker = owner as Tracker
                val viewModel = handler as EnhanceViewModel
                val launcher = source as AdLauncher
                when (event) {
                    PrimaryAdRequested -> AdLauncher.showAd(launcher, viewModel, tracker, context, viewModel.primaryAd)
                    SecondaryAdRequested -> AdLauncher.showAd(launcher, viewModel, tracker, context, viewModel.secondaryAd)
                    is LoadingStarted -> {
                        state.value = LoadingState(LoadingStatus.LOADING, System.currentTimeMillis(), event.progress)
                    }
                    LoadingReset -> {
                        state.value = u1_2.z(state.value as LoadingState)
                    }
                }
            }
        }
    }
}
