/*
 * Packs many unrelated one-argument callbacks into a single class. The constructor stores a kind
 * number and two captured values, and invoke switches on kind, then casts receiver, argument and
 * the incoming parameter to the types that branch needs. Several branches register a listener,
 * observer or key and return a DisposableEffect built from a small tag, the receiver and the
 * registered object. Other branches react to touch, key, text-layout or regex-match events, or
 * build per-item constraints for a grid line. Every cast is unchecked, so a kind paired with the
 * wrong receiver or argument type throws ClassCastException on its first call.
 */
package app.actions

import interop.DeferredLambda
import interop.TouchDispatchHolder
import interop.TouchDispatchState
import app.functional.AbstractLambda
import app.functional.MatchStartHolder
import app.overlay.DelegatingHolder
import ai.avatars.couple.NavigationLambda
import ui.density.PackedConstraints
import ui.density.UnitValue
import ui.focus.FocusKeyHandler
import ui.focus.FocusManager
import insets.DisposableEffect
import insets.ViewAttachState
import style.StyleBlock
import style.StyleKey
import style.StyleScope
import state.StateWrapper
import compat.ViewCompatHelper
import compat.ViewCompatReflection
import refs.WeakRef
import platform.ComponentCallbacksListener
import platform.ConfigChangeListener
import platform.FrameCallback
import platform.FrameCallbackRegistry
import platform.ChoreographerHolder
import platform.LifecycleContentHolder
import platform.ObserverHandle
import platform.PlatformInputController
import platform.RecomposeCallback
import platform.ViewHostCallback
import platform.ViewTreeOwners
import selection.MutableSelectionState
import selection.SelectionLambda
import selection.SelectionMode
import selection.SelectionModeHolder
import selection.SelectionProvider
import selection.TextHelpers
import control.FocusController
import dispatch.DefaultDispatcher
import text.SelectionRange
import text.TextLayoutResultHolder
import runtime.MutableState
import composable.ComposableLambda
import holders.AdPlacementProvider
import names.FqNameUnsafe
import resolve.LazyValue
import resolve.ResolverContext
import components.ResolverComponents
import descriptors.DescriptorFactory
import sources.MemberSource
import grid.ItemMeasurer
import grid.ItemSpan
import grid.LineProvider
import grid.SpanLayoutProvider
import saveable.SaveableHolder
import saveable.SaveableRegistry
import tasks.CallbackTask
import snapshot.SnapshotRegistry
import observers.ObserverEntry
import keys.KeyEventWrapper
import keys.KeyEvents
import interaction.ReleaseCallback
import graphics.LayerScope
import graphics.PathHolder
import android.content.Context
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.internal.ads.Bc_2

/**
 * kind selects the branch in invoke. receiver and argument are the two captured values, and their
 * runtime types must match what that branch casts them to. Some branches treat either one as
 * nullable.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : AbstractLambda(1), Function1<Any?, Any?> {

    /**
     * Fixes kind 21. The provider becomes the receiver, and the list becomes the argument that
     * branch 21 passes to TextHelpers.resolveEntries along with the provider's source.
     */
    constructor(list: List<*>, provider: SelectionProvider) :
        this(kind = 21, receiver = provider, argument = list)

    /**
     * Branches 2, 8, 10, 11, 12, 23 and 24 never read p1. Any kind without its own branch,
     * including negative values, falls through to the regex-match handling at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Hands the reducer both the index and the element at that index. An index outside
                // the list throws IndexOutOfBoundsException.
                val index = (p1 as Number).toInt()
                return (receiver as ContextReducer).invoke(index, (argument as List<*>)[index])
            }
            1 -> {
                val event = p1 as MotionEvent
                val actionIndex = event.actionMasked
                val holder = argument as TouchDispatchHolder
                // Only an event whose masked action is 0 decides the dispatch state. The handler's
                // Boolean result on that event selects Dispatching or NotDispatching.
                if (actionIndex == 0) {
                    val handler = holder.onTouchEvent
                    (receiver as AdPlacementProvider).state =
                        if ((handler.invoke(event) as Boolean))
                            TouchDispatchState.Dispatching
                        else
                            TouchDispatchState.NotDispatching
                } else {
                    // Later events of the gesture are only forwarded, and their result is dropped,
                    // so the state set by the first event stays as it was.
                    val handler = holder.onTouchEvent
                    handler.invoke(event)
                }
                return Unit
            }
            2 -> {
                val state = receiver as ViewAttachState
                val count = state.attachCount
                val view = argument as View
                // attachCount acts as a reference count. Only the call that finds it at 0 installs
                // the insets listener, the attach-state listener and the animation callback on the
                // view, and later calls just raise the count.
                if (count == 0) {
                    val reflection = ViewCompatReflection.cachedField
                    val listener = state.listener
                    ViewCompatHelper.setInsetsListener(view, listener)
                    // Insets are requested here only for a view that is already attached; a
                    // detached view is not asked.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewCompatReflection.setAnimationCallback(view, listener)
                }
                // The count is raised before returning, so the next caller finds it nonzero and
                // skips registration. The returned effect, tagged 0, keeps the state and the view
                // together.
                state.attachCount++
                return DisposableEffect(0, state, view)
            }
            3 -> {
                val fqName = p1 as FqNameUnsafe
                val cache = receiver as Bc_2
                // Looks the name up in the map held in cache.b. A name that is not present makes
                // the branch return null.
                val existing = (cache.b as LinkedHashMap<*, *>)[fqName]
                if (existing != null) {
                    val context = argument as ResolverContext
                    val descriptor = context.components.value as ResolverComponents
                    // The entry that was found is not passed on directly. It is wrapped in a
                    // DeferredLambda inside a LazyValue built on the same storage that the factory
                    // receives.
                    return DescriptorFactory.create(
                        descriptor.storage,
                        context,
                        fqName,
                        cache.d as MemberSource,
                        LazyValue(
                            descriptor.storage,
                            DeferredLambda(2, context, existing)
                        ),
                        DefaultDispatcher.instance
                    )
                }
                return null
            }
            4 -> {
                val index = (p1 as Number).toInt()
                return (receiver as ContextReducer).invoke(index, (argument as List<*>)[index])
            }
            5 -> {
                val index = (p1 as Number).toInt()
                // lineConfiguration gives the spans of one grid line and the index of its first
                // item.
                val chunkIndex = (receiver as SpanLayoutProvider).lineConfiguration(index)
                val groupInfos = chunkIndex.spans
                val result = ArrayList<Pair<Int, PackedConstraints>>(groupInfos.size)
                val decoder = argument as LineProvider
                // dataIndex is the running sum of spans already placed, and startSlot is the item
                // index. For example, spans [1, 2] starting at item 10 yield (10,
                // childConstraints(0, 1)) and then (11, childConstraints(1, 2)).
                var dataIndex = 0
                var slotIndex = 0
                var startSlot = chunkIndex.firstItemIndex
                val slotCount = groupInfos.size
                while (slotIndex < slotCount) {
                    val info = groupInfos[slotIndex] as ItemSpan
                    // The span value is truncated to Int before it is used as a width and as the
                    // next offset.
                    val groupSize = info.packedValue.toInt()
                    result.add(startSlot to PackedConstraints(decoder.childConstraints(dataIndex, groupSize)))
                    startSlot++
                    dataIndex += groupSize
                    slotIndex++
                }
                return result
            }
            6 -> {
                val index = (p1 as Number).toInt()
                val decoder = receiver as LineProvider
                val spanProvider = decoder.spanLayoutProvider
                val slotsPerLine = spanProvider.slotsPerLine
                val groupSize = spanProvider.spanOf(index)
                // Constraints always start at slot 0 and cover the item's span, whatever the
                // item's position in its line.
                val objects = decoder.childConstraints(0, groupSize)
                val measurer = argument as ItemMeasurer
                return measurer.measure(index, objects, 0, groupSize, measurer.config)
            }
            7 -> {
                val map = p1 as Map<*, *>
                val saveable = receiver as SaveableRegistry
                val holder = argument as SaveableHolder
                // Wraps the incoming map in a StateWrapper together with the registry and the
                // holder.
                return StateWrapper(saveable, map, holder)
            }
            8 -> {
                val wrapper = receiver as StateWrapper
                val registry = wrapper.keys
                val key = argument
                // The captured key is added to the wrapper's key registry. The returned effect,
                // tagged 1, keeps both the wrapper and the key.
                registry.register(key)
                return DisposableEffect(1, wrapper, key)
            }
            9 -> {
                val scope = p1 as StyleScope
                val block = StyleBlock(1, argument as ArrayList<*>)
                // The applying flag is true only while the block runs. The MutableState is read
                // afterwards and its value is discarded.
                scope.applying = true
                block.invoke(scope)
                scope.applying = false
                (receiver as MutableState<*>).getValue()
                return Unit
            }
            10 -> {
                val listener = argument as ConfigChangeListener
                val context = receiver as Context
                // Registration goes to the application context, not to the context that was passed
                // in. The effect keeps the original context and the listener.
                context.getApplicationContext().registerComponentCallbacks(listener)
                return DisposableEffect(2, context, listener)
            }
            11 -> {
                val listener = argument as ComponentCallbacksListener
                val context = receiver as Context
                context.getApplicationContext().registerComponentCallbacks(listener)
                return DisposableEffect(3, context, listener)
            }
            12 -> {
                val callback = argument as ViewHostCallback
                // Wraps the callback in a CallbackTask tagged 17 and binds it to the snapshot
                // registry through an ObserverHandle.
                val holder = CallbackTask(17, callback)
                val registry = receiver as SnapshotRegistry
                return ObserverHandle(registry, holder)
            }
            13 -> {
                val throwable = p1 as Throwable
                val handle = receiver as ObserverHandle
                // Disposal runs under the handle's lock. It marks the handle disposed, releases
                // every observer whose entry is still reachable, and then clears the reference
                // list.
                synchronized(handle.lock) {
                    handle.disposed = true
                    val refList = handle.references
                    val refs = refList.content
                    // The loop runs up to the list's size, not to the length of its content array,
                    // so unused trailing slots are never read.
                    val size = refList.size
                    var i = 0
                    while (i < size) {
                        val ref = refs[i] as WeakRef
                        // Entries that have already been collected are skipped. Setting observer
                        // to null after release means a later pass will not release the same
                        // observer again.
                        val entry = ref.get() as ObserverEntry?
                        if (entry != null) {
                            val composition = entry.observer
                            if (composition != null) {
                                entry.release(composition)
                                entry.observer = null
                            }
                        }
                        i++
                    }
                    handle.references.clear()
                }
                val callback = argument as ViewHostCallback
                // After the lock is released, the callback's stored reference is cleared and its
                // own handle is disposed.
                val helper = callback.observerState
                helper.reference.set(null)
                helper.handle.dispose()
                return Unit
            }
            14 -> {
                val throwable = p1 as Throwable
                val registry = receiver as FrameCallbackRegistry
                val callback = argument as FrameCallback
                synchronized(registry.lock) {
                    // Removal takes the same lock as the registry's other uses of callbacks.
                    registry.callbacks.remove(callback)
                }
                return Unit
            }
            15 -> {
                val throwable = p1 as Throwable
                val holder = receiver as ChoreographerHolder
                holder.choreographer.removeFrameCallback(argument as FrameCallback)
                return Unit
            }
            16 -> {
                val owners = p1 as ViewTreeOwners
                val host = receiver as LifecycleContentHolder
                // A disposed host ignores every later update.
                if (host.disposed) return Unit
                val lifecycle = owners.lifecycleOwner.currentLifecycle()
                // The new content is stored before the lifecycle check, so a host that is not
                // recomposed now still keeps the latest content.
                host.content = argument as ComposableLambda
                val current = host.content
                // The first call only records the lifecycle and registers the host with it through
                // a. Later calls rebuild the composition content, wrapping the current content in
                // a restartable lambda, only when lifecycle.d.a returns true for CREATED.
                if (host.lifecycle == null) {
                    host.lifecycle = lifecycle
                    lifecycle.a(host)
                } else if (lifecycle.d.a(androidx.lifecycle.o_2.CREATED)) {
                    val lambda = RecomposeCallback(host, current, 1)
                    val restart = ComposableLambda(-2000640158, lambda, true)
                    host.composition.setContent(restart)
                }
                return Unit
            }
            17 -> {
                val index = (p1 as Number).toInt()
                // The index only selects the element; the navigation lambda receives the element
                // alone.
                return (receiver as NavigationLambda).invoke((argument as List<*>)[index])
            }
            18 -> {
                val index = (p1 as Number).toInt()
                return (receiver as NavigationLambda).invoke((argument as List<*>)[index])
            }
            19 -> {
                val layoutResult = p1 as TextLayoutResultHolder
                val selectionState = receiver as MutableSelectionState?
                if (selectionState != null) {
                    selectionState.layoutResult.setValue(layoutResult)
                }
                if (argument !== null) {
                    Unit
                }
                return Unit
            }
            20 -> {
                val keyEvent = (p1 as KeyEventWrapper).nativeEvent
                val controller = receiver as SelectionModeHolder
                var handled = false
                // The event counts as handled only in Selection mode, and only for key code 4 with
                // event type 1. In that case the selection is cleared.
                if (controller.mode() == SelectionMode.Selection) {
                    if (keyEvent.getKeyCode() == 4 && KeyEvents.typeOf(keyEvent) == 1) {
                        val focus = argument as FocusController
                        focus.setSelection(null)
                        handled = true
                    }
                }
                return handled
            }
            21 -> {
                val scope = p1 as StyleScope
                val state = receiver as SelectionProvider
                val defaults = TextHelpers.resolveEntries(argument as List<*>, state.source)
                if (defaults != null) {
                    for (i in defaults.indices) {
                        val pair = defaults[i] as Pair<*, *>
                        val property = pair.first as StyleKey
                        val provider = pair.second as Function0<*>?
                        val color = if (provider != null) (provider.invoke() as UnitValue).packed else 0L
                        StyleScope.put(scope, property, color)
                    }
                }
                return Unit
            }
            22 -> {
                val keyEvent = (p1 as KeyEventWrapper).nativeEvent
                var handled = false
                val device = keyEvent.getDevice()
                // Keys are handled only for a present, non-virtual device that supports source
                // 513, when the event type is 2 and the event source is not 257. Everything else
                // returns false.
                if (device != null &&
                    device.supportsSource(513) &&
                    !device.isVirtual() &&
                    KeyEvents.typeOf(keyEvent) == 2 &&
                    keyEvent.getSource() != 257
                ) {
                    val focusManager = receiver as FocusManager
                    // Key codes 19 to 22 map to focus directions 5, 6, 3 and 4. The result reports
                    // whether focus actually moved.
                    if (TextHelpers.isKey(19, keyEvent)) {
                        handled = (focusManager as FocusKeyHandler).moveFocus(5)
                    } else if (TextHelpers.isKey(20, keyEvent)) {
                        handled = (focusManager as FocusKeyHandler).moveFocus(6)
                    } else if (TextHelpers.isKey(21, keyEvent)) {
                        handled = (focusManager as FocusKeyHandler).moveFocus(3)
                    } else if (TextHelpers.isKey(22, keyEvent)) {
                        handled = (focusManager as FocusKeyHandler).moveFocus(4)
                    } else if (TextHelpers.isKey(23, keyEvent)) {
                        // Key 23 activates the input controller when there is one, and reports
                        // handled even when there is none.
                        val provider = argument as SelectionModeHolder
                        val inputController = provider.inputController
                        if (inputController != null) {
                            (inputController as PlatformInputController).activate()
                        }
                        handled = true
                    }
                } else {
                    handled = false
                }
                return handled
            }
            23 -> {
                val callback = argument as ReleaseCallback
                val controller = receiver as MutableState<*>
                // Nothing is registered here. The effect, tagged 5, only keeps the state and the
                // callback.
                return DisposableEffect(5, controller, callback)
            }
            24 -> {
                val listener = argument as Function1<*, *>
                val selectionState = receiver as MutableSelectionState
                // The listener is added to the selection state, and the returned effect, tagged 6,
                // keeps both.
                selectionState.listeners.add(listener)
                return DisposableEffect(6, selectionState, listener)
            }
            25 -> {
                val matrix = p1 as LayerScope
                val selectionState = receiver as MutableSelectionState
                var matrixOut: PathHolder? = null
                // A path is produced only when this check passes, a layout result exists and
                // selectedRange returns a range. Otherwise the layer is left untouched rather than
                // disabled.
                val selectionRect = SelectionLambda(selectionState, 2).invoke() as Boolean
                if (selectionRect) {
                    val textLayout = selectionState.layoutResult.getValue() as TextLayoutResultHolder?
                    if (textLayout !== null) {
                        val selected = MutableSelectionState.selectedRange(argument as SelectionRange, textLayout)
                        if (selected != null) {
                            val start = selected.start
                            val end = selected.end
                            val bounds = textLayout.pathForRange(start, end)
                            // end is exclusive, so the last selected character is at end - 1.
                            val lastIndex = end - 1
                            val startBox = textLayout.boundingBox(start)
                            val endBox = textLayout.boundingBox(lastIndex)
                            val layoutInfo = textLayout.paragraphs
                            // When the selection stays on one line, x is the smaller of the two
                            // character lefts; a selection spanning lines uses x = 0. y is always
                            // the top of the first character.
                            val centeredLeft = if (layoutInfo.lineForOffset(start) == layoutInfo.lineForOffset(lastIndex)) {
                                minOf(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            val packed = (centeredLeft.toRawBits().toLong() shl 32) or
                                (0xFFFFFFFFL and startBox.top.toRawBits().toLong())
                            // Flipping both sign bits negates the two packed coordinates.
                            val finalPacked = packed xor -0x7FFFFFFF80000000L
                            // The matrix is created once per path holder and then reset and reused
                            // on later calls.
                            val transform = if (bounds.matrix == null) {
                                val matrixObj = Matrix()
                                bounds.matrix = matrixObj
                                matrixObj
                            } else {
                                val matrixObj = bounds.matrix!!
                                matrixObj.reset()
                                matrixObj
                            }
                            // The negated pair moves the path so that its chosen corner lands at
                            // the origin. For example, x = 12 and top = 40 translate by (-12,
                            // -40).
                            transform.setTranslate(
                                Float.fromBits((finalPacked shr 32).toInt()),
                                Float.fromBits((0xFFFFFFFFL and finalPacked).toInt())
                            )
                            val matrix4x4 = bounds.matrix!!
                            bounds.path.transform(matrix4x4)
                            matrixOut = bounds
                        } else {
                            matrixOut = null
                        }
                    }
                }
                if (matrixOut != null) {
                    // The layer draws from the translated path through a DelegatingHolder tagged
                    // 24 and is then enabled.
                    val holder = DelegatingHolder(24, matrixOut)
                    matrix.setSource(holder)
                    matrix.setEnabled(true)
                }
                return Unit
            }
            26 -> {
                val scope = p1 as StyleScope
                val defaults = argument as ArrayList<*>?
                val customProps = receiver as ArrayList<*>?
                if (customProps != null) {
                    for (i in customProps.indices) {
                        val pair = customProps[i] as Pair<*, *>
                        StyleScope.put(scope, pair.first as StyleKey, (pair.second as UnitValue).packed)
                    }
                }
                if (defaults != null) {
                    for (i in defaults.indices) {
                        val pair = defaults[i] as Pair<*, *>
                        val property = pair.first as StyleKey
                        // A default whose provider is null writes 0L instead of a resolved value.
                        val provider = pair.second as Function0<*>?
                        val color = if (provider != null) (provider.invoke() as UnitValue).packed else 0L
                        StyleScope.put(scope, property, color)
                    }
                }
                return Unit
            }
            27 -> {
                val index = (p1 as Number).toInt()
                return (receiver as NavigationLambda).invoke((argument as List<*>)[index])
            }
            28 -> {
                val index = (p1 as Number).toInt()
                return (receiver as NavigationLambda).invoke((argument as List<*>)[index])
            }
            else -> {
                val result = p1 as MatchResult
                val regex = receiver as MatchStartHolder
                // A value of -1 marks that no match has been seen yet, so only the first match's
                // start is recorded. Every match moves the argument holder to one past its last
                // index.
                if (regex.value == -1) {
                    regex.value = result.range.first
                }
                val contentRange = result.range
                (argument as MatchStartHolder).value = contentRange.last + 1
                // Returning the empty string turns this lambda into a replacement that removes
                // each match. For example, matches at 3..5 and 9..10 leave a start of 3 and an end
                // of 11.
                return ""
            }
        }
    }
}
