package sizing

import kotlinx.coroutines.CompletableDeferred

/** A Glide target's size, completed once the composable that draws it has been measured. */
class TaskState {
    val sizeDeferred = CompletableDeferred<TaskSize>()
}
