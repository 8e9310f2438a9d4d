package app.pricing

import app.shared.stringArgument
import arguments.AiVideoDestinationNavArguments
import arguments.ResultArguments
import com.bumptech.glide.c_2
import dialog.DialogHost
import navigation.NavigationController

/**
 * A lowered click action of the AI video result; [kind] 2 (the one the result's handler passes) is "try
 * again": the run's transformationId goes to the screen below (ArgumentsFromMivoVia_REGENERATE_TRANSFORMATION_ID,
 * which makes another video of the run) and the result closes.
 */
class SwitchAction(
    private val analytics: DialogHost,
    private val resultArgs: ResultArguments,
    private val args: AiVideoDestinationNavArguments,
    private val navController: NavigationController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // A missing transformationId throws before anything is handed on or the screen is left.
        val transformationId = args.stringArgument("transformationId")
            ?: throw IllegalArgumentException("AiVideoDestinationNavArguments transformationId should not be null")
        c_2.b0(resultArgs, "ArgumentsFromMivoVia_REGENERATE_TRANSFORMATION_ID", transformationId)
        navController.navigateUp()
    }
}
