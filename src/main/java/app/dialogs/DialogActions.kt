package app.dialogs

import app.dispatch.i1_2

/**
 * A dismiss of home's popups, by [code]: 5 (a tap on the popup background) and 6 (the dialog's
 * own dismiss) of the delete question close it ([dialogState]) and drop the items it was asked
 * about ([selectionState]).
 */
class DialogActions(private val dialogState: i1_2, private val selectionState: i1_2, private val code: Int) : () -> Unit {
    override fun invoke() {
        when (code) {
            5, 6 -> {
                dialogState.value = false
                selectionState.value = emptyList<Any?>()
            }
        }
    }
}
