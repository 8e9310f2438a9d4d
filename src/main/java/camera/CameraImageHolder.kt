/*
 * Packs many small roles into one class: each constructor stores a fixed kind number and puts
 * role-specific objects into the untyped primary and secondary slots, plus an active flag whose
 * meaning depends on the role. Each method casts those slots to the types its role expects, so a
 * method works only on instances built by the matching constructor. Roles include an ImageReader
 * wrapper that locks on a private object, a tap-to-focus and zoom-state future callback, a
 * MediaCodec factory, text-selection seeking, document-field validation, connectivity
 * registration, and transport shutdown sequencing. The companion object holds stateless helpers
 * that resolve dynamic ranges against constraint sets and filter documents.
 */
package camera

import android.content.Context
import android.graphics.PointF
import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.media.ImageReader
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.os.Build
import android.os.HandlerThread
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import androidx.lifecycle.b1_2
import androidx.lifecycle.h0_2
import androidx.lifecycle.n0_2
import adapters.ViewModelBuilder
import app.presets.ui.PresetComponents
import callbacks.Callback
import channels.BufferOverflow
import app.common.DetectorScope
import app.common.SupportUtils
import camera.characteristics.CameraInfo
import checker.FrameListener
import app.support.Preconditions2
import codec.AsyncCallback
import codec.CodecCallback
import codec.CodecConfig
import codec.DetectionType
import codec.ThreadProvider
import comparison.Comparators
import config.ExecutorConfig
import connectivity.ConnectivityCallback
import content.SavedContentRepository
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import coroutines.Job2
import docs.DocumentIterator
import docs.DocumentList
import docs.DocumentMap
import app.util.dispatch.TypedHolder
import equivalence.EquivalenceCheck
import eldelin.PhotoUiUtils
import focus.FocusAction
import focusing.ScrollPosition
import futures.CaptureCallback
import app.util.CapturedImage
import imaging.CapturedImageImpl
import imaging.DynamicRange
import imaging.FocusCancelledException
import imaging.FocusResult
import imaging.ImageAvailableWrapper
import images.ImageAvailableListener
import images.ImageSource
import input.FrameEntry
import input.RangeUtils
import listeners.ListenerRegistry
import app.messaging.MessagingUtils
import mediacodec.CodecWrapper
import model.Document
import model.FieldPath
import model.FieldSet
import network.NetworkListener
import app.media.parse.Payload
import app.media.TaggedHolder
import app.camera.dynamicrange.DynamicRangeProfileSource
import providers.ContextProvider
import resolution.ResolutionProvider
import rpc.ShutdownCallback
import seeking.SeekMode
import seeking.SeekOptions
import seeking.SeekableSource
import app.work2.SelectionListener
import app.flow2.SelectionMode
import sessions.Session
import text.PromptText
import textrange.ProcessContinuation
import transport.CodecFactory
import transport.ControlTask
import transport.ShutdownTask
import transport.StreamInfo
import transport.Transport
import transport.TransportListener
import types.ConfigGroup
import types.ValueHolderList
import unnamed.AdStringUtils
import camera.zoom.PurchaseNavigator
import camera.zoom.StringFormatter
import video.ZoomController
import zoom.ZoomSource
import java.io.IOException
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

/**
 * Holder that carries one of several behaviours; [kind] selects which one a given instance implements.
 */
class CameraImageHolder private constructor(
    val kind: Int,
    var active: Boolean,
    var primary: Any?,
    var secondary: Any?
) : ImageSource, CaptureCallback, FrameListener, DetectionType, SeekableSource,
    CodecFactory {

    /**
     * Kind 4: hasFrameAt reads the frame list from this holder's first value.
     */
    constructor(registry: ListenerRegistry, holder: TaggedHolder) : this(4, false, registry, holder)

    /**
     * Kind 7: areEquivalent passes both groups and the active flag on to the comparator.
     */
    constructor(first: ConfigGroup, second: ConfigGroup, active: Boolean) : this(7, active, first, second)

    /**
     * Kind 8: createCodec runs the codec wrapper on the primary thread and the async callback on
     * the secondary thread. Starting active means the newer callback path can be used on API 36
     * and above.
     */
    constructor(callbackThread: ThreadProvider, queueingThread: ThreadProvider) : this(8, true, callbackThread, queueingThread)

    /**
     * Kind 5: the payload's count decides whether dunder field names are rejected, and the path is
     * used in error messages.
     */
    constructor(payload: Payload, path: FieldPath?, active: Boolean) : this(5, active, payload, path)

    /**
     * Kind 13: the source goes into primary and the controller into secondary, the order onSuccess
     * reads them in.
     */
    constructor(controller: ZoomController, source: ZoomSource, active: Boolean) : this(13, active, source, controller)

    /**
     * Kind 11: active stays false until shutdown sets it, and transportTerminated2 requires that.
     */
    constructor(transport: Transport, streamInfo: StreamInfo) : this(11, false, streamInfo, transport)

    /**
     * Only kind 14 gets storage: a weak-keyed set in primary, whose size toString reports as
     * numRequests, and a HashSet in secondary. Any other kind starts with both slots null.
     */
    constructor(i: Int) : this(
        kind = i,
        active = false,
        primary = if (i == 14) Collections.newSetFromMap(WeakHashMap<Any?, Boolean>()) else null,
        secondary = if (i == 14) HashSet<Any?>() else null
    )

    constructor(scope: CoroutineScope, active: Boolean, function: Function2<*, *, *>, callback: Callback) : this(
        2,
        active,
        SupportUtils.createChannel(-2, 4, BufferOverflow.SUSPEND),
        null
    ) {
        // The job is assigned after the delegating call because the launched block receives this
        // holder. cancelBack later cancels this job and closes the channel held in primary.
        secondary = CoroutineLauncher.launch(scope, null, null, n0_2(callback, function, this, null, 3), 3)
    }

    /**
     * Kind 0: the empty set in secondary must gain entries before registerNetworkCallback does
     * anything. The manager gets this holder while primary is still null, and primary is filled
     * just below.
     */
    constructor(context: Context) : this(0, false, null, HashSet<Any?>()) {
        val config = ExecutorConfig(context, 10, false)
        val provider = ContextProvider(config)
        val manager = InterstitialManager(this)
        primary = ConnectivityCallback(provider, manager)
    }

    /**
     * Kind 9: primary stays null until a drag with two or more clicks stores a selection range
     * there.
     */
    constructor(listener: SelectionListener) : this(9, true, null, listener)

    /**
     * Kind 1: the fresh object in secondary is the lock that every ImageReader call below takes.
     */
    constructor(reader: ImageReader) : this(1, true, reader, Any())

    constructor(info: CameraInfo) : this(
        10,
        false,
        info,
        TypedHolder.fromCameraCharacteristics(info)
    ) {
        val capabilities = info.getCharacteristic(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
        var found = false
        if (capabilities != null) {
            for (capability in capabilities) {
                // 18 is the ten-bit dynamic range capability
                if (capability == 18) {
                    found = true
                    break
                }
            }
        }
        // Stays false when the characteristic is missing or has no match, so active records
        // whether the capability is present.
        active = found
    }

    constructor(value: Any?) : this(12, false, value, null)

    /**
     * Kind 3: the point is not stored. A fresh lock goes into secondary, and active stays false
     * until a cancellation ends focus reporting.
     */
    constructor(point: PointF, focusState: h0_2<*>) : this(3, false, focusState, Any())

    companion object {
        @Volatile
        @JvmField
        var instance: CameraImageHolder? = null

        @JvmStatic
        fun checkConstraintConflict(set: HashSet<DynamicRange>, range: DynamicRange, holder: TypedHolder) {
            Preconditions2.check("Cannot update already-empty constraints.", !set.isEmpty())
            val constraints = (holder.profileSource as DynamicRangeProfileSource).getConstraintsFor(range)
            if (!constraints.isEmpty()) {
                val existing = HashSet(set)
                set.retainAll(constraints)
                if (set.isEmpty()) {
                    val constraintsText = TextUtils.join("\n  ", constraints)
                    val existingText = TextUtils.join("\n  ", existing)
                    throw IllegalArgumentException("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  " + range + "\nConstraints:\n  " + constraintsText + "\nExisting constraints:\n  " + existingText)
                }
            }
        }

        @JvmStatic
        fun filterDocuments(query: SavedContentRepository, documents: DocumentMap): DocumentList {
            var result = DocumentList(Collections.emptyList(), query.comparator())
            val iterator = documents.iterator()
            while (iterator.hasNext()) {
                val value = (iterator.next() as Map.Entry<*, *>).value as Document
                if (query.matches(value)) {
                    result = result.insert(value)
                }
            }
            return result
        }

        @JvmStatic
        fun isDynamicRangeCompatible(range: DynamicRange, candidate: DynamicRange): Boolean {
            val fullySpecified = candidate.isFullySpecified()
            val candidateEncoding = candidate.encoding
            Preconditions2.check("Fully specified range is not actually fully specified.", fullySpecified)
            val encoding = range.encoding
            if ((encoding != 2 || candidateEncoding != 1) && (encoding == 2 || encoding == 0 || encoding == candidateEncoding)) {
                val bitDepth = range.bitDepth
                if (bitDepth == 0 || bitDepth == candidate.bitDepth) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isCandidateAllowed(
            range: DynamicRange,
            candidate: DynamicRange,
            set: HashSet<DynamicRange>
        ): Boolean {
            if (!set.contains(candidate)) {
                MessagingUtils.logDebug(
                    "DynamicRangeResolver",
                    "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " + range + "\nCandidate dynamic range:\n  " + candidate
                )
                return false
            }
            return isDynamicRangeCompatible(range, candidate)
        }

        @JvmStatic
        fun resolveDynamicRange(
            range: DynamicRange,
            set: LinkedHashSet<DynamicRange>,
            constraints: HashSet<DynamicRange>
        ): DynamicRange? {
            if (range.encoding == 1) {
                return null
            }
            for (dynamicRange: DynamicRange in set) {
                Preconditions2.checkNotNull(dynamicRange, "Fully specified DynamicRange cannot be null.")
                val encoding = dynamicRange.encoding
                Preconditions2.check(
                    "Fully specified DynamicRange must have fully defined encoding.",
                    dynamicRange.isFullySpecified()
                )
                if (encoding != 1 && isCandidateAllowed(range, dynamicRange, constraints)) {
                    return dynamicRange
                }
            }
            return null
        }
    }

    override fun areEquivalent(first: Session, second: Session): Boolean {
        // Sessions that are equal by == match without further checks. Otherwise both type holders
        // must be ValueHolderList, and any other pair is not equivalent.
        val flag = this.active
        val firstGroup = this.primary as ConfigGroup
        val secondGroup = this.secondary as ConfigGroup
        return if (first == second) {
            true
        } else {
            val firstHolder = first.typeHolder()
            val secondHolder = second.typeHolder()
            if (firstHolder is ValueHolderList && secondHolder is ValueHolderList) {
                val check = EquivalenceCheck(3, firstGroup, secondGroup)
                Comparators.instance.areEqual(firstHolder, secondHolder, flag, check)
            } else false
        }
    }

    override fun release() {
        // Runs only after a multi-click drag has stored a range and no later selection change has
        // cleared active. The stored range is passed in to finish the selection.
        if (this.active) {
            val listener = this.secondary as SelectionListener
            val range = this.primary as ProcessContinuation?
            SelectionListener.finishSelection(listener, range)
        }
    }

    override fun getWidth(): Int {
        // All ImageReader access holds the secondary lock, so these calls do not interleave with
        // listener changes or close.
        synchronized(secondary!!) { return (primary as ImageReader).getWidth() }
    }

    override fun setImageListener(listener: ImageAvailableListener, executor: Executor) {
        synchronized(secondary!!) {
            // active is cleared while a listener is attached and set again by removeImageListener.
            // Callbacks arrive on the main handler, and the wrapper forwards them to the given
            // executor.
            active = false
            val wrapper = ImageAvailableWrapper(this, executor, listener)
            (primary as ImageReader).setOnImageAvailableListener(wrapper, PhotoUiUtils.mainHandler())
        }
    }

    override fun close() {
        synchronized(secondary!!) { (primary as ImageReader).close() }
    }

    override fun getHeight(): Int {
        synchronized(secondary!!) { return (primary as ImageReader).getHeight() }
    }

    override fun acquireLatestImage2(): CapturedImage? {
        // A RuntimeException with exactly this message is treated as no image available. Any other
        // exception is rethrown, and a real image is wrapped before it is returned.
        synchronized(secondary!!) {
            var image: Image?
            try {
                image = (primary as ImageReader).acquireLatestImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                image = null
            }

            if (image != null) {
                return CapturedImageImpl(image)
            }

            return null
        }
    }

    override fun getSurface(): Surface {
        synchronized(secondary!!) { return (primary as ImageReader).getSurface() }
    }

    override fun getImageFormat2(): Int {
        synchronized(secondary!!) { return (primary as ImageReader).getImageFormat() }
    }

    override fun acquireNextImage2(): CapturedImage? {
        // Follows the same error handling as acquireLatestImage2, but takes the next queued image
        // instead.
        synchronized(secondary!!) {
            var image: Image?
            try {
                image = (primary as ImageReader).acquireNextImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                image = null
            }

            if (image != null) {
                return CapturedImageImpl(image)
            }

            return null
        }
    }

    override fun getMaxImages2(): Int {
        synchronized(secondary!!) { return (primary as ImageReader).getMaxImages() }
    }

    override fun removeImageListener() {
        synchronized(secondary!!) {
            active = true
            (primary as ImageReader).setOnImageAvailableListener(null, null)
        }
    }

    override fun trySeekTo(position: Long): Boolean {
        // Needs selection enabled, non-empty text and a finished layout, and returns false without
        // changing anything otherwise. Seeks with the default mode and without marking a drag
        // start.
        val listener = this.secondary as SelectionListener
        return if (listener.isEnabled() && listener.currentValue().text.value.length != 0) {
            val layoutState = listener.layoutState
            if (layoutState != null && layoutState.layoutResult() != null) {
                updateSelection(listener.currentValue(), position, false, SeekMode.DEFAULT)
                true
            } else false
        } else false
    }

    override fun trySeekSync(position: Long): Boolean {
        // Unlike the other seek methods, this one does not require non-empty text. It resets the
        // previous offset and asks for scrolling to the focus target before updating.
        val listener = this.secondary as SelectionListener
        val layoutState = listener.layoutState
        return if (layoutState != null && layoutState.layoutResult() != null && listener.isEnabled()) {
            listener.previousOffset = -1
            val focusTarget = listener.focusTarget
            if (focusTarget != null) {
                ScrollPosition.request(focusTarget)
            }
            updateSelection(listener.currentValue(), position, false, SeekMode.DEFAULT)
            true
        } else false
    }

    override fun trySeekAndBuffer(position: Long, options: SeekOptions, clickCount: Int): Boolean {
        // Starts a drag: it records the start position, resets the previous offset, and computes
        // the selection with the start flag set. For example, a double click (clickCount 2) stores
        // the resulting range and sets active, so a later release finishes the selection with it
        // unless updateSelection clears active first.
        val listener = this.secondary as SelectionListener
        return if (listener.isEnabled() && listener.currentValue().text.value.length != 0) {
            val layoutState = listener.layoutState
            if (layoutState != null && layoutState.layoutResult() != null) {
                val focusTarget = listener.focusTarget
                if (focusTarget != null) {
                    ScrollPosition.request(focusTarget)
                }
                listener.dragStartPosition = position
                listener.previousOffset = -1
                listener.setDragging(true)
                val range = updateSelection(listener.currentValue(), listener.dragStartPosition, true, options)
                if (clickCount >= 2) {
                    this.active = true
                    this.primary = ProcessContinuation(range)
                }
                true
            } else false
        } else false
    }

    override fun trySeekWithFlags(position: Long, options: SeekOptions): Boolean {
        // Does the same as trySeekTo, but passes the caller's seek options through.
        val listener = this.secondary as SelectionListener
        return if (listener.isEnabled() && listener.currentValue().text.value.length != 0) {
            val layoutState = listener.layoutState
            if (layoutState != null && layoutState.layoutResult() != null) {
                updateSelection(listener.currentValue(), position, false, options)
                true
            } else false
        } else false
    }

    fun updateSelection(value: PromptText, position: Long, isStart: Boolean, options: SeekOptions): Long {
        // When the new range differs from the stored one, active is cleared and release will no
        // longer finish the selection. A collapsed range switches to cursor mode, and any other
        // range to selection mode.
        val listener = this.secondary as SelectionListener
        val range = SelectionListener.computeSelection(listener, value, position, isStart, false, options, false)
        if (!ProcessContinuation.isSame(range, this.primary as ProcessContinuation?)) {
            this.active = false
        }
        listener.setSelectionMode(if (ProcessContinuation.isCollapsed(range)) SelectionMode.Cursor else SelectionMode.Selection)
        return range
    }

    fun hasFrameAt(id: Long): Boolean {
        // Returns the pressed state of the first entry whose id matches, and false when no entry
        // matches.
        val list = (secondary as TaggedHolder).first as List<*>
        val iterator = list.iterator()
        var match: FrameEntry? = null

        while (iterator.hasNext()) {
            val next = iterator.next() as FrameEntry
            if (RangeUtils.sameId(next.id, id)) {
                match = next
                break
            }
        }

        return if (match == null) false else match.pressed
    }

    override fun onFailure(e: Throwable) {
        // For kind 3, results are ignored once active is set. A cancellation reports action 0 and
        // sets active, which stops any further reporting. Other failures report action 4 but leave
        // reporting open. Every other kind only logs, and it skips cancellations.
        when (kind) {
            3 -> {
                synchronized(secondary!!) {
                    if (!active) {
                        @Suppress("UNCHECKED_CAST")
                        val focusState = primary as h0_2<FocusAction>
                        if (e is FocusCancelledException) {
                            MessagingUtils.logDebugWithThrowable(
                                "CameraController",
                                "Tap-to-focus canceled",
                                e
                            )
                            focusState.i(FocusAction(0))

                            synchronized(secondary!!) {
                                active = true
                            }
                        } else {
                            MessagingUtils.logDebugWithThrowable(
                                "CameraController",
                                "Tap-to-focus failed.",
                                e
                            )
                            focusState.i(FocusAction(4))
                        }
                    }
                }
            }

            else -> {
                if (e !is CancellationException) {
                    MessagingUtils.logErrorWithThrowable(
                        "VideoCapture",
                        "Surface update completed with unexpected exception",
                        e
                    )
                }
            }
        }
    }

    override fun onSuccess(o: Any?) {
        // For kind 3, a non-null result is reported as action 2 or 3 while active is false. Every
        // other kind updates the zoom stream state, and only when this source is the controller's
        // active one: state 3 is never replaced, and the target is 1 if active else 2. For
        // example, active with current 2 sets 1 and pushes it to the output, while a matching
        // state writes nothing.
        when (kind) {
            3 -> {
                val result = o as FocusResult?
                synchronized(secondary!!) {
                    if (!active && result != null) {
                        MessagingUtils.logDebug(
                            "CameraController",
                            "Tap-to-focus onSuccess: " + result.succeeded
                        )
                        @Suppress("UNCHECKED_CAST")
                        (primary as h0_2<FocusAction>).i(
                            FocusAction(
                                if (result.succeeded) 2 else 3
                            )
                        )
                    }
                }
            }

            else -> {
                val source = primary as ZoomSource
                val controller = secondary as ZoomController
                if (source === controller.activeSource) {
                    val current = controller.streamState
                    if (current != 3) {
                        val state = if (active) 1 else 2
                        if (state != current) {
                            controller.streamState = state
                            controller.output().setStreamState(state)
                        }
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun createCodec(request: PurchaseNavigator): CodecWrapper {
        val name = (request.codecInfo as CodecConfig).name
        var wrapper: CodecWrapper? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$name")
            codec = MediaCodec.createByCodecName(name)
            val callback: CodecCallback
            var flags: Int
            if (this.active && Build.VERSION.SDK_INT >= 36) {
                callback = ViewModelBuilder(codec, 8)
                flags = 4
            } else {
                callback = AsyncCallback(
                    codec,
                    (secondary as ThreadProvider).get() as HandlerThread
                )
                flags = 0
            }
            wrapper = CodecWrapper(
                codec,
                (primary as ThreadProvider).get() as HandlerThread,
                callback,
                request.resolutionProvider as ResolutionProvider?
            )
            Trace.endSection()
            val surface = request.surface as Surface?
            if (surface == null && (request.codecInfo as CodecConfig).allowsNoSurface && Build.VERSION.SDK_INT >= 35) {
                flags = flags or 8
            }
            CodecWrapper.configure(wrapper, request.mediaFormat as MediaFormat?, surface, request.crypto as MediaCrypto?, flags)
            return wrapper
        } catch (e: Exception) {
            if (wrapper == null) {
                if (codec != null) {
                    codec.release()
                }
            } else {
                wrapper.release()
            }
            throw e
        }
    }

    override fun toString(): String {
        // Only kind 14 adds the request count and paused flag. Every other kind uses the default
        // text.
        if (this.kind != 14) return super.toString()
        return StringFormatter.finish(
            StringBuilder().append(super.toString()).append("{numRequests=").append(
                (this.primary as Set<*>).size
            ).append(", isPaused="),
            this.active,
            "}"
        )
    }

    fun buildCandidateSet(
        list: DocumentList,
        query: SavedContentRepository,
        fields: FieldSet
    ): DocumentMap {
        // Starts from the provider's documents and inserts each listed document under its key, so
        // listed documents replace ones with the same key. Each insert returns a new map, hence
        // the reassignment.
        var map = (primary as ResolutionProvider).getDocuments(query, fields, null)
        val iterator = list.iterator() as DocumentIterator
        while ((iterator.delegate as Iterator<*>).hasNext()) {
            val document = iterator.next() as Document
            map = map.insert(document.key, document)
        }
        return map
    }

    fun validateDocumentField(s: String) {
        // Empty names are always rejected. Names that start and end with a double underscore are
        // rejected only when isValidDataSource returns true.
        if (s.isEmpty()) {
            throw invalidDataException("Document fields must not be empty")
        }
        if (isValidDataSource() && s.startsWith("__") && s.endsWith("__")) {
            throw invalidDataException("Document fields cannot begin and end with \"__\"")
        }
    }

    fun invalidDataException(s: String): IllegalArgumentException {
        // The field path is appended only when it is non-null and non-empty.
        val path = this.secondary as FieldPath?
        return IllegalArgumentException(AdStringUtils.concat3("Invalid data. ", s, if (path == null || path.isEmpty()) "" else " (found in field " + path.canonicalString() + ")"))
    }

    fun isValidDataSource(): Boolean {
        // Ordinals 0 to 2 give true and 3 to 4 give false. Any other ordinal reports a failure
        // naming the source for counts 1 to 5, and counts outside 1 to 5 throw straight away.
        val source = (primary as Payload).count
        val ordinal = StringFormatter.ordinal(source)
        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
            return true
        }
        if (ordinal == 3 || ordinal == 4) {
            return false
        }
        val str: String
        when (source) {
            1 -> str = "Set"
            2 -> str = "MergeSet"
            3 -> str = "Update"
            4 -> str = "Argument"
            5 -> str = "ArrayArgument"
            else -> throw NullPointerException()
        }

        PresetComponents.fail("Unexpected case for UserDataSource: %s", str)
        throw NullPointerException()
    }

    fun registerNetworkCallback() {
        // Does nothing once registered, or while the set is empty. Connectivity is recorded before
        // registering. active becomes true only when registration succeeds, so a failed attempt is
        // logged and a later call tries again.
        if (!active && !(secondary as HashSet<*>).isEmpty()) {
            val callback = this.primary as ConnectivityCallback
            val provider = callback.managerProvider as ContextProvider
            callback.isConnected =
                (provider.get() as ConnectivityManager).activeNetwork != null
            var ok = false
            try {
                (provider.get() as ConnectivityManager).registerDefaultNetworkCallback(callback.networkCallback as NetworkListener)
                ok = true
            } catch (e: RuntimeException) {
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e)
                }
            }

            this.active = ok
        }
    }

    fun cancelBack() {
        (this.primary as DetectorScope).closeOrCancel(true, CancellationException("onBack cancelled"))
        (this.secondary as Job2).cancel(null)
    }

    fun setFutureTask(future: ScheduledFuture<*>) {
        // The future is kept only while active is false. The check and the write both hold the
        // primary lock.
        synchronized(primary!!) {
            if (!active) {
                secondary = future
            }
        }
    }

    fun notifyTransportShutdown(z: Boolean) {
        // Posts the notification to the transport's executor instead of running it on the calling
        // thread.
        val transport = this.secondary as Transport
        val streamInfo = this.primary as StreamInfo
        transport.executor.execute(b1_2(transport, streamInfo, z))
    }

    fun shutdown(status: ShutdownCallback) {
        // Setting active here is the precondition transportTerminated2 checks. The shutdown work
        // itself is queued on the executor.
        val transport = secondary as Transport
        transport.logger.log("{0} SHUTDOWN with {1}", 2, (this.primary as StreamInfo).logId(), Transport.describe(status))
        this.active = true
        transport.executor.execute(ShutdownTask(15, this, status))
    }

    fun transportTerminated2() {
        // Fails unless shutdown has already run. It removes the registry entry keyed by this
        // stream's log id and queues a notification with false. Listeners are then told on the
        // calling thread, before the control task is queued.
        SupportUtils.checkStateMessage("transportShutdown() must be called before transportTerminated().", active)
        val transport = secondary as Transport
        val streamInfo = this.primary as StreamInfo
        transport.logger.log("{0} Terminated", 2, streamInfo.logId())
        transport.registry.entries.remove(java.lang.Long.valueOf(streamInfo.logId().id))
        val executor = transport.executor
        executor.execute(b1_2(transport, streamInfo, false))
        val iterator = transport.listeners.iterator()
        // Each listener is told of the termination, then a control task is queued.
        while (iterator.hasNext()) {
            (iterator.next() as TransportListener).transportTerminated(streamInfo.getAttributes())
        }
        executor.execute(ControlTask(this, 1))
    }
}
