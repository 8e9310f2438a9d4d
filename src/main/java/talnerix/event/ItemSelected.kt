package talnerix.event

import app.ui.dialog.HomeDialogState

/** A tap on home that picks the dialog to show over it ([item]; null closes it). */
data class ItemSelected(val item: HomeDialogState?) : HomeIntent
