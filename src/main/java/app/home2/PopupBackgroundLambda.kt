/*
 * Shows a delete confirmation inside a popup background through one three-argument lambda type.
 * Variant 1 builds the popup with its dismiss callback and uses as content a variant-0 instance
 * that shares its dialogState, selectionState, navigator and resultState. Variant 0 reads the
 * dialog texts and info icon, builds a dismiss and a delete callback, and passes them to
 * SimpleAlertDialog. The two public constructors take the same types in different orders, and that
 * order alone picks the variant.
 */
package app.home2

import a3.*
import app.dispatch.i1_2
import app.beforeafter.UiHelpers
import app.common.CommonUi
import app.dialogs.DialogActions
import app.effects.DeleteConfirmAction
import app.home.HomeViewModel as Navigator
import app.popup.Popups
import tap.photo.boost.restoration.R

/**
 * Navigator here is the import alias for HomeViewModel, not the app.navigation.Navigator taken by
 * the other lambdas in this package.
 */
class PopupBackgroundLambda private constructor(
    // 0 renders the delete dialog, 1 the popup background that hosts it
    val variant: Int,
    val dialogState: i1_2,
    val selectionState: i1_2,
    val navigator: Navigator,
    val resultState: i1_2
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Navigator in third position selects variant 1, the popup background.
     */
    constructor(dialogState: i1_2, selectionState: i1_2, navigator: Navigator, resultState: i1_2) :
        this(1, dialogState, selectionState, navigator, resultState)

    /**
     * Navigator in second position selects variant 0, the dialog itself.
     */
    constructor(dialogState: i1_2, navigator: Navigator, selectionState: i1_2, resultState: i1_2) :
        this(0, dialogState, selectionState, navigator, resultState)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as x1.s_2
                val composer = p2 as a3.w_2
                val flags = (p3 as Number).toInt()
                // Worked example: flags 16 masked with 0x11 is 16, so when composer.B() is true
                // only composer.S() runs; flags 17 stays 17 and the dialog is built.
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    val title = CommonUi.stringResource(R.string.home_delete_dialog_title, composer)
                    val message = CommonUi.stringResource(R.string.home_delete_dialog_message, composer)
                    val positiveText = CommonUi.stringResource(R.string.home_delete_dialog_positiveButtonText, composer)
                    val negativeText = CommonUi.stringResource(R.string.home_delete_dialog_negativeButtonText, composer)
                    // Typed as a nullable Int because SimpleAlertDialog takes the icon in a slot
                    // that the colorize dialog fills with null.
                    val icon: Int? = R.drawable.info
                    composer.Y(-1633490746)
                    val dismissChanged = composer.f(dialogState)
                    var rememberedDismiss = composer.M()
                    val empty = a3.q_2.a
                    if (dismissChanged || rememberedDismiss === empty) {
                        // Both branches build DialogActions over the same two states: code 6 for
                        // the dialog's own dismiss, code 5 for the popup background's dismiss
                        // below.
                        rememberedDismiss = DialogActions(dialogState, selectionState, 6)
                        composer.j0(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as Function0<*>
                    composer.p(false)
                    composer.Y(-1224400529)
                    // Delete is keyed on navigator and dialogState and builds DeleteConfirmAction
                    // over all four constructor values.
                    val deleteChanged = composer.h(navigator) or composer.f(dialogState)
                    var rememberedDelete = composer.M()
                    if (deleteChanged || rememberedDelete === empty) {
                        rememberedDelete = DeleteConfirmAction(selectionState, dialogState, navigator, resultState)
                        composer.j0(rememberedDelete)
                    }
                    val onDelete = rememberedDelete as Function0<*>
                    composer.p(false)
                    UiHelpers.SimpleAlertDialog(
                        false, icon, null, title, 0L, message, 0L, null, positiveText, null, negativeText, 0L, false,
                        onDismiss, onDelete, null, composer, 0, 0, 39637
                    )
                }
                return Unit
            }
            else -> {
                p1 as n1.y_2
                val composer = p2 as a3.w_2
                composer.Y(-1633490746)
                val dismissChanged = composer.f(dialogState)
                var rememberedDismiss = composer.M()
                if (dismissChanged || rememberedDismiss === a3.q_2.a) {
                    rememberedDismiss = DialogActions(dialogState, selectionState, 5)
                    composer.j0(rememberedDismiss)
                }
                val onDismiss = rememberedDismiss as Function0<*>
                composer.p(false)
                Popups.PopupBackgroundComponent(
                    onDismiss,
                    i3.s_2.d(-1676880147, PopupBackgroundLambda(dialogState, navigator, selectionState, resultState), composer),
                    composer,
                    48,
                    0
                )
                return Unit
            }
        }
    }
}
