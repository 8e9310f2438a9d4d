@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import syncmodel.SyncEntry
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Syncs entries with their store (the merged tasks 13 and 14 run one sync each). */
interface SuspendTask {
    suspend fun syncAll(entries: List<*>)

    suspend fun sync(entry: SyncEntry)

    companion object {
        /**
         * The launch block built as SuspendTask(node, coordinates, bounds, null, 12) (app/coroutines/MediaActionContinuation
         * body 2, foundation's bring-into-view): the responder node asks its responder to bring the child's rect into view.
         */
        @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        operator fun invoke(
            node: Any?, coordinates: Any?, bounds: Any?, completion: kotlin.coroutines.Continuation<*>?, kind: Int,
        ): Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
            val responderNode = node as androidx.compose.foundation.relocation.BringIntoViewResponderNode
            val block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
                responderNode.responder.bringChildIntoView {
                    app.flow.bringIntoViewLocalRect(
                        responderNode,
                        coordinates as androidx.compose.ui.layout.LayoutCoordinates,
                        bounds as () -> androidx.compose.ui.geometry.Rect?,
                    )
                }
            }
            return { scope, continuation -> block.startCoroutineUninterceptedOrReturn(scope, continuation) }
        }
    }
}
