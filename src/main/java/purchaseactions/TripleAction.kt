package purchaseactions

/**
 * The name under which the first commit's ScreenDestinationRenderer builds the boosts explainer's get-boosts
 * (`TripleAction(infoViewModel, adManager, this, 12)`): the first commit's R8-merged app.toolactions.ToolActionTask,
 * whose kind 12 takes the same three values.
 */
typealias TripleAction = app.toolactions.ToolActionTask
