// The enhance dialog's start without an ad first (kind 2, false) or with one (kind 3, true), over its start action:
// the merged nav renderer's name for the first commit's app/ui/compose/ConstantFunction0.
package stateadapters

typealias InvokeAdapter = app.ui.compose.ConstantFunction0
