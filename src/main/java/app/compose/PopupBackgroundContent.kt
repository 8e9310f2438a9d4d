/*
 * Composes the body of a popup. A card takes 0.75 of the width on a white background, with square
 * top corners and bottom corners rounded by 16. Inside it, a full-width banner box centres an
 * icon, and a centred message text follows. Layout nodes are opened in nesting order: the column
 * first, then the box inside it. Each node is closed before its parent, and the composer must see
 * that order.
 */
package app.compose

import app.dispatch.composer.*
import app.compose.core.Alignments
import app.compose.core.ComposedModifiers
import app.compose.core.ModifierCompanion
import functions.arity.TripleArgFunction
import graphics.Colors
import graphics.RectangleShapes
import helpers.ComposeHelpers
import image.ImageKt
import layout.*
import layout.BoxKt
import layout.ColumnPolicies
import layout.PopupScope
import material.TextKt
import node.ComposeNodeSetters
import resources.PainterResources
import runtime.ComposeUtils
import runtime.Composer
import shape.DpCornerSize
import shape.RoundedCornerShape
import shape.RoundedCornerShapes
import theme.AppColors
import app.util2.DataHelpers

/**
 * A stateless singleton, so one instance serves every popup that uses this content.
 */
object PopupBackgroundContent : TripleArgFunction<PopupScope, Composer, Int, Unit> {
    override fun invoke(p0: PopupScope, p1: Composer, p2: Int) {
        // When the changed-flags test passes and the composer reports it may skip, the whole group
        // is skipped and nothing is emitted or re-written.
        if ((p2 and 17) == 16 && p1.skipping()) {
            p1.skipToGroupEnd()
        } else {
            val modifier = ModifierCompanion.instance
            val widthModifier = androidx.compose.foundation.layout.d_2.c(modifier, 0.75f)
            val backgroundColor = Colors.white
            val topCorner = 0f
            val bottomCorner = 16f
            val defaultShape = RoundedCornerShapes.defaultShape
            // The corner sizes go to the shape in the order top-start, top-end, bottom-end,
            // bottom-start, so 0 leaves the top edge square and 16 rounds only the bottom.
            val popupModifier = androidx.compose.foundation.a_2.b(
                widthModifier,
                backgroundColor,
                RoundedCornerShape(
                    DpCornerSize(topCorner),
                    DpCornerSize(topCorner),
                    DpCornerSize(bottomCorner),
                    DpCornerSize(bottomCorner)
                )
            )

            // 外层 Column：发出布局节点
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.top, Alignments.start, p1, 0)
            // The hash and locals are read before startReusableNode, so they describe the column's
            // own position in the composition.
            val columnKeyHash = p1.compoundKeyHash
            val columnLocals = p1.currentCompositionLocalMap()
            val columnModifier = ComposedModifiers.materialize(p1, popupModifier)
            val constructor = ComposeNodeSetters.constructor
            // The column node is created on first insertion and reused afterwards; the key hash
            // below is written only when inserting or when it changed.
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
            ComposeUtils.updateNode(p1, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeNodeSetters.setCompositionLocals
            ComposeUtils.updateNode(p1, columnLocals, setCompositionLocals)
            val setCompositeKeyHash = ComposeNodeSetters.setCompositeKeyHash
            if (p1.inserting || p1.rememberedValue() != columnKeyHash) {
                DataHelpers.applyKeyHash(columnKeyHash, p1, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeNodeSetters.setModifier
            ComposeUtils.updateNode(p1, columnModifier, setModifier)

            // 图标所在的 Box
            val boxModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                    AppColors.bannerBackground,
                    RectangleShapes.rectangle
                ),
                0.0f, 10f, 1
            )
            // The box centres its single child and keeps propagateMinConstraints false.
            val boxPolicy = BoxKt.measurePolicy(Alignments.center, false)
            val boxKeyHash = p1.compoundKeyHash
            val boxLocals = p1.currentCompositionLocalMap()
            val boxMaterialized = ComposedModifiers.materialize(p1, boxModifier)
            // The box node is opened while the column is still open, which makes it the column's
            // first child; it reuses the same constructor and setters.
            p1.startReusableNode()
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            ComposeUtils.updateNode(p1, boxPolicy, setMeasurePolicy)
            ComposeUtils.updateNode(p1, boxLocals, setCompositionLocals)
            if (p1.inserting || p1.rememberedValue() != boxKeyHash) {
                DataHelpers.applyKeyHash(boxKeyHash, p1, boxKeyHash, setCompositeKeyHash)
            }
            ComposeUtils.updateNode(p1, boxMaterialized, setModifier)

            // 图标
            ImageKt.Image(
                PainterResources.painterResource(2131231332, 0, p1),
                null, null, null, null, 0.0f, null, p1, 48, 124
            )
            // Closes only the box, so the following text becomes the column's second child rather
            // than the box's.
            p1.end(true)

            // 文本
            val paddedModifier = androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 32f, 1)
            val centerHorizontally = Alignments.centerHorizontally
            // align comes from the PopupScope receiver, so the text is centred horizontally within
            // the column while the column itself keeps start alignment.
            val textModifier = with(p0) { paddedModifier.align(centerHorizontally) }
            // The message is drawn at 16 sp in the banner text color, with 32 of padding passed to
            // a_2.m before the alignment.
            TextKt.Text(
                ComposeHelpers.stringResource(2131952188, p1),
                textModifier,
                AppColors.bannerText,
                ComposeHelpers.sp(16),
                0L, 0L, 0, false, 0, 0, null, p1, 3072,
                131056
            )
            // Closes the outer column node, and this balances the startReusableNode that opened
            // it.
            p1.end(true)
        }
    }
}
