package app.views

import android.view.View

/** A hosted [view] with its [pending] update; SwitchFunction0's last kind drops the update and refreshes the view. */
class ViewHost(val view: View) {
    var pending: Any? = null
}
