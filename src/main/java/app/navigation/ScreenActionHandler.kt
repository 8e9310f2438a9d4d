/*
 * Stands for one of eight screen callbacks chosen by operationId, with target, action and source
 * holding whatever that callback needs. invoke casts result and the three fields to the types of
 * the selected branch, so an instance only works with the operationId it was created for.
 * Operations 0 and 4 attach a listener and return a DisposableResult holding the owner and that
 * listener. Every other operation returns Unit, and the last one fills a lazy list with items from
 * an ItemsHolder.
 */
package app.navigation

import ai.avatars.couple.CoupleSelectionViewModel
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.media3.exoplayer.ExoPlayer
import app.activity.ListenableActivity
import app.arguments.PhotoExamplesArguments
import app.common.AppUtils
import app.onboarding.OptionSelector
import app.onboarding.option.SelectableOption
import app.actions.ListItemAccessor
import app.ui.media.ListenerCallback
import app.ui.util.MiscUtils
import app.util.ItemsHolder
import com.bumptech.glide.c_2
import effects.DisposableResult
import lambdas.ComposableLambda
import lazylist.LazyListScope
import navigation.BackStackEntry
import navigation.NavController
import player.PlayerImpl
import runtime.MutableState
import ui.list.ItemListLambda

@Suppress("UNCHECKED_CAST")
class ScreenActionHandler(
    val target: Any?,
    val action: Any?,
    val source: Any?,
    val operationId: Int
) : Function1<Any?, Any?> {
    // Each operation id selects the callback this instance stands for.
    override fun invoke(result: Any?): Any? =
        when (operationId) {
            0 -> {
                // Operation 0: the listener forwards each new Intent with the controller's top
                // back-stack entry, and it is added to the activity's list before the
                // DisposableResult is built.
                val listener = IntentResultListener(
                    action as Function2<Intent, BackStackEntry?, Unit>,
                    source as NavController
                )
                val activity = target as ListenableActivity
                activity.newIntentListeners.add(listener)
                DisposableResult(4, activity, listener)
            }

            1 -> {
                // Operation 1: a null Uri does nothing and returns Unit.
                val uri = result as Uri?
                if (uri != null) {
                    val context = target as Context
                    // A persistable read grant keeps the Uri readable across restarts, and the
                    // call throws SecurityException when no persistable permission was offered for
                    // that Uri.
                    context.contentResolver.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    val isFirstSlot = (source as MutableState<Boolean>).value
                    val viewModel = action as CoupleSelectionViewModel
                    // source chooses which state is updated: true updates themeState and false
                    // updates loadingState.
                    if (isFirstSlot) {
                        viewModel.themeState.update(uri)
                    } else {
                        viewModel.loadingState.update(uri)
                    }
                }
                Unit
            }

            2 -> {
                // Operation 2: target runs only when both flags are true, and if either is false
                // the call does nothing.
                if ((action as MutableState<Boolean>).value && (source as MutableState<Boolean>).value) {
                    (target as Function0<Unit>).invoke()
                }
                Unit
            }

            3 -> {
                val option = result as SelectableOption
                val selector = target as OptionSelector
                // Operations 3 and 5 first store the picked value in the selector, after which
                // operation 3 tracks it under onboarding_select_gender and then runs source.
                selector.select(option.value())
                val event = AppUtils.eventWithParams(
                    "onboarding_select_gender",
                    "value" to option.value()
                )
                MiscUtils.trackEvent(action as AnalyticsTracker, event)
                (source as Function0<Unit>).invoke()
                Unit
            }

            4 -> {
                val isReady = action as MutableState<Boolean>
                // Operation 4: the ready flag is cleared before the listener is attached.
                isReady.value = false
                val playerListener = ListenerCallback(
                    isReady,
                    source as Function0<Unit>
                )
                // A null player gets no listener, yet a DisposableResult holding null is still
                // returned.
                val player = target as ExoPlayer?
                if (player != null) {
                    (player as PlayerImpl).listeners.add(playerListener)
                }
                DisposableResult(7, player, playerListener)
            }

            5 -> {
                val option = result as SelectableOption
                val selector = target as OptionSelector
                selector.select(option.value())
                val arguments = action as PhotoExamplesArguments
                // Operation 5 passes the arguments, the gender key and true to c_2.b0, and only
                // then pops the screen off the back stack.
                c_2.b0(arguments, "ArgumentsFromPhotoExamples_GENDER_SELECTED", true)
                (source as NavController).popBackStack()
                Unit
            }

            6 -> {
                // Operation 6: the checked value is written to the state first, then passed to
                // target, and then action runs.
                val checked = result as Boolean
                (source as MutableState<Boolean>).value = checked
                (target as Function1<Boolean, Unit>).invoke(checked)
                (action as Function0<Unit>).invoke()
                Unit
            }

            else -> {
                // Last operation: one item is emitted per element of the holder's list, with null
                // passed as the key and the content built from action and source.
                val scope = result as LazyListScope
                val items = (target as ItemsHolder).items as List<*>
                scope.items(
                    items.size,
                    null,
                    ListItemAccessor(13, items),
                    ComposableLambda(
                        -1091073711,
                        ItemListLambda(items, action as Function1<*, *>, source as MutableState<*>, 1),
                        true
                    )
                )
                Unit
            }
        }
}
