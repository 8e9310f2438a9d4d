/*
 * Implements many composable bodies behind one Function2. invoke takes the composer as p1 and a
 * changed-bits Number as p2, casts content and callback to what the chosen kind expects, and emits
 * that block. Kinds 0 to 6 call composer.S() instead of drawing when the low two bits of p2 equal
 * 2 and composer.B() is true; kinds 7 and above pass the same bits to composer.P and call S() when
 * it returns false. The layout branches share one call order: read the composite key and local
 * map, materialize the modifier, call c0, then k or m0 depending on composer.S, apply policy,
 * locals, key and modifier, emit children, and end with p(true).
 */
package app.renvirex

import a3.*
import ja.*
import ka.*
import app.dispatch.q_2
import app.dispatch.w_2
import android.net.Uri
import components.ScreenTopBar
import app.ui.compose.ConstantFunction0
import app.ui.compose.PanelContentLambda
import presetkind.PresetKindHolder
import presetmodel.PresetCategory
import tagging.TagSemantics
import tap.photo.boost.restoration.R
import theme.AppColors
import uriactions.UriAction

/**
 * Composable content blocks of the presets and export screens; [kind] selects the block.
 */
class PresetScreenContent(
    @JvmField val kind: Int,
    @JvmField val content: Any?,
    @JvmField val callback: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Kind 5 convenience constructor. Note the swap: uri goes to content and onAction to callback,
     * matching the casts in branch 5.
     */
    constructor(onAction: Function1<*, *>, uri: Uri) : this(5, uri, onAction)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p1 as w_2
                // Worked bits: a p2 of 2 or 6 masks to 2, so the top bar is skipped when
                // composer.B() is also true. A p2 of 0, 1 or 3 masks to something else and always
                // draws.
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // content may be null; a null category or a null title gives the top bar an
                    // empty string.
                    val category = this.content as PresetCategory?
                    val title = category?.title
                    // The back handler is the result of qj.b0_2.u on the callback and
                    // OnBackClicked, and is passed straight to ScreenTopBar.
                    val onBack = qj.b0_2.u(this.callback as Function1<*, *>, OnBackClicked)
                    ScreenTopBar(title ?: "", v3.r_2.b, onBack, composer, 48)
                }
            }
            // Kinds 1 and 3 call a function field of a stored object with changed bits 0. Kind 1
            // takes that object from content and passes callback; kind 3 reads it from the entry's
            // b field and passes the entry too.
            1 -> {
                val composer = p1 as w_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    (this.content as ka.n_2).g.invoke(this.callback as ja.k, composer, 0)
                }
            }
            2 -> {
                val composer = p1 as w_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    qr.d_2.N(this.content as l3.b_2, this.callback as i3.r_2, composer, 0)
                }
            }
            3 -> {
                val composer = p1 as w_2
                val changed = (p2 as Number).toInt()
                val entry = this.content as ja.k
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // entry.b must be a ka.h_2, or the cast throws.
                    val destination = entry.b
                    (destination as ka.h_2).f.invoke(this.callback as n1.l_2, entry, composer, 0)
                }
            }
            4 -> {
                val composer = p1 as w_2
                val changed = (p2 as Number).toInt()
                val onAction = this.callback as Function1<*, *>
                if ((changed and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // The when is used as a value with no else, so it must cover every
                    // PresetKindHolder value; a new value fails compilation until it is mapped to
                    // a title string here.
                    val titleRes = when (this.content as PresetKindHolder) {
                        PresetKindHolder.LOOKS -> R.string.presets_screen_looks_title
                        PresetKindHolder.VIDEO -> R.string.presets_screen_video_title
                    }
                    val title = qo.b_2.u(titleRes, composer)
                    val color = v3.r_2.b
                    // composer.Y(5004770) before and composer.p(false) after bracket the handler
                    // lookup. A new ConstantFunction0 around onAction is built and given to j0
                    // only when composer.f(onAction) is true or composer.M() returns the q_2.a
                    // marker. Otherwise the value from M() is reused, so the Function0 cast relies
                    // on whatever was stored there.
                    composer.Y(5004770)
                    val callbackChanged = composer.f(onAction)
                    var onClick = composer.M()
                    if (callbackChanged || onClick === q_2.a) {
                        onClick = ConstantFunction0(24, onAction)
                        composer.j0(onClick)
                    }
                    composer.p(false)
                    ScreenTopBar(title, color, onClick as Function0<Unit>, composer, 48)
                }
            }
            5 -> {
                val composer = p1 as w_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    // Kind 5 builds a bar from the base modifier: 1.0f goes through x1.p1_2.d,
                    // panelBackground is applied under shape v3.x_2.b, and 16f and 10f go to
                    // x1.d_2.w. The bar holds a 24f close icon and a share pill, arranged by
                    // x1.j_2.f and aligned by o3.c_2.k.
                    val modifier = o3.m_2.a
                    val fullWidth = x1.p1_2.d(modifier, 1.0f)
                    val barColor = AppColors.panelBackground
                    val shape = v3.x_2.b
                    val barModifier = x1.d_2.w(r1.n_2.h(fullWidth, barColor, shape), 16f, 10f)
                    val arrangement = x1.j_2.f
                    val alignment = o3.c_2.k
                    val onAction = this.callback as Function1<*, *>
                    val uri = this.content as Uri
                    val barPolicy = x1.l1_2.a(arrangement, alignment, composer, 54)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.l()
                    val barMaterialized = o3.a_2.c(composer, barModifier)
                    val nodeFactory = o4.g_2.b
                    // After composer.c0(), composer.k(nodeFactory) runs when composer.S is true
                    // and composer.m0() otherwise. The setters then run in a fixed order: policy,
                    // local map, key, pending step, modifier.
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o4.g_2.e
                    a3.l_2.I(composer, barPolicy, setMeasurePolicy)
                    val setLocalMap = o4.g_2.d
                    a3.l_2.I(composer, localMap, setLocalMap)
                    val setCompositeKey = o4.g_2.f
                    a3.l_2.y(composer, compositeKey, setCompositeKey)
                    val applyPending = o4.g_2.g
                    a3.l_2.D(composer, applyPending)
                    val setModifier = o4.g_2.c
                    a3.l_2.I(composer, barMaterialized, setModifier)

                    // Close button
                    val closeIcon = qj.b0_2.p(R.drawable.close_x, 0, composer)
                    val closeSize = x1.p1_2.j(modifier, 24f)
                    // Both buttons build their click from the same onAction: PanelContentLambda
                    // kind 9 for close, and UriAction kind 14 with the uri for share. Each is
                    // passed to o3.a_2.a along with the shared inspectorInfo.
                    val closeClick = PanelContentLambda(9, onAction)
                    val inspectorInfo = p4.r1_2.a
                    qy.m_2.h(
                        closeIcon, null, o3.a_2.a(closeSize, inspectorInfo, closeClick), null, null, 0.0f, null,
                        composer, 56, 120
                    )

                    // Share button
                    val shareModifier = o3.a_2.a(
                        x1.d_2.w(r1.n_2.h(s3.g_2.b(modifier, f2.g_2.a(90)), v3.r_2.e, shape), 12f, 7f),
                        inspectorInfo,
                        UriAction(14, onAction, uri)
                    )
                    // The share pill opens a second node inside the bar with its own policy from
                    // x1.j_2.a and its own key; nodeFactory and the bar's setters are reused.
                    val sharePolicy = x1.l1_2.a(x1.j_2.a, alignment, composer, 48)
                    val shareKey = composer.T.hashCode()
                    val shareLocalMap = composer.l()
                    val shareMaterialized = o3.a_2.c(composer, shareModifier)
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, sharePolicy, setMeasurePolicy)
                    a3.l_2.I(composer, shareLocalMap, setLocalMap)
                    // Here the key and pending step go through one call to fd.a_2.r, instead of
                    // the separate y and D calls used for the bar.
                    fd.a_2.r(shareKey, composer, setCompositeKey, composer, applyPending)
                    a3.l_2.I(composer, shareMaterialized, setModifier)
                    val shareIcon = qj.b0_2.p(R.drawable.share, 0, composer)
                    // The share icon is 14f, followed by a 4f spacer from x1.p1_2.o, then the
                    // share title at size 15 in the same contentColor as the icon.
                    val shareSize = x1.p1_2.j(modifier, 14f)
                    val contentColor = v3.r_2.b
                    qy.b_2.e(shareIcon, null, shareSize, contentColor, composer, 3512, 0)
                    x1.d_2.e(composer, x1.p1_2.o(modifier, 4f))
                    qy.y_2.k(
                        qo.b_2.u(R.string.export_share_title, composer), null, contentColor,
                        qr.d_2.k0(15), d5.t_2.e, 0L, null, k5.k(3), 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 130514
                    )
                    // One p(true) for each c0 call in this branch, the share pill first and then
                    // the bar.
                    composer.p(true)
                    composer.p(true)
                }
            }
            // Kind 6 stacks an optional title over a legal line in a column, with 8f passed as the
            // padding argument. content may be null, but callback must be a non-null String or its
            // cast fails.
            6 -> {
                val composer = p1 as w_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.S()
                } else {
                    val verticalPadding = 8f
                    val modifier = o3.m_2.a
                    val paddedModifier = x1.d_2.x(modifier, 0.0f, verticalPadding, 1)
                    val title = this.content as String?
                    val legal = this.callback as String
                    val columnPolicy = x1.v_2.a(x1.j_2.b, o3.c_2.m, composer, 0)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = o3.a_2.c(composer, paddedModifier)
                    val nodeFactory = o4.g_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, columnPolicy, o4.g_2.e)
                    a3.l_2.I(composer, localMap, o4.g_2.d)
                    a3.l_2.y(composer, compositeKey, o4.g_2.f)
                    a3.l_2.D(composer, o4.g_2.g)
                    a3.l_2.I(composer, materialized, o4.g_2.c)
                    // Y(-1948348273) and p(false) enclose the title, so the group is opened and
                    // ended even when title is null and no text is emitted. The title text uses
                    // size 18.
                    composer.Y(-1948348273)
                    if (title != null) {
                        qy.y_2.k(
                            title, null, 0L, qr.d_2.k0(18), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 3072, 0, 131062
                        )
                    }
                    composer.p(false)
                    // The legal line is drawn whenever the branch is not skipped, at size 13, with
                    // 2f passed to x1.d_2.z as its second argument.
                    val legalSize = qr.d_2.k0(13)
                    qy.y_2.k(
                        legal, x1.d_2.z(modifier, 0.0f, 2f, 0.0f, 0.0f, 13), 0L, legalSize, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060
                    )
                    composer.p(true)
                }
            }
            7 -> {
                val composer = p1 as w_2
                val changed = (p2 as Number).toInt()
                // From kind 7 on, the skip test passes bit 0 of changed, and whether the low two
                // bits differ from 2, to composer.P. For example, changed 3 passes 1 and true, and
                // changed 2 passes 0 and false; a false result calls composer.S().
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val minWidth = x2.e_2.b
                    val minHeight = x2.e_2.c
                    // Kind 7 builds a row whose modifier combines x2.e_2.b and x2.e_2.c through
                    // x1.p1_2.a, then applies the x1.f1_2 from content.
                    val modifier = x1.d_2.u(x1.p1_2.a(o3.m_2.a, minWidth, minHeight), this.content as x1.f1_2)
                    val arrangement = x1.j_2.d
                    val alignment = o3.c_2.k
                    val rowContent = this.callback as i3.r_2
                    val rowPolicy = x1.l1_2.a(arrangement, alignment, composer, 54)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = o3.a_2.c(composer, modifier)
                    val nodeFactory = o4.g_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, rowPolicy, o4.g_2.e)
                    a3.l_2.I(composer, localMap, o4.g_2.d)
                    val setCompositeKey = o4.g_2.f
                    // Unlike kinds 5 and 6, the key is written through r1.z_2.n only when
                    // composer.S is true or composer.M() differs from compositeKey. Kinds 8, 10
                    // and 11 repeat this check.
                    if (composer.S || composer.M() != compositeKey) {
                        r1.z_2.n(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    a3.l_2.I(composer, materialized, o4.g_2.c)
                    // Row content runs with the x1.RowScopes.a receiver and changed bits 6.
                    rowContent.invoke(x1.RowScopes.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.S()
                }
            }
            // Kind 8 is a box using policy x1.p_2.d(o3.c_2.a, false) and the plain base modifier.
            // Its content runs with the x2.e1_2 scope from callback.
            8 -> {
                val composer = p1 as w_2
                val changed = (p2 as Number).toInt()
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val boxContent = this.content as i3.r_2
                    val scope = this.callback as x2.e1_2
                    val boxPolicy = x1.p_2.d(o3.c_2.a, false)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = o3.a_2.c(composer, o3.m_2.a)
                    val nodeFactory = o4.g_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, boxPolicy, o4.g_2.e)
                    a3.l_2.I(composer, localMap, o4.g_2.d)
                    val setCompositeKey = o4.g_2.f
                    if (composer.S || composer.M() != compositeKey) {
                        r1.z_2.n(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    a3.l_2.I(composer, materialized, o4.g_2.c)
                    boxContent.invoke(scope, composer, 6)
                    composer.p(true)
                } else {
                    composer.S()
                }
            }
            // Kind 9 only forwards the ArrayList in callback to the content function, with changed
            // bits 0.
            9 -> {
                val composer = p1 as w_2
                val changed = (p2 as Number).toInt()
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    (this.content as i3.r_2).invoke(this.callback as ArrayList<*>, composer, 0)
                } else {
                    composer.S()
                }
            }
            10 -> {
                val composer = p1 as w_2
                val changed = (p2 as Number).toInt()
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val state = this.content as a3.i1_2<*>
                    // The onPlaced value from x2.n2_2(state, 0) is stored only when M() returns
                    // the q_2.a marker. Unlike kinds 4 and 11 there is no change check, so a later
                    // call with a different state keeps the first stored value.
                    var onPlaced = composer.M()
                    if (onPlaced === q_2.a) {
                        onPlaced = x2.n2_2(state, 0)
                        composer.j0(onPlaced)
                    }
                    val modifier = m4.b0_2.n(o3.m_2.a, onPlaced as Function1<*, *>)
                    val boxContent = this.callback as i3.r_2
                    val boxPolicy = x1.p_2.d(o3.c_2.a, false)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = o3.a_2.c(composer, modifier)
                    val nodeFactory = o4.g_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, boxPolicy, o4.g_2.e)
                    a3.l_2.I(composer, localMap, o4.g_2.d)
                    val setCompositeKey = o4.g_2.f
                    if (composer.S || composer.M() != compositeKey) {
                        r1.z_2.n(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    a3.l_2.I(composer, materialized, o4.g_2.c)
                    boxContent.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.S()
                }
            }
            11 -> {
                val composer = p1 as w_2
                val changed = (p2 as Number).toInt()
                // tag may be null. A new TagSemantics(tag, 27) is stored through j0 when
                // composer.f(tag) is true or the slot still holds q_2.a, and is passed to w4.p_2.a
                // with false.
                val tag = this.content as String?
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val tagChanged = composer.f(tag)
                    var semantics = composer.M()
                    if (tagChanged || semantics === q_2.a) {
                        semantics = TagSemantics(tag, 27)
                        composer.j0(semantics)
                    }
                    val modifier = w4.p_2.a(o3.m_2.a, false, semantics as Function1<*, *>)
                    val boxContent = this.callback as i3.r_2
                    val boxPolicy = x1.p_2.d(o3.c_2.a, false)
                    val compositeKey = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = o3.a_2.c(composer, modifier)
                    val nodeFactory = o4.g_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, boxPolicy, o4.g_2.e)
                    a3.l_2.I(composer, localMap, o4.g_2.d)
                    val setCompositeKey = o4.g_2.f
                    if (composer.S || composer.M() != compositeKey) {
                        r1.z_2.n(compositeKey, composer, compositeKey, setCompositeKey)
                    }
                    a3.l_2.I(composer, materialized, o4.g_2.c)
                    boxContent.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.S()
                }
            }
            else -> {
                // Every kind outside 0 to 11, negatives included, lands here. content must be a
                // Function3 and callback a y2.g0_2, and the content runs with changed bits 6.
                val composer = p1 as w_2
                val changed = (p2 as Number).toInt()
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    (this.content as Function3<Any?, Any?, Any?, Any?>).invoke(this.callback as y2.g0_2, composer, 6)
                } else {
                    composer.S()
                }
            }
        }
        // Every branch, skipped or not, returns Unit.
        return Unit
    }
}
