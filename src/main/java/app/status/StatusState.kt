package app.status

/** Where the status screen's work stands: not started, running, finished. */
enum class StatusState { IDLE, LOADING, DONE }
