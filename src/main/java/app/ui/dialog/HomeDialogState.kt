package app.ui.dialog

/**
 * The dialog that home shows over its content: HomeScreenEntry keeps it in pendingDialog and hands it to home's
 * content; a tap that picks one reaches TalneRixIntentHandler as talnerix.event.ItemSelected. No caller reads a
 * member of it.
 */
interface HomeDialogState
