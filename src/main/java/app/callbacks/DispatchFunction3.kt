/*
 * Bundles many unrelated one-argument callbacks into a single function class: the integer kind
 * picks a branch of invoke, and that branch casts target and the argument to the types it needs.
 * The branches cover scroll and drag handling, Recomposer shutdown, trimmer frame updates,
 * navigation options and back-stack restoring, serializer descriptors, work-spec loading from the
 * database, list keys and debug strings. No state is shared between branches; each call reads and
 * writes only the objects it is given. Both constructors set the same two fields, so a given kind
 * behaves the same whichever one built it.
 */
package app.callbacks

import actions.PresetViewModel
import analytics3.AnalyticsEvent
import android.content.ClipData
import android.content.Context
import android.os.Bundle
import app.actions.ActionSink
import app.collection.ArrayMap
import app.collection.ValueSink
import app.data.DataConverter
import app.db.Database
import app.db.RowCursor
import app.db.query.RowConsumer
import app.destinations.NavLambda
import app.diagnostics.TextLog
import app.dispatch.ChannelSink
import app.dispatch.MediaRouteState
import app.dispatch.Recomposer
import app.dispatch.RecomposerState
import app.errors.IllegalEnumException
import snapshot.BitFlagsHolder
import app.flow2.CursorKind
import app.flow2.RangeHolder
import app.json.JsonElement
import app.json.visit.JsonVisitor
import app.layout.LayoutHolder
import app.math.MathUtils
import app.media.filters.FilterState
import app.media.filters.ImageFilterState
import app.media.filters.VideoFilterState
import app.media.items.ItemMap
import app.media.list.LazyItemSource
import app.media.parse.DisposeAction
import app.media.parse.SlotEntry
import app.media.parse.SlotOwner
import app.nav.BackStackEntryState
import app.nav.MediaItem
import app.nav.MediaSelectionTracker
import app.nav.NavigateBuilder
import app.navigation.destination.DestinationConfig
import app.saveable.SaveableEntry
import app.serial.SharedState
import app.serial.TripleSerializer
import app.serial.descriptor.SerialDescriptorBuilder
import app.settings.analytics.AnalyticsHandler
import app.sorting.impl.SortOrders
import app.text.input.CommitTextCommand
import app.text.input.CursorCommand
import app.text.input.DeleteAllCommand
import app.text.input.DeleteSurroundingCommand
import app.text.input.EditCommand
import app.text.input.FinishComposingTextCommand
import app.text.input.SelectionCommand
import app.text.input.SetComposingTextCommand
import app.text.input.TextRange
import app.thumbnail.IndexedFrame
import app.ui.compose.VideoTrimmerState
import app.ui.compose.VideoUpscaleTrimmerViewModel
import app.ui.purchase.PurchaseUi
import app.work.ArgumentsHelper
import app.work.converters.ArgEncoder
import app.work.model.Constraints
import app.work2.AnchorPosition
import app.work2.SessionPolicy
import app.work2.SessionRequest
import app.work2.WorkRequester
import app.workdb.WorkSpecDao
import app.workdb.WorkSpecRecord
import java.util.concurrent.CancellationException
import kotlin.math.abs
import eldelin.MappedLiveData
import navigation.NavigationLambda
import typeface.TypefaceLoader
import typeface.TypefaceRequestKey
import ui.DialogDestinationHolder

/**
 * One-argument callback whose behaviour is selected by [kind]; [target] is the object the
 * selected callback works on.
 */
class DispatchFunction3 : (Any?) -> Any? {

    /**
     * Selects the branch of invoke; values 0 to 28 have their own branch and every other value
     * takes the map-entry formatting branch.
     */
    @JvmField
    val kind: Int

    /**
     * Receiver of the selected branch; each branch casts it to its own type, so a kind paired with
     * the wrong target fails with a ClassCastException on the first call.
     */
    @JvmField
    val target: Any?

    // The third argument is accepted but not used.
    constructor(kind: Int, target: Any?, @Suppress("UNUSED_PARAMETER") unused: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Same as the three-argument constructor but with target first and kind second.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Dispatch is a single when over kind; every branch yields a value, with Unit for those called
     * only for their effect.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {

        // Returns the view model's value for the integer index passed in.
        0 -> (target as ImagePreviewViewModel).valueAt(p1 as Int)

        // Applies a drag delta to the drag state and returns the negated amount consumed.
        1 -> {
            // Kind 1 works on a DragState, with pendingScroll holding the fraction of a scroll not
            // yet turned into whole layout shifts.
            val state = target as DragState
            // The incoming delta is negated, so a positive drag of 10 becomes remaining = -10
            // before any checks.
            var remaining = -(p1 as Float)
            // Drags toward an edge that cannot scroll further consume nothing, and the branch then
            // returns zero.
            if ((remaining < 0f && !state.canScrollForward()) || (remaining > 0f && !state.canScrollBackward())) {
                remaining = 0f
            } else {
                // Pending scroll is expected to be within half a unit on entry; a larger leftover
                // is only reported, not cleared.
                if (!(abs(state.pendingScroll) <= 0.5f)) {
                    TextLog.report("entered drag with non-zero pending scroll")
                }
                state.pendingScroll += remaining
                // Layout shifting only happens once the accumulated scroll exceeds half a unit;
                // smaller amounts just stay pending for the next call.
                if (abs(state.pendingScroll) > 0.5f) {
                    val beforeClamp = state.pendingScroll
                    val whole = MathUtils.round(beforeClamp)
                    // The whole-unit shift is applied to the current layer, and the previous
                    // layer, when present, must shift too; if it cannot, the whole update is
                    // dropped.
                    var updated = (state.layers.value as Layer).shift(whole, !state.reversed)
                    if (updated != null) {
                        val previous = state.previous
                        if (previous != null) {
                            val shiftedPrevious = previous.shift(whole, true)
                            if (shiftedPrevious != null) {
                                state.previous = shiftedPrevious
                            } else {
                                updated = null
                            }
                        }
                    }
                    if (updated != null) {
                        // A successful shift installs the new layout and marks the state changed
                        // before listeners hear how much of the pending scroll was used.
                        state.applyLayout(updated, state.reversed, true)
                        state.changed.value = Unit
                        state.notifyScrolled(beforeClamp - state.pendingScroll, updated)
                    } else {
                        // When shifting fails the sort orders are refreshed and listeners are told
                        // about the current layout instead.
                        val sortOrders = state.sortOrders
                        if (sortOrders != null) {
                            (sortOrders as SortOrders).refresh()
                        }
                        state.notifyScrolled(beforeClamp - state.pendingScroll, state.currentLayout())
                    }
                }
                // Whatever is still pending beyond half a unit counts as not consumed: with
                // remaining = -10 and -3 still pending, remaining becomes -7, pending is zeroed
                // and 7 is returned.
                if (!(abs(state.pendingScroll) <= 0.5f)) {
                    val allowed = state.pendingScroll
                    state.pendingScroll = 0f
                    remaining -= allowed
                }
            }
            -remaining
        }

        // Kind 2 forwards the argument to the channel sink and returns Unit.
        2 -> {
            (target as ChannelSink).offer(p1)
            Unit
        }

        3 -> {
            val recomposer = target as Recomposer
            // The argument is the completion cause of the effect job and may be null; it becomes
            // the cause of the CancellationException built next.
            val throwable = p1 as Throwable?
            val failure = CancellationException("Recomposer effect job completed")
            failure.initCause(throwable)
            // All Recomposer state changes here happen under its lock so the job, pending work and
            // state are updated together.
            synchronized(recomposer.lock) {
                val job = recomposer.job
                // With a running job the Recomposer moves to ShuttingDown, cancels the job with
                // the failure, drops pending work and registers a completion handler; without one
                // it stores the failure and goes straight to ShutDown.
                if (job != null) {
                    recomposer.state.updateState(null, RecomposerState.ShuttingDown)
                    job.cancel(failure)
                    recomposer.pending = null
                    job.invokeOnCompletion(LambdaDispatcher(3, recomposer, throwable))
                } else {
                    recomposer.failure = failure
                    recomposer.state.updateState(null, RecomposerState.ShutDown)
                }
            }
            Unit
        }

        4 -> {
            val sink = target as ValueSink
            // BitFlagsHolder values get flag 4 set before being handed to the sink; any other
            // value is passed on unchanged.
            if (p1 is BitFlagsHolder) {
                p1.setFlags(4)
            }
            sink.accept(p1)
            Unit
        }

        // Stores a loaded frame; while no frame is loaded yet, it fills every slot.
        5 -> {
            val vm = target as VideoUpscaleTrimmerViewModel
            val frame = p1 as IndexedFrame
            // The trimmer state is replaced with a compare-and-set loop, so a concurrent change
            // makes the new frame list be rebuilt from the fresh state.
            val flow = vm.state
            var current: Any?
            var update: VideoTrimmerState
            do {
                current = flow.value
                val state = current as VideoTrimmerState
                val totalFrames = state.frames.size
                val index = frame.index
                val bitmap = frame.bitmap
                // Frames whose index is outside the current frame list leave the state as it is,
                // which also covers an empty list.
                if (index < 0 || index >= totalFrames) {
                    update = state
                } else {
                    val newFrames = state.frames.toMutableList()
                    run stop@{
                        if (newFrames.isEmpty()) return@stop
                        // If any slot already holds a frame, only the slot at the frame's index is
                        // replaced; if every slot is null, the same bitmap is copied into all of
                        // them.
                        for (item in newFrames) {
                            if (item == null) continue
                            newFrames[frame.index] = bitmap
                            return@stop
                        }
                        val size = newFrames.size
                        for (i in 0 until size) newFrames[i] = bitmap
                    }
                    update = state.copy(frames = newFrames)
                }
            } while (!flow.compareAndSet(current, update))
            Unit
        }

        // Kinds 6 and 7 only build a DisposeAction for the target, with a different second
        // argument each; the argument p1 is ignored.
        6 -> DisposeAction(target as SlotEntry, 0)

        7 -> DisposeAction(target as SlotOwner, 2)

        // A null target counts as able to save anything and returns true.
        8 -> (target as SaveableEntry?)?.canBeSaved(p1) ?: true

        // Applies navigation options: single-top launch and popping the back stack up to the
        // holder's destination route.
        9 -> {
            val holder = target as DialogDestinationHolder
            val builder = p1 as NavigateBuilder
            builder.singleTop = true
            builder.popUpTo((holder.destination as DestinationConfig).route, NavLambda(10))
            Unit
        }

        10 -> {
            val vm = target as PresetViewModel
            val index = p1 as Int
            val prefs = vm.presets
            val presets = prefs.current().toMutableList()
            // Indices outside the preset list are ignored, and the presets are then left
            // unwritten.
            if (index in 0 until presets.size) {
                presets.removeAt(index)
                prefs.update(presets)
            }
            Unit
        }

        11 -> {
            val holder = target as LayoutHolder
            val dx = p1 as Float
            val mode = holder.controller
            // The drag distance is turned into a whole number of items, for example dx 300 with
            // item size 100 gives 3 steps; a zero item size gives 0 steps instead of dividing by
            // zero.
            val steps = MathUtils.round(if (mode.itemSize() != 0) dx / mode.itemSize() else 0f)
            // The target index is the current index plus the steps, clamped by the controller
            // before it is stored.
            val offset = mode.clampIndex((mode.scrollState.indexState as MediaRouteState).intValue() + steps)
            mode.targetIndex.setValue(offset)
            Unit
        }

        12 -> {
            val consumer = target as RowConsumer
            val cursor = p1 as RowCursor
            // Binds the query arguments, then returns the integer in the first column of the first
            // row, or 0 when the query yields no row.
            consumer.bind.invoke(cursor)
            if (cursor.step()) cursor.readInt() else 0
        }

        13 -> {
            val loader = target as TypefaceLoader
            val key = p1 as TypefaceRequestKey
            // Resolves the typeface again with the key's first field set to null and its other
            // fields kept, returning the resolved value.
            loader.resolve(
                TypefaceRequestKey(null, key.weight, key.style, key.synthesis, key.cacheKey)
            ).value
        }

        14 -> {
            val shared = target as SharedState
            val builder = p1 as SerialDescriptorBuilder
            // Copies the shared annotations onto the descriptor being built.
            builder.annotations = shared.annotations
            Unit
        }

        15 -> {
            val triple = target as TripleSerializer<*, *, *>
            val builder = p1 as SerialDescriptorBuilder
            // Declares the three elements in the order first, second, third, each using the
            // descriptor of its own component serializer.
            SerialDescriptorBuilder.element(builder, "first", triple.first.descriptor)
            SerialDescriptorBuilder.element(builder, "second", triple.second.descriptor)
            SerialDescriptorBuilder.element(builder, "third", triple.third.descriptor)
            Unit
        }

        16 -> {
            val cmd = target
            val probe = p1 as EditCommand
            // The target is the command to highlight; the identity check marks it with " > " while
            // every other command gets three spaces so the lines align.
            val prefix = if (cmd === probe) " > " else "   "
            prefix + when (probe) {
                is CommitTextCommand -> "CommitTextCommand(text.length=${probe.annotatedString.text.length}, newCursorPosition=${probe.newCursorPosition})"
                is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${probe.annotatedString.text.length}, newCursorPosition=${probe.newCursorPosition})"
                is CursorCommand -> probe.toString()
                is TextRange -> probe.toString()
                is DeleteSurroundingCommand -> probe.toString()
                is SelectionCommand -> probe.toString()
                is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                is DeleteAllCommand -> "DeleteAllCommand()"
                else -> "Unknown EditCommand: " + (probe::class.simpleName ?: "{anonymous EditCommand}")
            }
        }

        17 -> {
            val source = target as LazyItemSource
            val index = p1 as Int
            // Builds a list key from the filter state stored at the index, for example
            // "media_image_<id>_<version>_4" for an image at index 4.
            val mapped = (source.items.value as ItemMap).get(index) as FilterState?
            if (mapped != null) {
                val type = when (mapped) {
                    is ImageFilterState -> "image"
                    is VideoFilterState -> "video"
                    else -> throw IllegalEnumException(0)
                }
                "media_${type}_${mapped.mediaId()}_${mapped.version()}_$index"
            } else {
                "media_placeholder_$index"
            }
        }

        // Kinds 18 and 19 pop the back stack up to a fixed graph route, each with its own option
        // lambda.
        18 -> {
            (p1 as NavigateBuilder).popUpTo("PermissionsRationaleGraph", NavigationLambda(5))
            Unit
        }

        19 -> {
            (p1 as NavigateBuilder).popUpTo("SessionRecordingGraph", NavigationLambda(6))
            Unit
        }

        20 -> {
            val visitor = target as JsonVisitor
            // Encodes the element under the tag at the end of the visitor's tag stack.
            visitor.encodeNode(p1 as JsonElement, visitor.tagStack.last())
            Unit
        }

        21 -> {
            // Stores a session request with a cursor at the requester's current position, anchored
            // in the middle, under the session policy's key.
            val requester = target as WorkRequester
            (p1 as ActionSink).set(
                SessionPolicy.handleKey,
                SessionRequest(CursorKind.Cursor, requester.position(), AnchorPosition.Middle, true)
            )
            Unit
        }

        22 -> {
            val holder = target as RangeHolder
            var delta = p1 as Float
            val minus = holder.offset
            val projected = minus.floatValue() + delta
            val cap = holder.maxOffset
            // Clamps the delta so the offset stays within 0 and maxOffset: at offset 80 with cap
            // 100, +30 becomes +20 and -100 becomes -80.
            delta = when {
                projected > cap.floatValue() -> cap.floatValue() - minus.floatValue()
                projected < 0f -> -minus.floatValue()
                else -> delta
            }
            minus.setFloatValue(minus.floatValue() + delta)
            // Returns the delta actually applied, which can be smaller than the one passed in.
            delta
        }

        23 -> {
            val dao = target as WorkSpecDao
            val db = p1 as Database
            // Selects the work specs registered under a given work name; the column order here
            // fixes the cursor indices read below.
            val cursor = db.prepare(
                "SELECT id, state, output, run_attempt_count, generation, " +
                    "required_network_type, required_network_request, " +
                    "requires_charging, requires_device_idle, " +
                    "requires_battery_not_low, requires_storage_not_low, " +
                    "trigger_content_update_delay, trigger_max_content_delay, " +
                    "content_uri_triggers, initial_delay, interval_duration, " +
                    "flex_duration, backoff_policy, backoff_delay_duration, " +
                    "last_enqueue_time, period_count, next_schedule_time_override, " +
                    "stop_reason FROM workspec WHERE id IN " +
                    "(SELECT work_spec_id FROM workname WHERE name=?)"
            )
            try {
                // Binds the work name to the single placeholder.
                cursor.bindText(1, "MainRepositoryWorker")
                val skeleton = ArrayMap<String, ArrayList<Any?>>(0)
                val skeleton2 = ArrayMap<String, ArrayList<Any?>>(0)
                // The first pass only collects ids, each with an empty list in both maps, so tags
                // and progress can be fetched for all ids at once.
                while (cursor.step()) {
                    val id = cursor.getText(0)
                    if (!skeleton.containsKey(id)) skeleton.put(id, ArrayList())
                    val id2 = cursor.getText(0)
                    if (!skeleton2.containsKey(id2)) skeleton2.put(id2, ArrayList())
                }
                // The cursor is rewound so the second pass reads the same rows again.
                cursor.reset()
                // Fills the collected lists with each work spec's tags and progress before any
                // record is built.
                dao.fetchTags(db, skeleton)
                dao.fetchProgress(db, skeleton2)
                val results = ArrayList<WorkSpecRecord>()
                while (cursor.step()) {
                    val id = cursor.getText(0)
                    val workState = ArgEncoder.stateOf(cursor.getLong(1).toInt())
                    val output = DataConverter.dataFromBytes(cursor.getBlob(2))
                    val runAttemptCount = cursor.getLong(3).toInt()
                    val generation = cursor.getLong(4).toInt()
                    val initialDelay = cursor.getLong(14)
                    val intervalDuration = cursor.getLong(15)
                    val flexDuration = cursor.getLong(16)
                    val backoffPolicy = ArgEncoder.backoffPolicyOf(cursor.getLong(17).toInt())
                    val backoffDelayDuration = cursor.getLong(18)
                    val lastEnqueueTime = cursor.getLong(19)
                    val periodCount = cursor.getLong(20).toInt()
                    val nextScheduleTimeOverride = cursor.getLong(21)
                    val stopReason = cursor.getLong(22).toInt()
                    val networkType = ArgEncoder.networkTypeOf(cursor.getLong(5).toInt())
                    val networkRequest = ArgEncoder.networkRequestOf(cursor.getBlob(6))
                    // Integer flags are true for any non-zero stored value.
                    val requiresCharging = cursor.getLong(7).toInt() != 0
                    val requiresDeviceIdle = cursor.getLong(8).toInt() != 0
                    val requiresBatteryNotLow = cursor.getLong(9).toInt() != 0
                    val requiresStorageNotLow = cursor.getLong(10).toInt() != 0
                    val contentUpdateDelay = cursor.getLong(11)
                    val contentMaxDelay = cursor.getLong(12)
                    val contentUriTriggers = ArgEncoder.triggersOf(cursor.getBlob(13))
                    val constraints = Constraints(
                        networkRequest,
                        networkType,
                        requiresCharging,
                        requiresDeviceIdle,
                        requiresBatteryNotLow,
                        requiresStorageNotLow,
                        contentUpdateDelay,
                        contentMaxDelay,
                        contentUriTriggers
                    )
                    // getValue cannot miss here because the first pass added every id the second
                    // pass reads.
                    val tags = skeleton.getValue(cursor.getText(0))
                    val progress = skeleton2.getValue(cursor.getText(0))
                    results.add(
                        WorkSpecRecord(
                            id,
                            workState,
                            output,
                            initialDelay,
                            intervalDuration,
                            flexDuration,
                            constraints,
                            runAttemptCount,
                            backoffPolicy,
                            backoffDelayDuration,
                            lastEnqueueTime,
                            periodCount,
                            generation,
                            nextScheduleTimeOverride,
                            stopReason,
                            tags,
                            progress
                        )
                    )
                }
                results
            } finally {
                cursor.close()
            }
        }

        24 -> {
            val live = target as MappedLiveData
            // Passes the new value through the map function and pushes the result into the live
            // data.
            live.update(live.mapFunction.apply(p1))
            Unit
        }

        25 -> {
            val tracker = target as MediaSelectionTracker
            val media = p1 as MediaItem
            // Yields null when the media item has no destination or the tracker resolves no parent
            // for it.
            val root = media.destination?.let { node ->
                val seed = media.savedState
                seed.arguments()
                tracker.resolveDestination(node)?.let { parent ->
                    if (parent == node) media
                    else tracker.state().createEntry(parent, parent.mergeArguments(seed.arguments()))
                }
            }
            root
        }

        26 -> {
            val handler = target as AnalyticsHandler
            val event = p1 as AnalyticsEvent
            // Copies the event description to the clipboard as plain text and then shows a
            // confirmation message.
            handler.clipboard.setPrimaryClip(
                ClipData.newPlainText("label", event.describe())
            )
            handler.messages.show(tap.photo.boost.restoration.R.string
                .settings_QA_analytics_copied_to_clipboard)
            Unit
        }

        // Creates a navigation controller and restores its saved state from the bundle.
        27 -> {
            val context = target as Context
            val state = p1 as Bundle?
            val controller = DataConverter.createNavController(context)
            // The bundle's class loader is set to the controller's so parcelable values in the
            // saved state can be read.
            if (state != null) state.classLoader = controller.context.classLoader
            val graph = controller.navigatorState
            val backQueue = graph.backStackStates
            // A null bundle skips all restoring and returns a fresh controller.
            if (state != null) {
                graph.navigatorStateToRestore =
                    if (state.containsKey("android-support-nav:controller:navigatorState")) {
                        ArgumentsHelper.readBundle(
                            state, "android-support-nav:controller:navigatorState"
                        )
                    } else {
                        null
                    }
                // Absent keys leave the navigator state and back stack to restore as null.
                graph.backStackToRestore =
                    if (state.containsKey("android-support-nav:controller:backStack")) {
                        ArgumentsHelper.readBundleList(
                            state, "android-support-nav:controller:backStack"
                        ).toTypedArray()
                    } else {
                        null
                    }
                // Saved back-stack queues are cleared before being refilled from the bundle.
                backQueue.clear()
                // Destination ids and back-stack ids are restored only when both keys exist; a
                // missing array under a present key goes to PurchaseUi.keyNotFound.
                if (state.containsKey("android-support-nav:controller:backStackDestIds")) {
                    if (state.containsKey("android-support-nav:controller:backStackIds")) {
                        val ids = state.getIntArray(
                            "android-support-nav:controller:backStackDestIds"
                        ) ?: PurchaseUi.keyNotFound(
                            "android-support-nav:controller:backStackDestIds"
                        )
                        val uuids = state.getStringArrayList(
                            "android-support-nav:controller:backStackIds"
                        ) ?: PurchaseUi.keyNotFound(
                            "android-support-nav:controller:backStackIds"
                        )
                        var i = 0
                        for (id in ids) {
                            // The two arrays are paired by position, so each id needs a string at
                            // the same index; an empty string is stored as null.
                            graph.backStackMap[id] = if (uuids[i] != "") uuids[i] else null
                            i++
                        }
                    }
                }
                if (state.containsKey("android-support-nav:controller:backStackStates")) {
                    val navIds = state.getStringArrayList(
                        "android-support-nav:controller:backStackStates"
                    ) ?: PurchaseUi.keyNotFound(
                        "android-support-nav:controller:backStackStates"
                    )
                    for (navId in navIds) {
                        // Each saved nav id gets a queue only when its own list key is present;
                        // entries keep their saved order.
                        if (ArgumentsHelper.containsList(
                                state,
                                "android-support-nav:controller:backStackStates:$navId"
                            )
                        ) {
                            val saved = ArgumentsHelper.readBundleList(
                                state,
                                "android-support-nav:controller:backStackStates:$navId"
                            )
                            val restored = ArrayDeque<BackStackEntryState>(saved.size)
                            for (stateBundle in saved) {
                                restored.addLast(BackStackEntryState(stateBundle))
                            }
                            backQueue[navId] = restored
                        }
                    }
                }
            }
            if (state != null) {
                // deepLinkHandled ends up equal to the stored boolean, and false when the key is
                // absent.
                val handled = state.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                val stored = if (!handled && state.getBoolean(
                        "android-support-nav:controller:deepLinkHandled", true
                    )
                ) null else handled
                controller.deepLinkHandled = stored ?: false
            }
            controller
        }

        28 -> {
            val receiver = target as AbstractCollection<*>
            // Printing the collection itself as a placeholder avoids endless recursion when a
            // collection contains itself.
            if (p1 === receiver) "(this Collection)" else p1.toString()
        }

        else -> {
            // Every kind above 28 formats a map entry as key=value, printing "(this Map)" for a
            // key or value that is the map itself.
            val receiver = target as AbstractMap<*, *>
            val entry = p1 as Map.Entry<*, *>
            buildString {
                append(if (entry.key === receiver) "(this Map)" else entry.key.toString())
                append('=')
                append(if (entry.value !== receiver) entry.value.toString() else "(this Map)")
            }
        }
    }
}
