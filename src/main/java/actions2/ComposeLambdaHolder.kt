/*
 * Builds composable bodies and click modifiers from four untyped slots, with kind choosing which
 * body invoke runs and how each slot is cast. Kind 0 remembers dismiss and save callbacks and
 * shows an editor screen. Kinds 1 to 5 go through invokeComposed, which wraps a modifier in a
 * clickable whose action shares a remembered long state. Kind 6 lays out an image, title, message
 * and button in a column, and any other kind emits a box holding a fading overlay and a slider.
 * Callers must put each value in the slot the chosen kind reads; the two secondary constructors do
 * this for kinds 6 and 7.
 */
package actions2

import android.net.Uri
import animation.AnimatedVisibilityScope
import app.dispatch.Composer
import app.dispatch.ComposerConstants
import app.dispatch.MutableLongState
import app.dispatch.MutableState
import app.dispatch.Updater
import app.dispatch.ValueHolder
import app.layout.BoxLayoutKt
import app.layout.BoxScopeInstance
import app.layout.ColumnScope
import app.layout.ColumnSpacing
import app.layout.InnerPaddingValues
import app.layout.SizeModifiers
import app.ui.helpers.AlignmentCompanion
import app.ui.helpers.ComposedModifiers
import app.ui.helpers.Modifier
import app.ui.helpers.ModifierCompanion
import app.ui.node.ComposeUiNodeSetters
import app.boost.coroutine.BoxComposables
import app.presets.ui.ToolSheets
import app.ui.composed.ActionInvoker
import components.Sliders
import components.Texts
import dismiss.StateAction
import editor.OverlayState
import editor.SliderStyle
import entries.EntryItem
import foundation.Foundation
import app.boost.coroutine.Indication
import foundation.RememberGroups
import graphics.ColorValues
import graphics.Shapes
import handlers.ClickHandler
import iap.ProductUiInfoModel
import interaction.InteractionSource
import items.ListItem
import lambdas.ComposableLambdas
import overlay.OverlayContent
import palette.ColorTokens
import app.util4.ComposeUtils
import app.util.AppUtils
import state.LongStates
import tap.photo.boost.restoration.R
import targets.ClickTarget
import app.style.SemanticsConfigurator
import app.callbacks2.ThrottledAction
import typeface.TextStyles
import app.encoding.AbstractEncoder

/**
 * Nothing checks slot types at construction, so a wrong type shows up only as a cast failure when
 * invoke reaches that branch.
 */
class ComposeLambdaHolder(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    // Selects which composable body invoke runs
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Reorders its arguments so that onClick lands in second and message in third, which is where
     * the kind 6 branch reads them; e.g. ("Hi", "Body", "OK", f) stores first="Hi", second=f,
     * third="Body", fourth="OK".
     */
    constructor(title: String?, message: String?, buttonText: String?, onClick: Function0<*>?) :
        this(title, onClick, message, buttonText, 6)

    /**
     * Puts sliderStyle in first and shifts the other three along, matching the slots read by the
     * default branch that kind 7 reaches.
     */
    constructor(overlayState: Function0<*>?, sliderValue: Function0<*>?, sliderStyle: SliderStyle?, onValueChange: Function1<*, *>?) :
        this(sliderStyle, overlayState, sliderValue, onValueChange, 7)

    /**
     * In every branch p2 is cast to Composer; p1 is the scope, padding or modifier for the
     * selected body, and only kind 6 and the default branch read p3 as changed flags.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast only checks the scope type; the scope is not used afterwards.
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                // Kind 0 reads first as the dismiss state, second as the dismiss callback, third
                // as the save callback and fourth as a holder whose value is the product model
                // shown by the editor.
                val onSave = this.third as Function0<*>?
                val value = (this.fourth as ValueHolder).value as ProductUiInfoModel?
                composer.startReplaceGroup(-1633490746)
                val state = this.first as MutableState?
                val changed = composer.changed(state)
                val onDismiss = this.second as Function0<*>?
                val changed2 = changed or composer.changed(onDismiss)
                var rememberedValue = composer.rememberedValue()
                val empty = ComposerConstants.Empty
                // The remembered callbacks are recreated only when their inputs changed
                if (changed2 || rememberedValue === empty) {
                    rememberedValue = StateAction(onDismiss, state, 1)
                    composer.updateRememberedValue(rememberedValue)
                }
                val dismissAction = rememberedValue as Function0<*>?
                composer.end(false)
                // The save action is remembered in its own group, so a new onSave rebuilds only
                // this wrapper and leaves the dismiss action untouched.
                composer.startReplaceGroup(5004770)
                val changed3 = composer.changed(onSave)
                var rememberedValue2 = composer.rememberedValue()
                if (changed3 || rememberedValue2 === empty) {
                    rememberedValue2 = ActionInvoker(13, onSave)
                    composer.updateRememberedValue(rememberedValue2)
                }
                val saveAction = rememberedValue2 as Function0<*>?
                composer.end(false)
                // Both callbacks passed here are the remembered instances, so EditorScreen gets
                // the same objects across recompositions while their inputs stay unchanged.
                AppUtils.EditorScreen(value, dismissAction, saveAction, composer, 0)
                Unit
            }
            1, 2, 3, 4, 5 -> {
                // These kinds build and return a modifier instead of emitting UI and returning
                // Unit.
                invokeComposed(p1, p2)
            }
            6 -> {
                // Kind 6 reads first as the title, third as the message, fourth as the button
                // label and second as the button's callback.
                p1 as ColumnScope
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // Skips only when the masked flags equal 16 and the composer allows skipping; e.g.
                // flags 16 give 16 and skip, while flags 17 give 17 and redraw the column.
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val painter = ComposeUtils.painterResource(R.drawable.boost, 0, composer)
                    val modifier = ModifierCompanion.INSTANCE
                    // The boost drawable is drawn with no content description at a fixed size of
                    // 115.
                    Foundation.Image(painter, null, SizeModifiers.size(modifier, 115f), null, null, 0.0f, null, composer, 440, 120)
                    ColumnSpacing.spacer(composer, ColumnSpacing.padding(modifier, 0.0f, 24f, 0.0f, 0.0f, 13))
                    // The title uses packed size 28 with the Title weight and colour, while the
                    // message below uses packed size 16, the neutral colour and no weight.
                    val titleSize = AbstractEncoder.toPackedInt(28)
                    val weight = TextStyles.Title
                    val titleColor = ColorTokens.Title
                    Texts.StyledText(this.first as String?, null, titleColor, titleSize, weight, 0L, null, SemanticsConfigurator(3), 0L, 0, false, 0, 0, null, null,
                        composer, 199680, 0, 130514)
                    ColumnSpacing.spacer(composer, ColumnSpacing.padding(modifier, 0.0f, 16f, 0.0f, 0.0f, 13))
                    val messageSize = AbstractEncoder.toPackedInt(16)
                    val messageColor = ColorValues.Neutral
                    Texts.StyledText(this.third as String?, null, messageColor, messageSize, null, 0L, null, SemanticsConfigurator(3), 0L, 0, false, 0, 0, null,
                        null, composer, 3456, 0, 130546)
                    ColumnSpacing.spacer(composer, ColumnSpacing.padding(modifier, 0.0f, 32f, 0.0f, 0.0f, 13))
                    // The button reuses the title's weight and receives the callback stored in
                    // second.
                    ToolSheets.ActionButton(this.fourth as String?, null, null, false, null, 0L, null, weight, null, false, false, false, null,
                        0L, 0L, null, false, 0L, this.second as Function0<*>?, composer, 12582912, 0, 524158)
                }
                Unit
            }
            else -> {
                // Any kind other than 0 to 6 lands here; it expects inner padding values as p1 and
                // fills the padded area with a neutral rectangle background.
                val paddingValues = p1 as InnerPaddingValues
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // When the bits masked by 6 are clear, marks the padding as changed (4) or
                // unchanged (2); e.g. flags 16 with unchanged padding give 18, which masked with
                // 0x13 stays 18 and can skip, while changed padding gives 20, masks to 16 and
                // recomposes.
                val dirty = if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(paddingValues)) 4 else 2) else changedFlags
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Foundation.background(ColumnSpacing.paddingFrom(SizeModifiers.FillMaxSize, paddingValues), ColorValues.Neutral, Shapes.Rectangle)
                    // These two slots are cast to non-null types, so a null overlay or slider
                    // source throws here; the slider style and value callback may be null.
                    val overlayState = this.second as Function0<*>
                    val sliderValue = this.third as Function0<*>
                    val sliderStyle = this.first as SliderStyle?
                    val onValueChange = this.fourth as Function1<*, *>?
                    val measurePolicy = BoxLayoutKt.boxMeasurePolicy(AlignmentCompanion.ContentAlignment, false)
                    // The key hash, composition locals and materialized modifier are captured
                    // before the node starts, so the setters below can apply them to a new or
                    // reused node.
                    val compositeKeyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = ComposeUiNodeSetters.Constructor
                    // Emits a box layout node holding the overlay and the slider
                    composer.startReusableNode()
                    // A fresh node is created only while inserting; otherwise the existing node is
                    // reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, measurePolicy, ComposeUiNodeSetters.SetMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNodeSetters.SetLocalMap)
                    Updater.setCompositeKeyHash(composer, compositeKeyHash, ComposeUiNodeSetters.SetCompositeKeyHash)
                    Updater.update(composer, ComposeUiNodeSetters.NodeUpdate)
                    Updater.set(composer, materialized, ComposeUiNodeSetters.SetModifier)
                    // Both suppliers are invoked on every pass through this branch, so the overlay
                    // and slider show current values; the overlay is visible only when non-null.
                    val overlay = overlayState.invoke() as OverlayState?
                    BoxComposables.FadeVisibility(null, overlay != null, ComposableLambdas.wrap(-2058745413, OverlayContent(overlay, 3), composer), composer, 384, 1)
                    val sliderModifier = ColumnSpacing.paddingSymmetric(ModifierCompanion.INSTANCE, 16f, 0.0f, 2)
                    val alignment = AlignmentCompanion.SliderAlignment
                    // The slider value may be any Number and is converted to Float; the slider is
                    // aligned inside the box and padded with 16.
                    Sliders.ValueSlider(BoxScopeInstance.INSTANCE.align(sliderModifier, alignment), (sliderValue.invoke() as Number).toFloat(), null, false, true, sliderStyle, null,
                        0.0f, 0.0f, 0.0f, 0.0f, null, 0L, onValueChange, composer, 24576, 24524)
                    // Pairs with startReusableNode above and closes the box node after its two
                    // children.
                    composer.end(true)
                }
                Unit
            }
        }
    }

    /**
     * Shared body for kinds 1 to 5: first is the interaction source, second the indication, third
     * the handler or selection callback, and fourth the payload handed to it.
     */
    private fun invokeComposed(p1: Any?, p2: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        val rememberedValue = RememberGroups.startRemember(-1086590277, 1849434622, composer)
        // The long state starting at 0 is created only when nothing is remembered yet and reused
        // afterwards, so each action built here keeps the same state across recompositions.
        val lastClickTime = (if (rememberedValue === ComposerConstants.Empty) LongStates.rememberLongState(0L, composer) else rememberedValue) as MutableLongState?
        composer.end(false)
        val interactionSource = this.first as InteractionSource?
        val indication = this.second as Indication?
        val onClick = when (kind) {
            1 -> {
                val onSelect = this.third as Function1<*, *>?
                val entry = this.fourth as EntryItem?
                ThrottledAction(2, lastClickTime, entry, onSelect)
            }
            2 -> {
                val handler = this.third as ClickHandler?
                val target = this.fourth as ClickTarget?
                ThrottledAction(lastClickTime, handler, target, 3)
            }
            3 -> {
                val onSelect = this.third as Function1<*, *>?
                val item = this.fourth as ListItem?
                ThrottledAction(4, lastClickTime, item, onSelect)
            }
            4 -> {
                val onSelect = this.third as Function1<*, *>?
                val id = this.fourth as Long?
                ThrottledAction(6, lastClickTime, id, onSelect)
            }
            else -> {
                val onSelect = this.third as Function1<*, *>?
                val uri = this.fourth as Uri?
                ThrottledAction(7, lastClickTime, uri, onSelect)
            }
        }
        // The clickable is always enabled and uses the interaction source and indication taken
        // from the slots.
        val clickableModifier = Foundation.clickable(modifier, interactionSource, indication, true, null, null, onClick)
        composer.end(false)
        return clickableModifier
    }
}
