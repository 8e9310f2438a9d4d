/*
 * Runs many unrelated suspend bodies through one class. invoke calls create, which copies this
 * instance's slots and the new completion into a fresh instance with the same resumeId, and then
 * starts it with Result.success(Unit). invokeSuspend switches on resumeId to reach the body. Each
 * body runs as a label-driven state machine. Before every suspending call it sets label and parks
 * the locals it still needs in first to fourth. It returns COROUTINE_SUSPENDED, and when resumed
 * it restores those locals and continues at the matching step. The bodies collect screen events
 * for several view models, load, enhance and save editor bitmaps, combine collage bitmaps, choose
 * avatar presets, clean up history files, and drive paging, transitions, back progress and input
 * sessions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package a3

import account.AccountViewModel
import albumdata.AlbumsState
import albums.AlbumsViewModel
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import avatars.AvatarPreset
import avatars.AvatarTheme
import avatars.PresetDetails
import avatars.ThemeCategory
import bus.EventBus
import catalog.CatalogViewModel
import cleanup.FileTask
import collage.CollageViewModel
import collage.IdleStatus
import collage.ProcessingStatus
import db.HistoryDaoImpl
import db.HistoryQuery
import db.PathQuery
import editor.CompressBitmapTask
import editor.EditorSession
import app.ui.editor.EditorViewModel
import editor.MediaEventCollector
import editor.StateCollector
import enhance.EnhanceOutput
import export.ExportOptions
import feed.FeedViewModel
import files.MediaFiles
import gallery.GalleryViewModel
import history.HistoryRepository
import host.ScreenHost
import imaging.ProcessBitmapsTask
import java.io.File
import java.io.InputStream
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import library.LibraryViewModel
import media.MediaFilter
import messages.MessageHost
import notices.EditorNotice
import onboarding.OnboardingViewModel
import permissions.Permissions
import picker.PickerListener
import picker.PickerMode
import prefs.PreferenceReader
import presets.AvatarPresetsViewModel
import preview.PreviewViewModel
import records.EditKind
import records.HistoryRecord
import records.MediaType
import results.ResultUtils
import screen.ScreenEventCollector
import app.share.ShareViewModel
import state.LoadResult
import storage.ImageFileStore
import studio.StudioViewModel
import tasks.BitmapTask
import util.Uris

/**
 * Coroutine body shared by several suspend lambdas; [resumeId] selects which one runs,
 * [label] is the resume point and the other fields hold captured values and locals kept across suspensions.
 */
class k2_2(
    val resumeId: Int,
    val receiver: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 on the first run and is set just before each suspending call. Every body
     * compares it against the steps it knows and throws IllegalStateException for any other value.
     */
    var label: Int = 0
    /**
     * Slot whose meaning depends on resumeId. Bodies reuse it for locals such as a lock, a list or
     * a bitmap that must survive a suspension, and set it back to null once those locals are no
     * longer needed.
     */
    var first: Any? = null
    /**
     * Several create branches put invoke's first argument here: ids 0, 12, 13, 14, 19, 23 and 24.
     */
    var second: Any? = null
    /**
     * Receives invoke's first argument for resumeId 5. It also holds values such as the gesture
     * lambda, a lock or an image store, depending on the body.
     */
    var third: Any? = null
    /**
     * Receives invoke's first argument for resumeId 16. The resumeId 17 constructor stores the
     * transition here.
     */
    var fourth: Any? = null

    /**
     * Builds the resumeId 23 body run by awaitPointerGestures. pointerScope goes in first, the
     * gesture in third and onGesture in fourth, and state becomes receiver. second stays empty
     * until create fills it with invoke's argument.
     */
    constructor(
        pointerScope: i4.y_2?,
        gesture: Function3<*, *, *, *>?,
        onGesture: Function1<*, *>?,
        state: t1.o1_2?,
        completion: Continuation<Any?>?,
    ) : this(23, state, completion) {
        first = pointerScope
        // The gesture is kept as SuspendLambda and cast back to Function3 in create and
        // awaitPointerGestures, so a gesture that is not a SuspendLambda fails this cast.
        third = gesture as SuspendLambda?
        fourth = onGesture
    }

    /**
     * Used for resumeIds 3 and 5, whose receivers are a String and an ArrayList. value goes in
     * fourth, and first, second and third stay null for locals and invoke's argument.
     */
    constructor(value: Any?, serializable: Serializable?, completion: Continuation<Any?>?, resumeId: Int) :
        this(resumeId, serializable, completion) {
        fourth = value
    }

    /**
     * Five-value form used by the screen-event bodies and others. value4 becomes receiver, and
     * value0 to value3 fill first to fourth in order.
     */
    constructor(
        value0: Any?,
        value1: Any?,
        value2: Any?,
        value3: Any?,
        value4: Any?,
        completion: Continuation<Any?>?,
        resumeId: Int,
    ) : this(resumeId, value4, completion) {
        first = value0
        second = value1
        third = value2
        fourth = value3
    }

    /**
     * Four-value form. value3 becomes receiver, value0 goes to first and value1 and value2 to
     * third and fourth. second stays free, and create fills it with invoke's argument for ids 13,
     * 14, 19 and 24.
     */
    constructor(
        value0: Any?,
        value1: Any?,
        value2: Any?,
        value3: Any?,
        completion: Continuation<Any?>?,
        resumeId: Int,
    ) : this(resumeId, value3, completion) {
        first = value0
        third = value1
        fourth = value2
    }

    /**
     * Three-value form used for resumeId 0. value0 and value1 land in third and fourth and value2
     * becomes receiver, leaving first and second free for the observer handle, the job and
     * invoke's scope.
     */
    constructor(value0: Any?, value1: Any?, value2: Any?, completion: Continuation<Any?>?, resumeId: Int) :
        this(resumeId, value2, completion) {
        third = value0
        fourth = value1
    }

    /**
     * Builds the resumeId 11 collage body. The view model goes in second and the bitmaps in third,
     * fourth and receiver. first stays free to hold the combined bitmap across the last
     * suspension.
     */
    constructor(
        viewModel: CollageViewModel?,
        bitmap: Bitmap?,
        bitmap1: Bitmap?,
        bitmap2: Bitmap?,
        completion: Continuation<Any?>?,
    ) : this(11, bitmap2, completion) {
        second = viewModel
        third = bitmap
        fourth = bitmap1
    }

    /**
     * Builds the resumeId 17 body run by animateToTarget. The transition goes in fourth, the
     * target value in second and the seek state becomes receiver.
     */
    constructor(transition: o1.y0_2?, target: Any?, seekState: o1.r1_2?, completion: Continuation<Any?>?) :
        this(17, seekState, completion) {
        fourth = transition
        second = target
    }

    /**
     * Body for resumeId 13. It prepares the top two entries of the list in third, then collects
     * the flow passed to invoke through a StateCollector built from that list, the flag in
     * receiver and progress. Normal completion calls navigator.f on the saved top entry with
     * false. A CancellationException only clears the flag.
     */
    private fun collectBackProgress(result: Result<Any?>): Any? {
        val progress = fourth as p1_2
        val inPredictiveBack = receiver as i1_2
        val navigator = first as ka.i_2
        val backStack: o3_2 = third as i1_2
        val suspended = COROUTINE_SUSPENDED
        run finished@{
            run cancelled@{
                // The top entry captured before collection starts. It is parked in second across
                // the suspension so that navigator.f later receives this same entry rather than a
                // fresh read of the list.
                var entry: ja.k?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    entry = second as ja.k?
                    try {
                        result.getOrThrow()
                    } catch (e: CancellationException) {
                        return@cancelled
                    }
                } else {
                    result.getOrThrow()
                    val backEvents = second as rq.h_2
                    // Preparation needs at least two entries. For a list [A, B, C], entry becomes
                    // C and navigator.h is called on C and then on B, the entry at size - 2. With
                    // a single entry, entry stays null and neither h nor progress is touched.
                    if ((backStack.getValue() as List<*>).size > 1) {
                        // Progress is reset to zero before any events of the collected flow
                        // arrive.
                        progress.i(0.0f)
                        entry = (backStack.getValue() as List<*>).lastOrNull() as ja.k?
                        navigator.h(entry!!)
                        navigator.h((backStack.getValue() as List<*>)[(backStack.getValue() as List<*>).size - 2] as ja.k?)
                    } else {
                        entry = null
                    }
                    try {
                        val collector = StateCollector(backStack, inPredictiveBack, progress, 5)
                        // entry and label 1 are stored before the collect call, because a
                        // resumption restores entry from second.
                        second = entry
                        label = 1
                        if (backEvents.c(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: CancellationException) {
                        return@cancelled
                    }
                }
                try {
                    // The size check is repeated after collection. If the list now holds only one
                    // entry, neither the flag nor navigator.f is touched.
                    if ((backStack.getValue() as List<*>).size > 1) {
                        inPredictiveBack.setValue(false)
                        navigator.f(entry!!, false)
                    }
                    // Normal completion jumps past the cancellation cleanup, straight to returning
                    // Unit.
                    return@finished
                } catch (e: CancellationException) {
                }
            }
            // Reached only after a CancellationException. The flag is set to false when more than
            // one entry remains, but navigator.f is not called.
            if ((backStack.getValue() as List<*>).size > 1) {
                inPredictiveBack.setValue(false)
            }
        }
        return Unit
    }

    /**
     * Body for resumeId 14. It builds an aq.e_2 handler from the scope in first, the values in
     * third and fourth and the receiver. The handler and the pointer scope passed to invoke (held
     * in second) go to t1.v2_2.e, and Unit is returned once that call completes.
     */
    private fun detectGestures(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val pointerScope = second as i4.y_2
            val handler = aq.e_2(first as CoroutineScope?, third as ll.a_2?, fourth as rl.d_2?, receiver as i1_2?, 1)
            label = 1
            if (t1.v2_2.e(pointerScope, handler, null, null, this, 14) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Body for resumeId 15. It collects the stream of the EventBus in first with a g2.e0_2
     * collector built from the string in second and the functions in third, fourth and receiver.
     */
    private fun collectEventStream(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
            return Unit
        }
        result.getOrThrow()
        val stream = (first as EventBus).stream()
        val collector = g2.e0_2(second as String?, third as Function1<*, *>?, fourth as Function0<*>?, receiver as Function0<*>?, 1)
        label = 1
        // The result of c is not checked. The body reports suspension unconditionally and returns
        // Unit when resumed at label 1.
        stream.c(collector, this)
        return suspended
    }

    /**
     * Body for resumeId 16, run with the producer scope passed to invoke. It claims the collection
     * flag and starts three coroutines on that scope, two of them sharing a new channel. It may
     * hand a state to the presenter and then awaits pageFetcher.f. Finally it reads the REFRESH
     * entry under the holder's lock to decide whether na.f1_2.d runs.
     */
    private fun collectPageEvents(result: Result<Any?>): Any? {
        val pageFetcher = receiver as na.f1_2
        var stateHolder = pageFetcher.j
        val suspended = COROUTINE_SUSPENDED
        var producer: na.p2_2? = null
        var mutex: xq.a_2? = null
        run locked@{
            run refreshed@{
                run noPresenter@{
                    var presenter: na.n2_2? = null
                    var state: na.g2_2? = null
                    run stateReady@{
                        var lock: xq.c_2? = null
                        var holder: na.g1_2? = null
                        if (label != 0) {
                            if (label != 1) {
                                if (label != 2) {
                                    if (label != 3) {
                                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                    }
                                    mutex = first as xq.a_2?
                                    stateHolder = second as na.g1_2
                                    producer = fourth as na.p2_2?
                                    result.getOrThrow()
                                    return@locked
                                }
                                producer = fourth as na.p2_2?
                                result.getOrThrow()
                                return@refreshed
                            }
                            lock = third as xq.c_2?
                            holder = first as na.g1_2?
                            presenter = second as na.n2_2?
                            producer = fourth as na.p2_2?
                            result.getOrThrow()
                        } else {
                            result.getOrThrow()
                            val scope = fourth as na.p2_2
                            producer = scope
                            // compareAndSet(false, true) succeeds only while the flag is false.
                            // Nothing in this body resets it, so a second collection of the same
                            // fetcher throws the message below.
                            if (!pageFetcher.h.compareAndSet(false, true)) {
                                throw IllegalStateException("Attempt to collect twice from pageEventFlow, which is an illegal operation. Did you forget to call Flow<PagingData<*>>.cachedIn(coroutineScope)?")
                            }
                            oq.b0_2.w(scope, null, null, hz.w_2(pageFetcher, scope, null, 25), 3)
                            // The channel built here is passed to both the hz.w_2 (26) and lx.c_2
                            // coroutines launched next, which links the two.
                            val channel = qq.o_2.c(0, 6, null)
                            oq.b0_2.w(scope, null, null, hz.w_2(pageFetcher, channel, null, 26), 3)
                            oq.b0_2.w(scope, null, null, lx.c_2(channel, pageFetcher, null, 8), 3)
                            presenter = pageFetcher.e
                            // Without a presenter, the state lookup and the h0 call are skipped
                            // and the body goes straight to awaiting pageFetcher.f.
                            if (presenter == null) {
                                return@noPresenter
                            }
                            state = pageFetcher.f
                            // A state already held in pageFetcher.f is used directly without the
                            // lock. Otherwise the state is read from the holder while its lock is
                            // held.
                            if (state != null) {
                                return@stateReady
                            }
                            val stateLock = stateHolder.a
                            lock = stateLock
                            // Scope, presenter, holder and lock are parked in the four slots
                            // before the lock call, because all of them are needed again if
                            // a(this) suspends.
                            fourth = scope
                            second = presenter
                            first = stateHolder
                            third = stateLock
                            label = 1
                            if (stateLock.a(this) === suspended) {
                                return suspended
                            }
                            holder = stateHolder
                        }
                        // The lock is released in finally, so an exception from b.a(null) does not
                        // leave it held.
                        try {
                            state = holder!!.b.a(null)
                        } finally {
                            lock!!.e(null)
                        }
                    }
                    val target = presenter!!
                    // presenter.c.h0 receives a bp.b_2 built with tag 13 from the presenter and
                    // the chosen state.
                    target.c.h0(bp.b_2(13, target, state))
                }
                // Only the producer is kept across pageFetcher.f. The other slots are cleared.
                fourth = producer
                second = null
                first = null
                third = null
                label = 2
                if (pageFetcher.f(this) === suspended) {
                    return suspended
                }
            }
            // The holder's lock is taken again at label 3, so the REFRESH entry is read while the
            // lock is held. It is released in the finally below.
            val stateLock = stateHolder.a
            mutex = stateLock
            fourth = producer
            second = stateHolder
            first = mutex
            label = 3
            if (stateLock.a(this) === suspended) {
                return suspended
            }
        }
        val event: hq.g_2?
        try {
            event = stateHolder.b.j.u(na.b0_2.REFRESH)
        } finally {
            mutex!!.e(null)
        }
        // When the REFRESH entry is not an na.x_2, na.f1_2.d is called with the fetcher and the
        // producer scope. An na.x_2 entry ends the body without that call.
        if (event !is na.x_2) {
            na.f1_2.d(pageFetcher, producer)
        }
        return Unit
    }

    /**
     * Body for resumeId 17. It moves the transition in fourth toward the target in second. A new
     * target first resets the transition and the seek state. Under the transition's lock the value
     * e is read, pending work is awaited through one of two suspending paths, and the remaining
     * fraction becomes a fresh r0_2 with a derived velocity. The target is finally committed with
     * l1, r1 and y1(0.0f).
     */
    private fun animateToTarget(result: Result<Any?>): Any? {
        val seekState = receiver as o1.r1_2
        val target = second
        val transition = fourth as o1.y0_2
        val suspended = COROUTINE_SUSPENDED
        run settled@{
            run snapped@{
                run prepared@{
                    var holder: o1.y0_2? = null
                    var lock: xq.c_2? = null
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label != 3) {
                                    if (label != 4) {
                                        if (label != 5) {
                                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                        }
                                        // Resuming at label 5 means r1 has finished. The closing
                                        // y1(0.0f) still runs before returning, as it does on the
                                        // non-suspending path.
                                        result.getOrThrow()
                                        transition.y1(0.0f)
                                        return Unit
                                    }
                                    result.getOrThrow()
                                    return@settled
                                }
                                result.getOrThrow()
                                return@snapped
                            }
                            result.getOrThrow()
                            return@prepared
                        }
                        holder = third as o1.y0_2?
                        lock = first as xq.c_2?
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        val current = transition.c.getValue()
                        // Only a target different from the current value of transition.c restarts
                        // the transition. The body calls p1, zeroes it with y1, points the seek
                        // state at the target with n(0L), passes the old value to l1 and stores
                        // the new target.
                        if (target != current) {
                            o1.y0_2.p1(transition)
                            transition.y1(0.0f)
                            seekState.p(target)
                            seekState.n(0L)
                            transition.l1(current)
                            transition.c.setValue(target)
                        }
                        // The lock is taken even when the target did not change, so the read of e
                        // below always happens while it is held.
                        val transitionLock = transition.k
                        lock = transitionLock
                        first = transitionLock
                        third = transition
                        label = 1
                        if (transitionLock.a(this) === suspended) {
                            return suspended
                        }
                        holder = transition
                    }
                    val composedTarget: Any?
                    try {
                        composedTarget = holder!!.e
                    } finally {
                        lock!!.e(null)
                    }
                    // If e already equals the target, the waits at labels 2 and 3 are skipped and
                    // the body goes straight to the fraction step.
                    if (target == composedTarget) {
                        return@snapped
                    }
                    first = null
                    third = null
                    label = 2
                    var outcome: Any?
                    if (transition.m == Long.MIN_VALUE) {
                        val animation = transition.p
                        outcome = l_2.x(context).W(animation, this)
                        if (outcome !== suspended) {
                            outcome = Unit
                        }
                    } else {
                        outcome = transition.t1(this)
                        if (outcome !== suspended) {
                            outcome = Unit
                        }
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                label = 3
                if (o1.y0_2.s1(transition, this) === suspended) {
                    return suspended
                }
            }
            // If the state value already equals the target after the waits, the body returns
            // without the l1 and r1 commit and without the final y1.
            val currentState = transition.d
            val fraction = transition.i
            if (currentState.getValue() == target) {
                return Unit
            }
            // A fraction of 1.0 or more leaves o untouched. Below that, an r0_2 is prepared only
            // when o is null or its b is non-null.
            if (fraction.h() < 1.0f) {
                var animation: o1.r0_2? = transition.o
                if (animation == null || null != animation.b) {
                    val spec: o1.x1_2? = if (animation != null) animation.b else null
                    // Velocity starts from o1.y0_2.s. With a spec, it comes from spec.l using
                    // duration a, start e, the stored velocity f (or the default when f is null)
                    // and o1.y0_2.t.
                    var velocity = o1.y0_2.s
                    if (spec != null) {
                        val duration = animation!!.a
                        val start = animation.e
                        val initialVelocity = animation.f
                        val end = initialVelocity ?: velocity
                        velocity = spec.l(duration, start, o1.y0_2.t, end) as o1.l_2
                    } else if (animation != null && animation.a != 0L) {
                        val total = animation.g
                        val seconds = (if (total == Long.MIN_VALUE) transition.g else total) / 1E09f
                        if (!(seconds <= 0.0f)) {
                            velocity = o1.l_2(1.0f / seconds)
                        }
                    }
                    if (animation == null) {
                        animation = o1.r0_2()
                    }
                    // The reused or new animation is reset to start from the current fraction. b
                    // is cleared, c is false, d and e take the fraction, g is copied from
                    // transition.g and a is zeroed.
                    val start = animation.e
                    animation.b = null
                    animation.c = false
                    animation.d = fraction.h()
                    start.e(fraction.h(), 0)
                    animation.g = transition.g
                    val total = animation.g
                    animation.a = 0L
                    animation.f = velocity
                    // h comes from the remaining part of g. With fraction 0.25 and g =
                    // 400_000_000, vn.c_2.c receives 0.75 * 400_000_000 = 300_000_000.0.
                    animation.h = vn.c_2.c((1.0 - fraction.h()) * total)
                    transition.o = animation
                }
            }
            first = null
            third = null
            label = 4
            if (o1.y0_2.q1(transition, this) === suspended) {
                return suspended
            }
        }
        // The target is committed with l1 before the suspending r1 call. After r1, y1(0.0f) runs
        // here just as on the label 5 resume path.
        transition.l1(target)
        label = 5
        if (o1.y0_2.r1(transition, this) === suspended) {
            return suspended
        }
        transition.y1(0.0f)
        return Unit
    }

    /**
     * Body for resumeId 18, reacting to the filter in receiver. A set flag in fourth is consumed
     * and nothing else happens. Otherwise the body may call a() on second, switches the gallery
     * when showVideos changes, waits on oq.b0_2.k(150L) and then calls refresh(false).
     */
    private fun applyMediaFilter(result: Result<Any?>): Any? {
        val gallery = third as GalleryViewModel
        val appContext = first as Context?
        val filter: o3_2 = receiver as i1_2
        val skipNext = fourth as i1_2
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // The flag is cleared as it is consumed, so it skips only one run after being set.
            if (skipNext.getValue() as Boolean) {
                skipNext.setValue(false)
                return Unit
            }
            val value = filter.getValue() as MediaFilter?
            val videos = MediaFilter.VIDEOS
            // From API 33 up, choosing VIDEOS while READ_MEDIA_IMAGES is granted and
            // READ_MEDIA_VIDEO is not calls second's a(). Older versions and other filters never
            // reach that call.
            if (value == videos && Build.VERSION.SDK_INT >= 33 && Permissions.isGranted(appContext, "android.permission.READ_MEDIA_IMAGES")
                && !Permissions.isGranted(appContext, "android.permission.READ_MEDIA_VIDEO")
            ) {
                (second as ff.b_2).a()
            }
            val showVideos: Boolean
            if (filter.getValue() as MediaFilter? == videos) {
                showVideos = true
            } else {
                showVideos = false
            }
            val showVideosState = gallery.showVideos
            // Only an actual change of showVideos resets the album name to "Recents", unregisters
            // and clears the content observer, and reloads media. Picking the same kind again goes
            // straight to the wait and refresh.
            if ((showVideosState.getValue() as Boolean) != showVideos) {
                val album = gallery.albumName
                album.n(null, "Recents")
                showVideosState.n(null, showVideos)
                val observer = gallery.mediaObserver
                if (observer != null) {
                    gallery.application.contentResolver.unregisterContentObserver(observer)
                }
                gallery.mediaObserver = null
                gallery.reloadMedia()
            }
            label = 1
            // Both paths suspend on oq.b0_2.k(150L) before refresh(false), including when nothing
            // changed.
            if (oq.b0_2.k(150L, this) === suspended) {
                return suspended
            }
        }
        gallery.refresh(false)
        return Unit
    }

    /**
     * Body for resumeId 19. It builds a p2.t_2 session on host.a with a p2.m_2 handler and
     * launches ny.a_2 when o2.d_2.a is set. The callback in third receives the session, owner.c
     * stores it, and host.a gets it. The body never returns normally: every exit clears owner.c
     * and rethrows.
     */
    private fun runInputSession(result: Result<Any?>): Any? {
        val owner = fourth as p2.b_2
        val host = first as p4.m0_2
        val suspended = COROUTINE_SUSPENDED
        val failure: Throwable
        if (label == 0) {
            result.getOrThrow()
            val scope = second as CoroutineScope
            val view = host.a
            val handler = p2.m_2(view)
            val session = p2.t_2(host.a, p2.a_2(receiver as p2.o_2?), handler)
            // The extra coroutine runs on the scope passed to invoke, and only while o2.d_2.a is
            // true.
            if (o2.d_2.a) {
                oq.b0_2.w(scope, null, null, ny.a_2(owner, handler, null, 12), 3)
            }
            val onCreated = third as Function1<Any?, Any?>?
            if (onCreated != null) {
                // The callback is optional and, when present, sees the session before owner.c is
                // set and before host.a receives it.
                onCreated.invoke(session)
            }
            // owner.c holds the session only while this body runs. The shared exit path below
            // resets it to null.
            owner.c = session
            try {
                label = 1
                // host.a's return value is not checked and suspension is reported. An exception it
                // throws right away goes to the same cleanup.
                host.a(session, this)
                return suspended
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                result.getOrThrow()
                // A normal resume is still turned into hn.i_2, so reaching label 1 always ends in
                // the cleanup and a throw.
                throw hn.i_2(0)
            } catch (e: Throwable) {
                failure = e
            }
        }
        owner.c = null
        throw failure
    }

    /**
     * Body for resumeId 20. It collects AccountViewModel events with a ScreenEventCollector built
     * from the screen host, the ja.z_2 value, the message host and the receiver, with tag 4. The
     * feed, catalog, studio, preview, library and onboarding bodies have the same shape with tags
     * 0, 1, 2, 3, 5 and 6.
     */
    private fun collectAccountEvents(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val events = (first as AccountViewModel).events
            val collector = ScreenEventCollector(second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, 4)
            label = 1
            if (events.c(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Body for resumeId 21. It reads the state flow, suspends in loadAlbums and then offers
     * l(current, updated). A true result ends the body. A false result re-reads the flow and loads
     * the albums again, so every retry repeats the whole load.
     */
    private fun reloadAlbums(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var state: AlbumsState?
        var current: Any?
        val viewModel: AlbumsViewModel
        val stateFlow: rq.n1_2
        var value: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The resume path restores the flow, the view model, the value read before loading and
            // its AlbumsState. The result is the album list from loadAlbums.
            state = fourth as AlbumsState?
            current = second
            viewModel = third as AlbumsViewModel
            stateFlow = first as rq.n1_2
            value = result.getOrThrow()
        } else {
            result.getOrThrow()
            viewModel = receiver as AlbumsViewModel
            stateFlow = viewModel.state
            current = stateFlow.getValue()
            state = current as AlbumsState?
            first = stateFlow
            third = viewModel
            second = current
            fourth = state
            label = 1
            value = AlbumsViewModel.loadAlbums(viewModel, this)
            if (value === suspended) {
                return suspended
            }
        }
        do {
            // The new state is AlbumsState.copy of the state read before loading, given the loaded
            // list. If the flow no longer holds that value, l reports false and the loop starts
            // over.
            if (stateFlow.l(current, AlbumsState.copy(state, value as List<*>?, null, null, null, null, null, null, 126))) {
                return Unit
            }
            current = stateFlow.getValue()
            state = current as AlbumsState?
            first = stateFlow
            third = viewModel
            second = current
            fourth = state
            label = 1
            value = AlbumsViewModel.loadAlbums(viewModel, this)
        } while (value !== suspended)
        return suspended
    }

    /**
     * Body for resumeId 22. It collects LibraryViewModel events with ScreenEventCollector tag 5,
     * in the same shape as the account body.
     */
    private fun collectLibraryEvents(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val events = (first as LibraryViewModel).events
            val collector = ScreenEventCollector(second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, 5)
            label = 1
            if (events.c(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Body for resumeId 23. It builds a t1.e0_2 from the scope passed to invoke, the gesture
     * lambda, the callback and the receiver. That value and the pointer scope in first go to
     * t1.w2_2.g, and Unit is returned once that call ends.
     */
    private fun awaitPointerGestures(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val scope = second as CoroutineScope?
            val pointerScope = first as i4.y_2
            val gesture = t1.e0_2(scope, (third as SuspendLambda?) as Function3<*, *, *, *>?, fourth as Function1<*, *>?, receiver as t1.o1_2?, null)
            label = 1
            if (t1.w2_2.g(pointerScope, gesture, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Body for resumeId 24. It wraps the context in fourth, the rq.h_2 receiver and the c2_2 value
     * passed to invoke into an sa.b_2 block. The block, the lifecycle and minActiveState go to
     * androidx.lifecycle.w0_2.i, and the body finishes when that call returns.
     */
    private fun collectWithLifecycle(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val producer = second as c2_2?
            val lifecycle = first as androidx.lifecycle.q_2?
            val minActiveState = third as androidx.lifecycle.p_2?
            val block = sa.b_2(fourth as CoroutineContext?, receiver as rq.h_2?, producer, null, 17)
            label = 1
            if (androidx.lifecycle.w0_2.i(lifecycle, minActiveState, block, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Body for resumeId 25. It loads history records (HistoryQuery) and extra paths (PathQuery)
     * and builds a set of referenced paths. It lists media files through FileTask 22 and deletes
     * listed files outside that set through FileTask 21. Finally it deletes records whose result
     * path is not among the remaining files.
     */
    private fun cleanUpHistory(result: Result<Any?>): Any? {
        val repository = receiver as HistoryRepository
        val mediaFiles = repository.files as MediaFiles
        val dao = repository.dao as HistoryDaoImpl
        val suspended = COROUTINE_SUSPENDED
        var known: kotlin.jvm.internal.e0_2? = null
        var records: List<*>? = null
        run cleaned@{
            var orphaned: Set<*>? = null
            var found: kotlin.jvm.internal.e0_2? = null
            var referenced: Set<*>? = null
            var value: Any? = null
            run listed@{
                run pathsLoaded@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label != 3) {
                                    if (label != 4) {
                                        if (label != 5) {
                                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                        }
                                        result.getOrThrow()
                                        return Unit
                                    }
                                    orphaned = third as Set<*>?
                                    known = second as kotlin.jvm.internal.e0_2?
                                    records = first as List<*>?
                                    result.getOrThrow()
                                    // Resuming at label 4 means the orphan deletion finished.
                                    // known.a is updated with the orphans through d1_2.d, just as
                                    // on the non-suspending path.
                                    known!!.a = kotlin.collections.d1_2.d(known!!.a as Set<*>?, orphaned as Iterable<*>?)
                                    return@cleaned
                                }
                                found = fourth as kotlin.jvm.internal.e0_2?
                                known = third as kotlin.jvm.internal.e0_2?
                                referenced = second as Set<*>?
                                records = first as List<*>?
                                value = result.getOrThrow()
                                return@listed
                            }
                            records = first as List<*>?
                            value = result.getOrThrow()
                            return@pathsLoaded
                        }
                        value = result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        label = 1
                        // Both queries run through ri.t1_2.V on the DAO's database with the same
                        // flags. records is kept in first across the second query.
                        value = ri.t1_2.V(this, dao.database, true, false, HistoryQuery(dao, 3))
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    records = value as List<*>?
                    first = records
                    label = 2
                    value = ri.t1_2.V(this, dao.database, true, false, PathQuery(1))
                    if (value === suspended) {
                        return suspended
                    }
                }
                val extraPaths = value as List<Any?>
                val paths = ArrayList<Any?>()
                // Each record contributes its result, source and thumbnail paths, with nulls
                // dropped by listOfNotNull. A record with only a result path therefore adds one
                // entry. The extra query paths are appended after all records.
                for (item in records!!) {
                    val record = item as HistoryRecord
                    paths.addAll(listOfNotNull(record.resultPath, record.sourcePath, record.thumbnailPath))
                }
                val allPaths = paths + (extraPaths as Iterable<Any?>)
                val candidates = ArrayList<Any?>()
                for (item in allPaths) {
                    val path = item as String
                    // Empty paths are dropped. The rest are kept only when kotlin.text.w_2.n
                    // accepts them against "/". Duplicates collapse when the list becomes a set.
                    if (path.length > 0 && kotlin.text.w_2.n(path, "/", false)) {
                        candidates.add(item)
                    }
                }
                referenced = candidates.toSet()
                // The same e0_2 holder is parked in both third and fourth, and later read back as
                // known and found. Its a field receives the listed files.
                val holder = kotlin.jvm.internal.e0_2(0)
                found = holder
                first = records
                second = referenced
                third = holder
                fourth = holder
                label = 3
                // Listing runs as FileTask 22 on the media files dispatcher through oq.b0_2.E.
                val listedFiles = oq.b0_2.E(mediaFiles.dispatcher as oq.v_2?, FileTask(22, mediaFiles, null), this)
                if (listedFiles === suspended) {
                    return suspended
                }
                value = listedFiles
                known = holder
            }
            found!!.a = value
            val orphans = ArrayList<Any?>()
            // Every listed file missing from the referenced set is an orphan. Listed {/x, /y} with
            // referenced {/x} gives the orphan set {/y}.
            for (item in known!!.a as Iterable<*>) {
                if (!referenced!!.contains(item as String?)) {
                    orphans.add(item)
                }
            }
            val orphanSet = orphans.toSet()
            orphaned = orphanSet
            // An empty orphan set skips deletion and leaves known.a as listed.
            if (!orphanSet.isEmpty()) {
                a0.f_2.W(arrayOf<Any?>())
                first = records
                second = known
                third = orphanSet
                fourth = null
                label = 4
                // Orphans go to FileTask 21 on the same dispatcher. The check turns a result that
                // did not suspend into Unit, so only suspension returns early.
                val deleted = oq.b0_2.E(mediaFiles.dispatcher as oq.v_2?, FileTask(21, orphanSet, null), this)
                if ((if (deleted !== COROUTINE_SUSPENDED) Unit else deleted) === suspended) {
                    return suspended
                }
                // known.a is replaced by the d1_2.d result of the listed files and the orphans
                // before the stale check reads it.
                known!!.a = kotlin.collections.d1_2.d(known!!.a as Set<*>?, orphanSet as Iterable<*>)
            }
        }
        // Records whose result file is no longer on disk are removed from the history.
        val stale = ArrayList<Any?>()
        for (item in records!!) {
            val path = (item as HistoryRecord).resultPath
            // A record is stale only when it has a non-empty result path that is absent from
            // known.a. Records with a null or empty result path are always kept. Example: with
            // known {/x}, a record whose result path is /y is stale.
            if (path != null && path.length > 0 && !(known!!.a as Set<*>).contains(path)) {
                stale.add(item)
            }
        }
        val ids = ArrayList<Any?>(stale.size)
        for (item in stale) {
            val id: Long = (item as HistoryRecord).id
            ids.add(id)
        }
        // deleteByIds runs only when at least one id was collected. The ids become a set first, so
        // a repeated id is passed once.
        if (!ids.isEmpty()) {
            a0.f_2.W(arrayOf<Any?>())
            val idSet = ids.toSet()
            first = null
            second = null
            third = null
            fourth = null
            label = 5
            if (dao.deleteByIds(idSet, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Body for resumeId 26. It collects ShareViewModel events with a g2.e0_2 collector built from
     * the export options, the editor session, the o3_2 value and the receiver, with tag 4.
     */
    private fun collectShareEvents(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val events = (first as ShareViewModel).events
            val collector = g2.e0_2(second as ExportOptions?, third as EditorSession?, fourth as o3_2?, receiver as i1_2?, 4)
            label = 1
            if (events.c(collector, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }

    /**
     * Builds a fresh instance for the same resumeId from this instance's slots and the new
     * completion. When value is used it goes into second (ids 0, 12, 13, 14, 19, 23, 24), third
     * (id 5) or fourth (id 16). Any resumeId above 26 produces a body with id 27.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (resumeId) {
            0 -> {
                val lambda = k2_2(third as n2_2?, fourth as m2_2?, receiver as e1_2?, continuation, 0)
                lambda.second = value
                return lambda
            }
            1 -> return k2_2(first as FeedViewModel?, second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, continuation, 1)
            2 -> return k2_2(third as EditorViewModel?, fourth as Uri?, receiver as Uri?, continuation, 2)
            3 -> return k2_2(fourth as EditorViewModel?, receiver as String?, continuation, 3)
            4 -> return k2_2(first as GalleryViewModel?, second as PickerMode?, third as PickerListener?, fourth as ja.z_2?, receiver as o3_2?, continuation, 4)
            5 -> {
                val lambda = k2_2(fourth as List<*>?, receiver as ArrayList<*>?, continuation, 5)
                lambda.third = value
                return lambda
            }
            6 -> return k2_2(first as CatalogViewModel?, second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, continuation, 6)
            7 -> return k2_2(first as g2.w0_2?, second as i1_2?, third as e5.v_2?, fourth as r2.m1_2?, receiver as e5.k?, continuation, 7)
            8 -> return k2_2(first as d2.c_2?, second as e5.u_2?, third as g2.w0_2?, fourth as g2.s1_2?, receiver as e5.o_2?, continuation, 8)
            9 -> return k2_2(first as StudioViewModel?, second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, continuation, 9)
            10 -> return k2_2(first as PreviewViewModel?, second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, continuation, 10)
            // The collage constructor sets resumeId 11 itself and keeps the slot order second,
            // third, fourth, receiver.
            11 -> return k2_2(second as CollageViewModel?, third as Bitmap?, fourth as Bitmap?, receiver as Bitmap?, continuation)
            12 -> {
                val lambda = k2_2(12, receiver as AvatarPresetsViewModel?, continuation)
                lambda.second = value
                return lambda
            }
            13 -> {
                val lambda = k2_2(first as ka.i_2?, third as i1_2?, fourth as p1_2?, receiver as i1_2?, continuation, 13)
                lambda.second = value
                return lambda
            }
            14 -> {
                val lambda = k2_2(first as CoroutineScope?, third as ll.a_2?, fourth as rl.d_2?, receiver as i1_2?, continuation, 14)
                lambda.second = value
                return lambda
            }
            15 -> return k2_2(first as EventBus?, second as String?, third as Function1<*, *>?, fourth as Function0<*>?, receiver as Function0<*>?, continuation, 15)
            16 -> {
                val lambda = k2_2(16, receiver as na.f1_2?, continuation)
                lambda.fourth = value
                return lambda
            }
            // Target is read from second and placed back in second by the resumeId 17 constructor.
            17 -> return k2_2(fourth as o1.y0_2?, second, receiver as o1.r1_2?, continuation)
            18 -> return k2_2(first as Context?, second as ff.b_2?, third as GalleryViewModel?, fourth as i1_2?, receiver as i1_2?, continuation, 18)
            19 -> {
                val lambda = k2_2(first as p4.m0_2?, third as Function1<*, *>?, fourth as p2.b_2?, receiver as p2.o_2?, continuation, 19)
                lambda.second = value
                return lambda
            }
            20 -> return k2_2(first as AccountViewModel?, second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, continuation, 20)
            21 -> return k2_2(21, receiver as AlbumsViewModel?, continuation)
            22 -> return k2_2(first as LibraryViewModel?, second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, continuation, 22)
            23 -> {
                val lambda = k2_2(first as i4.y_2?, (third as SuspendLambda?) as Function3<*, *, *, *>?, fourth as Function1<*, *>?, receiver as t1.o1_2?, continuation)
                lambda.second = value
                return lambda
            }
            24 -> {
                val lambda = k2_2(
                    first as androidx.lifecycle.q_2?, third as androidx.lifecycle.p_2?, fourth as CoroutineContext?,
                    receiver as rq.h_2?, continuation, 24,
                )
                lambda.second = value
                return lambda
            }
            25 -> return k2_2(25, receiver as HistoryRepository?, continuation)
            26 -> return k2_2(first as ShareViewModel?, second as ExportOptions?, third as EditorSession?, fourth as o3_2?, receiver as i1_2?, continuation, 26)
            else -> return k2_2(first as OnboardingViewModel?, second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, continuation, 27)
        }
    }

    /**
     * Creates an instance for the given argument and completion and runs it at once with
     * Result.success(Unit). The when only decides the argument's cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (resumeId) {
            // Bodies 4 and 19 either suspend or throw on their first run, so their outcome is
            // replaced by COROUTINE_SUSPENDED.
            4, 19 -> {
                (create(p1 as CoroutineScope?, p2 as Continuation<*>) as k2_2).invokeSuspend(Result.success(Unit))
                return COROUTINE_SUSPENDED
            }
            5 -> return (create(p1, p2 as Continuation<*>) as k2_2).invokeSuspend(Result.success(Unit))
            13 -> return (create(p1 as rq.h_2?, p2 as Continuation<*>) as k2_2).invokeSuspend(Result.success(Unit))
            14 -> return (create(p1 as i4.y_2?, p2 as Continuation<*>) as k2_2).invokeSuspend(Result.success(Unit))
            16 -> return (create(p1 as na.p2_2?, p2 as Continuation<*>) as k2_2).invokeSuspend(Result.success(Unit))
            24 -> return (create(p1 as c2_2?, p2 as Continuation<*>) as k2_2).invokeSuspend(Result.success(Unit))
            else -> return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as k2_2).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Bodies 0 to 12 and the final branch (27) are written inline here. Bodies 13 to 26 delegate
     * to the private methods above.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (resumeId) {
            // Registers the scope's job with the recomposer in third, installs an apply observer,
            // adds the recomposer's info to the running set and runs the a00.k block. On success
            // or failure alike, the handle is released, d is cleared if it still holds this job,
            // and i_2.b runs with the info.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                var handle: j8.u_2? = null
                var job: oq.e1_2? = null
                run completed@{
                    var failure: Throwable? = null
                    if (label == 0) {
                        result.getOrThrow()
                        // The job comes from the scope passed to invoke, through oq.b0_2.p.
                        val runnerJob = oq.b0_2.p((second as CoroutineScope).coroutineContext)
                        job = runnerJob
                        val recomposer = third as n2_2
                        // Under recomposer.c, a stored close cause is rethrown, and a state
                        // comparing at or below ShuttingDown throws. A second runner is refused
                        // while d is set. Only after all three checks is d assigned and y called.
                        synchronized(recomposer.c) {
                            val closeCause = recomposer.e
                            if (closeCause != null) {
                                throw closeCause
                            }
                            if ((recomposer.u.getValue() as i2_2).compareTo(i2_2.ShuttingDown) <= 0) {
                                throw IllegalStateException("Recomposer shut down")
                            }
                            if (recomposer.d != null) {
                                throw IllegalStateException("Recomposer already running")
                            }
                            recomposer.d = runnerJob
                            recomposer.y()
                        }
                        val applyObserver = y_2(third as n2_2, 1)
                        m3.l_2.e(m3.l_2.a)
                        synchronized(m3.l_2.c) {
                            // The observer collection m3.l_2.h is replaced by a copy with the
                            // observer appended, under the m3.l_2.c lock.
                            m3.l_2.h = (m3.l_2.h as Collection<Any?>) + applyObserver
                        }
                        handle = j8.u_2(applyObserver, 13)
                        val info = (third as n2_2).y
                        var index = 0
                        // Adds this recomposer to the running set, retrying until the state flow accepts the update.
                        while (true) {
                            val runningFlow = n2_2.z
                            val current = runningFlow.getValue() as d3.c_2?
                            var updated = current as g3.b_2
                            val empty = h3.b_2.a
                            val links = updated.d
                            // The running set is a map of g3.a_2 link pairs. The first entry into
                            // an empty set links to h3.b_2.a on both sides and becomes both ends.
                            // Otherwise the previous last entry c is relinked to point at info,
                            // info links back to it, and info becomes the new c. An info already
                            // present leaves the set unchanged.
                            if (!links.containsKey(info)) {
                                if (updated.isEmpty()) {
                                    val added = links.k(info, g3.a_2(empty, empty))
                                    updated = g3.b_2(info, info, added)
                                } else {
                                    val last = updated.c
                                    val lastLink = links.get(last)!! as g3.a_2
                                    val added = links.k(last, g3.a_2(lastLink.a, info)).k(info, g3.a_2(last, empty))
                                    updated = g3.b_2(updated.b, info, added)
                                }
                            }
                            // An unchanged set skips the write. When l fails, the loop re-reads
                            // the flow and rebuilds from the newer value.
                            if (current !== updated && !runningFlow.l(current, updated)) {
                                continue
                            }
                            val outcome: Any?
                            try {
                                val owner = third as n2_2
                                // The compositions are taken from owner.D() under the lock, and
                                // t() is called on each of them outside it, before the block runs.
                                val compositions = synchronized(owner.c) {
                                    owner.D()
                                }
                                val size = (compositions as Collection<*>).size
                                while (index < size) {
                                    (compositions[index] as e0_2).t()
                                    index++
                                }
                                val block = a00.k(fourth as m2_2?, receiver as e1_2?, null, 1)
                                second = job
                                first = handle
                                label = 1
                                // Suspension returns from here. Completion without suspending ends
                                // through the shared success cleanup, and a thrown exception is
                                // kept in failure for the failing cleanup.
                                outcome = oq.b0_2.j(block, this)
                            } catch (e: Throwable) {
                                failure = e
                                break
                            }
                            if (outcome === suspended) {
                                return suspended
                            }
                            return@completed
                        }
                    } else {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        handle = first as j8.u_2?
                        job = second as oq.e1_2?
                        try {
                            result.getOrThrow()
                            return@completed
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // The failing path repeats the success cleanup and then rethrows the saved
                    // exception.
                    handle!!.e()
                    val recomposer = third as n2_2
                    synchronized(recomposer.c) {
                        if (recomposer.d === job) {
                            recomposer.d = null
                        }
                        recomposer.y()
                    }
                    i_2.b((third as n2_2).y)
                    throw failure!!
                }
                // d is cleared only when it still holds this body's job, so a runner job set by
                // another run is left in place.
                handle!!.e()
                val recomposer = third as n2_2
                synchronized(recomposer.c) {
                    if (recomposer.d === job) {
                        recomposer.d = null
                    }
                    recomposer.y()
                }
                i_2.b((third as n2_2).y)
                return Unit
            }

            // Collects FeedViewModel events with ScreenEventCollector tag 0.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (first as FeedViewModel).events
                    val collector = ScreenEventCollector(second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, 0)
                    label = 1
                    if (events.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Loads bitmaps from the Uri in fourth and from the receiver Uri, and launches a
            // BitmapTask with both. When both loaded, they are processed on the processor's
            // dispatcher. A result that is a new object is saved, and its file Uri becomes the
            // preview, display and current Uri before a second BitmapTask launch. The final bitmap
            // is checked for aspect ratio and passed to setResultBitmap.
            2 -> {
                val viewModel = third as EditorViewModel
                val suspended = COROUTINE_SUSPENDED
                var secondBitmap: Bitmap? = null
                run loaded@{
                    var savedFile: Any? = null
                    var firstBitmap: Bitmap? = null
                    run saved@{
                        var processed: Any? = null
                        run processedBlock@{
                            var loadedSecond: Any? = null
                            run secondLoaded@{
                                val loadedFirst: Any?
                                if (label != 0) {
                                    if (label != 1) {
                                        if (label != 2) {
                                            if (label != 3) {
                                                if (label != 4) {
                                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                                }
                                                secondBitmap = second as Bitmap?
                                                firstBitmap = first as Bitmap?
                                                savedFile = result.getOrThrow()
                                                return@saved
                                            }
                                            secondBitmap = second as Bitmap?
                                            firstBitmap = first as Bitmap?
                                            processed = result.getOrThrow()
                                            return@processedBlock
                                        }
                                        firstBitmap = first as Bitmap?
                                        loadedSecond = result.getOrThrow()
                                        return@secondLoaded
                                    }
                                    loadedFirst = result.getOrThrow()
                                } else {
                                    result.getOrThrow()
                                    val firstUri = fourth as Uri?
                                    label = 1
                                    loadedFirst = viewModel.loadBitmap(firstUri, this)
                                    if (loadedFirst === suspended) {
                                        return suspended
                                    }
                                }
                                // The first bitmap is parked in first across the second load.
                                firstBitmap = loadedFirst as Bitmap?
                                val secondUri = receiver as Uri?
                                first = firstBitmap
                                label = 2
                                loadedSecond = viewModel.loadBitmap(secondUri, this)
                                if (loadedSecond === suspended) {
                                    return suspended
                                }
                            }
                            secondBitmap = loadedSecond as Bitmap?
                            oq.b0_2.w(
                                androidx.lifecycle.w0_2.h(viewModel), null, null,
                                BitmapTask(firstBitmap, viewModel, secondBitmap, null, 3), 3,
                            )
                            // If either load returned null, processing and saving are skipped, and
                            // setResultBitmap receives the second bitmap, which may itself be
                            // null.
                            if (firstBitmap == null || secondBitmap == null) {
                                return@loaded
                            }
                            val processor = viewModel.bitmapProcessor
                            first = firstBitmap
                            second = secondBitmap
                            label = 3
                            processed = oq.b0_2.E(processor.dispatcher, ProcessBitmapsTask(processor, firstBitmap, secondBitmap, null), this)
                            if (processed === suspended) {
                                return suspended
                            }
                        }
                        val bitmap = processed as Bitmap?
                        if (bitmap === secondBitmap) {
                            return@loaded
                        }
                        val imageFiles = viewModel.imageFiles
                        first = firstBitmap
                        second = bitmap
                        label = 4
                        // first and second now hold the first input and the processed bitmap,
                        // which are restored at label 4.
                        savedFile = imageFiles.saveBitmap(bitmap, this)
                        if (savedFile === suspended) {
                            return suspended
                        }
                        secondBitmap = bitmap
                    }
                    val uri = Uri.fromFile(savedFile as File?)
                    viewModel.previewUri = uri
                    viewModel.displayUri = uri
                    viewModel.currentUri = uri
                    viewModel.onImageChanged(uri)
                    // The second launch receives the first input and the processed bitmap, after
                    // the Uri fields and onImageChanged are updated.
                    oq.b0_2.w(androidx.lifecycle.w0_2.h(viewModel), null, null, BitmapTask(firstBitmap, viewModel, secondBitmap, null, 3), 3)
                }
                val shown = secondBitmap
                if (shown != null) {
                    val ratio = shown.width.toFloat() / shown.height
                    // A width over height outside 0.1 to 10 triggers the warning. 4000x300 gives
                    // about 13.3 and warns, 300x4000 gives 0.075 and warns, and 1000x200 gives 5.0
                    // and does not. The bitmap is set in every case.
                    if (ratio > 10.0f || ratio < 0.1f) {
                        viewModel.adjustments.showWarning(EditorNotice.UNSUPPORTED_ASPECT_RATIO)
                    }
                }
                viewModel.setResultBitmap(shown)
                return Unit
            }

            // Stores the enhance result. With neither an enhanced nor a source bitmap, the current
            // Uri is reopened. With no history record yet, the original and the saved enhanced
            // bitmap are copied into image_enhanced storage, a record is added and the new Uri is
            // emitted. Otherwise the bitmap is compressed and written to the current Uri, which is
            // reopened only when the write returns true.
            3 -> {
                val viewModel = fourth as EditorViewModel
                var imageFiles = viewModel.imageFiles
                val suspended = COROUTINE_SUSPENDED
                var uri: Uri? = null
                var copied: Any? = null
                run written@{
                    var stream: Any? = null
                    var targetUri: Uri? = null
                    run compressed@{
                        var recordId: Any? = null
                        var target: EditorViewModel? = null
                        run inserted@{
                            var storedEnhanced: Any? = null
                            var storedOriginal: String? = null
                            run enhancedStored@{
                                var enhancedFile: Any? = null
                                run enhancedSaved@{
                                    var bitmap: Bitmap? = null
                                    var originalPath: Any? = null
                                    when (label) {
                                        0 -> {
                                            result.getOrThrow()
                                            // The enhanced bitmap is preferred, and the source
                                            // bitmap is the fallback. A result with no data leaves
                                            // both null.
                                            val output = ResultUtils.dataOrNull(viewModel.enhanceResult.state.getValue() as LoadResult?) as EnhanceOutput?
                                            bitmap = output?.enhancedBitmap
                                            if (bitmap == null) {
                                                bitmap = output?.sourceBitmap
                                            }
                                            if (bitmap == null) {
                                                a0.f_2.Y(arrayOf<Any?>())
                                                val current = viewModel.currentUri
                                                // With no bitmap and no current Uri, the body ends
                                                // without reopening anything.
                                                if (current == null) {
                                                    return Unit
                                                }
                                                label = 1
                                                if (EditorViewModel.openImage(viewModel, current, this) === suspended) {
                                                    return suspended
                                                }
                                                return Unit
                                            }
                                            uri = viewModel.currentUri
                                            // A missing current Uri stops the body before logging,
                                            // so no enhance event is sent.
                                            if (uri == null) {
                                                return Unit
                                            }
                                            viewModel.analytics.logEvent("enhance", receiver as String?)
                                            // A null historyId takes the copy path: the original
                                            // is copied with "_0" at label 2. A set historyId
                                            // compresses the bitmap on vq.d_2.c at label 7,
                                            // keeping uri and the image store for the write.
                                            if (viewModel.historyId == null) {
                                                val original = viewModel.originalImageUri
                                                second = bitmap
                                                label = 2
                                                originalPath = imageFiles.copyImage(original, "_0", "image_enhanced", this)
                                                if (originalPath === suspended) {
                                                    return suspended
                                                }
                                            } else {
                                                second = uri
                                                first = imageFiles
                                                third = uri
                                                label = 7
                                                stream = oq.b0_2.E(vq.d_2.c, CompressBitmapTask(bitmap, null), this)
                                                if (stream === suspended) {
                                                    return suspended
                                                }
                                                targetUri = uri
                                                return@compressed
                                            }
                                        }
                                        1 -> {
                                            result.getOrThrow()
                                            return Unit
                                        }
                                        2 -> {
                                            bitmap = second as Bitmap?
                                            originalPath = result.getOrThrow()
                                        }
                                        3 -> {
                                            storedOriginal = second as String?
                                            enhancedFile = result.getOrThrow()
                                            return@enhancedSaved
                                        }
                                        4 -> {
                                            storedOriginal = second as String?
                                            storedEnhanced = result.getOrThrow()
                                            return@enhancedStored
                                        }
                                        5 -> {
                                            target = second as EditorViewModel?
                                            recordId = result.getOrThrow()
                                            return@inserted
                                        }
                                        6, 9 -> {
                                            result.getOrThrow()
                                            return Unit
                                        }
                                        7 -> {
                                            targetUri = third as Uri?
                                            imageFiles = first as ImageFileStore
                                            uri = second as Uri?
                                            stream = result.getOrThrow()
                                            return@compressed
                                        }
                                        8 -> {
                                            uri = second as Uri?
                                            copied = result.getOrThrow()
                                            return@written
                                        }
                                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                    }
                                    // A null path from copying the original ends the body before
                                    // the enhanced bitmap is saved.
                                    storedOriginal = originalPath as String?
                                    if (storedOriginal == null) {
                                        return Unit
                                    }
                                    second = storedOriginal
                                    label = 3
                                    enhancedFile = imageFiles.saveBitmap(bitmap, this)
                                    if (enhancedFile === suspended) {
                                        return suspended
                                    }
                                }
                                // The enhanced bitmap is saved to a file, and that file's Uri is
                                // copied with "_1". A null copy result ends the body without a
                                // history record.
                                val enhancedUri = Uri.fromFile(enhancedFile as File?)
                                second = storedOriginal
                                label = 4
                                storedEnhanced = imageFiles.copyImage(enhancedUri, "_1", "image_enhanced", this)
                                if (storedEnhanced === suspended) {
                                    return suspended
                                }
                            }
                            val enhancedPath = storedEnhanced as String?
                            if (enhancedPath == null) {
                                return Unit
                            }
                            viewModel.currentUri = Uris.fromPath(enhancedPath)
                            val history = viewModel.history
                            val currentTimeMillis = System.currentTimeMillis()
                            val mediaType = MediaType.IMAGE
                            val kind: EditKind
                            // COLORIZE when colorized. Otherwise ENHANCE when any enabled
                            // adjustment maps to true, else EDITED. Example: {a=false, b=true}
                            // gives ENHANCE, and all false gives EDITED.
                            if (viewModel.colorized) {
                                kind = EditKind.COLORIZE
                            } else {
                                val adjustments = viewModel.adjustments.enabledAdjustments()
                                kind = if (adjustments.entries.any { it.value as Boolean }) EditKind.ENHANCE else EditKind.EDITED
                            }
                            val transformationId = viewModel.transformationId
                            val restorationId = viewModel.restorationId
                            second = viewModel
                            label = 5
                            // The record stores the time, the original copy path, the media type,
                            // the kind, both ids and the enhanced path. second keeps the view
                            // model for label 5.
                            recordId = HistoryRepository.addRecord(
                                history, currentTimeMillis, storedOriginal, "", null, null, mediaType, null, null, kind, transformationId,
                                restorationId, null, null, null, null, false, enhancedPath, this, 63488,
                            )
                            if (recordId === suspended) {
                                return suspended
                            }
                            target = viewModel
                        }
                        // The returned id becomes historyId, so a later run of this body finds it
                        // set and takes the compress-and-write branch.
                        target!!.historyId = recordId as Long?
                        viewModel.changes.notifyChanged()
                        val current = viewModel.currentUri
                        if (current != null) {
                            val imageUpdates = viewModel.imageUpdates
                            second = null
                            label = 6
                            // The new current Uri is sent through imageUpdates.j. A null Uri skips
                            // that send.
                            if (imageUpdates.j(current, this) === suspended) {
                                return suspended
                            }
                        }
                        return Unit
                    }
                    val input = stream as InputStream?
                    second = uri
                    first = null
                    third = null
                    label = 8
                    // The compressed stream is written to the target Uri by sa.b_2 on the image
                    // store's dispatcher. Its Boolean result decides whether the image is
                    // reopened.
                    copied = oq.b0_2.E(imageFiles.dispatcher as oq.v_2?, sa.b_2(input, targetUri, imageFiles, null, 16), this)
                    if (copied === suspended) {
                        return suspended
                    }
                }
                // Only true reopens the image through openImage at label 9. false ends the body.
                if (copied as Boolean) {
                    second = null
                    label = 9
                    if (EditorViewModel.openImage(viewModel, uri, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Collects the gallery's media events through a MediaEventCollector built from the
            // picker mode, the listener, the gallery, the ja.z_2 value and the receiver. The
            // result of c is not checked and suspension is reported. A resume at label 1 throws
            // hn.i_2 instead of returning.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    throw hn.i_2(0)
                }
                result.getOrThrow()
                val gallery = first as GalleryViewModel
                val mediaEvents = gallery.mediaEvents
                val collector = MediaEventCollector(second as PickerMode?, third as PickerListener?, gallery, fourth as ja.z_2?, receiver as o3_2?)
                label = 1
                mediaEvents.a.c(collector, this)
                return suspended
            }

            5 -> {
                var value: Any?
                val items: MutableList<Any?>
                val iterator: Iterator<*>
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = first as Iterator<*>
                        items = third as MutableList<Any?>
                        value = result.getOrThrow()
                    } else {
                        value = second
                        iterator = first as Iterator<*>
                        items = third as MutableList<Any?>
                        if (result.getOrThrow() as Boolean) {
                            items.add(f7.f_2(1, null))
                            third = items
                            first = iterator
                            second = null
                            label = 2
                            throw NullPointerException()
                        }
                    }
                } else {
                    result.getOrThrow()
                    value = third
                    val source = fourth as List<*>
                    items = receiver as ArrayList<Any?>
                    iterator = source.iterator()
                }
                if (!iterator.hasNext()) {
                    return value
                }
                if (iterator.next() != null) {
                    throw ClassCastException()
                }
                third = items
                first = iterator
                second = value
                label = 1
                throw NullPointerException()
            }

            // Collects CatalogViewModel events with ScreenEventCollector tag 1.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (first as CatalogViewModel).events
                    val collector = ScreenEventCollector(second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, 1)
                    label = 1
                    if (events.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Collects the flow built by l_2.J from an a2.o_2 wrapper of the value in second,
            // using a g2.e0_2 collector around the text state in first. g2.s0_2.r is called on the
            // text state when collection ends, normally or with an exception, and the exception is
            // then rethrown.
            7 -> {
                val textState = first as g2.w0_2
                val suspended = COROUTINE_SUSPENDED
                run finished@{
                    val failure: Throwable
                    if (label != 0) {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        try {
                            result.getOrThrow()
                            return@finished
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        result.getOrThrow()
                        try {
                            val focused = second as i1_2?
                            val changes = l_2.J(a2.o_2(focused, 17))
                            val collector = g2.e0_2(textState, third as e5.v_2?, fourth as r2.m1_2?, receiver as e5.k?, 0)
                            label = 1
                            if (changes.c(collector, this) === suspended) {
                                return suspended
                            }
                            return@finished
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    g2.s0_2.r(textState)
                    throw failure
                }
                g2.s0_2.r(textState)
                return Unit
            }

            // Asks requester.a to bring a rectangle into view around the offset that receiver's t
            // maps from value.b. An offset inside the length uses textLayout.b(offset), and an
            // offset at the end uses textLayout.b(offset - 1). Only offset 0 on zero length falls
            // back to a rectangle of width 1.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val requester = first as d2.c_2
                    val value = second as e5.u_2
                    val layoutState = (third as g2.w0_2).a
                    val textLayout = (fourth as g2.s1_2).a
                    val offsetMapping = receiver as e5.o_2
                    // label 1 is set before the rectangle is computed. Only requester.a can
                    // suspend here.
                    label = 1
                    val offset = offsetMapping.t(z4.o0_2.e(value.b))
                    val rect: u3.c_2
                    // With length 5, offset 3 uses b(3) and offset 5 uses b(4).
                    if (offset < textLayout.a.a.b.length) {
                        rect = textLayout.b(offset)
                    } else if (offset != 0) {
                        rect = textLayout.b(offset - 1)
                    } else {
                        val size = g2.i1_2.b(layoutState.b, layoutState.g, layoutState.h)
                        // The fallback height is the low 32 bits of the g2.i1_2.b result, taken as
                        // an Int and converted to Float.
                        rect = u3.c_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val outcome = requester.a(rect, this)
                    if ((if (outcome !== suspended) Unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Collects StudioViewModel events with ScreenEventCollector tag 2.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (first as StudioViewModel).events
                    val collector = ScreenEventCollector(second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, 2)
                    label = 1
                    if (events.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Collects PreviewViewModel events with ScreenEventCollector tag 3.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (first as PreviewViewModel).events
                    val collector = ScreenEventCollector(second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, 3)
                    label = 1
                    if (events.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            // Marks the collage as processing, combines the three bitmaps on the combiner's
            // dispatcher and marks it idle. Only after the idle update does output.m publish the
            // result. The result waits in first so the label 3 resume can still publish it.
            11 -> {
                val viewModel = second as CollageViewModel
                val statusUpdates = viewModel.statusUpdates
                val suspended = COROUTINE_SUSPENDED
                var combined: Any? = null
                run combinedBlock@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label != 3) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                val done = first as Bitmap?
                                result.getOrThrow()
                                viewModel.output.m(done)
                                return Unit
                            }
                            combined = result.getOrThrow()
                            return@combinedBlock
                        }
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        label = 1
                        if (statusUpdates.j(ProcessingStatus.INSTANCE, this) === suspended) {
                            return suspended
                        }
                    }
                    val combiner = viewModel.combiner
                    val background = third as Bitmap?
                    val middle = fourth as Bitmap?
                    val foreground = receiver as Bitmap?
                    label = 2
                    // BitmapTask receives the bitmaps in the order receiver, fourth, third.
                    combined = oq.b0_2.E(combiner.dispatcher, BitmapTask(foreground, middle, background, null, 10), this)
                    if (combined === suspended) {
                        return suspended
                    }
                }
                val bitmap = combined as Bitmap?
                first = bitmap
                label = 3
                if (statusUpdates.j(IdleStatus.INSTANCE, this) === suspended) {
                    return suspended
                }
                viewModel.output.m(bitmap)
                return Unit
            }

            // Fills presets from the ids stored in preferences. With groupByTheme, the theme's
            // presets (or one preset per category across all AI_AVATARS themes) are narrowed to
            // non-couple presets that fit the selected preset's gender. Without it, the theme's
            // presets (or all "dreamo-couple" presets) are narrowed to couple presets. Both paths
            // leave out the selected preset itself.
            12 -> {
                val viewModel = receiver as AvatarPresetsViewModel
                val preferences = viewModel.preferences
                val presets = viewModel.presets
                val repository = viewModel.repository
                val suspended = COROUTINE_SUSPENDED
                var available: List<*>? = null
                var presetId: Long? = null
                run grouped@{
                    var themes: Any? = null
                    run themesLoaded@{
                        run noThemePresets@{
                            var theme: Any? = null
                            run themeLoaded@{
                                var themePresets: Iterable<*>? = null
                                run couplesFiltered@{
                                    var allThemes: Any? = null
                                    run allThemesLoaded@{
                                        run noSelectedTheme@{
                                            var selectedTheme: Any? = null
                                            run selectedThemeLoaded@{
                                                var scope: CoroutineScope? = null
                                                var themeId: Long? = null
                                                var style: avatars.AvatarStyle? = null
                                                val selectedStyle: rq.n1_2
                                                if (label != 0) {
                                                    if (label != 1) {
                                                        if (label != 2) {
                                                            if (label != 3) {
                                                                if (label != 4) {
                                                                    if (label != 5) {
                                                                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                                                    }
                                                                    presetId = second as Long?
                                                                    themes = result.getOrThrow()
                                                                    return@themesLoaded
                                                                }
                                                                presetId = first as Long?
                                                                second as CoroutineScope?
                                                                theme = result.getOrThrow()
                                                                return@themeLoaded
                                                            }
                                                            presetId = second as Long?
                                                            allThemes = result.getOrThrow()
                                                            return@allThemesLoaded
                                                        }
                                                        presetId = first as Long?
                                                        second as CoroutineScope?
                                                        selectedTheme = result.getOrThrow()
                                                        return@selectedThemeLoaded
                                                    }
                                                    selectedStyle = fourth as rq.n1_2
                                                    presetId = third as Long?
                                                    themeId = first as Long?
                                                    scope = second as CoroutineScope?
                                                    val details = result.getOrThrow() as PresetDetails?
                                                    style = if (details != null) details.style else null
                                                } else {
                                                    result.getOrThrow()
                                                    scope = second as CoroutineScope?
                                                    themeId = PreferenceReader.readLong(preferences, "talneRixThemeId")
                                                    presetId = PreferenceReader.readLong(preferences, "talneRixPresetId")
                                                    selectedStyle = viewModel.selectedStyle
                                                    val id = presetId
                                                    if (id == null) {
                                                        style = null
                                                    } else {
                                                        val longValue = id.toLong()
                                                        second = scope
                                                        first = themeId
                                                        third = presetId
                                                        fourth = selectedStyle
                                                        label = 1
                                                        val loaded = repository.getPreset(longValue, this)
                                                        if (loaded === suspended) {
                                                            return suspended
                                                        }
                                                        val details = loaded as PresetDetails?
                                                        style = if (details != null) details.style else null
                                                    }
                                                }
                                                // The style is published before any theme is loaded,
                                                // so it updates even if a later step suspends.
                                                selectedStyle.m(style)
                                                val selectedThemeId = themeId
                                                // groupByTheme chooses the grouped path (labels 4
                                                // and 5) or the couples path (labels 2 and 3).
                                                if (viewModel.groupByTheme) {
                                                    if (selectedThemeId != null) {
                                                        val longValue = selectedThemeId.toLong()
                                                        second = scope
                                                        first = presetId
                                                        third = null
                                                        fourth = null
                                                        label = 4
                                                        theme = repository.getTheme(longValue, this)
                                                        if (theme === suspended) {
                                                            return suspended
                                                        }
                                                        return@themeLoaded
                                                    }
                                                    return@noThemePresets
                                                }
                                                if (selectedThemeId == null) {
                                                    return@noSelectedTheme
                                                }
                                                val longValue = selectedThemeId.toLong()
                                                second = scope
                                                first = presetId
                                                third = null
                                                fourth = null
                                                label = 2
                                                selectedTheme = repository.getTheme(longValue, this)
                                                if (selectedTheme === suspended) {
                                                    return suspended
                                                }
                                            }
                                            val loadedTheme = selectedTheme as AvatarTheme?
                                            themePresets = if (loadedTheme != null) loadedTheme.presets else null
                                            // A theme with a preset list is used directly. A
                                            // missing theme id, an unknown theme or null presets
                                            // falls back to every AI_AVATARS theme.
                                            if (themePresets != null) {
                                                return@couplesFiltered
                                            }
                                        }
                                        second = presetId
                                        first = null
                                        third = null
                                        fourth = null
                                        label = 3
                                        allThemes = repository.getThemes(ThemeCategory.AI_AVATARS, this)
                                        if (allThemes === suspended) {
                                            return suspended
                                        }
                                    }
                                    val allPresets = ArrayList<Any?>()
                                    // The fallback flattens all themes' presets and keeps the
                                    // "dreamo-couple" ones.
                                    for (item in allThemes as Iterable<*>) {
                                        allPresets.addAll((item as AvatarTheme).presets)
                                    }
                                    val couples = ArrayList<Any?>()
                                    for (item in allPresets) {
                                        if ((item as AvatarPreset).modelName == "dreamo-couple") {
                                            couples.add(item)
                                        }
                                    }
                                    themePresets = couples
                                }
                                val others = ArrayList<Any?>()
                                for (item in themePresets!!) {
                                    val id = (item as AvatarPreset).id
                                    // Removes the selected preset by id, and a null preset id
                                    // keeps every entry. Example: presets 1, 2, 3 with presetId 2
                                    // leave 1 and 3.
                                    if (presetId == null || id != presetId!!.toLong()) {
                                        others.add(item)
                                    }
                                }
                                val couples = ArrayList<Any?>()
                                for (item in others) {
                                    // Only couple presets are published on this path. The filter
                                    // runs again because presets taken from a chosen theme were
                                    // not filtered before.
                                    if ((item as AvatarPreset).modelName == "dreamo-couple") {
                                        couples.add(item)
                                    }
                                }
                                presets.n(null, couples)
                                return Unit
                            }
                            val loadedTheme = theme as AvatarTheme?
                            available = if (loadedTheme != null) loadedTheme.presets else null
                            // A theme with a preset list skips the per-category fallback. A
                            // missing theme or null presets goes to label 5.
                            if (available != null) {
                                return@grouped
                            }
                        }
                        second = presetId
                        first = null
                        third = null
                        fourth = null
                        label = 5
                        themes = repository.getThemes(ThemeCategory.AI_AVATARS, this)
                        if (themes === suspended) {
                            return suspended
                        }
                    }
                    val allPresets = ArrayList<Any?>()
                    for (item in themes as Iterable<*>) {
                        allPresets.addAll((item as AvatarTheme).presets)
                    }
                    // One preset per category, picked with the comparator below.
                    val byCategory = LinkedHashMap<Any?, Any?>()
                    for (item in allPresets) {
                        val categoryId: Long = (item as AvatarPreset).categoryId
                        var group = byCategory[categoryId]
                        if (group == null) {
                            group = ArrayList<Any?>()
                            byCategory[categoryId] = group
                        }
                        (group as MutableList<Any?>).add(item)
                    }
                    val picked = ArrayList<Any?>()
                    for (entry in byCategory.entries) {
                        // Each category contributes the AvatarPreset that CollectionsKt.p returns
                        // with xn.d_2.a, and a null result is skipped. Categories keep first-seen
                        // order because the map is a LinkedHashMap.
                        val preset = kotlin.collections.CollectionsKt.p(entry.value as Collection<*>?, xn.d_2.a) as AvatarPreset?
                        if (preset != null) {
                            picked.add(preset)
                        }
                    }
                    available = picked.toList()
                }
                val candidates = available!!
                // An empty candidate list publishes an empty list through m rather than n.
                if (candidates.isEmpty()) {
                    presets.m(emptyList<Any?>())
                    return Unit
                }
                val selected: AvatarPreset?
                val id = presetId
                // The selected preset is found by a linear search for presetId. No id or no match
                // leaves it null, which also leaves modelName and gender null.
                if (id != null) {
                    val longValue = id.toLong()
                    val iterator = candidates.iterator()
                    var found: Any?
                    while (true) {
                        if (iterator.hasNext()) {
                            found = iterator.next()
                            if ((found as AvatarPreset).id != longValue) {
                                continue
                            }
                        } else {
                            found = null
                        }
                        break
                    }
                    selected = found as AvatarPreset?
                } else {
                    selected = null
                }
                val modelName = if (selected != null) selected.modelName else null
                val gender = if (selected != null) selected.gender else null
                val others = ArrayList<Any?>()
                for (item in candidates) {
                    val presetKey = (item as AvatarPreset).id
                    if (id == null || presetKey != id.toLong()) {
                        others.add(item)
                    }
                }
                if (id != null) {
                    val sameModel = ArrayList<Any?>()
                    for (item in others) {
                        if ((item as AvatarPreset).modelName == modelName) {
                            sameModel.add(item)
                        }
                    }
                }
                val matching = ArrayList<Any?>()
                for (item in others) {
                    val preset = item as AvatarPreset
                    // With a known gender, presets whose gender differs by identity are dropped,
                    // while presets with no gender always pass. With no selected gender, nothing
                    // is dropped here.
                    if (gender != null) {
                        val presetGender = preset.gender
                        if (presetGender != null && presetGender !== gender) {
                            continue
                        }
                    }
                    matching.add(item)
                }
                val singles = ArrayList<Any?>()
                for (item in matching) {
                    // Couple presets never reach the published list on this grouped path.
                    if ((item as AvatarPreset).modelName != "dreamo-couple") {
                        singles.add(item)
                    }
                }
                presets.n(null, singles)
                return Unit
            }

            13 -> return collectBackProgress(result)
            14 -> return detectGestures(result)
            15 -> return collectEventStream(result)
            16 -> return collectPageEvents(result)
            17 -> return animateToTarget(result)
            18 -> return applyMediaFilter(result)
            19 -> return runInputSession(result)
            20 -> return collectAccountEvents(result)
            21 -> return reloadAlbums(result)
            22 -> return collectLibraryEvents(result)
            23 -> return awaitPointerGestures(result)
            24 -> return collectWithLifecycle(result)
            25 -> return cleanUpHistory(result)
            26 -> return collectShareEvents(result)

            else -> {
                // Collects OnboardingViewModel events with ScreenEventCollector tag 6.
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val events = (first as OnboardingViewModel).events
                    val collector = ScreenEventCollector(second as ScreenHost?, third as ja.z_2?, fourth as MessageHost?, receiver as i1_2?, 6)
                    label = 1
                    if (events.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
