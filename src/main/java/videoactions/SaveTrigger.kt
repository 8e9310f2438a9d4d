package videoactions

import screens.FunctionBridge
import videoargs.VideoResultArguments
import videoresult.VideoResultViewModel

/** The video result's save: the upscaled video of the screen's arguments into the device's videos. */
class SaveTrigger(private val viewModel: VideoResultViewModel, private val arguments: VideoResultArguments) : FunctionBridge {
    override fun invoke() {
        val videoUri = navargs.NavArgs.getUri(arguments, "videoUri")
            ?: throw IllegalArgumentException("VideoUpscaleResultNavArguments videoUri should not be null")
        viewModel.save(videoUri)
    }
}
