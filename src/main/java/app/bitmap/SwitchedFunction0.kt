/*
 * Packs many zero-argument callbacks into one function class. caseIndex picks a branch, and each
 * branch casts the stored receiver to the type that branch expects, so a mismatched receiver
 * throws ClassCastException. Most branches launch a coroutine in a viewModelScope, call a method
 * or update a state holder, and then return Unit. A few return a value instead. Case 18 flushes
 * pending focus invalidation by walking upward from the active focus target.
 */
package app.bitmap

import android.os.Build
import android.os.Looper
import android.view.View
import androidx.lifecycle.viewModelScope
import app.autofill.ViewInputHelper
import app.avatars.jobs.AvatarSuspendWorker
import app.boost.BoostUpdateJob
import app.boost.BoostViewModel
import app.brighten.BrightenImageViewModel
import app.brighten.BrightenInitCoroutine
import app.callback.ActionCallback
import app.capture.CaptureSessions
import app.checks.Checks
import app.collection.NodeSet
import app.contrast.edit.ContrastImageViewModel
import app.coroutines.EnhanceViewModel
import app.focus.FocusEventListener
import app.focus.FocusInvalidator
import app.focus.FocusStatus
import app.focus.FocusTarget
import app.home.HomeBoostViewModel
import app.modifier.ModifierNode
import app.node.LayoutTreeNode
import app.node.NodeUtils
import app.platform.CaptureSupport
import app.render.RenderContinuation
import app.selection.SelectionHolder
import app.shims.ViewShims
import app.state.StateSource
import app.storage.Database
import app.ui.compose.SuspendBlock
import app.toggles.VisibilityHolder
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SwitchedFunction0(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int, val caseIndex: Int)
    : kotlin.jvm.internal.o_2(arity, flags, owner, receiver, name, signature), () -> Any? {
    override fun invoke(): Any? = when (this.caseIndex) {
        0 -> {
            val receiver = this.receiver as BrightenViewModel
            // Kind 1 of ApplyFilterCoroutine is the finish path, not the load path.
            receiver.viewModelScope.launch(block = ApplyFilterCoroutine(receiver, 1))
            Unit
        }
        1 -> {
            (this.receiver as EnhanceViewModel).logLoadingDuration()
            Unit
        }
        2 -> {
            (this.receiver as EnhanceViewModel).logLoadingDuration()
            Unit
        }
        3 -> {
            (this.receiver as ActionCallback).perform()
            Unit
        }
        4 -> {
            (this.receiver as ActionCallback).perform()
            Unit
        }
        5 -> (this.receiver as StateSource).read()
        6 -> {
            (this.receiver as VisibilityHolder).visible.update(true)
            Unit
        }
        7 -> {
            (this.receiver as VisibilityHolder).visible.update(false)
            Unit
        }
        8 -> {
            (this.receiver as VisibilityHolder).visible.update(false)
            Unit
        }
        9 -> {
            val index = (this.receiver as SelectionHolder).selectedIndex
            val integer = 0
            index.value = integer
            Unit
        }
        10 -> {
            val receiver = this.receiver as View
            val captureDefaults = CaptureSupport.defaults
            val sdkInt = Build.VERSION.SDK_INT
            // Content capture is enabled first on API 30 and above. The helper is built only on
            // API 29 and above when a session exists; otherwise the branch returns null.
            if (sdkInt >= 30) {
                ViewShims.enableContentCapture(receiver)
            }
            if (sdkInt >= 29) {
                val session = CaptureSessions.of(receiver)
                if (session != null) {
                    ViewInputHelper(session, receiver)
                } else {
                    null
                }
            } else null
        }
        11 -> {
            val threadName = Thread.currentThread().name
            // Performs a case-sensitive prefix test on the current thread's name and yields a
            // Boolean, as cases 12 and 13 also do.
            threadName.startsWith("Firebase Background Thread #", false)
        }
        12 -> {
            val threadName = Thread.currentThread().name
            threadName.startsWith("Firebase Blocking Thread #", false)
        }
        13 -> !Looper.getMainLooper().isCurrentThread
        14 -> (this.receiver as Class<*>).simpleName
        15 -> {
            val receiver = this.receiver as HomeBoostViewModel
            receiver.viewModelScope.launch(
                block = SuspendBlock(25, receiver, null)
            )
            Unit
        }
        16 -> FocusTarget.resolve((this.receiver as RenderContinuation).value)
        17 -> {
            val receiver = this.receiver as BrightenImageViewModel
            receiver.viewModelScope.launch(
                block = BrightenInitCoroutine(receiver, null, 1)
            )
            Unit
        }
        18 -> {
            val receiver = this.receiver as FocusInvalidator
            val targets = receiver.focusTargetNodes
            val events = receiver.focusEventNodes
            val owner = receiver.owner
            val activeTarget = owner.activeFocusTarget()
            // With no active target, every pending event listener is told it is Inactive.
            if (activeTarget == null) {
                iterateInactive(events)
            } else if (activeTarget.attached) {
                // The target is re-invalidated only if it is itself pending.
                if (targets.contains(activeTarget)) {
                    activeTarget.invalidateFocus()
                }
                // The state is captured once before the walk, so every listener that receives it
                // sees the same value.
                val state = activeTarget.focusState()
                if (!activeTarget.node.attached) {
                    Checks.fail("visitAncestors called on an unattached node")
                }
                var node: ModifierNode? = activeTarget.node
                var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(activeTarget)
                var focusTargetCount = 0
                // Walks up from the active target, notifying the pending event listeners on the way
                while (layoutNode != null) {
                    // Layout nodes whose head childKindSet has none of the 0x1400 bits are passed
                    // over without visiting their modifier nodes.
                    if ((layoutNode.nodes.head.childKindSet and 0x1400) != 0) {
                        while (node != null) {
                            val kinds = node.kindSet
                            if ((kinds and 0x1400) != 0) {
                                if ((kinds and 0x400) != 0) focusTargetCount++
                                if (node is FocusEventListener && events.contains(node)) {
                                    // Listeners get the target's state while at most one 0x400
                                    // node has been counted. Once a second such node is counted,
                                    // giving a count of 2, listeners get ActiveParent.
                                    if (focusTargetCount <= 1) {
                                        node.onFocusEvent(state)
                                    } else {
                                        node.onFocusEvent(FocusStatus.ActiveParent)
                                    }
                                    // The listener is removed so the final iterateInactive pass
                                    // does not also mark it Inactive.
                                    events.remove(node)
                                }
                            }
                            node = node.parent
                        }
                    }
                    layoutNode = layoutNode.parent()
                    // The walk resumes from the tail of the parent layout node's chain.
                    node = layoutNode?.nodes?.tail
                }
                // Listeners that are not on the upward path from the target are marked Inactive.
                iterateInactive(events)
            }
            if (owner.activeFocusTarget() == null || owner.rootFocusNode.focusState() == FocusStatus.Inactive) {
                owner.resetFocus()
            }
            // Both sets are emptied on every path. As a result, pending listeners receive no event
            // when the active target exists but is unattached.
            targets.clear()
            events.clear()
            receiver.scheduled = false
            Unit
        }
        19 -> {
            val receiver = this.receiver as Database
            // The scope is cancelled before tracker() runs and before the pools close. The
            // secondary pool is closed only when it is present.
            receiver.coroutineScope.cancel(null)
            receiver.tracker()
            val connectionManager = receiver.connectionManager
            connectionManager.pool.close()
            connectionManager.secondaryPool?.close()
            Unit
        }
        20 -> {
            val receiver = this.receiver as ContrastImageViewModel
            receiver.viewModelScope.launch(
                block = AvatarSuspendWorker(3, receiver, null)
            )
            Unit
        }
        else -> {
            val receiver = this.receiver as BoostViewModel
            receiver.viewModelScope.launch(
                block = BoostUpdateJob(receiver, null, 1)
            )
            Unit
        }
    }

    // Marks every listener still in the set as inactive
    private fun iterateInactive(set: NodeSet) {
        // elements and metadata run in parallel: each metadata long covers 8 element slots, one
        // byte per slot.
        val v = set.elements
        val metadata: LongArray = set.metadata
        // The final long is never scanned, and an array holding fewer than 2 longs visits nothing.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var slot = 0
            while (true) {
                var metadataBits = metadata[slot]

                // When this bitwise test on the whole long equals the constant, none of the
                // group's bytes are examined.
                if (((metadataBits.inv() shl 7) and metadataBits and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    // This is 8 for groups before lastIndex and 7 for the last group. At slot ==
                    // lastIndex, (0).inv() is -1, and ushr 31 gives 1. At slot 0 with lastIndex 2,
                    // (-2).inv() is 1, and ushr 31 gives 0.
                    val bitRange = 8 - ((slot - lastIndex).inv() ushr 31)
                    for (i in 0 until bitRange) {
                        // A byte below 128 marks a slot whose element is notified.
                        if ((metadataBits and 255L) < 128L) {
                            (v[(slot shl 3) + i] as FocusEventListener).onFocusEvent(FocusStatus.Inactive)
                        }
                        metadataBits = metadataBits shr 8
                    }
                    // A range shorter than 8 means the last group has just been handled.
                    if (bitRange != 8) break
                }
                if (slot == lastIndex) {
                    break
                } else {
                    ++slot
                }
            }
        }
    }
}
