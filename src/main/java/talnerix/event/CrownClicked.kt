package talnerix.event

/** The crown: the paywall. */
data object CrownClicked : HomeIntent
