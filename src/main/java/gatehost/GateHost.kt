package gatehost

import origin.ActionOrigin

/** What stands before an action (an ad, a paywall): it runs [action] once the user may go on from [origin]. */
fun interface GateHost {
    fun pass(origin: ActionOrigin, action: () -> Unit)
}
