/*
 * Gathers unrelated static helpers on the companion of an abstract class whose five abstract
 * callbacks are left to subclasses. Seven mutable static fields hold analytics context that
 * getAnalyticsParams copies into a map, so callers must set them before reading. The two dialog
 * functions follow one composer pattern: open a group by key, then either skip or render through
 * SharedHelpers.ConditionalContainer, then attach a restart lambda. produceChannel starts a
 * ChannelProducer, and awaitClose, run inside that producer's context, registers a close handler
 * on it and runs a cleanup function afterwards. emitCuesInRange and emitCue turn subtitle event
 * times into cue entries with a start and a duration, and the remaining helpers cover string
 * formatting, platform capability checks and request forwarding.
 */
package app.common

import app.dispatch.g2_2
import android.app.Activity
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Display
import app.wellevex.DialogContentLambda
import app.wellevex.SelectableActionLambda
import app.dialogs.ConfirmDialogRestartLambda
import app.ui.compose.ComposeBlockLambda
import app.util.b1_2
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

abstract class CommonUtils {
    companion object {
        /**
         * Zero is the starting value for every Int analytics field below.
         */
        const val defaultInt: Int = 0
        @JvmField
        var sectionName: String = ""
        @JvmField
        var sectionPosition: Int = defaultInt
        @JvmField
        var featureType: String = ""
        @JvmField
        var itemName: String = ""
        @JvmField
        var itemPosition: Int = defaultInt
        @JvmField
        var totalItems: Int = defaultInt
        @JvmField
        var origin: String = ""

        @JvmStatic
        fun getAnalyticsParams(): Map<String, Any> {
            return buildMap {
                put("section_name", sectionName)
                put("section_position", sectionPosition)
                put("feature_type", featureType)
                put("item_name", itemName)
                put("item_position", itemPosition)
                put("total_items", totalItems)
                put("origin", origin)
            }
        }

        @JvmStatic
        fun showDismissDialog(
            onNegativeButtonClick: () -> Unit,
            onDismiss: () -> Unit,
            composer: a3.w_2,
            i: Int
        ) {
            // Repeating the same arguments reproduces the same output. For example, if i is 0x10
            // and composer.h returns false, then (2 or 0x10) and 0x13 is 18, so the block is
            // skipped. If h returns true, the result is 0x10 and the dialog is rendered.
            composer.a0(-157050490)
            // Skip recomposition when the click handler is unchanged and skipping is allowed
            if ((((if (composer.h(onNegativeButtonClick)) 4 else 2) or i) and 0x13) == 18 && composer.B()) {
                composer.S()
            } else {
                SharedHelpers.ConditionalContainer(
                    onDismiss,
                    i3.s_2.d(
                        -1610451058,
                        DialogContentLambda(onNegativeButtonClick, onDismiss, 7),
                        composer
                    ),
                    composer,
                    54,
                    0
                )
            }
            // When composer.s() returns a non-null g2_2, its d receives a lambda that holds both
            // callbacks and i, so the same call can be repeated with those arguments.
            val endRestartGroup: g2_2? = composer.s()
            if (endRestartGroup != null) {
                endRestartGroup.d = SelectableActionLambda(
                    onNegativeButtonClick,
                    onDismiss,
                    i,
                    4
                )
            }
        }

        @JvmStatic
        fun showConfirmDialog(
            s: String?,
            onDismiss: () -> Unit,
            onConfirm: () -> Unit,
            composer: a3.w_2,
            i: Int
        ) {
            // For example, with i equal to 0x10, composer.f(s) false and composer.h(onConfirm)
            // false, the value is (2 or 0x10 or 128) and 0x93, which is 146. Rendering is skipped
            // only if composer.B() also returns true.
            composer.a0(1090018351)
            // Skip recomposition when text and confirm handler are unchanged and skipping is allowed
            if (((((if (composer.f(s)) 4 else 2) or i or (if (composer.h(onConfirm)) 256 else 128)) and 0x93) == 146) &&
                composer.B()
            ) {
                composer.S()
            } else {
                SharedHelpers.ConditionalContainer(
                    onDismiss,
                    i3.s_2.d(
                        1246199351,
                        ComposeBlockLambda(s, onDismiss, onConfirm, 8),
                        composer
                    ),
                    composer,
                    54,
                    0
                )
            }
            // As in showDismissDialog, the restart lambda captures s, both callbacks and i, so the
            // call can be repeated with the same arguments.
            val endRestartGroup: g2_2? = composer.s()
            if (endRestartGroup != null) {
                endRestartGroup.d = ConfirmDialogRestartLambda(
                    s,
                    onDismiss,
                    onConfirm,
                    i,
                    1
                )
            }
        }

        @JvmStatic
        suspend fun awaitClose(scope: ChannelProducerScope, function: () -> Unit) {
            // The element stored under oq.w_2.b must be this exact scope, compared by identity. A
            // call from any other coroutine fails before anything is registered.
            if (coroutineContext[oq.w_2.b] !== scope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                    val continuation = oq.k(1, ln.f_2.b(uCont))
                    continuation.s()
                    (scope as ChannelProducer).invokeOnClose(iw.d_2(continuation, 2))
                    continuation.r()
                }
            } finally {
                // Because this call sits in finally, function runs when the wait ends normally and
                // also when it ends with an exception such as cancellation.
                function.invoke()
            }
        }

        @JvmStatic
        fun isHdrSupported(context: Context): Boolean {
            // Returns false if the display service or display 0 is missing, if that display does
            // not report isHdr, or if hdrCapabilities is null. Otherwise it returns true only when
            // the supported types include 1.
            val displayManager = context.getSystemService("display") as DisplayManager?
            val display: Display? = displayManager?.getDisplay(0)
            if (display != null && display.isHdr) {
                val hdrCapabilities = display.hdrCapabilities ?: return false
                for (type in hdrCapabilities.supportedHdrTypes) {
                    if (type == 1) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String?): Any? {
            // On SDK 34 and later, the work is handed to d.h_2.c. On older versions, the untyped
            // getParcelable result is kept only if it is a g.a_2, so a missing key and a value of
            // another type both give null.
            if (Build.VERSION.SDK_INT >= 34) {
                return d.h_2.c(bundle, key)
            }
            val clazz = g.a_2::class.java
            val parcelable = bundle.getParcelable<Parcelable>(key)
            if (clazz.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        @JvmStatic
        @Throws(b1_2::class)
        fun hasBackwardCompatibleCamera(cameraId: String?, cameraManager: v.d_2): Boolean {
            // Under the robolectric build fingerprint, the check returns true without querying the
            // camera manager.
            if ("robolectric" == Build.FINGERPRINT) {
                return true
            }
            val capabilities: IntArray?
            try {
                capabilities = cameraManager.b(cameraId).a(
                    CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES
                ) as IntArray?
            } catch (e: v.a_2) {
                // A v.a_2 raised while reading the characteristics is converted through b0.t_2 and
                // rethrown as the declared b1_2.
                throw b1_2(b0.t_2(e))
            }
            // A null capability array, or one with no entry equal to 0, gives false.
            if (capabilities != null) {
                for (capability in capabilities) {
                    if (capability == 0) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun ko.n0_2.isNullResult(): Boolean {
            // True exactly when the receiver's b() returns null.
            return b() == null
        }

        @JvmStatic
        fun isNullOrEmpty(string: String?): Boolean {
            return string == null || string.length == 0
        }

        @JvmStatic
        fun lenientFormat(template: String?, vararg args: Any?): String {
            // The arguments are replaced in place by their string forms
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            // A null template becomes the text "null". Null arguments also become "null" when they
            // are converted.
            val text = template ?: "null"
            val length = values.size
            var i = 0
            while (i < length) {
                val obj = values[i] ?: "null"
                values[i] = if (obj is String) {
                    obj
                } else {
                    // If an argument's toString throws, the exception is logged at WARNING and the
                    // argument is replaced by a marker built from its class name and identity
                    // hash. One failing argument therefore does not abort the whole format.
                    try {
                        obj.toString()
                    } catch (e: Exception) {
                        val concat =
                            obj.javaClass.name + '@' + Integer.toHexString(System.identityHashCode(obj))
                        val logger =
                            Logger.getLogger("com.google.common.base.Strings")
                        val level = Level.WARNING
                        logger.log(level, "Exception during lenientFormat for $concat", e)
                        "<$concat threw ${e.javaClass.name}>"
                    }
                }
                i++
            }
            // The capacity is a guess of 16 characters per argument plus the template length. The
            // builder grows if that is too small.
            val sb = StringBuilder(values.size * 16 + text.length)
            var templateStart = 0
            var argIndex = 0
            // Placeholders are filled left to right until either the arguments or the "%s"
            // occurrences run out. Any "%s" left over stays literal. For example, "a %s b %s" with
            // the single argument 1 gives "a 1 b %s".
            while (argIndex < values.size) {
                val placeholderStart = text.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                sb.append(
                    text,
                    templateStart,
                    placeholderStart
                )
                sb.append(values[argIndex])
                argIndex++
                templateStart = placeholderStart + 2
            }
            sb.append(text, templateStart, text.length)
            // Arguments without a placeholder are appended in square brackets
            if (argIndex < values.size) {
                sb.append(" [")
                sb.append(values[argIndex])
                for (index in argIndex + 1 until values.size) {
                    sb.append(", ")
                    sb.append(values[index])
                }
                sb.append(']')
            }
            return sb.toString()
        }

        @JvmStatic
        fun requestPermissions(handler: rs.a_2, activity: Activity) {
            // The activity is forwarded to handler.c together with a new nt.c_2 built from a fixed
            // argument.
            handler.c(activity, nt.c_2(23))
        }

        @JvmStatic
        fun interleave(first: String?, second: String): String {
            // first must not be null, because !! throws if it is. It must also be as long as
            // second or exactly one character longer. For example, "ace" and "bd" give "abcde",
            // while "ab" and "abc" are rejected.
            if (first!!.length - second.length !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val stringBuilder = StringBuilder(second.length + first.length)
            var i = 0
            while (i < first.length) {
                stringBuilder.append(first[i])
                if (second.length > i) {
                    stringBuilder.append(second[i])
                }
                i++
            }
            return stringBuilder.toString()
        }

        @JvmStatic
        fun emitCue(subtitle: u9.d_2, i: Int, output: e8.f_2) {
            // The cues active at event i span from that event's time to the next event's time.
            val eventTime = subtitle.getEventTime(i)
            val cues = subtitle.getCues(eventTime)
            if (!cues.isEmpty()) {
                // Non-empty cues at the last event index throw, because there is no next event to
                // end them. Empty cues at any index emit nothing.
                if (i == subtitle.eventTimeCount - 1) {
                    throw IllegalStateException()
                }
                val eventTime2 = subtitle.getEventTime(i + 1) - subtitle.getEventTime(i)
                // A zero or negative gap between two consecutive event times produces no output.
                if (eventTime2 > 0) {
                    output.accept(
                        u9.a_2(
                            cues,
                            eventTime,
                            eventTime2
                        )
                    )
                }
            }
        }

        @JvmStatic
        fun produceChannel(
            scope: oq.z_2,
            capacity: Int,
            block: Function2<*, *, *>,
            mask: Int
        ): ChannelProducer {
            // Bit 2 of the mask means the capacity argument was omitted
            val bufferCapacity = if ((mask and 2) != 0) 0 else capacity
            // A capacity that was omitted resolves to 0. The channel uses the SUSPEND overflow
            // mode.
            val channel = SharedHelpers.createChannel(bufferCapacity, 4, ChannelOverflow.SUSPEND)
            val context = oq.t_2.b(scope, EmptyCoroutineContext)
            val producer = ChannelProducer(context, channel)
            // The producer is started with block before it is returned, so the caller gets a
            // running producer.
            producer.start(oq.a0_2.DEFAULT, producer, block)
            return producer
        }

        @JvmStatic
        fun startRequest(
            handler: rs.a_2,
            host: d.n_2,
            params: ns.a_2,
            primaryExtra: a2.p_2?,
            secondaryExtra: c20.d_2?,
            s: String?,
            mask: Int
        ) {
            // Mask bits 0x10 and 0x20 mark omitted arguments, which default to null
            handler.a(
                host,
                params,
                null,
                null,
                if ((mask and 0x10) != 0) null else primaryExtra,
                if ((mask and 0x20) != 0) null else secondaryExtra,
                s
            )
        }

        @JvmStatic
        fun runSuspendingBlock(
            coroutine: tq.q_2,
            alwaysThrow: Boolean,
            receiver: tq.q_2,
            block: Function2<*, *, *>
        ): Any? {
            var result: Any?
            try {
                // block is invoked with receiver and coroutine directly only when it is an mn.a_2.
                // Otherwise the call goes through ln.f_2.c.
                result = if (block !is mn.a_2) {
                    ln.f_2.c(block, receiver, coroutine)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (block as Function2<Any?, Any?, Any?>).invoke(receiver, coroutine)
                }
            } catch (e: oq.i0) {
                val cause = e.a
                coroutine.P(oq.s_2(false, cause))
                throw cause
            } catch (th: Throwable) {
                result = oq.s_2(false, th)
            }
            val suspended = ln.a_2.COROUTINE_SUSPENDED
            // A COROUTINE_SUSPENDED result is returned unchanged. Any other result goes through
            // coroutine.Q. If Q returns oq.b0_2.e, the function also returns COROUTINE_SUSPENDED.
            if (result !== suspended) {
                val state = coroutine.Q(result)
                if (state !== oq.b0_2.e) {
                    coroutine.k0()
                    // A failed state throws its cause. The exception is when alwaysThrow is false
                    // and the cause is an oq.x1_2 whose a is this same coroutine; then the block's
                    // own result is returned, or thrown if it was itself a failure.
                    if (state is oq.s_2) {
                        if (!alwaysThrow) {
                            val cause = state.a
                            // A timeout of this very coroutine yields the block's own result
                            if (cause is oq.x1_2 && cause.a === coroutine) {
                                if (result is oq.s_2) {
                                    throw result.a
                                }
                                return result
                            }
                        }
                        throw state.a
                    }
                    // A state that did not fail is unwrapped through oq.b0_2.D before it is
                    // returned.
                    return oq.b0_2.D(state)
                }
            }
            return suspended
        }

        @JvmStatic
        fun emitCuesInRange(subtitle: u9.d_2, options: u9.i_2, output: e8.f_2) {
            // j is the start time from the options. eventTimeCount ends up as the index of the
            // first event to emit from j onward, or 0 when no start time is set.
            val j = options.a
            // -9223372036854775807L marks an unset start time
            var eventTimeCount: Int = if (j == -9223372036854775807L) {
                0
            } else {
                var nextEventTimeIndex = subtitle.getNextEventTimeIndex(j)
                if (nextEventTimeIndex == -1) {
                    nextEventTimeIndex = subtitle.eventTimeCount
                }
                // If the event just before the returned index falls exactly on j, the index steps
                // back so that this event's cue is emitted in full.
                if (nextEventTimeIndex > 0 && subtitle.getEventTime(nextEventTimeIndex - 1) == j) {
                    nextEventTimeIndex--
                }
                nextEventTimeIndex
            }
            // When j falls strictly inside an active cue, only the part from j up to the next
            // event is emitted first. For example, with events at 0, 10, 20 and 30, j equal to 15
            // and an index of 2, the output is start 15 with duration 5.
            val startedInCue = if (j != -9223372036854775807L && eventTimeCount < subtitle.eventTimeCount) {
                val cues = subtitle.getCues(j)
                val eventTime = subtitle.getEventTime(eventTimeCount)
                if (!cues.isEmpty() && options.a < eventTime) {
                    output.accept(u9.a_2(cues, options.a, eventTime - options.a))
                    true
                } else {
                    false
                }
            } else {
                false
            }
            for (i in eventTimeCount until subtitle.eventTimeCount) {
                emitCue(subtitle, i, output)
            }
            // When options.b is set, events before the start index are also emitted, after the
            // later ones. If the first emission was a partial cue, its event is excluded from this
            // loop, and its remaining part from the previous event time to j is emitted last. In
            // the example, that is start 10 with duration 5.
            if (options.b) {
                if (startedInCue) {
                    eventTimeCount--
                }
                var i = 0
                while (i < eventTimeCount) {
                    emitCue(subtitle, i, output)
                    i++
                }
                if (startedInCue) {
                    output.accept(
                        u9.a_2(
                            subtitle.getCues(j),
                            subtitle.getEventTime(eventTimeCount),
                            j - subtitle.getEventTime(eventTimeCount)
                        )
                    )
                }
            }
        }
    }

    /**
     * Subclasses implement these five callbacks. None of the companion's functions calls them.
     */
    abstract fun onIndexChanged(i: Int)
    abstract fun setEnabled(enable: Boolean)
    abstract fun setVisible(visible: Boolean)
    abstract fun onClose()
    abstract fun onProgress(progress: Int)
}
