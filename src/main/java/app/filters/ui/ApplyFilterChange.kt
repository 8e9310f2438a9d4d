/*
 * Runs one of four suspendable jobs picked by mode. label marks the resume point, and the param
 * and strength fields hold state across suspensions. invoke casts the first argument to
 * CoroutineScope in every mode, builds a new instance through create and starts it with Unit. Mode
 * 0 hands a BlendImages job and the view model's dispatcher to b0_2.E and pushes the resulting
 * Bitmap to previewImage. Mode 1 reacts to a strength value on a y0_2, mode 2 loops and submits
 * one frame value per pass while the scope is active, and mode 3 drives the EventFilter's
 * animatable toward strength.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.filters.ui

import app.dispatch.l_2
import android.graphics.Bitmap
import app.session2.EventFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import media.MediaItem
import app.home.loader.j_2
import app.home.loader.n0_2
import app.home.loader.p1_2
import app.home.loader.r1_2
import app.home.loader.s0_2
import app.home.loader.y0_2
import oq.b0_2

class ApplyFilterChange : SuspendLambda, Function2<Any?, Any?, Any?> {

    private var label: Int = 0
    /**
     * Holds the Bitmap, MediaItem, r1_2 or j_2, depending on mode.
     */
    private val param2: Any?
    private var param1: Any? = null
    /**
     * In mode 2 this field is reused to keep the value computed from the coroutine context across
     * suspensions.
     */
    private var strength: Float = 0.0f
    private val mode: Int

    constructor(param1: FilterEffectViewModel, bitmap: Bitmap, strength: Float, completion: Continuation<Any?>?) : super(2, completion) {
        this.mode = 0
        this.param1 = param1
        this.param2 = bitmap
        this.strength = strength
    }

    constructor(strength: Float, param1: y0_2, param2: MediaItem, completion: Continuation<Any?>?) : super(2, completion) {
        this.mode = 1
        this.strength = strength
        this.param1 = param1
        this.param2 = param2
    }

    constructor(param1: r1_2, completion: Continuation<Any?>?) : super(2, completion) {
        this.mode = 2
        this.param2 = param1
    }

    constructor(param1: EventFilter, strength: Float, param2: j_2, completion: Continuation<Any?>?) : super(2, completion) {
        this.mode = 3
        this.param1 = param1
        this.strength = strength
        this.param2 = param2
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> (this.create(p1 as CoroutineScope, p2 as Continuation<*>) as ApplyFilterChange).invokeSuspend(Result.success(Unit))
            1 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as ApplyFilterChange).invokeSuspend(Result.success(Unit))
            2 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as ApplyFilterChange).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as ApplyFilterChange).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                val param = this.param1 as FilterEffectViewModel
                val a = COROUTINE_SUSPENDED
                val value: Any?
                if (this.label != 0) {
                    if (this.label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val dispatcher = param.dispatcher
                    val blendImages = BlendImages(param, param2 as Bitmap, strength, null)
                    label = 1
                    value = b0_2.E(dispatcher, blendImages, this)
                    if (value === a) return a
                }
                // Runs once the blend result is available, either directly or on resume; the cast
                // fails if the returned value is not a Bitmap.
                param.previewImage.m(value as Bitmap)
                return Unit
            }
            1 -> {
                val vm = this.param1 as y0_2
                val strength = this.strength
                val a = COROUTINE_SUSPENDED

                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        result.getOrThrow()
                        return Unit
                    }
                    // On resume after w1, control falls through to the zero check below, which
                    // fails because strength was positive.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // A positive strength takes the w1 path and zero takes the path below. A
                    // negative strength takes neither path and just returns Unit.
                    if (strength > 0.0f) {
                        label = 1
                        if (vm.w1(strength, vm.c.value, this) === a) return a
                    }
                }

                if (strength == 0.0f) {
                    val e1 = this.param2 as MediaItem
                    // label is set to 2 before any possible suspension, and a resume at label 2
                    // only returns Unit.
                    label = 2
                    val f = vm.f
                    val outcome: Any?
                    if (f == null) {
                        outcome = Unit
                    } else if (vm.d.value == e1 && vm.c.value == e1) {
                        outcome = Unit
                    } else {
                        val mutated = n0_2.a(vm.l, s0_2(vm, e1, f, null), this)
                        outcome = if (mutated !== a) Unit else mutated
                    }
                    if (outcome === a) return a
                }
                return Unit
            }
            2 -> {
                val a = COROUTINE_SUSPENDED
                val centerChange: Float
                val self: CoroutineScope
                if (this.label != 0) {
                    if (this.label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    centerChange = this.strength
                    self = this.param1 as CoroutineScope
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    self = this.param1 as CoroutineScope
                    // Computed once on the first pass and kept in strength, so every later frame
                    // uses the same value.
                    centerChange = o1.d_2.n(self.coroutineContext)
                }

                // Waits for a frame on every pass while the scope stays active
                while (b0_2.u(self)) {
                    val e1 = this.param2 as r1_2
                    val frame = p1_2(e1, centerChange)
                    // The scope and the value are written back before suspending because the
                    // resume path reads them from these fields.
                    this.param1 = self
                    this.strength = centerChange
                    this.label = 1
                    if (l_2.x(context).W(frame, this) === a) return a
                }
                return Unit
            }
            else -> {
                val a = COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val animatable = (this.param1 as EventFilter).animatable as o1.c_2
                    val strength = this.strength
                    val spec = this.param2 as j_2
                    label = 1
                    // A resume at label 1 only checks the outcome, because nothing follows this
                    // call.
                    if (o1.c_2.b(animatable, strength, spec, null, this, 12) === a) return a
                }
                return Unit
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (mode) {
            0 -> ApplyFilterChange(param1 as FilterEffectViewModel, param2 as Bitmap, strength, completion as Continuation<Any?>)
            1 -> ApplyFilterChange(strength, param1 as y0_2, param2 as MediaItem, completion as Continuation<Any?>)
            2 -> {
                val job = ApplyFilterChange(param2 as r1_2, completion as Continuation<Any?>)
                // The scope arrives only as the lambda argument, so mode 2 stores it in param1,
                // where invokeSuspend reads it.
                job.param1 = value
                job
            }
            else -> ApplyFilterChange(param1 as EventFilter, strength, param2 as j_2, completion as Continuation<Any?>)
        }
    }
}
