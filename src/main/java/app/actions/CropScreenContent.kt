/*
 * Emits the crop screen as a three-argument content function taking padding, the composer and an
 * integer of flags. When the flags and composer.x() allow it, the body is skipped through
 * composer.N(). Otherwise it emits a column holding a box that hosts the overlay, followed by the
 * com.bumptech.glide.c_2.d call with the crop info, aspect ratio, settings and change callback.
 * Each node is opened with X, created or reused, given its measure policy, locals, hash and
 * modifier, and closed with p(true), always in that order.
 */
package app.actions

import W.*
import app.ui.misc.ValueHolder
import com.google.android.gms.internal.measurement.C1_2
import cropimage.ListItem
import functions.arity.TripleArgFunction
import i0.c
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * All fields are fixed at construction. The two callbacks are only handed on to the calls below
 * and are never invoked here.
 */
public class CropScreenContent(
    val cropInfo: ValueHolder,
    val aspectRatio: ListItem,
    val cropSettings: E.D_2,
    val onCropChanged: Function1<Any?, Any?>,
    val overlayState: ValueHolder?,
    val cropOutlineProperty: j8.d_2,
    val cropStyle: j8.c_2,
    val isCustomRatio: Boolean,
    val onDone: Function1<Any?, Any?>,
) : TripleArgFunction<Any?, Any?, Any?, Any> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        val padding = arg1 as C.c0_2
        val composer = arg2 as W.o_2
        val flags = (arg3 as Number).toInt()
        // When the bits under mask 6 are clear, they are filled from composer.g(padding): 4 if it
        // returns true, otherwise 2. For example, flags 0 becomes 4 or 2, while flags with either
        // bit already set are kept as passed.
        val processedFlags = if ((flags and 6) == 0) {
            val shift = if (composer.g(padding)) 4 else 2
            shift or flags
        } else {
            flags
        }
        // Skipping needs the masked value to equal exactly 0x12 and composer.x() to be true. Flags
        // 0x12 can skip, while flags 4 give 0 after masking and always emit.
        if ((processedFlags and 0x13) == 0x12 && composer.x()) {
            composer.N()
        } else {
            val modifierCompanion = i0.m_2.a
            val contentModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.a_2.b(modifierCompanion, p0.q_2.b, p0.m_2.a)
                    .c(androidx.compose.foundation.layout.d_2.c),
                padding,
            )
            val arrangement = C.k_2.b
            val alignment = i0.c_2.m
            // column node: create or reuse it, then apply measure policy, locals, hash and modifier
            val columnPolicy = C.y_2.a(arrangement, alignment, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = i0.a_2.c(composer, contentModifier)
            val nodeFactory = H0.i_2.b
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = H0.i_2.e
            W.b_2.A(composer, columnPolicy, setMeasurePolicy)
            val setLocals = H0.i_2.d
            W.b_2.A(composer, columnLocals, setLocals)
            val setHash = H0.i_2.f
            // The hash is written only for a newly created node, or when composer.H() differs from
            // the captured P, so a reused node with an unchanged hash is left alone.
            if (composer.O || composer.H() != columnHash) {
                o2.u_2.v(columnHash, composer, columnHash, setHash)
            }
            val setModifier = H0.i_2.c
            W.b_2.A(composer, columnModifier, setModifier)
            // box node filling the remaining space of the column
            val boxModifier = C.B_2.b(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f), 1.0f)
            // The box reuses nodeFactory and the same four setters as the column, so both nodes go
            // through an identical create-or-reuse sequence.
            val boxPolicy = C.r_2.d(i0.c_2.a, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxContentModifier = i0.a_2.c(composer, boxModifier)
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            W.b_2.A(composer, boxPolicy, setMeasurePolicy)
            W.b_2.A(composer, boxLocals, setLocals)
            if (composer.O || composer.H() != boxHash) {
                o2.u_2.v(boxHash, composer, boxHash, setHash)
            }
            W.b_2.A(composer, boxContentModifier, setModifier)
            val overlay = overlayState
            // The visibility argument is overlay != null, but CropOverlayContent is constructed on
            // every pass with the possibly null holder.
            C1_2.b(
                null,
                overlay != null,
                e0.e_2.e(-1983317155, CropOverlayContent(overlay, cropOutlineProperty, cropStyle, isCustomRatio, onDone, 0), composer),
                composer,
                384,
                1,
            )
            // This first p(true) closes the box, so the c_2.d call that follows is emitted inside
            // the column after the box; the second p(true) closes the column.
            composer.p(true)
            com.bumptech.glide.c_2.d(cropInfo, aspectRatio, cropSettings, onCropChanged, composer, 0)
            composer.p(true)
        }
        return Unit
    }
}
