/*
 * Draws one page of the benefits pager as a row node holding an icon followed by the benefit's
 * title in white. The page index picks the PurchaseBenefit from the list. The row's layout node is
 * created on first insertion and reused on later compositions. Its measure policy, composition
 * locals, key hash and modifier are then written, the children are emitted into it, and the node
 * is closed at the end.
 */
package app.compose

import app.compose.core.Alignments
import app.compose.core.ComposedModifiers
import app.compose.core.ModifierCompanion
import app.painter.Painter
import app.ui2.PurchaseBenefit
import functions.arity.QuadArgFunction
import graphics.Colors
import helpers.ComposeHelpers
import image.ImageKt
import layout.Arrangement
import layout.ColumnMeasureHelper
import node.ComposeNodeSetters
import pager.PagerScope
import resources.PainterResources
import runtime.ComposeUtils
import runtime.Composer
import app.util2.DataHelpers
import widgets.TextComponent

/**
 * Holds the benefit list; the pager calls apply4 once per visible page with that page's index.
 */
class PagerPageContent(
    val items: List<PurchaseBenefit>
) : QuadArgFunction<PagerScope, Int, Composer, Int, Unit> {
    override fun apply4(container: PagerScope, p2: Int, p3: Composer, p4: Int) {
        // p2 is the page index, so it must lie within items, or get throws
        // IndexOutOfBoundsException.
        val benefit = items.get(p2)
        val modifier = ModifierCompanion.instance
        val rowModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
        val verticalAlignment = Alignments.centerVertically

        // 发出布局节点
        val rowPolicy = ColumnMeasureHelper.measurePolicy(Arrangement.center, verticalAlignment, p3, 54)
        val keyHash = p3.compoundKeyHash
        val locals = p3.currentCompositionLocalMap()
        val materialized = ComposedModifiers.materialize(p3, rowModifier)
        val constructor = ComposeNodeSetters.constructor
        // Inserting means this slot has no node yet, so one is built from the constructor;
        // otherwise the existing node is reused and only changed properties get written.
        p3.startReusableNode()
        if (p3.inserting) {
            p3.createNode(constructor)
        } else {
            p3.useNode()
        }
        ComposeUtils.updateNode(p3, rowPolicy, ComposeNodeSetters.setMeasurePolicy)
        ComposeUtils.updateNode(p3, locals, ComposeNodeSetters.setCompositionLocals)
        val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
        // The key hash is written on insertion or when it differs from the remembered value, which
        // avoids redundant writes on recomposition.
        if (p3.inserting || p3.rememberedValue() != keyHash) {
            DataHelpers.applyKeyHash(keyHash, p3, keyHash, setCompositeKeyHash)
        }
        ComposeUtils.updateNode(p3, materialized, ComposeNodeSetters.setModifier)

        // The painter is loaded from the benefit's icon resource; the icon modifier is 36 with 8
        // of padding passed in the third padding slot.
        val image: Painter = PainterResources.painterResource(benefit.iconRes, 0, p3)
        val titleRes = benefit.titleRes
        val imageModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.d_2.d(modifier, 36f),
            0.0f, 0.0f, 8f, 0.0f, 11
        )

        // The title string serves as the icon's content description, and the same string is shown
        // as the text below.
        ImageKt.Image(
            image,
            ComposeHelpers.stringResource(titleRes, p3),
            imageModifier,
            null,
            null,
            0.0f,
            null,
            p3,
            384,
            120
        )

        TextComponent.Text(
            ComposeHelpers.stringResource(titleRes, p3),
            null,
            Colors.white,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            1,
            0,
            null,
            null,
            p3,
            384,
            3072,
            122874
        )
        // Closes the row node opened by startReusableNode, so the icon and text stay its children.
        p3.end(true)
    }
}
