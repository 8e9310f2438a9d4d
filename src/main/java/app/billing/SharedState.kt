/*
 * Packs several roles into one object whose fields target, sink, holder and mode mean different
 * things depending on the constructor used. Each method only makes sense on instances built by its
 * matching constructor. The roles include a Paint wrapper, a lock-guarded ArrayDeque and a
 * reference-counted owner of a HandlerThread. Others are a per-account update dispatcher, a writer
 * that splits a shared send window across vm streams, and a zzcv callback for billing override
 * lookups.
 */
package app.billing

import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzcv
import com.google.android.gms.internal.play_billing.zzjd
import java.io.IOException
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeoutException
import kotlin.coroutines.CoroutineContext

open class SharedState : zzcv<Any?> {
    /**
     * This is the main object of each role: the Paint, the deque, the stream registry, the update
     * source, a lock object or the override listener.
     */
    val target: Any?
    var sink: Any? = null
    var holder: Any? = null
    /**
     * Depending on the constructor, this holds the last blend mode set on the Paint, the deque
     * capacity, a reference count for release, 0xffff for the writer, or the code passed to L in
     * zzb.
     */
    var mode: Int = 0

    constructor(
        mode: Int,
        name: String?,
        items: ArrayList<*>?,
        extras: ArrayList<*>?
    ) {
        this.mode = mode
        holder = name
        target = items
        sink = extras
    }

    /**
     * holder's s0_2 receives the reports from zza and zzb, target gets the override result, and
     * sink runs whenever no override applies.
     */
    constructor(
        client: s0_2?,
        mode: Int,
        listener: v6.a_2?,
        fallback: Runnable?
    ) {
        this.mode = mode
        target = listener
        sink = fallback
        holder = client
    }

    constructor(
        first: tc.a_2?,
        second: tc.a_2?,
        third: tc.a_2?,
        mode: Int
    ) {
        target = first
        sink = second
        holder = third
        this.mode = mode
    }

    /**
     * The pairs array comes from an empty map, so the bundle is built with no entries before it
     * goes to controller.h.b and is kept in sink.
     */
    constructor(
        entry: ja.k,
        mode: Int
    ) {
        holder = entry.f
        this.mode = mode
        val controller = entry.h
        target = controller.a()
        val pairs = emptyMap<String, Any?>().map { (key, value) -> key to value }.toTypedArray()
        val bundle = qw.a_2.e(*pairs)
        sink = bundle
        controller.h.b(bundle)
    }

    constructor(
        state: Bundle
    ) {
        // Restores the fields saved under the "nav-entry-state:" keys. A missing id goes to
        // c8.f_2.G instead of being stored as null.
        holder = state.getString("nav-entry-state:id") ?: c8.f_2.G("nav-entry-state:id")
        mode = bc.y_2.A(state, "nav-entry-state:destination-id")
        target = bc.y_2.F(state, "nav-entry-state:args")
        sink = bc.y_2.F(state, "nav-entry-state:saved-state")
    }

    /**
     * mode starts at 3, so calling setBlendMode(3) straight after construction returns early and
     * leaves the Paint unchanged.
     */
    constructor(paint: Paint?) {
        target = paint
        mode = 3
    }

    /**
     * holder gets a vm.v_2 built from this instance and 0xffff. writeData, writeWindow and
     * distributeWindows read its c as the shared limit.
     */
    constructor(
        transport: vm.m_2?,
        writer: vm.d_2?
    ) {
        target = transport
        sink = writer
        mode = 0xffff
        holder = vm.v_2(this, 0, 0xffff, null)
    }

    /**
     * sink is a private lock object shared by takeLast and isQueueEmpty. The deque takes capacity
     * only as its initial size, not as a limit.
     */
    constructor(
        capacity: Int,
        pool: r8.c_2?
    ) {
        sink = Any()
        mode = capacity
        target = ArrayDeque<Any?>(capacity)
        holder = pool
    }

    /**
     * release synchronizes on target, which this constructor sets to a fresh object, and mode
     * starts at 0.
     */
    constructor() {
        target = Any()
    }

    /**
     * holder collects the listeners called by notifyListeners, and sink maps each account to its
     * entry for dispatchUpdates. The instance also registers itself as source.m.
     */
    constructor(
        source: kj.v_2
    ) {
        holder = HashSet<Any?>()
        mode = 1
        target = source
        sink = HashMap<Any?, Any?>()
        source.m = this
    }

    constructor(
        mode: Int,
        context: CoroutineContext?,
        first: qq.a_2?,
        second: rq.h_2?
    ) {
        target = second
        this.mode = mode
        sink = first
        holder = context
    }

    /**
     * Removes the newest element while holding the sink lock. ArrayDeque.removeLast throws
     * NoSuchElementException when the deque is empty.
     */
    fun takeLast(): Any? {
        return synchronized(sink!!) {
            (target as ArrayDeque<*>).removeLast()
        }
    }
    /**
     * This is the inverse of setStrokeCap2: ROUND gives 1, SQUARE gives 2 and BUTT gives 0.
     */
    fun getStrokeCap2() : Int =
        when ((target as Paint)?.strokeCap) {
            Paint.Cap.ROUND -> 1
            Paint.Cap.SQUARE -> 2
            else -> 0
        }
    /**
     * This is the inverse of setStrokeJoin2: ROUND gives 1, BEVEL gives 2 and MITER gives 0.
     */
    fun getStrokeJoin2() : Int =
        when ((target as Paint).strokeJoin) {
            Paint.Join.BEVEL -> 2
            Paint.Join.ROUND -> 1
            else -> 0
        }
    fun isQueueEmpty(): Boolean {
        synchronized(sink!!) {
            return (target as ArrayDeque<*>).isEmpty()
        }
    }

    /**
     * Each update goes to the listeners registered for its account in sink and is saved as that
     * account's data.b. Accounts with no entry are skipped. The holder listeners are called at
     * most once per batch, and only if some listener's b returned true.
     */
    fun dispatchUpdates(updates: List<*>) {
        var notifyListeners = false

        for (item in updates) {
            val update = item as kj.x_2
            val account = update.a
            @Suppress("UNCHECKED_CAST")
            val data = (sink as HashMap<Any?, kj.h_2?>)[account]
            if (data != null) {
                for (listener in data.a as ArrayList<*>) {
                    val listenerNotified = (listener as kj.s_2).b(update)
                    if (listenerNotified) {
                        notifyListeners = true
                    }
                }
                data.b = update
            }
        }

        if (notifyListeners) {
            notifyListeners()
        }
    }

    fun notifyListeners() {
        for (listener in holder as HashSet<*>) {
            (listener as ij.h_2).a(null, null)
        }
    }

    /**
     * Decrements the count in mode while holding the target lock. The thread in holder is quit,
     * and holder and sink cleared, only when the count reaches zero. With mode 2, the first call
     * leaves 1 and the second quits the thread.
     */
    fun release() {
        synchronized(target!!) {
            qq.o_2.x(mode > 0)
            if (--mode == 0) {
                val thread = holder as HandlerThread?
                if (thread != null) {
                    thread.quit()
                    holder = null
                    sink = null
                }
            }
        }
    }
    /**
     * Scales 0..1 to 0..255 with rint, which rounds halves to even: 0.5 gives 127.5, which becomes
     * 128.
     */
    fun setAlpha2(a: Float) {
       (target as Paint).alpha = Math.rint((a * 255.0f).toDouble()).toFloat().toInt()
    }

    /**
     * The early return skips reapplying the same mode. API 29 and later use Paint.blendMode, and
     * older versions use a PorterDuffXfermode.
     */
    fun setBlendMode(blendMode: Int) {
        if (mode == blendMode) return
        mode = blendMode
        val paint = target as Paint
        if (Build.VERSION.SDK_INT >= 29) {
            paint.blendMode = v3.x_2.w(blendMode)
        } else {
            paint.xfermode = PorterDuffXfermode(v3.x_2.E(blendMode))
        }
    }

    fun setColor2(color: Long) {
     (target as Paint).color = v3.x_2.A(color)
    }
    /**
     * The wrapper is kept in holder while the Paint gets its a, and null clears the filter.
     */
    fun setColorFilter2(value: v3.j_2?) {
        holder = value
        (target as Paint).colorFilter = value?.a
    }

    /**
     * Any nonzero quality turns bitmap filtering on.
     */
    fun setFilterBitmap2(quality: Int) {
        (target as Paint).isFilterBitmap = quality != 0
    }

    fun setShader2(value: Shader?) {
        sink = value
        (target as Paint).shader = value
    }

    fun setStrokeCap2(strokeCap: Int) {
        (target as Paint).strokeCap = when (strokeCap) {
            1 -> Paint.Cap.ROUND
            2 -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    fun setStrokeJoin2(strokeJoin: Int) {
          (target as Paint).strokeJoin = when (strokeJoin) {
              1 -> Paint.Join.ROUND
              2 -> Paint.Join.BEVEL
              else -> Paint.Join.MITER
          }
    }
    fun setStrokeWidth2(width: Float) {
        (target as Paint).strokeWidth = width
    }

    /**
     * Only 1 selects STROKE, and every other value gives FILL.
     */
    fun setStyle2(style: Int) {
       (target as Paint).style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    /**
     * A null stream applies delta to the vm.v_2 in holder, and distributeWindows then shares the
     * new limit among all streams. Otherwise only the given stream is updated. It writes up to the
     * smaller of its own c and holder's c, and the writer is flushed only when status.a is
     * positive. An IOException from flush is rethrown as a RuntimeException.
     */
    fun writeWindow(stream: vm.v_2?, delta: Int) {
        if (stream == null) {
            (holder as vm.v_2).a(delta)
            distributeWindows()
        } else {
            stream.a(delta)
            val status = ek.p_2()
            val maxToWrite = Math.min(stream.c, (stream.g.holder as vm.v_2).c)
            stream.c(maxToWrite, status)
            if (status.a > 0) {
                try {
                    (sink as vm.d_2).flush()
                } catch (e1: IOException) {
                    throw RuntimeException(e1)
                }
            }
        }
    }

    fun writeData(
        endOfStream: Boolean,
        stream: vm.v_2,
        source: wr.g_2,
        flush: Boolean
    ) {
        qq.o_2.r(source, "source")
        val maxToWrite = Math.min(stream.c, (stream.g.holder as vm.v_2).c)
        val pending = stream.a
        val hasPending = pending.b > 0L
        val dataSize = source.b.toInt()

        // Data goes straight out only when nothing is queued, so new bytes never overtake queued
        // ones. If it fits, it is written whole with endOfStream. Otherwise the part that fits is
        // written without ending the stream, and whatever source still holds is queued.
        if (!hasPending && maxToWrite >= dataSize) {
            stream.b(dataSize, source, endOfStream)
        } else {
            if (!hasPending && maxToWrite > 0) {
                stream.b(maxToWrite, source, false)
            }

            // Queue what could not be written yet.
            pending.j0(source, source.b.toInt())
            // The OR keeps an end flag set by an earlier call.
            stream.f = endOfStream or stream.f
        }

        if (flush) {
            try {
                (sink as vm.d_2).flush()
            } catch (e1: IOException) {
                throw RuntimeException(e1)
            }
        }
    }

    /**
     * Splits the c of the vm.v_2 in holder across the streams from target.j(), then passes each
     * stream's share to it and resets the share.
     */
    fun distributeWindows() {
        val dataFrameStreams = target as vm.m_2
        val filteredStreams = dataFrameStreams.j()
        // asList is backed by the array, so the shuffle reorders filteredStreams itself and no
        // stream is always served first.
        Collections.shuffle(filteredStreams.asList())

        var staleCredits = (holder as vm.v_2).c
        var length = filteredStreams.size

        // Hand out the connection window in equal shares until it is used up
        // or no stream has anything left to send.
        while (length > 0 && staleCredits > 0) {
            // For example, 10 credits over 3 streams gives shares of 4. A stream wanting 2 takes
            // 2, the next two take 4 each, and all 10 credits are spent in one pass.
            val creditsPerStream = Math.ceil((staleCredits.toFloat() / length).toDouble()).toInt()
            var remaining = 0
            var i = 0
            while (i < length && staleCredits > 0) {
                val stream = filteredStreams[i]
                val pending = stream.a
                // A stream wants the smaller of its own c and pending.b, minus what its d already
                // holds from this call.
                val writeLimit = Math.min(
                    staleCredits,
                    Math.min(Math.max(0, Math.min(stream.c, pending.b.toInt())) - stream.d, creditsPerStream)
                )
                if (writeLimit > 0) {
                    stream.d += writeLimit
                    staleCredits -= writeLimit
                }
                // Keep streams that still have data to send.
                if (Math.max(0, Math.min(stream.c, pending.b.toInt())) - stream.d > 0) {
                    // Kept streams are packed to the front, so the next round only looks at the
                    // first remaining entries.
                    filteredStreams[remaining] = stream
                    remaining++
                }
                i++
            }
            length = remaining
        }

        val frameSet = ek.p_2()
        // Each stream's share is passed to its c along with frameSet, and d is reset so the next
        // call starts from zero. The writer is flushed only if frameSet.a is positive.
        for (stream in dataFrameStreams.j()) {
            stream.c(stream.d, frameSet)
            stream.d = 0
        }
        if (frameSet.a > 0) {
            try {
                (sink as vm.d_2).flush()
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Runs on failure. A TimeoutException and any other error are both reported to the s0_2 in
     * holder with code 28, each with its own zzjd reason, and logged under "BillingClientTesting".
     * In both cases the fallback Runnable in sink then runs.
     */
    override fun zza(e: Throwable) {
        if (e is TimeoutException) {
            (holder as s0_2).L(
                28,
                v0_2.r,
                zzjd.BILLING_OVERRIDE_SERVICE_CALL_TIMEOUT
            )
            zzc.zzp(
                "BillingClientTesting",
                "Asynchronous call to Billing Override Service timed out.",
                e
            )
        } else {
            (holder as s0_2).L(
                28,
                v0_2.r,
                zzjd.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION
            )
            zzc.zzp(
                "BillingClientTesting",
                "An error occurred while retrieving billing override.",
                e
            )
        }
        (sink as Runnable).run()
    }

    /**
     * Runs with the override value. A positive value builds a v0_2 result, reports it with mode as
     * the code, hands it to the listener in target and skips the fallback. Zero or a negative
     * value runs the fallback instead.
     */
    override fun zzb(value: Any?) {
        val num = value as Int
        if (num > 0) {
            val result = v0_2.a(num, "Billing override value was set by a license tester.")
            (holder as s0_2).L(
                mode,
                result,
                zzjd.LICENSE_TESTER_BILLING_OVERRIDE
            )
            (target as v6.a_2).accept(result)
            return
        }
        (sink as Runnable).run()
    }

}
