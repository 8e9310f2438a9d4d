package app.export

/** A save to the device's photos that did not happen; [messageRes] says why, when known. */
data class ExportFailed(val messageRes: Int? = null) : EnhanceOutcome()
