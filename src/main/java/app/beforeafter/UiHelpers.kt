@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.beforeafter

import a3.*
import dr.*
import fp.*
import jp.*
import kp.*
import l5.*
import o3.*
import s2.*
import android.content.Context
import android.os.UserManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import app.dispatch.i1_2
import common.StateAction
import dialog.InfoDialogContent
import dialog.InfoDialogRestart
import dr.d1_2
import gestures.ClickableFactory
import gradient.GradientOverlayRestart
import i4.j0_2
import icons.PainterImageRestart
import java.io.InputStream
import label.LabelTextRestart
import lambdas.BackButtonRestart
import mask.MaskDrawer
import mask.MaskPointerHandler
import mask.MaskedBoxRestart
import modifiers.IconModifiers
import overlay.DialogHost
import p4.g1_2
import p4.r1_2
import app.beforeafter.m_2
import app.boost.coroutine.c1_2
import app.compose.ui.l0_2
import app.compose.ui.n4_2
import shadow.ShadowGradientRestart
import slider.RangeSliderContent
import slider.RangeSliderRestart
import slider.SliderThumbRestart
import slider.SliderTrackDrawer
import slider.SliderTrackRestart
import tap.photo.boost.restoration.R
import theme.AppColors
import camera.zoom.a1_2
import widgets.BubbleShape
import widgets.SliderRange
import x1.p1_2
import x2.y0_2

/** Round, clipped back arrow that calls [onBackClick] when tapped. */
fun BackButton(modifier: o3.p_2, onBackClick: () -> Unit, composer: a3.w_2, changed: Int) {
    // Each argument owns a three-bit slot in dirty: slot 0 uses 2 and 4, slot 1 uses 16 and 32,
    // and so on by shifts of three. The lower value is taken when the composer check returns false
    // and the higher when it returns true.
    composer.a0(1813699819)
    // The modifier is compared only when the caller's changed has neither bit of 6 set; otherwise
    // the caller's bits for that slot are kept as they are.
    val dirtyModifier = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    val dirty = if ((changed and 0x30) == 0) dirtyModifier or (if (composer.h(onBackClick)) 32 else 16) else dirtyModifier
    // 0x13 keeps bit 0 and the lower flag of both slots. The result is 18 (2 + 16) only when both
    // arguments took the lower flag and bit 0 is clear, and only then, if composer.B() also
    // returns true, is the body skipped.
    if ((dirty and 0x13) == 18 && composer.B()) {
        composer.S()
    } else {
        val painter = qj.b0_2.p(R.drawable.chevron_left, 0, composer)
        val clipped = s3.g_2.b(modifier, f2.g_2.a(50))
        val onClick = ClickableFactory(5, onBackClick)
        m_2.h(
            painter,
            null,
            x1.d_2.w(o3.a_2.a(clipped, r1_2.a, onClick), 16f, 11f),
            null,
            null,
            0f,
            null,
            composer,
            56,
            120,
        )
    }
    // This runs on both paths, so the restart object is registered even when the body was skipped;
    // it receives the original changed, not dirty.
    composer.s()?.d = BackButtonRestart(modifier, onBackClick, changed, 3)
}

/**
 * Shows an information dialog through DialogHost.Content, whose content lambda InfoDialogContent
 * holds every resolved argument. Bits of mask0 mark defaulted arguments: 1 visible, 2 iconRes, 4
 * iconSize, 0x10 titleColor, 0x40 contentColor, 0x80 backgroundRes, 0x200 buttonTextColor, 0x400
 * buttonBgColor, 0x800 buttonBgColorId, 0x1000 showClose, 0x2000 onDismiss, 0x8000 onClose. The
 * first ten arguments get slots in dirty and the last six in dirty1.
 */
fun InfoDialog(
    visible: Boolean,
    iconRes: Int?,
    iconSize: androidx.compose.ui.unit.Dp?,
    title: String,
    titleColor: Long,
    content: CharSequence,
    contentColor: Long,
    backgroundRes: Int?,
    buttonText: String,
    buttonTextColor: Int?,
    buttonBgColor: String?,
    buttonBgColorId: Long,
    showClose: Boolean,
    onDismiss: (() -> Unit)?,
    onButtonClick: () -> Unit,
    onClose: (() -> Unit)?,
    composer: a3.w_2,
    changed: Int,
    changed1: Int,
    mask0: Int,
) {
    // The parameters are copied into vars so the default branch further down can overwrite them;
    // the content lambda and the restart object both read these copies.
    var visible = visible
    var iconRes = iconRes
    var iconSize = iconSize
    var titleColor = titleColor
    var contentColor = contentColor
    var backgroundRes = backgroundRes
    var buttonTextColor = buttonTextColor
    var buttonBgColor = buttonBgColor
    var buttonBgColorId = buttonBgColorId
    var showClose = showClose
    var onDismiss = onDismiss
    var onClose = onClose
    composer.a0(-1500029210)
    val visibleDefault = mask0 and 1
    // A defaulted argument gets both flags of its slot, here 6. Because the lower flag stays set,
    // a default alone does not block the skip check.
    var dirty = if (visibleDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.g(visible)) 4 else 2) or changed
    } else {
        changed
    }
    val iconResDefault = mask0 and 2
    // Unlike iconSize, iconRes is compared even when changed already carries bits for its slot,
    // and the result is OR-ed onto them.
    dirty = if (iconResDefault != 0) dirty or 0x30 else dirty or (if (composer.f(iconRes)) 32 else 16)
    val iconSizeDefault = mask0 and 4
    if (iconSizeDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(iconSize)) 256 else 128)
    }
    // title, buttonText and onButtonClick have no default bit, so each always contributes a
    // compared flag: 1024/2048, 33554432/67108864 and 8192/16384.
    dirty = dirty or (if (composer.f(title)) 2048 else 1024)
    val titleColorDefault = mask0 and 0x10
    if (titleColorDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.e(titleColor)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(content)) 131072 else 65536)
    }
    val contentColorDefault = mask0 and 0x40
    if (contentColorDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.e(contentColor)) 1048576 else 524288)
    }
    val backgroundResDefault = mask0 and 0x80
    dirty = if (backgroundResDefault != 0) {
        dirty or 0xc00000
    } else {
        dirty or (if (composer.f(backgroundRes)) 8388608 else 4194304)
    }
    dirty = dirty or (if (composer.f(buttonText)) 67108864 else 33554432)
    val buttonTextColorDefault = mask0 and 0x200
    dirty = if (buttonTextColorDefault != 0) {
        dirty or 0x30000000
    } else {
        dirty or (if (composer.f(buttonTextColor)) 536870912 else 268435456)
    }
    val buttonBgColorDefault = mask0 and 0x400
    var dirty1 = if (buttonBgColorDefault != 0) {
        changed1 or 6
    } else {
        changed1 or (if (composer.f(buttonBgColor)) 4 else 2)
    }
    if ((changed1 and 0x30) == 0) {
        // When mask0 has 0x800, the && stops before composer.e, so a defaulted buttonBgColorId
        // always takes the lower flag 16.
        dirty1 = dirty1 or (if ((mask0 and 0x800) == 0 && composer.e(buttonBgColorId)) 32 else 16)
    }
    val showCloseDefault = mask0 and 0x1000
    if (showCloseDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.g(showClose)) 256 else 128)
    }
    val onDismissDefault = mask0 and 0x2000
    dirty1 = (if (onDismissDefault != 0) dirty1 or 0xc00 else dirty1 or (if (composer.h(onDismiss)) 2048 else 1024)) or
        (if (composer.h(onButtonClick)) 16384 else 8192)
    val onCloseDefault = mask0 and 0x8000
    dirty1 = if (onCloseDefault != 0) dirty1 or 0x30000 else dirty1 or (if (composer.h(onClose)) 131072 else 65536)
    // 0x12492493 keeps bit 0 and the lower flag of all ten dirty slots, and 0x12493 does the same
    // for the six dirty1 slots. The expected values 306783378 and 74898 are those masks without
    // bit 0.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composer.B()) {
        composer.S()
    } else {
        composer.U()
        // Defaults are substituted only in the else branch. When bit 0 of changed is set and
        // composer.z() returns false, every argument is used as passed, even one whose mask0 bit
        // is set.
        if ((changed and 1) != 0 && !composer.z()) {
            composer.S()
        } else {
            if (visibleDefault != 0) visible = false
            if (iconResDefault != 0) iconRes = null
            // iconSize defaults to 46 through l5.f_2, and titleColor and contentColor are built by
            // app.support.packedOf from qr.d_2.k0 with 20 and 16.
            if (iconSizeDefault != 0) iconSize = l5.f_2(46f)
            if (titleColorDefault != 0) titleColor = app.support.packedOf(qr.d_2.k0(20))
            if (contentColorDefault != 0) contentColor = app.support.packedOf(qr.d_2.k0(16))
            if (backgroundResDefault != 0) backgroundRes = null
            if (buttonTextColorDefault != 0) buttonTextColor = null
            if (buttonBgColorDefault != 0) buttonBgColor = null
            // The default buttonBgColorId is derived by v3.r_2.b from AppColors.backdrop and 0.78.
            if ((mask0 and 0x800) != 0) buttonBgColorId = v3.r_2.b(AppColors.backdrop, 0.78f)
            if (showCloseDefault != 0) showClose = false
            if (onDismissDefault != 0) onDismiss = null
            if (onCloseDefault != 0) onClose = null
        }
        composer.q()
        // InfoDialogContent takes its arguments in its own order, which differs from this
        // function's: buttonText comes before backgroundRes, onButtonClick before buttonBgColor,
        // and onDismiss and buttonTextColor come last. A change to either signature must keep the
        // two lists matched.
        DialogHost.Content(
            null,
            0f,
            i3.s_2.d(
                -460769208,
                InfoDialogContent(
                    visible, iconRes, iconSize, title, titleColor, content, contentColor, buttonText,
                    backgroundRes, onButtonClick, buttonBgColor, showClose, onClose, buttonBgColorId,
                    onDismiss, buttonTextColor,
                ),
                composer,
            ),
            composer,
            384,
            3,
        )
    }
    // The restart object receives the resolved values together with the unchanged changed,
    // changed1 and mask0, so the default bits are applied again on a repeated call.
    composer.s()?.d = InfoDialogRestart(
        visible, iconRes, iconSize, title, titleColor, content, contentColor, backgroundRes, buttonText,
        buttonTextColor, buttonBgColor, buttonBgColorId, showClose, onDismiss, onButtonClick, onClose,
        changed, changed1, mask0,
    )
}

/** Canvas that collects brush strokes from pointer input and reports the generated mask. */
fun MaskedBox(
    modifier: o3.p_2,
    brushSize: Float,
    offset: Long,
    canvasSize: Long,
    imageSize: Long,
    zoom: Float,
    maskColor: Long,
    onMaskGenerated: Function1<*, *>,
    composer: a3.w_2,
    changed: Int,
) {
    // The modifier gets no composer check here; its slot comes only from changed, so the skip
    // below also needs the caller to have set the lower flag 2 for it.
    composer.a0(1892829210)
    val dirty = changed or (if (composer.c(brushSize)) 32 else 16) or (if (composer.e(offset)) 256 else 128) or
        (if (composer.e(canvasSize)) 2048 else 1024) or (if (composer.e(imageSize)) 16384 else 8192) or
        (if (composer.c(zoom)) 131072 else 65536) or (if (composer.e(maskColor)) 1048576 else 524288) or
        (if (composer.h(onMaskGenerated)) 8388608 else 4194304)
    // 0x492493 covers bit 0 and the lower flags of the eight slots, and 4793490 is that mask
    // without bit 0.
    if ((dirty and 0x492493) == 4793490 && composer.B()) {
        composer.S()
    } else {
        composer.U()
        // There is nothing to default here, so this branch has no else and execution continues
        // either way.
        if ((changed and 1) != 0 && !composer.z()) {
            composer.S()
        }
        composer.q()
        composer.Y(1849434622)
        // paths is created once, when composer.M() returns the empty marker, and the same list is
        // returned on every later call. lastPoint (starting as a state holding null) and scope
        // follow the same pattern.
        var pathsValue: Any? = composer.M()
        val empty = a3.q_2.a
        if (pathsValue == empty) {
            pathsValue = m3.o_2()
            composer.j0(pathsValue)
        }
        val paths = pathsValue as m3.o_2
        var lastPointValue: Any? = fd.a_2.f(1849434622, composer, false)
        if (lastPointValue == empty) {
            lastPointValue = a3.l_2.A(null)
            composer.j0(lastPointValue)
        }
        val lastPoint = lastPointValue as i1_2
        composer.p(false)
        var scopeValue: Any? = composer.M()
        if (scopeValue == empty) {
            scopeValue = a3.l_2.s(kotlin.coroutines.g_2.a, composer)
            composer.j0(scopeValue)
        }
        val scope = scopeValue as oq.z_2
        val filled = modifier.G(p1_2.c)
        // keys holds the five geometry values, with offset and the two sizes wrapped by u3.b_2 and
        // u3.e_2; maskColor and onMaskGenerated are not among them.
        val keys = arrayOf<Any>(brushSize, u3.b_2(offset), u3.e_2(canvasSize), u3.e_2(imageSize), zoom)
        composer.Y(-1224400529)
        // Each test is true only when its slot equals the higher flag exactly. For example,
        // canvasSize's slot (0x1c00) must be 2048, and the lower flag 1024 gives false.
        val canvasSizeChanged = (dirty and 0x1c00) == 2048
        val brushSizeChanged = (dirty and 0x70) == 32
        val zoomChanged = (dirty and 0x70000) == 131072
        val offsetChanged = (dirty and 0x380) == 256
        val imageSizeChanged = (dirty and 0xe000) == 16384
        // A new MaskPointerHandler is built when onMaskGenerated's slot is 8388608, when any
        // geometry slot took its higher flag, when composer.h(scope) returns true, or when nothing
        // is stored yet. A maskColor change alone keeps the stored handler.
        val handlerInvalid = ((dirty and 0x1c00000) == 8388608) or
            (canvasSizeChanged or brushSizeChanged or offsetChanged or imageSizeChanged or zoomChanged or composer.h(scope))
        var handlerValue: Any? = composer.M()
        if (handlerInvalid || handlerValue == empty) {
            // The handler and the drawer below receive the same paths list and lastPoint state, so
            // both work on one shared stroke store.
            val handler = MaskPointerHandler(
                canvasSize, brushSize, offset, imageSize, lastPoint, paths, scope, zoom, onMaskGenerated, 3,
            )
            composer.j0(handler)
            handlerValue = handler
        }
        val pointerHandler = handlerValue as PointerInputEventHandler
        composer.p(false)
        val withInput = j0_2.b(filled, keys, pointerHandler)
        composer.Y(-1224400529)
        // Traced on slot 0x380000: the lower flag 524288 xor 0x180000 gives 1048576, which is not
        // greater, and the slot is not 1048576, so the result is false. The higher flag 1048576
        // makes the second test true. composer.e(maskColor) is called only when the slot also
        // holds bit 0x200000 from changed.
        val maskColorChanged =
            (((dirty and 0x380000) xor 0x180000) > 1048576 && composer.e(maskColor)) || (dirty and 0x180000) == 1048576
        // The drawer is rebuilt on any geometry or maskColor change but not on onMaskGenerated,
        // which it does not receive.
        val drawInvalid = canvasSizeChanged or imageSizeChanged or brushSizeChanged or zoomChanged or
            offsetChanged or maskColorChanged
        var drawValue: Any? = composer.M()
        if (drawInvalid || drawValue == empty) {
            // paths and lastPoint are cast to List<v3.Path2> and MutableState<v3.Path2?> to match
            // MaskDrawer's parameters.
            val drawer = MaskDrawer(canvasSize, imageSize, brushSize, zoom, offset, paths as List<v3.Path2>, lastPoint as androidx.compose.runtime.MutableState<v3.Path2?>, maskColor, 3)
            composer.j0(drawer)
            drawValue = drawer
        }
        val onDraw = drawValue as Function1<Any?, Unit>
        composer.p(false)
        r1.n_2.b(withInput, onDraw, composer, 0)
    }
    composer.s()?.d = MaskedBoxRestart(
        modifier, brushSize, offset, canvasSize, imageSize, zoom, maskColor, onMaskGenerated, changed, 3,
    )
}

/**
 * Scale needed so that the content fills the box; never below 1.
 * The sizes are packed: x in the upper 32 bits, y in the lower 32 bits.
 */
fun computeScale(contentWidth: Long, contentHeight: Long, boxSize: Float, zoom: Float): Float {
    // Only the upper 32 bits of both packed arguments are read, so contentX is the x of
    // contentWidth and otherX is the x of contentHeight.
    val contentX = Float.fromBits((contentWidth shr 32).toInt())
    if (!(contentX <= 0f)) {
        val otherX = Float.fromBits((contentHeight shr 32).toInt())
        if (!(otherX <= 0f) && !(boxSize <= 0f)) {
            // Example: contentX 200, otherX 100, boxSize 0.5 and zoom 2 give 2 / (2 × 0.5) = 2.
            // With zoom 0.5 the result 0.5 is raised to 1.
            val scale = zoom / (contentX / otherX * boxSize)
            if (scale < 1f) {
                return 1f
            }
            return scale
        }
    }
    // When contentX, otherX or boxSize is zero or negative, no ratio is formed and the result is
    // zoom, raised to at least 1.
    if (zoom < 1f) {
        return 1f
    }
    return zoom
}

/**
 * Draws painter through x2.r_2.a with the modifier passed through IconModifiers.adjust. mask0 bit
 * 8 marks tintColor as defaulted, in which case v3.r_2.i is used.
 */
fun PainterImage(
    painter: a4.d_2,
    contentDescription: String?,
    modifier: o3.p_2,
    tintColor: Long,
    composer: a3.w_2,
    changed: Int,
    mask0: Int,
) {
    var tintColor = tintColor
    composer.a0(1303399330)
    // Bit 8 of changed selects composer.h instead of composer.f for comparing painter; either way
    // the result sets 4 or 2 in slot 0.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(painter) else composer.h(painter)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(contentDescription)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    val tintDefault = mask0 and 8
    if (tintDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.e(tintColor)) 2048 else 1024)
    }
    // 0x493 covers bit 0 and the lower flags of the four slots, and 1170 is that mask without bit
    // 0.
    if ((dirty and 0x493) == 1170 && composer.B()) {
        composer.S()
    } else {
        if (tintDefault != 0) {
            tintColor = v3.r_2.i
        }
        // The flags passed on keep slot 0 with 8 added, slot 1 and slot 3. Slot 2 is dropped, and
        // the modifier handed over is the result of IconModifiers.adjust, not the argument itself.
        x2.r_2.a(
            painter,
            contentDescription,
            IconModifiers.adjust(modifier),
            tintColor,
            composer,
            (dirty and 0xe) or 8 or (dirty and 0x70) or (dirty and 0x1c00),
            0,
        )
    }
    // Receives tintColor after default substitution and mask0 unchanged, so a defaulted tint is
    // replaced again on a repeated call.
    composer.s()?.d = PainterImageRestart(painter, contentDescription, modifier, tintColor, changed, mask0, 0)
}

/** Full-width vertical gradient from transparent to [gradientColor]. */
fun GradientOverlay(height: Float, changed: Int, gradientColor: Long, composer: a3.w_2, modifier: o3.p_2) {
    composer.a0(-916940344)
    // height has no composer check; its slot comes only from changed. The mask 0x93 with expected
    // 146 (2 + 16 + 128) requires the lower flags of modifier, height and gradientColor and a
    // clear bit 0.
    if ((((if (composer.f(modifier)) 4 else 2) or changed or (if (composer.e(gradientColor)) 256 else 128)) and 0x93) == 146 &&
        composer.B()
    ) {
        composer.S()
    } else {
        // The width fraction 1 is applied through p1_2.d, then the height through p1_2.e.
        val sized = p1_2.e(p1_2.d(modifier, 1f), height)
        // There are three stops: v3.r_2.h at 0, gradientColor combined with 0.7 by v3.r_2.b at
        // 0.4, and gradientColor itself at 0.7.
        val stops = arrayOf(
            r1.z_2.l(v3.r_2.h, 0f),
            r1.z_2.l(v3.r_2.b(gradientColor, 0.7f), 0.4f),
            r1.z_2.l(gradientColor, 0.7f),
        )
        x1.p_2.a(r1.n_2.g(sized, n3.e_2.g(stops)), composer, 0)
    }
    // GradientOverlayRestart takes modifier, height, gradientColor and changed, an order different
    // from this function's parameters.
    composer.s()?.d = GradientOverlayRestart(modifier, height, gradientColor, changed)
}

/** Small text label inside a speech-bubble shape. */
fun LabelText(modifier: o3.p_2, text: String, composer: a3.w_2, changed: Int) {
    composer.a0(-924198276)
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(text)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.B()) {
        composer.S()
    } else {
        val density = composer.j(g1_2.h) as l5.c_2
        val tipHeight = 6f
        // The BubbleShape is built only while nothing is stored, from 2, 8 and 6 converted through
        // density.p0 for corner, tip width and tip height; after that the stored shape is reused
        // as is.
        composer.Y(1849434622)
        var shapeValue: Any? = composer.M()
        if (shapeValue == a3.q_2.a) {
            val cornerPx = density.p0(2f)
            val tipWidthPx = density.p0(8f)
            val tipHeightPx = density.p0(tipHeight)
            val bubble = f2.d_2(BubbleShape(tipHeightPx, cornerPx, tipWidthPx))
            composer.j0(bubble)
            shapeValue = bubble
        }
        val shape = shapeValue as f2.d_2
        composer.p(false)
        val background = r1.n_2.h(s3.g_2.b(modifier, shape), v3.r_2.e, v3.x_2.b)
        // Top padding is 2 and bottom padding is 2 + tipHeight = 8, both passed to x1.d_2.z
        // together with 5.
        val verticalPadding = 2f
        // The flag argument ((dirty shr 3) and 0xe) moves text's slot (16 or 32) into the first
        // slot (2 or 4), because text is the first argument here. 0x30c00 is added as fixed bits.
        n4_2.b(
            text,
            x1.d_2.z(background, 0f, verticalPadding, 0f, verticalPadding + tipHeight, 5),
            AppColors.accent,
            qr.d_2.k0(12),
            d5.t_2.l,
            0L,
            k5.k(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            ((dirty shr 3) and 0xe) or 0x30c00,
            0,
            130512,
        )
    }
    composer.s()?.d = LabelTextRestart(changed, 1, text, modifier)
}

/** Round slider thumb whose color animates between the enabled and disabled color. */
fun SliderThumb(
    modifier: o3.p_2,
    interactionSource: v1.k,
    colors: l0_2,
    enabled: Boolean,
    thumbRadius: Float,
    elevation: Float,
    composer: a3.w_2,
    changed: Int,
) {
    composer.a0(115178837)
    // All six arguments are compared, and the mask 0x12493 with expected 74898 allows the skip
    // only when each took its lower flag and bit 0 is clear.
    if ((((if (composer.f(modifier)) 4 else 2) or changed or (if (composer.f(interactionSource)) 32 else 16) or
            (if (composer.f(colors)) 256 else 128) or (if (composer.g(enabled)) 2048 else 1024) or
            (if (composer.c(thumbRadius)) 16384 else 8192) or (if (composer.c(elevation)) 131072 else 65536)) and 0x12493) == 74898 &&
        composer.B()
    ) {
        composer.S()
    } else {
        val factor = 2f
        // The size given to p1_2.j is thumbRadius × factor, so radius 9 gives 18. factor 2 is also
        // passed as the second argument of s3.g_2.i.
        val thumb = s3.g_2.i(
            r1.n_2.p(
                c1_2.a(p1_2.j(modifier, thumbRadius * factor), interactionSource, y0_2.a(elevation, 4)),
                interactionSource,
            ),
            factor,
            null,
            26,
        )
        composer.Y(-1733795637)
        // colors.a is used when enabled and colors.b otherwise. The choice passes through
        // a3.l_2.G, and the resulting Color value is turned back into a Long for r1.n_2.h.
        val color = if (enabled) colors.a else colors.b
        val animatedColor = a3.l_2.G(androidx.compose.ui.graphics.Color(color.toULong()), composer)
        composer.p(false)
        x1.d_2.e(composer, r1.n_2.h(thumb, (animatedColor.value as androidx.compose.ui.graphics.Color).value.toLong(), f2.g_2.a))
    }
    composer.s()?.d = SliderThumbRestart(modifier, interactionSource, colors, enabled, thumbRadius, elevation, changed)
}

/** Draws the slider track with its active and inactive parts. */
fun SliderTrack(
    modifier: o3.p_2,
    colors: l0_2,
    enabled: Boolean,
    centered: Boolean,
    trackHeight: Float,
    fraction: Float,
    composer: a3.w_2,
    changed: Int,
) {
    composer.a0(520837693)
    val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(colors)) 32 else 16) or
        (if (composer.g(enabled)) 256 else 128) or (if (composer.g(centered)) 2048 else 1024) or
        (if (composer.c(trackHeight)) 16384 else 8192) or (if (composer.c(fraction)) 131072 else 65536)
    if ((0x12493 and dirty) == 74898 && composer.B()) {
        composer.S()
    } else {
        // Both colors come from colors.a with the same enabled flag; the second argument selects
        // the inactive (false) or active (true) color.
        val inactiveColor = colors.a(enabled, false, composer)
        val activeColor = colors.a(enabled, true, composer)
        composer.Y(-1224400529)
        // The drawer is rebuilt when centered (2048), fraction (131072) or trackHeight (16384)
        // took the higher flag, when composer.f reports either resolved color, or when nothing is
        // stored. enabled and colors act only through those two colors.
        val invalid = ((dirty and 0x1c00) == 2048) or
            (((dirty and 0x70000) == 131072) or composer.f(inactiveColor)) or
            ((0xe000 and dirty) == 16384) or
            composer.f(activeColor)
        var drawValue: Any? = composer.M()
        if (invalid || drawValue == a3.q_2.a) {
            val drawer = SliderTrackDrawer(inactiveColor, fraction, centered, trackHeight, activeColor)
            composer.j0(drawer)
            drawValue = drawer
        }
        val onDraw = drawValue as Function1<Any?, Unit>
        composer.p(false)
        // Only modifier's slot, (dirty and 0xe), is forwarded to r1.n_2.b.
        r1.n_2.b(modifier, onDraw, composer, dirty and 0xe)
    }
    composer.s()?.d = SliderTrackRestart(modifier, colors, enabled, centered, trackHeight, fraction, changed)
}

/**
 * Slider with a value label. With default values the range is 0..1, or -0.5..0.5 when [centered];
 * the sizes, colors, label visibility and animation time are always set to fixed values by the defaults.
 */
fun RangeSlider(
    modifier: o3.p_2,
    value: Float,
    label: String,
    showValueLabel: Boolean,
    centered: Boolean,
    range: SliderRange,
    interactionSource: v1.k,
    height: Float,
    thumbRadius: Float,
    labelSpacing: Float,
    trackHeight: Float,
    colors: l0_2,
    animationMillis: Long,
    onValueChange: (Float) -> Unit,
    composer: a3.w_2,
    changed: Int,
    mask0: Int,
) {
    // The copies in vars let the default branch replace values. height, thumbRadius, labelSpacing,
    // trackHeight, showValueLabel and animationMillis are overwritten whenever that branch runs,
    // not only when a mask0 bit is set.
    var modifier = modifier
    var label = label
    var showValueLabel = showValueLabel
    var centered = centered
    var range = range
    var height = height
    var thumbRadius = thumbRadius
    var labelSpacing = labelSpacing
    var trackHeight = trackHeight
    var animationMillis = animationMillis
    composer.a0(239893670)
    val modifierDefault = mask0 and 1
    // mask0 bits are 1 for modifier, 4 for label, 0x10 for centered and 0x20 for range; the other
    // arguments have no default bit.
    var dirty = if (modifierDefault != 0) changed or 6 else (if (composer.f(modifier)) 4 else 2) or changed
    dirty = dirty or (if (composer.c(value)) 32 else 16)
    // With mask0 bit 4 set, the && stops before composer.f, so a defaulted label always takes 128;
    // range behaves the same way with 65536.
    dirty = dirty or (if ((mask0 and 4) == 0 && composer.f(label)) 256 else 128)
    val dirtyBase = dirty
    // showValueLabel's slot is fixed at 0xc00 without a check. When centered is defaulted, 0x6c00
    // sets both that slot and centered's.
    dirty = dirtyBase or 0xc00
    val centeredDefault = mask0 and 0x10
    if (centeredDefault != 0) {
        dirty = dirtyBase or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(centered)) 16384 else 8192)
    }
    // 0x36d80000 fixes both flags for interactionSource, height, thumbRadius and labelSpacing, so
    // those slots never block the skip.
    dirty = dirty or (if ((mask0 and 0x20) == 0 && composer.f(range)) 131072 else 65536) or 0x36d80000
    // Only onValueChange is compared for dirty1, and the fixed bits 0x6196 fill the other slots.
    // Against the mask 0x2493 they give 0x2092, so reaching 9362 needs onValueChange's lower flag
    // 1024.
    val dirty1 = (if (composer.h(onValueChange)) 2048 else 1024) or 0x6196
    val source: v1.k
    val sliderColors: l0_2
    if ((0x12492493 and dirty) == 306783378 && (dirty1 and 0x2493) == 9362 && composer.B()) {
        composer.S()
        // source and sliderColors must be assigned on every path because the restart object reads
        // them; when skipping, they are the passed arguments.
        source = interactionSource
        sliderColors = colors
    } else {
        composer.U()
        val empty = a3.q_2.a
        if ((changed and 1) != 0 && !composer.z()) {
            composer.S()
            if ((mask0 and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((mask0 and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            source = interactionSource
            sliderColors = colors
        } else {
            if (modifierDefault != 0) {
                modifier = o3.m_2.a
            }
            if ((mask0 and 4) != 0) {
                // The default label is vn.c_2.b(100 * value) as a string; for value 0.42 the
                // argument to vn.c_2.b is 42.
                label = vn.c_2.b(100 * value).toString()
                dirty = dirty and 0x380.inv()
            }
            if (centeredDefault != 0) {
                centered = false
            }
            if ((mask0 and 0x20) != 0) {
                // centered is resolved just above, and the default range depends on it, so these
                // two steps must stay in this order.
                range = if (centered) SliderRange(zn.a_2(-0.5f, 0.5f)) else SliderRange(zn.a_2(0f, 1f))
                dirty = dirty and 0x70000.inv()
            }
            // On this branch the interactionSource argument is not read. source is the stored
            // value, or r1.z_2.m(composer) when composer.M() returns the empty marker, and
            // composer.j0 is not called here.
            composer.Y(1849434622)
            val rememberedSource: Any? = composer.M()
            source = (if (rememberedSource == empty) r1.z_2.m(composer) else rememberedSource) as v1.k
            composer.p(false)
            height = 28f
            thumbRadius = 9f
            labelSpacing = 16f
            trackHeight = 6f
            // The slider colors are derived from v3.r_2.e, AppColors.accent and values read
            // through c() and e() from the local s2.y_2.a, using the factors 0.38, 0.32, 0.54 and
            // 0.12.
            val thumbColor = v3.r_2.e
            val accent = AppColors.accent
            val schemeLocal = s2.y_2.a
            val schemeColor = (composer.j(schemeLocal) as s2.x_2).c()
            val currentContentColor = (composer.j(s2.d0_2.a) as androidx.compose.ui.graphics.Color).value.toLong()
            if ((composer.j(schemeLocal) as s2.x_2).f()) {
                v3.x_2.s(currentContentColor)
            } else {
                v3.x_2.s(currentContentColor)
            }
            val disabledThumbColor = v3.x_2.k(v3.r_2.b(schemeColor, 0.38f), (composer.j(schemeLocal) as s2.x_2).e())
            val dimmedSchemeColor = v3.r_2.b((composer.j(schemeLocal) as s2.x_2).c(), 0.32f)
            val faintSchemeColor = v3.r_2.b(dimmedSchemeColor, 0.12f)
            val mutedAccent = v3.r_2.b(s2.y_2.b(accent, composer), 0.54f)
            val halfAccent = v3.r_2.b(accent, 0.54f)
            val faintMutedAccent = v3.r_2.b(mutedAccent, 0.12f)
            val faintestSchemeColor = v3.r_2.b(faintSchemeColor, 0.12f)
            // l0_2 receives ten colors in a fixed order, with thumbColor in the first and fourth
            // positions and accent in the third.
            sliderColors = l0_2(
                thumbColor,
                disabledThumbColor,
                accent,
                thumbColor,
                dimmedSchemeColor,
                faintSchemeColor,
                mutedAccent,
                halfAccent,
                faintMutedAccent,
                faintestSchemeColor,
            )
            showValueLabel = true
            animationMillis = 350L
        }
        composer.q()
        // scope, dragging (false), dragOffset (0) and trackWidth (0) are each created once and
        // kept across calls, and the same objects go into RangeSliderContent.
        var scopeValue: Any? = composer.M()
        if (scopeValue == empty) {
            scopeValue = a3.l_2.s(kotlin.coroutines.g_2.a, composer)
            composer.j0(scopeValue)
        }
        val scope = scopeValue as oq.z_2
        // RangeSliderContent receives currentOnValueChange, produced by a3.l_2.G, rather than
        // onValueChange itself.
        val currentOnValueChange = a3.l_2.G(onValueChange, composer)
        composer.Y(1849434622)
        var draggingValue: Any? = composer.M()
        if (draggingValue == empty) {
            draggingValue = a3.l_2.A(false)
            composer.j0(draggingValue)
        }
        val dragging = draggingValue as i1_2
        var dragOffsetValue: Any? = fd.a_2.f(1849434622, composer, false)
        if (dragOffsetValue == empty) {
            dragOffsetValue = a3.l_2.A(0f)
            composer.j0(dragOffsetValue)
        }
        val dragOffset = dragOffsetValue as i1_2
        var trackWidthValue: Any? = fd.a_2.f(1849434622, composer, false)
        if (trackWidthValue == empty) {
            trackWidthValue = a3.l_2.A(0f)
            composer.j0(trackWidthValue)
        }
        val trackWidth = trackWidthValue as i1_2
        composer.p(false)
        // bounds.a and bounds.b are the range ends. For example, range -0.5..0.5 and value 0.1
        // give (0.1 + 0.5) / 1 = 0.6.
        val bounds = range.bounds as zn.a_2
        // Position of the value inside the range, 0..1
        val fraction = (value - bounds.a) / (bounds.b - bounds.a)
        composer.Y(-1633490746)
        var onDragStopValue: Any? = composer.M()
        if (onDragStopValue == empty) {
            // onDragStop is a StateAction over the same dragging state that the content lambda
            // receives, and it is created once.
            onDragStopValue = StateAction(dragging, 21)
            composer.j0(onDragStopValue)
        }
        val onDragStop = onDragStopValue as () -> Unit
        composer.p(false)
        // Forwards modifier's slot as (dirty and 0xe), plus the fixed bits 0xc00.
        x1.d_2.a(
            modifier,
            null,
            i3.s_2.d(
                1988260220,
                RangeSliderContent(
                    fraction, bounds, currentOnValueChange, scope, animationMillis, onDragStop, thumbRadius,
                    source, trackHeight, height, dragOffset, trackWidth, dragging, label, sliderColors,
                    showValueLabel, centered, labelSpacing,
                ),
                composer,
            ),
            composer,
            (dirty and 0xe) or 0xc00,
            6,
        )
    }
    // The restart object gets the resolved modifier, label, range, source, colors and sizes, with
    // the original changed and mask0.
    composer.s()?.d = RangeSliderRestart(
        modifier, value, label, showValueLabel, centered, range, source, height, thumbRadius, labelSpacing,
        trackHeight, sliderColors, animationMillis, onValueChange, changed, mask0,
    )
}

/**
 * Draws the shadow_gradient drawable at full width through m_2.h. It uses contentScale, or
 * m4.j_2.d when mask0 bit 2 marks it as defaulted; the modifier has no default bit and is always
 * compared.
 */
fun ShadowGradient(modifier: o3.p_2, contentScale: m4.k, composer: a3.w_2, changed: Int, mask0: Int) {
    composer.a0(-16960067)
    var dirty = (if (composer.f(modifier)) 4 else 2) or changed
    val contentScaleDefault = mask0 and 2
    if (contentScaleDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(contentScale)) 32 else 16)
    }
    val scale: m4.k
    if ((dirty and 0x13) == 18 && composer.B()) {
        composer.S()
        // On the skipped path the argument is kept as scale, so the restart object below has a
        // value.
        scale = contentScale
    } else {
        scale = if (contentScaleDefault != 0) m4.j_2.d else contentScale
        // The flags ((dirty shl 9) and 0xe000) move contentScale's slot (16 or 32) to the fifth
        // slot (8192 or 16384), where scale is passed, and 0x38 is fixed. The modifier's flags are
        // not forwarded, since p1_2.d wraps it.
        m_2.h(
            qj.b0_2.p(R.drawable.shadow_gradient, 0, composer),
            null,
            p1_2.d(modifier, 1f),
            null,
            scale,
            0f,
            null,
            composer,
            0x38 or ((dirty shl 9) and 0xe000),
            104,
        )
    }
    composer.s()?.d = ShadowGradientRestart(modifier, scale, changed, mask0, 4)
}

/**
 * Maps a point relative to [orientation] from a box of [magnification] scaled by [gestureScale]
 * onto [contentSize]. All offsets and sizes are packed: x in the upper 32 bits, y in the lower 32 bits.
 */
fun scaleOffset(scaleOffset: Long, magnification: Long, gestureScale: Float, orientation: Long, contentSize: Long): Long {
    // Example: magnification (200, 100) and gestureScale 2 give a scaled box of 400 × 200.
    val scaledWidth = Float.fromBits((magnification shr 32).toInt()) * gestureScale
    val scaledHeight = Float.fromBits((magnification and 0xffffffffL).toInt()) * gestureScale
    // Continuing the example: scaleOffset (300, 150) minus orientation (100, 50), divided by 400 ×
    // 200, gives fractions 0.5 and 0.5. contentSize (1000, 800) then maps them to (500, 400).
    val fractionX = (Float.fromBits((scaleOffset shr 32).toInt()) - Float.fromBits((orientation shr 32).toInt())) / scaledWidth
    val x = Float.fromBits((contentSize shr 32).toInt()) * fractionX
    val fractionY = (Float.fromBits((scaleOffset and 0xffffffffL).toInt()) -
        Float.fromBits((orientation and 0xffffffffL).toInt())) / scaledHeight
    val y = Float.fromBits((contentSize and 0xffffffffL).toInt()) * fractionY
    // y's raw bits are masked to 32 bits because toLong sign-extends them. A negative y has its
    // sign bit set and would otherwise fill the upper half where x is placed.
    val packedX = x.toRawBits().toLong()
    return (y.toRawBits().toLong() and 0xffffffffL) or (packedX shl 32)
}

/** Reads a built-ins package fragment from [inputStream] and closes the stream. */
fun createBuiltInsPackageFragment(
    fqName: jp.c_2,
    storageManager: zp.k,
    module: ko.a0_2,
    inputStream: InputStream,
): xp.c_2 {
    // The version header is read first and the proto parse continues on the same stream, so the
    // order of these reads must not change.
    val ourVersion = fp.a_2.INSTANCE
    val result = inputStream.use { stream ->
        val version = yh.b_2.D(stream)
        val minor = version.c
        val major = version.b
        // A file with major 0 needs our major to be 0 and the same minor; otherwise the majors
        // must match and the file's minor may not exceed ours. With ours at 1.8, files 1.5 and 1.8
        // pass, while 1.9 and 2.0 fail.
        val compatible = if (major == 0) {
            ourVersion.b == 0 && minor == ourVersion.c
        } else {
            major == ourVersion.b && minor <= ourVersion.c
        }
        // An incompatible version skips parsing and yields a null proto, which leads to the
        // exception below.
        val proto: ep.e0_2? = if (compatible) {
            val registry = kp.g_2()
            fp.b_2.a(registry)
            val parser = ep.e0_2.PARSER
            val input = kp.e_2(stream)
            val message = parser.a(input, registry) as kp.a_2
            // After parsing, input.a(0) is called. A kp.q_2 it throws gets the parsed message
            // attached before being rethrown, and a message that is not initialized raises the
            // same type with the message attached.
            try {
                input.a(0)
            } catch (e: kp.q_2) {
                e.a = message
                throw e
            }
            if (!message.isInitialized()) {
                val error = kp.q_2(androidx.fragment.app.b0_2().message)
                error.a = message
                throw error
            }
            message as ep.e0_2
        } else {
            null
        }
        // Returning the pair out of use closes the stream before the version check can throw, and
        // keeps the read version for the error text.
        proto to version
    }
    val proto = result.first
    val version = result.second as fp.a_2
    if (proto == null) {
        throw UnsupportedOperationException(
            "Kotlin built-in definition format version is not supported: expected " + ourVersion +
                ", actual " + version + ". Please update Kotlin",
        )
    }
    // Builds the fragment from the parsed proto and the version read from the stream.
    return xp.c_2(fqName, storageManager, module, proto, version)
}

/**
 * Tries a(decoder, className) first; when that returns null, the result comes from d1_2.k with the
 * base class from c() and the className, which may be null.
 */
fun dr.b_2.findPolymorphicSerializer(decoder: cr.a_2, className: String?): zq.a_2 =
    a(decoder, className) ?: d1_2.k(c(), className)

fun dr.b_2.findPolymorphicSerializer(encoder: cr.d_2, value: Any): zq.a_2 =
    b(encoder, value) ?: run {
        // The subclass name passed to d1_2.k is subClass.i(), or its toString() when i() returns
        // null.
        val subClass = kotlin.jvm.internal.f0_2.a.b(value.javaClass)
        val baseClass = c()
        d1_2.k(baseClass, subClass.i() ?: subClass.toString())
    }

/**
 * Reads isUserUnlocked from the system UserManager; the !! throws NullPointerException when
 * getSystemService returns null.
 */
fun isUserUnlocked(context: Context): Boolean =
    context.getSystemService(UserManager::class.java)!!.isUserUnlocked

/**
 * Property name derived from an accessor name that starts with [prefix],
 * or null if the name does not have that form.
 */
fun propertyNameFromAccessor(methodName: jp.f_2, prefix: String, addPrefix: String?, mask0: Int): jp.f_2? {
    // removePrefix comes only from mask0 bit 4, and bit 8 discards whatever addPrefix was passed.
    val removePrefix = (mask0 and 4) != 0
    val newPrefix = if ((mask0 and 8) != 0) null else addPrefix
    // When methodName.b is true, no name is derived and the result is null.
    if (!methodName.b) {
        val identifier = methodName.c()
        // Examples with prefix "get": "get" alone and "getter" (next character 'e' is in a..z)
        // give null, and "getX" with newPrefix "set" gives "setX". Without newPrefix and with
        // removePrefix false, the method name itself is returned.
        if (identifier.startsWith(prefix) && identifier.length != prefix.length) {
            val next = identifier[prefix.length]
            if (next !in 'a'..'z') {
                if (newPrefix != null) {
                    return jp.f_2.identifier(newPrefix + identifier.removePrefix(prefix))
                }
                if (!removePrefix) {
                    return methodName
                }
                var name = identifier.removePrefix(prefix)
                // The remainder is changed only when k0.f_2.L accepts its first character;
                // otherwise it is kept as the text after the prefix.
                if (name.isNotEmpty() && k0.f_2.L(0, name)) {
                    if (name.length != 1 && k0.f_2.L(1, name)) {
                        // Lower-case the leading upper-case run except its last character
                        val firstLower = (0 until name.length).firstOrNull { !k0.f_2.L(it, name) }
                        name = if (firstLower != null) {
                            // end is one before firstLower. If firstLower is 3, characters 0 and 1
                            // go through k0.f_2.S and the rest from index 2 is kept.
                            val end = firstLower - 1
                            k0.f_2.S(name.substring(0, end)) + name.substring(end)
                        } else {
                            k0.f_2.S(name)
                        }
                    } else {
                        val first = name[0]
                        // In this branch only a first character in A..Z is lowered, so "Name"
                        // becomes "name" and other characters stay as they are.
                        if (first in 'A'..'Z') {
                            name = Character.toLowerCase(first).toString() + name.substring(1)
                        }
                    }
                }
                // A derived name that is not a valid identifier gives null.
                if (jp.f_2.isValidIdentifier(name)) {
                    return jp.f_2.identifier(name)
                }
            }
        }
    }
    return null
}

/** Adds the leaves of [node] to [out], descending into nested groups. */
fun flatten(node: h0.p_2, out: ArrayList<Any?>) {
    // The walk is depth-first: children of a group are flattened in callbacks order, so leaves
    // reach out in that order. The recursion depth equals the nesting depth.
    if (node is h0.q_2) {
        for (child in node.callbacks) {
            flatten(child, out)
        }
        return
    }
    // An a1_2 node contributes its field a; any other node is added wrapped in u.c0_2.
    if (node is a1_2) {
        out.add(node.a)
        return
    }
    out.add(u.c0_2(node))
}

fun checkState(value: Any?, message: String, condition: Boolean) {
    // Throws androidx.fragment.app.b0_2 with text from qq.x_2.j(message, value) when condition is
    // false, and does nothing otherwise.
    if (!condition) {
        throw androidx.fragment.app.b0_2(qq.x_2.j(message, value))
    }
}

/**
 * [RangeSlider] under the name the lowered tool panels call (app/drawing/ToggleGroupContent.kt). They pass
 * null for the arguments whose default bit in [mask0] is set; RangeSlider computes those itself, so the
 * values put in their place here are never read.
 */
@Suppress("UNCHECKED_CAST")
fun slider(
    modifier: o3.p_2,
    value: Float,
    label: String?,
    showValueLabel: Boolean,
    centered: Boolean,
    range: SliderRange?,
    interactionSource: v1.k?,
    height: Float,
    thumbRadius: Float,
    labelSpacing: Float,
    trackHeight: Float,
    colors: l0_2?,
    animationMillis: Long,
    onValueChange: Function1<*, *>,
    composer: a3.w_2,
    changed: Int,
    mask0: Int,
) = RangeSlider(
    modifier, value, label ?: "", showValueLabel, centered, range ?: SliderRange(zn.a_2(0f, 1f)),
    interactionSource ?: androidx.compose.foundation.interaction.MutableInteractionSource(), height, thumbRadius,
    labelSpacing, trackHeight,
    colors ?: l0_2(androidx.compose.ui.graphics.Color.Unspecified, 0L, 0L, androidx.compose.ui.graphics.Color.Unspecified, 0L, 0L, 0L, 0L, 0L, 0L),
    animationMillis, onValueChange as (Float) -> Unit, composer, changed, mask0,
)

/**
 * The dialog and the gradient overlay above under the class name that home's dialogs
 * (app/home2/HomeDialogLambda.kt, PopupBackgroundLambda.kt) and the editor's export overlay
 * (app/ui/editor/ExportCallback.java) call.
 */
object UiHelpers {
    // Casts the Function0<*> callbacks to () -> Unit and forwards every argument and bit mask to
    // InfoDialog unchanged.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SimpleAlertDialog(
        visible: Boolean,
        iconRes: Int?,
        iconSize: androidx.compose.ui.unit.Dp?,
        title: String,
        titleColor: Long,
        content: CharSequence,
        contentColor: Long,
        backgroundRes: Int?,
        buttonText: String,
        buttonTextColor: Int?,
        buttonBgColor: String?,
        buttonBgColorId: Long,
        showClose: Boolean,
        onDismiss: Function0<*>?,
        onButtonClick: Function0<*>,
        onClose: Function0<*>?,
        composer: a3.w_2,
        changed: Int,
        changed1: Int,
        mask0: Int,
    ) = InfoDialog(
        visible, iconRes, iconSize, title, titleColor, content, contentColor, backgroundRes, buttonText, buttonTextColor,
        buttonBgColor, buttonBgColorId, showClose, onDismiss as (() -> Unit)?, onButtonClick as () -> Unit,
        onClose as (() -> Unit)?, composer, changed, changed1, mask0,
    )

    // The call is qualified with the package because inside this object an unqualified
    // GradientOverlay would resolve to this member and call itself.
    @JvmStatic
    fun GradientOverlay(height: Float, changed: Int, gradientColor: Long, composer: a3.w_2, modifier: o3.p_2) =
        app.beforeafter.GradientOverlay(height, changed, gradientColor, composer, modifier)
}
