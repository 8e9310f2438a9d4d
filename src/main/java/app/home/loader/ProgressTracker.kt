package app.home.loader

import androidx.compose.runtime.State

/** The loader's progress: [lastElapsed] holds the attached [controller]'s elapsed time (SwitchFunction0 kind 22; 0 without one). */
class ProgressTracker(var controller: Controller?) {
    var lastElapsed = 0L

    class Controller(val elapsedState: State<Number>)
}
