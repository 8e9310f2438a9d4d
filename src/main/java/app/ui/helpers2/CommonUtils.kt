/*
 * Collects unrelated stateless helpers: Android focus-direction geometry over Rect pairs, theme
 * attribute and motion-easing parsing into interpolators, flag-driven field lookups on ProtoBuf
 * messages, stream, parcel and bundle conversion, work scheduling arithmetic, packed-float
 * coordinate math, and several Jetpack Compose screens written directly against the composer
 * object. The helpers share no state and cooperate only by direct calls: resolveMotionEasing
 * relies on isFunctionCall and parseControlPoint, and isFirstCandidateBetter relies on isInBeam
 * and getGapInDirection. Each composable starts from the changed and defaults bit sets its caller
 * built, and ends by storing, in the d field of composer.s(), an object built from its own
 * arguments.
 */
package app.ui.helpers2

import a3.*
import ea.*
import eo.*
import ep.*
import hn.*
import jp.*
import l1.*
import l5.*
import i4.*
import mz.*
import p4.*
import app.dispatch.i1_2
import app.dispatch.q_2
import android.animation.TimeInterpolator
import android.content.Context
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.graphics.Path
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalConfiguration
import app.layout.e0_2
import app.layout.n_2
import ep.g0_2
import ep.q0_2
import ep.y0_2
import ep.y_2
import i3.s_2
import i4.j0_2
import l1.r_2
import app.home.loader.f2_2
import o3.p_2
import o3.G
import oq.z_2
import app.home2.f0_2
import app.home2.h0_2
import p4.g1_2
import p4.o2_2
import p4.r1_2
import p4.t1_2
import app.util4.b0_2
import app.boost.coroutine.s1_2
import app.compose.ui.n4_2
import app.gesture.l1_2
import tap.photo.boost.restoration.R
import x1.f1_2
import x1.h1_2
import x1.p1_2
import x1.v_2
import x1.w0_2
import x1.x_2
import xa.t_2
import java.io.Closeable
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object CommonUtils {
    const val DEFAULT_VALUE_A = 0
    const val DEFAULT_VALUE_B = 0
    const val DEFAULT_VALUE_C = 0
    const val DEFAULT_VALUE_D = 0

    /**
     * Measures the empty space between rect1, the source, and rect2 along the direction's main
     * axis; directions are the Android focus constants named in the error text (17 left, 33 up, 66
     * right, 130 down). For left, a source with left 100 and a candidate with right 60 gives 40;
     * overlapping rects give a negative difference, which is clamped to 0.
     */
    @JvmStatic
    fun getGapInDirection(direction: Int, rect1: Rect, rect2: Rect): Int {
        val min1: Int
        val max1: Int
        when (direction) {
            17 -> {
                min1 = rect1.left
                max1 = rect2.right
            }

            33 -> {
                min1 = rect1.top
                max1 = rect2.bottom
            }

            // For right and down the roles swap: the candidate's near edge minus the source's far
            // edge.
            66 -> {
                min1 = rect2.left
                max1 = rect1.right
            }

            130 -> {
                min1 = rect2.top
                max1 = rect1.bottom
            }

            else -> throw IllegalArgumentException(
                "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
        return max(0, min1 - max1)
    }

    /**
     * Returns how far apart the two centres lie on the axis perpendicular to the direction: left
     * and right compare vertical centres, up and down compare horizontal ones. Integer halving
     * rounds down, so rects at top 0 with height 10 and at top 20 with height 5 have centres 5 and
     * 22, giving 17.
     */
    @JvmStatic
    fun getCenterDistanceInDirection(direction: Int, rect1: Rect, rect2: Rect): Int {
        val min1: Int
        val max1: Int
        when (direction) {
            17, 66 -> {
                min1 = rect1.top + rect1.height() / 2
                max1 = rect2.top + rect2.height() / 2
            }

            33, 130 -> {
                min1 = rect1.left + rect1.width() / 2
                max1 = rect2.left + rect2.width() / 2
            }

            else -> throw IllegalArgumentException(
                "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }
        return abs(min1 - max1)
    }

    /**
     * Reads an optional type from p. When bit 256 of p.c is set, the inline p.m is returned;
     * otherwise bit 512 sends p.n through typeTable.a; with neither bit set the result is null. If
     * both bits are set, the inline value wins because it is tested first.
     */
    @JvmStatic
    fun getExpandedType(p: q0_2, typeTable: ea.f_2): q0_2? {
        return if ((p.c and 256) == 256) {
            p.m
        } else if ((p.c and 512) == 512) {
            typeTable.a(p.n)
        } else {
            null
        }
    }

    /**
     * Reads a big-endian int count, then that many big-endian ints, and passes them as varargs to
     * fp.a_2. A count of 0 or less gives an empty range, so nothing more is read. A stream that
     * ends early throws EOFException from DataInputStream.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readIntArray(stream: InputStream): fp.a_2 {
        val dataInput = DataInputStream(stream)
        return fp.a_2(
            *(1..dataInput.readInt()).map { dataInput.readInt() }.toIntArray()
        )
    }

    /**
     * Uses the same flag pattern as getExpandedType, with bits 32 and 64: bit 32 returns p.j
     * directly, bit 64 resolves p.k through typeTable, and neither gives null.
     */
    @JvmStatic
    fun getReceiverType(p: y_2, typeTable: ea.f_2): q0_2? {
        return when {
            (p.c and 32) == 32 -> p.j
            (p.c and 64) == 64 -> typeTable.a(p.k)
            else -> null
        }
    }

    /**
     * Splits map into consecutive batches and calls fetchBlock once per batch, in index order.
     * 2000 entries give calls with 999, 999 and 2 entries; exactly 999 gives a single call; an
     * empty map gives none. The batch map is cleared after each call, so fetchBlock must finish
     * with it before returning and must not keep a reference to it.
     */
    @JvmStatic
    fun <K, V> fetchInChunks(map: l1.e_2<K, V>, fetchBlock: (l1.e_2<K, V>) -> Unit) {
        // Entries are handed to fetchBlock in batches of at most 999.
        val chunkSize = 999

        val chunk = l1.e_2<K, V>(chunkSize)
        var count = 0

        // Walks indices from 0 until map.c, passing map.f(index) and map.l(index) to chunk.put for
        // each entry.
        for (index in 0 until map.c) {
            chunk.put(map.f(index), map.l(index))
            count++

            if (count == chunkSize) {
                fetchBlock(chunk)

                // The same chunk is reused for the next batch.
                chunk.clear()
                count = 0
            }
        }

        // Flushes the last partial batch. It is skipped when the entry count is an exact multiple
        // of 999, because the loop has already delivered that batch.
        if (count > 0) {
            fetchBlock(chunk)
        }
    }

    /**
     * Batches the same way as fetchInChunks, for an r_2 map. The map is read by index through f
     * and j up to i(), the chunk is filled through g, and a() is called between batches.
     */
    @JvmStatic
    fun <V> fetchInChunksSparse(map: r_2<V>, fetchBlock: (r_2<V>) -> Unit) {
        // Entries are handed to fetchBlock in batches of at most 999.
        val chunkSize = 999

        val chunk = r_2<V>(chunkSize)
        var count = 0

        for (index in 0 until map.i()) {
            chunk.g(map.f(index), map.j(index))
            count++

            if (count == chunkSize) {
                fetchBlock(chunk)

                // The same chunk is reused for the next batch.
                chunk.a()
                count = 0
            }
        }

        if (count > 0) {
            fetchBlock(chunk)
        }
    }

    /**
     * Returns the attribute's data only when j0.o_2.L yields a TypedValue of type TYPE_INT_DEC. A
     * null result or any other type, such as a hex integer or a dimension, falls back to
     * defaultValue.
     */
    @JvmStatic
    fun resolveIntAttr(context: Context, attrResId: Int, defaultValue: Int): Int {
        val typedValue = j0.o_2.L(context, attrResId)
        if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC) {
            return typedValue.data
        }
        return defaultValue
    }

    /**
     * Turns a theme attribute into a TimeInterpolator. An unresolved attribute gives
     * defaultInterpolator. A cubic-bezier(x1,y1,x2,y2) string becomes a four-point
     * PathInterpolator, and a path(...) string becomes a PathInterpolator over a parsed Path. Any
     * other string is loaded as an interpolator resource through its resourceId. Non-string values
     * throw IllegalArgumentException.
     */
    @JvmStatic
    fun resolveMotionEasing(
        context: Context,
        attrId: Int,
        defaultInterpolator: TimeInterpolator
    ): TimeInterpolator {
        val typedValue = TypedValue()
        // Passing true resolves references, so an attribute that points at another resource yields
        // the final value together with its resourceId.
        val isResolvedAttribute = context.theme.resolveAttribute(attrId, typedValue, true)

        if (!isResolvedAttribute) {
            return defaultInterpolator
        }

        if (typedValue.type != TypedValue.TYPE_STRING) {
            throw IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.")
        }

        // Both accepted forms arrive as strings. Only text shaped like a cubic-bezier or path call
        // is parsed here; everything else is treated as a resource reference.
        val value = typedValue.string.toString()
        if (!isFunctionCall(value, "cubic-bezier") && !isFunctionCall(value, "path")) {
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId)
        }

        if (isFunctionCall(value, "cubic-bezier")) {
            // Skips the 13 characters of "cubic-bezier(" and the closing parenthesis before
            // splitting on commas. "cubic-bezier(0.4, 0, 0.2, 1)" gives four parts; the spaces
            // after the commas are tolerated because Java float parsing trims whitespace.
            val parts = value.substring(13, value.length - 1).split(",".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            // Trailing empty parts were dropped above, so "cubic-bezier(0.4,0,0.2,1,)" still
            // counts four, while three values or five non-empty values are rejected.
            if (parts.size != 4) {
                throw IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${parts.size}")
            }
            val x1 = parseControlPoint(0, parts)
            val y1 = parseControlPoint(1, parts)
            val x2 = parseControlPoint(2, parts)
            val y2 = parseControlPoint(3, parts)
            return PathInterpolator(x1, y1, x2, y2)
        }

        if (!isFunctionCall(value, "path")) {
            throw IllegalArgumentException("Invalid motion easing type: $value")
        }

        // Split the path data into one node per command letter and build the path from them.
        val pathData = value.substring(5, value.length - 1)
        val path = Path()
        val nodes = ArrayList<m6.f_2>()
        var start = 0
        var end = 1
        // start marks the current command letter, and end scans forward to the next letter. The
        // letters e and E are excluded so that exponents such as 1e-3 stay inside a number. For
        // "M0,0 L1,1" the first pass yields "M0,0" and the second "L1,1".
        while (end < pathData.length) {
            while (end < pathData.length) {
                val c = pathData[end]
                if ((c in 'A'..'Z' || c in 'a'..'z') && c != 'e' && c != 'E') {
                    break
                }
                end++
            }
            // Characters at or below space, including tabs and newlines, are trimmed, so a stretch
            // of only whitespace produces no node.
            val command = pathData.substring(start, end).trim { it <= ' ' }
            if (command.isNotEmpty()) {
                val values: FloatArray
                // Close commands (z or Z) carry no numbers; every other command has its arguments
                // tokenized below.
                if (command[0] != 'z' && command[0] != 'Z') {
                    try {
                        // Sized to the command length as an upper bound, since each number takes
                        // at least one character; copyOf(count) trims the array afterwards.
                        val results = FloatArray(command.length)
                        var count = 0
                        var startPosition = 1
                        while (startPosition < command.length) {
                            var prevWasExponent = false
                            var seenDot = false
                            var tokenEnded = false
                            // A '-' or second '.' both ends the number and starts the next one.
                            var nextStartsHere = false
                            var currentIndex = startPosition
                            // Scans one number. A space or comma ends it and is skipped. A '-'
                            // that is not at the start and not after an exponent ends it and also
                            // begins the next number; a second '.' does the same. So "L-1-2" gives
                            // -1 and -2, "L0.5.5" gives 0.5 and .5, and "L1e-3" stays one value.
                            while (currentIndex < command.length) {
                                when (command[currentIndex]) {
                                    ' ' -> {
                                        prevWasExponent = false
                                        tokenEnded = true
                                    }

                                    'E', 'e' -> prevWasExponent = true

                                    ',' -> {
                                        prevWasExponent = false
                                        tokenEnded = true
                                    }

                                    '-' -> {
                                        if (currentIndex != startPosition && !prevWasExponent) {
                                            tokenEnded = true
                                            nextStartsHere = true
                                        }
                                        prevWasExponent = false
                                    }

                                    '.' -> {
                                        if (!seenDot) {
                                            seenDot = true
                                        } else {
                                            tokenEnded = true
                                            nextStartsHere = true
                                        }
                                        prevWasExponent = false
                                    }

                                    else -> prevWasExponent = false
                                }
                                if (tokenEnded) {
                                    break
                                }
                                currentIndex++
                            }
                            // Empty tokens from repeated separators, such as ", ,", are skipped
                            // instead of being parsed.
                            if (startPosition < currentIndex) {
                                results[count] = command.substring(startPosition, currentIndex).toFloat()
                                count++
                            }
                            // When the terminator also starts the next number, scanning resumes on
                            // it; otherwise the separator is stepped over.
                            startPosition = if (nextStartsHere) currentIndex else currentIndex + 1
                        }
                        values = results.copyOf(count)
                    } catch (e: NumberFormatException) {
                        throw RuntimeException("error in parsing \"$command\"", e)
                    }
                } else {
                    values = FloatArray(0)
                }
                nodes.add(m6.f_2(command[0], values))
            }
            start = end
            end++
        }
        // The outer loop ends without handling a final single-letter command such as the Z in "M0
        // 0Z", because end passes the length as soon as start reaches that letter. This step adds
        // the letter as a node with no numbers.
        if (end - start == 1 && start < pathData.length) {
            nodes.add(m6.f_2(pathData[start], FloatArray(0)))
        }
        val nodeArray = nodes.toTypedArray()
        // The node array and the new Path are handed to m6.f_2.b; any runtime failure there is
        // rethrown with the whole path text attached.
        try {
            m6.f_2.b(nodeArray, path)
        } catch (e: RuntimeException) {
            throw RuntimeException("Error in parsing $pathData", e)
        }
        return PathInterpolator(path)
    }

    /**
     * Bit 8 of p.c returns the inline p.g, and bit 16 sends p.h through typeTable. Unlike the
     * optional lookups above, having neither bit is an error and throws IllegalStateException.
     */
    @JvmStatic
    fun getFunctionReturnType(p: y_2, typeTable: ea.f_2): q0_2 {
        if ((p.c and 8) == 8) {
            return p.g
        }
        if ((p.c and 16) == 16) {
            return typeTable.a(p.h)
        }
        throw IllegalStateException("No returnType in ProtoBuf.Function")
    }

    /**
     * Mirrors getFunctionReturnType, with the same bits 8 and 16, on a g0_2 message; only the
     * error text differs.
     */
    @JvmStatic
    fun getPropertyReturnType(p: g0_2, typeTable: ea.f_2): q0_2 {
        if ((p.c and 8) == 8) {
            return p.g
        }
        if ((p.c and 16) == 16) {
            return typeTable.a(p.h)
        }
        throw IllegalStateException("No returnType in ProtoBuf.Property")
    }

    /**
     * Compares the first prefix.size bytes. A null prefix, or one longer than source, gives false;
     * an empty prefix gives true because the loop never runs.
     */
    @JvmStatic
    fun startsWithBytes(source: ByteArray, prefix: ByteArray?): Boolean {
        if (prefix == null || source.size < prefix.size) {
            return false
        }
        for (i in prefix.indices) {
            if (source[i] != prefix[i]) {
                return false
            }
        }
        return true
    }

    /**
     * Removes prefix and the dot after it from className when className lies under it, comparing
     * the strings returned by b(). "a.b.C" with prefix "a.b" gives "C", and equal names give ROOT.
     * "a.bc.D" is returned unchanged because the character after the prefix is not a dot. When
     * prefix.d() is true, className is returned as it is.
     */
    @JvmStatic
    fun stripPackagePrefix(className: jp.c_2, prefix: jp.c_2): jp.c_2 {
        if (className != prefix && !prefix.d()) {
            val name = className.b()
            val prefixName = prefix.b()
            // The dot check rejects names that merely share leading characters with the prefix.
            if (!name.startsWith(prefixName) || name[prefixName.length] != '.') {
                return className
            }
        }
        if (!prefix.d()) {
            if (className == prefix) {
                return jp.c_2.ROOT
            }
            return jp.c_2(className.b().substring(prefix.b().length + 1))
        }
        return className
    }

    /**
     * Accepts only file-scheme URIs and builds a File from the URI path. Any other scheme, and a
     * null path, both throw IllegalArgumentException through require and requireNotNull.
     */
    @JvmStatic
    fun uriToFile(uri: Uri): File {
        require(uri.scheme == "file") { "Uri lacks 'file' scheme: $uri" }
        return File(requireNotNull(uri.path) { "Uri path is null: $uri" })
    }

    /**
     * Bits 4 and 8 of p.c select either the inline p.f or p.g resolved through typeTable; a
     * parameter with neither bit throws IllegalStateException.
     */
    @JvmStatic
    fun getValueParameterType(p: y0_2, typeTable: ea.f_2): q0_2 {
        return when {
            (p.c and 4) == 4 -> p.f
            (p.c and 8) == 8 -> typeTable.a(p.g)
            else -> throw IllegalStateException("No type in ProtoBuf.ValueParameter")
        }
    }

    /**
     * Composes a vertically oriented paged layout around state, then delegates to t_2.f with the
     * resolved values. Defaults bit 2 marks modifier, 4 contentPadding, 16 beyondViewportCount, 32
     * itemSpacing, 64 alignment and 256 userScrollEnabled.
     */
    @JvmStatic
    fun ScrollableColumnLayout(
        itemSpacing: Float,
        beyondViewportCount: Int,
        changed: Int,
        defaults: Int,
        composer: a3.w_2,
        pageSize: c2.j_2?,
        state: e0_2,
        nestedScrollConnection: h4.a_2?,
        content: i3.r_2,
        alignment: o3.g_2?,
        modifier: p_2?,
        overscrollEffect: r1.i_2?,
        flingBehavior: u1.i_2?,
        snapPosition: u1.o_2?,
        contentPadding: f1_2?,
        userScrollEnabled: Boolean,
    ) {
        composer.a0(1860873769)
        // Each parameter owns a three-bit slot in dirty. When the caller left the state slot
        // empty, it becomes 4 if composer.f(state) returns true and 2 otherwise. Later slots use
        // the same pair shifted left by three bits per parameter (32 or 16, 256 or 128, and so
        // on).
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(state)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        var currentModifier = modifier
        if (modifierDefault != 0) {
            // A defaulted parameter gets both of its slot bits, here 0x30 for modifier, and no
            // composer query is made for it.
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        val paddingDefault = defaults and 4
        var currentPadding = contentPadding
        if (paddingDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
        }
        // Slots 0xc00 and 0x30000000 are set unconditionally, and 0x400000 is set whenever the
        // caller left 0xc00000 empty; no query is made for any of these slots.
        var dirty2 = dirty or 0xc00
        val countDefault = defaults and 0x10
        if (countDefault != 0) {
            dirty2 = dirty or 0x6c00
        } else if ((changed and 0x6000) == 0) {
            dirty2 = dirty2 or (if (composer.d(beyondViewportCount)) 16384 else 8192)
        }
        val spacingDefault = defaults and 0x20
        if (spacingDefault != 0) {
            dirty2 = dirty2 or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty2 = dirty2 or (if (composer.c(itemSpacing)) 131072 else 65536)
        }
        val alignmentDefault = defaults and 0x40
        var currentAlignment = alignment
        if (alignmentDefault != 0) {
            dirty2 = dirty2 or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty2 = dirty2 or (if (composer.f(alignment)) 1048576 else 524288)
        }
        if ((changed and 0xc00000) == 0) {
            dirty2 = dirty2 or 0x400000
        }
        val scrollDefault = defaults and 0x100
        if (scrollDefault != 0) {
            dirty2 = dirty2 or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty2 = dirty2 or (if (composer.g(userScrollEnabled)) 67108864 else 33554432)
        }
        val dirty3 = dirty2 or 0x30000000
        var currentCount = beyondViewportCount
        var currentSpacing = itemSpacing
        var currentScrollEnabled = userScrollEnabled
        val currentPageSize: c2.j_2?
        val currentConnection: h4.a_2?
        val currentOverscroll: r1.i_2?
        val currentFling: u1.i_2?
        val currentSnap: u1.o_2?
        if (composer.P(dirty3 and 1, (dirty3 and 0x12492493) != 306783378)) {
            composer.U()
            val dirtyFinal: Int
            // The nullable arguments are taken as given only when bit 0 of changed is set and
            // composer.z() returns false. Otherwise defaults are filled in, and the fling,
            // connection, overscroll, page size and snap values are built here.
            if ((changed and 1) != 0 && !composer.z()) {
                composer.S()
                // Clears bits 22 to 24 (0x01c00000), the slot set to 0x400000 earlier, before the
                // bits are repacked for t_2.f.
                dirtyFinal = dirty3 and 0xfe3fffff.toInt()
                currentPageSize = pageSize
                currentConnection = nestedScrollConnection
                currentOverscroll = overscrollEffect
                currentFling = flingBehavior
                currentSnap = snapPosition
            } else {
                if (modifierDefault != 0) {
                    currentModifier = o3.m_2.a
                }
                if (paddingDefault != 0) {
                    val zero = 0f
                    // The default padding is four zero values, the default count and spacing are
                    // 0, and the default alignment is o3.c_2.k.
                    currentPadding = h1_2(zero, zero, zero, zero)
                }
                if (countDefault != 0) {
                    currentCount = 0
                }
                if (spacingDefault != 0) {
                    currentSpacing = 0f
                }
                if (alignmentDefault != 0) {
                    currentAlignment = o3.c_2.k
                }
                // Keeps only the state slot, so the rebuild test below can apply the usual slot
                // checks to state alone.
                val stateDirty = (dirty3 and 0xe) or 0x30000
                val layoutInfo = c2.z_2()
                val decay = n1.h1_2.a(composer)
                val sharedMap = f2_2.a
                val spring = o1.d_2.r(0.0f, 400.0f, 1f, 1)
                val density = composer.j(g1_2.h) as l5.c_2
                val layoutDirection = composer.j(g1_2.n) as l5.m_2
                // When (stateDirty and 0xe) xor 6 exceeds 4, composer.f(state) decides; an empty
                // slot qualifies because 0 xor 6 is 6. A slot of exactly 4 forces a rebuild. The
                // non-short-circuit or runs the composer.f and composer.d queries for decay,
                // spring, layoutInfo, density and layout direction on every pass.
                val flingInputsChanged = (((stateDirty and 0xe xor 6) > 4 && composer.f(state)) || (stateDirty and 6) == 4) or
                    composer.f(decay) or composer.f(spring) or composer.f(layoutInfo)
                val flingInvalid = composer.f(density) or flingInputsChanged or composer.d(layoutDirection.ordinal)
                var rememberedFling = composer.M()
                val empty = q_2.a
                // A new fling object is built and passed to composer.j0 when composer.M() returns
                // the q_2.a marker or when the inputs above were judged changed; otherwise the
                // stored object is cast and reused.
                if (flingInvalid || rememberedFling === empty) {
                    val snapLayout = n_2(0, state, layoutDirection)
                    val snapProvider = u1.d_2(state, snapLayout, layoutInfo)
                    val snapDefault = u1.m_2.a
                    rememberedFling = u1.i_2(snapProvider, decay, spring)
                    composer.j0(rememberedFling)
                }
                currentFling = rememberedFling as u1.i_2
                dirtyFinal = dirty3 and 0xfe3fffff.toInt()
                if (scrollDefault != 0) {
                    currentScrollEnabled = true
                }
                val orientation = l1_2.Vertical
                val connectionDirty = (dirty3 and 0xe) or 0x1b0
                val connectionInvalid = ((connectionDirty and 0xe xor 6) > 4 && composer.f(state)) || (connectionDirty and 6) == 4
                var rememberedConnection = composer.M()
                // The connection object depends on state alone, and uses the same state-slot rule
                // as the fling object.
                if (connectionInvalid || rememberedConnection === empty) {
                    rememberedConnection = c2.a_2(state)
                    composer.j0(rememberedConnection)
                }
                val connection = rememberedConnection as c2.a_2
                // On this path, overscroll comes from s1_2.a, the page size is Fill and the snap
                // position is Start, regardless of the corresponding arguments.
                currentOverscroll = s1_2.a(composer)
                currentPageSize = androidx.compose.foundation.pager.PageSize.Fill
                currentSnap = androidx.compose.foundation.gestures.snapping.SnapPosition.Start
                currentConnection = connection
            }
            composer.q()
            val orientation = l1_2.Vertical
            // Slots are moved with shifts and masks into the two bit sets passed to t_2.f, whose
            // argument order differs from this function's.
            val shiftedRight = dirtyFinal shr 6
            val shiftedLeft = dirtyFinal shl 12
            t_2.f(
                currentSpacing,
                currentCount,
                ((dirtyFinal shr 3) and 0xe) or 0x6000 or ((dirtyFinal shl 3) and 0x70) or (dirtyFinal and 0x380) or
                    ((dirtyFinal shr 18) and 0x1c00) or (0x380000 and shiftedRight) or (0xe000000 and shiftedLeft) or
                    (shiftedLeft and 0x70000000),
                ((dirtyFinal shr 9) and 0xe) or 0xd80 or (0xe000 and shiftedRight) or 0x1b0000,
                composer,
                currentPageSize,
                state,
                currentConnection,
                content,
                currentAlignment,
                currentModifier,
                currentOverscroll,
                currentFling,
                currentSnap,
                currentPadding,
                currentScrollEnabled
            )
        } else {
            // On the skipped path the incoming nullable arguments are kept, so the object stored
            // below carries them unchanged.
            composer.S()
            currentPageSize = pageSize
            currentConnection = nestedScrollConnection
            currentFling = flingBehavior
            currentOverscroll = overscrollEffect
            currentSnap = snapPosition
        }
        // When composer.s() returns a scope, its d field receives a c2.e_2 built from the current
        // values together with the original changed and defaults bits.
        val scope = composer.s()
        if (scope != null) {
            scope.d = c2.e_2(
                state, currentModifier, currentPadding, currentPageSize, currentCount, currentSpacing,
                currentAlignment, currentFling, currentScrollEnabled, currentConnection, currentSnap,
                currentOverscroll, content, changed, defaults
            )
        }
    }

    /**
     * Builds the media picker screen. It shows an element only for premium users, a horizontal
     * album row when album names exist, and either the media grid or an empty-state text. When
     * more than one item may be chosen it adds a selection bar with a count, and while isLoading
     * is true it adds an overlay. User actions reach onIntent directly or wrapped by b0_2.u.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun MediaPickerContent(
        isLoading: Boolean,
        isPremium: Boolean,
        showErrorView: Boolean,
        mediaItems: oa.c_2,
        albumNames: zu.d_2,
        currentAlbumId: String?,
        maxSelectionLimit: Int,
        selectedItems: zu.d_2?,
        isSelectEnabled: Boolean,
        onIntent: (Any?) -> Unit,
        composer: a3.w_2,
        changed: Int,
    ) {
        val centerAlignment = o3.c_2.e
        composer.a0(1222100629)
        // Every tracked argument is queried unconditionally. showErrorView has no slot, and the
        // 0x180 slot is not filled here.
        val dirty = changed or (if (composer.g(isLoading)) 4 else 2) or (if (composer.g(isPremium)) 32 else 16) or
            (if (composer.h(mediaItems)) 2048 else 1024) or (if (composer.f(albumNames)) 16384 else 8192) or
            (if (composer.f(currentAlbumId)) 131072 else 65536) or
            (if (composer.d(maxSelectionLimit)) 1048576 else 524288) or
            (if (composer.f(selectedItems)) 8388608 else 4194304) or
            (if (composer.g(isSelectEnabled)) 67108864 else 33554432) or
            (if (composer.h(onIntent)) 536870912 else 268435456)
        // Skips when the masked bits equal 0x12492412 and composer.B() returns true; the mask
        // omits bit 7, so that slot has no effect on the decision.
        if ((dirty and 0x12492413) == 306783250 && composer.B()) {
            composer.S()
        } else {
            var rememberedScope = composer.M()
            val empty = q_2.a
            if (rememberedScope === empty) {
                rememberedScope = a3.l_2.s(kotlin.coroutines.g_2.a, composer)
                composer.j0(rememberedScope)
            }
            val coroutineScope = rememberedScope as z_2
            val albumListState = z1.q_2.a(0, 3, composer)
            val gridState = a2.s0_2.a(composer)
            // A limit above 1 turns on selection mode, which adds the element over the grid and
            // the bottom bar; a limit of 1 or less shows neither.
            val isSelectionMode = maxSelectionLimit > 1
            composer.Y(1849434622)
            var rememberedGridHelper = composer.M()
            if (rememberedGridHelper === empty) {
                // The helper is built from gridState once; only the q_2.a marker triggers its
                // creation, so it is never rebuilt.
                rememberedGridHelper = e00.b_2(gridState)
                composer.j0(rememberedGridHelper)
            }
            val gridHelper = rememberedGridHelper as e00.b_2
            composer.p(false)
            val emptyModifier = o3.m_2.a
            val baseModifier = p1_2.c(p1_2.q(p1_2.d(emptyModifier, 1.0f)), 0.9f)
            // From API level 35 onward, the root modifier is extended with x1.d_2.p applied to the
            // empty modifier; earlier levels use the base modifier alone.
            val rootModifier = if (Build.VERSION.SDK_INT >= 35) baseModifier.G(x1.d_2.p(emptyModifier)) else baseModifier
            val topStart = o3.c_2.a
            val rootPolicy = x1.p_2.d(topStart, false)
            val rootHash = composer.T.hashCode()
            val rootLocals = composer.l()
            val rootMaterialized = o3.a_2.c(composer, rootModifier)
            val nodeFactory = o4.g_2.b
            // Each layout node follows the same sequence. composer.c0 comes first, then composer.k
            // with the node factory when composer.S is true or composer.m0 otherwise, then the
            // setters for policy, locals, hash and modifier. Each c0 is paired with a later
            // composer.p(true), in reverse order.
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            val setMeasurePolicy = o4.g_2.e
            a3.l_2.I(composer, rootPolicy, setMeasurePolicy)
            val setLocals = o4.g_2.d
            a3.l_2.I(composer, rootLocals, setLocals)
            val setCompositeHash = o4.g_2.f
            a3.l_2.y(composer, rootHash, setCompositeHash)
            val setHashIfChanged = o4.g_2.g
            a3.l_2.D(composer, setHashIfChanged)
            val setModifier = o4.g_2.c
            a3.l_2.I(composer, rootMaterialized, setModifier)
            val arrangementTop = x1.j_2.b
            val alignStart = o3.c_2.m
            val columnPolicy = v_2.a(arrangementTop, alignStart, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.l()
            val columnMaterialized = o3.a_2.c(composer, emptyModifier)
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, columnPolicy, setMeasurePolicy)
            a3.l_2.I(composer, columnLocals, setLocals)
            // r1.z_2.o receives the hash and both hash setters that the root node passed
            // separately to a3.l_2.y and a3.l_2.D.
            r1.z_2.o(columnHash, composer, setCompositeHash, composer, setHashIfChanged)
            a3.l_2.I(composer, columnMaterialized, setModifier)
            val alignCenterHorizontally = o3.c_2.n
            qy.a0_2.a(x1.i0(alignCenterHorizontally), composer, 0)
            composer.Y(1857572655)
            if (isPremium) {
                k0.f_2.h(x1.d_2.w(emptyModifier, 16f, 8f), b0_2.u(onIntent, g00.a_2.a), composer, 6)
            }
            composer.p(false)
            val headerModifier = x1.d_2.z(emptyModifier, 0.0f, 16f, 0.0f, 0.0f, 13)
            val headerPolicy = v_2.a(arrangementTop, alignStart, composer, 0)
            val headerHash = composer.T.hashCode()
            val headerLocals = composer.l()
            val headerMaterialized = o3.a_2.c(composer, headerModifier)
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, headerPolicy, setMeasurePolicy)
            a3.l_2.I(composer, headerLocals, setLocals)
            r1.z_2.o(headerHash, composer, setCompositeHash, composer, setHashIfChanged)
            a3.l_2.I(composer, headerMaterialized, setModifier)
            composer.Y(372542017)
            // The album row appears only when albumNames.a is a non-empty collection. Its item
            // callback is rebuilt when the albumNames, currentAlbumId or onIntent slot holds its
            // higher value, or when composer.f(albumListState) or composer.h(coroutineScope)
            // returns true.
            if (!(albumNames.a as Collection<*>).isEmpty()) {
                val albumRowModifier = p1_2.d(emptyModifier, 1.0f)
                val centerVertically = o3.c_2.j
                val albumSpacing = 8f
                val albumArrangement = x1.j_2.g(albumSpacing)
                val albumPadding = x1.d_2.d(albumSpacing, 0.0f, albumSpacing, 0.0f, 10)
                composer.Y(-1224400529)
                val albumItemsInvalid = ((dirty and 0xe000) == 16384) or ((dirty and 0x70000) == 131072) or
                    ((dirty and 0x70000000) == 536870912) or composer.f(albumListState) or composer.h(coroutineScope)
                var rememberedAlbumItems = composer.M()
                if (albumItemsInvalid || rememberedAlbumItems === empty) {
                    rememberedAlbumItems = az.i_2(albumNames, currentAlbumId, onIntent, albumListState, coroutineScope)
                    composer.j0(rememberedAlbumItems)
                }
                val albumItems = rememberedAlbumItems as (Any?) -> Unit
                composer.p(false)
                qz.c_2.h(
                    albumRowModifier, albumListState, albumPadding, albumArrangement, centerVertically, null, false,
                    null, albumItems, composer, 221574, 456
                )
            }
            composer.p(false)
            val contentModifier = x_2.b(emptyModifier, 1.0f)
            val contentPolicy = x1.p_2.d(topStart, false)
            val contentHash = composer.T.hashCode()
            val contentLocals = composer.l()
            val contentMaterialized = o3.a_2.c(composer, contentModifier)
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, contentPolicy, setMeasurePolicy)
            a3.l_2.I(composer, contentLocals, setLocals)
            r1.z_2.o(contentHash, composer, setCompositeHash, composer, setHashIfChanged)
            a3.l_2.I(composer, contentMaterialized, setModifier)
            val itemCount = mediaItems.c()
            val boxScope = x1.t_2.a
            // With zero media items, a centred empty-state string replaces the grid and its
            // overlay element; in selection mode the bottom bar below still appears.
            if (itemCount == 0) {
                composer.Y(502821350)
                val fillMaxSize = p1_2.c
                val emptyPolicy = x1.p_2.d(centerAlignment, false)
                val emptyHash = composer.T.hashCode()
                val emptyLocals = composer.l()
                val emptyMaterialized = o3.a_2.c(composer, fillMaxSize)
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, emptyPolicy, setMeasurePolicy)
                a3.l_2.I(composer, emptyLocals, setLocals)
                r1.z_2.o(emptyHash, composer, setCompositeHash, composer, setHashIfChanged)
                a3.l_2.I(composer, emptyMaterialized, setModifier)
                n4_2.b(
                    qo.b_2.u(R.string.media_picker_no_videos, composer), null, xa0.a_2.q, qr.d_2.k0(16), null, 0L,
                    k5.k(3), 0L, 0, false, 0, 0, null, composer, 3072, 0, 130546
                )
                composer.p(true)
                composer.p(false)
            } else {
                composer.Y(503382543)
                val gridModifier = x1.d_2.z(emptyModifier, 0.0f, 8f, 0.0f, 0.0f, 13)
                val shifted = dirty shr 6
                // The two integers built from dirty repack selected argument slots into the layout
                // that qr.d_2.L reads.
                qr.d_2.L(
                    0, 0, 0,
                    (shifted and 0x70) or 0x46 or ((dirty shr 12) and 0x1c00) or ((dirty shl 9) and 0xe000),
                    (shifted and 0x1c00) or (((dirty shr 21) and 0x380) or 6),
                    992, gridState, composer, gridHelper, currentAlbumId, onIntent, gridModifier, mediaItems,
                    selectedItems, isSelectionMode, isPremium, false, false
                )
                if (isSelectionMode) {
                    val bottomCenter = boxScope.a(emptyModifier, o3.c_2.h)
                    qy.b_2.f(50, 48, xa0.a_2.o, composer, bottomCenter)
                }
                composer.p(false)
            }
            composer.p(true)
            composer.Y(372647881)
            val rectangleShape = v3.x_2.b
            if (isSelectionMode) {
                // Selection mode requires a non-null selectedItems; a null a field inside it
                // counts as zero selections.
                val selected = selectedItems!!.a as List<*>?
                val selectedCount = selected?.size ?: 0
                val barModifier = r1.n_2.h(emptyModifier, xa0.a_2.o, rectangleShape)
                val barPolicy = x1.p_2.d(topStart, false)
                val barHash = composer.T.hashCode()
                val barLocals = composer.l()
                val barMaterialized = o3.a_2.c(composer, barModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, barPolicy, setMeasurePolicy)
                a3.l_2.I(composer, barLocals, setLocals)
                r1.z_2.o(barHash, composer, setCompositeHash, composer, setHashIfChanged)
                a3.l_2.I(composer, barMaterialized, setModifier)
                val buttonModifier = p1_2.e(
                    p1_2.d(x1.d_2.z(x1.d_2.x(emptyModifier, 24f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 32f, 7), 1.0f),
                    56f
                )
                // The button label appends the count in parentheses, so two picks read as the
                // select text followed by " (2)". The secondary text is formatted with
                // maxSelectionLimit, and isSelectEnabled is passed through. g00.g_2.a goes to
                // b0_2.u together with onIntent.
                qz.c_2.b(
                    qo.b_2.u(R.string.media_picker_select_button, composer) + " (" + selectedCount + ")",
                    buttonModifier,
                    qo.b_2.v(R.string.media_picker_select_up_to_images_title, arrayOf<Any>(maxSelectionLimit), composer),
                    false, null, 0L, null, null, null, false, false, false, null, 0L, 0L, null, isSelectEnabled, 0L,
                    b0_2.u(onIntent, g00.g_2.a), composer, 48, (dirty shr 3) and 0x1c00000, 393208
                )
                composer.p(true)
            }
            composer.p(false)
            composer.p(true)
            composer.p(true)
            composer.Y(-1544411255)
            // While loading, an overlay covering the whole size is added on top. It carries a
            // callback built once as a2.q0_2(19) and is drawn with v3.r_2.b at 0.5f.
            if (isLoading) {
                val scrimModifier = r1.n_2.h(p1_2.c, v3.r_2.b(v3.r_2.b, 0.5f), rectangleShape)
                composer.Y(1849434622)
                var rememberedClick = composer.M()
                if (rememberedClick === empty) {
                    rememberedClick = a2.q0_2(19)
                    composer.j0(rememberedClick)
                }
                val consumeClick = rememberedClick as () -> Unit
                composer.p(false)
                val overlayModifier = o3.a_2.d(r1.n_2.m(14, null, consumeClick, scrimModifier, false), 2.0f)
                val overlayPolicy = x1.p_2.d(topStart, false)
                val overlayHash = composer.T.hashCode()
                val overlayLocals = composer.l()
                val overlayMaterialized = o3.a_2.c(composer, overlayModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, overlayPolicy, setMeasurePolicy)
                a3.l_2.I(composer, overlayLocals, setLocals)
                r1.z_2.o(overlayHash, composer, setCompositeHash, composer, setHashIfChanged)
                a3.l_2.I(composer, overlayMaterialized, setModifier)
                s2.o2_2.b(boxScope.a(emptyModifier, centerAlignment), 0L, 0.0f, 0L, 0, composer, 0, 30)
                composer.p(true)
            }
            composer.p(false)
            composer.p(true)
        }
        // The stored e00.a_2 carries every original argument, including showErrorView, plus the
        // original changed bits.
        val scope = composer.s()
        if (scope != null) {
            scope.d = e00.a_2(
                isLoading, isPremium, showErrorView, mediaItems, albumNames, currentAlbumId, maxSelectionLimit,
                selectedItems, isSelectEnabled, onIntent, changed
            )
        }
    }

    /**
     * Draws the animation in R.raw.lottie_anim_loader near the top centre of an overlay. The
     * overlay carries a remembered callback and a background derived from v3.r_2.b at 0.8f. Only
     * modifier is tracked, and the body is skipped when its slot holds 2 and composer.B() returns
     * true.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LottieLoadingIndicator(modifier: p_2, composer: a3.w_2, changed: Int) {
        composer.a0(-1789400847)
        val dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && composer.B()) {
            composer.S()
        } else {
            val lottieComposition = ic.c_2.t(qc.q_2(R.raw.lottie_anim_loader), composer)
            composer.Y(1849434622)
            var rememberedClick = composer.M()
            if (rememberedClick === q_2.a) {
                // The callback is created once, when composer.M() returns the q_2.a marker, and
                // reused on every later pass.
                rememberedClick = er.o_2(3)
                composer.j0(rememberedClick)
            }
            val consumeClick = rememberedClick as () -> Unit
            composer.p(false)
            val overlayModifier = r1.n_2.h(
                r1.n_2.m(14, null, consumeClick, modifier, false),
                v3.r_2.b(v3.r_2.b, 0.8f),
                v3.x_2.b
            )
            val boxPolicy = x1.p_2.d(o3.c_2.a, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.l()
            val boxMaterialized = o3.a_2.c(composer, overlayModifier)
            val nodeFactory = o4.g_2.b
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, boxPolicy, o4.g_2.e)
            a3.l_2.I(composer, boxLocals, o4.g_2.d)
            a3.l_2.y(composer, boxHash, o4.g_2.f)
            a3.l_2.D(composer, o4.g_2.g)
            a3.l_2.I(composer, boxMaterialized, o4.g_2.c)
            val composition = lottieComposition.value as mc.a_2?
            val size = 64f
            // The animation modifier is offset by 64 from the top and sized with 64 through
            // p1_2.j, then aligned with o3.c_2.b inside the box.
            val animationModifier = p1_2.j(x1.d_2.z(o3.m_2.a, 0.0f, size, 0.0f, 0.0f, 13), size)
            val topCenter = o3.c_2.b
            qc.k.c(composition, s3.g_2.a(x1.t_2.a.a(animationModifier, topCenter), 0.65f), composer, 1573248)
            composer.p(true)
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = cy.i_2(modifier, changed, 1, 0.toByte())
        }
    }

    /**
     * Wires one pointer-input handler and one draw callback to the same remembered points list and
     * nullable mask state, so both operate on the same objects. The handler also gets a remembered
     * coroutine scope and onMaskGenerated. Geometry arrives as packed Long sizes and offsets.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun MaskedContent(
        modifier: p_2,
        scale: Float,
        offset: Long,
        displaySize: Long,
        containerSize: Long,
        strokeWidth: Float,
        strokeColor: Long,
        onMaskGenerated: (Any?) -> Unit,
        composer: a3.w_2,
        changed: Int,
    ) {
        composer.a0(1030769619)
        // Slots: scale 32/16, offset 256/128, displaySize 2048/1024, containerSize 16384/8192,
        // strokeWidth 131072/65536, strokeColor 1048576/524288 and onMaskGenerated
        // 8388608/4194304. The modifier slot in bits 1 and 2 is left as the caller passed it.
        val dirty = changed or (if (composer.c(scale)) 32 else 16) or (if (composer.e(offset)) 256 else 128) or
            (if (composer.e(displaySize)) 2048 else 1024) or (if (composer.e(containerSize)) 16384 else 8192) or
            (if (composer.c(strokeWidth)) 131072 else 65536) or (if (composer.e(strokeColor)) 1048576 else 524288) or
            (if (composer.h(onMaskGenerated)) 8388608 else 4194304)
        // 0x492492 requires bit 0 clear, bit 1 of the modifier slot set, and the low bit of each
        // slot from scale to onMaskGenerated set.
        if ((dirty and 0x492493) == 4793490 && composer.B()) {
            composer.S()
        } else {
            composer.U()
            if ((changed and 1) != 0 && !composer.z()) {
                composer.S()
            }
            composer.q()
            composer.Y(1849434622)
            // The points list, the mask state (which starts null) and the scope are created only
            // when nothing is stored yet, so the handler and drawer rebuilt below keep seeing the
            // same instances.
            var rememberedPoints = composer.M()
            val empty = q_2.a
            if (rememberedPoints === empty) {
                rememberedPoints = m3.o_2()
                composer.j0(rememberedPoints)
            }
            val points = rememberedPoints as m3.o_2
            var rememberedMask = fd.a_2.f(1849434622, composer, false)
            if (rememberedMask === empty) {
                rememberedMask = a3.l_2.A(null)
                composer.j0(rememberedMask)
            }
            val maskState = rememberedMask as i1_2
            composer.p(false)
            var rememberedScope = composer.M()
            if (rememberedScope === empty) {
                rememberedScope = a3.l_2.s(kotlin.coroutines.g_2.a, composer)
                composer.j0(rememberedScope)
            }
            val coroutineScope = rememberedScope as z_2
            val sizedModifier = modifier.G(p1_2.c)
            // These five values form the key array passed to j0_2.b with the handler; strokeColor
            // and onMaskGenerated are not in it.
            val inputKeys = arrayOf<Any?>(scale, u3.b_2(offset), u3.e_2(displaySize), u3.e_2(containerSize), strokeWidth)
            composer.Y(-1224400529)
            val displaySizeBits = dirty and 0x1c00
            val scaleBits = dirty and 0x70
            val strokeWidthBits = dirty and 0x70000
            val offsetBits = dirty and 0x380
            val containerSizeBits = dirty and 0xe000
            // The handler is rebuilt when any of its inputs' slots holds the higher value (for
            // example 2048 for displaySize), or when composer.h(coroutineScope) returns true.
            // onMaskGenerated counts here but not for the drawer.
            val handlerInvalid = ((dirty and 0x1c00000) == 8388608) or
                ((displaySizeBits == 2048) or (scaleBits == 32) or (offsetBits == 256) or
                    (containerSizeBits == 16384) or (strokeWidthBits == 131072) or composer.h(coroutineScope))
            var rememberedHandler = composer.M()
            if (handlerInvalid || rememberedHandler === empty) {
                val handler = mask.MaskPointerHandler(
                    displaySize, scale, offset, containerSize, maskState, points, coroutineScope, strokeWidth,
                    onMaskGenerated, 1
                )
                composer.j0(handler)
                rememberedHandler = handler
            }
            val pointerHandler = rememberedHandler as PointerInputEventHandler
            composer.p(false)
            val inputModifier = j0_2.b(sizedModifier, inputKeys, pointerHandler)
            composer.Y(-1224400529)
            // A strokeColor slot of exactly 1048576 forces a rebuild. When the slot xor 0x180000
            // exceeds 1048576, composer.e(strokeColor) decides; an empty slot qualifies because it
            // gives 1572864.
            val colorChanged = (((dirty and 0x380000) xor 0x180000) > 1048576 && composer.e(strokeColor)) ||
                (dirty and 0x180000) == 1048576
            val drawInvalid = (displaySizeBits == 2048) or (containerSizeBits == 16384) or (scaleBits == 32) or
                (strokeWidthBits == 131072) or (offsetBits == 256) or colorChanged
            var rememberedDraw = composer.M()
            // The drawer is rebuilt on geometry, stroke width, offset or colour changes only. The
            // points and mask state are cast to List<v3.Path2> and MutableState<v3.Path2?>, so
            // they must hold those element types.
            if (drawInvalid || rememberedDraw === empty) {
                val draw = mask.MaskDrawer(displaySize, containerSize, scale, strokeWidth, offset, points as List<v3.Path2>, maskState as androidx.compose.runtime.MutableState<v3.Path2?>, strokeColor, 1)
                composer.j0(draw)
                rememberedDraw = draw
            }
            val onDraw = rememberedDraw as (Any?) -> Unit
            composer.p(false)
            // The pointer-input modifier, built on the caller's modifier plus p1_2.c, is combined
            // with the draw callback in r1.n_2.b.
            r1.n_2.b(inputModifier, onDraw, composer, 0)
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = mask.MaskedBoxRestart(
                modifier, scale, offset, displaySize, containerSize, strokeWidth, strokeColor, onMaskGenerated,
                changed, 1
            )
        }
    }

    /**
     * Lays out one tab as a row of height 56, holding the image from iconRes and the text from
     * labelRes in white, with onClick attached through a10.e_2. The label string is computed
     * twice: once passed to r1.n_2.c alongside the icon, and once shown by n4_2.b.
     */
    @JvmStatic
    fun TabItem(
        modifier: p_2?,
        labelRes: Int,
        iconRes: Int,
        onClick: () -> Unit,
        composer: a3.w_2,
        changed: Int,
    ) {
        composer.a0(1651385075)
        val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.d(labelRes)) 32 else 16) or
            (if (composer.d(iconRes)) 256 else 128) or (if (composer.h(onClick)) 2048 else 1024)
        // Skips when dirty masked with 0x493 equals 0x492: bit 0 clear and the low bit of each of
        // the four slots set (2, 16, 128, 1024).
        if ((dirty and 0x493) == 1170 && composer.B()) {
            composer.S()
        } else {
            val heightModifier = p1_2.e(modifier, 56f)
            val white = v3.r_2.e
            val shape = f2.g_2.a
            val styledModifier = s3.g_2.b(r1.n_2.i(1f, white, heightModifier, shape), shape)
            val clickHandler = a10.e_2(16, onClick)
            val clickableModifier = o3.a_2.a(styledModifier, r1_2.a, clickHandler)
            val arrangementStart = x1.j_2.a
            val rowPolicy = x1.l1_2.a(x1.j_2.h(8f, o3.c_2.n), o3.c_2.k, composer, 54)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = o3.a_2.c(composer, clickableModifier)
            val nodeFactory = o4.g_2.b
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, rowPolicy, o4.g_2.e)
            a3.l_2.I(composer, rowLocals, o4.g_2.d)
            a3.l_2.y(composer, rowHash, o4.g_2.f)
            a3.l_2.D(composer, o4.g_2.g)
            a3.l_2.I(composer, rowMaterialized, o4.g_2.c)
            r1.n_2.c(
                b0_2.p(iconRes, (dirty shr 6) and 0xe, composer),
                qo.b_2.u(labelRes, composer),
                x1.d_2.x(p1_2.j(o3.m_2.a, 30f), 2f, 0.0f, 2),
                null, null, 0.0f, null, composer, 392, 120
            )
            n4_2.b(
                qo.b_2.u(labelRes, composer), null, white, qr.d_2.k0(14), null, 0L, null, 0L, 0, false, 0, 0, null,
                composer, 3456, 0, 131058
            )
            composer.p(true)
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = cx.c_2(modifier, labelRes, iconRes, onClick, changed, 1)
        }
    }

    /**
     * Collects entries by running content against a new cy.h_2, then places one TabItem per entry
     * in a row. Each entry must be an hn.y_2 whose a and b are numbers, used as label and icon
     * resources, and whose c is a no-argument callback; anything else fails with
     * ClassCastException.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun FlowRow(
        modifier: p_2?,
        verticalPadding: Float,
        content: (cy.h_2) -> Unit,
        composer: a3.w_2,
        changed: Int,
        defaults: Int,
    ) {
        composer.a0(-217917524)
        val modifierDefault = defaults and 1
        // Defaults bit 1 marks modifier, which falls back to o3.m_2.a; defaults bit 2 marks
        // verticalPadding, which falls back to 32. A defaulted slot gets both bits, so no query is
        // made for it.
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        val paddingDefault = defaults and 2
        if (paddingDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.c(verticalPadding)) 32 else 16)
        }
        var currentModifier = modifier
        var currentPadding = verticalPadding
        // The content slot (256 or 128) is folded in only for this test and never stored. Skipping
        // needs bit 0 clear, the low bit of each slot set, and composer.B() returning true.
        if (((dirty or (if (composer.h(content)) 256 else 128)) and 0x93) == 146 && composer.B()) {
            composer.S()
        } else {
            if (modifierDefault != 0) {
                currentModifier = o3.m_2.a
            }
            if (paddingDefault != 0) {
                currentPadding = 32f
            }
            // A new collector is created each time the body runs, so entries from earlier passes
            // never accumulate.
            val items = cy.h_2()
            content(items)
            val rowModifier = x1.d_2.w(r1.n_2.h(currentModifier, xa0.a_2.w, v3.x_2.b), 24f, currentPadding)
            val rowPolicy = x1.l1_2.a(x1.j_2.g(8f), o3.c_2.k, composer, 54)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = o3.a_2.c(composer, rowModifier)
            val nodeFactory = o4.g_2.b
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            a3.l_2.I(composer, rowPolicy, o4.g_2.e)
            a3.l_2.I(composer, rowLocals, o4.g_2.d)
            a3.l_2.y(composer, rowHash, o4.g_2.f)
            a3.l_2.D(composer, o4.g_2.g)
            a3.l_2.I(composer, rowMaterialized, o4.g_2.c)
            composer.Y(-137597595)
            // Entries become TabItems in the order content added them, each with w0_2(1.0f, true)
            // as its modifier.
            for (entry in items.a as ArrayList<*>) {
                val item = entry as hn.y_2
                val labelRes = (item.a as Number).toInt()
                val iconRes = (item.b as Number).toInt()
                val onClick = item.c as () -> Unit
                if (!(1.0f > 0.0)) {
                    y1.a_2.a("invalid weight; must be greater than zero")
                }
                TabItem(w0_2(1.0f, true), labelRes, iconRes, onClick, composer, 0)
            }
            composer.p(false)
            composer.p(true)
        }
        val scope = composer.s()
        if (scope != null) {
            // The stored cy.g_2 receives the resolved modifier and padding together with the
            // original defaults bits.
            scope.d = cy.g_2(currentModifier, currentPadding, content, changed, defaults, 0)
        }
    }

    /**
     * Assembles the home screen. It derives spacing values from the banner flag and screen width,
     * and keeps one list-state holder per tab. It also keeps the active tab, a selection set and a
     * fade value for the media content. Everything is passed into three slots built by s_2.d from
     * oz.z_2, oz.a0_2 and f0_2 for x2.g1_2.a.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun MediaHomeScreen(
        playVideos: Boolean,
        premiumTier: ku.a_2,
        isPremium: Boolean,
        showTabs: Boolean,
        coinCount: Int,
        title: String?,
        badgeCount: Int,
        tools: List<*>,
        tabs: List<mz.d_2>,
        selectionItems: List<*>,
        selectedTab: mz.e_2,
        videoPlayers: zu.d_2,
        previewPlayers: zu.d_2?,
        showTopBanner: Boolean,
        showEnhanceFilters: Boolean,
        hasMoreMedia: Boolean,
        showToolsHeader: Boolean,
        showPromo: Boolean,
        showOffer: Boolean,
        showEnhanceSection: Boolean,
        enhanceMediaFilter: mz.a_2,
        isScrollEnabled: Boolean,
        isSelectionMode: Boolean,
        isMediaLoading: Boolean,
        mediaItems: oa.c_2,
        homeToolsType: mz.h_2,
        showToolsGrid: Boolean,
        showAllTools: Boolean,
        bottomContent: i3.r_2,
        onIntent: (Any?) -> Unit,
        composer: a3.w_2,
        changed: Int,
    ) {
        composer.a0(1645145948)
        // Argument slots are spread over four Ints (dirty8, dirtyB, dirtyC, dirtyD), since one Int
        // holds ten three-bit slots. Enum arguments are tracked by ordinal through composer.d.
        val dirty = changed or (if (composer.g(playVideos)) 4 else 2) or
            (if (composer.d(premiumTier.ordinal)) 32 else 16) or (if (composer.g(isPremium)) 256 else 128)
        val dirty2 = dirty or (if (composer.g(showTabs)) 2048 else 1024)
        val dirty3 = dirty2 or (if (composer.d(coinCount)) 16384 else 8192)
        val dirty4 = dirty3 or (if (composer.f(title)) 131072 else 65536)
        val dirty5 = dirty4 or (if (composer.d(badgeCount)) 1048576 else 524288)
        val dirty6 = dirty5 or (if (composer.h(tools)) 8388608 else 4194304)
        val dirty7 = dirty6 or (if (composer.h(tabs)) 67108864 else 33554432)
        val dirty8 = dirty7 or (if (composer.h(selectionItems)) 536870912 else 268435456)
        // Starting from 0x30 sets both bits of dirtyB's second slot, which no argument fills.
        val dirtyB = 0x30 or (if (composer.d(selectedTab.ordinal)) 4 else 2) or
            (if (composer.f(videoPlayers)) 256 else 128) or (if (composer.f(previewPlayers)) 2048 else 1024) or
            (if (composer.g(showTopBanner)) 16384 else 8192) or (if (composer.g(showEnhanceFilters)) 131072 else 65536) or
            (if (composer.g(hasMoreMedia)) 1048576 else 524288) or (if (composer.g(showToolsHeader)) 8388608 else 4194304) or
            (if (composer.g(showPromo)) 67108864 else 33554432) or (if (composer.g(showOffer)) 536870912 else 268435456)
        val dirtyC = 0x30040000 or (if (composer.g(showEnhanceSection)) 4 else 2) or
            (if (composer.d(enhanceMediaFilter.ordinal)) 32 else 16) or
            (if (composer.g(isScrollEnabled)) 256 else 128) or (if (composer.g(isSelectionMode)) 2048 else 1024) or
            (if (composer.g(isMediaLoading)) 16384 else 8192) or (if (composer.h(mediaItems)) 131072 else 65536) or
            (if (composer.d(homeToolsType.ordinal)) 1048576 else 524288) or
            (if (composer.g(showToolsGrid)) 8388608 else 4194304) or (if (composer.g(showAllTools)) 67108864 else 33554432)
        val dirtyD = if (composer.h(onIntent)) 4 else 2
        // Skipping requires that none of the four sets shows a change: each of the first three
        // must equal 0x12492492 under mask 0x12492493, the onIntent slot must be 2, and
        // composer.B() must return true.
        if ((dirty8 and 0x12492493) == 306783378 && (dirtyB and 0x12492493) == 306783378 &&
            (dirtyC and 0x12492493) == 306783378 && (dirtyD and 3) == 2 && composer.B()
        ) {
            composer.S()
        } else {
            composer.Y(5004770)
            val bannerBits = 0xe000 and dirtyB
            var rememberedTopPadding = composer.M()
            val empty = q_2.a
            // Both padding values are recomputed only when the showTopBanner slot is 16384 or
            // nothing is stored yet: 96 and 116 with the banner, 0 and 8 without it.
            if (bannerBits == 16384 || rememberedTopPadding === empty) {
                val topPaddingValue = if (showTopBanner) 96f else 0f
                rememberedTopPadding = l5.f_2(topPaddingValue)
                composer.j0(rememberedTopPadding)
            }
            val topPadding = (rememberedTopPadding as l5.f_2).a
            composer.p(false)
            composer.Y(5004770)
            var rememberedContentTop = composer.M()
            if (bannerBits == 16384 || rememberedContentTop === empty) {
                val contentTopValue = if (showTopBanner) 116f else 8f
                rememberedContentTop = l5.f_2(contentTopValue)
                composer.j0(rememberedContentTop)
            }
            val contentTop = (rememberedContentTop as l5.f_2).a
            composer.p(false)
            composer.Y(437336429)
            val screenWidth = (composer.j(g1_2.h) as l5.c_2)
                .i0((((composer.j(g1_2.t) as o2_2) as t1_2).a() shr 32).toInt())
            composer.p(false)
            val itemSpacing = 10f
            val horizontalPadding = 16f
            composer.Y(1849434622)
            var rememberedCardSize = composer.M()
            // The card size is computed only when nothing is stored yet, so a later change in
            // screenWidth leaves it as first computed.
            if (rememberedCardSize === empty) {
                // Three and a half cards fit across the screen.
                val cardWidth = (screenWidth - horizontalPadding - (3.5f - 1) * itemSpacing) / 3.5f
                val packedSize = com.bumptech.glide.d_2.a(cardWidth, cardWidth / 0.7692308f)
                val cardSizeHolder = l5.dpSizeOf(packedSize)
                composer.j0(cardSizeHolder)
                rememberedCardSize = cardSizeHolder
            }
            val cardSize = (rememberedCardSize as l5.h_2).a
            composer.p(false)
            composer.Y(437355858)
            val tabEntries = mz.e_2.entries
            // One holder is looked up or created for every mz.e_2 entry, in entry order, on every
            // pass; the map therefore always has a key for each entry.
            val listStates = tabEntries.associateWith {
                composer.Y(564580732)
                val listState = z1.q_2.a(0, 3, composer)
                composer.Y(1849434622)
                var rememberedHolder = composer.M()
                if (rememberedHolder === empty) {
                    rememberedHolder = h0_2(listState)
                    composer.j0(rememberedHolder)
                }
                val holder = rememberedHolder as h0_2
                composer.p(false)
                composer.p(false)
                holder
            }
            composer.p(false)
            composer.Y(5004770)
            // The active-tab state is recreated from selectedTab only when its slot is 4;
            // otherwise the stored state keeps its value across passes.
            val tabChanged = (dirtyB and 0xe) == 4
            var rememberedTab = composer.M()
            if (tabChanged || rememberedTab === empty) {
                rememberedTab = a3.l_2.A(selectedTab)
                composer.j0(rememberedTab)
            }
            val currentTab = rememberedTab as i1_2
            composer.p(false)
            // The list-state holder follows the stored tab value, not the selectedTab argument.
            // getValue cannot fail because every mz.e_2 entry has a holder.
            val listStateHolder = listStates.getValue(currentTab.value as mz.e_2)
            composer.Y(1849434622)
            var rememberedSelection = composer.M()
            if (rememberedSelection === empty) {
                rememberedSelection = a3.l_2.A(emptySet<Any?>())
                composer.j0(rememberedSelection)
            }
            val selectionState = rememberedSelection as a3.i1_2<Set<Any?>>
            composer.p(false)
            composer.Y(-1633490746)
            // The scroll effect is rebuilt when composer.f returns true for the holder or the
            // onIntent slot is 4. a3.l_2.g receives it with the holder as key.
            val scrollEffectInvalid = composer.f(listStateHolder) or ((dirtyD and 0xe) == 4)
            var rememberedScrollEffect = composer.M()
            if (scrollEffectInvalid || rememberedScrollEffect === empty) {
                rememberedScrollEffect = ny.a_2(listStateHolder, onIntent, null, 9)
                composer.j0(rememberedScrollEffect)
            }
            val scrollEffect = rememberedScrollEffect as Function2<Any?, Any?, Any?>
            composer.p(false)
            a3.l_2.g(composer, listStateHolder, scrollEffect)
            composer.Y(-1633490746)
            // The selection effect is rebuilt only when the isSelectionMode slot is 2048. It
            // captures the flag and the selection-set state, and is keyed on isSelectionMode.
            val selectionModeChanged = (dirtyC and 0x1c00) == 2048
            var rememberedSelectionEffect = composer.M()
            if (selectionModeChanged || rememberedSelectionEffect === empty) {
                rememberedSelectionEffect = oz.y_2(isSelectionMode, selectionState, null, 0)
                composer.j0(rememberedSelectionEffect)
            }
            val selectionEffect = rememberedSelectionEffect as Function2<Any?, Any?, Any?>
            composer.p(false)
            a3.l_2.g(composer, isSelectionMode, selectionEffect)
            val screenWidthDp = (composer.j(LocalConfiguration) as Configuration).screenWidthDp.toFloat()
            composer.Y(5004770)
            val tabsChanged = composer.f(tabs)
            var rememberedMeOffset = composer.M()
            // The offset is recomputed only when composer.f(tabs) returns true or nothing is
            // stored, so a change in screenWidthDp alone keeps the old offset.
            if (tabsChanged || rememberedMeOffset === empty) {
                val edgePadding = 20f
                val two = 2f
                val availableWidth = screenWidthDp - edgePadding * two
                val meIndex = tabs.indexOfFirst { it.a == mz.e_2.ME }
                // Distance from the right screen edge to the centre of the ME tab.
                val meOffset: Float
                // With screenWidthDp 360 and four tabs, availableWidth is 320 and tabWidth is 80.
                // With ME at index 3 the offset is 360 - (40 + 240 + 20 + 20) = 40. Without an ME
                // tab it is 0.
                if (meIndex != -1 && !tabs.isEmpty()) {
                    val tabWidth = availableWidth / tabs.size
                    meOffset = screenWidthDp - (tabWidth / two + meIndex * tabWidth + edgePadding + edgePadding)
                } else {
                    meOffset = 0f
                }
                rememberedMeOffset = a3.l_2.A(l5.f_2(meOffset))
                composer.j0(rememberedMeOffset)
            }
            val meTabOffset = rememberedMeOffset as i1_2
            composer.p(false)
            var rememberedScope = composer.M()
            if (rememberedScope === empty) {
                rememberedScope = a3.l_2.s(kotlin.coroutines.g_2.a, composer)
                composer.j0(rememberedScope)
            }
            val coroutineScope = rememberedScope as z_2
            composer.Y(1849434622)
            var rememberedVisible = composer.M()
            if (rememberedVisible === empty) {
                rememberedVisible = a3.l_2.A(true)
                composer.j0(rememberedVisible)
            }
            val contentVisible = rememberedVisible as i1_2
            // isFirstFilter and contentVisible both start true. They go to the effect built by
            // ny.a_2 with 10, which is keyed on enhanceMediaFilter.
            var rememberedFirstFilter = fd.a_2.f(1849434622, composer, false)
            if (rememberedFirstFilter === empty) {
                rememberedFirstFilter = a3.l_2.A(true)
                composer.j0(rememberedFirstFilter)
            }
            val isFirstFilter = rememberedFirstFilter as i1_2
            var rememberedFilterEffect = fd.a_2.f(-1633490746, composer, false)
            if (rememberedFilterEffect === empty) {
                rememberedFilterEffect = ny.a_2(isFirstFilter, contentVisible, null, 10)
                composer.j0(rememberedFilterEffect)
            }
            val filterEffect = rememberedFilterEffect as Function2<Any?, Any?, Any?>
            composer.p(false)
            a3.l_2.g(composer, enhanceMediaFilter, filterEffect)
            // The content alpha targets 1 while contentVisible is true and 0 otherwise; o1.d_2.s
            // receives 250 in the first case and 100 in the second.
            val contentAlpha = o1.e_2.b(
                if (contentVisible.value as Boolean) 1.0f else 0.0f,
                o1.d_2.s(if (contentVisible.value as Boolean) 250 else 100, 0, null, 6),
                "mediaContentAlpha",
                composer, 3072, 20
            )
            val backgroundColor = v3.r_2.b
            // The three slot objects are built through s_2.d with fixed keys and capture the
            // values computed above. horizontalPadding is passed twice, and the card size comes
            // from the remembered holder.
            x2.g1_2.a(
                ic.c_2.u(p1_2.c),
                s_2.d(-2022576616, oz.z_2(premiumTier, isPremium, coinCount, title, badgeCount, onIntent), composer),
                s_2.d(
                    -1710470409,
                    oz.a0_2(
                        isSelectionMode, selectionItems, onIntent, selectionState, showTabs, tabs, selectedTab,
                        coroutineScope, listStateHolder, meTabOffset
                    ),
                    composer
                ),
                null, null, 0, backgroundColor, 0L, null,
                s_2.d(
                    -603615507,
                    f0_2(
                        isScrollEnabled, isSelectionMode, contentTop, onIntent, listStateHolder, topPadding,
                        showToolsHeader, homeToolsType, tools, showToolsGrid, showAllTools, premiumTier, showPromo,
                        showOffer, showEnhanceSection, enhanceMediaFilter, showEnhanceFilters, mediaItems,
                        isMediaLoading, hasMoreMedia, contentAlpha, playVideos, previewPlayers, videoPlayers,
                        bottomContent, selectionState, horizontalPadding, horizontalPadding, itemSpacing, cardSize
                    ),
                    composer
                ),
                composer, 806879664, 440
            )
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = oz.w_2(
                playVideos, premiumTier, isPremium, showTabs, coinCount, title, badgeCount, tools, tabs,
                selectionItems, selectedTab, videoPlayers, previewPlayers, showTopBanner, showEnhanceFilters,
                hasMoreMedia, showToolsHeader, showPromo, showOffer, showEnhanceSection, enhanceMediaFilter,
                isScrollEnabled, isSelectionMode, isMediaLoading, mediaItems, homeToolsType, showToolsGrid,
                showAllTools, bottomContent, onIntent, changed
            )
        }
    }

    /**
     * Converts an absolute zoom into one relative to the fitted scale, never returning less than
     * 1; widths are read as float bits from the upper 32 bits of each packed size. A container
     * width of 1000, a content width of 500 and a baseScale of 1 give a fit of 2, so scale 4
     * returns 2 and scale 1.5 returns 1. A non-positive width or baseScale leaves scale, clamped
     * to at least 1.
     */
    @JvmStatic
    fun adjustScale(containerSize: Long, contentSize: Long, baseScale: Float, scale: Float): Float {
        val containerWidth = Float.fromBits((containerSize shr 32).toInt())
        if (!(containerWidth <= 0.0f)) {
            val contentWidth = Float.fromBits((contentSize shr 32).toInt())
            if (!(contentWidth <= 0.0f) && !(baseScale <= 0.0f)) {
                val relativeScale = scale / (containerWidth / contentWidth * baseScale)
                if (relativeScale < 1.0f) {
                    return 1.0f
                }
                return relativeScale
            }
        }
        if (scale < 1.0f) {
            return 1.0f
        }
        return scale
    }

    /**
     * Converts each element to a Bundle holding an int under "event_type" and a long under
     * "event_timestamp", in list order. An element that is not a ph.q_2 stops the conversion with
     * ClassCastException.
     */
    @JvmStatic
    fun eventsToBundles(events: ArrayList<*>): ArrayList<Bundle> {
        val bundles = ArrayList<Bundle>()
        for (item in events) {
            val event = item as ph.q_2
            val bundle = Bundle()
            bundle.putInt("event_type", event.a)
            bundle.putLong("event_timestamp", event.b)
            bundles.add(bundle)
        }
        return bundles
    }

    /**
     * Writes a presence flag: 1 followed by the object's own data, or 0 alone for null. The
     * reading side must read the int first and unparcel only when it is 1; writeToParcel receives
     * flags 0.
     */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, parcelable: Parcelable?) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, 0)
            return
        }
        parcel.writeInt(0)
    }

    /**
     * Maps a point in displayed coordinates to image coordinates; every Long packs x as float bits
     * in the upper 32 bits and y in the lower 32. Offset (150, 100), origin (50, 0), size (200,
     * 100), scale 2 and imageSize (1600, 800) give relative positions 0.25 and 0.5, so the result
     * is (400, 400). A zero size or scale yields infinite or NaN coordinates.
     */
    @JvmStatic
    fun mapOffsetToImage(offset: Long, size: Long, scale: Float, origin: Long, imageSize: Long): Long {
        val scaledWidth = Float.fromBits((size shr 32).toInt()) * scale
        val scaledHeight = Float.fromBits((size and 0xffffffffL).toInt()) * scale
        val relativeX = (Float.fromBits((offset shr 32).toInt()) - Float.fromBits((origin shr 32).toInt())) / scaledWidth
        val imageX = Float.fromBits((imageSize shr 32).toInt()) * relativeX
        val relativeY = (Float.fromBits((offset and 0xffffffffL).toInt()) -
            Float.fromBits((origin and 0xffffffffL).toInt())) / scaledHeight
        val imageY = Float.fromBits((imageSize and 0xffffffffL).toInt()) * relativeY
        val xBits = imageX.toRawBits().toLong()
        // The y bits are masked to 32 bits before combining, so sign extension from a negative
        // float cannot overwrite the x half.
        return (imageY.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
    }

    @JvmStatic
    suspend fun i4.n0_2.awaitMatchingPointerChange(): Any? {
        // Waits for an event whose changes all satisfy the check and returns its first change.
        while (true) {
            // Events whose d field has neither bit 0x02 nor bit 0x40 set are ignored. A failing
            // i4.t_2.a check on any change also sends the loop back to wait for the next event.
            val event = b(i4.m_2.Main) as i4.l_2
            val changes = event.a as List<*>
            if ((event.d and 0x42) != 0) {
                var index = 0
                while (true) {
                    if (index >= changes.size) {
                        return changes[0]
                    }
                    if (!i4.t_2.a(changes[index] as i4.u_2)) {
                        break
                    }
                    index++
                }
            }
        }
    }

    /**
     * Decides whether first beats second as the focus target from source. first can win only when
     * it overlaps source's beam and second does not. It then wins if second is not entirely beyond
     * source's leading edge. For left and right that is enough; for up and down, first's gap must
     * also be smaller than the distance to second's far edge, with a minimum of 1.
     */
    @JvmStatic
    fun isFirstCandidateBetter(direction: Int, source: Rect, first: Rect, second: Rect): Boolean {
        val firstInBeam = isInBeam(direction, source, first)
        if (!isInBeam(direction, source, second) && firstInBeam) {
            when (direction) {
                // For left, this returns true when second's right edge lies past source's left
                // edge, meaning second is not wholly to the left.
                17 -> if (source.left < second.right) return true
                33 -> if (source.top < second.bottom) return true
                66 -> if (source.right > second.left) return true
                130 -> if (source.bottom > second.top) return true
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            if (direction != 17 && direction != 66) {
                val gap = getGapInDirection(direction, source, first)
                val farEdge: Int
                val nearEdge: Int
                when (direction) {
                    17 -> {
                        farEdge = source.left
                        nearEdge = second.left
                    }

                    33 -> {
                        farEdge = source.top
                        nearEdge = second.top
                    }

                    66 -> {
                        farEdge = second.right
                        nearEdge = source.right
                    }

                    130 -> {
                        farEdge = second.bottom
                        nearEdge = source.bottom
                    }

                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                // For up: with source top 100 and first's bottom at 90 the gap is 10, and second's
                // top at 20 gives a far distance of 80, so first wins. With first's bottom at 10
                // the gap of 90 loses.
                if (gap >= max(1, farEdge - nearEdge)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * A candidate is in the beam when its span on the axis perpendicular to the direction overlaps
     * the source's span. Edges are inclusive, so for left and right a candidate whose bottom
     * equals the source's top still counts.
     */
    @JvmStatic
    fun isInBeam(direction: Int, source: Rect, candidate: Rect): Boolean {
        return when (direction) {
            17, 66 -> candidate.bottom >= source.top && candidate.top <= source.bottom
            33, 130 -> candidate.right >= source.left && candidate.left <= source.right
            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
    }

    /**
     * Computes the next run time in the units of its time arguments, checking four cases in order:
     * a periodic override, a backoff delay, the periodic schedule, and the one-time initial delay.
     */
    @JvmStatic
    fun calculateNextRunTime(
        isBackedOff: Boolean,
        runAttemptCount: Int,
        backoffPolicy: ac.a_2,
        backoffDelay: Long,
        lastEnqueueTime: Long,
        periodCount: Int,
        isPeriodic: Boolean,
        initialDelay: Long,
        flexDuration: Long,
        intervalDuration: Long,
        nextScheduleTimeOverride: Long,
    ): Long {
        // Long.MAX_VALUE means no override is set. The override applies only to periodic work, and
        // after the first period it is never earlier than the limit below.
        if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
            if (periodCount != 0) {
                // At least 15 minutes after the last enqueue.
                val earliest = lastEnqueueTime + 900000L
                if (nextScheduleTimeOverride < earliest) {
                    return earliest
                }
            }
            return nextScheduleTimeOverride
        }
        if (isBackedOff) {
            // Linear backoff multiplies the delay by the attempt count; otherwise scalb doubles it
            // per attempt. A 30000 backoff at attempt 3 gives 90000 linear or 120000 exponential
            // (30000 times 2 squared).
            val delay = if (backoffPolicy == ac.a_2.LINEAR) {
                backoffDelay * runAttemptCount
            } else {
                Math.scalb(backoffDelay.toFloat(), runAttemptCount - 1).toLong()
            }
            // The backoff delay is capped at 5 hours.
            return lastEnqueueTime + (if (delay > 18000000L) 18000000L else delay)
        }
        if (isPeriodic) {
            val next = if (periodCount == 0) {
                lastEnqueueTime + initialDelay
            } else {
                lastEnqueueTime + intervalDuration
            }
            // A first period whose flex differs from the interval is moved to the interval end
            // minus the flex. An interval of 3600000, a flex of 900000 and an initialDelay of 0
            // give lastEnqueueTime plus 2700000.
            if (flexDuration != intervalDuration && periodCount == 0) {
                return intervalDuration - flexDuration + next
            }
            return next
        }
        // One-time work with lastEnqueueTime -1 gets Long.MAX_VALUE.
        if (lastEnqueueTime == -1L) {
            return Long.MAX_VALUE
        }
        return lastEnqueueTime + initialDelay
    }

    /**
     * Closes closeable when it is non-null. Runtime exceptions still propagate, while checked
     * exceptions such as IOException are discarded.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                // Checked exceptions on close are ignored.
            }
            return
        }
    }

    /**
     * An IntArray is widened into a new LongArray, and a LongArray is returned as the same
     * instance; null or any other type gives null.
     */
    @JvmStatic
    fun toLongArray(serializable: Serializable?): LongArray? {
        if (serializable is IntArray) {
            val longs = LongArray(serializable.size)
            for (i in serializable.indices) {
                longs[i] = serializable[i].toLong()
            }
            return longs
        }
        if (serializable is LongArray) {
            return serializable
        }
        return null
    }

    /**
     * Copies through an 8192-byte buffer until read returns -1. Neither stream is flushed or
     * closed here, and an IOException from either side propagates.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(8192)
        while (true) {
            val read = input.read(buffer)
            if (read == -1) {
                return
            }
            output.write(buffer, 0, read)
        }
    }

    /**
     * Copies exactly byteCount bytes in chunks of at most 8192, treating any short read as
     * failure. For byteCount 10000 it requests 8192 and then 1808; if a read returns fewer bytes
     * than requested, IOException is thrown. A byteCount of zero or less copies nothing.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun copyBytes(input: n7.b_2, output: j0.c_2, byteCount: Int) {
        var remaining = byteCount
        val buffer = ByteArray(8192)
        while (remaining > 0) {
            val toRead = min(remaining, 8192)
            val read = input.read(buffer, 0, toRead)
            if (read != toRead) {
                throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
            }
            remaining -= read
            output.write(buffer, 0, read)
        }
    }

    /**
     * Returns null when eo.a2_2.c gives nothing; otherwise it returns the value of impl.j cast to
     * hn.m_2, which may itself be null.
     */
    @JvmStatic
    fun getJavaField(property: ao.t_2): Field? {
        val impl = eo.a2_2.c(property)
        if (impl != null) {
            return (impl.j as hn.m_2<*>).value as Field?
        }
        return null
    }

    /**
     * Follows impl.k().b() from eo.a2_2.a and returns the result only when it is a
     * java.lang.reflect.Method. A null at any step, or another kind of Member, gives null.
     */
    @JvmStatic
    fun getJavaMethod(function: ao.g_2): Method? {
        val impl = eo.a2_2.a(function)
        val member: Member? = impl?.k()?.b()
        if (member is Method) {
            return member
        }
        return null
    }

    /**
     * Parses one cubic-bezier coordinate and enforces the inclusive range 0 to 1, so 1.2 throws
     * IllegalArgumentException. Non-numeric text throws NumberFormatException, itself an
     * IllegalArgumentException.
     */
    @JvmStatic
    fun parseControlPoint(index: Int, parts: Array<String>): Float {
        val value = parts[index].toFloat()
        if (value < 0.0f || value > 1.0f) {
            throw IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: $value")
        }
        return value
    }

    /**
     * Caches one kb.b_2 in refHolder.a and returns it while its a field equals sqLiteDatabase. A
     * different database replaces the cached wrapper, so the holder keeps only the most recent
     * one.
     */
    @JvmStatic
    fun getWrappedDatabase(sqLiteDatabase: SQLiteDatabase, refHolder: gv.b_2): kb.b_2 {
        val cached = refHolder.a as kb.b_2?
        if (cached != null) {
            if (cached.a == sqLiteDatabase) {
                return cached
            }
        }
        val wrapper = kb.b_2(sqLiteDatabase)
        refHolder.a = wrapper
        return wrapper
    }

    /**
     * Tests whether candidate lies in direction from source. For left, candidate's left must be
     * strictly less than source's left, and either source's right exceeds candidate's right or
     * source's left is at or past candidate's right. Source 100 to 200 with candidate 50 to 150
     * qualifies; candidate 100 to 150 does not, because the left edges tie.
     */
    @JvmStatic
    fun isCandidateInDirection(direction: Int, source: Rect, candidate: Rect): Boolean {
        when (direction) {
            17 -> {
                val right = source.right
                val candidateRight = candidate.right
                if ((right > candidateRight || source.left >= candidateRight) && source.left > candidate.left) {
                    return true
                }
            }

            33 -> {
                val bottom = source.bottom
                val candidateBottom = candidate.bottom
                if ((bottom > candidateBottom || source.top >= candidateBottom) && source.top > candidate.top) {
                    return true
                }
            }

            66 -> {
                val left = source.left
                val candidateLeft = candidate.left
                if ((left < candidateLeft || source.right <= candidateLeft) && source.right < candidate.right) {
                    return true
                }
            }

            130 -> {
                val top = source.top
                val candidateTop = candidate.top
                if ((top < candidateTop || source.bottom <= candidateTop) && source.bottom < candidate.bottom) {
                    return true
                }
            }

            else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
        }
        return false
    }

    /**
     * Checks for text of the form name(...): "path(M0 0)" matches "path", while "path" alone or
     * "path(M0 0" does not. The text between the parentheses is not checked.
     */
    @JvmStatic
    fun isFunctionCall(value: String, name: String): Boolean {
        return value.startsWith("$name(") && value.endsWith(")")
    }

    /**
     * True only for content-scheme URIs whose authority is exactly "media", the authority the
     * platform's MediaStore uses; null, file URIs and other providers give false.
     */
    @JvmStatic
    fun isMediaStoreUri(uri: Uri?): Boolean {
        return uri != null && "content" == uri.scheme && "media" == uri.authority
    }
}
