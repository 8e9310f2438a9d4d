/*
 * Lays out a padded background box for a screen body. The box fills the available size minus the
 * inner padding. Inside it, a fade-animated result panel shows whenever topBarContent returns a
 * ResultBox, and a ToggleLayer sits at the bottom center. The flag checks at the top decide
 * whether the whole body can be skipped. Node emission must follow the order start, create or
 * reuse, set properties, emit children, end.
 */
package app.bitmap

import app.colors.ColorConstants
import app.colors.ColorValues
import app.dispatch.ComposeRuntime
import app.dispatch.Composer2
import app.fade.FadeComponents
import app.lambda.ComposableLambdaHolder
import app.modifier.AlignmentCompanion
import app.modifier.ModifierCompanion
import app.modifier.ModifierMaterializer
import app.node.ComposeUiNodeSetters
import app.boost.coroutine.BoxComposables
import app.state3.ResultBox
import app.toggle.ToggleLayer
import app.ui.compose.BoxLayoutKt
import app.ui.compose.BoxScopeImpl
import app.ui.compose.ColumnSpacing
import app.ui.compose.InnerPaddingValues
import app.ui.compose.SizeModifiers

class PaddedContentLambda(
    val topBarContent: () -> ResultBox?,
    val elevationProvider: () -> Float,
    val onAction: (Any) -> Unit,
    val kind: Int,
) : (InnerPaddingValues, Composer2, Int) -> Unit {
    override fun invoke(innerPaddingValues: InnerPaddingValues, composer: Composer2, unused: Int) {
        var i = unused
        // The padding is checked only when the incoming flags carry neither 2 nor 4. If it
        // changed, 4 is ORed in, otherwise 2.
        if ((unused and 6) == 0) {
            i = unused or if (composer.changed(innerPaddingValues)) 4 else 2
        }
        // Skipping requires the masked flags to equal 18. For example, incoming 16 with unchanged
        // padding gives 18, which may skip. Changed padding gives 20, which masks to 16, so the
        // body runs.
        if ((i and 19) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val boxModifier = BoxComposables.background(
                ColumnSpacing.padding(SizeModifiers.fillMax, innerPaddingValues), ColorValues.fill, ColorConstants.shape)
            val boxMeasurePolicy = BoxLayoutKt.measurePolicy(AlignmentCompanion.topStart, false)
            val compositeKeyHash = composer.compositeKeyHash.hashCode()
            val compositionLocals = composer.currentLocals()
            val materializedModifier = ModifierMaterializer.materialize(composer, boxModifier)
            val factory = ComposeUiNodeSetters.factory
            composer.startReusableNode()
            // A new node is created only while the composer is inserting; otherwise the existing
            // node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.set(composer, boxMeasurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
            ComposeRuntime.set(composer, compositionLocals, ComposeUiNodeSetters.setLocals)
            ComposeRuntime.setHash(composer, compositeKeyHash, ComposeUiNodeSetters.setKeyHash)
            ComposeRuntime.update(composer, ComposeUiNodeSetters.setDefaults)
            ComposeRuntime.set(composer, materializedModifier, ComposeUiNodeSetters.setModifier)
            // This is read once, so the visibility flag and the panel content come from the same
            // value.
            val topBar = topBarContent()
            FadeComponents.AnimatedVisibilityFadeComponent(
                null,
                topBar != null,
                if (kind == 0) {
                    ComposableLambdaHolder.remember(520022677, FadeContentLambda(topBar, 0), composer)
                } else {
                    ComposableLambdaHolder.remember(2072049601, FadeContentLambda(topBar, 2), composer)
                },
                composer,
                384,
                1
            )
            ToggleLayer.render(
                BoxScopeImpl.instance.align(
                    ColumnSpacing.paddingHorizontal(ModifierCompanion.base, 16, 0.0F, 2), AlignmentCompanion.bottomCenter),
                elevationProvider(), null, false, false, null, null, 0.0F, 0.0F, 0.0F, 0.0F, null, 0L, onAction, composer, 0, 24572)
            // Closes the node opened by startReusableNode, after both children have been emitted.
            composer.endNode(true)
        }
    }

}
