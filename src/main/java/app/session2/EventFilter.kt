/*
 * Buffers a single request body and hands it to a transport, drives tracer callbacks and a
 * press-aware hit-test pass, and also carries event-name rules read by MixpanelTracker. The
 * no-argument constructor fills its four untyped fields with a name set, two name-to-count maps
 * and a token string, and each method casts them to the type it needs. writePayload must run once
 * before close, which sends the stored bytes and then clears them. The closed flag is shared:
 * close and cancel set it, and processFrames uses it to refuse nested calls.
 */
package app.session2

import app.common.SupportUtils
import app.dispatch.SharedState
import app.media.TaggedHolder
import bytes.ByteStreamUtils
import client.RpcStream
import domain.BaseDomainConfig
import geometry.PositionMapper
import input.InputChange
import input.TextStyles
import input.ThumbnailCache
import ioutil.IoUtils
import java.io.IOException
import layout.ComparatorSpec
import layout.HitResults
import layout.SortOrders
import net.ProgressState
import offset.ClickEvent
import rpc.DetectionType
import rpc.RequestHeaders
import store.SavedContentRepository
import stream.PayloadSource
import sync.SyncLock
import transport.MessageFramer
import transport.StreamSink
import transport.TracerSet

// Mixpanel event rules: events that are never sent, per-event send limits and the project token
class EventFilter : MessageFramer {

    // Events that are never sent to Mixpanel
    var allowedEvents: Any? = null

    // Maps event names to the maximum number of times they may be sent; -1 means no limit
    var eventLimits: Any? = null

    // Limits for events whose names match one of these keys
    var dailyLimits: Any? = null

    // When set, send limits are not applied
    var closed = false

    // Mixpanel project token
    var lock: Any? = null

    constructor() {
        // trackEventInternal drops these names before any limit check, even while closed is set.
        allowedEvents = setOf("installation_source", "save_done")
        // trackEventInternal only counts values of 1 or more: "save" at 3 is sent three times, its
        // SENT_COUNT preference reaching 3, and the fourth call is dropped; -1 entries pass
        // uncounted, and names absent from both maps are dropped while closed is false.
        eventLimits = mapOf(
            "app_first_open" to 1,
            "user_info" to 1,

            "save" to 3,
            "ai_image_save" to 3,

            "payment_complete" to -1,
            "image_to_video_start" to -1,
            "video_generation_start" to -1,
            "video_generation_complete" to -1,
            "video_generation_failed" to -1,)
        // Consulted only for names without an eventLimits entry; its keys are compared to the
        // event name there, and a -1 value lets a match through uncounted.
        dailyLimits = mapOf("save_day" to -1)
        lock = "YOUR_MIXPANEL_TOKEN"
    }

    /**
     * Leaves every field null and closed false.
     */
    constructor(i: Int)

    /**
     * Ignores the argument and returns this same instance.
     */
    override fun withHeaders(uri: DetectionType): MessageFramer = this

    override fun writePayload(message: PayloadSource) {
        val fd = this.eventLimits as TracerSet
        // The body slot must still be empty, so a second call fails here.
        SupportUtils.checkStateMessage("writePayload should not be called multiple times", dailyLimits as ByteArray? == null)
        try {
            // Reads the whole message into memory; an IOException is rethrown unchecked.
            this.dailyLimits = ByteStreamUtils.toByteArray(message)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
        // Tracers are notified in a fixed order: onMessage, onMessageSent, onWireSize, then
        // onUncompressedSize, with each pass walking the same tracer collection.
        val listOfByBuffer = fd.tracers
        val tracers = fd.tracers
        var i = listOfByBuffer.iterator()
        while (i.hasNext()) {
            i.next().onMessage(0)
        }
        // No compression happens here, so one size serves every report: a 120-byte body gives
        // onMessageSent(0, 120, 120), onWireSize(120) and onUncompressedSize(120).
        var payloadLength = (this.dailyLimits as ByteArray).size.toLong()
        val payloadLength2 = (this.dailyLimits as ByteArray).size.toLong()
        val listOfByBuffer2 = fd.tracers
        i = listOfByBuffer2.iterator()
        while (i.hasNext()) {
            i.next().onMessageSent(0, payloadLength, payloadLength2)
        }
        payloadLength = (this.dailyLimits as ByteArray).size.toLong()
        val wireIterator = tracers.iterator()
        while (wireIterator.hasNext()) {
            wireIterator.next().onWireSize(payloadLength)
        }
        payloadLength = (this.dailyLimits as ByteArray).size.toLong()
        val sizeIterator = tracers.iterator()
        while (sizeIterator.hasNext()) {
            sizeIterator.next().onUncompressedSize(payloadLength)
        }
    }

    override fun close() {
        // Set before sending, so isClosed reads true even if the send throws.
        this.closed = true
        // Requires writePayload to have stored a body; because the body is cleared below, a second
        // close fails this check.
        SupportUtils.checkStateMessage("Lack of request message. GET request is only supported for unary requests", dailyLimits as ByteArray? != null)
        ((this.lock as StreamSink) as RpcStream).transport.send(this.allowedEvents as RequestHeaders, this.dailyLimits as ByteArray)
        this.dailyLimits = null
        this.allowedEvents = null
    }

    /**
     * The body is only sent by close, so flushing has no effect.
     */
    override fun flush() {
    }

    override fun onWindowUpdate(i: Int) {
    }

    override val isClosed: Boolean get() = this.closed

    fun cancel() {
        // The check-and-set under the lock lets only the first cancel close resources; later calls
        // return at once.
        synchronized(this.lock as SyncLock) {
            if (this.closed) {
                return
            }
            this.closed = true
        }
        IoUtils.closeQuietly(this.eventLimits as ProgressState)
        // An IOException from release is swallowed so that cancel completes.
        try {
            (this.allowedEvents as SharedState).release()
        } catch (e: IOException) {
            // Ignored while cancelling
        }
    }

    // Returns bit 0: changes were dispatched, bit 1: a consumed change moved, bit 2: any change was consumed
    fun processFrames(holder: TaggedHolder, propertyCache: PositionMapper, dispatchFlag: Boolean): Int {
        val cache = this.eventLimits as ThumbnailCache
        val hitResults = this.lock as HitResults
        // The closed flag doubles as a reentrancy guard: a nested call returns 0 and does no work.
        if (this.closed) {
            return 0
        }
        var dispatched = false
        var movedWhileConsumed = false
        var anyConsumed = false
        try {
            this.closed = true
            val byVisionDecision = (this.dailyLimits as BaseDomainConfig).produce(holder, propertyCache)
            val changes = byVisionDecision.primary as SavedContentRepository
            // True when no change is or was pressed
            var allurisForEnhance = true
            // If no change is pressed now or was pressed before, every change is hit-tested;
            // otherwise only changes that just went down are.
            var i = 0
            val size = changes.size()
            while (i < size) {
                val change = changes.valueAt(i) as InputChange
                if (change.pressed || change.previousPressed) {
                    allurisForEnhance = false
                    break
                }
                i += 1
            }
            val size2 = changes.size()
            var i2 = 0
            while (i2 < size2) {
                val change = changes.valueAt(i2) as InputChange
                if (allurisForEnhance || TextStyles.changedToDown(change)) {
                    val value = this.allowedEvents as SortOrders
                    val position = change.position
                    // This is the same object as hitResults, so the test's output is what the
                    // check below reads and clears.
                    val localOnly = this.lock as HitResults
                    val type = change.type
                    val defaultSpec: ComparatorSpec = SortOrders.DEFAULT
                    value.hitTest(position, localOnly, type, true)
                    if (!hitResults.items.isEmpty()) {
                        cache.addPath(hitResults, TextStyles.changedToDown(change), change.id)
                        // Cleared after each change so that paths from different pointers never
                        // mix.
                        hitResults.clear()
                    }
                }
                i2 += 1
            }
            // Dispatch runs only after all hit paths are recorded.
            dispatched = cache.dispatch(byVisionDecision, dispatchFlag)
            if (!byVisionDecision.active) {
                val count = changes.size()
                var i3 = 0
                while (i3 < count) {
                    val change = changes.valueAt(i3) as InputChange
                    // A change counts as moved when its position delta is not the packed zero
                    // value, and only consumed changes count.
                    if (!ClickEvent.equalsPacked(TextStyles.positionChange(change, true), 0L) && change.isConsumed()) {
                        movedWhileConsumed = true
                        break
                    }
                    i3 += 1
                }
            }
            val count2 = changes.size()
            var i4 = 0
            while (i4 < count2) {
                if ((changes.valueAt(i4) as InputChange).isConsumed()) {
                    anyConsumed = true
                    break
                }
                i4 += 1
            }
        } catch (th: Throwable) {
            // Reset before rethrowing so that a failure does not leave later calls returning 0.
            this.closed = false
            throw th
        }
        // Example: dispatched true, no moved consumed change and one consumed change give 1 or 0
        // or 4 = 5.
        val result = (if (dispatched) 1 else 0) or ((if (movedWhileConsumed) 1 else 0) shl 1) or ((if (anyConsumed) 1 else 0) shl 2)
        this.closed = false
        return result
    }
}
