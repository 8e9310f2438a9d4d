// Library members that DispatchingFunction's copies of library lambdas (kinds 21, 23 and the last) call under their
// shrunk names, joined to the real ones; members that the library keeps private to their class are read by name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.dispatch5

import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import kotlinx.coroutines.Job

/** A field that the library keeps private to its class. */
internal fun privateField(owner: Any, name: String): Any? =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

/** A value read once, where the lowered code reads a state's value */
internal class ValueOf(val value: Any?)

/** isLookingAhead (kinds 21 and the last) */
internal fun IntrinsicMeasureScope.B() = isLookingAhead

/** Material's anchors node: its state and orientation (kind 21) */
internal val Modifier.Node.o get() = privateField(this, "state") as androidx.compose.material.AnchoredDraggableState<Any?>
internal val Modifier.Node.q get() = privateField(this, "orientation") as Orientation

/** Material's anchored draggable state: anchors, target value, required offset; the anchors' position of a value */
internal fun androidx.compose.material.AnchoredDraggableState<Any?>.d() = this.anchors
internal val androidx.compose.material.AnchoredDraggableState<Any?>.h get() = ValueOf(targetValue)
internal fun androidx.compose.material.AnchoredDraggableState<Any?>.f() = requireOffset()
internal fun androidx.compose.material.DraggableAnchors<Any?>.c(value: Any?) = positionOf(value)

/** Material 3's anchors node: its state and orientation (the last kind) */
internal val LayoutModifierNode.o get() = privateField(this, "state") as androidx.compose.material3.internal.AnchoredDraggableState<Any?>
internal val LayoutModifierNode.q get() = privateField(this, "orientation") as Orientation

/** Material 3's anchored draggable state: anchors, target value, required offset; the anchors' position of a value */
internal fun androidx.compose.material3.internal.AnchoredDraggableState<Any?>.d() = this.anchors
internal val androidx.compose.material3.internal.AnchoredDraggableState<Any?>.h get() = ValueOf(targetValue)
internal fun androidx.compose.material3.internal.AnchoredDraggableState<Any?>.f() = requireOffset()
internal fun androidx.compose.material3.internal.DraggableAnchors<Any?>.d(value: Any?) = positionOf(value)

/** The placement scope's motion-frame-of-reference flag (private to its class) and a place with z (the last kind) */
private val motionFrameOfReference get() =
    Placeable.PlacementScope::class.java.getDeclaredField("motionFrameOfReferencePlacement").apply { isAccessible = true }
internal var Placeable.PlacementScope.a: Boolean
    get() = motionFrameOfReference.getBoolean(this)
    set(value) { motionFrameOfReference.setBoolean(this, value) }
internal fun Placeable.PlacementScope.l(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

/** The bring-into-view node's direction and scrolling logic (kind 23) */
internal val ContentInViewNode.q get() = privateField(this, "reverseDirection") as Boolean
internal val ContentInViewNode.p get() = privateField(this, "scrollingLogic") as ScrollingLogic

/** The scrolling logic's toOffset, reverseIfNeeded and toFloat */
internal fun ScrollingLogic.h(value: Float) = value.toOffset()
internal fun ScrollingLogic.e(offset: Offset) = offset.reverseIfNeeded()
internal fun ScrollingLogic.g(offset: Offset) = offset.toFloat()

/** Job.cancel(cause) */
internal fun Job.a(cause: java.util.concurrent.CancellationException) = cancel(cause)
