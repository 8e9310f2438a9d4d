/*
 * Packs many small deferred actions into one Runnable class. The constructor stores an untyped
 * target and an integer kind, and run switches on the kind, casts the target to the type that case
 * expects and performs one action on it. Each kind must be paired with a target of the matching
 * type, or the cast throws ClassCastException when run executes, not when the object is built.
 * Several cases take the target's lock or monitor before touching its fields, so they coordinate
 * with other code that uses the same lock. Any kind not listed, including values above 28, falls
 * into the last branch, which treats the target as a SettlingTracker.
 */
package app.ads.vungle

import actions.Action
import android.content.Context
import android.content.SharedPreferences
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import audio.NoisyAudioManager
import bandwidth.NetworkTypeListener
import camera.ResultHolder
import capture.CaptureCallback
import capture.CaptureQueue
import capture.CaptureSession
import com.appsflyer.AFLogger
import com.appsflyer.api.AFActivityLifecycleCallbacksImpl
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.timepicker.e_2
import com.google.firebase.messaging.h0_2
import com.vungle.ads.internal.load.c_2
import com.vungle.ads.internal.o_2
import events.EventBatch
import focus.FocusState
import imaging.PictureTaker
import insets.KeyboardImpl
import jobs.Job
import keyboard.KeyboardControllerCompat
import loaders.Loader
import logging.Logger
import metering.FocusEvent
import playback.NetworkTypeListenerHolder
import playback.PlaybackUtil
import power.WakeLockHolder
import power.WakeTask
import prefs.PreferencesQueue
import receivers.NoisyAudioReceiver
import rendering.Renderer
import screens.DeferredRunner
import screens.DrawReporter
import sessions.SessionTask
import sheets.SettlingTracker
import text.Strings
import textinput.TextInputCommand
import textinput.TextInputService
import threads.Threads
import values.LazyValue
import java.util.ArrayDeque
import java.util.Locale

class DispatchRunnable(val target: Any?, val kind: Int) : Runnable {

    /**
     * Resets focus at most once. Under state.lock it publishes FocusEvent(0) through focusData and
     * then sets isReset, so later runs do nothing until isReset is cleared again.
     */
    private fun resetTapToFocus() {
        val state = target as FocusState
        synchronized(state.lock) {
            if (!state.isReset) {
                Logger.debug("CameraController", "Tap-to-focus reset.")
                (state.focusData as androidx.lifecycle.h0_2<FocusEvent>).i(FocusEvent(0))
                state.isReset = true
            }
        }
    }

    override fun run() {
        when (kind) {
            0 -> {
                val executor = target as GlExecutor
                // Completes the completer with null and then clears the field, so a second run of
                // this kind finds null and does nothing.
                val completer = executor.completer
                if (completer != null) {
                    completer.set(null)
                    executor.completer = null
                }
            }
            // A null target is allowed here, because the ?. call skips cancel.
            1 -> (target as Job?)?.cancel(null)
            2 -> Fragment.a(target as Fragment)
            3 -> {
                val owner = target as ProcessLifecycleOwner
                // ON_PAUSE is sent only when b is 0, and c is then set true. ON_STOP needs a to be
                // 0 and c to be true. So when a and b are both 0, one run sends both events in
                // that order and sets d.
                val registry = owner.f
                if (owner.b == 0) {
                    owner.c = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
            }
            4 -> {
                val shim = target as Runnable
                // The priority change applies to the calling thread and is not undone after the
                // wrapped runnable returns.
                Process.setThreadPriority(-3)
                shim.run()
            }
            5 -> {
                val orchestrator = target as CaptureQueue
                // Under the queue lock, the active request is cleared first. At most one pending
                // request is then taken. pendingRequest is nulled before process is called, so
                // process never sees the request it was given still marked as pending.
                synchronized(orchestrator.lock) {
                    orchestrator.activeRequest = null
                    val pending = orchestrator.pendingRequest
                    if (pending != null) {
                        orchestrator.pendingRequest = null
                        orchestrator.process(pending)
                    }
                }
            }
            6 -> (target as CaptureSession).finish()
            7 -> EventBatch.flush(target as EventBatch)
            8 -> {
                val validator = target as NoisyAudioManager
                (validator.context as Context).unregisterReceiver(validator.receiver as NoisyAudioReceiver)
            }
            9 -> {
                val link = target as NoisyAudioReceiver
                // Acts only while the manager's registered flag is true, so a run after that flag
                // is cleared leaves playback alone.
                if (link.manager.registered) {
                    link.listener.player.updatePlayWhenReady(3, false)
                }
            }
            10 -> AFLogger.c(target as Function1<*, *>)
            11 -> AFActivityLifecycleCallbacksImpl.a(target as AFActivityLifecycleCallbacksImpl)
            12 -> (target as e_2).e()
            13 -> {
                val store = target as PreferencesQueue
                // The queue is written while holding the queue's own monitor, so items cannot
                // change during iteration. A separator follows every item, including the last:
                // items a and b with separator "," give "a,b,". An empty queue stores an empty
                // string. commit writes synchronously on the calling thread.
                synchronized(store.queue as ArrayDeque<*>) {
                    val editor = (store.preferences as SharedPreferences).edit()
                    val key = store.queueName as String
                    val builder = StringBuilder()
                    for (item in store.queue as ArrayDeque<*>) {
                        builder.append(item as String)
                        builder.append(store.itemSeparator as String)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
            14 -> {
                val request = target as h0_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: ${request.a.action}" + " finishing."
                )
                // trySetResult does not throw if the task is already complete, so this timeout
                // path can race with a normal completion.
                request.b.trySetResult(null)
            }
            15 -> o_2.b(target as o_2)
            16 -> c_2.a(target as c_2)
            17 -> {
                val forcer = target as DeferredRunner
                // Runs the pending runnable at most once and then drops it. If run throws, pending
                // is not cleared.
                forcer.pending?.run()
                forcer.pending = null
            }
            18 -> DrawReporter.report(target as DrawReporter)
            19 -> (target as WakeTask).execute()
            20 -> {
                val service = target as TextInputService
                val manager = service.inputMethodManager
                // frameCallback is cleared before anything else, so it is null even when the early
                // return below is taken.
                service.frameCallback = null
                val queue = service.commandQueue
                val view = service.view
                // If focus has moved to another view that is a text editor, the queued commands
                // are dropped without restarting input or changing the keyboard.
                if (!view.isFocused) {
                    val focused = view.rootView.findFocus()
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        queue.clear()
                        return
                    }
                }
                // Collapse the queued commands into one restart and one keyboard visibility change
                var restartInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val content = queue.content
                val size = queue.size
                for (i in 0 until size) {
                    val command = content[i] as TextInputCommand
                    // Commands fold left to right. Ordinal 0 sets both flags true and ordinal 1
                    // sets both false. Ordinals 2 and 3 set only showKeyboard, and only while
                    // restartInput is not false. For example, a 1 followed by a 2 or 3 keeps
                    // showKeyboard false, while 0 followed by 2 or 3 leaves restartInput true and
                    // lets the last command pick visibility.
                    when (command.ordinal) {
                        0 -> {
                            restartInput = true
                            showKeyboard = true
                        }
                        1 -> {
                            restartInput = false
                            showKeyboard = false
                        }
                        2, 3 -> {
                            if (restartInput != false) {
                                showKeyboard = command == TextInputCommand.ShowKeyboard
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The queue is emptied before any effect runs; its contents were already read by
                // index up to size.
                queue.clear()
                // A true restart happens before the keyboard change. A false one happens only
                // after it, at the end.
                if (restartInput == true) {
                    ((manager.imm as LazyValue<*>).value as InputMethodManager).restartInput(manager.view as View)
                }
                val show = showKeyboard
                if (show != null) {
                    if (show) {
                        ((manager.keyboardController as KeyboardControllerCompat).impl as KeyboardImpl).show()
                    } else {
                        ((manager.keyboardController as KeyboardControllerCompat).impl as KeyboardImpl).hide()
                    }
                }
                // This is reached only when the last 0 or 1 command was 1. In that case
                // showKeyboard is also false, so the restart follows a hide.
                if (restartInput == false) {
                    ((manager.imm as LazyValue<*>).value as InputMethodManager).restartInput(manager.view as View)
                }
            }
            21 -> {
                val holder = target as NetworkTypeListenerHolder
                // When listenerRef gives null, nothing happens and the network type is never read.
                val listener = holder.listenerRef.get() as NetworkTypeListener?
                if (listener != null) {
                    val networkType = holder.observer.getNetworkType()
                    val meter = listener.meter
                    synchronized(meter) {
                        val previousType = meter.networkType
                        // An update needs two things. First, the meter has no type yet (0) or
                        // resets on type changes. Second, the type differs or no country code is
                        // cached. Example: previous 2, new 2, reset on, country known gives no
                        // update; previous 0, new 2 always updates.
                        if ((previousType == 0 || meter.resetOnNetworkTypeChange) &&
                            (previousType != networkType || meter.lastCountryCode == null)
                        ) {
                            meter.networkType = networkType
                            // For types 0, 1 and 8, only the stored type changes; the estimate,
                            // counters and percentile are left as they were.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (meter.lastCountryCode == null) {
                                    val context = meter.context
                                    val label = PlaybackUtil.label
                                    // Prefers the telephony network country ISO and falls back to
                                    // the default locale's country, upper-cased either way. Once
                                    // set, the value is kept and never refreshed by this code.
                                    val telephony = context?.getSystemService("phone") as TelephonyManager?
                                    val networkCountryIso = telephony?.networkCountryIso
                                    meter.lastCountryCode =
                                        if (telephony != null && !TextUtils.isEmpty(networkCountryIso)) {
                                            Strings.toUpperInvariant(networkCountryIso)
                                        } else {
                                            Strings.toUpperInvariant(Locale.getDefault().country)
                                        }
                                }
                                meter.bitrateEstimate = meter.initialBitrateEstimate(networkType)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // The old window is reported before the reset. Its elapsed time is
                                // counted only while streams are active, otherwise 0: start 1000,
                                // now 1500, one stream gives 500. The value is truncated by toInt.
                                meter.notifyBandwidthSample(
                                    if (meter.streamCount > 0) (elapsedRealtime - meter.sampleStartTimeMs).toInt() else 0,
                                    meter.sampleBytesTransferred,
                                    meter.bitrateEstimate
                                )
                                // All counters restart at this moment and the percentile sampler
                                // is emptied, so later samples build on the initial estimate for
                                // the new type.
                                meter.sampleStartTimeMs = elapsedRealtime
                                meter.sampleBytesTransferred = 0L
                                meter.totalBytesTransferred = 0L
                                meter.totalElapsedTimeMs = 0L
                                val percentile = meter.slidingPercentile
                                percentile.samples.clear()
                                percentile.currentSortOrder = -1
                                percentile.nextSampleIndex = 0
                                percentile.totalWeight = 0
                            }
                        }
                    }
                }
            }
            22 -> {
                val holder = target as WakeLockHolder
                // Release happens under the holder's monitor, and a null wake lock is skipped.
                synchronized(holder) {
                    val wakeLock = holder.wakeLock as PowerManager.WakeLock?
                    wakeLock?.release()
                }
            }
            23 -> SessionTask.complete(target as SessionTask)
            24 -> Loader.Callback.dispatch(target as Loader.Callback)
            25 -> {
                val callback = target as CaptureCallback
                val control = (callback.holder as ResultHolder).value
                val options = control as PictureTaker?
                if (options != null) {
                    val throttle = options.throttle
                    // The main-thread check runs only when a PictureTaker is present. requested is
                    // set only if the throttle is neither closed nor already requested.
                    Threads.checkMainThread()
                    if (!throttle.closed && !throttle.requested) {
                        throttle.requested = true
                    }
                }
            }
            26 -> resetTapToFocus()
            27 -> (target as Renderer).render()
            28 -> (target as Action).perform()
            else -> {
                val delegate = target as SettlingTracker
                // posted is cleared first, before settling again. If the settle callback exists
                // and continueSettling returns true, the tracker settles toward targetState once
                // more. Otherwise, when h equals 2, r is called with targetState.
                delegate.posted = false
                val behavior = delegate.behavior as SideSheetBehavior<*>
                val settleCallback = behavior.i
                if (settleCallback != null && settleCallback.continueSettling()) {
                    delegate.settleTo(delegate.targetState)
                } else if (behavior.h == 2) {
                    behavior.r(delegate.targetState)
                }
            }
        }
    }
}
