/*
 * Reacts to a chosen enhance tool in one of two ways. A selectable option either reuses an image
 * cached for the current tool states or sends a new enhance request built from those states. A
 * ToolResult reapplies tools on the view model, either its own option or every selected tool.
 */
package app.bitmaps

import app.arguments.getStringArgument
import app.common.AppUtils
import app.editor.enhance.BoostformerTool
import app.editor.enhance.CodeformerTool
import app.editor.enhance.ColorsOption
import app.editor.enhance.LowLightFix
import app.editor.enhance.StrengthOption
import app.editor.enhance.ToolResult
import app.editor.enhance.ToolType
import org.json.JSONObject
import tap.photo.boost.restoration.features.restoration.data.service.model.EnhanceArgsModel

suspend fun EnhanceRequestSuspend(tool: ToolType, viewModel: EnhanceViewModel, fromSelection: Boolean) {
    if (tool.isSelectableOption()) {
        // The snapshot of all tool states is the cache key, so a cached image is found only for
        // this exact combination of enabled tools.
        val cacheKey = viewModel.toolsStateManager.copyStates()
        val cachedUri = viewModel.toolImageCache.find(cacheKey)

        // On a cache hit the stored image is loaded and no enhance request is sent.
        if (cachedUri != null) {
            viewModel.loadWithFallback(cachedUri, viewModel::onTransformationError, BitmapCallback(viewModel, 1))
        } else {
            val isBoostformerActive = viewModel.toolsStateManager.isEnabled(BoostformerTool)

            // When both Boostformer and Codeformer are enabled, "boostformer" is sent and
            // Codeformer is ignored.
            var resolvedEnhancerName: String?
            if (isBoostformerActive) { // Priority 1 (Highest)
                resolvedEnhancerName = "boostformer"
            } else if (viewModel.toolsStateManager.isEnabled(CodeformerTool)) { // Priority 2
                resolvedEnhancerName = "codeformer"
            } else { // Priority 3 (Fallback)
                resolvedEnhancerName = null
            }
            // Takes the first StrengthOption key whose state is true, in the map's iteration
            // order. If none is enabled, toneValue is null, which turns denoise on, turns teeth
            // off and leaves skinTone null. A chosen level turns teeth on and denoise off.
            val strengthOption = viewModel.toolsStateManager.states.keys.filterIsInstance<StrengthOption>().find { viewModel.toolsStateManager.states[it] == true }
            val toneValue = strengthOption?.level
            val args = EnhanceArgsModel(
                enableFaceFix = resolvedEnhancerName != null,
                enableLowLightFix = viewModel.toolsStateManager.isEnabled(LowLightFix),
                enableDenoise = toneValue == null,
                enableUpscale = viewModel.toolsStateManager.isEnabled(ColorsOption),
                faceEnhancerType = resolvedEnhancerName,
                enableTeeth = toneValue != null,
                skinTone = toneValue,
                userType = viewModel.userTypeProvider.currentUser().userType
            )

            // The model is serialized with the mapper's adapter and then parsed into a JSONObject,
            // which is what the repository call takes.
            val argsJsonMap = JSONObject(viewModel.jsonMapper.adapter(EnhanceArgsModel::class.java).toJson(args))
            val navArgs = viewModel.arguments
            // A missing "id" argument is sent as an empty string.
            val photoId = navArgs.getStringArgument("id") ?: ""
            val inputPhotoImage = AppUtils.uriToFile(navArgs.getBeforePhotoUri())

            viewModel.enhanceRepository.enhance(
                photoId,
                enhanceJson = argsJsonMap,
                inputImage = inputPhotoImage
            )
        }
    } else if (tool is ToolResult) {
        // From a selection only this tool's option is applied, with true. Otherwise all currently
        // selected tools are applied, with false.
        if (fromSelection) {
            viewModel.applyTools(true, tool.option)
        } else {
            val newSelectedTools = viewModel.getSelectedTools()
            viewModel.applyTools(false, *newSelectedTools)
        }
    }
}
