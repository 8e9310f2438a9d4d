/*
 * Runs one of several composable bodies, picked by caseIndex, with captured as the single object
 * that body closes over, cast to the type it expects. Each call gets a scope or value in p1, the
 * Composer2 in p2 and an Int of change flags in p3. Most cases use those flags and the composer to
 * skip work when nothing they read has changed, then emit UI. Case 6 and the default case return a
 * Modifier2 instead. Any caseIndex other than 0–7 falls to the default, and a captured object of
 * the wrong type fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.app.RemoteAction
import android.graphics.drawable.Drawable
import animation.AnimatedVisibilityScope
import app.dispatch.ClickAction
import app.dispatch.Composer2
import app.dispatch.ComposerEmpty
import runtime.MutableLongState
import app.dispatch.composer.*
import app.encoding.AbstractEncoder
import app.boost.coroutine.BoxComposables
import remembering.RememberHelpers
import androidx.compose.animation.core.Transition
import androidx.compose.material3.animateTooltip
import app.interaction.InteractionSource
import app.layout.AdLoader
import app.layout.PopupBoxScope
import material.TextComponents.Text
import decor.ModifierHelper
import ui.model.PresetUiModel
import app.ui.colors.ColorSpec
import app.ui.icons.ColorSwatch
import app.ui.icons.IconRenderer
import app.modifier.Modifier2
import app.ui.base.ModifierCompanion
import app.ui2.RoundedButtonText
import glide.node.TextFieldComposable
import ui.model.ColorValues
import ui.semantics.ComposableLambda
import ui.shape.ContentScale

/**
 * Compose lambda bodies selected by caseIndex.
 */
class ComposeContentLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
        0 -> {
            val animatedVisibilityScope = p1 as AnimatedVisibilityScope
            val composer = p2 as Composer2
            p3 as Int
            composer.startGroup(5004770)
            val viewModel = captured as VideoUpscaleTrimmerViewModel

            // The DismissAction is rebuilt only when a different view model instance is captured
            // or nothing has been stored yet, so recompositions with the same view model reuse one
            // lambda instance.
            val invalid = composer.changedInstance(viewModel)
            var remembered = composer.rememberedValue()
            if (invalid || remembered === ComposerEmpty.Empty) {
                remembered = DismissAction(viewModel, 0)
                composer.updateRememberedValue(remembered)
            }
            val onDismiss = remembered as Function0<Unit>
            composer.endGroup(false)
            com.bumptech.glide.d_2.b(onDismiss, composer, 0)
            Unit
        }

        1 -> {
            val value = (p1 as ColorValues).value
            val composer = p2 as Composer2
            var changed = p3 as Int
            // When neither bit of 0b0110 is set, the caller left the value's change state unknown,
            // so the composer is asked here: 0b0100 means it differs from last time, 0b0010 means
            // it is the same.
            if (changed and 0b0110 == 0) {
                changed = changed or if (composer.changed(value)) 0b0100 else 0b0010
            }
            // The body runs unless the masked bits equal 0b10010. For example, p3 = 0 with an
            // unchanged value gives changed = 0b0010, which masks to 0b0010, so the body still
            // runs; with p3 = 0b10000 the mask gives 0b10010 and the composer may skip.
            if (composer.shouldExecute(changed and 0b0001, changed and 0b10011 != 0b10010)) {
                // Shifting left by 3 moves the value's state bits from positions 1–3 to 4–6, and
                // the mask keeps only those bits, so 0b0100 becomes 0b0100000.
                ColorSwatch.draw((captured as ColorSpec).colors, value, composer, changed shl 3 and 0b01110000)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            val composer = p2 as Composer2
            val changed = p3 as Int
            // Only bits 4 and 0 are tested because this body reads nothing from p1. It may skip
            // only when bit 4 is set and bit 0 is clear.
            if (composer.shouldExecute(changed and 0b0001, changed and 0b10001 != 0b10000)) {
                IconRenderer.render(captured as Drawable, composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        3 -> {
            val composer = p2 as Composer2
            val changed = p3 as Int
            if (composer.shouldExecute(changed and 0b0001, changed and 0b10001 != 0b10000)) {
                IconRenderer.renderIcon((captured as RemoteAction).icon, composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        4 -> {
            val animatedVisibilityScope = p1 as AnimatedVisibilityScope
            val composer = p2 as Composer2
            val changed = p3 as Int
            (captured as ComposableLambda).invoke(animatedVisibilityScope, composer, 0b1110 and changed)
            Unit
        }

        5 -> {
            val buttonScope = p1 as AdLoader
            val composer = p2 as Composer2
            val changed = p3 as Int
            // The body skips only when bit 4 is set, bit 0 is clear and the composer is currently
            // skipping. Otherwise the text is emitted again.
            if (changed and 0b10001 == 0b10000 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                Text(
                    (captured as RoundedButtonText).text,
                    null,
                    0L,
                    AbstractEncoder.toPackedInt(14),
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    24576,
                    0,
                    262126,
                )
            }
            Unit
        }

        // Unlike the cases above, this one returns the built Modifier2 rather than Unit.
        6 -> {
            val composedModifier = p1 as Modifier2
            val composer = p2 as Composer2
            p3 as Int
            val remembered = RememberHelpers.startGroupAndGetRemembered(-1086590277, 1849434622, composer)
            // The long state starting at 0 is created only when nothing is remembered yet. Later
            // passes reuse the same instance, which ClickAction also holds.
            val tickState = (
                if (remembered === ComposerEmpty.Empty) RememberHelpers.rememberLongState(0L, composer) else remembered
            ) as MutableLongState
            composer.endGroup(false)
            val result = BoxComposables.clickable(
                composedModifier,
                captured as InteractionSource,
                null,
                true,
                null,
                null,
                ClickAction(tickState, 5),
            )
            composer.endGroup(false)
            result
        }

        7 -> {
            val boxScope = p1 as PopupBoxScope
            val composer = p2 as Composer2
            var changed = p3 as Int
            // This is the same unknown-state check as case 1, applied to boxScope.
            if (changed and 0b0110 == 0) {
                changed = changed or if (composer.changed(boxScope)) 0b0100 else 0b0010
            }
            if (changed and 0b10011 == 0b10010 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The image is sized to match the parent box.
                val modifier = ModifierHelper.decorate(boxScope.matchParentSize(ModifierCompanion.instance))
                val preset = captured as PresetUiModel
                TextFieldComposable.Image(
                    preset.imageUrl,
                    preset.name,
                    modifier,
                    ContentScale.Default,
                    0.0f,
                    TextFieldComposable.DefaultLoading,
                    null,
                    composer,
                    805330944,
                    1512,
                )
            }
            Unit
        }

        else -> {
            val graphicsModifier = p1 as Modifier2
            val composer = p2 as Composer2
            p3 as Int
            // Material 3's tooltip animation (scale 0.8 to 1 and alpha 0 to 1 as the transition shows it): the
            // library's own composed modifier, which the composer materializes in place of this body.
            @Suppress("UNCHECKED_CAST")
            val result = graphicsModifier.animateTooltip(captured as Transition<Boolean>)
            result
        }
    }
}
