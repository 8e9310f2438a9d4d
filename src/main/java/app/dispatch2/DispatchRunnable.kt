/*
 * Bundles many small jobs into one Runnable: kind picks the run branch, which casts target to one
 * type and acts on it, so one class can be posted to views, handlers and executors. Many branches
 * take a single step, such as resetting a pager, clearing references, releasing media buffers or
 * shutting down a transport. A few keep themselves going: the auto-scroll branch reposts itself
 * each animation frame, the player branch reposts itself after a delay, and the scheduler branch
 * resubmits itself to its pool when a task throws. drainQueue and kind 12 together empty a serial
 * executor, sharing its workerState and workerRunCount under the queue's lock.
 */
package app.dispatch2

import android.opengl.GLES20
import android.os.Handler
import android.os.SystemClock
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.k
import callbacks.ServiceCallback
import com.bumptech.glide.n_2
import com.bytedance.sdk.openadsdk.core.exu.mml.lnr
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzjd
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import completions.TaskCompletions
import compose.ComposeHostView
import concurrent.TaskScheduler
import continuations.TaskContinuations
import diagnostics.DebugLog
import drag.DragTracker
import executor.PendingCallback
import executor.SerialExecutor
import extract.MediaExtractor
import framing.DeframerListener
import futures.TimedFuture
import app.bitmap2.TextureHolder
import holders.PairHolder
import installations.InstallationIds
import logging.Logs
import media.StreamingPeriod
import player.PlayerAccess
import realtime.RealtimeConnection
import refs.ReferenceCleaner
import refs.TrackedReference
import renderer.RenderLoop
import services.BillingConnection
import services.BillingOutcomes
import services.HttpBlockCheck
import services.TimeoutTask
import sheet.SettleTracker
import status.CallStatus
import streams.ManagedStream
import streams.StreamState
import timeouts.TimeoutGuard
import tracing.Tracing
import transport.InboundState
import transport.ListenerTask
import transport.RetryingStream
import transport.StreamTask
import transport.Subchannel
import transport.SubchannelTask
import widget.DropDownList
import wrappers.Box
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.net.InetAddress
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

/**
 * Runs one of several posted tasks, selected by [kind], against [target].
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    /** Drains the serial executor's queue on the current thread. */
    fun drainQueue() {
        // started records whether this call has claimed the worker role. It is set at most once,
        // inside the lock, so the state check and the run-count bump happen only on the first
        // pass.
        var started = false
        var interrupted = false
        try {
            while (true) {
                val executor = target as SerialExecutor
                // Claiming, polling and giving up the role all happen while holding the queue's
                // monitor, so workerState becomes 1 only in the same critical section that found
                // the queue empty.
                val task: Runnable? =
                    synchronized(executor.queue) {
                        if (!started) {
                            // another worker is already draining the queue
                            if (executor.workerState == 4) {
                                // A null here makes the outer loop break without running anything,
                                // which leaves the queue to whoever set state 4.
                                return@synchronized null
                            }
                            // Counts each time a drain starts, not each task it runs.
                            executor.workerRunCount += 1L
                            executor.workerState = 4
                            started = true
                        }
                        val next = executor.queue.poll() as Runnable?
                        if (next == null) {
                            // The role is given up in the same lock hold that saw the empty queue,
                            // and the null then ends the loop.
                            executor.workerState = 1
                        }
                        next
                    }
                if (task == null) {
                    break
                }
                // Reading the flag with Thread.interrupted also clears it, so one task's interrupt
                // does not reach the next task; the OR keeps the flag so it can be restored after
                // the loop.
                interrupted = interrupted or Thread.interrupted()
                // A RuntimeException from one task is logged and the loop moves on, while Errors
                // and other throwables reach the outer catch.
                try {
                    task.run()
                } catch (e: RuntimeException) {
                    DebugLog.warn("SequentialExecutor", "Exception while executing runnable $task", e)
                }
            }
        } catch (e: Throwable) {
            // The interrupt flag is restored before the throwable leaves. workerState stays 4 on
            // this path, and kind 12 resets it when the throwable is an Error.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            throw e
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Any kind not listed below falls to the else branch, which treats target as a Box holding a
     * RetryingStream.
     */
    override fun run() {
        when (kind) {
            // Auto-scroll frame: while animating, it computes one scroll step from the scroller's
            // ramp value and reposts itself until the ramp-down after stopTime has passed or
            // shouldAnimate returns false.
            0 -> {
                val helper = target as AutoScroller
                val view = helper.targetView
                val scroller = helper.scroller
                if (helper.animating) {
                    // A pending reset restarts the ramp at the current time, with stopTime set to
                    // -1 (no stop yet) and stopValue set to 0.5.
                    if (helper.needsReset) {
                        helper.needsReset = false
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = now
                        scroller.stopTime = -1L
                        scroller.deltaTime = now
                        scroller.stopValue = 0.5f
                    }
                    // && binds tighter than ||, so stopping happens when a stop time exists and
                    // its ramp-down window has passed, or on its own when shouldAnimate is false.
                    if (scroller.stopTime > 0L &&
                        AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration ||
                        !helper.shouldAnimate()
                    ) {
                        helper.animating = false
                    } else {
                        // One MotionEvent with action 3 (ACTION_CANCEL) is delivered to the view
                        // the first time through, and the event is recycled straight away.
                        if (helper.needsCancel) {
                            helper.needsCancel = false
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0)
                            view.onTouchEvent(event)
                            event.recycle()
                        }
                        // A deltaTime of 0 means no start time was recorded, so there is nothing
                        // to measure elapsed time against.
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.valueAt(now)
                        val elapsed = now - scroller.deltaTime
                        scroller.deltaTime = now
                        // The factor 4v − 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
                        // For example, 16 ms elapsed with v = 0.25 gives a factor of 0.75, and a
                        // targetVelocity of 2 then gives a delta of 24.
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocity).toInt()
                        helper.listView.scrollListBy(delta)
                        // Reposting on the next frame keeps the loop alive; it ends only through
                        // the branch that sets animating to false.
                        view.postOnAnimation(this)
                    }
                }
            }
            // Puts the pager back to scroll state 0 and runs populate again.
            1 -> {
                val pager = target as k
                pager.setScrollState(0)
                pager.populate()
            }
            // Any throwable from the disconnect listener is logged, not passed up to the thread
            // that ran this.
            2 -> {
                val callback = target as ServiceCallback
                try {
                    (callback.client as BillingConnection).stateListener.onBillingServiceDisconnected()
                } catch (e: Throwable) {
                    zzc.zzp("BillingClient", "Exception calling onBillingServiceDisconnected.", e)
                }
            }
            // Timeout path: sets the client state to 0, logs the operation with the timeout result
            // and reason, then completes the task with that same result.
            3 -> {
                val task = target as TimeoutTask
                val client = task.client
                client.updateState(0)
                val reason = zzjd.EXECUTE_ASYNC_TIMEOUT
                val timeout = BillingOutcomes.timeout
                client.logResult(task.operation, timeout, reason)
                task.complete(timeout)
            }
            4 -> {
                val request = target as n_2
                request.c.v(request)
            }
            // Rebuilds the media view: it clears the children and the old component API, loads a
            // new media view API with the stored construction context, then attaches it and
            // initializes it with the original constructor params.
            5 -> {
                val mediaView = target as MediaView
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.context)
                    .createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
            }
            6 -> (target as DragTracker).setDragState(0)
            7 -> {
                // isInFlight is set in the same lock hold as the canMakeRequest check, so no other
                // synchronized code on the connection runs between the two.
                val connection = target as RealtimeConnection
                val canConnect =
                    synchronized(connection) {
                        val allowed = connection.canMakeRequest()
                        if (allowed) {
                            synchronized(connection) {
                                connection.isInFlight = true
                            }
                        }
                        allowed
                    }
                if (canConnect) {
                    val metadata = connection.backoffStore.getMetadata()
                    // While inside the backoff window, the attempt is deferred to
                    // retryWhenBackoffEnds instead of connecting.
                    if (Date(connection.clock.currentTimeMillis()).before(metadata.backoffEndTime)) {
                        connection.retryWhenBackoffEnds()
                    } else {
                        val installations = connection.installations as InstallationIds
                        val idTask = installations.getIdTask()
                        val tokenTask = installations.getTokenTask()
                        // whenAllComplete finishes once both tasks finish, whether or not they
                        // succeed, so the continuation gets both tasks to inspect itself.
                        val pending = arrayOf<Task<*>>(idTask, tokenTask)
                        val streamTask = Tasks.whenAllComplete(*pending)
                            .continueWithTask(connection.executor, TaskContinuations(connection, idTask, tokenTask, 3))
                        // Wrapping the stream task in another whenAllComplete makes the completion
                        // step run on the connection's executor whether the stream task succeeds
                        // or fails.
                        val started = arrayOf<Task<*>>(streamTask)
                        Tasks.whenAllComplete(*started)
                            .continueWith(connection.executor, TaskCompletions(13, connection, streamTask))
                    }
                }
            }
            // Deletes the one GL texture id held, which needs a GL context current on this thread;
            // -1 then marks that the holder owns no id.
            8 -> {
                val ids = IntArray(1)
                val texture = target as TextureHolder
                ids[0] = texture.textureId
                GLES20.glDeleteTextures(1, ids, 0)
                texture.textureId = -1
            }
            9 -> (target as RenderLoop).step()
            // Resolves the analytics API host and counts it as blocked when it resolves to a
            // loopback or any-local address; any other address clears the flag. The result goes to
            // HttpBlockCheck.isBlocked, and if the lookup throws, the flag keeps its previous
            // value.
            10 ->
                try {
                    System.nanoTime()
                    val address = InetAddress.getByName("api.mixpanel.com")
                    var blocked = true
                    if (!address.isLoopbackAddress && !address.isAnyLocalAddress) {
                        blocked = false
                    }
                    HttpBlockCheck.isBlocked = blocked
                    if (blocked) {
                        Logs.verbose(
                            "MixpanelAPI.Message",
                            "AdBlocker is enabled. Won't be able to use Mixpanel services.",
                        )
                        address.hostAddress
                        IOException("api.mixpanel.com is blocked")
                    }
                } catch (e: Exception) {
                }
            // getAndSet(null) lets only a run that still finds the callback set remove it from the
            // handler, so any later run does nothing.
            11 -> {
                val guard = target as TimeoutGuard
                if ((guard.pending as PendingCallback).callbackRef.getAndSet(null) != null) {
                    (guard.handler as Handler).removeCallbacks(guard.pending as PendingCallback)
                }
            }
            // If an Error escapes the drain, workerState is set back to 1 under the queue lock so
            // the stale 4 does not turn later drains away, then the Error is rethrown.
            12 ->
                try {
                    drainQueue()
                } catch (e: Error) {
                    synchronized((target as SerialExecutor).queue) {
                        target.workerState = 1
                    }
                    throw e
                }
            // Worker loop: takes the next task under the scheduler's lock and returns once
            // awaitTaskToRun yields null. Timing is measured only when FINE logging is on;
            // otherwise startNs is -1 and is never read.
            13 -> {
                while (true) {
                    val scheduler = target as TaskScheduler
                    val task = synchronized(scheduler) { scheduler.awaitTaskToRun() } ?: return
                    // A task handed out here must carry a queue; a null one throws before anything
                    // is logged.
                    val queue = task.queue!!
                    val runner = target as TaskScheduler
                    val loggable = TaskScheduler.logger.isLoggable(Level.FINE)
                    val startNs: Long
                    if (loggable) {
                        startNs = System.nanoTime()
                        Logs.logTask(task, queue, "starting")
                    } else {
                        startNs = -1L
                    }
                    // When runTask throws, this runnable is resubmitted first so the loop
                    // continues on another pool thread. The failure is then logged with its
                    // duration and rethrown, which ends this thread's loop.
                    try {
                        try {
                            TaskScheduler.runTask(runner, task)
                        } catch (e: Throwable) {
                            // hand the loop to a fresh thread before failing this one
                            (runner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        }
                    } catch (e: Throwable) {
                        if (loggable) {
                            Logs.logTask(task, queue, "failed a run in " + Logs.formatDuration(System.nanoTime() - startNs))
                        }
                        throw e
                    }
                    if (loggable) {
                        Logs.logTask(task, queue, "finished run in " + Logs.formatDuration(System.nanoTime() - startNs))
                    }
                }
            }
            14 -> (target as TimedFuture).cancel(true)
            15 -> {
                val holder = target as PairHolder
                holder.second = null
                holder.first = null
            }
            // Blocks on the reference queue and passes each enqueued TrackedReference to cleanUp;
            // the branch has no normal way out.
            16 -> {
                val cleaner = target as ReferenceCleaner
                while (true) {
                    try {
                        while (true) {
                            cleaner.cleanUp((cleaner.queue as ReferenceQueue<*>).remove() as TrackedReference)
                        }
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            17 -> {
                // Drops the hover resolver, then refreshes the drawable state.
                val list = target as DropDownList
                list.hoverResolver = null
                list.drawableStateChanged()
            }
            18 -> {
                // Calls showSoftInput only while f is true and then sets f to false, so each time
                // f is set it produces one call.
                val autoComplete = target as SearchView.SearchAutoComplete
                if (autoComplete.f) {
                    (autoComplete.context.getSystemService("input_method") as InputMethodManager)
                        .showSoftInput(autoComplete, 0)
                    autoComplete.f = false
                }
            }
            19 -> {
                // Calls dismissOverflow through a and then s, and does nothing if either is null.
                val menuView = (target as Toolbar).a
                if (menuView != null) {
                    val presenter = menuView.s
                    if (presenter != null) {
                        presenter.dismissOverflow()
                    }
                }
            }
            20 -> {
                // removeCallbacks(this) first drops any other queued post of this runnable, so a
                // single replay runs.
                val host = target as ComposeHostView
                host.removeCallbacks(this)
                val lastEvent = host.previousMotionEvent
                if (lastEvent != null) {
                    val isMouse = lastEvent.getToolType(0) == 3
                    val action = lastEvent.actionMasked
                    // For a mouse (tool type 3), nothing is replayed after hover exit (10) or up
                    // (1); for other tools, nothing is replayed only after up.
                    if (if (isMouse) action != 10 && action != 1 else action != 1) {
                        // Hover move (7) and hover enter (9) replay as hover move; every other
                        // action replays as move (2).
                        val simulatedAction = if (action != 7 && action != 9) 2 else 7
                        val sender = target as ComposeHostView
                        sender.sendSimulatedEvent(lastEvent, simulatedAction, sender.relayoutTime, false)
                    }
                }
            }
            21 -> {
                // Periodic check: compares yt(), held as position, with the last recorded position
                // to track buffering. It reports progress and reposts itself every check interval
                // until ud() returns true.
                val player = target as lnr
                if (PlayerAccess.getPlayer(player) != null) {
                    val position = player.yt()
                    // Tracking needs a positive position, mo() true and a recorded last position;
                    // Long.MIN_VALUE marks that none has been recorded yet.
                    if (position > 0L && player.mo() && PlayerAccess.getLastPosition(player) != Long.MIN_VALUE) {
                        try {
                            if (PlayerAccess.getLastPosition(player) == position) {
                                // An unchanged position adds one check interval to the buffering
                                // time, and 701 is sent once that time reaches 400 while not
                                // already buffering. With a 200 interval, the checks see 0, 200
                                // and then 400, so the third unchanged check sends it.
                                if (!PlayerAccess.isBuffering(player) && PlayerAccess.getBufferingTime(player) >= 400L) {
                                    PlayerAccess.notifyInfo(player, 701, 800)
                                    PlayerAccess.setBuffering(player, true)
                                }
                                PlayerAccess.setBufferingTime(
                                    player,
                                    PlayerAccess.getBufferingTime(player) + PlayerAccess.getCheckInterval(player),
                                )
                            } else {
                                // When the position moves again during buffering, the buffering
                                // time is added to the total, 702 is sent and a stall is counted;
                                // the time and the flag are reset in both cases.
                                if (PlayerAccess.isBuffering(player)) {
                                    PlayerAccess.setTotalBufferingTime(
                                        player,
                                        PlayerAccess.getTotalBufferingTime(player) + PlayerAccess.getBufferingTime(player),
                                    )
                                    PlayerAccess.notifyInfo(player, 702, 800)
                                    PlayerAccess.getTotalBufferingTime(player)
                                    PlayerAccess.countStall(player)
                                }
                                PlayerAccess.setBufferingTime(player, 0L)
                                PlayerAccess.setBuffering(player, false)
                            }
                        } catch (e: Throwable) {
                            e.message
                        }
                    }
                    // Progress is reported only when jtx() is positive and the position changed,
                    // and the last position is stored whenever jtx() is positive.
                    if (player.jtx() > 0L) {
                        if (PlayerAccess.getLastPosition(player) != position) {
                            PlayerAccess.notifyProgress(player, position, player.jtx())
                        }
                        PlayerAccess.setLastPosition(player, position)
                    }
                    // While ud() is false the check reposts itself after the check interval; once
                    // it is true, a final progress call passes jtx() as both values.
                    if (!player.ud()) {
                        if (PlayerAccess.getHandler(player) != null) {
                            PlayerAccess.getHandler(player).postDelayed(this, PlayerAccess.getCheckInterval(player))
                        }
                    } else {
                        PlayerAccess.notifyProgress(player, player.jtx(), player.jtx())
                    }
                }
            }
            22 -> {
                // Closes with OK only while the stream is active, so a late run does nothing.
                val stream = target as ManagedStream
                if (stream.isActive()) {
                    stream.close(StreamState.Initial, CallStatus.OK)
                }
            }
            23 -> {
                // Resets every sample queue and releases any session with that queue's dispatcher,
                // clearing session and format. It then releases and clears the extractor, and
                // clears the holder's input even when there was no extractor.
                val period = target as StreamingPeriod
                val buffers = period.sampleQueues
                val length = buffers.size
                for (index in 0 until length) {
                    val buffer = buffers[index]
                    buffer.reset(true)
                    val session = buffer.session
                    if (session != null) {
                        session.release(buffer.dispatcher)
                        buffer.session = null
                        buffer.format = null
                    }
                }
                val holder = period.extractorHolder
                val extractor = holder.extractor as MediaExtractor?
                if (extractor != null) {
                    extractor.release()
                    holder.extractor = null
                }
                holder.input = null
            }
            24 -> {
                // Clears posted first, then calls settleTo again while the drag helper keeps
                // settling; otherwise, when L is 2, it passes the target state to C.
                val tracker = target as SettleTracker
                tracker.posted = false
                val behavior = tracker.behavior as BottomSheetBehavior<*>
                val dragHelper = behavior.M
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.L == 2) {
                    behavior.C(tracker.targetState)
                }
            }
            25 -> {
                // Unless the deframer is closed, requests one more delivery and runs deliver; any
                // throwable goes to deframeFailed instead of the thread running this.
                val state = target as InboundState
                try {
                    Tracing.startTask()
                    val deframer = state.deframer
                    if (!deframer.isClosed()) {
                        deframer.pendingDeliveries += 1L
                        deframer.deliver()
                    }
                } catch (e: Throwable) {
                    (state as DeframerListener).deframeFailed(e)
                }
            }
            26 -> (target as ListenerTask).listener.onReady()
            27 -> (target as StreamTask).stream.drain()
            28 -> {
                // Both subchannel fields are cleared before shutdown, so the subchannel no longer
                // refers to the transport by the time it is shut down with UNAVAILABLE.
                val subchannel = (target as SubchannelTask).subchannel as Subchannel
                val transport = subchannel.pendingTransport
                subchannel.shutdownHandle = null
                subchannel.pendingTransport = null
                transport.shutdown(CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"))
            }
            else -> ((target as Box).value as RetryingStream).drainPending()
        }
    }
}
