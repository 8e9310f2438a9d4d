package app.export

import androidx.lifecycle.ViewModel

/** The export screen's messages (a share that could not start): the app's [toaster]. */
class ExportActionsViewModel(toaster: toast.Toaster) : ViewModel(), messages.Toaster by toaster
