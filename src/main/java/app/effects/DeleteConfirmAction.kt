package app.effects

import app.dispatch.i1_2
import app.home.HomeViewModel
import ui.model.MeContentUI

/**
 * The delete question's Delete: the chosen generations ([selectionState]) are deleted through
 * [viewModel], the question closes ([dialogState]) and the selection ends ([resultState]).
 */
class DeleteConfirmAction(
    private val selectionState: i1_2,
    private val dialogState: i1_2,
    private val viewModel: HomeViewModel,
    private val resultState: i1_2,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteContents((selectionState.value as List<*>).filterIsInstance<MeContentUI>())
        selectionState.value = emptyList<Any?>()
        dialogState.value = false
        resultState.value = false
    }
}
