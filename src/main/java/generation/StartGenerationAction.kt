package generation

import app.compose.lambda.ScreenActions
import avatars.AvatarsViewModel
import runtime.MutableValue

/** Starts the couple generation of [viewModel]'s preset with the two picked photos ([first], [second]). */
class StartGenerationAction(
    private val screen: ScreenActions,
    private val viewModel: AvatarsViewModel,
    private val first: MutableValue<*>,
    private val second: MutableValue<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigator.openGeneration(
            viewModel.presetName, null, listOf(first.value.toString(), second.value.toString()),
        )
    }
}
