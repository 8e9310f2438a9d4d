package talnerix.event

import events.Callback

/** A tap on home (the AI avatars home and its tool bar), which the first commit's app/home/TalneRixIntentHandler.kt handles. */
sealed interface HomeIntent : Callback
