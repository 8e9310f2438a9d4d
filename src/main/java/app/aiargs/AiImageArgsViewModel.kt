package app.aiargs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * The AI image result's navigation arguments (the AiImageArgumentsViewModel that the component's AI image model
 * names), over the destination's [savedStateHandle]; EntryComposableProvider kind 1 hands it to rememberResultNavigation.
 */
class AiImageArgsViewModel(val savedStateHandle: SavedStateHandle) : ViewModel()
