/*
 * Renders the inside of an accent button as one hand-emitted box node. When showIcon is true the
 * box holds a progress indicator in the onAccent color; otherwise it holds the text for labelRes
 * at size 16, filling the width. The node's property setters and its children must stay between
 * startReusableNode and the closing end(true).
 */
package app.ui.component

import app.dispatch.ComposeRuntime
import app.dispatch.composer.*
import app.dispatch.Composer
import app.style.SemanticsConfigurator
import app.compose.ui.Spacer
import app.support.ComposeHelpers
import app.encoding.AbstractEncoder
import app.beforeafter.BeforeAfterKt
import app.compose.ui.ColorValues
import typeface.FontWeightHolder
import app.ui.base.AlignmentCompanion
import app.ui.base.BoxKt
import app.ui.base.ModifierCompanion
import app.ui.tree.ComposeUiNodeSetters
import app.ui.layout.BoxLayoutKt
import app.ui.layout.RowScope
import app.ui.layout.SizeModifiers

class ButtonContent(
    val showIcon: Boolean,
    val labelRes: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Nothing changed and the composer may skip this group.
        if (p3 and 17 == 16 && p2.isSkipping()) {
            p2.skipToGroupEnd()
        } else {
            val measurePolicy = BoxLayoutKt.measurePolicy(AlignmentCompanion.boxAlignment, false)
            val compositeKeyHash = p2.compoundKeyHash.hashCode()
            val localMap = p2.currentCompositionLocalMap()
            val modifier = ModifierCompanion.instance
            val materialized = BoxKt.materialize(p2, modifier)
            val factory = ComposeUiNodeSetters.constructor
            // Emit the box node that hosts the button content.
            p2.startReusableNode()
            // When inserting there is no node in this slot yet, so one is built from the factory;
            // on recomposition the existing node is reused.
            if (p2.inserting) {
                p2.createNode(factory)
            } else {
                p2.useNode()
            }
            // These writes target the node just created or reused, so they must come after
            // createNode or useNode and before any child is emitted.
            ComposeRuntime.setNodeValue(p2, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
            ComposeRuntime.setNodeValue(p2, localMap, ComposeUiNodeSetters.setCompositionLocalMap)
            ComposeRuntime.setCompositeKeyHash(p2, compositeKeyHash, ComposeUiNodeSetters.setCompositeKeyHash)
            ComposeRuntime.reconcileNode(p2, ComposeUiNodeSetters.reconcile)
            ComposeRuntime.setNodeValue(p2, materialized, ComposeUiNodeSetters.setModifier)
            if (showIcon) {
                // Each branch has its own group key, so toggling showIcon replaces the child
                // content instead of matching it against the other branch.
                p2.startReplaceGroup(223297420)
                Spacer.progressIndicator(null, ColorValues.onAccent, 0.0f, 0L, 0, p2, 48, 29)
                p2.end(false)
            } else {
                p2.startReplaceGroup(223398449)
                val label = ComposeHelpers.stringResource(labelRes, p2)
                val fontSize = AbstractEncoder.toPackedInt(16)
                val fontWeight = FontWeightHolder.buttonWeight
                val textColor = ColorValues.onAccent
                BeforeAfterKt.text(label, SizeModifiers.fillMaxWidth(modifier, 1.0f), textColor, fontSize, fontWeight, 0L, null, SemanticsConfigurator(3), 0L, 0, false, 0, 0, null, null, p2, 200112, 0, 130512)
                p2.end(false)
            }
            // Closes the node group; the replace groups above close with end(false).
            p2.end(true)
        }
    }
}
