/*
 * Provides composable content as a two-argument lambda taking a composer and changed flags, with
 * the body chosen by kind. Kind 0 passes both photo slots to d_2.a, along with whether both are
 * present. Kind 1 emits a dimmed, clickable Box and places w1_2.m content inside it. Any other
 * kind, including the 2 set by the second constructor, remembers a selection callback and shows a
 * confirm dialog. Each branch skips its body when the composer may skip and the changed bits
 * report no change.
 */
package app.compose.lambda

import app.dispatch.composer.*
import app.ui.misc.PhotoSlot
import clicks.ClickAction
import com.google.android.gms.internal.measurement.w1_2
import composeutil.ComposeHelpers
import dialog.ConfirmDialogs
import graphics.Colors
import graphics.Shapes
import interaction.InteractionSource
import layouts.BoxPolicies
import node.NodeOps
import runtime.Composer
import runtime.ComposerConstants
import runtime.MutableValue
import runtime.Updaters
import selection.SelectionCallback
import ui.Alignments
import ui.ComposedModifiers

class AvatarComposeContent : (Any?, Any?) -> Any? {

    /**
     * Selects the branch of invoke: 0 and 1 have their own branches, and every other value runs
     * the dialog branch.
     */
    private val kind: Int
    /**
     * The actions have loose types because each branch casts them differently. For example,
     * dismissAction is called as a one-argument function by kind 0 and the dialog branch, but
     * passed as a no-argument one by kind 1.
     */
    private val primaryAction: Any?
    private val secondaryAction: Any?
    private val dismissAction: Function<*>

    constructor(primaryAction: Any?, secondaryAction: Any?, dismissAction: Function<*>, kind: Int) {
        this.kind = kind
        this.primaryAction = primaryAction
        this.secondaryAction = secondaryAction
        this.dismissAction = dismissAction
    }

    /**
     * Always builds the dialog branch, so secondaryAction must hold the selection state and
     * dismissAction the select handler.
     */
    constructor(primaryAction: Function0<*>, dismissAction: Function1<*, *>, secondaryAction: MutableValue<*>) {
        this.kind = 2
        this.primaryAction = primaryAction
        this.dismissAction = dismissAction
        this.secondaryAction = secondaryAction
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Example: p2 = 6 gives 6 and 3 = 2, so the body is skipped when the composer is
                // skipping. p2 = 1 or 0 always runs it.
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The boolean passed on is true only when both slots are filled, so a single
                    // null slot gives false.
                    val first = primaryAction as PhotoSlot?
                    val second = secondaryAction as PhotoSlot?
                    com.bumptech.glide.d_2.a(first, second, first != null && second != null,
                        dismissAction as Function1<*, *>, composer, 0)
                }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The replace group brackets the remember lookup so the cached interaction
                    // source keeps a stable slot, and end(false) closes it.
                    composer.startReplaceGroup(-134856623)
                    val remembered = composer.rememberedValue()
                    // ComposerConstants.empty marks a slot that has never been written, and only
                    // then is createInteractionSource called.
                    val interactionSource = (if (remembered == ComposerConstants.empty)
                        ComposeHelpers.createInteractionSource(composer) else remembered) as InteractionSource
                    composer.end(false)
                    // Dimmed full-size scrim that handles clicks itself
                    val modifier = ComposedModifiers.composed(
                        androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                            Colors.withAlpha(0.6f, Colors.black), Shapes.rectangle),
                        ClickAction(interactionSource, primaryAction as kotlin.jvm.functions.Function0<*>, 3))
                    // Box layout anchored top-start; the node setup below uses this policy
                    // together with the scrim modifier.
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, modifier)
                    val factory = NodeOps.nodeFactory
                    // Opens a node group: a new node is created on first insertion, otherwise the
                    // existing one is reused, and end(true) closes it at the end.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.update(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    Updaters.update(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on insertion or when it differs from the stored
                    // value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.update(composer, materialized, NodeOps.setModifier)
                    // Emitted inside the Box node, so it sits over the scrim; in this branch both
                    // actions must be no-argument functions.
                    w1_2.m(2131952365, 2131952107, secondaryAction as Function0<*>,
                        dismissAction as Function0<*>, composer, 12607542)
                    composer.end(true)
                }
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-830571187)
                    val onSelect = dismissAction as Function1<*, *>
                    // Uses a non-short-circuit or, so changed is called for both inputs on every
                    // pass and the composer reads its slots in the same order each time.
                    val changed = composer.changed(onSelect)
                    val selection = secondaryAction as MutableValue<*>
                    val invalid = changed or composer.changed(selection)
                    var callback = composer.rememberedValue()
                    // The callback is rebuilt when either input changed or nothing is cached yet;
                    // otherwise the remembered instance is reused.
                    if (invalid || callback == ComposerConstants.empty) {
                        callback = SelectionCallback(onSelect, selection, 1)
                        composer.updateRememberedValue(callback)
                    }
                    val onConfirm = callback as Function0<*>
                    composer.end(false)
                    // primaryAction goes in as the dialog's second argument and the remembered
                    // callback as its confirm action.
                    ConfirmDialogs.show(null, primaryAction as Function0<*>, onConfirm, composer, 0)
                }
                return Unit
            }
        }
    }
}
