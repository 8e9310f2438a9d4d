/*
 * Picks one of several Compose bodies by the integer kind fixed at construction, and runs it
 * behind a single three-argument function object. Most kinds build a clickable Modifier. They
 * remember an InteractionSource in the composer's slot table, read the current Indication, and
 * wrap both with the stored callback in an IndicationClickLambda that carries an index of its own.
 * Kinds 3 and 4 pass resource strings and the callback to w1_2.e. Kinds 10 and 17 render a styled
 * text label whose modifier is built from a nested instance of this class with a click kind. Each
 * branch casts o1, o2 and o3 to fixed types in a fixed order, and every composer group a branch
 * opens is closed before it returns.
 */
package app.actions

import alignment.TextAlignment
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.a_2
import animation.AnimatedScope
import app.compose.core.ComposedModifiers
import app.compose.core.Modifier
import app.compose.core.ModifierCompanion
import app.ui.theme.ThemeColors
import clip.ClipModifiers
import com.google.android.gms.internal.measurement.w1_2
import font.FontWeights
import functions.arity.TripleArgFunction
import graphics.ColorUtils
import graphics.DropShadow
import indication.Indication
import interaction.InteractionSource
import popup.PopupScope
import res.ResourceLookup
import runtime.Composer
import runtime.SlotMarkers
import shapes.Shapes
import sources.InteractionSources
import text.TextComponent
import typography.TextStyling

/**
 * Holds a branch selector and the action that every branch uses. The same callback reaches each
 * IndicationClickLambda, each w1_2.e call and each nested instance built for a label. kind is a
 * val, so one instance always runs the same branch. Any kind outside the listed cases falls to the
 * else branch, which uses click index 22. Branches 10 and 17 create instances themselves as
 * ComposeLambdaSwitch(9, callback) and ComposeLambdaSwitch(16, callback).
 */
class ComposeLambdaSwitch(
    val kind: Int,
    val callback: () -> Unit,
) : TripleArgFunction {

    // Composed-modifier branches remember an interaction source, read the current indication
    // and wrap them into a click modifier selected by the given index.
    override fun invoke(o1: Any, o2: Any, o3: Any): Any = when (kind) {
        // Click branch for kind 0, which maps to IndicationClickLambda index 0. o1 must be a
        // Modifier, o2 a Composer and o3 a Number. Otherwise a cast throws ClassCastException
        // before startGroup runs, so a wrong argument order fails before any composer group is
        // opened.
        0 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            // Opens the outer group. Its matching end(false) is the last composer call in the
            // branch, so the inner remember group and the consume call both sit inside it.
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            // The inner group scopes only the remembered slot, which keeps that slot at a fixed
            // position for this call site. It is closed right after the source is obtained and
            // before the Indication is read.
            composer.startGroup(-1497427774)
            // On a first composition the slot holds the SlotMarkers.EMPTY sentinel. The check
            // below uses === identity, so only that exact sentinel object triggers creation.
            val remembered = composer.rememberedValue()
            // When the slot is empty, InteractionSources.createRemembered builds the source with
            // the composer. Otherwise the stored object is cast back and reused, so the same
            // InteractionSource instance serves later compositions of this call site.
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            // consume reads the value provided under c_2.a at this point of composition. The cast
            // throws if that value is not an Indication.
            val indication = composer.consume(c_2.a) as Indication
            // ComposedModifiers.composed gets the companion as its base and the
            // IndicationClickLambda as its second argument. The lambda pairs the remembered
            // source, the Indication, the callback and index 0, and the index is what tells this
            // branch's lambda apart from the others.
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 0))
            // Closes the outer group opened by startGroup(-1746378160), so the Modifier is
            // returned only after the group stack is balanced again.
            composer.end(false)
            value
        }
        // Kind 1 repeats the kind 0 body exactly, with the same two group keys, except that
        // IndicationClickLambda gets index 1.
        1 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 1))
            composer.end(false)
            value
        }
        // Kind 2 is the same click body with index 2. Up to here the index equals the kind.
        2 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 2))
            composer.end(false)
            value
        }
        // Branch for kind 3. o1 must be a PopupScope and o2 a Composer, and here o3 is kept as the
        // changed bit mask that decides skipping.
        3 -> {
            val popupScope = o1 as PopupScope
            val composer = o2 as Composer
            val changed = (o3 as Number).toInt()
            // Nothing changed and the composer may skip: reuse the previous content
            if ((changed and 0x11) == 16 && composer.isSkipping()) {
                // skipToGroupEnd moves past the current group, so on this path w1_2.e is not
                // called and no string is looked up.
                composer.skipToGroupEnd()
            } else {
                // Three strings are looked up through ResourceLookup.getString with the composer,
                // in argument order, on every composition that is not skipped. They are handed to
                // w1_2.e with the callback, the composer and the trailing ints 48 and 424, which
                // are passed as given.
                w1_2.e(2131230868, null, ResourceLookup.getString(2131951683, composer), 0L, ResourceLookup.getString(2131951681, composer), 0L,
                    ResourceLookup.getString(2131951682, composer), null, null, callback, composer, 48, 424)
            }
            // Returns Unit, because this branch emits content rather than building a Modifier that
            // a caller could chain.
            Unit
        }
        // Kind 4 uses the same skip test and call shape as kind 3. Its first argument to w1_2.e is
        // null instead of a resource id, it looks up a different set of three strings, and its
        // trailing ints are 0 and 427.
        4 -> {
            val popupScope = o1 as PopupScope
            val composer = o2 as Composer
            val changed = (o3 as Number).toInt()
            // Nothing changed and the composer may skip: reuse the previous content
            if ((changed and 0x11) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                w1_2.e(null, null, ResourceLookup.getString(2131951687, composer), 0L, ResourceLookup.getString(2131951685, composer), 0L,
                    ResourceLookup.getString(2131951686, composer), null, null, callback, composer, 0, 427)
            }
            Unit
        }
        // Kind 5 resumes the click pattern, and the index now lags the kind by two, because kinds
        // 3 and 4 use no index. So kind 5 gives index 3 and kind 9 gives index 7.
        5 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 3))
            composer.end(false)
            value
        }
        // Kind 6 gives index 4. Everything else, including both group keys, matches kind 0.
        6 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 4))
            composer.end(false)
            value
        }
        // Kind 7 gives index 5.
        7 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 5))
            composer.end(false)
            value
        }
        // Kind 8 gives index 6.
        8 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 6))
            composer.end(false)
            value
        }
        // Kind 9 gives index 7. Branch 10 builds its label modifier from ComposeLambdaSwitch(9,
        // callback), so the nested lambda in that label carries index 7.
        9 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 7))
            composer.end(false)
            value
        }
        // Label branch for kind 10. o1 must be an AnimatedScope. The branch opens no composer
        // group of its own and returns Unit after rendering text.
        10 -> {
            val animatedScope = o1 as AnimatedScope
            val composer = o2 as Composer
            (o3 as Number).toInt()
            // The label text comes from one resource id that kind 17 shares, looked up through the
            // composer.
            val label = ResourceLookup.getString(2131951733, composer)
            // The modifier is built inside out. The companion is clipped to Shapes.defaultShape(),
            // then composed with a nested ComposeLambdaSwitch(9, callback) as its second argument,
            // then passed to a_2.l with 16f and 8f. The nested instance takes the kind 9 click
            // branch when invoked, so it must receive a Modifier and a Composer as its first two
            // arguments, or its casts throw.
            val labelModifier = a_2.l(ComposedModifiers.composed(ClipModifiers.clip(ModifierCompanion.INSTANCE, Shapes.defaultShape()),
                ComposeLambdaSwitch(9, callback)), 16f, 8f)
            val color = ColorUtils.LABEL_COLOR
            val weight = FontWeights.STRONG
            // The font size is sp(17) here, while kind 17 uses sp(14). Both branches pass sp(18)
            // as the second TextStyling argument.
            val fontSize = ResourceLookup.sp(17)
            // Shadow offset packs x = 0 and y = 2 as raw float bits
            val labelStyle = TextStyling(0L, ResourceLookup.sp(18), null, 0L,
                DropShadow(ColorUtils.withAlpha(0.75f, ColorUtils.SHADOW_BASE),
                    (0.0f.toRawBits().toLong() shl 32) or (2.0f.toRawBits().toLong() and 0xffffffffL),
                    3.0f), 0, 0L, 16769021)
            // The shadow offset in labelStyle packs to 0x0000000040000000. The raw bits of 0.0f
            // are 0 and fill the high half, and the raw bits of 2.0f are 0x40000000 and fill the
            // low half. The 0xffffffffL mask stops sign extension: a negative float's raw bits
            // convert to a Long with all upper bits set, which would overwrite x. render receives
            // the label, modifier, color, size and weight, then labelStyle, the composer and three
            // trailing ints passed as given.
            TextComponent.render(label, labelModifier, color, fontSize, weight, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, labelStyle, composer, 200064,
                1572864, 64976)
            // Unit again, so a caller cannot chain anything from the label kinds.
            Unit
        }
        // Kind 11 gives index 8. The lag is now three, because kind 10 uses no index either.
        11 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 8))
            composer.end(false)
            value
        }
        // Kind 12 gives index 9.
        12 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 9))
            composer.end(false)
            value
        }
        // Kind 13 gives index 10.
        13 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 10))
            composer.end(false)
            value
        }
        // Kind 14 gives index 11.
        14 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 11))
            composer.end(false)
            value
        }
        // Kind 15 gives index 12.
        15 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 12))
            composer.end(false)
            value
        }
        // Kind 16 gives index 13. It is the nested kind that branch 17 composes into its label
        // modifier.
        16 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 13))
            composer.end(false)
            value
        }
        // Kind 17 mirrors kind 10, except for the nested kind 16, the color
        // ThemeColors.ACCENT_TEXT, the font size sp(14) and the first trailing int 199680 instead
        // of 200064. Its shadow offset packs to the same 0x0000000040000000.
        17 -> {
            val animatedScope = o1 as AnimatedScope
            val composer = o2 as Composer
            (o3 as Number).toInt()
            val label = ResourceLookup.getString(2131951733, composer)
            val labelModifier = a_2.l(ComposedModifiers.composed(ClipModifiers.clip(ModifierCompanion.INSTANCE, Shapes.defaultShape()),
                ComposeLambdaSwitch(16, callback)), 16f, 8f)
            val color = ThemeColors.ACCENT_TEXT
            val weight = FontWeights.STRONG
            val fontSize = ResourceLookup.sp(14)
            // Shadow offset packs x = 0 and y = 2 as raw float bits
            val labelStyle = TextStyling(0L, ResourceLookup.sp(18), null, 0L,
                DropShadow(ColorUtils.withAlpha(0.75f, ColorUtils.SHADOW_BASE),
                    (0.0f.toRawBits().toLong() shl 32) or (2.0f.toRawBits().toLong() and 0xffffffffL),
                    3.0f), 0, 0L, 16769021)
            TextComponent.render(label, labelModifier, color, fontSize, weight, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, labelStyle, composer, 199680, 1572864,
                64976)
            Unit
        }
        // Kind 18 gives index 14. The lag grows to four because kind 17 uses no index, and it
        // stays at four through kind 25.
        18 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 14))
            composer.end(false)
            value
        }
        // Kind 19 gives index 15.
        19 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 15))
            composer.end(false)
            value
        }
        // Kind 20 gives index 16.
        20 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 16))
            composer.end(false)
            value
        }
        // Kind 21 gives index 17.
        21 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 17))
            composer.end(false)
            value
        }
        // Kind 22 gives index 18.
        22 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 18))
            composer.end(false)
            value
        }
        // Kind 23 gives index 19.
        23 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 19))
            composer.end(false)
            value
        }
        // Kind 24 gives index 20.
        24 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 20))
            composer.end(false)
            value
        }
        // Kind 25 gives index 21, the last explicit kind.
        25 -> {
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            // As in every click branch, an empty slot yields a new source and a filled slot reuses
            // the stored one. The inner group closes before the Indication is read.
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 21))
            composer.end(false)
            value
        }
        else -> {
            // Any kind not listed lands here, including negative values and values above 25. Every
            // such kind shares index 22, and none is rejected.
            val composeModifier = o1 as Modifier
            val composer = o2 as Composer
            (o3 as Number).toInt()
            composer.startGroup(-1746378160)
            val companion = ModifierCompanion.INSTANCE
            composer.startGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === SlotMarkers.EMPTY) InteractionSources.createRemembered(composer) else remembered) as InteractionSource
            composer.end(false)
            val indication = composer.consume(c_2.a) as Indication
            // Builds the same composed modifier as the other click branches, differing only in
            // index 22.
            val value = ComposedModifiers.composed(companion, IndicationClickLambda(interactionSource, indication, callback, 22))
            composer.end(false)
            // Returned as Any, like every branch result. Click kinds yield the composed Modifier
            // while kinds 3, 4, 10 and 17 yield Unit, so a caller must know which kind it built
            // before it uses the result.
            value
        }
    }
}
