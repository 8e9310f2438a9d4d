package filters

/**
 * The state a filter tile hands on its tap (app/ui/compose/ComposeBlockLambda kind 2 passes it to
 * [preset.ui.PresetContainerRenderer] kind 0). No file reads a member of it, and nothing builds one.
 */
open class FilterState
