package app.util3

import ui.model.PresetType
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.media.k
import java.lang.reflect.InvocationTargetException
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import app.home.loader.p_2
import app.home.loader.z1_2
import task.dispatch.a1_2
import w6.q_2
import app.filesystem.d_2

/**
 * Miscellaneous class and method collection
 */
class MiscHelpers : z1_2, SuccessContinuation<Void?, Boolean>, a1_2,
    q_2, kotlin.coroutines.f_2, xi.a_2 {

    /**
     * Always marks the buffer as end of stream.
     */
    override fun b(
        formatHolder: k,
        buffer: h8.f_2,
        flags: Int
    ): Int {
        buffer.b = 4
        return -4
    }

    /**
     * Nothing is ever skipped.
     */
    override fun skipData(positionUs: Long): Int {
        return 0
    }

    override fun maybeThrowError() {}

    override fun g(
        timeUs: Long,
        sourceSeekPoint: p_2,
        targetSeekPoint: p_2,
        hybridSeekPoint: p_2
    ): p_2 {
        // Since 0 * 1000000L is 0, only negative times return the source point.
        if (timeUs < 0 * 1000000L) {
            return sourceSeekPoint
        }
        return targetSeekPoint
    }

    fun mapCode(code: Int): Int {
        return when (code) {
            // Only 7 maps to 6. Every other code, unknown ones included, maps to 3.
            7 -> 6
            else -> 3
        }
    }

    /**
     * Data is always ready for reading.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun j(): Int {
        return 0
    }

    override fun k(): Int {
        return 0
    }

    override fun l(
        timeUs: Long,
        sourceSeekPoint: p_2,
        targetSeekPoint: p_2,
        hybridSeekPoint: p_2
    ): p_2 {
        return hybridSeekPoint
    }

    override fun then(result: Void?): Task<Boolean> {
        // The prior result is ignored, and the task always succeeds with true.
        return Tasks.forResult(true)
    }

    override fun onScrollProgress(itemCount: Int, firstPosition: Int, lastPosition: Int, currentScrollPosition: Int) {

    }

    override fun onScrollLimit(itemCount: Int, firstPosition: Int, lastPosition: Int, isFirstItem: Boolean) {

    }

    /**
     * Keeps at most 1024 elements: the first 512 and the last 512.
     */
    override fun q(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        if (stackTrace.size <= 1024) {
            return stackTrace
        }

        // Example: with 2000 frames, indexes 0..511 and 1488..1999 are kept and the middle is
        // dropped.
        val trimmedStackTrace = arrayOfNulls<StackTraceElement>(1024)

        System.arraycopy(
            /* src = */ stackTrace,
            /* srcPos = */ 0,
            /* dest = */ trimmedStackTrace,
            /* destPos = */ 0,
            /* length = */ 512
        )

        System.arraycopy(
            /* src = */ stackTrace,
            /* srcPos = */ stackTrace.size - 512,
            /* dest = */ trimmedStackTrace,
            /* destPos = */ 512,
            /* length = */ 512
        )

        // The cast holds because the two copies fill all 1024 slots.
        @Suppress("UNCHECKED_CAST")
        return trimmedStackTrace as Array<StackTraceElement>
    }

    companion object {
        /**
         * Binary search over '\n'-separated sorted entries in [domain] for the entry equal to the
         * labels of [rules] from [exceptionRuleIndex] on, joined with '.'.
         */
        @JvmStatic
        fun findDomainRule(
            domain: ByteArray,
            rules: Array<ByteArray>,
            exceptionRuleIndex: Int
        ): String? {
            var domainLimit = domain.size
            var ruleIndex = 0
            // The window [ruleIndex, domainLimit) always covers whole lines, and each pass drops
            // the probed line plus one side.
            while (ruleIndex < domainLimit) {
                // Search for a '\n' that marks the start of a value.
                val ruleLimit = (ruleIndex + domainLimit) / 2
                var lineBreak = ruleLimit
                // The walk stops at -1 when the probed entry is the first line.
                while (lineBreak > -1 && domain[lineBreak] != '\n'.code.toByte()) {
                    lineBreak--
                }

                // Compute the rule start.
                val ruleStart = lineBreak + 1

                // Search for the '\n' that marks the end of the value.
                var endOffset = 1
                // Every entry, the last included, must end with '\n'. Otherwise this scan runs
                // past the array.
                while (domain[ruleStart + endOffset] != '\n'.code.toByte()) {
                    endOffset++
                }
                val ruleEnd = ruleStart + endOffset
                val ruleLength = ruleEnd - ruleStart

                // Compare the labels, joined with '.', byte by byte against the value.
                var labelIndex = exceptionRuleIndex
                var expectDot = false
                var labelByteIndex = 0
                var ruleByteIndex = 0
                var compareResult = 0
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        // Bytes compare unsigned (0..255), so bytes above 0x7F sort after ASCII.
                        labelByte = rules[labelIndex][labelByteIndex].toInt() and 0xff
                    }
                    compareResult = labelByte - (domain[ruleStart + ruleByteIndex].toInt() and 0xff)
                    if (compareResult != 0) {
                        break
                    }
                    ruleByteIndex++
                    labelByteIndex++
                    if (ruleByteIndex == ruleLength) {
                        break
                    }
                    if (rules[labelIndex].size != labelByteIndex) {
                        continue
                    }
                    if (labelIndex == rules.size - 1) {
                        break
                    }
                    labelIndex++
                    labelByteIndex = -1
                    expectDot = true
                }

                // A positive result means the labels sort after this entry. Zero means one side
                // ran out, so the leftover lengths decide.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        // Search in a later part of the array.
                        ruleIndex = ruleEnd + 1
                        continue
                    }
                    val ruleBytesLeft = ruleLength - ruleByteIndex
                    var labelBytesLeft = rules[labelIndex].size - labelByteIndex
                    labelIndex++
                    while (labelIndex < rules.size) {
                        labelBytesLeft += rules[labelIndex].size
                        labelIndex++
                    }
                    // At zero one side is exhausted. Both leftovers at 0 is a match, and extra
                    // label bytes mean searching later. For example, labels "a","b" against entry
                    // "a" leave 1 label byte, so the search moves later.
                    if (labelBytesLeft >= ruleBytesLeft) {
                        if (labelBytesLeft <= ruleBytesLeft) {
                            // Found a match.
                            return String(domain, ruleStart, ruleLength, StandardCharsets.UTF_8)
                        }
                        ruleIndex = ruleEnd + 1
                        continue
                    }
                }

                // Search in an earlier part of the array.
                domainLimit = lineBreak
            }

            // If we reached here, our search failed.
            return null
        }

        /**
         * Inserts [node] into the sorted timeout list; the caller holds the timeout lock.
         */
        @JvmStatic
        fun scheduleTimeout(
            node: d_2,
            timeoutNanos: Long,
            hasDeadline: Boolean,
        ) {
            if (d_2.l == null) {
                // Start the watchdog thread and create the head node when the first timeout is
                // scheduled.
                d_2.l = d_2()
                val watchdog = pd.a_2("Okio Watchdog")
                // As a daemon, the watchdog never keeps the process alive on its own.
                watchdog.isDaemon = true
                watchdog.start()
            }

            val now = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // Compute the earliest event; either timeout or deadline. Because nanoTime can wrap
                // around,
                // Math.min() is undefined for absolute values, but meaningful for relative ones.
                node.g = now + Math.min(timeoutNanos, node.c() - now)
            } else if (timeoutNanos != 0L) {
                node.g = now + timeoutNanos
            } else if (hasDeadline) {
                node.g = node.c()
            } else {
                // A node must have a timeout, a deadline or both.
                throw AssertionError()
            }

            // Insert the node in sorted order.
            val remainingNanos = node.g - now
            // d_2.l is a head node, and scheduled nodes start at its f.
            var prev = d_2.l!!
            while (true) {
                val next = prev.f ?: break
                // The strict < puts a node after existing ones with equal remaining time, so ties
                // keep insertion order.
                if (remainingNanos < next.g - now) {
                    break
                }
                prev = next
            }
            node.f = prev.f
            prev.f = node

            // Notify the watchdog thread that the head of the list has changed. We only need to
            // notify
            // the watchdog thread if the node being inserted was inserted at the head.
            if (prev === d_2.l) {
                // Only a new first node shortens the watchdog's current wait.
                d_2.i.signal()
            }
        }

        /**
         * d_2.l must already exist (set up by scheduleTimeout), or the !! throws.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitNextTimeout(): d_2? {
            // Get the next eligible node.
            val node: d_2? = d_2.l!!.f

            // The queue is completely empty. Let's see if anything gets enqueued anytime soon.
            if (node == null) {
                val startNanos = System.nanoTime()
                // The head node is returned only if the list stayed empty for at least d_2.k
                // nanoseconds. Otherwise null makes the caller check again.
                d_2.i.await(d_2.j, TimeUnit.MILLISECONDS)
                return if (d_2.l!!.f == null
                        && System.nanoTime() - startNanos >= d_2.k
                    ) d_2.l else null
            }

            // The head of the queue hasn't timed out yet. Await that.
            val waitNanos: Long = node.g - System.nanoTime()
            if (waitNanos > 0L) {
                // This returns null even after a full wait, and the caller re-checks the head.
                d_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }

            // The head of the queue has timed out. Remove it.
            d_2.l!!.f = node.f
            // Clearing f unlinks the removed node from the rest of the list.
            node.f = null
            node.e = 2
            return node
        }

        @JvmStatic
        fun fromValue(value: String?): PresetType {
            // Matching ignores case, and anything without a match gives UNKNOWN.
            return PresetType.entries.find {
                it.value.equals(value, ignoreCase = true)
            } ?: PresetType.UNKNOWN
        }

        @JvmStatic
        fun createLine(fromX: Float, fromY: Float, toX: Float, toY: Float): android.graphics.Path {
            return android.graphics.Path().apply {
                moveTo(fromX, fromY)
                lineTo(toX, toY)
            }
        }

        /**
         * Reads the "adapter:mintegral_android_restrict_multiple_ads" flag from the ads
         * AdapterSettings; false when it can't be read.
         */
        @JvmStatic
        fun isRestrictMultipleAds(): Boolean {
            try {
                // Get the AdapterSettings instance.
                val settingsClass =
                    Class.forName("com.google.android.gms.ads.internal.adaptersettings.AdapterSettings")
                val getInstance =
                    settingsClass.getDeclaredMethod("getInstance", *arrayOfNulls<Class<*>?>(0))
                // getDeclaredMethod also finds non-public methods, so access is opened before
                // invoking.
                getInstance.isAccessible = true
                val adapterSettings = getInstance.invoke(null)

                // Read the flag, defaulting to false.
                val getBoolean = adapterSettings.javaClass.getDeclaredMethod(
                    "getBoolean",
                    *arrayOf<Class<*>?>(String::class.java, Boolean::class.javaPrimitiveType)
                )
                getBoolean.isAccessible = true
                return getBoolean.invoke(
                    adapterSettings,
                    "adapter:mintegral_android_restrict_multiple_ads",
                    false
                ) as Boolean
            } catch (e: ClassNotFoundException) {
            } catch (e: NoSuchMethodException) {
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            } catch (e: NullPointerException) {
            }
            // Any of the caught reflection failures ends here with false. Other exception types
            // still propagate.
            return false
        }
    }
}
