package androidx.lifecycle

import app.dispatch.k2_2
import app.dispatch.m2_2
import app.dispatch.n2_2
import app.dispatch.q1_2
import app.dispatch.r1_2
import actions.ActionCommand
import actions.ActionDispatcher
import actions.AnalyticsEvent
import android.view.View
import app.bitmap.BrightenViewModel
import app.bitmap.StateCollector
import app.colorize3.ColorizeViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.editor.EditorViewModel
import app.coroutines.EnhanceCollector
import enhance.EnhanceUiState
import enhance.EnhanceViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.e0_2
import logging.CrashLogger
import logging.LogPriority
import maindata.MainDataRepository
import p4.u2_2
import p4.v2_2
import p4.x1_2
import app.analytics.ProcessingViewModel
import app.photo.coroutines.l1_2
import app.gesture.o1_2
import app.gesture.s2_2
import app.gesture.w2_2
import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase
import tap.photo.boost.restoration.main_data.data.remote.dto.MainDataDto
import toast.ToastViewModel

/**
 * Suspendable block whose body is picked by [variant]; [label] holds the resume point and the
 * remaining fields hold captured values and state kept across suspensions.
 */
class p0 : mn.j_2, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first run, 1 after the first suspension, and 2 in variant 6 while
     * the block runs. Any other value makes invokeSuspend throw.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance. create copies it, and a value outside 0..10 is rebuilt as variant 11.
     */
    @JvmField
    val variant: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    var target: Any? = null

    @JvmField
    var source: Any? = null

    /**
     * Variant 0. first to fourth hold the lifecycle, target state, scope and block; source and
     * target are filled at run time with the job and observer holders.
     */
    constructor(
        lifecycle: q_2,
        state: p_2,
        scope: oq.z_2,
        block: Function2<*, *, *>,
        completion: kn.a_2
    ) : super(2, completion) {
        variant = 0
        first = lifecycle
        second = state
        third = scope
        fourth = block as mn.j_2
    }

    /**
     * Used for variants 8 and 9. The pointer scope sits in target, and the coroutine scope arrives
     * later in source through create.
     */
    constructor(
        pointerScope: i4.y_2,
        handler: Any?,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        thirdCallback: Function1<*, *>,
        completion: kn.a_2,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        target = pointerScope
        first = handler
        second = firstCallback
        third = secondCallback
        fourth = thirdCallback
    }

    /**
     * Used for variants 1, 2, 3, 4 and 10. Each variant's body casts the slots back in this same
     * order.
     */
    constructor(
        owner: Any?,
        model: Any?,
        primary: Any?,
        secondary: Any?,
        extra: Any?,
        state: a3.i1_2,
        completion: kn.a_2,
        variant: Int
    ) : super(2, completion) {
        this.variant = variant
        source = owner
        target = model
        first = primary
        second = secondary
        third = extra
        fourth = state
    }

    /**
     * Variant 7. The coroutine scope is supplied by create into target.
     */
    constructor(
        durationScaleRef: e0_2,
        recomposer: n2_2,
        owner: x_2,
        observer: u2_2,
        view: View,
        completion: kn.a_2
    ) : super(2, completion) {
        variant = 7
        source = durationScaleRef
        first = recomposer
        second = owner
        third = observer
        fourth = view
    }

    /**
     * Variant 6. create supplies the coroutine scope into second; first, source and target serve
     * as spill slots across suspensions.
     */
    constructor(mutatorMutex: o1.n0_2, block: Function1<*, *>, completion: kn.a_2) : super(2, completion) {
        variant = 6
        third = mutatorMutex
        fourth = block as mn.j_2
    }

    /**
     * Variant 5. The scope used for launches comes from create into target.
     */
    constructor(
        channel: qq.n_2,
        interactions: o1.c_2,
        firstState: a3.i1_2,
        secondState: a3.i1_2,
        completion: kn.a_2
    ) : super(2, completion) {
        variant = 5
        first = channel
        second = interactions
        third = firstState
        fourth = secondState
    }

    /**
     * Variant 11. first, second, source and target stay empty until the transaction suspends.
     */
    constructor(repository: MainDataRepository, dto: MainDataDto, completion: kn.a_2) : super(2, completion) {
        variant = 11
        third = repository
        fourth = dto
    }

    /**
     * Builds a fresh instance with label 0 from the captured slots. value is the receiving scope;
     * only variants 5 to 9 keep it, each in the slot its body reads.
     */
    override fun create(value: Any?, completion: kn.a_2): kn.a_2 {
        val fourth = this.fourth
        val third = this.third
        return when (variant) {
            0 -> p0(first as q_2, second as p_2, third as oq.z_2, fourth as Function2<*, *, *>, completion)
            1 -> p0(
                source as BrightenViewModel,
                target as ProcessingViewModel,
                first as ActionCommand,
                second as ja.z_2,
                third as ToastViewModel,
                fourth as a3.i1_2,
                completion,
                1
            )
            2 -> p0(
                source as EnhanceViewModel,
                target as ActionDispatcher,
                first as AnalyticsEvent,
                second as ja.z_2,
                third as EnhanceUiState,
                fourth as a3.i1_2,
                completion,
                2
            )
            3 -> p0(
                source as rq.h_2,
                target as o1.c_2,
                first as Function2<*, *, *>,
                second as r1_2,
                third as q1_2,
                fourth as a3.i1_2,
                completion,
                3
            )
            4 -> p0(
                source as EditorViewModel,
                target as ProcessingViewModel,
                first as ActionCommand,
                second as ja.z_2,
                third as ToastViewModel,
                fourth as a3.i1_2,
                completion,
                4
            )
            5 -> {
                val next = p0(first as qq.n_2, second as o1.c_2, third as a3.i1_2, fourth as a3.i1_2, completion)
                next.target = value
                next
            }
            6 -> {
                val next = p0(third as o1.n0_2, fourth as Function1<*, *>, completion)
                next.second = value
                next
            }
            7 -> {
                val next = p0(source as e0_2, first as n2_2, second as x_2, third as u2_2, fourth as View, completion)
                next.target = value
                next
            }
            8 -> {
                val next = p0(
                    target as i4.y_2,
                    first as Function3<*, *, *, *>,
                    second as Function1<*, *>,
                    third as Function1<*, *>,
                    fourth as Function1<*, *>,
                    completion,
                    8
                )
                next.source = value
                next
            }
            9 -> {
                val next = p0(
                    target as i4.y_2,
                    first as i4.m_2,
                    second as Function1<*, *>,
                    third as Function1<*, *>,
                    fourth as Function1<*, *>,
                    completion,
                    9
                )
                next.source = value
                next
            }
            10 -> p0(
                source as ColorizeViewModel,
                target as ProcessingViewModel,
                first as ToastViewModel,
                second as ja.z_2,
                third as ActionCommand,
                fourth as a3.i1_2,
                completion,
                10
            )
            else -> p0(third as MainDataRepository, fourth as MainDataDto, completion)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as oq.z_2
        val continuation = completion as kn.a_2
        // Every call starts a new instance at label 0, so spill slots are never shared between
        // invocations.
        return (create(coroutineScope, continuation) as p0).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        val fourth = this.fourth
        val third = this.third
        when (variant) {
            0 -> {
                // Runs the block each time the lifecycle reaches the given state and cancels it when it drops below.
                val lifecycle = first as q_2
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val jobRef: e0_2
                val observerRef: e0_2
                if (label == 0) {
                    qr.d_2.D0(result)
                    // Returning here avoids suspending on a lifecycle that is already destroyed.
                    if ((lifecycle as z_2).d == p_2.DESTROYED) {
                        return Unit
                    }
                    jobRef = e0_2(0)
                    observerRef = e0_2(0)
                    try {
                        val state = second as p_2
                        val scope = third as oq.z_2
                        val block = fourth as mn.j_2
                        // Kept in slots so the label 1 path can cancel the job and unregister the
                        // observer after resuming.
                        source = jobRef
                        target = observerRef
                        label = 1
                        val continuation = oq.k(1, ln.f_2.b(this))
                        continuation.s()
                        // Ordinals 2, 3 and 4 pair ON_CREATE/ON_DESTROY, ON_START/ON_STOP and
                        // ON_RESUME/ON_PAUSE. Any other state gives null for both events.
                        val startEvent = when (state.ordinal) {
                            2 -> o_2.ON_CREATE
                            3 -> o_2.ON_START
                            4 -> o_2.ON_RESUME
                            else -> null
                        }
                        val stopEvent = when (state.ordinal) {
                            2 -> o_2.ON_DESTROY
                            3 -> o_2.ON_STOP
                            4 -> o_2.ON_PAUSE
                            else -> null
                        }
                        val mutex = xq.d_2.a()
                        // The observer is handed the continuation, so this body continues only
                        // when that continuation is resumed.
                        val observer = o0_2(startEvent, jobRef, scope, stopEvent, continuation, mutex, block as Function2<*, *, *>)
                        observerRef.a = observer
                        lifecycle.a(observer)
                        if (continuation.r() === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        (jobRef.a as oq.e1_2?)?.a(null)
                        val observer = observerRef.a as v_2?
                        if (observer != null) {
                            lifecycle.b(observer)
                        }
                        throw t
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Restores the holders saved before suspending. D0 may throw a failure carried
                    // in result, and that path still runs the cleanup.
                    observerRef = target as e0_2
                    jobRef = source as e0_2
                    try {
                        qr.d_2.D0(result)
                    } catch (t: Throwable) {
                        (jobRef.a as oq.e1_2?)?.a(null)
                        val observer = observerRef.a as v_2?
                        if (observer != null) {
                            lifecycle.b(observer)
                        }
                        throw t
                    }
                }
                (jobRef.a as oq.e1_2?)?.a(null)
                // Every exit path, normal or thrown, first cancels the job held in jobRef and then
                // removes the observer.
                val observer = observerRef.a as v_2?
                if (observer != null) {
                    lifecycle.b(observer)
                }
                return Unit
            }
            1 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qr.d_2.D0(result)
                } else {
                    qr.d_2.D0(result)
                    // Suspends until the events flow finishes collecting. On resume at label 1 the
                    // body only rethrows a failure carried in result, then returns Unit.
                    val events = (source as BrightenViewModel).events
                    val collector = StateCollector(
                        target as ProcessingViewModel,
                        first as ActionCommand,
                        second as ja.z_2,
                        third as ToastViewModel,
                        fourth as a3.i1_2,
                        0
                    )
                    label = 1
                    if (events.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            2 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qr.d_2.D0(result)
                } else {
                    qr.d_2.D0(result)
                    val events = (source as EnhanceViewModel).events
                    // Same collector class as variant 3, built with trailing argument 0 instead of
                    // 1.
                    val collector = EnhanceCollector(
                        target as ActionDispatcher,
                        first as AnalyticsEvent,
                        second as ja.z_2,
                        third as EnhanceUiState,
                        fourth as a3.i1_2,
                        0
                    )
                    label = 1
                    if (events.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qr.d_2.D0(result)
                } else {
                    qr.d_2.D0(result)
                    val flow = source as rq.h_2
                    val collector = EnhanceCollector(
                        target as o1.c_2,
                        first as Function2<*, *, *>,
                        second as r1_2,
                        third as q1_2,
                        fourth as a3.i1_2,
                        1
                    )
                    label = 1
                    if (flow.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qr.d_2.D0(result)
                } else {
                    qr.d_2.D0(result)
                    val events = (source as EditorViewModel).events
                    // Same shape as variant 1, but with trailing argument 1.
                    val collector = StateCollector(
                        target as ProcessingViewModel,
                        first as ActionCommand,
                        second as ja.z_2,
                        third as ToastViewModel,
                        fourth as a3.i1_2,
                        1
                    )
                    label = 1
                    if (events.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            5 -> {
                // Launches a job for each received item, using the newest pending one when available.
                val channel: qq.b0_2 = first as qq.n_2
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val iterator: qq.c_2
                val scope: oq.z_2
                var hasNext: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = source as qq.c_2
                    scope = target as oq.z_2
                    qr.d_2.D0(result)
                    hasNext = result
                } else {
                    qr.d_2.D0(result)
                    scope = target as oq.z_2
                    iterator = channel.iterator()
                    target = scope
                    source = iterator
                    label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                while (true) {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val received = iterator.c()
                    // received is dropped whenever this gives a non-null value, so queued items
                    // can be skipped.
                    val latest = qq.r_2.a(channel.i())
                    val value = latest ?: received
                    // Each item gets its own job in scope. Nothing here waits for earlier jobs, so
                    // they may overlap.
                    oq.b0_2.w(scope, null, null, n0_2(value, second as o1.c_2, third as a3.i1_2, fourth as a3.i1_2, null, 24), 3)
                    // Scope and iterator are saved before every hasNext call because the label 1
                    // path restores them from these slots.
                    target = scope
                    source = iterator
                    label = 1
                    hasNext = iterator.a(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
            }
            6 -> {
                // Runs the block as the only active mutation, interrupting the one it replaces.
                var mutatorMutex = third as o1.n0_2
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val mutator: o1.m0_2
                val lock: xq.a_2
                val outcome: Any?
                if (label == 2) {
                    mutatorMutex = target as o1.n0_2
                    lock = source as xq.a_2
                    mutator = second as o1.m0_2
                    try {
                        qr.d_2.D0(result)
                        outcome = result
                    } catch (t: Throwable) {
                        try {
                            val current = mutatorMutex.a
                            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                            }
                            throw t
                        } catch (e: Throwable) {
                            lock.e(null)
                            throw e
                        }
                    }
                } else {
                    val block: Any?
                    if (label == 0) {
                        qr.d_2.D0(result)
                        val scope = second as oq.z_2
                        // The !! throws if the scope's context has no job element. The mutator
                        // carries this job so a later mutation can cancel it.
                        val job = scope.i0().s(oq.w_2.b)!! as oq.e1_2
                        mutator = o1.m0_2(job)
                        val current = mutatorMutex.a
                        var previous: o1.m0_2? = null
                        // Installs mutator with compare-and-set. The inner loop retries while the
                        // slot still holds previous; the outer loop re-reads when another mutator
                        // got in first.
                        swap@ while (true) {
                            previous = current.get() as o1.m0_2?
                            if (previous != null) {
                                val priority = o1.k0_2.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            do {
                                if (current.compareAndSet(previous, mutator)) {
                                    break@swap
                                }
                            } while (current.get() === previous)
                        }
                        if (previous != null) {
                            // The replaced mutation's job is cancelled before this one waits for
                            // the lock.
                            previous.a.a(o1.l0_2("Mutation interrupted"))
                        }
                        val gate = mutatorMutex.b
                        block = fourth as mn.j_2
                        second = mutator
                        source = gate
                        target = block
                        first = mutatorMutex
                        label = 1
                        // Waits for the gate lock. The block runs only while it is held, and
                        // lock.e releases it on every exit.
                        if (gate.a(this) === suspended) {
                            return suspended
                        }
                        lock = gate
                    } else {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        mutatorMutex = first as o1.n0_2
                        block = target as Function1<*, *>
                        lock = source as xq.a_2
                        mutator = second as o1.m0_2
                        qr.d_2.D0(result)
                    }
                    try {
                        second = mutator
                        source = lock
                        target = mutatorMutex
                        // Cleared so that during the block's suspension the mutex reference lives
                        // only in target.
                        first = null
                        label = 2
                        outcome = (block as Function1<Any?, Any?>).invoke(this)
                    } catch (t: Throwable) {
                        try {
                            val current = mutatorMutex.a
                            // Clears the slot only while it still holds this mutator, so a newer
                            // mutator installed meanwhile is left in place.
                            while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                            }
                            throw t
                        } catch (e: Throwable) {
                            lock.e(null)
                            throw e
                        }
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Release order is to clear the mutator slot first and then unlock. The lock is
                // released even if clearing throws.
                try {
                    val current = mutatorMutex.a
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                } catch (e: Throwable) {
                    lock.e(null)
                    throw e
                }
                lock.e(null)
                return outcome
            }
            7 -> {
                // Keeps the animation scale in sync while the recomposer runs, then detaches the observer.
                val observer = third as u2_2
                val owner = second as x_2
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                var scaleJob: oq.e1_2? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scaleJob = target as oq.e1_2?
                    try {
                        qr.d_2.D0(result)
                    } catch (t: Throwable) {
                        scaleJob?.a(null)
                        owner.lifecycle.b(observer)
                        throw t
                    }
                } else {
                    qr.d_2.D0(result)
                    val scope = target as oq.z_2
                    try {
                        val durationScale = (source as e0_2).a as x1_2?
                        scaleJob = if (durationScale != null) {
                            // The first scale value is applied synchronously before the job that
                            // follows later values is launched.
                            val scaleFlow: l1_2 = v2_2.a((fourth as View).context.applicationContext)
                            val scale = (scaleFlow.value as Number).toFloat()
                            durationScale.a.i(scale)
                            oq.b0_2.w(scope, null, null, ny.a_2(scaleFlow, durationScale, null, 18), 3)
                        } else {
                            null
                        }
                        val recomposer = first as n2_2
                        target = scaleJob
                        label = 1
                        val body = m2_2(recomposer, null)
                        val frameClock = a3.l_2.x(context)
                        // Runs the recomposer body in the context held by recomposer.a together
                        // with the frame clock from this coroutine's context. It returns only when
                        // that body finishes.
                        if (oq.b0_2.E(recomposer.a, k2_2(recomposer, body, frameClock, null, 0), this) === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        scaleJob?.a(null)
                        owner.lifecycle.b(observer)
                        throw t
                    }
                }
                // Stops the scale job and removes the observer on every exit path, including
                // failures during setup.
                scaleJob?.a(null)
                owner.lifecycle.b(observer)
                return Unit
            }
            8 -> {
                val pointerScope = target as i4.y_2
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qr.d_2.D0(result)
                } else {
                    qr.d_2.D0(result)
                    val scope = source as oq.z_2
                    val pressScope = o1_2(pointerScope)
                    val gesture = s2_2(
                        scope,
                        first as Function3<*, *, *, *>,
                        second as Function1<*, *>,
                        third as Function1<*, *>,
                        fourth as Function1<*, *>,
                        pressScope,
                        null
                    )
                    label = 1
                    // Suspends until the pointer handling in gesture ends.
                    if (w2_2.g(pointerScope, gesture, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            9 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qr.d_2.D0(result)
                } else {
                    qr.d_2.D0(result)
                    val scope = source as oq.z_2
                    val pointerScope = target as i4.y_2
                    val gesture = ul.a_2(
                        first as i4.m_2,
                        second as Function1<*, *>,
                        scope,
                        third as Function1<*, *>,
                        fourth as Function1<*, *>,
                        null
                    )
                    label = 1
                    if (w2_2.g(pointerScope, gesture, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            10 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qr.d_2.D0(result)
                } else {
                    qr.d_2.D0(result)
                    val events = (source as ColorizeViewModel).events
                    // Built without the trailing argument used by variants 1 and 4, and with the
                    // toast and command slots swapped.
                    val collector = StateCollector(
                        target as ProcessingViewModel,
                        first as ToastViewModel,
                        second as ja.z_2,
                        third as ActionCommand,
                        fourth as a3.i1_2
                    )
                    label = 1
                    if (events.c(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // Stores the main data in one transaction and records the update time; failures are reported.
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val logger: CrashLogger
                val priority: LogPriority?
                val repository: MainDataRepository
                val dto: MainDataDto
                // Only Exception is caught. An Error from the transaction or the preference write
                // propagates.
                var failure: Exception? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    dto = second as MainDataDto
                    repository = first as MainDataRepository
                    priority = target as LogPriority?
                    logger = source as CrashLogger
                    try {
                        // A transaction failure that arrives through result is caught here, the
                        // same as a synchronous throw.
                        qr.d_2.D0(result)
                    } catch (e: Exception) {
                        failure = e
                    }
                } else {
                    qr.d_2.D0(result)
                    logger = CrashLogger
                    priority = LogPriority.P0
                    repository = third as MainDataRepository
                    dto = fourth as MainDataDto
                    try {
                        val database: MainDatabase = repository.database
                        val transaction = o1.a_2(repository, dto, null)
                        source = logger
                        target = priority
                        first = repository
                        second = dto
                        label = 1
                        // Slots are saved first because the label 1 path restores logger,
                        // priority, repository and dto from them.
                        if (qo.b_2.C(database, transaction, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                if (failure == null) {
                    try {
                        val store = repository.preferences
                        val timestamp = dto.timestamp
                        // A null timestamp is stored as 0.
                        val updatedAt = timestamp ?: 0L
                        val editor = store.a.edit()
                        editor.putLong("main_data_last_updated_timestamp", updatedAt)
                        // apply() updates the in-memory preferences at once and writes to disk
                        // asynchronously, so no result is checked.
                        editor.apply()
                        return Unit
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                val crashlytics = FirebaseCrashlytics.getInstance()
                if (priority != null) {
                    val builder = com.bumptech.glide.f_2()
                    val keys = HashMap<String, String>()
                    builder.a = keys
                    keys["priority"] = priority.name
                    // The priority name is attached as a custom key on the recorded exception.
                    crashlytics.recordException(failure, ki.b_2(builder))
                } else {
                    crashlytics.recordException(failure)
                }
                // After reporting, the failure path returns null rather than Unit, and the
                // exception is not rethrown.
                return null
            }
        }
    }
}
