/*
 * Composes a padded screen body from the scaffold's padding values. It builds a column filled with
 * AppColors.screenBackground that holds a weighted white box. The box carries two pieces of
 * content, each passed to C1_2.b with its own visibility flag. After the box, the scaffold fields
 * are handed to ComposeHelpers.screenBody. The navigation callback given to screenBody is a
 * CallbackLambdas instance that is remembered and rebuilt only when onNavigate changes.
 */
package app.scaffold

import com.google.android.gms.internal.measurement.C1_2

import common.ComposeHelpers

import composable.ComposableLambdas

import functions.ThreeArgFunction

import graphics.Colors
import graphics.Shapes

import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.LayoutModifiers
import layout.PaddingValues

import model.ScreenAction

import node.NodeCallbacks

import runtime.Composer
import runtime.RememberSentinel
import runtime.Updater

import state.ScreenState

import theme.AppColors

import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

import util.NodeHelper

/**
 * actionProvider and bodyProvider are read again on every invoke. titleProvider, flags,
 * navController and contentBuilder are forwarded unchanged to screenBody, and onNavigate feeds
 * both the body lambda and the remembered callback.
 */
class PaddedContentLambda(
    @JvmField val titleProvider: Function0<*>,
    @JvmField val flags: Int,
    @JvmField val navController: ScreenState,
    @JvmField val contentBuilder: Function2<*, *, *>,
    @JvmField val onNavigate: Function1<*, *>,
    @JvmField val actionProvider: Function0<*>,
    @JvmField val isVisible: Boolean,
    @JvmField val bodyProvider: Function0<*>
) : ThreeArgFunction {

    override fun invoke(p1: Any, p2: Any, p3: Any): Any? {
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // dirty starts from the caller's flags and may gain a bit for paddingValues; the skip test
        // reads dirty, not changed.
        var dirty = changed
        // When the 2 and 4 bits are both clear, the caller gave no verdict on paddingValues, so
        // the composer is asked: 4 if it changed, 2 if not. For example, changed = 16 becomes 18
        // when the padding is equal, and 18 and 19 = 18 allows skipping; a changed padding gives
        // 20, and 20 and 19 = 16 forces recomposition.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // Nothing changed and the composer allows skipping: reuse the previous content
        if ((dirty and 19) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
        }

        val base = EmptyModifier.INSTANCE
        val p = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.d_2.c, paddingValues)
        val background = AppColors.screenBackground
        val shape = Shapes.rectangle
        val p1b = androidx.compose.foundation.a_2.b(p, background, shape)
        val measure = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val compositeKeyHash = composer.compositeKeyHash
        val locals = composer.currentCompositionLocalMap
        val modifier = ModifierMaterializer.materialize(composer, p1b)
        val factory = NodeCallbacks.factory
        // Outer column node. It stays open until the final composer.end(true), so the box and
        // screenBody are both composed inside it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, measure, NodeCallbacks.setMeasurePolicy)
        Updater.set(composer, locals, NodeCallbacks.setLocalMap)
        val setCompositeKeyHash = NodeCallbacks.setCompositeKeyHash

        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            NodeHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.set(composer, modifier, NodeCallbacks.setModifier)
        // Weighted box with a white rectangular fill. It reuses the factory and
        // setCompositeKeyHash fetched for the column.
        val p3b = LayoutModifiers.weight(
            androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.a_2.b(base, Colors.white, shape), 1.0f),
            1.0f
        )
        val boxMeasure = BoxLayout.measurePolicy(Alignments.topStart, false)
        val compositeKeyHash1 = composer.compositeKeyHash
        val locals1 = composer.currentCompositionLocalMap
        val modifier1 = ModifierMaterializer.materialize(composer, p3b)
        // Opened while the column is still open, so this box node becomes the column's child.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, boxMeasure, NodeCallbacks.setMeasurePolicy)
        Updater.set(composer, locals1, NodeCallbacks.setLocalMap)
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash1) {
            NodeHelper.updateCompositeKeyHash(compositeKeyHash1, composer, compositeKeyHash1, setCompositeKeyHash)
        }
        Updater.set(composer, modifier1, NodeCallbacks.setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a

        // actionProvider is called on every composition. A null result sets visible to false for
        // the first content, and that same value, possibly null, is captured by ActionLambdas.
        val actionHolder = actionProvider.invoke() as ScreenAction?
        val visible = actionHolder != null
        val actionContent = ComposableLambdas.composableLambda(1354113380, ActionLambdas(actionHolder, 0), composer)
        C1_2.b(null, visible, actionContent, composer, 384, 1)

        // p5 places the body content at Alignments.bottomCenter inside the box. Its visibility
        // comes from the isVisible field, not from bodyProvider.
        val p5 = boxScope.a(androidx.compose.foundation.layout.a_2.m(base, 16, 0.0f, 2), Alignments.bottomCenter)
        val bodyContent = ComposableLambdas.composableLambda(110027995, BodyLambdas(bodyProvider, onNavigate, 0), composer)
        C1_2.b(p5, isVisible, bodyContent, composer, 384, 0)

        // Ends only the box node, so the column remains the current parent.
        composer.end(true)
        composer.startReplaceableGroup(-395225683)
        val changedNav = composer.changed(onNavigate)
        var next = composer.rememberedValue()
        // The callback is rebuilt only if onNavigate changed or nothing is stored yet (the EMPTY
        // sentinel). Otherwise the same CallbackLambdas instance is passed on, so screenBody
        // receives a stable input.
        if (changedNav || next === RememberSentinel.EMPTY) {
            next = CallbackLambdas(onNavigate, 0)
            composer.updateRememberedValue(next)
        }
        val function = next as Function1<*, *>
        composer.end(false)
        ComposeHelpers.screenBody(titleProvider, flags, navController, contentBuilder, function, composer, 0)
        // Closes the outer column opened before the box.
        composer.end(true)
        return Unit
    }
}
