package avatarsetup

import androidx.compose.runtime.mutableStateOf
import avataroptions.OptionType

/** The avatar setup's saveable answer ([kind] 1 the gender, 2 the age), starting from the view model's. */
class InitialSelection(private val viewModel: AvatarSetupViewModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any = mutableStateOf(viewModel.initialSelection(if (kind == 1) OptionType.GENDER else OptionType.AGE))
}
