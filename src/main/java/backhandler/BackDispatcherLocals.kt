package backhandler

import activity.BackDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import app.support.composeValue

object BackDispatcherLocals {
    /** LocalOnBackPressedDispatcherOwner.current (null when none is provided). */
    @JvmStatic
    fun current(composer: Composer): BackDispatcherOwner? =
        composeValue(composer) { LocalOnBackPressedDispatcherOwner.current }?.let { BackDispatcherOwner(it) }
}
