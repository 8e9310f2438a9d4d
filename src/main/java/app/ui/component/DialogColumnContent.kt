/*
 * Builds the body of a dialog column: an icon, a title, an optional text field, an optional
 * subtitle and a full-width rounded button. A scroll position and a saveable text state are
 * remembered in the composer's slots. The scroll position feeds both the launched effect and the
 * field's modifier, and the text state is shared by the field and the button's click action.
 * Remembered lambdas are rebuilt only when the values they capture change, so recomposition
 * otherwise reuses the same instances.
 */
package app.ui.component

import app.dispatch.ComposeRuntime
import app.dispatch.Composer
import app.dispatch.ComposerEmpty
import app.dispatch.MutableValueState
import app.effect.StateEffect
import app.billing.analytics.ArrayListSupplier
import app.saveable.SaveableKt
import app.ui.compose.StateSetterAdapter
import app.util4.ComposeUtils
import app.support.ComposeHelpers
import app.encoding.AbstractEncoder
import app.beforeafter.BeforeAfterKt
import app.beforeafter.ToolUiComponents
import app.compose.ui.TextField
import app.compose.ui.TextFieldDefaults
import app.compose.ui.ButtonDefaults
import app.compose.ui.ColorValues
import app.style.SemanticsConfigurator
import app.util.shared.ModifierHelper
import typeface.FontWeightHolder
import ui.shape.RoundedCornerShapeKt
import app.ui.lambda.ComposableLambdaHolder
import app.ui.base.ModifierCompanion
import app.ui.scroll.ScrollPosition
import app.ui.scroll.ScrollableModifiers
import app.ui.layout.ColumnScope
import app.ui.layout.ColumnSpacing
import app.ui.layout.PaddingSpec
import app.ui.layout.SizeModifiers
import app.ui.button.DebounceClickButtonKt
import app.theme.ColorTokens
import app.ui.text.TextStyle

class DialogColumnContent(
    val expanded: Boolean,
    val iconRes: Int,
    val titleRes: Int,
    val subtitleRes: Int?,
    val backgroundColor: Long,
    val onSelect: Function1<*, *>,
    val iconVisible: Boolean,
    val labelRes: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Nothing changed and the composer may skip this group.
        if (p3 and 17 == 16 && p2.isSkipping()) {
            p2.skipToGroupEnd()
        } else {
            p2.startReplaceGroup(1849434622)
            // Remember pattern used throughout: read the slot, and only when it holds the empty
            // sentinel create the value and store it, so the ScrollPosition survives
            // recomposition.
            var rememberedPosition = p2.rememberedValue()
            val empty = ComposerEmpty.empty
            if (rememberedPosition === empty) {
                rememberedPosition = ScrollPosition()
                p2.updateRememberedValue(rememberedPosition)
            }
            val position = rememberedPosition as ScrollPosition
            p2.end(false)
            // No inputs are given, so no key here asks rememberSaveable to start the text state
            // over.
            val inputs = arrayOfNulls<Any>(0)
            p2.startReplaceGroup(1849434622)
            var rememberedInitial = p2.rememberedValue()
            if (rememberedInitial === empty) {
                rememberedInitial = ArrayListSupplier(4)
                p2.updateRememberedValue(rememberedInitial)
            }
            // The supplier is remembered too, so rememberSaveable receives the same instance on
            // each composition.
            val initialValue = rememberedInitial as Function0<*>
            p2.end(false)
            @Suppress("UNCHECKED_CAST")
            val textState = SaveableKt.rememberSaveable(inputs, initialValue, p2, 48) as MutableValueState<String>
            p2.startReplaceGroup(-1633490746)
            val showField = expanded
            val showFieldChanged = p2.changed(showField)
            var rememberedEffect = p2.rememberedValue()
            // The effect captures expanded and the scroll position; it is rebuilt on the first
            // composition or when expanded changes, and the stored one is reused otherwise.
            if (showFieldChanged || rememberedEffect === empty) {
                rememberedEffect = StateEffect(showField, position, null, 5)
                p2.updateRememberedValue(rememberedEffect)
            }
            val effect = rememberedEffect as Function2<*, *, *>
            p2.end(false)
            // The key given is Unit, which never changes between compositions.
            ComposeRuntime.launchedEffect(p2, Unit, effect)
            val painter = ComposeUtils.painterResource(iconRes, 0, p2)
            val modifier = ModifierCompanion.instance
            ToolUiComponents.image(painter, null, SizeModifiers.size(modifier, 74f), null, null, 0.0f, null, p2, 440, 120)
            // Only the top padding is set on these spacers: 24 here, then 12 and 20 further down.
            ColumnSpacing.spacer(p2, ColumnSpacing.padding(modifier, 0.0f, 24f, 0.0f, 0.0f, 13))
            val title = ComposeHelpers.stringResource(titleRes, p2)
            val titleSize = AbstractEncoder.toPackedInt(24)
            val titleWeight = FontWeightHolder.titleWeight
            val textColor = ColorValues.text
            BeforeAfterKt.text(title, null, textColor, titleSize, titleWeight, 0L, null, SemanticsConfigurator(3), 0L, 0, false, 0, 0, null, null, p2, 200064, 0, 130514)
            ColumnSpacing.spacer(p2, ColumnSpacing.padding(modifier, 0.0f, 12f, 0.0f, 0.0f, 13))
            p2.startReplaceGroup(1823388566)
            // The field is emitted only while expanded is true; its modifier carries the
            // remembered scroll position and 40 of symmetric padding.
            if (showField) {
                val value = textState.value
                val fieldModifier = ModifierHelper.decorate(ColumnSpacing.symmetricPadding(ScrollableModifiers.withPosition(modifier, position), 40f, 14))
                val fieldTextSize = AbstractEncoder.toPackedInt(24)
                val textStyle = TextStyle(textColor, fieldTextSize, null, null, 0L, null, 3, 0L, 16744444)
                val fieldBackground = ColorTokens.fieldBackground
                val transparent = ColorValues.transparent
                val fieldColors = TextFieldDefaults.colors(fieldBackground, 0L, transparent, transparent, transparent, p2, 2096923)
                val fieldShape = RoundedCornerShapeKt.dpCorners(10f)
                p2.startReplaceGroup(5004770)
                val stateChanged = p2.changedInstance(textState)
                var rememberedSetter = p2.rememberedValue()
                // The setter is rebuilt only when a different text state instance arrives, so
                // edits from the field go to the current state.
                if (stateChanged || rememberedSetter === empty) {
                    rememberedSetter = StateSetterAdapter(textState, 18)
                    p2.updateRememberedValue(rememberedSetter)
                }
                val onValueChange = rememberedSetter as Function1<*, *>
                p2.end(false)
                TextField.render(value, onValueChange, fieldModifier, false, textStyle, null, null, null, null, true, 0, 0, fieldShape, fieldColors, p2, 0, 24576, 245720)
            }
            p2.end(false)
            p2.startReplaceGroup(1823420099)
            val subtitle = subtitleRes
            // The subtitle group stays empty when subtitleRes is null; otherwise the text is drawn
            // at size 16 in the secondary color.
            if (subtitle != null) {
                val subtitleText = ComposeHelpers.stringResource(subtitle, p2)
                val subtitleSize = AbstractEncoder.toPackedInt(16)
                val subtitleWeight = FontWeightHolder.bodyWeight
                BeforeAfterKt.text(subtitleText, null, ColorTokens.secondaryText, subtitleSize, subtitleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 199680, 0, 131026)
            }
            p2.end(false)
            ColumnSpacing.spacer(p2, ColumnSpacing.padding(modifier, 0.0f, 20f, 0.0f, 0.0f, 13))
            // Corners at 50 percent give fully rounded ends on the 60-high button.
            val buttonShape = RoundedCornerShapeKt.percentCorners(50)
            val buttonModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 60f)
            val noPadding = 0f
            // Zero content padding on every side leaves the whole button area to ButtonContent.
            val contentPadding = PaddingSpec(noPadding, noPadding, noPadding, noPadding)
            val contentColor = ColorValues.onAccent
            val buttonColors = ButtonDefaults.buttonColors(backgroundColor, contentColor, 0L, 0L, p2, 48, 12)
            p2.startReplaceGroup(-1633490746)
            val select = onSelect
            // Using or rather than || makes both changedInstance checks run every time, so the
            // composer records both inputs in the same order on each composition.
            val clickChanged = p2.changedInstance(select) or p2.changedInstance(textState)
            var rememberedClick = p2.rememberedValue()
            if (clickChanged || rememberedClick === empty) {
                // The click action captures onSelect and the text state, and is replaced when
                // either instance changes.
                rememberedClick = ButtonClickAction(select, textState, 0)
                p2.updateRememberedValue(rememberedClick)
            }
            val onClick = rememberedClick as Function0<*>
            p2.end(false)
            // The button content is a remembered lambda built from iconVisible and labelRes, so
            // the button shows a progress indicator instead of its label while iconVisible is
            // true.
            DebounceClickButtonKt.DebounceClickButton(onClick, buttonModifier, 0L, false, null, null, buttonShape, null, buttonColors, contentPadding,
                ComposableLambdaHolder.rememberLambda(-1397183354, ButtonContent(iconVisible, labelRes), p2), p2, 805306416, 6, 188)
        }
    }
}
