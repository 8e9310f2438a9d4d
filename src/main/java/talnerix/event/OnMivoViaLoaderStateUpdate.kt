/*
 * UiEvent that carries one LoaderState and compares equal by that state.
 */
package talnerix.event

import app.player.LoaderState

data class OnMivoViaLoaderStateUpdate(val loaderState: LoaderState) : UiEvent()
