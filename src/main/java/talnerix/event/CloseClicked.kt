package talnerix.event

/** Home's overlay closed. */
data object CloseClicked : HomeIntent
