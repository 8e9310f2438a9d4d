/*
 * Bundles one lazy-list item body and three modifier builders in a single Function3, picked by
 * kind, all sharing onClick and selected. Kind 0 is the list item: it wraps ConsentScreenLambda
 * kind 0 as composable content and passes it, with a full-width modifier and selected, to C1_2.b.
 * Kinds 1, 2 and any other value return a Modifier from ToggleModifierFactory. They build it from
 * a remembered or new interaction source, the current LocalIndication, onClick and selected, and
 * differ only in the variant number.
 */
package app.navigation.screens

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.ui.interaction.createInteractionSource
import app.ui.toggle.ToggleModifierFactory
import com.google.android.gms.internal.measurement.C1_2

// One class serves several lambdas; kind selects which body runs.
class ItemLambda(
    val kind: Int,
    val onClick: Function1<*, *>,
    val selected: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Convenience form used for the list item; it fixes kind to 0, so an instance built this way
     * always runs the item body.
     */
    constructor(selected: Boolean, onClick: Function1<*, *>) : this(0, onClick, selected)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Skips only when the force bit is clear and bit 16 is set: changed 16 with a skipping
            // composer skips, while changed 17 forces the body.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier.fillMaxWidth()
                // The consent content is wrapped under a fixed key with tracking on, and it
                // receives this instance's onClick, so the consent row reports to the same
                // callback.
                val content = composableLambda(composer, 96665923, true, ConsentScreenLambda(onClick, 0))
                C1_2.b(modifier, selected, content, composer, 390, 0)
            }
            Unit
        }

        1 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            // These two replace groups nest and close in reverse order; both ends must stay paired
            // or the composition's group structure breaks.
            composer.startReplaceGroup(-1746378160)
            composer.startReplaceGroup(-1497427774)
            val remembered = composer.rememberedValue()
            // Reuses the interaction source stored in the current slot, creating one through
            // createInteractionSource only while the slot holds Composer.Empty.
            val interactionSource = (if (remembered === Composer.Empty) createInteractionSource(composer) else remembered) as MutableInteractionSource
            composer.endReplaceGroup()
            val indication = composer.consume(LocalIndication)
            val result = Modifier.composed(factory = ToggleModifierFactory(interactionSource, indication, onClick, selected, 0))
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
            // Same as kind 1 except for the variant number given to ToggleModifierFactory.
            val result = Modifier.composed(factory = ToggleModifierFactory(interactionSource, indication, onClick, selected, 1))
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
            // Every kind other than 0, 1 and 2 reaches this branch and uses variant 2.
            val result = Modifier.composed(factory = ToggleModifierFactory(interactionSource, indication, onClick, selected, 2))
            composer.endReplaceGroup()
            result
        }
    }
}
