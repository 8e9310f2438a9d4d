/*
 * Runs one of many coroutine bodies, chosen by taskId, each time the instance is invoked with a
 * single parameter. That parameter is usually the scope, producer or collector the body runs in.
 * The constructors fill the four value fields in different patterns, and several fix taskId
 * themselves, so a body can only read its inputs from the fields its constructor wrote. invoke
 * switches on taskId, and the longer bodies live in private helpers that read the same fields.
 * Some bodies work through further instances of this class: case 19 builds a task 18 instance to
 * merge two flows, and case 16 invokes the instance held in valueE with the JSON it fetched.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.lifecycle

import actors.QueuedActor
import analytics.MixpanelLock
import app.session2.MixpanelTracker
import app.session2.PreferenceChangeListener
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.PointF
import android.net.Uri
import android.util.Log
import android.view.textclassifier.TextClassifier
import back.BackHandlerInstance
import back.CollectedFlagLambda
import billing.BillingConnection
import callbacks.FrameCallback
import callbacks.ListenerRemoval
import cancellation.FutureCancelLambda
import closers.JobCloser
import closers.TargetCloser
import collectors.EventCollector
import com.bumptech.glide.g_2
import com.bumptech.glide.l_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.u_2
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.mixpanel.android.util.MPLog
import config.RemoteConfigStore
import detection.LandmarkDetector
import editor.ClassifyTextLambda
import executors.AsyncCalls
import app.face.mnn.FaceLandmarks
import faces.FacePolygons
import filteroptions.FilterOption
import filters.FiltersImageViewModel
import filters.ImageSavedEvent
import flows.FlowProjection
import futures.DirectExecutor
import futures.FutureValues
import geometry.PointMirror
import gpu.FilterRenderer
import helpers.FutureAwait
import helpers.FutureResumer
import helpers.StateHandles
import app.home.HomeViewModel
import identity.UserIdProvider
import imageload.FlowTarget
import imaging.BitmapUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.HttpsURLConnection
import jobs.GroupedJobLambda
import kotlin.collections.CollectionsKt
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.b0_2
import kotlin.jvm.internal.e0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeAsFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import linker.LibraryLinker
import models.MediaEntry
import models.MediaType
import models.ThemeCategory
import models.ThemeItem
import motion.AnimatedValue
import motion.Animations
import motion.MotionSpec
import motion.Mutations
import motion.ResumePredicate
import motion.SeekController
import motion.SeekToLambda
import motion.TimelineTransition
import nativelib.NativeLoader
import observers.ScopeStateLambda
import offers.OfferRepository
import ordering.ThemeItemOrder
import org.json.JSONException
import org.json.JSONObject
import prefs.PreferenceValues
import products.TrialProducts
import progress.BackProgressHolder
import properties.UserProperties
import relay.ChannelWriterLambda
import results.ResultViewModel
import runtime.GestureScopeLambda
import runtime.GroupedLambda
import runtime.MutableValue
import runtime.ObservedFlows
import scoped.ScopedCallLambda
import scoped.TrackerSetupLambda
import screens.EventSource
import seek.ProgressFrameLambda
import selectors.OfferSelector
import session.Session
import sessions.RemoteSettings
import sessions.RemoteSettingsFetcher
import sessions.SettingsCache
import sizing.TargetSize
import startup.Initialization
import storage.UpdateHandle
import store.ActorHandler
import store.CoreHolder
import store.DataCore
import store.ForwardingCollector
import store.ScopedFlows
import store.ScopedProducer
import store.SourceCollectorLambda
import store.StateValue
import tap.photo.boost.restoration.R
import tap.photo.boost.restoration.common.firebase.remote_values.mixpanel.SessionSettings
import tap.photo.boost.restoration.nativemakeup.ValmeRenRemover
import tasks.ClassifierLoadLambda
import tasks.SetForegroundLambda
import text.ClassifierHolder
import themes.ThemeViewModel
import work.WorkLogger
import work.WorkerTask
import workmodel.WorkSpecification
import workutils.ForegroundTags
import workutils.ForegroundUpdater

/**
 * Several coroutine bodies sharing one class: [taskId] selects the body, and the value
 * fields hold the values that body works on.
 */
class SuspendTaskLambda : suspend (Any?) -> Any? {
    /**
     * Chooses the branch of invoke that runs. No branch is listed for 29, which the
     * ClassifierHolder constructor sets, so 29 and any other unlisted value run the else branch.
     */
    @JvmField
    val taskId: Int

    /**
     * The (taskId, owner) constructor fills only this field, so bodies built that way must find
     * all their input here.
     */
    @JvmField
    var valueF: Any? = null

    @JvmField
    var valueE: Any? = null

    @JvmField
    var valueC: Any? = null

    /**
     * Only the five-argument constructor sets this field, so bodies 4, 5, 9, 11, 16, 24 and 28,
     * which read it, must be built with that constructor.
     */
    @JvmField
    var valueD: Any? = null

    /**
     * Suits bodies whose single input is the owner stored in valueF.
     */
    constructor(taskId: Int, owner: Any?) {
        this.taskId = taskId
        valueF = owner
    }

    /**
     * Fixes taskId at 1. The three values are cast back to q_2, p_2 and Function2 when that body
     * runs.
     */
    constructor(lifecycle: q_2, state: p_2, block: Function2<*, *, *>) {
        taskId = 1
        valueE = lifecycle
        valueF = state
        valueC = block
    }

    /**
     * Takes the fields in the order D, C, E, F, followed by the task number.
     */
    constructor(valueD: Any?, valueC: Any?, valueE: Any?, valueF: Any?, taskId: Int) {
        this.taskId = taskId
        this.valueD = valueD
        this.valueC = valueC
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Leaves valueD null, so it fits only bodies that never read valueD.
     */
    constructor(valueC: Any?, valueE: Any?, valueF: Any?, taskId: Int) {
        this.taskId = taskId
        this.valueC = valueC
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Leaves valueC and valueD null.
     */
    constructor(valueE: Any?, valueF: Any?, taskId: Int) {
        this.taskId = taskId
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Fixes taskId at 26. runSession calls sessionInitializer with the scope to build the session
     * value, keeps the session in currentSession, and passes the value to session.
     */
    constructor(sessionInitializer: Function1<*, *>, currentSession: AtomicReference<*>, session: Function2<*, *, *>) {
        taskId = 26
        valueC = sessionInitializer
        valueE = currentSession
        valueF = session
    }

    /**
     * Fixes taskId at 20, the body that emits the state currently stored in core.
     */
    constructor(core: DataCore) {
        taskId = 20
        valueE = core
    }

    /**
     * Fixes taskId at 29, which falls to the else branch of invoke and classifies through holder's
     * classifier with block.
     */
    constructor(holder: ClassifierHolder, block: Function2<*, *, *>) {
        taskId = 29
        valueF = holder
        valueC = block
    }

    /**
     * Fixes taskId at 18, the body that merges first and second; collectCombined builds its
     * instance this way.
     */
    constructor(first: Flow<*>, second: Flow<*>, handle: UpdateHandle) {
        taskId = 18
        valueC = first
        valueE = second
        valueF = handle
    }

    /**
     * Fixes taskId at 21: block runs in a launched coroutine, and whatever it sends is emitted
     * into collector.
     */
    constructor(collector: FlowCollector<*>, block: Function2<*, *, *>) {
        taskId = 21
        valueF = collector
        valueC = block
    }

    /**
     * Fixes taskId at 0. Unlike most constructors, it stores block in valueE rather than valueC.
     */
    constructor(mutex: Mutex, block: Function2<*, *, *>) {
        taskId = 0
        valueF = mutex
        valueE = block
    }

    /**
     * param is cast to whatever the chosen body expects, so a wrong type throws
     * ClassCastException. Branches 10, 11, 26, 27 and else return a result, branch 25 never
     * returns, and every other branch returns Unit.
     */
    override suspend fun invoke(param: Any?): Any? {
        when (taskId) {
            // The mutex is held for the whole scoped call, so instances that share one mutex run
            // their blocks one at a time.
            0 -> {
                (valueF as Mutex).withLock {
                    coroutineScope(ScopedCallLambda(2, valueE, null) as suspend CoroutineScope.() -> Any?)
                }
                return Unit
            }
            1 -> {
                // Main.immediate skips a re-dispatch when the caller is already on the main
                // thread. The body that runs there is the one p0 returns for the lifecycle, state,
                // scope and block.
                withContext(
                    Dispatchers.Main.immediate,
                    p0(
                        valueE as q_2,
                        valueF as p_2,
                        param as CoroutineScope,
                        valueC as Function2<*, *, *>,
                        null
                    ) as suspend CoroutineScope.() -> Any?
                )
                return Unit
            }
            2 -> {
                val viewModel = valueE as FiltersImageViewModel
                // Throws when the saved state holds no "image" URI, so this body needs the screen
                // to be opened with one.
                val uri = StateHandles.getUri(viewModel.savedState, "image")
                    ?: throw IllegalArgumentException("FiltersImageArgumentsViewModel savedStateHandle is null")
                // The !! needs loadBitmap to return a bitmap; a null throws here, before any
                // rendering or saving.
                val original = BitmapUtils.loadBitmap(BitmapUtils.contextOf(viewModel), uri)!!
                // Looks up the filter by the id of the option held in valueF.
                val filter = viewModel.filterProvider.filterFor((valueF as FilterOption).id)
                val renderer = FilterRenderer(BitmapUtils.contextOf(viewModel))
                renderer.setImage(original)
                renderer.setFilter(filter)
                val filtered = renderer.renderBitmap()
                // Takes only the current intensity value: first() stops collecting after one item.
                val intensity = (FlowProjection(viewModel.intensity, 5).first() as Number).toFloat()
                val paint = viewModel.blendPaint
                // Draws the filtered image over a copy of the original with the chosen intensity as alpha.
                val config = original.config
                // copy needs a config, so a bitmap whose config is null falls back to ARGB_8888.
                // The copy is mutable so the canvas can draw into it, and the original is left as
                // loaded.
                val blended = original.copy(config ?: Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(blended)
                // Turns intensity into an alpha value with truncation, for example 0.6 × 255 =
                // 153.0, which becomes 153.
                paint.alpha = (intensity * 255).toInt()
                // Draws at the origin without scaling, so the result lines up only when the
                // renderer's output has the original's size.
                canvas.drawBitmap(filtered!!, 0.0f, 0.0f, paint)
                // The event carrying the file URI is sent only after saveBitmap has returned.
                val file = viewModel.imageStore.saveBitmap(blended)
                viewModel.events.send(ImageSavedEvent(Uri.fromFile(file)))
                return Unit
            }
            3 -> {
                // Without predictive back the progress flow is never built or handed out, so the
                // body ends here.
                if (!(valueC as BackHandlerInstance).isPredictiveBack) {
                    return Unit
                }
                // collected.a is checked after the handler returns; the flag object is handed to
                // the completion callback of the progress flow.
                val collected = a0_2(0)
                // consumeAsFlow permits a single collection of the channel, and the onCompletion
                // callback runs only when a collection of the flow ends.
                val progress = ((valueF as BackProgressHolder).channel as Channel<Any?>).consumeAsFlow()
                    .onCompletion(CollectedFlagLambda(0, collected, null) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
                (valueE as suspend (Flow<Any?>) -> Any?)(progress)
                // If the flow's completion never set the flag, the handler returned without
                // collecting it, and the body throws.
                if (!collected.a) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return Unit
            }
            // Cases 4, 9 and 28 have the same shape. Each collects a flow taken from valueD into
            // an EventCollector that receives valueC, valueE, valueF and a different number (1, 3
            // or 9), and each returns only when that flow ends.
            4 -> {
                (valueD as EventSource).events.collect(EventCollector(valueC, valueE, valueF, 1))
                return Unit
            }
            // Waits for initialization to finish before any remote config value is read.
            5 -> {
                (valueD as Initialization).ready.await()
                val settings = valueC as u_2
                val remoteConfig = settings.b as RemoteConfigStore
                // enabled stays true when lastFetchStatus is 0 or when reading throws. Otherwise
                // the enable_mixpanel flag decides.
                var enabled = true
                try {
                    if (remoteConfig.info().lastFetchStatus != 0) {
                        enabled = remoteConfig.getBoolean("enable_mixpanel")
                    }
                } catch (e: Throwable) {
                }
                // When tracking is off, the queued events and the queued user and super properties
                // are dropped without being sent.
                if (!enabled) {
                    val tracker = valueF as MixpanelTracker
                    tracker.queuedEvents = null
                    tracker.queuedUserProperties = null
                    tracker.queuedSuperProperties = null
                    return Unit
                }
                val userId = (valueE as UserIdProvider).userId()
                val tracker = valueF as MixpanelTracker
                // MixpanelLock.LOCK is held from creating the instance until setup has been
                // launched.
                synchronized(MixpanelLock.LOCK) {
                    val trackerConfig = tracker.config
                    // Full tracking stays false when its flag cannot be read.
                    var fullEnabled = false
                    try {
                        fullEnabled = (settings.b as RemoteConfigStore).getBoolean("android_mixpanel_full_enabled")
                    } catch (e: Throwable) {
                    }
                    trackerConfig.fullTrackingEnabled = fullEnabled
                    // The instance is obtained with the tracker's context and the token stored in
                    // its config.
                    val mixpanel = MixpanelAPI.getInstance(tracker.context, tracker.config.token as String)
                    tracker.mixpanel = mixpanel
                    // Both identify and the $name people property use the user id. The name is set
                    // only when the user has not opted out of tracking.
                    tracker.mixpanel?.identify(userId)
                    val current = tracker.mixpanel
                    if (current != null) {
                        val people = current.people
                        if (!current.hasOptedOutTracking()) {
                            try {
                                people.set(JSONObject().put("\$name", userId))
                            } catch (e: JSONException) {
                                MPLog.e("MixpanelAPI.API", "set", e)
                            }
                        }
                    }
                    // flushPending runs while the queues still hold their items, and the queues
                    // are cleared only after it.
                    MixpanelTracker.flushPending(tracker)
                    tracker.queuedEvents = null
                    tracker.queuedUserProperties = null
                    tracker.queuedSuperProperties = null
                    val sessionSettings = (settings.e as Lazy<*>).value as SessionSettings
                    // The remaining setup with the session settings is launched on the tracker's
                    // own scope and dispatcher, so this body does not wait for it.
                    tracker.scope.launch(
                        tracker.dispatcher,
                        block = TrackerSetupLambda(tracker, sessionSettings, mixpanel!!, null, 16) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            6 -> {
                // Turns the preference under key into a flow: the stored value comes first, then
                // changes reported by the listener, until the producer closes.
                val defaultValue = valueF
                val key = valueE as String
                val preferences = valueC as SharedPreferences
                val producer = param as ProducerScope<Any?>
                val current = PreferenceValues.read(preferences, key, defaultValue)
                // Sends the current value, blocking if the channel cannot take it right away.
                if (producer.trySend(current).isFailure) {
                    runBlocking(
                        EmptyCoroutineContext,
                        GroupedJobLambda(producer, current, null) as suspend CoroutineScope.() -> Any?
                    )
                }
                // The listener is registered only once the first value has gone out, so the
                // collector sees the read value before any change.
                val listener = PreferenceChangeListener(key, producer, defaultValue)
                preferences.registerOnSharedPreferenceChangeListener(listener)
                // awaitClose keeps the producer alive until it is closed or its collector cancels,
                // then runs ListenerRemoval with the preferences and this listener. Without
                // awaitClose the producer would finish at once.
                producer.awaitClose(ListenerRemoval(19, preferences, listener) as () -> Unit)
                return Unit
            }
            7 -> {
                val refresher = valueF as refresh.PeriodicRefresher
                val scope = param as CoroutineScope
                // Loops until the scope is cancelled. The delay comes before each refresh, so the
                // first refresh happens one full interval after start.
                while (scope.isActive) {
                    // Converts seconds to milliseconds, for example 30 × 1000 = 30000 ms.
                    delay((refresher.intervalSeconds * 1000).toLong())
                    // A paused refresher still refreshes when its state requests a forced refresh.
                    if (!refresher.paused || refresher.state.forceRefresh) {
                        // Taking the refresher's mutex keeps this refresh from overlapping other
                        // work that takes the same mutex.
                        refresher.mutex.withLock {
                            refresh.PeriodicRefresher.refresh(refresher, false)
                        }
                    }
                }
                return Unit
            }
            8 -> {
                // Calls the suspend function in valueC with valueE and stores the result. If the
                // call throws, the state keeps its old value.
                val state = valueF as MutableValue<Any?>
                state.value = (valueC as suspend (Any?) -> Any?)(valueE)
                return Unit
            }
            9 -> {
                (valueD as ResultViewModel).effects.collect(EventCollector(valueC, valueE, valueF, 3))
                return Unit
            }
            // Returns the processed bitmap, or null when no landmarks are found, fewer than 68
            // points come back, the native library cannot load, or the native call fails.
            10 -> {
                val holder = valueF as u_2
                // Keeps the input's color space so the result can be converted back at the end.
                val originalColorSpace = (valueE as Bitmap).colorSpace
                var source = valueE as Bitmap
                // Landmark detection works on sRGB bitmaps.
                val colorSpace = source.colorSpace
                // A bitmap with no color space is redrawn into sRGB as well.
                if (colorSpace == null || !colorSpace.isSrgb) {
                    val space = ColorSpace.get(ColorSpace.Named.SRGB)
                    val width = source.width
                    val height = source.height
                    val config = source.config
                    // createBitmap needs a non-null config, so a missing one falls back to
                    // ARGB_8888; the copy keeps the source's size and alpha.
                    val converted = Bitmap.createBitmap(
                        width, height, config ?: Bitmap.Config.ARGB_8888, source.hasAlpha(), space
                    )
                    // Drawing through a Canvas converts the pixels into the target bitmap's color
                    // space.
                    Canvas(converted).drawBitmap(source, 0.0f, 0.0f, null)
                    source = converted
                }
                val detector = holder.b as LandmarkDetector
                // Detection runs on the detector's own dispatcher, and this body suspends until it
                // finishes.
                val landmarks = withContext(
                    detector.dispatcher,
                    r_2(source, detector, null, 15) as suspend CoroutineScope.() -> FaceLandmarks?
                )
                if (landmarks != null) {
                    val points = landmarks.points
                    val polygons: List<FloatArray>?
                    if (points.size < 68) {
                        polygons = null
                    } else {
                        // The outline is built from the detected points; the second polygon is
                        // built from the adjusted list below.
                        val outline = FacePolygons.polygonOf(points)
                        // adjusted begins as a copy of the points, so replacing entries in it
                        // leaves points unchanged for the mirror calls.
                        val adjusted = points.map { PointF(it.x, it.y) }.toMutableList()
                        // Each call gets a target index, its paired index twice, the detected
                        // points and the list being built, and its result replaces the entry at
                        // the target index. Later calls see earlier replacements through adjusted.
                        adjusted[26] = PointMirror.mirror(26, 17, 17, points, adjusted)
                        adjusted[25] = PointMirror.mirror(25, 18, 18, points, adjusted)
                        adjusted[24] = PointMirror.mirror(24, 19, 19, points, adjusted)
                        adjusted[23] = PointMirror.mirror(23, 20, 20, points, adjusted)
                        adjusted[22] = PointMirror.mirror(22, 21, 21, points, adjusted)
                        adjusted[16] = PointMirror.mirror(16, 0, 0, points, adjusted)
                        adjusted[15] = PointMirror.mirror(15, 1, 1, points, adjusted)
                        adjusted[14] = PointMirror.mirror(14, 2, 2, points, adjusted)
                        adjusted[13] = PointMirror.mirror(13, 3, 3, points, adjusted)
                        adjusted[12] = PointMirror.mirror(12, 4, 4, points, adjusted)
                        adjusted[11] = PointMirror.mirror(11, 5, 5, points, adjusted)
                        adjusted[10] = PointMirror.mirror(10, 6, 6, points, adjusted)
                        adjusted[9] = PointMirror.mirror(9, 7, 7, points, adjusted)
                        adjusted[54] = PointMirror.mirror(54, 48, 48, points, adjusted)
                        adjusted[45] = PointMirror.mirror(45, 36, 36, points, adjusted)
                        adjusted[44] = PointMirror.mirror(44, 37, 37, points, adjusted)
                        adjusted[43] = PointMirror.mirror(43, 38, 38, points, adjusted)
                        adjusted[42] = PointMirror.mirror(42, 39, 39, points, adjusted)
                        adjusted[47] = PointMirror.mirror(47, 40, 40, points, adjusted)
                        adjusted[46] = PointMirror.mirror(46, 41, 41, points, adjusted)
                        adjusted[35] = PointMirror.mirror(35, 31, 31, points, adjusted)
                        adjusted[34] = PointMirror.mirror(34, 32, 32, points, adjusted)
                        // Flattens each polygon to x, y pairs.
                        polygons = listOf(outline, FacePolygons.polygonOf(adjusted)).map { polygon ->
                            val coordinates = FloatArray(polygon.size * 2)
                            polygon.forEachIndexed { index, point ->
                                val offset = index * 2
                                // Point i fills slots 2i and 2i+1. For example, point 3 at (10,
                                // 20) puts 10 in slot 6 and 20 in slot 7.
                                coordinates[offset] = point.x
                                coordinates[offset + 1] = point.y
                            }
                            coordinates
                        }
                    }
                    if (polygons != null) {
                        // The check outside the lock skips locking once the load has succeeded.
                        // The check inside keeps two callers from loading the library at the same
                        // time.
                        val loader = holder.c as NativeLoader
                        if (!loader.loaded) {
                            synchronized(loader) {
                                if (!loader.loaded) {
                                    try {
                                        val context = loader.context
                                        val linker = LibraryLinker(22)
                                        LibraryLinker.log("Beginning load of %s...", "native")
                                        linker.loadLibrary(context, "native")
                                        loader.loaded = true
                                    } catch (e: Exception) {
                                        // A failed load is recorded and leaves loaded false, so
                                        // the next call tries again.
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                        loader.loaded = false
                                    }
                                }
                            }
                        }
                        var result: Bitmap?
                        if (loader.loaded) {
                            try {
                                // Passes the polygons in a new ArrayList. A missing native method
                                // shows up as UnsatisfiedLinkError, which is recorded and turns
                                // into a null result.
                                result = ValmeRenRemover.removeValmeRen(source, ArrayList(polygons))
                            } catch (e: UnsatisfiedLinkError) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                result = null
                            }
                        } else {
                            result = null
                        }
                        if (result != null) {
                            // Brings the result back to the color space of the input.
                            if (originalColorSpace != null && result.colorSpace != originalColorSpace &&
                                result.colorSpace != null
                            ) {
                                val width = result.width
                                val height = result.height
                                val config = result.config
                                val restored = Bitmap.createBitmap(
                                    width, height, config ?: Bitmap.Config.ARGB_8888, result.hasAlpha(),
                                    originalColorSpace
                                )
                                Canvas(restored).drawBitmap(result, 0.0f, 0.0f, null)
                                result = restored
                            }
                            u_2.g(valueE as Bitmap, result, 1.0f)
                            return result
                        }
                    }
                }
                // Every failure path above ends here.
                return null
            }
            11 -> {
                // Waits for the worker's ForegroundInfo, then applies it through
                // setForegroundAsync and waits for that future as well.
                val workerClassName = (valueC as WorkSpecification).workerClassName
                val worker = valueD as WorkerTask
                val foregroundInfoAsync = worker.foregroundInfoAsync
                // A worker marked important must supply ForegroundInfo; a null makes the body
                // throw with the worker's class name.
                val foregroundInfo = FutureAwait.await(foregroundInfoAsync, worker)
                    ?: throw IllegalStateException(
                        "Worker was marked important ($workerClassName) but did not provide ForegroundInfo"
                    )
                WorkLogger.get().debug(ForegroundTags.TAG, "Updating notification for $workerClassName")
                val updater = valueE as ForegroundUpdater
                val context = valueF as Context
                val id = worker.id
                // Queued on the serial executor, so these updates run in the order they are
                // submitted.
                val future = AsyncCalls.execute(
                    updater.taskExecutor.serialExecutor,
                    "setForegroundAsync",
                    SetForegroundLambda(updater, id, foregroundInfo, context)
                )
                // A future that is already done is read at once. ExecutionException is unwrapped
                // so the caller sees the original cause.
                if (future.isDone) {
                    try {
                        return FutureValues.getDone(future)
                    } catch (e: ExecutionException) {
                        throw e.cause!!
                    }
                }
                // Otherwise the coroutine suspends until the listener, run on the completing
                // thread, resumes it. Cancelling the coroutine runs FutureCancelLambda with the
                // future.
                return suspendCancellableCoroutine { continuation ->
                    future.addListener(FutureResumer(future, continuation, 1), DirectExecutor.INSTANCE)
                    continuation.invokeOnCancellation(FutureCancelLambda(future, 15) as (Throwable?) -> Unit)
                }
            }
            12 -> {
                // The producer is wrapped in a FlowTarget with the size from valueC, and that
                // target is given to the request in valueE.
                val producer = param as ProducerScope<Any?>
                val target = FlowTarget(producer, valueC as TargetSize)
                val request = valueE as l_2<Any?>
                request.A(target, target, request, g_2(0))
                // Keeps the producer open until it closes, then runs TargetCloser with valueF and
                // the target.
                producer.awaitClose(TargetCloser(7, valueF, target) as () -> Unit)
                return Unit
            }
            13 -> {
                // If the controller is not yet at the target held in valueE, it seeks there
                // through SeekToLambda under the controller's mutex, and only when a transition
                // exists. If it is already there, progress is animated back to 0.
                val target = valueE
                val controller = valueC as SeekController
                val scope = param as CoroutineScope
                val currentState = controller.currentState
                val progress = controller.progress
                if (currentState.value != target) {
                    val transition = controller.transition
                    if (transition != null) {
                        Mutations.mutate(controller.mutex, SeekToLambda(transition, controller, target, null))
                    }
                } else {
                    // Converts nanoseconds to milliseconds, for example 500,000,000 / 1,000,000 =
                    // 500 ms.
                    val durationMillis =
                        ((valueF as TimelineTransition).totalDurationNanos.value as Number).toLong() / 1000000
                    val start = progress.floatValue
                    // The tween covers only the remaining share of the duration: progress 0.4 in a
                    // 500 ms transition gives (0.4 × 500).toInt() = 200 ms.
                    Animations.animate(
                        initialValue = start,
                        targetValue = 0.0f,
                        animationSpec = Animations.tween((progress.floatValue * durationMillis).toInt()),
                        block = ProgressFrameLambda(scope, controller, target, 9)
                    )
                }
                return Unit
            }
            14 -> {
                loadThemeItems()
                return Unit
            }
            15 -> {
                applyFetchedSettings(param as JSONObject)
                return Unit
            }
            16 -> {
                fetchSettings()
                return Unit
            }
            17 -> {
                // Emits null before collecting, so collectors get a value before the flow in
                // valueE produces anything. previous.a starts at null and is shared with the
                // EventCollector.
                val collector = param as FlowCollector<Any?>
                val previous = e0_2(0)
                previous.a = null
                collector.emit(null)
                (valueE as Flow<Any?>).collect(EventCollector(previous, valueF, collector, 8))
                return Unit
            }
            18 -> {
                mergeSources(param as ScopedProducer)
                return Unit
            }
            19 -> {
                collectCombined(param as ScopedProducer)
                return Unit
            }
            20 -> {
                emitCurrentState(param as FlowCollector<Any?>)
                return Unit
            }
            21 -> {
                relayChannel(param as CoroutineScope)
                return Unit
            }
            22 -> {
                reportTrialEligibility()
                return Unit
            }
            23 -> {
                saveSelectedMedia(param as CoroutineScope)
                return Unit
            }
            24 -> {
                animateToTarget()
                return Unit
            }
            // trackFrames loops forever, so this branch never returns normally.
            25 -> trackFrames(param as CoroutineScope)
            26 -> return runSession(param as CoroutineScope)
            // Runs GestureScopeLambda with param and three fields in a new scope. Its Nothing type
            // means it ends only by throwing or by cancellation.
            27 -> return coroutineScope(
                GestureScopeLambda(param, valueC, valueE, valueF, null, 19) as suspend CoroutineScope.() -> Nothing
            )
            28 -> {
                (valueD as ResultViewModel).effects.collect(EventCollector(valueC, valueE, valueF, 9))
                return Unit
            }
            else -> {
                // Under the holder's mutex, reuses a classifier that is not destroyed or else
                // loads one within 300 ms. The result is null if loading times out.
                val holder = valueF as ClassifierHolder
                val classifier: TextClassifier? = holder.mutex.withLock {
                    val current = holder.classifier
                    if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        withTimeoutOrNull(
                            300L,
                            ClassifierLoadLambda(18, holder, null) as suspend CoroutineScope.() -> TextClassifier?
                        )
                    }
                }
                // Classification gets 200 ms and returns null on timeout. The classifier passed in
                // may be null if loading timed out above.
                return withTimeoutOrNull(
                    200L,
                    ClassifyTextLambda(classifier, valueC as Function2<*, *, *>, null) as suspend CoroutineScope.() -> Any?
                )
            }
        }
    }

    /** Loads the items of the theme from the saved state, or one item per group of the AI video themes. */
    private suspend fun loadThemeItems() {
        val viewModel = valueF as ThemeViewModel
        val repository = viewModel.repository
        var items: List<ThemeItem>? = null
        // A missing themeId, or one that is not a Long, takes the fallback path.
        val themeId = viewModel.savedState.get("themeId") as? Long
        if (themeId != null) {
            val theme = repository.themeById(themeId)
            // An unknown id also falls back, and selectedTheme is left unchanged.
            if (theme != null) {
                viewModel.selectedTheme = theme
                items = theme.items
            }
        }
        // The fallback groups every AI video item by groupId and passes each group to
        // CollectionsKt.p with ThemeItemOrder.COMPARATOR. Groups where that returns null are
        // dropped.
        val resolvedItems = items ?: repository.themesOf(ThemeCategory.AI_VIDEO)
            .flatMap { it.items }
            .groupBy { it.groupId }
            .mapNotNull { entry -> CollectionsKt.p(entry.value, ThemeItemOrder.COMPARATOR) }
            .toList()
        // Items are published before the preview map is rebuilt.
        viewModel.items.update(resolvedItems)
        // previewUrls is replaced as a whole under the view model's mutex. Items without a preview
        // URL are left out, and if an id repeats, the last URL wins.
        viewModel.mutex.withLock {
            viewModel.previewUrls = resolvedItems.filter { it.previewUrl != null }
                .associate { it.id to it.previewUrl!! }
        }
    }

    /** Stores the session settings found in the fetched JSON, then the time of the update. */
    private suspend fun applyFetchedSettings(json: JSONObject) {
        val remoteSettings = valueF as RemoteSettings
        Log.d("SessionConfigFetcher", "Fetched settings: $json")
        // Each value stays null unless app_quality has its key, and only non-null values are
        // written, so absent keys keep their cached values. cache_duration is the exception.
        var samplingRate: Double? = null
        var sessionTimeout: Int? = null
        var cacheDuration: Int? = null
        var sessionsEnabled: Boolean?
        if (json.has("app_quality")) {
            val appQuality = json.get("app_quality") as JSONObject
            sessionsEnabled = null
            // A JSONException stops the parsing at that point, but values read before it are still
            // written below.
            try {
                sessionsEnabled = if (appQuality.has("sessions_enabled")) {
                    appQuality.get("sessions_enabled") as Boolean?
                } else {
                    null
                }
                if (appQuality.has("sampling_rate")) {
                    samplingRate = appQuality.get("sampling_rate") as Double?
                }
                if (appQuality.has("session_timeout_seconds")) {
                    sessionTimeout = appQuality.get("session_timeout_seconds") as Int?
                }
                if (appQuality.has("cache_duration")) {
                    cacheDuration = appQuality.get("cache_duration") as Int?
                }
            } catch (e: JSONException) {
                Log.e("SessionConfigFetcher", "Error parsing the configs remotely fetched: ", e)
            }
        } else {
            sessionsEnabled = null
        }
        if (sessionsEnabled != null) {
            remoteSettings.settingsCache().updateConfigValue(SettingsCache.SESSIONS_ENABLED, sessionsEnabled)
        }
        if (sessionTimeout != null) {
            remoteSettings.settingsCache().updateConfigValue(SettingsCache.SESSION_TIMEOUT, sessionTimeout)
        }
        if (samplingRate != null) {
            remoteSettings.settingsCache().updateConfigValue(SettingsCache.SAMPLING_RATE, samplingRate)
        }
        // A missing cache_duration writes 86400 instead of keeping the cached value.
        if (cacheDuration != null) {
            remoteSettings.settingsCache().updateConfigValue(SettingsCache.CACHE_DURATION, cacheDuration)
        } else {
            remoteSettings.settingsCache().updateConfigValue(SettingsCache.CACHE_DURATION, 86400)
        }
        // The update time is written last, in milliseconds since the epoch, after all the values.
        remoteSettings.settingsCache().updateConfigValue(SettingsCache.CACHE_UPDATED_TIME, System.currentTimeMillis())
    }

    /** Requests the settings and hands the JSON or the error message to the callbacks. */
    private suspend fun fetchSettings() {
        // Every failure, including a response code other than 200, reaches onFailure as a message.
        // On success the parsed JSON goes to the instance in valueE.
        val onFailure = valueF as suspend (String) -> Any?
        try {
            val connection =
                RemoteSettingsFetcher.settingsUrl(valueD as RemoteSettingsFetcher).openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            // The headers in valueC are set after Accept, so an Accept entry among them replaces
            // the default.
            for ((key, value) in valueC as Map<String, String>) {
                connection.setRequestProperty(key, value)
            }
            val responseCode = connection.responseCode
            // Only 200 counts as success; every other code, including other 2xx codes, goes to
            // onFailure.
            if (responseCode == 200) {
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val builder = StringBuilder()
                try {
                    while (true) {
                        // readLine strips line breaks, so the lines are joined without them before
                        // parsing.
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                } finally {
                    // The reader, the stream and the connection are closed even when reading
                    // throws.
                    reader.close()
                    inputStream.close()
                    connection.disconnect()
                }
                // A body that is not valid JSON throws JSONException, which the catch below passes
                // to onFailure.
                val json = JSONObject(builder.toString())
                (valueE as SuspendTaskLambda).invoke(json)
            } else {
                onFailure("Bad response code: $responseCode")
            }
        } catch (e: Exception) {
            // An exception without a message is reported through its toString.
            val message = e.message
            onFailure(message ?: e.toString())
        }
    }

    /**
     * Merges the snapshot flow with the core's updates through a task 18 instance, and forwards
     * each combined item to the producer.
     */
    private suspend fun collectCombined(producer: ScopedProducer) {
        val source = (valueC as CoreHolder).snapshot.flow as Flow<Any?>
        val updates = (valueE as DataCore).updates
        val combined = ScopedFlows.create(SuspendTaskLambda(source, updates, valueF as UpdateHandle))
        combined.collect(ForwardingCollector(producer, 0))
    }

    /** Collects both sources in their own jobs and cancels them when the producer closes. */
    private suspend fun mergeSources(producer: ScopedProducer) {
        // Counts the sources still running; each SourceCollectorLambda receives this counter and
        // its source's index.
        val remaining = AtomicInteger(2)
        val actor = QueuedActor(ActorHandler(producer, null, valueF as UpdateHandle))
        // Both collectors are launched under one parent Job, so the closer passed to awaitClose
        // can reach them together.
        val job = Job()
        val sources = arrayOf(valueC as Flow<Any?>, valueE as Flow<Any?>)
        sources.forEachIndexed { index, source ->
            producer.launch(
                job,
                block = SourceCollectorLambda(source, remaining, producer, actor, index, null) as suspend CoroutineScope.() -> Unit
            )
        }
        producer.awaitClose(JobCloser(job, 27))
    }

    /**
     * Reads the stored state under the guard's mutex, then emits it wrapped in a StateValue with
     * null as the second argument.
     */
    private suspend fun emitCurrentState(collector: FlowCollector<Any?>) {
        val guard = (valueE as DataCore).stateGuard
        // The lock is released before emitting, so a slow collector does not hold it.
        val current = guard.mutex.withLock {
            guard.owner.storage.readState()
        }
        collector.emit(StateValue(current, null))
    }

    /** Emits everything the launched block sends into a rendezvous channel. */
    private suspend fun relayChannel(scope: CoroutineScope) {
        // Capacity 0 makes a rendezvous channel: each send waits until this loop receives the
        // element, so the writer is never more than one element ahead.
        val channel = Channel<Any?>(0)
        val job = scope.launch(
            block = ChannelWriterLambda(channel, valueC as Function2<*, *, *>, null) as suspend CoroutineScope.() -> Unit
        )
        // The loop ends only when the channel is closed.
        for (element in channel) {
            (valueF as FlowCollector<Any?>).emit(element)
        }
        // Cancels the writer's job once the loop has ended.
        job.cancel(null)
    }

    /**
     * Waits for the first connection state the predicate accepts before asking for any offers.
     */
    private suspend fun reportTrialEligibility() {
        (valueC as BillingConnection).connectionState.first(GroupedLambda(2, null, 7) as suspend (Any?) -> Boolean)
        // The property eligible_for_trial is set to yes or no; with no product pairs it is no.
        var eligible = false
        for ((productId, offerId) in TrialProducts.PRODUCT_OFFERS) {
            val offer = (valueE as OfferRepository).findOffer(productId, offerId, OfferSelector(0), OfferSelector(1))
            // Stops at the first offer with a free trial period, so eligible reflects either that
            // offer or the last pair checked.
            eligible = offer?.freeTrialPeriod != null
            if (eligible) {
                break
            }
        }
        (valueF as UserProperties).set(if (eligible) "yes" else "no", "eligible_for_trial")
    }

    /**
     * Splits the selection into video and image paths, saves both in an async job, waits for it,
     * then shows a message with the total count.
     */
    private suspend fun saveSelectedMedia(scope: CoroutineScope) {
        val selected = valueE as Set<MediaEntry>
        val viewModel = valueF as HomeViewModel
        val videos = selected.filter { it.type == MediaType.VIDEO }.map { it.path }
        val images = selected.filter { it.type == MediaType.IMAGE }.map { it.path }
        // Awaiting right after async makes the save finish before the message, and a failure in
        // the save is rethrown here.
        scope.async(
            block = GroupedJobLambda(viewModel, images, videos, null, 11) as suspend CoroutineScope.() -> Any?
        ).await()
        // The count is images plus videos; entries of other types are neither saved nor counted.
        // For example, 2 images and 1 video give 3.
        val message = viewModel.context.getString(R.string.home_saved_content, images.size + videos.size)
        viewModel.messages.show(message)
    }

    /**
     * Returns early when valueD is already the target, so the callback is not called again for the
     * same target.
     */
    private suspend fun animateToTarget() {
        val animated = valueC as AnimatedValue<Any?>
        if (valueD == animated.targetState.value) {
            return
        }
        // The spec and the callback are read from their holders only at this point, so the latest
        // values are used.
        animated.animateTo(valueD, (valueE as MutableValue<Any?>).value as MotionSpec<Any?>)
        val onFinished = (valueF as MutableValue<Any?>).value as ((Any?) -> Unit)?
        onFinished?.invoke(animated.value)
    }

    /** Runs frame callbacks forever, waiting for the observed state to resume when the scale drops to zero. */
    private suspend fun trackFrames(scope: CoroutineScope): Nothing {
        // frameScale starts at 1 and is handed to each FrameCallback. After any frame that leaves
        // it at 0, the loop waits for the first observed state the predicate accepts before
        // requesting the next frame.
        val frameScale = b0_2()
        frameScale.a = 1.0f
        while (true) {
            Animations.withFrame(FrameCallback(valueE, valueF, frameScale, scope, 8))
            if (frameScale.a == 0.0f) {
                ObservedFlows.observe(ScopeStateLambda(scope, 21))
                    .first(ResumePredicate(2, null) as suspend (Any?) -> Boolean)
            }
        }
    }

    /** Cancels the previous session, runs a new one and clears it when done. */
    private suspend fun runSession(scope: CoroutineScope): Any? {
        // The new session is published first; then the previous one is cancelled and joined before
        // the new body starts.
        val currentSession = valueE as AtomicReference<Session?>
        // The session stores this scope's job, which a later session cancels, and the value valueC
        // builds from the scope.
        val session = Session(scope.coroutineContext.job, (valueC as (CoroutineScope) -> Any?)(scope))
        val previous = currentSession.getAndSet(session)
        if (previous != null) {
            val job = previous.job
            job.cancel(null)
            // join waits until the old job has finished, including its finally blocks, before this
            // session's body runs.
            job.join()
        }
        try {
            return (valueF as suspend (Any?) -> Any?)(session.value)
        } finally {
            // Clears currentSession only while it still holds this session. If another session has
            // already replaced it, the loop ends at once and leaves that session in place.
            while (!currentSession.compareAndSet(session, null) && currentSession.get() === session) {
            }
        }
    }
}
