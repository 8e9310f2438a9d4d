package sizing

import requests.SizedRequest

/**
 * A Glide target drawn by a composable: Glide's size requests wait in [pendingCallbacks] until
 * [state] knows the size (the merged task 6 then answers them and sets [size]).
 */
class TaskHolder(val state: TaskState) {
    @Volatile
    var size: TaskSize? = null

    val pendingCallbacks = ArrayList<SizedRequest>()
}
