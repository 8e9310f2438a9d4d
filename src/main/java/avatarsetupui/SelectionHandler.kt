package avatarsetupui

import app.analytics.ProcessingViewModel as AnalyticsViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import avataroptions.OptionType
import avatarsetup.AvatarSetupViewModel

/**
 * The avatar setup's answer to a question ([kind] 0 the gender, 1 the age): shown as chosen, kept
 * by the view model and logged.
 */
class SelectionHandler(
    private val analytics: AnalyticsViewModel,
    private val viewModel: AvatarSetupViewModel,
    private val selection: MutableState<Any?>,
    private val selections: State<Any?>,
    private val imagePicked: State<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(id: Any?) {
        val answer = id as String
        selection.value = answer
        val type = if (kind == 0) OptionType.GENDER else OptionType.AGE
        viewModel.select(type, answer)
        analytics.logEvent("avatar_setup_" + type.name.lowercase() + "_selected", mapOf("value" to answer, "photo_picked" to (imagePicked.value == true)))
    }
}
