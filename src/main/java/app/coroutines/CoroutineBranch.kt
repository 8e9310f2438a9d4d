/*
 * Routes emissions from many unrelated flows through one FlowCollector class. The integer branch
 * picks the behaviour on each emit, and the three untyped slots receiver, argument and delegate
 * carry the values that branch needs, which are cast back on every call. Branches handle
 * enhance-screen events, one-time navigation, starting and stopping session replay, image saves
 * with analytics, image load results, paging and a boolean switch. Branches 7, 8, 10 and 11 act as
 * flow operators that pass values on to a downstream collector. The secondary constructors only
 * fill the slots in a fixed order and set branches 10, 7 and 11.
 */
package app.coroutines

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.aiimage.AiImageViewModel
import app.analytics.SessionReplayManager
import app.analytics.SessionReplayTask
import app.avatars.nav.TalneRixNavigator
import app.bitmap3.ImageSaveViewModel
import app.build.BuildInfo
import app.build.BuildType
import app.callbacks.DispatchFunction
import app.callbacks.IndexedCallback
import app.common.AdPlacement
import app.common.EventsHelper
import app.common.ImageSupport
import app.destinations.AppDestination
import app.enhance.EnhanceBeforeEvent
import app.enhance.EnhanceEvent
import app.enhance.EnhanceSelectedEvent
import app.enhance.RetryEnhanceEvent
import app.home.loader.ScreenController
import app.paging.PageEvent
import app.save.ImageSaveService
import app.save.ImageSaver
import app.save.SaveCallback
import app.save.SaveDependencies
import app.save.SaveImageRequest
import app.tracking.SectionTracker
import app.ui.util.UiHelpers
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tap.photo.boost.restoration.common.firebase.remote_values.mixpanel.SessionSettings

/**
 * Each branch reads the slots as its own types, so a slot filled with the wrong type fails with a
 * ClassCastException only when the first value is emitted. Branch numbers not handled by name,
 * including negatives, fall to the final else.
 */
class CoroutineBranch(
    val receiver: Any?,
    val argument: Any?,
    val delegate: Any?,
    val branch: Int,
) : FlowCollector<Any?> {

    /**
     * Puts the flag in receiver, the downstream collector in argument and the predicate in
     * delegate, which is the order branch 10 reads them in.
     */
    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean,
    ) : this(matched, downstream, predicate, 10)

    /**
     * Puts the accumulator in receiver, the operation in argument and the downstream collector in
     * delegate for branch 7. Branch 8 uses the same layout but has no constructor of its own here.
     */
    constructor(
        accumulator: Ref.ObjectRef<Any?>,
        operation: suspend (Any?, Any?) -> Any?,
        downstream: FlowCollector<Any?>,
    ) : this(accumulator, operation, downstream, 7)

    /**
     * For branch 11, receiver holds emitContext, argument holds the value tq.u_2.b derives from
     * it, and delegate holds an rq.i1_2 built around downstream.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        emitContext: CoroutineContext,
    ) : this(emitContext, tq.u_2.b(emitContext), rq.i1_2(8, downstream, null), 11)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (branch) {
            // Only the three enhance events compared below do anything here; any other
            // EnhanceEvent is ignored.
            0 -> {
                val event = value as EnhanceEvent
                val screenController = delegate as ScreenController
                val context = argument as Context
                val viewModel = receiver as EnhancedImagesViewModel
                // A retry replays the stored pending request with its saved arguments. If no
                // request is pending, the retry does nothing.
                if (event == RetryEnhanceEvent) {
                    val request = viewModel.pendingEnhance
                    if (request != null) {
                        // Prefers the temporary before-file when one exists and otherwise falls
                        // back to the original image URI.
                        val beforeUri =
                            viewModel.tempBeforeFile?.let {
                                Uri.fromFile(it)
                            } ?: viewModel.originalImageUri
                        // Is null when there is no temporary after-file. The same value is passed
                        // in two argument positions.
                        val afterUri =
                            viewModel.tempAfterFile?.let {
                                Uri.fromFile(it)
                            }
                        viewModel.runEnhance(
                            request.first,
                            request.second,
                            beforeUri,
                            afterUri,
                            afterUri,
                            request.third,
                            request.fourth,
                            request.fifth,
                            request.sixth,
                        )
                    }
                } else if (event == EnhanceSelectedEvent) {
                    // Shows an ad for the selected image. The branch below is identical apart from
                    // using beforeImageUri.
                    SectionTracker.showAd(
                        viewModel.selectedUri,
                        UiHelpers.getContext(context),
                        AdPlacement.BEFORE_ENHANCE,
                        DispatchFunction(11, screenController, viewModel),
                        EnhancedImagesCallback(viewModel, 3),
                        "enhance_screen",
                        12,
                    )
                } else if (event == EnhanceBeforeEvent) {
                    SectionTracker.showAd(
                        viewModel.beforeImageUri,
                        UiHelpers.getContext(context),
                        AdPlacement.BEFORE_ENHANCE,
                        DispatchFunction(11, screenController, viewModel),
                        EnhancedImagesCallback(viewModel, 3),
                        "enhance_screen",
                        12,
                    )
                }
            }

            // The emitted value is ignored. The flag is set before navigating, so later emissions
            // find it true and do not open the destination again. Nothing here resets it.
            1 -> {
                val state = delegate as MutableState<Boolean>
                if (!state.value) {
                    state.value = true
                    (receiver as AppDestination).open(UiHelpers.getContext(argument as Context), null)
                }
            }

            // A true value starts replay recording, and a false value runs the stop task.
            2 -> {
                if (value as Boolean) {
                    val settings = receiver as SessionSettings
                    // When settings are disabled, a true value has no effect at all.
                    if (settings.enabled) {
                        val manager = argument as SessionReplayManager
                        // Defaults to 0 when the count has never been stored.
                        val recordedCount =
                            manager.storage.preferences().getInt("mixpanel_recorded_sessions_count", 0)
                        // Is true only while fewer sessions have been recorded than the maximum.
                        // For example, a maximum of 3 gives true at count 2 and false at count 3.
                        val autoStart = !(settings.maxRecordedSessions <= recordedCount)
                        val config = cl.c_2()
                        config.a = settings.wifiOnly
                        config.b = 10L
                        config.c = autoStart
                        config.d = settings.recordSessionsPercent
                        config.e = sj.d_2.t()
                        // Is true only when BuildInfo reports a release build.
                        config.f = BuildInfo.matches(BuildType.RELEASE)
                        val appContext = manager.appContext
                        val token = manager.credentials.token as String
                        val distinctId = (delegate as yk.p_2).g.b()
                        val completion = IndexedCallback(20)
                        // Holding the lock while the old instance is cleared and the scope is
                        // swapped keeps two concurrent starts from interleaving these updates.
                        synchronized(zk.k.a) {
                            zk.k.a(config)
                            // Read before it is cleared so the launched block still receives it.
                            val previousInstance = zk.k.b
                            zk.k.b = null
                            val storage = fl.e_2(appContext)
                            // The old scope is cancelled before the new one is stored, so zk.k.d
                            // references only the newest scope.
                            zk.k.d?.cancel(null)
                            zk.k.d = null
                            // Session replay runs on its own main-thread scope
                            val replayScope = CoroutineScope(oq.b0_2.d() + Dispatchers.Main)
                            zk.k.d = replayScope
                            replayScope.launch(
                                zk.k.e,
                                block = a3.l3_2(
                                    previousInstance,
                                    storage,
                                    token,
                                    appContext,
                                    distinctId,
                                    config,
                                    completion,
                                    null,
                                ) as suspend CoroutineScope.() -> Unit,
                            )
                        }
                        // Runs after the replay launch is set up, on the manager's own scope and
                        // dispatcher.
                        manager.scope.launch(
                            manager.dispatcher,
                            block = androidx.lifecycle.r_2(settings, manager, null, 9) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                } else {
                    val manager = argument as SessionReplayManager
                    // withContext suspends this emit until the task finishes on the IO dispatcher,
                    // so the upstream flow waits before sending its next value.
                    withContext(
                        manager.ioDispatcher,
                        SessionReplayTask(2, null, 0) as suspend CoroutineScope.() -> Any?,
                    )
                }
            }

            3 -> {
                val viewModel = receiver as AiImageViewModel
                // With no saved URI, emit returns early and nothing is saved.
                val savedUri = viewModel.firstUriState.value as Uri? ?: return
                val originalUri = viewModel.imageUri
                // Missing generation or style data falls back to -1, and a missing model name
                // falls back to "kontext".
                val generationId = viewModel.generationFlow.value?.id ?: -1L
                val styleId = viewModel.selectedStyle()?.id ?: -1L
                val modelName = viewModel.generationFlow.value?.modelName ?: "kontext"
                // The checkbox state is read at emit time, so the save uses its current value.
                val isChecked = (delegate as MutableState<Boolean>).value
                val dependencies = (argument as ResultScreenState).saveDependencies as SaveDependencies
                (dependencies.saver as ImageSaver).save(
                    SaveImageRequest.copyWith(
                        dependencies.baseRequest as SaveImageRequest,
                        originalUri,
                        null,
                        savedUri,
                        "ai_image",
                        isChecked,
                        null,
                        null,
                        null,
                        generationId,
                        styleId,
                        modelName,
                        true,
                        null,
                        null,
                        24608,
                    ),
                    app.r8.n0_2(dependencies, 23),
                )
            }

            4 -> {
                val result = value as jd.c_2
                val node = receiver as id.y_2
                val pair: Pair<id.d0_2, id.s_2>
                // A jd.f_2 result clears node.B in both branches below. The extra work runs only
                // when the data source is not the memory cache, node.B was set and node.u differs
                // from id.e_2.b.
                if (result is jd.f_2) {
                    val dataSource = result.d
                    if (dataSource != kd.a_2.MEMORY_CACHE && node.B && node.u != id.e_2.b) {
                        node.B = false
                        // Builds node.G from node.u and launches id.w_2 in the supplied scope. The
                        // else path sets node.G to id.g_2.a.
                        node.G = node.u.build()
                        (argument as CoroutineScope).launch(
                            block = id.w_2(node, null, 0) as suspend CoroutineScope.() -> Unit,
                        )
                    } else {
                        node.B = false
                        node.G = id.g_2.a
                    }
                    pair = Pair(id.c0_2(dataSource), id.q_2(result.b as Drawable))
                } else {
                    // Any result that is neither jd.f_2 nor jd.e_2 throws.
                    if (result !is jd.e_2) {
                        throw hn.p_2(0)
                    }
                    val loadState: id.d0_2 =
                        when (result.a.ordinal) {
                            0, 1 -> id.b0_2.a
                            2 -> throw IllegalStateException()
                            3 -> id.a0_2.a
                            else -> throw hn.p_2(0)
                        }
                    // An id.b0_2 state takes node.y and an id.a0_2 state takes node.z. Either may
                    // be null.
                    val placeholder: a4.d_2? =
                        when (loadState) {
                            is id.b0_2 -> node.y
                            is id.a0_2 -> node.z
                            is id.c0_2 -> throw IllegalStateException()
                            else -> throw hn.p_2(0)
                        }
                    // If the chosen field is null, the painter is built from result.b instead.
                    val statePainter: id.s_2 =
                        if (placeholder != null) {
                            id.r_2(placeholder)
                        } else {
                            id.q_2(result.b)
                        }
                    node.A = statePainter.b()
                    node.C = null
                    pair = Pair(loadState, statePainter)
                }
                // Only the painter is used from here on, and the load state is discarded.
                val (_, painter) = pair
                node.T0(painter)
                // node.E decides whether o4.l_2.j or o4.l_2.k is called for the node.
                if (node.E) {
                    o4.l_2.j(node)
                } else {
                    o4.l_2.k(node)
                }
            }

            5 -> {
                val event = value as PageEvent
                // Acts only when the list holds at least two items. It then sets the flag and
                // passes the event's position to delegate.i.
                if ((receiver as MutableState<List<Any?>>).value.size > 1) {
                    (argument as MutableState<Boolean>).value = true
                    (delegate as a3.p1_2).i(event.position)
                }
            }

            // When the value is true, the stored check runs on the current source values. When the
            // value is false, the result is always false.
            6 -> {
                val enabled = value as Boolean
                val source = argument as o1.r1_2
                (receiver as a3.c2_2).value =
                    if (enabled) {
                        val check = (delegate as MutableState<Function2<Any?, Any?, Boolean>>).value
                        check.invoke(source.a.S0(), source.d.value)
                    } else {
                        false
                    }
            }

            7 -> {
                // Running reduce: the first value seeds the accumulator
                val accumulator = receiver as Ref.ObjectRef<Any?>
                // The marker na.s_2.a means nothing has been accumulated yet. The running value is
                // emitted after every element, so with addition, inputs 1, 2, 3 emit 1, 3, 6.
                val current = accumulator.element
                accumulator.element =
                    if (current !== na.s_2.a) {
                        (argument as suspend (Any?, Any?) -> Any?).invoke(current, value)
                    } else {
                        value
                    }
                (delegate as FlowCollector<Any?>).emit((receiver as Ref.ObjectRef<Any?>).element)
            }

            8 -> {
                // Scan: fold each value into the accumulator and emit it
                val accumulator = receiver as Ref.ObjectRef<Any?>
                // There is no empty marker here, so the first value is combined with the initial
                // accumulator. With addition starting from 0, inputs 1, 2 emit 1, 3.
                accumulator.element =
                    (argument as suspend (Any?, Any?) -> Any?).invoke(accumulator.element, value)
                (delegate as FlowCollector<Any?>).emit((receiver as Ref.ObjectRef<Any?>).element)
            }

            9 -> {
                val viewModel = receiver as ImageSaveViewModel
                // On the right-hand side of +, so SectionTracker values replace any keys of the
                // same name from params().
                val eventParams =
                    viewModel.params() +
                        buildMap<String, Any?> {
                            put("section_name", SectionTracker.sectionName)
                            put("section_position", SectionTracker.sectionPosition)
                            put("feature_type", SectionTracker.featureType)
                            put("item_name", SectionTracker.itemName)
                            put("item_position", SectionTracker.itemPosition)
                            put("total_items", SectionTracker.totalItems)
                            put("origin", SectionTracker.origin)
                        }
                viewModel.tracker.trackEvent(EventsHelper.params("ai_image_save", eventParams))
                val model = viewModel.model.key()
                val editor = viewModel.preferences.sharedPreferences.edit()
                // The key is built per model and set to false after the first save. apply writes
                // it in the background.
                editor.putBoolean(model + "_dynamic_tool_is_first_save", false)
                editor.apply()
                val savedUri = viewModel.imageUri
                // Without an image URI, the event is still tracked and the flag is still cleared,
                // but nothing is saved.
                if (savedUri != null) {
                    val navigator = argument as TalneRixNavigator
                    val isChecked = (delegate as MutableState<Boolean>).value
                    val service = navigator.navigator as ImageSaveService
                    service.saver.save(
                        SaveImageRequest.copyWith(
                            service.baseRequest,
                            viewModel.originalImageUri,
                            null,
                            savedUri,
                            viewModel.transformationAnalyticsName,
                            isChecked,
                            viewModel.secondaryName,
                            null,
                            null,
                            viewModel.generationId,
                            viewModel.styleId,
                            null,
                            true,
                            null,
                            null,
                            29888,
                        ),
                        SaveCallback(2),
                    )
                }
            }

            10 -> {
                // Drop while: once the predicate fails, every value passes through
                if ((receiver as Ref.BooleanRef).element) {
                    (argument as FlowCollector<Any?>).emit(value)
                    // Returning here means the predicate never runs again once the flag is set.
                    return
                }
                val predicate = delegate as suspend (Any?) -> Boolean
                // Values that satisfy the predicate are dropped. The first failing value sets the
                // flag and is emitted.
                if (!predicate(value)) {
                    (receiver as Ref.BooleanRef).element = true
                    (argument as FlowCollector<Any?>).emit(value)
                }
            }

            // The lambda either returns a result straight away or returns the suspension marker,
            // in which case the continuation is resumed later.
            11 -> {
                // Emits in the collector's context without dispatching
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    sq.c_2.c(receiver as CoroutineContext, value, argument, delegate as rq.i1_2, continuation)
                }
            }

            else -> {
                // true invokes the function held in argument and false invokes the one in
                // delegate. Each is read from its state at emit time, so the latest function
                // stored there is used.
                val isOriginal = value as Boolean
                val image = receiver as ImageSupport
                if (isOriginal) {
                    (argument as MutableState<Function1<ImageSupport, Any?>>).value.invoke(image)
                } else {
                    (delegate as MutableState<Function1<ImageSupport, Any?>>).value.invoke(image)
                }
            }
        }
    }
}
