package talnerix.event

/** The gender selection of the avatars. */
data object GenderSelectionClicked : HomeIntent
