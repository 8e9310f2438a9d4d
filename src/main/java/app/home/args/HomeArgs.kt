package app.home.args

import androidx.lifecycle.SavedStateHandle

/** Home's route argument: whether home opens right after the walkthrough. */
class HomeArgs(savedStateHandle: SavedStateHandle) {
    val isComingFromWalkThrough: Boolean = savedStateHandle.get<Boolean>("isComingFromWalkthrough") ?: false
}
