/*
 * Runs several composable bodies behind one three-argument invoke: caseId picks the branch, and
 * each branch casts p1, p2, p3 and the call arguments to the types it expects, so a constructor
 * call with mismatched values fails with ClassCastException only when invoked. Every branch treats
 * arg2 as the composer. Branches 2 through 6 also read arg3 as an Int of flags, and branches 2, 4
 * and 5 take arg1 as padding or a scope. Lambdas built from the p-values are rebuilt and handed to
 * composer.e0 only when a change check fires or composer.H() returns W.k_2.a; otherwise the value
 * from composer.H() is used. Branch 1 returns a modifier, and every other branch returns Unit.
 */
package app.home

import C.c0_2
import Q.u2_2
import T.T_2
import T.i0_2
import T.l0_2
import T.o0_2
import W.*
import W.X_2
import app.actions.RetryAction
import app.mivovia.flow.MivoViaTransformViewModel
import app.callbacks.IndexedCallback
import app.ui.compose2.ClickableModifierFactory
import app.player.LoaderState as ContentConfig
import app.dropdown.Sentinels
import app.handlers.IndexedAction
import media.picker.MediaPickerImageModel
import app.menu.MenuItemText
import app.preview.ValueHolderContent
import app.slider.ValueSlider
import app.theme.AppColors
import app.ui.misc.ValueHolder
import com.google.android.gms.internal.measurement.C1_2
import com.google.android.gms.internal.measurement.u1_2
import w.b0_2

/**
 * Composable content lambdas sharing one class; [caseId] selects which body runs.
 */
public class MultiCaseLambda(
    val p1: Any?,
    val p2: Any?,
    val p3: Any?,
    val caseId: Int
) : A9.l_2 {

    /**
     * Orders its arguments so that p1 is colorValue, p2 is state and p3 is showOptionsDropDown,
     * matching the casts in branch 2, which this constructor always selects; swapping them would
     * make those casts fail at invoke time.
     */
    public constructor(colorValue: ValueHolder, showOptionsDropDown: Function1<*, *>, state: X_2<Any?>) :
        this(colorValue, state, showOptionsDropDown, 2)

    /**
     * Any caseId outside 0..6, negatives included, falls to the else branch. In every branch each
     * composer.T(...) is closed by a later composer.p(false) and each composer.X() by a later
     * composer.p(true), nested like brackets and balanced on skip paths too; edits must keep these
     * pairs intact.
     */
    public override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer = arg2 as W.o_2
                composer.T(1009715781)
                val viewModel = p1 as MivoViaTransformViewModel
                val viewModelChanged = composer.i(viewModel)
                var effect = composer.H()
                val empty = W.k_2.a
                // A new ViewModelEffect is built only when composer.i reports a different
                // viewModel or composer.H() returned the empty marker; the effect is then passed
                // to W.b_2.f with Unit as its key.
                if (viewModelChanged || effect === empty) {
                    effect = ViewModelEffect(viewModel, null)
                    composer.e0(effect)
                }
                composer.p(false)
                W.b_2.f(composer, Unit, effect as Function2<*, *, *>)
                composer.T(1009720707)
                val state = p2 as X_2<Any?>
                // Kotlin's Boolean or does not short-circuit, so composer.g(state),
                // composer.i(viewModel) and composer.i(callback) are all called on every pass, in
                // the same order, whatever the earlier ones return.
                val stateChanged = composer.g(state) or composer.i(viewModel)
                val callback = p3 as HomeScreenEntry
                val retryChanged = stateChanged or composer.i(callback)
                var retry = composer.H()
                if (retryChanged || retry === empty) {
                    // RetryAction gets viewModel, state and callback with 1 as its last argument;
                    // it is rebuilt when any of the three checks fires, so a new HomeScreenEntry
                    // yields a new action for W6.b_2.b.
                    retry = RetryAction(viewModel, state, callback, 1)
                    composer.e0(retry)
                }
                composer.p(false)
                W6.b_2.b(retry as Function0<*>, composer, 0)
                return Unit
            }
            1 -> {
                val composer = arg2 as W.o_2
                composer.T(-1746378160)
                val modifier = i0.m_2.a
                composer.T(-1497427774)
                val remembered = composer.H()
                // The interaction source comes from composer.H() unless that returns W.k_2.a, in
                // which case o2.u_2.h(composer) supplies it; the result is cast to A.k_2 here and
                // to MutableInteractionSource below.
                val interactionSource = (if (remembered === W.k_2.a) o2.u_2.h(composer) else remembered) as A.k_2
                composer.p(false)
                val indication = composer.k(androidx.compose.foundation.c_2.a) as b0_2
                val id = p3 as String
                val image = p1 as MediaPickerImageModel
                val onClick = p2 as Function1<*, *>
                // p1 is a MediaPickerImageModel, p2 a one-argument click handler and p3 an id
                // string; these, the interaction source and the indication read with composer.k go
                // into ClickableModifierFactory, and the combined modifier is this branch's return
                // value.
                val result = i0.a_2.a(modifier, ClickableModifierFactory(interactionSource as androidx.compose.foundation.interaction.MutableInteractionSource, indication, image, onClick as (Any?) -> Unit, id))
                composer.p(false)
                return result
            }
            2 -> {
                val paddingValues = arg1 as c0_2
                val composer = arg2 as W.o_2
                var changed = (arg3 as Number).toInt()
                // The bits under mask 6 describe paddingValues; when none are set, they are filled
                // with 4 if composer.g(paddingValues) reports a change, else 2. For example, arg3
                // = 0 with no change gives changed = 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(paddingValues)) 4 else 2)
                }
                // The body is skipped through composer.N() only when the bits under 0x13 equal 18
                // and composer.x() is true. Tracing: changed 2 masks to 2, so the body runs;
                // changed 18 is left alone by the step above and masks to 18, so a true x() skips
                // it.
                if ((changed and 0x13) == 18 && composer.x()) {
                    composer.N()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(i0.m_2.a, paddingValues)
                    composer.T(-231228097)
                    val colorValue = p1 as ValueHolder
                    val colorChanged = composer.g(colorValue)
                    val showOptionsDropDown = p3 as Function1<*, *>
                    val anyChanged = colorChanged or composer.g(showOptionsDropDown)
                    var callback = composer.H()
                    // The callback for i2.c_2.m is IndexedCallback(colorValue,
                    // showOptionsDropDown, state, 7). Only colorValue and showOptionsDropDown are
                    // checked before it is rebuilt.
                    if (anyChanged || callback === W.k_2.a) {
                        val state = p2 as X_2<Any?>
                        callback = IndexedCallback(colorValue, showOptionsDropDown, state, 7)
                        composer.e0(callback)
                    }
                    composer.p(false)
                    i2.c_2.m(
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        callback as Function1<*, *>,
                        composer,
                        0,
                        510
                    )
                }
                return Unit
            }
            3 -> {
                val composer = arg2 as W.o_2
                val changed = (arg3 as Number).toInt()
                // The body runs unless the bits under 0x11 equal 16 and composer.x() is true.
                // Changed 16 with a true x() goes to composer.N(); changed 17 masks to 17, so the
                // body runs whatever x() returns.
                if ((changed and 0x11) != 16 || !composer.x()) {
                    composer.T(-1774313291)
                    val items = p1 as List<*>
                    val empty = W.k_2.a
                    val dismiss = p3 as Function0<*>
                    val select = p2 as Function1<*, *>
                    // One Q.A_2.b entry is emitted per element of p1, each cast to String, so a
                    // non-String element throws ClassCastException. An empty list emits none of
                    // these, and duplicate strings each get their own entry.
                    for (element in items) {
                        val text = element as String
                        composer.T(-313913138)
                        val itemChanged = composer.g(select) or composer.g(text) or composer.g(dismiss)
                        var onClick = composer.H()
                        if (itemChanged || onClick === empty) {
                            // Each entry's handler is RetryAction(select, text, dismiss, 7),
                            // rebuilt when select, the text or dismiss changes. MenuItemText(text,
                            // 1) is wrapped by e0.e_2.e and passed to Q.A_2.b beside it.
                            onClick = RetryAction(select, text, dismiss, 7)
                            composer.e0(onClick)
                        }
                        composer.p(false)
                        Q.A_2.b(
                            onClick as Function0<*>,
                            null,
                            false,
                            null,
                            e0.e_2.e(680263072, MenuItemText(text, 1), composer),
                            composer,
                            196608
                        )
                    }
                    composer.p(false)
                    composer.T(-1774300606)
                    // After the loop, one more Q.A_2.b call is made with IndexedAction(19, select,
                    // dismiss) and Sentinels.sentinel in place of wrapped text, so this call
                    // happens even when items is empty.
                    val actionChanged = composer.g(select) or composer.g(dismiss)
                    var onClick = composer.H()
                    if (actionChanged || onClick === empty) {
                        onClick = IndexedAction(19, select, dismiss)
                        composer.e0(onClick)
                    }
                    composer.p(false)
                    Q.A_2.b(onClick as Function0<*>, null, false, null, Sentinels.sentinel, composer, 196608)
                } else {
                    composer.N()
                }
                return Unit
            }
            4 -> {
                // Unlike branches 2, 3, 5 and 6, this branch has no skip test, so its body runs on
                // every call. B3.d_2(23, tooltipState) is rebuilt only when composer.i reports a
                // different tooltipState.
                val tooltipScope = arg1 as l0_2
                val composer = arg2 as W.o_2
                val changed = (arg3 as Number).toInt()
                val modifier = androidx.compose.foundation.layout.a_2.m(i0.m_2.a, 20f, 0.0f, 2)
                composer.T(1093063167)
                val tooltipState = p1 as o0_2
                val stateChanged = composer.i(tooltipState)
                var onClick = composer.H()
                if (stateChanged || onClick === W.k_2.a) {
                    onClick = B3.d_2(23, tooltipState)
                    composer.e0(onClick)
                }
                composer.p(false)
                val clickableModifier = androidx.compose.foundation.a_2.d(modifier, false, null, onClick as Function0<*>, 7)
                val tooltipColor = i0_2.a
                val shape = K.f_2.b(8)
                val containerColor = p0.q_2.e
                val contentColor = AppColors.tooltipColor
                val title = p2 as String
                val description = p3 as String
                // The flags passed on keep only the bits of changed under 0xe and OR in 0x6006000;
                // for example, changed 6 becomes 0x6006006. The title from p2 and the description
                // from p3 reach T_2.b only through TextPairLambda(2, title, description).
                T_2.b(
                    tooltipScope,
                    clickableModifier,
                    tooltipColor,
                    shape,
                    containerColor,
                    contentColor,
                    0.0f,
                    0.0f,
                    e0.e_2.e(-1499192493, TextPairLambda(2, title, description), composer),
                    composer,
                    (changed and 0xe) or 0x6006000
                )
                return Unit
            }
            5 -> {
                val paddingValues = arg1 as c0_2
                val composer = arg2 as W.o_2
                var changed = (arg3 as Number).toInt()
                // The padding-bit fill and the 18 skip test here follow the same rules as branch
                // 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.g(paddingValues)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && composer.x()) {
                    composer.N()
                } else {
                    val modifier = i0.m_2.a
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, paddingValues),
                        p0.q_2.b,
                        p0.m_2.a
                    )
                    val measurePolicy = C.r_2.d(i0.c_2.a, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = i0.a_2.c(composer, backgroundModifier)
                    val factory = H0.i_2.b
                    // Emits the box layout node
                    composer.X()
                    // composer.l(factory) is called only while composer.O is true; otherwise
                    // composer.h0() is called instead. The same branch on composer.O comes before
                    // every node emitted in this class.
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    W.b_2.A(composer, measurePolicy, H0.i_2.e)
                    W.b_2.A(composer, localMap, H0.i_2.d)
                    val setKeyHash = H0.i_2.f
                    // o2.u_2.v gets the hash only when composer.O is true or composer.H() differs
                    // from the composer.P value read before the node, while each W.b_2.A setter
                    // call is made every time.
                    if (composer.O || composer.H() != compositeKeyHash) {
                        o2.u_2.v(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    W.b_2.A(composer, materializedModifier, H0.i_2.c)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // p1 and p2 are functions invoked on each run of this body. p1 yields a
                    // nullable ValueHolder, whose non-null test is the flag given to C1_2.b, and
                    // p2 yields a Number turned into the slider's Float.
                    val value = (p1 as Function0<*>).invoke() as ValueHolder?
                    C1_2.b(null, value != null, e0.e_2.e(2072049601, ValueHolderContent(value, 1), composer), composer, 384, 1)
                    // p3 is passed through unchanged as the Function1 argument of
                    // ValueSlider.render. The slider's modifier is placed with boxScope and
                    // i0.c_2.g.
                    ValueSlider.render(
                        boxScope.a(androidx.compose.foundation.layout.a_2.m(modifier, 16f, 0.0f, 2), i0.c_2.g),
                        ((p2 as Function0<*>).invoke() as Number).toFloat(),
                        null,
                        false,
                        false,
                        null,
                        null,
                        0.0f,
                        0.0f,
                        0.0f,
                        0.0f,
                        null,
                        0L,
                        p3 as Function1<*, *>,
                        composer,
                        0,
                        24572
                    )
                    // Pairs with composer.X() above and sits inside the else, so the skip path
                    // makes neither call.
                    composer.p(true)
                }
                return Unit
            }
            6 -> {
                val composer = arg2 as W.o_2
                val changed = (arg3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.x()) {
                    composer.N()
                } else {
                    val modifier = i0.m_2.a
                    val boxPolicy = C.r_2.d(i0.c_2.a, false)
                    val boxKeyHash = composer.P
                    val boxLocalMap = composer.m()
                    val boxModifier = i0.a_2.c(composer, modifier)
                    val factory = H0.i_2.b
                    // Emits the outer box layout node
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = H0.i_2.e
                    W.b_2.A(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = H0.i_2.d
                    W.b_2.A(composer, boxLocalMap, setLocalMap)
                    val setKeyHash = H0.i_2.f
                    if (composer.O || composer.H() != boxKeyHash) {
                        o2.u_2.v(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = H0.i_2.c
                    W.b_2.A(composer, boxModifier, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val columnModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val columnPolicy = C.y_2.a(C.k_2.g(2f), i0.c_2.n, composer, 54)
                    val columnKeyHash = composer.P
                    val columnLocalMap = composer.m()
                    val materializedColumn = i0.a_2.c(composer, columnModifier)
                    // Emits the inner column layout node
                    composer.X()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    // The inner column reuses the factory and setter values fetched for the outer
                    // box. Only its policy, local map, key hash and modifier differ.
                    W.b_2.A(composer, columnPolicy, setMeasurePolicy)
                    W.b_2.A(composer, columnLocalMap, setLocalMap)
                    if (composer.O || composer.H() != columnKeyHash) {
                        o2.u_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    W.b_2.A(composer, materializedColumn, setModifier)
                    val letterSpacing = z0.c_2.j0(1)
                    val fontWeight = W0.t_2.l
                    val fontSize = z0.c_2.j0(18)
                    val textAlign = d1.k_2(5)
                    u2_2.b(
                        p2 as String, null, 0L, fontSize, fontWeight, letterSpacing, null, textAlign, 0L, 0, false, 0, 0,
                        null, null, composer, 12782592, 0, 130390
                    )
                    composer.T(918591910)
                    // p3 is an optional subtitle. When it is null, no second u2_2.b call is made,
                    // but the T(918591910)/p(false) pair around it still runs, so the pairing is
                    // the same on both paths.
                    val subtitle = p3 as String?
                    if (subtitle != null) {
                        val subtitleSpacing = z0.c_2.j0(1)
                        u2_2.b(
                            subtitle, null, AppColors.subtitleColor, z0.c_2.j0(13), null, subtitleSpacing, null,
                            d1.k_2(5), 0L, 0, false, 0, 0, null, null, composer, 12585984, 0, 130418
                        )
                    }
                    // p(false) closes the subtitle group and p(true) closes the inner column, so
                    // trailingContent below is emitted in the outer box, after the column.
                    composer.p(false)
                    composer.p(true)
                    composer.T(-402933518)
                    val trailingContent = p1 as e0.d_2?
                    if (trailingContent != null) {
                        // p1 is optional trailing content, invoked with the outer boxScope, the
                        // composer and 6; when it is null, nothing is emitted for it.
                        trailingContent.invoke(boxScope, composer, 6)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                return Unit
            }
            else -> {
                // This branch is reached for caseId 7 or any other value outside 0..6. It ignores
                // arg1 and arg3 and has no skip test. p1 goes to u1_2.o as its Function1, and p2
                // goes in as a LoaderState, imported here as ContentConfig.
                val composer = arg2 as W.o_2
                val modifier = i0.m_2.a
                val columnModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                val horizontalAlignment = i0.c_2.n
                val measurePolicy = C.y_2.a(C.k_2.d, horizontalAlignment, composer, 54)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materializedModifier = i0.a_2.c(composer, columnModifier)
                val factory = H0.i_2.b
                // Emits the column layout node
                composer.X()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.h0()
                }
                W.b_2.A(composer, measurePolicy, H0.i_2.e)
                W.b_2.A(composer, localMap, H0.i_2.d)
                val setKeyHash = H0.i_2.f
                if (composer.O || composer.H() != compositeKeyHash) {
                    o2.u_2.v(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                W.b_2.A(composer, materializedModifier, H0.i_2.c)
                u1_2.o(null, p1 as Function1<*, *>, false, false, 0L, p2 as ContentConfig, composer, 262144, 29)
                composer.T(935903363)
                val caption = p3 as String?
                if (caption != null) {
                    C.c_2.b(composer, androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 12f, 0.0f, 0.0f, 13))
                    val textModifier = androidx.compose.animation.c_2.a()
                    val fontWeight = W0.t_2.l
                    val fontSize = z0.c_2.j0(24)
                    u2_2.b(
                        caption, textModifier, p0.q_2.b, fontSize, fontWeight, 0L, null, d1.k_2(3), 0L, 0, false, 0, 0,
                        null, null, composer, 200064, 0, 130512
                    )
                }
                // p(false) closes the caption group opened by T(935903363), and p(true) closes the
                // column opened by X().
                composer.p(false)
                composer.p(true)
                return Unit
            }
        }
    }
}
