package tools

/**
 * What a retry of the enhance result retries, by the name its error dialog carries (RetryCoroutine reads it back with
 * valueOf and maps the ordinals through ActionSwitchMap): the first enhance ("INITIAL_ENHANCE", EnhanceCollectLambda's
 * error), the last tool run ("LAST_TOOL", EnhancedImagesViewModel.onTransformationError), the colorize ("COLORIZE",
 * DispatchingCollector kind 0), in the order of RetryCoroutine's branches (the enhance's retry, the tool's intent
 * again, the colorize again).
 */
enum class ToolKind {
    INITIAL_ENHANCE,
    LAST_TOOL,
    COLORIZE,
}
