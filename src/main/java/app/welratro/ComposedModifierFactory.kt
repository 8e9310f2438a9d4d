/*
 * Builds a clickable modifier during composition: invoke takes a Modifier and a Composer, opens an
 * outer and an inner replaceable group, takes an InteractionSource from the composer's remembered
 * slot, reads the ambient Indication from LocalIndication, and hands both with owner and a kind
 * number to ClickableComposedLambda, which ComposedModifiers.materialize turns into the returned
 * modifier. The caseIndex fixed at construction picks that kind number: 0 through 14 pass through
 * unchanged and every other value passes 16. The only stored state is the two constructor fields,
 * and each call works only on the composer it is given.
 */
package app.welratro

import interaction.InteractionSource
import runtime.Companion
import runtime.Composer
import app.dispatch.composer.*
import app.compose.core.ComposedModifiers
import app.compose.core.Modifier
import app.render.DeferredAction
import app.util2.DataHelpers
import androidx.compose.foundation.LocalIndication
import functions.arity.TripleArgFunction
import indication.Indication

/**
 * Factory for composed modifiers: remembers an interaction source, reads the current
 * indication and wraps both with the owner in a [ClickableComposedLambda] of the given kind.
 */
class ComposedModifierFactory(val owner: DeferredAction, val caseIndex: Int) : TripleArgFunction<Any?, Any?, Any?, Any?> {
    /**
     * Branches differ only in the kind number given to ClickableComposedLambda, so a change to the
     * group, slot or indication steps has to be made in all sixteen branches to keep the kinds
     * behaving alike.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The when is the return value: each branch ends with its materialized modifier. Since
        // caseIndex never changes after construction, one instance always takes the same branch on
        // every call.
        return when (caseIndex) {
            0 -> {
                // The cast throws if p1 is null or not a Modifier, and it runs before any group is
                // opened.
                val modifier = p1 as Modifier
                // Casting the composer before the first startReplaceableGroup means a wrong
                // argument fails with no group left open.
                val composer = p2 as Composer
                // Opens the outer group that the last endGroup of this branch closes; the key is
                // the same constant on every call, so the group is found at the same place each
                // time.
                composer.startReplaceableGroup(-1746378160)
                // The base handed to materialize is the Modifier companion itself.
                val m = Modifier
                // The inner group wraps only the remembered-slot read, so that slot keeps a fixed
                // position inside the outer group on each pass.
                composer.startReplaceableGroup(-1497427774)
                // The === check compares against the exact Companion.empty sentinel object that an
                // unfilled slot yields; in that case the source comes from
                // DataHelpers.newReaderFrom(composer), otherwise the stored object is reused.
                // Either way the cast throws if the object is not an InteractionSource.
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                // Ends come in reverse order of starts: this closes the inner group before the
                // indication read, which therefore lies only in the outer group.
                composer.endGroup(false)
                // Takes the Indication provided by the nearest ancestor for LocalIndication; the
                // cast throws if the provided value is of another type.
                val indication = composer.consume(LocalIndication) as Indication
                // Kind 0 goes into ClickableComposedLambda with the source, the indication and
                // owner, and materialize applies that lambda to the base modifier.
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 0))
                // Closes the outer group from the start of the branch; dropping this would leave
                // the composer with one unclosed group.
                composer.endGroup(false)
                // As the last expression, this modifier is the value of the branch and of invoke.
                resultModifier
            }
            // caseIndex 1 runs the same steps as case 0 and passes kind 1.
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                // The last argument is the only value that tells this branch's result apart from
                // the other branches.
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 1))
                composer.endGroup(false)
                resultModifier
            }
            // caseIndex 2 gives kind 2; the group keys and their order match case 0.
            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 2))
                composer.endGroup(false)
                resultModifier
            }
            // caseIndex 3 passes kind 3, with the same source and indication lookup as above.
            3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 3))
                composer.endGroup(false)
                resultModifier
            }
            // caseIndex 4 maps to kind 4 with the same outer and inner group pairing.
            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 4))
                composer.endGroup(false)
                resultModifier
            }
            // caseIndex 5 passes kind 5 unchanged.
            5 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 5))
                composer.endGroup(false)
                resultModifier
            }
            // caseIndex 6 gives kind 6; owner is the same field in every branch.
            6 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 6))
                composer.endGroup(false)
                resultModifier
            }
            // caseIndex 7 passes kind 7 after the same remembered read.
            7 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 7))
                composer.endGroup(false)
                resultModifier
            }
            // caseIndex 8 yields kind 8.
            8 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 8))
                composer.endGroup(false)
                resultModifier
            }
            // caseIndex 9 passes kind 9; the casts here throw just as in case 0.
            9 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 9))
                composer.endGroup(false)
                resultModifier
            }
            // caseIndex 10 gives kind 10 by the same steps.
            10 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 10))
                composer.endGroup(false)
                resultModifier
            }
            // caseIndex 11 passes kind 11.
            11 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 11))
                composer.endGroup(false)
                resultModifier
            }
            // caseIndex 12 maps to kind 12.
            12 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 12))
                composer.endGroup(false)
                resultModifier
            }
            // caseIndex 13 passes kind 13.
            13 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 13))
                composer.endGroup(false)
                resultModifier
            }
            // caseIndex 14 is the highest index passed through as is, giving kind 14.
            14 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 14))
                composer.endGroup(false)
                resultModifier
            }
            else -> {
                // Reached for caseIndex 15, for any value above 15 and for any negative value. For
                // example, caseIndex 15, 99 and -1 all land here.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceableGroup(-1746378160)
                val m = Modifier
                composer.startReplaceableGroup(-1497427774)
                val interactionSource = (composer.rememberedValue().let { if (it === Companion.empty) DataHelpers.newReaderFrom(composer) else it }) as InteractionSource
                composer.endGroup(false)
                val indication = composer.consume(LocalIndication) as Indication
                // Every index that reaches this branch passes kind 16, so caseIndex 15 and
                // caseIndex -1 build the same kind of lambda.
                val resultModifier = ComposedModifiers.materialize(m, ClickableComposedLambda(interactionSource, indication, owner, 16))
                // Closes the outer group just as in the numbered branches, keeping starts and ends
                // balanced whatever caseIndex holds.
                composer.endGroup(false)
                resultModifier
            }
        }
    }
}
