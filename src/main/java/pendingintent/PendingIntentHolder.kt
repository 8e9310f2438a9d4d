package pendingintent

/**
 * The in-app review's prepared [info] and its [manager] (ToolActionTask kind 5 launches the review dialog from
 * them and clears the info, so each prepared review is shown at most once).
 */
class PendingIntentHolder(val manager: Lazy<mh.d_2>) {
    var info: mh.c_2? = null
}
