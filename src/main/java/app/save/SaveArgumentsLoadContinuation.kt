/*
 * Feeds each premium state value to ActionHandler case 0, which starts the save on true.
 */
package app.save

class SaveArgumentsLoadContinuation(private val viewModel: SaveViewModel) {
    suspend fun invokeSuspend() {
        val viewModel = this.viewModel
        viewModel.premiumHandler.premiumState.collect(ActionHandler(0, viewModel))
    }
}
