/*
 * Rotates loading tips on the view model's UI state for as long as ad loading is reported.
 */
package app.ads3

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import restore.Loading
import tap.photo.boost.restoration.R

class TipRotationStarter(private val viewModel : EnhanceViewModel) {

    // While loading, shows each loading message for five seconds in turn.
    suspend fun start(){
        // collectLatest cancels the rotation as soon as the loading state changes; after the last
        // message, that message stays shown.
        viewModel.adLoadingState.collectLatest {
            if (it) {
                val loadingMessages =
                    viewModel.context.resources.getStringArray(R.array.loading_messages)
                loadingMessages.forEach {
                    viewModel.uiState.value = Loading(it)
                    delay(5000)
                }
            }
        }
    }
}
