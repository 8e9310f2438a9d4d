package app.startup

/** A nav host whose scheduler SuspendBlock kind 22 hands a block (nothing starts that kind yet). */
interface NavHostHolder {
    val scheduler: Scheduler

    /** Runs a block later, with its mode. */
    interface Scheduler {
        fun execute(mode: Int, block: Any?)
    }
}
