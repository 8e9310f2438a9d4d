/*
 * Holds two unrelated screens behind one three-argument function, picked by the constructor used.
 * The second constructor sets kind 0 and draws the max purchase tier card. The first sets kind 1
 * and lays out an editor screen: a column holding a canvas box that fades the photo in, an
 * optional brush preview, a brush panel, and a row of mode chips. Both paths share the fields,
 * whose runtime types differ per kind, so each branch casts them back to what its constructor
 * stored.
 */
package app.purchase

import app.dispatch.a2_2
import app.dispatch.i1_2
import actions.SelectModeAction
import brush.BrushControls
import app.ui.compose.CallbackAdapter
import callbacks.ValueCallbackAdapter
import eraser.BrushCanvasContent
import eraser.EditMode
import m4.v0_2
import modes.ModeChips
import outlines.ComposeOutlines
import p4.g1_2
import purchase.TierCards
import app.boost.coroutine.z1_2
import app.state3.ResultBox
import tap.photo.boost.restoration.R
import theme.AppColors
import v3.i0
import visibility.FadeVisibility
import x1.f1_2
import x1.l1_2
import x1.m1_2
import x1.p1_2

class PurchaseTierContent : Function3<Any?, Any?, Any?, Any?> {

    /**
     * tiers holds a z1_2 spacing for kind 0 and an EditMode for kind 1. stateHolder holds an i1_2
     * or a Function1 callback. selectedTier holds the feature list or the EditMode options shown
     * as chips.
     */
    val kind: Int; val size: Float; val photoProvider: Function0<Any?>; val showBadge: Boolean; val tiers: Any; val selectedTier: List<*>; val stateHolder: Any

    /**
     * Sets kind 1. tiers is the current EditMode, and stateHolder receives the actions from the
     * canvas, the panel and the chips.
     */
    constructor(size: Float, photoProvider: Function0<Any?>, showBadge: Boolean, tiers: EditMode, stateHolder: Function1<Any?, Any?>, selectedTier: List<*>) {
        this.kind = 1; this.size = size; this.photoProvider = photoProvider; this.showBadge = showBadge; this.tiers = tiers; this.stateHolder = stateHolder; this.selectedTier = selectedTier
    }

    /**
     * Sets kind 0. tiers is the card spacing, and stateHolder is read through TierCards.readFlag.
     */
    constructor(showBadge: Boolean, selectedTier: List<*>, tiers: z1_2, size: Float, photoProvider: Function0<Any?>, stateHolder: i1_2) {
        this.kind = 0; this.showBadge = showBadge; this.selectedTier = selectedTier; this.tiers = tiers; this.size = size; this.photoProvider = photoProvider; this.stateHolder = stateHolder
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p2 as a3.w_2
                val changedFlags = (p3 as Number).toInt()
                // Drawing is skipped only when bit 16 is set, bit 1 is clear and composer.B()
                // returns true.
                if ((changedFlags and 0x11) == 16 && composer.B()) {
                    composer.S()
                }
                else {
                    val accent = AppColors.maxTierAccent
                    val isPremium = TierCards.readFlag(stateHolder as i1_2)
                    val listSize = selectedTier
                    // A list of 4 entries gives 3, and an empty list gives -1.
                    val lastIndex = listSize.lastIndex
                    val spacing = tiers as z1_2
                    val dpWidth = size * 0.5f
                    // Unlike in LiteTierItem, the click slot gets null and photoProvider goes in
                    // the last callback slot.
                    TierCards.TierCard(
                        R.drawable.purchase_tier_max_bg,
                        accent,
                        R.string.purchase_max_tier_title_2,
                        R.string.purchase_max_tier_info,
                        this.showBadge,
                        isPremium,
                        listSize,
                        lastIndex,
                        spacing,
                        dpWidth,
                        null,
                        photoProvider,
                        composer,
                        805306368,
                        6,
                    )
                }
                return Unit
            }
            else -> {
                val paddingValues = p1 as f1_2
                val composer = p2 as a3.w_2
                val changedFlags = (p3 as Number).toInt()
                val dirty = if (changedFlags and 6 == 0) {
                    changedFlags or (if (composer.f(paddingValues)) 4 else 2)
                } else {
                    changedFlags
                }
                // Drawing is skipped only when bits 16 and 2 are set, bit 1 is clear and
                // composer.B() returns true. For example, flags 0 with a false
                // composer.f(paddingValues) give 2, which fails the test, so the screen is drawn.
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.S()
                }
                else {
                    // The padded modifier is then wrapped with editorBackground and shape
                    // v3.x_2.b.
                    val paddedModifier = x1.d_2.u(p1_2.c, paddingValues)
                    val background = AppColors.editorBackground
                    val shape: i0 = v3.x_2.b
                    val screenModifier = r1.n_2.h(paddedModifier, background, shape)
                    val mode = tiers as EditMode
                    val onAction = stateHolder as Function1<Any?, Any?>
                    val columnPolicy = x1.v_2.a(x1.j_2.b, o3.c_2.m, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals: a2_2 = composer.l()
                    val columnModifier = o3.a_2.c(composer, screenModifier)
                    val nodeFactory = o4.g_2.b
                    // Each node follows the same sequence. First composer.c0() runs, then
                    // composer.k(nodeFactory) or composer.m0() as composer.S decides. Then the
                    // measure policy, locals, hash and modifier are applied through the o4.g_2
                    // setters. The box and the row below repeat this order.
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = o4.g_2.e
                    a3.l_2.I(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = o4.g_2.d
                    a3.l_2.I(composer, columnLocals, setLocals)
                    val setHash = o4.g_2.f
                    a3.l_2.y(composer, columnHash, setHash)
                    val applyHash = o4.g_2.g
                    a3.l_2.D(composer, applyHash)
                    val setModifier = o4.g_2.c
                    a3.l_2.I(composer, columnModifier, setModifier)
                    val brushSize = size
                    // For example, brushSize 40f gives 11f. This size feeds both the canvas and
                    // BrushControls.BrushPreview.
                    val previewSize = brushSize / 5.0f + 3.0f
                    // previewSize is converted by the l5.c_2 read from composer.j(g1_2.h), and
                    // only the canvas content receives the result.
                    val previewPx = (composer.j(g1_2.h) as l5.c_2).p0(previewSize)
                    val modifier = o3.m_2.a
                    val canvasModifier = r1.n_2.h(x1.x_2.b(p1_2.d(modifier, 1.0f), 1.0f), v3.r_2.b, shape)
                    val boxPolicy: v0_2 = x1.p_2.d(o3.c_2.a, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals: a2_2 = composer.l()
                    val boxModifier = o3.a_2.c(composer, canvasModifier)
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, boxPolicy, setMeasurePolicy)
                    a3.l_2.I(composer, boxLocals, setLocals)
                    // Takes the same hash and both setters that the column passed to a3.l_2.y and
                    // a3.l_2.D.
                    ComposeOutlines.updateCompositeKeyHash(boxHash, composer, setHash, composer, applyHash)
                    a3.l_2.I(composer, boxModifier, setModifier)
                    // The cast throws if photoProvider returns anything but a ResultBox. A null
                    // photo.value hides the canvas.
                    val photo = photoProvider.invoke() as ResultBox
                    val photoValue = photo.value
                    val bitmap = photoValue as v3.e_2?
                    composer.Y(5004770)
                    val bitmapChanged = composer.f(bitmap)
                    var rememberedSize = composer.M()
                    val empty: a3.i_2 = a3.q_2.a
                    // The packed size is rebuilt when composer.f(bitmap) returns true or the slot
                    // holds the a3.q_2.a marker; otherwise the stored u3.e_2 is reused.
                    if (bitmapChanged || rememberedSize === empty) {
                        // A null bitmap yields 0f for both sides, so packed is 0.
                        val width = if (bitmap != null) bitmap.a.width.toFloat() else 0.0f
                        val height = if (bitmap != null) bitmap.a.height.toFloat() else 0.0f
                        // Packs width and height into one long, width in the high 32 bits.
                        val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                        rememberedSize = u3.e_2(packed)
                        composer.j0(rememberedSize)
                    }
                    val imageSize = (rememberedSize as u3.e_2).a
                    composer.p(false)
                    val hasImage = photoValue != null
                    FadeVisibility.show(
                        null,
                        hasImage,
                        i3.s_2.d(1141260437, BrushCanvasContent(photo, mode, imageSize, previewPx, onAction), composer),
                        composer,
                        384,
                        1,
                    )
                    composer.Y(516276879)
                    // In this kind showBadge gates the brush preview, while in kind 0 it is the
                    // card's selected flag.
                    if (this.showBadge) {
                        BrushControls.BrushPreview(previewSize, 0, 0L, composer, null)
                    }
                    composer.p(false)
                    // Only Erase and Restore set brushEditing.
                    val brushEditing = mode == EditMode.Erase || mode == EditMode.Restore
                    val bottomCenter: o3.h_2 = o3.c_2.d
                    val panelModifier = x1.t_2.a.a(modifier, bottomCenter)
                    composer.Y(5004770)
                    // Each of the three panel callbacks is cached in a slot. It is rebuilt only
                    // when the check on onAction returns true or the slot holds the marker;
                    // otherwise the stored instance is passed again.
                    val changeCallbackChanged = composer.f(onAction)
                    var rememberedChange = composer.M()
                    if (changeCallbackChanged || rememberedChange === empty) {
                        // The numbers 21, 22 and 23 are passed as given, and all three adapters
                        // wrap the same onAction.
                        rememberedChange = ValueCallbackAdapter(21, onAction)
                        composer.j0(rememberedChange)
                    }
                    val changeCallback = rememberedChange as Function1<*, *>
                    val firstChanged = ComposeOutlines.nextGroupChanged(5004770, composer, onAction, false)
                    var rememberedFirst = composer.M()
                    if (firstChanged || rememberedFirst === empty) {
                        rememberedFirst = CallbackAdapter(22, onAction)
                        composer.j0(rememberedFirst)
                    }
                    val firstCallback = rememberedFirst as Function0<*>
                    val secondChanged = ComposeOutlines.nextGroupChanged(5004770, composer, onAction, false)
                    var rememberedSecond = composer.M()
                    if (secondChanged || rememberedSecond === empty) {
                        rememberedSecond = CallbackAdapter(23, onAction)
                        composer.j0(rememberedSecond)
                    }
                    val secondCallback = rememberedSecond as Function0<*>
                    composer.p(false)
                    BrushControls.BrushPanel(brushSize, changeCallback, panelModifier, brushEditing, firstCallback, secondCallback, composer, 0)
                    composer.p(true)
                    val barModifier = r1.n_2.h(p1_2.d(p1_2.e(modifier, 72f), 1.0f), background, shape)
                    val centerVertically: o3.g_2 = o3.c_2.k
                    val rowPolicy: m1_2 = l1_2.a(x1.j_2.h(32f, o3.c_2.n), centerVertically, composer, 54)
                    val rowHash = composer.T.hashCode()
                    val rowLocals: a2_2 = composer.l()
                    val rowModifier = o3.a_2.c(composer, barModifier)
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    a3.l_2.I(composer, rowPolicy, setMeasurePolicy)
                    a3.l_2.I(composer, rowLocals, setLocals)
                    ComposeOutlines.updateCompositeKeyHash(rowHash, composer, setHash, composer, applyHash)
                    a3.l_2.I(composer, rowModifier, setModifier)
                    composer.Y(1001344289)
                    // Adds one chip per entry of selectedTier, in list order. An empty list gives
                    // no chips, and duplicates give one chip each.
                    for (option in selectedTier as List<EditMode>) {
                        composer.Y(-1633490746)
                        // The click action is rebuilt when either the onAction check or the
                        // ordinal check returns true, so each chip keeps its own SelectModeAction.
                        val optionChanged = composer.f(onAction) or composer.d(option.ordinal)
                        var rememberedClick = composer.M()
                        if (optionChanged || rememberedClick === empty) {
                            rememberedClick = SelectModeAction(6, onAction, option)
                            composer.j0(rememberedClick)
                        }
                        val onOptionClick = rememberedClick as Function0<*>
                        composer.p(false)
                        // A chip is marked selected when its option equals the current mode.
                        ModeChips.ModeChip(r1.n_2.m(15, null, onOptionClick, modifier, false), option, mode == option, composer, 0)
                    }
                    ComposeOutlines.endLayoutNodes(composer, false, true, true)
                }
                return Unit
            }
        }
    }
}
