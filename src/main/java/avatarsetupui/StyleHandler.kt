package avatarsetupui

import androidx.compose.runtime.MutableState
import avatarsetup.AvatarSetupViewModel

/** The avatar setup's photo row: [kind] 0 shows the photo at an index, 1 removes it (none left: no photo picked). */
class StyleHandler(private val viewModel: AvatarSetupViewModel, private val imagePicked: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        val position = (index as Number).toInt()
        if (kind == 0) {
            viewModel.selectStyle(position)
        } else {
            viewModel.removeStyle(position)
            if (viewModel.styles.value.isEmpty()) imagePicked.value = false
        }
    }
}
