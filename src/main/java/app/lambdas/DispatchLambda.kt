/*
 * A one-argument function whose behavior is picked by variant, with the captured values fA, fB and
 * fD read as different types for each case. The cases register lifecycle-bound callbacks, drain a
 * channel after an error, build dispose actions, set alpha, scale and origin on a graphics layer,
 * pick a transition color, resolve a request, draw an interop view, hit-test drag targets and
 * filter focus-search candidates. Callers must supply captures of the types the chosen variant
 * casts to; otherwise invoke throws a ClassCastException.
 */
package app.lambdas

import android.view.View
import androidx.lifecycle.x_2
import app.animation.NavItem
import app.animation.TransitionSpec
import app.animation.TransitionState
import app.callback.LifecycleOwnerHolder
import app.common.ChannelResults
import app.common.DetectorScope
import app.dispatch.ValueHolder
import app.drag.DragUtils
import app.dragdrop.DragEntry
import app.dragdrop.DragManager
import app.draw.DrawScope
import app.effect.StateDisposeAction
import app.errors.IllegalEnumException
import app.focus.DirectionHandler
import app.focus.FocusTarget
import app.graphics.CanvasConversions
import app.graphics.Color
import app.graphics.GraphicsLayerScope
import app.handler.ErrorCallback
import app.media.parse.DisposeAction
import app.model.DragPosition
import app.model.Key
import app.model.Request
import app.node.DragEvent
import app.node.LayoutNode
import app.node.NodeUtils
import app.node.TraversalAction
import app.platform.AndroidHost
import app.resolve.ResolutionProvider
import app.state.StateFlowHolder
import app.support.ViewHelpers
import app.viewinterop.AndroidViewHolder
import app.viewinterop.ViewFactoryHolder
import com.google.firebase.messaging.u_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.e0_2

class DispatchLambda(
    val fA: Any?,
    val fB: Any?,
    val fD: Any?,
    val variant: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val dispatcher = fA as LifecycleOwnerHolder
                val lifecycleOwner = fB as x_2
                val callback = fD as LifecycleState
                dispatcher.addCallback(lifecycleOwner, callback)
                // The returned DisposeAction keeps the registered callback, so the effect's
                // disposal can act on that same instance.
                return DisposeAction(callback, 4)
            }

            1 -> {
                val dispatcher = fA as LifecycleOwnerHolder
                val lifecycleOwner = fB as x_2
                val observer = fD as LifecycleObserverLambda
                dispatcher.addCallback(lifecycleOwner, observer)
                return DisposeAction(observer, 5)
            }

            2 -> {
                val error = p1 as Throwable
                (fA as ErrorCallback).invoke(error)
                val channel = (fB as u_2).d as DetectorScope
                channel.closeOrCancel(false, error)
                // Hand every element still buffered to the handler together with the cause
                do {
                    // Draining stops at the first tryReceive that gives no element, so every
                    // element still buffered when the channel closed is handed to fD.
                    val element = ChannelResults.getOrNull(channel.tryReceive())
                    val handled = if (element != null) {
                        (fD as Function2<Any?, Any?, Any?>).invoke(element, error)
                        Unit
                    } else {
                        null
                    }
                } while (handled != null)
                return Unit
            }

            3 -> {
                val holder = fA as StateFlowHolder
                val item = fD as NavItem
                return StateDisposeAction(holder, fB, item)
            }

            4 -> {
                val scope = p1 as GraphicsLayerScope
                val scale = fB as ValueHolder?
                val alpha = fA as ValueHolder?
                scope.alpha = if (alpha != null) (alpha.value as Number).toFloat() else 1.0f
                // One scale holder drives both axes: a value of 0.5 makes scaleX and scaleY 0.5.
                scope.scaleX = if (scale != null) (scale.value as Number).toFloat() else 1.0f
                scope.scaleY = if (scale != null) (scale.value as Number).toFloat() else 1.0f
                val origin = fD as ValueHolder?
                scope.transformOrigin = if (origin != null) (origin.value as Color).packedValue else Color.DEFAULT
                return Unit
            }

            5 -> {
                val state = p1 as TransitionState
                val spec = fD as TransitionSpec?
                val ordinal = state.ordinal
                var initial: Color? = null
                // Ordinal 1 returns the color captured in fA, or Color.DEFAULT if fA is null.
                // Ordinals 0 and 2 require a non-null spec and return Color.DEFAULT. Any other
                // ordinal throws IllegalEnumException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw IllegalEnumException(0)
                        }
                        spec!!.current
                    } else {
                        initial = fA as Color?
                    }
                } else {
                    spec!!.current
                }
                return Color(initial?.packedValue ?: Color.DEFAULT)
            }

            6 -> {
                val request = p1 as Request
                return ResolutionProvider.resolve(fA as ResolutionProvider, request, fB as Key, fD as Key)
            }

            7 -> {
                val drawScope = p1 as DrawScope
                val holder: AndroidViewHolder = fA as ViewFactoryHolder
                val node = fB as LayoutNode
                val view: View = fD as ViewFactoryHolder
                val canvas = drawScope.drawContext.canvas
                // Visibility 8 is View.GONE, so a gone view is skipped and its drawing flag is
                // left untouched.
                if (holder.view.visibility != 8) {
                    holder.isDrawing = true
                    // The view is drawn onto the native canvas only when the node's owner is an
                    // AndroidHost. The drawing flag is still set and cleared around this check
                    // either way.
                    val host = node.owner as? AndroidHost
                    if (host != null) {
                        val nativeCanvas = CanvasConversions.toNativeCanvas(canvas)
                        host.`getAndroidViewsHandler$ui`()
                        view.draw(nativeCanvas)
                    }
                    holder.isDrawing = false
                }
                return Unit
            }

            8 -> {
                val node = p1 as DragEvent
                val entry = node as DragEntry
                val action: TraversalAction
                val manager = (NodeUtils.requireOwner(fB as DragEntry) as AndroidHost).dragAndDropManager as DragManager
                // A node matches only if the drag manager lists it as interested and the position
                // in fD falls inside its bounds. The first match is stored in fA and traversal is
                // cancelled, so the search stops there.
                if (manager.interestedNodes.contains(entry)
                    && DragUtils.containsPosition(entry, ViewHelpers.positionOf(fD as DragPosition))
                ) {
                    (fA as e0_2).a = node
                    action = TraversalAction.CancelTraversal
                } else {
                    action = TraversalAction.ContinueTraversal
                }
                return action
            }

            else -> {
                val startFocus = p1 as FocusTarget?
                val found: Boolean
                // Reaching the starting target stored in fA returns false, and reaching the
                // handler's root throws. Any other candidate is accepted or rejected by the
                // predicate in fD.
                if (startFocus == fA as FocusTarget?) {
                    found = false
                } else {
                    if (startFocus == (fB as DirectionHandler).root) {
                        throw IllegalStateException("Focus search landed at the root.")
                    }
                    found = (fD as Function1<Any?, Any?>).invoke(startFocus) as Boolean
                }
                return found
            }
        }
    }
}
