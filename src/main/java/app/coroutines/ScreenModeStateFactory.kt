package app.coroutines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.screenmode.ScreenMode

/**
 * The enhance result's saveable mode states, both starting at [mode]: kind 0 the mode the screen opened in, kind 1 the
 * mode it shows now.
 */
class ScreenModeStateFactory(private val mode: ScreenMode, private val kind: Int) : () -> MutableState<ScreenMode> {
    override fun invoke(): MutableState<ScreenMode> = mutableStateOf(mode)
}
