package app.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The result entries' saveable flags (EntryComposableProvider; its AI image and avatar result kinds name this class
 * ValueFactory and RewardStateFactory), each off at first. By [kind]: the enhance result's 6 a rewarded ad has been
 * watched for a save, 7 a save was asked for, 8 a save waits to run, 9 the colorize tooltip shows, 10 the comparison is
 * on; the AI image result's 13 rewarded ad watched, 14 save waiting, 15 banner source, 16 a model was picked for the
 * user; the avatar result's 10 rewarded ad watched, 11 save waiting.
 */
class SavedStateFactory(private val kind: Int) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
