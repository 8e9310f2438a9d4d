// The names under which the lowered preset tooltip (ComposeBlockLambda kind 9) uses these library classes, joined to
// the real ones: its content's receiver and the tooltip's state, whose click dismisses it (text.selection.ShowAdCallback kind 13).
package tooltip

typealias TooltipBoxScope = androidx.compose.material3.TooltipScope
typealias PresetRepository = androidx.compose.material3.TooltipState
