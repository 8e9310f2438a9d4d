/*
 * Finds a back-pressed dispatcher owner for the current composition in three tiers. It first
 * checks a value provided through a composition local, then an owner tag on the current view or
 * any ancestor reached by repeated parent lookups, then the first owner in the context's
 * ContextWrapper chain. Each branch opens and closes its own replace group with a distinct key, so
 * the composer records the same group structure for whichever path runs. The result is null when
 * none of the three sources yields an owner.
 */
package app.lambdas

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.callback.OnBackPressedDispatcherOwner
import app.util4.ComposeUtils
import app.dispatch.Composer
import app.support.ViewHelpers
import tap.photo.boost.restoration.R

object BackDispatcherLocator {
    // Composition local for an explicitly provided owner; defaults to null
    @JvmField
    val localDispatcherOwner = ComposeUtils.compositionLocalOf(UuidSupplierLambda.NULL_SUPPLIER_B)

    @JvmStatic
    fun findDispatcher(composer: Composer): OnBackPressedDispatcherOwner? {
        var dispatcherOwner = composer.consume(localDispatcherOwner) as OnBackPressedDispatcherOwner?
        if (dispatcherOwner == null) {
            composer.startReplaceGroup(544166745)
            // Walk up the view tree looking for an owner stored as a view tag
            var view: View? = composer.consume(LocalView) as View
            while (view != null) {
                // The safe cast skips a tag of another type instead of throwing, and the walk
                // moves on to the parent.
                dispatcherOwner = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
                if (dispatcherOwner != null) {
                    break
                }
                // The walk ends once the parent lookup returns something that is not a View, or
                // null.
                view = ViewHelpers.findDisjointParent(view) as? View
            }
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(544164296)
            composer.endGroup(false)
        }
        if (dispatcherOwner == null) {
            composer.startReplaceGroup(544168748)
            // Fall back to the first context in the wrapper chain that is an owner
            var found: Context? = null
            var context: Context? = composer.consume(LocalContext) as Context?
            while (context is ContextWrapper) {
                if (context is OnBackPressedDispatcherOwner) {
                    found = context
                    break
                }
                context = context.baseContext
            }
            val contextOwner = found as OnBackPressedDispatcherOwner?
            composer.endGroup(false)
            return contextOwner
        }
        // This empty group mirrors the keyed groups of the other paths when the owner came from
        // the composition local or a view tag.
        composer.startReplaceGroup(544164377)
        composer.endGroup(false)
        return dispatcherOwner
    }
}
