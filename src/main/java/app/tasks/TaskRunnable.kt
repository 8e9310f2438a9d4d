/*
 * Runs one small job per instance, picked by the integer type given at construction, with payload
 * cast to whatever object that job needs. The largest job compares the semantics tree of a
 * content-capture view with the snapshot kept from its last run. It queues disappear events and
 * text-change notices, then replaces that snapshot. Other jobs reset a bandwidth meter when the
 * network type changes, persist marked user ids and key maps, drive player and audio helpers, and
 * run the screen-recording steps: creating the video handler, encoding single frames, pausing
 * capture and looping the GL encoder until a stop flag is set. Several branches share static
 * singletons such as ScreenshotManager.instance, Engine.instance and the ScreenVideoHandler
 * fields, and create them when they are null.
 */
package app.tasks

import android.content.Context
import android.opengl.EGL14
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.WebView

import androidx.media3.ui.PlayerView

import com.bumptech.glide.d_2
import com.google.android.gms.internal.ads.UE
import com.google.android.gms.internal.play_billing.u1_2

import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import app.analytics.EventAction
import app.analytics.EventCollector
import app.audio.AudioUtils
import app.bandwidth.BandwidthListener
import app.callback.EncodingCallback
import app.capture.ScreenshotManager
import app.common.ListenerQueue
import app.common.ListenerRegistration
import app.common.Platform
import app.contentcapture.ContentCaptureController
import app.contentcapture.ContentCaptureEvent
import app.contentcapture.ContentCaptureEventType
import app.core2.DurationHolder
import app.core2.EncodingListener
import app.core2.Engine
import app.core2.LogRegistry
import app.core2.OcclusionBridge
import app.core2.PauseMonitor
import app.core2.RecordingConfig
import app.core2.RuntimeConfig
import app.core2.ScreenFrame
import app.core2.ScreenVideoHandler
import app.core2.ThreadSampler
import app.core2.VideoEncoder
import app.dispatch.IndexedTask
import app.encoding.CommonAnalyticsConfig
import app.encoding.PremiumManager
import app.executors.TaskExecutor
import app.holders.InputImageAdjuster
import app.mathutil.NumberUtils
import app.metadata.SignalSource
import app.node.AdjustedNode
import app.node.NodeSnapshot
import app.persistence.KeyValueMap
import app.persistence.MetadataStore
import app.player.ControlsHelper
import app.player.RestorationController
import app.purchase.PurchaseDirections
import app.renderer.RendererFlags
import app.renderer.RendererMonitor
import app.screenshot.ScreenShotBitmapUtil
import app.semantics.NodeProperties
import app.semantics.PropertyKey
import app.text.StyledText
import app.timing.SessionTimer
import app.util2.DataHelpers
import app.util2.DispatchingCallback
import app.util2.NoisyReceiver
import app.util2.PlayerEngine
import app.webview.ScreenshotStateHolder
import app.work.WorkScheduler

/**
 * Holds no state beyond type and payload, so that pairing decides the work; a payload of a
 * different class than the branch expects fails with ClassCastException when run.
 */
class TaskRunnable : Runnable {
    /**
     * Selects the branch in run; values 0 to 19 have their own branch and any other value takes
     * the web view branch.
     */
    @JvmField
    val type: Int

    /**
     * Object the selected branch works on; each branch casts it to its own class, and
     * decrementCounter reads it as UE.
     */
    @JvmField
    val payload: Any?

    constructor(id: Int, payload: Any?) {
        type = id
        this.payload = payload
    }

    /**
     * Runs synchronously on the caller's thread; branches 17 and 19 sleep inside it, so they hold
     * that thread for seconds or until a stop flag is seen.
     */
    override fun run() {
        when (type) {
            0 -> {
                val action = payload as TaskAction
                action.invoke()
            }
            1 -> {
                val manager = payload as ContentCaptureController
                // Nothing happens while capture is disabled, so previousNodes and previousRoot
                // keep their last values until a run finds it enabled.
                if (manager.isEnabled()) {
                    val view = manager.view
                    // Measuring and laying out first lets the semantics tree read below reflect
                    // the latest layout.
                    view.measureAndLayout(true)
                    // previousNodes holds the snapshot written at the end of the last enabled run;
                    // it is read by both comparison passes and only cleared after them.
                    val oldStatePrevNodes = manager.previousNodes
                    val oldKeys = oldStatePrevNodes.keys
                    val oldMetadata = oldStatePrevNodes.metadata
                    // Walk the occupied slots of the map's metadata groups.
                    val oldLastIndex = oldMetadata.size - 2
                    // lastIndex is size minus 2, so a metadata array of fewer than two longs
                    // leaves nothing to scan; with 3 longs, lastIndex is 1 and groups 0 and 1 are
                    // scanned.
                    if (oldLastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = oldMetadata[i]
                            // The mask has the high bit of each byte set; the test fails, and the
                            // group is skipped, only when every byte has its high bit set and its
                            // lowest bit clear, so no byte in it marks an occupied slot.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Before the last group i - lastIndex is negative, its inverse is
                                // non-negative and the shift gives 0, so count is 8; at i ==
                                // lastIndex the difference is 0, its inverse is -1, the shift
                                // gives 1 and only 7 bytes are read.
                                val count = 8 - ((i - oldLastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A byte below 128 has its high bit clear, which is how an
                                    // occupied slot is told apart here.
                                    if ((slot and 0xffL) < 128L) {
                                        // Slot j of group i sits at key index i * 8 + j, e.g.
                                        // group 2, byte 3 maps to index 19.
                                        val id = oldKeys[(i shl 3) + j]
                                        // The check runs against currentNodes() as it is before
                                        // updateStructure is called, so an id missing from it is
                                        // reported as disappeared.
                                        if (!manager.currentNodes().contains(id)) {
                                            // Each event carries the manager's timestamp and a
                                            // null last argument; trySend then signals the channel
                                            // without suspending.
                                            manager.events.add(
                                                ContentCaptureEvent(
                                                    id,
                                                    manager.timestamp,
                                                    ContentCaptureEventType.VIEW_DISAPPEAR,
                                                    null
                                                )
                                            )
                                            manager.eventChannel.trySend(Unit)
                                        }
                                    }
                                    // Shifting moves the next slot's byte into the low 8 bits for
                                    // the check above.
                                    slot = slot shr 8
                                }
                                // Only the last group yields a count below 8, so this ends the
                                // scan after that group when it held occupied slots.
                                if (count != 8) {
                                    break
                                }
                            }
                            // Also ends the scan when the last group was skipped by the emptiness
                            // test.
                            if (i == oldLastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // updateStructure receives the current root and the root snapshot from the
                    // last run; the second pass reads currentNodes() after it returns.
                    manager.updateStructure(view.semanticsOwner.rootNode(), manager.previousRoot)
                    val currentState = manager.currentNodes()
                    val currentKeys = currentState.keys
                    val currentMetadata = currentState.metadata
                    val currentLastIndex = currentMetadata.size - 2
                    if (currentLastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = currentMetadata[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - currentLastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val id = currentKeys[(i shl 3) + j]
                                        // A null old snapshot means the id was absent from the
                                        // last run's state, which selects the new-node branch
                                        // below.
                                        val oldNode = oldStatePrevNodes.get(id) as NodeSnapshot?
                                        val currentNode = currentState.get(id) as AdjustedNode?
                                        val semanticsNode =
                                            currentNode?.node
                                                ?: throw u1_2.p("no value for specified key")
                                        // props is the current node's property map; both branches
                                        // scan its keys only to find the text key.
                                        val currentNodes = semanticsNode.config
                                        val nodeId = semanticsNode.id
                                        val props = currentNodes.props
                                        // New node: any text it has is reported at once, with no
                                        // comparison.
                                        if (oldNode == null) {
                                            val propKeys = props.keys
                                            val propMetadata = props.metadata
                                            val propLastIndex = propMetadata.size - 2
                                            if (propLastIndex >= 0) {
                                                var k = 0
                                                while (true) {
                                                    var propSlot = propMetadata[k]
                                                    if (((propSlot.inv() shl 7) and propSlot and -0x7f7f7f7f7f7f7f80L)
                                                        != -0x7f7f7f7f7f7f7f80L
                                                    ) {
                                                        val propCount = 8 - ((k - propLastIndex).inv() ushr 31)
                                                        for (l in 0 until propCount) {
                                                            if ((propSlot and 0xffL) < 128L) {
                                                                val propertyKey = propKeys[(k shl 3) + l] as PropertyKey?
                                                                val textKey = NodeProperties.text
                                                                // Map keys are unique, so each node yields at most
                                                                // one notice from this match.
                                                                if (propertyKey == textKey) {
                                                                    // With no text list, or an empty one, the null
                                                                    // StyledText becomes the string "null" through
                                                                    // toString.
                                                                    val list = props.get(textKey) as List<*>?
                                                                    manager.notifyTextChanged(
                                                                        nodeId,
                                                                        (list?.firstOrNull() as StyledText?).toString()
                                                                    )
                                                                }
                                                            }
                                                            propSlot = propSlot shr 8
                                                        }
                                                        if (propCount != 8) {
                                                            break
                                                        }
                                                    }
                                                    if (k == propLastIndex) {
                                                        break
                                                    }
                                                    k++
                                                }
                                            }
                                        } else {
                                            // Existing node: text is compared with the old
                                            // snapshot's and reported only when it differs.
                                            val propKeys = props.keys
                                            val propMetadata = props.metadata
                                            val propLastIndex = propMetadata.size - 2
                                            if (propLastIndex >= 0) {
                                                var k = 0
                                                while (true) {
                                                    var propSlot = propMetadata[k]
                                                    if (((propSlot.inv() shl 7) and propSlot and -0x7f7f7f7f7f7f7f80L)
                                                        != -0x7f7f7f7f7f7f7f80L
                                                    ) {
                                                        val propCount = 8 - ((k - propLastIndex).inv() ushr 31)
                                                        for (l in 0 until propCount) {
                                                            if ((propSlot and 0xffL) < 128L) {
                                                                val propertyKey = propKeys[(k shl 3) + l] as PropertyKey?
                                                                val textKey = NodeProperties.text
                                                                if (propertyKey == textKey) {
                                                                    val oldList =
                                                                        oldNode.config.props.get(textKey) as List<*>?
                                                                    val oldText = oldList?.firstOrNull() as StyledText?
                                                                    val newList = props.get(textKey) as List<*>?
                                                                    val text = newList?.firstOrNull() as StyledText?
                                                                    if (oldText != text) {
                                                                        // When the old snapshot had no text key, oldText is
                                                                        // null, so any new text counts as a change.
                                                                        manager.notifyTextChanged(nodeId, text.toString())
                                                                    }
                                                                }
                                                            }
                                                            propSlot = propSlot shr 8
                                                        }
                                                        if (propCount != 8) {
                                                            break
                                                        }
                                                    }
                                                    if (k == propLastIndex) {
                                                        break
                                                    }
                                                    k++
                                                }
                                            }
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == currentLastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // Clearing only after both passes keeps the old entries readable for the
                    // disappear check and the text comparison.
                    oldStatePrevNodes.clear()
                    val currentState1 = manager.currentNodes()
                    val currentKeys1 = currentState1.keys
                    val currentValues1 = currentState1.values
                    val currentMetadata1 = currentState1.metadata
                    val lastIndex1 = currentMetadata1.size - 2
                    if (lastIndex1 >= 0) {
                        var i = 0
                        while (true) {
                            var slot = currentMetadata1[i]
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex1).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        // Keys and values share slot indexes, so one index reads
                                        // both arrays.
                                        val index = (i shl 3) + j
                                        val id = currentKeys1[index]
                                        val adjustedNode = currentValues1[index] as AdjustedNode
                                        // Every current node is stored with the current node map
                                        // and becomes the old state for the next run.
                                        oldStatePrevNodes.set(
                                            id,
                                            NodeSnapshot(
                                                adjustedNode.node,
                                                manager.currentNodes()
                                            )
                                        )
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex1) {
                                break
                            }
                            i++
                        }
                    }
                    // The root snapshot is taken after the refill, pairing the root with the same
                    // node map as the entries.
                    manager.previousRoot = NodeSnapshot(
                        view.semanticsOwner.rootNode(),
                        manager.currentNodes()
                    )
                    // Cleared last, once every snapshot has been stored.
                    manager.isPending = false
                }
            }
            2 -> {
                val registration = payload as ListenerRegistration
                // A null listener ends the branch without asking the observer for the network
                // type.
                val listener = registration.listenerRef.get() as BandwidthListener?
                if (listener != null) {
                    val networkType = registration.observer.getNetworkType()
                    this.updateNetworkType(networkType, listener)
                }
            }
            3 -> {
                val controls = payload as ControlsHelper
                controls.refresh(false)
            }
            4 -> {
                val rc = payload as RestorationController
                rc.restore()
            }
            5 -> {
                val pv = payload as PlayerView
                pv.invalidate()
            }
            6 -> {
                val sr = payload as SignalSource
                var delivered = false
                var abBatchId = null as String?
                synchronized(sr.pendingUserId) {
                    if ((sr.pendingUserId as AtomicMarkableReference<String?>).isMarked) {
                        abBatchId = (sr.pendingUserId as AtomicMarkableReference<String?>).reference
                        (sr.pendingUserId as AtomicMarkableReference<String?>).set(abBatchId, false)
                        delivered = true
                    }
                }
                // An unmarked reference writes nothing, so each marked value is persisted once per
                // marking.
                if (delivered) {
                    (sr.store as MetadataStore).writeUserId(sr.sessionId as String, abBatchId)
                }
            }
            7 -> {
                val holder = payload as InputImageAdjuster
                (holder.second as AtomicReference<Any?>).set(null)
                var keys: Map<String, String>? = null
                synchronized(holder) {
                    // Same pattern as branch 6: under the holder's lock a marked map is copied and
                    // the mark cleared, while the store write runs after the lock is released.
                    if ((holder.first as AtomicMarkableReference<*>).isMarked) {
                        val keyMap = (holder.first as AtomicMarkableReference<*>).reference as KeyValueMap
                        synchronized(keyMap) {
                            // Copying into a new HashMap while holding the map's own lock gives a
                            // fixed view; later edits to contents do not change what is written.
                            keys = Collections.unmodifiableMap(HashMap(keyMap.contents))
                        }
                        val reference = holder.first as AtomicMarkableReference<KeyValueMap?>
                        reference.set(reference.reference, false)
                    }
                }
                if (keys != null) {
                    // flag is passed to writeKeys unchanged.
                    val sr = holder.third as SignalSource
                    (sr.store as MetadataStore).writeKeys(
                        sr.sessionId as String,
                        keys!!,
                        holder.flag
                    )
                }
            }
            8 -> {
                // holder.first serves as the Context and holder.second as the receiver to
                // unregister.
                val holder = payload as InputImageAdjuster
                (holder.first as Context).unregisterReceiver(holder.second as NoisyReceiver)
            }
            9 -> {
                val receiver = payload as NoisyReceiver
                // Acts only while state.registered is true; otherwise the run does nothing.
                if (receiver.state.registered) {
                    receiver.listener.player.updatePlayback(3, false)
                }
            }
            10 -> {
                val player = payload as PlayerEngine
                val sdkInt = Platform.sdkInt
                // A fresh audio session id is generated from the player's context and stored on
                // sessionState before the listeners hear of it.
                val sessionId = AudioUtils.getAudioManager(player.context).generateAudioSessionId()
                val sessionState = player.sessionState
                sessionState.sessionId = sessionId
                // The task carries index 26 with the state and new id, and is posted to the
                // listener queue rather than run here.
                val task = IndexedTask(26, sessionState, sessionId)
                (sessionState.listeners as ListenerQueue).post(task)
            }
            11 -> {
                val collector = payload as EventCollector
                // The event goes out with the current event time, code 1028 and EventAction(9),
                // and the listeners are released only after sendEvent returns.
                collector.sendEvent(
                    collector.currentEventTime(),
                    1028,
                    EventAction(9)
                )
                collector.listeners.release()
            }
            12 -> {
                val monitor = payload as RendererMonitor
                // Threshold is 300000 in the units of elapsedTime; reaching it flags the target
                // for reset and restarts the count, e.g. 300500 sets needsReset and elapsedTime
                // becomes 0.
                if (monitor.elapsedTime >= 300000L) {
                    (monitor.owner.target as RendererFlags)
                        .needsReset = true
                    monitor.elapsedTime = 0L
                }
            }
            13 -> {
                val scheduler = payload as WorkScheduler
                // The work is wrapped in DispatchingCallback with index 9 and handed to the
                // scheduler's executor, so it runs wherever that executor runs it.
                val drawHandler =
                    DispatchingCallback(
                        9,
                        scheduler
                    )
                (scheduler.executor as TaskExecutor).execute(drawHandler)
            }
            14 -> {
                decrementCounter()
            }
            15 -> {
                val timer = payload as SessionTimer
                // The difference can be negative when startTime is ahead of the current wall
                // clock; e.g. start 5000 and now 4800 give -200, stored as 0.
                val v = System.currentTimeMillis() - timer.startTime
                (timer.target as DurationHolder)
                    .duration = if (v > 0) v else 0L
            }
            16 -> {
                // Without a handler instance the frame is neither encoded nor removed from
                // pendingFrames; only an error event is reported.
                if (ScreenVideoHandler.getInstance() != null) {
                    // Built before the enabled check, from the handler's static encoder
                    // configuration.
                    val encodeVideo = CommonAnalyticsConfig(ScreenVideoHandler.encoderConfig)
                    val frame = payload as ScreenFrame
                    val index = frame.index
                    // When disabled, the frame is left alone and nothing is reported.
                    if (CommonAnalyticsConfig.enabled) {
                        try {
                            // The bitmap is set before encode(index) runs so the encode step has
                            // the frame to work on.
                            encodeVideo.frameBitmap = frame.bitmap
                            encodeVideo.encode(index)
                            // Removed from pendingFrames only after encode returns without
                            // throwing.
                            ScreenVideoHandler.pendingFrames?.remove(frame)
                            // Fetched again because the instance may have become null since the
                            // outer check; a null here reports an event instead of finishing.
                            val screenVideoHandler = ScreenVideoHandler.getInstance()
                            if (screenVideoHandler != null)
                                screenVideoHandler.finishEncoding(
                                    encodeVideo.callback as EncodingCallback
                                )
                            else
                                ThreadSampler.reportEvent(
                                    hashMapOf<String?, Any?>(
                                        "site_of_error" to "EncodeVideo::processScreenBitmap()",
                                        "reason" to "ScreenVideoHandler is null, cannot finish encoding."
                                    ),
                                    "[ #event# ]".replace("#event#", "Exception")
                                )
                        } catch (ex: Exception) {
                            // Any exception in the encode step is reported with its site and
                            // reason through putError, and the frame stays in pendingFrames.
                            LogRegistry.tagAll("cj")
                            val errorDetails = HashMap<String?, Any?>()
                            val event = "[ #event# ]".replace("#event#", "EXCEPTION")
                            DataHelpers.putError(
                                errorDetails,
                                "site_of_error",
                                "EncodeVideo::processScreenBitmap()",
                                ex,
                                "reason"
                            )
                            ThreadSampler.reportEvent(errorDetails, event)
                        }
                    }
                } else {
                    ThreadSampler.reportEvent(
                        hashMapOf<String?, Any?>(
                            "site_of_error" to "JCodeArray::processImages()",
                            "reason" to "ScreenVideoHandler is null, cannot process bitmap"
                        ),
                        "[ #event# ]".replace("#event#", "Exception")
                    )
                }
            }
            17 -> {
                val monitor = payload as PauseMonitor
                try {
                    // The singleton is created when null before each of the three flag writes in
                    // this branch.
                    if (ScreenshotManager.instance == null) {
                        ScreenshotManager.instance =
                            ScreenshotManager()
                    }
                    // Capture stays suspended for the 2000 ms sleep; waiting and suspended are
                    // then cleared.
                    ScreenshotManager.instance!!.state.suspended = true
                    val tag = RuntimeConfig.tag
                    Thread.sleep(2000)
                    monitor.waiting = false
                    val controller = monitor.controller
                    if (ScreenshotManager.instance == null) {
                        ScreenshotManager.instance =
                            ScreenshotManager()
                    }
                    ScreenshotManager.instance!!.state.suspended = false
                    // The extra pause runs only when pauseDuration is positive and the monitor is
                    // not busy; controller.d gets true before it and false after, and
                    // pauseDuration is zeroed so one request is consumed once.
                    if (ScreenVideoHandler.pauseDuration > 0L && !monitor.busy) {
                        controller.d(true)
                        Thread.sleep(ScreenVideoHandler.pauseDuration)
                        ScreenVideoHandler.pauseDuration = 0L
                        controller.d(false)
                    }
                    if (ScreenshotManager.instance == null) {
                        ScreenshotManager.instance =
                            ScreenshotManager()
                    }
                    // capturing is cleared whether or not the extra pause ran.
                    ScreenshotManager.instance!!.state.capturing = false
                    // Three outcomes: counter 0 and enabled notifies the listener, disabled sets
                    // deferred, and enabled with a nonzero counter does neither.
                    if (PauseMonitor.counter == 0 && monitor.enabled) {
                        monitor.listener.notifyReady()
                    } else if (!monitor.enabled) {
                        monitor.deferred = true
                    }
                } catch (e: InterruptedException) {
                    // On interrupt both flags are cleared if the singleton exists, and the
                    // thread's interrupt status is restored for the caller.
                    LogRegistry
                        .tagAll("UXCam")
                    ScreenshotManager.instance?.state?.suspended = false
                    ScreenshotManager.instance?.state?.capturing = false
                    Thread.currentThread().interrupt()
                } finally {
                    // busy is cleared on every exit path, including interruption.
                    monitor.busy = false
                }
            }
            18 -> {
                val latch = payload as CountDownLatch

                try {
                    // The latch is counted down only after the constructor returns, so a thread
                    // released by it sees instance set; if construction throws, the error is
                    // reported and the latch is not counted down.
                    ScreenVideoHandler.instance = ScreenVideoHandler()
                    latch.countDown()
                } catch (e: Exception) {
                    e.printStackTrace()
                    val errorDetails = HashMap<String?, Any?>()
                    val event = "[ #event# ]".replace("#event#", "Exception")
                    DataHelpers.putError(
                        errorDetails,
                        "site_of_error",
                        "ScreenVideoHandler::getInstance()::run()",
                        e,
                        "reason"
                    )
                    ThreadSampler.reportEvent(errorDetails, event)
                }
            }
            19 -> {
                val encoder = payload as VideoEncoder
                val listeners = encoder.listeners
                // Both screen dimensions pass through normalizeDimension before prepare runs; the
                // bit rate is fixed at 150000.
                encoder.width = NumberUtils.normalizeDimension(ScreenShotBitmapUtil.getInstance().width)
                encoder.height = NumberUtils.normalizeDimension(ScreenShotBitmapUtil.getInstance().height)
                encoder.bitRate = 150000

                // Set only by the catch block; it picks which listener callback runs after
                // release.
                var failed = false
                try {
                    encoder.prepare()
                    val eglManager = encoder.egl
                    val surface = eglManager.surface as EGLSurface
                    // The encoder's EGL surface is bound as both draw and read surface on the
                    // calling thread, so the GL work in encodeFrames runs on this thread;
                    // checkError follows at once.
                    EGL14.eglMakeCurrent(
                        eglManager.display as EGLDisplay,
                        surface,
                        surface,
                        eglManager.context as EGLContext
                    )
                    PremiumManager.checkError("eglMakeCurrent")
                    // Read once, so a later change to frameDuration does not alter what
                    // encodeFrames receives, while the frame-rate fallback below reads it fresh.
                    val frameDuration = RecordingConfig.frameDuration

                    // Each pass encodes frames and then waits through up to 100 short sleeps,
                    // checking the stop flag after each one.
                    outer@ while (!ScreenVideoHandler.stopRequested) {
                        encoder.encodeFrames(frameDuration)
                        // Engine is created lazily, building the ScreenshotManager and
                        // PurchaseDirections singletons it takes when those are null.
                        if (Engine.instance == null) {
                            val sm: ScreenshotManager
                            if (ScreenshotManager.instance == null) {
                                ScreenshotManager.instance =
                                    ScreenshotManager()
                            }
                            sm = ScreenshotManager.instance!!
                            if (PurchaseDirections.instance == null)
                                PurchaseDirections.instance = PurchaseDirections(7)
                            Engine.instance =
                                Engine(sm, PurchaseDirections.instance!!)
                        }

                        val session = Engine.instance!!.getSession()
                        // A frame rate of zero or below is replaced with one derived from the
                        // recording frame duration.
                        if (session.frameRate <= 0f) {
                            session.frameRate = NumberUtils.toFrameRate(RecordingConfig.frameDuration)
                        }

                        // Each sleep is 10 divided by speedFactor, truncated to whole
                        // milliseconds; speedFactor 1 gives 100 × 10 = 1000 ms per pass and 2
                        // gives 100 × 5 = 500 ms, and the labeled break leaves both loops once a
                        // stop is seen.
                        for (i in 0..99) {
                            Thread.sleep((10 / VideoEncoder.speedFactor).toLong())
                            if (ScreenVideoHandler.stopRequested)
                                break@outer
                        }
                    }

                    // Reached only after a stop request; a thrown exception skips it.
                    encoder.finish(true)
                } catch (e: java.lang.Exception) {
                    // Any exception, including InterruptedException from the sleeps, is reported
                    // with its message and marks the run failed.
                    val msgForLogging = hashMapOf<String?, Any?>(
                        "site_of_error" to "GLMediaCodecEncoder::encodeVideoToMp4()",
                        "reason" to e.message
                    )
                    ThreadSampler.reportEvent(
                        msgForLogging,
                        "[ #event# ]".replace("#event#", "EXCEPTION")
                    )
                    failed = true
                } finally {
                    // release runs on both paths, before any listener is called.
                    encoder.release()
                }
                // The listener list was captured before prepare; each listener in it is called
                // once, with onFailure or onSuccess.
                if (failed) {
                    for (listener in listeners) {
                        (listener as EncodingListener).onFailure()
                    }
                } else {
                    for (listener in listeners) {
                        (listener as EncodingListener).onSuccess()
                    }
                }
            }
            else -> {
                // With the bridge disabled the branch does nothing.
                if (RuntimeConfig.jsBridgeEnabled) {
                    val holder = payload as ScreenshotStateHolder
                    // A null reference, or one whose web view is gone, ends the branch without a
                    // call.
                    if (holder.webViewRef == null || holder.webViewRef!!.get() == null) return
                    val webView = holder.webViewRef!!.get() as WebView
                    // A new OcclusionBridge is exposed to the page's scripts under the interface
                    // name passed here.
                    webView.addJavascriptInterface(OcclusionBridge(), "UXCam")
                }
            }
        }
    }

    /**
     * Called from branch 2 with the type the observer reports; it resets the listener's meter when
     * the type qualifies.
     */
    private fun updateNetworkType(
        networkType: Int,
        listener: BandwidthListener
    ) {
        val meter = listener.meter
        // All reads and writes of meter fields happen under the meter's lock.
        synchronized(meter) {
            val previousType = meter.networkType
            // Goes on only when the meter has no type yet (0) or allows resets, and only when the
            // type differs or no country code is known; e.g. previous 2 and new 2 with a known
            // country code do nothing.
            if ((previousType == 0 || meter.resetOnNetworkTypeChange)
                && (previousType != networkType || meter.countryCode == null)
            ) {
                // Stored for every call that gets past the check above, including types 0, 1 and
                // 8, where the rest of the reset is skipped.
                meter.networkType = networkType
                if (networkType != 1 && networkType != 0 && networkType != 8) {
                    // The country code is looked up once and then kept for later changes.
                    if (meter.countryCode == null) {
                        val context = meter.context
                        val sdkInt = Platform.sdkInt
                        val telephonyManager = context?.getSystemService("phone") as TelephonyManager?
                        val iso = telephonyManager?.networkCountryIso
                        // Uses the telephony network country when a context, a manager and a
                        // non-empty code are all present, otherwise the default locale's country;
                        // either string goes through d_2.W.
                        meter.countryCode = if (context != null && telephonyManager != null && !TextUtils.isEmpty(iso))
                            d_2.W(iso!!)
                        else
                            d_2.W(
                                Locale.getDefault().country
                            )
                    }
                    // The estimate restarts from the meter's initial value for the new type rather
                    // than from measured samples.
                    meter.bitrateEstimate = meter.initialBitrateFor(networkType)
                    val now = SystemClock.elapsedRealtime()
                    var elapsedTime = 0
                    // Elapsed time counts only while streams are active; with sampleStartTimeMs
                    // 1000, now 3500 and one stream it is 2500, and with no streams it is 0.
                    if (meter.streamCount > 0) {
                        elapsedTime = (now - meter.sampleStartTimeMs).toInt()
                    }
                    // The bytes gathered so far are reported with the new estimate before the
                    // counters are zeroed.
                    meter.notifyBandwidthSample(
                        meter.sampleBytesTransferred, meter.bitrateEstimate, elapsedTime
                    )
                    // Sampling restarts from now, with the byte and time totals emptied.
                    meter.sampleStartTimeMs = now
                    meter.sampleBytesTransferred = 0L
                    meter.totalElapsedTimeMs = 0L
                    meter.totalBytesTransferred = 0L
                    // Samples, sort order, next index and total weight are all reset, so earlier
                    // samples carry no weight after the change.
                    val slidingPercentile = meter.percentile
                    slidingPercentile.samples.clear()
                    slidingPercentile.currentSortOrder = -1
                    slidingPercentile.nextSampleIndex = 0
                    slidingPercentile.totalWeight = 0
                }
            }
        }
    }

    /**
     * Decrements m under the lock on b unless n is set, then acts on the new value.
     */
    private fun decrementCounter() {
        val mdr = payload as UE
        synchronized(mdr.b as Any) {
            if (!(mdr.n)) {
                mdr.m--
                val count = mdr.m
                // A positive count leaves everything as it is.
                if (count > 0)
                    return
                // Going below zero stores an IllegalStateException in o instead of calling a();
                // the inner lock on the same object is re-entered by the thread that already holds
                // it.
                if (count < 0) {
                    val exception = IllegalStateException()
                    synchronized(mdr.b as Any) {
                        mdr.o = exception
                    }
                } else {
                    // A count of exactly zero calls a(), still inside the lock.
                    mdr.a()
                }
            }
        }
    }
}
