package avatarsetupui

import androidx.compose.runtime.MutableState
import avatarsetup.AvatarSetupViewModel

/**
 * The avatar setup's photo row (the profile form hands the tapped photo's uri): [kind] 0 shows that photo, 1 removes
 * it (none left: no photo picked).
 */
class StyleHandler(private val viewModel: AvatarSetupViewModel, private val imagePicked: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(uri: Any?) {
        val position = viewModel.styles.value.indexOf(uri)
        if (kind == 0) {
            viewModel.selectStyle(position)
        } else {
            viewModel.removeStyle(position)
            if (viewModel.styles.value.isEmpty()) imagePicked.value = false
        }
    }
}
