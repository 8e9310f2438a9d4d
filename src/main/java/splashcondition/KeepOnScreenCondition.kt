package splashcondition

import tap.photo.boost.restoration.MainActivity

/** Keeps the splash screen up until the start has chosen the first graph. */
class KeepOnScreenCondition(private val activity: MainActivity, private val kind: Int) {
    fun shouldKeepOnScreen(): Boolean = activity.mainViewModel.startRoute.value == null
}
