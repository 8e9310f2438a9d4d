/*
 * Holds one of many unrelated kinds of state in three loose fields, where each constructor fixes
 * `kind` and decides how data, count and extra are read. The status-line roles parse "HTTP/1.x" or
 * "ICY" lines, and toString writes them back. One role builds a vector of contiguous segments with
 * writeSegment and finds them with findSegment; another maps the item indexes of a range to keys
 * and back. A flat LongArray of three longs per entry is shared by writeEntry, setFlag, propagate
 * and forEachEntry, while g scans 188-byte packets for a time near a seek target.
 */
package app.media.parse

import android.util.SparseArray
import android.view.MotionEvent
import billing.BillingClientManager
import java.net.ProtocolException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import kotlin.collections.IndexedValue
import kotlin.ranges.IntRange
import p4.l2_2

// The second parameter only gives this constructor its own signature.
class Payload(val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Char) : x8.h_2 {

    /**
     * Meaning depends on kind: the protocol of a status line, a segment vector, a SparseArray of
     * spans, a key/value array, a path stack or the LongArray of entries.
     */
    var data: Any? = null
    /**
     * Meaning depends on kind: a status code, the running total of segment sizes, the range
     * offset, a span cursor, the used length of the entry array, a pair count or a port; -1 marks
     * "not set yet" in several roles.
     */
    var count = 0
    /**
     * Secondary slot: a message, the cached last segment, the key array, a packet buffer, a lock,
     * a path index array or the work stack used by propagate.
     */
    var extra: Any? = null

    companion object {

        @JvmStatic
        fun onChar(separator: Char): Payload {
            val matcher = sh.c_2(separator)
            return Payload(na.v_2(matcher, 25))
        }

        @JvmStatic
        fun onString(separator: String): Payload {
            // The separator must be non-empty; a one-character separator goes to onChar instead of
            // the string matcher.
            qq.o_2.m("The separator may not be the empty string.", separator.length != 0)
            if (separator.length == 1) {
                return onChar(separator[0])
            }
            return Payload(bd.a0_2(separator, 4, false))
        }

        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): Payload {
            // An "ICY " line never changes this, so it reports HTTP/1.0.
            var protocol = wm.k.HTTP_1_0
            val codeStart: Int
            if (statusLine.startsWith("HTTP/1.")) {
                codeStart = 9
                // Example "HTTP/1.1 404 Not Found": the code starts at index 9, and index 8 must
                // be the space after the version.
                if (statusLine.length < 9 || statusLine[8] != ' ') {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                // Subtracting 48 turns the digit character into its number; only minor versions 0
                // and 1 are accepted.
                val minorVersion = statusLine[7].code - 48
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw ProtocolException("Unexpected status line: " + statusLine)
                    }
                    protocol = wm.k.HTTP_1_1
                }
            } else {
                if (!statusLine.startsWith("ICY ")) {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                codeStart = 4
            }
            // The code is always exactly three characters, e.g. substring(9, 12) gives "404".
            val codeEnd = codeStart + 3
            if (statusLine.length < codeEnd) {
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
            val code: Int
            try {
                code = Integer.parseInt(statusLine.substring(codeStart, codeEnd))
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: " + statusLine)
            }
            val message: String
            // Any text after the code must start with a space; the message begins one past it, so
            // "Not Found" is kept and "HTTP/1.0 200" yields an empty message.
            if (statusLine.length > codeEnd) {
                if (statusLine[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: " + statusLine)
                }
                message = statusLine.substring(codeStart + 4)
            } else {
                message = ""
            }
            return Payload(protocol, code, message)
        }
    }

    /**
     * Kind 17; toString rebuilds the line from these three fields.
     */
    constructor(protocol: wm.k?, code: Int, message: String?) : this(17, '\u0000') {
        this.data = protocol
        this.count = code
        this.extra = message
    }

    constructor(ioDispatcher: oq.v_2, billingClientManager: BillingClientManager) : this(20, '\u0000') {
        this.data = ioDispatcher
        this.extra = billingClientManager
    }

    /**
     * Kind 10: the same status-line layout with another protocol type, written back by toString.
     */
    constructor(protocol: hr.h0_2, code: Int, message: String) : this(10, '\u0000') {
        this.data = protocol
        this.count = code
        this.extra = message
    }

    /**
     * The fields are set before the emptiness check, so an empty list still throws after
     * assignment.
     */
    constructor(changes: ArrayList<*>, value: Int, motionEvent: MotionEvent?) : this(4, '\u0000') {
        this.data = changes
        this.count = value
        this.extra = motionEvent
        if (changes.isEmpty()) {
            throw IllegalArgumentException("changes cannot be empty")
        }
    }

    /**
     * Maps the keys of the items in the given range to their indexes.
     */
    constructor(range: IntRange, content: p_2) : this(1, '\u0000') {
        // segments supplies the total item count and the vector of i_2 segments that are walked
        // below.
        val segments = content.k()
        val first = range.first
        if (first < 0) {
            w1.a_2.c("negative nearestRange.first")
        }
        // The end is clipped to the last item; e.g. range 5..20 over 12 items gives 5..11.
        val last = minOf(range.last, segments.count - 1)

        // An empty result (range starts past the end, or there are no items) leaves an empty key
        // array, so getAt returns null for every index.
        if (last < first) {
            this.data = l1.o0_2.a
            this.extra = arrayOfNulls<Any?>(0)
            this.count = 0
        } else {
            // For 5..11 this gives 7 slots, and count = 5 is the offset, so index 7 is stored in
            // slot 2.
            val size = last - first + 1
            this.extra = arrayOfNulls<Any?>(size)
            this.count = first
            val map = l1.e0_2(size)
            val vector = segments.data as c3.e_2

            if (first < 0 || first >= segments.count) {
                w1.a_2.e("Index $first, size ${segments.count}")
            }
            if (last < 0 || last >= segments.count) {
                w1.a_2.e("Index $last, size ${segments.count}")
            }
            if (last < first) w1.a_2.a("toIndex ($last) should be " + "not smaller than fromIndex ($first)")

            // The walk starts at the segment that p_2.e returns for first, and moves forward one
            // segment at a time until the segments start beyond last.
            var segmentIndex = p_2.e(first, vector)
            var segmentStartIndexInTotal = (vector.a[segmentIndex] as i_2).a

            while (segmentStartIndexInTotal <= last) {
                val segment = vector.a[segmentIndex] as i_2
                @Suppress("UNCHECKED_CAST")
                val keyFun = segment.c.key as ((Int) -> Any?)?
                val segmentStartKeyIndex = segment.a

                // Clips to the overlap of the segment and the range; a segment starting at 4 with
                // size 3 covers 4..6, so with first 5 only 5..6 are visited.
                var index = maxOf(first, segmentStartKeyIndex)
                val end = minOf(last, segment.b + segmentStartKeyIndex - 1)
                if (index <= end) {
                    while (true) {
                        // The segment's key function gets the index local to the segment; without
                        // one, g_2(index) supplies a default key.
                        val key = keyFun?.invoke(index - segmentStartKeyIndex) ?: g_2(index)

                        // The map lets indexOf2 go from key to index, and the array lets getAt go
                        // from index to key.
                        map.g(index, key)
                        (this.extra as Array<Any?>)[index - this.count] = key
                        if (index == end) {
                            break
                        }
                        index++
                    }
                }

                segmentStartIndexInTotal += segment.b
                segmentIndex++
            }
            this.data = map
        }
    }

    constructor(d: k8.d_2?) : this(12, '\u0000') {
        // Kind 12: valueAt walks this SparseArray with count as its cursor, and -1 means the
        // cursor has not been placed yet.
        this.data = android.util.SparseArray<Any>()
        this.extra = d
        this.count = -1
    }

    /**
     * Kind 2: count is the value passed to qr.l_2.H in g, data converts packet times, and extra is
     * the buffer that g fills and n resets.
     */
    constructor(pid: Int, c1: e8.j0_2?) : this(2, '\u0000') {
        this.count = pid
        this.data = c1
        this.extra = e8.y_2()
    }

    constructor(d: qj.b_2?, c1: androidx.recyclerview.widget.c_2?) : this(13, '\u0000') {
        this.extra = d
        this.count = 0
        this.data = c1
    }

    /**
     * Kind comes from i; for 16, data holds b key/value pairs laid out flat at 2n and 2n+1 for
     * putEntry.
     */
    constructor(b: Int, i: Int) : this(i, '\u0000') {
        when (i) {
            16 -> {
                this.data = arrayOfNulls<Any?>(b * 2)
                this.count = 0
            }
            else -> {
                this.count = b
                this.data = HashSet<Any?>()
                this.extra = ArrayList<Any?>()
            }
        }
    }

    constructor(b: Byte, i: Int) : this(i, '\u0000') {
        when (i) {
            // Kind 11: extra is the lock taken by collect and emitItem, and count -1 means no item
            // has been emitted.
            11 -> {
                this.data = r1_2()
                this.extra = xq.d_2.a()
                this.count = -1
            }
            else -> {
                // Any other kind gets a vector with 16 slots for writeSegment; count starts at 0
                // as the next segment start.
                this.data = c3.e_2(arrayOfNulls<i_2>(16))
            }
        }
    }

    /**
     * Kind 15: splitToList uses the object in extra to produce its iterator.
     */
    constructor(d: sh.t_2?) : this(15, '\u0000') {
        this.extra = d
        this.data = sh.e_2.b
        this.count = Int.MAX_VALUE
    }

    constructor(i: Int, s: String?, b: Int, list: ArrayList<*>?, d: ByteArray?) : this(3, '\u0000') {
        this.count = b
        // A null list becomes the shared empty list; otherwise an unmodifiable view wraps the
        // caller's list.
        this.data = if (list == null) Collections.EMPTY_LIST
        else Collections.unmodifiableList(list)
        this.extra = d
    }

    constructor(c1: l2_2?) : this(14, '\u0000') {
        this.data = c1
    }

    constructor(c1: f.a_2?) : this(9, '\u0000') {
        this.extra = he.d_2.a(150, ha.d0_2(this, 26))
        this.data = c1
    }

    constructor(b: Int, c1: b8.u_2?, d: th.b1_2?) : this(6, '\u0000') {
        this.count = b
        this.data = c1
        this.extra = d
    }

    fun writeSegment(size: Int, content: w_2) {
        // Negative sizes go to w1.a_2.a.
        if (size < 0) {
            w1.a_2.a("size should be >=0")
        }

        // Zero-size segments are skipped, so every stored segment covers at least one index.
        if (size == 0) return

        // Each segment starts where the previous one ended: sizes 3 then 4 give (0,3) and (3,4),
        // leaving count 7.
        val segment = i_2(this.count, size, content)
        this.count += size

        (this.data as c3.e_2).b(segment)
    }

    fun build(strictNullChecks: Boolean): th.g1_2 {
        // When strict, a pending j0_2 in extra is thrown before building, and again afterwards,
        // because `this` is passed to th.g1_2.e and extra is read again once that call returns.
        if (strictNullChecks) (this.extra as th.j0_2?)?.let { throw it.a() }
        val g1 = th.g1_2.e(
            this.count,
            this.data as Array<Any?>,
            this
        )
        if (strictNullChecks) {
            (this.extra as th.j0_2?)?.let {
                throw it.a()
            }
        }
        return g1
    }

    fun buildRecord(): xj.b_2 {
        val missing = ""

        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }

        // The record takes the string in data, the Long in extra and the int in count.
        return xj.b_2(
            this.data as String?,
            this.extra as Long?,
            this.count
        )
    }

    /**
     * Returns the segment that contains the given index.
     */
    fun findSegment(index: Int): i_2 {
        // Out-of-range indexes go to w1.a_2.e before the lookup.
        if (index < 0 || index >= this.count) {
            w1.a_2.e("Index $index, size ${this.count}")
        }

        // Reuse the last segment found when it still covers the index.
        val cached = this.extra as i_2?
        if (cached != null) {
            val start = cached.a
            // A segment covers start ≤ index < start + size; (3,4) covers 3..6, so sequential
            // lookups in one segment skip the search.
            if (index < cached.b + start && start <= index) {
                return cached
            }
        }

        val segments = this.data as c3.e_2
        val segmentIndex = p_2.e(index, segments)
        val result = segments.a[segmentIndex] as i_2
        // The found segment replaces the cache for the next call.
        this.extra = result
        return result
    }

    /**
     * Returns the value of the span that contains the given key, moving the cached position there.
     */
    fun valueAt(key: Int): Any? {
        val spans = this.data as SparseArray<*>

        // The first call places the cursor on span 0.
        if (this.count == -1) {
            this.count = 0
        }
        // Spans are keyed by their start in ascending order; the cursor moves back while the key
        // lies before the current span, then forward while the next span already starts at or
        // before it.
        while (this.count > 0 && key < spans.keyAt(this.count)) {
            this.count--
        }
        // With starts 0, 10 and 25, key 12 moves the cursor from 0 to 1 and stops, because 12 <
        // 25; keys before the first start stay on span 0.
        while (this.count < spans.size() - 1 && key >= spans.keyAt(this.count + 1)) {
            this.count++
        }
        return spans.valueAt(this.count)
    }

    /**
     * Returns the index stored for the given key, or -1 if there is none.
     */
    fun indexOf2(key: Any?): Int {
        val map = data as l1.e0_2

        // A negative slot means the key was never stored.
        val slot = map.d(key)
        return if (slot >= 0) {
            map.c[slot]
        } else -1
    }

    override fun g(input: x8.n_2, timeUs: Long): x8.g_2 {
        val initialPosition = input.getPosition()
        // At most 112,800 bytes (600 × 188) are searched, fewer near the end of the input.
        val bytesToSearch = minOf(112_800L, input.getLength() - initialPosition).toInt()
        val packetBuffer = this.extra as e8.y_2

        packetBuffer.J(bytesToSearch)
        input.peekFully(packetBuffer.a, 0, bytesToSearch)

        val limit = packetBuffer.c
        var lastPacketEnd = -1L
        var bytePositionOfLastValidPacket = -1L
        // This value marks "no valid packet time seen yet" throughout the scan.
        var timeUsOfLastValidPacket = -9_223_372_036_854_775_807L

        // Each pass needs a full packet's worth of bytes left in the buffer.
        while (packetBuffer.a() >= 188) {
            val bytes = packetBuffer.a
            var index = packetBuffer.b
            // Look for the next sync byte.
            while (index < limit && bytes[index].toInt() != 71) {
                index++
            }
            val endOfCurrentPacket = index + 188

            // A packet cut off by the end of the buffer ends the scan.
            if (endOfCurrentPacket > limit) {
                break
            }

            // Packets without a readable time return the marker value and are passed over.
            val packetPresentationTimeUs = qr.l_2.H(packetBuffer, index, this.count)

            if (packetPresentationTimeUs != -9_223_372_036_854_775_807L) {
                val presentationTimeUs = (this.data as e8.j0_2).b(packetPresentationTimeUs)

                // The first packet past the target ends the search: with no earlier timed packet,
                // the target lies before this window (-1); otherwise the result points at the last
                // packet not past it.
                if (presentationTimeUs > timeUs) {
                    if (timeUsOfLastValidPacket == -9_223_372_036_854_775_807L) {
                        return x8.g_2(-1, presentationTimeUs, initialPosition)
                    }
                    return x8.g_2(0, -9_223_372_036_854_775_807L, initialPosition + bytePositionOfLastValidPacket)
                }
                // A packet within 100,000 µs before the target is close enough; e.g. target
                // 5,000,000 and packet 4,950,000 gives 5,050,000 > 5,000,000.
                if (100_000L + presentationTimeUs > timeUs) {
                    // Less than 100ms early, so don't go further back.
                    return x8.g_2(0, -9_223_372_036_854_775_807L, initialPosition + index)
                }

                timeUsOfLastValidPacket = presentationTimeUs
                bytePositionOfLastValidPacket = index.toLong()
            }
            // Moves the buffer position past this packet so the next pass searches after it.
            packetBuffer.M(endOfCurrentPacket)
            lastPacketEnd = endOfCurrentPacket.toLong()
        }

        // No timed packet gives x8.g_2.d; otherwise -2 with the last packet time and the position
        // after the last scanned packet, so the next search resumes there.
        return when (timeUsOfLastValidPacket) {
            -9_223_372_036_854_775_807L -> {
                x8.g_2.d
            }

            else -> {
                x8.g_2(
                    -2, timeUsOfLastValidPacket, initialPosition + lastPacketEnd
                )
            }
        }
    }

    /**
     * Returns the key stored for the given index, or null outside the stored range.
     */
    fun getAt(i: Int): Any? {
        val keys = this.extra as Array<Any?>
        // count is the first index of the range, so with first 5, getAt(7) reads slot 2 and
        // getAt(4) returns null.
        val index = i - this.count
        return if (index >= 0 && index < keys.size) {
            keys[index]
        } else {
            null
        }
    }

    /**
     * Builds the path of the current position, starting with "$".
     */
    fun describePath(): String {
        val builder = StringBuilder("\$")

        // count is the top position of the stack, so the loop runs through it inclusively.
        for (index in 0 until this.count + 1 /* include top */) {
            val value = (this.data as Array<Any?>)[index]
            if (value is br.g_2) {
                // For this kind, the stored int is appended in brackets unless it is -1; for other
                // g_2 values, a non-negative int selects the name that h returns, appended after a
                // dot.
                if (value.d() == br.m_2.g) {
                    if ((this.extra as IntArray)[index] != -1) {
                        builder.append("[")
                        builder.append((this.extra as IntArray)[index])
                        builder.append("]")
                    }
                } else {
                    val elementIndex = (this.extra as IntArray)[index]
                    if (elementIndex >= 0) {
                        builder.append(".")
                        builder.append(value.h(elementIndex))
                    }
                }
            } else if (value !== fr.o_2.a) {
                builder.append("['").append(value).append("']")
            }
        }

        return builder.toString()
    }

    fun getFlags(): Int {
        // Only counts 2 and 3 map to flags; every other count gives 0.
        return when (this.count) {
            2 -> 2048
            3 -> 512
            else -> 0
        }
    }

    suspend fun collect(): List<IndexedValue<na.h0_2>> {
        val mutex = this.extra as xq.c_2
        // The lock is released in finally, so a failure while copying never leaves it held.
        mutex.a()
        val list: List<IndexedValue<na.h0_2>>
        try {
            val items = (this.data as r1_2).b()
            // The indexes end at count: with count 9 and three items, they are 7, 8 and 9.
            val offset = this.count - items.size + 1
            list = items.mapIndexed { index, item -> IndexedValue(index + offset, item as na.h0_2) }
        } finally {
            mutex.e(null)
        }
        return list
    }

    /**
     * Appends an entry of three longs: left/top, right/bottom, and flags with parent and id.
     */
    fun writeEntry(
        id: Int, left: Int, top: Int, right: Int, bottom: Int, parentId: Int = -1,
        flag61: Boolean, flag62: Boolean, flag63: Boolean, searchStart: Int = -1
    ) {
        val c1 = this.data as LongArray
        val start = this.count
        // Each entry takes three longs; count is the used length, not the number of entries.
        val newCount = start + 3
        this.count = newCount

        val size = c1.size
        // Both arrays grow together, so the work stack in extra always matches the entry array in
        // size; size 6 with count 3 grows to 12.
        if (size <= newCount) {
            val newSize = maxOf(size * 2, newCount)
            this.data = java.util.Arrays.copyOf(c1, newSize)

            this.extra = Arrays.copyOf(this.extra as LongArray, newSize)
        }

        val values = this.data as LongArray
        // The low half is masked so a negative top cannot overwrite the left value in the high 32
        // bits.
        values[start] = (left.toLong() shl 32) or (top.toLong() and 0xffffffffL)
        values[start + 1] = (right.toLong() shl 32) or (bottom.toLong() and 0xffffffffL)

        // Metadata layout: bits 63, 62 and 61 hold the flags, bit 60 is always set, bits 50–59
        // hold the child distance (0 for now), bits 25–49 the parent key, and bits 0–24 the id.
        val flags = ((if (flag63) 1L else 0L) shl 63) or
                ((if (flag62) 1L else 0L) shl 62) or
                ((if (flag61) 1L else 0L) shl 61) or
                (1L shl 60) or (minOf(0, 1023).toLong() shl 50)
        // Only 25 bits are kept; a parentId of -1 is stored as 33554431 but starts no parent
        // search.
        val parentKey = parentId and 0x1ffffff
        values[start + 2] = flags or (parentKey.toLong() shl 25) or (id and 0x1ffffff).toLong()

        if (parentId >= 0) {
            // Record in the parent entry how far away its last child is.
            var index = if (searchStart == -1) start - 3 else searchStart
            while (index >= 0) {
                val metaIndex = index + 2
                val metadata = values[metaIndex]

                if ((metadata.toInt() and 0x1ffffff) == parentKey) {
                    // The distance is counted in entries and capped at 1023: a parent at 3 and a
                    // child at 12 give 3; the bits that x4.a_2.a selects are kept.
                    val distance = (start - index) / 3
                    values[metaIndex] = (metadata and x4.a_2.a) or (minOf(distance, 1023).toLong() shl 50)
                    return
                }
                index -= 3
            }
        }
    }

    override fun n() {
        val packetBuffer = this.extra as e8.y_2
        val empty = e8.l0_2.b
        // Points the packet buffer at e8.l0_2.b with that array's size, dropping what g peeked
        // into it.
        packetBuffer.K(empty, empty.size)
    }

    fun putEntry(key: Any?, value: Any?) {
        val required = (count + 1) * 2
        val entries = this.data as Array<Any?>

        if (required > entries.size) {
            // When the flat array is too small for one more pair, it is copied to the size
            // th.d0_2.f returns.
            this.data = Arrays.copyOf(entries, th.d0_2.f(entries.size, required))
        }

        // th.s_2.b gets the key and value before they are stored.
        th.s_2.b(key, value)
        // Read data again, because the copy above may have replaced the array.
        val current = this.data as Array<Any?>
        // Pair n sits at slots 2n and 2n+1, so with count 2 the new pair goes to 4 and 5.
        val position = this.count * 2
        current[position] = key
        current[position + 1] = value
        count += 1
    }

    fun putAll(iterable: Iterable<Map.Entry<*, *>>) {
        if (iterable is Collection<*>) {
            // A collection's size is known, so the array grows once up front instead of once per
            // entry.
            val required = (iterable.size + count) * 2
            val entries = this.data as Array<Any?>

            if (required > entries.size) {
                data = java.util.Arrays.copyOf(entries, th.d0_2.f(entries.size, required))
            }
        }
        for ((key, value) in iterable) putEntry(key, value)
    }

    suspend fun emitItem(item: IndexedValue<*>) {
        val mutex = this.extra as xq.c_2
        mutex.a()
        try {
            // count is set to the item index so collect numbers its snapshot to end at the latest
            // index.
            this.count = item.index
            (this.data as r1_2).a(item.value as na.h0_2)
        } finally {
            mutex.e(null)
        }
    }

    override fun toString(): String = when (this.kind) {
        5 -> {
            describePath()
        }
        10 -> {
            buildString {
                if (this@Payload.data as hr.h0_2 == hr.h0_2.HTTP_1_0) append("HTTP/1.0") else append("HTTP/1.1")
                append(' ').append(this@Payload.count).append(' ').append(this@Payload.extra as String)
            }
        }
        17 -> {
            val message = extra as String?

            val builder = StringBuilder().apply {
                append(if (this@Payload.data as wm.k == wm.k.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1")
                append(' ').append(this@Payload.count)
                // A null message is left out together with its space.
                if (message != null) append(' ').append(message)
            }

            builder.toString()
        }
        21 -> {
            val result = StringBuilder()

            result.append(data as String).append("://")

            if ((this.extra as String).indexOf(':') != -1) {
                result.append('[').append(this.extra as String).append(']')
            }
            else {
                result.append(this.extra as String)
            }

            // count -1 means no explicit port, so http falls back to 80 and https to 443.
            val effectivePort =
                when {
                    this.count != -1 -> this.count
                    this.data == "http" -> 80
                    this.data == "https" -> 443
                    else -> -1
                }
            val defaultPort =
                when {
                    data == "http" -> 80
                    data == "https" -> 443
                    else -> -1
                }

            // The port is written only when it differs from the scheme default, so "http" with -1
            // or 80 shows no port, and unknown schemes with -1 show none either.
            if (effectivePort != defaultPort) {
                result.append(':').append(effectivePort)
            }
            result.toString()
        }
        else -> {
            super.toString()
        }
    }

    /**
     * Doubles the capacity of the path arrays; new index slots start at -1.
     */
    fun growTable() {
        // The new length is twice count, and the index array gets the same length.
        val newSize = this.count * 2
        this.data = Arrays.copyOf(this.data as Array<Any?>, newSize)

        val newPrev = IntArray(newSize)

        // Slots past the old length stay -1 after the copy, so describePath skips them.
        java.util.Arrays.fill(newPrev, -1)
        (this.extra as IntArray).copyInto(newPrev)
        this.extra = newPrev
    }

    fun splitToList(sequence: CharSequence): List<String> {
        val iterator = (extra as sh.t_2).a(this, sequence) as sh.s_2
        val list = ArrayList<String>()
        while (iterator.hasNext()) {
            list.add(iterator.next() as String)
        }
        // The returned list cannot be changed by the caller.
        return Collections.unmodifiableList(list)
    }

    /**
     * Sets or clears the flag bits 63 and 60 of the entry with the given id.
     */
    fun setFlag(id: Int, enabled: Boolean) {
        // Ids are matched on their low 25 bits, as stored by writeEntry.
        val key = id and 0x1ffffff
        val values = this.data as LongArray
        val limit = this.count

        var index = 0
        // The scan stops at the used length, and only the first entry with a matching id is
        // changed.
        while (index < values.size - 2 && index < limit) {
            val metaIndex = index + 2
            val metadata = values[metaIndex]

            if ((metadata.toInt() and 0x1ffffff) == key) {
                val newValue = if (enabled) 1L else 0L

                // The mask 0x6fff… clears bits 63 and 60, and the product with 2^60
                // (1152921504606846976) sets bit 60 again when enabled; together with
                // Long.MIN_VALUE both bits follow `enabled`.
                values[metaIndex] = (newValue * Long.MIN_VALUE) or
                        ((0x6fffffffffffffffL and metadata) or (1152921504606846976L * newValue))
                return
            }
            index += 3
        }
    }

    /**
     * Moves every descendant of the start entry by the given offsets.
     */
    fun propagate(deltaX: Int, deltaY: Int, start: Long) {
        val data = this.data as LongArray
        val work = this.extra as LongArray
        // extra is the work stack; each item packs a parent key in bits 0–24, a scan start in bits
        // 25–49 and a child distance in bits 50–59.
        work[0] = start
        var workTop = 1
        while (workTop > 0) {
            workTop--
            val entry = work[workTop]

            val parentKey = entry.toInt() and 0x1ffffff
            var index = (entry shr 25).toInt() and 0x1ffffff
            val distance = (entry shr 50).toInt() and 0x3ff
            // 1023 is the capped distance, so the scan then runs to the used length instead of a
            // computed end.
            val end = if (distance == 1023) {
                this.count
            } else {
                // A parent at 0 with its last child at 9 has distance 3; its item starts at 3, so
                // the end is 3 + 9 = 12 and entries 3, 6 and 9 are scanned.
                distance * 3 + index
            }

            if (index < 0) {
                break
            }

            while (index < data.size - 2 && index < end) {
                val metaIndex = index + 2
                val metadata = data[metaIndex]

                // Only entries whose parent field equals the key are moved.
                if (((metadata shr 25).toInt() and 0x1ffffff) == parentKey) {
                    val first = data[index]
                    val secondIndex = index + 1
                    val second = data[secondIndex]

                    // Both coordinate pairs move: the high halves by deltaX and the low halves by
                    // deltaY, each masked so one half cannot spill into the other.
                    data[index] = ((first.toInt() + deltaY).toLong() and 0xffffffffL) or
                            (((first shr 32).toInt() + deltaX).toLong() shl 32)
                    data[secondIndex] = ((second.toInt() + deltaY).toLong() and 0xffffffffL) or
                            (((second shr 32).toInt() + deltaX).toLong() shl 32)

                    // Copy bit 63 into bit 60.
                    data[metaIndex] = (((metadata shr 63) and 1L) shl 60) or metadata

                    // The entry has children of its own: visit them too.
                    if (((metadata shr 50).toInt() and 0x3ff) > 0) {
                        // The pushed item keeps the bits of metadata that x4.a_2.b selects and
                        // puts index + 3 as the scan start, so this entry's own children are
                        // searched from right after it.
                        work[workTop] = (x4.a_2.b and metadata) or (((index + 3) and 0x1ffffff).toLong() shl 25)
                        workTop++
                    }
                }
                index += 3
            }
        }
    }

    /**
     * Passes the four coordinates stored for the given id to the function.
     */
    fun forEachEntry(i: Int, function: (Int, Int, Int, Int) -> Unit) {
        // Only the first entry whose id matches gets the call; an unknown id calls nothing.
        val key = i and 0x1ffffff

        val values = this.data as LongArray

        val limit = count
        var index = 0

        while (index < values.size - 2 && index < limit) {
            if ((values[index + 2].toInt() and 0x1ffffff) == key) {
                val l = values[index]
                val l2 = values[index + 1]

                // The halves are unpacked in stored order; left 10 and top -5 come back as 10 and
                // -5, because toInt keeps the sign of the low half.
                function(
                    (l shr 32).toInt(),
                    l.toInt(),
                    (l2 shr 32).toInt(),
                    l2.toInt()
                )
                return
            }
            index += 3
        }
    }
}
