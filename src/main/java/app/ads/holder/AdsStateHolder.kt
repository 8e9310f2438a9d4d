/*
 * Holds one value whose kind depends on the integer type, and each method casts value, or this, to
 * the kind it expects, so a call that does not match the type throws ClassCastException. The
 * type-only constructor builds a default value for each type, and the other constructors store a
 * given object under a fixed type. The window-navigation methods cast this to A_2, read its
 * timeline through A1() and its current window through x1(), and end in the abstract
 * seekToWindowInternal. recordDailyOpen writes and getDailyCount reads a last-open timestamp and a
 * counter kept in the preferences of a UsageTrackingKeys value.
 */
package app.ads.holder

import A6.p_2
import D5.A0_2
import Fa.z_2
import G4.D_2
import G4.t_2
import G4.u_2
import R6.H_2
import R6.Y_2
import W4.n_2
import W5.B_2
import android.content.Context
import android.os.Bundle
import androidx.core.content.edit
import app.photo.isSameDay
import app.usage.tracking.UsageTrackingKeys
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.fd
import h2.K_2
import h2.N_2
import h2.x_2
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Random
import k2.s_2
import app.core.V_2
import app.core.m0_2
import app.core.o0_2
import app.core.x0_2
import app.util2.A_2
import app.util2.U_2
import app.util2.a0_2
import v.v0_2
import v2.X_2
import app.types2.d_2

abstract class AdsStateHolder(
    @JvmField public val type: Int,
    @JvmField public var value: Any?,
) : u_2, R9.a_2, K_2, ha.l_2, m4.e_2, x0_2, d_2 {
    /**
     * Types 2, 6, 7, 8, 12 and 13 each get their own object, 11 leaves value null, and any other
     * type gets an ArrayDeque that enqueueEvent fills.
     */
    constructor(type: Int) : this(type = type, value = null) {
        when (type) {
            2 -> value = p_2(7, this)
            6 -> value = LinkedHashMap<Any, Any>()
            // This N_2 is the reused window argument that hasNextWindow, isWindowDynamic,
            // hasPreviousWindow and getContentDurationMs pass to timeline.m.
            7 -> value = N_2()
            // The type-8 list collects strings through c0, and o hands them to
            // applySelectedValues.
            8 -> value = ArrayList<Any?>()
            11 -> {}
            12 -> value = W.b_2.u(false)
            13 -> {
                // The fixed string starts in d, and putAdMobExtras can remove it again.
                value = A0_2()
                (value as A0_2).d.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }

            else -> {
                val chars = n_2.a
                // The initial capacity of 20 matches the limit that enqueueEvent enforces.
                value = ArrayDeque<Any?>(20)
            }
        }
    }

    /**
     * Each of these constructors ties one argument kind to a fixed type (14, 5, 10, 4), which
     * getType, g, releaseMediaSession and the daily-count methods rely on.
     */
    constructor(receiverType: z_2) : this(type = 14, value = receiverType)
    constructor(annotations: R9.i_2) : this(type = 5, value = annotations)
    constructor(imaSdkSettings: o0_2?) : this(type = 10, value = imaSdkSettings.also { B_2.h(it) })
    constructor(preferences: UsageTrackingKeys) : this(type = 4, value = preferences)

    /**
     * This override, like B, S, K and e0, throws NullPointerException on every call.
     */
    override fun A0(): m0_2 {
        throw NullPointerException()
    }

    override fun B(): b7.a_2 {
        throw NullPointerException()
    }

    /**
     * Returns false for an empty timeline (p() true); otherwise it fills the N_2 value with the
     * window at x1() and returns its a(), so value must be the type-7 N_2.
     */
    open fun hasNextWindow(): Boolean {
        val self = this as A_2
        val timeline = self.A1()
        return !timeline.p() && timeline.m(self.x1(), this.value as N_2, 0L).a()
    }

    override fun S(): Context {
        throw NullPointerException()
    }

    /**
     * Same lookup as hasNextWindow, but it returns the window's g field.
     */
    open fun isWindowDynamic(): Boolean {
        val self = this as A_2
        val timeline = self.A1()
        return !timeline.p() && timeline.m(self.x1(), this.value as N_2, 0L).g
    }

    public abstract fun updateItemState(itemState: v0_2)

    /**
     * Items that are not String are ignored without any error.
     */
    override fun c0(item: Any?) {
        if (item is String) {
            (value as ArrayList<String>).add(item)
        }
    }

    override fun g(): R9.i_2 {
        return value as R9.i_2
    }

    override fun getType(): z_2 {
        return value as z_2
    }

    public abstract fun prepareForPlayback()

    override fun K(): V_2 {
        throw NullPointerException()
    }

    /**
     * Same lookup as hasNextWindow, but it returns the window's h field.
     */
    open fun hasPreviousWindow(): Boolean {
        val self = this as A_2
        val timeline = self.A1()
        return !timeline.p() && timeline.m(self.x1(), this.value as N_2, 0L).h
    }

    override fun j0(factory: G4.A_2): t_2 {
        return G4.c_2(2, (this.value as D_2))
    }

    public abstract fun applySelectedValues(selected: Array<String>)

    open fun isTrackInGroupAdaptive(trackIndex: Int): Boolean {
        (this as A_2).b2()
        return (this as A_2).P.a.a.get(trackIndex)
    }

    /**
     * The list is not cleared here, so a second call passes the earlier strings again along with
     * any new ones.
     */
    override fun o() {
        applySelectedValues((value as ArrayList<String>).toTypedArray())
    }

    override fun e0(): a6.a_2 {
        throw NullPointerException()
    }

    override fun L0(): List<*> {
        return value as List<*>
    }

    override fun v(name: ta.f_2) {
    }

    /**
     * Always returns null; v and J0 have empty bodies, so these callbacks change nothing in this
     * class.
     */
    override fun H0(name: oa.b_2): ha.k_2? {
        return null
    }

    override fun J0(name: oa.b_2, location: oa.f_2) {
    }

    public abstract fun handleMessage(message: Any?)

    /**
     * True for an empty list, or for a single element whose c() is true; a list with two or more
     * elements always gives false.
     */
    override fun N0(): Boolean {
        return (this.value as List<*>).run {
            isEmpty() || (size == 1 && (get(0) as s4.a_2).c())
        }
    }

    /**
     * Stores the bundle in the builder's b under the adapter class name. When the bundle's
     * _emulatorLiveAds flag is true, the fixed string is removed from d. The cast on return
     * requires this to also be an x5.f_2.
     */
    open fun putAdMobExtras(bundle: Bundle): AdsStateHolder {
        val builder = this.value as A0_2
        builder.b.putBundle(AdMobAdapter::class.java.name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            builder.d.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
        return this as x5.f_2
    }

    public abstract fun handleEvent(event: b4.n_2)

    /**
     * Returns the stored counter only when the last-open timestamp falls on the same day as now,
     * as judged by isSameDay. A missing or zero timestamp, or one from another day, gives 0
     * without resetting the counter. Example: a counter of 5 stored yesterday reads as 0 today.
     */
    open fun getDailyCount(): Int {
        val tracking = this.value as UsageTrackingKeys
        val gate = tracking.lastOpenKey
        val cache = tracking.preferences
        val timestamp = cache.getLong(gate, 0L)
        val lastTime: Long? = if (timestamp == 0L) null else timestamp
        if (lastTime != null) {
            val lastCal = Calendar.getInstance().apply { timeInMillis = lastTime }
            val now = Calendar.getInstance()
            if (isSameDay(lastCal, now)) {
                return cache.getInt(tracking.counterKey, 0)
            }
        }
        return 0
    }

    open fun seekToNextWindow() {
        (this as A_2).b2()
    }

    /**
     * On an open later the same day only the counter grows, so the timestamp stays at that day's
     * first open. Otherwise the timestamp becomes now and the counter restarts at 1. Example:
     * opens at 09:00 and 15:00 leave counter 2 with timestamp 09:00, and the next day's first open
     * gives counter 1.
     */
    open fun recordDailyOpen() {
        val tracking = this.value as UsageTrackingKeys
        val gate = tracking.lastOpenKey
        val cache = tracking.preferences
        val timestamp = cache.getLong(gate, 0L)
        val lastTime: Long? = if (timestamp == 0L) null else timestamp
        val counterKey = tracking.counterKey

        if (lastTime != null) {
            val lastCal = Calendar.getInstance().apply { timeInMillis = lastTime }
            val now = Calendar.getInstance()
            if (isSameDay(lastCal, now)) {
                cache.edit {
                    putInt(counterKey, cache.getInt(counterKey, 0) + 1)
                }
                return
            }
        }

        // A stored 0 counts as no earlier open, so this method writes tracking.key, when it is
        // set, only on that first open and never afterwards.
        val isFirstEverOpen = lastTime == null
        val now = System.currentTimeMillis()

        cache.edit {
            if (isFirstEverOpen && tracking.key != null) {
                putLong(tracking.key!!, now)
            }
            putLong(gate, now)
            putInt(counterKey, 1)
        }
    }

    /**
     * Once 20 events are queued, further events are dropped and the older ones stay.
     */
    open fun enqueueEvent(event: PooledItem) {
        val queue = value as ArrayDeque<PooledItem>
        if (queue.size < 20) {
            queue.offer(event)
        }
    }

    public abstract fun seekToWindowInternal(windowIndex: Int, positionMs: Long, isRetry: Boolean)

    /**
     * An empty timeline or H1() true falls back to seekToNextWindow, which only calls b2().
     * Otherwise the previous index comes from timeline.e with the repeat mode and the shuffle flag
     * I, and -1 means there is none.
     */
    open fun seekToPreviousWindow() {
        val self = this as A_2

        if (self.A1().p() || self.H1()) {
            seekToNextWindow()
            return
        }

        val timeline = self.A1()
        val hasPrevious = (if (timeline.p()) {
            -1
        } else {
            val windowIndex = self.x1()
            self.b2()
            // Repeat mode 1 is passed on as 0 and other modes are unchanged; for example H = 2
            // stays 2.
            val repeatMode = self.H.let { if (it == 1) 0 else it }
            self.b2()
            timeline.e(windowIndex, repeatMode, self.I)
        }) != -1

        if (hasPrevious) {
            val currentTimeline = self.A1()
            val previousIndex = if (currentTimeline.p()) {
                -1
            } else {
                val windowIndex = self.x1()
                self.b2()
                val repeatMode = self.H.let { if (it == 1) 0 else it }
                self.b2()
                currentTimeline.e(windowIndex, repeatMode, self.I)
            }

            if (previousIndex == -1) {
                seekToNextWindow()
            } else if (previousIndex == self.x1()) {
                seekToWindowInternal(self.x1(), -9223372036854775807L, true)
            } else {
                seekToWindowInternal(previousIndex, -9223372036854775807L, false)
            }
        } else if (hasNextWindow() && hasPreviousWindow()) {
            // Without a previous index, the current window is sought again only when both
            // hasNextWindow and hasPreviousWindow hold; in every other case seekToNextWindow runs.
            seekToWindowInternal(self.x1(), -9223372036854775807L, false)
        } else {
            seekToNextWindow()
        }
    }

    /**
     * positionMs is an offset added to the current position y1(), and the seek stays in window
     * x1(). The result is capped at the duration unless the duration is -9223372036854775807, and
     * is then floored at 0. Example: y1 10000 with positionMs -15000 gives 0; y1 30000 with
     * positionMs 20000 and duration 40000 gives 40000.
     */
    open fun seekToWindowPosition(windowIndex: Int, positionMs: Long) {
        val self = this as A_2
        val targetPosition = self.y1() + positionMs
        self.b2()

        // When H1() is true, the duration comes from the period that playback info i0 points to;
        // otherwise it comes from getContentDurationMs.
        val duration: Long = if (self.H1()) {
            val playbackInfo = self.i0
            val periodId = playbackInfo.b
            val period = self.p
            playbackInfo.a.g(periodId.a, period)
            s_2.O(period.a(periodId.b, periodId.c))
        } else {
            self.getContentDurationMs()
        }

        val clampedPosition = if (duration != -9223372036854775807L) {
            minOf(targetPosition, duration)
        } else {
            targetPosition
        }

        seekToWindowInternal(
            windowIndex = self.x1(),
            positionMs = maxOf(clampedPosition, 0L),
            isRetry = false
        )
    }

    /**
     * Uses timeline.k for the target index, with the same repeat-mode mapping as
     * seekToPreviousWindow. If hasNextWindow holds and the window is not dynamic, it seeks to that
     * index, or calls seekToNextWindow when there is none.
     */
    open fun seekToNextWindowOrPrevious() {
        val self = this as A_2

        if (self.A1().p() || self.H1()) {
            seekToNextWindow()
            return
        }

        val timeline = self.A1()
        val hasTargetWindow = (if (timeline.p()) {
            -1
        } else {
            val windowIndex = self.x1()
            self.b2()
            val repeatMode = self.H.let { if (it == 1) 0 else it }
            self.b2()
            timeline.k(windowIndex, repeatMode, self.I)
        }) != -1

        if (hasNextWindow() && !isWindowDynamic()) {

            if (hasTargetWindow) {
                val currentTimeline = self.A1()
                val nextIndex = if (currentTimeline.p()) {
                    -1
                } else {
                    val windowIndex = self.x1()
                    self.b2()
                    val repeatMode = self.H.let { if (it == 1) 0 else it }
                    self.b2()
                    currentTimeline.k(windowIndex, repeatMode, self.I)
                }

                if (nextIndex == -1) {
                    seekToNextWindow()
                } else if (nextIndex == self.x1()) {
                    seekToWindowInternal(self.x1(), -9223372036854775807L, true)
                } else {
                    seekToWindowInternal(nextIndex, -9223372036854775807L, false)
                }

            } else {
                seekToNextWindow()
            }

        } else if (hasTargetWindow && self.y1().also { self.b2() } <= self.y) {
            // Reached when a target exists and position y1() is at most y; b2() runs after y1() is
            // read and before y is read.
            val currentTimeline = self.A1()
            val nextIndex = if (currentTimeline.p()) {
                -1
            } else {
                val windowIndex = self.x1()
                self.b2()
                val repeatMode = self.H.let { if (it == 1) 0 else it }
                self.b2()
                currentTimeline.k(windowIndex, repeatMode, self.I)
            }

            if (nextIndex == -1) {
                seekToNextWindow()
            } else if (nextIndex == self.x1()) {
                seekToWindowInternal(self.x1(), -9223372036854775807L, true)
            } else {
                seekToWindowInternal(nextIndex, -9223372036854775807L, false)
            }

        } else {
            // Every remaining case restarts the current window at position 0.
            seekToWindowInternal(self.x1(), 0L, false)
        }
    }

    /**
     * An empty timeline yields -9223372036854775807, which seekToWindowPosition treats as no upper
     * cap; otherwise the window's l field is converted through s_2.O.
     */
    open fun getContentDurationMs(): Long {
        val self = this as A_2
        return self.A1()
            .takeUnless { it.p() }
            ?.let {
                val x1 = self.x1()
                val n2 = this.value as N_2
                s_2.O(it.m(x1, n2, 0L).l)
            }
            ?: -9223372036854775807L
    }

    /**
     * Replaces all entries of q with sources built from the single item that H_2.z wraps. It
     * increments J, removes the old entries from q and from shuffle order N, inserts the new
     * holders, builds the a0_2 timeline, posts message 17 to m.h, and then applies the new
     * playback info through Z1.
     */
    open fun replaceMediaItems(mediaItem: x_2) {
        val mediaItems: Y_2 = H_2.z(mediaItem)
        val self = this as A_2
        self.b2()
        val sources = mutableListOf<v2.a_2>()
        for (i in 0 until mediaItems.d) {
            sources.add(self.s.b(mediaItems.get(i) as x_2) as v2.a_2)
        }
        self.b2()
        self.C1(self.i0)
        self.y1()
        val newOperationId = self.J + 1
        self.J = newOperationId
        if (self.q.isNotEmpty()) {
            val removedCount = self.q.size
            self.q.subList(0, self.q.size).clear()
            val shuffleOrder = self.N
            // Drops shuffle entries that point at the removed positions 0..removedCount-1, shifts
            // the others down by removedCount and keeps negative entries. Example: b = [2, 0, 3,
            // 1] with removedCount 2 gives [0, 1].
            val indices = IntArray(shuffleOrder.b.size - removedCount)
            var offset = 0
            var undoIndex = 0
            while (undoIndex <= shuffleOrder.b.size - 1) {
                val offsetUndoIndex = shuffleOrder.b[undoIndex]
                if (offsetUndoIndex in 0..removedCount - 1) {
                    offset++
                    undoIndex++
                } else {
                    val index = undoIndex - offset
                    indices[index] = if (offsetUndoIndex < 0) {
                        offsetUndoIndex
                    } else {
                        offsetUndoIndex - removedCount
                    }
                    undoIndex++

                }
            }
            self.N = X_2(
                indices,
                Random(shuffleOrder.a.nextLong())
            )
        }
        val holders = mutableListOf<U_2>()
        for (i in sources.indices) {
            val holder = U_2(sources.get(i), self.r)
            holders.add(holder)
            // Inserting at index i puts the new sources first, in input order.
            self.q.add(
                i,
                o2.z_2(holder.b, holder.a)
            )
        }
        self.N = self.N.a(holders.size)
        val timeline = a0_2(self.q, self.N)
        val windowCount = timeline.d
        if (!timeline.p() && -1 >= windowCount) {
            throw Q9.x_2()
        } else {
            val mediaItemIndex = timeline.a(self.I)
            val playbackInfo = self.J1(
                self.i0,
                timeline,
                self.K1(timeline, mediaItemIndex, -9223372036854775807L)
            )

            var playbackState = playbackInfo.e
            // A found index whose state is not 1 becomes 2 when it lies inside a non-empty
            // timeline, and 4 otherwise; for example, index 0 in a one-window timeline gives 2.
            if (mediaItemIndex != -1 && playbackState != 1) {
                playbackState = if (!timeline.p() && mediaItemIndex < windowCount) 2 else 4
            }
            val updatedPlaybackInfo =
                A_2.I1(playbackInfo, playbackState)

            val currentTimeUs = s_2.E(-9223372036854775807L)
            val newShuffleOrder = self.N
            self.m.h.a(17, o2.D_2(
                holders, newShuffleOrder, mediaItemIndex, currentTimeUs)).b()

            // True only when the period uid a has changed and the previous timeline was not empty.
            val stopAtEnd = self.i0.b.a != updatedPlaybackInfo.b.a && !self.i0.a.p()
            self.Z1(
                updatedPlaybackInfo,
                0,
                stopAtEnd,
                4,
                self.z1(updatedPlaybackInfo),
                -1,
                false
            )
        }
    }

    override fun toString(): String {
        return when (type) {
            // Type 9 prints values=[...] for a non-empty list and an empty string for an empty
            // one.
            9 -> return buildString {
                if (!(((this@AdsStateHolder.value) as List<*>).isEmpty())) {
                    append("values=")
                    append(((this@AdsStateHolder.value) as List<*>).toTypedArray().contentToString())
                }
            }

            else -> super.toString()
        }
    }

    public abstract fun initializePlayer()

    public abstract fun getKeyName(): String

    public abstract fun obtainValue(): Any?

    public abstract fun createValue(): Any?

    open fun getAdapterResponse(): V6.c_2 {
        return fd.a.a(value as p_2)
    }

    open fun releaseMediaSession() {
        val component = (value as o0_2).j
        o0_2.f(component)
        component.q1()
    }
}
