/*
 * Three-argument composable lambda whose branch is fixed by kind. Kind 0 takes padding values and
 * lays out a black Column holding a caption and a rounded, cropped image loaded from text. Any
 * other kind takes a row scope and shows text as plain Text. The same text field is therefore an
 * image source in one branch and a label in the other.
 */
package app.compose.lambda

import composeutil.ComposeHelpers
import draw.ClipModifiers
import functions.TriFunction
import graphics.Colors
import graphics.Shapes
import image.AsyncImages
import layouts.Arrangements
import layouts.ColumnPolicies
import layouts.ItemRowScope
import layouts.PaddingValues
import material.Texts
import measure.ContentScales
import node.NodeOps
import resources.ResourceHelpers
import runtime.Composer
import runtime.Updaters
import shapes.RoundedShapes
import text.TextAlignment
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierCompanion

class MenuItemComposeContent(private val text: String,
                             private val kind: Int) :
    TriFunction {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {

            0 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the caller left the padding bits unset, they are filled in from
                // composer.changed: 4 if the padding changed, 2 if not.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(paddingValues)) 4 else 2)
                } else {
                    changed
                }
                // 0x13 keeps bits 0, 1 and 4, and 18 means bits 1 and 4 only. Example: changed =
                // 16 with unchanged padding gives dirty 18, so the body is skipped. Changed
                // padding gives 20, and 20 and 0x13 = 16, so the body runs.
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = ModifierCompanion.instance
                    val padded = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.d_2.c, paddingValues)
                    val horizontalPadding = 54f
                    // The same value is passed to a_2.n and used as the Column's spacedBy gap.
                    val spacing = 32f
                    val background = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.n(padded, horizontalPadding, spacing,
                            horizontalPadding, 44f),
                        Colors.black, Shapes.rectangle)
                    val measurePolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(spacing),
                        Alignments.centerHorizontally, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, background)
                    val factory = NodeOps.nodeFactory
                    // Node creation must come before the updaters, which apply measure policy,
                    // locals, key hash and modifier to the node just created or reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updaters.update(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    Updaters.update(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // Written only when inserting or when the stored hash differs.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updaters.update(composer, materialized, NodeOps.setModifier)
                    // The text and image are emitted between node start and end(true), so they
                    // become the column's children in this order.
                    Texts.text(ResourceHelpers.stringResource(2131951645, composer), null, Colors.white,
                        ResourceHelpers.sp(13), null, 0L, null, TextAlignment(3), 0L,
                        0, false, 0, 0, null, null, composer, 3456, 0, 130546)
                    val imageModifier = ClipModifiers.clip(
                        androidx.compose.foundation.layout.a_2.c(modifierCompanion, 0.721875f),
                        RoundedShapes.rounded(16))
                    val contentScale = ContentScales.crop
                    // text is the image model here.
                    AsyncImages.asyncImage(text, null, imageModifier, contentScale, composer, 24624, 1000)
                    composer.end(true)
                }
                return Unit
            }

            else -> {
                // The scope is only cast, not used.
                p1 as ItemRowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // 0x11 keeps bits 0 and 4, and 16 means bit 4 set with bit 0 clear. Example: 16
                // skips when the composer is skipping, while 17 always runs.
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Texts.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131070)
                }
                return Unit
            }
        }
    }
}
