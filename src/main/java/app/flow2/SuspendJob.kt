/*
 * Runs one of five suspending routines chosen by kind, four of them over a PointerScope: reporting
 * press and release of the first pointer, firing a selection action after a pointer-down when
 * nothing is selected, restarting a gesture block for each gesture, yielding values from a source
 * into a sequence, and recording into a Ref how a press ends. The secondary constructors only
 * reorder arguments into the private one.
 */
package app.flow2

import app.gestures.DownGestures
import app.gestures.PressCanceled
import app.gestures.PressHeld
import app.gestures.PressReleased
import app.gestures.ReleaseGestures
import app.gestures.UpGestures
import app.pointer.PointerChanges
import app.pointer.PointerPass
import app.pointer.PointerScope
import app.selection.SelectionAction
import app.selection.SelectionState
import app.sequence.YieldScope
import app.source.NextValueSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Suspending block shared by several gesture and sequence helpers; [kind] selects which one runs.
 */
class SuspendJob private constructor(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : suspend (Any?) -> Unit {

    /**
     * Leaves extra null, which fits only the kinds that never read it (0 and 3).
     */
    constructor(kind: Int, target: Any?) : this(kind, target, null)

    constructor(extra: Any?, target: Any?, kind: Int) : this(kind, target, extra)

    /**
     * Fixes kind 2, storing the gesture block in target and the context in extra.
     */
    constructor(context: CoroutineContext, block: suspend (PointerScope) -> Unit) : this(2, block, context)

    override suspend fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val callbacks = target as PressCallbacks
                val scope = p0 as PointerScope
                val down = DownGestures.awaitFirstDown(scope)
                callbacks.onPress()
                // Wait until the pointer that went down is no longer pressed
                while (true) {
                    val event = scope.awaitEvent(PointerPass.Main)
                    // Only the pointer that first went down is tracked, so onRelease runs once it
                    // lifts even if other pointers are still pressed.
                    val stillPressed = event.changes.any { change ->
                        PointerChanges.sameId(change.id, down.id) && change.pressed
                    }
                    if (!stillPressed) {
                        break
                    }
                }
                callbacks.onRelease()
            }

            1 -> {
                val scope = p0 as PointerScope
                val down = DownGestures.awaitFirstDownOn(scope, PointerPass.Main)
                val result = ReleaseGestures.awaitRelease(scope, down, PointerPass.Initial)
                // The action runs only when awaitRelease returns false and the SelectionState
                // holds no current value.
                if (!result && (extra as SelectionState).current == null) {
                    (target as SelectionAction).invoke()
                }
            }

            2 -> {
                val context = extra as CoroutineContext
                val scope = p0 as PointerScope
                @Suppress("UNCHECKED_CAST")
                val block = target as suspend (PointerScope) -> Unit
                // The block is rerun for each new gesture while the context stays active, and
                // waiting for all pointers up after each run makes the next run begin from a fresh
                // down.
                while (context.isActive) {
                    try {
                        block(scope)
                        UpGestures.awaitAllUp(scope, PointerPass.Final)
                    } catch (e: CancellationException) {
                        // Cancellation of the context itself is rethrown and ends the loop. Any
                        // other cancellation aborts only the current gesture, which then waits for
                        // all pointers up and restarts.
                        if (!context.isActive) {
                            throw e
                        }
                        UpGestures.awaitAllUp(scope, PointerPass.Final)
                    }
                }
            }

            3 -> {
                val sink = p0 as YieldScope
                // Yields values until the source returns null
                while (true) {
                    // The first null ends the whole routine, so null is never yielded.
                    val next = (target as NextValueSource).invoke() ?: return
                    sink.yieldValue(next)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val result = target as Ref.ObjectRef<Any?>
                val pass = extra as PointerPass
                val scope = p0 as PointerScope
                while (true) {
                    val event = scope.awaitEvent(pass)
                    val changes = event.changes
                    // Checks run in a fixed order on each event: all pointers up gives
                    // PressReleased with the first change, then classification 2 gives PressHeld,
                    // then a consumed or out-of-bounds change gives PressCanceled.
                    if (changes.all { change -> PointerChanges.changedToUp(change) }) {
                        result.element = PressReleased(changes[0])
                        return
                    }
                    // Classification 2 marks a deep press
                    if (event.classification == 2) {
                        result.element = PressHeld
                        return
                    }
                    // A change counts as out of bounds against the scope's size widened by
                    // touchPadding.
                    if (changes.any { change ->
                            change.isConsumed ||
                                PointerChanges.isOutOfBounds(change, scope.bounds.size, scope.touchPadding)
                        }
                    ) {
                        result.element = PressCanceled
                        return
                    }
                    // A further event is awaited on the Final pass, and a change consumed there
                    // also cancels the press. Otherwise the loop continues waiting.
                    val consumeCheck = scope.awaitEvent(PointerPass.Final)
                    if (consumeCheck.changes.any { change -> change.isConsumed }) {
                        result.element = PressCanceled
                        return
                    }
                }
            }
        }
    }
}
