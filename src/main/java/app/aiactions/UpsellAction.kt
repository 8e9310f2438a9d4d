package app.aiactions

/**
 * The name under which the first commit's EntryComposableProvider kind 1 (the AI image result) builds its upgrade
 * answers (`UpsellAction(this, showFeedbackDialog, 0)`, `UpsellAction(this, showUpsellDialog, 1)`): the first
 * commit's app.brarelor.ToggleAction, which takes the same three values (the entry, the dialog's flag, the kind):
 * kind 0 the feedback form's paywall ("ai_generation"), kind 1 the save upsell's high-quality save ("save_ai_avatars_high_quality").
 */
typealias UpsellAction = app.brarelor.ToggleAction
