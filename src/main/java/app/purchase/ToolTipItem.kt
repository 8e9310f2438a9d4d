/*
 * Serves three roles chosen by kind. Kinds 0 and 1 come from the first constructor and return a
 * modifier built by r1.n_2.k from the interaction source, the visible flag and a
 * ToggleClickHandler over a remembered long state. They differ only in the number passed to that
 * handler. Kind 2 draws one tool entry: it looks up the tool's ToolMode in the map held by owner,
 * builds a ShowPreviewAction body, and wraps it in a tooltip only for ToolList.ColorizeEdit.
 */
package app.purchase

import app.dispatch.r1_2
import app.ui.compose.CallbackAdapter
import longstate.LongStates
import app.support.ComposeHelpers
import app.state3.ResultBox
import tap.photo.boost.restoration.R
import toggles.ToggleClickHandler
import app.image.ShowPreviewAction
import app.tool.intent.ToolItem
import tools.ToolList
import tools.ToolMode
import app.ui.editor.FadingImageContent

class ToolTipItem : Function3<Any?, Any?, Any?, Any?> {

    /**
     * owner holds a v1.k for kinds 0 and 1 and a ResultBox for kind 2, and each branch casts it
     * back.
     */
    val kind: Int
    val owner: Any
    val visible: Boolean
    val onSelect: Function1<Any?, Any?>
    val checked: Boolean

    /**
     * kind must be 0 or 1 here, since any other value reaches the branch that casts owner to
     * ResultBox.
     */
    constructor(interactionSource: v1.k, visible: Boolean, onSelect: Function1<Any?, Any?>, checked: Boolean, kind: Int) {
        this.kind = kind
        this.owner = interactionSource
        this.visible = visible
        this.onSelect = onSelect
        this.checked = checked
    }

    constructor(owner: ResultBox, visible: Boolean, checked: Boolean, onSelect: Function1<Any?, Any?>) {
        this.kind = 2
        this.owner = owner
        this.visible = visible
        this.checked = checked
        this.onSelect = onSelect
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val modifier = p1 as o3.p_2
                val composer = p2 as a3.w_2
                val remembered = r1.z_2.c(-1086590277, 1849434622, composer)
                // A new long state starting at 0 is created only when the slot holds the a3.q_2.a
                // marker; otherwise the stored one is reused.
                val snapshotState = (if (remembered === a3.q_2.a) {
                    LongStates.createLongState(0L, composer)
                } else {
                    remembered
                }) as r1_2
                composer.p(false)
                val onDismiss = owner as v1.k
                val onClickLabel = checked
                val onClick = onSelect
                // The handler number is 2 here and 4 in kind 1, which is the only difference
                // between the two branches.
                val snapshotStateLambda = ToggleClickHandler(snapshotState, onClick, onClickLabel, 2)
                val result = r1.n_2.k(modifier, onDismiss, null, visible, null, null, snapshotStateLambda)
                composer.p(false)
                // Kinds 0 and 1 return the built modifier, while kind 2 returns Unit.
                return result
            }
            1 -> {
                val modifier = p1 as o3.p_2
                val composer = p2 as a3.w_2
                val remembered = r1.z_2.c(-1086590277, 1849434622, composer)
                val snapshotState = (if (remembered === a3.q_2.a) {
                    LongStates.createLongState(0L, composer)
                } else {
                    remembered
                }) as r1_2
                composer.p(false)
                val onDismiss = owner as v1.k
                val onClickLabel = checked
                val onClick = onSelect
                val snapshotStateLambda = ToggleClickHandler(snapshotState, onClick, onClickLabel, 4)
                val result = r1.n_2.k(modifier, onDismiss, null, visible, null, null, snapshotStateLambda)
                composer.p(false)
                return result
            }
            else -> {
                val type = p1 as ToolItem
                val composer = p2 as a3.w_2
                val map = owner as ResultBox
                // A tool missing from the map gives null, so it is neither CHECKED nor DISABLED.
                // The cast throws if the box's value is not a Map.
                val toolMode = (map.value as Map<*, *>).get(type) as ToolMode?
                val isEnterprise = toolMode == ToolMode.CHECKED
                val disabled = toolMode == ToolMode.DISABLED
                // True only for tools with options, and only while visible is false.
                val isActive = type.hasOptions && !visible
                val onClickLabel = onSelect
                val composableLambdaHolder: i3.r_2 =
                    i3.s_2.d(-2131594542, ShowPreviewAction(type, isEnterprise, disabled, isActive, onClickLabel), composer)
                // Only ColorizeEdit gets the tooltip with the colorize_try_free_tooltip text.
                // Every other tool draws the body directly with flags 6.
                if (type == ToolList.ColorizeEdit) {
                    composer.Y(997996999)
                    val instance = ComposeHelpers.stringResource(R.string.colorize_try_free_tooltip, composer)
                    val dp = 4f
                    composer.Y(5004770)
                    val onClick = onSelect
                    val changed = composer.f(onClick)
                    var remembered = composer.M()
                    // The dismiss callback is rebuilt only when composer.f(onClick) returns true
                    // or the slot holds the marker.
                    if (changed || remembered === a3.q_2.a) {
                        val new = CallbackAdapter(4, onClick)
                        composer.j0(new)
                        remembered = new
                    }
                    val onDismiss = remembered as Function0<*>
                    composer.p(false)
                    FadingImageContent.WithTooltip(checked, null, instance, dp, onDismiss, composableLambdaHolder, composer, 199680, 2)
                    composer.p(false)
                } else {
                    composer.Y(998429821)
                    composableLambdaHolder.invoke(composer, 6)
                    composer.p(false)
                }
                return Unit
            }
        }
    }
}
