package talnerix.event

/** The AI video, within its limit and while no video is being made. */
data object MivoViaClicked : HomeIntent
