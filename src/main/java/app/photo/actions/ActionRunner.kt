/*
 * Wraps several no-argument callbacks in one function-reference object, and `kind` picks which
 * method to call on the bound receiver. Kinds 2 through 7 call showError(false) on an
 * EnhancedImagesViewModel. Kind 14, and any kind outside 0 to 16, calls navigateUp on a
 * ScreenNavigator. Every other kind calls navigateBack.
 */
package app.photo.actions

import app.coroutines.EnhancedImagesViewModel
import app.navigation.ScreenNavigator
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Only `kind` decides the call; the other constructor arguments are passed unchanged to the
 * superclass as reference metadata.
 */
class ActionRunner(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), () -> Unit {

    override fun invoke() {
        // The receiver is cast separately in each branch, so it must match the type that kind
        // expects; for example, a ScreenNavigator paired with kind 3 fails with
        // ClassCastException.
        when (kind) {
            0 -> (receiver as ScreenNavigator).navigateBack()
            1 -> (receiver as ScreenNavigator).navigateBack()
            2 -> {
                (receiver as EnhancedImagesViewModel).showError(false)
            }

            3 -> {
                (receiver as EnhancedImagesViewModel).showError(false)
            }

            4 -> {
                (receiver as EnhancedImagesViewModel).showError(false)
            }

            5 -> {
                (receiver as EnhancedImagesViewModel).showError(false)
            }

            6 -> {
                (receiver as EnhancedImagesViewModel).showError(false)
            }

            7 -> {
                (receiver as EnhancedImagesViewModel).showError(false)
            }

            8 -> (receiver as ScreenNavigator).navigateBack()
            9 -> (receiver as ScreenNavigator).navigateBack()
            10 -> (receiver as ScreenNavigator).navigateBack()
            11 -> (receiver as ScreenNavigator).navigateBack()
            12 -> (receiver as ScreenNavigator).navigateBack()
            13 -> (receiver as ScreenNavigator).navigateBack()
            14 -> (receiver as ScreenNavigator).navigateUp()
            15 -> (receiver as ScreenNavigator).navigateBack()
            16 -> (receiver as ScreenNavigator).navigateBack()
            else -> (receiver as ScreenNavigator).navigateUp()
        }
    }
}
