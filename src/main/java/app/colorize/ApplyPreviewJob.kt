/*
 * Runs one of three suspendable jobs picked by mode, as a state machine in which label records
 * where to resume and fields carry values across suspensions. invoke builds a fresh copy through
 * create and starts it with Unit; each resume re-enters invokeSuspend, which branches on label.
 * Mode 0 drives the object held in savedValue toward 1.0f and afterwards clears the toggle when
 * enabled is false. Modes 1 and 2 read from the store, then attach a version that is fallbackIndex
 * when enabled is false and is otherwise read through store.g().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.colorize

import app.dispatch.i1_2
import datastore.m0_2
import datastore.t0_2
import datastore.z_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.home.loader.p0
import app.home.loader.x_2

class ApplyPreviewJob : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 before the first call, 1 after the first suspending call, and 2 after the
     * version read in modes 1 and 2; any other value throws IllegalStateException.
     */
    private var label: Int = 0
    private val mode: Int
    private val fallbackIndex: Int
    /**
     * Mode 0 keeps the constructor's animatable here; modes 1 and 2 reuse the field to hold the
     * failure or the read data across the suspension at label 2.
     */
    private var savedValue: Any? = null
    /**
     * Set by the constructor in mode 0; in modes 1 and 2 create sets it from the lambda argument,
     * so a job built directly with the second constructor keeps false.
     */
    private var enabled: Boolean = false
    /**
     * Holds an i1_2 in mode 0 and a z_2 store in modes 1 and 2, and each branch casts it to match.
     */
    private val toggle: Any?

    constructor(
        fallbackIndex: Int,
        animatable: o1.c_2,
        enabled: Boolean,
        toggle: i1_2,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.mode = 0
        this.fallbackIndex = fallbackIndex
        this.savedValue = animatable
        this.enabled = enabled
        this.toggle = toggle
    }

    constructor(store: z_2, fallbackIndex: Int, completion: Continuation<Any?>?, mode: Int) : super(2, completion) {
        this.mode = mode
        this.toggle = store
        this.fallbackIndex = fallbackIndex
    }

    /**
     * Mode 0 ignores value and copies all captured state; modes 1 and 2 need value to be a
     * Boolean, or the cast throws.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            0 -> ApplyPreviewJob(
                fallbackIndex,
                savedValue as o1.c_2,
                enabled,
                toggle as i1_2,
                completion as Continuation<Any?>
            )
            1 -> {
                val job = ApplyPreviewJob(toggle as z_2, fallbackIndex, completion as Continuation<Any?>, 1)
                job.enabled = value as Boolean
                job
            }
            else -> {
                val job = ApplyPreviewJob(toggle as z_2, fallbackIndex, completion as Continuation<Any?>, 2)
                job.enabled = value as Boolean
                job
            }
        }
    }

    /**
     * Each call runs a new instance from create, so this object's label and savedValue are left
     * untouched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as ApplyPreviewJob)
                .invokeSuspend(Result.success(Unit))
            1 -> (create(p1 as Boolean, p2 as Continuation<*>) as ApplyPreviewJob)
                .invokeSuspend(Result.success(Unit))
            else -> (create(p1 as Boolean, p2 as Continuation<*>) as ApplyPreviewJob)
                .invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                val enabled = this.enabled
                val coroutine = COROUTINE_SUSPENDED

                if (label != 0) {
                    if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val easing = x_2.d
                    // In this mode fallbackIndex feeds the spec rather than serving as a version,
                    // as it does in modes 1 and 2.
                    val tween = o1.d_2.s(fallbackIndex, 0, easing, 2)
                    val animatable = savedValue as o1.c_2
                    // Repeats the tween endlessly while enabled
                    val spec: o1.j_2 = if (enabled) o1.d_2.o(tween, p0.Restart, 4) else tween
                    // label is set before the call so that, if the call suspends, the resume lands
                    // in the label 1 branch and does not rebuild the spec.
                    label = 1
                    if (o1.c_2.b(animatable, 1.0f, spec, null, this, 12) === coroutine) {
                        return coroutine
                    }
                }

                // Reached once the call returns or resumes. Only a disabled job resets the toggle
                // to false.
                if (!enabled) {
                    (toggle as i1_2).setValue(false)
                }
                return Unit
            }
            1 -> {
                val store = toggle as z_2
                val coroutine = COROUTINE_SUSPENDED
                val enabled: Boolean
                var value: Any? = null
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        enabled = this.enabled
                        val readFailure = savedValue as Throwable
                        // At label 2 the result is the version read through store.g(). The saved
                        // failure is rebuilt into the same pair that the non-suspending path
                        // returns.
                        val version = (result.getOrThrow() as Number).toInt()
                        return m0_2(readFailure, version) to enabled
                    }
                    enabled = this.enabled
                    // A failed read is caught rather than rethrown, so that it can become an m0_2
                    // state below.
                    try {
                        value = result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    result.getOrThrow()
                    enabled = this.enabled
                    try {
                        this.enabled = enabled
                        label = 1
                        val read = z_2.f(store, enabled, this)
                        if (read === coroutine) {
                            return coroutine
                        }
                        value = read
                    } catch (e: Throwable) {
                        failure = e
                    }
                }

                var state: t0_2? = null
                if (failure == null) {
                    try {
                        // A null or non-t0_2 value makes this cast throw, and the exception is
                        // then handled like a failed read.
                        state = value as t0_2
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // A failed read keeps the error together with a version
                    val version: Int
                    // Example: a failure with enabled false and fallbackIndex 3 yields
                    // m0_2(failure, 3) paired with false, with no further suspension.
                    if (!enabled) {
                        version = fallbackIndex
                    } else {
                        val versionSource = store.g()
                        // The failure and the label are stored before suspending so that the label
                        // 2 branch can complete the pair.
                        savedValue = failure
                        this.enabled = enabled
                        label = 2
                        val current: Any? = versionSource.a()
                        if (current === coroutine) {
                            return coroutine
                        }
                        version = (current as Number).toInt()
                    }
                    state = m0_2(failure, version)
                }
                return state to enabled
            }
            else -> {
                val store = toggle as z_2
                val coroutine = COROUTINE_SUSPENDED
                val enabled: Boolean
                val value: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        val data = savedValue
                        val version = (result.getOrThrow() as Number).toInt()
                        return f7.d_2(data, data?.hashCode() ?: 0, version)
                    }
                    enabled = this.enabled
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    enabled = this.enabled
                    this.enabled = enabled
                    label = 1
                    // Holds either the read value or the suspension marker when the read has to
                    // wait.
                    value = store.i(this)
                    if (value === coroutine) {
                        return coroutine
                    }
                }

                val data: Any?
                val version: Int
                // Uses the same version rule as mode 1: fallbackIndex when disabled, otherwise a
                // possibly suspending read through store.g().
                if (!enabled) {
                    version = fallbackIndex
                    data = value
                } else {
                    val versionSource = store.g()
                    savedValue = value
                    label = 2
                    val current: Any? = versionSource.a()
                    if (current === coroutine) {
                        return coroutine
                    }
                    data = value
                    version = (current as Number).toInt()
                }
                // A null read hashes to 0, so the result is f7.d_2(null, 0, version).
                return f7.d_2(data, data?.hashCode() ?: 0, version)
            }
        }
    }
}
