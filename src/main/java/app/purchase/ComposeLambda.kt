/*
 * Turns a kind number and a callback into one of several composable lambdas, each taking a
 * receiver, a composer and an int. Most kinds build a click modifier. They open two composer
 * groups, take the interaction source from the composer's remembered slot or create one, and read
 * the current indication. They wrap these with the callback in a TapModifier or ClickableModifier
 * and close both groups before returning the chained modifier. Kind 4 draws a cancel label whose
 * click handling comes from a kind-3 instance with the same callback. Kind 28 shows an error
 * dialog. The callback is only passed along and never called here.
 */
package app.purchase

import animation.AnimatedVisibilityScope
import app.beforeafter.InfoDialog
import app.beforeafter.StyledText
import app.boost.coroutine.ComposeUiSetup
import app.boost.coroutine.CompositionLocals
import app.boost.coroutine.Indication
import app.dispatch.Composer2
import app.dispatch.ComposerEmpty
import app.encoding.AbstractEncoder
import app.style.SemanticsConfigurator
import app.support.ComposeHelpers
import draw.SizeModifierFactory
import gesture.TapModifier
import graphics.ColorValues
import graphics.Shadow
import interaction.InteractionSource
import layout.ColumnSpacing
import layout.PopupBoxScope
import platform.PointerInputs
import tap.photo.boost.restoration.R
import text.TextStyle
import theme.ColorTokens
import typeface.FontWeightHolder
import ui.Modifier2
import ui.ModifierCompanion
import ui.chain
import ui.shape.percentCorners

/**
 * One class serves many call sites: kind picks the branch and callback is the action that branch
 * wires in, so adding a behaviour means adding a when branch and choosing a kind that no existing
 * branch uses.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val callback: Function0<Unit>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Returns a Modifier2 chain for the click kinds and Unit for kinds 4 and 28, which emit UI
     * through the composer instead. Each branch casts its arguments first, so a wrong argument
     * type throws ClassCastException before any group is opened and leaves the composer unchanged.
     */
    override fun invoke(receiver: Any?, arg2: Any?, arg3: Any?): Any? {
        // The trailing int given to the click modifier depends on kind. Kinds 0 and 1 give
        // TapModifier 28 and 29, and kinds 2 and 3 give ClickableModifier 0 and 1. Kinds 5 through
        // 27 give kind minus 3, so kind 10 gives 7, and any other kind gives 25.
        when (kind) {
            0 -> {
                // Receiver must be a Modifier2 and arg2 a Composer2; arg3 must be a Number even
                // though its value is not read in this branch.
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                // The outer group wraps the whole modifier build and the inner group wraps only
                // the remember lookup. The two endGroup calls below close them innermost first,
                // and that order keeps the composer's group stack balanced.
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                // Reuse the remembered interaction source, creating it on the first composition.
                val remembered = composer.rememberedValue()
                // An EMPTY slot means the first composition at this position, so a new source is
                // made from the composer; otherwise the stored object is cast back and reused,
                // keeping press state across recompositions.
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                // Closes the inner group right after the slot is read or filled, so only the
                // interaction-source lookup sits inside it.
                composer.endGroup(false)
                // Indication is read from the composition local at this point in the tree, so it
                // can vary by call site while the interaction source stays tied to this group's
                // slot.
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                // Trailing 28 is the only difference from kind 1, which otherwise runs the same
                // steps and passes 29.
                val clickable = TapModifier(interactionSource, indication, callback, 28)
                // The returned chain starts from ModifierCompanion.INSTANCE, with
                // PointerInputs.DEFAULT placed ahead of the click modifier.
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                // Closes the outer group; an early return above this line would leave the composer
                // with an open group.
                composer.endGroup(false)
                return result
            }
            // Same steps as kind 0, but the TapModifier gets 29 instead of 28.
            1 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                // TapModifier with 29 is the last of the TapModifier kinds; kind 2 onward switches
                // to ClickableModifier.
                val clickable = TapModifier(interactionSource, indication, callback, 29)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // First ClickableModifier kind; it passes 0, and the variant number climbs by one per
            // kind from here, skipping kind 4.
            2 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                // Same interaction source, indication and callback as the tap kinds; only the
                // modifier type and its trailing 0 change.
                val clickable = ClickableModifier(interactionSource, indication, callback, 0)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 3 passes ClickableModifier variant 1 and is the kind that kind 4 builds
            // internally for its cancel label.
            3 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                // When kind 4 uses this branch, the callback here is the same one kind 4 holds,
                // because kind 4 constructs ComposeLambda(3, callback).
                val clickable = ClickableModifier(interactionSource, indication, callback, 1)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Breaks the modifier pattern: it returns Unit after emitting a label, and it opens no
            // groups of its own around the work.
            4 -> {
                // Receiver must be an AnimatedVisibilityScope here, unlike the modifier kinds,
                // though the scope's members are not used.
                val scope = receiver as AnimatedVisibilityScope
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                // Cancel label text is resolved through the composer on each call, so it follows
                // the current resource configuration.
                val text = ComposeHelpers.stringResource(
                    R.string.cancel,
                    composer,
                )
                // The modifier is built from the inside out. It clips to percentCorners(50), adds
                // the pointer inputs and the kind-3 ComposeLambda with the same callback, and then
                // applies padding of 16 and 8 around it all.
                val modifier = ColumnSpacing.padding(
                    chain(
                        SizeModifierFactory.clip(
                            ModifierCompanion.INSTANCE,
                            percentCorners(50),
                        ),
                        PointerInputs.DEFAULT,
                        ComposeLambda(3, callback),
                    ),
                    16,
                    8,
                )
                // Label colour comes from ColorTokens.labelColor, and font weight stays at
                // FontWeightHolder.Default; both are passed directly to StyledText rather than
                // through the TextStyle.
                val color = ColorTokens.labelColor
                val fontWeight = FontWeightHolder.Default
                // Font size 14 goes through AbstractEncoder.toPackedInt, the same encoding used
                // for the 18 passed into TextStyle below.
                val fontSize = AbstractEncoder.toPackedInt(14)
                // Shadow offset packed as two floats: x = 0 in the high half, y = 2 in the low half.
                val shadowOffset = (0.0f.toRawBits().toLong() shl 32) or
                    (2.0f.toRawBits().toLong() and 0xffffffffL)
                // The style's notable part is the Shadow: the base colour at 0.75 alpha, 3.0f, and
                // the packed offset built above; the remaining TextStyle arguments are forwarded
                // as given.
                val style = TextStyle(
                    0L,
                    AbstractEncoder.toPackedInt(18),
                    null,
                    null,
                    0L,
                    Shadow(
                        ColorValues.withAlpha(ColorValues.base, 0.75f),
                        3.0f,
                        shadowOffset,
                    ),
                    0,
                    0L,
                    16769021,
                )
                // Emits the label with the modifier, colour, packed size, weight and style built
                // above; SemanticsConfigurator(3) and the trailing ints are forwarded to
                // StyledText unchanged.
                StyledText(
                    text,
                    modifier,
                    color,
                    fontSize,
                    fontWeight,
                    0L,
                    null,
                    SemanticsConfigurator(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    composer,
                    199680,
                    1572864,
                    64976,
                )
                // Returns Unit because the label was emitted through the composer rather than
                // returned as a value.
                return Unit
            }
            // Resumes the ClickableModifier sequence after the kind-4 gap, so from here each kind
            // passes kind minus 3: 5 - 3 = 2.
            5 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                // Variant 2 follows variant 1 from kind 3, since kind 4 used no ClickableModifier.
                val clickable = ClickableModifier(interactionSource, indication, callback, 2)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 6 passes 6 - 3 = 3.
            6 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                // Changing this number alone changes which ClickableModifier variant kind 6
                // produces; the group and remember steps around it stay shared.
                val clickable = ClickableModifier(interactionSource, indication, callback, 3)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 7 passes 7 - 3 = 4.
            7 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 4)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 8 passes 8 - 3 = 5.
            8 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 5)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 9 passes 9 - 3 = 6.
            9 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 6)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 10 passes 10 - 3 = 7.
            10 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 7)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 11 passes 11 - 3 = 8.
            11 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 8)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 12 passes 12 - 3 = 9.
            12 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 9)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 13 passes 13 - 3 = 10.
            13 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 10)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 14 passes 14 - 3 = 11.
            14 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 11)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 15 passes 15 - 3 = 12.
            15 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 12)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 16 passes 16 - 3 = 13.
            16 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 13)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 17 passes 17 - 3 = 14.
            17 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 14)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 18 passes 18 - 3 = 15.
            18 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 15)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 19 passes 19 - 3 = 16.
            19 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 16)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 20 passes 20 - 3 = 17.
            20 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 17)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 21 passes 21 - 3 = 18.
            21 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 18)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 22 passes 22 - 3 = 19.
            22 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 19)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 23 passes 23 - 3 = 20.
            23 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 20)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 24 passes 24 - 3 = 21.
            24 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 21)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 25 passes 25 - 3 = 22.
            25 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 22)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 26 passes 26 - 3 = 23.
            26 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 23)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Kind 27 passes 27 - 3 = 24, the last explicit ClickableModifier case before the
            // dialog kind.
            27 -> {
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                val clickable = ClickableModifier(interactionSource, indication, callback, 24)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
            // Unlike the other branches, this one reads the int argument as flags and may skip its
            // work entirely.
            28 -> {
                // Receiver must be a PopupBoxScope; the dialog is emitted through the composer
                // rather than through the scope.
                val scope = receiver as PopupBoxScope
                val composer = arg2 as Composer2
                // Only bits 1 and 16 of these flags are examined, through the mask 17.
                val flags = (arg3 as Number).toInt()
                // Work is skipped only when bit 16 is set, bit 1 is clear and the composer is
                // skipping. Flags 16 give 16 and 17 = 16, so a skipping composer jumps to the
                // group end. Flags 0 or 17 give 0 or 17, so the dialog is always built.
                if ((flags and 17) != 16 || !composer.skipping()) {
                    // Title, message and positive-button text are resolved on each composition,
                    // and the message resource is formatted with the single argument 3. Callback
                    // is forwarded to InfoDialog, and the other slots keep the defaults shown.
                    InfoDialog(
                        false,
                        null,
                        null,
                        ComposeHelpers.stringResource(
                            R.string.ai_video_running_error_dialog_title,
                            composer,
                        ),
                        0L,
                        ComposeHelpers.formatStringResource(
                            R.string.ai_video_running_error_dialog_message,
                            arrayOf<Any>(3),
                            composer,
                        ),
                        0L,
                        null,
                        ComposeHelpers.stringResource(
                            R.string.ai_video_running_error_dialog_positive_button,
                            composer,
                        ),
                        null,
                        null,
                        0L,
                        false,
                        null,
                        callback,
                        null,
                        composer,
                        0,
                        0,
                        48855,
                    )
                } else {
                    // Reached only when the flags check passed and the composer reports skipping,
                    // so the previously emitted content is left as it was.
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The composing path also ends with Unit, so callers see the same result whether
                // the dialog was built or skipped.
                return Unit
            }
            else -> {
                // Catches every kind not listed, including negatives and values above 28. It
                // passes 25, continuing the kind-minus-3 sequence as if it were kind 28.
                val modifier = receiver as Modifier2
                val composer = arg2 as Composer2
                (arg3 as Number).toInt()
                composer.startGroup(-1746378160)
                composer.startGroup(1849434622)
                val remembered = composer.rememberedValue()
                val interactionSource = (
                    if (remembered === ComposerEmpty.EMPTY) ComposeUiSetup.create(composer) else remembered
                    ) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(CompositionLocals.LocalIndication) as Indication
                // Any unexpected kind still returns a working click modifier here rather than
                // throwing, so a kind outside the listed values fails quietly.
                val clickable = ClickableModifier(interactionSource, indication, callback, 25)
                val result = chain(ModifierCompanion.INSTANCE, PointerInputs.DEFAULT, clickable)
                composer.endGroup(false)
                return result
            }
        }
    }
}
