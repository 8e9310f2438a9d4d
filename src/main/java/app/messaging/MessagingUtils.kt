package app.messaging

import app.callbacks.q0_2
import app.dispatch.a2_2
import app.dispatch.g2_2
import app.dispatch.i1_2
import app.dispatch.o3_2
import app.dispatch.q1_2
import ac.d0_2
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.p0
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException as x0_2
import app.util.z_2
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.MessagingAnalytics
import com.google.firebase.messaging.MessagingAnalyticsCalls
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeCheckerStateKt
import questionnaire.Review as o_2
import app.purchase.c0_2
import hr.x_2
import java.io.File
import java.io.IOException
import java.math.RoundingMode
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kj.j_2
import kj.q_2
import ko.f0_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.roundToLong
import m4.v0_2
import o4.g_2
import p4.g1_2
import p4.r1_2
import ri.t1_2
import app.compose.ui.n4_2
import app.compose.ui.o2_2
import network.LoadState
import network.ServiceSuccess
import tap.photo.boost.restoration.R
import camera.zoom.y_2
import v3.b0_2
import v3.i0
import v3.r_2
import x1.e0_2
import x1.h1_2
import x1.l1_2
import x1.m1_2
import x1.p1_2
import x1.t_2
import x1.v_2
import l5.p0
import a3.*

abstract class MessagingUtils {

    // Only the one given request goes into the list. The continuation gets a null name and the
    // KEEP policy, whereas enqueueUniqueWork passes the caller's name and policy through
    // unchanged.
    open fun enqueue(request: d0_2) {
        val requests = listOf(request)
        // The cast is a precondition: a subclass that is not a bc.w_2 fails here with
        // ClassCastException before anything is built.
        val workManager = this as bc.w_2
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        // enqueue() is called on the new bc.p_2 at once, so the continuation is neither kept nor
        // returned to the caller.
        bc.p_2(workManager, null, ac.p_2.KEEP, requests).enqueue()
    }

    // The same single-request list and bc.w_2 cast as enqueue apply here; only the name and policy
    // handed to bc.p_2 differ.
    open fun enqueueUniqueWork(uniqueWorkName: String, existingWorkPolicy: ac.p_2, request: d0_2) {
        val requests = listOf(request)
        val workManager = this as bc.w_2
        bc.p_2(workManager, uniqueWorkName, existingWorkPolicy, requests).enqueue()
    }

    // Covers the unchecked casts below, where values from composer.M() or caller lambdas are cast
    // to generic function types that the runtime cannot verify because of erasure.
    @Suppress("UNCHECKED_CAST")
    companion object {
        /** The rate-us page under the name the restarts call it by (the same page and restart, kind 3). */
        @JvmStatic
        fun RateUsScreen(onContinueClick: Function0<Unit>, composer: a3.w_2, changed: Int) = RateUsPage(onContinueClick, composer, changed)

        const val unusedFlagB = 0
        const val unusedFlagC = 0
        const val unusedFlagD = 0
        const val unusedFlagE = 0
        const val unusedFlagF = 0

        /**
         * Shared, mutable threshold for every log helper: any level at or above it passes without
         * asking android.util.Log. It starts at DEBUG, so DEBUG, INFO, WARN and ERROR all pass
         * until a caller raises it, while VERBOSE still depends on Log.isLoggable.
         */
        @JvmField
        var logLevel = Log.DEBUG

        /**
         * The || short-circuits, so Log.isLoggable is consulted only when level is below logLevel.
         * Example: with logLevel set to Log.ERROR (6), a WARN (5) call falls through to
         * Log.isLoggable(tag, 5), while an ERROR call returns true directly.
         */
        @JvmStatic
        fun isLoggable(level: Int, tag: String?): Boolean {
            return logLevel <= level || Log.isLoggable(tag, level)
        }

        /**
         * Climbs the containingDeclaration links until the parent's own container is an f0_2, then
         * returns that parent if it is a ko.i_2. It returns null in three cases: descriptor is
         * itself an f0_2, the chain ends before reaching an f0_2, or the parent found at that
         * point is not a ko.i_2.
         */
        @JvmStatic
        fun findEnclosingScope(descriptor: ko.l_2): ko.i_2? {
            val parentScope = descriptor.containingDeclaration
            if (parentScope != null && descriptor !is f0_2) {
                if (parentScope.containingDeclaration !is f0_2) {
                    // Example: for D inside P inside G inside an f0_2, the call on D recurses once
                    // on P, and that call returns G, the declaration directly under the f0_2.
                    return findEnclosingScope(parentScope)
                }
                if (parentScope is ko.i_2) {
                    return parentScope
                }
            }
            return null
        }

        /**
         * Returns data only for a ServiceSuccess and null for every other LoadState, so a success
         * whose data is null cannot be told apart from a non-success here.
         */
        @JvmStatic
        fun extractValue(f: LoadState<*>): Any? {
            return if (f is ServiceSuccess) f.data else null
        }

        // Log an info message
        @JvmStatic
        fun logInfo(tag: String?, message: String?) {
            // The message is force-unwrapped only inside the check, so a null message throws
            // NullPointerException only when INFO is loggable for this tag.
            if (isLoggable(Log.INFO, tag)) {
                Log.i(tag, message!!)
            }
        }

        /**
         * Same result as extractValue, reached through a safe cast, so callers may use either.
         */
        @JvmStatic
        fun getValueOrNull(f: LoadState<*>): Any? {
            return (f as? ServiceSuccess)?.data
        }

        /**
         * Returns a 5-bit field, always in 0..31. Example: value 100 (binary 1100100) with shift 2
         * gives 25, and with shift 1 gives 50 masked to 18. Because shr is an arithmetic shift, a
         * negative value brings in sign bits, so -1 gives 31 for any shift.
         */
        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            return (value shr shift) and 0x1F
        }

        /**
         * Forwards the intent unchanged, null included, to the Firebase messaging analytics call;
         * no filtering or threading happens here.
         */
        @JvmStatic
        fun exportDeliveryMetrics(intent: Intent?) {
            MessagingAnalytics.logNotificationReceived(intent)
        }

        /**
         * A null bundle is replaced by a new empty Bundle, so the analytics call always receives a
         * non-null parameter set. The event name is passed as given, even if null.
         */
        @JvmStatic
        fun logEventToAnalytics(bundle0: Bundle?, event: String?) {
            MessagingAnalyticsCalls.logToScion(event, bundle0 ?: Bundle())
        }

        /**
         * True only when all three hold: filter is non-null, its c equals the segment's a, and the
         * y_2.b test of segment.b against 3 agrees with whether the operator is ARRAY_CONTAINS or
         * ARRAY_CONTAINS_ANY.
         */
        @JvmStatic
        fun matchesFilter(filter: j_2?, segment: nj.d_2): Boolean {
            if (filter != null) {
                val operator = filter.a
                if (filter.c == segment.a) {
                    val isArrayOperator =
                        operator == kj.i_2.ARRAY_CONTAINS || operator == kj.i_2.ARRAY_CONTAINS_ANY
                    // Comparing the two Booleans with == means a non-array operator matches only a
                    // segment that fails the check against 3, and an array operator matches only a
                    // segment that passes it.
                    if (y_2.b(segment.b, 3) == isArrayOperator) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * The field must equal the segment's field, and the direction must pair with the segment
         * kind: both pass the y_2.b check for 1, or both pass it for 2. && binds tighter than ||,
         * so the two pairings are alternatives and no pairing can mix 1 with 2.
         */
        @JvmStatic
        fun matchesOrderBy(orderBy: q_2, segment: nj.d_2): Boolean {
            val field: nj.e_2 = orderBy.b
            val direction = orderBy.a
            val segmentField: nj.j_2 = segment.a
            val segmentKind = segment.b
            return field.equals(segmentField) &&
                (y_2.b(segmentKind, 1) && y_2.b(direction, 1) || y_2.b(segmentKind, 2) && y_2.b(direction, 2))
        }

        /**
         * Renames file onto outputOptions.file and returns a Uri for it. A failed rename surfaces
         * as the x0_2 thrown by moveFileOverwriting. An IOException is rewrapped with
         * ImageCapture.ERROR_FILE_IO and its cause is dropped.
         */
        @JvmStatic
        @Throws(x0_2::class)
        fun finalizeFileToUri(file: File, outputOptions: z_2): Uri {
            try {
                // outputOptions.file is cast to a non-null File, so options whose file is null or
                // of another type throw here, before any rename.
                return moveFileOverwriting(file, outputOptions.file as File)
            } catch (e: IOException) {
                throw x0_2(ImageCapture.ERROR_FILE_IO, "Failed to write to OutputStream.", null)
            } finally {
                // Runs on every path. After a failed move it removes the leftover source; after a
                // successful rename the source path no longer exists, so the delete finds nothing.
                file.delete()
            }
        }

        /**
         * Parses the given headers through hr.h_2.parse and returns its result unchanged.
         */
        @JvmStatic
        fun parseCacheControl(headers: x_2): hr.h_2 {
            return hr.h_2.parse(headers)
        }

        /** Reads the entries of a foreign_key_list result, sorted.  */
        @JvmStatic
        fun readForeignKeyList(statement: ib.c_2): List<eb.i_2> {
            val columnIndex = a.a_2.w(statement, "id")
            val sequenceColumnIndex = a.a_2.w(statement, "seq")
            val referenceColumnIndex = a.a_2.w(statement, "from")
            val parentColumnIndex = a.a_2.w(statement, "to")
            val columns = buildList {
                // Reads until step() returns false; ids and sequence numbers are read as Long and
                // narrowed to Int. The statement is neither reset nor closed here, so the caller
                // keeps ownership of it.
                while (statement.step()) {
                    add(
                        eb.i_2(
                            statement.getLong(columnIndex).toInt(),
                            statement.getLong(sequenceColumnIndex).toInt(),
                            statement.getText(referenceColumnIndex),
                            statement.getText(parentColumnIndex)
                        )
                    )
                }
            }
            // Ordering comes from eb.i_2's own compareTo; with no rows the result is an empty
            // list.
            return columns.sorted()
        }

        /** Reads the information about the given table's indices.  */
        @JvmStatic
        fun readIndexInfo(
            database: ib.a_2,
            table: String,
            unique: Boolean
        ): eb.l_2? {
            val statement = database.prepare("PRAGMA index_xinfo(`$table`)")
            // use closes the statement on every path, including the early null result and any
            // exception thrown from step().
            return statement.use {
                val sequenceNumberColumnIndex = a.a_2.w(statement, "seqno")
                val columnIdColumnIndex = a.a_2.w(statement, "cid")
                val columnNameColumnIndex = a.a_2.w(statement, "name")
                val orderColumnIndex = a.a_2.w(statement, "desc")
                // A -1 from a.a_2.w for any of the four columns makes the whole result null rather
                // than a partial description.
                if (sequenceNumberColumnIndex == -1 || columnIdColumnIndex == -1 || columnNameColumnIndex == -1 || orderColumnIndex == -1) {
                    // required columns are missing
                    null
                } else {
                    val names = LinkedHashMap<Int, String>()
                    val orders = LinkedHashMap<Int, String>()
                    while (statement.step()) {
                        val cid = statement.getLong(columnIdColumnIndex).toInt()
                        // SQLite reports cid -1 for the rowid and -2 for an expression, so these
                        // rows add no name or order.
                        if (cid < 0) {
                            // skip negative column ids
                            continue
                        }
                        val seq = statement.getLong(sequenceNumberColumnIndex).toInt()
                        val name = statement.getText(columnNameColumnIndex)
                        // The desc column holds 1 for a descending column; any positive value maps
                        // to DESC and zero maps to ASC.
                        val order = if (statement.getLong(orderColumnIndex) > 0) "DESC" else "ASC"
                        // Both maps are keyed by seqno, so a repeated seqno keeps the name and
                        // order of the last row read.
                        names[seq] = name
                        orders[seq] = order
                    }
                    // Sorting by seqno rebuilds index order whatever order the rows arrived in.
                    // Example: rows seqno 1 'b' DESC, then seqno 0 'a' ASC, give names [a, b] and
                    // orders [ASC, DESC].
                    val sortedNames = names.entries.sortedWith(compareBy { it.key }).map { it.value }
                    val sortedOrders = orders.entries.sortedWith(compareBy { it.key }).map { it.value }
                    eb.l_2(table, unique, sortedNames, sortedOrders)
                }
            }
        }

        /** Formats argument into hour, minutes, second, milliseconds string.  */
        @JvmStatic
        fun formatDuration(duration: Long): String {
            // The argument is in microseconds and is truncated to milliseconds. Example:
            // 3,723,456,789 µs becomes 3,723,456 ms, which splits into 1 h, 2 min, 3 s and 456 ms,
            // giving 01:02:03.456. Hours are not wrapped, so 100 hours prints with three hour
            // digits.
            var duration = duration
            // Convert microseconds to milliseconds
            duration = TimeUnit.MICROSECONDS.toMillis(duration)

            // Extract time units in milliseconds
            val hours: Long = TimeUnit.MILLISECONDS.toHours(duration)
            // Each unit is subtracted before the next smaller one is taken, so the final remainder
            // is below 1000 and fits %03d.
            duration -= TimeUnit.HOURS.toMillis(hours)
            val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(duration)
            duration -= TimeUnit.MINUTES.toMillis(minutes)
            val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(duration)
            duration -= TimeUnit.SECONDS.toMillis(seconds)

            // Format as "00:00:00.000"
            return String.format(
                Locale.US,
                "%02d:%02d:%02d.%03d", hours, minutes, seconds, duration
            )
        }

        /** Tints the icon with the color for the combined layout and button drawable state.  */
        @JvmStatic
        fun tintEndIconForState(
            layout: TextInputLayout, button: CheckableImageButton, endIconTintList: ColorStateList?
        ) {
            // Runs only for a non-null drawable and a stateful tint list; otherwise the icon is
            // left as it is.
            val endIconDrawable = button.getDrawable()
            if (button.getDrawable() != null && endIconTintList != null && endIconTintList.isStateful()) {
                val inputLayoutState = layout.getDrawableState()
                val buttonState: IntArray = button.getDrawableState()
                // Concatenates the layout's states followed by the button's, so one colour lookup
                // sees both, for example focus from the layout together with the checked state
                // from the button.
                val stateSet = IntArray(inputLayoutState.size + buttonState.size)
                System.arraycopy(inputLayoutState, 0, stateSet, 0, inputLayoutState.size)
                System.arraycopy(buttonState, 0, stateSet, inputLayoutState.size, buttonState.size)
                // Falls back to the list's default colour when no state spec in the list matches
                // the combined set.
                val color = endIconTintList.getColorForState(stateSet, endIconTintList.getDefaultColor())
                // mutate() detaches this drawable from its shared constant state, so tinting it
                // does not change other users of the same resource.
                val wrappedDrawable: Drawable = endIconDrawable.mutate()
                // The tint is a single-colour list, so it does not follow later state changes
                // until this method runs again.
                wrappedDrawable.setTintList(ColorStateList.valueOf(color))
                // Setting the image drawable again installs the mutated instance, in case mutate()
                // returned a different object.
                button.setImageDrawable(wrappedDrawable)
            }
        }

        /**
         * Returns null for the root name. Otherwise it looks up the short name in the package
         * scope of the parent name. When that lookup gives no ko.f_2, it treats the parent name as
         * a class and searches that class's inner classes.
         */
        @JvmStatic
        fun findClassDescriptor(module: ko.a0_2, fqName: jp.c_2): ko.f_2? {
            return if (fqName.isRoot) {
                null
            } else {
                // Example: for a.b.Outer.Inner, package a.b.Outer yields no ko.f_2, so the call
                // recurses with a.b.Outer, finds Outer in package a.b, then asks Outer's
                // inner-classes scope for Inner. Each level of nesting adds one recursion.
                val parent = fqName.parent()
                // From the parent we get the scope of its contributed declarations
                val parentScope: tp.j_2 = module.getPackage(parent).memberScope
                val name: jp.f_2 = fqName.shortName()
                // Get the desired class from the qualified name
                val klass: ko.i_2? = parentScope.getContributedClassifier(name, so.b_2.FROM_BUILTINS)
                // If the klass is a class descriptor return it.
                if (klass is ko.f_2) return (klass) else // Or look for a nested class by that name.
                    return findClassDescriptor(module, fqName.parent())
                        ?.let { parentClass ->
                            parentClass.unsubstitutedInnerClassesScope.getContributedClassifier(fqName.shortName(), so.b_2.FROM_BUILTINS) as? ko.f_2
                        }
            }
        }

        @JvmStatic
        fun setFocusBehavior(button: CheckableImageButton, listener: View.OnLongClickListener?) {
            // Reads whether the button already has click listeners. The long-click listener passed
            // in is only tested for null and is not attached to the button here.
            val hasOnClickListeners = button.hasOnClickListeners()
            val hasOnLongClickListener = listener != null
            // Either kind of listener makes the button focusable, but only click listeners make it
            // clickable and pressable, and only a long-click listener makes it long-clickable.
            val b = hasOnClickListeners || hasOnLongClickListener
            button.isFocusable = b
            button.isClickable = hasOnClickListeners
            button.isPressable = hasOnClickListeners
            button.isLongClickable = hasOnLongClickListener
            // With no listener of either kind the button is also dropped from accessibility; with
            // any listener it is marked important.
            button.setImportantForAccessibility(if (!b) View.IMPORTANT_FOR_ACCESSIBILITY_NO else View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        }

        @JvmStatic
        fun hasAnalyticsFlag(intent: Intent?): Boolean {
            // Passes the intent as is, null included, to
            // MessagingAnalytics.shouldUploadScionMetrics and returns its answer.
            return MessagingAnalytics.shouldUploadScionMetrics(intent)
        }

        /**
         * Removes every character outside ASCII letters, digits, whitespace, underscore,
         * apostrophe, dot and ampersand, then trims both ends. Example: "  Jo-hn! O'Neil & Co. "
         * becomes "John O'Neil & Co.". Inner tabs or newlines survive because the whitespace class
         * keeps them, while accented letters are removed.
         */
        @JvmStatic
        fun sanitizeName(s: String): String {
            // Keep letters, numbers, spaces, and specified special characters
            val pattern = Regex("[^a-zA-Z0-9\\s_'.&]")

            // Replace disallowed characters with an empty string and trim whitespace
            return pattern.replace(s, "").trim()
        }

        /**
         * As in logInfo, the null-message failure can only occur when WARN passes isLoggable.
         */
        @JvmStatic
        fun logWarning(tag: String?, message: String?) {
            if (isLoggable(Log.WARN, tag)) {
                Log.w(tag, message!!)
            }
        }

        /**
         * Here message and throwable go to Log.w without unwrapping, so a null message reaches the
         * platform call as is.
         */
        @JvmStatic
        fun logWarningWithThrowable(tag: String?, message: String?, throwable: Throwable?) {
            if (isLoggable(Log.WARN, tag)) {
                Log.w(tag, message, throwable)
            }
        }

        /**
         * Builds a change mask from the progress check and changed, with 0x1b0 always added. It
         * skips through composer.S() when the mask test passes and composer.B() is true; otherwise
         * it emits one node sized by p1_2.c and draws through a js.c_2 block made from the colour
         * and progress.
         */
        @JvmStatic
        fun ProgressCanvas(progress: Float, changed: Int, color: Long, composer: a3.w_2, modifier: o3.p_2) {
            var color = color
            var modifier = modifier
            composer.a0(-1221844716)
            val dirty = (if (composer.c(progress)) 4 else 2) or changed or 0x1b0
            // Worked mask: with changed 0 and a progress check giving 2, dirty is 2 | 0x1b0 = 434,
            // and 434 and 0x93 = 146, so the skip path is open. A check giving 4 makes the result
            // 144, which forces drawing.
            if ((dirty and 0x93) == 146 && composer.B()) {
                composer.S()
            } else {
                color = r_2.b(r_2.e, 0.5f)
                val fillMaxSize: e0_2 = p1_2.c
                val measurePolicy: v0_2 = x1.p_2.d(o3.c_2.e, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap: a2_2 = composer.l()
                val materialized: o3.p_2 = o3.a_2.c(composer, fillMaxSize)
                val constructor: o4.z_2 = g_2.b
                // When composer.S is true, the node is created through composer.k with g_2.b;
                // otherwise composer.m0() is called. The a3.l_2 calls that follow apply the
                // measure policy, local map, key hash, g_2.g and modifier in that order. Every box
                // and column below repeats this sequence.
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, measurePolicy, g_2.e)
                a3.l_2.I(composer, localMap, g_2.d)
                a3.l_2.y(composer, compositeKeyHash, g_2.f)
                a3.l_2.D(composer, g_2.g)
                a3.l_2.I(composer, materialized, g_2.c)
                composer.Y(-1633490746)
                // The draw block is rebuilt only when the progress field of dirty holds 4 or
                // composer.M() returns the a3.q_2.a marker. Otherwise the block returned by
                // composer.M() is reused, so a pass with that field at 2 keeps the earlier block
                // instance.
                val progressChanged = (dirty and 0xe) == 4
                var drawBlock = composer.M()
                if (progressChanged || drawBlock == a3.q_2.a) {
                    drawBlock = js.c_2(color, progress)
                    composer.j0(drawBlock)
                }
                val onDraw = drawBlock as Function1<Any?, Unit>
                composer.p(false)
                r1.n_2.b(fillMaxSize, onDraw, composer, 6)
                composer.p(true)
                modifier = o3.m_2.a
            }
            val restartModifier = modifier
            // When composer.s() returns a scope, its d field receives a js.d_2 built from
            // progress, the modifier, the colour and the original changed value rather than dirty.
            val scope: g2_2? = composer.s()
            if (scope != null) {
                scope.d = js.d_2(progress, restartModifier, color, changed)
            }
        }

        /** The brush-size bar under the name the remove tool's toolbar calls: BrushSizeSeekBar. */
        @JvmStatic
        fun BrushSizeSlider(
            progress: Float, onProgressChange: Function1<Float, Unit>, modifier: o3.p_2, visible: Boolean,
            onDragStart: Function0<Unit>, onDragStop: Function0<Unit>, composer: a3.w_2, changed: Int
        ) = BrushSizeSeekBar(progress, onProgressChange, modifier, visible, onDragStart, onDragStop, composer, changed)

        /**
         * Builds a six-field mask, one field per parameter before composer, then emits an outer
         * box holding an inner box that carries the pointer handler, the track and the thumb.
         * visible only drives the outer box's translation; progress only drives the thumb offset.
         */
        @JvmStatic
        fun BrushSizeSeekBar(
            progress: Float, onProgressChange: Function1<Float, Unit>, modifier: o3.p_2, visible: Boolean,
            onDragStart: Function0<Unit>, onDragStop: Function0<Unit>, composer: a3.w_2, changed: Int
        ) {
            composer.a0(859503060)
            // Each parameter contributes its higher value when its check returns true, for example
            // 4 instead of 2 for progress and 131072 instead of 65536 for onDragStop.
            val dirty = changed or (if (composer.c(progress)) 4 else 2) or (if (composer.h(onProgressChange)) 32 else 16) or
                (if (composer.f(modifier)) 256 else 128) or (if (composer.g(visible)) 2048 else 1024) or
                (if (composer.h(onDragStart)) 16384 else 8192) or (if (composer.h(onDragStop)) 131072 else 65536)
            // Worked mask: with changed 0 and every check false, dirty is 2+16+128+1024+8192+65536
            // = 74898, and 74898 and 0x12493 stays 74898, so skipping is possible. Any single
            // check returning true changes the masked value and forces drawing.
            if ((0x12493 and dirty) == 74898 && composer.B()) {
                composer.S()
            } else {
                // Sizes are plain floats. barLength, thumbSize and barWidth also pass through
                // density.p0 where the code does arithmetic on them, while the modifiers receive
                // the raw values.
                val thumbSize = 18f
                val trackWidth = 4f
                val barLength = 235f
                val barWidth = 44f
                val density = composer.j(g1_2.h) as l5.c_2
                val barLengthPx = density.p0(barLength)
                val thumbSizePx = density.p0(thumbSize)
                // The target passed to o1.e_2.b is 0 while visible and the negated p0 of barWidth
                // while hidden; the o3_2 it returns is what the layer block reads.
                val translation: o3_2<Float> = o1.e_2.b(
                    if (visible) 0f else -density.p0(barWidth), o1.d_2.s(150, 0, null, 6),
                    "BrushSizeSeekBarTranslation", composer, 3120, 20
                )
                // travel is bar length minus thumb size. The offset runs from travel at progress 0
                // down to 0 at progress 100. Example: with converted values 700 and 50, travel is
                // 650, and progress 40 gives 650 − 260 = 390. Progress outside 0..100 is not
                // clamped here, so the offset leaves that range.
                val travel = barLengthPx - thumbSizePx
                val thumbOffset = travel - progress / 100f * travel
                composer.Y(5004770)
                val translationChanged = composer.f(translation)
                var layerBlock = composer.M()
                val empty: a3.i_2 = a3.q_2.a
                // The layer block, a c0_2 over the translation, is rebuilt only when
                // composer.f(translation) is true or composer.M() returns the marker.
                if (translationChanged || layerBlock == empty) {
                    layerBlock = c0_2(translation, 1)
                    composer.j0(layerBlock)
                }
                val layerModifier = layerBlock as Function1<Any?, Unit>
                composer.p(false)
                // The caller's modifier comes first, then the layer block, then p1_2.o with
                // barWidth and p1_2.c with 1f, in that order.
                val outerModifier = p1_2.c(p1_2.o(v3.x_2.n(modifier, layerModifier), barWidth), 1f)
                val center: o3.h_2 = o3.c_2.e
                val measurePolicy: v0_2 = x1.p_2.d(center, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap: a2_2 = composer.l()
                val materialized: o3.p_2 = o3.a_2.c(composer, outerModifier)
                val constructor: o4.z_2 = g_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                val setMeasurePolicy: o4.f_2 = g_2.e
                a3.l_2.I(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap: o4.f_2 = g_2.d
                a3.l_2.I(composer, localMap, setLocalMap)
                val setKeyHash: o4.f_2 = g_2.f
                a3.l_2.y(composer, compositeKeyHash, setKeyHash)
                val applyNode: o4.c_2 = g_2.g
                a3.l_2.D(composer, applyNode)
                val setModifier: o4.f_2 = g_2.c
                a3.l_2.I(composer, materialized, setModifier)
                val companion = o3.m_2.a
                // The inner box uses barWidth and barLength as given, without the p0 conversion
                // used for the offset arithmetic.
                val barModifier = p1_2.e(p1_2.o(companion, barWidth), barLength)
                composer.Y(-1224400529)
                // Kotlin's Boolean or does not short-circuit, so composer.c(barLengthPx) is called
                // on every pass, even when an earlier field already forces a rebuild. The fields
                // tested are onDragStart (16384), onDragStop (131072) and onProgressChange (32);
                // the progress field is not among them.
                val inputChanged = ((dirty and 0xe000) == 16384) or ((dirty and 0x70000) == 131072) or
                    composer.c(barLengthPx) or ((dirty and 0x70) == 32)
                var inputBlock = composer.M()
                if (inputChanged || inputBlock == empty) {
                    // The handler captures both drag callbacks, the converted bar length and
                    // onProgressChange. It is attached through i4.j0_2.a with Unit as its key.
                    inputBlock = js.e_2(onDragStart, onDragStop, barLengthPx, onProgressChange)
                    composer.j0(inputBlock)
                }
                val handler = inputBlock as PointerInputEventHandler
                composer.p(false)
                val inputModifier = i4.j0_2.a(barModifier, Unit, handler)
                val topAlignment: o3.h_2 = o3.c_2.a
                val innerMeasurePolicy: v0_2 = x1.p_2.d(topAlignment, false)
                val innerKeyHash = composer.T.hashCode()
                val innerLocalMap: a2_2 = composer.l()
                val innerMaterialized: o3.p_2 = o3.a_2.c(composer, inputModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, innerMeasurePolicy, setMeasurePolicy)
                a3.l_2.I(composer, innerLocalMap, setLocalMap)
                // r1.z_2.o takes the key hash, its setter and g_2.g in one call, in place of the
                // separate y and D calls used for the outer box.
                r1.z_2.o(innerKeyHash, composer, setKeyHash, composer, applyNode)
                a3.l_2.I(composer, innerMaterialized, setModifier)
                val boxScope = t_2.a
                // The track is built from trackWidth and 1f, placed at the centre alignment,
                // clipped with a 2f rounded shape and filled with trackColor.
                val trackModifier =
                    s3.g_2.b(p1_2.c(p1_2.o(boxScope.a(companion, center), trackWidth), 1f), f2.g_2.b(2f))
                val white = r_2.e
                val trackColor = r_2.b(white, 0.5f)
                val rectangle: i0 = v3.x_2.b
                x1.p_2.a(r1.n_2.h(trackModifier, trackColor, rectangle), composer, 0)
                val thumbAlignModifier = boxScope.a(companion, topAlignment)
                composer.Y(-1746271574)
                // The offset block is rebuilt only when composer.c returns true for thumbOffset or
                // the marker is returned. It carries barWidth, thumbSize and thumbOffset into
                // x1.d_2.q.
                val offsetChanged = composer.c(thumbOffset)
                var offsetBlock = composer.M()
                if (offsetChanged || offsetBlock == empty) {
                    offsetBlock = js.a_2(barWidth, thumbSize, thumbOffset)
                    composer.j0(offsetBlock)
                }
                val thumbOffsetBlock = offsetBlock as Function1<Any?, Any?>
                composer.p(false)
                // The thumb takes thumbSize through p1_2.j, is clipped with f2.g_2.a and filled
                // white, starting from the top alignment and shifted by the offset block.
                x1.p_2.a(
                    r1.n_2.h(
                        s3.g_2.b(p1_2.j(x1.d_2.q(thumbAlignModifier, thumbOffsetBlock), thumbSize), f2.g_2.a),
                        white, rectangle
                    ), composer, 0
                )
                // There is one p(true) for each of the two c0() calls made in this branch, the
                // inner one first.
                composer.p(true)
                composer.p(true)
            }
            val scope: g2_2? = composer.s()
            if (scope != null) {
                // js.b_2 receives the original parameters and changed rather than dirty.
                scope.d = js.b_2(progress, onProgressChange, modifier, visible, onDragStart, onDragStop, changed)
            }
        }

        @JvmStatic
        fun PresetPreviewCard(
            changed: Int, size: Long, composer: a3.w_2, onClick: Function0<Unit>, modifier: o3.p_2,
            preset: y30.h_2
        ) {
            // Emits a clickable box sized from size and clipped to a 16f rounded shape. The box
            // holds the preset's image (preset.e, with preset.c as its description) and a gradient
            // label over it showing the share_try_preview string.
            composer.a0(-1000473270)
            val restartModifier: o3.p_2
            // Worked mask: the 0xc00 term is always added, so with changed 0 and both checks false
            // the sum is 2+128+3072 = 3202, and 3202 and 0x493 is 1154, not 1170. The 16 bit must
            // come from changed for the skip path to be taken.
            if (((changed or (if (composer.f(preset)) 4 else 2) or (if (composer.h(onClick)) 256 else 128) or 0xc00) and 0x493) == 1170 &&
                composer.B()
            ) {
                composer.S()
                restartModifier = modifier
            } else {
                val cardModifier = s3.g_2.b(p1_2.k(size), f2.g_2.b(16f))
                // onClick is wrapped in g10.y_2 with 26 and attached with r1_2.a through o3.a_2.a,
                // after the size and clip modifiers.
                val clickHandler = g10.y_2(26, onClick)
                val clickableModifier = o3.a_2.a(cardModifier, r1_2.a, clickHandler)
                val measurePolicy: v0_2 = x1.p_2.d(o3.c_2.a, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap: a2_2 = composer.l()
                val materialized: o3.p_2 = o3.a_2.c(composer, clickableModifier)
                val constructor: o4.z_2 = g_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, measurePolicy, g_2.e)
                a3.l_2.I(composer, localMap, g_2.d)
                a3.l_2.y(composer, compositeKeyHash, g_2.f)
                a3.l_2.D(composer, g_2.g)
                a3.l_2.I(composer, materialized, g_2.c)
                val imageSource = preset.e
                val imageDescription = preset.c
                val boxScope = t_2.a
                val companion = o3.m_2.a
                id.a_2.a(
                    imageSource, imageDescription, r1.n_2.h(boxScope.b(companion), xa0.a_2.o, v3.x_2.b), m4.j_2.a,
                    0f, null, null, composer, 24576, 2024
                )
                val label = qo.b_2.u(R.string.share_try_preview, composer)
                val labelWidth = p1_2.d(companion, 1f)
                // Two colours are built as 0.6f variants of r_2.b and xa0.a_2.c and passed as a
                // list into b0_2, whose result becomes the label's background through r1.n_2.g.
                val gradientColors = arrayOfNulls<Color>(2)
                val startColor = r_2.b(r_2.b, 0.6f)
                // Color(...toULong()) rewraps the packed Long value as a Color without changing
                // its bits.
                gradientColors[0] = Color(startColor.toULong())
                val endColor = r_2.b(xa0.a_2.c, 0.6f)
                gradientColors[1] = Color(endColor.toULong())
                val colors = listOf(*gradientColors)
                val labelModifier = x1.d_2.x(
                    boxScope.a(r1.n_2.g(labelWidth, b0_2(colors, null, 0L, 9187343241974906880L)), o3.c_2.h),
                    0f, 5f, 1
                )
                val white = r_2.e
                val bold = d5.t_2.l
                qy.y_2.k(
                    label, labelModifier, white, qr.d_2.k0(15), bold, 0L, null, k5.k(3), 0L, 0, false, 0, 0,
                    null, null, composer, 200064, 0, 130512
                )
                composer.p(true)
                restartModifier = companion
            }
            val scope: g2_2? = composer.s()
            if (scope != null) {
                // m00.f_2 receives preset, size, onClick, the modifier and changed, with 1 as its
                // last argument.
                scope.d = m00.f_2(preset, size, onClick, restartModifier, changed, 1)
            }
        }

        /**
         * Emits a full-size background box containing two columns. The first holds the heart image
         * between two x1.x_2.b elements (1f above, 2f below). The second, aligned with o3.c_2.h,
         * holds the title, the message and a continue button that calls onContinueClick.
         */
        @JvmStatic
        fun RateUsPage(onContinueClick: Function0<Unit>, composer: a3.w_2, changed: Int) {
            composer.a0(1498958514)
            val dirty = changed or (if (composer.h(onContinueClick)) 4 else 2)
            // dirty and 3 depends on the check's 2 bit and on bits 0 and 1 of changed. With
            // changed 0, a check giving 2 yields 2 and opens the skip path, while a check giving 4
            // yields 0 and forces drawing.
            if ((dirty and 3) == 2 && composer.B()) {
                composer.S()
            } else {
                val fillMaxSize: e0_2 = p1_2.c
                val background = r1.n_2.h(fillMaxSize, r_2.b, v3.x_2.b)
                val sdkInt = Build.VERSION.SDK_INT
                val companion = o3.m_2.a
                // On API 35 and above the background is followed by an extra x1.d_2.D modifier
                // built with r1_2.a and wa0.d_2(11); below 35 only the plain background applies.
                val rootModifier = background.then(if (sdkInt >= 35) x1.d_2.D(companion, r1_2.a, wa0.d_2(11)) else companion)
                val measurePolicy: v0_2 = x1.p_2.d(o3.c_2.a, false)
                val compositeKeyHash = composer.T.hashCode()
                val localMap: a2_2 = composer.l()
                val materialized: o3.p_2 = o3.a_2.c(composer, rootModifier)
                val constructor: o4.z_2 = g_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                val setMeasurePolicy: o4.f_2 = g_2.e
                a3.l_2.I(composer, measurePolicy, setMeasurePolicy)
                val setLocalMap: o4.f_2 = g_2.d
                a3.l_2.I(composer, localMap, setLocalMap)
                val setKeyHash: o4.f_2 = g_2.f
                a3.l_2.y(composer, compositeKeyHash, setKeyHash)
                val applyNode: o4.c_2 = g_2.g
                a3.l_2.D(composer, applyNode)
                val setModifier: o4.f_2 = g_2.c
                a3.l_2.I(composer, materialized, setModifier)
                val centerHorizontally: o3.f_2 = o3.c_2.n
                val top: x1.e_2 = x1.j_2.b
                val imageColumnPolicy: x1.w_2 = v_2.a(top, centerHorizontally, composer, 48)
                val imageColumnKeyHash = composer.T.hashCode()
                val imageColumnLocalMap: a2_2 = composer.l()
                val imageColumnModifier: o3.p_2 = o3.a_2.c(composer, fillMaxSize)
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, imageColumnPolicy, setMeasurePolicy)
                a3.l_2.I(composer, imageColumnLocalMap, setLocalMap)
                r1.z_2.o(imageColumnKeyHash, composer, setKeyHash, composer, applyNode)
                a3.l_2.I(composer, imageColumnModifier, setModifier)
                x1.d_2.e(composer, x1.x_2.b(companion, 1f))
                val heartModifier = p1_2.d(companion, 0.86f)
                qy.m_2.h(
                    qj.b0_2.p(R.drawable.rate_us_heart, 0, composer), null, heartModifier, null, m4.j_2.d, 0f,
                    null, composer, 25016, 104
                )
                x1.d_2.e(composer, x1.x_2.b(companion, 2f))
                composer.p(true)
                // The text column gets 24f through x1.d_2.x, then 60f and 48f through x1.d_2.z,
                // before being aligned with o3.c_2.h.
                val bottomPadding = x1.d_2.z(x1.d_2.x(companion, 24f, 0f, 2), 0f, 60f, 0f, 48f, 5)
                val bottomCenter: o3.h_2 = o3.c_2.h
                val bottomModifier = t_2.a.a(bottomPadding, bottomCenter)
                val textColumnPolicy: x1.w_2 = v_2.a(top, o3.c_2.m, composer, 0)
                val textColumnKeyHash = composer.T.hashCode()
                val textColumnLocalMap: a2_2 = composer.l()
                val textColumnModifier: o3.p_2 = o3.a_2.c(composer, bottomModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, textColumnPolicy, setMeasurePolicy)
                a3.l_2.I(composer, textColumnLocalMap, setLocalMap)
                r1.z_2.o(textColumnKeyHash, composer, setKeyHash, composer, applyNode)
                a3.l_2.I(composer, textColumnModifier, setModifier)
                val title = qo.b_2.u(R.string.walkthrough_rate_us_title, composer)
                val white = r_2.e
                qy.y_2.k(
                    title, null, white, qr.d_2.k0(32), d5.t_2.l, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 131026
                )
                val messageModifier = x1.d_2.z(companion, 0f, 14f, 0f, 0f, 13)
                qy.y_2.k(
                    qo.b_2.u(R.string.walkthrough_rate_us_message, composer), messageModifier, white,
                    qr.d_2.k0(17), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056
                )
                val buttonModifier = x1.d_2.z(companion, 0f, 36f, 0f, 0f, 13)
                // The last packed argument shifts dirty up: dirty shl 27 masked with 0x70000000
                // moves bits 1 to 3 of dirty to bits 28 to 30, so a dirty of 4 contributes
                // 0x20000000, which is then combined with 6.
                qz.c_2.b(
                    qo.b_2.u(R.string.continue_label, composer), buttonModifier, null, false, null, qr.d_2.k0(18),
                    null, null, null, false, true, false, null, 0L, 0L, null, false, 0L, onContinueClick,
                    composer, 196656, ((dirty shl 27) and 0x70000000) or 6, 523228
                )
                composer.p(true)
                composer.p(true)
            }
            val scope: g2_2? = composer.s()
            if (scope != null) {
                // b30.b_2 receives onContinueClick, the original changed value and 3.
                scope.d = b30.b_2(onContinueClick, changed, 3)
            }
        }

        /**
         * Emits a rounded card column. It holds a header row with five star icons and the author,
         * then an s2.a0_2.c element, the title and the body text, all read from review.
         */
        @JvmStatic
        fun ReviewCard(review: o_2, modifier: o3.p_2, composer: a3.w_2, changed: Int) {
            composer.a0(960499792)
            val restartModifier: o3.p_2
            // The review check runs only when bits 1 and 2 of changed are clear; either way 0x30
            // is then added. Worked: changed 0 and a check giving 2 make dirty 50, and 50 and 0x13
            // = 18, which opens the skip path; a check giving 4 yields 16.
            val dirty = (if ((changed and 6) == 0) changed or (if (composer.h(review)) 4 else 2) else changed) or 0x30
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.S()
                restartModifier = modifier
            } else {
                val companion = o3.m_2.a
                val fullWidth = p1_2.d(companion, 1f)
                val cardColor = xa0.a_2.o
                val cornerRadius = 15f
                val cardBackground = r1.n_2.h(fullWidth, cardColor, f2.g_2.b(cornerRadius))
                val contentPadding = 16f
                val cardModifier = x1.d_2.v(cardBackground, contentPadding)
                val columnPolicy: x1.w_2 = v_2.a(x1.j_2.b, o3.c_2.m, composer, 0)
                val compositeKeyHash = composer.T.hashCode()
                val localMap: a2_2 = composer.l()
                val materialized: o3.p_2 = o3.a_2.c(composer, cardModifier)
                val constructor: o4.z_2 = g_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                val setMeasurePolicy: o4.f_2 = g_2.e
                a3.l_2.I(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap: o4.f_2 = g_2.d
                a3.l_2.I(composer, localMap, setLocalMap)
                val setKeyHash: o4.f_2 = g_2.f
                a3.l_2.y(composer, compositeKeyHash, setKeyHash)
                val applyNode: o4.c_2 = g_2.g
                a3.l_2.D(composer, applyNode)
                val setModifier: o4.f_2 = g_2.c
                a3.l_2.I(composer, materialized, setModifier)
                val headerModifier = p1_2.d(companion, 1f)
                val headerRowPolicy: m1_2 = l1_2.a(x1.j_2.f, o3.c_2.k, composer, 54)
                val headerKeyHash = composer.T.hashCode()
                val headerLocalMap: a2_2 = composer.l()
                val headerMaterialized: o3.p_2 = o3.a_2.c(composer, headerModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, headerRowPolicy, setMeasurePolicy)
                a3.l_2.I(composer, headerLocalMap, setLocalMap)
                r1.z_2.o(headerKeyHash, composer, setKeyHash, composer, applyNode)
                a3.l_2.I(composer, headerMaterialized, setModifier)
                val starRowPolicy: m1_2 = l1_2.a(x1.j_2.g(4f), o3.c_2.j, composer, 6)
                val starRowKeyHash = composer.T.hashCode()
                val starRowLocalMap: a2_2 = composer.l()
                val starRowMaterialized: o3.p_2 = o3.a_2.c(composer, companion)
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, starRowPolicy, setMeasurePolicy)
                a3.l_2.I(composer, starRowLocalMap, setLocalMap)
                r1.z_2.o(starRowKeyHash, composer, setKeyHash, composer, applyNode)
                a3.l_2.I(composer, starRowMaterialized, setModifier)
                composer.Y(1029191000)
                // The loop draws exactly five identical icons, whatever the review contains.
                for (star in 0 until 5) {
                    val starPainter: a4.d_2 = qj.b0_2.p(R.drawable.star, 0, composer)
                    val starColor = xa0.a_2.G
                    // contentPadding (16f) and cornerRadius (15f) are reused as the two size
                    // arguments of p1_2.l for each star.
                    qy.b_2.e(starPainter, "Star", p1_2.l(companion, contentPadding, cornerRadius), starColor, composer, 440, 0)
                }
                composer.p(false)
                composer.p(true)
                // author, title and text each go through qo.b_2.u, the same call used with
                // R.string ids elsewhere in this code.
                val author = qo.b_2.u(review.author, composer)
                val white = r_2.e
                qy.y_2.k(
                    author, null, white, qr.d_2.k0(14), d5.t_2.j, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 131026
                )
                composer.p(true)
                val spacing = 8f
                // The s2.a0_2.c element sits between header and title, spaced by 8f through
                // x1.d_2.z and coloured xa0.a_2.r.
                s2.a0_2.c(
                    p1_2.e(p1_2.d(x1.d_2.z(companion, 0f, spacing, 0f, 0f, 13), 1f), 1f), xa0.a_2.r, 0f, 0f,
                    composer, 6, 12
                )
                val titleModifier = x1.d_2.z(companion, 0f, 6f, 0f, 0f, 13)
                qy.y_2.k(
                    qo.b_2.u(review.title, composer), titleModifier, white, qr.d_2.k0(16), d5.t_2.l, 0L, null, null,
                    qr.d_2.k0(20), 0, false, 0, 0, null, null, composer, 200112, 6, 130000
                )
                val bodyModifier = x1.d_2.z(companion, 0f, spacing, 0f, 0f, 13)
                qy.y_2.k(
                    qo.b_2.u(review.text, composer), bodyModifier, white, qr.d_2.k0(14), null, qr.d_2.j0(0.5), null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 12586416, 0, 130928
                )
                composer.p(true)
                restartModifier = companion
            }
            val scope: g2_2? = composer.s()
            if (scope != null) {
                // a2.m_2 receives review, the modifier, changed and 11.
                scope.d = a2.m_2(review, restartModifier, changed, 11)
            }
        }

        /**
         * Emits a padded column. It holds the reviews.a list drawn by qc.k.a with 8f spacing, then
         * a footer column with the title and a continue button that calls onContinueClick.
         */
        @JvmStatic
        fun ReviewsPage(
            reviews: zu.d_2, visible: Boolean, onContinueClick: Function0<Unit>, composer: a3.w_2, changed: Int
        ) {
            composer.a0(607997578)
            // Each parameter's check runs only when its field in changed is clear: bits 1 and 2
            // for reviews, bits 7 and 8 for onContinueClick. Otherwise the value changed holds for
            // that field is kept.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.f(reviews)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onContinueClick)) 256 else 128)
            }
            // Worked mask: 0x83 covers bits 0, 1 and 7. With changed 0, the skip path opens only
            // when the reviews check gives 2 and the callback check gives 128; a callback check of
            // 256 leaves 2 and forces drawing.
            if ((dirty and 0x83) == 130 && composer.B()) {
                composer.S()
            } else {
                val background = r1.n_2.h(p1_2.c, r_2.b, v3.x_2.b)
                val horizontalPadding = 24f
                val pageModifier = x1.d_2.x(background, horizontalPadding, 0f, 2)
                val top: x1.e_2 = x1.j_2.b
                val start: o3.f_2 = o3.c_2.m
                val columnPolicy: x1.w_2 = v_2.a(top, start, composer, 0)
                val compositeKeyHash = composer.T.hashCode()
                val localMap: a2_2 = composer.l()
                val materialized: o3.p_2 = o3.a_2.c(composer, pageModifier)
                val constructor: o4.z_2 = g_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                val setMeasurePolicy: o4.f_2 = g_2.e
                a3.l_2.I(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap: o4.f_2 = g_2.d
                a3.l_2.I(composer, localMap, setLocalMap)
                val setKeyHash: o4.f_2 = g_2.f
                a3.l_2.y(composer, compositeKeyHash, setKeyHash)
                val applyNode: o4.c_2 = g_2.g
                a3.l_2.D(composer, applyNode)
                val setModifier: o4.f_2 = g_2.c
                a3.l_2.I(composer, materialized, setModifier)
                val companion = o3.m_2.a
                val listModifier = x1.x_2.b(p1_2.d(companion, 1f), 1f)
                // reviews.a is cast to a plain List, so a value of any other type throws
                // ClassCastException here.
                val reviewList = reviews.a as List<*>
                val listPadding: h1_2 = x1.d_2.d(0f, horizontalPadding, 0f, 0f, 13)
                val listSpacing: x1.h_2 = x1.j_2.g(8f)
                qc.k.a(reviewList, listModifier, 0L, listPadding, listSpacing, composer, 1794432)
                val footerModifier = x1.d_2.z(companion, 0f, 16f, 0f, 48f, 5)
                val footerPolicy: x1.w_2 = v_2.a(top, start, composer, 0)
                val footerKeyHash = composer.T.hashCode()
                val footerLocalMap: a2_2 = composer.l()
                val footerMaterialized: o3.p_2 = o3.a_2.c(composer, footerModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.m0()
                }
                a3.l_2.I(composer, footerPolicy, setMeasurePolicy)
                a3.l_2.I(composer, footerLocalMap, setLocalMap)
                r1.z_2.o(footerKeyHash, composer, setKeyHash, composer, applyNode)
                a3.l_2.I(composer, footerMaterialized, setModifier)
                val title = qo.b_2.u(R.string.walkthrough_reviews_title, composer)
                val white = r_2.e
                val bold = d5.t_2.l
                qy.y_2.k(
                    title, null, white, qr.d_2.k0(24), bold, 0L, null, k5.k(3), 0L, 0, false, 0, 0, null, null,
                    composer, 200064, 0, 130514
                )
                val buttonModifier = x1.d_2.z(companion, 0f, 36f, 0f, 0f, 13)
                // dirty shl 21 masked with 0x70000000 moves bits 7 to 9, the callback field, to
                // bits 28 to 30. A callback check of 256 contributes 0x20000000, which is combined
                // with 0x6000006.
                qz.c_2.b(
                    qo.b_2.u(R.string.continue_label, composer), buttonModifier, null, false, null, qr.d_2.k0(18),
                    null, null, null, false, true, false, null, 0L, 0L, null, false, 1000L, onContinueClick,
                    composer, 196656, ((dirty shl 21) and 0x70000000) or 0x6000006, 261084
                )
                composer.p(true)
                composer.p(true)
            }
            val scope: g2_2? = composer.s()
            if (scope != null) {
                // h00.a_2 receives reviews, visible, onContinueClick, the original changed value
                // and 2.
                scope.d = h00.a_2(reviews, visible, onContinueClick, changed, 2)
            }
        }

        /**
         * Holds a coroutine scope, three states made from q0_2 factories and a progress holder
         * that starts at 0f. It registers two effects keyed on Unit and one keyed on visibility.
         * While visibleState is true it also shows an overlay with a rounded column holding the
         * o2_2 indicator and the messageRes text.
         */
        @JvmStatic
        fun TransformationLoader(transformationLoaderEventFlow: rq.h_2, messageRes: Int, composer: a3.w_2, changed: Int) {
            composer.a0(-34067571)
            // Worked mask: with changed 0, a flow check giving 2 and a messageRes check giving 16,
            // the sum is 18, and 18 and 0x13 equals 18, so the skip path opens. Either check
            // returning true breaks that.
            if (((changed or (if (composer.h(transformationLoaderEventFlow)) 4 else 2) or (if (composer.d(messageRes)) 32 else 16)) and 0x13) == 18 &&
                composer.B()
            ) {
                composer.S()
            } else {
                // LocalView is read through composer.j, and the view is handed only to the
                // visibility-keyed effect.
                val view = composer.j(LocalView) as View
                var scopeValue = composer.M()
                val empty: a3.i_2 = a3.q_2.a
                // This marker test is used throughout: a value is built and passed to composer.j0
                // only when composer.M() returns a3.q_2.a; otherwise the value returned by
                // composer.M() is used as is.
                if (scopeValue == empty) {
                    scopeValue = a3.l_2.s(EmptyCoroutineContext, composer)
                    composer.j0(scopeValue)
                }
                val coroutineScope = scopeValue as oq.z_2
                composer.Y(1849434622)
                var visibleInit = composer.M()
                if (visibleInit == empty) {
                    visibleInit = q0_2(13)
                    composer.j0(visibleInit)
                }
                val visibleFactory = visibleInit as Function0<Any?>
                composer.p(false)
                // Each state comes from l3.j_2.d with an empty input array and the stored factory.
                // The three results are cast to i1_2, a3.r1_2 and q1_2, and a cast throws if
                // l3.j_2.d returns another type.
                val visibleState = l3.j_2.d(arrayOf<Any?>(), visibleFactory, composer, 48) as i1_2
                composer.Y(1849434622)
                var longInit = composer.M()
                if (longInit == empty) {
                    longInit = q0_2(14)
                    composer.j0(longInit)
                }
                val longFactory = longInit as Function0<Any?>
                composer.p(false)
                val longValueState = l3.j_2.d(arrayOf<Any?>(), longFactory, composer, 48) as a3.r1_2
                composer.Y(1849434622)
                var intInit = composer.M()
                if (intInit == empty) {
                    intInit = q0_2(15)
                    composer.j0(intInit)
                }
                val intFactory = intInit as Function0<Any?>
                composer.p(false)
                val intValueState = l3.j_2.d(arrayOf<Any?>(), intFactory, composer, 48) as q1_2
                composer.Y(1849434622)
                var animatableValue = composer.M()
                if (animatableValue == empty) {
                    // The progress holder starts at 0f and is built only on the marker test, with
                    // no other condition.
                    animatableValue = o1.d_2.a(0f)
                    composer.j0(animatableValue)
                }
                val progressAnimatable = animatableValue as o1.c_2
                composer.p(false)
                composer.Y(-1746271574)
                // progressUpdater, an a10.a_2 over the scope, the progress holder and the
                // visibility state, is rebuilt whenever any of those three checks is true. Both
                // Unit-keyed effect blocks include a check on it.
                val updaterChanged = composer.h(coroutineScope) or composer.h(progressAnimatable) or composer.f(visibleState)
                var updaterValue = composer.M()
                if (updaterChanged || updaterValue == empty) {
                    updaterValue = a10.a_2(coroutineScope, progressAnimatable, visibleState, 3)
                    composer.j0(updaterValue)
                }
                val progressUpdater = updaterValue as Function2<Any?, Any?, Any?>
                composer.p(false)
                composer.Y(-1224400529)
                val firstEffectChanged = composer.f(visibleState) or composer.f(longValueState) or composer.f(intValueState) or
                    composer.h(progressAnimatable) or composer.f(progressUpdater)
                var firstEffectValue = composer.M()
                if (firstEffectChanged || firstEffectValue == empty) {
                    firstEffectValue = cy.k(progressAnimatable, progressUpdater, visibleState, longValueState, intValueState, null)
                    composer.j0(firstEffectValue)
                }
                val firstEffect = firstEffectValue as Function2<Any?, Any?, Any?>
                composer.p(false)
                // The Unit-keyed effects are registered through a3.l_2.g in this order: cy.k
                // first, then the p0 collector over transformationLoaderEventFlow.
                a3.l_2.g(composer, Unit, firstEffect)
                composer.Y(-1224400529)
                val eventEffectChanged = composer.h(transformationLoaderEventFlow) or composer.h(progressAnimatable) or
                    composer.f(longValueState) or composer.f(intValueState) or composer.f(visibleState) or composer.f(progressUpdater)
                var eventEffectValue = composer.M()
                if (eventEffectChanged || eventEffectValue == empty) {
                    // The collector receives the event flow, the progress holder, the updater and
                    // all three states.
                    val eventCollector = p0(
                        transformationLoaderEventFlow, progressAnimatable, progressUpdater, longValueState,
                        intValueState, visibleState, null, 3
                    )
                    composer.j0(eventCollector)
                    eventEffectValue = eventCollector
                }
                val eventEffect = eventEffectValue as Function2<Any?, Any?, Any?>
                composer.p(false)
                a3.l_2.g(composer, Unit, eventEffect)
                // isVisible is read before the third effect, which is keyed on it; the if below
                // reads the state again instead of using isVisible.
                val isVisible = visibleState.value as Boolean
                composer.Y(-1633490746)
                val viewEffectChanged = composer.h(view) or composer.f(visibleState)
                var viewEffectValue = composer.M()
                if (viewEffectChanged || viewEffectValue == empty) {
                    viewEffectValue = androidx.lifecycle.r_2(view, visibleState, null, 3)
                    composer.j0(viewEffectValue)
                }
                val viewEffect = viewEffectValue as Function2<Any?, Any?, Any?>
                composer.p(false)
                a3.l_2.g(composer, isVisible, viewEffect)
                if (visibleState.value as Boolean) {
                    composer.Y(1849434622)
                    var backValue = composer.M()
                    if (backValue == empty) {
                        backValue = q0_2(16)
                        composer.j0(backValue)
                    }
                    val onBack = backValue as Function0<Unit>
                    composer.p(false)
                    // t1_2.d runs only on visible passes, with false and the q0_2(16) function
                    // stored by the marker test.
                    t1_2.d(false, onBack, composer, 48, 1)
                    // The overlay starts from p1_2.c passed with 999f through o3.a_2.d, and
                    // r1.n_2.m attaches the q0_2(17) click function to it.
                    val overlayBase = o3.a_2.d(p1_2.c, 999f)
                    composer.Y(1849434622)
                    var clickValue = composer.M()
                    if (clickValue == empty) {
                        clickValue = q0_2(17)
                        composer.j0(clickValue)
                    }
                    val onOverlayClick = clickValue as Function0<Unit>
                    composer.p(false)
                    val overlayModifier = r1.n_2.m(14, null, onOverlayClick, overlayBase, false)
                    val measurePolicy: v0_2 = x1.p_2.d(o3.c_2.e, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap: a2_2 = composer.l()
                    val materialized: o3.p_2 = o3.a_2.c(composer, overlayModifier)
                    val constructor: o4.z_2 = g_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy: o4.f_2 = g_2.e
                    a3.l_2.I(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap: o4.f_2 = g_2.d
                    a3.l_2.I(composer, localMap, setLocalMap)
                    val setKeyHash: o4.f_2 = g_2.f
                    a3.l_2.y(composer, compositeKeyHash, setKeyHash)
                    val applyNode: o4.c_2 = g_2.g
                    a3.l_2.D(composer, applyNode)
                    val setModifier: o4.f_2 = g_2.c
                    a3.l_2.I(composer, materialized, setModifier)
                    // The column is filled with r_2.b(r_2.b, 0.7f) in a 50f rounded shape, clipped
                    // to the same shape and padded by 32f through x1.d_2.v.
                    val dimColor = r_2.b(r_2.b, 0.7f)
                    val cornerRadius = 50f
                    val cardShape: f2.f_2 = f2.g_2.b(cornerRadius)
                    val companion = o3.m_2.a
                    val cardModifier = x1.d_2.v(s3.g_2.b(r1.n_2.h(companion, dimColor, cardShape), f2.g_2.b(cornerRadius)), 32f)
                    val centerHorizontally: o3.f_2 = o3.c_2.n
                    val columnPolicy: x1.w_2 = v_2.a(x1.j_2.b, centerHorizontally, composer, 48)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocalMap: a2_2 = composer.l()
                    val columnMaterialized: o3.p_2 = o3.a_2.c(composer, cardModifier)
                    composer.c0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, columnPolicy, setMeasurePolicy)
                    a3.l_2.I(composer, columnLocalMap, setLocalMap)
                    r1.z_2.o(columnKeyHash, composer, setKeyHash, composer, applyNode)
                    a3.l_2.I(composer, columnMaterialized, setModifier)
                    // The indicator reads progressAnimatable.value on each pass, as a Number
                    // converted to Float.
                    val progress = (progressAnimatable.value as Number).toFloat()
                    val indicatorModifier = p1_2.j(companion, cornerRadius)
                    val white = r_2.e
                    // The indicator gets the progress, a size from cornerRadius through p1_2.j,
                    // xa0.a_2.b, 6f and white.
                    o2_2.a(progress, indicatorModifier, xa0.a_2.b, 6f, white, 0, composer, 27696, 32)
                    x1.d_2.e(composer, x1.d_2.z(companion, 0f, 16f, 0f, 0f, 13))
                    n4_2.b(
                        qo.b_2.u(messageRes, composer), companion, white, qr.d_2.k0(20), d5.t_2.k, 0L, k5.k(3), 0L, 0,
                        false, 0, 0, null, composer, 200112, 0, 130512
                    )
                    composer.p(true)
                    composer.p(true)
                }
            }
            val scope: g2_2? = composer.s()
            if (scope != null) {
                // a2.l_2 receives the flow, messageRes and the original changed value.
                scope.d = a2.l_2(transformationLoaderEventFlow, messageRes, changed)
            }
        }

        /**
         * Returns a new array two slots longer with key and value inserted at keyIndex; the input
         * is not modified. keyIndex must lie within 0..size, or copyInto throws. Example: [k0, v0,
         * k1, v1] with keyIndex 2 gives [k0, v0, key, value, k1, v1].
         */
        @JvmStatic
        fun insertEntryAtIndex(keyValues: Array<Any?>, keyIndex: Int, key: Any?, value: Any?): Array<Any?> {
            val newKeyValues = arrayOfNulls<Any?>(keyValues.size + 2)
            keyValues.copyInto(newKeyValues, 0, 0, keyIndex)
            keyValues.copyInto(newKeyValues, keyIndex + 2, keyIndex, keyValues.size)
            newKeyValues[keyIndex] = key
            newKeyValues[keyIndex + 1] = value
            return newKeyValues
        }

        /**
         * Returns a new array two slots shorter, without the pair at keyIndex and keyIndex + 1.
         * Example: [k0, v0, k1, v1] with keyIndex 0 gives [k1, v1]. An array of fewer than two
         * elements makes the new size negative and throws NegativeArraySizeException.
         */
        @JvmStatic
        fun removeEntryAtIndex(keyIndex: Int, keyValues: Array<Any?>): Array<Any?> {
            val newKeyValues = arrayOfNulls<Any?>(keyValues.size - 2)
            keyValues.copyInto(newKeyValues, 0, 0, keyIndex)
            keyValues.copyInto(newKeyValues, keyIndex, keyIndex + 2, keyValues.size)
            return newKeyValues
        }

        /**
         * Same copy-around pattern for one element: [a, b, c] with nodeIndex 1 gives [a, c]. An
         * empty buffer throws because the new size would be -1.
         */
        @JvmStatic
        fun removeNodeAtIndex(nodeIndex: Int, buffer: Array<Any?>): Array<Any?> {
            val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
            buffer.copyInto(newBuffer, 0, 0, nodeIndex)
            buffer.copyInto(newBuffer, nodeIndex, nodeIndex + 1, buffer.size)
            return newBuffer
        }

        /**
         * Unlike tintEndIconForState, this runs whenever a drawable exists. A stateful list is
         * collapsed to the colour for the combined state, any other list (null included) is
         * applied as is, and a non-null tint mode is set as well.
         */
        @JvmStatic
        fun applyIconTint(
            layout: TextInputLayout, button: CheckableImageButton, tintList: ColorStateList?, tintMode: PorterDuff.Mode?
        ) {
            var drawable: Drawable? = button.getDrawable()
            if (drawable != null) {
                drawable = drawable.mutate()
                if (tintList != null && tintList.isStateful()) {
                    val inputLayoutState = layout.getDrawableState()
                    val buttonState: IntArray = button.getDrawableState()
                    val length = inputLayoutState.size
                    // copyOf pads the layout's states with zeros up to the combined length, then
                    // the button's states are copied over that tail, giving the same
                    // layout-then-button order as tintEndIconForState.
                    val stateSet = inputLayoutState.copyOf(inputLayoutState.size + buttonState.size)
                    System.arraycopy(buttonState, 0, stateSet, length, buttonState.size)
                    drawable.setTintList(ColorStateList.valueOf(tintList.getColorForState(stateSet, tintList.getDefaultColor())))
                } else {
                    // A null tintList here clears any tint on the drawable.
                    drawable.setTintList(tintList)
                }
                if (tintMode != null) {
                    drawable.setTintMode(tintMode)
                }
            }
            // The drawable is set again only when mutate() produced a different instance. With no
            // drawable both sides are null and nothing is set.
            if (button.getDrawable() !== drawable) {
                button.setImageDrawable(drawable)
            }
        }

        /**
         * Returns the literal "null" for a null buffer; otherwise it returns the remaining bytes
         * as upper-case hex pairs separated by single spaces. An empty remainder gives an empty
         * string.
         */
        @JvmStatic
        fun bufferToHex(buffer: ByteBuffer?): String {
            if (buffer == null) {
                return "null"
            }
            // The starting position is saved and restored in finally, so the caller's read
            // position is unchanged even if formatting throws; the limit and the contents are
            // never altered.
            val position = buffer.position()
            try {
                val remaining = buffer.remaining()
                val bytes = ByteArray(remaining)
                buffer.get(bytes)
                val builder = StringBuilder()
                for (i in 0 until remaining) {
                    // Formatting a Byte with %02X prints it unsigned, so -1 becomes FF; bytes 0x0A
                    // and 0xFF give "0A FF" once the trailing space is trimmed.
                    builder.append(String.format("%02X ", bytes[i]))
                }
                return builder.toString().trim()
            } finally {
                (buffer as Buffer).position(position)
            }
        }

        /**
         * Maps indices 0, 1, 2, 3, 5 and 6 to specific scale types. Index 4, negatives and
         * anything above 6 all give CENTER, and MATRIX is never returned.
         */
        @JvmStatic
        fun scaleTypeFromIndex(index: Int): ImageView.ScaleType {
            return when (index) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        /**
         * Deletes an existing target first, ignoring the result of the delete, then renames.
         * renameTo returns false in cases such as a move across file systems or a target that
         * could not be removed, and that becomes an x0_2 carrying the target path.
         */
        @JvmStatic
        @Throws(x0_2::class)
        fun moveFileOverwriting(source: File, target: File): Uri {
            if (target.exists()) {
                target.delete()
            }
            if (!source.renameTo(target)) {
                throw x0_2(ImageCapture.ERROR_FILE_IO, "Failed to overwrite the file: " + target.absolutePath, null)
            }
            // The returned Uri uses the file scheme for the target path.
            return Uri.fromFile(target)
        }

        /**
         * Returns whatever po.c_2.Factory.create gives for the class, null included; nothing is
         * cached here.
         */
        @JvmStatic
        fun readKotlinClass(klass: Class<*>): po.c_2? {
            return po.c_2.Factory.create(klass)
        }

        /**
         * isLenient is passed as the first flag and true as the second, together with the simple
         * type-system context and the default preparator and refiner singletons.
         */
        @JvmStatic
        fun createTypeCheckerState(mask: Int, isLenient: Boolean): aq.v0_2 {
            return ClassicTypeCheckerStateKt.createClassicTypeCheckerState(
                isLenient, true, SimpleClassicTypeSystemContext.INSTANCE, KotlinTypePreparator.Default.INSTANCE, KotlinTypeRefiner.Default.INSTANCE
            )
        }

        /**
         * When a target file is set, builds a path in the target's own directory, named CameraX
         * plus a random UUID plus the target's extension, so the later renameTo stays within one
         * directory. Without a target, File.createTempFile makes an empty file in the default temp
         * directory with a .tmp suffix.
         */
        @JvmStatic
        @Throws(x0_2::class)
        fun createTempFile(outputOptions: z_2): File {
            try {
                // The first branch only builds a File object: nothing is created on disk there,
                // and it cannot throw IOException.
                val target = outputOptions.file as File?
                if (target != null) {
                    val name = target.name
                    // Everything from the last dot is kept: photo.jpg gives .jpg, a name with no
                    // dot gives no extension, and .hidden keeps the whole name as its extension.
                    val lastIndexOf = name.lastIndexOf('.')
                    return File(
                        target.parent,
                        "CameraX" + UUID.randomUUID().toString() + (if (lastIndexOf >= 0) name.substring(lastIndexOf) else "")
                    )
                }
                return File.createTempFile("CameraX", ".tmp")
            } catch (e: IOException) {
                // The IOException is kept as the cause here, unlike in finalizeFileToUri.
                throw x0_2(ImageCapture.ERROR_FILE_IO, "Failed to create temp file.", e)
            }
        }

        /**
         * Turns pager state into an absolute scroll position: whole pages times page size plus
         * spacing, plus the fractional offset of the current page.
         */
        @JvmStatic
        fun scrollOffset(state: c2.e0_2): Long {
            val pageSizeWithSpacing = state.layoutInfo.pageSize + state.layoutInfo.pageSpacing
            // Widening currentPage to Long before multiplying keeps large page indices from
            // overflowing Int.
            val pageOffset = state.currentPage.toLong() * pageSizeWithSpacing
            // Example: page size 1000 and spacing 20 give 1020 per page, so page 2 starts at 2040,
            // and a fraction of 0.25 adds 255, for 2295. A negative fraction subtracts instead.
            return (state.currentPageOffsetFraction * pageSizeWithSpacing).roundToLong() + pageOffset
        }

        // Log a debug message
        @JvmStatic
        fun logDebug(tag: String?, message: String?) {
            // Debug output passes by default, since logLevel starts at DEBUG; a null message
            // throws only inside this check.
            if (isLoggable(Log.DEBUG, tag)) {
                Log.d(tag, message!!)
            }
        }

        // Log a debug message with a throwable
        @JvmStatic
        fun logDebugWithThrowable(tag: String?, message: String?, throwable: Throwable?) {
            // This variant forwards a null message or throwable to Log.d without unwrapping.
            if (isLoggable(Log.DEBUG, tag)) {
                Log.d(tag, message, throwable)
            }
        }

        /**
         * Returns the delivery-metrics export setting straight from MessagingAnalyticsCalls.
         */
        @JvmStatic
        fun isBigQueryExportEnabled(): Boolean {
            return MessagingAnalyticsCalls.deliveryMetricsExportToBigQueryEnabled()
        }

        /**
         * Divides p by q, rounding away from zero whenever there is a remainder, because rm is
         * fixed at UP: 7/2 gives 4, -7/2 gives -4 and 6/3 gives 2. A q of 0 throws
         * ArithmeticException.
         */
        @JvmStatic
        fun divideRoundingUp(
            p: Int,
            q: Int
        ): Int {
            val rm = RoundingMode.UP
            if (q == 0) {
                throw ArithmeticException("/ by zero")
            }
            // Integer division truncates toward zero, so div is the quotient that the code later
            // moves one step outward. Int.MIN_VALUE / -1 overflows to Int.MIN_VALUE with remainder
            // 0 and is returned as is.
            val div = p / q
            val rem = p - q * div // equal to p % q

            // The sign is 1 or -1 from the sign bit of p xor q. For -7 and 2 it is -1, so the
            // increment moves -3 to -4.
            if (rem == 0) {
                return div
            }

            // Normalize the sign.
            val signum = 1 or ((p xor q) shr (Int.SIZE_BITS - 1))

            // With rm fixed at UP, the when yields true, so every inexact quotient is moved by
            // signum.
            val increment: Boolean =
                when (rm) {
                    RoundingMode.UNNECESSARY, RoundingMode.DOWN -> false
                    RoundingMode.UP -> true
                    RoundingMode.CEILING -> signum > 0
                    RoundingMode.FLOOR -> signum < 0
                    RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                        val absRem = abs(rem)
                        val cmpRemToHalfDivisor = absRem - (abs(q) - absRem)
                        // subtracting two nonnegative ints can't overflow
                        // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                        if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                            false
                        } else {
                            cmpRemToHalfDivisor > 0 // closer to the higher value
                        }
                    }

                    else -> throw AssertionError()
                }
            return if (increment) (div + signum) else div
        }

        @JvmStatic
        fun logError(tag: String?, message: String?) {
            // Error output passes unless logLevel is raised above ERROR; a null message throws
            // only inside this check.
            if (isLoggable(Log.ERROR, tag)) {
                Log.e(tag, message!!)
            }
        }

        @JvmStatic
        fun logErrorWithThrowable(tag: String?, message: String?, throwable: Throwable?) {
            // This variant forwards a null message or throwable to Log.e without unwrapping.
            if (isLoggable(Log.ERROR, tag)) {
                Log.e(tag, message, throwable)
            }
        }

        /** A review's card as a list item (app.review.ReviewItemLambda draws each review with it). */
        @Composable
        @JvmStatic
        fun RatingWithStars(review: o_2, modifier: o3.p_2?) {
            // Passes 0 as changed, so ReviewCard always runs its own review check; a null modifier
            // becomes o3.m_2.a.
            ReviewCard(review, modifier ?: o3.m_2.a, currentComposer, 0)
        }

        /** The brush-size bar under the name the sharpen, smooth and blur panels call (ToggleGroupContent). */
        @JvmStatic
        fun controls(
            progress: Float, onProgressChange: Function1<*, *>, modifier: o3.p_2, visible: Boolean,
            onDragStart: Function0<*>, onDragStop: Function0<*>, composer: a3.w_2, changed: Int
        ) = BrushSizeSeekBar(
            progress, onProgressChange as Function1<Float, Unit>, modifier, visible, onDragStart as Function0<Unit>,
            onDragStop as Function0<Unit>, composer, changed,
        )

        /**
         * The brush over the photo in those panels (ToggleGroupContent, hidden while Move is chosen): a white ring of
         * [radius] dp at the centre of the image box ([modifier], null: the box).
         */
        @JvmStatic
        fun indicator(radius: Float, changed: Int, color: Long, composer: a3.w_2, modifier: o3.p_2?) = app.support.composeIn(composer) {
            // The canvas fills the area given by layout.SizeModifiers.fillMaxSize, applied after
            // the caller's modifier, so the ring is centred in that area.
            androidx.compose.foundation.Canvas((modifier ?: o3.m_2.a).then(layout.SizeModifiers.fillMaxSize)) {
                // drawCircle centres the circle on the canvas by default. The radius and stroke
                // width are converted from dp with the draw scope's density, and the 2 dp stroke
                // is centred on the radius, so the ring spans one dp on either side of it.
                drawCircle(
                    Color.White, androidx.compose.ui.unit.Dp(radius).toPx(),
                    style = androidx.compose.ui.graphics.drawscope.Stroke(androidx.compose.ui.unit.Dp(2f).toPx()),
                )
            }
        }
    }
}
