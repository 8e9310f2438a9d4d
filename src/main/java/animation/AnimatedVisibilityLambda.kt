/*
 * Composable content lambda called with a visibility scope, a composer and changed flags. When it
 * runs, it remembers an effect lambda built from its captured values and records the scope's
 * transition under the content key. It then renders the content through shape with a remembered
 * ContentScope.
 */
package animation

import composable.ComposableLambda
import app.lambdas.DispatchLambda
import kotlin.jvm.internal.Lambda
import app.dispatch.ComposeRuntime
import app.dispatch.Composer2
import app.dispatch.ComposerEmpty
import snapshot.ImageRepository

class AnimatedVisibilityLambda(
    private val transition: ImageRepository,
    private val content: Any?,
    private val animatedContentScope: SavedContentRepository,
    private val shape: ComposableLambda,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as AnimatedVisibilityScope
        val composer = p2 as Composer2
        var changed = (p3 as Number).toInt()
        // When neither bit of mask 6 is set, this works out whether the scope changed. Bit 8 picks
        // instance comparison, and the result sets 4 for changed or 2 for unchanged.
        if ((changed and 6) == 0) {
            val scopeChanged = if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)
            changed = changed or if (scopeChanged) 4 else 2
        }
        // The body runs unless the composer allows skipping. (changed and 19) equal to 18 marks
        // inputs that did not change.
        if (composer.shouldExecute(changed and 1, (changed and 19) != 18)) {
            // `or` rather than `||` means all three comparisons are always evaluated.
            val cancel = composer.changed(transition) or
                composer.changedInstance(content) or
                composer.changedInstance(animatedContentScope)
            var nextIndex: Any? = composer.rememberedValue()
            // The DispatchLambda is rebuilt only when an input changed or nothing has been
            // remembered yet.
            if (cancel || nextIndex == ComposerEmpty.empty) {
                nextIndex = DispatchLambda(transition, content, animatedContentScope, 3)
                composer.updateRememberedValue(nextIndex)
            }
            ComposeRuntime.effect(scope, nextIndex as Function1<*, *>, composer)
            val visibleStates = animatedContentScope.visibleStates
            // The cast means the scope passed in must be an AnimatedVisibilityScopeImpl.
            visibleStates.put(content, (scope as AnimatedVisibilityScopeImpl).transition)
            var nextIndex2: Any? = composer.rememberedValue()
            // The ContentScope is created once and reused on later recompositions.
            if (nextIndex2 == ComposerEmpty.empty) {
                nextIndex2 = ContentScope()
                composer.updateRememberedValue(nextIndex2)
            }
            shape.invoke(nextIndex2 as ContentScope, content, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
