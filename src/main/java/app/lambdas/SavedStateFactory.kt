package app.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The enhance result entry's saveable flags by [kind], each off at first: 6 a rewarded ad has been watched for a save,
 * 7 a save was asked for, 8 a save waits to run, 9 the colorize tooltip shows, 10 the comparison is on.
 */
class SavedStateFactory(private val kind: Int) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
