/*
 * Runs one of nine coroutine bodies, chosen by m_arity. They are: a flow that re-evaluates a block
 * when tracked state changes, three image exports that blend a processed bitmap through masks and
 * save it, a watcher that emits the animator duration scale, three priority-guarded mutations run
 * under a lock, and a session replay start-up. Each secondary constructor puts the inputs its body
 * needs into the p_ fields. invoke calls create, which copies those inputs into a fresh instance,
 * and then runs invokeSuspend on that copy, never on the template. invokeSuspend is a resumable
 * state machine: before each call that may suspend, it saves its live locals into p_A to p_F and
 * the resume point into m_step, and on re-entry it restores them according to that step.
 */
package app.dispatch

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import app.beforeafter.BlurViewModel
import controllers.SessionController
import app.callbacks.DispatchFunction3
import handles.DisposableLambda
import app.zenrono.ImageUtils
import session.event.SessionListener
import logging.AppLog
import app.brighten.MediaTaskCoroutine
import app.mivovia.edit.SettingsObserver
import app.coroutines.BitmapProcessor
import replay.ReplayStartTask
import replay.SessionConfig
import app.drawing.SharpenViewModel
import app.background.tasks.SmoothPreviewViewModel
import storage.SessionStore
import app.camera.TaskSuspendLambda
import java.io.File
import java.util.concurrent.CancellationException

// Several suspend lambda bodies share this class; m_arity selects the body that runs.
class SuspendAction(@JvmField val m_arity: Int, @JvmField val m_payload: Any?, completion: kn.a_2?) :
    mn.j_2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 on first entry and is set to a suspension label
     * just before each call that may suspend. A value that a body has no branch for makes that
     * body throw IllegalStateException.
     */
    @JvmField
    var m_step: Int = 0

    /**
     * p_A through p_F hold constructor inputs on a template. Once the body runs, they hold the
     * locals saved across a suspension. Which field holds what differs by arity and by step, so a
     * change to any store must be matched in the restore branch for that step.
     */
    @JvmField
    var p_A: Any? = null
    @JvmField
    var p_B: Any? = null
    @JvmField
    var p_C: Any? = null
    @JvmField
    var p_D: Any? = null
    @JvmField
    var p_E: Any? = null
    @JvmField
    var p_F: Any? = null

    /**
     * Template for arity 3, with the context as payload. p_E is left empty here; create fills it
     * with the value passed to invoke, and the body reads that value as its collector.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: SettingsObserver,
        channel: qq.j_2,
        context: Context,
        completion: kn.a_2?
    ) : this(3, context, completion) {
        // The resolver and observer stored here are never overwritten by the arity 3 body, so
        // every resume reads the same pair.
        p_B = resolver
        p_C = uri
        p_D = observer
        p_F = channel
    }

    /**
     * Template for arity 5. The block is the payload, and the priority and mutex go in p_C and
     * p_D. create later stores the invoke value in p_F, which the body casts to oq.z_2 to look up
     * the current job.
     */
    constructor(priority: r1.l1_2, mutex: r1.p1_2, block: Function1<*, *>, completion: kn.a_2?) :
        this(5, block, completion) {
        p_C = priority
        p_D = mutex
    }

    /**
     * Same field layout as the arity 5 template but with an s2.j1_2 mutex; invokeSuspend sends
     * arity 6 to runPrioritizedMutation.
     */
    constructor(priority: r1.l1_2, mutex: s2.j1_2, block: Function1<*, *>, completion: kn.a_2?) :
        this(6, block, completion) {
        p_C = priority
        p_D = mutex
    }

    /**
     * Same field layout as the arity 5 template but with a y2.x_2 mutex; invokeSuspend sends arity
     * 7 to runPrioritizedUpdate.
     */
    constructor(priority: r1.l1_2, mutex: y2.x_2, block: Function1<*, *>, completion: kn.a_2?) :
        this(7, block, completion) {
        p_C = priority
        p_D = mutex
    }

    /**
     * Template for session replay. The controller is the payload, and the other six inputs fill
     * p_A to p_F in parameter order. create ignores the invoke value for this arity, and any
     * m_arity above 7 is routed through this layout.
     */
    constructor(
        config: SessionConfig?,
        store: SessionStore,
        key: String,
        context: Context,
        tag: String,
        listener: SessionListener,
        controller: SessionController,
        completion: kn.a_2?
    ) : this(8, controller, completion) {
        p_A = config
        p_B = store
        p_C = key
        p_D = context
        p_E = tag
        p_F = listener
    }

    /**
     * Builds a fresh instance through create and runs it until it first suspends or finishes. For
     * arity 0, the body's own return value is discarded and the suspended marker is returned in
     * every case. For every other arity, the body's result is returned as is.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (m_arity == 0) {
            (create(p1, p2 as kn.a_2) as SuspendAction).invokeSuspend(Unit)
            return ln.a_2.COROUTINE_SUSPENDED
        }
        return (create(p1, p2 as kn.a_2) as SuspendAction).invokeSuspend(Unit)
    }

    /**
     * Copies the template's inputs into a new instance bound to the given completion, so each run
     * has its own m_step and p_ fields. The value argument goes into p_F for arities 0, 5, 6 and 7
     * and into p_E for arity 3. Arities 1, 2 and 4, and the session replay branch, drop it.
     */
    override fun create(value: Any?, completion: kn.a_2): kn.a_2 {
        when (m_arity) {
            0 -> {
                val action = SuspendAction(0, m_payload as Function0<*>, completion)
                action.p_F = value
                return action
            }
            1 -> return SuspendAction(1, m_payload as SharpenViewModel, completion)
            2 -> return SuspendAction(2, m_payload as SmoothPreviewViewModel, completion)
            3 -> {
                val action = SuspendAction(
                    p_B as ContentResolver,
                    p_C as Uri,
                    p_D as SettingsObserver,
                    p_F as qq.j_2,
                    m_payload as Context,
                    completion
                )
                // Arity 3 already holds the channel in p_F, so the collector value goes into p_E
                // instead.
                action.p_E = value
                return action
            }
            4 -> return SuspendAction(4, m_payload as BlurViewModel, completion)
            5 -> {
                val action = SuspendAction(p_C as r1.l1_2, p_D as r1.p1_2, m_payload as Function1<*, *>, completion)
                action.p_F = value
                return action
            }
            6 -> {
                val action = SuspendAction(p_C as r1.l1_2, p_D as s2.j1_2, m_payload as Function1<*, *>, completion)
                action.p_F = value
                return action
            }
            7 -> {
                val action = SuspendAction(p_C as r1.l1_2, p_D as y2.x_2, m_payload as Function1<*, *>, completion)
                action.p_F = value
                return action
            }
            else -> return SuspendAction(
                p_A as SessionConfig?,
                p_B as SessionStore,
                p_C as String,
                p_D as Context,
                p_E as String,
                p_F as SessionListener,
                m_payload as SessionController,
                completion
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(input: Any?): Any? {
        when (m_arity) {
            0 -> {
                // Emits the block's value, then re-reads it whenever an applied snapshot touched a read object
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val collector: rq.i_2
                val readSet: l1.k0_2
                val readObserver: Function1<Any?, Unit>
                val appliedChanges: qq.n_2
                val handle: DisposableLambda
                var lastValue: Any? = null
                var received: Any? = null
                var receiveNext = true
                when (m_step) {
                    // First entry. The apply observer is added to m3.l_2.h before the block is
                    // first evaluated, and handle is built around that same observer. Every
                    // exception from here on passes through handle.e() before it is rethrown.
                    0 -> {
                        qr.d_2.D0(input)
                        collector = p_F as rq.i_2
                        readSet = l1.k0_2()
                        readObserver = DispatchFunction3(readSet, 4)
                        // appliedChanges is the queue that the apply observer feeds. The loop
                        // below receives changed sets from it, one per suspension.
                        appliedChanges = qq.o_2.c(Int.MAX_VALUE, 6, null)
                        val applyObserver = SwitchLambda(appliedChanges, 2)
                        m3.l_2.e(m3.l_2.a)
                        // The read-modify-write of m3.l_2.h happens inside a synchronized block on
                        // m3.l_2.c, so two registrations cannot overwrite each other's result.
                        synchronized(m3.l_2.c) {
                            m3.l_2.h = m3.l_2.h + applyObserver
                        }
                        handle = DisposableLambda(applyObserver, 13)
                        try {
                            // The block runs with readObserver, which wraps readSet, the set the
                            // change scan tests against. previous is restored in the inner
                            // finally, and the snapshot's c() runs in the outer finally. Both run,
                            // in that order, even when the block throws.
                            val snapshot = m3.l_2.j().u(readObserver)
                            val block = m_payload as Function0<*>
                            try {
                                val previous = snapshot.j()
                                try {
                                    lastValue = block.invoke()
                                } finally {
                                    m3.f_2.q(previous)
                                }
                            } finally {
                                snapshot.c()
                            }
                            // All six locals are saved before the first emission because
                            // collector.f may suspend, and a resume at step 1 restores them. p_E
                            // carries the emitted value for the later equality check.
                            p_F = collector
                            p_A = readSet
                            p_B = readObserver
                            p_C = appliedChanges
                            p_D = handle
                            p_E = lastValue
                            m_step = 1
                            if (collector.f(lastValue, this) === suspended) {
                                return suspended
                            }
                        } catch (t: Throwable) {
                            handle.e()
                            throw t
                        }
                    }
                    // Steps 1 and 3 resume after an emission and go on to receive the next change
                    // set. Step 2 resumes after a receive, so the set comes in as input and the
                    // loop skips one receive. At step 3, p_E already holds the value just emitted,
                    // so it becomes lastValue here.
                    1, 2, 3 -> {
                        lastValue = p_E
                        handle = p_D as DisposableLambda
                        appliedChanges = p_C as qq.n_2
                        readObserver = p_B as Function1<Any?, Unit>
                        readSet = p_A as l1.k0_2
                        collector = p_F as rq.i_2
                        try {
                            qr.d_2.D0(input)
                        } catch (t: Throwable) {
                            handle.e()
                            throw t
                        }
                        if (m_step == 2) {
                            received = input
                            receiveNext = false
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // This loop has no normal exit. It ends only by suspending or by a throw, and the
                // catch calls handle.e() for any Throwable before rethrowing it.
                try {
                    while (true) {
                        if (receiveNext) {
                            p_F = collector
                            p_A = readSet
                            p_B = readObserver
                            p_C = appliedChanges
                            p_D = handle
                            p_E = lastValue
                            m_step = 2
                            // Step 2 and the current locals are stored before the receive. If it
                            // suspends, the set later arrives as input in the resume branch.
                            received = appliedChanges.b(this)
                            if (received === suspended) {
                                return suspended
                            }
                        }
                        receiveNext = true
                        var changed = received as Set<Any?>
                        var found = false
                        // The first set is tested, then further sets are pulled from
                        // appliedChanges.i() through qq.r_2.a until that gives null. Several
                        // pending sets therefore lead to at most one re-evaluation. Once found is
                        // true, scanning stops but draining continues.
                        while (true) {
                            if (!found) {
                                // Scans the scatter set's slots for any element contained in the changed set
                                val elements = readSet.b
                                val metadata = readSet.a
                                // metadata holds one Long per group of eight slots, and lastIndex
                                // is its size minus 2. Example: with 3 words, lastIndex is 1, so
                                // words 0 and 1 are scanned and the loop stops after word 1.
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var index = 0
                                    scan@ while (true) {
                                        var word = metadata[index]
                                        // A word is examined byte by byte only when this masked
                                        // test differs from the constant. Otherwise all eight of
                                        // its slots are passed over together.
                                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                            // count is 8 for every word before lastIndex and 7 at
                                            // lastIndex. With lastIndex 1 and index 0, the
                                            // difference −1 inverts to 0, whose top bit is 0,
                                            // giving 8. At index 1, 0 inverts to −1, whose top bit
                                            // is 1, giving 7.
                                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                                            for (slot in 0 until count) {
                                                // Only a slot whose low byte is below 128 has its
                                                // element tested. The element index is the word
                                                // index times 8 plus the slot, so word 1, slot 3
                                                // reads elements[11].
                                                if ((word and 0xffL) < 128L) {
                                                    if (changed.contains(elements[(index shl 3) + slot])) {
                                                        found = true
                                                        break@scan
                                                    }
                                                }
                                                word = word shr 8
                                            }
                                            // A count below 8 only happens at lastIndex, so this
                                            // ends the scan on the final word.
                                            if (count != 8) {
                                                break
                                            }
                                        }
                                        if (index == lastIndex) {
                                            break
                                        }
                                        index++
                                    }
                                }
                            }
                            changed = qq.r_2.a(appliedChanges.i()) as Set<Any?>? ?: break
                        }
                        // Re-runs the block the same way as on first entry, with the same
                        // readObserver. The result is emitted only when it differs from lastValue
                        // by equals, so a change that leaves the value at 3 emits nothing and sets
                        // no new step.
                        if (found) {
                            readSet.b()
                            val snapshot = m3.l_2.j().u(readObserver)
                            val block = m_payload as Function0<*>
                            var newValue: Any? = null
                            try {
                                val previous = snapshot.j()
                                try {
                                    newValue = block.invoke()
                                } finally {
                                    m3.f_2.q(previous)
                                }
                            } finally {
                                snapshot.c()
                            }
                            if (newValue != lastValue) {
                                p_F = collector
                                p_A = readSet
                                p_B = readObserver
                                p_C = appliedChanges
                                p_D = handle
                                // newValue is saved as p_E before the emission so that a resume at
                                // step 3 picks it up as lastValue.
                                p_E = newValue
                                m_step = 3
                                if (collector.f(newValue, this) === suspended) {
                                    return suspended
                                }
                                lastValue = newValue
                            }
                        }
                    }
                } catch (t: Throwable) {
                    handle.e()
                    throw t
                }
            }
            // Sharpen export: decode, process, mask, blend, save, then return the saved file's
            // Uri. If no combined mask is built, it returns the source Uri. resuming is read
            // before the when because step 2 must skip rebuilding the mask and the blend and take
            // the saved file from input.
            1 -> {
                val viewModel = m_payload as SharpenViewModel
                val arguments = viewModel.arguments
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val resuming = m_step == 2
                val original: Bitmap
                val processed: Bitmap
                val mask: Bitmap
                var extraMask: Bitmap? = null
                var combinedMask: Bitmap? = null
                lateinit var blended: Bitmap
                when (m_step) {
                    0, 1 -> {
                        val processedResult: Any?
                        if (m_step == 0) {
                            qr.d_2.D0(input)
                            // A null decode throws IllegalStateException before any bitmap exists,
                            // so that path has nothing to recycle.
                            val imageUri = arguments.imageUri()
                            original = ImageUtils.decodeBitmap(ImageUtils.contextOf(viewModel), imageUri)
                                ?: throw IllegalStateException("Unable to decode original image")
                            val liveValueHolder = viewModel.liveValueHolder
                            // original is saved in p_A before the processing call may suspend. The
                            // step 1 branch restores it and takes the processed bitmap from input.
                            p_A = original
                            m_step = 1
                            processedResult = liveValueHolder.process(original, this)
                            if (processedResult === suspended) {
                                return suspended
                            }
                        } else {
                            original = p_A as Bitmap
                            qr.d_2.D0(input)
                            processedResult = input
                        }
                        processed = processedResult as Bitmap
                        // The manual mask is scaled to the original's width and height. An auto
                        // mask is added only when the overlay is enabled, autoMask is non-null and
                        // autoMaskApplied is true. Otherwise extraMask stays null and buildMask
                        // receives null for it.
                        mask = SharpenViewModel.scaleMask(
                            viewModel,
                            viewModel.manualPreviewMask,
                            original.width,
                            original.height
                        )
                        if (viewModel.maskOverlayEnabled.value) {
                            val autoMask = viewModel.autoMask
                            if (autoMask != null && viewModel.autoMaskApplied) {
                                extraMask = SharpenViewModel.scaleMask(viewModel, autoMask, original.width, original.height)
                            }
                        }
                    }
                    // Step 2 resumes after the save call. All six bitmaps come back from the
                    // fields they were stored in before saving, and extraMask may be null.
                    2 -> {
                        blended = p_F as Bitmap
                        combinedMask = p_E as Bitmap
                        extraMask = p_D as Bitmap?
                        mask = p_C as Bitmap
                        processed = p_B as Bitmap
                        original = p_A as Bitmap
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var uri: Uri? = null
                try {
                    if (!resuming) {
                        combinedMask = viewModel.buildMask(original.width, original.height, mask, extraMask)
                    }
                    val combined = combinedMask
                    // A null combined mask skips the blend and save and returns the source
                    // imageUri, but the outer cleanup still recycles every bitmap decoded or
                    // produced.
                    if (combined == null) {
                        uri = arguments.imageUri()
                    } else {
                        try {
                            if (!resuming) {
                                // Blends processed over original through the combined mask, using
                                // the current intensity converted to Float.
                                blended = SharpenViewModel.blend(
                                    original,
                                    processed,
                                    combined,
                                    viewModel.intensity.state.value.toFloat()
                                )
                            }
                            try {
                                val file: Any?
                                if (!resuming) {
                                    // Every bitmap still needed is saved before the save call, so
                                    // the step 2 branch can finish recycling them after the
                                    // resume.
                                    val fileSaver = viewModel.fileSaver
                                    p_A = original
                                    p_B = processed
                                    p_C = mask
                                    p_D = extraMask
                                    p_E = combined
                                    p_F = blended
                                    m_step = 2
                                    file = fileSaver.save(blended, this)
                                    if (file === suspended) {
                                        return suspended
                                    }
                                } else {
                                    qr.d_2.D0(input)
                                    file = input
                                }
                                uri = Uri.fromFile(file as File)
                            } catch (t: Throwable) {
                                // blended is recycled only when it is a different object from
                                // original, because original is recycled once by the outer
                                // cleanup.
                                if (blended !== original) {
                                    blended.recycle()
                                }
                                throw t
                            }
                            if (blended !== original) {
                                blended.recycle()
                            }
                        } catch (t: Throwable) {
                            // combined is recycled on both the failure and the success path, after
                            // blended has been dealt with.
                            combined.recycle()
                            throw t
                        }
                        combined.recycle()
                    }
                } catch (t: Throwable) {
                    // Outer cleanup runs on both paths. extraMask (if any), mask, processed and
                    // original are each recycled once, after the inner blocks have released
                    // blended and combined.
                    extraMask?.recycle()
                    mask.recycle()
                    processed.recycle()
                    original.recycle()
                    throw t
                }
                extraMask?.recycle()
                mask.recycle()
                processed.recycle()
                original.recycle()
                return uri
            }
            // Same export sequence as arity 1, for the smooth preview model. Only the processing
            // step differs.
            2 -> {
                val viewModel = m_payload as SmoothPreviewViewModel
                val arguments = viewModel.arguments
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val resuming = m_step == 2
                val original: Bitmap
                val processed: Bitmap
                val mask: Bitmap
                var extraMask: Bitmap? = null
                var combinedMask: Bitmap? = null
                lateinit var blended: Bitmap
                when (m_step) {
                    0, 1 -> {
                        val processedResult: Any?
                        if (m_step == 0) {
                            qr.d_2.D0(input)
                            val imageUri = arguments.imageUri()
                            original = ImageUtils.decodeBitmap(ImageUtils.contextOf(viewModel), imageUri)
                                ?: throw IllegalStateException("Unable to decode original image")
                            val faceDetectionConfig = viewModel.faceDetectionConfig
                            p_A = original
                            m_step = 1
                            // The processed bitmap comes from running BitmapProcessor over
                            // original through oq.b0_2.E, with faceDetectionConfig.dispatcher as
                            // the first argument. Its result arrives as input at step 1.
                            processedResult = oq.b0_2.E(
                                faceDetectionConfig.dispatcher,
                                BitmapProcessor(original, null, 1),
                                this
                            )
                            if (processedResult === suspended) {
                                return suspended
                            }
                        } else {
                            original = p_A as Bitmap
                            qr.d_2.D0(input)
                            processedResult = input
                        }
                        processed = processedResult as Bitmap
                        mask = SmoothPreviewViewModel.scaleMask(
                            viewModel,
                            viewModel.manualPreviewMask,
                            original.width,
                            original.height
                        )
                        if (viewModel.maskOverlayEnabled.value) {
                            val autoMask = viewModel.autoMask
                            if (autoMask != null && viewModel.autoMaskApplied) {
                                extraMask = SmoothPreviewViewModel.scaleMask(
                                    viewModel,
                                    autoMask,
                                    original.width,
                                    original.height
                                )
                            }
                        }
                    }
                    2 -> {
                        blended = p_F as Bitmap
                        combinedMask = p_E as Bitmap
                        extraMask = p_D as Bitmap?
                        mask = p_C as Bitmap
                        processed = p_B as Bitmap
                        original = p_A as Bitmap
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var uri: Uri? = null
                try {
                    if (!resuming) {
                        combinedMask = viewModel.buildMask(original.width, original.height, mask, extraMask)
                    }
                    val combined = combinedMask
                    // As in arity 1, a null combined mask returns the source Uri unchanged.
                    if (combined == null) {
                        uri = arguments.imageUri()
                    } else {
                        try {
                            if (!resuming) {
                                blended = SmoothPreviewViewModel.blend(
                                    original,
                                    processed,
                                    combined,
                                    viewModel.intensity.state.value.toFloat()
                                )
                            }
                            try {
                                val file: Any?
                                if (!resuming) {
                                    val fileSaver = viewModel.fileSaver
                                    p_A = original
                                    p_B = processed
                                    p_C = mask
                                    p_D = extraMask
                                    p_E = combined
                                    p_F = blended
                                    // Step 2 is set only after every bitmap has been stored,
                                    // because the resume branch casts all of them except p_D as
                                    // non-null.
                                    m_step = 2
                                    file = fileSaver.save(blended, this)
                                    if (file === suspended) {
                                        return suspended
                                    }
                                } else {
                                    qr.d_2.D0(input)
                                    file = input
                                }
                                uri = Uri.fromFile(file as File)
                            } catch (t: Throwable) {
                                // The same identity check as in arity 1 keeps original out of this
                                // recycle.
                                if (blended !== original) {
                                    blended.recycle()
                                }
                                throw t
                            }
                            if (blended !== original) {
                                blended.recycle()
                            }
                        } catch (t: Throwable) {
                            combined.recycle()
                            throw t
                        }
                        combined.recycle()
                    }
                } catch (t: Throwable) {
                    // The cleanup order matches the success path below, so each bitmap is recycled
                    // exactly once whichever way the run ends.
                    extraMask?.recycle()
                    mask.recycle()
                    processed.recycle()
                    original.recycle()
                    throw t
                }
                extraMask?.recycle()
                mask.recycle()
                processed.recycle()
                original.recycle()
                return uri
            }
            3 -> {
                // Emits the animator duration scale each time the observed setting changes
                val observer = p_D as SettingsObserver
                val resolver = p_B as ContentResolver
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val collector: rq.i_2
                val iterator: qq.c_2
                var hasNext: Any? = null
                var callHasNext = true
                when (m_step) {
                    0 -> {
                        qr.d_2.D0(input)
                        collector = p_E as rq.i_2
                        // The observer is registered before the iterator is built. If building the
                        // iterator throws, the observer is unregistered at once, and every later
                        // exit, normal or exceptional, unregisters it as well.
                        resolver.registerContentObserver(p_C as Uri, false, observer)
                        try {
                            iterator = qq.c_2(p_F as qq.j_2)
                        } catch (t: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw t
                        }
                    }
                    // Step 1 resumes after iterator.a, so input is the Boolean and the loop skips
                    // calling it once. Step 2 resumes after an emission and goes straight back to
                    // iterator.a.
                    1, 2 -> {
                        iterator = p_A as qq.c_2
                        collector = p_E as rq.i_2
                        try {
                            qr.d_2.D0(input)
                        } catch (t: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw t
                        }
                        if (m_step == 1) {
                            hasNext = input
                            callHasNext = false
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    while (true) {
                        if (callHasNext) {
                            p_E = collector
                            p_A = iterator
                            m_step = 1
                            hasNext = iterator.a(this)
                            if (hasNext === suspended) {
                                return suspended
                            }
                        }
                        callHasNext = true
                        // A false result ends the loop, which leads to unregistration and a Unit
                        // result.
                        if (!(hasNext as Boolean)) {
                            break
                        }
                        // The element taken from the iterator only triggers a fresh read and is
                        // otherwise ignored. Three notifications give three emissions, even when
                        // the scale has not changed.
                        iterator.c()
                        // The scale is read through the payload context's resolver, not through
                        // p_B, and falls back to 1.0f when the setting is absent.
                        val scale = Settings.Global.getFloat(
                            (m_payload as Context).contentResolver,
                            Settings.Global.ANIMATOR_DURATION_SCALE,
                            1.0f
                        )
                        p_E = collector
                        p_A = iterator
                        m_step = 2
                        if (collector.f(scale, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (t: Throwable) {
                    resolver.unregisterContentObserver(observer)
                    throw t
                }
                resolver.unregisterContentObserver(observer)
                return Unit
            }
            // Same export sequence as arity 1, for the blur model. The processed bitmap comes from
            // resolutionProvider.process.
            4 -> {
                val viewModel = m_payload as BlurViewModel
                val arguments = viewModel.arguments
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val resuming = m_step == 2
                val original: Bitmap
                val processed: Bitmap
                val mask: Bitmap
                var extraMask: Bitmap? = null
                var combinedMask: Bitmap? = null
                lateinit var blended: Bitmap
                when (m_step) {
                    0, 1 -> {
                        val processedResult: Any?
                        if (m_step == 0) {
                            qr.d_2.D0(input)
                            val imageUri = arguments.imageUri()
                            original = ImageUtils.decodeBitmap(ImageUtils.contextOf(viewModel), imageUri)
                                ?: throw IllegalStateException("Unable to decode original image")
                            val resolutionProvider = viewModel.resolutionProvider
                            p_A = original
                            m_step = 1
                            processedResult = resolutionProvider.process(original, this)
                            if (processedResult === suspended) {
                                return suspended
                            }
                        } else {
                            original = p_A as Bitmap
                            qr.d_2.D0(input)
                            processedResult = input
                        }
                        processed = processedResult as Bitmap
                        mask = BlurViewModel.scaleMask(
                            viewModel,
                            viewModel.manualPreviewMask,
                            original.width,
                            original.height
                        )
                        if (viewModel.maskOverlayEnabled.value) {
                            val autoMask = viewModel.autoMask
                            if (autoMask != null && viewModel.autoMaskApplied) {
                                extraMask = BlurViewModel.scaleMask(viewModel, autoMask, original.width, original.height)
                            }
                        }
                    }
                    2 -> {
                        blended = p_F as Bitmap
                        combinedMask = p_E as Bitmap
                        extraMask = p_D as Bitmap?
                        mask = p_C as Bitmap
                        processed = p_B as Bitmap
                        original = p_A as Bitmap
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var uri: Uri? = null
                try {
                    if (!resuming) {
                        // As in the other exports, buildMask runs only on a first pass. A resume
                        // at step 2 keeps the combined mask restored from p_E.
                        combinedMask = viewModel.buildMask(original.width, original.height, mask, extraMask)
                    }
                    val combined = combinedMask
                    if (combined == null) {
                        uri = arguments.imageUri()
                    } else {
                        try {
                            if (!resuming) {
                                blended = BlurViewModel.blend(
                                    original,
                                    processed,
                                    combined,
                                    viewModel.intensity.state.value.toFloat()
                                )
                            }
                            try {
                                val file: Any?
                                if (!resuming) {
                                    val fileSaver = viewModel.fileSaver
                                    p_A = original
                                    p_B = processed
                                    p_C = mask
                                    p_D = extraMask
                                    p_E = combined
                                    p_F = blended
                                    m_step = 2
                                    file = fileSaver.save(blended, this)
                                    if (file === suspended) {
                                        return suspended
                                    }
                                } else {
                                    qr.d_2.D0(input)
                                    file = input
                                }
                                uri = Uri.fromFile(file as File)
                            } catch (t: Throwable) {
                                if (blended !== original) {
                                    blended.recycle()
                                }
                                throw t
                            }
                            if (blended !== original) {
                                blended.recycle()
                            }
                        } catch (t: Throwable) {
                            combined.recycle()
                            throw t
                        }
                        combined.recycle()
                    }
                } catch (t: Throwable) {
                    extraMask?.recycle()
                    mask.recycle()
                    processed.recycle()
                    original.recycle()
                    throw t
                }
                extraMask?.recycle()
                mask.recycle()
                processed.recycle()
                original.recycle()
                return uri
            }
            5 -> {
                // Runs the block under the mutex once a mutator for this job is installed
                var mutex = p_D as r1.p1_2
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val label = m_step
                val mutator: r1.n1_2
                val lock: xq.a_2
                var block: Any? = null
                var result: Any?
                when (label) {
                    0 -> {
                        qr.d_2.D0(input)
                        val scope = p_F as oq.z_2
                        val priority = p_C as r1.l1_2
                        // The job comes from the scope's i0() looked up with oq.w_2.b. A null
                        // result throws NullPointerException here, before any lock is requested.
                        val job = scope.i0().s(oq.w_2.b)!!
                        mutator = r1.n1_2(priority, job)
                        // r1.p1_2.a is called with the mutex and the new mutator before the lock
                        // is requested, so a throw from it leaves no lock held.
                        r1.p1_2.a(mutex, mutator)
                        val mutexLock = mutex.b
                        block = m_payload
                        p_F = mutator
                        p_A = mutexLock
                        p_E = block
                        p_B = mutex
                        m_step = 1
                        // Step 1 and the locals are stored before asking for the lock. If the
                        // request suspends, the step 1 branch reloads mutex, block, lock and
                        // mutator.
                        if (mutexLock.a(this) === suspended) {
                            return suspended
                        }
                        lock = mutexLock
                    }
                    1 -> {
                        mutex = p_B as r1.p1_2
                        block = p_E as Function1<*, *>
                        lock = p_A as xq.a_2
                        mutator = p_F as r1.n1_2
                        qr.d_2.D0(input)
                    }
                    2 -> {
                        mutex = p_E as r1.p1_2
                        lock = p_A as xq.a_2
                        mutator = p_F as r1.n1_2
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    try {
                        // label is the step at entry. An entry at step 0 or 1 runs the block; an
                        // entry at step 2 takes the block's result from input.
                        if (label == 2) {
                            qr.d_2.D0(input)
                            result = input
                        } else {
                            p_F = mutator
                            p_A = lock
                            p_E = mutex
                            p_B = null
                            m_step = 2
                            // The block receives this instance as its continuation, so a
                            // suspension inside it resumes this body at step 2.
                            result = (block as Function1<Any?, Any?>).invoke(this)
                            if (result === suspended) {
                                return suspended
                            }
                        }
                    } catch (t: Throwable) {
                        // On failure, mutex.a is released the same way as on success, before the
                        // exception reaches the outer catch and the lock is released.
                        val current = mutex.a
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                        }
                        throw t
                    }
                    // mutex.a is cleared only while it still holds this mutator. A failed
                    // compareAndSet is retried only while the slot still equals mutator, so a
                    // newer mutator that replaced this one stays in place.
                    val current = mutex.a
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                } catch (t: Throwable) {
                    // lock.e(null) runs on every exit after the lock was obtained: on success
                    // after mutex.a is released, and on failure before the rethrow.
                    lock.e(null)
                    throw t
                }
                lock.e(null)
                return result
            }
            // Arities 6 and 7 keep the arity 5 step numbers and field layout, but install their
            // mutator with an inline priority check.
            6 -> return runPrioritizedMutation(input)
            7 -> return runPrioritizedUpdate(input)
            else -> {
                val controller = m_payload as SessionController
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val label = m_step
                // Steps 1 to 3 check their input inside the try below, so a failure delivered on
                // resume is logged and handled like any other. Step 4 resumes after the handler
                // and returns Unit, and a failure there propagates.
                when (label) {
                    0 -> qr.d_2.D0(input)
                    1, 2, 3 -> {
                    }
                    4 -> {
                        qr.d_2.D0(input)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // A resume at step 3 means ReplayStartTask has finished, so the run ends with
                    // Unit.
                    var enabled: Any?
                    if (label == 3) {
                        qr.d_2.D0(input)
                        return Unit
                    }
                    if (label == 2) {
                        qr.d_2.D0(input)
                        enabled = input
                    } else {
                        if (label == 1) {
                            qr.d_2.D0(input)
                        } else {
                            // With a null config, the task step is skipped and m_step stays 0
                            // until the enabled check sets it to 2.
                            val config = p_A as SessionConfig?
                            if (config != null) {
                                m_step = 1
                                if (oq.b0_2.E(tq.n_2.a, TaskSuspendLambda(28, config, null), this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                        val store = p_B as SessionStore
                        val key = p_C as String
                        m_step = 2
                        enabled = store.isEnabled(key, this)
                        if (enabled === suspended) {
                            return suspended
                        }
                    }
                    // enabled, whether returned directly or delivered as input at step 2, is cast
                    // to Boolean. p_C is read again as the key and p_E as the tag, in parameter
                    // order after the context.
                    val task = ReplayStartTask(
                        enabled as Boolean,
                        p_D as Context,
                        p_C as String,
                        p_E as String,
                        p_F as SessionListener,
                        controller,
                        null
                    )
                    m_step = 3
                    if (oq.b0_2.E(tq.n_2.a, task, this) === suspended) {
                        return suspended
                    }
                } catch (e: Exception) {
                    // Only Exception is caught, so an Error escapes without being logged and
                    // without the handler task.
                    AppLog.logError("Failed to initialize Session Replay: " + e.message)
                    // Step 4 is set before the handler runs. Resuming there returns Unit without
                    // entering this try again.
                    m_step = 4
                    if (oq.b0_2.E(tq.n_2.a, MediaTaskCoroutine(controller, e, null, 13), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Arity 7 body. It has the same steps, field layout and release order as arity 5, with y2
     * types, but places the mutator in mutex.a with the loop below.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runPrioritizedUpdate(input: Any?): Any? {
        var mutex = p_D as y2.x_2
        val suspended = ln.a_2.COROUTINE_SUSPENDED
        val label = m_step
        val mutator: y2.w_2
        val lock: xq.a_2
        var block: Any? = null
        var result: Any?
        when (label) {
            0 -> {
                qr.d_2.D0(input)
                val scope = p_F as oq.z_2
                val priority = p_C as r1.l1_2
                val job = scope.i0().s(oq.w_2.b)!!
                mutator = y2.w_2(priority, job)
                val mutations = mutex.a
                // Installs the mutator, cancelling a running one of lower or equal priority
                outer@ while (true) {
                    // A new mutator loses only when compareTo returns a negative value; a tie
                    // replaces the running one. Example: a result of 0 swaps the current mutator
                    // out, while −1 throws CancellationException with the slot unchanged and no
                    // lock requested.
                    val current = mutations.get() as y2.w_2?
                    if (current != null && mutator.a.compareTo(current.a) < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    // compareAndSet is retried while the slot still holds the value just checked.
                    // If another caller got in first, the outer loop reads that caller's mutator
                    // and repeats the priority check.
                    do {
                        if (mutations.compareAndSet(current, mutator)) {
                            if (current != null) {
                                // b.a(null) is called on the displaced mutator only after this one
                                // is in the slot.
                                current.b.a(null)
                            }
                            break@outer
                        }
                    } while (mutations.get() === current)
                }
                // The lock is requested only after installation, so the mutator sits in mutex.a
                // while this coroutine waits for the lock.
                val mutexLock = mutex.b
                lock = mutexLock
                block = m_payload
                p_F = mutator
                p_A = lock
                p_E = block
                p_B = mutex
                m_step = 1
                if (mutexLock.a(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                mutex = p_B as y2.x_2
                block = p_E as Function1<*, *>
                lock = p_A as xq.a_2
                mutator = p_F as y2.w_2
                qr.d_2.D0(input)
            }
            2 -> {
                mutex = p_E as y2.x_2
                lock = p_A as xq.a_2
                mutator = p_F as y2.w_2
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            try {
                if (label == 2) {
                    qr.d_2.D0(input)
                    result = input
                } else {
                    p_F = mutator
                    p_A = lock
                    p_E = mutex
                    p_B = null
                    m_step = 2
                    result = (block as Function1<Any?, Any?>).invoke(this)
                    if (result === suspended) {
                        return suspended
                    }
                }
            } catch (t: Throwable) {
                val current = mutex.a
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
                throw t
            }
            // Release compares by identity with this run's mutator, so if a later caller has
            // replaced it, mutex.a keeps the newer one.
            val current = mutex.a
            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
            }
        } catch (t: Throwable) {
            // The lock is released on both paths, after mutex.a is handled.
            lock.e(null)
            throw t
        }
        lock.e(null)
        return result
    }

    /**
     * Arity 6 body. It matches runPrioritizedUpdate step for step and field for field, with s2
     * types.
     */
    @Suppress("UNCHECKED_CAST")
    private fun runPrioritizedMutation(input: Any?): Any? {
        var mutex = p_D as s2.j1_2
        val suspended = ln.a_2.COROUTINE_SUSPENDED
        val label = m_step
        val mutator: s2.i1_2
        val lock: xq.a_2
        var block: Any? = null
        var result: Any?
        when (label) {
            0 -> {
                qr.d_2.D0(input)
                val scope = p_F as oq.z_2
                val priority = p_C as r1.l1_2
                val job = scope.i0().s(oq.w_2.b)!!
                mutator = s2.i1_2(priority, job)
                val mutations = mutex.a
                // Installs the mutator, cancelling a running one of lower or equal priority
                outer@ while (true) {
                    // Same rule as the arity 7 loop: only a negative compareTo against the current
                    // mutator's priority rejects the new one.
                    val current = mutations.get() as s2.i1_2?
                    if (current != null && mutator.a.compareTo(current.a) < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    do {
                        if (mutations.compareAndSet(current, mutator)) {
                            if (current != null) {
                                current.b.a(null)
                            }
                            break@outer
                        }
                    } while (mutations.get() === current)
                }
                val mutexLock = mutex.b
                lock = mutexLock
                block = m_payload
                p_F = mutator
                p_A = lock
                p_E = block
                p_B = mutex
                m_step = 1
                // Step 1 is stored with mutator, lock, block and mutex before the lock request may
                // suspend.
                if (mutexLock.a(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                mutex = p_B as s2.j1_2
                block = p_E as Function1<*, *>
                lock = p_A as xq.a_2
                mutator = p_F as s2.i1_2
                qr.d_2.D0(input)
            }
            2 -> {
                mutex = p_E as s2.j1_2
                lock = p_A as xq.a_2
                mutator = p_F as s2.i1_2
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        try {
            try {
                // An entry at step 2 returns from the block's suspension, so input carries the
                // block's result.
                if (label == 2) {
                    qr.d_2.D0(input)
                    result = input
                } else {
                    p_F = mutator
                    p_A = lock
                    p_E = mutex
                    p_B = null
                    m_step = 2
                    result = (block as Function1<Any?, Any?>).invoke(this)
                    if (result === suspended) {
                        return suspended
                    }
                }
            } catch (t: Throwable) {
                val current = mutex.a
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
                throw t
            }
            // As in the other two mutation bodies, a mutator that has already been replaced is
            // left in mutex.a.
            val current = mutex.a
            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
            }
        } catch (t: Throwable) {
            lock.e(null)
            throw t
        }
        lock.e(null)
        return result
    }
}
