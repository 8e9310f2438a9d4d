package talnerix.event

/** The AI style: picked photo first, where access allows. */
data object ZalriToClicked : HomeIntent
