package talnerix.event

/** Home asks again for access to the photos. */
data object RequestPermission : HomeIntent
