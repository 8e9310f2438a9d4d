// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import app.dispatch.n2_2
import app.dispatch.q1_2
import app.dispatch.r1_2
import app.navargs.EditToolArguments
import app.enhanced.ActionCommand
import app.enhanced.AnalyticsEvent
import android.view.View
import app.bitmap.BrightenViewModel
import app.bitmap.StateCollector
import app.colorize3.ColorizeViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.editor.EditorViewModel
import app.coroutines.EnhanceCollector
import app.coroutines.DialogHost
import enhance.EnhanceViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.e0_2
import logging.LoggerHolder as CrashLogger
import logging.LogPriority
import app.avatars.jobs.MainRepository as MainDataRepository
import app.home.loader.saveMainData
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.room.withTransaction
import com.google.firebase.crashlytics.CustomKeysAndValues
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import p4.u2_2
import app.analytics.ProcessingViewModel
import app.gesture.w2_2
import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase
import tap.photo.boost.restoration.main_data.data.remote.dto.MainDataDto
import toast.ToastViewModel

/**
 * Suspendable block whose body is picked by [variant]; [label] holds the resume point and the
 * remaining fields hold captured values and state kept across suspensions.
 */
internal class p0 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running instance: 0 means not started yet. After the first suspension it
     * is 1, or 2 in branch 6. Resuming with any other value throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the branch in both create and invokeSuspend. The constructors at 73, 123, 139, 145
     * and 159 fix it to 0, 7, 6, 5 and 11. The constructors at 87 and 104 take it as an argument;
     * create passes 8 or 9 to the first and 1, 2, 3, 4 or 10 to the second.
     */
    @JvmField
    val variant: Int

    /**
     * A captured input in most branches. Branch 11 overwrites it with the repository before
     * suspending so the resume path can read it back.
     */
    @JvmField
    var first: Any? = null

    /**
     * A captured input. In branch 6 create replaces it with the receiver value, and branch 11
     * stores the DTO here across its suspension.
     */
    @JvmField
    var second: Any? = null

    /**
     * Stays read-only, unlike first, second, target and source: no branch writes to third or
     * fourth after construction, so they always hold the values given to the constructor.
     */
    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    var target: Any? = null

    /**
     * Set by the constructors at 104 and 123. Create fills it with the receiver value in branches
     * 8 and 9. Branch 5 keeps its channel iterator here, and branch 11 keeps its logger here,
     * between suspensions.
     */
    @JvmField
    var source: Any? = null

    /**
     * Builds branch 0. The lifecycle and state go into mutable fields, while the scope and block
     * go into the read-only ones.
     */
    constructor(
        lifecycle: q_2,
        state: p_2,
        scope: oq.z_2,
        block: Function2<*, *, *>,
        completion: kn.a_2?
    ) : super(2, completion) {
        variant = 0
        first = lifecycle
        second = state
        third = scope
        fourth = block
    }

    /**
     * Builds branches 8 and 9. The pointer scope goes into target, and the four remaining inputs
     * fill first through fourth in order.
     */
    constructor(
        pointerScope: i4.y_2,
        handler: Any?,
        firstCallback: Function1<*, *>,
        secondCallback: Function1<*, *>,
        thirdCallback: Function1<*, *>,
        completion: kn.a_2?,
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
     * Builds branches 1, 2, 3, 4 and 10. Each branch reads the six fields in its own order; for
     * example, branch 10 stores the ToastViewModel in first and the EditToolArguments in third.
     */
    constructor(
        owner: Any?,
        model: Any?,
        primary: Any?,
        secondary: Any?,
        extra: Any?,
        state: a3.i1_2<*>,
        completion: kn.a_2?,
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
     * Builds branch 7. The reference kept in source is carried over by create but never read in
     * invokeSuspend.
     */
    constructor(
        durationScaleRef: e0_2,
        recomposer: n2_2,
        owner: x_2,
        observer: u2_2,
        view: View,
        completion: kn.a_2?
    ) : super(2, completion) {
        variant = 7
        source = durationScaleRef
        first = recomposer
        second = owner
        third = observer
        fourth = view
    }

    /**
     * Builds branch 6. Only the mutex and the block are captured; create later places its receiver
     * value in second.
     */
    constructor(mutatorMutex: o1.n0_2, block: Function1<*, *>, completion: kn.a_2?) : super(2, completion) {
        variant = 6
        third = mutatorMutex
        fourth = block
    }

    /**
     * Builds branch 5. Create later places the receiver scope in target, and the loop uses that
     * scope for every item.
     */
    constructor(
        channel: qq.n_2,
        interactions: o1.c_2,
        firstState: a3.i1_2<Boolean>,
        secondState: a3.i1_2<Boolean>,
        completion: kn.a_2?
    ) : super(2, completion) {
        variant = 5
        first = channel
        second = interactions
        third = firstState
        fourth = secondState
    }

    /**
     * Builds branch 11. The repository and DTO go into the read-only fields, so they stay
     * available even after first and second are reused.
     */
    constructor(repository: MainDataRepository, dto: MainDataDto, completion: kn.a_2?) : super(2, completion) {
        variant = 11
        third = repository
        fourth = dto
    }

    /**
     * Copies this instance into a fresh one with label 0 and the given completion, recasting each
     * captured field to the type its branch expects. The receiver value is kept only by some
     * branches: in target for 5 and 7, in second for 6, and in source for 8 and 9. Every other
     * branch ignores it.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val completion = completion as kn.a_2
        val fourth = this.fourth
        val third = this.third
        return when (variant) {
            0 -> p0(first as q_2, second as p_2, third as oq.z_2, fourth as Function2<*, *, *>, completion)
            1 -> p0(
                source as BrightenViewModel,
                target as ProcessingViewModel,
                first as EditToolArguments,
                second as ja.z_2,
                third as ToastViewModel,
                fourth as a3.i1_2<Boolean>,
                completion,
                1
            )
            2 -> p0(
                source as EnhanceViewModel,
                target as ActionCommand,
                first as AnalyticsEvent,
                second as ja.z_2,
                third as DialogHost,
                fourth as a3.i1_2<Boolean>,
                completion,
                2
            )
            3 -> p0(
                source as rq.h_2,
                target as o1.c_2,
                first as Function2<*, *, *>,
                second as r1_2,
                third as q1_2,
                fourth as a3.i1_2<Boolean>,
                completion,
                3
            )
            4 -> p0(
                source as EditorViewModel,
                target as ProcessingViewModel,
                first as EditToolArguments,
                second as ja.z_2,
                third as ToastViewModel,
                fourth as a3.i1_2<Boolean>,
                completion,
                4
            )
            // The receiver is assigned after construction, because that constructor has no
            // parameter for it.
            5 -> {
                val next = p0(first as qq.n_2, second as o1.c_2, third as a3.i1_2<Boolean>, fourth as a3.i1_2<Boolean>, completion)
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
            // Here first holds the ToastViewModel and third the EditToolArguments, the reverse of
            // branches 1 and 4, and branch 10 of invokeSuspend reads them in the same order.
            10 -> p0(
                source as ColorizeViewModel,
                target as ProcessingViewModel,
                first as ToastViewModel,
                second as ja.z_2,
                third as EditToolArguments,
                fourth as a3.i1_2<Boolean>,
                completion,
                10
            )
            else -> p0(third as MainDataRepository, fourth as MainDataDto, completion)
        }
    }

    /**
     * Each call starts a new instance through create, so this object acts as a template and its
     * own label is never advanced. The work starts with a successful Unit result, which takes the
     * label 0 path.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as oq.z_2
        val continuation = completion as kn.a_2
        return (create(coroutineScope, continuation) as p0).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch follows the same pattern. With label 0 it sets the label and starts the
     * suspending call; if that call returns the suspension marker, this returns the marker. A
     * later resume enters with label 1 (2 in branch 6), checks the label and finishes.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val fourth = this.fourth
        val third = this.third
        when (variant) {
            0 -> {
                // Runs the block each time the lifecycle reaches the given state and cancels it when it drops below.
                val lifecycle = first as q_2
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                // A first run does the work. A later call must be the resume after the suspension
                // at 288, or it is rejected.
                if (label == 0) {
                    qr.d_2.D0(result)
                    val state = second as p_2
                    val block = fourth as suspend CoroutineScope.() -> Unit
                    label = 1
                    // The library's repeatOnLifecycle returns at once on a destroyed lifecycle; it
                    // cancels the block's job and removes its observer on every exit.
                    if (suspend { lifecycle.repeatOnLifecycle(state, block) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qr.d_2.D0(result)
                }
                return Unit
            }
            // Collects the brightness view model's intensity events with a StateCollector, built
            // with last argument 0, that holds the five other captured values.
            1 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qr.d_2.D0(result)
                } else {
                    qr.d_2.D0(result)
                    val events = (source as BrightenViewModel).intensityEvents
                    val collector = StateCollector(
                        target as ProcessingViewModel,
                        first as EditToolArguments,
                        second as ja.z_2,
                        third as ToastViewModel,
                        fourth as a3.i1_2<Boolean>,
                        0
                    )
                    // The label is set before the call starts, so a resume after suspension takes
                    // the label 1 path and returns Unit.
                    label = 1
                    if (suspend { events.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Same shape as branch 1, but it collects the enhance view model's events with an
            // EnhanceCollector, built with last argument 0.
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
                    val collector = EnhanceCollector(
                        target as ActionCommand,
                        first as AnalyticsEvent,
                        second as ja.z_2,
                        third as DialogHost,
                        fourth as a3.i1_2<Boolean>,
                        0
                    )
                    label = 1
                    if (suspend { events.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Here the flow itself is captured in source rather than read from a view model. It is
            // collected by an EnhanceCollector built with last argument 1.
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
                        fourth as a3.i1_2<Boolean>,
                        1
                    )
                    label = 1
                    if (suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Matches branch 1 field for field, but it reads the editor view model's events and
            // builds the StateCollector with last argument 1.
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
                    val collector = StateCollector(
                        target as ProcessingViewModel,
                        first as EditToolArguments,
                        second as ja.z_2,
                        third as ToastViewModel,
                        fourth as a3.i1_2<Boolean>,
                        1
                    )
                    label = 1
                    if (suspend { events.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            5 -> {
                // Launches a job for each received item, using the newest pending one when available.
                val channel: ReceiveChannel<Any?> = first as qq.n_2
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val iterator: ChannelIterator<Any?>
                val scope: oq.z_2
                var hasNext: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = source as ChannelIterator<Any?>
                    scope = target as oq.z_2
                    qr.d_2.D0(result)
                    // getOrThrow turns a failed resume into an exception, so the loop never sees a
                    // non-Boolean value.
                    hasNext = result.getOrThrow()
                } else {
                    qr.d_2.D0(result)
                    scope = target as oq.z_2
                    // The iterator is created only on the first run; later passes reuse the one
                    // saved in source.
                    iterator = channel.iterator()
                    // Scope and iterator are written to fields before each suspension, because the
                    // local variables do not survive a return with the suspension marker.
                    target = scope
                    source = iterator
                    label = 1
                    hasNext = suspend { iterator.hasNext() }.startCoroutineUninterceptedOrReturn(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                while (true) {
                    // A false hasNext means the channel is closed and drained, so the branch
                    // finishes with Unit.
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val received = iterator.next()
                    // Any item already waiting in the channel replaces the one just taken. For
                    // example, with A and B queued, next gives A, tryReceive gives B, and only B
                    // is passed on, so A is dropped. With only A queued, tryReceive yields nothing
                    // and A is used.
                    val latest = channel.tryReceive().getOrNull()
                    val value = latest ?: received
                    // The chosen value and the captured interactions and two Boolean states are
                    // handed on together with the scope restored from target.
                    oq.b0_2.w(scope, null, null, n0_2(value, second as o1.c_2, third as a3.i1_2<Boolean>, fourth as a3.i1_2<Boolean>, null, 24) as Function2<*, *, *>, 3)
                    target = scope
                    source = iterator
                    label = 1
                    hasNext = suspend { iterator.hasNext() }.startCoroutineUninterceptedOrReturn(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
            }
            // Unlike the other branches, it returns the block's result rather than Unit, and it
            // uses 2 as its resume label.
            6 -> {
                // Runs the block as the only active mutation, interrupting the one it replaces.
                val mutatorMutex = third as o1.n0_2
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val outcome: Any?
                if (label == 0) {
                    qr.d_2.D0(result)
                    val block = fourth as suspend () -> Any?
                    label = 2
                    // The library's mutate cancels a running mutation of lower or equal priority,
                    // holds the lock while the block runs and releases it on every exit.
                    outcome = suspend { mutatorMutex.mutate(MutatePriority.Default, block) }.startCoroutineUninterceptedOrReturn(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    // A resume with label 2 takes the block's result from the resume value, and
                    // getOrThrow rethrows it if the block failed.
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = result.getOrThrow()
                }
                return outcome
            }
            7 -> {
                // Keeps the animation scale in sync while the recomposer runs, then detaches the observer.
                val observer = third as u2_2
                val owner = second as x_2
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                // Detaching the observer happens on every path: on a failed resume, on a failure
                // while starting, and after normal completion below.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        qr.d_2.D0(result)
                    } catch (t: Throwable) {
                        owner.lifecycle.removeObserver(observer)
                        throw t
                    }
                } else {
                    // The received value kept in target by create is not read here; only the
                    // recomposer, owner and observer are used.
                    qr.d_2.D0(result)
                    try {
                        val recomposer = first as n2_2
                        label = 1
                        // The library's recomposer applies the animation scale of the context it
                        // runs in; this returns only when the recomposer stops.
                        if (suspend { recomposer.runRecomposeAndApplyChanges() }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        owner.lifecycle.removeObserver(observer)
                        throw t
                    }
                }
                // Removes the observer on every exit path, including failures during setup.
                owner.lifecycle.removeObserver(observer)
                // Reached only when the recomposer call completes without throwing, whether
                // directly or after a resume.
                return Unit
            }
            // Installs tap handling on the pointer scope captured in target.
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
                    // The fields hold the callbacks in the order the constructor at 87 stored
                    // them: first is onPress, second onLongPress, third onDoubleTap and fourth
                    // onTap. The call below passes them positionally in the order the library
                    // expects.
                    val onPress = first as suspend androidx.compose.foundation.gestures.PressGestureScope.(androidx.compose.ui.geometry.Offset) -> Unit
                    val onLongPress = second as ((androidx.compose.ui.geometry.Offset) -> Unit)?
                    val onDoubleTap = third as ((androidx.compose.ui.geometry.Offset) -> Unit)?
                    val onTap = fourth as ((androidx.compose.ui.geometry.Offset) -> Unit)?
                    label = 1
                    // Suspends until the pointer input ends; the library's tap detector handles
                    // each gesture.
                    if (suspend { pointerScope.detectTapGestures(onDoubleTap, onLongPress, onPress, onTap) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Builds a gesture object from the captured callbacks and the scope that create stored
            // in source, then runs it against the pointer scope in target.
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
                    // This instance is passed straight in as the continuation, so a suspension
                    // here resumes invokeSuspend with label 1, which then returns Unit.
                    if (w2_2.g(pointerScope, gesture, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Collects the colorize view model's event flow. It uses a StateCollector constructor
            // with no trailing number and with the toast and arguments in the reverse order from
            // branch 1.
            10 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    qr.d_2.D0(result)
                } else {
                    qr.d_2.D0(result)
                    val events = (source as ColorizeViewModel).eventFlow
                    val collector = StateCollector(
                        target as ProcessingViewModel,
                        first as ToastViewModel,
                        second as ja.z_2,
                        third as EditToolArguments,
                        fourth as a3.i1_2<Boolean>
                    )
                    label = 1
                    if (suspend { events.collect(collector) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // Stores the main data in one transaction and records the update time; failures are reported.
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                // The logger, priority, repository and DTO are declared outside both paths because
                // the resume path restores them from source, target, first and second, which were
                // filled at 603–606.
                val logger: CrashLogger
                val priority: LogPriority?
                val repository: MainDataRepository
                val dto: MainDataDto
                // Stays null when the save succeeds. Any non-cancellation exception from the
                // transaction or the preference write goes here so it can be reported.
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
                        qr.d_2.D0(result)
                    } catch (e: Exception) {
                        // Cancellation is rethrown at once so it is not recorded as a data
                        // failure.
                        if (e is CancellationException) throw e
                        failure = e
                    }
                } else {
                    qr.d_2.D0(result)
                    logger = CrashLogger
                    // The fresh path always uses priority P0. The resume path reads it back from
                    // target.
                    priority = LogPriority.P0
                    repository = third as MainDataRepository
                    dto = fourth as MainDataDto
                    try {
                        val database: MainDatabase = repository.mainDatabase
                        // All four values are saved to fields before the suspending transaction,
                        // because the locals are lost when the branch returns the suspension
                        // marker.
                        source = logger
                        target = priority
                        first = repository
                        second = dto
                        label = 1
                        // The save runs inside one database transaction, so the timestamp below is
                        // written only after the transaction has returned normally.
                        if (suspend { database.withTransaction { repository.saveMainData(dto) } }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Exception) {
                        // A failure while starting the transaction is handled like one reported on
                        // resume: it is stored rather than propagated.
                        if (e is CancellationException) throw e
                        failure = e
                    }
                }
                // The timestamp is written only when the save succeeded. A failure skips straight
                // to reporting.
                if (failure == null) {
                    try {
                        val store = repository.mainDataPreferences
                        val timestamp = dto.lastUpdatedTimestamp
                        // A missing timestamp is stored as 0, so a DTO with a null timestamp
                        // records 0 rather than leaving the key unchanged.
                        val updatedAt = timestamp ?: 0L
                        // The edit is applied with apply, so this branch does not wait for the
                        // value to reach disk before returning Unit.
                        val editor = store.a.edit()
                        editor.putLong("main_data_last_updated_timestamp", updatedAt)
                        editor.apply()
                        return Unit
                    } catch (e: Exception) {
                        failure = e
                    }
                }
                // Reached only with a non-null failure, because every path that leaves failure
                // null returns Unit first.
                val crashlytics = FirebaseCrashlytics.getInstance()
                if (priority != null) {
                    val builder = CustomKeysAndValues.Builder()
                    builder.putString("priority", priority.name)
                    // The priority name is set as a custom key before the exception is recorded.
                    crashlytics.setCustomKeys(builder.build())
                    crashlytics.recordException(failure!!)
                } else {
                    crashlytics.recordException(failure!!)
                }
                // A failed save ends with null rather than Unit, so callers of this branch can
                // tell the two outcomes apart by the return value.
                return null
            }
        }
    }
}
