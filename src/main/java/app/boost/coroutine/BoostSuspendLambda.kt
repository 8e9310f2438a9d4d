/*
 * Runs one of twenty-five coroutine bodies, chosen by an integer variant, each working on a single
 * target object given at construction. A caller calls invoke with a continuation. invoke builds a
 * fresh copy through create, or directly for variant 4, and runs invokeSuspend on that copy, so
 * each run starts at state 0. invokeSuspend switches on variant first and then on state. Before
 * each suspending call a body stores its next resume point in state, and a later resume re-enters
 * with that state and the awaited result. Variant 23 instead keeps a balance in state and writes
 * it to preferences without suspending.
 */
package app.boost.coroutine

import app.dispatch.k2_2
import android.graphics.Bitmap
import android.widget.Magnifier
import app.util3.TransformationServiceStarter
import p4.l2_2
import app.codec.SavedContentMappers
import app.content.model.SavedContentEntity
import app.transform.TransformationManager
import app.compose.ui.d2_2
import app.compose.ui.e2_2
import app.transformation.video.VideoTransformationManager
import video.upscale.UpscaleTransformationManager
import ai.avatars.couple.TalneRixViewModel
import app.mescreen.MeScreenViewModel
import boost.BoostManager
import app.cropimage.CropViewModel
import app.cropimage.ImageLoadFailed

/**
 * Several suspend lambda bodies merged into one class; [variant] selects the body that runs.
 * [state] is the resume point of the state machine; variant 23 carries the boost balance in it.
 */
@Suppress("UNCHECKED_CAST")
class BoostSuspendLambda : mn.j_2, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body in both create and invokeSuspend. Values 0 to 23 have their own branches,
     * and any other value falls through to the crop-image body. The second and third constructors
     * fix it at 5 and 23.
     */
    val variant: Int
    /**
     * The one object a body works on. Its real type depends on variant and is recovered by a cast
     * in create and invokeSuspend, so a variant paired with the wrong target fails with
     * ClassCastException at the first cast.
     */
    val target: Any?
    var state: Int = 0

    /**
     * Passes arity 2 and the completion to the superclass. state starts at 0, which every body
     * except variant 23 treats as the first entry.
     */
    constructor(variant: Int, target: Any?, completion: kn.a_2?) : super(2, completion) {
        this.variant = variant
        this.target = target
    }

    /**
     * Variant 5 later calls this block with the lambda itself as continuation. The block is also
     * cast to mn.j_2 here, so a block of any other type makes the constructor throw.
     */
    constructor(block: Function1<kn.a_2, Any?>, completion: kn.a_2?) : super(2, completion) {
        this.variant = 5
        this.target = block as mn.j_2
    }

    /**
     * The balance is parked in state, and create passes state back into this constructor, so a
     * copy keeps it. Example: built with 40, create yields a copy whose state is 40, and
     * invokeSuspend stores 40.
     */
    constructor(boostManager: BoostManager, balance: Int, completion: kn.a_2?) : super(2, completion) {
        this.variant = 23
        this.target = boostManager
        this.state = balance
    }

    /**
     * value is ignored. Every copy keeps the variant and target and starts at state 0, except
     * variant 23, which copies state. Any variant outside 0 to 23 maps to 24.
     */
    override fun create(value: Any?, completion: kn.a_2?): kn.a_2 {
        return when (variant) {
            0 -> BoostSuspendLambda(0, target as k0_2, completion)
            1 -> BoostSuspendLambda(1, target as l0_2, completion)
            2 -> BoostSuspendLambda(2, target as q0_2, completion)
            3 -> BoostSuspendLambda(3, target as j1_2, completion)
            4 -> BoostSuspendLambda(4, target as r2.v0_2, completion)
            // Goes through the block constructor so that the copy's variant stays 5.
            5 -> BoostSuspendLambda(target as Function1<kn.a_2, Any?>, completion)
            6 -> BoostSuspendLambda(6, target as rl.i_2, completion)
            7 -> BoostSuspendLambda(7, target as rq.h_2, completion)
            8 -> BoostSuspendLambda(8, target as TransformationManager, completion)
            9 -> BoostSuspendLambda(9, target as VideoTransformationManager, completion)
            10 -> BoostSuspendLambda(10, target as ek.c_2, completion)
            11 -> BoostSuspendLambda(11, target as kotlin.jvm.internal.a0_2, completion)
            12 -> BoostSuspendLambda(12, target as v2.e_2, completion)
            13 -> BoostSuspendLambda(13, target as UpscaleTransformationManager, completion)
            14 -> BoostSuspendLambda(14, target as wz.b_2, completion)
            15 -> BoostSuspendLambda(15, target as wz.c_2, completion)
            16 -> BoostSuspendLambda(16, target as x2.e0_2, completion)
            17 -> BoostSuspendLambda(17, target as f7.q_2, completion)
            18 -> BoostSuspendLambda(18, target as xa.h_2, completion)
            19 -> BoostSuspendLambda(19, target as xa.k0_2, completion)
            20 -> BoostSuspendLambda(20, target as TalneRixViewModel, completion)
            21 -> BoostSuspendLambda(21, target as MeScreenViewModel, completion)
            22 -> BoostSuspendLambda(22, target as oq.q_2, completion)
            // state is copied here because for this variant it is data, not a resume point.
            23 -> BoostSuspendLambda(target as BoostManager, state, completion)
            else -> BoostSuspendLambda(24, target as CropViewModel, completion)
        }
    }

    /**
     * p2 must be the continuation, and p1 only reaches create, which ignores it. The returned
     * value is whatever the first invokeSuspend pass yields: the suspension marker, Unit, or a
     * body's value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            3, 14, 15 -> {
                // these bodies never complete normally
                (create(p1, p2 as kn.a_2) as BoostSuspendLambda).invokeSuspend(Unit)
                // invokeSuspend's return value is dropped and the marker is reported regardless.
                // An exception thrown by the body still propagates to the caller.
                ln.a_2.COROUTINE_SUSPENDED
            }
            // Built directly rather than through create, which gives the same fresh copy at state
            // 0.
            4 -> BoostSuspendLambda(4, target as r2.v0_2, p2 as kn.a_2).invokeSuspend(Unit)
            else -> (create(p1, p2 as kn.a_2) as BoostSuspendLambda).invokeSuspend(Unit)
        }
    }

    /**
     * Each branch first checks state, and an unknown resume point throws IllegalStateException.
     * qr.d_2.D0 is applied to the incoming result on every entry before the body goes on.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Results are compared against this marker by identity to tell a suspension from an
        // immediate result.
        val suspended = ln.a_2.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val node = target as k0_2
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        // The value from b() is what is passed to oq.b0_2.k, and the body waits on
                        // that call before going on.
                        val timeout = (o4.l_2.h(node, p4.g1_2.s) as l2_2).b()
                        state = 1
                        if (oq.b0_2.k(timeout, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs whether the wait finished at once or after a resume. A null M skips the
                // call.
                node.M?.invoke()
                return Unit
            }
            1 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        // Fresh counters are made per run and handed, together with the owner and
                        // the constant 2, to the collector.
                        val firstCounter = kotlin.jvm.internal.c0_2(0)
                        val secondCounter = kotlin.jvm.internal.c0_2(0)
                        val thirdCounter = kotlin.jvm.internal.c0_2(0)
                        val owner = target as l0_2
                        val flow = owner.o.a
                        val collector = g2.e0_2(firstCounter, secondCounter, thirdCounter, owner, 2)
                        state = 1
                        // This branch reports suspension whatever flow.c returns. The run yields
                        // Unit only when it is resumed at state 1.
                        flow.c(collector, this)
                        return suspended
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            2 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        val owner = target as q0_2
                        state = 1
                        // Whether the call finished at once or after a resume at state 1, the body
                        // ends with Unit.
                        if (ic.c_2.g(owner, null, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val magnifierNode = target as j1_2
                // Resume points: 0 is the first entry, 1 is after waiting on the update signal y,
                // and 2 is after waiting for a frame.
                val resumedState = state
                if (resumedState != 0 && resumedState != 1 && resumedState != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                qr.d_2.D0(result)
                // A resume after a frame wait first applies the magnifier update that the frame
                // was awaited for, then goes on to the signal wait.
                if (resumedState == 2) {
                    val magnifierHolder = magnifierNode.t
                    if (magnifierHolder != null) {
                        (magnifierHolder.b as Magnifier).update()
                    }
                }
                // At state 1 the signal has already arrived, so the body goes straight to the
                // loop. At states 0 and 2 it waits for the next signal when y is present.
                if (resumedState != 1) {
                    val updates = magnifierNode.y
                    if (updates != null) {
                        state = 1
                        if (updates.b(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // refresh the magnifier on each frame and each update signal
                while (true) {
                    // When t is null no frame is awaited, and only the update signal is waited on.
                    if (magnifierNode.t != null) {
                        val frameCallback = p30.j_2(17)
                        state = 2
                        // state is set before the call, so breaking out and returning the marker
                        // lets the next resume land on the right step.
                        if (a3.l_2.x(context).W(a3.f1_2(0, frameCallback), this) === suspended) {
                            break
                        }
                        val magnifierHolder = magnifierNode.t
                        if (magnifierHolder != null) {
                            (magnifierHolder.b as Magnifier).update()
                        }
                    }
                    val updates = magnifierNode.y
                    if (updates != null) {
                        state = 1
                        if (updates.b(this) === suspended) {
                            break
                        }
                    }
                }
                // Reached only after a break, meaning the body is suspended.
                return suspended
            }
            4 -> {
                val selection = target as r2.v0_2
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        // If d() returns null or the handler w is null, the body ends with Unit
                        // without suspending.
                        val pair = selection.d()
                        if (pair != null) {
                            val text = pair.component1() as z4.g_2
                            // The range passed to the handler is field a of the pair's second
                            // component.
                            val range = (pair.component2() as z4.o0_2).a
                            val handler = selection.w
                            if (handler != null) {
                                state = 1
                                if (handler.c(text, range, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            5 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        val block = target as mn.j_2
                        state = 1
                        if ((block as Function1<kn.a_2, Any?>).invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                val cropState = target as rl.i_2
                val none = ll.o_2.None
                val resumedState = state
                when (resumedState) {
                    0 -> {
                        qr.d_2.D0(result)
                        // When k() equals None there is nothing to settle; only v is cleared
                        // before returning.
                        if (cropState.k() == none) {
                            cropState.v = false
                            return Unit
                        }
                        val rect = cropState.h()
                        val size = cropState.b
                        // size packs width in the high 32 bits and height in the low 32. Example:
                        // width 1080 and height 1920 give size = (1080 shl 32) or 1920, so shr 32
                        // yields 1080 and the mask yields 1920.
                        val insideBounds = rect.a >= 0.0f &&
                            rect.c <= (size shr 32).toInt() &&
                            rect.b >= 0.0f &&
                            rect.d <= (size and 0xffffffffL).toInt()
                        if (!insideBounds) {
                            // shrink the rect to the bounds, then shift it back inside them
                            val bounds = cropState.r
                            val current = cropState.h()
                            val width = current.j()
                            val height = current.f()
                            // Example: a current width of 1200 against a bounds width of 1000
                            // becomes 1000, while a width of 800 stays 800.
                            val clampedWidth = if (width > bounds.j()) bounds.j() else width
                            val clampedHeight = if (height > bounds.f()) bounds.f() else height
                            // Builds the adjusted rect from current.h() and the clamped size
                            // through qc.b_2.g.
                            var adjusted = qc.b_2.g(current.h(), ic.c_2.c(clampedWidth, clampedHeight))
                            val left = adjusted.a
                            val boundsLeft = bounds.a
                            if (left < boundsLeft) {
                                // Each edge that lies outside is shifted back by exactly its gap.
                                // Example: left -30 with bounds left 0 gives n(30, 0). The size
                                // was clamped first, so moving one edge in cannot push the
                                // opposite edge out.
                                adjusted = adjusted.n(boundsLeft - left, 0.0f)
                            }
                            val top = adjusted.b
                            val boundsTop = bounds.b
                            if (top < boundsTop) {
                                adjusted = adjusted.n(0.0f, boundsTop - top)
                            }
                            val right = adjusted.c
                            val boundsRight = bounds.c
                            if (right > boundsRight) {
                                adjusted = adjusted.n(boundsRight - right, 0.0f)
                            }
                            val bottom = adjusted.d
                            val boundsBottom = bounds.d
                            cropState.s = if (bottom > boundsBottom) adjusted.n(0.0f, boundsBottom - bottom) else adjusted
                            // This local shadows the target property. It is the rect just stored
                            // in s, handed to rl.d_2.a.
                            val target = cropState.s
                            state = 1
                            if (rl.d_2.a(cropState, target, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    2 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both the inside-bounds path and a resume from state 1 pass through rl.d_2.c with
                // the current rect and true. A resume at state 2 means that call already finished.
                if (resumedState != 2) {
                    val current = cropState.h()
                    state = 2
                    if (rl.d_2.c(cropState, current, true, this) === suspended) {
                        return suspended
                    }
                }
                // Final cleanup applies w() through u, resets p to None and clears v, so v ends
                // false on both the early and the full path.
                cropState.u(cropState.w())
                cropState.p.value = none
                cropState.v = false
                return Unit
            }
            7 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        // Collects with sq.q_2.a as the collector. The body ends with Unit once
                        // collection finishes.
                        val flow = target as rq.h_2
                        state = 1
                        if (flow.c(sq.q_2.a, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                // Variants 8, 9 and 13 share one shape: they load a list of saved entities on the
                // repository's dispatcher and start a transformation service for each usable
                // entry. Variant 8 builds the block with 0, 9 with 1 and 13 with 2.
                val manager = target as TransformationManager
                val loaded: Any?
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        val repository = manager.repository
                        state = 1
                        // The list comes back either directly, when there is no suspension, or as
                        // the resumed result at state 1.
                        loaded = oq.b0_2.E(repository.dispatcher as oq.v_2, xz.c_2(repository, null, 0), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Entries with no jobId, or with neither URI, are skipped and the loop goes on.
                // Example: an entity with a jobId but null primary and fallback URIs starts
                // nothing.
                for (entity in loaded as List<SavedContentEntity>) {
                    val jobId = entity.jobId ?: continue
                    // Unlike variants 9 and 13, there is no default key here. An entry with
                    // neither serviceKey nor a serviceType key is skipped.
                    val serviceKey = entity.serviceKey ?: entity.serviceType?.key ?: continue
                    val uri = entity.primaryUri ?: entity.fallbackUri ?: continue
                    // Called once with an empty array for each entry that passed the checks,
                    // before the service is started.
                    a0.f_2.W(arrayOf<Any?>())
                    // This variant passes false as the last argument, where variants 9 and 13 pass
                    // true.
                    TransformationServiceStarter.start(manager.context, jobId, entity.id, SavedContentMappers.toTransformationType(entity), uri, serviceKey, false)
                }
                return Unit
            }
            9 -> {
                val manager = target as VideoTransformationManager
                val loaded: Any?
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        val repository = manager.repository
                        state = 1
                        loaded = oq.b0_2.E(repository.dispatcher as oq.v_2, xz.c_2(repository, null, 1), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                for (entity in loaded as List<SavedContentEntity>) {
                    val jobId = entity.jobId ?: continue
                    // A missing serviceKey falls back to this fixed key instead of skipping the
                    // entry.
                    val serviceKey = entity.serviceKey ?: "image-to-video"
                    val uri = entity.primaryUri ?: entity.fallbackUri ?: continue
                    a0.f_2.W(arrayOf<Any?>())
                    TransformationServiceStarter.start(manager.context, jobId, entity.id, SavedContentMappers.toTransformationType(entity), uri, serviceKey, true)
                }
                return Unit
            }
            10 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        // The result of oq.b0_2.j is returned unchanged, whether it is the marker
                        // or a value. A later resume returns the resumed result, so the body's
                        // value is that call's value.
                        val channel = (target as ek.c_2).f as qq.j_2
                        state = 1
                        return oq.b0_2.j(rq.i1_2(11, channel, null), this)
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            11 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        state = 1
                        // The flag a on the target is set only after this zero-argument wait has
                        // completed.
                        if (oq.b0_2.k(0L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (target as kotlin.jvm.internal.a0_2).a = true
                return Unit
            }
            12 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        // state is set before the target value is chosen, and no suspension
                        // happens in between.
                        val sheetState: d2_2 = (target as v2.e_2).c
                        state = 1
                        val anchoredState = sheetState.b
                        val anchors = anchoredState.d()
                        var targetValue = e2_2.Expanded
                        // Whether Expanded has an anchor is computed before the switch and is used
                        // only by the fallback branch.
                        val hasExpanded = anchors.a.containsKey(targetValue)
                        val currentValue = anchoredState.g.getValue() as e2_2
                        // Case 1 prefers HalfExpanded when it has an anchor, and otherwise keeps
                        // Expanded. Any other case keeps Expanded unless it has no anchor, then
                        // uses Hidden. Example: with no Expanded anchor and the switch not
                        // yielding 1, the target is Hidden.
                        when (s2.c2_2.`$SwitchMap$s2$e2_2`[currentValue.ordinal]) {
                            1 -> {
                                val halfExpanded = e2_2.HalfExpanded
                                if (anchoredState.d().a.containsKey(halfExpanded)) {
                                    targetValue = halfExpanded
                                }
                            }
                            else -> if (!hasExpanded) {
                                targetValue = e2_2.Hidden
                            }
                        }
                        if (d2_2.a(sheetState, targetValue, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            13 -> {
                val manager = target as UpscaleTransformationManager
                val loaded: Any?
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        val repository = manager.repository
                        state = 1
                        // Same as variant 8 except for block argument 2 and the defaulted key
                        // below.
                        loaded = oq.b0_2.E(repository.dispatcher as oq.v_2, xz.c_2(repository, null, 2), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        loaded = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                for (entity in loaded as List<SavedContentEntity>) {
                    val jobId = entity.jobId ?: continue
                    // A missing serviceKey falls back to this fixed key.
                    val serviceKey = entity.serviceKey ?: "video-upscaler"
                    val uri = entity.primaryUri ?: entity.fallbackUri ?: continue
                    a0.f_2.W(arrayOf<Any?>())
                    TransformationServiceStarter.start(manager.context, jobId, entity.id, SavedContentMappers.toTransformationType(entity), uri, serviceKey, true)
                }
                return Unit
            }
            14 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        val owner = target as wz.b_2
                        // Collects flow a of owner.c.j with a collector built from the owner and
                        // 22. Variant 15 does the same with owner.c.d and 23.
                        val flow = owner.c.j
                        val collector = bb.a_2(owner, 22)
                        state = 1
                        if (flow.a.c(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Finishing collection is treated as an error: hn.i_2(0) is thrown rather than
                // Unit returned.
                throw hn.i_2(0)
            }
            15 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        val owner = target as wz.c_2
                        val flow = owner.c.d
                        val collector = bb.a_2(owner, 23)
                        state = 1
                        if (flow.a.c(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw hn.i_2(0)
            }
            16 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        // Calls o1.c_2.b on the animatable with 0.0f, two nulls and 14, and ends
                        // with Unit once it finishes.
                        val animatable = (target as x2.e0_2).e
                        state = 1
                        if (o1.c_2.b(animatable, 0.0f, null, null, this, 14) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            17 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        val block = target as f7.q_2
                        state = 1
                        // Runs the block with this lambda as its continuation, then returns Unit.
                        if (block.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            18 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        val owner = target as xa.h_2
                        state = 1
                        // Variant 18 awaits owner.b, and variant 19 below awaits owner.g in the
                        // same way.
                        if (owner.b(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            19 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        val owner = target as xa.k0_2
                        state = 1
                        if (owner.g(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            20 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        // the awaited call on the file saver completes without suspending
                        (target as TalneRixViewModel).fileSaver
                        // state is set to 1 but never used, because the body falls through to Unit
                        // in the same pass.
                        state = 1
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            21 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        val repository = (target as MeScreenViewModel).repository
                        state = 1
                        // Runs k2_2(25, repository, null) on the repository's dispatcher. Its
                        // result is discarded and the body returns Unit.
                        if (oq.b0_2.E(repository.dispatcher as oq.v_2, k2_2(25, repository, null), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> qr.d_2.D0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            22 -> {
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        val deferred: oq.l1_2 = target as oq.q_2
                        state = 1
                        // Returns u's immediate result as is. On a resume the awaited value is
                        // returned, so this body yields the deferred's value.
                        return deferred.u(this)
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            23 -> {
                // No resume-point check is made here. Every call writes state as the balance,
                // including 0, and never suspends.
                qr.d_2.D0(result)
                val preferenceStore = (target as BoostManager).preferenceStore
                // state holds the balance to store
                val balance = state
                val editor = preferenceStore.preferences.edit()
                editor.putInt("BOOST_BALANCE", balance)
                // The edit is committed through apply, so this body does not wait for the write.
                editor.apply()
                return Unit
            }
            else -> {
                // Loads a bitmap on the view model's dispatcher through ax.d_2(29, viewModel,
                // null) and publishes either the image or a failure event.
                val viewModel = target as CropViewModel
                val loaded: Any?
                when (state) {
                    0 -> {
                        qr.d_2.D0(result)
                        val dispatcher = viewModel.dispatcher
                        val loadBlock = ax.d_2(29, viewModel, null)
                        state = 1
                        loaded = oq.b0_2.E(dispatcher, loadBlock, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        qr.d_2.D0(result)
                        loaded = result
                    }
                    // Resume point 2 follows the failure event, so there is nothing left to do.
                    2 -> {
                        qr.d_2.D0(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null bitmap and a null conversion result both take the failure path.
                val bitmap = loaded as Bitmap?
                val image = if (bitmap != null) qz.b_2.u(bitmap) else null
                if (image != null) {
                    // On success the image is passed to imageState.n with a null first argument,
                    // and no suspension happens.
                    viewModel.imageState.n(null, image)
                } else {
                    state = 2
                    // Emits ImageLoadFailed. If the emit suspends, the resume lands on state 2 and
                    // returns Unit.
                    if (viewModel.events.j(ImageLoadFailed, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
