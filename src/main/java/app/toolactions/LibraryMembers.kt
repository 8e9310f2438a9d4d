// Library members that ToolActionTask's copies of library lambdas (kinds 2, 3, 7, 8 and the last) call under their
// shrunk names, joined to the real ones; members that the library keeps private to their class are read by name, as
// app/dispatch5/LayoutMembers does for DispatchingFunction's copies.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_RECEIVER_TYPE")

package app.toolactions

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyListScrollPosition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import androidx.room.BaseRoomConnectionManager
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
private fun method(owner: Class<*>, name: String, vararg types: Class<*>) =
    owner.getDeclaredMethod(name, *types).apply { isAccessible = true }

/** The bring-into-view node's queue of requests, its tracking of the focused child, the focused child's bounds (kind 2). */
internal val ContentInViewNode.t get() =
    field(ContentInViewNode::class.java, "bringIntoViewRequests").get(this) as BringIntoViewRequestPriorityQueue
internal var ContentInViewNode.u: Boolean
    get() = field(ContentInViewNode::class.java, "trackingFocusedChild").getBoolean(this)
    set(value) = field(ContentInViewNode::class.java, "trackingFocusedChild").setBoolean(this, value)
internal val ContentInViewNode.s: () -> Rect?
    get() = { method(ContentInViewNode::class.java, "getFocusedChildBounds").invoke(this) as Rect? }

/** The queue's requests. */
internal val BringIntoViewRequestPriorityQueue.a get() =
    field(BringIntoViewRequestPriorityQueue::class.java, "requests").get(this) as MutableVector<ContentInViewNode.Request>

/** The vector's size, its content and its removeAt. */
internal val <T> MutableVector<T>.c get() = this.size
internal val <T> MutableVector<T>.a get() = this.content
internal fun <T> MutableVector<T>.k(index: Int) = removeAt(index)

/** The request's bounds and continuation. */
internal val ContentInViewNode.Request.a get() = this.currentBounds
internal val ContentInViewNode.Request.b get() = this.continuation

/** The scroll's animation state's value. */
internal var UpdatableAnimationState.e: Float
    get() = value
    set(v) { value = v }

/** The tooltip's isVisible (kind 10). */
internal fun androidx.compose.material3.TooltipState.b() = isVisible

/** intValue (kind 3). */
internal fun MutableIntState.h(): Int = intValue

/** The sheet's anchored draggable state, and that state's confirmValueChange (kind 7). */
internal val SheetState.d get() = anchoredDraggableState
internal val AnchoredDraggableState<SheetValue>.d get() = confirmValueChange

/** Room's connection manager: isConfigured, isInitializing, the configuration and the open delegate (kind 8). */
private val manager = BaseRoomConnectionManager::class.java
internal val BaseRoomConnectionManager.a: Boolean get() = field(manager, "isConfigured").getBoolean(this)
internal var BaseRoomConnectionManager.b: Boolean
    get() = field(manager, "isInitializing").getBoolean(this)
    set(value) = field(manager, "isInitializing").setBoolean(this, value)
internal val BaseRoomConnectionManager.c: Any? get() = method(manager, "getConfiguration").invoke(this)
internal val BaseRoomConnectionManager.d: Any? get() = method(manager, "getOpenDelegate").invoke(this)

/** configureDatabase(connection). */
internal fun BaseRoomConnectionManager.Companion.a(owner: BaseRoomConnectionManager, connection: SQLiteConnection) {
    method(manager, "configureDatabase", SQLiteConnection::class.java).invoke(owner, connection)
}

/** The busy timeout the manager sets on each connection it opens. */
internal fun BaseRoomConnectionManager.Companion.f(connection: SQLiteConnection) =
    connection.execSQL("PRAGMA busy_timeout = ${BaseRoomConnectionManager.BUSY_TIMEOUT_MS}")

/** The driver that Room's driver wrapper wraps. */
internal val BaseRoomConnectionManager.DriverWrapper.b: Any?
    get() = field(BaseRoomConnectionManager.DriverWrapper::class.java, "actual").get(this)

/** The configuration's journal mode, and the open delegate's onOpen. */
internal val DatabaseConfiguration.g: RoomDatabase.JournalMode get() = journalMode
internal fun RoomOpenDelegate.d(connection: SQLiteConnection) = onOpen(connection)

/** The list's scroll position (private to its class), and that position's nearest-range state (the last kind). */
internal val LazyListState.e get() = field(LazyListState::class.java, "scrollPosition").get(this) as LazyListScrollPosition
internal val LazyListScrollPosition.f get() = nearestRangeState

/** A state flow's update: to [value] when [expected] is null, else only from [expected] (kind 1 sets the ad's shown state). */
internal fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.n(expected: T?, value: T) {
    if (expected == null) this.value = value else compareAndSet(expected, value)
}
