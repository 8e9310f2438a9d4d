/*
 * Packs four composable bodies into one Function3, and kind picks which one runs. Kind 0 draws a
 * full-width column holding an uppercased section title and a single settings row. That row's item
 * carries the AdsConsent action and calls onClick. Kinds 1, 2 and any other value each build a
 * Modifier from a remembered or new MutableInteractionSource, the current LocalIndication and
 * onClick, differing only in the variant number handed to ClickModifierFactory. Every branch casts
 * its three arguments, so callers must pass the types that branch expects or a ClassCastException
 * is thrown.
 */
package app.navigation.screens

import Q.u2_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.settings.SettingsItem
import app.settings.SettingsEntryAction
import app.support.composeIn
import app.ui.click.ClickModifierFactory
import app.ui.common.stringResource
import app.ui.interaction.createInteractionSource
import app.ui.theme.AppTypography

// One class serves several lambdas; kind selects which body runs.
class ConsentScreenLambda(
    val onClick: Function1<*, *>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as AnimatedVisibilityScope
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // The title is uppercased here before it is handed on, so the casing of the resource
            // text itself does not affect what is drawn.
            composeIn(composer) { Column(Modifier.fillMaxWidth()) {
                val title = stringResource(2131952281, composer).uppercase()
                u2_2.b(
                    title, sectionTitleModifier, AppTypography.title, 0L, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 48, 0, 131064,
                )
                // Position 0 with last index 0 matches what PresetItemsLambda passes for a section
                // holding one entry, so this row forms a one-entry section under the title above.
                SettingsEntryRow(
                    0,
                    SettingsItem(2131952282, true, action = SettingsEntryAction.AdsConsent),
                    0,
                    onClick,
                    composer,
                    390,
                )
            } }
            Unit
        }

        1 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // Two replace groups are opened here and closed in reverse order: the inner one after
            // the remembered-value lookup, the outer one after the modifier is built. An
            // unbalanced pair breaks the composition's group structure.
            composer.startReplaceGroup(-1746378160)
            composer.startReplaceGroup(-1497427774)
            val remembered = composer.rememberedValue()
            // The source stored in the current slot is reused across recompositions; a new one is
            // made through createInteractionSource only while the slot still holds Composer.Empty.
            val interactionSource = (if (remembered === Composer.Empty) createInteractionSource(composer) else remembered) as MutableInteractionSource
            composer.endReplaceGroup()
            val indication = composer.consume(LocalIndication)
            val result = Modifier.composed(factory = ClickModifierFactory(interactionSource, indication, onClick, 0))
            composer.endReplaceGroup()
            result
        }

        2 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer.startReplaceGroup(-1746378160)
            composer.startReplaceGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === Composer.Empty) createInteractionSource(composer) else remembered) as MutableInteractionSource
            composer.endReplaceGroup()
            val indication = composer.consume(LocalIndication)
            // Identical to kind 1 except for the variant number passed to ClickModifierFactory.
            val result = Modifier.composed(factory = ClickModifierFactory(interactionSource, indication, onClick, 1))
            composer.endReplaceGroup()
            result
        }

        else -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer.startReplaceGroup(-1746378160)
            composer.startReplaceGroup(-1497427774)
            val remembered = composer.rememberedValue()
            val interactionSource = (if (remembered === Composer.Empty) createInteractionSource(composer) else remembered) as MutableInteractionSource
            composer.endReplaceGroup()
            val indication = composer.consume(LocalIndication)
            // Any kind other than 0, 1 or 2, including negative values, reaches this branch and
            // uses variant 2.
            val result = Modifier.composed(factory = ClickModifierFactory(interactionSource, indication, onClick, 2))
            composer.endReplaceGroup()
            result
        }
    }
}
